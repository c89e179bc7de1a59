/*
 * Declares a primitive that is advanced by Update and rendered into a SpriteBatch by Draw.
 */
package com.LorvoLin.BaseInterfaces;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public interface IPrimitive extends IExternalPosition
{
	void Update (float update);
	
	void Draw (SpriteBatch batch);
}
