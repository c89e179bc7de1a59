/*
 * Declares keyed screen messages that are added at a position, updated each step and drawn with a
 * SpriteBatch.
 */
package com.LorvoLin.BaseInterfaces;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public interface IScreenMessages {
	void AddMessage(float x, float y, int key, float time);

	void UpdateMessages(float update);

	void SetMessage(int key, int value);

	void Draw(SpriteBatch batch);

}
