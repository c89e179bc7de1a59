/*
 * Builds and runs the in-game heads-up display. The constructor creates an FPS counter, a timed
 * no-ammo message, an achievement popup and a BaseHud of icons and buttons, and registers each
 * value display with GameState through SetIconByType so game logic can push values into them. Each
 * frame Update refreshes the FPS readout and every hud element, but advances the achievement queue
 * and the no-ammo timer only while the game state is RUNNING. UpdateTouch forwards touches to the
 * hud and collects button types that callers read with GetClickedButtons and clear with
 * ResetTouch.
 */
package com.LorvoLin.TurtleLeap;

import com.LorvoLin.Assets.HudAssets;
import com.LorvoLin.BaseInterfaces.IClickable;
import com.LorvoLin.BaseInterfaces.IShowAcheivement;
import com.LorvoLin.BaseInterfaces.ISoundPlayInterface;
import com.LorvoLin.Constants.HudConstants;
import com.LorvoLin.Core.BaseHud;
import com.LorvoLin.Core.Timer;
import com.LorvoLin.Core.TimerElement;
import com.LorvoLin.Core.TouchStates;
import com.LorvoLin.Enums.AlignToDirection;
import com.LorvoLin.Enums.GameStateType;
import com.LorvoLin.Enums.GameStatesType;
import com.LorvoLin.Enums.HudButtonType;
import com.LorvoLin.Enums.TextureDirection;
import com.LorvoLin.NotSoCore.SpeedBar;
import com.LorvoLin.Player.BaseAcheivement;
import com.LorvoLin.Texture.ColorChangeProperty;
import com.LorvoLin.Texture.DecimalDigit;
import com.LorvoLin.Texture.Icon;
import com.LorvoLin.Texture.IconValueDigit;
import com.LorvoLin.Texture.IconValueTexture;
import com.LorvoLin.Texture.TextureButton;
import com.LorvoLin.Texture.TextureDigit;
import com.LorvoLin.Texture.TextureExtendedCornerObject;
import com.LorvoLin.Texture.TextureObject;
import com.LorvoLin.Texture.TextureStateButton;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

public class Hud implements IShowAcheivement {

	/**
	 * Read when building icons and in UpdatePause and Update; it must be set before InitIcons
	 * runs.
	 */
	GameState gameState;

	/**
	 * Index that AddButton returned for the pause button; UpdatePause uses it to find that element
	 * again and cast it to TextureStateButton.
	 */
	int pauseIndex;

	/**
	 * Passed unchanged to every DecimalDigit and to the SpeedBar.
	 */
	static final float ALPHA_CLEARANCE = 1.0f;
	
	TextureDigit fps;
	BaseHud<IClickable> hudElements;
	TimerElement noAmmoMsg;
	SpeedBar speedBars;
	/**
	 * Grows on every UpdateTouch that carries a touch, and empties only in ResetTouch, so the same
	 * type can appear more than once.
	 */
	List<HudButtonType> buttonsClicked;

	ISoundPlayInterface soundInterface;
	
	/**
	 * Fixed-size queue for achievements that arrive while one is on screen; pendingAcheivements is
	 * both its count and the next free slot.
	 */
	BaseAcheivement[] achList;
	static final int MAX_ACH = 5;
	int pendingAcheivements;
	static final float ACH_TIMER = 3.0f;
	boolean isAchShowing;
	Timer acheivementTimer;
	Icon acheivementTex;

	// ctor
	public Hud(GameState gState, ISoundPlayInterface audioCallBack) {
		
		// Both fields are assigned before InitIcons, because the icon builders read the game state
		// and the sound interface.
		gameState = gState;
		soundInterface = audioCallBack;
		fps = new TextureDigit(600, 360, 3, 0.5f);
		fps.SetNumbers(HudAssets.comboNumbers);
		fps.SetAlignment(AlignToDirection.Left);
		fps.InitTextures();
		fps.SetValue(1L);

		// init all messages
		InitMsgs();
		// iniy all acheivements
		InitAcheivements();
		// iniy all Icons
		InitIcons();
	}

	void InitMsgs() {
		noAmmoMsg = new TimerElement(new TextureObject(HudAssets.noAmmoMsg, new Vector2(HudConstants.NO_AMMO_MSG_X, HudConstants.NO_AMMO_MSG_Y)), HudConstants.NO_AMMO_MSG_TIME);
	}

