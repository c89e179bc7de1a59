/*
 * Four texture directions: left, right, up and down.
 */
package com.LorvoLin.Enums;

public enum TextureDirection {

	LEFT,
	RIGHT,
	UP,
	DOWN

}
