/*
 * Plays a sound again each time a fixed interval passes, either forever or up to a set number of
 * plays. Update drives the timer, and the object deactivates itself and marks the end once the
 * play count is used up. Activate restarts the timer but keeps the count; ResetCount or DeActivate
 * clears it.
 */
package com.LorvoLin.Core;

import com.LorvoLin.BaseInterfaces.ISoundPlayInterface;

public class RepeatSound
{

    int soundId;
    ISoundPlayInterface soundManager;
    float time;
    Timer timer;
    int limit, counter;
    boolean isActive;
    boolean reachedEnd;

    float volume;

    public RepeatSound(int sId, ISoundPlayInterface sound, int count, float time)
    {
        soundId = sId;
        soundManager = sound;
        limit = count;
        this.time = time;
        timer = new Timer(time, true);
        volume = 1f;
        Activate();
    }

    public void Activate()
    {
        isActive = true;
        reachedEnd = false;
        timer.Reset();
    }

    public void ActivateAndPlay()
    {
        Activate();
        PlaySound();
    }

    public boolean IsActive()
    {
        return isActive;
    }

    public void ResetCount()
    {
        counter = 0;
    }

    public void DeActivate()
    {
        isActive = false;
        reachedEnd = false;
        counter = 0;
    }

    public void StopSound()
    {
        // Nothing is stopped while inactive, even if a play started before deactivation is still
        // sounding.
        if(isActive)
            soundManager.StopSound(soundId);
    }

    public boolean IsReachedEnd()
    {
        return reachedEnd;
    }

    public void Update(float dt)
    {
        if(isActive)
        {
            timer.Update(dt);
            if(timer.CrossTimeLimit)
            {
                // A limit of 0 or less repeats without end. With a limit of 3, each interval plays
                // while fewer than 3 plays have been counted, and the next interval after that
                // marks the end. A play started through ActivateAndPlay counts toward the limit.
                if(limit > 0)
                {
                    if (counter < limit)
                        PlaySound();
                    else
                    {
                        reachedEnd = true;
                        isActive = false;
                    }
                }
                else
                    PlaySound();
                // The timer restarts after every crossing, including the one that ends the
                // sequence.
                timer.Reset();
            }
        }
    }

    public void PlaySound()
    {
        counter++;
        soundManager.PlaySound(soundId);
    }
}
