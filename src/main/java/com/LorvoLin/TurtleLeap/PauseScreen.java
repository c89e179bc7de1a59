/*
 * Builds and runs the in-game pause panel: a bordered background, a grid of icon buttons, the
 * level's score readouts and a header, plus sub-views (cars, upgrades, achievements, local
 * leaderboard) kept by PauseViewType slot in currentView, with the DEFAULT slot holding the screen
 * itself. Every widget is registered in a layer through AddObject. SetCurrentView decides which
 * layers and buttons are active, loads the chosen sub-view and then calls UpdateValue to refresh
 * numbers and header text. Paging and clicks are forwarded to whichever view is current. The
 * border and buttons are also wrapped in movers inside scoreGroup, so Activate and DeActivate
 * slide them, and Update advances that motion.
 */
package com.LorvoLin.TurtleLeap;

import com.LorvoLin.Assets.AlphaAssets;
import com.LorvoLin.Assets.PauseScreenAssets;
import com.LorvoLin.BaseInterfaces.IDialogClick;
import com.LorvoLin.BaseInterfaces.IDynamicObject;
import com.LorvoLin.BaseInterfaces.IPaged;
import com.LorvoLin.BaseInterfaces.ITextureInfo;
import com.LorvoLin.Constants.GameConstants;
import com.LorvoLin.Constants.PauseScreenConstants;
import com.LorvoLin.Core.AbstractPauseScreen;
import com.LorvoLin.Core.DynamicObjectGroup;
import com.LorvoLin.Core.DynamicObjectMover;
import com.LorvoLin.Core.MathHelper;
import com.LorvoLin.Core.TouchStates;
import com.LorvoLin.CoreInterfaces.IFlurryInterface;
import com.LorvoLin.CoreInterfaces.ISliderDialog;
import com.LorvoLin.Enums.AlignToDirection;
import com.LorvoLin.Enums.GameStateType;
import com.LorvoLin.Enums.GameStatesType;
import com.LorvoLin.Enums.HostType;
import com.LorvoLin.Enums.LocationPlace;
import com.LorvoLin.Enums.PauseIconType;
import com.LorvoLin.Player.Player;
import com.LorvoLin.Texture.AbstractTexture;
import com.LorvoLin.Texture.DecimalDigit;
import com.LorvoLin.Texture.TextureButton;
import com.LorvoLin.Texture.TextureExtendedObject;
import com.LorvoLin.Texture.TextureObject;
import com.LorvoLin.Texture.TextureString;
import com.LorvoLin.Upgrades.Upgrades;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

/**
 * Acts both as the container of every pause view and, through IPaged, as the DEFAULT view itself;
 * its paging methods report no pages, so the arrows stay hidden on that view.
 */
public class PauseScreen extends AbstractPauseScreen implements IPaged{
	/**
	 * Indexed by PauseViewType.GetValue() and sized by PauseViewType.GetSize(); slots the
	 * constructor doesn't fill stay null.
	 */
	IPaged [] currentView;	
	float iconClearance;
	/**
	 * The view now shown; null only until the constructor's SetCurrentView call, which relies on
	 * that null to skip disposing a previous view.
	 */
	PauseViewType pauseView;
	
	TextureExtendedObject back;
	TextureObject boundaryLeft;
	TextureObject boundaryRight;
	TextureObject boundaryTop;
	TextureObject boundaryBottom;
	TextureObject overlay;
	/**
	 * Holds one DynamicObjectMover per sliding piece (back, edges and every button); the readouts,
	 * header and overlay are not in it, so they don't slide.
	 */
	DynamicObjectGroup scoreGroup;
	Player player;
	GameState gameState;
	/**
	 * Centre of the panel; every widget offset below is relative to it.
	 */
	Vector2 position;
	CarManager carManager;
	Upgrades upgrades;
	IDialogClick mainScreen;
	ISliderDialog slider;
	IFlurryInterface flurry;
	
	public PauseScreen(Player player, GameState gameState, float px, float py, float width, float height, 
			CarManager carManager, Upgrades upgrades, IDialogClick mainScreen, ISliderDialog slider, IFlurryInterface flurry){
		this.player = player;
		this.gameState = gameState;
		this.carManager = carManager;
		this.upgrades = upgrades;
		this.mainScreen = mainScreen;
		this.slider = slider;
		this.flurry = flurry;
		
		position = new Vector2(px, py);
		float f = MathHelper.RoundFloatToInteger(width, 40);
		float f1 = MathHelper.RoundFloatToInteger(height, 40);
		// Assets must be loaded before the Init calls, which read textures from PauseScreenAssets
		// and the alphabet from AlphaAssets.
		AlphaAssets.Load();
		PauseScreenAssets.Load();
		iconClearance = 15;
		
		// InitBack creates scoreGroup, so it must run before any Init method that adds movers to
		// it.
		InitBack(f, f1);
		InitButtons();
		InitCoins();
		InitCombos();
		InitDistance();
		InitMedal();
		InitMessage();
		InitSubmitScore();
		
		// The array must exist before the sub-view Init calls fill it.
		currentView = new IPaged[PauseViewType.GetSize()];
		InitCarsView();
		InitLocalLeaderboard();
		InitAchievements();
		InitUpgrades();
		InitViewButtons();
		
		// Must be set before SetCurrentView, which calls IsSupportsPaging on the current slot.
		currentView[PauseViewType.DEFAULT.GetValue()] = this;
		
		// pauseView is still null here, so this first switch disposes nothing and builds the
		// default layout.
		SetCurrentView(PauseViewType.DEFAULT);
	}
	
