/*
 * Drives the libGDX application: create builds the camera and the save and sound managers, routes
 * input to this object and starts on a splash screen. Each render frame then runs touch handling,
 * advances or replaces the current screen, and updates sound. A screen signals completion through
 * isDone, and its screen ID picks what UpdateScreen builds next: a MenuScreen, a GameScreen or an
 * application exit. Key presses and dialog and ad callbacks are forwarded to whichever screen is
 * current, so _currentScreen is the state every path reads.
 */
package com.LorvoLin.TurtleLeap;

import com.LorvoLin.Assets.AcheivementAssets;
import com.LorvoLin.Assets.AlphaAssets;
import com.LorvoLin.Assets.BackAssets;
import com.LorvoLin.Assets.CarAssets;
import com.LorvoLin.Assets.GameAssets;
import com.LorvoLin.Assets.GreenCaveAssets;
import com.LorvoLin.Assets.HudAssets;
import com.LorvoLin.Assets.NightCityAssets;
import com.LorvoLin.Assets.PauseScreenAssets;
import com.LorvoLin.Assets.SnowAssets;
import com.LorvoLin.Assets.SplashAssets;
import com.LorvoLin.Assets.TitleAssets;
import com.LorvoLin.Assets.UpgradeAssets;
import com.LorvoLin.Assets.YellowMountAssets;
import com.LorvoLin.BaseInterfaces.GameAdInteraction;
import com.LorvoLin.BaseInterfaces.IDialogClick;
import com.LorvoLin.BaseInterfaces.IExitInterface;
import com.LorvoLin.Constants.GameConstants;
import com.LorvoLin.Core.AbstractSaveManager;
import com.LorvoLin.Core.CameraHelper;
import com.LorvoLin.Core.Screen;
import com.LorvoLin.Core.TouchHandler;
import com.LorvoLin.CoreInterfaces.IAndroidInterface;
import com.LorvoLin.Player.Player;
import com.LorvoLin.Screens.GameScreen;
import com.LorvoLin.Screens.MenuScreen;
import com.LorvoLin.Screens.SplashScreen;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.OrthographicCamera;

