/*
 * Builds a three-page car picker inside a pause view and keeps it in step with the car manager and
 * the coin count. The constructor loads car assets, and Init creates the car image, labels, coin
 * and cost counters, two eight-slot rating bars and a lock overlay, handing each to pauseView
 * once. After that, paging, Load, UpdateValue and OnResult only retexture, move, show or hide
 * those same objects, mostly through UpdateCarUnits. A tap goes either to carManager, which gets
 * this view as its receiver, or straight to mainScreen as a CarReturnResult.
 */
package com.LorvoLin.TurtleLeap;

import com.LorvoLin.Assets.AlphaAssets;
import com.LorvoLin.Assets.CarAssets;
import com.LorvoLin.Assets.PauseScreenAssets;
import com.LorvoLin.BaseInterfaces.IDialogClick;
import com.LorvoLin.BaseInterfaces.IPaged;
import com.LorvoLin.BaseInterfaces.IPauseView;
import com.LorvoLin.BaseInterfaces.IReceiver;
import com.LorvoLin.BaseInterfaces.ITextureInfo;
import com.LorvoLin.Constants.CarConstants;
import com.LorvoLin.Core.MathHelper;
import com.LorvoLin.Core.TouchStates;
import com.LorvoLin.Enums.AlignToDirection;
import com.LorvoLin.Enums.GameStatesType;
import com.LorvoLin.Enums.PauseIconType;
import com.LorvoLin.Texture.DecimalDigit;
import com.LorvoLin.Texture.TextureExtendedCornerObject;
import com.LorvoLin.Texture.TextureHelper;
import com.LorvoLin.Texture.TextureObject;
import com.LorvoLin.Texture.TextureString;
import com.badlogic.gdx.math.Vector2;

public class CarsView implements IPaged, IReceiver {
	IPauseView pauseView;
	GameState gameState;
	/**
	 * currentPage is both an index into carTexInfos and the value passed to CarType.From, so it
	 * stays in 0..totalPages-1.
	 */
	int currentPage, totalPages;
	ITextureInfo carTexInfos[];
	Vector2 position;
	TextureObject carTex;
	TextureString speed, acceleration;
	/**
	 * Next key for pauseView.AddObject; it starts at 100 and goes up by one for each registered
	 * object.
	 */
	int counter;
	DecimalDigit carCostValue, totalCoinsValue;
	IDialogClick mainScreen;
	TextureObject carSpeed[], carAccelration[];
	CarManager carManager;
	TextureObject totalCoinsIcon, carCostIcon, carLock, carLockOverlay;
	boolean isActive;
	TextureExtendedCornerObject currentCoinsIconBack, carCostIconBack,
	        speedBack, accelBack;
	/**
	 * One result instance is reused for every report sent to mainScreen.
	 */
	CarReturnResult result;

	public CarsView(GameState gameState, IPauseView pauseView, float x,
	        float y, CarManager carManager, IDialogClick mainScreen) {
		super();
		this.gameState = gameState;
		this.position = new Vector2(x, y);
		this.pauseView = pauseView;
		this.mainScreen = mainScreen;
		this.carManager = carManager;
		// Assets must be loaded before Init, which reads the CarAssets regions into carTexInfos
		// and the new texture objects.
		CarAssets.Load();
		Init();
	}

	@Override
	public void Load() {
		CarAssets.Load();
		Reload();
	}

	private void Reload() {
		carTexInfos[0] = CarAssets.carFirstRegion;
		carTexInfos[1] = CarAssets.carSecondRegion;
		carTexInfos[2] = CarAssets.carThirdRegion;
		// The page is reset to the manager's current car, so a page browsed to but not chosen is
		// not kept.
		currentPage = carManager.GetCurrentCar().GetValue();
		carTex.SetTexture(carTexInfos[currentPage]);
		carTex.SetDeltaPosition(0, 80);

		// Coin background width is the two caps plus the digit count times 8, passed through
		// CeilBy with the center piece width. For example, 1234 coins gives 4 digits and 32 before
		// CeilBy. This is the only place the width is recomputed after creation.
		int w = (int) (PauseScreenAssets.costIconLeft.GetWidth() + PauseScreenAssets.costIconRight
		        .GetWidth());
		int dc = MathHelper.GetDigitCount(gameState.GetTotalCoins());
		int unitWidth = MathHelper.CeilBy(dc * 8,
		        (int) PauseScreenAssets.costIconCenter.GetWidth());
		w += unitWidth;
		currentCoinsIconBack.SetDimension(w,
		        (int) PauseScreenAssets.costIconCenter.GetHeight());
		carLock.SetTexture(CarAssets.carLockRegion);
		carLock.SetDeltaPosition(0, 100);
		carLockOverlay.SetTexture(CarAssets.carOverlayRegion);
		carLockOverlay.SetDeltaPosition(0, 80);
		UpdateCarUnits();
	}