	/**
	 * Sizes the centre piece to width and height and places four copies of one edge texture around
	 * it, each pulled in by half its own width so it sits centred on the panel edge; width 400
	 * with an edge 20 wide puts the left edge at x offset -190 and the right at +190. Top and
	 * bottom are rotated -90 degrees, so the texture width becomes their vertical thickness and
	 * sets their y offset.
	 */
	public void InitBack(float width, float height){
		scoreGroup = new DynamicObjectGroup();
		back = new TextureExtendedObject(PauseScreenAssets.pauseBackCenter, new Vector2(position), 0, (int)width, (int)height);		
		//Left boundary
		boundaryLeft = new TextureObject(PauseScreenAssets.pauseBackBoundaryLeft, new Vector2(position));
		boundaryLeft.SetDeltaPosition(-((width / 2) - (boundaryLeft.GetWidth() / 2)), 0);
		//Right boundary
		boundaryRight = new TextureObject(PauseScreenAssets.pauseBackBoundaryLeft, new Vector2(position));
		boundaryRight.SetDeltaPosition((width / 2) - (boundaryLeft.GetWidth() / 2), 0);
		//Top boundary
		boundaryTop = new TextureObject(PauseScreenAssets.pauseBackBoundaryLeft, new Vector2(position));
		boundaryTop.SetDeltaPosition(0, (height / 2) - (PauseScreenAssets.pauseBackBoundaryLeft.GetWidth() / 2));
		boundaryTop.SetRotation(-90);
		//Bottom boundary
		boundaryBottom = new TextureObject(PauseScreenAssets.pauseBackBoundaryLeft, new Vector2(position));
		boundaryBottom.SetDeltaPosition(0, -((height / 2) - (PauseScreenAssets.pauseBackBoundaryLeft.GetWidth() / 2)));
		boundaryBottom.SetRotation(-90);
		
		//Add all objects to scoregroup for dynamic movement
		scoreGroup.AddObject(GetDynamicObject(back, 360, PauseScreenConstants.PAUSESCREEN_HIDE_TOPY, PauseScreenConstants.PAUSESCREEN_HIDETIME));
		scoreGroup.AddObject(GetDynamicObject(boundaryLeft, PauseScreenConstants.PAUSESCREEN_HIDE_LEFTX, 240, PauseScreenConstants.PAUSESCREEN_HIDETIME));			
		scoreGroup.AddObject(GetDynamicObject(boundaryRight, PauseScreenConstants.PAUSESCREEN_HIDE_RIGHTX, 240, PauseScreenConstants.PAUSESCREEN_HIDETIME));
		scoreGroup.AddObject(GetDynamicObject(boundaryTop, 360, PauseScreenConstants.PAUSESCREEN_HIDE_TOPY, PauseScreenConstants.PAUSESCREEN_HIDETIME));
		scoreGroup.AddObject(GetDynamicObject(boundaryBottom, 360, PauseScreenConstants.PAUSESCREEN_HIDE_BOTTOMY, PauseScreenConstants.PAUSESCREEN_HIDETIME));
		
		// The overlay is tinted GREY80 and drawn first in DrawBack, under the panel; it is not in
		// scoreGroup, so it never slides.
		overlay = new TextureObject(PauseScreenAssets.pauseOverlay, new Vector2(position));
		overlay.SetColor(PauseScreenAssets.GREY80);
	}
	
	/**
	 * Wraps a widget in a mover whose start is the widget's position at call time and whose
	 * destination is the given point, covered over time; callers must place the widget first.
	 */
	DynamicObjectMover GetDynamicObject(IDynamicObject obj, float destx, float desty, float time){
		DynamicObjectMover dobj = new DynamicObjectMover(obj);
		dobj.SetStartPosition(obj.GetPosition());
		dobj.SetDestinationPosition(destx, desty);
		dobj.SetTime(time);
		return dobj;
	}
	
	/**
	 * Creates a button at the panel centre shifted by dx, dy, with collision padding 15, reacting
	 * to touch start, drag and end.
	 */
	TextureButton GetButton(ITextureInfo normal, ITextureInfo press, float dx, float dy){
		TextureButton btn = new TextureButton(normal, press, position.x, position.y);
		btn.SetDeltaPosition(dx, dy);
		btn.SetCollisionPadding(15);
		btn.SetClickable(true);
		btn.AddClickableStates(TouchStates.TOUCH_START.GetValue());
		btn.AddClickableStates(TouchStates.TOUCH_DRAG.GetValue());
		btn.AddClickableStates(TouchStates.TOUCH_END.GetValue());
		
		return btn;
	}
	
