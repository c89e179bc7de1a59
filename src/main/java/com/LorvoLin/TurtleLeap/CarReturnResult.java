/*
 * Mutable holder for a car choice and a restart flag; CarManager fills it for receivers, and
 * Set(result) copies another holder's fields.
 */
package com.LorvoLin.TurtleLeap;

public class CarReturnResult {
	CarType car;
	boolean restart;

	public void Set(CarType newCar, boolean needsRestart) {
		car = newCar;
		restart = needsRestart;
	}

	public CarType GetCar() {
		return car;
	}

	public boolean IsNeedsRestart() {
		return restart;
	}

	public void Set(CarReturnResult result) {
		this.car = result.GetCar();
		this.restart = result.IsNeedsRestart();
	}
}
