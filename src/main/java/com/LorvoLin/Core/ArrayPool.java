/*
 * Queue of ints on a fixed ring buffer. start and end are running counters, and slots are taken
 * modulo the array length, so adding past capacity without removing overwrites the oldest values.
 * A batch is read with ResetIterator(size) and then GetNextItem until it ends, which moves start
 * past the batch. Remove drops entries from the front directly.
 */
package com.LorvoLin.Core;

public class ArrayPool {
    int[]data;
    int start,end,iterator,iteratorSize;
    boolean iteratorActive;

    public ArrayPool(int size) {
        data = new int[size];
        CleanPool();
    }
    public void Add(int val){
        end++;
        int index = (end-1) % data.length;
        data[index] = val;
    }
    public void Remove(int count){
        int total = start + count;
        if(total>end){
            total = end;
        }
        start = total;
        // Pulling both counters back by the capacity keeps their difference and their modulo slots
        // unchanged.
        if(start > data.length && end > data.length){
            start-=data.length;
            end -= data.length;
        }
    }

    public void CleanPool(){
        start=0;
        end=0;
        iteratorActive=false;
    }
    public void ResetIterator(int size){
        iteratorActive=true;
        iterator=start;
        iteratorSize = start + size;
        if(iteratorSize > end){
            iteratorSize = end;
        }
    }

    public boolean HasNextItem(){
        return iteratorActive && start<end;
    }
    public int GetSize(){
        return end - start;
    }
    /**
     * Returns -1 when no batch is open.
     */
    public int GetNextItem(){
        if(iteratorActive){

            int c = iterator;
            iterator++;
            if(iterator>=iteratorSize) {
                start = iteratorSize;
                iteratorActive=false;
            }
            return data[c%data.length];
        }else{
            return -1;
        }
    }
}
