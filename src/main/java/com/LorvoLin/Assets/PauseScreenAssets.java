/*
 * Loads one texture atlas of pause and menu screen images, then exposes its regions, each at a set
 * draw size, and three tint colors as shared static fields. Load opens the atlas once, guarded by
 * isLoaded, then fills the colors, the panel and number textures, and the button textures in that
 * order. The two texture steps read the atlas, so they must follow its creation. Dispose releases
 * the atlas and clears the flag, so a later Load builds a new one. Every field stays null until
 * Load runs, and Dispose does not reset any of them.
 */
package com.LorvoLin.Assets;

import com.LorvoLin.BaseInterfaces.ITextureInfo;
import com.LorvoLin.Constants.GameConstants;
import com.LorvoLin.Texture.TextureRegionInfo;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class PauseScreenAssets
{
	/**
	 * Backs every region built in LoadTextures and LoadButtonTextures; Load creates it and Dispose
	 * releases it.
	 */
	static TextureAtlas atlas;
	/**
	 * Guards Load and Dispose so that repeated calls neither reopen nor release the atlas twice.
	 */
	static boolean isLoaded = false;
	
	public static ITextureInfo pauseOverlay;
	
	public static ITextureInfo pauseBackCenter;
	
	public static ITextureInfo pauseBackBoundaryTop;
	public static ITextureInfo pauseBackBoundaryBottom;
	public static ITextureInfo pauseBackBoundaryLeft;
	public static ITextureInfo pauseBackBoundaryRight;
	
	public static ITextureInfo pauseUpgradeEmpty;
	public static ITextureInfo pauseUpgradeFill;
	public static ITextureInfo pauseColon;
	public static ITextureInfo pauseBackDivide;
	
	public static ITextureInfo pauseCarsUpgradeLeft;
	public static ITextureInfo pauseCarsUpgradeRight;
	public static ITextureInfo pauseCarsUpgradeBack;
	
	public static ITextureInfo pauseUpgradeLeft;
	public static ITextureInfo pauseUpgradeRight;
	public static ITextureInfo pauseUpgradeBack;
	
	public static ITextureInfo costIconLeft;
	public static ITextureInfo costIconRight;
	public static ITextureInfo costIconCenter;

	public static ITextureInfo sliderBackLeft;
	public static ITextureInfo sliderBackRight;
	public static ITextureInfo sliderBackCenter;
	
	public static ITextureInfo sliderRegion;
	public static ITextureInfo sliderPointer;
	
	public static ITextureInfo[] sliderScreenRegions;
	
	public static ITextureInfo blockBackIcon;
	
	public static ITextureInfo backIconNormalRegion;
	public static ITextureInfo backIconPressRegion;
	public static ITextureInfo exitIconNormalRegion;
	public static ITextureInfo exitIconPressRegion;
	public static ITextureInfo playNormalRegion;
	public static ITextureInfo playPressRegion;
	public static ITextureInfo helpIconNormalRegion;
	public static ITextureInfo helpIconPressRegion;
	public static ITextureInfo buyIconNormalRegion;
	public static ITextureInfo buyIconPressRegion;
	
	public static ITextureInfo carsIconNormalRegion;
	public static ITextureInfo carsIconPressRegion;
	public static ITextureInfo upgradesIconNormalRegion;
	public static ITextureInfo upgradesIconPressRegion;
	public static ITextureInfo worldIconNormalRegion;
	public static ITextureInfo worldIconPressRegion;
	
	public static ITextureInfo achIconNormalRegion;
	public static ITextureInfo achIconPressRegion;
	public static ITextureInfo shareIconNormalRegion;
	public static ITextureInfo shareIconPressRegion;
	public static ITextureInfo hsIconNormalRegion;
	public static ITextureInfo hsIconPressRegion;
	public static ITextureInfo shopIconNormalRegion;
	public static ITextureInfo shopIconPressRegion;
	public static ITextureInfo submitScoreNormalRegion;
	public static ITextureInfo submitScorePressRegion;
	public static ITextureInfo submitScoreFbNormalRegion;
	public static ITextureInfo submitScoreFbPressRegion;
	public static ITextureInfo submitScoreTwitterNormalRegion;
	public static ITextureInfo submitScoreTwitterPressRegion;
	
	public static ITextureInfo viewLeftArrowUp;
	public static ITextureInfo viewLeftArrowDown;
	
	public static ITextureInfo viewRightArrowUp;
	public static ITextureInfo viewRightArrowDown;
	
	
	public static ITextureInfo numbersBackLeftSide;
	public static ITextureInfo numbersBackRightSide;
	public static ITextureInfo numbersBackBody;
	
	/**
	 * Indexed by digit: bigNumbers[d] holds the image for digit d, from 0 through 9, so a number
	 * is drawn by looking up each of its digits.
	 */
	public static TextureRegionInfo[] bigNumbers;
	/**
	 * Only indices 1 to 5 hold distinct medal digit images; index 0 and indices 6 to 9 hold the
	 * 1x1 "empty" region, so looking up those digits draws a near-invisible placeholder rather
	 * than failing.
	 */
	public static TextureRegionInfo[] medalNumbers;
	
	public static ITextureInfo coinIcon;
	public static ITextureInfo comboIcon;
	public static ITextureInfo ammoIcon;
	public static ITextureInfo totalCoinsIcon;
	public static ITextureInfo distanceIcon;
	
	public static ITextureInfo coinCostIcon;
	public static ITextureInfo upgradeCostIcon;
	
	public static ITextureInfo dotIcon;
	
	public static ITextureInfo medalIcon;
	
	/**
	 * Filled by LoadColor as RGBA components in the range 0 to 1; GREY80 is white at alpha 0.8.
	 */
	public static Color GREY80;
	public static Color YELLOW100;
	public static Color GOLD100;
	
	/**
	 * After the first call, later calls do nothing until Dispose runs. The pack file is read from
	 * internal assets at "images/PausePack", and its page images are resolved against the
	 * "images/" directory.
	 */
	public static void Load()
	{
		if (!isLoaded)
		{
			String texturePath = "images/";

			String atlasName = texturePath + "PausePack";
			atlas = new TextureAtlas(Gdx.files.internal(atlasName), Gdx.files.internal(texturePath));
			
			isLoaded = true;
			
			// Colors come first because they need no atlas. Both texture steps look regions up by
			// name, and libGDX findRegion returns null for a name the pack does not contain.
			LoadColor();
			LoadTextures();
			LoadButtonTextures();
		}
	}

	/**
	 * Builds an up/down pair for each menu button, mostly at 56x56. Most pairs are also passed to
	 * SetMaxScale(buttonScale), but back, help, buy and the three submit-score pairs are not.
	 */
	private static void LoadButtonTextures()
	{
		float buttonScale = 1.0f;
		
		int width = 56;
		int height = 56;
		
		achIconNormalRegion = new TextureRegionInfo(atlas.findRegion("acheivement-icon-up"), width, height);
		achIconNormalRegion.SetMaxScale(buttonScale);
		achIconPressRegion = new TextureRegionInfo(atlas.findRegion("acheivement-icon-down"), width, height);
		achIconPressRegion.SetMaxScale(buttonScale);
		
		backIconNormalRegion = new TextureRegionInfo(atlas.findRegion("return-icon-up"), width, height);
		backIconPressRegion = new TextureRegionInfo(atlas.findRegion("return-icon-down"), width, height);
		
		// Buy buttons use a fixed 30x30 size instead of the shared width and height.
		buyIconNormalRegion = new TextureRegionInfo(atlas.findRegion("buy-icon-up"), 30, 30);
		buyIconPressRegion = new TextureRegionInfo(atlas.findRegion("buy-icon-down"), 30, 30);
		
		carsIconNormalRegion = new TextureRegionInfo(atlas.findRegion("car-icon-up"), width, height);
		carsIconNormalRegion.SetMaxScale(buttonScale);
		carsIconPressRegion = new TextureRegionInfo(atlas.findRegion("car-icon-down"), width, height);
		carsIconPressRegion.SetMaxScale(buttonScale);
		
		exitIconNormalRegion = new TextureRegionInfo(atlas.findRegion("exit-icon-up"), width, height);
		exitIconNormalRegion.SetMaxScale(buttonScale);
		exitIconPressRegion = new TextureRegionInfo(atlas.findRegion("exit-icon-down"), width, height);
		exitIconPressRegion.SetMaxScale(buttonScale);
		
		helpIconNormalRegion = new TextureRegionInfo(atlas.findRegion("question-icon-up"), width, height);
		helpIconPressRegion = new TextureRegionInfo(atlas.findRegion("question-icon-down"), width, height);
		
		hsIconNormalRegion = new TextureRegionInfo(atlas.findRegion("highscore-icon-up"), width, height);
		hsIconNormalRegion.SetMaxScale(buttonScale);
		hsIconPressRegion = new TextureRegionInfo(atlas.findRegion("highscore-icon-down"), width, height);
		hsIconPressRegion.SetMaxScale(buttonScale);
		
		playNormalRegion = new TextureRegionInfo(atlas.findRegion("play-icon-up"), width, height);
		playNormalRegion.SetMaxScale(buttonScale);
		playPressRegion = new TextureRegionInfo(atlas.findRegion("play-icon-down"), width, height);
		playPressRegion.SetMaxScale(buttonScale);
		
		shareIconNormalRegion = new TextureRegionInfo(atlas.findRegion("share-icon-up"), width, height);
		shareIconNormalRegion.SetMaxScale(buttonScale);
		shareIconPressRegion = new TextureRegionInfo(atlas.findRegion("share-icon-down"), width, height);
		shareIconPressRegion.SetMaxScale(buttonScale);
		
		shopIconNormalRegion = new TextureRegionInfo(atlas.findRegion("shop-icon-up"), width, height);
		shopIconNormalRegion.SetMaxScale(buttonScale);
		shopIconPressRegion = new TextureRegionInfo(atlas.findRegion("shop-icon-down"), width, height);
		shopIconPressRegion.SetMaxScale(buttonScale);
		
		// The three submit-score pairs share a 75x60 size and get no SetMaxScale call.
		int subMinWidth = 75;
		int subMinHeight = 60;
		
		submitScoreNormalRegion = new TextureRegionInfo(atlas.findRegion("submit-score-icon-up"), subMinWidth, subMinHeight);
		submitScorePressRegion = new TextureRegionInfo(atlas.findRegion("submit-score-icon-down"), subMinWidth, subMinHeight);
		submitScoreFbNormalRegion = new TextureRegionInfo(atlas.findRegion("submit-score-icon-fb-up"), subMinWidth, subMinHeight);
		submitScoreFbPressRegion = new TextureRegionInfo(atlas.findRegion("submit-score-icon-fb-down"), subMinWidth, subMinHeight);
		submitScoreTwitterNormalRegion = new TextureRegionInfo(atlas.findRegion("submit-score-icon-twitter-up"), subMinWidth, subMinHeight);
		submitScoreTwitterPressRegion = new TextureRegionInfo(atlas.findRegion("submit-score-icon-twitter-down"), subMinWidth, subMinHeight);
		
		upgradesIconNormalRegion = new TextureRegionInfo(atlas.findRegion("upgrade-icon-up"), width, height);
		upgradesIconNormalRegion.SetMaxScale(buttonScale);
		upgradesIconPressRegion = new TextureRegionInfo(atlas.findRegion("upgrade-icon-down"), width, height);
		upgradesIconPressRegion.SetMaxScale(buttonScale);
		
		// Left arrows reuse the right-arrow regions with SetFlip(true, false), so one image serves
		// both directions. The down state is 40x46 and the up state is 40x47, the same sizes as
		// the right arrows.
		viewLeftArrowDown = new TextureRegionInfo(atlas.findRegion("view-right-arrow-down"), 40, 46);
		viewLeftArrowDown.SetFlip(true, false);
		viewLeftArrowUp = new TextureRegionInfo(atlas.findRegion("view-right-arrow-up"), 40, 47);
		viewLeftArrowUp.SetFlip(true, false);
		
		viewRightArrowDown = new TextureRegionInfo(atlas.findRegion("view-right-arrow-down"), 40, 46);
		viewRightArrowUp = new TextureRegionInfo(atlas.findRegion("view-right-arrow-up"), 40, 47);
		
		worldIconNormalRegion = new TextureRegionInfo(atlas.findRegion("world-icon-up"), width, height);
		worldIconNormalRegion.SetMaxScale(buttonScale);
		worldIconPressRegion = new TextureRegionInfo(atlas.findRegion("world-icon-down"), width, height);
		worldIconPressRegion.SetMaxScale(buttonScale);
	}

	/**
	 * Builds the panel pieces, upgrade and cost-tag frames, the full-screen overlay, both digit
	 * sets and the stat icons. A scale factor is applied to each base size and then cast to int,
	 * which truncates toward zero.
	 */
	private static void LoadTextures()
	{
		pauseBackCenter = new TextureRegionInfo(atlas.findRegion("pausescreen-back-body-9"), 40, 40, false);
		pauseBackBoundaryLeft = new TextureRegionInfo(atlas.findRegion("pausescreen-boundary-full-left"), 9, 411, true);
		
		pauseColon = new TextureRegionInfo(atlas.findRegion("pause-colon"), 14, 34);
		
		pauseUpgradeEmpty = new TextureRegionInfo(atlas.findRegion("pausescreen-back-emptyupgrade"), 14, 25, false);
		pauseUpgradeFill = new TextureRegionInfo(atlas.findRegion("pausescreen-back-fillupgrade-1"), 13, 23, false);
		pauseBackDivide = new TextureRegionInfo(atlas.findRegion("pausescreen-back-divideline"), 32, 8, true);
		
		float carsUpgradeBackScale = 1.0f;
		
		// The right corner reuses the left-corner region, flipped with SetFlip(true, false). At
		// scale 1.0 every piece of this frame is 32x54.
		pauseCarsUpgradeLeft = new TextureRegionInfo(atlas.findRegion("cars-back-corner-left"), (int)(32 * carsUpgradeBackScale), (int)(54 * carsUpgradeBackScale), true);
		pauseCarsUpgradeRight = new TextureRegionInfo(atlas.findRegion("cars-back-corner-left"), (int)(32 * carsUpgradeBackScale), (int)(54 * carsUpgradeBackScale), true);
		pauseCarsUpgradeRight.SetFlip(true, false);
		pauseCarsUpgradeBack = new TextureRegionInfo(atlas.findRegion("cars-back-body"), (int)(32 * carsUpgradeBackScale), (int)(54 * carsUpgradeBackScale), false);
		
		// The scale is reset here to 1.0f, so the upgrade frame pieces come out at 32x80. Changing
		// the first assignment alone does not affect them.
		carsUpgradeBackScale = 1.0f;
		
		pauseUpgradeLeft = new TextureRegionInfo(atlas.findRegion("upgrade-back-corner-left"), (int)(32 * carsUpgradeBackScale), (int)(80 * carsUpgradeBackScale), true);
		pauseUpgradeRight = new TextureRegionInfo(atlas.findRegion("upgrade-back-corner-left"), (int)(32 * carsUpgradeBackScale), (int)(80 * carsUpgradeBackScale), true);
		pauseUpgradeRight.SetFlip(true, false);
		pauseUpgradeBack = new TextureRegionInfo(atlas.findRegion("upgrade-back-body"), (int)(32 * carsUpgradeBackScale), (int)(80 * carsUpgradeBackScale), false);
		
		// At 0.8 the sizes truncate as follows: the left piece goes from 54x49 to 43x39 (43.2 and
		// 39.2), the right from 15x30 to 12x24, and the center from 20x30 to 16x24.
		float costIconScale = 0.8f;
		
		costIconLeft = new TextureRegionInfo(atlas.findRegion("costicon-back-left"), (int)(54 * costIconScale), (int)(49 * costIconScale), true);
		costIconRight = new TextureRegionInfo(atlas.findRegion("costicon-back-right"), (int)(15 * costIconScale), (int)(30 * costIconScale), true);
		costIconCenter = new TextureRegionInfo(atlas.findRegion("costicon-back-center"), (int)(20 * costIconScale), (int)(30 * costIconScale), false);
		
		// The overlay size is 720x480 multiplied by the GameConstants scale factors, with each
		// product truncated to int.
		pauseOverlay = new TextureRegionInfo(atlas.findRegion("pausescreen-overlay"), (int)(720.0f * GameConstants.SCALE_X), (int)(480.0f * GameConstants.SCALE_Y), true);
		
		bigNumbers = new TextureRegionInfo[10];
		
		String numPrefix = "pausescreen-num";
		// Every digit is 40 tall, from 50 * 0.8. Widths vary by glyph: 33 becomes 26 (26.4), 32
		// becomes 25 (25.6), and 31 becomes 24 (24.8).
		float bigNumScale = 0.8f;
		int bigNumHeight = 50;
		
		bigNumbers[0] = new TextureRegionInfo(atlas.findRegion(numPrefix + "0"), (int)(33.0f * bigNumScale), (int)(bigNumHeight * bigNumScale));
		bigNumbers[1] = new TextureRegionInfo(atlas.findRegion(numPrefix + "1"), (int)(31.0f * bigNumScale), (int)(bigNumHeight * bigNumScale));
		bigNumbers[2] = new TextureRegionInfo(atlas.findRegion(numPrefix + "2"), (int)(33.0f * bigNumScale), (int)(bigNumHeight * bigNumScale));
		bigNumbers[3] = new TextureRegionInfo(atlas.findRegion(numPrefix + "3"), (int)(32.0f * bigNumScale), (int)(bigNumHeight * bigNumScale));
		bigNumbers[4] = new TextureRegionInfo(atlas.findRegion(numPrefix + "4"), (int)(33.0f * bigNumScale), (int)(bigNumHeight * bigNumScale));
		bigNumbers[5] = new TextureRegionInfo(atlas.findRegion(numPrefix + "5"), (int)(33.0f * bigNumScale), (int)(bigNumHeight * bigNumScale));
		bigNumbers[6] = new TextureRegionInfo(atlas.findRegion(numPrefix + "6"), (int)(32.0f * bigNumScale), (int)(bigNumHeight * bigNumScale));
		bigNumbers[7] = new TextureRegionInfo(atlas.findRegion(numPrefix + "7"), (int)(33.0f * bigNumScale), (int)(bigNumHeight * bigNumScale));
		bigNumbers[8] = new TextureRegionInfo(atlas.findRegion(numPrefix + "8"), (int)(32.0f * bigNumScale), (int)(bigNumHeight * bigNumScale));
		bigNumbers[9] = new TextureRegionInfo(atlas.findRegion(numPrefix + "9"), (int)(33.0f * bigNumScale), (int)(bigNumHeight * bigNumScale));
		
		medalNumbers = new TextureRegionInfo[10];
		
		numPrefix = "medal-num";
		// The same variable is reused for the medal digits, still at 0.8. Each is 48 tall (60 *
		// 0.8); widths are 39 to 31, 42 to 33, 40 to 32 and 41 to 32.
		bigNumScale = 0.8f;
		int medalNumHeight = 60;
		
		// Entries without a medal digit still get a region, so every index from 0 to 9 is non-null
		// after a successful load.
		medalNumbers[0] = new TextureRegionInfo(atlas.findRegion("empty"), 1, 1);
		medalNumbers[1] = new TextureRegionInfo(atlas.findRegion(numPrefix + "1"), (int)(39.0f * bigNumScale), (int)(medalNumHeight * bigNumScale));
		medalNumbers[2] = new TextureRegionInfo(atlas.findRegion(numPrefix + "2"), (int)(42.0f * bigNumScale), (int)(medalNumHeight * bigNumScale));
		medalNumbers[3] = new TextureRegionInfo(atlas.findRegion(numPrefix + "3"), (int)(40.0f * bigNumScale), (int)(medalNumHeight * bigNumScale));
		medalNumbers[4] = new TextureRegionInfo(atlas.findRegion(numPrefix + "4"), (int)(40.0f * bigNumScale), (int)(medalNumHeight * bigNumScale));
		medalNumbers[5] = new TextureRegionInfo(atlas.findRegion(numPrefix + "5"), (int)(41.0f * bigNumScale), (int)(medalNumHeight * bigNumScale));
		medalNumbers[6] = new TextureRegionInfo(atlas.findRegion("empty"), 1, 1);
		medalNumbers[7] = new TextureRegionInfo(atlas.findRegion("empty"), 1, 1);
		medalNumbers[8] = new TextureRegionInfo(atlas.findRegion("empty"), 1, 1);
		medalNumbers[9] = new TextureRegionInfo(atlas.findRegion("empty"), 1, 1);
		
		// The single "coin" region is reused at four sizes: 75, 30, 40 and 25 pixels square, one
		// for each icon role.
		coinIcon = new TextureRegionInfo(atlas.findRegion("coin"), 75, 75);
		comboIcon = new TextureRegionInfo(atlas.findRegion("multipliericon"), 61, 79);
		ammoIcon = new TextureRegionInfo(atlas.findRegion("ammo"), 30, 30);
		totalCoinsIcon = new TextureRegionInfo(atlas.findRegion("coin"), 30, 30);
		coinCostIcon = new TextureRegionInfo(atlas.findRegion("coin"), 40, 40);
		upgradeCostIcon = new TextureRegionInfo(atlas.findRegion("coin"), 25, 25);
		distanceIcon = new TextureRegionInfo(atlas.findRegion("milestone-icon"), 86, 75);
		
		dotIcon = new TextureRegionInfo(atlas.findRegion("dot"), 6, 6);
		
		// At scale 1.0 the medal stays at its base size of 87x120.
		float medalScale = 1.0f;
		medalIcon = new TextureRegionInfo(atlas.findRegion("pause-medal"), (int)(87 * medalScale), (int)(120 * medalScale));
	}
	
	/**
	 * GOLD100 uses 215/255, about 0.843, for green, with full red and zero blue. YELLOW100 is
	 * opaque pure yellow.
	 */
	private static void LoadColor()
	{
		GREY80 = new Color(1.0f, 1.0f, 1.0f, 0.8f);
		YELLOW100 = new Color(1.0f, 1.0f, 0.0f, 1.0f);
		GOLD100 = new Color(1.0f, 215.0f / 255.0f, 0.0f, 1.0f);
	}
	
	/**
	 * Does nothing unless the atlas is loaded. It clears the flag before releasing the atlas, so
	 * the next Load creates a new one. The region and color fields keep their old values until
	 * then.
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
