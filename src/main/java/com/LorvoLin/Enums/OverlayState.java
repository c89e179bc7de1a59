/*
 * Overlay phases: increasing, decreasing, waiting, or none.
 */
package com.LorvoLin.Enums;

public enum OverlayState {
	INCREASING,
	DECREASING,
	WAITING,
	NONE
	

}
