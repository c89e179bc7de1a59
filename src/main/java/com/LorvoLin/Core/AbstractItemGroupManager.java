/*
 * Holds a fixed pool of item groups created up front and hands out inactive ones for reuse.
 * Callers walk the pool with a shared cursor: ResetIterator, then HasNext before each of the
 * cursor-based queries, then GotoNext. AddHit and Dead take an explicit index instead.
 */
package com.LorvoLin.Core;

public abstract class AbstractItemGroupManager {
    ItemGroupInfo[] groups;
    protected int counter=0;
    public AbstractItemGroupManager(int size, int itemSize) {
        groups=new ItemGroupInfo[size];
        for(int i=0;i<groups.length;i++){
            groups[i]=new ItemGroupInfo(i,itemSize);
        }
    }
    /**
     * Reads the group under the cursor, so it is only valid while HasNext is true.
     */
    public int GetCurrentCount(){
        return groups[counter].currentCount;
    }
    public int GetTotalCount(){
        return groups[counter].totalCount;
    }
    public void AddHit(int index, int hitId){ groups[index].AddHit(hitId); }
    public void Dead(int index){ groups[index].Dead(); }
    public void ResetIterator(){
        counter=0;
    }
    public boolean HasNext(){
        return counter<groups.length;
    }
    public void GotoNext(){
        counter++;
    }
    public boolean IsAllHit(){
        return groups[counter].IsAllHit();
    }
    public boolean IsHit(int maxindex){ return groups[counter].IsHit(maxindex); }
    public void DeActivate(){ groups[counter].DeActivate(); }
    public void ClearAll(){
        for(int i=0;i<groups.length;i++){
            groups[i].DeActivate();
        }
    }
    /**
     * Reuses the lowest-index inactive group, resizing it before activating it. Returns -1 when
     * every slot is active, so callers must check the result before passing it to AddHit or Dead.
     */
    public int AddNewGroup(int size){
        for(int i=0;i<groups.length;i++){
            if(!groups[i].IsActive()){
                groups[i].Reset(size);
                groups[i].Activate();
                return i;
            }
        }
        return -1;
    }
}
