/*
 * Chains objects along one axis: the first object added becomes the anchor, and each later one is
 * moved against the object added just before it. Only the moved object's position on the chosen
 * axis changes. It moves only when it is farther from its anchor than the two half-extents
 * together, and it is then pulled in until the two touch. Objects closer than that are left where
 * they are.
 */
package com.LorvoLin.Core;

import com.LorvoLin.BaseInterfaces.IBaseObject;
import com.LorvoLin.Enums.AxisAlignDirection;
import com.badlogic.gdx.math.MathUtils;

/**
 * Aligns multiple objects
 * use Add Object and provide the axis align type. Each added object is aligned against the previously added one
 * */
public class AlignObjects {
	IBaseObject alignBase,toAlign;
	int counter;

public AlignObjects(){
	counter=0;
	}

public void AddObject(IBaseObject b, AxisAlignDirection dir){

	if(alignBase==null){
		alignBase=b;
	}
	else if(toAlign==null){
		toAlign=b;
		AlignBoth(dir);
	}
	else{
		alignBase=toAlign;
		toAlign=b;
		AlignBoth(dir);
	}
	
}
/**
 * Each half-extent is the object's radius, or half its width when the radius is zero. Example:
 * base at x 100 with half-width 10, other at x 150 with half-width 5. dis is -50, beyond 15, so x2
 * becomes 150-50+15 = 115, touching the base's right edge.
 */
private void AlignBoth(AxisAlignDirection dir){
	if(dir==AxisAlignDirection.WIDTH){
		// align x axis only
		float w = alignBase.GetRadius();
		if(MathHelper.FloatEqual(w, 0)){
			w=alignBase.GetWidth()/2.f;
		}
		float w2 = toAlign.GetRadius();
		if(MathHelper.FloatEqual(w2, 0)){
			w2=toAlign.GetWidth()/2.f;
		}
		// Positions are rounded to the nearest value before the distance is measured, and the
		// moved object keeps its rounded value on the other axis.
		float x1 = MathHelper.RoundValueNearest(alignBase.GetPosition().x);
		float x2 = MathHelper.RoundValueNearest(toAlign.GetPosition().x);
		float y2 = MathHelper.RoundValueNearest(toAlign.GetPosition().y);
		int dis = MathHelper.RoundValueNearest(x1-x2);
		if(Math.abs(dis) > w+w2){
			if(dis < 0){
				x2 += dis;
				x2+=w+w2;
				toAlign.SetPosition(x2, y2);
			}else{
				x2+=dis;
				x2-=w+w2;
				toAlign.SetPosition(x2, y2);
			}
		}
	}
	else if(dir==AxisAlignDirection.HEIGHT){
		// At a quarter or three-quarter turn (rotation in radians), a box's width lies along y, so
		// half the width replaces half the height.
		float h = alignBase.GetRadius();
		if(MathHelper.FloatEqual(h, 0)){
			float a = Math.abs(alignBase.GetRotation());
			if(MathHelper.FloatEqual(a, MathUtils.PI/2.f) || MathHelper.FloatEqual(a, 3*MathUtils.PI/2.f)){
				h=alignBase.GetWidth()/2.f;
			}
			else{
				h=alignBase.GetHeight()/2.f;
			}
			
		}
		float h2 = toAlign.GetRadius();
		if(MathHelper.FloatEqual(h2, 0)){
			float a = Math.abs(toAlign.GetRotation());
			if(MathHelper.FloatEqual(a, MathUtils.PI/2.f) || MathHelper.FloatEqual(a, 3*MathUtils.PI/2.f)){
				h2=toAlign.GetWidth()/2.f;
			}
			else{
				h2=toAlign.GetHeight()/2.f;
			}
			
		}
		float y1 = MathHelper.RoundValueNearest(alignBase.GetPosition().y);
		float x2 = MathHelper.RoundValueNearest(toAlign.GetPosition().x);
		float y2 = MathHelper.RoundValueNearest(toAlign.GetPosition().y);
		int dis = MathHelper.RoundValueNearest(y1-y2);
		if(Math.abs(dis) > h+h2){
			if(dis < 0){
				y2 += dis;
				y2+=h+h2;
				toAlign.SetPosition(x2, y2);
			}else{
				y2+=dis;
				y2-=h+h2;
				toAlign.SetPosition(x2, y2);
			}
		}
	}

}
/**
 * Restarts the chain, so the next object added becomes a fresh anchor.
 */
public void ClearAll(){
	alignBase=null;
	toAlign=null;
}
}