	void InitAcheivements() {
		pendingAcheivements = 0;
		isAchShowing = false;
		// Restarted each time a popup is shown; UpdateAcheivements checks CrossTimeLimit to end or
		// advance the popup after ACH_TIMER seconds.
		acheivementTimer = new Timer(ACH_TIMER, true);

		achList = new BaseAcheivement[MAX_ACH];

		TextureObject emptyTex = new TextureObject(HudAssets.emptyRegion, new Vector2(680.0f, 220.0f));
		emptyTex.SetVisible(false);
		emptyTex.SetClickable(false);


		// Starts on achievement image 0; UpdateAcheivementTexture swaps in the right image before
		// each showing.
		acheivementTex = new Icon(new TextureObject(HudAssets.achievements[0], new Vector2(HudConstants.ACH_ICON_X, HudConstants.ACH_ICON_Y)));
		acheivementTex.SetActive(true);
		acheivementTex.SetIsColorChangable(true);
		// White at full alpha to white at zero alpha, six counts of 0.1 each, the same settings as
		// most value icons.
		acheivementTex.GetColorChangeAnimation().SetStartColor(HudAssets.WHITEA100).SetEndColor(HudAssets.WHITEA0).SetAnimationCount(6).SetTimeLimit(0.1f);
	}

	private void InitIcons() {
		hudElements = new BaseHud<IClickable>();
		buttonsClicked = new ArrayList<HudButtonType>();

		// Call order is the order elements enter hudElements, so it is also the order BaseHud
		// holds and indexes them.
		AddJumpIcon();
		AddShootIcon();
		AddAmmoIcon();
		AddBestCoinIcon();
		AddBestDistanceIcon();
		AddCoinIcon();
		AddComboIcon();
		AddDistanceIcon();
		AddHeartIcon();
		AddPauseIcons();
		AddSoundIcons();
		AddSpeedBars();
		// activate hud by default
		hudElements.SetActive(true);
	}

	private void AddAmmoIcon() {

		// The bare icon is added as its own non-clickable element and is also wrapped in the
		// IconValueDigit below, which is added as well.
		TextureObject t = new TextureObject(HudAssets.ammoIcon, new Vector2(HudConstants.AMMO_ICON_X, HudConstants.AMMO_ICON_Y));
		t.SetVisible(true);
		t.SetType(HudButtonType.AMMO.getValue());
		t.SetClickable(false);
		hudElements.AddButton(t);

		// Centres the back block relative to the icon: with a block 60 wide and an icon 40 wide, x
		// = 30 + 170 - 20 - 2 = 178, at y 400.
		TextureObject backBlock1 = new TextureObject(HudAssets.blockBackIcon, new Vector2((HudAssets.blockBackIcon.GetWidth() / 2) + 170 - (HudAssets.ammoIcon.GetWidth() / 2) - 2, 400));
		backBlock1.SetVisible(true);
		backBlock1.SetType(HudButtonType.AMMO.getValue());
		backBlock1.SetClickable(false);

		DecimalDigit decimalData = new DecimalDigit(185, 400, true, 5, 0, ALPHA_CLEARANCE);
		decimalData.SetTextures(HudAssets.whiteNumbers, HudAssets.dotIcon);
		decimalData.SetScale(0.7f);
		// Seeded from the current ammo so the display is right before game logic first updates it
		// through the registered icon.
		decimalData.SetValue(gameState.GetValue(GameStateType.AMMO.getValue()));
		decimalData.SetClickable(false);
		decimalData.SetIsDecimal(false);

		IconValueDigit v = new IconValueDigit(t, decimalData);
		v.AddBackTexture(backBlock1);
		v.SetDelayedUpdateActive(false);
		v.SetActive(true);
		v.SetIsColorChangable(true);
		v.GetColorChangeAnimation().SetStartColor(HudAssets.WHITEA100).SetEndColor(HudAssets.WHITEA0).SetAnimationCount(6).SetTimeLimit(0.1f);
		// Registering under AMMO lets GameState reach this display; the same object is then added
		// to the hud for drawing.
		gameState.SetIconByType(GameStateType.AMMO, v);
		hudElements.AddButton(v);
	}

