/*
 * Declares what a physics-driven object offers: force and impulse input, surface and material
 * properties, sensor mode, shape type and size, and repositioning, together with the motion
 * accessors it redeclares from IDynamicObject.
 */
package com.LorvoLin.BaseInterfaces;

import com.LorvoLin.BoxPhysics.Material;
import com.LorvoLin.Enums.PhysicsShapeType;
import com.badlogic.gdx.math.Vector2;

public  interface IPhysicsBody extends IDynamicObject {
	/**
	 * Interface fields are implicitly public static final, so every implementer shares this one
	 * constant.
	 */
	int BIT_SIZE = 16;

	/**
	 * Takes a magnitude and an angle, unlike ApplyGravity, which takes separate x and y
	 * components.
	 */
	void ApplyForce(float force,float angle);
	/**
	 * Apply force in any direction
	 * 
	 * @param dx
	 * @param dy
	 */
	void ApplyGravity(float dx, float dy);
	
	void ApplyImpulse(float force,float angle);

	 void SetRestitution(float value);

	 float GetRestitution();

	 void SetFriction(float value);

	 float GetFriction();

	 void SetDensity(float value);

	 float GetMass();

	 Material GetMaterial();

	 boolean IsSensor();

	 void SetSensor(boolean value);

	void SetRadius(float radius);
	void SetWidth(float val);
	void SetHeight(float val);
	void SetPhysicsShapeType(PhysicsShapeType ob);
	void SetMaterial(Material value);
	float GetRadius();
	float GetWidth();
	float GetHeight();
	@Override
	Vector2 GetPosition();
	@Override
	float GetRotation();
	@Override
	Vector2 GetVelocity();
	@Override
	void SetPosition(float x, float y);
	@Override
	void SetRotation(float rotation);
	@Override
	void SetVelocity(float x, float y);
	void TeleportPosition(float x, float y);
	 void Reset(float x, float y);
	void Stop();

}
