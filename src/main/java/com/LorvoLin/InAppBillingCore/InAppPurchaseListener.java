/*
 * Operations a store backend exposes: queries, consume and purchase calls carrying a code string,
 * lifecycle hooks, activity results, and the deploy code and package name.
 */
package com.LorvoLin.InAppBillingCore;

import java.util.List;

public interface InAppPurchaseListener {
	void QueryPurchasedProducts(String code);
	void QueryAllProducts(String code, List<InAppProduct> products);
	void ConsumePurchase(String sku, String purchaseToken, String code);
	void PurchaseProduct(String sku, String payload, String code);
	void OnCreate();
	void OnDestroy();
	void OnActivityResult(int requestCode, int resultCode, Object data);
	String GetDeployCode();
	String GetPackageName();
}
