/*
 * A plain holder for one store product: its id, display name, description, price text, purchase
 * token, image resource id and whether it is consumable.
 */
package com.LorvoLin.InAppBillingCore;

public class InAppProduct {
	String skuId;
	String skuName;
	String skuDescription;
	String skuPrice;
	String purchaseToken;
	int imageResourceId;
	boolean isConsumable;
	
	/**
	 * A new product starts with an empty token and consumable set to true; name, description and
	 * price stay null until Set is called.
	 */
	public InAppProduct(String skuid)
	{
		skuId = skuid;
		purchaseToken = "";
		isConsumable = true;
	}
	
	public void Set(String skuname, String skudesc, String skuprice)
	{
		skuName = skuname;
		skuDescription = skudesc;
		skuPrice = skuprice;
	}
	
	public void setImageResId(int id){ imageResourceId = id; }
	public int getImageResId(){return imageResourceId; }
	
	public String getSkuId(){ return skuId; }
	public String getSkuName(){ return skuName; }
	public String getSkuDescription(){ return skuDescription; }
	public String getSkuPrice(){ return skuPrice; }

	public String getPurchaseToken() {
		return purchaseToken;
	}

	public void setPurchaseToken(String purchaseToken) {
		this.purchaseToken = purchaseToken;
	}
	
	public boolean isConsumable() {
		return isConsumable;
	}

	public void setConsumable(boolean isConsumable) {
		this.isConsumable = isConsumable;
	}
}
