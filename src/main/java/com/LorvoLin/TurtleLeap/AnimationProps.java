/*
 * Builds a fixed set of animation frame tables once, at construction, and hands them out by
 * AnimationsType key. The constructor runs each Init method, which creates an AnimationProperty
 * and fills every frame index with a time value and a frame entry from AnimationConstants.
 * GetAnimationProp then returns the stored object for a key, so every caller asking for the same
 * key gets the same instance.
 */
package com.LorvoLin.TurtleLeap;

import com.LorvoLin.Constants.AnimationConstants;
import com.LorvoLin.Texture.AnimationProperty;

public class AnimationProps {

	/**
	 * One property per animation; all twelve are assigned by the constructor, since the snail and
	 * walrus Init methods each fill two fields.
	 */
	AnimationProperty	batProperty;
	AnimationProperty	ultaBatProperty;
	AnimationProperty	explosionProperty;
	AnimationProperty	fireballProperty;
	AnimationProperty	owlEyeProperty;
	AnimationProperty	snailEyeProperty;
	AnimationProperty	snailProperty;
	AnimationProperty	snowmanEyeProperty;
	AnimationProperty	slideBatProperty;
	AnimationProperty	walrusProperty;
	AnimationProperty	walrusEyeProperty;
	AnimationProperty	flyingPigProperty;

	/**
	 * Call order does not matter: each Init method writes only its own fields and reads only
	 * AnimationConstants.
	 */
	public AnimationProps(){
		InitBatProperty();
		InitExplosionProperty();
		InitFireballProperty();
		InitFlyingPigProperty();
		InitOwlEyeProperty();
		InitSlideBatProperty();
		InitSnailProperty();
		InitSnowmanEyeProperty();
		InitUltaBatProperty();
		InitWalrusProperty();
	}

	private void InitBatProperty() {
		// The size passed here equals the loop bound, and BAT_FRAMES needs at least six entries or
		// the loop throws ArrayIndexOutOfBoundsException.
		batProperty = new AnimationProperty(6);
		for(int i = 0; i < 6; i++){
			batProperty.SetFrameProperty(i, 0.15f, AnimationConstants.BAT_FRAMES[i]);
		}
	}

	private void InitExplosionProperty() {
		explosionProperty = new AnimationProperty(3);
		for(int i = 0; i < 3; i++){
			explosionProperty.SetFrameProperty(i, 0.15f, AnimationConstants.EXPLOSION_FRAMES[i]);
		}
	}

	private void InitFireballProperty() {
		fireballProperty = new AnimationProperty(3);
		for(int i = 0; i < 3; i++){
			fireballProperty.SetFrameProperty(i, 0.15f, AnimationConstants.FIREBALL_FRAMES[i]);
		}
	}
	
	private void InitFlyingPigProperty() {
		flyingPigProperty = new AnimationProperty(4);
		for(int i = 0; i < 4; i++){
			// Uses 0.1f for every frame, unlike the 0.15f used by the other fixed-time animations.
			flyingPigProperty.SetFrameProperty(i, 0.1f, AnimationConstants.FLYINGPIG_FRAMES[i]);
		}
	}

	private void InitOwlEyeProperty() {
		owlEyeProperty = new AnimationProperty(4);
		for(int i = 0; i < 4; i++){
			// Per-frame times come from OWLEYE_TIMES, index-matched to OWLEYE_FRAMES; both arrays
			// need at least four entries.
			owlEyeProperty.SetFrameProperty(i, AnimationConstants.OWLEYE_TIMES[i], AnimationConstants.OWLEYE_FRAMES[i]);
		}
	}

	private void InitSlideBatProperty() {
		slideBatProperty = new AnimationProperty(6);
		for(int i = 0; i < 6; i++){
			slideBatProperty.SetFrameProperty(i, 0.15f, AnimationConstants.SLIDEBAT_FRAMES[i]);
		}
	}

	private void InitSnailProperty() {
		snailProperty = new AnimationProperty(2);
		for(int i = 0; i < 2; i++){
			snailProperty.SetFrameProperty(i, 0.15f, AnimationConstants.SNAIL_FRAMES[i]);
		}
		// The snail eye is filled here too, which is why the constructor has no separate Init call
		// for it.
		snailEyeProperty = new AnimationProperty(4);
		for(int i = 0; i < 4; i++){
			snailEyeProperty.SetFrameProperty(i, AnimationConstants.SNAILEYE_TIMES[i], AnimationConstants.SNAILEYE_FRAMES[i]);
		}
		
	}

	private void InitSnowmanEyeProperty() {
		snowmanEyeProperty = new AnimationProperty(4);
		for(int i = 0; i < 4; i++){
			snowmanEyeProperty.SetFrameProperty(i, AnimationConstants.SNOWMAN_TIMES[i], AnimationConstants.SNOWMAN_FRAMES[i]);
		}
	}

	private void InitUltaBatProperty() {
		// Stored in ultaBatProperty but looked up with the ULTABATEYE key in GetAnimationProp.
		ultaBatProperty = new AnimationProperty(4);
		for(int i = 0; i < 4; i++){
			ultaBatProperty.SetFrameProperty(i, AnimationConstants.ULTABAT_TIMES[i], AnimationConstants.ULTABAT_FRAMES[i]);
		}
		
	}

	private void InitWalrusProperty() {
		walrusProperty = new AnimationProperty(4);
		for(int i = 0; i < 4; i++){
			walrusProperty.SetFrameProperty(i, AnimationConstants.WALRUS_TIMES[i], AnimationConstants.WALRUS_FRAMES[i]);
		}
		// Also fills the walrus eye, read from its own time and frame arrays.
		walrusEyeProperty = new AnimationProperty(4);
		for(int i = 0; i < 4; i++){
			walrusEyeProperty.SetFrameProperty(i, AnimationConstants.WALRUSEYE_TIMES[i], AnimationConstants.WALRUSEYE_FRAMES[i]);
		}
		
	}

	/**
	 * Returns the shared property for the key; a null key throws NullPointerException, and a
	 * constant added to AnimationsType without a case falls to the empty default and yields null.
	 */
	public AnimationProperty GetAnimationProp(AnimationsType type) {
		AnimationProperty outProp = null;
		switch(type){
		case SNOWMANEYE: outProp = snowmanEyeProperty; break;
		case BAT: outProp = batProperty;break;
		case EXPLOSION: outProp = explosionProperty; break;
		case FIREBALL: outProp = fireballProperty; break;
		case FLYINGPIG: outProp = flyingPigProperty; break;
		case OWLEYE: outProp = owlEyeProperty; break;
		case SLIDEBAT: outProp = slideBatProperty; break;
		case SNAIL: outProp = snailProperty; break;
		case SNAILEYE: outProp = snailEyeProperty; break;
		case ULTABATEYE: outProp = ultaBatProperty; break;
		case WALRUS: outProp = walrusProperty; break;
		case WALRUSEYE: outProp = walrusEyeProperty; break;
		default:;
		}
		return outProp;
	}

}
