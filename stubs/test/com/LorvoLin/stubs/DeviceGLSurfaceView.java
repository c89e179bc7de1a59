// Device stand-in: plays the GL thread of android.opengl.GLSurfaceView on the main Looper. It keeps
// the renderer, runs queued events at once, and while the view is attached and not paused draws a
// frame every 16 ms (surface created, then changed to the view's size, then a frame each tick).
// Once the activity is finishing it draws on a thread of its own until the view is paused, as
// libGDX's destroy waits for a frame from the GL thread.
package com.LorvoLin.stubs;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import java.lang.reflect.Proxy;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import javax.microedition.khronos.opengles.GL10;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowGLSurfaceView;

@Implements(GLSurfaceView.class)
public class DeviceGLSurfaceView extends ShadowGLSurfaceView {
	static final int FRAME_MS = 16;
	static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
			(proxy, method, args) -> method.getName().equals("glGetString") ? DeviceGLES20.glGetString((Integer) args[0])
					: method.getReturnType() == int.class ? Integer.valueOf(0) : null);

	@RealObject
	GLSurfaceView realView;
	GLSurfaceView.Renderer renderer;
	/** Looks at the screen after each frame drawn on the main Looper. */
	public static Runnable AfterFrame;
	volatile boolean paused;
	boolean surfaceCreated;
	volatile Thread finishingThread;
	final Queue<Runnable> events = new ConcurrentLinkedQueue<Runnable>();

	@Implementation
	protected void setRenderer(GLSurfaceView.Renderer renderer) {
		this.renderer = renderer;
		final Handler handler = new Handler(Looper.getMainLooper());
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (IsFinishing()) {
					StartFinishingThread();
					return;
				}
				if (!paused && realView.isAttachedToWindow() && realView.getWidth() > 0) {
					Frame();
					if (AfterFrame != null)
						AfterFrame.run();
				}
				handler.postDelayed(this, FRAME_MS);
			}
		}, FRAME_MS);
	}

	void StartFinishingThread() {
		if (finishingThread != null)
			return;
		finishingThread = new Thread(() -> {
			while (!paused) {
				for (Runnable event; (event = events.poll()) != null;)
					event.run();
				Frame();
				try {
					Thread.sleep(FRAME_MS);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		finishingThread.setDaemon(true);
		finishingThread.start();
	}

	boolean IsFinishing() {
		return realView.getContext() instanceof Activity && ((Activity) realView.getContext()).isFinishing();
	}

	synchronized void Frame() {
		if (!surfaceCreated) {
			renderer.onSurfaceCreated(GL, null);
			renderer.onSurfaceChanged(GL, realView.getWidth(), realView.getHeight());
			surfaceCreated = true;
		}
		renderer.onDrawFrame(GL);
	}

	@Implementation
	protected void queueEvent(Runnable r) {
		// libGDX's pause queues an event just before its destroy waits: the GL thread must run by then.
		if (IsFinishing())
			StartFinishingThread();
		if (finishingThread != null)
			events.add(r);
		else
			r.run();
	}

	@Implementation
	protected void requestRender() {
	}

	@Implementation
	protected void setRenderMode(int renderMode) {
	}

	@Implementation
	@Override
	protected void onPause() {
		paused = true;
	}

	@Implementation
	@Override
	protected void onResume() {
		paused = false;
	}
}
