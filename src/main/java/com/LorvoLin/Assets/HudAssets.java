/*
 * Loads the HUD atlas once and turns its regions into static texture fields, each with a fixed
 * pixel size: three ten-entry digit sets, achievement badges, icons, bar and block pieces, and
 * countdown frames. It also creates a set of static Colors. Load builds the atlas, then calls
 * LoadColor, then LoadTextures, which reads the atlas field. isLoaded makes repeat Load calls do
 * nothing until Dispose releases the atlas. In each digit array, index i holds the region whose
 * name ends in i. The achievement array takes its length from AllAcheivementTypes.GetSize() and is
 * filled from the parallel achnames and achsize tables.
 */
package com.LorvoLin.Assets;

import com.LorvoLin.BaseInterfaces.ITextureInfo;
import com.LorvoLin.Player.AllAcheivementTypes;
import com.LorvoLin.Texture.TextureRegionInfo;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class HudAssets {

	static TextureAtlas atlas;
	public static TextureRegionInfo whiteNumbers[];
	public static TextureRegionInfo comboNumbers[];
	public static TextureRegionInfo comboSplash;
	public static TextureRegionInfo trophyBackIcon;
	public static TextureRegionInfo trophyIcon;
	public static TextureRegionInfo comboX;
	public static TextureRegionInfo pauseUpIcon;
	public static TextureRegionInfo pauseDownIcon;
	public static TextureRegionInfo ammoIcon;
	public static TextureRegionInfo jumpIcon;
	public static TextureRegionInfo shootIcon;
	public static TextureRegionInfo coinIcon;
	public static TextureRegionInfo blockBackIcon;
	public static ITextureInfo powerIcon;
	public static TextureRegionInfo heartIcon;
	public static TextureRegionInfo plusIcon;

	public static TextureRegionInfo medalIcon;
	public static TextureRegionInfo minusIcon;
	public static TextureRegionInfo milestoneIcon;
	public static TextureRegionInfo dotIcon;

	public static TextureRegionInfo musicActive;
	public static TextureRegionInfo musicInActive;
	public static TextureRegionInfo soundActive;
	public static TextureRegionInfo soundInActive;

	public static TextureRegionInfo speedBack;
	public static TextureRegionInfo backBlockLeftSide;
	public static TextureRegionInfo backBlockBody;
	public static TextureRegionInfo backBlockRightSide;

	public static TextureRegionInfo countdown1Region;
	public static TextureRegionInfo countdown2Region;
	public static TextureRegionInfo countdown3Region;

	public static TextureRegionInfo blueBar;
	public static TextureRegionInfo redBar;

	public static ITextureInfo emptyRegion;
	public static ITextureInfo noAmmoMsg;
	public static ITextureInfo achievements[];

	public static ITextureInfo[] achNumbersRegion;

	public static ITextureInfo achFirstRegion;

	public static Color SPLIT_GREEN;
	public static Color SPLIT_RED;
	public static Color BEST_TIME;
	public static Color WHITEA100;
	public static Color WHITEA0;
	public static Color BTN_NORMAL;
	public static Color BTN_PRESS;

	static boolean isLoaded = false;
	/**
	 * Width and height pairs for achievements: entry i uses achsize[i * 2] and achsize[i * 2 + 1],
	 * so the 18 values cover 9 entries. For example, entry 3 gets achsize[6] by achsize[7], which
	 * is 60 by 58.
	 */
	static final int[] achsize = { 60, 58, 60, 59, 60, 59, 60, 58, 60, 58, 60, 58, 60, 58, 60, 58, 60, 58 };

	/**
	 * Position i here must line up with the size pair starting at achsize[i * 2]. The 9 names
	 * match the 9 pairs.
	 */
	static final String[] achnames = { "ach-view-coin50-full", // 0
			"ach-view-coin100-full", // 1
			"ach-view-coin250-full", // 2
			"ach-view-dis1000-full", // 3
			"ach-view-dis3000-full", // 4
			"ach-view-dis8000-full", // 5
			"ach-view-x10-full", // 6
			"ach-view-x25-full", // 7
			"ach-view-x50-full", // 8

	};

	public static void Load() {
		if (!isLoaded) {
			String TPrefix = "images/";

			String atlasPath = TPrefix + "hudpack";
			atlas = new TextureAtlas(Gdx.files.internal(atlasPath), Gdx.files.internal(TPrefix));
			isLoaded = true;

			LoadColor();
			LoadTextures();
		}
	}

	private static void LoadTextures() {
		// Digits 3, 6, 7 and 9 get the 1 by 1 "empty" region instead of an "acheivement-num"
		// glyph. The other six are 30 high with their own widths. Since achNumRatio is 1, the
		// (int) casts leave these sizes unchanged; with another ratio they would truncate any
		// fraction.
		achNumbersRegion = new TextureRegionInfo[10];
		final String achNumPref = "acheivement-num";
		final float achNumRatio = 1f;
		final float yVal = 30;
		achNumbersRegion[0] = new TextureRegionInfo(atlas.findRegion(achNumPref + "0"), (int) (21 * achNumRatio),
				(int) (yVal * achNumRatio));
		achNumbersRegion[1] = new TextureRegionInfo(atlas.findRegion(achNumPref + "1"), (int) (14 * achNumRatio),
				(int) (yVal * achNumRatio));
		achNumbersRegion[2] = new TextureRegionInfo(atlas.findRegion(achNumPref + "2"), (int) (19 * achNumRatio),
				(int) (yVal * achNumRatio));
		achNumbersRegion[3] = new TextureRegionInfo(atlas.findRegion("empty"), 1, 1);
		achNumbersRegion[4] = new TextureRegionInfo(atlas.findRegion(achNumPref + "4"), (int) (21 * achNumRatio),
				(int) (yVal * achNumRatio));
		achNumbersRegion[5] = new TextureRegionInfo(atlas.findRegion(achNumPref + "5"), (int) (18 * achNumRatio),
				(int) (yVal * achNumRatio));
		achNumbersRegion[6] = new TextureRegionInfo(atlas.findRegion("empty"), 1, 1);
		achNumbersRegion[7] = new TextureRegionInfo(atlas.findRegion("empty"), 1, 1);
		achNumbersRegion[8] = new TextureRegionInfo(atlas.findRegion(achNumPref + "8"), (int) (21 * achNumRatio),
				(int) (yVal * achNumRatio));
		achNumbersRegion[9] = new TextureRegionInfo(atlas.findRegion("empty"), 1, 1);

		emptyRegion = new TextureRegionInfo(atlas.findRegion("empty"), 1, 1);
		achFirstRegion = new TextureRegionInfo(atlas.findRegion("acheivement-first-1"), 58, 60);
		// The loop reads achnames[i] and achsize[i * 2 + 1], so GetSize() must be at most 9, or it
		// throws ArrayIndexOutOfBoundsException. A smaller size leaves the trailing names and
		// sizes unused.
		achievements = new ITextureInfo[AllAcheivementTypes.GetSize()];

		for (int i = 0; i < achievements.length; i++) {
			achievements[i] = new TextureRegionInfo(atlas.findRegion(achnames[i]), achsize[i * 2], achsize[i * 2 + 1]);
		}

		// All ten combo digits are 24 high, with widths from 6 for "1" up to 18 for "8". ratio is
		// 1, so those pixel values pass through the casts unchanged.
		comboNumbers = new TextureRegionInfo[10];

		final String numPref = "combo-num-";
		final float ratio = 1f;

		comboNumbers[0] = new TextureRegionInfo(atlas.findRegion(numPref + "0"), (int) (14 * ratio),
				(int) (24 * ratio));
		comboNumbers[1] = new TextureRegionInfo(atlas.findRegion(numPref + "1"), (int) (6 * ratio),
				(int) (24 * ratio));
		comboNumbers[2] = new TextureRegionInfo(atlas.findRegion(numPref + "2"), (int) (17 * ratio),
				(int) (24 * ratio));
		comboNumbers[3] = new TextureRegionInfo(atlas.findRegion(numPref + "3"), (int) (17 * ratio),
				(int) (24 * ratio));
		comboNumbers[4] = new TextureRegionInfo(atlas.findRegion(numPref + "4"), (int) (16 * ratio),
				(int) (24 * ratio));
		comboNumbers[5] = new TextureRegionInfo(atlas.findRegion(numPref + "5"), (int) (17 * ratio),
				(int) (24 * ratio));
		comboNumbers[6] = new TextureRegionInfo(atlas.findRegion(numPref + "6"), (int) (14 * ratio),
				(int) (24 * ratio));
		comboNumbers[7] = new TextureRegionInfo(atlas.findRegion(numPref + "7"), (int) (15 * ratio),
				(int) (24 * ratio));
		comboNumbers[8] = new TextureRegionInfo(atlas.findRegion(numPref + "8"), (int) (18 * ratio),
				(int) (24 * ratio));
		comboNumbers[9] = new TextureRegionInfo(atlas.findRegion(numPref + "9"), (int) (14 * ratio),
				(int) (24 * ratio));

		whiteNumbers = new TextureRegionInfo[10];
		final String numPref2 = "num4";
		// Scaling by 0.8 with int truncation makes every white digit 16 by 24. A 20-wide glyph
		// becomes 16, a 21-wide one becomes 16.8 and truncates to 16, and the height of 30 becomes
		// 24.
		final float ratio2 = .8f;
		final float ySize = 30;

		whiteNumbers[0] = new TextureRegionInfo(atlas.findRegion(numPref2 + "0"), (int) (20 * ratio2),
				(int) (ySize * ratio2));
		whiteNumbers[1] = new TextureRegionInfo(atlas.findRegion(numPref2 + "1"), (int) (20 * ratio2),
				(int) (ySize * ratio2));
		whiteNumbers[2] = new TextureRegionInfo(atlas.findRegion(numPref2 + "2"), (int) (21 * ratio2),
				(int) (ySize * ratio2));
		whiteNumbers[3] = new TextureRegionInfo(atlas.findRegion(numPref2 + "3"), (int) (20 * ratio2),
				(int) (ySize * ratio2));
		whiteNumbers[4] = new TextureRegionInfo(atlas.findRegion(numPref2 + "4"), (int) (21 * ratio2),
				(int) (ySize * ratio2));
		whiteNumbers[5] = new TextureRegionInfo(atlas.findRegion(numPref2 + "5"), (int) (21 * ratio2),
				(int) (ySize * ratio2));
		whiteNumbers[6] = new TextureRegionInfo(atlas.findRegion(numPref2 + "6"), (int) (21 * ratio2),
				(int) (ySize * ratio2));
		whiteNumbers[7] = new TextureRegionInfo(atlas.findRegion(numPref2 + "7"), (int) (21 * ratio2),
				(int) (ySize * ratio2));
		whiteNumbers[8] = new TextureRegionInfo(atlas.findRegion(numPref2 + "8"), (int) (21 * ratio2),
				(int) (ySize * ratio2));
		whiteNumbers[9] = new TextureRegionInfo(atlas.findRegion(numPref2 + "9"), (int) (20 * ratio2),
				(int) (ySize * ratio2));

		// comboSplash and comboX are fixed at 120 by 115 and 16 by 26, independent of the digit
		// ratios above.
		comboSplash = new TextureRegionInfo(atlas.findRegion("hud-splash-1"), 120, 115);
		comboX = new TextureRegionInfo(atlas.findRegion("combo-x"), 16, 26);

		// icon
		ammoIcon = new TextureRegionInfo(atlas.findRegion("ammo"), 24, 24);
		coinIcon = new TextureRegionInfo(atlas.findRegion("lightsky-coin"), 24, 24);
		dotIcon = new TextureRegionInfo(atlas.findRegion("dot"), 6, 6);

		// The jump and shoot icons below share an 80 by 80 size, the largest square icons in this
		// set.
		jumpIcon = new TextureRegionInfo(atlas.findRegion("jump-icon"), 80, 80);
		heartIcon = new TextureRegionInfo(atlas.findRegion("hearticon"), 22, 20);
		powerIcon = new TextureRegionInfo(atlas.findRegion("powericon"), 25, 25);
		medalIcon = new TextureRegionInfo(atlas.findRegion("medal"), 21, 32);
		plusIcon = new TextureRegionInfo(atlas.findRegion("message-add"), 15, 15);
		minusIcon = new TextureRegionInfo(atlas.findRegion("minus"), 15, 6);
		milestoneIcon = new TextureRegionInfo(atlas.findRegion("milestone-icon"), 25, 20);

		shootIcon = new TextureRegionInfo(atlas.findRegion("shoot-icon"), 80, 80);
		pauseUpIcon = new TextureRegionInfo(atlas.findRegion("pause-icon-up"), 40, 40);
		pauseDownIcon = new TextureRegionInfo(atlas.findRegion("pause-icon-down"), 40, 40);

		noAmmoMsg = new TextureRegionInfo(atlas.findRegion("no-ammo-msg"), 78, 30);

		// trophyBackIcon and blockBackIcon, below, wrap the same "lightsky-hud-block" region at 72
		// by 32 and 72 by 26.
		trophyIcon = new TextureRegionInfo(atlas.findRegion("hud-trophy-1"), 25, 25);
		trophyBackIcon = new TextureRegionInfo(atlas.findRegion("lightsky-hud-block"), 72, 32);

		// Both block ends wrap the "hud-block-side" region at 14 by 32, with the 32 by 32 body
		// between them. Only the right end gets SetFlip(true, false), so one atlas image backs
		// both ends.
		backBlockLeftSide = new TextureRegionInfo(atlas.findRegion("hud-block-side"), 14, 32);
		backBlockBody = new TextureRegionInfo(atlas.findRegion("hud-block-body"), 32, 32);
		backBlockRightSide = new TextureRegionInfo(atlas.findRegion("hud-block-side"), 14, 32);
		backBlockRightSide.SetFlip(true, false);

		// One 30 by 30 size is shared by all four music and sound on and off icons.
		final int musiciconsize = 30;
		musicActive = new TextureRegionInfo(atlas.findRegion("music-icon-up"), musiciconsize, musiciconsize);
		musicInActive = new TextureRegionInfo(atlas.findRegion("music-icon-down"), musiciconsize, musiciconsize);
		soundActive = new TextureRegionInfo(atlas.findRegion("sound-icon-up"), musiciconsize, musiciconsize);
		soundInActive = new TextureRegionInfo(atlas.findRegion("sound-icon-down"), musiciconsize, musiciconsize);

		blockBackIcon = new TextureRegionInfo(atlas.findRegion("lightsky-hud-block"), 72, 26);

		speedBack = new TextureRegionInfo(atlas.findRegion("lightsky-speedbar-back"), 93, 50);
		// The blue and red bars are the same 4 by 40, so either can take the other's place without
		// a layout change.
		blueBar = new TextureRegionInfo(atlas.findRegion("bluebar"), 4, 40);
		redBar = new TextureRegionInfo(atlas.findRegion("redbar"), 4, 40);

		// The countdown frames share an 80 height; their widths are 31, 56 and 54.
		countdown1Region = new TextureRegionInfo(atlas.findRegion("lightsky-countdown-1"), 31, 80);
		countdown2Region = new TextureRegionInfo(atlas.findRegion("lightsky-countdown-2"), 56, 80);
		countdown3Region = new TextureRegionInfo(atlas.findRegion("lightsky-countdown-3"), 54, 80);
	}

	/**
	 * libGDX Color takes red, green, blue and alpha as floats from 0 to 1. WHITEA100 and WHITEA0
	 * differ only in alpha, 1 against 0. BTN_NORMAL is white at 0.4 alpha, while BTN_PRESS is
	 * fully opaque white. Nothing here uses the atlas.
	 */
	private static void LoadColor() {
		SPLIT_GREEN = new Color(0.0f, 1.0f, 0.1f, 1.0f);
		SPLIT_RED = new Color(1.0f, 0.1f, 0.1f, 1.0f);
		BEST_TIME = new Color(0.2f, 1.0f, 1.0f, 1.0f);

		BTN_NORMAL = new Color(1f, 1f, 1f, 0.4f);
		BTN_PRESS = new Color(1f, 1f, 1f, 1f);
		WHITEA100 = new Color(1, 1, 1, 1);
		WHITEA0 = new Color(1, 1, 1, 0);
	}

	/**
	 * Only the atlas is released. The Color objects stay assigned and are replaced with new ones
	 * on the next Load.
	 */
	public static void Dispose() {
		if (isLoaded) {
			isLoaded = false;
			atlas.dispose();
		}
	}
}
