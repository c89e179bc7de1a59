/*
 * Fixed-capacity pool of preallocated AdditionObjectInfo entries filled in order. AddPosition
 * overwrites the next slot through Set, and Reset rewinds head without clearing, so slots are
 * reused across passes. The indexed getters wrap their index modulo the capacity.
 */
package com.LorvoLin.AutoLevel;

import com.badlogic.gdx.math.Vector2;

public class EnemyStack {
    AdditionObjectInfo positions[];
    /**
     * size is the capacity; head is both the count of filled slots and the next slot to write.
     */
    int size, head;


    public EnemyStack() { this(10); }
    public EnemyStack(int c) {
        positions = new AdditionObjectInfo[c];
        for (int i = 0; i < positions.length; i++)
            positions[i] = new AdditionObjectInfo();
        this.size = positions.length;
        head = 0;
    }

    public void Reset() { head = 0; }

    public int GetTotalSize() { return size; }

    public int GetCurrentSize() { return head; }

    /**
     * Unlike the getters below, this one does not wrap the index.
     */
    public AdditionObjectInfo GetObjectAt(int index) {
        return positions[index];
    }

    public void AddPosition(float x, float y,
                            AutoObjectsType at, float dirx, float diry) {
        // The array never grows: adding when head equals size throws
        // ArrayIndexOutOfBoundsException, so callers must Reset first.
        positions[head++].Set(x,y, at, dirx, diry);
    }

    public AdditionObjectInfo GetLastObject() {
        // Needs at least one AddPosition since the last Reset; with head 0 it reads index -1 and
        // throws.
        return positions[head - 1];
    }

    public AutoObjectsType GetType(int index) {
        // Wraps the index, so with capacity 10 index 12 reads slot 2, which may be a slot not
        // written since the last Reset.
        return positions[index % size].GetObjectType();
    }

    public Vector2 GetPositionAt(int index) {
        return positions[index % size].GetPosition();
    }

    public float GetXAt(int index) {
        return positions[index % size].GetPosition().x;
    }
    public float GetYAt(int index) {
        return positions[index % size].GetPosition().y;
    }
    public float GetDirXAt(int index) {
        return positions[index % size].GetDirX();
    }
    public float GetDirYAt(int index) {
        return positions[index % size].GetDirY();
    }

    public String ToString(int index) {return positions[index % size].GetString(); }

}
