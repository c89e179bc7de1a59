/*
 * Moves an object along a circular arc around a fixed centre, driven by a looping timer. The
 * constructor measures the arc span and the radius. Each Update advances the timer and the angle
 * by the same time step. The angle snaps back to its starting offset whenever the timer reports
 * that it crossed its limit. Every computed point is written straight into the wrapped object
 * through SetPosition.
 */
package com.LorvoLin.DayNightCycle;

import com.LorvoLin.BaseInterfaces.IBaseObject;
import com.LorvoLin.Core.Timer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

public class RevolveObject
{
    Vector2 center;
    float currentAngle,rotVelocity,radius,offsetAngle,minAngle,maxAngle;
    IBaseObject obj;
    Timer timer;
    boolean isActive;

    /**
     * The object must already sit at its starting point, because the radius is its current
     * distance from (X, Y). Angles are in radians, since that is what MathUtils.cos and sin take.
     */
    public RevolveObject(IBaseObject obj,float X,float Y,float offsetAngle,float totalTime,float minAngle,float maxAngle)
    {
        this.obj = obj;
        this.isActive = true;
        this.minAngle = minAngle;
        this.maxAngle = maxAngle;

        float totalAngle = Math.abs(this.maxAngle-this.minAngle);

        InitProperties(X,Y,offsetAngle,totalTime,totalAngle);
    }

    void InitProperties(float X,float Y,float offsetAngle,float totalTime,float totalAngle )
    {
        this.timer = new Timer(totalTime, true);
        this.center = new Vector2(X,Y);
        this.offsetAngle = (minAngle + offsetAngle);
        // Negative, so the angle decreases over time: with min 0, max PI and totalTime 10, the
        // angle turns by -PI/10 per second.
        this.rotVelocity = -totalAngle / totalTime;
        this.radius = obj.GetPosition().dst(center);
        currentAngle = offsetAngle;
        UpdateRotation(0);
    }

    /**
     * Jumps straight to a given time by restarting from the offset angle and applying the whole
     * span as a single step.
     */
    public void SetCurrentTime(float time)
    {
        timer.Ticker = time;
        currentAngle = offsetAngle;
        UpdateRotation(time);
    }

    public void Update(float dt)
    {
        if(isActive)
        {
            timer.Update(dt);
            UpdateRotation(dt);

            if(timer.CrossTimeLimit)
            {
                timer.Reset();
                currentAngle = offsetAngle;
            }
        }

    }

    private void UpdateRotation(float dt)
    {
        float da = rotVelocity * dt;
        currentAngle += da;

        ResetAngle();

        float x = center.x + radius * MathUtils.cos(currentAngle);
        float y = center.y + radius * MathUtils.sin(currentAngle);
        obj.SetPosition(x,y);
    }

    void ResetAngle()
    {
        if(rotVelocity < 0)
        {
            // For min 0 and max PI the allowed band is [-PI, 0]. Any angle above 0 or below -PI
            // goes back to 0, so the sweep restarts at minAngle.
            if(currentAngle > minAngle || currentAngle < minAngle - Math.abs(maxAngle - minAngle))
                currentAngle = minAngle;
        }
        else
        {
            if(currentAngle > maxAngle)
                currentAngle = minAngle;
        }
    }
}
