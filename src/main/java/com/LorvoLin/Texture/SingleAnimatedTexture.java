/*
 * Draws one texture under a scale animation and a color animation that both act on that same
 * texture. Auto update and auto draw are turned off on both animations, so Update advances the
 * texture once before the animations run, and Draw draws it once. The scalable and
 * color-changeable flags are only stored and read here.
 */
package com.LorvoLin.Texture;

import com.LorvoLin.BaseInterfaces.IDrawnTex;
import com.LorvoLin.BaseInterfaces.ITextureInfo;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

public class SingleAnimatedTexture {
	
 	/**
 	 * Makes the given texture visible and builds both animations around it.
 	 */
 	public SingleAnimatedTexture(AbstractTexture tex) {		
		this.tex=tex;
		this.tex.SetVisible(true);
		InitAnimations();
	}
	/**
	 * Wraps a bare texture description in a TextureObject placed at (0,0).
	 */
	public SingleAnimatedTexture(ITextureInfo tex) {		
		this.tex=new TextureObject(tex, new Vector2(0, 0));
		this.tex.SetVisible(true);
		InitAnimations();
	}
	AbstractTexture tex;
	
	public IDrawnTex GetTexture(){
		return tex;
	}
	
	ScaleChangeAnimation scaleAnimation;
	ColorChangeAnimation colorAnimation;
	
	private void InitAnimations(){		
		scaleAnimation=new ScaleChangeAnimation(tex);
		colorAnimation=new ColorChangeAnimation(tex);
		scaleAnimation.SetAutoUpdate(false);
		scaleAnimation.SetAutoDraw(false);
		colorAnimation.SetAutoUpdate(false);
		colorAnimation.SetAutoDraw(false);
	}
	
	public ScaleChangeAnimation GetScaleChangeAnimation(){
		return scaleAnimation;
	}
	
	public ColorChangeAnimation GetColorChangeAnimation(){
		return colorAnimation;
	}
	
	
	boolean isScalable, isColorChanged;
	
	public void Draw(SpriteBatch sp){
		tex.Draw(sp);
	}
	
	/**
	 * The texture updates first, so the scale the animation applies afterwards is the one drawn
	 * this frame.
	 */
	public void Update(float dt){
		tex.Update(dt);
		scaleAnimation.Update(dt);
		colorAnimation.Update(dt);
	}
	
	public void SetScalable(boolean v){
		isScalable=v;
	}	
	public boolean IsScalable(){
		return isScalable;
	}
	public void SetIsColorChangable(boolean v){
		isColorChanged=v;
	}	
	public boolean IsColorChangable(){
		return isColorChanged;
	}
}