	void InitButtons(){
		HostType type = GameConstants.HOST;
		HostType type1 = HostType.SAMSUNG;
		
		// Each icon goes into the BUTTONS layer under its PauseIconType slot and into scoreGroup;
		// left-column icons move toward PAUSESCREEN_HIDE_LEFTX and right-column ones toward
		// PAUSESCREEN_HIDE_RIGHTX, both keeping y 240.
		TextureButton achBtn = GetButton(PauseScreenAssets.achIconNormalRegion, 
				PauseScreenAssets.achIconPressRegion, -200, -40);
		AddObject(PauseIconType.ACHIEVEMENT.GetValue(), achBtn, 0, PauseViewType.BUTTONS);
		scoreGroup.AddObject(GetDynamicObject(achBtn, PauseScreenConstants.PAUSESCREEN_HIDE_LEFTX, 240, 
				PauseScreenConstants.PAUSESCREEN_HIDETIME));
		
		TextureButton backBtn = GetButton(PauseScreenAssets.backIconNormalRegion, 
				PauseScreenAssets.backIconPressRegion, PauseScreenConstants.BACK_DX, PauseScreenConstants.BACK_DY);
		AddObject(PauseIconType.BACK.GetValue(), backBtn, 0, PauseViewType.BUTTONS);
		scoreGroup.AddObject(GetDynamicObject(backBtn, PauseScreenConstants.BACK_DY, 240, 
				PauseScreenConstants.PAUSESCREEN_HIDETIME));
		
		TextureButton carsBtn = GetButton(PauseScreenAssets.carsIconNormalRegion, PauseScreenAssets.carsIconPressRegion, 200, 120);
		AddObject(PauseIconType.CARS.GetValue(), carsBtn, 0, PauseViewType.BUTTONS);
		scoreGroup.AddObject(GetDynamicObject(carsBtn, PauseScreenConstants.PAUSESCREEN_HIDE_RIGHTX, 240, PauseScreenConstants.PAUSESCREEN_HIDETIME));		
		
		// Exit and play sit on the bottom row at x 100 and -100 and move toward
		// PAUSESCREEN_HIDE_BOTTOMY keeping x 360.
		TextureButton exitBtn = GetButton(PauseScreenAssets.exitIconNormalRegion, PauseScreenAssets.exitIconPressRegion, 100, -190);
		AddObject(PauseIconType.EXIT.GetValue(), exitBtn, 0, PauseViewType.BUTTONS);
		scoreGroup.AddObject(GetDynamicObject(exitBtn, 360, PauseScreenConstants.PAUSESCREEN_HIDE_BOTTOMY, PauseScreenConstants.PAUSESCREEN_HIDETIME));
		
		TextureButton hsBtn = GetButton(PauseScreenAssets.hsIconNormalRegion, PauseScreenAssets.hsIconPressRegion, -200, 40);
		AddObject(PauseIconType.HIGHSCORE.GetValue(), hsBtn, 0, PauseViewType.BUTTONS);
		scoreGroup.AddObject(GetDynamicObject(hsBtn, PauseScreenConstants.PAUSESCREEN_HIDE_LEFTX, 240, PauseScreenConstants.PAUSESCREEN_HIDETIME));
		
		TextureButton playBtn = GetButton(PauseScreenAssets.playNormalRegion, PauseScreenAssets.playPressRegion, -100, -190);
		AddObject(PauseIconType.PLAY.GetValue(), playBtn, 0, PauseViewType.BUTTONS);
		scoreGroup.AddObject(GetDynamicObject(playBtn, 360, PauseScreenConstants.PAUSESCREEN_HIDE_BOTTOMY, PauseScreenConstants.PAUSESCREEN_HIDETIME));
		
		TextureButton shareBtn = GetButton(PauseScreenAssets.shareIconNormalRegion, PauseScreenAssets.shareIconPressRegion, 200, 40);
		AddObject(PauseIconType.SHARE.GetValue(), shareBtn, 0, PauseViewType.BUTTONS);
		scoreGroup.AddObject(GetDynamicObject(shareBtn, PauseScreenConstants.PAUSESCREEN_HIDE_RIGHTX, 240, PauseScreenConstants.PAUSESCREEN_HIDETIME));
		
		// The store button is created only for the GOOGLE and SAMSUNG hosts; on any other host the
		// STORE slot stays empty.
		if(GameConstants.HOST == HostType.GOOGLE){
			TextureButton shopBtn = GetButton(PauseScreenAssets.shopIconNormalRegion, PauseScreenAssets.shopIconPressRegion, 
					PauseScreenConstants.STORE_DX, PauseScreenConstants.STORE_DY);
			AddObject(PauseIconType.STORE.GetValue(), shopBtn, 0, PauseViewType.BUTTONS);
			scoreGroup.AddObject(GetDynamicObject(shopBtn, PauseScreenConstants.PAUSESCREEN_HIDE_RIGHTX, 240, PauseScreenConstants.PAUSESCREEN_HIDETIME));
		}
		
		if(GameConstants.HOST == HostType.SAMSUNG){
		TextureButton shopBtn = GetButton(PauseScreenAssets.shopIconNormalRegion, PauseScreenAssets.shopIconPressRegion, 
				PauseScreenConstants.STORE_DX, PauseScreenConstants.STORE_DY);
		AddObject(PauseIconType.STORE.GetValue(), shopBtn, 0, PauseViewType.BUTTONS);
		scoreGroup.AddObject(GetDynamicObject(shopBtn, PauseScreenConstants.PAUSESCREEN_HIDE_RIGHTX, 240, PauseScreenConstants.PAUSESCREEN_HIDETIME));
		}
		
		TextureButton upgradeBtn = GetButton(PauseScreenAssets.upgradesIconNormalRegion, PauseScreenAssets.upgradesIconPressRegion,
				-200, 120);
		AddObject(PauseIconType.UPGRADES.GetValue(), upgradeBtn, 0, PauseViewType.BUTTONS);
		scoreGroup.AddObject(GetDynamicObject(upgradeBtn, PauseScreenConstants.PAUSESCREEN_HIDE_LEFTX, 240, PauseScreenConstants.PAUSESCREEN_HIDETIME));
		
		TextureButton worldBtn = GetButton(PauseScreenAssets.worldIconNormalRegion, PauseScreenAssets.worldIconPressRegion, -200, -120);
		AddObject(PauseIconType.WORLDSCORE.GetValue(), worldBtn, 0, PauseViewType.BUTTONS);
		scoreGroup.AddObject(GetDynamicObject(worldBtn, PauseScreenConstants.PAUSESCREEN_HIDE_LEFTX, 240, PauseScreenConstants.PAUSESCREEN_HIDETIME));
		
		// Help sits furthest left at x -320 and moves toward x 120, y 240.
		TextureButton helpBtn = GetButton(PauseScreenAssets.helpIconNormalRegion, PauseScreenAssets.helpIconPressRegion, -320, 120);
		AddObject(PauseIconType.HELP.GetValue(), helpBtn, 0, PauseViewType.BUTTONS);
		scoreGroup.AddObject(GetDynamicObject(helpBtn, 120, 240, PauseScreenConstants.PAUSESCREEN_HIDETIME));
	}
	
