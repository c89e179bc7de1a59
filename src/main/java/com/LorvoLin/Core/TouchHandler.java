package com.LorvoLin.Core;

/**
 * Follows one touch pointer from frame to frame: NO_TOUCH, then TOUCH_START for one frame, then
 * TOUCH_DRAG while held, then TOUCH_END for one frame after release, then NO_TOUCH again.
 */
public class TouchHandler {
	TouchStates state;
	float touchTime;
	float shortTap;

	public TouchHandler(float shortTap) {
		this.shortTap = shortTap;
		state = TouchStates.NO_TOUCH;
		touchTime = 0;
	}

	/**
	 * Steps the state by whether the pointer is down in this frame; touchTime counts how long it
	 * has been held.
	 */
	public void Update(boolean isTouched, float dt) {
		if (isTouched) {
			if (state == TouchStates.NO_TOUCH || state == TouchStates.TOUCH_END) {
				state = TouchStates.TOUCH_START;
				touchTime = 0;
			} else {
				state = TouchStates.TOUCH_DRAG;
				touchTime += dt;
			}
		} else if (state == TouchStates.TOUCH_START || state == TouchStates.TOUCH_DRAG) {
			state = TouchStates.TOUCH_END;
		} else {
			state = TouchStates.NO_TOUCH;
		}
	}

	public TouchStates GetTouchState() {
		return state;
	}
}
