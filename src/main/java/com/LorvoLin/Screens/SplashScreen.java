/*
 * Shows the splash image with a spinning loading icon, then swaps it for play and exit buttons
 * once loading is judged finished. Each update advances two timers. The buttons appear when the
 * billing service reports it is initialized and the short timer has run out, or when the longer
 * timer runs out regardless. Touching play or exit sets the next screen id and marks the screen
 * done, while the sound and music toggles work at any time. The back or space key opens or closes
 * the exit dialog on Android and exits on other platforms.
 */
package com.LorvoLin.Screens;

import com.LorvoLin.Assets.SplashAssets;
import com.LorvoLin.BaseInterfaces.IExitInterface;
import com.LorvoLin.Constants.GameConstants;
import com.LorvoLin.Constants.SplashConstants;
import com.LorvoLin.Core.Screen;
import com.LorvoLin.Core.Timer;
import com.LorvoLin.Core.TouchStates;
import com.LorvoLin.CoreInterfaces.IAndroidInterface;
import com.LorvoLin.Enums.PlatformType;
import com.LorvoLin.InAppBillingCore.InAppProduct;
import com.LorvoLin.InAppBillingCore.InAppPurchaseReciever;
import com.LorvoLin.Texture.TextureButton;
import com.LorvoLin.Texture.TextureHelper;
import com.LorvoLin.Texture.TextureObject;
import com.LorvoLin.Texture.TextureStateButton;
import com.LorvoLin.TurtleLeap.GdxGame;
import com.LorvoLin.TurtleLeap.SaveManager;
import com.LorvoLin.TurtleLeap.SoundManager;
import com.badlogic.gdx.graphics.OrthographicCamera;

import java.util.List;

public class SplashScreen extends Screen implements InAppPurchaseReciever {
	
	SoundManager soundManager;
	IAndroidInterface androidInterface;
	IExitInterface exitDialog;
	OrthographicCamera staticCamera;
	SaveManager saveManager;
		
	TextureObject background;
	TextureObject rcIcon;
	TextureObject loadingIcon;
	TextureObject loadingText;
	TextureButton playButton;
	TextureButton exitButton;
	
	TextureStateButton soundIcon;
	TextureStateButton musicIcon;
	
	Timer timer;
	Timer maxTimer;
	
	boolean showButtons;
	
	public SplashScreen(int screenid, OrthographicCamera cam, 
			IAndroidInterface ainterface, 
			SaveManager saveManager, 
			IExitInterface exitDialog,
			SoundManager soundManager){
		super(1, GameConstants.SHORT_TAP);
		
		staticCamera = cam;
		androidInterface = ainterface;		
		
		this.exitDialog = exitDialog;
		this.saveManager = saveManager;
		this.soundManager = soundManager;
		
		// Init runs after the fields are assigned because AddSoundIcons reads soundManager.
		Init();

	}

	void Init(){
		SplashAssets.Load();
		
		
		// The projection is set once here from the static camera; render relies on it and does not
		// set it again.
		spritebatch.setProjectionMatrix(staticCamera.combined);
		
		background = TextureHelper.GetTexObject(SplashAssets.splashRegion, 
				360,
				240);
		
		rcIcon = TextureHelper.GetTexObject(SplashAssets.rcRegion, 
				SplashConstants.RC_X,
				SplashConstants.RC_Y);
		
		loadingIcon = TextureHelper.GetTexObject(SplashAssets.loadingIconRegion,
				SplashConstants.LOADING_ICON_X,
				SplashConstants.LOADING_ICON_Y);		
		loadingIcon.SetRotationalVelocity(360f);
		
		loadingText = TextureHelper.GetTexObject(SplashAssets.loadingTextRegion, 
				SplashConstants.LOADING_TEXT_X,
				SplashConstants.LOADING_TEXT_Y);
		
		exitButton = TextureHelper.GetDefaultButton(SplashAssets.exitNormalRegion, 
				SplashAssets.exitPressRegion,
				SplashConstants.EXIT_X,	
				SplashConstants.EXIT_Y,
				0, 0, 15);		
		
		playButton = TextureHelper.GetDefaultButton(SplashAssets.playNormalRegion, 
				SplashAssets.playPressRegion,
				SplashConstants.PLAY_X,	
				SplashConstants.PLAY_Y,
				0, 0, 15);
		
		showButtons = false;
		
		AddSoundIcons();
		
		timer = new Timer(SplashConstants.LOAD_TIME, true);
		maxTimer = new Timer(SplashConstants.MAX_TIME, true);
	}
	
	/**
	 * Each icon uses state 0 for on and 1 for off, picked from the sound manager's current flags,
	 * and reacts only on touch end. Music also starts here if it is enabled.
	 */
	void AddSoundIcons(){
		
		soundIcon = new TextureStateButton(SplashConstants.SOUND_ICON_X, SplashConstants.SOUND_ICON_Y);
		soundIcon.AddTexture(SplashAssets.soundActive, 0);
		soundIcon.AddTexture(SplashAssets.soundInActive, 1);
		soundIcon.SetActive(true);
		soundIcon.SetCollisionPadding(10);
		soundIcon.SetClickable(true);
		if(soundManager.isSoundPlay)soundIcon.SetState(0);
		else soundIcon.SetState(1);
		soundIcon.AddClickableStates(TouchStates.TOUCH_END.GetValue());
		
		
		musicIcon = new TextureStateButton(SplashConstants.MUSIC_ICON_X, SplashConstants.MUSIC_ICON_Y);
		musicIcon.AddTexture(SplashAssets.musicActive, 0);
		musicIcon.AddTexture(SplashAssets.musicInActive, 1);
		musicIcon.SetActive(true);
		musicIcon.SetCollisionPadding(10);
		musicIcon.SetClickable(true);
		if(soundManager.isMusicPlay)musicIcon.SetState(0);
		else musicIcon.SetState(1);
		musicIcon.AddClickableStates(TouchStates.TOUCH_END.GetValue());
		
		if(soundManager.isMusicPlay)soundManager.PlayMusic();
	}
	
