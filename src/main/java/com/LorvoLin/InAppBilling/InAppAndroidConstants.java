package com.LorvoLin.InAppBilling;

public class InAppAndroidConstants 
{
	//Drawable resource ids for the buy buttons
	public static final int[] SKU_IMAGEIDS = new int[]
			{
					2130837572,
					2130837573
			};
	
}
