/*
 * Tracks where a rising live score would rank among stored best scores, which are kept in
 * descending order. StartCompare places the score below the closest stored score it does not beat.
 * CompareScore is then called as the score grows and moves that position up past each stored score
 * it now beats. GetRank turns the position into a 1-based rank.
 */
package com.LorvoLin.Core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class RankListener
{

    ArrayList<Long> bestscores;
    Comparator<Long> comparator;
    int currentBetterRank;
    boolean isActive;


    public RankListener()
    {
        bestscores = new ArrayList<Long>();
        comparator = Collections.reverseOrder();
        currentBetterRank = -1;
        isActive = false;
    }

    public int GetRank()
    {
        // currentBetterRank is the index of the nearest stored score still ahead of the player, so
        // the player's 0-based place is one more than that index. Adding 2 gives the 1-based rank.
        // With [500, 300, 100] and a score of 200 the index is 1, giving rank 3.
        return currentBetterRank + 2;
    }

    public boolean IsActive(){return isActive;}

    public void DeActivate(){isActive = false;}

    public void SetBestScores(ArrayList<Long> scores, boolean sort)
    {
        // The caller's list is kept as is, not copied, so sorting it also reorders the caller's
        // list.
        bestscores = scores;
        if(sort)
            Collections.sort(bestscores, comparator);
        isActive = true;
    }

    public void AddBestScores(Long score)
    {
        // Re-sorts the list but leaves the current compare position as it was.
        bestscores.add(score);
        Collections.sort(bestscores, comparator);
    }

    public void StartCompare(long score)
    {
        // Needs a non-empty list, because the search reads the first and last entries.
        currentBetterRank = GetClosestSmallerIndex(score);
    }
    public boolean CompareScore(long score)
    {
        boolean ret = false;
        if(currentBetterRank > -1)
        {
            // Moves up past every stored score the new score now beats, and returns true if it
            // passed at least one. Once the index reaches -1, the player holds rank 1 and later
            // calls return false.
            while (currentBetterRank > -1 && CheckRank(score))
                ret = true;
            return ret;
        }
        else
            return ret;
    }

    boolean CheckRank(long score)
    {
        boolean result;
        // The comparison is strict, so tying a stored score does not pass it.
        if(bestscores.get(currentBetterRank).longValue() < score)
        {
            currentBetterRank--;
            result = true;
        }
        else
            result = false;
        return result;
    }
    int GetClosestSmallerIndex(long score)
    {
        int index = -2;
        int max, min, mid;

        max = bestscores.size() - 1;
        min = 0;
        mid = max / 2;

        // A score below every entry points at the last index, giving a rank of size + 1. A score
        // above every entry gives -1, which is rank 1.
        if(score < (bestscores.get(bestscores.size() - 1)).longValue())
        {
           index = bestscores.size() - 1;
        }
        else if(score > (bestscores.get(0)).longValue())
        {
            index = -1;
        }
        else
        {
            // binary search over the descending list
            while(max - min > 1)
            {
                if(score > (bestscores.get(mid)).longValue())
                {
                    max = mid;
                    mid = (min + mid) / 2;
                    if(max - min == 1)
                    {
                        index = min;
                    }
                }
                else
                {
                    min = mid;
                    mid = (max + mid) / 2;
                    if(max - min == 1)
                    {
                        index = min;
                    }
                }
            }
            // min ends on the last entry that is greater than or equal to the score. For 200 in
            // [500, 300, 100], min goes from 0 to 1 and the loop stops.
            index = min;
        }
        return index;
    }

}
