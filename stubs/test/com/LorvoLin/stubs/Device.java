// Device stand-in: starts MainActivity the way Android does (Robolectric as the host, the GL shadows
// as the GPU) and plays a user's input, one step a line: "wait SECONDS", "tap X Y" (screen pixels),
// "key NAME" (Android key names), "click ID" (R.id name in the dialog or activity on top),
// "seek ID PERCENT". After each step it prints what a user would see. Tests drive it too.
// It also plays Android's part for the program's own activities (runs those it starts, hands back their
// results), lets AsyncTasks' background work finish between frames, and starts the Twitter server.
// Run: mvn -q test -Dtest=Device [-Dplay=FILE] [-Dseed=N]   (default script: stubs/test/play.txt; N seeds
// MathUtils.random, so the game generates the same level each time)
package com.LorvoLin.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import com.LorvoLin.Core.Screen;
import com.LorvoLin.Enums.GameStateType;
import com.LorvoLin.Screens.GameScreen;
import com.LorvoLin.Screens.SplashScreen;
import com.LorvoLin.TurtleLeap.GameState;
import com.LorvoLin.TurtleLeap.GdxGame;
import com.LorvoLin.TurtleLeap.MainActivity;
import com.LorvoLin.TurtleLeap.R;
import com.badlogic.gdx.math.MathUtils;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class Device {
	public static final int GL_VIEW_ID = 9977;
	public static ActivityController<MainActivity> controller;
	public static MainActivity activity;
	static int toastsSeen, logsSeen, tweetsSeen;
	static Set<Dialog> showing = new HashSet<Dialog>();
	/** The activities started since Start(), in order, as Report saw them. */
	public static List<Intent> started = new ArrayList<Intent>();
	static String lastScreen;
	static boolean splashButtons;
	/** What the frames since the last report showed: screen switches and the splash's buttons. */
	static List<String> seen = new ArrayList<String>();
	static boolean print;
	/** The program's own activities started over MainActivity, top last, with how each was started. */
	static List<ActivityController<? extends Activity>> launched = new ArrayList<ActivityController<? extends Activity>>();
	static List<IntentForResult> launches = new ArrayList<IntentForResult>();
	/** AsyncTasks running on real background threads. */
	static final AtomicInteger background = new AtomicInteger();

	@Test
	public void Play() throws Exception {
		print = true;
		String file = System.getProperty("play", "stubs/test/play.txt");
		if (System.getProperty("seed") != null)
			MathUtils.random.setSeed(Long.getLong("seed"));
		Start();
		for (String line : Files.readAllLines(Paths.get(file))) {
			line = line.trim();
			if (line.isEmpty() || line.startsWith("#"))
				continue;
			System.out.println("> " + line);
			Step(line);
		}
	}

	/** Starts MainActivity on the device stand-in, with the stand-ins of the outside services bound. */
	public static MainActivity Start() {
		// The audio decoder: every track prepares at once and lasts an hour, so a looping track never
		// reaches its end in a run (Robolectric's player doubles its pending events at each loop).
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		toastsSeen = 0;
		logsSeen = 0;
		tweetsSeen = TwitterServer.Tweets.size();
		showing.clear();
		started.clear();
		lastScreen = null;
		splashButtons = false;
		seen.clear();
		launched.clear();
		launches.clear();
		TwitterServer.Start();
		ShadowPausedAsyncTask.overrideExecutor(task -> {
			background.incrementAndGet();
			AsyncTask.SERIAL_EXECUTOR.execute(() -> {
				try {
					task.run();
				} finally {
					background.decrementAndGet();
				}
			});
		});
		Store.Open();
		DeviceGLSurfaceView.AfterFrame = Device::WatchScreen;
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		Report();
		return activity;
	}

	public static void Step(String line) {
		String[] w = line.split("\\s+");
		switch (w[0]) {
		case "wait":
			Wait(Float.parseFloat(w[1]));
			break;
		case "tap":
			Tap(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
			break;
		case "key":
			Key(w[1]);
			break;
		case "click":
			Click(w[1]);
			break;
		case "seek":
			Seek(w[1], Integer.parseInt(w[2]));
			break;
		default:
			throw new IllegalArgumentException("unknown step: " + line);
		}
	}

	/** Lets the given seconds pass, a frame every 16 ms. */
	public static void Wait(float seconds) {
		for (int i = 0; i < Math.max(1, Math.round(seconds * 1000 / DeviceGLSurfaceView.FRAME_MS)); i++)
			Frames(1);
		Report();
	}

	static void Frames(int count) {
		for (int i = 0; i < count; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(DeviceGLSurfaceView.FRAME_MS));
			// Background work started in this frame finishes before the next, which gets its result.
			for (long end = System.currentTimeMillis() + 5000; background.get() > 0 && System.currentTimeMillis() < end;)
				LockSupport.parkNanos(1000000);
			RunActivities();
			if (activity.isFinishing() && !activity.isDestroyed())
				controller.pause().stop().destroy();
		}
	}

	/**
	 * Plays Android for the program's own activities: one it starts is built and run over its starter,
	 * and one that finishes is closed and its result handed to its starter.
	 */
	static void RunActivities() {
		for (int i = launched.size() - 1; i >= 0; i--) {
			Activity done = launched.get(i).get();
			if (done.isFinishing() && !done.isDestroyed()) {
				launched.remove(i).pause().stop().destroy();
				Activity starter = i == 0 ? activity : launched.get(i - 1).get();
				IntentForResult launch = launches.remove(i);
				if (launch.requestCode >= 0)
					shadowOf(starter).receiveResult(launch.intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
			}
		}
		for (IntentForResult launch; (launch = shadowOf(activity).getNextStartedActivityForResult()) != null;)
			if (launch.intent.getComponent() != null
					&& launch.intent.getComponent().getPackageName().equals(activity.getPackageName()))
				try {
					Class<? extends Activity> cls = Class.forName(launch.intent.getComponent().getClassName())
							.asSubclass(Activity.class);
					launches.add(launch);
					launched.add(Robolectric.buildActivity(cls, launch.intent).setup());
				} catch (ClassNotFoundException e) {
					throw new IllegalStateException(e);
				}
	}

	/** Touches the screen at pixel (x, y), holds it for a few frames and lifts it. */
	public static void Tap(float x, float y) {
		View view = activity.findViewById(GL_VIEW_ID);
		long down = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		Frames(3);
		view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
		Frames(3);
		Report();
	}

	/** Presses and releases a key, e.g. BACK, P, DPAD_UP, CTRL_LEFT. */
	public static void Key(String name) {
		int code = KeyEvent.keyCodeFromString("KEYCODE_" + name);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		Frames(2);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		Frames(3);
		Report();
	}

	/** Clicks the view with that R.id name in the dialog on top, else in the activity on top. */
	public static void Click(String id) {
		Find(id).performClick();
		Frames(2);
		Report();
	}

	public static void Seek(String id, int percent) {
		SeekBar bar = (SeekBar) Find(id);
		bar.setProgress(percent * bar.getMax() / 100);
		Frames(1);
		Report();
	}

	public static View Find(String id) {
		int res = ReflectionHelpers.getStaticField(R.id.class, id);
		Dialog dialog = ShadowDialog.getLatestDialog();
		View view = dialog != null && dialog.isShowing() ? dialog.findViewById(res) : null;
		if (view == null)
			view = activity.findViewById(res);
		if (view == null)
			throw new IllegalStateException("no view " + id + " on screen");
		return view;
	}

	public static GdxGame Game() {
		return (GdxGame) activity.getApplicationListener();
	}

	public static Screen CurrentScreen() {
		return ReflectionHelpers.getField(Game(), "_currentScreen");
	}

	public static GameState State() {
		Screen screen = CurrentScreen();
		return screen instanceof GameScreen ? (GameState) ReflectionHelpers.getField(screen, "gameState") : null;
	}

	/** Prints what changed on screen since the last report: toasts, dialogs, started activities, logs, screen. */
	public static void Report() {
		List<String> out = new ArrayList<String>();
		List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
		for (; toastsSeen < toasts.size(); toastsSeen++)
			out.add("toast: " + ReflectionHelpers.getField(shadowOf(toasts.get(toastsSeen)), "text"));
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.isShowing() && showing.add(dialog))
				out.add("dialog opened: " + Texts(dialog.getWindow().getDecorView()));
			else if (!dialog.isShowing() && showing.remove(dialog))
				out.add("dialog closed: " + Texts(dialog.getWindow().getDecorView()));
		}
		for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;) {
			started.add(intent);
			out.add("started: " + intent + (intent.getExtras() != null ? " " + intent.getExtras() : ""));
		}
		for (; tweetsSeen < TwitterServer.Tweets.size(); tweetsSeen++)
			out.add("tweet on the Twitter server: " + TwitterServer.Tweets.get(tweetsSeen));
		List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
		for (; logsSeen < logs.size(); logsSeen++)
			out.add("log " + logs.get(logsSeen).tag + ": " + logs.get(logsSeen).msg);
		if (activity.isDestroyed())
			out.add("activity finished");
		else if (Game() != null && CurrentScreen() != null) {
			WatchScreen();
			out.addAll(seen);
			seen.clear();
			GameState state = State();
			if (state != null)
				out.add("game: " + state.GetCurrentState() + " score " + state.GetScore() + " coins "
						+ (int) state.GetValue(GameStateType.LEVELSTARS.getValue()) + " health "
						+ (int) state.GetValue(GameStateType.HEALTH.getValue()) + " ammo "
						+ (int) state.GetValue(GameStateType.AMMO.getValue()) + " distance "
						+ (int) state.GetValue(GameStateType.DISTANCE.getValue()) + " combo "
						+ (int) state.GetValue(GameStateType.COMBO.getValue()) + " kills "
						+ (int) state.GetValue(GameStateType.KILLCOUNT.getValue()) + " wallet " + state.GetTotalCoins());
		}
		if (print)
			for (String s : out)
				System.out.println("  " + s);
	}

	static void WatchScreen() {
		if (activity.isDestroyed() || Game() == null || CurrentScreen() == null)
			return;
		String screen = CurrentScreen().getClass().getSimpleName();
		if (!screen.equals(lastScreen))
			seen.add("screen: " + screen);
		lastScreen = screen;
		if (CurrentScreen() instanceof SplashScreen && !splashButtons
				&& (boolean) ReflectionHelpers.getField(CurrentScreen(), "showButtons")) {
			splashButtons = true;
			seen.add("splash: Play and Exit shown");
		}
	}

	static String Texts(View view) {
		if (view instanceof TextView)
			return "[" + ((TextView) view).getText() + "]";
		StringBuilder sb = new StringBuilder();
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				sb.append(Texts(((ViewGroup) view).getChildAt(i)));
		return sb.toString();
	}
}
