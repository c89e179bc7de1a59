/*
 * Loads the cave theme's atlas "images/GreenCavePack" and wraps its regions as static ITextureInfo
 * fields, with a flag and atlas of its own, apart from GameAssets. Load must run before any field
 * is read, and Dispose frees the atlas so a later Load can rebuild it.
 */
package com.LorvoLin.Assets;

import com.LorvoLin.BaseInterfaces.ITextureInfo;
import com.LorvoLin.Texture.TextureRegionInfo;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class GreenCaveAssets
{
	public static ITextureInfo sky,ground,ceiling,changeTop,changeBottom,changeCenter,changeBack,changeTorch,changeTorchFlame,petal,rain,snow,cavedust;

	static TextureAtlas atlas;

	static boolean isLoaded = false;

	public static void Load()
	{
		if (false == isLoaded)
		{
			String textureDir = "images/";
			String textureFile = textureDir +"GreenCavePack";

			atlas = new TextureAtlas(Gdx.files.internal(textureFile), Gdx.files.internal(textureDir));
			isLoaded = true;
			LoadTextures();
		}
	}
	
	private static void LoadTextures()
	{
		sky = new TextureRegionInfo(atlas.findRegion("background-cave"), 1270, 795,false);
		ground = new TextureRegionInfo(atlas.findRegion("foreground-cave-stalag-down"), 400, 164,true);
		// The ceiling reuses the ground image at the same size, then flips it on both axes with
		// SetFlip(true, true).
		ceiling = new TextureRegionInfo(atlas.findRegion("foreground-cave-stalag-down"), 400, 164,true);
		ceiling.SetFlip(true, true);
		changeBottom = new TextureRegionInfo(atlas.findRegion("foreground-cave-bottom"), 550, 100,true);
		changeCenter = new TextureRegionInfo(atlas.findRegion("foreground-cave-start"), 216, 1000,true);
		// changeTop wraps the "foreground-cave-bottom" image again and is flipped on the second
		// axis only, mirroring changeBottom.
		changeTop = new TextureRegionInfo(atlas.findRegion("foreground-cave-bottom"), 550, 100,true);
		changeTop.SetFlip(false, true);
		changeBack = new TextureRegionInfo(atlas.findRegion("transition-back-1"), 200, 200,false);
		changeTorch = new TextureRegionInfo(atlas.findRegion("transition-torch-1"), 38, 60,true);
		changeTorchFlame = new TextureRegionInfo(atlas.findRegion("transition-torch-light-1"), 300, 300,true);
		petal= new TextureRegionInfo(atlas.findRegion("petal"), 16, 8);
		rain= new TextureRegionInfo(atlas.findRegion("rain"), 30, 4);
		// Each weather particle gets its own scale range: rain 0.5 to 0.8, snow and cavedust 0.3
		// to 0.6.
		rain.SetMinMaxScale(0.5f, 0.8f);
		snow= new TextureRegionInfo(atlas.findRegion("snow"), 20, 20);
		snow.SetMinMaxScale(0.3f, 0.6f);
		cavedust= new TextureRegionInfo(atlas.findRegion("cavedust"), 20,20);
		cavedust.SetMinMaxScale(0.3f, 0.6f);
	}
	
	public static void Dispose()
	{
		if (true == isLoaded)
		{
			isLoaded = false;
			atlas.dispose();
		}
	}

}
