/*
 * Builds the upgrade screen's five power button regions from one atlas and keeps them in static
 * fields. Load does its setup only while isLoaded is false, and it sets the flag before building
 * the regions. Dispose releases the atlas and clears the flag, so the next Load reads the atlas
 * again.
 */
package com.LorvoLin.Assets;

import com.LorvoLin.BaseInterfaces.ITextureInfo;
import com.LorvoLin.Texture.TextureRegionInfo;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class UpgradeAssets {
   static TextureAtlas atlas;
   
   public static ITextureInfo powerAmmoRegion,powerJetpackRegion,powerMagnetRegion,powerRocketRegion,powerShieldRegion;
   
	static boolean isLoaded=false;
	
	/**
	 * Loads all textures for UpgradeAsset scene
	 * **/
	public static void Load()
	{
		if(!isLoaded)
		{
			String path="images/";
			String name = path+"upgradepack";
			// The atlas must exist before LoadTextures runs, because each region is looked up in
			// it.
			atlas = new TextureAtlas(Gdx.files.internal(name), Gdx.files.internal(path));
			isLoaded=true;
			
			LoadColor();
			LoadTextures();
		}
	}
	
		
	private static void LoadTextures() {
		// All five buttons share these dimensions, so changing them resizes every power button
		// region at once.
		int powerBtnWidth=100,powerBtnHeight=101;
      
		powerAmmoRegion = new TextureRegionInfo(atlas.findRegion("pause-power-ammo"),powerBtnWidth,powerBtnHeight);
		powerJetpackRegion = new TextureRegionInfo(atlas.findRegion("pause-power-jetpack"),powerBtnWidth,powerBtnHeight);
		powerMagnetRegion = new TextureRegionInfo(atlas.findRegion("pause-power-magnet"),powerBtnWidth,powerBtnHeight);
		powerRocketRegion = new TextureRegionInfo(atlas.findRegion("pause-power-rocket"),powerBtnWidth,powerBtnHeight);
		powerShieldRegion = new TextureRegionInfo(atlas.findRegion("pause-power-shield"),powerBtnWidth,powerBtnHeight);
		
	}
	
		
	private static void LoadColor() {
		
	}
	
	/**
	 * Disposes all textures for upgrade screen
	 * **/
	public static void Dispose()
	{
		if(isLoaded)
		{
			isLoaded=false;
			atlas.dispose();
		}
	}
}
