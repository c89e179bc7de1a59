/*
 * Mutable record of one object's box (position and size), its velocity and its kind. Set
 * overwrites every field at once so an instance can be reused for a new object, and the getters
 * only read.
 */
package com.LorvoLin.AutoLevel;

public class AutoObjectsUnit {
    float x, y, width, height ;
    float vx, vy;
    AutoObjectsType objectType;

    public void Set(float x, float y, float width, float height, float vx, float vy,
                    AutoObjectsType type) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.vx = vx;
        this.vy = vy;
        this.objectType = type;
    }

    public float GetX() { return x; }
    public float GetY() { return y; }
    public float GetWidth() { return width; }
    public float GetHeight() { return height; }
    public float GetVX() { return vx; }
    public float GetVY() { return vy; }
    public AutoObjectsType GetObjectType() { return objectType; }
}
