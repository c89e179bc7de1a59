/*
 * Declares showing and hiding an exit dialog, and asking whether it is showing.
 */
package com.LorvoLin.BaseInterfaces;

public interface IExitInterface 
{
	void ShowExitDialog();
	void HideExitDialog();
	boolean IsExitDialogShowing();
}
