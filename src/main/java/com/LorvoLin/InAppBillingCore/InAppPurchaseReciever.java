/*
 * Callbacks through which billing results reach the game: product lists with return codes,
 * purchase and consume outcomes, pre-purchase errors, service readiness and error text.
 */
package com.LorvoLin.InAppBillingCore;

import java.util.List;

public interface InAppPurchaseReciever {
	public void GetPurchasedProducts(List<InAppProduct> products, int returnCode);
	
	public void GetAllProducts(List<InAppProduct> products, int returnCode, Exception e);
	
	public void OnPreProductPurchaseError(int code);
	
	public void OnProductPurchase(String productId, String deployCode);
	
	public void OnConsumePurchase(String productId, int code);
	
	public void OnServiceInit();
	
	public void OnError(String info);
}
