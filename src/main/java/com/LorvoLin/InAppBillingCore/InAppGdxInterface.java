/*
 * The contract the game calls for billing: set up with a save manager and a receiver, show the
 * store or messages, consume a bought product, and check setup state.
 */
package com.LorvoLin.InAppBillingCore;

import com.LorvoLin.Core.AbstractSaveManager;

public interface InAppGdxInterface {
	public void InitInAppBilling(AbstractSaveManager manager, InAppPurchaseReciever reciever);
	
	public void ShowInAppBillingScreen();
	
	public void ShowToastInfo(final String info);
	
	public void ShowDialogInfo(final String info);
	
	public void ConsumeProduct(final String sku, final String data);
	
	public boolean IsIABInitialized();
	
	public void SetPurchaseReceiver(InAppPurchaseReciever Reciever);
}
