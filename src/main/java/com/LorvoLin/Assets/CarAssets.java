/*
 * Loads the "images/carpack" atlas once and exposes five car screen regions as static fields:
 * three car images, a lock icon and a lock overlay, each with a fixed size. The fields stay null
 * until Load runs; Dispose frees the atlas and clears the flag so Load can run again.
 */
package com.LorvoLin.Assets;

import com.LorvoLin.BaseInterfaces.ITextureInfo;
import com.LorvoLin.Texture.TextureRegionInfo;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class CarAssets {
	
	static TextureAtlas atlas;
	static boolean isLoaded = false;
	
	public static ITextureInfo carSecondRegion;
	public static ITextureInfo carFirstRegion;
	public static ITextureInfo carThirdRegion;
	public static ITextureInfo carOverlayRegion;
	public static ITextureInfo carLockRegion;
	

	public static void Load()
	{
		if(isLoaded == false)
		{
			
			String dir = "images/";
			String atlasPath = dir+"carpack";
			// TextureAtlas reads the pack file and finds its page images relative to the images/
			// directory.
			atlas = new TextureAtlas(Gdx.files.internal(atlasPath), Gdx.files.internal(dir));
			isLoaded = true;
			
			LoadColor();
			LoadTextures();
			
		}
	}
	
	
	private static void LoadTextures() 
	{	
		// The first car is 88 high, while the second and third are 80; all three are 120 wide.
		carFirstRegion = new TextureRegionInfo(
				atlas.findRegion("pause-car-first"),
				120,
				88);		
		carSecondRegion = new TextureRegionInfo(
				atlas.findRegion("pause-car-second"),
				120,
				80);	
		carThirdRegion = new TextureRegionInfo(
				atlas.findRegion("pause-car-third"),
				120,
				80);	
		
		carLockRegion = new TextureRegionInfo(
				atlas.findRegion("pause-car-lock"),
				30,
				43);	

		// The overlay, at 141x102, is larger than each car image.
		carOverlayRegion= new TextureRegionInfo(
				atlas.findRegion("pause-car-lock-overlay"),
				141,
				102);
	}

	private static void LoadColor()
	{
		
	}

	public static void Dispose()
	{
		if(isLoaded)
		{
			atlas.dispose();
			isLoaded = false;
		}
	}

}
