/*
 * Holds one pending body change, which Update applies once and then clears. StopAndSet converts
 * world coordinates to box units and zeroes both velocities, while Reposition passes its
 * coordinates unconverted and keeps the current velocities. Requests made while the object is
 * inactive are ignored, and a later request before Update replaces the earlier one.
 */
package com.LorvoLin.BoxPhysics;

import com.badlogic.gdx.math.Vector2;

/**Queues a position and velocity change that is applied to the object on the next update*/
public class BoxReposition
{
    protected float repositionX;
    protected float repositionY;
    protected Vector2 repositionVelocity;
    protected float repositionAngularVelocity;
    protected float repositionAngle;
    /**
     * Pending flag, set by either request and cleared by the next Update so the change is applied
     * only once.
     */
    protected boolean reposition;
    BaseBoxObject obj;

    public BoxReposition(BaseBoxObject obj)
    {
       this.obj = obj;
        reposition = false;
        repositionVelocity = new Vector2();
        repositionAngularVelocity = 0.0f;
    }

    public void Update(float dt)
    {
        if(reposition)
        {
            reposition = false;
            obj.SetBoxPosition(repositionX,repositionY);
            obj.SetVelocity(repositionVelocity);
            obj.SetRotationalVelocity(repositionAngularVelocity);
        }
    }

    public void StopAndSet(float wx, float wy)
    {
        /**Stop and set*/
        if(obj.IsActive())
        {
            reposition = true;
            repositionX = BaseBoxObjectManager.ConvertToBox(wx);
            repositionY = BaseBoxObjectManager.ConvertToBox(wy);
            repositionVelocity.set(0.0f,0.0f);
            repositionAngularVelocity = 0.0f;
            repositionAngle = 0.0f;
        }
    }

    public void Reposition(float x,float y)
    {
        /**Reposition*/
        if(obj.IsActive())
        {
            reposition = true;
            repositionX = x;
            repositionY = y;
            // The current linear and angular velocity are captured now, so the body moves on at
            // the speed it had when the request was made.
            repositionVelocity.set(obj.GetVelocity());//velocity is same
            repositionAngularVelocity = obj.GetAngularVelocity();
            repositionAngle = obj.GetRotation();
        }
    }

}
