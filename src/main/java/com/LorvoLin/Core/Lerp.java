/*
 * Moves a current angle towards a destination at a fixed rate per second. SetAngle or UpdateAngle
 * sets the destination, and each Update call steps towards it.
 */
package com.LorvoLin.Core;

import com.badlogic.gdx.math.MathUtils;

// Interpolate angles of different types

public class Lerp {

	float currentAngle = 0, destinationAngle = 0;
	float lerpAngleCoefficient;
	float minAngle, maxAngle;
	
	public Lerp(float minr, float maxr) {
		this(minr, maxr, MathUtils.PI * 2);
	}
	
	public Lerp(float minr, float maxr, float coefficient)
	{
		lerpAngleCoefficient = coefficient;
		minAngle = minr;
		maxAngle = maxr;
	}
	
	public void SetCoefficient(float lerpCoeff)
	{
		lerpAngleCoefficient = lerpCoeff;
	}

	public void SetAngle(float current, float destination) {
		currentAngle = NormalizeAngle(current);
		destinationAngle = NormalizeAngle(destination);
	}

	/**
	 * Shifts by a single Pi, and only once. With bounds of -Pi/2 to Pi/2, an angle of 2 becomes
	 * about -1.14.
	 */
	float NormalizeAngle(float angle) {

		if (angle > maxAngle) {
			angle -= MathUtils.PI;
		} else if (angle < minAngle) {
			angle += MathUtils.PI;
		}

		return angle;
	}

	/**
	 * The step is the coefficient times deltaTime, capped at the remaining gap. For a gap of 0.3
	 * with coefficient Pi and deltaTime 0.05, the step is about 0.157.
	 */
	public void Update(float deltaTime) {
		float da = destinationAngle - currentAngle;
		float change = 0;

		if (!MathHelper.FloatEqual(da, 0)) {
			if (da < 0) {
				change = -lerpAngleCoefficient * deltaTime;
				if (change < da) {
					change = da;
				}
			} else {
				change = lerpAngleCoefficient * deltaTime;
				if (change > da) {
					change = da;
				}
			}
		}

		currentAngle += change;

	}

	public float GetCurrentAngle() {
		return currentAngle;
	}

	public void UpdateAngle(float angle) {
		destinationAngle = NormalizeAngle(angle);
		float pi2 = MathUtils.PI * 2;

		// When the destination is negative and the current angle is above Pi/2, the destination is
		// rebuilt from the raw angle plus a full turn, so -1 becomes about 5.28.
		if (destinationAngle < 0 && currentAngle > MathUtils.PI * .5f) {
			destinationAngle = pi2 + angle;
		}

		if (destinationAngle < 0 && currentAngle < MathUtils.PI * .5f) {
			destinationAngle = angle;
		}
	}

}