	/**
	 * Coin row on the DEFAULT layer: icon at offset (-100, 40), number left aligned from (-68, 38)
	 * just right of it. The value 1.0 is only a starting value, overwritten by
	 * UpdateDefaultPauseScreen.
	 */
	void InitCoins(){
		TextureObject t = new TextureObject(PauseScreenAssets.coinIcon, new Vector2(position.x, position.y));
		t.SetDeltaPosition(-100, 40);
		t.SetVisible(true);
		t.SetType(-1);
		t.SetScale(0.6f);
		t.SetClickable(false);
		AddObject(PauseIconType.COINICON.GetValue(), t, PauseScreenConstants.COIN_SCORE_TIME, PauseViewType.DEFAULT);
		
		DecimalDigit decimalData = new DecimalDigit(position.x, position.y, true, 6, 2, 0.2f);
		decimalData.SetTextures(PauseScreenAssets.bigNumbers, PauseScreenAssets.dotIcon);
		decimalData.SetDeltaPosition(-68, 38);
		decimalData.SetLeftAligned();
		decimalData.SetScale(0.7f);
		decimalData.SetValue(1.0f);
		decimalData.SetClickable(false);
		decimalData.SetIsDecimal(false);
		
		AddObject(PauseIconType.COINVALUE.GetValue(), decimalData, PauseScreenConstants.COIN_SCORE_TIME,
				PauseViewType.DEFAULT);
	}

	/**
	 * Same layout as the coin row but 60 units lower; here the icon position goes to the
	 * constructor instead of through SetDeltaPosition.
	 */
	void InitCombos(){
		TextureObject t = new TextureObject(PauseScreenAssets.comboIcon, new Vector2(position.x + (-100f), 
				position.y + (-20f)));
		t.SetVisible(true);
		t.SetType(-1);
		t.SetScale(0.6f);
		t.SetClickable(false);
		AddObject(PauseIconType.COMBOICON.GetValue(), t, PauseScreenConstants.COIN_SCORE_TIME, PauseViewType.DEFAULT);
		
		DecimalDigit decimalData = new DecimalDigit(position.x, position.y, true, 4, 2, 0.2f);
		decimalData.SetTextures(PauseScreenAssets.bigNumbers, PauseScreenAssets.dotIcon);
		decimalData.SetDeltaPosition(-68, -22);
		decimalData.SetLeftAligned();
		decimalData.SetScale(0.7f);
		decimalData.SetValue(1.0f);
		decimalData.SetClickable(false);
		decimalData.SetIsDecimal(false);
		
		AddObject(PauseIconType.COMBOVALUE.GetValue(), decimalData, PauseScreenConstants.COIN_SCORE_TIME,
				PauseViewType.DEFAULT);
	}

	/**
	 * Distance row sits at the top of the readouts, icon at y +100 and number at +98.
	 */
	void InitDistance(){
		TextureObject t = new TextureObject(PauseScreenAssets.distanceIcon, new Vector2(position.x + (-100f), 
				position.y + (100f)));
		t.SetVisible(true);
		t.SetType(-1);
		t.SetClickable(false);
		t.SetScale(0.6f);
		AddObject(PauseIconType.DISTANCEICON.GetValue(), t, PauseScreenConstants.COIN_SCORE_TIME, PauseViewType.DEFAULT);
		
		DecimalDigit decimalData = new DecimalDigit(position.x, position.y, true, 6, 2, 0.2f);
		decimalData.SetTextures(PauseScreenAssets.bigNumbers, PauseScreenAssets.dotIcon);
		decimalData.SetDeltaPosition(-68, 98);
		decimalData.SetLeftAligned();
		decimalData.SetScale(0.7f);
		decimalData.SetValue(1.0f);
		decimalData.SetClickable(false);
		decimalData.SetIsDecimal(false);
		
		AddObject(PauseIconType.DISTANCEVALUE.GetValue(), decimalData, PauseScreenConstants.COIN_SCORE_TIME,
				PauseViewType.DEFAULT);
	}
	
