/*
 * Pairs a position with an angle. GetPosition returns the held vector itself, so changing that
 * vector moves the location.
 */
package com.LorvoLin.Core;

import com.badlogic.gdx.math.Vector2;

public class Location {
	
	Vector2 position;
	float angle;
	
	public Location() {
		position = new Vector2();
		angle = 0;
	}
	
	public void SetPosition(float x, float y) {
		this.position.set(x, y);
	}
	
	public void SetAngle(float angle) {
		this.angle = angle;
	}
	
	
	public Vector2 GetPosition() {
		return position;
	}
	
	public float GetAngle() {
		return angle;
	}

}
