/*
 * Chooses the axis to align along, width or height.
 */
package com.LorvoLin.Enums;

public enum AxisAlignDirection {
	WIDTH,
	HEIGHT
}
