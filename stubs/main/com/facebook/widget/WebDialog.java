// Stand-in for the Facebook SDK 3.x WebDialog: a plain dialog showing the request's message (no web
// page); closing it reports the request cancelled.
package com.facebook.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.Session;

public class WebDialog extends Dialog {
	public interface OnCompleteListener {
		void onComplete(Bundle values, FacebookException error);
	}

	public static class RequestsDialogBuilder {
		private final Context context;
		private final Bundle parameters;
		private OnCompleteListener listener;

		/**
		 * The session is ignored here, whereas the SDK's builder takes the app id and access token
		 * from it.
		 */
		public RequestsDialogBuilder(Context context, Session session, Bundle parameters) {
			this.context = context;
			this.parameters = parameters;
		}

		public RequestsDialogBuilder setOnCompleteListener(OnCompleteListener listener) {
			this.listener = listener;
			return this;
		}

		public WebDialog build() {
			return new WebDialog(context, parameters.getString("message"), listener);
		}
	}

	WebDialog(Context context, String message, final OnCompleteListener listener) {
		super(context);
		setTitle("Invite friends");
		TextView text = new TextView(context);
		text.setText(message);
		setContentView(text);
		setOnCancelListener(dialog -> listener.onComplete(null, new FacebookOperationCanceledException("Invite cancelled")));
	}
}
