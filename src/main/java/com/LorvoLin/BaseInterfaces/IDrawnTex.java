/*
 * Declares the state of a drawn texture object: texture, flip, draw order, alpha and color,
 * origin, scale, rotation, user data, and motion terms such as velocity, acceleration, damping,
 * rotational velocity and a delta position. Through its parents it also supplies clicking and
 * alignment. Lerp is switched by EnableLerp and DisableLerp, queried by IsLerpEnabled and tuned by
 * a coefficient. Off-screen tests against an OrthographicCamera cover the left side (from
 * IBaseObject), the right, top and bottom, and the whole screen.
 */
package com.LorvoLin.BaseInterfaces;

import com.LorvoLin.Enums.AlignToDirection;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;

/**
 * IClickableGenericObject already extends IDynamicObject and IClickable, so naming them again adds
 * no members.
 */
public interface IDrawnTex extends IDynamicObject, IClickable,IClickableGenericObject 
{
	/**
	 * Works alongside SetInitialRotation, SetInitialDeltaAngle and their getters declared below.
	 */
	void UpdateInitialAngle();        
	boolean IsLerpEnabled();
	void SetTexture(ITextureInfo inTextureInfo);
	void SetFlip(boolean inFlipX, boolean inFlipY);
	void SetDrawOrder(int inDrawOrder);
	void SetAlpha(float inAlpha);
	int GetDrawOrder();
	Object GetUserData();
	ITextureInfo GetInfo();
	void SetUserData(Object inUserData);
	float GetDeltaDistance();
	void SetVelocity(Vector2 inVelocity);
	void SetVelocity(float inVelocityX, float inVelocityY);
	void SetPosition(Vector2 inPosition);
	void SetRotation(float inAngle);        
	boolean IsVisible();
	float GetInitialDeltaAngle();
	float GetInitialRotation();
	Vector2 GetVelocity();
	float GetRotationalVelocity();
	boolean IsOutsideBottom(OrthographicCamera inCamera);
	boolean IsOutsideTop(OrthographicCamera inCamera);        
	boolean IsOutsideScreen(OrthographicCamera inCamera);
	float GetScale();
	void SetOrigin(Vector2 inOrigin);
	void SetDeltaPosition(Vector2 inDeltaPos);
	void SetDeltaPosition(float inX,float inY);
	/**
	 * Takes one float for both axes; per-axis scale goes through SetScaleXY and GetScaleXY.
	 */
	void SetScale(float inScale);
	/**
	 * Three rotation modes are flags: with velocity, around center and with physics; only the
	 * velocity and physics flags have getters.
	 */
	void SetRotateWithVelocity(boolean inRotateWithVelocity);
	void SetRotateAroundCenter(boolean inRotateAroundCenter);
	void SetScaleXY(float inScaleX, float inScaleY);
	void SetInitialRotation(float inAngle);
	boolean IsRotateWithVelocity();
	boolean IsRotateWithPhysics();
	void SetInitialDeltaAngle(float inAngle);
	void SetVisible(boolean inVisible);
	Color GetColor();
	Vector2 GetOrigin();
	float GetRotation();
	boolean IsOutsideRight(OrthographicCamera inCamera);
	void SetColor(Color inColor);
	void EnableLerp();
	void DisableLerp();
	void SetLerpCoefficient(float inLerpCoefficient);
	void SetRotationalVelocity(float inRotationalVelocity);
	/**
	 * Damping and acceleration each accept a Vector2 or two floats and have Vector2 getters.
	 */
	void SetDamping(Vector2 inDamping);
	void SetDamping(float inDampingX, float inDampingY);
	void SetAcceleration(Vector2 inAcceleration);
	void SetAcceleration(float inAccelerationX, float inAccelerationY);
	float GetAlpha();
	Vector2 GetScaleXY();
	Vector2 GetDeltaPosition();
	Vector2 GetAcceleration();
	Vector2 GetDamping();
	AlignToDirection GetSelfAlignment();
	void SetRotateWithPhysics(boolean inRotateWithPhysics);
}
