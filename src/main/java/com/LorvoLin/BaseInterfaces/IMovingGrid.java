/*
 * Declares a grid of items that is initialised, reset, updated and drawn; items are added by int
 * type and removed by object and index, and textures are registered by type with an int returned.
 */
package com.LorvoLin.BaseInterfaces;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public interface IMovingGrid 
{
	void AddItem(int inItemType);	
	void Draw(SpriteBatch inSpriteBatch);	
	void Init();	
	void InitInactiveObjects();	
	void ReInit();	
	void RemoveItem(final IBaseObject inBaseObject,int inIndex);	
	void Reset();	
	void Update(float inDelta);	
	void ClearItems();
	int AddTextures(final ITextureInfo inTextureInfo,int inTextureType);
}
