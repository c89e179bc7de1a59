/*
 * Holds timing, frame-count and offset values for sprite animations, plus frame and duration
 * arrays that Load fills from GameAssets regions. Before Load every array field is null. Load
 * stores the region references GameAssets holds at that moment, so it has to run after those
 * regions are set. Each cycle with a TIMES array pairs every frame with a duration, and the first
 * frame gets a longer idle time than the quicker frames that follow.
 */
package com.LorvoLin.Constants;

import com.LorvoLin.Assets.GameAssets;
import com.LorvoLin.BaseInterfaces.ITextureInfo;

public class AnimationConstants 
{
		/**
		 * Time per frame for the bat cycle; BAT_FRAME_COUNT sizes BAT_FRAMES in Load and must
		 * agree with the six assignments there.
		 */
		public static final float BAT_TIME = .15f;
		public static final int BAT_FRAME_COUNT=6;
		/**
		 * Load fills this with four regions in the order 1,2,3,4,3,2, so looping plays back and
		 * forth without doubling frame 1 or frame 4.
		 */
		public static ITextureInfo[] BAT_FRAMES;

		public static final float SLIDEBAT_TIME = .15f;
		public static final int SLIDEBAT_FRAME_COUNT=6;
		/**
		 * Same six-slot back-and-forth layout as the bat, built from the slide bat regions.
		 */
		public static ITextureInfo[] SLIDEBAT_FRAMES;
		
		public static final float FIREBALL_TIME = .15f;
		public static final int FIREBALL_FRAME_COUNT=3;
		/**
		 * Three distinct regions in plain order, with no repeated frame.
		 */
		public static ITextureInfo[] FIREBALL_FRAMES;

		/**
		 * Shorter per-frame time than the .15 used by every other cycle here.
		 */
		public static final float FLYINGPIG_TIME = .1f;
		public static final int FLYINGPIG_FRAME_COUNT=4;
		public static ITextureInfo[] FLYINGPIG_FRAMES;
		/**
		 * The EYE_DX and EYE_DY pairs are plain offsets stored beside each creature's data; Load
		 * does not read any of them.
		 */
		public static final float FLYINGPIG_EYE_DX = 0f;
		public static final float FLYINGPIG_EYE_DY = 4.5f;
		
		public static final float EXPLOSION_TIME = .15f;
		public static final int EXPLOSION_FRAME_COUNT=3;
		public static ITextureInfo[] EXPLOSION_FRAMES;

		public static final float SNAIL_TIME = .15f;
		public static final int SNAIL_FRAME_COUNT=2;
		public static ITextureInfo[] SNAIL_FRAMES;

		/**
		 * Only the snail and walrus eyes have a nonzero x offset.
		 */
		public static final float SNAIL_EYE_DX = -17f;
		public static final float SNAIL_EYE_DY = 0f;
		/**
		 * Slot 0 of SNAILEYE_TIMES gets the idle time and slots 1 to 3 get the frame time, so one
		 * pass lasts .5 + 3 × .15 = .95.
		 */
		public static final float SNAILEYE_IDLETIME = .5f;
		public static final float SNAILEYE_TIME = .15f;
		public static final int SNAILEYE_FRAME_COUNT=4;
		/**
		 * Per-slot durations that line up index for index with SNAILEYE_FRAMES;
		 * SNAILEYE_FRAME_COUNT sizes both.
		 */
		public static float[] SNAILEYE_TIMES;
		public static ITextureInfo[] SNAILEYE_FRAMES;
		
		/**
		 * Same idle-then-steps layout as the snail eye, also .95 per pass.
		 */
		public static final float SNOWMAN_IDLETIME = .5f;
		public static final float SNOWMAN_TIME = .15f;
		public static final int SNOWMAN_FRAME_COUNT=4;
		public static float[] SNOWMAN_TIMES;
		/**
		 * Load fills this from the snowman eye regions, not from a body region.
		 */
		public static ITextureInfo[] SNOWMAN_FRAMES;
		public static final float SNOWMAN_EYE_DX = 0f;
		public static final float SNOWMAN_EYE_DY = 8.5f;
		
		/**
		 * Slot 0 holds .55 and slots 1 to 3 hold WALRUS_TIME, so a pass lasts .55 + .45 = 1.0.
		 */
		public static float WALRUS_TIMES[];
		/**
		 * With three .15 steps this gives the walrus eye a 1.4 pass, longer than the walrus body's
		 * 1.0.
		 */
		public static final float WALRUSEYE_IDLETIME = .95f;
		
