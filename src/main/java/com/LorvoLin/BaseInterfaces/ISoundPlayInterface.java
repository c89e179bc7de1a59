package com.LorvoLin.BaseInterfaces;

/**
 * This is the main class to consume if you want to use fire and forget playing of sounds from BaseSoundFactory
 *
 */
public interface ISoundPlayInterface {
	
	/**
	 * This fire and forget method, call this method if you want to play sound, passing  file id
	 * 
	 * @param soundId
	 */
	void PlaySound(int soundId);
	/**
	 * 
	 * Single sound based method, call it to stop sound
	 */
	void StopSound();
	
	/** 
	 * Method to stop selected sound file
	 * 
	 * @param soundId
	 */
	void StopSound(int soundId);
	/**
	 * 
	 * Method to stop all sounds, good practice is call all method in Game context Destroy Method
	 */
	void StopAllSounds();
	/**
	 * 
	 * This flow based method includes logic to see if the sound/s are playing currently or not. useful if you want to implement  scenario where you use repetitive key for playing started sound or stopping it
	 */
	void FlipSoundState();
	
	
	/**
	 * Method to check if any sound is active currently
	 * @return
	 */
	boolean IsSoundActive();
	/**
	 * This fire and forget method, call this method if you want to play music, passing  file id
	 * 
	 * @param musicid
	 */
	void PlayMusic(int musicid);
	/**
	 * This is flow based method, call this method to start putting music , this method keeps the music at looping state mode (if audio file support)
	 */
	void PlayMusic();
	/**
	 * Method to stop music at any point of time
	 */
	void StopMusic();
	/**
	 * This flow based method includes logic to see if the music is playing currently or not. useful if you want to implement scenario where you use repetitive key for putting music (if none) and stopping it (if active)
	 */
	void FlipMusicState();
	/**
	 * Method to check if music is active one
	 * @return
	 */
	boolean IsMusicActive();
}
