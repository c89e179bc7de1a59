/*
 * A fixed table of two in-app product ids and the coin amounts they grant, both arrays indexed by
 * the SKU_ constants and filled once in the static block.
 */
package com.LorvoLin.InAppBillingCore;

public class InAppConstants {
	public static final int SKU_2KCOINS = 0;
	public static final int SKU_5KCOINS = 1;
	public static final int SKU_COUNT = 2;
	public static final String[] SKUS = new String[SKU_COUNT];
	public static final long[] SKU_VALUES = new long[SKU_COUNT];
	public static final String DEPLOY_STRING = "inappdeploy";
	
	static
	{
		SKUS[SKU_2KCOINS] = "sku_2kcoins";
		SKUS[SKU_5KCOINS] = "sku_5kcoins";
		
		SKU_VALUES[SKU_2KCOINS] = 2500;
		SKU_VALUES[SKU_5KCOINS] = 6000;
	}
}
