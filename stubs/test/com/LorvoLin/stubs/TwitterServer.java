// Stands in for the Twitter server (api.twitter.com: OAuth 1.0a and the REST calls twitter4j makes).
package com.LorvoLin.stubs;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import com.LorvoLin.Twitter.TwitterConstants;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Loopback Twitter server. It does OAuth 1.0a for real (request token, an authorize page that
 * approves at once by redirecting to the callback with a verifier, access token), checks each
 * request's HMAC-SHA1 signature with the app's consumer secret, and answers account/settings and
 * statuses/update for issued access tokens only. twitter4j is pointed at it by system properties.
 */
public class TwitterServer {
	/** Texts posted through statuses/update, oldest first. */
	public static final List<String> Tweets = new CopyOnWriteArrayList<String>();
	static final long USER_ID = 4242;
	static final String SCREEN_NAME = "StandInUser";
	static String base;
	static volatile boolean refuseTweets;
	static final Map<String, String> requestSecrets = new ConcurrentHashMap<String, String>();
	static final Map<String, String> callbacks = new ConcurrentHashMap<String, String>();
	static final Map<String, String> verifiers = new ConcurrentHashMap<String, String>();
	static final Map<String, String> accessSecrets = new ConcurrentHashMap<String, String>();

	/**
	 * Starts the server once and points twitter4j at it. Call it before twitter4j first builds its
	 * default configuration (the first new TwitterFactory()), which reads the properties only once.
	 */
	public static synchronized void Start() {
		if (base != null)
			return;
		try {
			HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			server.createContext("/", TwitterServer::Handle);
			server.start();
			base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		System.setProperty("twitter4j.restBaseURL", base + "1.1/");
		System.setProperty("twitter4j.oauth.requestTokenURL", base + "oauth/request_token");
		System.setProperty("twitter4j.oauth.authorizationURL", base + "oauth/authorize");
		System.setProperty("twitter4j.oauth.authenticationURL", base + "oauth/authenticate");
		System.setProperty("twitter4j.oauth.accessTokenURL", base + "oauth/access_token");
	}

	/** Test hook: while set, statuses/update answers 403 with a Twitter error. */
	public static void SetRefuseTweets(boolean refuse) {
		refuseTweets = refuse;
	}

	static void Handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		List<String[]> params = new ArrayList<String[]>();
		Parse(ex.getRequestURI().getRawQuery(), params);
		if ("POST".equals(ex.getRequestMethod()))
			Parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
		Map<String, String> oauth = new HashMap<String, String>();
		String header = ex.getRequestHeaders().getFirst("Authorization");
		Matcher m = Pattern.compile("(\\w+)=\"([^\"]*)\"").matcher(header == null ? "" : header);
		while (m.find())
			oauth.put(m.group(1), Decode(m.group(2)));
		String token = oauth.getOrDefault("oauth_token", "");

		if (path.equals("/oauth/request_token")) {
			if (!Signed(ex, params, oauth, ""))
				return;
			String rt = Fresh(), secret = Fresh();
			requestSecrets.put(rt, secret);
			callbacks.put(rt, Param(params, "oauth_callback"));
			Answer(ex, 200, "oauth_token=" + rt + "&oauth_token_secret=" + secret + "&oauth_callback_confirmed=true");
		} else if (path.equals("/oauth/authorize") || path.equals("/oauth/authenticate")) {
			String rt = Param(params, "oauth_token");
			if (rt == null || !callbacks.containsKey(rt)) {
				Answer(ex, 404, "unknown request token");
				return;
			}
			String verifier = Fresh(), callback = callbacks.get(rt);
			verifiers.put(rt, verifier);
			ex.getResponseHeaders().set("Location", callback + (callback.contains("?") ? "&" : "?")
					+ "oauth_token=" + rt + "&oauth_verifier=" + verifier);
			Answer(ex, 302, "");
		} else if (path.equals("/oauth/access_token")) {
			if (!Signed(ex, params, oauth, requestSecrets.get(token)))
				return;
			String verifier = verifiers.remove(token);
			if (verifier == null || !verifier.equals(Param(params, "oauth_verifier"))) {
				Answer(ex, 401, "Invalid oauth_verifier parameter");
				return;
			}
			requestSecrets.remove(token);
			callbacks.remove(token);
			String at = USER_ID + "-" + Fresh(), secret = Fresh();
			accessSecrets.put(at, secret);
			Answer(ex, 200, "oauth_token=" + at + "&oauth_token_secret=" + secret + "&user_id=" + USER_ID
					+ "&screen_name=" + SCREEN_NAME);
		} else if (path.equals("/1.1/account/settings.json") || path.equals("/1.1/statuses/update.json")) {
			if (!Signed(ex, params, oauth, accessSecrets.get(token)))
				return;
			if (path.endsWith("settings.json"))
				Answer(ex, 200, "{\"screen_name\":\"" + SCREEN_NAME + "\",\"language\":\"en\",\"geo_enabled\":false,"
						+ "\"always_use_https\":true,\"discoverable_by_email\":false,\"time_zone\":null,\"trend_location\":null,"
						+ "\"sleep_time\":{\"enabled\":false,\"start_time\":\"\",\"end_time\":\"\"}}");
			else if (refuseTweets)
				Answer(ex, 403, "{\"errors\":[{\"code\":187,\"message\":\"Status is a duplicate.\"}]}");
			else {
				// Every text is accepted and stored, even a repeat; Twitter refuses a duplicate
				// status with error 187 on its own, which this stub answers only while
				// SetRefuseTweets(true) holds, and then for every status.
				String text = Param(params, "status");
				Tweets.add(text);
				String now = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.US).format(new Date());
				// Ids count up from 1001 in posting order, where Twitter's are large time-based
				// numbers.
				Answer(ex, 200, "{\"id\":" + (1000 + Tweets.size()) + ",\"id_str\":\"" + (1000 + Tweets.size())
						+ "\",\"text\":\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\",\"created_at\":\"" + now
						+ "\",\"source\":\"web\",\"truncated\":false,\"favorited\":false,\"retweeted\":false,"
						+ "\"user\":{\"id\":" + USER_ID + ",\"id_str\":\"" + USER_ID + "\",\"name\":\"Stand-in User\","
						+ "\"screen_name\":\"" + SCREEN_NAME + "\",\"created_at\":\"" + now + "\"}}");
			}
		} else
			Answer(ex, 404, "{\"errors\":[{\"code\":34,\"message\":\"Sorry, that page does not exist\"}]}");
	}

	/**
	 * Checks the consumer key and the OAuth signature made with tokenSecret (null: the token is not one
	 * issued); answers 401 and returns false when wrong.
	 */
	static boolean Signed(HttpExchange ex, List<String[]> params, Map<String, String> oauth, String tokenSecret)
			throws IOException {
		List<String[]> all = new ArrayList<String[]>();
		for (String[] p : params)
			all.add(new String[] { Encode(p[0]), Encode(p[1]) });
		for (Map.Entry<String, String> e : oauth.entrySet())
			if (!e.getKey().equals("oauth_signature") && !e.getKey().equals("realm"))
				all.add(new String[] { Encode(e.getKey()), Encode(e.getValue()) });
		all.sort(Comparator.comparing((String[] p) -> p[0]).thenComparing(p -> p[1]));
		StringBuilder normal = new StringBuilder();
		for (String[] p : all)
			normal.append(normal.length() == 0 ? "" : "&").append(p[0]).append('=').append(p[1]);
		String baseString = ex.getRequestMethod() + "&" + Encode(base.substring(0, base.length() - 1)
				+ ex.getRequestURI().getPath()) + "&" + Encode(normal.toString());
		try {
			// Issued secrets are hex, so they need no percent-encoding in the key.
			Mac mac = Mac.getInstance("HmacSHA1");
			mac.init(new SecretKeySpec((Encode(TwitterConstants.CONSUMER_SECRET) + "&" + tokenSecret)
					.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
			String signature = Base64.getEncoder().encodeToString(mac.doFinal(baseString.getBytes(StandardCharsets.UTF_8)));
			// Only the consumer key and the signature are checked; Twitter also rejects a request
			// whose oauth_timestamp is too far from its clock, which this stub never does.
			if (tokenSecret != null && TwitterConstants.CONSUMER_KEY.equals(oauth.get("oauth_consumer_key"))
					&& signature.equals(oauth.get("oauth_signature")))
				return true;
		} catch (Exception e) {
			throw new IOException(e);
		}
		Answer(ex, 401, "{\"errors\":[{\"code\":89,\"message\":\"Invalid or expired token\"}]}");
		return false;
	}

	static void Answer(HttpExchange ex, int code, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", body.startsWith("{") ? "application/json;charset=utf-8" : "text/plain");
		ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}

	static void Parse(String query, List<String[]> into) {
		if (query == null || query.isEmpty())
			return;
		for (String pair : query.split("&")) {
			int eq = pair.indexOf('=');
			into.add(eq < 0 ? new String[] { Decode(pair), "" }
					: new String[] { Decode(pair.substring(0, eq)), Decode(pair.substring(eq + 1)) });
		}
	}

	static String Param(List<String[]> params, String name) {
		for (String[] p : params)
			if (p[0].equals(name))
				return p[1];
		return null;
	}

	/** OAuth percent-encoding (RFC 3986), as twitter4j signs with. */
	static String Encode(String s) {
		return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
	}

	static String Decode(String s) {
		return URLDecoder.decode(s, StandardCharsets.UTF_8);
	}

	static String Fresh() {
		return UUID.randomUUID().toString().replace("-", "");
	}
}