	/**
	 * Each sub-view gets this screen as parent and the panel centre as origin, and is stored in
	 * its PauseViewType slot.
	 */
	void InitCarsView(){
		currentView[PauseViewType.CARS.GetValue()] = new CarsView(gameState, this, position.x, position.y, carManager, mainScreen);
	}
	
	/**
	 * Casts the CARS slot, so it is valid only after InitCarsView has run.
	 */
	public CarsView GetCarView(){
		return (CarsView) currentView[PauseViewType.CARS.GetValue()];
	}
	
	public UpgradesView GetUpgradesView(){
		return (UpgradesView)currentView[PauseViewType.UPGRADES.GetValue()];
	}
	
	void InitAchievements(){
		currentView[PauseViewType.ACHIEVEMENTS.GetValue()] = new AcheivementView(gameState, this, position.x, position.y);
	}
	
	void InitUpgrades(){
		currentView[PauseViewType.UPGRADES.GetValue()] = new UpgradesView(gameState, this, position.x, position.y, upgrades, 
				mainScreen, slider, flurry);
	}
	
	void InitLocalLeaderboard(){
		currentView[PauseViewType.HIGHSCORE.GetValue()] = new LocalLeaderboardView(gameState, this, position.x, position.y);
	}
	
	/**
	 * Forwards paging to the current view; on DEFAULT that is this object, whose GotoNext does
	 * nothing.
	 */
	public void Next(){
		currentView[pauseView.GetValue()].GotoNext();
	}
	
	public void Previous(){
		currentView[pauseView.GetValue()].GotoPrevious();
	}
	
	/**
	 * On DEFAULT this reaches OnClick below, which ignores DEFAULT, so no recursion occurs.
	 */
	public void OnViewClick(){
		currentView[pauseView.GetValue()].OnClick();
	}
	
	
	/**
	 * Paging arrows at x -130 and 130; SetCurrentView shows them only when the current view
	 * reports IsSupportsPaging.
	 */
	void InitViewButtons(){
		TextureButton leftBtn = GetButton(PauseScreenAssets.viewLeftArrowUp, PauseScreenAssets.viewLeftArrowDown, 
				-130, 60);
		AddObject(PauseIconType.LEFT.GetValue(), leftBtn, 0, PauseViewType.BUTTONS);
		scoreGroup.AddObject(GetDynamicObject(leftBtn, PauseScreenConstants.PAUSESCREEN_HIDE_LEFTX, 240, 
				PauseScreenConstants.PAUSESCREEN_HIDETIME));
		
		TextureButton rightBtn = GetButton(PauseScreenAssets.viewRightArrowUp, PauseScreenAssets.viewRightArrowDown, 
				130, 60);
		AddObject(PauseIconType.RIGHT.GetValue(), rightBtn, 0, PauseViewType.BUTTONS);
		scoreGroup.AddObject(GetDynamicObject(rightBtn, PauseScreenConstants.PAUSESCREEN_HIDE_RIGHTX, 240, 
				PauseScreenConstants.PAUSESCREEN_HIDETIME));
	}
	
	/**
	 * The medal icon goes into DEFAULTBACK and its number into DEFAULT under the same MEDALVALUE
	 * slot; UpdateDefaultPauseScreen relies on this, reading the icon as an AbstractTexture from
	 * DEFAULTBACK and the number as a DecimalDigit from DEFAULT.
	 */
	void InitMedal(){
		TextureObject t = new TextureObject(PauseScreenAssets.medalIcon, new Vector2(position.x, position.y));
		t.SetDeltaPosition(80, 20);
		t.SetVisible(true);
		t.SetType(-1);
		t.SetClickable(false);
		AddObject(PauseIconType.MEDALVALUE.GetValue(), t, PauseScreenConstants.COIN_SCORE_TIME, PauseViewType.DEFAULTBACK);
		
		boolean leftAlign = false;
		// Right aligned, drawn with the medal number textures, 20 units above the icon's centre.
		DecimalDigit decimalData = new DecimalDigit(position.x, position.y, leftAlign, 1, 0, 0.2f);
		decimalData.SetTextures(PauseScreenAssets.medalNumbers, PauseScreenAssets.dotIcon);
		decimalData.SetDeltaPosition(80, 40);
		decimalData.SetValue(1.0f);
		decimalData.SetClickable(false);
		decimalData.SetIsDecimal(false);
		
		AddObject(PauseIconType.MEDALVALUE.GetValue(), decimalData, PauseScreenConstants.COIN_SCORE_TIME,
				PauseViewType.DEFAULT);
	}
	
	/**
	 * The header lives in the BUTTONS layer, which every view activates, so it shows on all views;
	 * UpdateValue rewrites its text per view and game state.
	 */
	void InitMessage(){
		TextureString msg = new TextureString(AlphaAssets.alphabets, position.x, position.y, 
				15, 2.0f, AlignToDirection.None);
		msg.SetDeltaPosition(0, 160);
		msg.SetColor(PauseScreenAssets.GOLD100);
		msg.SetScale(0.7f);
		msg.SetVisible(true);
		msg.SetType(-1);
		msg.SetClickable(false);
		msg.SetValue("PAUSED");
		
		AddObject(PauseIconType.HEADERMESSAGE.GetValue(), msg, PauseScreenConstants.COIN_SCORE_TIME,
				PauseViewType.BUTTONS);
	}
	
