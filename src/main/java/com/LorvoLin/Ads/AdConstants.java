package com.LorvoLin.Ads;

/**
 * Ad texts used by GlobalAdListener and MainActivity.
 */
public class AdConstants {
	// toast shown when the next Leadbolt ad is loaded
	public final static String AD_TOAST_STRING = "Ad loaded. Press BACK to close it.";
}
