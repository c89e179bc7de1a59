/*
 * Keeps a fixed-capacity list of checkpoint times, sorted in ascending order, each paired with a
 * value, and fires them as an internal clock advances. Each unpaused Update clears the reached
 * flag, adds dt to the clock and pops at most one checkpoint whose time has passed. The flag and
 * LastValueReached then describe that pop. Relative checkpoints are measured from the clock's
 * current value.
 */
package com.LorvoLin.Core;

public class MultiTimer
{
    float ticker = 0;
    boolean isPaused = false;
    float[] checkpoints;
    Object[] value;
    int totalCheckpoints;
    boolean isCheckpointReached;
    Object lastValueReached;

    public MultiTimer(int limit)
    {
        checkpoints = new float[limit];
        value = new Object[limit];
        totalCheckpoints = 0;
        isCheckpointReached = false;
        lastValueReached = null;
    }
    public void Pause()
    {
        isPaused = true;
    }

    public void Resume()
    {
        isPaused = false;
    }

    public int GetCheckpointsCount(){
        return totalCheckpoints;
    }

    /**
     * Only the count is reset; the old times and values stay in the arrays until they are
     * overwritten.
     */
    public void ClearCheckpoints(){
        totalCheckpoints = 0;
    }

    public void AddRelativeCheckpoint(float time, Object item)
    {
        AddAbsoluteCheckpoint(ticker + time, item);
    }

    /**
     * Searches backward for the first slot whose predecessor is at or before the new time, shifts
     * later entries right and inserts the new one there, so equal times keep the order they were
     * added. Inserting 2 into [1, 3] with capacity 3 gives [1, 2, 3]. When the list is full, the
     * count is capped at the capacity, so the last entry is dropped or overwritten.
     */
    public void AddAbsoluteCheckpoint(float time, Object item)
    {
        int total = totalCheckpoints + 1;
        if(total > checkpoints.length)
            total = checkpoints.length;
        for(int i=total-1; i>-1; i--)
        {
            if(i == 0 || checkpoints[i-1] <= time)
            {
                for(int j=total-1; j>i; j--)
                {
                    checkpoints[j] = checkpoints[j-1];
                    value[j] = value[j-1];
                }
                checkpoints[i] = time;
                value[i] = item;
                break;
            }
        }
        totalCheckpoints++;
        if(totalCheckpoints > checkpoints.length)
            totalCheckpoints = checkpoints.length;
    }

    public boolean ReachedCheckpoint()
    {
        return isCheckpointReached;
    }

    public Object LastValueReached()
    {
        return lastValueReached;
    }

    public void SetCurrentValue(Object item)
    {
        lastValueReached = item;
    }

    public void Update(float dt)
    {
        if(isPaused == false)
        {
            isCheckpointReached = false;
            ticker += dt;
            if(totalCheckpoints > 0)
            {
                // The clock must pass the time strictly. Because only the head is popped per call,
                // several checkpoints that fall due together fire over successive updates.
                if(ticker > checkpoints[0])
                    RemoveCurrentCheckpoint();
            }
        }
    }

    public void RemoveCurrentCheckpoint()
    {
        isCheckpointReached = true;
        lastValueReached = value[0];
        Object temp = value[0];
        for(int i=0; i < totalCheckpoints - 1; i++)
        {
            checkpoints[i] = checkpoints[i+1];
            value[i] = value[i + 1];
        }
        // The popped value is moved to the slot just past the remaining entries, but its time is
        // not.
        value[totalCheckpoints - 1] = temp;
        totalCheckpoints--;
    }
}
