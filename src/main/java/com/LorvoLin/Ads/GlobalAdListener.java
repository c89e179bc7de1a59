package com.LorvoLin.Ads;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.LorvoLin.BaseInterfaces.GameAdInteraction;
import com.LorvoLin.TurtleLeap.GdxGame;
import com.LorvoLin.TurtleLeap.MainActivity;
import com.google.ads.AdView;
import com.pad.android.xappad.AdController;

/**
 * Holds the AdMob banner (top centre of the layout, hidden until ShowAdMob) and the Leadbolt ad.
 * The game calls in from the GL thread, so view work runs on the UI thread. A shown Leadbolt ad
 * pauses the game and its close resumes it. After DeActivate no ad shows again.
 */
public class GlobalAdListener implements AdController.Listener {
	GameAdInteraction game;
	Context context;
	RelativeLayout layout;
	MainActivity activity;
	AdView adView;
	AdController leadbolt;
	boolean adsActive, initialized, leadboltLoaded;
	int admobCounter;

	public GlobalAdListener(GdxGame game, Context context, RelativeLayout layout, MainActivity activity) {
		this.game = game;
		this.context = context;
		this.layout = layout;
		this.activity = activity;
		adsActive = true;
		initialized = false;
		admobCounter = 0;
	}

	public void DeActivate() {
		adsActive = false;
		initialized = true;
		DestroyAdMob();
	}

	public void LoadAdmob() {
		initialized = true;
		if (!adsActive || adView != null)
			return;
		float density = context.getResources().getDisplayMetrics().density;
		adView = new AdView(activity);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				(int) (AdView.WIDTH * density), (int) (AdView.HEIGHT * density));
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		adView.setVisibility(View.GONE);
		layout.addView(adView, params);
		adView.loadAd();
	}

	public void LoadLeadbolt() {
		if (adsActive && leadbolt == null)
			leadbolt = new AdController(layout, this);
	}

	public boolean AreAdsInitialized() {
		return initialized;
	}

	// Runs on the UI thread. The stand-in reports the load through onAdLoaded before loadAd returns.
	public boolean LoadNextLeadboltAd() {
		if (!adsActive || leadbolt == null)
			return false;
		leadboltLoaded = false;
		leadbolt.loadAd();
		return leadboltLoaded;
	}

	public void ShowAdMob() {
		SetBannerVisibility(View.VISIBLE);
	}

	public void HideAdMob() {
		SetBannerVisibility(View.GONE);
	}

	private void SetBannerVisibility(final int visibility) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (adView != null)
					adView.setVisibility(adsActive ? visibility : View.GONE);
			}
		});
	}

	public void DestroyAdMob() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (adView == null)
					return;
				layout.removeView(adView);
				adView.destroy();
				adView = null;
			}
		});
	}

	// Counts game overs for the banner; nothing reads it yet.
	public void IncreaseAdmobCounter() {
		admobCounter++;
	}

	// BACK closes a shown Leadbolt ad; any other key, or no ad showing, is left to the activity.
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK || leadbolt == null || !leadbolt.isShowing())
			return false;
		leadbolt.closeAd();
		return true;
	}

	@Override
	public void onAdLoaded() {
		leadboltLoaded = true;
		leadbolt.showAd();
	}

	@Override
	public void onAdShown() {
		game.OnPause();
	}

	@Override
	public void onAdClosed() {
		game.OnResume();
	}
}