		public static final float WALRUSEYE_TIME = .15f;
		public static final int WALRUSEYE_FRAME_COUNT=4;
		public static float[] WALRUSEYE_TIMES;
		public static ITextureInfo[] WALRUSEYE_FRAMES;

		/**
		 * Unlike the other offsets these are not final. WALRUSEYE_DX and WALRUSEYE_DY copy them
		 * once during class initialisation, so later assignments here leave those eye offsets
		 * unchanged.
		 */
		public static  float WALRUS_DX = 0;
		public static  float WALRUS_DY = 3;
		public static final float WALRUS_TIME = .15f;
		public static final int WALRUS_FRAME_COUNT=4;
		public static ITextureInfo[] WALRUS_FRAMES;

		/**
		 * Evaluated in declaration order after the walrus offsets: -26 + 0 = -26 and 15 + 3 = 18.
		 * These initialisers must stay below WALRUS_DX and WALRUS_DY.
		 */
		public static final float WALRUSEYE_DX =-26 + WALRUS_DX;
		public static final float WALRUSEYE_DY =15 + WALRUS_DY;
		
		/**
		 * The only negative y offset among the eye offsets here.
		 */
		public static final float ULTABAT_EYE_DX = 0f;
		public static final float ULTABAT_EYE_DY = -22f;
		public static final float ULTABAT_IDLETIME = .5f;
		public static final float ULTABAT_TIME = .15f;
		public static final int ULTABAT_FRAME_COUNT=4;
		public static float[] ULTABAT_TIMES;
		public static ITextureInfo[] ULTABAT_FRAMES;

		public static final float OWL_EYE_DX = 0f;
		public static final float OWL_EYE_DY = 12.5f;
		public static final float OWLEYE_IDLETIME = .5f;
		public static final float OWLEYE_TIME = .15f;
		public static final int OWLEYE_FRAME_COUNT=4;
		public static float[] OWLEYE_TIMES;
		public static ITextureInfo[] OWLEYE_FRAMES;