	void AddBestCoinIcon() {

		TextureObject t = new TextureObject(HudAssets.trophyIcon, new Vector2(HudConstants.COIN_TROPHY_ICON_X, HudConstants.COIN_TROPHY_ICON_Y));
		t.SetVisible(true);
		t.SetType(HudButtonType.BESTSCORE.getValue());
		t.SetClickable(false);
		hudElements.AddButton(t);

		// Same centring formula as the ammo block, but with the trophy textures, based at x 270
		// and y 370, one row below the coin display.
		TextureObject backBlock1 = new TextureObject(HudAssets.trophyBackIcon, new Vector2((HudAssets.trophyBackIcon.GetWidth() / 2) + 270 - (HudAssets.trophyIcon.GetWidth() / 2) - 2, 370));
		backBlock1.SetVisible(true);
		backBlock1.SetType(HudButtonType.BESTSCORE.getValue());
		backBlock1.SetClickable(false);

		DecimalDigit decimalData = new DecimalDigit(290, 370, true, 5, 0, ALPHA_CLEARANCE);
		decimalData.SetTextures(HudAssets.whiteNumbers, HudAssets.dotIcon);
		decimalData.SetScale(0.7f);
		decimalData.SetValue(gameState.GetBestCoinScore());
		decimalData.SetClickable(false);
		decimalData.SetIsDecimal(false);

		IconValueDigit v = new IconValueDigit(t, decimalData);
		v.AddBackTexture(backBlock1);
		v.SetDelayedUpdateActive(false);
		v.SetActive(true);
		v.SetIsColorChangable(true);
		v.GetColorChangeAnimation().SetStartColor(HudAssets.WHITEA100).SetEndColor(HudAssets.WHITEA0).SetAnimationCount(6).SetTimeLimit(0.1f);
		gameState.SetIconByType(GameStateType.BESTCOINCOUNT, v);
		// Registered active, then switched inactive before it joins the hud, so the best-coin
		// display starts hidden.
		v.SetActive(false);
		hudElements.AddButton(v);
	}

	void AddBestDistanceIcon() {
		TextureObject t = new TextureObject(HudAssets.trophyIcon, new Vector2(HudConstants.DISTANCE_TROPHY_ICON_X, HudConstants.DISTANCE_TROPHY_ICON_Y));
		t.SetVisible(true);
		t.SetType(HudButtonType.BESTDISTANCE.getValue());
		t.SetClickable(false);
		hudElements.AddButton(t);

		float width = 92;

		// Uses the coin icon width, not the trophy width: with a coin 40 wide, startX = 420 - 20 -
		// 2 = 398.
		float startX = 420.0f - (HudAssets.coinIcon.GetWidth() / 2.0f) - 2.0f;
		// Body stretched to 92 wide between separate left and right corner pieces, at the body
		// texture's own height.
		TextureExtendedCornerObject backBlockBody = new TextureExtendedCornerObject(HudAssets.backBlockBody, HudAssets.backBlockLeftSide, HudAssets.backBlockRightSide, new Vector2(startX, 370.0f), 0, (int) width, (int) HudAssets.backBlockBody.GetHeight(),null);
		backBlockBody.SetVisible(true);
		backBlockBody.SetType(HudButtonType.DISTANCE.getValue());
		backBlockBody.SetClickable(false);
		backBlockBody.SetLeftAligned();

		DecimalDigit decimalData = new DecimalDigit(440, 370, true, 5, 0, ALPHA_CLEARANCE);
		decimalData.SetTextures(HudAssets.whiteNumbers, HudAssets.dotIcon);
		decimalData.SetScale(0.7f);
		decimalData.SetValue(gameState.GetBestDistanceScore());
		decimalData.SetClickable(false);
		decimalData.SetIsDecimal(false);

		IconValueDigit v = new IconValueDigit(t, decimalData);
		v.AddBackTexture(backBlockBody);
		v.SetDelayedUpdateActive(false);
		v.SetActive(true);
		v.SetIsColorChangable(true);
		v.GetColorChangeAnimation().SetStartColor(HudAssets.WHITEA100).SetEndColor(HudAssets.WHITEA0).SetAnimationCount(6).SetTimeLimit(0.1f);
		gameState.SetIconByType(GameStateType.BESTDISTANCE, v);
		// Like the best-coin display, this starts inactive after being registered.
		v.SetActive(false);
		hudElements.AddButton(v);
	}

