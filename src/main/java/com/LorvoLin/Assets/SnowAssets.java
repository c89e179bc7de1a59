/*
 * Loads the snow-theme atlas once and exposes its background layers as static regions, each at a
 * set draw size. Load must run before any field is used, and Dispose frees the atlas so a later
 * Load rebuilds it.
 */
package com.LorvoLin.Assets;

import com.LorvoLin.BaseInterfaces.ITextureInfo;
import com.LorvoLin.Texture.TextureRegionInfo;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class SnowAssets
{
	static TextureAtlas atlas;
	static boolean isLoaded = false;
	
	public static ITextureInfo sky;
	public static ITextureInfo mountain;
	public static ITextureInfo backField;
	public static ITextureInfo backIgloo1;
	public static ITextureInfo backTree1;
	public static ITextureInfo backTree2;
	public static ITextureInfo backTree3;
	public static ITextureInfo frontSnow;
	
	public static void Load()
	{
		if (!isLoaded)
		{
			String texturePath = "images/";

			String atlasName = texturePath + "SnowPack";
			atlas = new TextureAtlas(Gdx.files.internal(atlasName), Gdx.files.internal(texturePath));
			
			isLoaded = true;
			
			LoadTextures();
		}
	}

	/**
	 * backTree1 to backTree3 all come from one tree region, at three sizes: 119x164, then 59x82
	 * (truncated from 59.5), then 89x123 (truncated from 89.25). The third is also flipped with
	 * SetFlip(true, false).
	 */
	private static void LoadTextures()
	{
		sky = new TextureRegionInfo(atlas.findRegion("background-cold-back"), 1280, 800, false);
		mountain = new TextureRegionInfo(atlas.findRegion("background-cold-mountain"), 1000, 305, true);
		backField = new TextureRegionInfo(atlas.findRegion("background-cold-field"), 488, 200, true);		
		backIgloo1 = new TextureRegionInfo(atlas.findRegion("background-cold-igloo-1"), 145, 100, true);
		backTree1 = new TextureRegionInfo(atlas.findRegion("background-cold-tree-1"), 119, 164, true);
		backTree2 = new TextureRegionInfo(atlas.findRegion("background-cold-tree-1"), 59, 82, true);
		backTree3 = new TextureRegionInfo(atlas.findRegion("background-cold-tree-1"), 89, 123, true);
		backTree3.SetFlip(true, false);
		frontSnow = new TextureRegionInfo(atlas.findRegion("foreground-cold-1"), 400, 50, true);
	}
	
	/**
	 * Clears the flag before releasing the atlas; the region fields are not reset.
	 */
	public static void Dispose()
	{
		if (isLoaded)
		{
			isLoaded = false;
			atlas.dispose();
		}
	}
}
