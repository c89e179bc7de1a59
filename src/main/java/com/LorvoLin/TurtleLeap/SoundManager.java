package com.LorvoLin.TurtleLeap;

import com.LorvoLin.BaseInterfaces.ISoundPlayInterface;
import com.LorvoLin.BaseInterfaces.ISoundSaveInterface;
import com.LorvoLin.Constants.SoundConstants;
import com.LorvoLin.Core.SoundCache;
import com.LorvoLin.Core.SoundFile;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;

import java.util.ArrayList;

public class SoundManager implements ISoundPlayInterface{

	ISoundSaveInterface saveManager;	
	
	/**
	 * The loaded music tracks. 
	 */
	public ArrayList<Music> music;
	public int musicPlayingIndex;
	
	/**
	 * These are flags used to control the play of musics and sounds. We simply use this to see if music or sound are turned off or on.
	 */
	public boolean isSoundPlay;
	public boolean isMusicPlay;

	/**
	 * Sounds are kept in a cache of CACHE_SIZE entries; the pool holds POOL_SIZE SoundFile entries.
	 */
	static final int CACHE_SIZE = 14;
	static final int POOL_SIZE = 1;
	
	public boolean isMusicLoaded;
	
	public boolean isSoundLoaded;
	int currentSound;
	SoundFile []pool;
	SoundCache soundCache;

	/**
	 * Constructor.
	 */
	public SoundManager(ISoundSaveInterface saveManager){
		this.saveManager = saveManager;
		music = new ArrayList<Music>();
		isSoundLoaded = false;
		isMusicLoaded = false;		
		currentSound = -1;
		pool = new SoundFile[POOL_SIZE];
		soundCache = new SoundCache(CACHE_SIZE);
		
		// Loading runs before the saved settings are read. Reading them only sets flags, so
		// nothing plays until PlayMusic is called.
		LoadMusic();
		LoadSounds();	
		SetSoundToPreferenceState();
		SetMusicToPreferenceState();
	}

	@Override
	public boolean IsSoundActive() {
		return (isSoundLoaded && isSoundPlay);
	}

	@Override
	public boolean IsMusicActive() {
		return (isMusicLoaded && isMusicPlay);
	}
	
	/**
	 * Load all game sounds into the cache.
	 */
	void LoadSounds (){
		try {
			// SOUNDTITLES and SOUND_PRIORITIES need at least CACHE_SIZE entries, and sound ids are
			// their positions.
			for (int i=0; i<CACHE_SIZE; i++) {
				soundCache.AddSound(i, "sounds//" + SoundConstants.SOUNDTITLES[i], SoundConstants.SOUND_PRIORITIES[i]);
			}
			isSoundLoaded = true;	
		}catch (Exception e) {		
			// Any failure marks all sounds unloaded, even ones already added, so PlaySound then
			// does nothing.
			isSoundLoaded = false;			
		}		
	}

	void LoadMusic () {
		try{		

			music.clear();
			Music backMusic = Gdx.audio.newMusic(Gdx.files.internal("sounds//turtleleap.ogg"));
			backMusic.setLooping(true);
			music.add(backMusic);
			// The list was cleared first, so the single track sits at index 0.
			musicPlayingIndex = music.indexOf(backMusic);
			isMusicLoaded = true;	
		}catch (Exception e) {		
			// With music unloaded, PlayMusic and StopMusic do nothing.
			isMusicLoaded = false;			
		}
	}

	/**
	 * Play the given sound from the cache, if sounds are loaded and turned on.
	 * 
	 * @param id
	 */
	@Override
	public void PlaySound (int id) {
		// Both the load flag and the player setting must be on, and ids missing from the cache are
		// skipped.
		if (isSoundLoaded && isSoundPlay && soundCache.IsSoundExist(id)){
			try {
				soundCache.PlaySound(id).play();
			}catch (Exception e){
				// Do nothing.
			}
		}
	}

	boolean AddToPool(SoundFile sf) {
		return true;
	}

	/**
	 * Update all sounds in the pool.
	 * @param dt
	 */
	public void Update(float dt) {
		for (int i=0; i<pool.length; i++) {
			if (pool[i]!=null)
				pool[i].Update(dt);
		}		
	}
	
	public void FlipStates (){
		FlipMusicState();
		FlipSoundState();
	}
	
	@Override
	public void FlipMusicState() {
		isMusicPlay = !isMusicPlay;
		SetMusicState(isMusicPlay);
	}

	@Override
	public void FlipSoundState() {
		isSoundPlay = !isSoundPlay;
		SetSoundState(isSoundPlay);		
	}	

	public boolean SoundClick () {
		// Unlike FlipSoundState, turning sound off here also calls StopAllSounds.
		isSoundPlay = !isSoundPlay;
		SetSoundState (isSoundPlay);
		if (!isSoundPlay){
			// Stop sounds playing
			StopAllSounds();
		}		
		return isSoundPlay;
	}
	
	public void SetMusicState(boolean value) {
		// The setting is saved before it is applied. Turning music on starts it at once.
		saveManager.SaveMusic(value);
		isMusicPlay = value;
		if (!isMusicPlay) {
			StopMusic();
		}
		else {
			PlayMusic();
		}
	}

	public void SetSoundState(boolean value) {
		saveManager.SaveSound(value);
		isSoundPlay = value;
	}
	
	void SetSoundToPreferenceState (){
		isSoundPlay = saveManager.IsSoundActive();
	}
	
	void SetMusicToPreferenceState(){
		isMusicPlay = saveManager.IsMusicActive();
	}
	
	@Override
	public void StopMusic (){
		if(isMusicLoaded){
			try {
				Music t = music.get(musicPlayingIndex);							
				if (t.isPlaying()){
					t.stop();					
				}
			}catch(Exception e){				
			}
		}
	}
	
	@Override
	public void PlayMusic (){
		PlayMusic (musicPlayingIndex);
	}
	
	@Override
	public void PlayMusic (int index){
		if (isMusicLoaded && isMusicPlay){
			// The track at the old index is stopped before the index changes.
			StopMusic();	
			// Wraps the index into the list: with one track, index 3 gives 3 % 1 = 0.
			musicPlayingIndex = index%music.size();
			try {
				Music t = music.get(musicPlayingIndex);							
				if (!t.isPlaying()){
					t.play();
				}
			}catch (Exception e){}
		}
	}

	/**
	 * Stop the current sound, if any, and clear it.
	 */
	@Override
	public void StopSound() {
		if (currentSound > -1) {
			StopSound (currentSound);
		}
		currentSound = -1;
	}

	@Override
	public void StopAllSounds() {
		if (isSoundLoaded) {	
			for (int counter=1; counter<=CACHE_SIZE; counter++) {
			}
		}
	}
	
	@Override
	public void StopSound(int id) {
		if (isSoundLoaded) {
		}
	}
	
	public void Dispose (){
		if (music != null) {
			for (int i=0; i<music.size(); i++)
				music.get(i).dispose();
			music.clear();
		}
		
		soundCache.dispose();
		
		music = null;
	}


}