	private void AddCoinIcon() {
		// icon
		TextureObject t = new TextureObject(HudAssets.coinIcon, new Vector2(HudConstants.COIN_ICON_X, HudConstants.COIN_ICON_Y));
		t.SetVisible(true);
		t.SetType(HudButtonType.COIN.getValue());
		t.SetClickable(false);
		hudElements.AddButton(t);

		// back block
		TextureObject backBlock1 = new TextureObject(HudAssets.blockBackIcon, new Vector2((HudAssets.blockBackIcon.GetWidth() / 2) + 270 - (HudAssets.coinIcon.GetWidth() / 2) - 2, 400));
		backBlock1.SetVisible(true);
		backBlock1.SetType(HudButtonType.COIN.getValue());
		backBlock1.SetClickable(false);

		// value texture
		DecimalDigit decimalData = new DecimalDigit(285, 400, true, 5, 0, ALPHA_CLEARANCE);
		decimalData.SetTextures(HudAssets.whiteNumbers, HudAssets.dotIcon);
		decimalData.SetScale(0.7f);
		// Starts at zero rather than reading a value from the game state.
		decimalData.SetValue(0.0f);
		decimalData.SetClickable(false);
		decimalData.SetIsDecimal(false);

		IconValueDigit v = new IconValueDigit(t, decimalData);
		v.AddBackTexture(backBlock1);
		v.SetDelayedUpdateActive(false);
		v.SetActive(true);
		v.SetIsColorChangable(true);
		v.GetColorChangeAnimation().SetStartColor(HudAssets.WHITEA100).SetEndColor(HudAssets.WHITEA0).SetAnimationCount(6).SetTimeLimit(0.1f);
		// Registered under LEVELSTARS, so game logic reaches the coin counter through that key.
		gameState.SetIconByType(GameStateType.LEVELSTARS, v);
		hudElements.AddButton(v);
	}

	private void AddComboIcon() {
		// icon
		TextureObject t = new TextureObject(HudAssets.comboX, new Vector2(680.0f - (HudAssets.comboX.GetWidth() / 2), 300.0f));
		// Every combo part starts invisible and the wrapper inactive, so nothing combo-related
		// draws until game logic turns it on.
		t.SetVisible(false);
		t.SetType(HudButtonType.COMBO.getValue());
		t.SetClickable(false);
		hudElements.AddButton(t);

		// back block
		TextureObject backBlock1 = new TextureObject(HudAssets.comboSplash, new Vector2(680, 300));
		backBlock1.SetVisible(false);
		backBlock1.SetType(HudButtonType.COMBO.getValue());
		backBlock1.SetClickable(false);

		// value texture
		DecimalDigit decimalData = new DecimalDigit(680, 300, true, 4, 0, ALPHA_CLEARANCE);
		// Uses the larger combo digit set at scale 0.8 instead of the white digits used elsewhere.
		decimalData.SetTextures(HudAssets.comboNumbers, HudAssets.dotIcon);
		decimalData.SetScale(0.8f);
		decimalData.SetValue(0.0f);
		decimalData.SetClickable(false);
		decimalData.SetIsDecimal(false);
		decimalData.SetVisible(false);

		IconValueDigit v = new IconValueDigit(t, decimalData);
		v.AddBackTexture(backBlock1);
		v.SetDelayedUpdateActive(false);
		v.SetActive(false);
		v.SetIsColorChangable(true);
		v.GetColorChangeAnimation().SetStartColor(HudAssets.WHITEA100).SetEndColor(HudAssets.WHITEA0).SetAnimationCount(6).SetTimeLimit(0.1f);
		gameState.SetIconByType(GameStateType.COMBO, v);
		v.SetActive(false);
		hudElements.AddButton(v);
	}

