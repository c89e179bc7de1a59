/*
 * Wraps a clickable object that stays hidden and ignores clicks until CheckTime activates it. The
 * wrapped object still gets updated every frame, whatever its state.
 */
package com.LorvoLin.Core;

import com.LorvoLin.BaseInterfaces.IClickableGenericObject;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class TimedElement {
    IClickableGenericObject obj;
    float timeLimit;
    boolean isActive;

    public TimedElement(IClickableGenericObject obj, float timeLimit) {
        this.obj = obj;
        this.timeLimit = timeLimit;
        // Elements start inactive, so nothing draws or reacts to clicks before CheckTime activates
        // them.
        DeActivate();
    }

    public void Update(float dt) {
        obj.Update(dt);
    }

    public void Draw(SpriteBatch sp) {
        if (isActive) {
            obj.Draw(sp);
        }
    }

    //Se activa el elemento si se supera su limite de tiempo, o de inmediato si tl no es positivo
    public void CheckTime(float time, float tl) {
        // Once active, the element stays active until DeActivate is called; with timeLimit 3 and
        // tl 1, a time of 2.5 leaves it hidden and 3.1 shows it.
        if (!isActive) {
            if (tl > 0.0f) {
                if (time > timeLimit) {
                    Activate();
                }
            } else {
                Activate();
            }
        }
    }

    private void Activate() {
        isActive = true;
    }

    public void DeActivate() {
        isActive = false;
    }

    public boolean CheckClicked(float x, float y, TouchStates touchState) {
        if (!isActive) {
            return false;
        }
        // The touch state is passed on as its int code, so TOUCH_END arrives as 3.
        return obj.CheckClicked(x, y, touchState.GetValue());
    }

    public IClickableGenericObject GetObject() {
        return obj;
    }

    public boolean IsClicked() {
        if (!isActive) {
            return false;
        }
        return obj.IsClicked();
    }
}
