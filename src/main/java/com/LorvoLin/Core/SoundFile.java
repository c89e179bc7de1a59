/*
 * Wraps one sound file that is loaded on the first Play. Playing state is tracked with a timer set
 * to the given length plus a 0.15 second margin, and Update must be called each frame for
 * isPlaying to turn false once that time passes.
 */
package com.LorvoLin.Core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.Disposable;

public class SoundFile implements Disposable
{
	int id;	
	String path;
	Timer timer;
	boolean isPlaying;
	float timeLimit;
	int priority;
	Sound sound;
	long handle;
	static final float TIME_OFFSET=0.15f;
	public SoundFile(int id,String soundPath,float time,int priority)
	{
		this.id=id;
		path=soundPath;
		timeLimit=TIME_OFFSET+time;
		timer=new Timer(timeLimit,true);
		isPlaying=false;
		this.priority=priority;
		handle=0;
	}
	
	public int GetId()
	{
		return id;
	}
	
	public void Update(float dt)
	{
		if(isPlaying==true)
		{
			timer.Update(dt);
			
			if(timer.CrossTimeLimit)
				isPlaying=false;
			
		}
	}
	
	public int GetPriority()
	{
		return priority;
	}
	
	/**
	 * Loads the Sound on the first call and keeps the play handle for Stop.
	 */
	public void Play()
	{
		if(sound==null)
			sound=Gdx.audio.newSound(Gdx.files.internal(path));
		handle=sound.play();
		isPlaying=true;
		timer.Reset();
	}
	
	public boolean IsPlaying()
	{
		return isPlaying;
	}
	
	public void Stop()
	{
		// handle stays 0 until Play stores one, so Stop before any Play does nothing.
		if(handle>0)		
			sound.stop(handle);
	}

	@Override
	public void dispose() 
	{
		sound.dispose();
	}	
}
