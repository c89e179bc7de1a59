/*
 * Declares calls for a message dialog with an int id, a loading dialog with int progress, a wait
 * dialog, and RegisterUpgrades.
 */
package com.LorvoLin.BaseInterfaces;

public interface IAndroidDialogInterface 
{
	
	public abstract void ShowMsgDialog(String inMessage,int inMessageId);
	public abstract void ShowLoadingDialog();
	public abstract void SetLoadingProgress(int inProgress);
	public abstract void HideLoadingDialog();
	public abstract void ShowWaitDialog();
	public abstract void HideWaitDialog();
	public abstract void RegisterUpgrades();
		
}
