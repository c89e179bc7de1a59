/*
 * Holds a platform's position, its top, left and right edges, its material, a numeric type and an
 * active flag read through IsActive.
 */
package com.LorvoLin.AutoLevel;

import com.LorvoLin.BoxPhysics.Material;

public class LevelPlatform {
    float x, y, top, left, right;
    boolean isActive;
    Material material;
    int type;

    public LevelPlatform() {

    }

    public void Update(float dt) {

    }

    public boolean IsActive() { return isActive; }
}
