/*
 * Runs the main play screen: it builds one game camera, three background cameras and one fixed
 * camera, then creates the game state, HUD, cars, powers, upgrades, game objects, scenery and
 * pause screen, and drives them every frame. update reads the current GameStatesType from
 * gameState and runs the matching game-object steps, then advances scenery, state, pause screen,
 * cameras and HUD before handling touches. render draws the background layers, then the world
 * through the game camera, then static objects, HUD and pause screen through the fixed camera, all
 * in one sprite batch pass. The pause screen acts as the menu hub: its icon clicks and the
 * platform callbacks for dialogs, purchases and score posts feed back into gameState and the pause
 * screen values.
 */
package com.LorvoLin.Screens;

import com.LorvoLin.Assets.BackAssets;
import com.LorvoLin.Assets.GameAssets;
import com.LorvoLin.Assets.HudAssets;
import com.LorvoLin.Assets.YellowMountAssets;
import com.LorvoLin.BaseInterfaces.GameAdInteraction;
import com.LorvoLin.BaseInterfaces.IBaseObject;
import com.LorvoLin.BaseInterfaces.IDestroyCreate;
import com.LorvoLin.BaseInterfaces.IDialogClick;
import com.LorvoLin.BaseInterfaces.IExitInterface;
import com.LorvoLin.BaseInterfaces.IPause;
import com.LorvoLin.Constants.GameConstants;
import com.LorvoLin.Constants.PauseScreenConstants;
import com.LorvoLin.Constants.PowerConstants;
import com.LorvoLin.Core.CameraHelper;
import com.LorvoLin.Core.MovingCamera;
import com.LorvoLin.Core.ReminderDialogs;
import com.LorvoLin.Core.Screen;
import com.LorvoLin.Core.TouchStates;
import com.LorvoLin.CoreInterfaces.IAndroidInterface;
import com.LorvoLin.CoreInterfaces.IFacebookGdxReceiver;
import com.LorvoLin.CoreInterfaces.ITwitterGdxReceiver;
import com.LorvoLin.Enums.FlurryEventType;
import com.LorvoLin.Enums.GameStateType;
import com.LorvoLin.Enums.GameStatesType;
import com.LorvoLin.Enums.HudButtonType;
import com.LorvoLin.Enums.MoveDirection;
import com.LorvoLin.Enums.PauseIconType;
import com.LorvoLin.Enums.PlatformType;
import com.LorvoLin.InAppBillingCore.InAppConstants;
import com.LorvoLin.InAppBillingCore.InAppProduct;
import com.LorvoLin.InAppBillingCore.InAppPurchaseReciever;
import com.LorvoLin.Player.IAcheivement;
import com.LorvoLin.Player.Player;
import com.LorvoLin.Scenery.Scenery;
import com.LorvoLin.TurtleLeap.AllAcheivements;
import com.LorvoLin.TurtleLeap.CarManager;
import com.LorvoLin.TurtleLeap.CarReturnResult;
import com.LorvoLin.TurtleLeap.DialogReturnTypes;
import com.LorvoLin.TurtleLeap.GameObjects;
import com.LorvoLin.TurtleLeap.GameState;
import com.LorvoLin.TurtleLeap.GdxGame;
import com.LorvoLin.TurtleLeap.Hud;
import com.LorvoLin.TurtleLeap.PauseScreen;
import com.LorvoLin.TurtleLeap.PauseViewType;
import com.LorvoLin.TurtleLeap.PlayerPowers;
import com.LorvoLin.TurtleLeap.SaveManager;
import com.LorvoLin.TurtleLeap.SoundManager;
import com.LorvoLin.Upgrades.Upgrades;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.MathUtils;

import java.util.ArrayList;
import java.util.List;

