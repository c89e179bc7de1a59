// Stands in for the AdMob SDK's banner view: a labelled box, no network.
package com.google.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A banner-sized label reading "Ad" on a blue background. loadAd marks it loaded. Its loading,
 * showing, hiding and destruction are logged.
 */
public class AdView extends TextView {
	/** Banner size in dp. */
	public static final int WIDTH = 320, HEIGHT = 50;
	boolean loaded;

	public AdView(Context context) {
		super(context);
		setText("Ad");
		setGravity(Gravity.CENTER);
		setTextColor(Color.WHITE);
		setBackgroundColor(0xFF1565C0);
	}

	public void loadAd() {
		loaded = true;
		Log.i("AdView", "banner loaded");
	}

	@Override
	public void setVisibility(int visibility) {
		if (visibility != getVisibility())
			Log.i("AdView", visibility == VISIBLE ? "banner shown" : "banner hidden");
		super.setVisibility(visibility);
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void destroy() {
		loaded = false;
		Log.i("AdView", "banner destroyed");
	}
}
