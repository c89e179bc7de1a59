package com.LorvoLin.BaseInterfaces;

/**
 * Receives resume and pause from the hosting activity so ads can follow the app lifecycle.
 */
public interface GameAdInteraction
{
	//should be called when the activity resumes
	public void OnResume();
	//should be called when the activity pause
	public void OnPause();
}