	void AddDistanceIcon() {
		// icon
		TextureObject t = new TextureObject(HudAssets.milestoneIcon, new Vector2(HudConstants.DISTANCE_ICON_X, HudConstants.DISTANCE_ICON_Y));
		t.SetVisible(true);
		t.SetType(HudButtonType.DISTANCE.getValue());
		t.SetClickable(false);
		hudElements.AddButton(t);

		// back block
		float width = 92;
		float startX = 420.0f - (HudAssets.coinIcon.GetWidth() / 2.0f) - 2.0f;
		TextureExtendedCornerObject backBlockBody = new TextureExtendedCornerObject(HudAssets.backBlockBody, HudAssets.backBlockLeftSide, HudAssets.backBlockRightSide, new Vector2(startX, 400.0f), 0, (int) width, (int) HudAssets.backBlockBody.GetHeight(),null);
		backBlockBody.SetVisible(true);
		backBlockBody.SetType(HudButtonType.DISTANCE.getValue());
		backBlockBody.SetClickable(false);
		backBlockBody.SetLeftAligned();

		// value texture
		DecimalDigit decimalData = new DecimalDigit(435, 400, true, 5, 0, ALPHA_CLEARANCE);
		decimalData.SetTextures(HudAssets.whiteNumbers, HudAssets.dotIcon);
		decimalData.SetScale(0.7f);
		decimalData.SetValue(0.0f);
		decimalData.SetClickable(false);
		decimalData.SetIsDecimal(false);

		// Unlike the other value displays, no colour-change animation is set up here.
		IconValueDigit v = new IconValueDigit(t, decimalData);
		v.AddBackTexture(backBlockBody);
		v.SetDelayedUpdateActive(false);
		v.SetActive(true);
		gameState.SetIconByType(GameStateType.DISTANCE, v);
		hudElements.AddButton(v);
	}

	private void AddHeartIcon() {
		// back block with hearts
		IconValueTexture i = new IconValueTexture(HudAssets.heartIcon, 5, HudConstants.HEART_ICON_X, HudConstants.HEART_ICON_Y, 25, 0);
		i.SetDelayedUpdateActive(false);
		i.SetActive(true);

		// Same fade values as the other icons, set through a separate property object because
		// IconValueTexture takes one in place of an animation.
		ColorChangeProperty hcp = new ColorChangeProperty();
		hcp.SetStartColor(HudAssets.WHITEA100);
		hcp.SetEndColor(HudAssets.WHITEA0);
		hcp.SetTime(0.1f);
		hcp.SetAnimationCounts(6);

		i.SetColorChangeProperty(hcp);
		// Starts from the current HEALTH value.
		i.SetValue(gameState.GetValue(GameStateType.HEALTH.getValue()));
		gameState.SetIconByType(GameStateType.HEALTH, i);
		hudElements.AddButton(i);
	}

	private void AddJumpIcon() {
		TextureButton jumpBtn = new TextureButton(HudAssets.jumpIcon, HudAssets.jumpIcon, HudConstants.JUMP_ICON_X, HudConstants.JUMP_ICON_Y);

		jumpBtn.SetActive(true);
		jumpBtn.SetType(HudButtonType.JUMP.getValue());
		// Padding of 40 enlarges the touch area beyond the texture, twice the padding the pause
		// and sound buttons use.
		jumpBtn.SetCollisionPadding(40);
		jumpBtn.SetClickable(true);
		jumpBtn.AddClickableStates(TouchStates.TOUCH_START.GetValue());
		jumpBtn.AddClickableStates(TouchStates.TOUCH_DRAG.GetValue());
		jumpBtn.AddClickableStates(TouchStates.TOUCH_END.GetValue());
		// Start, drag and end all count as clicks, so every phase of a touch held on the jump
		// button reports JUMP.
		jumpBtn.AddClickType(TouchStates.TOUCH_START.GetValue());
		jumpBtn.AddClickType(TouchStates.TOUCH_DRAG.GetValue());
		jumpBtn.AddClickType(TouchStates.TOUCH_END.GetValue());
		jumpBtn.SetColors(HudAssets.BTN_NORMAL, HudAssets.BTN_PRESS);
		hudElements.AddButton(jumpBtn);
	}

