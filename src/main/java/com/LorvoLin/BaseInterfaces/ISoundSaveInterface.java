package com.LorvoLin.BaseInterfaces;

/**
 * A gateway for sound data persistence across the sessions and save your data from being forfeited when your player switches between different platform apps (returns true or false if music or sound channel is active. so you can use this interface in your different platform (PC, Android, IOS) layers
 * 
 *
 */
public interface ISoundSaveInterface {
	/**
	 * Save sound state (make it false if you want to put it off and vice  versa)
	 * 
	 * @param soundState
	 */
	void SaveSound(boolean soundState);
	/**
	 * Save Music State
	 * @param soundState
	 */
	void SaveMusic(boolean soundState);
	
	/**
	 * Get music state
	 * @return
	 */
	boolean IsMusicActive();
	
	/**
	 * Get sound state
	 * @return
	 */
	
	boolean IsSoundActive();
}
