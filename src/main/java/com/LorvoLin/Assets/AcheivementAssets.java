/*
 * Loads the "images/achpack" atlas once and builds two parallel arrays of achievement images, one
 * from the "-full" regions and one from the "-empty" regions, each with a fixed width and height.
 * Both arrays are sized by AllAcheivementTypes.GetSize(), and entry i reads names[i] and the i-th
 * size pair, so both tables need at least that many entries. Dispose frees the atlas and clears
 * the flag so a later Load rebuilds everything.
 */
package com.LorvoLin.Assets;

import com.LorvoLin.BaseInterfaces.ITextureInfo;
import com.LorvoLin.Player.AllAcheivementTypes;
import com.LorvoLin.Texture.TextureRegionInfo;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class AcheivementAssets
{
		
		static TextureAtlas atlas;
		static boolean isLoaded = false;
		
		public static ITextureInfo[] emptyAch;
		public static ITextureInfo[] fullAch;
		
		/**
		 * Width and height pairs: entry i uses size[i*2] and size[i*2+1], so index 1 is 80 wide
		 * and 79 high; nine pairs line up with the nine names.
		 */
		final static int[] size = new int[] {
			80, 79, 80, 79, 80, 79, 80, 77, 80, 77, 80, 77, 80, 77, 80, 77, 80, 77
		};
		
		final static String[] names = new String[] {
			"ach-view-coin50",
			"ach-view-coin100",
			"ach-view-coin250",
			"ach-view-dis1000",
			"ach-view-dis3000",
			"ach-view-dis8000",
			"ach-view-x10",
			"ach-view-x25",
			"ach-view-x50",
		};
		
		public static void Load()
		{
			if(isLoaded == false)
			{
				
				String dir = "images/";
				String atlasPath = dir+"achpack";
				atlas = new TextureAtlas(Gdx.files.internal(atlasPath), Gdx.files.internal(dir));
				isLoaded = true;
				
				LoadColor();
				LoadTextures();
				
			}
		}
		
		private static void LoadTextures()
		{
			
			fullAch = new ITextureInfo[AllAcheivementTypes.GetSize()];
			String fullsuffix = "-full";
			
			// Each region name is the base name plus the suffix, e.g. "ach-view-coin50-full".
			for(int i = 0;i<fullAch.length;i++)
				fullAch[i] = new TextureRegionInfo(
						atlas.findRegion(names[i]+fullsuffix),
						size[i*2], size[i*2+1]);
			
			String emptysuffix = "-empty";
			emptyAch = new ITextureInfo[AllAcheivementTypes.GetSize()];
			
			for(int i = 0;i<emptyAch.length;i++)
				emptyAch[i] = new TextureRegionInfo(
						atlas.findRegion(names[i]+emptysuffix),
						size[i*2], size[i*2+1]);
				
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
