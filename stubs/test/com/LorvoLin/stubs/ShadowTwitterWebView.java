// Stands in for the user approving the app on Twitter's authorize page, which Robolectric's WebView never loads.
package com.LorvoLin.stubs;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

/**
 * WebView shadow: loading the stand-in server's authorize page fetches it (without following its
 * redirect) and hands the callback URL with the verifier to the WebViewClient's
 * shouldOverrideUrlLoading on the main Looper, as the page would when the user approves.
 */
@Implements(WebView.class)
public class ShadowTwitterWebView extends ShadowWebView {
	@RealObject
	WebView webView;

	@Implementation
	@Override
	protected void loadUrl(String url) {
		super.loadUrl(url);
		if (TwitterServer.base == null || url == null || !url.startsWith(TwitterServer.base + "oauth/"))
			return;
		try {
			HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
			page.setInstanceFollowRedirects(false);
			final String callback = page.getResponseCode() == 302 ? page.getHeaderField("Location") : null;
			page.disconnect();
			if (callback != null)
				new Handler(Looper.getMainLooper()).post(() -> getWebViewClient().shouldOverrideUrlLoading(webView, callback));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
