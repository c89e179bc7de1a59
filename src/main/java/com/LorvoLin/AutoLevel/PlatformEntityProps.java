/*
 * Creates one EntityProperty for normal and one for broken platforms in the constructor, and GetEP
 * returns those same objects by type, so a change made through one caller is seen by every caller.
 */
package com.LorvoLin.AutoLevel;

import com.LorvoLin.Core.EntityProperty;

public class PlatformEntityProps {
	
	public PlatformEntityProps(){
		InitNormal();
		InitBroken();
		
	}
	
	private void InitBroken(){
		brokenProp = new EntityProperty();
		brokenProp.SetType(AIObjectType.BREAK_PLATFORM);
		// Only the broken platform sets a break time; InitNormal never sets one.
		brokenProp.SetBreakTime(0.2F);
	}
	
	private void InitNormal(){
		normalProp = new EntityProperty();
		normalProp.SetType(AIObjectType.NORMAL_PLATFORM);
	}
	
	public EntityProperty GetEP(AutoObjectsType type){
		EntityProperty property = null;
		
	      // Any type other than these two matches no case, so property stays null.
	      switch(type) {
	         case NORMAL_PLATFORM:
	        	 property = normalProp;
	            break;
	         case BROKEN_PLATFORM:
	        	 property = brokenProp;
	        	 break;

	      }
		
		return property;
		
	}
	
	EntityProperty normalProp;
	EntityProperty brokenProp;
}
