/*
 * Lists four background layers, declared from SKY to FORE, so their ordinals run 0 to 3.
 */
package com.LorvoLin.Assets;

public enum BackgroundType {
	SKY,
	FARBACK,
	NEARBACK,
	FORE
	}
