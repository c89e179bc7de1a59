/*
 * Shows a texture for a limited time. Reset restarts a forward Timer and activates the element.
 * While active, Update advances the timer and the texture, and deactivates the element once the
 * timer crosses its limit.
 */
package com.LorvoLin.Core;

import com.LorvoLin.Texture.AbstractTexture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Class lets user set up time for the texture inside
 */
public class TimerElement {
    boolean isActive;
    Timer timer;
    AbstractTexture tex;

    public TimerElement(AbstractTexture tex, float time) {
        timer = new Timer(time, true);
        this.tex = tex;
        DeActivate();
    }

    public void Update(float dt) {
        if (isActive) {
            timer.Update(dt);

            // The texture still gets this frame's update after deactivation.
            if (timer.CrossTimeLimit) {
                DeActivate();
            }

            tex.Update(dt);
        }
    }

    public boolean IsActive() {
        return isActive;
    }

    public void Draw(SpriteBatch sp) {
        if (isActive) {
            tex.Draw(sp);
        }
    }

    public void DeActivate() {
        isActive = false;
    }

    public void Activate() {
        isActive = true;
    }

    public void Reset(){
        timer.Reset();
        Activate();
    }

    public void SetTime(float t){
        // Only the limit changes and the running Ticker is kept, so the new limit applies to the
        // current run unless Reset is called.
        timer.TimeLimit= t;
    }
}
