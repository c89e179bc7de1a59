/*
 * Holds an alpha value paired with a time value; both default to zero and are always replaced
 * together through Set.
 */
package com.LorvoLin.Texture;

public class AlphaTimeProperty
{
    float alpha, time;

    public AlphaTimeProperty()
    {
        this(0,0);
    }
    public AlphaTimeProperty(float a, float t)
    {
        Set(a,t);
    }
    public void Set(float a, float t)
    {
        alpha = a;
        time = t;
    }
    public float GetTime()
    {
        return time;
    }
    public float GetAlpha()
    {
        return alpha;
    }
}