	/**
	 * Fills the first N of the eight slots in each bar, where N comes from CarConstants for
	 * currentPage. A value of 5 fills slots 0 to 4 and leaves 5 to 7 empty. It then shows the
	 * lock, overlay and cost parts only for a locked car.
	 */
	private void UpdateCarUnits() {
		for (int i = 0; i < carSpeed.length; i++) {
			// Slot x offsets run from -98 to 98 in steps of 28, so the eight slots are centered.
			// The rows sit at -55 and -115, 25 below their labels at -30 and -90.
			float deltax = -98 + i * 28;
			if (i < CarConstants.CARSPEED_VALS[currentPage])
				carSpeed[i].SetTexture(PauseScreenAssets.pauseUpgradeFill);
			else
				carSpeed[i].SetTexture(PauseScreenAssets.pauseUpgradeEmpty);
			carSpeed[i].SetDeltaPosition(0 + deltax, -55);
		}
		for (int i = 0; i < carAccelration.length; i++) {
			float deltax = -98 + i * 28;
			if (i < CarConstants.CARACCEL_VALS[currentPage])
				carAccelration[i]
				        .SetTexture(PauseScreenAssets.pauseUpgradeFill);
			else
				carAccelration[i]
				        .SetTexture(PauseScreenAssets.pauseUpgradeEmpty);
			carAccelration[i].SetDeltaPosition(0 + deltax, -115);
		}

		CarType carInQuestion = CarType.From(currentPage);
		boolean isCarLocked = this.carManager.IsCarLocked(carInQuestion);

		carLock.SetActive(isCarLocked);
		carLockOverlay.SetActive(isCarLocked);
		carCostValue.SetActive(isCarLocked);
		carCostIcon.SetActive(isCarLocked);
		carCostIconBack.SetActive(isCarLocked);
		// The cost is only fetched for a locked car; for an unlocked car it stays hidden with its
		// last value.
		if (isCarLocked) { 
			this.carCostValue.SetValue(this.carManager
			        .GetCarCost(carInQuestion));
		}
	}

	/**
	 * Order matters: carTexInfos must exist before carTex is built from it. The Add calls take
	 * counter keys in sequence: the labels get 100 and 101, cost icons and values 102 to 105,
	 * their backgrounds 106 and 107, bar backgrounds 108 and 109, slots 110 to 125, and the lock
	 * and overlay 126 and 127.
	 */
	private void Init() {
		counter = 100;
		float timeLimit = 0.0f;
		totalPages = 3;
		currentPage = 1;
		carTexInfos = new ITextureInfo[totalPages];
		carTexInfos[0] = CarAssets.carFirstRegion;
		carTexInfos[1] = CarAssets.carSecondRegion;
		carTexInfos[2] = CarAssets.carThirdRegion;
		currentPage = this.carManager.GetCurrentCar().GetValue();
		this.carTex = TextureHelper.GetTexObject(carTexInfos[currentPage],
		        position.x, position.y);
		this.carTex.SetDeltaPosition(0, 80);
		this.carTex.SetCollisionPadding(10);
		this.carTex.SetClickable(true);
		// The car image reacts only when a touch ends.
		this.carTex.AddClickableStates(TouchStates.TOUCH_END.GetValue());
		// Unlike the other objects, the car image uses a fixed PauseIconType key and the BUTTONS
		// view type, so it is registered apart from the CARS and CARS_BACK groups.
		this.pauseView.AddObject(PauseIconType.CARIMAGE.GetValue(), carTex,
		        timeLimit, PauseViewType.BUTTONS);
		speed = TextureHelper.GetTexString(AlphaAssets.alphabets, position.x,
		        position.y, 0, -30, 15, 0.5f, AlignToDirection.None, 0.25f,
		        "MAXIMUM SPEED");
		this.pauseView.AddObject(counter++, speed, timeLimit, PauseViewType.CARS);
		acceleration = TextureHelper.GetTexString(AlphaAssets.alphabets,
		        position.x, position.y, 0, -90, 15, 0.5f, AlignToDirection.None,
		        0.25f, "ACCELERATION");
		this.pauseView.AddObject(counter++, acceleration, timeLimit,
		        PauseViewType.CARS);
		this.result = new CarReturnResult();
		AddCostIcon();
		AddCostIconBack();
		AddUpgradeBack();
		AddCarAttribs();
		AddCarLock();
	}

