/*
 * Connects an activity to the in-app billing service and reports results to an
 * InAppPurchaseReciever. OnCreate binds the service, and onServiceConnected stores the stub in
 * mService, which every billing call reads, so no call should be made until OnServiceInit has been
 * delivered. QueryAllProducts and ConsumePurchase run on the given Handler, while
 * QueryPurchasedProducts and PurchaseProduct run on the caller's thread. A purchase finishes
 * through the activity result, so the host must forward it to OnActivityResult for the sku and
 * token to reach the receiver.
 */
package com.LorvoLin.InAppBilling;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;

import com.LorvoLin.InAppBillingCore.InAppExceptions;
import com.LorvoLin.InAppBillingCore.InAppProduct;
import com.LorvoLin.InAppBillingCore.InAppPurchaseListener;
import com.LorvoLin.InAppBillingCore.InAppPurchaseReciever;
import com.android.vending.billing.IInAppBillingService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppBillingMain implements InAppPurchaseListener {
	/**
	 * Null until onServiceConnected runs, and set back to null when the service disconnects.
	 */
	IInAppBillingService mService;
	ServiceConnection mServiceConn;
	Activity mActivity;
	Context mContext;
	Handler mHandler;
	/**
	 * Request code handed to startIntentSenderForResult, so the host can recognise the purchase
	 * result.
	 */
	int mResponseCode;	
	//Calls back to user defined separate class
	InAppPurchaseReciever reciever;
	IABAndroid androidReciever;

	/**
	 * Returned by GetDeployCode and passed by the buy button as the developer payload of
	 * getBuyIntent.
	 */
	String deployString;
	
	public InAppBillingMain(Activity activity, Context context, Handler handler, InAppPurchaseReciever pReciever, String depString, int responseCode, IABAndroid pAndroidReciever)
	{
		
		mServiceConn = new ServiceConnection() {
			   @Override
			   public void onServiceDisconnected(ComponentName name) {
			       mService = null;
			   }

			   @Override
			   public void onServiceConnected(ComponentName name, 
			      IBinder service) {
			       mService = IInAppBillingService.Stub.asInterface(service);
			       // OnError receives a progress label here and at several later steps, not only
			       // when something fails.
			       reciever.OnError("onServiceConnected");

			       reciever.OnServiceInit();
			   }
			};
		
		this.mActivity = activity;
		this.mContext = context;
		this.mHandler = handler;
		mResponseCode = responseCode;
		reciever = pReciever;
		deployString = depString;
		androidReciever = pAndroidReciever;
	}
	
	/**
	 * Callbacks read reciever when they fire, so runnables already posted report to the new
	 * receiver.
	 */
	public void ChangeReceiver(InAppPurchaseReciever pReciever)
	{
		reciever = pReciever;		
	}
	void BindService() 
	{
		// Binding is asynchronous, so OnBindInit below fires before onServiceConnected and
		// mService is still null at that point.
		mActivity.bindService(new 
		   Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"), 
		   mServiceConn, Context.BIND_AUTO_CREATE);
		androidReciever.OnBindInit();
		
		reciever.OnError("BindService");
	}
	@Override
	public String GetPackageName() {
		return mActivity.getPackageName();
	}

	@Override
	public String GetDeployCode() {
		return deployString;
	}	
    @Override
    public void QueryAllProducts(final String packageName, final List<InAppProduct> products)
    {
                  
    		// The query runs on the Handler's thread, and its result is delivered on that thread
    		// as well.
    		mHandler.post(new Runnable()  { 
    			public void run() {
    				
    				ArrayList<String> additionalSkuList = new ArrayList<String>();
    		        for (InAppProduct p : products)
    		        {
    		        	additionalSkuList.add(p.getSkuId());
    		        }
    		        Bundle listArray = new Bundle();
    		        // getSkuDetails reads the requested SKUs from this key.
    		        listArray.putStringArrayList("ITEM_ID_LIST", additionalSkuList);
    		        
    		        reciever.OnError("QueryAllProducts");
           		 	try 
    		        {
           		 		// 3 is the billing API version and "inapp" selects one-time products
           		 		// rather than subscriptions.
           		 		Bundle skuDetails = mService.getSkuDetails(3, packageName, 
           		 				"inapp", listArray);   
           		        
           		        int response = skuDetails.getInt("RESPONSE_CODE");
           		        // Zero means success; any other code skips parsing, but the unchanged list
           		        // is still reported below with that code.
           		        if (response == 0) 
           		        {
           		           ArrayList<String> responseList
           		            = skuDetails.getStringArrayList("DETAILS_LIST");

           		           for (String thisResponse : responseList) 
           		           {
           		           JSONObject object = new JSONObject(thisResponse);           		        		
           		           String sku = object.getString("productId");
           		           String price = object.getString("price");
           		           String title = object.getString("title");
           		           String description = object.getString("description");           		          

           		          // Details are copied onto the first product with the same SKU; details
           		          // for SKUs missing from the list are dropped.
           		          for (InAppProduct p : products)
           		          {
           		        	  if (sku.equals(p.getSkuId()))
           		        	  {
           		        		  p.Set(title, description, price);
           		        		  break;
           		        	  }
           		          }
           		          
           		           	}
           		        }           			
                        reciever.OnError("QueryAllProducts AFTER SKDETAILS" + products.size());
    		        	
    		        	
                        // The receiver gets the real response code, while androidReciever is
                        // always passed 0.
                        reciever.GetAllProducts(products, response, null);
                        androidReciever.GetAllProducts(products, 0, null);
    		        	
    		           
    		        } 
    		        catch (RemoteException e) 
    		        {
	                	reciever.GetAllProducts(null, InAppExceptions.REMOTEEXCEPTION.GetValue(), e);
    		    		e.printStackTrace();
    		        }
    		        
    		        catch (Exception e) 
    		        {
	                	// This also catches JSON errors and the NullPointerException thrown when
	                	// the service has not connected yet.
	                	reciever.GetAllProducts(null, InAppExceptions.GENERALEXCEPTION.GetValue(), e);
    		        }    		        
    		        
    			}
    		});
    }

	@Override 
	public void QueryPurchasedProducts(String packageName) {
		try 
        {
    		// A null continuation token requests the first page of owned items.
    		Bundle ownedItems = mService.getPurchases(3, packageName, "inapp", null);
 
    		int response = ownedItems.getInt("RESPONSE_CODE");
    		if (response == 0) 
    		{
    		   ArrayList<String> ownedSkus = 
    		      ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
    		   ArrayList<String>  purchaseDataList = 
    		      ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
    		   ArrayList<String>  signatureList = 
    		      ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE");
    		   String continuationToken = 
    		      ownedItems.getString("INAPP_CONTINUATION_TOKEN");
    		   String puData ="";
    		   List<InAppProduct> products = new ArrayList<InAppProduct>();
    		   // The three lists are parallel by index; when the signature list is absent, each
    		   // signature is left empty.
    		   for (int i = 0; i < purchaseDataList.size(); ++i) {
    		      String purchaseData = purchaseDataList.get(i);
    		      JSONObject jo = new JSONObject(purchaseData);
    		      String purchaseToken = jo.getString("purchaseToken");
    		      
    		      String signature = "";
    		      if (signatureList != null)
    		    	  signature = signatureList.get(i);
    		      
    		      String sku = ownedSkus.get(i);
    		      InAppProduct prod = new InAppProduct(sku);
    		      prod.setPurchaseToken(purchaseToken);    		      
    		      
    		      products.add(prod);
    		      
    		      puData = puData + sku + "-"+ purchaseData +"-" + signature + ";";
    		   }	
    				// Only reached on response 0; any other response code produces no callback.
    				reciever.GetPurchasedProducts(products, 0);    			
    		 }
        }
	    catch (RemoteException e) 
		{
	    		reciever.GetPurchasedProducts(null, InAppExceptions.REMOTEEXCEPTION.GetValue());
	    		e.printStackTrace();
	    }
	    catch (JSONException e) 
		{
	    		reciever.GetPurchasedProducts(null, InAppExceptions.JSONEXCEPTION.GetValue());
				e.printStackTrace();
	    }		
	}

	@Override
	public void PurchaseProduct(String skuId, String packageName, String deployCode)
	{
		try 
		{
			// deployCode is sent as the developer payload and is returned inside the purchase
			// data.
			Bundle buyIntentBundle = mService.getBuyIntent(3, packageName, skuId, 
					"inapp", deployCode);
			PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
			// The three zeros are the fill-in intent flag mask, the flag values and extra flags.
			mActivity.startIntentSenderForResult(pendingIntent.getIntentSender(),
					mResponseCode, new Intent(), Integer.valueOf(0), Integer.valueOf(0),
					Integer.valueOf(0));
		}
		catch (RemoteException e)
		{
			reciever.OnPreProductPurchaseError(InAppExceptions.REMOTEEXCEPTION.GetValue());
			e.printStackTrace();				
		}
		catch (IntentSender.SendIntentException e) 
		{
			reciever.OnPreProductPurchaseError(InAppExceptions.SENDEREXCEPTION.GetValue());
		}		
	}
	
	@Override
	public void ConsumePurchase(final String sku, final String purchaseToken, final String packageName)
	{
		// An empty token skips consumption and makes no callback at all.
		if (!"".equals(purchaseToken))
		{
			mHandler.post(new Runnable()  { 
				public void run() {
					int response;					
					try 
					{
					   response = mService.consumePurchase(3,
							   packageName, purchaseToken);
					   reciever.OnConsumePurchase(sku, response);
					}
					catch (RemoteException e)
					{
						e.printStackTrace();
						// -1 reports a remote failure, since the service did not return a response
						// code.
						response = -1;
						reciever.OnConsumePurchase(sku, response);
					}
					  
	            }
			});
		}
	}
	@Override
	public void OnActivityResult(int requestCode, int resultCode, Object oData) {
        Intent data = (Intent)oData;

		// Defaults to 0 when the extra is absent.
		int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
	    String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
	    String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");

		if (resultCode == Activity.RESULT_OK) 
	    {
	    	try
	    	{
		    	JSONObject jo = new JSONObject(purchaseData);
		    	String sku = jo.getString("productId");
		    	String purchaseState = jo.getString("purchaseState");
		    	reciever.OnError("OnActivityResult;" + purchaseState);
		    	// State "0" means purchased; any other state reaches the receiver only through the
		    	// OnError label above.
		    	if (purchaseState.equals("0"))
		    	{		    		
		    		String purchaseToken = jo.getString("purchaseToken");
		    		reciever.OnProductPurchase(sku, purchaseToken);
		    	}
	    	}
	    	
	    	catch (JSONException e)
	    	{
	    		// "fail" with an empty token tells the receiver that the purchase data could not
	    		// be parsed.
	    		reciever.OnProductPurchase("fail", "");
	    		e.printStackTrace();
	    	}
	    }
	}
	
	@Override
	public void OnCreate() {
		BindService();

	}
	
	@Override
	public void OnDestroy() {
	   // Android throws IllegalArgumentException when unbinding a connection that was never bound,
	   // so OnCreate must have run first.
	   if (mServiceConn != null) {
		      mActivity.unbindService(mServiceConn);
		   }

	}
	
}