public class GameScreen extends Screen implements IDestroyCreate, IDialogClick,GameAdInteraction,InAppPurchaseReciever,IFacebookGdxReceiver,ITwitterGdxReceiver,IPause
{    	
	/**
	 * Ratios passed as the last MovingCamera argument for the three background layers, where the
	 * game camera passes 1; render draws sky, far back and near back in that order.
	 */
	static final float SKY_SPEED_RATIO = .1f;
	static final float FARBACK_SPEED_RATIO = .4f;
	static final float NEARBACK_SPEED_RATIO = .7f;
	SaveManager saveManager;
	OrthographicCamera gameCamera;
	MovingCamera gameMovingCamera;
	OrthographicCamera skyCamera;
	MovingCamera skyMovingCamera;
	OrthographicCamera farBackCamera;
	MovingCamera farBackMovingCamera;
	OrthographicCamera nearBackCamera;
	MovingCamera nearBackMovingCamera;
	OrthographicCamera staticCamera;
	MovingCamera staticMovingCamera;
	PauseIconType iconClicked;
	int pauseCounter;
	GameState gameState;
	IAndroidInterface androidInterface;
	GameObjects gameObjects;
	Hud hud;	
	Player player;
	IExitInterface exitDialog;
	SoundManager soundManager;
	IAcheivement acheivements;
	PauseScreen pauseScreen;
	CarManager carManager;
	Scenery scenery;
	PlayerPowers playerPowers;
	Upgrades upgrades;
	ReminderDialogs reminders;
	/**
	 * Set when a touch slot lands on the active pause screen. ResetTouch clears it at the start of
	 * every touch pass.
	 */
	boolean waitForTouchReset;
	/**
	 * Latch so the game-over bookkeeping in update runs once per game over; the START state clears
	 * it again.
	 */
	boolean registerGameOver;
	/**
	 * List reused by OnKeyDown for keyboard button presses and cleared on every key.
	 */
	List<HudButtonType> testButtons;
	/**
	 * Set true in Init and not changed in this class, so each show or hide of the pause screen
	 * also makes the matching ad call.
	 */
	boolean showAdsOnPause;

	public GameScreen(int screenid,OrthographicCamera c,IAndroidInterface aInterface,SaveManager saveManager,IExitInterface exit,SoundManager soundMgr) 
	{
		// UpdateTouch reads TouchPoints and touchHandlers at indices 0 and 1, which matches the 2
		// passed here.
		super(2,GameConstants.SHORT_TAP);
		staticCamera=c;	
		this.saveManager=saveManager;
		this.androidInterface=aInterface;
		this.exitDialog=exit;
		this.player=GdxGame.PLAYER;
		this.soundManager=soundMgr;		
		this.androidInterface.InitHintDialog(saveManager);
		// Asset sets are loaded before Init builds the HUD, game objects, scenery and pause
		// screen.
		BackAssets.Load();
		YellowMountAssets.Load();		
		GameAssets.Load();
		HudAssets.Load();
		Init();			
	}
	
