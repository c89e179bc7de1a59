/*
 * Holds one colour fade setting: start and end colours, leg duration and leg count, read by
 * ColorChangeAnimation.SetColorChangeProperty. Colours are copied in by value through Color.set,
 * so later changes to the caller's Color objects do not reach it, but the getters return the
 * internal objects themselves.
 */
package com.LorvoLin.Texture;

import com.badlogic.gdx.graphics.Color;

public class ColorChangeProperty
{
    Color startColor,endColor;
    float time;
    int animationCounts;

    public ColorChangeProperty()
    {Init();}

    private void Init()
    {
        startColor = new Color(Color.WHITE);
        endColor = new Color(Color.WHITE);
        time = 0;
        animationCounts = 0;
    }

    public void Set(ColorChangeProperty ccp)
    {
        startColor.set(ccp.GetStartColor());
        endColor.set(ccp.GetEndColor());
        time = ccp.GetTime();
        animationCounts = ccp.GetAnimationCounts();
    }

    public void SetStartColor(Color c)
    {startColor.set(c);}
    public void SetEndColor(Color c)
    {endColor.set(c);}
    public Color GetStartColor()
    {return startColor;}
    public Color GetEndColor()
    {return endColor;}
    public float GetTime()
    {return time;}
    public void SetTime(float time)
    {this.time= time;}
    public int GetAnimationCounts()
    {return animationCounts;}
    public void SetAnimationCounts(int c)
    {animationCounts= c;}
}
