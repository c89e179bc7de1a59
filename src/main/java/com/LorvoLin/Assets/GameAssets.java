/*
 * Loads one libGDX texture atlas from the "images" folder and wraps named regions of it as static
 * TextureRegionInfo objects of fixed sizes, next to a set of shared colours, so that other classes
 * can read them as globals. Load opens the atlas, then fills colours, static textures, object
 * sprites and animation frames, in that order. A flag makes repeated Load calls do nothing until
 * Dispose releases the atlas and clears the flag. Region fields are null until Load has run, and
 * after Dispose they keep the wrappers built from the released atlas until the next Load.
 */
package com.LorvoLin.Assets;

import com.LorvoLin.BaseInterfaces.ITextureInfo;
import com.LorvoLin.Constants.AnimationConstants;
import com.LorvoLin.Texture.TextureRegionInfo;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class GameAssets
{
	/**
	 * RGBA colours filled by LoadColor; the numeric suffix follows the alpha, so WHITEA80 is white
	 * at alpha 0.8 and WHITEA0 is fully transparent white.
	 */
	public static Color WHITEA100, WHITEA80, WHITEA40, WHITEA0, REDA100, ORANGEA100, DSBA100;

	/**
	 * Several of these wrap the same atlas image at a different size or tint, such as
	 * shieldBlockRegion and magnetBlockRegion, or the three player wheels.
	 */
	public static TextureRegionInfo playerBoyRegion,playerCarRegion,playerCarNormalRegion, playerCarSecondRegion, playerCarThirdRegion,
			magnetOffRegion,
			magnetOnRegion, shieldOffRegion,
			shieldOnRegion, jetpackOffRegion, jetpackOnRegion, timeOffRegion, timeOnRegion, shieldBlockRegion,
			magnetBlockRegion, rocketLauncherRegion,
			rocketHalfRegion, playerWheelRegion, playerWheelSecondRegion, playerWheelThirdRegion, snowManRegion, rocketRegion,
			jetpackIconRegion, magnetIconRegion, shieldIconRegion, rocketIconRegion,
			timeIconRegion, airMissleRegion, revoluteParticleRegion, spikeRegion, spikeSnowRegion, rollSpikeRegion, porcuBaseRegion, owlBaseRegion,
			bombDropperRegion, bombExplosionRegion, maceHeadRegion, magnetStandRegion, fireBreatherRegion, armaRollRegion,
			pillarTop1Region, pillarBottom1Region;
	
	public static TextureRegionInfo slideBatAnim1Region,slideBatAnim2Region,slideBatAnim3Region,slideBatAnim4Region;
	
	public static TextureRegionInfo    
	bombRegion, slowRegion, fastRegion,walrusEye1Region, walrusEye2Region, walrusEye3Region,walrus1Region, walrus2Region, walrus3Region, 
	snowmanEye1Region, snowmanEye2Region, snowmanEye3Region,
	starRegion, ammoRegion, healthRegion, batAnim1Region, batAnim2Region, batAnim3Region, batAnim4Region, stoneRegion,
	frogBaseRegion, ultaBatBaseRegion, ultabatEye1Region,ultabatEye2Region, ultabatEye3Region,
	stalagBlueBaseRegion, stalagGreenBaseRegion, stalagBlueRegion, stalagGreenRegion,explosion1Region,explosion2Region, explosion3Region,respawnRegion,
	fireball1Region, fireball2Region,fireball3Region,flyingPig1Region, flyingPig2Region,flyingPig3Region, snail1Region,
	snailEye1Region,snailEye2Region, snailEye3Region,snail2Region,owlEye1Region,owlEye2Region, owlEye3Region;

	/**
	 * Declared through the ITextureInfo interface although each is built as a TextureRegionInfo,
	 * so callers reach them only through interface methods such as SetMinMaxScale.
	 */
	public static ITextureInfo block128_1, block128_2, block128_3, blockBroken,
			
			scoreboardRegion,score5Region,score4Region,score3Region,score2Region, 
			scoreLogRightRegion,scoreLogLeftRegion,
			scoreMessageRegion, smokeRegion;

	/**
	 * Owns the textures behind every region in this class; created by Load, released by Dispose,
	 * and separate from the atlas field in GreenCaveAssets.
	 */
	static TextureAtlas atlas;

	/**
	 * True from atlas creation until Dispose; it keeps Load and Dispose from acting twice in a
	 * row.
	 */
	static boolean isLoaded = false;

	/**
	 * TextureAtlas creates GPU textures, so this must be called once the libGDX application is
	 * running.
	 */
	public static void Load()
	{
		if (false == isLoaded)
		{
			String textureDir = "images/";
			String textureFile = textureDir +"gamepack";

			// Reads the pack file "images/gamepack" and finds its page images in "images/";
			// findRegion later returns null for any name missing from this pack.
			atlas = new TextureAtlas(Gdx.files.internal(textureFile), Gdx.files.internal(textureDir));
			// The flag is set before the region loads, so if one of them throws, later Load calls
			// will not try again.
			isLoaded = true;

			// Colours come first because LoadObjects passes ORANGEA100 and REDA100 to
			// SetInitialColor, and those fields would still be null if this ran later.
			LoadColor();
			LoadTextures();
			LoadObjects();
			// Runs last because it ends with AnimationConstants.Load, which is thus reached only
			// after every other region here has been created.
			LoadAnimationTextures();
		}
	}

	/**
	 * Each call makes new Color objects, so a Load after Dispose replaces the fields, while anyone
	 * holding the old instances keeps them.
	 */
	private static void LoadColor()
	{
		WHITEA100 = new Color(1, 1, 1, 1);
		WHITEA80 = new Color(1, 1, 1, 0.8f);
		WHITEA40 = new Color(1, 1, 1, 0.4f);
		WHITEA0 = new Color(1, 1, 1, 0);
		REDA100 = new Color(1, 0, 0, 1);
		ORANGEA100 = new Color(1, 0.65f, 0, 1);
		DSBA100 = new Color(0,0.8f,1,1);
	}
	
	/**
	 * Each wrapper takes an atlas region name plus a width and height; most also pass true as a
	 * last flag, while the scoreboard pieces use the constructor without it.
	 */
	private static void LoadObjects()
	{
		armaRollRegion = new TextureRegionInfo(atlas.findRegion("armadillo-roll"),32,32,true);
		maceHeadRegion = new TextureRegionInfo(atlas.findRegion("macehead"),36,36,true);
		airMissleRegion  = new TextureRegionInfo(atlas.findRegion("air-missile-1"),32,13,true);
		bombDropperRegion = new TextureRegionInfo(atlas.findRegion("airplane-1"),99,32,true);
		
		fireBreatherRegion = new TextureRegionInfo(atlas.findRegion("firebreather-block-2-1"),47,32,true);
		frogBaseRegion = new TextureRegionInfo(atlas.findRegion("frog-base-1"),34,34,true);
		owlBaseRegion = new TextureRegionInfo(atlas.findRegion("lightsky-owl-base"),33,50,true);
		porcuBaseRegion = new TextureRegionInfo(atlas.findRegion("lightsky-porcupine-base"),30,30,true);
		rollSpikeRegion = new TextureRegionInfo(atlas.findRegion("spiky-1"),34,34,true);
		
		smokeRegion = new TextureRegionInfo(atlas.findRegion("lightsky-smoke-1"), 40, 40,true);
		// SetMinMaxScale acts on the object just built; smoke gets 0.2 to 0.4, far below the 2 to
		// 40 given to the bomb blast in LoadTextures.
		smokeRegion.SetMinMaxScale(0.2f, 0.4f);
		spikeRegion = new TextureRegionInfo(atlas.findRegion("lightsky-spike-block-spike"), 32, 32,true);
		spikeSnowRegion = new TextureRegionInfo(atlas.findRegion("kaanta-snow"), 32, 32,true);
		stalagBlueBaseRegion = new TextureRegionInfo(atlas.findRegion("stalag-base-blue"), 32, 32,true);
		stalagBlueRegion = new TextureRegionInfo(atlas.findRegion("stalag-blue"), 29, 20,true);
		stalagGreenBaseRegion = new TextureRegionInfo(atlas.findRegion("stalag-base-green"), 32, 32,true);
		stalagGreenRegion = new TextureRegionInfo(atlas.findRegion("stalag-green"), 29, 20,true);
		
		stoneRegion = new TextureRegionInfo(atlas.findRegion("stone-1-1"), 36, 32,true);
		snowManRegion = new TextureRegionInfo(atlas.findRegion("snowman-base-1"), 63, 50,true);
		ultaBatBaseRegion = new TextureRegionInfo(atlas.findRegion("bat-upsidedown-1"), 30, 52,true);
		rocketLauncherRegion = new TextureRegionInfo(atlas.findRegion("rocket-launcher-stand"), 33, 34,true);
		rocketHalfRegion = new TextureRegionInfo(atlas.findRegion("rocket-launcher-stand-rocket-1"), 12, 10,true);

		rocketRegion = new TextureRegionInfo(atlas.findRegion("rocket-1"), 35, 10,true);
		
		jetpackOffRegion = new TextureRegionInfo(atlas.findRegion("jetpack-off-1"), 17, 25,true);
		jetpackOnRegion = new TextureRegionInfo(atlas.findRegion("jetpack-on-1"), 17, 35,true);
		shieldOffRegion = new TextureRegionInfo(atlas.findRegion("shield-off-1"), 20, 20,true);
		shieldOnRegion = new TextureRegionInfo(atlas.findRegion("shield-on-1"), 20, 20,true);
		// Same "shield-block" image as magnetBlockRegion below, but wrapped at 120 by 120 and
		// tinted orange, against 60 by 60 and red for the magnet; two objects are needed because
		// each holds its own colour.
		shieldBlockRegion = new TextureRegionInfo(atlas.findRegion("shield-block"), 120, 120,true);
		shieldBlockRegion.SetInitialColor(ORANGEA100);
		
		timeOffRegion = new TextureRegionInfo(atlas.findRegion("car-time-off"), 20, 20,true);
		timeOnRegion = new TextureRegionInfo(atlas.findRegion("car-time-on"), 27,27,true);
		magnetStandRegion = new TextureRegionInfo(atlas.findRegion("magnet-stand-1"), 14, 33,true);
		magnetOffRegion = new TextureRegionInfo(atlas.findRegion("magnet-off-1"), 16, 15,true);
		magnetOnRegion = new TextureRegionInfo(atlas.findRegion("magnet-on-1"), 26, 26,true);
		magnetBlockRegion = new TextureRegionInfo(atlas.findRegion("shield-block"),60,60,true);
		magnetBlockRegion.SetInitialColor(REDA100);

		rocketIconRegion = new TextureRegionInfo(atlas.findRegion("power-icon-rocket"), 32, 32,true);
		jetpackIconRegion= new TextureRegionInfo(atlas.findRegion("power-icon-jetpack"), 32, 32,true);
		magnetIconRegion= new TextureRegionInfo(atlas.findRegion("power-icon-magnet"), 32, 32,true);
		shieldIconRegion= new TextureRegionInfo(atlas.findRegion("power-icon-shield"), 32, 32,true);
		timeIconRegion = new TextureRegionInfo(atlas.findRegion("power-icon-time"), 32, 32,true);
		
		scoreboardRegion = new TextureRegionInfo(atlas.findRegion("scoreboard-board"), 90, 39);
		scoreLogLeftRegion = new TextureRegionInfo(atlas.findRegion("scoreboard-log-left"), 12, 90);
		scoreLogRightRegion = new TextureRegionInfo(atlas.findRegion("scoreboard-log-right"), 12, 90);
		
		scoreMessageRegion = new TextureRegionInfo(atlas.findRegion("bestscore-pixel"), 60, 36);
		score5Region = new TextureRegionInfo(atlas.findRegion("scoreboard-fifth"), 27, 28);
		score4Region = new TextureRegionInfo(atlas.findRegion("scoreboard-fourth"), 27, 28);

		score3Region = new TextureRegionInfo(atlas.findRegion("scoreboard-third"), 27, 28);
		score2Region = new TextureRegionInfo(atlas.findRegion("scoreboard-second"),28,27);
	}
	
	private static void LoadTextures()
	{	
		// In this method only the three platform blocks, blockBroken and pillarBottom1Region pass
		// false for the last flag; the others pass true or omit it.
		block128_1 = new TextureRegionInfo(atlas.findRegion("platform-1"), 128, 32,false);
		block128_2 = new TextureRegionInfo(atlas.findRegion("platform-2"), 128, 32,false);
		block128_3 = new TextureRegionInfo(atlas.findRegion("platform-3"), 128, 32,false);
		blockBroken = new TextureRegionInfo(atlas.findRegion("square-block-broken"), 32, 32,false);

		// "hero-car-tyre" is wrapped twice, 19 by 19 here and 22 by 22 for the second car, while
		// the third car uses "big-car-tyre" at 26 by 26.
		playerWheelRegion = new TextureRegionInfo(atlas.findRegion("hero-car-tyre"), 19, 19);

		playerCarNormalRegion = new TextureRegionInfo(atlas.findRegion("car-normal"), 60, 38);
		playerCarSecondRegion = new TextureRegionInfo(atlas.findRegion("car-second"), 60,40);
		playerWheelSecondRegion = new TextureRegionInfo(atlas.findRegion("hero-car-tyre"), 22, 22);
		
		playerCarThirdRegion = new TextureRegionInfo(atlas.findRegion("car-third"), 60, 35);
		playerWheelThirdRegion = new TextureRegionInfo(atlas.findRegion("big-car-tyre"), 26, 26);

		pillarTop1Region = new TextureRegionInfo(atlas.findRegion("pillar-top-1"), 64, 32,true);
		pillarBottom1Region = new TextureRegionInfo(atlas.findRegion("pillar-bottom-1"), 40, 128,false);

		revoluteParticleRegion = new TextureRegionInfo(atlas.findRegion("revolute-particle"), 20, 20,true);
		starRegion = new TextureRegionInfo(atlas.findRegion("lightsky-coin"), 32, 32);
		
		ammoRegion = new TextureRegionInfo(atlas.findRegion("ammo"), 32, 32);
		healthRegion = new TextureRegionInfo(atlas.findRegion("hearticon"), 23, 20);

		bombRegion = new TextureRegionInfo(atlas.findRegion("bomb"), 32, 31);
		slowRegion = new TextureRegionInfo(atlas.findRegion("slow"), 32, 32);
		fastRegion = new TextureRegionInfo(atlas.findRegion("fast"), 32, 32);
		
		// bombExplosionRegion and respawnRegion both wrap "bomb-blast" at 60 by 62, but each needs
		// its own object because their scale ranges differ, 2 to 40 against 1 to 4.
		bombExplosionRegion = new TextureRegionInfo(atlas.findRegion("bomb-blast"), 60, 62,true);
		bombExplosionRegion.SetMinMaxScale(2.0f, 40.0f);
		
		respawnRegion =  new TextureRegionInfo(atlas.findRegion("bomb-blast"), 60, 62,true);
		respawnRegion.SetMinMaxScale(1.0f, 4.0f);
	}
	
	/**
	 * Frames are numbered in sequence for each creature, and every wrapper here passes true as its
	 * last flag.
	 */
	private static void LoadAnimationTextures()
	{
		batAnim1Region = new TextureRegionInfo(atlas.findRegion("lightsky-bat-anim-1"), 53, 40,true);
		batAnim2Region = new TextureRegionInfo(atlas.findRegion("lightsky-bat-anim-2"), 53, 40,true);
		batAnim3Region = new TextureRegionInfo(atlas.findRegion("lightsky-bat-anim-3"), 53, 40,true);
		batAnim4Region = new TextureRegionInfo(atlas.findRegion("lightsky-bat-anim-4"), 53, 40,true);
		
		explosion1Region = new TextureRegionInfo(atlas.findRegion("explosion1"), 60,52,true);
		explosion2Region = new TextureRegionInfo(atlas.findRegion("explosion2"), 70,69,true);
		explosion3Region = new TextureRegionInfo(atlas.findRegion("explosion3"), 80,68,true);
		
		fireball1Region = new TextureRegionInfo(atlas.findRegion("fireball-1-a-1"), 41,33,true);
		fireball2Region = new TextureRegionInfo(atlas.findRegion("fireball-1-a-2"), 45,34,true);
		fireball3Region = new TextureRegionInfo(atlas.findRegion("fireball-1-a-3"), 43,34,true);

		flyingPig1Region = new TextureRegionInfo(atlas.findRegion("flying-pig-a-1"), 75, 25,true);
		flyingPig2Region = new TextureRegionInfo(atlas.findRegion("flying-pig-a-2"), 68,25,true);
		flyingPig3Region = new TextureRegionInfo(atlas.findRegion("flying-pig-a-3"), 45, 25,true);
		
		owlEye1Region = new TextureRegionInfo(atlas.findRegion("lightsky-owl-eye-a-1"), 24, 16,true);
		owlEye2Region = new TextureRegionInfo(atlas.findRegion("lightsky-owl-eye-a-2"), 24, 16,true);
		owlEye3Region = new TextureRegionInfo(atlas.findRegion("lightsky-owl-eye-a-3"), 24, 16,true);
		
		slideBatAnim1Region = new TextureRegionInfo(atlas.findRegion("bat-anim-2-1"), 53, 40, true);
		slideBatAnim2Region = new TextureRegionInfo(atlas.findRegion("bat-anim-2-2"), 53, 40, true);
		slideBatAnim3Region = new TextureRegionInfo(atlas.findRegion("bat-anim-2-3"), 53, 40, true);
		slideBatAnim4Region = new TextureRegionInfo(atlas.findRegion("bat-anim-2-4"), 53, 40, true);

		snail1Region = new TextureRegionInfo(atlas.findRegion("lightsky-snail-base-1"), 47, 28,true);
		snail2Region = new TextureRegionInfo(atlas.findRegion("lightsky-snail-base-2"), 44, 30,true);
		snailEye1Region = new TextureRegionInfo(atlas.findRegion("lightsky-snail-eye-a1-1"), 13, 15,true);
		snailEye2Region = new TextureRegionInfo(atlas.findRegion("lightsky-snail-eye-a1-2"), 13, 15,true);
		snailEye3Region = new TextureRegionInfo(atlas.findRegion("lightsky-snail-eye-a1-3"), 13, 15,true);
		
		snowmanEye1Region= new TextureRegionInfo(atlas.findRegion("snowman-eye-1"), 13, 6,true);
		snowmanEye2Region= new TextureRegionInfo(atlas.findRegion("snowman-eye-2"), 13, 6,true);
		snowmanEye3Region= new TextureRegionInfo(atlas.findRegion("snowman-eye-3"), 13, 6,true);
		
		// Ultabat eyes reuse the owl eye images at the same 24 by 16 size, but as separate objects
		// so that SetFlip(false, true) flips only these on the second axis and leaves the owl eyes
		// unchanged.
		ultabatEye1Region = new TextureRegionInfo(atlas.findRegion("lightsky-owl-eye-a-1"), 24, 16,true);
		ultabatEye1Region.SetFlip(false, true);
		ultabatEye2Region = new TextureRegionInfo(atlas.findRegion("lightsky-owl-eye-a-2"), 24, 16,true);
		ultabatEye2Region.SetFlip(false, true);
		ultabatEye3Region = new TextureRegionInfo(atlas.findRegion("lightsky-owl-eye-a-3"), 24, 16,true);
		ultabatEye3Region.SetFlip(false, true);
		
		walrus1Region = new TextureRegionInfo(atlas.findRegion("walrus-base-1"), 75, 40,true);
		walrus2Region = new TextureRegionInfo(atlas.findRegion("walrus-base-2"), 79, 40,true);
		walrus3Region = new TextureRegionInfo(atlas.findRegion("walrus-base-3"), 80, 40,true);
		walrusEye1Region= new TextureRegionInfo(atlas.findRegion("walrus-eye-1"), 8, 12,true);
		walrusEye2Region= new TextureRegionInfo(atlas.findRegion("walrus-eye-2"), 8, 12,true);
		walrusEye3Region= new TextureRegionInfo(atlas.findRegion("walrus-eye-3"), 8, 12,true);
		// Being at the end of this method, it runs once for each Load that builds an atlas,
		// including a reload after Dispose.
		AnimationConstants.Load();
	}
	
	/**
	 * Frees the atlas textures and clears the flag so that a later Load builds a new atlas and
	 * fresh wrappers; the region fields themselves are not reset to null.
	 */
	public static void Dispose()
	{
		if (true == isLoaded)
		{
			// The flag is cleared before dispose, so even if atlas.dispose throws, a later Load
			// still creates a new atlas.
			isLoaded = false;
			atlas.dispose();
		}
	}

}