	/**
	 * Both start active. They are corrected only when UpdateCarUnits first runs, through Load,
	 * paging, UpdateValue or OnResult.
	 */
	private void AddCarLock() {
		this.carLock = new TextureObject(CarAssets.carLockRegion,
		        new Vector2(this.position));
		this.carLock.SetDeltaPosition(0, 100);
		this.carLock.SetActive(true);
		this.pauseView.AddObject(counter++, carLock, 0.0f, PauseViewType.CARS);

		this.carLockOverlay = new TextureObject(CarAssets.carOverlayRegion,
		        new Vector2(this.position));
		this.carLockOverlay.SetDeltaPosition(0, 80);
		this.carLockOverlay.SetActive(true);
		this.pauseView.AddObject(counter++, carLockOverlay, 0.0f,
		        PauseViewType.CARS_BACK);
	}

	/**
	 * Each slot gets its own Vector2 copy of position, so moving one slot does not move the
	 * others. All slots start empty until UpdateCarUnits fills them.
	 */
	private void AddCarAttribs() {
		this.carSpeed = new TextureObject[8];
		for (int i = 0; i < carSpeed.length; i++) {
			float deltax = -98 + i * 28;
			carSpeed[i] = new TextureObject(PauseScreenAssets.pauseUpgradeEmpty,
			        new Vector2(this.position));
			carSpeed[i].SetDeltaPosition(0 + deltax, -55);
			this.pauseView.AddObject(counter++, carSpeed[i], 0.0f,
			        PauseViewType.CARS);
		}
		this.carAccelration = new TextureObject[8];
		for (int i = 0; i < carAccelration.length; i++) {
			float deltax = -98 + i * 28;
			carAccelration[i] = new TextureObject(
			        PauseScreenAssets.pauseUpgradeEmpty, new Vector2(
			                this.position));
			carAccelration[i].SetDeltaPosition(0 + deltax, -115);
			this.pauseView.AddObject(counter++, carAccelration[i], 0.0f,
			        PauseViewType.CARS);
		}
	}

	/**
	 * Each bar background gets a center width of CeilBy(288 minus both caps, center width). It is
	 * left-aligned at x -124, with its y set from the label row and the piece height. For example,
	 * a height of 40 puts the speed back at -30 - 20 + 12 = -38.
	 */
	private void AddUpgradeBack() {
		int width = (int) (PauseScreenAssets.pauseCarsUpgradeLeft.GetWidth() + PauseScreenAssets.pauseCarsUpgradeRight
		        .GetWidth());
		int totalWidth = MathHelper.CeilBy(288 - width,
		        (int) PauseScreenAssets.pauseCarsUpgradeBack.GetWidth());
		this.speedBack = new TextureExtendedCornerObject(
		        PauseScreenAssets.pauseCarsUpgradeBack,
		        PauseScreenAssets.pauseCarsUpgradeLeft,
		        PauseScreenAssets.pauseCarsUpgradeRight,
		        new Vector2(this.position), 0, totalWidth,
		        (int) PauseScreenAssets.pauseCarsUpgradeBack.GetHeight(), null);
		this.speedBack.SetDeltaPosition(-124, -30 - PauseScreenAssets.pauseCarsUpgradeBack.GetHeight() / 2 + 12);
		this.speedBack.SetLeftAligned();
		this.pauseView.AddObject(counter++, speedBack, 0.0f,
		        PauseViewType.CARS_BACK);
		this.accelBack = new TextureExtendedCornerObject(
		        PauseScreenAssets.pauseCarsUpgradeBack,
		        PauseScreenAssets.pauseCarsUpgradeLeft,
		        PauseScreenAssets.pauseCarsUpgradeRight,
		        new Vector2(this.position), 0, totalWidth,
		        (int) PauseScreenAssets.pauseCarsUpgradeBack.GetHeight(), null);
		this.accelBack.SetDeltaPosition(-124, -90 - PauseScreenAssets.pauseCarsUpgradeBack.GetHeight() / 2 + 12);
		this.accelBack.SetLeftAligned();
		this.pauseView.AddObject(counter++, accelBack, 0.0f,
		        PauseViewType.CARS_BACK);
	}