	/**
	 * Builds every subsystem in dependency order: cameras first, then gameState, which the HUD,
	 * car manager, upgrades and game objects all take. The background cameras can follow the
	 * player only once gameObjects exists, and scenery needs all four cameras. Init ends with
	 * PreStart, and update then handles the PRESTART state by updating objects and calling
	 * StartPause.
	 */
	private void Init()
	{				
		gameCamera=CameraHelper.GetCamera(720,480);
		gameCamera.update();
		gameMovingCamera=new MovingCamera(gameCamera,MoveDirection.ALL,100,300,1);
		// The four moving cameras share the limits 700, 300, 0, 0 so the layers stay aligned; the
		// fixed camera below uses MoveDirection.NONE and gets no limits.
		gameMovingCamera.SetLimits(700, 300, 0, 0);
		skyCamera= CameraHelper.GetCamera(720,480);
		skyCamera.update();
		skyMovingCamera=new MovingCamera(skyCamera,MoveDirection.ALL,360,300,SKY_SPEED_RATIO);
		skyMovingCamera.SetLimits(700, 300, 0, 0);
		farBackCamera=CameraHelper.GetCamera(720,480);
		farBackCamera.update();
		farBackMovingCamera=new MovingCamera(farBackCamera,MoveDirection.ALL,360,300,FARBACK_SPEED_RATIO);
		farBackMovingCamera.SetLimits(700, 300, 0, 0);
		nearBackCamera=CameraHelper.GetCamera(720,480);
		nearBackCamera.update();
		nearBackMovingCamera=new MovingCamera(nearBackCamera,MoveDirection.ALL,360,300,NEARBACK_SPEED_RATIO);
		nearBackMovingCamera.SetLimits(700, 300, 0, 0);		
		staticMovingCamera=new MovingCamera(staticCamera,MoveDirection.NONE,360,300,1);
		//Init Objects...
		acheivements=new AllAcheivements(saveManager,androidInterface);
		gameState=new GameState(player,acheivements,androidInterface,soundManager);
		
		hud=new Hud(gameState,soundManager);
		// The HUD is handed back to gameState only after both exist, since Hud itself needs
		// gameState in its constructor.
		gameState.SetAcheivementShow(hud);
		carManager=new CarManager(gameState,saveManager,androidInterface,androidInterface);
		playerPowers=new PlayerPowers(saveManager);
		upgrades=new Upgrades(saveManager,gameState,androidInterface,playerPowers,androidInterface);		
		// This screen is passed twice so gameObjects can call back into it; Destroy and Create
		// below reset scenery and the background cameras.
		gameObjects=new GameObjects(gameMovingCamera,gameState,this,saveManager,carManager,hud,playerPowers,soundManager,this);
		
		//Check Whether to show Best coins and bestdistance values..
		if(gameState.GetBestCoinScore()>0)
			gameState.ShowValue(GameStateType.BESTCOINCOUNT.getValue());
		else
			gameState.HideValue(GameStateType.BESTCOINCOUNT.getValue());
		if(gameState.GetBestDistanceScore()>0)
			gameState.ShowValue(GameStateType.BESTDISTANCE.getValue());
		else
			gameState.HideValue(GameStateType.BESTDISTANCE.getValue());		
		//Background cameras start at the game camera and follow the player
		skyMovingCamera.UpdateInitPosition(gameMovingCamera.GetPosition().x,gameMovingCamera.GetPosition().y);
		skyMovingCamera.SetRefObject(gameObjects.GetPlayer());
		farBackMovingCamera.UpdateInitPosition(gameMovingCamera.GetPosition().x,gameMovingCamera.GetPosition().y);
		farBackMovingCamera.SetRefObject(gameObjects.GetPlayer());
		nearBackMovingCamera.UpdateInitPosition(gameMovingCamera.GetPosition().x,gameMovingCamera.GetPosition().y);
		nearBackMovingCamera.SetRefObject(gameObjects.GetPlayer());
	
		// Built after the three background cameras are positioned and attached to the player,
		// because it takes all four cameras and the player.
		scenery=new Scenery(skyMovingCamera,farBackMovingCamera,nearBackMovingCamera,gameMovingCamera,gameObjects.GetPlayer());		
		
		waitForTouchReset=false;
		
		reminders=new ReminderDialogs(androidInterface,saveManager,"Reminder",androidInterface);		
		testButtons=new ArrayList<HudButtonType>();
		//Load PauseScreen...
		pauseScreen=new PauseScreen(player,gameState,360,240,320,320,carManager,upgrades,this,androidInterface,androidInterface);				
		// Level setup needs scenery, so it must run after Scenery is built; best values are
		// refreshed before PreStart.
		gameObjects.InitLevel(scenery);
		gameState.UpdateBestValues();		
		gameState.PreStart();
		showAdsOnPause=true;
		registerGameOver=false;		
		androidInterface.HideWaitDialog();
		// The hint dialog appears at startup only when the platform reports the always-show
		// setting.
		if(androidInterface.IsHintAlwaysShowOnStart())
			androidInterface.ShowHintDialog();
	}
	