public class GdxGame implements ApplicationListener, InputProcessor,
		GameAdInteraction, IDialogClick {
	/**
	 * Screen IDs; a finished screen returns one of these from GetScreenID to choose what
	 * UpdateScreen does next.
	 */
	public static final int EXIT = 0;
	public static final int SPLASH = 1;
	public static final int MENU = 2;
	public static final int GAMELOOP = 3;
	public static final int STATS = 4; 
	Screen _currentScreen;	
	TouchHandler _touchHandler;	
	OrthographicCamera _camera;	
	/**
	 * Set at the end of create, so a repeated create call does not rebuild managers or reset the
	 * screen, and key events that arrive before create are ignored.
	 */
	boolean _isInitialized = false;
	public static Player PLAYER;
	IAndroidInterface androidInterface;	
	IExitInterface exitDialog;
	SaveManager saveManager;
	SoundManager soundManager;
	public static int Level;	
	/**
	 * Set once ExitApplication has run; after that dispose, pause and UpdateScreen do nothing, so
	 * assets are not freed a second time when the platform later calls dispose.
	 */
	boolean isExitDone ;

	public GdxGame(IAndroidInterface androidInterface) {		
		this.androidInterface = androidInterface;	
		isExitDone = false;
	}

	public void SetExitDialog(IExitInterface exitDialog) {
		this.exitDialog = exitDialog;
	}


	@Override
	public void create() {
		if (!_isInitialized) {			
 			_camera = CameraHelper.GetCamera(GameConstants.VIRTUAL_WIDTH,GameConstants.VIRTUAL_HEIGHT);
			_camera.update();			
 			saveManager = new SaveManager();
 			soundManager = new SoundManager(saveManager);
 			Gdx.input.setCatchBackKey(true);
 			Gdx.input.setInputProcessor(this);
			CalculateScreenSize();
			Level = GdxGame.GAMELOOP;
			// The splash screen receives whatever exit dialog is set at this moment, so
			// SetExitDialog must be called before create for the dialog to reach it.
			_currentScreen = new SplashScreen(
					0, _camera, androidInterface,saveManager,
					exitDialog,soundManager);

			_isInitialized = true;
		}
	}
	
	public AbstractSaveManager GetSaveManager() {
		return this.saveManager;
	}

	/**
	 * Only one axis scale is written: a screen at least as wide as the virtual aspect sets
	 * SCALE_X, and any other screen sets SCALE_Y, leaving the other value untouched. For example,
	 * with a virtual aspect of 0.6 and a 1920x1080 screen, 1.7778 >= 0.6, so SCALE_X = 1.7778 /
	 * 0.6, about 2.96.
	 */
	private void CalculateScreenSize() {		
		float rw = Gdx.graphics.getWidth();
		float rh = Gdx.graphics.getHeight();
		float aspect = (float) GameConstants.VIRTUAL_WIDTH / GameConstants.VIRTUAL_HEIGHT;

		if ((rw / rh) >= aspect) {
			GameConstants.SCALE_X = (rw / rh);
			GameConstants.SCALE_X /= aspect;
		} else {
			GameConstants.SCALE_Y = (rh / rw);
			GameConstants.SCALE_Y /= aspect;
		}

		GameConstants.ACTUAL_WIDTH = Gdx.graphics.getWidth();
		GameConstants.ACTUAL_HEIGHT = Gdx.graphics.getHeight();

	}

	@Override
	public void dispose() {
		// ExitApplication has already disposed everything, so a later call returns early.
		if (isExitDone) {
			return;
		}
		AlphaAssets.Dispose();
		AcheivementAssets.Dispose();
		BackAssets.Dispose();
		CarAssets.Dispose();	
		YellowMountAssets.Dispose();
		GreenCaveAssets.Dispose();
		NightCityAssets.Dispose();
		GameAssets.Dispose();
		HudAssets.Dispose();
		SnowAssets.Dispose();
		SplashAssets.Dispose();
		PauseScreenAssets.Dispose();
		TitleAssets.Dispose();
		UpgradeAssets.Dispose();
		soundManager.Dispose();
	}

	@Override
	public void pause() {	
		if (!isExitDone) {
			_currentScreen.OnPause();
		}
	}


	@Override
	public void render() {
		float dt = Gdx.graphics.getDeltaTime();
		Update(dt);
	}

	/**
	 * Runs once per frame in a fixed order: touch handling, then screen logic and drawing, then
	 * sound.
	 */
	public void Update(float dt) {
		UpdateTouch(dt);
		UpdateScreen(dt);
		UpdateSound(dt);		
	}
	
	public void UpdateSound(float dt){
		soundManager.Update(dt);
	}

	public void UpdateTouch(float dt) {
		// Once the screen is done, touch is skipped, so a screen that is waiting to be replaced
		// gets no further touch handling.
		if ((_isInitialized)&&(!_currentScreen.IsDone)) {
			_currentScreen.UnProjectCamera(_camera, dt);
		}
	}

	public void UpdateScreen(float dt) {
		if(!isExitDone){
			// The finished screen is disposed before its successor is built, and the ID it returns
			// selects that successor.
			if (_currentScreen.isDone()) {
				int previousScreenID = _currentScreen.GetScreenID();
				_currentScreen.dispose();
				if (previousScreenID == MENU) {
					_currentScreen = new MenuScreen(0, _camera,
							androidInterface,saveManager);
				} else if (previousScreenID == GAMELOOP) {
					_currentScreen = new GameScreen(0, _camera,
							androidInterface,saveManager,exitDialog,soundManager);
				} else if (previousScreenID == EXIT) {
					ExitApplication();
				}
			} else {
				_currentScreen.update(dt);
				_currentScreen.render();
			}
		}
	}
	
	/**
	 * dispose must run before isExitDone is set, because dispose returns early once the flag is
	 * true; Gdx.app.exit then asks libGDX to shut down.
	 */
	public void ExitApplication(){
		dispose();
		isExitDone = true;	
		Gdx.app.exit();		
	}

	@Override
	public void resize(int arg0, int arg1) {
	}
	
	@Override
	public void resume() {

	}


	@Override
	public boolean keyDown(int keycode) {		
		// Keys are forwarded, but false is returned, so the event is not reported as consumed.
		if(_isInitialized){
			_currentScreen.OnKeyDown(keycode);
		}
		return false;
	}


	@Override
	public boolean keyTyped(char arg0) {
		return false;
	}


	@Override
	public boolean keyUp(int keycode) {
		if(_isInitialized){
			_currentScreen.OnKeyUp(keycode);
		}		
		return false;
	}


	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}


	@Override
	public boolean touchDown(int arg0, int arg1, int arg2, int arg3) {
		return false;
	}


	@Override
	public boolean touchDragged(int arg0, int arg1, int arg2) {
		return false;
	}


	public boolean touchMoved(int arg0, int arg1) {
		return false;
	}


	@Override
	public boolean touchUp(int arg0, int arg1, int arg2, int arg3) {
		return false;
	}


	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	/**
	 * Dialog button callbacks go straight to the current screen, which decides what yes, no or
	 * cancel means for it.
	 */
	@Override
	public void OnYesClick() {
		this._currentScreen.OnYesClick();
	}

	@Override
	public void OnNoClick() {
		this._currentScreen.OnNoClick();
	}

	@Override
	public void OnCancel() {
		this._currentScreen.OnCancel();
	}

	@Override
	public void OnYesClick(Object obj, int objType) {
		this._currentScreen.OnYesClick(obj,objType);
	}

	@Override
	public void OnNoClick(Object obj, int objType) {
		this._currentScreen.OnNoClick(obj, objType);
	}

	@Override
	public void OnCancel(Object obj, int objType) {
		this._currentScreen.OnCancel(obj,objType);
	}

	/**
	 * Ad-driven pause and resume are forwarded without the isExitDone check that pause() applies.
	 */
	@Override
	public void OnPause() {
		this._currentScreen.OnPause();
	}
	
	@Override
	public void OnResume() {
		this._currentScreen.OnResume();
	}
}