	/**
	 * Three score-submit buttons in a row at y -109 and x -100, 0 and 100, each moving straight
	 * down to PAUSESCREEN_HIDE_BOTTOMY at its own x; SetCurrentView and UpdateValue keep them
	 * hidden except on the default view after game over.
	 */
	void InitSubmitScore(){
		TextureButton submitBtn = GetButton(PauseScreenAssets.submitScoreNormalRegion, PauseScreenAssets.submitScorePressRegion,
				-100, -109);
		AddObject(PauseIconType.SUBMITSCORE.GetValue(), submitBtn, 0, PauseViewType.BUTTONS);
		scoreGroup.AddObject(GetDynamicObject(submitBtn, -100, PauseScreenConstants.PAUSESCREEN_HIDE_BOTTOMY, 
				PauseScreenConstants.PAUSESCREEN_HIDETIME));
		
		TextureButton submitFbBtn = GetButton(PauseScreenAssets.submitScoreFbNormalRegion,
				PauseScreenAssets.submitScoreFbPressRegion, 0, -109);
		AddObject(PauseIconType.SUBMITFBSCORE.GetValue(), submitFbBtn, 0, PauseViewType.BUTTONS);
		scoreGroup.AddObject(GetDynamicObject(submitFbBtn, 0, PauseScreenConstants.PAUSESCREEN_HIDE_BOTTOMY, 
				PauseScreenConstants.PAUSESCREEN_HIDETIME));
		
		TextureButton submitTwitterBtn = GetButton(PauseScreenAssets.submitScoreTwitterNormalRegion,
				PauseScreenAssets.submitScoreTwitterPressRegion, 100, -109);
		AddObject(PauseIconType.SUBMITTWITTERSCORE.GetValue(), submitTwitterBtn, 0, PauseViewType.BUTTONS);
		scoreGroup.AddObject(GetDynamicObject(submitTwitterBtn, 100, PauseScreenConstants.PAUSESCREEN_HIDE_BOTTOMY, 
				PauseScreenConstants.PAUSESCREEN_HIDETIME));
	}
	
	/**
	 * Widens tex by 32 units, keeping its height, when dc times 8 plus the 48 clearance exceeds
	 * its width; dc 5 needs 88, so a texture 60 wide becomes 92 while one 100 wide is left alone.
	 */
	void SetRequiredWidth(int dc, AbstractTexture tex){
		float clearance = 48;
		float cw = tex.GetWidth();
		float w = (dc * 8) + clearance;
		if (w > cw){
			tex.SetDimension((int)(cw + 32), (int)tex.GetHeight());
		}
	}
	
	/**
	 * Draw order sets layering: overlay first, then the centre, then the four edges over its
	 * borders.
	 */
	void DrawBack(SpriteBatch sp){
		overlay.Draw(sp);
		back.Draw(sp);
		boundaryTop.Draw(sp);
		boundaryBottom.Draw(sp);
		boundaryLeft.Draw(sp);
		boundaryRight.Draw(sp);
	}
	
	/**
	 * Switches the shown view; calling it with the view already shown does nothing, so nothing is
	 * reloaded.
	 */
	public void SetCurrentView(PauseViewType pt){
		if (pauseView != pt){
			// The outgoing sub-view is disposed; DEFAULT is skipped because its slot is this
			// screen.
			if (pauseView != null && pauseView != PauseViewType.DEFAULT){			
				currentView[pauseView.GetValue()].Dispose();
			}
			pauseView = pt;
			
			// All layers are cleared and only BUTTONS is turned back on, then the view images, buy
			// icon and submit buttons are switched off, so each case below must enable its own
			// layers and widgets.
			DeActivateAllLayers();
			ActivateLayer(PauseViewType.BUTTONS);
			//Hide objects.
			((AbstractTexture)GetObject(PauseIconType.CARIMAGE.GetValue(), PauseViewType.BUTTONS)).SetActive(false);
			((AbstractTexture)GetObject(PauseIconType.UPGRADEIMAGE.GetValue(), PauseViewType.BUTTONS)).SetActive(false);
			((TextureButton)GetObject(PauseIconType.BUYICON.GetValue(), PauseViewType.BUTTONS)).SetActive(false);
			((TextureButton)GetObject(PauseIconType.SUBMITSCORE.GetValue(), PauseViewType.BUTTONS)).SetActive(false);
			((TextureButton)GetObject(PauseIconType.SUBMITFBSCORE.GetValue(), PauseViewType.BUTTONS)).SetActive(false);
			((TextureButton)GetObject(PauseIconType.SUBMITTWITTERSCORE.GetValue(), PauseViewType.BUTTONS)).SetActive(false);
			
			// Arrows follow the new view's IsSupportsPaging; the DEFAULT view returns false, so
			// they are hidden there.
			if (pauseView != null && currentView[pauseView.GetValue()].IsSupportsPaging() == true){
				((TextureButton)GetObject(PauseIconType.LEFT.GetValue(), PauseViewType.BUTTONS)).SetActive(true);
				((TextureButton)GetObject(PauseIconType.RIGHT.GetValue(), PauseViewType.BUTTONS)).SetActive(true);
			}else{
				((TextureButton)GetObject(PauseIconType.LEFT.GetValue(), PauseViewType.BUTTONS)).SetActive(false);
				((TextureButton)GetObject(PauseIconType.RIGHT.GetValue(), PauseViewType.BUTTONS)).SetActive(false);
			}
			
			// Each non-default view loads before its layers activate; ACHIEVEMENTS has no
			// background layer, only CARS and UPGRADES re-enable their image, and UPGRADES also
			// the buy icon.
			switch(pauseView){
			case DEFAULT:
				ActivateLayer(PauseViewType.DEFAULT);
				ActivateLayer(PauseViewType.DEFAULTBACK);
			break;
			case HIGHSCORE:
				currentView[pauseView.GetValue()].Load();
				ActivateLayer(PauseViewType.HIGHSCORE);
				ActivateLayer(PauseViewType.HS_BACK);
			break;
			case ACHIEVEMENTS:
				currentView[pauseView.GetValue()].Load();
				ActivateLayer(PauseViewType.ACHIEVEMENTS);
			break;
			case CARS:
				currentView[pauseView.GetValue()].Load();
				ActivateLayer(PauseViewType.CARS);
				ActivateLayer(PauseViewType.CARS_BACK);
				((AbstractTexture)GetObject(PauseIconType.CARIMAGE.GetValue(), PauseViewType.BUTTONS)).SetActive(true);
			break;
			case UPGRADES:
				currentView[pauseView.GetValue()].Load();
				ActivateLayer(PauseViewType.UPGRADES);
				ActivateLayer(PauseViewType.UPGRADES_BACK);
				((AbstractTexture)GetObject(PauseIconType.UPGRADEIMAGE.GetValue(), PauseViewType.BUTTONS)).SetActive(true);
				((TextureButton)GetObject(PauseIconType.BUYICON.GetValue(), PauseViewType.BUTTONS)).SetActive(true);
			break;
			default:
			break;
			}
			// Refreshes numbers and header text for the view just chosen.
			UpdateValue();
		}
	}
	
