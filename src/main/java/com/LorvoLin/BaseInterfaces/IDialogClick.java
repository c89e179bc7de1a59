/*
 * Declares yes, no and cancel callbacks for a dialog, each in two overloads: one with user data
 * and a dialog id, one with no arguments.
 */
package com.LorvoLin.BaseInterfaces;

public interface IDialogClick {
	public void OnYesClick(Object inUserData, int inDialogID);

	public void OnNoClick(Object inUserData, int inDialogID);

	public void OnCancel(Object inUserData, int inDialogID);
	
	public void OnYesClick();

	public void OnNoClick();

	public void OnCancel();		
}