	/**
	 * Both cost backgrounds start just left of their coin icons, at x -112 and -20. The car cost
	 * background uses a fixed 24, the same 8 per digit rule as three digits, instead of a live
	 * digit count.
	 */
	private void AddCostIconBack() {
		int w = (int) (PauseScreenAssets.costIconLeft.GetWidth() + PauseScreenAssets.costIconRight
		        .GetWidth());
		int dc = MathHelper.GetDigitCount(gameState.GetTotalCoins());
		int unitWidth = MathHelper.CeilBy(dc * 8,
		        (int) PauseScreenAssets.costIconCenter.GetWidth());
		w += unitWidth;
		this.currentCoinsIconBack = new TextureExtendedCornerObject(
		        PauseScreenAssets.costIconCenter,
		        PauseScreenAssets.costIconLeft, PauseScreenAssets.costIconRight,
		        new Vector2(this.position.x, this.position.y), 0, w,
		        (int) PauseScreenAssets.costIconCenter.GetHeight(), null);
		this.currentCoinsIconBack.SetDeltaPosition(-112
		        - PauseScreenAssets.totalCoinsIcon.GetWidth() / 2 - 5, 6);
		this.currentCoinsIconBack.SetActive(true);
		this.currentCoinsIconBack.SetLeftAligned();
		this.pauseView.AddObject(counter++, currentCoinsIconBack, 0.0f,
		        PauseViewType.CARS_BACK);
		w = (int) (PauseScreenAssets.costIconLeft.GetWidth() + PauseScreenAssets.costIconRight
		        .GetWidth());
		unitWidth = MathHelper.CeilBy(24,
		        (int) PauseScreenAssets.costIconCenter.GetWidth());
		w += unitWidth;
		this.carCostIconBack = new TextureExtendedCornerObject(
		        PauseScreenAssets.costIconCenter,
		        PauseScreenAssets.costIconLeft, PauseScreenAssets.costIconRight,
		        new Vector2(this.position.x, this.position.y), 0, w,
		        (int) PauseScreenAssets.costIconCenter.GetHeight(), null);
		this.carCostIconBack.SetDeltaPosition(-20
		        - PauseScreenAssets.totalCoinsIcon.GetWidth() / 2 - 5, 66);
		this.carCostIconBack.SetActive(true);
		this.carCostIconBack.SetLeftAligned();
		this.pauseView.AddObject(counter++, carCostIconBack, 0.0f,
		        PauseViewType.CARS_BACK);
	}

