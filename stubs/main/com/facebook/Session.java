// Stand-in for the Facebook SDK 3.x Session: login always succeeds as a stand-in user and every
// permission asked for is granted; state changes reach the StatusCallbacks on the main thread.
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.facebook.internal.SessionTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the Facebook SDK 3.x Session, which opens through a login activity or app and can fail,
 * this stub's openForRead always reaches OPENED with a fixed access token and every permission
 * asked for, and its Builder ignores the context and application id.
 */
public class Session {
	private static Session active;

	private final List<StatusCallback> callbacks = new ArrayList<StatusCallback>();
	private final List<String> permissions = new ArrayList<String>();
	private SessionState state = SessionState.CREATED;
	private String accessToken;

	public interface StatusCallback {
		void call(Session session, SessionState state, Exception exception);
	}

	public static class Builder {
		public Builder(Context context) {
		}

		public Builder setApplicationId(String applicationId) {
			return this;
		}

		public Session build() {
			return new Session();
		}
	}

	public static class OpenRequest {
		final List<String> permissions = new ArrayList<String>();

		public OpenRequest(Activity activity) {
		}

		public OpenRequest setDefaultAudience(SessionDefaultAudience defaultAudience) {
			return this;
		}

		public OpenRequest setPermissions(List<String> permissions) {
			this.permissions.addAll(permissions);
			return this;
		}

		public OpenRequest setLoginBehavior(SessionLoginBehavior loginBehavior) {
			return this;
		}
	}

	public static class NewPermissionsRequest {
		final List<String> permissions;

		public NewPermissionsRequest(Activity activity, List<String> permissions) {
			this.permissions = new ArrayList<String>(permissions);
		}
	}

	private Session() {
	}

	public static Session getActiveSession() {
		return active;
	}

	public static void setActiveSession(Session session) {
		Session old = active;
		active = session;
		SessionTracker.activeSessionSet(old, session);
	}

	public void addCallback(StatusCallback callback) {
		callbacks.add(callback);
	}

	public void removeCallback(StatusCallback callback) {
		callbacks.remove(callback);
	}

	public SessionState getState() {
		return state;
	}

	public boolean isOpened() {
		return state.isOpened();
	}

	public String getAccessToken() {
		return accessToken;
	}

	public List<String> getPermissions() {
		return new ArrayList<String>(permissions);
	}

	/** OPENING now, then the stand-in user's login completes: OPENED with the asked permissions. */
	public void openForRead(final OpenRequest request) {
		setState(SessionState.OPENING);
		main().post(() -> {
			accessToken = "stand-in-access-token";
			permissions.addAll(request.permissions);
			setState(SessionState.OPENED);
		});
	}

	/** The permissions are granted: OPENED_TOKEN_UPDATED. */
	public void requestNewPublishPermissions(final NewPermissionsRequest request) {
		main().post(() -> {
			permissions.addAll(request.permissions);
			setState(SessionState.OPENED_TOKEN_UPDATED);
		});
	}

	/** The stand-in login starts no activity, so no result is its own. */
	public boolean onActivityResult(Activity currentActivity, int requestCode, int resultCode, Intent data) {
		return false;
	}

	public void closeAndClearTokenInformation() {
		accessToken = null;
		permissions.clear();
		setState(SessionState.CLOSED);
	}

	private void setState(final SessionState newState) {
		state = newState;
		final List<StatusCallback> to = new ArrayList<StatusCallback>(callbacks);
		main().post(() -> {
			for (StatusCallback callback : to)
				callback.call(this, newState, null);
		});
	}

	private static Handler main() {
		return new Handler(Looper.getMainLooper());
	}
}
