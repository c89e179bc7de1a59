/*
 * Stores one cell's integer id and value, a position and an arbitrary user object. The no-argument
 * constructor gives both id and value -1. Clear resets only the value to -1, and ClearPositions
 * zeroes only the position, leaving the other fields untouched.
 */
package com.LorvoLin.Core;

import com.badlogic.gdx.math.Vector2;

public class GridUnit
{
    protected Object userdata;
    protected int id;
    protected int value;
    protected Vector2 position;

    public GridUnit()
    {
        this(-1,-1);
    }
    
    public GridUnit(int id)
    {
        this(id,-1);
    }

    public GridUnit(int id, int value)
    {
        this.id = id;
        this.value = value;
        
        position = new Vector2();
    }

    public void SetData(Object data)
    {
        userdata = data;
    }
    
    public Object GetUserData()
    {
        return userdata;
    }
    
    public void SetPosition(Vector2 v)
    {
        this.SetPosition(v.x, v.y);
    }
    
    public void SetPosition(float x, float y)
    {
        this.position.set(x, y);
    }
    
    /**
     * Returns the internal vector, so edits made through it move this unit.
     */
    public Vector2 GetPosition()
    {
        return position;
    }
    
    public void SetId(int id)
    {
        this.id = id;
    }

    public void SetValue(int v)
    {
        this.value = v;
    }
    
    public int GetId()
    {
        return id;
    }
    
    public int GetValue()
    {
        return value;
    }

    public void Clear()
    {
        value = -1;
    }
    
    public void ClearPositions()
    {
        position.set(0,0);
    }
}