	private void AddShootIcon() {
		TextureButton jumpBtn = new TextureButton(HudAssets.shootIcon, HudAssets.shootIcon, 80, 80);

		jumpBtn.SetActive(true);
		jumpBtn.SetType(HudButtonType.POWER.getValue());
		jumpBtn.SetCollisionPadding(40);
		jumpBtn.SetClickable(true);
		jumpBtn.AddClickableStates(TouchStates.TOUCH_START.GetValue());
		jumpBtn.AddClickableStates(TouchStates.TOUCH_DRAG.GetValue());
		jumpBtn.AddClickableStates(TouchStates.TOUCH_END.GetValue());
		// Click types are cleared first so only a touch start reports POWER, while drag and end
		// are still accepted as touches on the button.
		jumpBtn.ClearClickType();
		jumpBtn.AddClickType(TouchStates.TOUCH_START.GetValue());
		jumpBtn.SetColors(HudAssets.BTN_NORMAL, HudAssets.BTN_PRESS);
		hudElements.AddButton(jumpBtn);
	}

	void AddPauseIcons() {
		// custom texture button
		TextureStateButton pause = new TextureStateButton(HudConstants.PAUSE_ICON_X, HudConstants.PAUSE_ICON_Y);
		pause.AddTexture(HudAssets.pauseDownIcon, 0);
		pause.AddTexture(HudAssets.pauseUpIcon, 1);
		pause.SetType(HudButtonType.PAUSE.getValue());
		pause.SetActive(true);

		pause.SetCollisionPadding(20);
		pause.SetClickable(true);

		// State 0 means running, 1 means anything else; UpdatePause uses the same mapping to keep
		// the button in step later.
		if (gameState.GetCurrentState() == GameStatesType.RUNNING) {
			pause.SetState(0);
		} else {
			pause.SetState(1);
		}

		// Only the end of a touch is accepted, so the button acts on release.
		pause.AddClickableStates(TouchStates.TOUCH_END.GetValue());

		pauseIndex = hudElements.AddButton(pause);
	}

	void AddSoundIcons() {

		// sound button
		TextureStateButton sound = new TextureStateButton(HudConstants.SOUND_ICON_X, HudConstants.SOUND_ICON_Y);
		sound.AddTexture(HudAssets.soundActive, 0);
		sound.AddTexture(HudAssets.soundInActive, 1);

		sound.SetType(HudButtonType.SOUND.getValue());
		sound.SetActive(true);
		sound.SetCollisionPadding(20);
		sound.SetClickable(true);

		// Button state follows the audio callback at build time: 0 when sound is on, 1 when off.
		if (soundInterface.IsSoundActive()) {
			sound.SetState(0);
		} else {
			sound.SetState(1);
		}

		sound.AddClickableStates(TouchStates.TOUCH_END.GetValue());
		hudElements.AddButton(sound);
		// music track
		TextureStateButton music = new TextureStateButton(HudConstants.MUSIC_ICON_X, HudConstants.MUSIC_ICON_Y);
		music.AddTexture(HudAssets.musicActive, 0);
		music.AddTexture(HudAssets.musicInActive, 1);
		music.SetType(HudButtonType.MUSIC.getValue());
		music.SetActive(true);
		music.SetCollisionPadding(20);
		music.SetClickable(true);

		// Same mapping for music: 0 when music is on, 1 when off.
		if (soundInterface.IsMusicActive()) {
			music.SetState(0);
		} else {
			music.SetState(1);
		}

		music.AddClickableStates(TouchStates.TOUCH_END.GetValue());
		hudElements.AddButton(music);

	}

	private void AddSpeedBars() {

		// Backdrop for the speed bars, placed from its own size: x = width/2 + 3 and y = height/2
		// + 360.
		TextureObject speedIcon = new TextureObject(HudAssets.speedBack, new Vector2(HudAssets.speedBack.GetWidth() / 2 + 10 - 7, HudAssets.speedBack.GetHeight() / 2 + 365 - 5));
		speedIcon.SetVisible(true);
		speedIcon.SetType(HudButtonType.NONE.getValue());
		speedIcon.SetClickable(false);
		hudElements.AddButton(speedIcon);

		// The SpeedBar is kept outside hudElements, so Draw draws it separately and Update does
		// not advance it; GetSpeedBar exposes it.
		speedBars = new SpeedBar(HudConstants.SPEED_BARS_X, HudConstants.SPEED_BARS_Y, ALPHA_CLEARANCE, TextureDirection.RIGHT, true, 16);
	}

	public void ResetTouch() {
		// Clears both the hud's touch state and the collected button types.
		hudElements.ResetTouch();
		buttonsClicked.clear();
	}

