/*
 * Bridges the game's billing interface to an Android dialog that lists purchasable products.
 * InitInAppBilling shows a wait dialog and creates InAppBillingMain with the saved deploy value,
 * the request code and this object as callback. When the billing side calls OnBindInit, the dialog
 * is built on the handler's thread and two products are queried. GetAllProducts then fills the
 * dialog's list. The host activity has to forward OnActivityResult and OnDestroy here.
 */
package com.LorvoLin.TurtleLeap;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import com.LorvoLin.Core.AbstractSaveManager;
import com.LorvoLin.InAppBilling.IABAndroid;
import com.LorvoLin.InAppBilling.InAppAndroidConstants;
import com.LorvoLin.InAppBilling.InAppBillingMain;
import com.LorvoLin.InAppBilling.ProductAdapter;
import com.LorvoLin.InAppBillingCore.InAppConstants;
import com.LorvoLin.InAppBillingCore.InAppGdxInterface;
import com.LorvoLin.InAppBillingCore.InAppProduct;
import com.LorvoLin.InAppBillingCore.InAppPurchaseReciever;

import java.util.ArrayList;
import java.util.List;

public class InAppBillingScreen implements InAppGdxInterface,IABAndroid {
	
	Activity activity;
	Context context;
	Handler handler;
	//INIT DATA	
	static final int PURCHASE_RESULT = 455;
	static final String DEFAULT_DEPLOY = "";
	/**
	 * Stays null until InitInAppBilling runs, so SetPurchaseReceiver, ConsumeProduct and
	 * OnActivityResult need that call first.
	 */
	InAppBillingMain appBilliingMain;
	boolean isInAppBillingActive;
	String packageName;
	/**
	 * Created only in InitDialog, so it is null until OnBindInit's posted task has run.
	 */
	Dialog inAppDialog;
	ListView inAppListView;
	DialogListener dialogs;
	List<InAppProduct> products;
	/**
	 * Written on the handler's thread after the dialog is built, so IsIABInitialized turns true
	 * only once the dialog exists.
	 */
	boolean isInitialized;
	
	public InAppBillingScreen(Context ctx, Activity act, Handler hndler, String apackageName,DialogListener dialogs){
		this.activity = act;
		this.context = ctx;
		handler = hndler;
		packageName = apackageName;
		this.dialogs = dialogs;
		isInAppBillingActive = true;
		products = new ArrayList<InAppProduct>();
		isInitialized = false;
	}
	

	
	@Override
	public void ShowInAppBillingScreen(){
		// A null dialog means binding hasn't finished yet, and the request is dropped rather than
		// queued.
		if(isInAppBillingActive && inAppDialog!=null && !inAppDialog.isShowing()){
			handler.post(new Runnable(){
				@Override
				public void run() {
					inAppDialog.show();
					
					dialogs.HideWaitDialog();
				}
			});
		}
	}
	
	@Override
	public void SetPurchaseReceiver(InAppPurchaseReciever pReciever){
		appBilliingMain.ChangeReceiver(pReciever);
	}
	
	@Override
	public void InitInAppBilling(AbstractSaveManager saveManager,InAppPurchaseReciever pReciever){
		
		// The deploy value is read from the save manager under the key "inappdeploy" and passed on
		// to InAppBillingMain.
		String deployGET= saveManager.Get("inappdeploy", DEFAULT_DEPLOY);
		if(isInAppBillingActive){
			dialogs.ShowWaitDialog();
			// PURCHASE_RESULT goes in here so that the request code filtered in OnActivityResult
			// matches the one the billing flow uses.
			appBilliingMain = new InAppBillingMain(activity,context,handler,pReciever,deployGET,PURCHASE_RESULT,this);
			appBilliingMain.OnCreate();
										
			
			pReciever.OnError("InitInAppBilling");	//use reciever
		}
			
	}
	

	
	/**
	 * Runs only from the task posted by OnBindInit, so all view work happens on the handler's
	 * thread.
	 */
	private void InitDialog()
	{
		inAppDialog = new Dialog(activity);
		inAppDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE
				); 
		View viewList = inflater.inflate(R.layout.inapplayout, null);
	    
		inAppDialog.setContentView(viewList);
		inAppDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		inAppListView =(ListView) viewList.findViewById(R.id.listViewInAppProducts);
		

		ImageButton exit = (ImageButton) viewList.findViewById(R.id.imageButtonExit);
	    exit.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				try{
				 inAppDialog.dismiss();	
				}
				catch(Exception ex)
				{
					
				}
			}
	    });
	   
	    // Replaces the product list with two new products, pairing SKU i with image i, so both
	    // constant arrays need at least two entries.
	    products = new ArrayList<InAppProduct>();
	    for(int i=0;i<2;i++){
	    	InAppProduct p = new InAppProduct(InAppConstants.SKUS[i]);
		    p.setImageResId(InAppAndroidConstants.SKU_IMAGEIDS[i]);
	    	products.add(p);
	    }
		    
	    // The query's results come back through GetAllProducts, which attaches them to
	    // inAppListView.
	    appBilliingMain.QueryAllProducts(packageName, products);
		
		if(!inAppDialog.isShowing()){
			inAppDialog.show();	
		}
		
		dialogs.HideWaitDialog();
		
	}
	
	public void OnActivityResult(int requestCode,int resultCode, Intent data){
		
		// Only results carrying request code 455 are forwarded, and other activity results are
		// ignored.
		if (requestCode == PURCHASE_RESULT && isInAppBillingActive) {
			appBilliingMain.OnActivityResult(requestCode, resultCode, data);
        }
	}
	
	public void OnDestroy(){
		if(isInAppBillingActive){
			if(appBilliingMain!=null){
				appBilliingMain.OnDestroy();
			}
			
			// A dialog still showing when its activity is destroyed leaks its window, so it is
			// dismissed here.
			if(inAppDialog!=null && inAppDialog.isShowing()){
				inAppDialog.dismiss();
			}
		}
	}
	
	@Override
	public void ConsumeProduct(String sku, String purchaseToken){
		if(isInAppBillingActive){
			appBilliingMain.ConsumePurchase(sku, purchaseToken, packageName);
		}
	}
	

	@Override
	public void ShowDialogInfo(final String str) {
		
		
	}
	
	@Override
	public void ShowToastInfo(final String str) {
		handler.post(new Runnable(){
			@Override
			public void run() {
				Toast.makeText(activity,str,Toast.LENGTH_SHORT).show();
			}
		});
	
	}

	@Override
	public void OnBindInit() {
		// Posting moves dialog creation onto the handler's thread, whatever thread the billing
		// callback arrives on.
		handler.post(new Runnable(){
			@Override
			public void run() {
				InitDialog();
				isInitialized = true;
				
			}});
	}

	@Override
	public boolean IsIABInitialized() {
		return isInitialized;
	}



	@Override
	public void GetAllProducts(final List<InAppProduct> products, int ok,
			Exception e) {
		
			// Uses the list passed in, not the products field, and needs InitDialog to have
			// already set inAppListView.
			handler.post(new Runnable(){
			@Override
			public void run() {
				
				
				ProductAdapter pa = new ProductAdapter(context, R.id.buyItemLayout, products, appBilliingMain);
				inAppListView.setAdapter(pa);
				
			}});		
	}

}
