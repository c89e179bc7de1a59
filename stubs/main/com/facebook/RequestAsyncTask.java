// Stand-in for the Facebook SDK 3.x RequestAsyncTask: sends its requests to the in-memory Graph server
// and answers each Request.Callback on the main thread.
package com.facebook;

import android.os.Handler;
import android.os.Looper;

public class RequestAsyncTask {
	private final Request[] requests;

	public RequestAsyncTask(Request... requests) {
		this.requests = requests;
	}

	public RequestAsyncTask execute() {
		Handler main = new Handler(Looper.getMainLooper());
		for (final Request request : requests) {
			final Response response = request.post();
			if (request.callback != null)
				main.post(() -> request.callback.onCompleted(response));
		}
		return this;
	}
}
