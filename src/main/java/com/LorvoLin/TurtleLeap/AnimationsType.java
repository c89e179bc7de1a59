/*
 * Keys that AnimationProps.GetAnimationProp maps, one case each, to stored animation properties.
 */
package com.LorvoLin.TurtleLeap;

public enum AnimationsType {
	BAT,
	EXPLOSION,
	FLYINGPIG,
	FIREBALL,
	OWLEYE,
	SLIDEBAT,
	SNAIL,
	SNAILEYE,
	SNOWMANEYE,
	ULTABATEYE,
	WALRUS,
	WALRUSEYE
}