	@Override
	public void update(float dt) 
	{	
		// States are checked with separate ifs, not else-if, and each one reads the state again,
		// so a block that changes the state can let a later block run in the same frame.
		if(gameState.GetCurrentState()==GameStatesType.PAUSE || gameState.GetCurrentState()==GameStatesType.GAMESTARTPAUSESCREEN)
		{//show pause screen
			// ActivatePauseScreen guards itself, so calling it every frame in these states
			// activates the screen only once.
			ActivatePauseScreen();
		}
		//Update objects before start and on respawn
		if(gameState.GetCurrentState()==GameStatesType.PRESTART || gameState.GetCurrentState()==GameStatesType.RESPAWN)		
		{
			gameObjects.Update(dt);
		}		
		if(gameState.GetCurrentState()==GameStatesType.WAITFORTAP || gameState.GetCurrentState()==GameStatesType.RUNNING)
		{
			// Hides the pause screen on each frame of play; DeActivatePauseScreen acts only when
			// the screen is active and not already dying.
			DeActivatePauseScreen();
			gameObjects.Update(dt);

		}
		//update game objects after game over
		if(gameState.GetCurrentState()==GameStatesType.GAMEOVER)
		{
			gameObjects.Update(dt);
			// The after-game-over step and sound 0 run on every frame while the state stays
			// GAMEOVER.
			gameObjects.AfterGameOver();
			soundManager.PlaySound(0);
		}
		if(gameState.GetCurrentState()==GameStatesType.WAITFOREND)
		{
			gameObjects.Update(dt);			
		}
		//show pause screen for game over state...
		if(gameState.GetCurrentState()==GameStatesType.GAMEOVERPAUSESCREEN)
		{		
			ActivatePauseScreen();			
			// Game-over bookkeeping runs once per game over, even though this state keeps the
			// pause screen up for many frames.
			if(!registerGameOver)
			{
				registerGameOver=true;
				reminders.IncrementCounter();
				androidInterface.RegisterGameOver();
				androidInterface.IncreaseAdmobCount();
			}
		}
		
		//when move from play screen to replay..		
		if(gameState.GetCurrentState()==GameStatesType.DESTROYOBJECTS)
		{
			// A replay moves through DESTROYOBJECTS and then CREATE, and each state runs its own
			// game-object step before the normal object update.
			gameObjects.AfterDestoryObjects();
			gameObjects.Update(dt);
		}			
		if(gameState.GetCurrentState()==GameStatesType.CREATE)
		{
			gameObjects.AfterCreateWorld();
			gameObjects.Update(dt);			
		}
		if(gameState.GetCurrentState()==GameStatesType.WAITBEFORESTART)
		{
		}		
		if(gameState.GetCurrentState()==GameStatesType.START)
		{
			// Clearing the latch here lets the next game over be counted; the state then moves to
			// running within the same frame.
			registerGameOver=false;
			gameObjects.Update(dt);
			gameState.SetRunning();
		}
			
		// These steps run every frame in every state, after the state-specific work. ResetTouch
		// must come before UpdateTouch so waitForTouchReset starts each frame false.
		scenery.UpdateEffects(dt);
		scenery.Update(dt);
		gameState.Update(dt);		
		UpdatePauseScreen(dt);
		UpdateCamera(dt);
		hud.Update(dt);
		ResetTouch();
		UpdateTouch();
		
		// Checked last, after gameState.Update, so a PRESTART frame still updates objects before
		// StartPause is requested.
		if(gameState.GetCurrentState()==GameStatesType.PRESTART)
		{
			gameState.StartPause();
		}
	}
		
	
	/**
	 * Does nothing while the pause screen is active or still updating, which keeps the per-frame
	 * calls from update harmless; ads are shown only on the frame that activates it.
	 */
	public void ActivatePauseScreen()
	{
		if(!pauseScreen.IsActive() && !pauseScreen.IsUpdating())
		{
			pauseScreen.UpdateValue();
			pauseScreen.Activate(PauseScreenConstants.UPDATE_TOTALTIME);
			if(gameState.GetCurrentState()==GameStatesType.GAMESTARTPAUSESCREEN)
			{
				//Display a random stats view...
				int count=0;
				if(gameState.GetBestDistanceScore()>0)
					count++;
				if(acheivements.IsAnyAcheivementUnlocked())
					count++;
				
				// When both conditions hold, count becomes 4 and MathUtils.random(0,3), which
				// includes both ends, can choose any of the four views; with count 0 the view
				// stays as it was.
				if(count==2)
					count=count+2;//also allow the upgrades and cars views
				
				if(count>0)
				{
					int r=MathUtils.random(0,count-1);
					if(r==0)
						pauseScreen.SetCurrentView(PauseViewType.HIGHSCORE);
					else if(r==1)
						pauseScreen.SetCurrentView(PauseViewType.ACHIEVEMENTS);
					else if(r==2)
						pauseScreen.SetCurrentView(PauseViewType.UPGRADES);
					else if(r==3)
						pauseScreen.SetCurrentView(PauseViewType.CARS);														
				}							
			}
			hud.UpdatePause();			
			if(showAdsOnPause)
				androidInterface.ShowAdmob();
		}
		
	}
	
