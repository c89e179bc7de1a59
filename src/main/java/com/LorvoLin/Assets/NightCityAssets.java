/*
 * Loads the night city atlas once and exposes nine static ITextureInfo regions with fixed pixel
 * sizes: sky, skyline, front mist and six bridge pieces. Load builds the atlas, sets isLoaded and
 * then calls LoadTextures, which reads that atlas. Dispose releases the atlas and resets the flag
 * so Load can run again.
 */
package com.LorvoLin.Assets;

import com.LorvoLin.BaseInterfaces.ITextureInfo;
import com.LorvoLin.Texture.TextureRegionInfo;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class NightCityAssets {

	static TextureAtlas atlas;

	public static ITextureInfo sky;
	public static ITextureInfo skyline;
	public static ITextureInfo frontMist;
	public static ITextureInfo bridgeTopLeft;
	public static ITextureInfo bridgeTopRight;
	public static ITextureInfo bridgeLeft;
	public static ITextureInfo bridgeRight;
	public static ITextureInfo bridgeCenter;
	public static ITextureInfo bridgeBottom;

	static boolean isLoaded = false;

	public static void Load() {
		if (!isLoaded) {
			String TPrefix = "images/";
			String atlasPath = TPrefix + "NightCityPack";

			atlas = new TextureAtlas(Gdx.files.internal(atlasPath), Gdx.files.internal(TPrefix));

			isLoaded = true;

			LoadTextures();
		}
	}

	private static void LoadTextures() {
		// sky is 1280 by 800. It and the two bridge pieces after it pass false as the fourth
		// argument, while every other region here passes true.
		sky = new TextureRegionInfo(atlas.findRegion("background-city-1"), 1280, 800, false);
		skyline = new TextureRegionInfo(atlas.findRegion("background-city-skyline"), 750, 219, true);

		bridgeCenter = new TextureRegionInfo(atlas.findRegion("background-city-bridge-pillar"), 154, 160, false);
		bridgeBottom = new TextureRegionInfo(atlas.findRegion("background-bridge-water"), 276, 160, false);

		// The left and right spans wrap one "background-city-bridge-between" region at 180 by 160,
		// and only the left copy is flipped. The top pieces repeat this with
		// "background-city-bridge-top", where only bridgeTopLeft gets SetFlip(true, false).
		bridgeLeft = new TextureRegionInfo(atlas.findRegion("background-city-bridge-between"), 180, 160, true);
		bridgeLeft.SetFlip(true, false);

		bridgeRight = new TextureRegionInfo(atlas.findRegion("background-city-bridge-between"), 180, 160, true);

		bridgeTopRight = new TextureRegionInfo(atlas.findRegion("background-city-bridge-top"), 144, 160, true);
		bridgeTopLeft = new TextureRegionInfo(atlas.findRegion("background-city-bridge-top"), 144, 160, true);

		bridgeTopLeft.SetFlip(true, false);

		frontMist = new TextureRegionInfo(atlas.findRegion("foreground-city-mist"), 400, 76, true);
	}

	public static void Dispose() {
		if (isLoaded) {
			isLoaded = false;
			atlas.dispose();
		}
	}
}
