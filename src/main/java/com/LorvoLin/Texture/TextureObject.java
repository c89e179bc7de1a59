/*
 * Draws one texture region as a positioned, scaled, rotated and tinted sprite, and answers click
 * and off-screen tests for it. Its ITextureInfo supplies size, offset, tint, flip and blending.
 * The constructors store that info, derive the offset and origin from it through SetTexture, and
 * then Init fills in position, scale, colour and flip. Draw turns the centre position plus offsets
 * into the bottom-left corner SpriteBatch expects, and applies scale, rotation and origin there.
 * Click tests use a squared radius that SetDimension or SetCollisionPadding fill in, and
 * visibility doubles as the active flag.
 */
package com.LorvoLin.Texture;

import com.LorvoLin.BaseInterfaces.ITextureInfo;
import com.LorvoLin.Enums.TextureDirection;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class TextureObject extends AbstractTexture {

   /**
    * Description of the drawn region. Clone hands this same object to the copy, so width and
    * height changes made through SetDimension reach both objects.
    */
   protected ITextureInfo region;
   /**
    * Visibility box in camera-relative coordinates, set in Init: x runs from -720 to 50 and y from
    * -50 to 530.
    */
   Rectangle cameraBox;
   protected boolean flipX;
   protected boolean flipY;
   /**
    * Squared hit radius, compared against squared distances. It stays 0, so nothing can be hit,
    * until SetDimension or SetCollisionPadding sets it.
    */
   protected float clickRadius;
   protected float initialDeltaAngle;
   boolean isDebug;

   public TextureObject(ITextureInfo tex, Vector2 pos) {
      super();
      region = tex;
      PreInit();
      // SetTexture derives the offset and origin from the field just assigned. Init then sets
      // position, scale, colour and flip on top of that.
      SetTexture(tex);
      Init(pos);

   }

   public TextureObject(TextureRegion tex, Vector2 pos) {
      // Wraps the raw region in a TextureRegionInfo, which gives it scale 1, a zero offset and a
      // white tint.
      region = new TextureRegionInfo(tex);
      PreInit();
      SetTexture(region);
      Init(pos);
   }

   void Init(Vector2 pos) {
      super.Init();
      isDebug = false;
      colPadding = 0;

      // The caller's vector is kept, not copied. Later changes to pos move this object, and
      // SetPosition(Vector2) writes back into the caller's vector.
      currentPosition = pos;
      currentDeltaPosition.set(region.GetDX(), region.GetDY());
      // Both axes start at the region's maximum scale; a TextureRegionInfo built with its shorter
      // constructors gives 1.
      currentScale.set(region.GetMaxScale(), region.GetMaxScale());
      currentOrigin.set(region.GetWidth() / 2f, region.GetHeight() / 2f);
      currentColor.set(region.GetInitialColor());
      // Flip is applied after the scale is set because SetFlip only changes the sign of the
      // current scale. Run earlier, the set above would drop the flip.
      UpdateFlip();

      SetFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

      cameraBox = new Rectangle(-720, -50, 720 + 50, 480 + 100);
      userData = null;

      rotatesWithPhysics = true;
      rotateAroundCenter = false;
      drawOrder = 1;

   }

   protected void UpdateFlip() {
      flipX = region.GetFlipX();
      flipY = region.GetFlipY();
      SetFlip(flipX, flipY);
   }

   public void SetFilter(Texture.TextureFilter min, Texture.TextureFilter max) {
      // The filter belongs to the whole Texture, so every region cut from the same texture is
      // affected.
      region.GetRegion().getTexture().setFilter(min, max);
   }

   public void UpdatePosition() {
      SetPosition(currentPosition.x, currentPosition.y);
   }

   public TextureDirection GetFace() {
      // The horizontal sign decides first, so scale (-1, -1) gives LEFT. Only when x is 0 does y
      // decide: (0, -2) gives DOWN, and (0, 0) falls back to RIGHT.
      return currentScale.x < 0 ? TextureDirection.LEFT : currentScale.x > 0 ? TextureDirection.RIGHT
         : currentScale.y < 0 ? TextureDirection.DOWN : currentScale.y > 0 ? TextureDirection.UP : TextureDirection.RIGHT;

   }

   public void SetTexture(TextureRegion region, float width, float height) {
      if (isDebug && IsActive()) Gdx.app.log("TEXTURE OBJECT SET TEXTURES IS ACTIVE AND CHANGIng ", "Region=" + region.getRegionWidth());

      alpha = 1;

      // The vectors may not exist yet when this runs from a constructor, so they are created on
      // demand. Their values come from this.region, which callers assign before calling.
      if (currentDeltaPosition == null) currentDeltaPosition = new Vector2();
      currentDeltaPosition.set(this.region.GetDX(), this.region.GetDY());
      if (currentOrigin == null) currentOrigin = new Vector2();
      // Origin at the centre of the destination size, so rotation and scaling pivot around the
      // middle.
      currentOrigin.set(this.region.GetWidth() / 2f, this.region.GetHeight() / 2f);

      UpdateFlip();

   }

   public TextureRegion GetRegion() {
      return region.GetRegion();
   }

   @Override
   public void SetTexture(ITextureInfo reg) {

      // The field is replaced even with null; offset, origin and flip are refreshed only for a
      // non-null info.
      region = reg;

      if (region != null) SetTexture(reg.GetRegion(), reg.GetWidth(), reg.GetHeight());

   }

   public void SetTexture(TextureRegion region) {

      SetTexture(new TextureRegionInfo(region));

   }

   @Override
   public void SetAlpha(float a) {
      super.SetAlpha(a);
      // Every tint channel, RGB included, is multiplied by alpha: tint (1, 0.5, 0, 1) with alpha
      // 0.5 gives (0.5, 0.25, 0, 0.5).
      currentColor.set(region.GetInitialColor().r * alpha, region.GetInitialColor().g * alpha, region.GetInitialColor().b * alpha, region
         .GetInitialColor().a
         * alpha);

   }

   @Override
   public void FlipDeltaPosition(boolean x, boolean y) {

      // The magnitude always comes from the region's offset, and only the sign follows the flip.
      // An offset of 4 or -4 becomes -4 when flipped on x and 4 otherwise.
      if (x) {
         currentDeltaPosition.x = -Math.abs(region.GetDX());
      } else {
         currentDeltaPosition.x = Math.abs(region.GetDX());
      }

      if (y) {
         currentDeltaPosition.y = -Math.abs(region.GetDY());
      } else {
         currentDeltaPosition.y = Math.abs(region.GetDY());
      }

   }

   @Override
   public float GetScaledWidth() {

      // The absolute value lets a flipped, negative scale still yield a positive size: width 40 at
      // scale -1.5 gives 60.
      return Math.abs(region.GetWidth() * Math.abs(currentScale.x));

   }

   @Override
   public float GetScaledHeight() {
      return Math.abs(region.GetHeight() * Math.abs(currentScale.y));

   }

   public float GetOriginX() {
      return currentOrigin.x;
   }

   public void SetOriginX(float x) {

      SetOrigin(x, currentOrigin.y);
   }

   public void SetOrigin(float originx, float originy) {

      currentOrigin.set(originx, originy);
   }

   public void SetDimension(float width, float height) {
      // Writes into the shared info object, resets the origin to the new centre and derives the
      // hit radius.
      region.SetWidth(width);
      region.SetHeight(height);

      if (currentOrigin == null) currentOrigin = new Vector2();
      currentOrigin.set(width / 2f, height / 2f);

      // Squared half-diagonal of the scaled size: 40 by 30 gives 400 + 225 = 625, which is a hit
      // radius of 25.
      clickRadius = GetScaledWidth() / 2 * GetScaledWidth() / 2 + GetScaledHeight() / 2 * GetScaledHeight() / 2;
   }

   @Override
   public void SetFlip(boolean x, boolean y) {
      flipX = x;
      flipY = y;

      // Keeps the scale's magnitude and only sets its sign, so repeating a flip has no further
      // effect. The delta offset is then mirrored to match.
      if (x) {
         currentScale.x = -Math.abs(currentScale.x);
      } else {
         currentScale.x = Math.abs(currentScale.x);
      }

      if (y) {
         currentScale.y = -Math.abs(currentScale.y);
      } else {
         currentScale.y = Math.abs(currentScale.y);
      }

      FlipDeltaPosition(x, y);
   }

   @Override
   public void SetInitialRotation(float s) {
      super.SetInitialRotation(s);

   }

   @Override
   public float GetInitialRotation() {
      return initialRotation;
   }

   @Override
   public void Draw(SpriteBatch sp) {

      if (isVisible) {
         sp.setColor(currentColor);
         // Blending is toggled only when the batch's state differs from the region's, since
         // changing it makes SpriteBatch flush.
         if (region.IsBlendingEnabled() != sp.isBlendingEnabled()) {
            if (region.IsBlendingEnabled())
               sp.enableBlending();
            else
               sp.disableBlending();
         }

         TextureRegion region = this.region.GetRegion();
         // Position is the centre. Subtracting half the unscaled size gives the bottom-left
         // corner, and the region offset and alignDistance then shift it.
         float drawX = currentPosition.x - this.region.GetWidth() / 2 + currentDeltaPosition.x + alignDistance.x;
         float drawY = currentPosition.y - this.region.GetHeight() / 2 + currentDeltaPosition.y + alignDistance.y;

         // Size is passed unscaled, with scale given separately, so a negative scale mirrors the
         // sprite around currentOrigin, measured from the bottom-left corner.
         sp.draw(region, drawX, drawY, currentOrigin.x, currentOrigin.y, this.region.GetWidth(), this.region.GetHeight(), currentScale.x,
            currentScale.y, currentRotation);
      }

   }

   public void Draw(SpriteBatch sp, Vector2 delta) {

      if (isVisible) {
         sp.setColor(currentColor);
         if (region.IsBlendingEnabled() != sp.isBlendingEnabled()) {
            if (region.IsBlendingEnabled())
               sp.enableBlending();
            else
               sp.disableBlending();
         }

         TextureRegion region = this.region.GetRegion();

         // Same placement as Draw(SpriteBatch), shifted by delta after all other offsets.
         float drawX = (currentPosition.x - this.region.GetWidth() / 2 + currentDeltaPosition.x + alignDistance.x)
            + delta.x;
         float drawY = (currentPosition.y - this.region.GetHeight() / 2 + currentDeltaPosition.y + alignDistance.y)
            + delta.y;

         sp.draw(region, drawX, drawY, currentOrigin.x, currentOrigin.y, this.region.GetWidth(), this.region.GetHeight(), currentScale.x,
            currentScale.y, currentRotation);
      }

   }

   public void Draw(SpriteBatch sp, Vector2 delta, Vector2 align) {

      if (isVisible) {
         sp.setColor(currentColor);
         if (region.IsBlendingEnabled() != sp.isBlendingEnabled()) {
            if (region.IsBlendingEnabled())
               sp.enableBlending();
            else
               sp.disableBlending();
         }

         TextureRegion region = this.region.GetRegion();

         // As above, with align added as a further offset on top of delta.
         float drawX = (currentPosition.x - this.region.GetWidth() / 2 + currentDeltaPosition.x + alignDistance.x)
            + delta.x + align.x;
         float drawY = (currentPosition.y - this.region.GetHeight() / 2 + currentDeltaPosition.y + alignDistance.y)
            + delta.y + align.y;

         sp.draw(region, drawX, drawY, currentOrigin.x, currentOrigin.y, this.region.GetWidth(), this.region.GetHeight(), currentScale.x,
            currentScale.y, currentRotation);
      }

   }

   @Override
   public void SetCollisionPadding(int padding) {
      super.SetCollisionPadding(padding);
      // Half the scaled size plus padding, truncated to int before squaring. For 40 by 30 with
      // padding 5 this gives 25 and 20, so clickRadius is 625 + 400 = 1025.
      int w = (int)(GetScaledWidth() / 2 + padding);
      int h = (int)(GetScaledHeight() / 2 + padding);
      clickRadius = (float)(w * w) + h * h;

   }

   @Override
   public boolean CheckClicked(float x, float y) {
      // A touch state of -1 skips the clickableStates filter.
      return IsBoundingRectClicked(x, y, -1);

   }

   @Override
   public boolean CheckClicked(float x, float y, int touchState) {
      return IsBoundingRectClicked(x, y, touchState);
   }

   public boolean IsBoundingRectClicked(float x, float y, int touchState) {

      boolean clicked = false;

      // A touch state of -1 accepts any state; otherwise the state must be listed in
      // clickableStates. An object that is not clickable is never hit.
      if (isClickable && (touchState == -1 || clickableStates.contains(touchState))) {
         // The hit area is a circle around the centre, which is the position plus the delta
         // offset. A point on the boundary does not count, since the test below is strict.
         float fx = currentPosition.x + currentDeltaPosition.x;
         float fy = currentPosition.y + currentDeltaPosition.y;

         // Squared distance from the object's centre, compared with the squared click radius
         float d = (fx - x) * (fx - x) + (fy - y) * (fy - y);

         if (d < clickRadius) {
            clicked = true;

         }

      }
      return clicked;

   }

   @Override
   public void SetVisible(boolean v) {
      isVisible = v;
   }

   @Override
   public boolean IsVisible() {
      return isVisible;
   }

   @Override
   public ITextureInfo GetInfo() {
      return region;
   }

   @Override
   public void SetScale(float s) {
      SetScaleXY(s, s);
   }

   @Override
   public void SetScaleXY(float x, float y) {
      currentScale.set(x, y);
   }

   @Override
   public float GetScale() {
      return currentScale.x;
   }

   @Override
   public Vector2 GetScaleXY() {
      return currentScale;
   }

   @Override
   public void SetOrigin(Vector2 p) {
      currentOrigin.set(p);
   }

   @Override
   public Vector2 GetOrigin() {
      return currentOrigin;
   }

   @Override
   public float GetAlpha() {
      return alpha;
   }

   @Override
   public void SetPosition(Vector2 p) {
      currentPosition.set(p);
   }

   @Override
   public boolean IsOutsideScreen(OrthographicCamera cam) {

      // Works in camera-relative coordinates to match cameraBox. The object is outside only when
      // none of five points lies in the box: its centre, and the centre moved by the full scaled
      // width and height in each diagonal direction. With the camera at the origin, an object at
      // (100, 0) with width 40 gives x values 100, 140 and 60, all above 50, so it is outside.
      // Width 60 gives 40, which is inside.
      float x = currentPosition.x - cam.position.x;
      float y = currentPosition.y - cam.position.y;
      float left = x + GetScaledWidth();
      float right = x - GetScaledWidth();
      float top = y + GetScaledHeight();
      float bottom = y - GetScaledHeight();

      return !(cameraBox.contains(x, y) || cameraBox.contains(left, top) || cameraBox.contains(left, bottom)
         || cameraBox.contains(right, top) || cameraBox.contains(right, bottom));

   }

   @Override
   public boolean IsOutsideLeft(OrthographicCamera cam) {

      // Shifts x so the camera's left edge is 0. The object is outside when its right edge, x plus
      // half the scaled width, is at or below LEFT_LIMIT.
      float x = currentPosition.x - cam.position.x + cam.viewportWidth / 2;

      return !(x + GetScaledWidth() / 2 > LEFT_LIMIT);
   }

   @Override
   public boolean IsOutsideRight(OrthographicCamera cam) {
      // Shifts x so the camera's right edge is 0. The object is outside when its left edge, x
      // minus half the scaled width, is at or beyond RIGHT_LIMIT.
      float x = currentPosition.x - cam.position.x - cam.viewportWidth / 2;
      return !(x - GetScaledWidth() / 2 < RIGHT_LIMIT);
   }

   @Override
   public boolean IsOutsideTop(OrthographicCamera cam) {
      float x = currentPosition.x - cam.position.x;
      float y = currentPosition.y - cam.position.y;
      // Tests a single point against cameraBox: the centre's x, with y raised by the full scaled
      // height.
      float top = y + GetScaledHeight();

      if (cameraBox.contains(x, top))
         return false;
      return true;
   }

   @Override
   public boolean IsOutsideBottom(OrthographicCamera cam) {
      float x = currentPosition.x - cam.position.x;
      float y = currentPosition.y - cam.position.y;
      // Tests a single point against cameraBox: the centre's x, with y lowered by the full scaled
      // height.
      float bottom = y - GetScaledHeight();
      if (cameraBox.contains(x, bottom))

         return false;

      return true;
   }

   @Override
   public void Update(float dt) {
      super.Update(dt);

   }

   @Override
   public float GetWidth() {

      return region.GetWidth();
   }

   @Override
   public float GetHeight() {

      return region.GetHeight();
   }

   @Override
   public boolean IsActive() {

      // Visibility is the active state, so SetVisible also changes what IsActive reports.
      return isVisible;
   }

   @Override
   public void Reset() {

   }

   @Override
   public void RotateBy(float delta) {

      float r = GetRotation() + delta;
      SetRotation(r);
   }

   @Override
   public void SetRotateWithPhysics(boolean val) {
      rotatesWithPhysics = val;
   }

   @Override
   public ITextureInfo GetBaseTexture() {
      return GetInfo();
   }

   @Override
   protected void RotateAroundCenter() {
      if (rotateAroundCenter) {

         // When enabled, replaces the delta offset with a point distanceFromCenter away at the
         // current angle; rotation 90 with distance 10 gives about (0, 10). This overwrites any
         // offset set by flipping.
         float dx = MathUtils.cos(currentRotation * MathUtils.degreesToRadians) * distanceFromCenter;
         float dy = MathUtils.sin(currentRotation * MathUtils.degreesToRadians) * distanceFromCenter;
         currentDeltaPosition.set(dx, dy);
      }
   }

   @Override
   public void SetInitialDeltaAngle(float a) {
      initialDeltaAngle = a;

   }

   @Override
   public float GetInitialDeltaAngle() {
      return initialDeltaAngle;

   }

   @Override
   public AbstractTexture Clone() {

      // The copy shares this object's info and gets its own copy of the position. Init gives it
      // scale, origin and colour from the info, not from this object. Only active, clickable,
      // delta and rotation are carried over.
      TextureObject t = new TextureObject(region, new Vector2(currentPosition));
      t.SetActive(IsActive());
      t.SetClickable(IsClickable());
      t.SetDeltaPosition(GetDeltaPosition());
      t.SetRotation(GetRotation());

      return t;
   }

}
