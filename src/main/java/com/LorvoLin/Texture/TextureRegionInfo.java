/*
 * Holds a TextureRegion together with the settings a TextureObject reads when drawing it:
 * destination size, offset from the centre, tint, origin, flip flags, minimum and maximum scale,
 * blending and user data. Every shorter constructor chains to the full one and then sets both
 * scales to 1. The full one, called directly, leaves both scales at 0. UpdateRegion caches the
 * region's source rectangle, and the source setters change only that cache, not the region.
 */
package com.LorvoLin.Texture;

import com.LorvoLin.BaseInterfaces.ITextureInfo;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

public class TextureRegionInfo implements ITextureInfo {

   /**
    * Offset from the centre. The full constructor keeps the caller's vector, and SetDeltaPosition
    * changes it in place.
    */
   Vector2 deltaPosition;
   float maxScale;
   float minScale;

   TextureRegion region;
   protected Vector2 origin;
   protected int srcX;
   protected int srcY;
   protected int srcWidth;
   protected int srcHeight;
   /**
    * Drawn size, kept separately from the source size in srcWidth and srcHeight.
    */
   protected float destWidth;
   protected float destHeight;
   protected boolean isFlipX;
   protected boolean isFlipY;
   Color tint;
   protected Object userData;
   protected boolean isBlendingEnabled;

   public TextureRegionInfo(TextureRegion reg) {
      // The destination size defaults to the region's own pixel size.
      this(reg, reg.getRegionWidth(), reg.getRegionHeight());

   }

   public TextureRegionInfo(TextureRegion reg, int w, int h) {
      this(reg, w, h, new Vector2(0, 0), Color.WHITE, null, true);
      minScale = 1;
      maxScale = 1;

   }

   public TextureRegionInfo(TextureRegion reg, int w, int h, boolean isBlendingEnabled) {
      this(reg, w, h, new Vector2(0, 0), Color.WHITE, null, isBlendingEnabled);
      minScale = 1;
      maxScale = 1;

   }

   public TextureRegionInfo(TextureRegion reg, Object userData) {
      this(reg, reg.getRegionWidth(), reg.getRegionHeight(), new Vector2(0, 0), Color.WHITE, userData, true);
      minScale = 1;
      maxScale = 1;
   }

   public TextureRegionInfo(TextureRegion reg, int w, int h, Object userData) {
      this(reg, w, h, new Vector2(0, 0), Color.WHITE, userData, true);
      minScale = 1;
      maxScale = 1;
   }

   /**
    * Leaves minScale and maxScale at 0. Callers of this constructor must set them, or a
    * TextureObject built on this info starts at scale 0.
    */
   public TextureRegionInfo(TextureRegion reg, int w, int h, Vector2 delta, Color c, Object userData, boolean isBlendingEnabled) {
      UpdateRegion(reg);
      destWidth = w;
      destHeight = h;
      deltaPosition = delta;
      isFlipX = false;
      isFlipY = false;
      // Keeps the given colour object itself, and the shorter constructors pass Color.WHITE.
      // SetInitialColor, by contrast, stores a copy.
      tint = c;
      this.userData = userData;
      this.isBlendingEnabled = isBlendingEnabled;
      // The origin starts at the centre of the destination size; later SetWidth or SetHeight calls
      // leave it unchanged.
      origin = new Vector2(destWidth / 2, destHeight / 2);

   }

   public void UpdateRegion(TextureRegion reg) {
      region = reg;
      // The source values are read only here, so a region changed later needs UpdateRegion or
      // SetRegion called again.
      srcX = reg.getRegionX();
      srcY = reg.getRegionY();
      srcWidth = reg.getRegionWidth();
      srcHeight = reg.getRegionHeight();

   }

   @Override
   public void SetMaxScale(float s) {
      maxScale = s;
   }

   @Override
   public void SetMinScale(float s) {
      minScale = s;
   }

   @Override
   public void SetMinMaxScale(float min, float max) {
      minScale = min;
      maxScale = max;
   }

   @Override
   public float GetMaxScale() {
      return maxScale;
   }

   @Override
   public float GetMinScale() {
      return minScale;
   }

   @Override
   public TextureRegion GetRegion() {
      return region;
   }

   @Override
   public void SetWidth(float w) {
      destWidth = w;
   }

   @Override
   public void SetHeight(float h) {
      destHeight = h;
   }

   @Override
   public float GetWidth() {
      return destWidth;

   }

   @Override
   public float GetHeight() {
      return destHeight;
   }

   @Override
   public float GetDX() {
      return deltaPosition.x;
   }

   @Override
   public float GetDY() {
      return deltaPosition.y;
   }

   @Override
   public Color GetInitialColor() {
      return tint;

   }

   @Override
   public void SetInitialColor(Color c) {
      // Stores a copy, so later changes to c do not reach this info.
      tint = new Color(c);
   }

   @Override
   public void SetDeltaPosition(Vector2 v) {
      SetDeltaPosition(v.x, v.y);
   }

   @Override
   public void SetDeltaPosition(float dx, float dy) {
      deltaPosition.set(dx, dy);
   }

   @Override
   public int GetSrcX() {
      return srcX;
   }

   @Override
   public int GetSrcY() {
      return srcY;
   }

   @Override
   public void SetSrcX(int x) {
      srcX = x;
   }

   @Override
   public void SetSrcY(int y) {
      srcY = y;
   }

   @Override
   public int GetSrcWidth() {
      return srcWidth;
   }

   @Override
   public int GetSrcHeight() {
      return srcHeight;
   }

   @Override
   public void SetSrcWidth(int w) {
      srcWidth = w;
   }

   @Override
   public void SetSrcHeight(int h) {
      srcHeight = h;
   }

   @Override
   public void SetRegion(TextureRegion reg) {
      UpdateRegion(reg);

   }

   @Override
   public void SetUserData(Object obj) {
      userData = obj;
   }

   @Override
   public Object GetUserData() {
      return userData;
   }

   @Override
   public void SetTextureInfo(ITextureInfo tinfo) {
      // Copies region, size, offset, origin, tint and user data from another info. Offset and
      // origin go into this object's own vectors, while flip flags, scale range and blending keep
      // their current values.
      UpdateRegion(tinfo.GetRegion());
      destWidth = tinfo.GetWidth();
      destHeight = tinfo.GetHeight();
      deltaPosition.set(tinfo.GetDX(), tinfo.GetDY());
      tint = tinfo.GetInitialColor();
      origin.set(tinfo.GetOrigin());
      userData = tinfo.GetUserData();

   }

   @Override
   public void SetBlendingEnabled(boolean v) {
      isBlendingEnabled = v;
   }

   @Override
   public boolean IsBlendingEnabled() {
      return isBlendingEnabled;
   }

   @Override
   public void SetOrigin(float x, float y) {
      origin.set(x, y);

   }

   @Override
   public void SetOrigin(Vector2 p) {
      origin.set(p);

   }

   @Override
   public Vector2 GetOrigin() {
      return origin;
   }

   @Override
   public void SetFlip(boolean x, boolean y) {
      isFlipX = x;
      isFlipY = y;

   }

   @Override
   public boolean GetFlipX() {
      return isFlipX;
   }

   @Override
   public boolean GetFlipY() {
      return isFlipY;
   }

}
