/*
 * Three target platforms: Android, desktop and HTML5.
 */
package com.LorvoLin.Enums;

public enum PlatformType {
	ANDROID,
	DESKTOP,
	HTML5

}
