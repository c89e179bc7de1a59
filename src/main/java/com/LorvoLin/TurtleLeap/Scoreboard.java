package com.LorvoLin.TurtleLeap;

import com.LorvoLin.Assets.GameAssets;
import com.LorvoLin.BoxPhysics.BaseBoxProperty;
import com.LorvoLin.BoxPhysics.BoxConstants;
import com.LorvoLin.Core.MovingCamera;
import com.LorvoLin.Texture.TextureGroup;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Scoreboard {

	// Offsets and scale of the score message on the scoreboards.
	static final float BESTSCOREMSG_DX = 12f;
	static final float BESTSCOREMSG_DY = 69f;
	static final float BESTSCORE_SCALE = 0.7f;
	static final float REALBESTSCOREMSG_DX = 0f;
	static final float REALBESTSCOREMSG_DY = 69f;

	/**
	 * Counts the saved scores above zero, set by Reset.
	 */
	int bestIndex;
	int bestScoreMsgIndex;
	int score2Index;
	int score3Index;
	int score4Index;
	int score5Index;
	/**
	 * Groups at this index and above are already placed, so CheckPosition only looks below it.
	 * Zero means every saved score has been placed.
	 */
	int currentBestCounter;
	long []bestScores;
	MovingCamera gameCam;
	
	// One texture group per best score: a left log, a right log,
	// the scoreboard in the middle and the score message on it.
	TextureGroup []tg;
	GameState gameState;
	
	public Scoreboard (GameState gameState, MovingCamera gameCam) {
		this.gameState = gameState;
		this.gameCam = gameCam;
		Init();
	}
	
	/**
	 * Create and init all best scores tgs and numbers.
	 */
	private void Init() {
		tg = new TextureGroup[5];

		for (int i=0; i<tg.length; i++) {
			tg[i] = new TextureGroup(0,0);
			
			// Add logs.
			tg[i].AddTexture(GameAssets.scoreLogLeftRegion, -38f, 45f);
			tg[i].AddTexture(GameAssets.scoreLogRightRegion, 38f, 45f);

			// Add scoreboard.
			tg[i].AddTexture(GameAssets.scoreboardRegion, 0f, 69f);
			// Add score messages.
			if (i>0)
				tg[i].AddTexture(GameAssets.scoreMessageRegion, BESTSCOREMSG_DX, BESTSCOREMSG_DY, BESTSCORE_SCALE);
			else tg[i].AddTexture(GameAssets.scoreMessageRegion, REALBESTSCOREMSG_DX, REALBESTSCOREMSG_DY, BESTSCORE_SCALE);
		}
		
		// tg[0] gets no numbered badge. Groups 1 to 4 show badges 2 to 5.
		score5Index = tg[4].AddTexture(GameAssets.score5Region, -24f, 69f);
		score4Index= tg[3].AddTexture(GameAssets.score4Region, -24f, 69f);
		score3Index = tg[2].AddTexture(GameAssets.score3Region, -24f, 69f);
		score2Index = tg[1].AddTexture(GameAssets.score2Region, -24f, 69f);
		
		bestScores = new long [5];		
		Reset();		
	}

	/**
	 * Reload the best scores, place their tgs at the scored distances and hide them.
	 */
	public void Reset (){
		bestIndex = 0;
		currentBestCounter = bestScores.length;
		for (int i=0; i<bestScores.length; i++) {
			// A score of zero or less counts as no score, so its group keeps its old position and
			// stays hidden. The count assumes positive scores fill the low indices first.
			if (gameState.GetDistanceScore(i) > 0) {
				bestIndex++;
				bestScores[i] = gameState.GetDistanceFromScore(gameState.GetDistanceScore(i));				
				tg[i].SetPosition(bestScores[i], 0);					
			}
			// All groups start hidden and CheckPosition shows them as the player reaches them.
			tg[i].SetActive(false);
			tg[i].CalculateLeftRight();			
		}

		currentBestCounter = bestIndex;
	}
	
	/**
	 * Check whether a best score lies on the given platform; if so, place its tg
	 * on top of the platform, kept within the platform edges, and activate it.
	 * @param currentPlatform the platform the player is on
	 */
	public void CheckPosition(BaseBoxProperty currentPlatform) {
		if (currentBestCounter>0) {			
			float min = BoxConstants.GetLeft(currentPlatform);
			float max = BoxConstants.GetRight(currentPlatform);
			boolean isAdded = false;

			// Scan from the highest unplaced index down, placing at most one group per call.
			for (int i= currentBestCounter-1; i>=0; i--) {
				TextureGroup currentTg = tg[i];
				if (currentTg.GetPosition().x > min  && currentTg.GetPosition().x < max) {
					float x = currentTg.GetPosition().x;
					// Clamp x to [min - GetLeft(), max - GetRight()] to keep the group on the
					// platform. On a platform too narrow for both, the right bound wins.
					if (x < min - currentTg.GetLeft()) {
						x = min - currentTg.GetLeft();
					}
					if (x > max - currentTg.GetRight()) {
						x = max - currentTg.GetRight();
					}
					currentTg.SetPosition(x, BoxConstants.GetTop(currentPlatform));
					// Activate tg to render.
					currentTg.SetActive(true);			
					// Lowering the counter stops this group and those above it from being placed
					// again.
					currentBestCounter = i;
					isAdded = true;
					break;
				}			
			}
			// A group the player has already passed, such as one over a gap, goes to this
			// platform's left edge instead.
			if (!isAdded) {
				TextureGroup currentTg = tg[currentBestCounter-1];
				if (currentTg.GetPosition().x <= min) {
					float x = min  - currentTg.GetLeft();
					currentTg.SetPosition(x, BoxConstants.GetTop(currentPlatform));
					// Activate tg to render.
					currentTg.SetActive(true);			
					currentBestCounter --;
				}
			}
		}
	}
	
	public void Update (float dt) {
		// Update texture groups.
		for (int i=0; i<tg.length; i++) {
			tg[i].Update(dt);
			if (tg[i].IsActive()) {
				// Groups that scroll off the left of the camera are hidden and stay hidden.
				if (tg[i].IsOutsideLeft(gameCam.GetCamera())){
					tg[i].SetActive(false);
				}
			}
		}	
	}

	/**
	 * Draw all texture groups.
	 * @param sp the batch to draw with
	 */
	public void Draw(SpriteBatch sp) {
		for (int i=0; i<tg.length; i++) {
			tg[i].Draw(sp);
		}		
	}	
}
