/*
 * Builds the physics properties for the two static rectangular platform kinds, normal and broken,
 * from two template properties created once in the constructor. SetBoxProperty picks the template
 * by type, first overwrites its width with a new value, then copies the template into the caller's
 * property through Set. The width depends on half the player's speed counter, on the previous
 * platform, and for normal platforms on two distances from AutoConstants. The templates are shared
 * and rewritten on every call, so only their width changes and it holds the most recent result.
 */
package com.LorvoLin.AutoLevel;

import com.LorvoLin.BoxPhysics.BaseBoxProperty;
import com.LorvoLin.BoxPhysics.BoxConstants;
import com.LorvoLin.Constants.GameConstants;
import com.LorvoLin.Enums.PhysicsShapeType;
import com.LorvoLin.TurtleLeap.PlayerConstants;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.BodyDef;

public class PlatformPropertyFactory {
	
	BaseBoxProperty normalProperty;
	BaseBoxProperty brokenPlatformProperty;

	boolean isDebug = false;
	
	public PlatformPropertyFactory()
	{
		InitProperties();
	}
	
	private void InitProperties()
	{
		normalProperty = new BaseBoxProperty();
		normalProperty.BodyType = BodyDef.BodyType.StaticBody;
		// Mask 5 is binary 101, the category bits 1 and 4; the platform's own category 2 is not
		// among them.
		normalProperty.CollisionProp.SetCategoryBit((short) 2);
		normalProperty.CollisionProp.SetMaskBit((short) 5);
		normalProperty.CollisionProp.SetSensor(false);
		normalProperty.CollisionProp.SetCollisionGroup(2);
		normalProperty.Material.SetDensity(1.0f);
		normalProperty.Material.SetFriction(0.5f);
		normalProperty.Material.SetRestitution(0.0f);
		
		normalProperty.Width = 512;
		normalProperty.Height = 32;

		normalProperty.ShapeType = PhysicsShapeType.RECTANGLE;
		normalProperty.ObjectType = AutoObjectsType.NORMAL_PLATFORM.GetValue();
		
		
		brokenPlatformProperty = new BaseBoxProperty();
		brokenPlatformProperty.BodyType = BodyDef.BodyType.StaticBody;
		brokenPlatformProperty.CollisionProp.SetCategoryBit((short) 2);
		brokenPlatformProperty.CollisionProp.SetMaskBit((short) 5);
		brokenPlatformProperty.CollisionProp.SetSensor(false);
		brokenPlatformProperty.CollisionProp.SetCollisionGroup(2);
		brokenPlatformProperty.Material.SetDensity(1.0f);
		brokenPlatformProperty.Material.SetFriction(0.5f);
		brokenPlatformProperty.Material.SetRestitution(0.0f);
		
		brokenPlatformProperty.Width = 32;
		brokenPlatformProperty.Height = 32;

		brokenPlatformProperty.ShapeType = PhysicsShapeType.RECTANGLE;
		brokenPlatformProperty.ObjectType = AutoObjectsType.BROKEN_PLATFORM.GetValue();
	}
	
	/**
	 * With init set, the width is fixed at 512 or 1024 by the video flag and nothing else is read.
	 * Otherwise the width is a random count of 128-wide cells between min and max.
	 */
	void SetNormalPlatformWidth(boolean init, BaseBoxProperty lastPlatform, float deltaX)
	{
			if(init)
			{
				if(GameConstants.IsVideo)
					normalProperty.Width = 512;
				else	
					normalProperty.Width = 1024;

				return;
			}

		
		// Integer division: a speed counter of 5 gives 2, so the base range becomes 5 to 10 cells.
		int speedCounter = PlayerConstants.GetSpeedCounter() / 2;
		int min = 3 + speedCounter;
		int max = 8 + speedCounter;

		// Stays true unless the previous platform starts past the next window, or lies wholly
		// between the last window and the next one. Each window is 1600 wide plus 64 of padding on
		// each side, so a last distance of 1000 gives 936 to 2600.
		boolean isTunnel = true;
		
		float safeWidth = 64.0f;
			
		float ltdis = AutoConstants.GetLastDistance() - safeWidth;
		float rtdis = ltdis + 1600.0f + safeWidth;
			
		float nextLtdis = AutoConstants.GetNextDistance() - safeWidth;
		float nextRtdis = nextLtdis + 1600.0f + safeWidth;
			
		float x = BoxConstants.GetLeft(lastPlatform);
		float rx = BoxConstants.GetRight(lastPlatform) + deltaX;
			
		if(x > nextRtdis)
				isTunnel = false;
					
		if(( rx < nextLtdis) && (x > rtdis))
				isTunnel = false;
					
		
		if(lastPlatform.ObjectType == AutoObjectsType.BROKEN_PLATFORM.GetValue())
		{
				min = 3 + speedCounter + 1;
				if(isTunnel == true) max = min;
		}
		
		
		// In a tunnel the range is always min to min + 2 cells, replacing any max set above. Speed
		// counter 4 gives 512 to 768, or 640 to 896 after a broken platform.
		if(isTunnel == true) max = min + 2;
		
		float previousWidth = max * 128; 
		float previousWidthHalf = max * 128 / 2.0f;
		
		// halve the maximum when a full-width platform would reach past the next distance
		if((rx + previousWidth > nextLtdis) && (rx + previousWidthHalf < nextLtdis))
		{
				// Example: rx 1000, nextLtdis 2000, max 10: 1000 + 1280 passes 2000 but 1000 + 640
				// does not, so max drops to 5 and min is clamped to it.
				max /= 2;
				
				if(min > max) min = max;
		}
			
		// Both bounds are inclusive, so a range of 5 to 5 always yields 5.
		int random = MathUtils.random(min, max);
		float width = random * 128;
		
		if(isDebug)
			Gdx.app.log("BoxPropertyFactory SetNormalPlatformWidth", "random=" + random);

		normalProperty.Width = width;
	}
	
	void SetBrokenPlatformWidth(BaseBoxProperty lastPlatform, float deltaX)
	{
		

		int speedCounter = PlayerConstants.GetSpeedCounter() / 2;
		int random = 0;
		
		if(lastPlatform.ObjectType == AutoObjectsType.BROKEN_PLATFORM.GetValue())
		{
			// After another broken platform only the top three counts are used: speed counter 0
			// gives 10 to 12 cells, 320 to 384 wide, instead of 8 to 12.
			random = MathUtils.random(12 + speedCounter * 2 - 2, 12 + speedCounter * 2);
		}
		else
			random = MathUtils.random(8 + speedCounter * 2, 12 + speedCounter * 2);
				
		if(isDebug)
			Gdx.app.log("BoxPropertyFactory SetBrokenPlatformWidth", "random=" + random);

		
		// Broken platforms are built from 32-wide cells, a quarter of a normal cell.
		brokenPlatformProperty.Width = random * 32;		
	}
	
	public void SetBoxProperty(BaseBoxProperty bbp, 
								AutoObjectsType type, 
								boolean init, 
								BaseBoxProperty lastPlatform, 
								float deltaX)
	{

		// Other types leave bbp untouched and no template width is changed.
		switch(type)
		{
		case NORMAL_PLATFORM:
			SetNormalPlatformWidth(init, lastPlatform, deltaX);
			bbp.Set(normalProperty);
			break;
		case BROKEN_PLATFORM:
			SetBrokenPlatformWidth(lastPlatform, deltaX);
			bbp.Set(brokenPlatformProperty);
			break;
		default:
			break;
		}
	}
}
