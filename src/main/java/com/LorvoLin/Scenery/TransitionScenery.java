/*
 * Draws a gate-like transition made of a start piece and an end piece, each stacked from top,
 * center and bottom textures, with a black filler between them and four optional torches with
 * flames. SetPosition places both pieces and the filler. Update turns the scenery on once the
 * camera nears the start, and off once it has passed the end, using the same 500-unit camera
 * offsets as IsCrossed. DrawBehind renders the filler and torches, and Draw renders the pieces,
 * both only while active.
 */
package com.LorvoLin.Scenery;

import com.LorvoLin.BaseInterfaces.ITextureInfo;
import com.LorvoLin.Core.MovingCamera;
import com.LorvoLin.Texture.TextureExtendedObject;
import com.LorvoLin.Texture.TextureObject;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

public class TransitionScenery {
	
	MovingCamera cam;
	
	TextureObject startTop;
	TextureObject startBottom;
	TextureObject startCenter;
	float startCenterX;
	
	TextureExtendedObject centerBlack;
	
	TextureObject endTop;
	TextureObject endBottom;
	TextureObject endCenter;
	float endCenterX;
	
	TextureObject[] torches;
	TextureObject[] torchFlames;
	
	/**
	 * The constructor does not set this, so it starts false until Update sees the camera reach the
	 * start.
	 */
	boolean isActive;
	boolean isEndExist;
	boolean isTorchActive;
	
	public TransitionScenery(
			MovingCamera cam, 
			ITextureInfo top,
			ITextureInfo bottom,
			ITextureInfo center,
			ITextureInfo centerBlack){
		
		this.cam = cam;
		
		startTop = new TextureObject(top, new Vector2());
		startBottom = new TextureObject(bottom, new Vector2());
		startCenter = new TextureObject(center, new Vector2());
		
		// The filler stays at the origin until SetPosition centers it between the two pieces.
		this.centerBlack = new TextureExtendedObject(centerBlack, new Vector2(), 0, 1600, 1000); 
				
		endTop = new TextureObject(top, new Vector2());
		endBottom = new TextureObject(bottom, new Vector2());
		endCenter = new TextureObject(center, new Vector2());
		
		// Torches and flames are built with the center texture and left inactive;
		// SetInBetweenTextures gives them their real textures and positions and activates them.
		torches = new TextureObject[4];
		int i=0;
		for(i=0; i<torches.length; i++){
			torches[i] = new TextureObject(center, new Vector2());
			torches[i].SetActive(false);
		}
		
		torchFlames = new TextureObject[4];
		for(i=0; i<torches.length; i++){
			torchFlames[i] = new TextureObject(center, new Vector2());
			torchFlames[i].SetActive(false);
		}
		
		isEndExist = true;
		isTorchActive = false;
		
	}
	
	/**
	 * Only the start pieces are retextured; the end pieces keep the textures passed to the
	 * constructor.
	 */
	public void SetTextures(ITextureInfo top, ITextureInfo bottom, ITextureInfo center){
		startTop.SetTexture(top);
		startCenter.SetTexture(center);
		startBottom.SetTexture(bottom);
	}
	
	/**
	 * Positions are taken from startCenterX, so call this after SetPosition. Torches are 400
	 * apart, starting 200 past the start: with startCenterX 1000 they sit at x 1200, 1600, 2000
	 * and 2400. Flames get the same x, raised by TORCH_LIGHT_DY. isShown only decides whether
	 * DrawBehind draws them.
	 */
	public void SetInBetweenTextures(ITextureInfo torch, ITextureInfo flame, boolean isShown){
		
		int i=0;
		for(i=0; i<torches.length; i++){
			torches[i].SetTexture(torch);
			torches[i].SetPosition(startCenterX + 200f + i * 400f, 300f);
			torches[i].SetActive(true);
		}
		
		for(i=0; i<torchFlames.length; i++){
			torchFlames[i].SetTexture(flame);
			torchFlames[i].SetPosition(startCenterX + 200f + i * 400f, SceneryConstants.TORCH_LIGHT_DY + 300f);
			torchFlames[i].SetActive(true);
		}
		
		isTorchActive = isShown;
		
	}
	
	/**
	 * Camera x minus 500 must pass the end center, or the start center when there is no end; e.g.
	 * endCenterX 3000 and camera x 3600 gives 3100, so the transition counts as crossed.
	 */
	public boolean IsCrossed(){
		float camx = cam.GetPosition().x - 500;
		
		if(isEndExist){
			if(camx > endCenterX)return true;
			else return false;
		}
		else{
			if(camx > startCenterX)return true;
			else return false;
		}
	}
	
	public boolean IsActive(){
		return isActive;
	}
	
	public void SetPosition(float startX, float endX){
		
		startCenterX = startX;
		startTop.SetPosition( startX, 1000);
		startBottom.SetPosition( startX, 0);
		startCenter.SetPosition( startX, 500);
		
		endCenterX = endX;
		endTop.SetPosition( endX, 1000);
		endBottom.SetPosition( endX, 0);
		endCenter.SetPosition( endX, 500);
		
		// The filler sits at the midpoint: a start of 2000 and an end of 3600 put it at 2800.
		centerBlack.SetPosition((startX + endX) / 2f, 500);
		
	}
	
	public void Update(float dt){
		
		if(isActive){
			float camx = cam.GetPosition().x - 500;
		
			if(isEndExist){
				if(camx > endCenterX)isActive = false;
			}
			else{
				if(camx > startCenterX)isActive = false;
			}
		}
		else{
			// Activation uses camera x plus 500: with startCenterX 2000, camera x 1600 gives 2100
			// and activates. The IsCrossed check keeps a transition that has already been passed
			// from turning back on.
			float camx = cam.GetPosition().x + 500;
			
			if(camx > startCenterX && !IsCrossed())isActive = true;
			
		}
		
	}
	
	public void DrawBehind(SpriteBatch sp){
		if(isEndExist && isActive){
			sp.setProjectionMatrix(cam.GetCombinedMatrix());
			centerBlack.Draw(sp);
			if(isTorchActive){
				int i=0;
				// Flames are drawn before torches, so the torch sprites appear over the flames.
				for(i=0; i<torchFlames.length; i++){
					torchFlames[i].Draw(sp);
				}
				for(i=0; i<torches.length; i++){
					torches[i].Draw(sp);
				}
				return;
			}
		}
		
	}
	
	public void Draw(SpriteBatch sp){
		if(isActive){
			sp.setProjectionMatrix(cam.GetCombinedMatrix());
			startTop.Draw(sp);
			startBottom.Draw(sp);
			startCenter.Draw(sp);
			if(isEndExist){
				endTop.Draw(sp);
				endBottom.Draw(sp);
				endCenter.Draw(sp);
			}
		}
	}
	
}
