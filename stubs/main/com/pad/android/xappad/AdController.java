// Stands in for the Leadbolt SDK's ad controller: "loads" at once and shows a labelled full-screen view, no network.
package com.pad.android.xappad;

import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * loadAd reports onAdLoaded at once; showAd covers the parent with a labelled view that takes the
 * key focus, as the SDK's full-screen ad does (a tap on it closes it, as would the real close
 * button); closeAd removes it. loadCount counts loads; loads, shows and closes are logged.
 */
public class AdController {
	public interface Listener {
		void onAdLoaded();
		void onAdShown();
		void onAdClosed();
	}

	public static int loadCount;
	ViewGroup parent;
	Listener listener;
	TextView view;

	public AdController(ViewGroup parent, Listener listener) {
		this.parent = parent;
		this.listener = listener;
	}

	public void loadAd() {
		loadCount++;
		Log.i("Leadbolt", "ad loaded");
		listener.onAdLoaded();
	}

	public void showAd() {
		if (view != null)
			return;
		view = new TextView(parent.getContext());
		view.setText("Leadbolt Ad\n(tap or BACK to close)");
		view.setGravity(Gravity.CENTER);
		view.setTextColor(Color.WHITE);
		view.setBackgroundColor(0xF0303030);
		view.setFocusableInTouchMode(true);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				closeAd();
			}
		});
		parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		view.requestFocus();
		Log.i("Leadbolt", "ad shown");
		listener.onAdShown();
	}

	public boolean isShowing() {
		return view != null;
	}

	public void closeAd() {
		if (view == null)
			return;
		parent.removeView(view);
		view = null;
		Log.i("Leadbolt", "ad closed");
		listener.onAdClosed();
	}
}
