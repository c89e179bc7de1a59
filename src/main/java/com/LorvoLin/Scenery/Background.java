/*
 * Builds and drives the parallax background for one scenery type as three groups of DynamicScenery
 * layers: sky, far and near, each projected through its own MovingCamera. Set allocates all seven
 * layer objects, and InitTextures loads the scenery's asset class, configures the layers and fixes
 * how many slots in each group are live. Every later loop walks only those live counts, not the
 * array lengths. Set must run before the other layer methods, since the array elements stay null
 * until then. Draw renders sky, then far, then near, so nearer groups paint over farther ones.
 */
package com.LorvoLin.Scenery;

import com.LorvoLin.Assets.GreenCaveAssets;
import com.LorvoLin.Assets.NightCityAssets;
import com.LorvoLin.Assets.SnowAssets;
import com.LorvoLin.Assets.YellowMountAssets;
import com.LorvoLin.Core.MovingCamera;
import com.LorvoLin.Texture.DynamicScenery;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Background {
	
	// 0 -> farthest
	// +ve index -> closest
	MovingCamera skyCam;
	MovingCamera farBackCam;
	MovingCamera nearBackCam;
	DynamicScenery skyBack[];
	DynamicScenery farBack[];
	DynamicScenery nearBack[];
	SceneryType currentScenery;
	
	/**
	 * Live slot counts per group, assigned only by InitTextures. For YELLOW_MOUNT nearBackCount is
	 * 0, so all three near objects that Set built are skipped by every loop.
	 */
	int skyBackCount;
	int farBackCount;
	int nearBackCount;
	
	/**
	 * The array sizes 2, 2 and 3 match the largest count any case sets per group: far reaches 2 in
	 * COLD and near reaches 3 in NIGHT_CITY.
	 */
	public Background(MovingCamera skyCam, MovingCamera farBackCam, MovingCamera closeBackCam) {
		this.skyCam = skyCam;
		this.farBackCam = farBackCam;
		this.nearBackCam = closeBackCam;
		skyBack = new DynamicScenery[2];
		farBack = new DynamicScenery[2];
		nearBack = new DynamicScenery[3];
	}
	
	/**
	 * Aw goes to both sky slots, Bw to both far slots, Cw to the first near slot and Dw to the
	 * other two. currentScenery has to be assigned before InitTextures, which switches on it. With
	 * initTextures false, layers are configured but not created, which leaves that step to Create.
	 */
	public void Set(SceneryType sceneType, int Aw, int Bw, int Cw, int Dw, boolean initTextures) {
		skyBack[0] = new DynamicScenery(Aw);
		skyBack[1] = new DynamicScenery(Aw);
		farBack[0] = new DynamicScenery(Bw);
		farBack[1] = new DynamicScenery(Bw);
		nearBack[0] = new DynamicScenery(Cw);
		nearBack[1] = new DynamicScenery(Dw);
		nearBack[2] = new DynamicScenery(Dw);
		currentScenery = sceneType;
		InitTextures(initTextures);
	}
	
	/**
	 * Each case calls its asset class's Load before reading the static textures it hands to the
	 * layers. It then sets the counts that all other loops rely on.
	 */
	void InitTextures(boolean create) {
		switch (currentScenery) {
		case NIGHT_CITY:
			NightCityAssets.Load();
			skyBackCount = 1;
			farBackCount = 1;
			nearBackCount = 3;
			
			skyBack[0].Set(skyCam, 500.0f, -100.0f);
			skyBack[0].AddTextureImages(NightCityAssets.sky);
			if (create) skyBack[0].Create();
			
			farBack[0].Set(farBackCam, 500.0f, 100.0f);
			farBack[0].AddTextureImages(NightCityAssets.skyline);
			if (create) farBack[0].Create();
			
			nearBack[0].Set(nearBackCam, 500.0f, 0.0f);
			nearBack[0].AddTextureImages(NightCityAssets.bridgeBottom);
			if (create) nearBack[0].Create();
			
			nearBack[1].Set(nearBackCam, 500.0f, 0.0f);
			nearBack[1].AddTextureImages(NightCityAssets.bridgeLeft);
			nearBack[1].AddTextureImages(NightCityAssets.bridgeCenter);
			nearBack[1].AddTextureImages(NightCityAssets.bridgeRight);
			nearBack[1].SetIsOrdered(true);
			if (create) nearBack[1].Create();
			
			nearBack[2].Set(nearBackCam, 500.0f, 160.0f);
			nearBack[2].AddTextureImages(NightCityAssets.bridgeTopLeft);
			nearBack[2].AddTextureImages(NightCityAssets.bridgeTopRight);
			nearBack[2].SetIsOrdered(true);
			if (create) nearBack[2].Create();
			
			break;
			
		case YELLOW_MOUNT:
			YellowMountAssets.Load();
			skyBackCount = 1;
			farBackCount = 1;
			nearBackCount = 0;
			
			skyBack[0].Set(skyCam, 500.0f, -100.0f);
			skyBack[0].AddTextureImages(YellowMountAssets.sky);
			if (create) skyBack[0].Create();
			
			farBack[0].Set(farBackCam, 500.0f, -50.0f);
			farBack[0].AddTextureImages(YellowMountAssets.mountain);
			if (create) farBack[0].Create();
			
			break;
			
		case COLD:
			SnowAssets.Load();
			skyBackCount = 1;
			farBackCount = 2;
			nearBackCount = 1;
			
			skyBack[0].Set(skyCam, 500.0f, -100.0f);
			skyBack[0].AddTextureImages(SnowAssets.sky);
			if (create) skyBack[0].Create();
			
			farBack[0].Set(farBackCam, 500.0f, 100.0f);
			farBack[0].AddTextureImages(SnowAssets.mountain);
			if (create) farBack[0].Create();
			
			farBack[1].Set(farBackCam, 500.0f, 30.0f);
			farBack[1].AddTextureImages(SnowAssets.backField);
			if (create) farBack[1].Create();
			
			nearBack[0].Set(nearBackCam, 500.0f, 50.0f);
			// backTree1 and backTree3 are each added twice, each time with the same pair of floats
			// as their first addition.
			nearBack[0].AddTextureImages(SnowAssets.backIgloo1, 0.0f, 5.0f);
			nearBack[0].AddTextureImages(SnowAssets.backTree1, 0.0f, 15.0f);
			nearBack[0].AddTextureImages(SnowAssets.backTree2, 25.0f, 30.0f);
			nearBack[0].AddTextureImages(SnowAssets.backTree3, 15.0f, 25.0f);
			nearBack[0].AddTextureImages(SnowAssets.backTree1, 0.0f, 15.0f);
			nearBack[0].AddTextureImages(SnowAssets.backTree3, 15.0f, 25.0f);
			nearBack[0].SetDistanceRange(100, 150, 0, 0);
			nearBack[0].SetIsOrdered(false);
			if (create) nearBack[0].Create();
			
			break;
			
		// Only the sky layer is used here; far and near counts of 0 make DrawFarBack and
		// DrawNearBack draw nothing.
		case GREEN_CAVE:
			GreenCaveAssets.Load();
			skyBackCount = 1;
			farBackCount = 0;
			nearBackCount = 0;
			
			skyBack[0].Set(skyCam, 500.0f, -100.0f);
			skyBack[0].AddTextureImages(GreenCaveAssets.sky);
			if (create) skyBack[0].Create();
			
			break;
			
		}
	}
	
	/**
	 * The null check lets this run before Set, since a switch on a null enum throws
	 * NullPointerException. Only YELLOW_MOUNT and GREEN_CAVE have a Dispose call here.
	 */
	public void DestroyAssets() {
		if (currentScenery != null) {
			switch(currentScenery) {
			case YELLOW_MOUNT:
				YellowMountAssets.Dispose();
				break;
			case GREEN_CAVE:
				GreenCaveAssets.Dispose();
				break;
			}
		}
	}
	
	public void SetStrictLimits(boolean val) {
		for (int i=0; i<skyBackCount; i++) {
			skyBack[i].SetFollowStrictLimits(val);
		}
		for (int i=0; i<farBackCount; i++) {
			farBack[i].SetFollowStrictLimits(val);
		}
		for (int i=0; i<nearBackCount; i++) {
			nearBack[i].SetFollowStrictLimits(val);
		}
	}
	
	public void HalfClear() {
		for (int i=0; i<skyBackCount; i++) {
			skyBack[i].HalfClear();
		}
		for (int i=0; i<farBackCount; i++) {
			farBack[i].HalfClear();
		}
		for (int i=0; i<nearBackCount; i++) {
			nearBack[i].HalfClear();
		}
	}
	
	/**
	 * Returns false at the first live layer that has not reached its end, checking sky, then far,
	 * then near. It is true only when every live layer has. Before Set all counts are 0, so it
	 * returns true.
	 */
	public boolean IsReachedEnd() {
		for (int i=0; i<skyBackCount; i++) {
			if (skyBack[i].isReachedEnd() == false) {
				return false;
			}
		}
		for (int i=0; i<farBackCount; i++) {
			if (farBack[i].isReachedEnd() == false) {
				return false;
			}
		}
		for (int i=0; i<nearBackCount; i++) {
			if (nearBack[i].isReachedEnd() == false) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Passes the same four bounds to every live layer in all three groups.
	 */
	public void SetRange(float yMin, float yMax, float xMin, float xMax) {
		for (int i=0; i<skyBackCount; i++) {
			skyBack[i].SetSceneryRange(yMin, yMax, xMin, xMax);
		}
		for (int i=0; i<farBackCount; i++) {
			farBack[i].SetSceneryRange(yMin, yMax, xMin, xMax);
		}
		for (int i=0; i<nearBackCount; i++) {
			nearBack[i].SetSceneryRange(yMin, yMax, xMin, xMax);
		}
	}
	
	public void Destroy() {
		for (int i=0; i<skyBackCount; i++) {
			skyBack[i].Destroy();
		}
		for (int i=0; i<farBackCount; i++) {
			farBack[i].Destroy();
		}
		for (int i=0; i<nearBackCount; i++) {
			nearBack[i].Destroy();
		}
	}
	
	/**
	 * InitTextures(false) reconfigures the layers on the objects Set built, without creating them,
	 * and the loops below then create each live layer.
	 */
	public void Create() {
		InitTextures(false);
		for (int i=0; i<skyBackCount; i++) {
			skyBack[i].Create();
		}
		for (int i=0; i<farBackCount; i++) {
			farBack[i].Create();
		}
		for (int i=0; i<nearBackCount; i++) {
			nearBack[i].Create();
		}
	}
	
	public void Update(float stateTime) {
		for (int i=0; i<skyBackCount; i++) {
			skyBack[i].Update(stateTime);
		}
		for (int i=0; i<farBackCount; i++) {
			farBack[i].Update(stateTime);
		}
		for (int i=0; i<nearBackCount; i++) {
			nearBack[i].Update(stateTime);
		}
	}
	
	/**
	 * Each Draw method sets its own camera's matrix first, so the three can be called separately
	 * without leaking another group's projection.
	 */
	public void DrawSky(SpriteBatch sp) {
		sp.setProjectionMatrix(skyCam.GetCombinedMatrix());
		for (int i=0; i<skyBackCount; i++) {
			skyBack[i].Draw(sp);
		}
	}
	
	public void DrawFarBack(SpriteBatch sp) {
		sp.setProjectionMatrix(farBackCam.GetCombinedMatrix());
		for (int i=0; i<farBackCount; i++) {
			farBack[i].Draw(sp);
		}
	}
	
	public void DrawNearBack(SpriteBatch sp) {
		sp.setProjectionMatrix(nearBackCam.GetCombinedMatrix());
		for (int i=0; i<nearBackCount; i++) {
			nearBack[i].Draw(sp);
		}
	}
	
	/**
	 * Sky, far, near: the back-to-front order the parallax depends on.
	 */
	public void Draw(SpriteBatch sp) {
		DrawSky(sp);
		DrawFarBack(sp);
		DrawNearBack(sp);
	}

}
