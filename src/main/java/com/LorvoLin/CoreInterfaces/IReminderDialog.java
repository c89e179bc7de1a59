/*
 * Shows a reminder dialog of a given type and accepts an IReminderReciever as its callback target.
 */
package com.LorvoLin.CoreInterfaces;

import com.LorvoLin.Enums.ReminderDialogType;

public interface IReminderDialog
{
	void ShowReminderDialog(ReminderDialogType dialogType);
	void SetReminderReciever(IReminderReciever parentRecv);
}