		/**
		 * Only offsets exist for the frog; Load builds no frog arrays.
		 */
		public static final float FROG_EYE_DX = 0f;
		public static final float FROG_EYE_DY = 8.5f;

		
		/**
		 * Each block allocates an array of its FRAME_COUNT and fills every slot. Changing a count
		 * without matching assignments leaves null slots or throws ArrayIndexOutOfBoundsException.
		 * Every call builds new arrays, so references taken before a second call keep the old
		 * ones.
		 */
		public static void Load()
		{

			AnimationConstants.BAT_FRAMES = new ITextureInfo[AnimationConstants.BAT_FRAME_COUNT];
			AnimationConstants.BAT_FRAMES[0] = GameAssets.batAnim1Region;
			AnimationConstants.BAT_FRAMES[1] = GameAssets.batAnim2Region;
			AnimationConstants.BAT_FRAMES[2] = GameAssets.batAnim3Region;
			AnimationConstants.BAT_FRAMES[3] = GameAssets.batAnim4Region;
			AnimationConstants.BAT_FRAMES[4] = GameAssets.batAnim3Region;
			AnimationConstants.BAT_FRAMES[5] = GameAssets.batAnim2Region;

			
			AnimationConstants.EXPLOSION_FRAMES = new ITextureInfo[EXPLOSION_FRAME_COUNT];
			AnimationConstants.EXPLOSION_FRAMES[0] = GameAssets.explosion1Region;
			AnimationConstants.EXPLOSION_FRAMES[1] = GameAssets.explosion2Region;
			AnimationConstants.EXPLOSION_FRAMES[2] = GameAssets.explosion3Region;
			
			AnimationConstants.FIREBALL_FRAMES = new ITextureInfo[FIREBALL_FRAME_COUNT];
			AnimationConstants.FIREBALL_FRAMES[0] = GameAssets.fireball1Region;
			AnimationConstants.FIREBALL_FRAMES[1] = GameAssets.fireball2Region;
			AnimationConstants.FIREBALL_FRAMES[2] = GameAssets.fireball3Region;
			
			AnimationConstants.FLYINGPIG_FRAMES = new ITextureInfo[FLYINGPIG_FRAME_COUNT];
			AnimationConstants.FLYINGPIG_FRAMES[0] = GameAssets.flyingPig1Region;
			AnimationConstants.FLYINGPIG_FRAMES[1] = GameAssets.flyingPig2Region;
			AnimationConstants.FLYINGPIG_FRAMES[2] = GameAssets.flyingPig3Region;
			// Slot 3 reuses frame 2, so the loop runs 1,2,3,2. The owl eye, snail eye, snowman,
			// ultabat, walrus and walrus eye arrays use the same order.
			AnimationConstants.FLYINGPIG_FRAMES[3] = GameAssets.flyingPig2Region;
			
			AnimationConstants.OWLEYE_FRAMES = new ITextureInfo[AnimationConstants.OWLEYE_FRAME_COUNT];
			AnimationConstants.OWLEYE_FRAMES[0] = GameAssets.owlEye1Region;
			AnimationConstants.OWLEYE_FRAMES[1] = GameAssets.owlEye2Region;
			AnimationConstants.OWLEYE_FRAMES[2] = GameAssets.owlEye3Region;
			AnimationConstants.OWLEYE_FRAMES[3] = GameAssets.owlEye2Region;
			
			// Idle time first, then three frame times: .5 + 3 × .15 = .95 per pass.
			AnimationConstants.OWLEYE_TIMES = new float[AnimationConstants.OWLEYE_FRAME_COUNT];
			AnimationConstants.OWLEYE_TIMES[0] = AnimationConstants.OWLEYE_IDLETIME;
			AnimationConstants.OWLEYE_TIMES[1] = AnimationConstants.OWLEYE_TIME;
			AnimationConstants.OWLEYE_TIMES[2] = AnimationConstants.OWLEYE_TIME;
			AnimationConstants.OWLEYE_TIMES[3] = AnimationConstants.OWLEYE_TIME;

			
			AnimationConstants.SLIDEBAT_FRAMES = new ITextureInfo[AnimationConstants.SLIDEBAT_FRAME_COUNT];
			AnimationConstants.SLIDEBAT_FRAMES[0] = GameAssets.slideBatAnim1Region;
			AnimationConstants.SLIDEBAT_FRAMES[1] = GameAssets.slideBatAnim2Region;
			AnimationConstants.SLIDEBAT_FRAMES[2] = GameAssets.slideBatAnim3Region;
			AnimationConstants.SLIDEBAT_FRAMES[3] = GameAssets.slideBatAnim4Region;
			AnimationConstants.SLIDEBAT_FRAMES[4] = GameAssets.slideBatAnim3Region;
			AnimationConstants.SLIDEBAT_FRAMES[5] = GameAssets.slideBatAnim2Region;
			
			// Two frames and no TIMES array; only the single SNAIL_TIME is defined for them.
			AnimationConstants.SNAIL_FRAMES = new ITextureInfo[AnimationConstants.SNAIL_FRAME_COUNT];
			AnimationConstants.SNAIL_FRAMES[0] = GameAssets.snail1Region;
			AnimationConstants.SNAIL_FRAMES[1] = GameAssets.snail2Region;
			
			AnimationConstants.SNAILEYE_FRAMES = new ITextureInfo[AnimationConstants.SNAILEYE_FRAME_COUNT];
			AnimationConstants.SNAILEYE_FRAMES[0] = GameAssets.snailEye1Region;
			AnimationConstants.SNAILEYE_FRAMES[1] = GameAssets.snailEye2Region;
			AnimationConstants.SNAILEYE_FRAMES[2] = GameAssets.snailEye3Region;
			AnimationConstants.SNAILEYE_FRAMES[3] = GameAssets.snailEye2Region;
			
			AnimationConstants.SNAILEYE_TIMES = new float[AnimationConstants.SNAILEYE_FRAME_COUNT];
			AnimationConstants.SNAILEYE_TIMES[0] = AnimationConstants.SNAILEYE_IDLETIME;
			AnimationConstants.SNAILEYE_TIMES[1] = AnimationConstants.SNAILEYE_TIME;
			AnimationConstants.SNAILEYE_TIMES[2] = AnimationConstants.SNAILEYE_TIME;
			AnimationConstants.SNAILEYE_TIMES[3] = AnimationConstants.SNAILEYE_TIME;

			
			AnimationConstants.SNOWMAN_FRAMES = new ITextureInfo[AnimationConstants.SNOWMAN_FRAME_COUNT];
			AnimationConstants.SNOWMAN_FRAMES[0] = GameAssets.snowmanEye1Region;
			AnimationConstants.SNOWMAN_FRAMES[1] = GameAssets.snowmanEye2Region;
			AnimationConstants.SNOWMAN_FRAMES[2] = GameAssets.snowmanEye3Region;
			AnimationConstants.SNOWMAN_FRAMES[3] = GameAssets.snowmanEye2Region;
			
			AnimationConstants.SNOWMAN_TIMES = new float[AnimationConstants.SNOWMAN_FRAME_COUNT];
			AnimationConstants.SNOWMAN_TIMES[0] = AnimationConstants.SNOWMAN_IDLETIME;
			AnimationConstants.SNOWMAN_TIMES[1] = AnimationConstants.SNOWMAN_TIME;
			AnimationConstants.SNOWMAN_TIMES[2] = AnimationConstants.SNOWMAN_TIME;
			AnimationConstants.SNOWMAN_TIMES[3] = AnimationConstants.SNOWMAN_TIME;
			
			AnimationConstants.ULTABAT_FRAMES = new ITextureInfo[AnimationConstants.ULTABAT_FRAME_COUNT];
			AnimationConstants.ULTABAT_FRAMES[0] = GameAssets.ultabatEye1Region;
			AnimationConstants.ULTABAT_FRAMES[1] = GameAssets.ultabatEye2Region;
			AnimationConstants.ULTABAT_FRAMES[2] = GameAssets.ultabatEye3Region;
			AnimationConstants.ULTABAT_FRAMES[3] = GameAssets.ultabatEye2Region;
			
			AnimationConstants.ULTABAT_TIMES = new float[AnimationConstants.ULTABAT_FRAME_COUNT];
			AnimationConstants.ULTABAT_TIMES[0] = AnimationConstants.ULTABAT_IDLETIME;
			AnimationConstants.ULTABAT_TIMES[1] = AnimationConstants.ULTABAT_TIME;
			AnimationConstants.ULTABAT_TIMES[2] = AnimationConstants.ULTABAT_TIME;
			AnimationConstants.ULTABAT_TIMES[3] = AnimationConstants.ULTABAT_TIME;
			
			AnimationConstants.WALRUS_FRAMES = new ITextureInfo[AnimationConstants.WALRUS_FRAME_COUNT];
			AnimationConstants.WALRUS_FRAMES[0] = GameAssets.walrus1Region;
			AnimationConstants.WALRUS_FRAMES[1] = GameAssets.walrus2Region;
			AnimationConstants.WALRUS_FRAMES[2] = GameAssets.walrus3Region;
			AnimationConstants.WALRUS_FRAMES[3] = GameAssets.walrus2Region;
			
			AnimationConstants.WALRUS_TIMES = new float[AnimationConstants.WALRUS_FRAME_COUNT];
			// Written as a literal; every other TIMES array takes its first slot from a named
			// IDLETIME constant.
			AnimationConstants.WALRUS_TIMES[0] = .55f;
			AnimationConstants.WALRUS_TIMES[1] = AnimationConstants.WALRUS_TIME;
			AnimationConstants.WALRUS_TIMES[2] = AnimationConstants.WALRUS_TIME;
			AnimationConstants.WALRUS_TIMES[3] = AnimationConstants.WALRUS_TIME;
			
			AnimationConstants.WALRUSEYE_FRAMES = new ITextureInfo[AnimationConstants.WALRUSEYE_FRAME_COUNT];
			AnimationConstants.WALRUSEYE_FRAMES[0] = GameAssets.walrusEye1Region;
			AnimationConstants.WALRUSEYE_FRAMES[1] = GameAssets.walrusEye2Region;
			AnimationConstants.WALRUSEYE_FRAMES[2] = GameAssets.walrusEye3Region;
			AnimationConstants.WALRUSEYE_FRAMES[3] = GameAssets.walrusEye2Region;
			
			// Idle .95 followed by three .15 steps, matching WALRUSEYE_FRAMES slot for slot.
			AnimationConstants.WALRUSEYE_TIMES = new float[AnimationConstants.WALRUSEYE_FRAME_COUNT];
			AnimationConstants.WALRUSEYE_TIMES[0] = AnimationConstants.WALRUSEYE_IDLETIME;
			AnimationConstants.WALRUSEYE_TIMES[1] = AnimationConstants.WALRUSEYE_TIME;
			AnimationConstants.WALRUSEYE_TIMES[2] = AnimationConstants.WALRUSEYE_TIME;
			AnimationConstants.WALRUSEYE_TIMES[3] = AnimationConstants.WALRUSEYE_TIME;
			
		}
		
}
