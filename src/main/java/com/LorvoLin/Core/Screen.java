package com.LorvoLin.Core;

import com.LorvoLin.BaseInterfaces.GameAdInteraction;
import com.LorvoLin.BaseInterfaces.IDialogClick;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;

/**
 * Base of every screen. It owns the sprite batch and polls touchCount pointers each frame into
 * TouchPoints (game space) and touchHandlers (touch state). BackScreenID names the screen that
 * follows once IsDone is set. The sprite batch is left to the subclass to dispose.
 */
public abstract class Screen implements IDialogClick, GameAdInteraction {
	public boolean IsDone;
	protected int BackScreenID;
	protected SpriteBatch spritebatch;
	protected Vector3[] TouchPoints;
	protected TouchHandler[] touchHandlers;

	public Screen(int touchCount, float shortTap) {
		IsDone = false;
		BackScreenID = 0;
		spritebatch = new SpriteBatch();
		TouchPoints = new Vector3[touchCount];
		touchHandlers = new TouchHandler[touchCount];
		for (int i = 0; i < touchCount; i++) {
			TouchPoints[i] = new Vector3();
			touchHandlers[i] = new TouchHandler(shortTap);
		}
	}

	public int GetScreenID() {
		return BackScreenID;
	}

	/**
	 * Steps each pointer's state and, while it is down and on its TOUCH_END frame, moves its touch
	 * point to the unprojected screen position, so the point of a release is where it ended.
	 */
	public void UnProjectCamera(OrthographicCamera cam, float dt) {
		for (int i = 0; i < touchHandlers.length; i++) {
			boolean touched = Gdx.input.isTouched(i);
			touchHandlers[i].Update(touched, dt);
			if (touched || touchHandlers[i].GetTouchState() == TouchStates.TOUCH_END) {
				TouchPoints[i].set(Gdx.input.getX(i), Gdx.input.getY(i), 0);
				cam.unproject(TouchPoints[i]);
			}
		}
	}

	public abstract void update(float dt);

	public abstract void render();

	public abstract boolean isDone();

	public abstract void dispose();

	public abstract void OnKeyDown(int keycode);

	public abstract void OnKeyUp(int keycode);
}
