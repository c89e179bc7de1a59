/*
 * Robolectric tests that drive the app through Device: they start it, wait, tap game coordinates,
 * click views by id name and read game state. Store sets the response code the product query
 * receives and whether a purchase comes back paid. OpenStore sets that response right after
 * Device.Start, before any screen is passed. The tests then check the product rows, the coin
 * total, the saved showads flag, Flurry events, the banner and toasts.
 */
package com.LorvoLin.InAppBilling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import com.LorvoLin.Enums.GameStatesType;
import com.LorvoLin.TurtleLeap.AdsTest;
import com.LorvoLin.TurtleLeap.R;
import com.LorvoLin.stubs.Device;
import com.LorvoLin.stubs.Store;
import com.flurry.android.FlurryAgent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The store: STORE on the pause screen lists the stand-in store's products, Buy goes through its
 * purchase screen (unpaid unless the test pays), a paid purchase is consumed for coins and turns
 * the ads off, and a service error reaches the game as a toast.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {
	/**
	 * Tap point of the pause screen's STORE button, used both to open the store and to reopen it.
	 */
	static final float STORE_X = 560, STORE_Y = 280;

	/** Starts with the store answering that response code and opens the store from the pause screen. */
	static ListView OpenStore(int response) {
		// Order of steps: start, set the response, Wait(11) for the splash's buttons, tap the
		// splash's Play at (520, 380), Wait(2) for the game-start pause screen, then tap STORE.
		Device.Start();
		Store.SetResponse(response);
		Device.Wait(11);
		Device.Tap(520, 380);
		Device.Wait(2);
		Device.Tap(STORE_X, STORE_Y);
		Device.Wait(1);
		return (ListView) Device.Find("listViewInAppProducts");
	}

	/**
	 * Reads the text of the TextView with that id inside the i-th row of the product list.
	 */
	static String Row(ListView list, int i, int id) {
		return ((TextView) ((ViewGroup) list.getChildAt(i)).findViewById(id)).getText().toString();
	}

	@Test
	public void storeListsTheProductsAndExitClosesIt() {
		ListView list = OpenStore(0);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(2, list.getChildCount());
		assertEquals("2500\nCoins", Row(list, 0, R.id.textViewProductDesc));
		assertEquals("$0.99", Row(list, 0, R.id.textViewProductPrice));
		assertEquals("6000\nCoins", Row(list, 1, R.id.textViewProductDesc));
		assertEquals("$1.99", Row(list, 1, R.id.textViewProductPrice));
		Device.Click("imageButtonExit");
		assertFalse(dialog.isShowing());
		// The same Dialog object shows again, so reopening the store reuses the dialog the first
		// tap built.
		Device.Tap(STORE_X, STORE_Y);
		assertTrue("STORE opens it again", dialog.isShowing());
	}

	@Test
	public void buyComesBackUnpaidAndTheGameGoesOn() {
		OpenStore(0);
		long coins = Device.State().GetTotalCoins();
		Device.Click("imageButtonBuy");
		// Buy starts the purchase screen through an IntentSender with request code 455. Paying was
		// never set, so the coin total and showads stay unchanged, and the game can still be
		// played.
		assertEquals(455, shadowOf(Device.activity).getLastIntentSenderRequest().requestCode);
		assertEquals(coins, Device.State().GetTotalCoins());
		assertTrue(Device.Game().GetSaveManager().Get("showads", true));
		Device.Click("imageButtonExit");
		Device.Tap(260, 430);
		Device.Wait(2);
		assertEquals(GameStatesType.RUNNING, Device.State().GetCurrentState());
	}

	@Test
	public void paidPurchaseIsConsumedForCoinsAndTurnsTheAdsOff() {
		ListView list = OpenStore(0);
		long coins = Device.State().GetTotalCoins();
		// Paying is turned on before row 1's Buy, which is the 6000-coin, $1.99 product. Every
		// check comes after Wait(1).
		Store.SetPaid(true);
		list.getChildAt(1).findViewById(R.id.imageButtonBuy).performClick();
		Device.Wait(1);
		assertEquals(coins + 6000, Device.State().GetTotalCoins());
		assertEquals("6000 Coins Added!. Ads removed.", ShadowToast.getTextOfLatestToast());
		assertFalse(Device.Game().GetSaveManager().Get("showads", true));
		assertTrue(FlurryAgent.EVENTS.contains("INAPP_199_COMPLETE"));
		assertNull("the banner is gone", AdsTest.Banner());
		Device.Click("imageButtonExit");
		Device.Tap(260, 430);
		Device.Wait(2);
		// P pauses the new run. The banner is still absent, so the paid state holds beyond the
		// store.
		Device.Key("P");
		assertNull("and stays off", AdsTest.Banner());
	}

	@Test
	public void aServiceErrorIsToastedWithoutACrash() {
		// A nonzero response, 3 here, makes the product query fail. The test expects the error
		// toast, and the activity must keep running rather than finish.
		OpenStore(3);
		assertEquals("Cannot Retrieve InApp Products\n Please try again later!", ShadowToast.getTextOfLatestToast());
		assertFalse(Device.activity.isFinishing());
	}
}
