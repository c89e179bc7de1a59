/*
 * Declares one getter returning a Vector2 position, for callers that only need a location.
 */
package com.LorvoLin.BaseInterfaces;

import com.badlogic.gdx.math.Vector2;

public interface IExternalPosition 
{
	Vector2 GetPosition();
}
