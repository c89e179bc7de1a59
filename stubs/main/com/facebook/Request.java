// Stand-in for the Facebook SDK 3.x Request: a Graph request, answered by an in-memory Graph server.
package com.facebook;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class Request {
	/** Test reading: every post the stand-in Graph server accepted, in order; the n-th (from 1) got the id "post_n". */
	public static final List<Request> POSTS = new ArrayList<Request>();
	private static int failing;

	public interface Callback {
		void onCompleted(Response response);
	}

	private final String graphPath;
	private final Bundle parameters;
	final Callback callback;

	public Request(Session session, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
		this.graphPath = graphPath;
		// A copy: the caller may go on changing its Bundle.
		this.parameters = parameters == null ? new Bundle() : new Bundle(parameters);
		this.callback = callback;
	}

	public String getGraphPath() {
		return graphPath;
	}

	public Bundle getParameters() {
		return parameters;
	}

	/** Test hook: the next count posts fail (a Response with a FacebookRequestError) and are not kept. */
	public static void failNextPosts(int count) {
		failing = count;
	}

	/** The stand-in Graph server's answer: the post is kept and gets a new id, unless set to fail. */
	Response post() {
		if (failing > 0) {
			failing--;
			return new Response(null, new FacebookRequestError(new FacebookException("Stand-in Graph post failed")));
		}
		POSTS.add(this);
		return new Response(new JSONObject(Collections.singletonMap("id", "post_" + POSTS.size())), null);
	}
}
