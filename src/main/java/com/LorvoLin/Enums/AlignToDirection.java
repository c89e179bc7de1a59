/*
 * Nine alignment choices: none, the four sides and the four corners.
 */
package com.LorvoLin.Enums;

public enum AlignToDirection {
	
	None,
	Left,
	Right,
	Top,
	Bottom,
	TopLeft,
	TopRight,
	BottomLeft,
	BottomRight

}
