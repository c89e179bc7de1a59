/*
 * Holds clickable objects by integer key, each wrapped with a time limit, and forwards update,
 * draw and click checks to all of them while the layer is active. Adding an object under a key
 * that already exists replaces the old one. Clearing clicks, aligning, checking time and
 * deactivating objects all run even when the layer is inactive.
 */
package com.LorvoLin.Core;

import com.LorvoLin.BaseInterfaces.IClickableGenericObject;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.HashMap;
import java.util.Map;

public class PauseScreenLayer
{
    protected Map<Integer, TimedElement> layer;

    protected boolean isActive;

    public PauseScreenLayer()
    {
        layer = new HashMap<Integer, TimedElement>();
        isActive = true;
    }

    public void AddObject(int type, IClickableGenericObject btn, float timeLimit)
    {
        TimedElement timedObj = new TimedElement(btn, timeLimit);
        layer.put(type, timedObj);

    }

    /**
     * Returns the key of the first object that reports a click, or -1 if the layer is inactive or
     * no object was hit. HashMap iteration order is unspecified, so when objects overlap, which
     * key wins is not fixed.
     */
    public int GetObjectClicked(float x, float y, TouchStates touchState)
    {
        if(isActive)
        {
            for (Map.Entry<Integer, TimedElement> entry : layer.entrySet())
                if (entry.getValue().CheckClicked(x, y, touchState))
                    return entry.getKey().intValue();
        }
        return -1;
    }

    public void ResetClick()
    {
        for (Map.Entry<Integer, TimedElement> entry : layer.entrySet())
            entry.getValue().GetObject().ResetClick();
    }

    public IClickableGenericObject GetObject(int type)
    {
        // An unknown key makes layer.get return null, and the call on it then throws.
        return layer.get(type).GetObject();
    }

    public void AlignAllObjects()
    {
        for (Map.Entry<Integer, TimedElement> map : layer.entrySet())
            map.getValue().GetObject().UpdateAlign();
    }

    public void CheckTime(float ticker, float timeLimit)
    {
        for (Map.Entry<Integer, TimedElement> map : layer.entrySet())
            map.getValue().CheckTime(ticker, timeLimit);
    }

    public void Update(float dt)
    {
        if(isActive)
            for (Map.Entry<Integer, TimedElement> map : layer.entrySet())
                map.getValue().Update(dt);
    }

    public void Draw(SpriteBatch sp)
    {
        if(isActive)
            for (Map.Entry<Integer, TimedElement> map : layer.entrySet())
                map.getValue().Draw(sp);
    }

    public void ActivateLayer()
    {
        isActive = true;
    }

    public void DeActivateLayer()
    {
        isActive = false;
    }

    public void DeActivateAllObjects()
    {
        for (Map.Entry<Integer, TimedElement> map : layer.entrySet())
            map.getValue().DeActivate();
    }
}
