/*
 * Declares the yes, no and checkbox callbacks of a reminder dialog, each tagged with the dialog
 * type and an untyped payload.
 */
package com.LorvoLin.CoreInterfaces;

import com.LorvoLin.Enums.ReminderDialogType;

public interface IReminderReciever
{
	void OnCheckBoxClick(ReminderDialogType reminderDialogType, Object data);
	
	void OnYesClick(ReminderDialogType reminderDialogType, Object data);
	void OnNoClick(ReminderDialogType reminderDialogType, Object data);
}
