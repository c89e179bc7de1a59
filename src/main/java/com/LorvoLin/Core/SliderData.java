/*
 * Plain holder of coin and ammo totals passed around as one value.
 */
package com.LorvoLin.Core;

public class SliderData 
{
	public long Coins;
	public long Ammo;
}
