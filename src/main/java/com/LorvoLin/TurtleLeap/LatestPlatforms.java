package com.LorvoLin.TurtleLeap;

import com.LorvoLin.BoxPhysics.BaseBoxProperty;
import com.LorvoLin.BoxPhysics.BoxConstants;
import com.badlogic.gdx.math.Vector2;

//this class stores the latest platform creation
public class LatestPlatforms {
	BaseBoxProperty[] platforms;	
	int currentPosition; //index where the next platform is written
	int lastPosition;	//index of the oldest stored platform
	
	Vector2 position;
	public LatestPlatforms(int numPlatforms){
		platforms = new BaseBoxProperty[numPlatforms];
		for(int i=0;i<platforms.length;i++){
			platforms[i] = new BaseBoxProperty();
		}
		
		position = new Vector2();
		Init();
		
	}
	
	public void Init(){
		currentPosition = 0;
		lastPosition = 0;
	}
	
	/**
	 * Ring buffer. When the write index reaches the oldest index, the oldest moves on one slot.
	 * Example: with 3 slots, the third add wraps currentPosition to 0 and lastPosition becomes 1.
	 */
	public void AddPlatform(BaseBoxProperty prop){
		platforms[currentPosition].Set(prop);
		currentPosition = (currentPosition+1)%(platforms.length);
		if(currentPosition==lastPosition){
			lastPosition = (lastPosition+1)%(platforms.length); 
		
		}
	}
	
	//returns left edge and top of the first platform, oldest first, whose right edge is past checkXPosition;
	//keeps the previous value if none is found
	public Vector2 GetNextPlatformLeftEdge(float checkXPosition){
		int pos;
		// Every slot is scanned, oldest first, including slots not written since construction.
		for(int i=0;i<platforms.length;i++){
			pos = (lastPosition+i)%platforms.length;
			if(BoxConstants.GetRight(platforms[pos]) >checkXPosition){
				
				position.set(BoxConstants.GetLeft(platforms[pos]),BoxConstants.GetTop(platforms[pos]));
				break;
			}
		}
		
		
		
		// The same Vector2 is returned and overwritten on every call, so copy it to keep a value.
		return position;
	}

}
