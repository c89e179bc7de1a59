/*
 * Updates each pooled texture, hides it once it is past the camera's left edge, and queues it for
 * deletion when it reports itself inactive.
 */
package com.LorvoLin.Core;

import com.LorvoLin.BaseInterfaces.IDrawnTex;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class TexturePool extends GenericPool<IDrawnTex> {
    MovingCamera cam;

    public TexturePool(MovingCamera cam) {
        this.cam = cam;
    }

    @Override
    public void ObjectUpdate(IDrawnTex obj, float dt) {
        obj.Update(dt);
        if (obj.IsOutsideLeft(cam.GetCamera())) {
            obj.SetVisible(false);
        }
        if (!obj.IsActive()) {
            QueueForDelete(obj);
        }
    }

    @Override
    public void ObjectDraw(IDrawnTex obj, SpriteBatch sp) {
        obj.Draw(sp);
    }
}