	/**
	 * Plays sound 3 and leaves the same way as the exit button; the no callback below only plays
	 * the sound.
	 */
	@Override
	public void OnYesClick() {
		soundManager.PlaySound(3);
		Exit();
	}

	@Override
	public void OnYesClick(Object obj, int objtype) {
		
	}

	@Override
	public void OnNoClick() {
		soundManager.PlaySound(3);
	}

	@Override
	public void OnNoClick(Object obj, int objtype) {
		
	}

	@Override
	public void OnCancel() {
		
	}

	@Override
	public void OnCancel(Object obj, int objtype) {
		
	}
	
	@Override
	public void update(float dt) {
			
		timer.Update(dt);
		maxTimer.Update(dt);
		// Nothing sets showButtons back to false, so once the buttons appear the loading icon and
		// text stay hidden.
		if(showButtons == false){
			if(androidInterface.IsIABInitialized() && timer.CrossTimeLimit){
				showButtons = true;
			}
			
			// The MAX_TIME timer makes the buttons appear even if billing never reports it is
			// initialized.
			if(maxTimer.CrossTimeLimit)showButtons = true;
		}
		
		playButton.Update(dt);
		exitButton.Update(dt);
		
		soundIcon.Update(dt);
		musicIcon.Update(dt);
		
		loadingIcon.Update(dt);
		
		UpdateTouch();
		
	}

	private void UpdateTouch() {
		
		int i=0; 
		// Only the first touch point is read each frame.
		int count = 1;
		
		int x, y;
		TouchStates state;
		
		for(i=0; i<count; i++){
			
			x = (int)this.TouchPoints[i].x;
			y = (int)this.TouchPoints[i].y;
			state = this.touchHandlers[i].GetTouchState();
			
			// Play and exit respond only after the buttons are shown; play is checked first, and
			// only one of the two acts per touch.
			if(showButtons){
			
				if(playButton.CheckClicked(x, y, state.GetValue())){
					soundManager.PlaySound(3);
					Play();
				}
				else if(exitButton.CheckClicked(x, y, state.GetValue())){
					soundManager.PlaySound(3);
					Exit();
				}
			}
			
		// The sound and music icons are checked every frame, even while loading. Because of the
		// else-if, one touch toggles at most one of them, with sound checked first.
		if(soundIcon.CheckClicked(x, y, state.GetValue())){			
			soundManager.FlipSoundState();
			soundManager.PlaySound(3);
		}
		else if(musicIcon.CheckClicked(x,y, state.GetValue())){			
			soundManager.FlipMusicState();
			soundManager.PlaySound(3);
		}
			
		}
		
	}

	@Override
	public void render() {
		
		
		spritebatch.begin();
		
		background.Draw(spritebatch);
		rcIcon.Draw(spritebatch);
		soundIcon.Draw(spritebatch);
		musicIcon.Draw(spritebatch);
		
		// The buttons and the loading visuals are never drawn together.
		if(showButtons){
			playButton.Draw(spritebatch);
			exitButton.Draw(spritebatch);
		}
		else{
			loadingIcon.Draw(spritebatch);
			loadingText.Draw(spritebatch);
		}
		spritebatch.end();
		
	}

	@Override
	public boolean isDone() {
		return IsDone;
	}

	@Override
	public void dispose() {
		
		// Frees the splash assets and this screen's batch, so the screen cannot render after this.
		SplashAssets.Dispose();
		spritebatch.dispose();
		
	}
	
	/**
	 * Both Play and Exit finish the screen and leave the wait dialog showing; only the next screen
	 * id differs, MENU here and EXIT below.
	 */
	void Play(){
		BackScreenID = GdxGame.MENU;
		IsDone = true;
		
		androidInterface.ShowWaitDialog();
	}
	
	void Exit(){
		BackScreenID = GdxGame.EXIT;
		IsDone = true;
		
		androidInterface.ShowWaitDialog();
	}

	@Override
	public void OnPause() {
	
	}

	@Override
	public void OnResume() {
		
	}

	@Override
	public void OnKeyDown(int keycode) {
		
	}

	@Override
	public void OnKeyUp(int keycode) {
		
		// back or space key
		if (keycode == 4 || keycode == 62) {
			
			// On Android a second key release hides a dialog that is already showing; other
			// platforms skip the dialog and exit at once.
			if(GameConstants.Platform == PlatformType.ANDROID){
				if(this.exitDialog.IsExitDialogShowing() == false){
					exitDialog.ShowExitDialog();				
				}
				else{
					exitDialog.HideExitDialog();
				}
			}
			else{
				this.Exit();
			}
		}
		
	}

	/**
	 * The InAppPurchaseReciever callbacks are all empty; the screen only polls IsIABInitialized in
	 * update.
	 */
	@Override
	public void OnError(String error) {
		
	}

	@Override
	public void OnServiceInit() {
		
	}

	@Override
	public void OnProductPurchase(String productId, String purchasedetails) {
		
	}

	@Override
	public void OnPreProductPurchaseError(int resultcode) {
		
	}

	@Override
	public void OnConsumePurchase(String productId, int response) {
		
	}

	@Override
	public void GetPurchasedProducts(List<InAppProduct> products,
			int resultcode) {
		
	}

	@Override
	public void GetAllProducts(List<InAppProduct> products, int resultcode,
			Exception e) {
		
	}
}
