/*
 * Shows the local highscores on the pause screen: five distance scores, the best coin score and
 * the best combo, each with an icon, and two divider bars. Every element is placed by offsets from
 * one anchor position. Init creates the elements and registers them with the pause view under
 * consecutive ids, then UpdateValue fills the digits from GameState. The paging methods report a
 * single page with nothing to select.
 */
package com.LorvoLin.TurtleLeap;

import com.LorvoLin.Assets.PauseScreenAssets;
import com.LorvoLin.BaseInterfaces.IPaged;
import com.LorvoLin.BaseInterfaces.IPauseView;
import com.LorvoLin.Enums.AlignToDirection;
import com.LorvoLin.Texture.TextureDigit;
import com.LorvoLin.Texture.TextureObject;
import com.badlogic.gdx.math.Vector2;

public class LocalLeaderboardView implements IPaged{

	Vector2 position;
	TextureDigit[] scores;
	TextureDigit coin;
	TextureDigit combo;
	
	TextureObject[] dividers;
	
	TextureObject scoreIcon;
	TextureObject coinIcon;
	TextureObject comboIcon;
	
	IPauseView pauseView;
	GameState gameState;
	boolean isActive;
	/**
	 * The anchor point passed in is the origin for every element's delta position.
	 */
	public LocalLeaderboardView(GameState gState,IPauseView pView,float positionx, float positiony){
		gameState = gState;
		pauseView = pView;
		
		position = new Vector2(positionx,positiony);
		isActive = false;
		Init();
	}
	
	
	
	private void Init(){
		// Each AddObject takes the next id: scores get 0 to 4, coin 5, combo 6, dividers 7 and 8,
		// and icons 9 to 11.
		int counter = 0;
		
		
		scores = new TextureDigit[5];
		
		for(int i=0;i<scores.length;i++){
			// The last argument sets the digit padding: 7 for the scores, 5 for coins and 4 for
			// combo.
			scores[i] = GetDigit(position.x,position.y,7);
			// Rows are 30 units apart, so score 0 sits at y+110 and score 4 at y-10.
			scores[i].SetDeltaPosition(-40.0f, 110.0f+ -30.0f*i);
			scores[i].SetScale(0.6f);
			pauseView.AddObject(counter++, scores[i], 0,PauseViewType.HIGHSCORE);
		}
		
		coin = GetDigit(position.x,position.y,5);
		coin.SetDeltaPosition(-40.0f,-59.0f);
		coin.SetScale(0.6f);
		pauseView.AddObject(counter++, coin, 0,PauseViewType.HIGHSCORE);
		
		combo = GetDigit(position.x,position.y,4);
		combo.SetDeltaPosition(-40.0f,-115.0f);
		combo.SetScale(0.6f);
		pauseView.AddObject(counter++, combo, 0,PauseViewType.HIGHSCORE);
		
		dividers = new TextureObject[2];
		for(int i=0;i<dividers.length;i++){
			// Each divider gets its own copy of the anchor vector and is registered as HS_BACK
			// rather than HIGHSCORE.
			dividers[i] = new TextureObject(PauseScreenAssets.pauseBackDivide,new Vector2(position));
			dividers[i].SetDimension(300.0f,PauseScreenAssets.pauseBackDivide.GetHeight() );
			pauseView.AddObject(counter++, dividers[i], 0,PauseViewType.HS_BACK);
		}
		// Dividers at -28 and -84 fall between the last score row (-10) and the coin row (-59),
		// and between the coin row and the combo row (-115).
		dividers[0].SetDeltaPosition(0.0f,-28);
		dividers[1].SetDeltaPosition(0.0f,-28+(-56.0f));
		
		// Icons sit at x-100, to the left of the digits at x-40, and about level with the rows
		// they label.
		scoreIcon  = new TextureObject(PauseScreenAssets.distanceIcon,new Vector2(position));
		scoreIcon.SetDeltaPosition(-100.0f, 40.0f);
		scoreIcon.SetScale(0.6f);
		pauseView.AddObject(counter++, scoreIcon, 0,PauseViewType.HIGHSCORE);
		
		coinIcon = new TextureObject(PauseScreenAssets.coinIcon,new Vector2(position));
		coinIcon.SetDeltaPosition(-100.0f,-56.0f);
		coinIcon.SetScale(0.6f);
		pauseView.AddObject(counter++, coinIcon, 0,PauseViewType.HIGHSCORE);
		
		comboIcon = new TextureObject(PauseScreenAssets.comboIcon,new Vector2(position));
		comboIcon.SetDeltaPosition(-100.0f,-112.0f);
		comboIcon.SetScale(0.6f);
		pauseView.AddObject(counter++, comboIcon, 0,PauseViewType.HIGHSCORE);
		
		
		// Fills in values right away, so the view is up to date as soon as it is constructed.
		UpdateValue();
	}
	
	TextureDigit GetDigit(float x, float y, int padding){
		TextureDigit td = new TextureDigit(x,y,padding,0.5f);
		td.SetNumbers(PauseScreenAssets.bigNumbers);
		td.SetAlignment(AlignToDirection.Left);
		td.InitTextures();
		return td;
	}
	
	@Override
	public void UpdateValue() {
		for(int i=0;i<scores.length;i++){
			// Score row i shows GameState's distance score at index i, so indices 0 to 4 are read.
			scores[i].SetValue(gameState.GetDistanceScore(i));
		}
		coin.SetValue(gameState.GetBestCoinScore());
		combo.SetValue(gameState.GetBestComboValue());
	}

	@Override
	public boolean IsSupportsPaging() {
		
		// Returning false marks this as a single page, which matches the empty GotoNext and
		// GotoPrevious.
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

	@Override
	public void OnClick() {}



	@Override
	public void Load() {
		
	}



	@Override
	public void Dispose() {}

}