	public PauseViewType GetCurrentView(){
		return pauseView;
	}
	
	@Override
	public void Draw(SpriteBatch sp) {
		// The background is drawn only while active and before super.Draw, so layer widgets appear
		// on top of it.
		if (IsActive()){
			DrawBack(sp);
		}
		super.Draw(sp);
	}

	
	@Override
	public void Update(float dt) {
		// scoreGroup is advanced here, so the slide only progresses while Update is being called.
		super.Update(dt);
		scoreGroup.Update(dt);
	}
	
	/**
	 * Copies level values from gameState into the default readouts: the coin display shows
	 * LEVELSTARS, the combo display the level's best combo and the distance display DISTANCE. Runs
	 * on every UpdateValue, whatever view is shown.
	 */
	protected void UpdateDefaultPauseScreen(){
		((DecimalDigit)GetObject(PauseIconType.COINVALUE.GetValue(),PauseViewType.DEFAULT))
		.SetValue(gameState.GetValue(GameStateType.LEVELSTARS.getValue()));
		((DecimalDigit)GetObject(PauseIconType.COMBOVALUE.GetValue(),PauseViewType.DEFAULT))
			.SetValue(gameState.GetBestComboForLevel());
		((DecimalDigit)GetObject(PauseIconType.DISTANCEVALUE.GetValue(), PauseViewType.DEFAULT))
			.SetValue(gameState.GetValue(GameStateType.DISTANCE.getValue()));
		// Ranks below 6 show the medal and its number, so rank 3 shows a medal labelled 3; rank 6
		// or more hides both.
		if (gameState.GetRank() < 6){
			((AbstractTexture)GetObject(PauseIconType.MEDALVALUE.GetValue(), PauseViewType.DEFAULTBACK)).SetActive(true);
			((DecimalDigit)GetObject(PauseIconType.MEDALVALUE.GetValue(), PauseViewType.DEFAULT)).SetActive(true);
			((DecimalDigit)GetObject(PauseIconType.MEDALVALUE.GetValue(), PauseViewType.DEFAULT))
			.SetValue(gameState.GetRank());
		}else{
			((DecimalDigit)GetObject(PauseIconType.MEDALVALUE.GetValue(), PauseViewType.DEFAULT)).SetActive(false);	
			((AbstractTexture)GetObject(PauseIconType.MEDALVALUE.GetValue(), PauseViewType.DEFAULTBACK)).SetActive(false);
		}
	}
	
