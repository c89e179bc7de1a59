/*
 * Two animation states, waiting or changing, with no attached data.
 */
package com.LorvoLin.Enums;

public enum AnimationState {

	WAITING,
	CHANGING
}