	/**
	 * Hides the screen over PAUSESCREEN_HIDETIME, resets it to the button view for the next show
	 * and reverses the ad call made in ActivatePauseScreen.
	 */
	public void DeActivatePauseScreen()
	{
		if(pauseScreen.IsActive() && !pauseScreen.IsDying())
		{
			pauseScreen.DeActivate(PauseScreenConstants.PAUSESCREEN_HIDETIME);			
			pauseCounter++;
			pauseScreen.Reset(PauseViewType.BUTTONS);//Reset to buttons
			if(showAdsOnPause)
				androidInterface.HideAdmob();
			hud.UpdatePause();			
		}
		
	}
	
	
	/**
	 * Play resumes only once the pause screen is no longer active. A pending PLAY click goes to
	 * gameState once and is cleared; otherwise a plain PAUSE state returns to running, which is
	 * how OnResume and the P key unpause, since they only hide the screen.
	 */
	public void UpdatePauseScreen(float dt)
	{
		pauseScreen.Update(dt);
		if(!pauseScreen.IsActive())
		{			
			if(iconClicked!=null && iconClicked==PauseIconType.PLAY)
			{
				gameState.PauseScreenPlayClick();
				iconClicked=null;
			}
			else if(gameState.GetCurrentState()==GameStatesType.PAUSE)
			{//update to running
				gameState.SetRunning();
			}
		}
	}
	
	private void ResetTouch()
	{
		hud.ResetTouch();
		waitForTouchReset=false;
	}
	
	public void UpdateCamera(float dt)
	{
		// The three background cameras are updated before the game camera, in the same order each
		// frame.
		skyMovingCamera.Update(dt);
		farBackMovingCamera.Update(dt);
		nearBackMovingCamera.Update(dt);
		gameMovingCamera.Update(dt);
	}
	
	/**
	 * In each touch slot the pause screen sees the touch first and the HUD second. For example, if
	 * slot 0 hits the active pause screen, the flag is set, slot 1 reaches only the HUD, and true
	 * is passed to HudButtonClick along with the buttons gathered from both slots.
	 */
	private void UpdateTouch()
	{
		int x,y;
		int touchCount=2;
		for(int i=0;i<touchCount;i++)
		{
			x=(int)TouchPoints[i].x;			
			y=(int)TouchPoints[i].y;
			TouchStates touchState= touchHandlers[i].GetTouchState();
			if(!waitForTouchReset)
			{
				//if touch occured on pause screen...then other items wont touch...
				UpdatePauseScreenTouch(x, y,touchState);
			}
			UpdateHudTouch(x, y, touchState);
		}
				
		List<HudButtonType> btns=hud.GetClickedButtons();		
		gameObjects.HudButtonClick(btns,waitForTouchReset);
		
		
	}
	
	private void UpdateHudTouch(int x,int y,TouchStates touchState)
	{
		hud.UpdateTouch(x, y,touchState);
	}
	
