/*
 * Loads the foreground cave atlas once and fills nine static ITextureInfo fields from its regions,
 * each with a fixed width and height. The isLoaded guard works the same way as in the back cave
 * holder. Load builds the atlas and then the fields. Dispose releases the atlas and clears the
 * flag, so a later Load rebuilds everything.
 */
package com.LorvoLin.Assets;

import com.LorvoLin.BaseInterfaces.ITextureInfo;
import com.LorvoLin.Texture.TextureRegionInfo;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class GreenCaveForeAssets {

	static TextureAtlas atlas;
	public static ITextureInfo pillar;
	public static ITextureInfo statactite1;
	public static ITextureInfo statactite2;
	public static ITextureInfo stone1;
	public static ITextureInfo ground;
	public static ITextureInfo ceiling;
	public static ITextureInfo changeCenter;
	public static ITextureInfo changeTop;
	public static ITextureInfo changeBottom;

	static boolean isLoaded = false;

	public static void Load() {
		if (!isLoaded) {
			String TPrefix = "images/";

			String atlasPath = TPrefix + "GreenCaveForePack";
			atlas = new TextureAtlas(Gdx.files.internal(atlasPath), Gdx.files.internal(TPrefix));
			isLoaded = true;

			LoadTextures();
		}
	}

	private static void LoadTextures() {

		// changeTop and changeBottom are two objects wrapping the same "foreground-cave-bottom"
		// region at 550 by 100. Only changeTop gets SetFlip(false, true), so one atlas image backs
		// both pieces.
		changeTop = new TextureRegionInfo(atlas.findRegion("foreground-cave-bottom"), 550, 100, true);
		changeBottom = new TextureRegionInfo(atlas.findRegion("foreground-cave-bottom"), 550, 100, true);
		changeTop.SetFlip(false, true);

		// The two stalactite pieces differ in region and size: 304 by 300 against 170 by 500.
		statactite1 = new TextureRegionInfo(atlas.findRegion("background-cave-stalac-1"), 304, 300, true);
		statactite2 = new TextureRegionInfo(atlas.findRegion("background-cave-stalac-2"), 170, 500, true);

		changeCenter = new TextureRegionInfo(atlas.findRegion("foreground-cave-start"), 216, 600, true);

		// ground and ceiling share an 800 by 164 size but come from separate down and up regions
		// rather than from a flip.
		ground = new TextureRegionInfo(atlas.findRegion("foreground-cave-stalag-down"), 800, 164, true);
		ceiling = new TextureRegionInfo(atlas.findRegion("foreground-cave-stalag-up"), 800, 164, true);

		pillar = new TextureRegionInfo(atlas.findRegion("background-cave-pillar-1"), 144, 400, true);

		stone1 = new TextureRegionInfo(atlas.findRegion("background-cave-stone-1"), 144, 125, true);
	}

	public static void Dispose() {
		if (isLoaded) {
			isLoaded = false;
			atlas.dispose();
		}
	}

}
