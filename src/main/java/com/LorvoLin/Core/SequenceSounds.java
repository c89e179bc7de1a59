/*
 * Plays sounds in three phases: a first sound, then middle sounds in turn, then a last sound.
 * Update must run each frame; when the current sound reaches its end, Update deactivates it and
 * activates the next one chosen by the state. StartSounds and EndSound stop whatever plays and
 * jump to the first or last phase. The first and last sounds must be added before these calls, and
 * at least one middle sound before the first sound ends.
 */
package com.LorvoLin.Core;

import com.LorvoLin.BaseInterfaces.ISoundPlayInterface;
import com.LorvoLin.Enums.SoundSequenceState;
import com.badlogic.gdx.Gdx;

import java.util.ArrayList;
import java.util.List;

public class SequenceSounds {

	SoundSequenceState state;
	RepeatSound firstSound;
	RepeatSound lastSound;
	List<RepeatSound> middleSounds;
	RepeatSound currentSound;
	ISoundPlayInterface soundManager;
	int middleCounter;
	boolean isDebug;
	
	public SequenceSounds(ISoundPlayInterface soundManager)
	{
		
		this.soundManager=soundManager;
		middleSounds=new ArrayList<RepeatSound>();
		currentSound=null;
		state=SoundSequenceState.NONE;		
		isDebug=true;
	}
	
	public void AddFirstSound(int id,int repeatNumber,float delay)
	{
		firstSound=new RepeatSound(id,soundManager,repeatNumber,delay);
		firstSound.DeActivate();
	}
	
	public void AddLastSound(int id,int repeatNumber,float delay)
	{
		lastSound=new RepeatSound(id,soundManager,repeatNumber,delay);
		lastSound.DeActivate();
	}
	
	public void AddMiddleSound(int id,int repeatNumber,float delay)
	{
		RepeatSound sound=new RepeatSound(id,soundManager,repeatNumber,delay);
		sound.DeActivate();
		middleSounds.add(sound);
	}
	
	public void Update(float dt)
	{
		if(currentSound!=null)
		{
			currentSound.Update(dt);
			
			// switch the logic between sequences.
			if(currentSound.IsReachedEnd())
			{
				currentSound.DeActivate();
				
				if(state==SoundSequenceState.START)
				{
					state=SoundSequenceState.MIDDLE;
					// After the first sound, middle sounds begin at index 0, and the counter wraps
					// to 0 after the last one.
					currentSound=middleSounds.get(middleCounter);
					currentSound.ActivateAndPlay();
					middleCounter++;
					
					if(middleCounter>=middleSounds.size())
						middleCounter=0;
					
				}
				else if (state==SoundSequenceState.MIDDLE)
				{
					currentSound=middleSounds.get(middleCounter);
					currentSound.ActivateAndPlay();
					middleCounter++;
					
					if(middleCounter>=middleSounds.size())
						middleCounter=(middleSounds.size()-2) % middleSounds.size();				
				}
				else if(state==SoundSequenceState.END)
				{
					// The last sound plays once; clearing currentSound stops further updates while
					// the state stays END.
					currentSound=null;
				}
			}
		}
	}
	
	public SoundSequenceState GetState()
	{
		return state;
	}
		
	/**Ends the sound sequence with last sequence  
	 */
	public void EndSound()
	{
		StopSounds();
		
		state=SoundSequenceState.END;
		currentSound=lastSound;
		currentSound.ActivateAndPlay();
		
		middleCounter=0;
	}
	
	/**
	 * stops all currently playing sounds
	 */
	public void StopSounds()
	{
		if(currentSound!=null)
		{
			currentSound.DeActivate();
			currentSound.StopSound();
		}
	}
	
	/**
	 * Starts sequence of sound from the starting sequence.
	 */
	public void StartSounds()
	{
		if(isDebug)
			Gdx.app.log("Sequence Sound: StartSounds()", "="+state.name());
		
		
		state=SoundSequenceState.START;
		
		StopSounds();
		
		currentSound=firstSound;
		
		currentSound.ActivateAndPlay();
		middleCounter=0;
		
	}
	
}
