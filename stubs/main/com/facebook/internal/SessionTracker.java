// Stand-in for the Facebook SDK 3.x internal SessionTracker: keeps a StatusCallback on one session, or
// on whichever session is the active one when none is given.
package com.facebook.internal;

import android.content.Context;

import com.facebook.Session;

import java.util.ArrayList;
import java.util.List;

public class SessionTracker {
	private static final List<SessionTracker> TRACKING = new ArrayList<SessionTracker>();

	private final Session.StatusCallback callback;
	private Session session;
	private boolean tracking;

	public SessionTracker(Context context, Session.StatusCallback callback, Session session, boolean startTracking) {
		this.callback = callback;
		this.session = session;
		if (startTracking)
			startTracking();
	}

	/** The given session, or the active one when none was given. */
	public Session getSession() {
		return session != null ? session : Session.getActiveSession();
	}

	/** getSession() while it is open, else null. */
	public Session getOpenSession() {
		Session open = getSession();
		return open != null && open.isOpened() ? open : null;
	}

	public void setSession(Session newSession) {
		Session old = getSession();
		session = newSession;
		if (tracking)
			move(old, getSession());
	}

	public void startTracking() {
		if (tracking)
			return;
		tracking = true;
		TRACKING.add(this);
		move(null, getSession());
	}

	public void stopTracking() {
		if (!tracking)
			return;
		tracking = false;
		TRACKING.remove(this);
		move(getSession(), null);
	}

	/** Stand-in for the SDK's active-session broadcast, sent by Session.setActiveSession. */
	public static void activeSessionSet(Session old, Session now) {
		for (SessionTracker tracker : TRACKING)
			if (tracker.session == null)
				tracker.move(old, now);
	}

	private void move(Session from, Session to) {
		if (from != null)
			from.removeCallback(callback);
		if (to != null)
			to.addCallback(callback);
	}
}
