// Stands in for the Google Play store app: its billing service (IInAppBillingService, API 3) and its purchase screen.
package com.LorvoLin.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import com.android.vending.billing.IInAppBillingService;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboIntentSender;
import org.robolectric.shadows.ShadowActivity;

/**
 * Sells sku_2kcoins and sku_5kcoins. Its purchase screen answers unpaid (the purchase comes back
 * cancelled) unless a test calls SetPaid(true); a paid item stays owned until consumed. A test's
 * SetResponse(code) makes every call answer that response code.
 */
public class Store extends IInAppBillingService.Stub {
	static final String[][] CATALOGUE = { { "sku_2kcoins", "$0.99", "2500 Coins (Turtle Leap)", "2500 coins, no more ads" },
			{ "sku_5kcoins", "$1.99", "6000 Coins (Turtle Leap)", "6000 coins, no more ads" } };
	static Store current;
	boolean paid;
	int response;
	int tokens;
	Map<String, String> owned = new LinkedHashMap<String, String>();
	ShadowActivity.IntentSenderRequest answered;

	/** Binds a new store (unpaid, answering 0) to the billing service intent. */
	public static void Open() {
		current = new Store();
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
				new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
				new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService"), current);
	}

	/** Tests only: the purchase screen answers paid. */
	public static void SetPaid(boolean paid) {
		current.paid = paid;
	}

	/** Tests only: every call answers this response code (0: OK). */
	public static void SetResponse(int code) {
		current.response = code;
	}

	@Override
	public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
		Bundle answer = Answer();
		ArrayList<String> details = new ArrayList<String>();
		for (String id : skusBundle.getStringArrayList("ITEM_ID_LIST"))
			for (String[] p : CATALOGUE)
				if (p[0].equals(id))
					details.add(Json("productId", p[0], "type", type, "price", p[1], "title", p[2], "description", p[3]));
		if (response == 0)
			answer.putStringArrayList("DETAILS_LIST", details);
		return answer;
	}

	@Override
	public Bundle getBuyIntent(int apiVersion, String packageName, final String sku, String type, String developerPayload) {
		Bundle answer = Answer();
		// Unlike Google Play, which answers 7 (item already owned) for a sku still owned, this
		// stub hands out a buy intent again whatever owned holds.
		if (response != 0)
			return answer;
		final PendingIntent buy = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0,
				new Intent("com.android.vending.billing.PURCHASE").setPackage("com.android.vending").putExtra("sku", sku),
				PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
		answer.putParcelable("BUY_INTENT", buy);
		// The purchase screen answers once the app has started it for result.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				ShadowActivity.IntentSenderRequest request = shadowOf(Device.activity).getLastIntentSenderRequest();
				if (request == null || request == answered || ((RoboIntentSender) request.intentSender).getPendingIntent() != buy)
					return;
				answered = request;
				Log.i("Store", "purchase screen: " + sku + (paid ? " paid" : " cancelled, unpaid"));
				Intent data = new Intent().putExtra("RESPONSE_CODE", paid ? 0 : 1);
				if (paid) {
					String token = "token" + ++tokens;
					owned.put(sku, token);
					// Play's purchase data also carries orderId, packageName and purchaseTime,
					// with a numeric purchaseState; this stub sends three fields, the state as the
					// string "0", and an empty signature.
					data.putExtra("INAPP_PURCHASE_DATA", Json("productId", sku, "purchaseState", "0", "purchaseToken", token));
					data.putExtra("INAPP_DATA_SIGNATURE", "");
				}
				shadowOf(Device.activity).internalCallDispatchActivityResult(null, request.requestCode,
						paid ? Activity.RESULT_OK : Activity.RESULT_CANCELED, data);
			}
		});
		return answer;
	}

	@Override
	public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
		Bundle answer = Answer();
		ArrayList<String> items = new ArrayList<String>(), data = new ArrayList<String>(), signatures = new ArrayList<String>();
		for (Map.Entry<String, String> e : owned.entrySet()) {
			items.add(e.getKey());
			data.add(Json("productId", e.getKey(), "purchaseState", "0", "purchaseToken", e.getValue()));
			signatures.add("");
		}
		// type and continuationToken are ignored here: every owned sku comes back in one answer
		// with no INAPP_CONTINUATION_TOKEN, while Play filters by type and pages long lists.
		answer.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", items);
		answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
		answer.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
		return answer;
	}

	@Override
	public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
		if (response != 0)
			return response;
		// 8: item not owned
		return owned.values().remove(purchaseToken) ? 0 : 8;
	}

	Bundle Answer() {
		Bundle answer = new Bundle();
		answer.putInt("RESPONSE_CODE", response);
		return answer;
	}

	static String Json(String... keyValues) {
		JSONObject o = new JSONObject();
		try {
			for (int i = 0; i < keyValues.length; i += 2)
				o.put(keyValues[i], keyValues[i + 1]);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		return o.toString();
	}
}
