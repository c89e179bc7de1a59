/*
 * Makes an achievement that draws itself from a fixed-size array of textures. Call SetTextureCount
 * first to size the array, then fill every slot with AddTexture or AddTextureObject. Draw and
 * Update then pass the batch or the time step to each texture in order.
 */
package com.LorvoLin.Player;

import com.LorvoLin.Core.AbstractSaveManager;
import com.LorvoLin.Texture.AbstractTexture;
import com.LorvoLin.Texture.TextureObject;
import com.LorvoLin.Texture.TextureRegionInfo;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

public class Acheivement extends BaseAcheivement{
	
	
	AbstractTexture[] textures;
	
	
	public Acheivement(String savePrefix,int id, AbstractSaveManager save) {
		
		super(savePrefix,id,save);

		
	}
	
	public void SetTextureCount(int c)
	{
		// Replaces any earlier array, so textures already added are dropped, and the new slots
		// start out null.
		textures=new AbstractTexture[c];
	}
	
	public void AddTexture(AbstractTexture at,int index)
	{
		textures[index]=at;
	}
	
	public void AddTextureObject(TextureRegionInfo reg, float x, float y, int index)
	{
		textures[index]=new TextureObject(reg,new Vector2(x,y));
		
	}

	@Override
	public void Draw(SpriteBatch sp) {
		
		// Every slot must hold a texture by now, because a null entry throws when the loop calls
		// it; the same holds in Update.
		for(AbstractTexture t: textures)
		{
			t.Draw(sp);
		}

	}

	@Override
	public void Update(float dt) {

		
		for(AbstractTexture t: textures)
		{
			t.Update(dt);
		}

	}
	

	

}
