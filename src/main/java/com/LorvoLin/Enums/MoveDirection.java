/*
 * Ten move directions: none, the four sides, the four diagonals, and all.
 */
package com.LorvoLin.Enums;

public enum MoveDirection {

	NONE,
	LEFT,
	RIGHT,
	TOP,
	BOTTOM,
	TOPLEFT,
	BOTTOMLEFT,
	TOPRIGHT,
	BOTTOMRIGHT,
	ALL	
}
