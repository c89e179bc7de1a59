/*
 * Loads the back cave layer's texture atlas once and exposes its sky, ground and ceiling regions
 * as static ITextureInfo fields for other code to read after Load. Load and Dispose share the
 * isLoaded flag, so repeat Load calls do nothing until Dispose releases the atlas; a later Load
 * then rebuilds the atlas and all three fields.
 */
package com.LorvoLin.Assets;

import com.LorvoLin.BaseInterfaces.ITextureInfo;
import com.LorvoLin.Texture.TextureRegionInfo;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class GreenCaveBackAssets {

	static TextureAtlas atlas;
	public static ITextureInfo ground;
	public static ITextureInfo ceiling;
	public static ITextureInfo sky;

	static boolean isLoaded = false;

	public static void Load() {
		if (!isLoaded) {
			String TPrefix = "images/";

			String atlasPath = TPrefix + "GreenCaveBackPack";
			atlas = new TextureAtlas(Gdx.files.internal(atlasPath), Gdx.files.internal(TPrefix));
			isLoaded = true;

			LoadTextures();
		}
	}

	/**
	 * Reads the atlas field, so it only works once Load has assigned it.
	 */
	private static void LoadTextures() {

		sky = new TextureRegionInfo(atlas.findRegion("background-cave"), 1270, 795, false);

		ground = new TextureRegionInfo(atlas.findRegion("background-cave-nearback-down"), 760, 176, true);
		ceiling = new TextureRegionInfo(atlas.findRegion("background-cave-nearback-up"), 760, 194, true);
	}

	public static void Dispose() {
		if (isLoaded) {
			isLoaded = false;
			atlas.dispose();
		}
	}

}
