package com.LorvoLin.BoxPhysics;

import com.badlogic.gdx.math.Vector2;

/**
 * Horizontal extent of a box around its center position
 */
public class BaseBoxWidthInfo {
	/**
	 * The position is copied, so moving the caller's vector later does not shift this extent.
	 * Example: x = 100 and width 32 give left 84 and right 116.
	 */
	public BaseBoxWidthInfo(Vector2 pos, float width){
		this.position = new Vector2(pos);
		this.width = width;
	}
	Vector2 position;
	float width;
	
	public float GetLeft(){
		return position.x - width / 2;
	}
	
	public float GetRight(){
		return position.x + width / 2;
	}
}
