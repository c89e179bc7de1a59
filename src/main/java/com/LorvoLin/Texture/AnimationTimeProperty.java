/*
 * Pairs a frame index with its time limit; IsPassedTimeLimit is strict, so a timer equal to the
 * limit has not passed.
 */
package com.LorvoLin.Texture;

public class AnimationTimeProperty
{
    int frame;
    float timeLimit;

    public AnimationTimeProperty(int f, float time)
    {
        frame= f;
        timeLimit = time;
    }
    public int GetCurrentFrame()
    {
        return frame;
    }
    public boolean IsPassedTimeLimit(float timer)
    {
        return timer>timeLimit;
    }
}
