/*
 * Loads the distant sky and mountain layers from their own atlas into static fields. isLoaded
 * keeps Load from reading the atlas twice, and Dispose frees it and clears the flag.
 */
package com.LorvoLin.Assets;

import com.LorvoLin.BaseInterfaces.ITextureInfo;
import com.LorvoLin.Texture.TextureRegionInfo;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class YellowMountBackAssets {
	static TextureAtlas atlas;
	public static ITextureInfo sky,mountain;
	
	static boolean isLoaded=false;
	
	/**
	 * Loads all textures for YellowMountBack Assets
	 * **/
	
	public static void Load()
	{
		if(!isLoaded)
		{
			String path="images/";
			String name = path+"YellowMountBackPack";
			
			atlas = new TextureAtlas(Gdx.files.internal(name), Gdx.files.internal(path));
			isLoaded=true;
			
			LoadTextures();
		}
	}
	
	
	private static void LoadTextures() {
		
		// These use the same region names as YellowMountAssets but come from a different atlas
		// with different sizes, so the two classes' fields are independent.
		sky=new TextureRegionInfo(atlas.findRegion("background-1"), 1270, 795, false);
		mountain=new TextureRegionInfo(atlas.findRegion("background-1-mount"), 1016, 356, true);
	}
	
	
	/**
	 * Disposes all textures for YellowMountBack assets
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
