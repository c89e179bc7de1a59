/*
 * A pass-through step that never draws. Its constructor loads the saved player or creates and
 * saves a new one, publishes it through GdxGame.PLAYER, starts the ad setup, and marks the screen
 * done with GAMELOOP as the next screen. All of this happens during construction, so isDone is
 * already true before the first update; update, render and the input and dialog callbacks are
 * empty.
 */
package com.LorvoLin.Screens;

import com.LorvoLin.Constants.GameConstants;
import com.LorvoLin.Core.Screen;
import com.LorvoLin.CoreInterfaces.IAndroidInterface;
import com.LorvoLin.Player.Player;
import com.LorvoLin.TurtleLeap.GdxGame;
import com.LorvoLin.TurtleLeap.SaveManager;
import com.badlogic.gdx.graphics.OrthographicCamera;

public class MenuScreen extends Screen{
	
	IAndroidInterface androidInterface;
	OrthographicCamera staticCamera;
	Player player;
	SaveManager saveManager;
	
	public MenuScreen(int screenid, OrthographicCamera cam, IAndroidInterface ainterface, SaveManager saveManager){
		super(2, GameConstants.SHORT_TAP);
		
		staticCamera = cam;
		androidInterface = ainterface;
		this.saveManager = saveManager;
		
		// Init ends in Exit, which shows the wait dialog; the hide call below runs after that.
		Init();
		
		androidInterface.HideWaitDialog();

	}
	
	private void Init(){
		
		InitPlayerProfile();
		androidInterface.InitAd(this.saveManager);
		
	}
	
	private void InitPlayerProfile(){
		
		player = saveManager.LoadPlayer(5, false);
		
		if(player == null){
			
			// A new player gets the name "Player" and an id made from the current time in
			// milliseconds. It is saved, then created through the save manager, before it is
			// published.
			player = new Player(
					saveManager, 
					"Player",
					String.valueOf(System.currentTimeMillis()),
					5);
			
			saveManager.SavePlayer(player);
			saveManager.CreatePlayer(player);	
			
			GdxGame.PLAYER = player;
			
			// The key is written only when it is absent, so it keeps the username of the first
			// player stored.
			if(saveManager.IsKeyExist("inappdeploy") == false){
				saveManager.Save("inappdeploy", player.GetUsername());
			}		
			
			Exit();	
		}
		else{
			
			GdxGame.PLAYER = player;
			
			if(saveManager.IsKeyExist("inappdeploy") == false){
				saveManager.Save("inappdeploy", player.GetUsername());
			}
			
			Exit();
		}
		
		
	}

	void Exit(){
		BackScreenID = GdxGame.GAMELOOP;
		IsDone = true;
		androidInterface.ShowWaitDialog();
	}
	
	@Override
	public void update(float dt) {
		
	}

	@Override
	public void render() {
		
	}

	@Override
	public boolean isDone() {
		return IsDone;
	}

	@Override
	public void dispose() {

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
	public void OnYesClick(Object obj, int objtype) {
		
	}

	@Override
	public void OnNoClick(Object obj, int objtype) {
		
	}

	@Override
	public void OnCancel(Object obj, int objtype) {
		
	}

}
