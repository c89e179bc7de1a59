/*
 * Four body kinds: dynamic, static, kinematic, and texture.
 */
package com.LorvoLin.Enums;

public enum PhysicsBodyType {
	
	DYNAMIC,
	STATIC,
	KINEMATIC,
	TEXTURE

}
