/*
 * Draws a rounded background panel built from the pause-screen slider regions at a given position
 * and size. It also keeps active and clickable flags that callers set and read. Its touch handler
 * and its dialog callbacks do nothing, and Draw renders only that background.
 */
package com.LorvoLin.Upgrades;

import com.LorvoLin.Assets.PauseScreenAssets;
import com.LorvoLin.BaseInterfaces.IDialogClick;
import com.LorvoLin.BaseInterfaces.IReceiver;
import com.LorvoLin.Core.TouchStates;
import com.LorvoLin.Texture.RoundedTexture;
import com.LorvoLin.Texture.TextureObject;
import com.LorvoLin.TurtleLeap.GameState;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Slider implements IDialogClick{
	TextureObject slider;
	TextureObject sliderBack;
	RoundedTexture back;
	boolean isActive;
	boolean isClickable;

	public Slider(float x,float y,float width,float height,GameState gameState,IReceiver result){
		// The casts cut width and height to whole pixels, so a width of 120.7 becomes 120.
		back=new RoundedTexture(PauseScreenAssets.sliderScreenRegions,x,y, (int)width, (int)height);
		// A new slider starts inactive and not clickable until a caller changes these flags.
		isActive=false;
		isClickable=false;
	}
	public void SetClickable(boolean v){
		this.isClickable=v;
	}
	public boolean IsActive(){
		return isActive;
	}
	public void SetActive(boolean v){
		isActive=v;
	}
	public void Draw(SpriteBatch sp){
		back.Draw(sp);
	}
	public void UpdateTouch(float x,float y,TouchStates touchState) {
		
	}
	@Override
	public void OnYesClick() {
		
	}
	@Override
	public void OnYesClick(Object obj, int objType) {
		
	}
	@Override
	public void OnNoClick() {
		
	}
	@Override
	public void OnNoClick(Object obj, int objType) {
		
	}
	@Override
	public void OnCancel() {
		
	}
	@Override
	public void OnCancel(Object obj, int objType) {
		
	}


}
