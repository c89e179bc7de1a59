/*
 * Declares one call that builds a dialog from a message, a title, button and cancelable flags, an
 * IDialogClick listener, user data and an id.
 */
package com.LorvoLin.BaseInterfaces;

public interface IDialogOpen 
{
	public abstract void CreateCustomDialog(String inMessage,String inTitle,boolean inYesButton,boolean inNoButton,boolean inCancelButton,boolean inCancelable,IDialogClick inDialogClick,Object inUserData , int inDialogId);
}