	/**
	 * Refreshes the default readouts, then the current sub-view's values, then the submit buttons
	 * and header text.
	 */
	@Override
	public void UpdateValue() {
		UpdateDefaultPauseScreen();
		
		// Only these three sub-views are refreshed; ACHIEVEMENTS is just loaded in SetCurrentView.
		if (pauseView == PauseViewType.HIGHSCORE ||
			pauseView == PauseViewType.CARS ||
			pauseView == PauseViewType.UPGRADES){
			currentView[pauseView.GetValue()].UpdateValue();
		}
		
		((TextureButton)GetObject(PauseIconType.SUBMITSCORE.GetValue(), PauseViewType.BUTTONS)).SetActive(false);
		((TextureButton)GetObject(PauseIconType.SUBMITFBSCORE.GetValue(), PauseViewType.BUTTONS)).SetActive(false); 
		((TextureButton)GetObject(PauseIconType.SUBMITTWITTERSCORE.GetValue(), PauseViewType.BUTTONS)).SetActive(false);

		// The submit buttons, hidden just above, come back only on the default view during
		// GAMEOVERPAUSESCREEN; any other game state leaves the header text as it was.
		if (pauseView == PauseViewType.DEFAULT){
			if (gameState.GetCurrentState() == GameStatesType.PAUSE){
				((TextureString)GetObject(PauseIconType.HEADERMESSAGE.GetValue(), PauseViewType.BUTTONS))
					.SetValue("PAUSED");
			}else if (gameState.GetCurrentState() == GameStatesType.GAMESTARTPAUSESCREEN){
				((TextureString)GetObject(PauseIconType.HEADERMESSAGE.GetValue(), PauseViewType.BUTTONS))
					.SetValue("PLAY");
			}else if (gameState.GetCurrentState() == GameStatesType.GAMEOVERPAUSESCREEN){			
				((TextureString)GetObject(PauseIconType.HEADERMESSAGE.GetValue(), PauseViewType.BUTTONS))
					.SetValue("TRY AGAIN");
				((TextureButton)GetObject(PauseIconType.SUBMITSCORE.GetValue(), PauseViewType.BUTTONS)).SetActive(true);
				((TextureButton)GetObject(PauseIconType.SUBMITFBSCORE.GetValue(), PauseViewType.BUTTONS)).SetActive(true); 
				((TextureButton)GetObject(PauseIconType.SUBMITTWITTERSCORE.GetValue(), PauseViewType.BUTTONS)).SetActive(true);
			}
		}else if (pauseView == PauseViewType.HIGHSCORE){
			((TextureString)GetObject(PauseIconType.HEADERMESSAGE.GetValue(), PauseViewType.BUTTONS))
				.SetValue("HIGH SCORES");
		}else if (pauseView == PauseViewType.ACHIEVEMENTS){
			((TextureString)GetObject(PauseIconType.HEADERMESSAGE.GetValue(), PauseViewType.BUTTONS))
				.SetValue("ACHIEVEMENTS");
		}else if (pauseView == PauseViewType.CARS){
			((TextureString)GetObject(PauseIconType.HEADERMESSAGE.GetValue(), PauseViewType.BUTTONS))
				.SetValue("CARS");
		}else if (pauseView == PauseViewType.UPGRADES){
			((TextureString)GetObject(PauseIconType.HEADERMESSAGE.GetValue(), PauseViewType.BUTTONS))
				.SetValue("UPGRADES");
		}
	}
	
	/**
	 * Reports the inherited isDying flag.
	 */
	public boolean IsDying() {
		return isDying;
	}
	
	/**
	 * After the base deactivation, takes each sliding piece's current spot as its start and moves
	 * the group toward LocationPlace.END, so the slide begins from wherever the pieces are, even
	 * mid-animation.
	 */
	@Override
	public void DeActivate(float t) {
		super.DeActivate(t);
		scoreGroup.SetCurrentPositionAsStart();
		scoreGroup.SetMovementDirection(LocationPlace.END);
		scoreGroup.StartMove();
	}
	
	/**
	 * Always returns to the DEFAULT view, then takes the pieces' current spots as destinations and
	 * moves the group toward LocationPlace.START, so it slides back from wherever it is.
	 */
	@Override
	public void Activate(float t) {
		super.Activate(t);
		SetCurrentView(PauseViewType.DEFAULT);
		scoreGroup.SetCurrentPositionAsDestination();
		scoreGroup.SetMovementDirection(LocationPlace.START);
		scoreGroup.StartMove();
	}
	
	/**
	 * Same slide as Activate(float) but keeps whichever view was current.
	 */
	@Override
	public void Activate() {
		super.Activate();
		scoreGroup.SetCurrentPositionAsDestination();
		scoreGroup.SetMovementDirection(LocationPlace.START);
		scoreGroup.StartMove();
	}
	
	/**
	 * Only the base deactivation runs; unlike DeActivate(float) no slide is started.
	 */
	@Override
	public void DeActivate() {
		super.DeActivate();
	}
	
	/**
	 * IPaged members for the DEFAULT view: it has no pages, selection or data, so these return
	 * empty values or do nothing, which keeps the forwarding in Next, Previous and SetCurrentView
	 * harmless there.
	 */
	@Override
	public boolean IsSupportsPaging() {
		return false;
	}
	
	@Override
	public int GetCount() {
		return 0;
	}
	
	@Override
	public void GotoNext() {
		
	}
	
	@Override
	public void GotoPrevious() {
		
	}
	@Override
	public boolean IsNextPresent() {
		return false;
	}
	@Override
	public boolean IsPreviousPresent() {
		return false;
	}
	
	@Override
	public int GetCurrentPage() {
		return 0;
	}
	
	@Override
	public Object GetCurrentSelectedObject() {
		return null;
	}
	
	/**
	 * SetCurrentView neither loads nor disposes the DEFAULT slot, so these stay empty.
	 */
	@Override
	public void Load() {	
	}
	
	@Override
	public void Dispose() {	
	}
	
	/**
	 * Forwards only to a non-default, non-null view; the DEFAULT slot holds this object, so
	 * forwarding to it would call this method again without end.
	 */
	@Override
	public void OnClick() {
		if (pauseView != null && pauseView != PauseViewType.DEFAULT && currentView[pauseView.GetValue()] != null){
			currentView[pauseView.GetValue()].OnClick();
		}
	}

}
