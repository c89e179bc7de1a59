/*
 * Supplies the foreground pieces for the yellow mountain scenery as static regions taken from one
 * atlas: two mounts, three trees and water. Load reads the atlas only while isLoaded is false and
 * fills every field. Dispose frees the atlas and clears the flag, after which Load must run again
 * to reassign the fields.
 */
package com.LorvoLin.Assets;

import com.LorvoLin.BaseInterfaces.ITextureInfo;
import com.LorvoLin.Texture.TextureRegionInfo;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class YellowMountForeAssets {
	static TextureAtlas atlas;
	public static ITextureInfo water, tree1, tree2, tree3, mount1, mount2;
	
	static boolean isLoaded=false;
	
	/**
	 * Loads all textures for YellowMountFore Assets
	 * **/
	
	public static void Load()
	{
		if(!isLoaded)
		{
			String path="images/";
			String name = path+"YellowMountForePack";
			
			atlas = new TextureAtlas(Gdx.files.internal(name), Gdx.files.internal(path));
			isLoaded=true;
			
			LoadTextures();
		}
	}
	
	private static void LoadTextures() {
	
		// The lookups are independent of each other, so their order does not matter. Each one only
		// needs the atlas created in Load.
		mount1=new TextureRegionInfo(atlas.findRegion("foreground-1-m1"), 536, 200, true);
		mount2=new TextureRegionInfo(atlas.findRegion("foreground-1-m2"), 436, 200, true);
		
		tree1 = new TextureRegionInfo(atlas.findRegion("foreground-1-t1"), 150, 400, true);
		tree2 = new TextureRegionInfo(atlas.findRegion("foreground-1-t2"), 298, 350, true);
		tree3 = new TextureRegionInfo(atlas.findRegion("foreground-1-t3"), 268, 500, true);
		
		water=new TextureRegionInfo(atlas.findRegion("foreground-blue-water"), 284, 60, true);
		
	}
	
	
	/**
	 * Disposes all textures for YellowMountFore assets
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
