/*
 * Loads the title scene's atlas once into a static field and exposes two regions from it. Load is
 * guarded by isLoaded, so repeat calls do nothing, and Dispose releases the atlas so a later Load
 * can rebuild it.
 */
package com.LorvoLin.Assets;

import com.LorvoLin.BaseInterfaces.ITextureInfo;
import com.LorvoLin.Texture.TextureRegionInfo;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class TitleAssets {
	static TextureAtlas atlas;
	public static ITextureInfo titleTurtleRegion,titleLeapRegion;
	
	static boolean isLoaded=false;
	
	/**
	 * Loads all textures for Title scene
	 * **/
	public static void Load()
	{
		if(!isLoaded)
		{
			String path="images/";
			String name = path+"titlepack";
			
			atlas = new TextureAtlas(Gdx.files.internal(name), Gdx.files.internal(path));
			isLoaded=true;
			LoadTextures();
		}
	}
	
	
	private static void LoadTextures() {
		
			// Unlike the other scene loaders, only the region is passed here, with no explicit
			// dimensions.
			titleTurtleRegion = new TextureRegionInfo(atlas.findRegion("title-turtle"));
			titleLeapRegion = new TextureRegionInfo(atlas.findRegion("title-leap"));
	}

	
	
	/**
	 * Disposes all textures for Title scene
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
