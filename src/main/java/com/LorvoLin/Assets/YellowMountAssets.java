/*
 * Provides the yellow mountain scenery layers as static regions from a single atlas: a sky, a
 * mountain, stone strips and four flower variants. The first Load reads the atlas and fills every
 * field, and later calls return at once because of isLoaded. Dispose frees the atlas and resets
 * the flag, so Load must run again to reassign the fields.
 */
package com.LorvoLin.Assets;

import com.LorvoLin.BaseInterfaces.ITextureInfo;
import com.LorvoLin.Texture.TextureRegionInfo;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class YellowMountAssets {
	static TextureAtlas atlas;
	public static ITextureInfo sky,mountain,frontStones,frontBottom,frontFlower1,frontFlower2,frontFlower3,frontFlower4;
	
	static boolean isLoaded=false;
	
	/**
	 * Loads all textures for YellowMount Assets
	 * **/
	
	public static void Load()
	{
		if(!isLoaded)
		{
			String path="images/";
			String name = path+"YellowMountPack";
			
			atlas = new TextureAtlas(Gdx.files.internal(name), Gdx.files.internal(path));
			isLoaded=true;
			
			LoadTextures();
		}
	}
	
	
	private static void LoadTextures() {
		
		// Each region is paired with fixed dimensions and a flag, passed straight to
		// TextureRegionInfo. The sky and the stone back strip pass false, where the other layers
		// pass true.
		sky=new TextureRegionInfo(atlas.findRegion("background-1"), 1276, 800, false);
		
		mountain=new TextureRegionInfo(atlas.findRegion("background-1-mount"), 1000, 350, true);
		
		frontStones=new TextureRegionInfo(atlas.findRegion("foreground-yellow-mount-stone-1"), 400, 80, true);
		frontBottom=new TextureRegionInfo(atlas.findRegion("foreground-yellow-mount-stone-back-1"), 400, 50, false);
		
		frontFlower1=new TextureRegionInfo(atlas.findRegion("foreground-yellow-mount-flower-1"), 84, 130, true);
		frontFlower2=new TextureRegionInfo(atlas.findRegion("foreground-yellow-mount-flower-2"), 109, 120, true);
		frontFlower3=new TextureRegionInfo(atlas.findRegion("foreground-yellow-mount-flower-3"), 117, 120, true);
		frontFlower4=new TextureRegionInfo(atlas.findRegion("foreground-yellow-mount-flower-4"), 75, 100, true);
	}
	
	
	/**
	 * Disposes all textures for YellowMount assets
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