	/**
	 * Two icon and number pairs: total coins at y 5 and car cost at y 65. Both numbers show 1
	 * until UpdateValue, OnResult or UpdateCarUnits sets real values.
	 */
	private void AddCostIcon() {
		this.totalCoinsIcon = new TextureObject(
		        PauseScreenAssets.totalCoinsIcon, new Vector2(position.x,
		                position.y));
		this.totalCoinsIcon.SetDeltaPosition(-112, 5);
		this.totalCoinsIcon.SetVisible(true);
		this.totalCoinsIcon.SetType(-1);
		this.totalCoinsIcon.SetClickable(false);
		this.pauseView.AddObject(counter++, totalCoinsIcon, 0.0f,
		        PauseViewType.CARS);
		totalCoinsValue = new DecimalDigit(position.x, position.y, true, 6,
		        0, 0.2f);
		totalCoinsValue.SetTextures(PauseScreenAssets.bigNumbers,
		        PauseScreenAssets.dotIcon);
		totalCoinsValue.SetDeltaPosition(-87, 5);
		totalCoinsValue.SetLeftAligned();
		totalCoinsValue.SetScale(0.35f);
		totalCoinsValue.SetValue(1);
		totalCoinsValue.SetClickable(false);
		totalCoinsValue.SetIsDecimal(false);
		this.pauseView.AddObject(counter++, totalCoinsValue, 0.0f,
		        PauseViewType.CARS);
		this.carCostIcon = new TextureObject(PauseScreenAssets.totalCoinsIcon,
		        new Vector2(this.position));
		this.carCostIcon.SetDeltaPosition(-20, 65);
		this.carCostIcon.SetVisible(true);
		this.carCostIcon.SetType(-1);
		this.carCostIcon.SetClickable(false);
		this.pauseView.AddObject(counter++, carCostIcon, 0.0f,
		        PauseViewType.CARS);
		carCostValue = new DecimalDigit(position.x, position.y, true, 4, 0,
		        0.2f);
		carCostValue.SetTextures(PauseScreenAssets.bigNumbers,
		        PauseScreenAssets.dotIcon);
		carCostValue.SetDeltaPosition(5, 65);
		carCostValue.SetLeftAligned();
		carCostValue.SetScale(0.35f);
		carCostValue.SetValue(1);
		carCostValue.SetClickable(false);
		carCostValue.SetIsDecimal(false);
		this.pauseView.AddObject(counter++, carCostValue, 0.0f,
		        PauseViewType.CARS);
	}

	@Override
	public void Dispose() {
		CarAssets.Dispose();
	}

	@Override
	public boolean IsSupportsPaging() {
		return true;
	}

	@Override
	public int GetCount() {
		return this.totalPages;
	}

	@Override
	public void GotoNext() {
		// Paging wraps around, for example from page 2 to page 0.
		currentPage = (currentPage + 1) % totalPages;
		this.carTex.SetTexture(carTexInfos[currentPage]);
		this.carTex.SetDeltaPosition(0, 80);
		UpdateCarUnits();
	}

	@Override
	public void GotoPrevious() {
		// Java's % keeps the sign, so going back from 0 gives -1 % 3 = -1, which is then set to
		// page 2.
		currentPage = (currentPage - 1) % totalPages;
		if (currentPage < 0) {
			currentPage = totalPages - 1;
		}
		this.carTex.SetTexture(carTexInfos[currentPage]);
		this.carTex.SetDeltaPosition(0, 80);
		UpdateCarUnits();
	}

	@Override
	public boolean IsNextPresent() {
		return true;
	}

	@Override
	public boolean IsPreviousPresent() {
		return true;
	}

	@Override
	public int GetCurrentPage() {
		return this.currentPage;
	}

	@Override
	public Object GetCurrentSelectedObject() {
		// The page index is returned boxed as an Integer.
		return this.currentPage;
	}

	@Override
	public void UpdateValue() {
		totalCoinsValue.SetValue(this.gameState.GetTotalCoins());
		UpdateCarUnits();
	}

	@Override
	public void OnClick() {
		if (this.carManager.IsCarLocked(CarType.From(currentPage))) {
			this.carManager.OnCarClick(currentPage, this);
		} else {
			if (this.gameState.GetCurrentState() == GameStatesType.PAUSE) {
				this.carManager.OnCarClick(currentPage, this);
			} else {
				this.result.Set(CarType.From(currentPage), isActive);
				this.mainScreen.OnYesClick(this.result,
				        DialogReturnTypes.CARS_TO_MAINSCREEN.GetValue());
			}
		}
	}

	@Override
	public void OnResult(Object obj, int type) {
		this.totalCoinsValue.SetValue(this.gameState.GetTotalCoins());
		UpdateCarUnits();
		this.result.Set((CarReturnResult) obj);
		this.mainScreen.OnYesClick(this.result,
		        DialogReturnTypes.CARS_TO_MAINSCREEN.GetValue());

	};
}