	/**
	 * While the pause screen is active, any touch sets waitForTouchReset, even one that hits no
	 * icon; icons act only on TOUCH_END, and a null icon is ignored.
	 */
	private void UpdatePauseScreenTouch(int x,int y,TouchStates touchState)
	{		
		//check for pause screen button animations..
		if(pauseScreen.IsActive())
		{//if pause screen can be activated...then check for button animations
			int clickobj=pauseScreen.GetObjectClicked(x, y,PauseViewType.BUTTONS,touchState);
			if(touchState==TouchStates.TOUCH_END)
			{
				PauseIconType icon=PauseIconType.From(clickobj);
				if(icon!=null)
				{
					soundManager.PlaySound(3);
					switch(icon)
					{
						case PLAY:
							// PLAY is stored in iconClicked so that UpdatePauseScreen can start
							// play after the hide has finished.
							iconClicked=PauseIconType.PLAY;							
							DeActivatePauseScreen();							
							androidInterface.FlurryEvent(FlurryEventType.START.GetValue());
						break;
						case EXIT:
							// On Android the exit goes through the dialog; on other platforms Exit
							// runs at once.
							if(GameConstants.Platform==PlatformType.ANDROID)
								exitDialog.ShowExitDialog();
							else
								Exit();							
						break;
						case ACHIEVEMENT:
							pauseScreen.SetCurrentView(PauseViewType.ACHIEVEMENTS);
							androidInterface.FlurryEvent(FlurryEventType.ACHIEVEMENT.GetValue());
						break;
						case UPGRADES:
							pauseScreen.SetCurrentView(PauseViewType.UPGRADES);
							androidInterface.FlurryEvent(FlurryEventType.UPGRADES.GetValue());
						break;
						case CARS:
							pauseScreen.SetCurrentView(PauseViewType.CARS);
							androidInterface.FlurryEvent(FlurryEventType.CARS.GetValue());
						break;
						case SHARE:
							androidInterface.ShareGameClick();
							androidInterface.FlurryEvent(FlurryEventType.SHARE.GetValue());
						break;
						case HIGHSCORE:
							pauseScreen.SetCurrentView(PauseViewType.HIGHSCORE);
							androidInterface.FlurryEvent(FlurryEventType.HIGHSCORE.GetValue());
						break;
						case STORE:
							androidInterface.ShowWaitDialog();
							// If billing is not yet set up, it is initialised with this screen as
							// the purchase receiver instead of opening the store screen.
							if(androidInterface.IsIABInitialized())
								androidInterface.ShowInAppBillingScreen();
							else
								androidInterface.InitInAppBilling(saveManager,this);
							androidInterface.FlurryEvent(FlurryEventType.INAPP.GetValue());
						break;
						case WORLDSCORE:
							androidInterface.SwarmShowDashboard(saveManager);
							androidInterface.FlurryEvent(FlurryEventType.SWARM.GetValue());
						break;
						case LEFT:
							pauseScreen.Previous();
						break;
						case RIGHT:
							pauseScreen.Next();
						break;
						// The car image, upgrade image and buy icon all hand the click to the
						// pause screen's current view through OnClick.
						case CARIMAGE:
							pauseScreen.OnClick();
						break;	
						case UPGRADEIMAGE:
							pauseScreen.OnClick();
						break;
						case BUYICON:
							pauseScreen.OnClick();
						break;
						case SUBMITSCORE:
						{
							androidInterface.SwarmSubmitScore(1, gameState.GetScore(), saveManager);
							androidInterface.FlurryEvent(FlurryEventType.SUBMIT_SWARM.GetValue());
						}
						break;
						case SUBMITFBSCORE:
						{
							// The result of the post comes back to this screen through OnFbResult.
							androidInterface.PostFbScore(gameState.GetScore(), this);
							androidInterface.FlurryEvent(FlurryEventType.SUBMIT_FB.GetValue());
						}
						break;
						case SUBMITTWITTERSCORE:
						{
							androidInterface.PostTweet(gameState.GetScore(), this);
							androidInterface.FlurryEvent(FlurryEventType.SUBMIT_TWITTER.GetValue());
						}
						break;
						case BACK:
							{
								pauseScreen.SetCurrentView(PauseViewType.DEFAULT);
							}
						break;
						case HELP:
							{
								androidInterface.ShowHintDialog();
								androidInterface.FlurryEvent(FlurryEventType.HELP.GetValue());
							}
					}		
					
					
				}
				
			}			
			waitForTouchReset=true;					
		}
		
	}
	/**
	 * Draw order sets the layering, since each call paints over the ones before it within the
	 * single begin and end pass. The projection switches to the game camera only after the
	 * background layers, and to the fixed camera for static objects, HUD and the pause screen,
	 * which is drawn last and so sits on top.
	 */
	@Override
	public void render() 
	{
				
		spritebatch.begin();
		//render multiple layers of background..
		scenery.DrawSky(spritebatch);
		scenery.DrawFarBack(spritebatch);		
		//Draw Near back mountains
		scenery.DrawNearBack(spritebatch);
		//Draw Jungle
		scenery.DrawSecondBackground(spritebatch);
		//Draw transition from back to game camera and game camera objects..
		scenery.DrawBackTransition(spritebatch);
		spritebatch.setProjectionMatrix(gameMovingCamera.GetCombinedMatrix());
		gameObjects.Draw(spritebatch);
		scenery.DrawForeground(spritebatch);
		scenery.DrawSecondForeground(spritebatch);
		scenery.DrawEffects(spritebatch);
		scenery.DrawForeTransition(spritebatch);
		//Draw the objects which should stay on same place...
		spritebatch.setProjectionMatrix(staticMovingCamera.GetCombinedMatrix());
		gameObjects.DrawStatic(spritebatch);
		//In video mode draw hud only once the game camera has moved far enough
		if(GameConstants.IsVideo)
		{
			if(gameCamera.position.x>1400)
				hud.Draw(spritebatch);
		}
		else
		{
			hud.Draw(spritebatch);			
		}
		//Draw pause screen..
		pauseScreen.Draw(spritebatch);
				
		spritebatch.end();
	}

	@Override
	public boolean isDone() 
	{
		return IsDone;
	}

	@Override
	public void dispose() 
	{
		gameObjects.Dispose();
	}

