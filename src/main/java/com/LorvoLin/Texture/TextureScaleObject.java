/*
 * Animates a TextureObject's scale back and forth between a minimum and a maximum, optionally
 * fading its colour over time. Update advances scaleCounter by scaleV per second and writes it to
 * the chosen axes. Checklimits reverses direction at each bound and counts the bounces; a
 * scaleCounts of 0 means no limit. Set a scale with SetScale or InitializeValues before updating,
 * since the counter otherwise starts at 0.
 */
package com.LorvoLin.Texture;

import com.LorvoLin.BaseInterfaces.ITextureInfo;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

public class TextureScaleObject extends TextureObject {

   TimedAlphaColor alphas;
   float minScale;
   float maxScale;
   float initWidth;
   float initHeight;
   float scaleV;
   float timeLimit;
   /**
    * The current animated scale, kept in step by SetScale.
    */
   float scaleCounter;

   boolean isScaling;
   /**
    * Bounce limit, where 0 means unlimited; scaleI counts the bounces so far.
    */
   int scaleCounts;
   int scaleI;
   boolean isXScaled;
   boolean isYScaled;

   public TextureScaleObject(ITextureInfo tex, Vector2 pos) {
      super(tex, pos);
      isScaling = true;

      scaleCounts = 0;
      scaleI = 0;
      isXScaled = true;
      isYScaled = true;

      // The range and base size come from the region info at construction. SetMinScale and
      // SetMaxScale override only this object's copies.
      SetScales();

   }

   public void SetAlphaTimeChange(int size, Color c) {

      alphas = new TimedAlphaColor(size, c);

   }

   public void SetAlphaTimeChange(int size) {

      SetAlphaTimeChange(size, Color.WHITE);
   }

   public void AddAlphaTime(float t, float a) {
      alphas.AddAlphaTime(a, t);
   }

   public void SetScales() {
      initWidth = region.GetWidth();
      initHeight = region.GetHeight();
      minScale = region.GetMinScale();
      maxScale = region.GetMaxScale();

   }

   public void SetMinScale(float m) {
      minScale = m;
   }

   public void SetMaxScale(float m) {
      maxScale = m;
   }

   public float GetMinScale() {
      return minScale;
   }

   public float GetMaxScale() {
      return maxScale;
   }

   public void SetTime(float t) {
      timeLimit = t;
   }

   public void SetScaleVelocity(float vel) {
      scaleV = vel;

   }

   public void SetScaleDimensions(boolean x, boolean y) {
      isXScaled = x;
      isYScaled = y;
   }

   @Override
   public void SetScale(float s) {
      super.SetScale(s);
      scaleCounter = s;
   }

   public void Restart(int limit, boolean up) {

      scaleCounts = limit;
      scaleI = 0;
      isScaling = true;
      // The direction is chosen by up, and the bounce count and colour timeline start over.
      if (up)
         scaleV = Math.abs(scaleV);
      else
         scaleV = -Math.abs(scaleV);

      if (alphas != null) {
         alphas.Reset();
         alphas.Activate();
      }

   }

   public float GetMaxTime() {
      return alphas != null ? alphas.GetMaxTime() : 0;
   }

   public void InitializeValues() {
      // Random start scale within the range. The integer random(0, 1) yields 0 or 1, which picks
      // growing or shrinking.
      InitializeValues(MathUtils.random(minScale, maxScale));
   }

   public void InitializeValues(float c) {
      InitializeValues(c, MathUtils.random(0, 1));
   }

   public void InitializeValues(float c, int bit) {
      if (bit == 1)
         scaleV = Math.abs(scaleV);
      else
         scaleV = -Math.abs(scaleV);

      SetScale(c);

   }

   public void SetScaleLimits(int c) {
      scaleCounts = c;

   }

   public void Activate() {
      isScaling = true;
   }

   public void DeActivate() {
      isScaling = false;

   }

   public boolean GetIsScaling() {
      return isScaling;
   }

   @Override
   public void Update(float dt) {
      super.Update(dt);

      // Scaling and the colour fade advance only until the bounce limit is reached.
      if (scaleCounts == 0 || scaleI < scaleCounts) {

         UpdateScaling(dt);

         if (alphas != null) {
            alphas.Update(dt);
            SetColor(alphas.GetColor());
         }
      }
   }

   void UpdateScaling(float dt) {
      if (isScaling) {
         scaleCounter += scaleV * dt;
         // Writes the counter as it is, so a negative scale from SetFlip is replaced by the
         // counter's sign.
         if (isXScaled)
            currentScale.x = scaleCounter;

         if (isYScaled)
            currentScale.y = scaleCounter;

         Checklimits();
      }

   }

   void Checklimits() {

      // The overshooting value is already applied this frame, and the clamp takes effect on the
      // next update. With max 1.5, scaleV 2 and a counter of 1.4, dt 0.1 gives 1.6. That is
      // clamped to 1.5, scaleV reverses to -2, and one bounce is counted.
      if (scaleCounter > maxScale) {
         scaleV = -Math.abs(scaleV);
         scaleCounter = maxScale;
         scaleI++;
         if (scaleCounts > 0 && scaleI >= scaleCounts)
            isScaling = false;

      } else if (scaleCounter < minScale) {
         scaleV = Math.abs(scaleV);
         scaleCounter = minScale;
         scaleI++;
         if (scaleCounts > 0 && scaleI >= scaleCounts)
            isScaling = false;
      }

   }

}
