/*
 * Loads the "images/daypack" atlas once, then builds the sky and weather regions and a set of
 * libGDX Colors for day, night, cloudy and snow tints. Textures are made before colors, and
 * neither step reads the other's results. Colors are given as 0–255 channel values divided by 255
 * to get the 0–1 floats that Color expects. Rain, snow and cloud also get a minimum and maximum
 * scale. Dispose frees the atlas and clears the flag but leaves the Color and region fields
 * assigned.
 */
package com.LorvoLin.Assets;

import com.LorvoLin.BaseInterfaces.ITextureInfo;
import com.LorvoLin.Constants.GameConstants;
import com.LorvoLin.Texture.TextureRegionInfo;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class DayNightAssets 
{
	static TextureAtlas atlas;
	static boolean isLoaded = false;
	
	/**
	 * Start, middle and end colors form one set for each time of day and weather type.
	 */
	public static Color dayStartColor_Normal;
	public static Color dayMidColor_Normal;
	public static Color dayEndColor_Normal;
	
	public static Color nightStartColor_Normal;
	public static Color nightMidColor_Normal;
	public static Color nightEndColor_Normal;
	
	public static Color dayStartColor_Cloudy;
	public static Color dayMidColor_Cloudy;
	public static Color dayEndColor_Cloudy;

	public static Color nightStartColor_Cloudy;
	public static Color nightMidColor_Cloudy;
	public static Color nightEndColor_Cloudy;
	
	public static Color nightMidColor_Snow;
	
	/**
	 * Each overlay pair shares its RGB values and differs only in alpha, 0 versus 0.6.
	 */
	public static Color moonOverlay_Cloudy_A0;
	public static Color moonOverlay_Cloudy_A60; 
	public static Color sunOverlay_Cloudy_A0;
	public static Color sunOverlay_Cloudy_A60;
	
	public static Color Grey80;
	public static Color Grey20;
	public static Color WhiteA80;
	public static Color WhiteA100;
	public static Color WhiteA10;
	public static Color WhiteA0;
	public static Color WhiteA50;
	public static Color WhiteA60;
	
	public static ITextureInfo backGradient;
	public static ITextureInfo sun;
	public static ITextureInfo sunshine;
	public static ITextureInfo dayoverlay;
	public static ITextureInfo moon;
	public static ITextureInfo moonlight;
	public static ITextureInfo nightoverlay;
	public static ITextureInfo snowOverlay;
	public static ITextureInfo rain;
	public static ITextureInfo star;
	public static ITextureInfo petal;
	public static ITextureInfo snow;
	public static ITextureInfo cloud;
	
	public static void Load()
	{
		if(isLoaded == false)
		{
			
			String dir = "images/";
			String atlasPath = dir+"daypack";
			atlas = new TextureAtlas(Gdx.files.internal(atlasPath), Gdx.files.internal(dir));
			isLoaded = true;
			
			LoadTextures();
			LoadColors();
			
		}
	}
	
	private static void LoadColors()
	{
		// The float literal forces float division: 252f/255 is about 0.988, whereas 252/255 would
		// be the integer 0.
		dayStartColor_Normal = new Color(252f/255,244f/255,194f/255,1);
		dayMidColor_Normal = new Color(204f/255,242f/255,234f/255,1);
		dayEndColor_Normal = new Color(238f/255,220f/255,208f/255,1);
		
		nightStartColor_Normal = new Color(103f/255,145f/255,165f/255,1);
		nightMidColor_Normal = new Color(20f/255,36f/255,90f/255,1);
		nightEndColor_Normal = new Color(98f/255,120f/255,136f/255,1);

		dayStartColor_Cloudy = new Color(225f/255,224f/255,219f/255,1);
		dayMidColor_Cloudy = new Color(249f/255,251f/255,251f/255,1);
		dayEndColor_Cloudy = new Color(166f/255,170f/255,170f/255,1);
				
		nightStartColor_Cloudy = new Color(140f/255,147f/255,147f/255,1);
		nightMidColor_Cloudy = new Color(87f/255,87f/255,87f/255,1);
		nightEndColor_Cloudy = new Color(109f/255,116f/255,116f/255,1);
		
		nightMidColor_Snow = new Color(32f/255,32f/255,32f/255,1);

		// The moon overlay reuses the RGB of nightMidColor_Snow, and the sun overlay reuses that
		// of dayEndColor_Cloudy.
		moonOverlay_Cloudy_A0 = new Color(32f/255,32f/255,32f/255,0f);
		moonOverlay_Cloudy_A60 = new Color(32f/255,32f/255,32f/255,0.6f);
		sunOverlay_Cloudy_A0 = new Color(166f/255,170f/255,170f/255,0f);
		sunOverlay_Cloudy_A60 = new Color(166f/255,170f/255,170f/255,0.6f);
				
		WhiteA50 = new Color(1,1,1,0.5f);
		WhiteA60 = new Color(1,1,1,0.6f);
		WhiteA0 = new Color(1,1,1,0f);
		
		WhiteA80 = new Color(1,1,1,0.8f);
		WhiteA100 = new Color(1,1,1,1f);
		WhiteA10 = new Color(1,1,1,0.1f);
		
		// This overwrites the nightStartColor_Normal set earlier with opaque black, so black is
		// the value held after Load.
		nightStartColor_Normal = new Color(0f,0f,0f,1);
		Grey20 = new Color(0.2f,0.2f,0.2f,1);		
		Grey80 = new Color(0.8f,0.8f,0.8f,1);
	}

	

	private static void LoadTextures() 
	{
		// The three full-screen layers (back, sunoverlay, nightoverlay) share the 900x2000 size.
		backGradient = new TextureRegionInfo(
				atlas.findRegion("back"),
				900,
				2000
				);
	
		sun = new TextureRegionInfo(
				atlas.findRegion("sun"),
				32,
				31
				);
		
		sunshine = new TextureRegionInfo(
				atlas.findRegion("sunshine"),
				128,
				128
				);
		
		dayoverlay = new TextureRegionInfo(
				atlas.findRegion("sunoverlay"),
				900,
				2000
				);
		
		moon = new TextureRegionInfo(
				atlas.findRegion("moon"),
				32,
				31
				);
		
		moonlight = new TextureRegionInfo(
				atlas.findRegion("moonlight"),
				128,
				127
				);
		
		nightoverlay = new TextureRegionInfo(
				atlas.findRegion("nightoverlay"),
				900,
				2000
				);

		// The size scales 720x480 by GameConstants factors and truncates to int; for example, with
		// SCALE_X at 1.5 the width is 1080.
		snowOverlay = new TextureRegionInfo(
				atlas.findRegion("snowoverlay"),
				(int)(720*GameConstants.SCALE_X),
				(int)(480*GameConstants.SCALE_Y)
				);
		
		rain = new TextureRegionInfo(
				atlas.findRegion("rain"),
				30,
				4
				);
		
		petal= new TextureRegionInfo(
				atlas.findRegion("petal"),
				16,
				8
				);	
		
		// The scale range goes on rain right after it is built, so rain must be assigned before
		// this call.
		rain.SetMinMaxScale(0.5f, 0.8f);
		
		star = new TextureRegionInfo(
				atlas.findRegion("skystar"),
				18,
				19
				);

		snow = new TextureRegionInfo(
				atlas.findRegion("snow"),
				20,
				20
				);
		
		// Snow is drawn between 0.3 and 0.6 of its 20x20 size, so 6 to 12 pixels across.
		snow.SetMinMaxScale(0.3f, 0.6f);
		
		cloud = new TextureRegionInfo(
				atlas.findRegion("cloud"),
				159,
				87
				);
		// Cloud is the only region here whose range goes above 1, from 0.5 to 1.5, so a 159-wide
		// cloud spans about 80 to 238.
		cloud.SetMinMaxScale(0.5f, 1.5f);
	}

	public static void Dispose()
	{
		if(isLoaded)
		{
			// Clearing the flag before freeing the atlas means a later Load builds a new atlas and
			// replaces every field.
			isLoaded = false;
			atlas.dispose();
		}
	}

}