	@Override
	public void OnPause() 
	{
		// Skipped while the pause screen is showing, so an app pause does not pause the game again
		// on top of the menu.
		if(!pauseScreen.IsActive())
			gameState.Pause();
	}


	@Override
	public void OnResume() 
	{
		// Only hides the pause screen; UpdatePauseScreen returns the PAUSE state to running once
		// the screen is gone.
		if(gameState.GetCurrentState() == GameStatesType.PAUSE)
		{
			DeActivatePauseScreen();		
		}
	}


	@Override
	public void OnKeyUp(int keyCode) 
	{
		// On Android, BACK or SPACE toggles the exit dialog while the pause screen is up and
		// otherwise requests a pause; on other platforms the same keys exit at once.
		if(keyCode==Keys.BACK || keyCode==Keys.SPACE)
		{
			if(GameConstants.Platform==PlatformType.ANDROID)
			{
				if(pauseScreen.IsActive())
				{
					if(!exitDialog.IsExitDialogShowing())
						exitDialog.ShowExitDialog();
					else
						exitDialog.HideExitDialog();
				}
				else
					gameState.Pause();
				
			}	
			else
			{
				Exit();				
			}
		}		
	}

	@Override
	public void OnKeyDown(int keyCode) 
	{		
		// UP and Ctrl feed a single button into the same HudButtonClick path that touches use,
		// passing false because no pause screen touch applies.
		testButtons.clear();	
		if(keyCode==Keys.UP)
		{
			testButtons.add(HudButtonType.JUMP);
			gameObjects.HudButtonClick(testButtons,false);
		}
		// Android reports the Ctrl keys as KEYCODE_CTRL_LEFT/RIGHT (113/114), not as Keys.CONTROL_LEFT/RIGHT.
		if(keyCode==Keys.CONTROL_LEFT || keyCode==Keys.CONTROL_RIGHT || keyCode==113 || keyCode==114)
		{
			testButtons.add(HudButtonType.POWER);
			gameObjects.HudButtonClick(testButtons,false);
		}		
		if(keyCode==Keys.P)
		{
			// P hides the pause screen only when the game is paused with it showing; otherwise it
			// requests a pause, which update turns into showing the screen.
			if(gameState.GetCurrentState()==GameStatesType.PAUSE && pauseScreen.IsActive())
				DeActivatePauseScreen();
			else
				gameState.Pause();
		}
		//add coins ...
		if(keyCode==Keys.C)
			gameState.AddCoins(1000);
		if(keyCode==Keys.A)
			gameState.AddAmmo(100);
		
		if(keyCode==Keys.S)
		{
			gameObjects.PlayerToggleAccelerate();
		}
		if(keyCode==Keys.D)
		{
			gameObjects.Print();
		}
	}
	
	@Override
	public void Destroy() 
	{
		scenery.Destroy();
	}
	
	@Override
	public void Create(float x, float y, IBaseObject obj) 
	{
		// Repeats the background camera setup from Init at the new point (x, y) before scenery
		// rebuilds there.
		skyMovingCamera.UpdateInitPosition(x,y);
		skyMovingCamera.SetRefObject(gameObjects.GetPlayer());
		farBackMovingCamera.UpdateInitPosition(x,y)	;
		farBackMovingCamera.SetRefObject(gameObjects.GetPlayer());
		nearBackMovingCamera.UpdateInitPosition(x,y);
		nearBackMovingCamera.SetRefObject(gameObjects.GetPlayer());
		scenery.Create(x, y, obj);
	}

	void Exit()
	{
		androidInterface.ShowWaitDialog();
		// EXIT is the screen returned to once IsDone is seen. Values are saved after the flag
		// is set.
		BackScreenID=GdxGame.EXIT;
		IsDone=true;
		gameState.SaveValues();
	}
	
	@Override
	public void OnYesClick() 
	{
		// Yes on the exit dialog leaves through Exit; no and cancel leave the game as it is.
		Exit();
	}

	@Override
	public void OnNoClick() {
		
	}

	@Override
	public void OnCancel() {
		
	}
	
	@Override
	public void OnYesClick(Object returnValue, int ID) 
	{
		// Only CARS_TO_MAINSCREEN is handled, and returnValue is cast to CarReturnResult for it.
		DialogReturnTypes dType=DialogReturnTypes.From(ID);
		if(dType==DialogReturnTypes.CARS_TO_MAINSCREEN)
		{//From CarMain Screen
			CarReturnResult res=(CarReturnResult)returnValue;
			//check if needs restart 
			if(res.IsNeedsRestart())
			{
				carManager.SetCurrentCar(res.GetCar());
				gameState.ForceDie();
				gameState.PauseScreenPlayClick();
			}
			else
			{
				carManager.SetCurrentCar(res.GetCar());
				pauseScreen.SetCurrentView(PauseViewType.DEFAULT);
				gameObjects.UpdateCar();
			}			
		}
		
	}

