/*
 * Hides pooled textures once they leave the camera view. The camera's horizontal movement since
 * the previous Update decides which edge each texture is tested against.
 */
package com.LorvoLin.Core;

import com.LorvoLin.BaseInterfaces.IDrawnTex;

public class TextureObjectFixedPool extends GenericPoolFixed<IDrawnTex> {
    MovingCamera camera;
    float lastPosX;
    float currentPosX;
    boolean checkOnCameraMove;

    public TextureObjectFixedPool(MovingCamera camera) {
        this.camera = camera;
        this.currentPosX = camera.GetPosition().x;
        lastPosX = currentPosX;
        checkOnCameraMove = true;
    }

    public void CheckOnCameraMove(boolean v) {
        checkOnCameraMove = v;
    }

    @Override
    public void Update(float dt) {
        super.Update(dt);
        // Moving currentPosX into lastPosX before reading the camera gives this frame's movement;
        // the constructor seeds both with the same x, so the first Update compares against the
        // starting position.
        lastPosX = currentPosX;
        currentPosX = camera.GetPosition().x;
        for (IDrawnTex obj : used) {
            // With direction checks on, only the edge the camera moves away from is tested, so x
            // going from 10 to 12 tests only the left edge, and a camera that did not move hides
            // nothing.
            if (checkOnCameraMove) {
                if (currentPosX > lastPosX) {//Camera moving right
                    if (obj.IsOutsideLeft(camera.GetCamera())) {
                        obj.SetVisible(false);
                    }
                } else {
                    if (currentPosX < lastPosX) {
                        if (obj.IsOutsideRight(camera.GetCamera())) {
                            obj.SetVisible(false);
                        }
                    }
                }
            } else {//If not checking camera movement then hide sprites for both directions
                if (obj.IsOutsideLeft(camera.GetCamera())) {
                    obj.SetVisible(false);
                }
                if (obj.IsOutsideRight(camera.GetCamera())) {
                    obj.SetVisible(false);
                }
            }
        }
    }
}
