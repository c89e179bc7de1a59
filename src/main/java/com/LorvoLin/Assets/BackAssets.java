/*
 * Loads the "images/darkpack" atlas once and fills a fixed 12-slot regions array with background
 * pieces, each with a hard-coded width and height and a boolean flag passed to TextureRegionInfo.
 * The array is reached only by index, so the assignment order fixes what each index means, and
 * moving an entry changes every use of that slot. Dispose clears the flag and frees the atlas so a
 * later Load reloads it.
 */
package com.LorvoLin.Assets;

import com.LorvoLin.BaseInterfaces.ITextureInfo;
import com.LorvoLin.Texture.TextureRegionInfo;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class BackAssets 
{

	static TextureAtlas atlas;
	static boolean isLoaded = false;
	
	public static ITextureInfo[] regions;

	public static void Load()
	{
		if(isLoaded == false)
		{

			String dir = "images/";
			String atlasPath = dir+"darkpack";
			// TextureAtlas reads the pack file and finds its page images relative to the images/
			// directory.
			atlas = new TextureAtlas(Gdx.files.internal(atlasPath), Gdx.files.internal(dir));			
			isLoaded = true;

			LoadTextures();

		}
	}

	private static void LoadTextures() {

		// Length 12 must cover the highest index assigned below, which is 11.
		regions = new ITextureInfo[12];
		regions[0] = new TextureRegionInfo(
				atlas.findRegion("dark-back-mount"),
				400,
				42,
				true);

		// The flag is false here and at index 8, the two 800-wide pieces; all the other entries
		// pass true.
		regions[1] = new TextureRegionInfo(
				atlas.findRegion("dark-back-mount-bottom"),
				800,
				320,
				false);

		regions[2] = new TextureRegionInfo(
				atlas.findRegion("dark-cars1"),
				226,
				100,
				true
				);

		regions[3] = new TextureRegionInfo(
				atlas.findRegion("dark-crate1"),
				200,
				120,
				true
				);

		regions[4] = new TextureRegionInfo(
				atlas.findRegion("dark-light1"),
				67,
				70,
				true
				);

		regions[5] = new TextureRegionInfo(
				atlas.findRegion("dark-light2"),
				47,
				70,
				true
				);

		regions[6] = new TextureRegionInfo(
				atlas.findRegion("dark-truck1"),
				178,
				80,
				true
				);

		regions[7] = new TextureRegionInfo(
				atlas.findRegion("dark-truck2"),
				186,
				100,
				true
				);
		
		regions[8] = new TextureRegionInfo(
				atlas.findRegion("dark-item-bottom"),
				800,
				300,
				false
				);		
		regions[9] = new TextureRegionInfo(
				atlas.findRegion("dark-item-top"),
				400,
				80,
				true
				);	
		regions[10] = new TextureRegionInfo(
				atlas.findRegion("brown-wave"),
				329,
				80,
				true
				);	
		regions[11] = new TextureRegionInfo(
				atlas.findRegion("brown-spike"),
				240,
				48,
				true
				);

	}

	public static void Dispose()
	{
		if(isLoaded)
		{
			isLoaded = false;
			atlas.dispose();
		}
	}

}