	@Override
	public void OnNoClick(Object returnValue, int ID) 
	{		
		
	}

	@Override
	public void OnCancel(Object returnValue, int ID) 
	{
		
	}

	@Override
	public void OnError(String message) 
	{
		Gdx.app.log("OnError", message);
		
	}

	@Override
	public void OnServiceInit() {
		
	}

	@Override
	public void OnProductPurchase(String sku, String payload) 
	{
		// Each purchase is consumed right away; coins are granted only in OnConsumePurchase.
		androidInterface.ConsumeProduct(sku, payload);
	}

	@Override
	public void OnPreProductPurchaseError(int responseCode)
	{
		
	}

	@Override
	public void OnConsumePurchase(String sku, int responseCode)
	{
		// A response code of 0 counts as success here. SKU index 0 or 1 adds the matching
		// SKU_VALUES coins, and any successful consume, matched or not, saves showads as false and
		// turns ads off.
		if(responseCode==0)
		{
			if(sku.equals(InAppConstants.SKUS[0]))
			{
				gameState.AddCoins(InAppConstants.SKU_VALUES[0]);
				androidInterface.ShowToastInfo("2500 Coins Added!. Ads removed.");
				androidInterface.FlurryEvent(FlurryEventType.INAPP_099_COMPLETE.GetValue());
			}
			else if(sku.equals(InAppConstants.SKUS[1]))
			{
				gameState.AddCoins(InAppConstants.SKU_VALUES[1]);
				androidInterface.ShowToastInfo("6000 Coins Added!. Ads removed.");
				androidInterface.FlurryEvent(FlurryEventType.INAPP_199_COMPLETE.GetValue());
			}
			if(pauseScreen.IsActive())
				pauseScreen.UpdateValue();
			
			saveManager.Save("showads", false);
			androidInterface.HideAdmob();
			androidInterface.DeActivateAds();
			
		}
		
	}

	@Override
	public void GetPurchasedProducts(List<InAppProduct> products, int responseCode)
	{
		// Each owned product is consumed with its own purchase token; a non-zero code or an empty
		// list does nothing.
		if(responseCode==0 && products.size()>0)
		{
			//Consume owned products so their coins get added
			for(int i=0;i<products.size();i++)
			{
				androidInterface.ConsumeProduct(products.get(i).getSkuId(), products.get(i).getPurchaseToken());
			}
		}
		
	}

	@Override
	public void GetAllProducts(List<InAppProduct> products, int responseCode,Exception ex) 
	{
		// Only failure is reported; the product list is not used.
		if(responseCode!=0)
			androidInterface.ShowToastInfo("Cannot Retrieve InApp Products\n Please try again later!");
		
	}
	
	//For facebook and twitter..
	@Override
	public void OnFbResult(int result, Object obj) 
	{
		// 0 adds FB_POST_VALUE coins and refreshes the pause screen totals if it is showing; 25
		// posts the current score again with this screen as receiver, so its result comes back
		// here; any other result is ignored.
		if(result==0)
		{
			gameState.AddCoins(PowerConstants.FB_POST_VALUE);
			androidInterface.FlurryEvent(FlurryEventType.SUBMIT_FB_COMPLETE.GetValue());
			if(pauseScreen.IsActive())
			{
				pauseScreen.UpdateValue();
			}
		}
		else if(result==25)
		{
			androidInterface.PostFbScore(gameState.GetScore(), this);
		}
		
	}

	@Override
	public void OnTwitterResult(int result, Object obj) 
	{
		// Handles 0 the same way as OnFbResult, using TWITTER_POST_VALUE; no other result starts a
		// retry.
		if(result==0)
		{
			gameState.AddCoins(PowerConstants.TWITTER_POST_VALUE);
			androidInterface.FlurryEvent(FlurryEventType.SUBMIT_TWITTER_COMPLETE.GetValue());
			if(pauseScreen.IsActive())
			{
				pauseScreen.UpdateValue();
			}
		}
		
	}
	
	
}
