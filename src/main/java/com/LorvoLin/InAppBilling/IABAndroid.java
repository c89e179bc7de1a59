package com.LorvoLin.InAppBilling;

import com.LorvoLin.InAppBillingCore.InAppProduct;

import java.util.List;

//IAB Specific Group
public interface IABAndroid
{

	//Android Specific Callback
	public void GetAllProducts(List<InAppProduct> product, int responseCode, Exception e);
	public void OnBindInit();

}
