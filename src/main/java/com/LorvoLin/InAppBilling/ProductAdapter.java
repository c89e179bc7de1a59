/*
 * Shows each InAppProduct as a row inflated from R.layout.buyitem, holding a shortened name, a
 * price and a buy button. The button calls PurchaseProduct on the listener with the row's SKU and
 * the listener's own package name and deploy code. The list given to the constructor is kept and
 * read directly by getView and getCount, so changes to its items appear on the next redraw.
 */
package com.LorvoLin.InAppBilling;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.LorvoLin.InAppBillingCore.InAppProduct;
import com.LorvoLin.InAppBillingCore.InAppPurchaseListener;
import com.LorvoLin.TurtleLeap.R;

import java.util.List;

public class ProductAdapter extends ArrayAdapter<InAppProduct>
{
    private final Context mContext;
    InAppPurchaseListener appPurchaseListener;
    List<InAppProduct> products;
    
	public ProductAdapter(Context context, int textViewResourceId,
			List<InAppProduct> objects, InAppPurchaseListener pAppPurchaseListener) 
	{
		super(context, textViewResourceId, objects);
		appPurchaseListener = pAppPurchaseListener;
	    mContext = context;
		products = objects;

	}
	
	@Override 
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		// A new row is inflated on every call, and convertView is never reused.
		LayoutInflater inflater = (LayoutInflater)
		   mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		LinearLayout.LayoutParams paras = new LinearLayout.LayoutParams(
		        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout rowView = 
		   (LinearLayout)inflater.inflate(R.layout.buyitem, parent, false);
		
		rowView.setGravity(Gravity.CENTER);
		
		TextView textView = (TextView) rowView.findViewById(R.id.textViewProductPrice);
		TextView skuDesc = (TextView) rowView.findViewById(R.id.textViewProductDesc);
		
		ImageButton buyButton = (ImageButton) rowView.findViewById(R.id.imageButtonBuy);
        // For positions outside the list, the row keeps the layout's default text.
        if (products != null && position <products.size()) 
        {
        	if (products.get(position).getSkuName() != null)
        	{
				// The name must contain "(" with at least one character before it: "Extra Lives
				// (Game)" has "(" at index 12, so substring(0, 11) gives "Extra Lives", which
				// becomes "Extra\nLives".
				String sku = products.get(position).getSkuName().substring(0, products.get(position).getSkuName().indexOf("(") - 1).replace(" ", "\n");
				skuDesc.setText(sku);
				textView.setText(products.get(position).getSkuPrice());
        	}
        	 else
			{				
				// A missing name means the details were not filled in, so the row shows NA and
				// hides its buy button.
				skuDesc.setText("NA");
				textView.setText("NA");
				buyButton.setVisibility(View.GONE);
			}
        }

        buyButton.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {
	        	// position is captured when the row is built, so each button buys the product
	        	// shown in its own row.
	        	appPurchaseListener.PurchaseProduct(products.get(position).getSkuId(), appPurchaseListener.GetPackageName(), appPurchaseListener.GetDeployCode());
	        }
	    });
        
        if (products == null)
        	buyButton.setVisibility(View.GONE);
       
		return rowView;
	}

	@Override
	public int getCount()
	{
		// The count follows the held list, so items added to it show up after the adapter is
		// notified.
		return products.size();
	}	
}
