/*
 * Builds a 128-slot table indexed by ASCII code, holding a glyph region for each uppercase letter
 * listed in presentAlphas, loaded once from "images/alphapack". Every other code, including the
 * letters left out of the list, gets the "empty" region at 38x56, so any char below 128 finds a
 * non-null entry.
 */
package com.LorvoLin.Assets;

import com.LorvoLin.BaseInterfaces.ITextureInfo;
import com.LorvoLin.Texture.TextureRegionInfo;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class AlphaAssets 
{
	static TextureAtlas atlas;
	static boolean isLoaded = false;
	public static ITextureInfo[] alphabets;
	public static ITextureInfo emptyRegion;
	
	/**
	 * Letters with their own glyphs; F, J, K, Q, W and Z are absent and fall back to the empty
	 * region.
	 */
	static char[] presentAlphas = new char[] {
		'A', 'B', 'C', 'D', 'E', 
		'G', 'H', 'I', 'L', 'M', 'N', 'O', 'P', 'R', 'S', 'T', 'U', 'V', 'X', 'Y'
		};		
	
	/**
	 * Width and height pairs parallel to presentAlphas; 'I' at index 7 reads dimensions[14] and
	 * [15], giving 14x56.
	 */
	static int[] dimensions = new int[] {
		38,56,37,56,37,56,38,56,37,56,38,56,38,56,14,56,38,56,38,56,37,56,
		37,56,38,56,38,56,37,56,37,56,38,56,38,56,38,56,38,56
	};
	
	public static void Load()
	{
		if(isLoaded == false)
		{
			String dir = "images/";
			String atlasPath = dir+"alphapack";
			atlas = new TextureAtlas(Gdx.files.internal(atlasPath), Gdx.files.internal(dir));
			isLoaded = true;
			
			LoadColor();
			LoadTextures();			
		}
	}
	
	private static void LoadTextures()
	{	
		alphabets = new ITextureInfo[128];
		String suffix = "pixelalpha-";
		int defaultWidth = 38;
		int defaultHeight = 56;
		
		for(int i = 0;i<presentAlphas.length;i++)
		{
			alphabets[GetAscii(i)] = new TextureRegionInfo(
					atlas.findRegion(suffix+GetLower(presentAlphas[i])), 
					dimensions[i*2], 
					dimensions[i*2 + 1]);
		}
		
		// Runs after the letters are placed, so it only fills the slots still null.
		for(int i = 0;i<alphabets.length;i++)
		{
			if(alphabets[i] == null)
				alphabets[i] = new TextureRegionInfo(
					atlas.findRegion("empty"), defaultWidth, defaultHeight);
		}
	}
	
	static char GetLower(char a)
	{
		// Adding 32 turns an uppercase ASCII letter into its lowercase form, e.g. 'A' (65) becomes
		// 'a' (97), giving region "pixelalpha-a"; this holds only for A to Z.
		return (char)(a + 32);
	}
	
	static int GetAscii(int index)
	{
		return (int)presentAlphas[index];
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