	public void UpdateTouch(int x, int y, TouchStates touchState) {
		// The hud always gets the touch first, even a no-touch state, so it can update its own
		// press state.
		hudElements.UpdateTouch(x, y, touchState);
		// States at or below NO_TOUCH add nothing to the clicked list.
		if (touchState.GetValue() <= TouchStates.NO_TOUCH.GetValue()) {
			return;
		}

		// Iterating hudElements yields int values, each turned into a HudButtonType and appended.
		for (int i : hudElements) {
			buttonsClicked.add(HudButtonType.from(i));
		}
	}

	public List<HudButtonType> GetClickedButtons() {
		// Returns the live list, so it reflects later touches until ResetTouch clears it.
		return buttonsClicked;
	}

	public void UpdatePause() {

		// Must be called after the game state changes, since the pause button's state is otherwise
		// set only when it is created.
		if (gameState.GetCurrentState() == GameStatesType.RUNNING) {
			((TextureStateButton) hudElements.GetButton(pauseIndex)).SetState(0);
		} else {
			((TextureStateButton) hudElements.GetButton(pauseIndex)).SetState(1);
		}
	}

	public SpeedBar GetSpeedBar() {
		return speedBars;
	}

	public void Update(float dt) {

		// FPS comes from libGDX's frame counter each frame and is shown with the combo digit set.
		int fpsNum = Gdx.graphics.getFramesPerSecond();
		fps.SetValue(fpsNum);

		hudElements.Update(dt);

		// When not RUNNING the achievement timer and the no-ammo timer stop advancing, so both
		// freeze during a pause.
		if (gameState.GetCurrentState() == GameStatesType.RUNNING) {
			UpdateAcheivements(dt);
			noAmmoMsg.Update(dt);
		}
	}

	public void UpdateAcheivements(float dt) {
		if (!isAchShowing) {
			return;
		}

		acheivementTex.Update(dt);

		// When the timer passes its limit and achievements are queued, the newest is shown next:
		// queue A then B (count 2) shows B from slot 1, then A from slot 0, then the popup hides.
		acheivementTimer.Update(dt);
		if (acheivementTimer.CrossTimeLimit) {

			// check for pending acheivements
			if (pendingAcheivements > 0) {
				pendingAcheivements--;
				// The timer restarts before the next texture is set, so each queued achievement
				// gets a full ACH_TIMER seconds.
				acheivementTimer.Reset();
				BaseAcheivement a = achList[pendingAcheivements];
				UpdateAcheivementTexture(a);
			} else {
				isAchShowing = false;
			}
		}

	}

	public void ActivateMessage(int type) {
		// Reset runs only when the message is not active, so repeated calls while it shows leave
		// its timer running.
		if (!noAmmoMsg.IsActive()) {
			noAmmoMsg.Reset();
		}

	}

	public void Draw(SpriteBatch sp) {
		// Drawn in this order, so the achievement popup lands over the message, the speed bars and
		// the hud.
		hudElements.Draw(sp);
		speedBars.Draw(sp);
		noAmmoMsg.Draw(sp);
		DrawAcheivement(sp);
	}

	public void DrawAcheivement(SpriteBatch sp) {
		if (isAchShowing) {
			acheivementTex.Draw(sp);
		}
	}

	@Override
	public void Show(BaseAcheivement a) {

		// if already showing then add to pending acheivements

		if (isAchShowing) {
			// With all five slots full a new achievement is dropped; none is ever overwritten.
			if (pendingAcheivements < MAX_ACH) {
				achList[pendingAcheivements] = a;
				pendingAcheivements++;
			}
		} else {
			// With nothing on screen the achievement is shown at once and the timer restarted, so
			// it stays for ACH_TIMER seconds.
			UpdateAcheivementTexture(a);
			acheivementTimer.Reset();
			isAchShowing = true;
		}

	}

	@Override
	public void Reset() {
		// reset acheivement list
		pendingAcheivements = 0;
		isAchShowing = false;
	}

	

	public void UpdateAcheivementTexture(BaseAcheivement a) {
		// update acheivement display texture
		acheivementTex.GetColorChangeAnimation().ResetToOriginal();
		// The achievement id indexes the texture array directly, so it must be between zero and
		// the array length minus one.
		acheivementTex.GetTexture().SetTexture(HudAssets.achievements[a.GetId()]);
		acheivementTex.GetColorChangeAnimation().Activate();
	}
}
