/*
 * Builds one Entity for the normal platform kind and one for the broken kind at construction, each
 * from the property set that PlatformEntityProps holds for it, and GetEntity returns that same
 * instance on every lookup.
 */
package com.LorvoLin.AutoLevel;

public class PlatformEntities {
	
	PlatformPropertyFactory platformFactory;
	PlatformEntityProps entityProps;
	
	public PlatformEntities(PlatformPropertyFactory propFactory, PlatformEntityProps entityProps){
		
		this.platformFactory = propFactory;
		this.entityProps = entityProps;
		// InitEntities reads entityProps, so it must run after the field is assigned.
		InitEntities();
		
	}
	
	private void InitEntities(){	
		normal = new Entity(AutoObjectsType.NORMAL_PLATFORM, entityProps.GetEP(AutoObjectsType.NORMAL_PLATFORM), null);
		broken = new Entity(AutoObjectsType.BROKEN_PLATFORM, entityProps.GetEP(AutoObjectsType.BROKEN_PLATFORM), null);
	}
	
	public Entity GetEntity(AutoObjectsType type){
		Entity entity = null;
		
		// Any type other than the two platform kinds matches no case, so the method returns null.
		switch(type){
		case NORMAL_PLATFORM: entity = normal; break;
		case BROKEN_PLATFORM: entity = broken; break;
		}
		
		return entity;
	}

	Entity normal;
	Entity broken;

}
