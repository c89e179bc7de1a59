/*
 * Holds the splash screen's texture regions in static fields, all built from one atlas read from
 * the internal images folder. Load is guarded by isLoaded, so repeat calls do nothing until
 * Dispose releases the atlas and clears the flag. A later Load then reads the atlas again and
 * reassigns every region field. Callers must run Load before reading any public region field,
 * since each stays null until then.
 */
package com.LorvoLin.Assets;

import com.LorvoLin.BaseInterfaces.ITextureInfo;
import com.LorvoLin.Texture.TextureRegionInfo;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class SplashAssets {
	static TextureAtlas atlas;
	public static ITextureInfo splashRegion, loadingIconRegion, loadingTextRegion, rcRegion, playNormalRegion,
			playPressRegion, exitNormalRegion, exitPressRegion, musicActive, musicInActive, soundActive, soundInActive;
	
	static boolean isLoaded=false;
	
	/**
	 * Loads all textures for Splash scene
	 * **/
	public static void Load()
	{
		if(!isLoaded)
		{
			String path="images/";
			String name = path+"splashpack";
			
			// The pack file lists the regions, and its page images are looked up in the same
			// images directory.
			atlas = new TextureAtlas(Gdx.files.internal(name), Gdx.files.internal(path));
			isLoaded=true;
			// Runs only after atlas is assigned, because every region lookup goes through it.
			LoadTextures();
		}
	}
	
	private static void LoadTextures() {
		
			splashRegion = new TextureRegionInfo(atlas.findRegion("splash"), 900, 502, false);
			loadingIconRegion = new TextureRegionInfo(atlas.findRegion("loading-icon"), 60, 60, true);
			loadingTextRegion = new TextureRegionInfo(atlas.findRegion("loading-text"), 152, 31, true);
			rcRegion = new TextureRegionInfo(atlas.findRegion("splash-rc-icon"), 87, 85, true);
			playNormalRegion = new TextureRegionInfo(atlas.findRegion("play-icon-up"), 60, 60, true);
			playPressRegion = new TextureRegionInfo(atlas.findRegion("play-icon-down"), 60, 60, true);
			exitNormalRegion = new TextureRegionInfo(atlas.findRegion("exit-icon-up"), 60, 60, true);
			exitPressRegion = new TextureRegionInfo(atlas.findRegion("exit-icon-down"), 60, 60, true);
			
			// One size value is shared by both the music and the sound icons.
			int musiciconsize=30;
			
			musicActive = new TextureRegionInfo(atlas.findRegion("music-icon-up"), musiciconsize, musiciconsize);
			musicInActive = new TextureRegionInfo(atlas.findRegion("music-icon-down"),musiciconsize, musiciconsize);
			
			soundActive = new TextureRegionInfo(atlas.findRegion("sound-icon-up"), musiciconsize, musiciconsize);
			soundInActive = new TextureRegionInfo(atlas.findRegion("sound-icon-down"),musiciconsize, musiciconsize);
			
	}

	
	/**
	 * Disposes all textures for Splash scene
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
