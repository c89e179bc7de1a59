/*
 * Tracks which cars are locked and which one is selected, keeps both in the save manager, and
 * turns a tap on a car into an unlock or select flow. OnCarClick picks the case and opens a
 * confirm dialog that calls back into OnYesClick with the car and a code: 0 for unlock, 1 for
 * select. On desktop an unlock skips the dialog. A successful unlock stores the car as unlocked,
 * logs an analytics event, takes the coins, and reports the shared CarReturnResult to the receiver
 * stored by the most recent click.
 */
package com.LorvoLin.TurtleLeap;

import com.LorvoLin.BaseInterfaces.IDialogClick;
import com.LorvoLin.BaseInterfaces.IDialogOpen;
import com.LorvoLin.BaseInterfaces.IReceiver;
import com.LorvoLin.Constants.CarConstants;
import com.LorvoLin.Constants.GameConstants;
import com.LorvoLin.Core.AbstractSaveManager;
import com.LorvoLin.Core.SavePropertyUnit;
import com.LorvoLin.CoreInterfaces.IFlurryInterface;
import com.LorvoLin.Enums.FlurryEventType;
import com.LorvoLin.Enums.GameStatesType;
import com.LorvoLin.Enums.PlatformType;
import com.LorvoLin.Enums.SaveTypes;

public class CarManager implements IDialogClick {
	AbstractSaveManager saveManager;
	GameState gameState;
	/**
	 * Indexed by CarType value; each unit holds true while that car is still locked.
	 */
	SavePropertyUnit cars[];
	CarType currentCar;
	IDialogOpen confirmDialog;
	IFlurryInterface flurry;
	CarType tempCar;
	/**
	 * Set on every click and read later by OnYesClick, so a result always goes to whoever clicked
	 * most recently.
	 */
	IReceiver receiver;
	/**
	 * A single instance is reused for every unlock report.
	 */
	CarReturnResult result;

	public CarManager(GameState gameState, AbstractSaveManager saveManager,
			IDialogOpen confirmDialog, IFlurryInterface flurry) {
		this.saveManager = saveManager;
		this.gameState = gameState;

		this.confirmDialog = confirmDialog;
		this.flurry = flurry;
		// Sized from the enum, so car values must run from 0 to size-1 to serve as indexes here.
		cars = new SavePropertyUnit[CarType.GetSize()];
		cars[CarType.NORMAL.GetValue()] = new SavePropertyUnit(saveManager,
				"car_first", false, SaveTypes.BOOLEAN);

		cars[CarType.RACE.GetValue()] = new SavePropertyUnit(saveManager,
				"car_second", false, SaveTypes.BOOLEAN);

		cars[CarType.JEEP.GetValue()] = new SavePropertyUnit(saveManager,
				"car_third", false, SaveTypes.BOOLEAN);

		result = new CarReturnResult();
		Load();
	}

	void Load() {
		for (int i = 0; i < cars.length; i++) {
			// Each car's default comes from CarConstants.locks at the same index and is used when
			// nothing has been saved yet.
			cars[i].Load(CarConstants.locks[i]);
		}
		// Falls back to NORMAL when no selection is saved; a stored value that maps to no car
		// leaves currentCar null.
		currentCar = CarType.From(saveManager.Get("car_current",
				CarType.NORMAL.GetValue()));
	}

	public void SetCurrentCar(CarType car) {
		currentCar = car;
		saveManager.Save("car_current", car.GetValue());
	}

	public CarType GetCurrentCar() {
		return currentCar;
	}

	public boolean IsCarLocked(CarType car) {
		return (Boolean) cars[car.GetValue()].GetValue();
	}

	public long GetCarCost(CarType car) {
		long carCost = CarConstants.COSTS[car.GetValue()];

		return carCost;
	}

	boolean IsAffordable(CarType car) {
		// The test is strictly greater than, so with 500 coins a car costing 500 is not
		// affordable.
		return gameState.GetTotalCoins() > GetCarCost(car);
	}

	public void OnCarClick(int carIndex, IReceiver receiver) {
		CarType car = CarType.From(carIndex);
		this.receiver = receiver;
		if (IsCarLocked(car)) {
			if (IsAffordable(car)) {
				if (GameConstants.Platform == PlatformType.DESKTOP) {
					// Runs the unlock path directly, as if Yes had been pressed.
					OnYesClick(car, 0);
				} else {
					confirmDialog.CreateCustomDialog("Unlock Car",
							"Are you sure you want to unlock this item. Cost = "
									+ GetCarCost(car)
									+ " coins.",
							true, true, false, true, this, car, 0);
				}
			} else {
				confirmDialog.CreateCustomDialog("Unlock Car",
						"You do not have enough coins", false, false, true,
						true, this, car, 0);
			}
		} else {
			// car is unlocked so prompt for selecting it.
			if (gameState.GetCurrentState() == GameStatesType.PAUSE) {
				// Selection is offered only while the game is paused; in any other state, tapping
				// an unlocked car does nothing.
				confirmDialog.CreateCustomDialog("Select Car",
						"This car will be selected for the next game. Are you sure?", true, true, false,
						true, this, car, 1);
			}
		}
	}

	private boolean UnlockCar(CarType car) {
		boolean unlocked = false;

		// Checks every condition again because the dialog callback runs later; a cost of zero or
		// less never unlocks.
		if (GetCarCost(car) > 0 && IsAffordable(car) && IsCarLocked(car)) {
			// Saving false clears the locked flag.
			cars[car.GetValue()].Save(false);

			switch (car) {
			case NORMAL:

				break;
			case RACE:
				flurry.FlurryEvent(FlurryEventType.CARS_RACE_UNLOCKED
						.GetValue());
				break;
			case JEEP:
				flurry.FlurryEvent(FlurryEventType.CARS_JEEP_UNLOCKED
						.GetValue());
				break;
			default:
				break;
			}

			unlocked = true;
		}
		return unlocked;
	}

	@Override
	public void OnYesClick() {

	}

	@Override
	public void OnNoClick() {

	}

	@Override
	public void OnCancel() {

	}

	@Override
	public void OnYesClick(Object cartype, int objType) {
		CarType car = (CarType) cartype;

		if (objType == 0) {

			if (UnlockCar(car)) {
				result.Set(car, false);
				// Coins are taken only after UnlockCar has run, because its affordability check
				// would fail if they were removed first.
				gameState.RemoveCoins(GetCarCost(car));

				if (receiver != null) {
					receiver.OnResult(
							result,
							DialogReturnTypes.CARS_TO_MAINSCREEN.GetValue());
				}
			}

		} else if (objType == 1) {
			// Code 1 comes only from the select dialog, and the choice is saved at once.
			SetCurrentCar(car);
		}
	}

	@Override
	public void OnNoClick(Object cartype, int objType) {

	}

	@Override
	public void OnCancel(Object cartype, int objType) {

	}

}
