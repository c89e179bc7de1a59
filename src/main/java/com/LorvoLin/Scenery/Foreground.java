/*
 * Manages up to three foreground DynamicScenery layers that share one camera, configured by
 * scenery type. Set builds three fresh layers and InitScenery configures them for the type and
 * sets count. All other methods touch only the first count slots, and HalfClear and Create rerun
 * InitScenery before acting. Draw sets no projection, so layers use whatever matrix the batch
 * already has.
 */
package com.LorvoLin.Scenery;

import com.LorvoLin.Assets.GreenCaveAssets;
import com.LorvoLin.Assets.NightCityAssets;
import com.LorvoLin.Assets.SnowAssets;
import com.LorvoLin.Assets.YellowMountAssets;
import com.LorvoLin.Core.MovingCamera;
import com.LorvoLin.Texture.DynamicScenery;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Foreground {

	/**
	 * Three slots cover YELLOW_MOUNT, the case with the highest count.
	 */
	DynamicScenery back[] = new DynamicScenery[3];
	SceneryType sceneryType;
	int count;
	MovingCamera cam;
	
	public Foreground(MovingCamera cam) {
		this.cam = cam;
	}
	
	public void Set(SceneryType sceneType) {
		this.sceneryType = sceneType;
		// Every slot gets the same value, 10, whatever the scenery.
		back[0] = new DynamicScenery(10);
		back[1] = new DynamicScenery(10);
		back[2] = new DynamicScenery(10);
		InitScenery();
	}
	
	void InitScenery() {
		switch(sceneryType) {
		case NIGHT_CITY:
			back[0].Set(cam, 500.0f, 40.0f);
			back[0].AddTextureImages(NightCityAssets.frontMist, 0.0f, 0.0f);
			back[0].SetFollowStrictLimits(true);
			count = 1;
			break;
			
		case YELLOW_MOUNT:
			// Draw order follows index, not setup order: bottom (0), then flowers (1), then stones
			// (2) last.
			back[2].Set(cam, 500.0f, 45.0f);
			back[2].AddTextureImages(YellowMountAssets.frontStones, 0.0f, 0.0f);
			back[2].SetFollowStrictLimits(true);
			
			back[0].Set(cam, 500.0f, 25.0f);
			back[0].AddTextureImages(YellowMountAssets.frontBottom, 0.0f, 0.0f);
			back[0].SetFollowStrictLimits(true);;
			
			back[1].Set(cam, 500.0f, 70.0f);
			back[1].AddTextureImages(YellowMountAssets.frontFlower1, 0.0f, 0.0f);
			back[1].AddTextureImages(YellowMountAssets.frontFlower2, 0.0f, 0.0f);
			back[1].AddTextureImages(YellowMountAssets.frontFlower3, 0.0f, 0.0f);
			back[1].AddTextureImages(YellowMountAssets.frontFlower4, 0.0f, 0.0f);
			back[1].SetDistanceRange(75, 100, 0, 0);
			back[1].SetFollowStrictLimits(true);;
			
			count = 3;
			break;
			
		case COLD:
			back[0].Set(cam, 500.0f, 40.0f);
			back[0].AddTextureImages(SnowAssets.frontSnow, 0.0f, 0.0f);
			back[0].SetFollowStrictLimits(true);
			count = 1;
			break;
			
		case GREEN_CAVE:
			// The ceiling is top-aligned and the ground base-aligned; count 2 leaves back[2]
			// unused.
			back[0].Set(cam, 500.0f, 1000.0f);
			back[0].AddTextureImages(GreenCaveAssets.ceiling, 0.0f, 0.0f);
			back[0].SetTopAligned(true);
			back[0].SetFollowStrictLimits(true);
			
			back[1].Set(cam, 500.0f, 50.0f);
			back[1].AddTextureImages(GreenCaveAssets.ground, 0.0f, 0.0f);
			back[1].SetBaseAligned(true);
			back[1].SetFollowStrictLimits(true);
			
			count = 2;
			break;
			
		}
	}
	
	public void SetRange(float yMin, float yMax, float xMin, float xMax) {
		for (int i=0; i<count; i++) {
			back[i].SetSceneryRange(yMin, yMax, xMin, xMax);
		}
	}
	
	public void Destroy() {
		for (int i=0; i<count; i++) {
			back[i].Destroy();
		}
	}
	
	public void SetStrictLimits(boolean val) {
		for (int i=0; i<count; i++) {
			back[i].SetFollowStrictLimits(val);
		}
	}
	
	/**
	 * InitScenery runs before each live layer is half-cleared.
	 */
	public void HalfClear() {
		InitScenery();
		for (int i=0; i<count; i++) {
			back[i].HalfClear();
		}
	}
	
	/**
	 * InitScenery runs before each live layer is created.
	 */
	public void Create() {
		InitScenery();
		for (int i=0; i<count; i++) {
			back[i].Create();
		}
		
	}
	
	public void Update(float stateTime) {
		for (int i=0; i<count; i++) {
			back[i].Update(stateTime);
		}
	}
	
	public void Draw(SpriteBatch sp) {
		for (int i=0; i<count; i++) {
			back[i].Draw(sp);
		}
	}
	
}
