package com.LorvoLin.BaseInterfaces;

import com.LorvoLin.Enums.AlignToDirection;
import com.LorvoLin.Enums.PhysicsBodyType;
import com.LorvoLin.Enums.PhysicsShapeType;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Adds drawing, shape and screen-limit queries to the pool object contract.
 */
public interface IBaseObject  extends IGenericPoolObject
{
	//constants for screen limits
	public static final int PADDING = 50;
	public static final int LEFT_PADDING = 720;
	/**
	 * Worked values: LEFT_LIMIT = -720, RIGHT_LIMIT = 50, TOP_LIMIT = 480 + 50 = 530.
	 */
	public static final int LEFT_LIMIT = 0-LEFT_PADDING;
	/**
	 * A literal -50, not derived from PADDING, so changing PADDING leaves it as is.
	 */
	public static final int BOTTOM_LIMIT = -50;
	public static final int RIGHT_LIMIT = PADDING;
	public static final int TOP_LIMIT = 480+PADDING;
	
	//all objects must be able to update and draw there internal state
	public abstract void Draw(SpriteBatch inSpriteBatch);
	public abstract void Update(float inDelta);
	//all object should have a object type to distinguish themselves from other objects.
	public int GetType();
	public void SetType(int inType);
	
	public float 				GetRadius();
	public PhysicsBodyType 		GetBodyType();
	public PhysicsShapeType 	GetShapeType();
	
	/**
	 * Only left and right checks live here; IDrawnTex adds top, bottom and whole-screen checks.
	 */
	public boolean 			IsOutsideRight(OrthographicCamera inCamera);
	public ITextureInfo     GetBaseTexture();	
	public AlignToDirection GetSelfAlignment();
	public float 			GetWidth();
	public float 			GetHeight();
	
	public boolean 			IsOutsideLeft(OrthographicCamera inCamera);	
	
}
