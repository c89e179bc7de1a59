/*
 * Keeps every level object in insertion order, with a parallel list of position and width info,
 * and tracks a window of indices that Update and Draw visit. The window follows the camera:
 * CheckAdd compares the camera's live left and right edges with the stored ones, extends or trims
 * the window at each end, then refreshes the stored edges. The scans stop at the first object that
 * fails the test, so they expect objects ordered by left edge. In editor mode the window spans
 * every object and does not slide.
 */
package com.LorvoLin.BoxPhysics;

import com.LorvoLin.Core.MovingCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BoxLevelData implements Iterable<BaseBoxObject>
{
	List<BaseBoxObject> data = new ArrayList<BaseBoxObject>();
	/**
	 * Parallel to data: entry i always describes data.get(i), so every add and remove must touch
	 * both lists at the same index.
	 */
	List<BaseBoxWidthInfo> dataPositions = new ArrayList<BaseBoxWidthInfo>();
	int minCount;
	int maxCount;
	/**
	 * startIndex is inclusive and endIndex exclusive, so the window is empty when they are equal.
	 */
	int startIndex;
	int endIndex;
	/**
	 * Camera edges stored by the last UpdateEdgePoints call; CheckAdd compares the live camera
	 * with these to tell which way it moved.
	 */
	float currentRight;
	float currentLeft;
	float halfWidth;
	boolean isDebug;
	boolean isEditorMode;
	MovingCamera cam;
	
	public BoxLevelData(MovingCamera cam,float halfScreenWidth)
	{
		ClearData();
		this.cam = cam;
		halfWidth = halfScreenWidth;
		// cam must be assigned before this call because UpdateEdgePoints reads it; with the lists
		// just cleared, this only records the edges.
		StartLevel(halfWidth);
	}

	public void ActivateEditor()
	{
		isEditorMode = true;
		startIndex = 0;
		// Opens the window over all objects, and AddObject keeps endIndex at the end while
		// editing.
		endIndex = maxCount;
	}
	
	public void DeActivateEditor()
	{
		isEditorMode = false;
		minCount = 0;
		maxCount = data.size();
		startIndex = 0;
		endIndex = startIndex;
		StartLevel(BoxConstants.OBJECTS_ADD_DISTANCE);
	}
	
	public void ClearData()
	{
		data.clear();
		dataPositions.clear();
		minCount = 0;
		maxCount = data.size();
		startIndex = 0;
		endIndex = startIndex;
	}
	
	public void AddObject(BaseBoxObject obj)
	{
		data.add(obj);
		dataPositions.add(new BaseBoxWidthInfo(obj.GetPosition(),obj.GetWidth()));
		maxCount = data.size();
		if(isEditorMode)
		{
			endIndex = maxCount;
		}
	}
		
	/**
	 * Restarts the window at 0 and extends endIndex over the leading objects whose left edge is
	 * below the right camera edge. Example: camera x 400 and half width 240 give an edge of 640,
	 * and left edges 100, 500, 700 give endIndex 2.
	 */
	public void StartLevel(float distance)
	{
		startIndex = 0;
		UpdateEdgePoints();
		for (int i = startIndex; i < maxCount; i++) 
		{
			float x = dataPositions.get(i).GetLeft();
			if (x >= currentRight)
			{
				break;
			}
			else 
			{
				endIndex = i + 1;
			}
		}
	}
	
	void UpdateEdgePoints()
	{
		currentLeft = cam.GetX() - halfWidth;
		currentRight = cam.GetX() + halfWidth;		
	}

	public float GetLeftPoint(int index)
	{		
		float x = dataPositions.get(index).GetLeft();
		return x;
	}
	
	public float GetRightPoint(int index)
	{
		BaseBoxObject obj = data.get(index);
		// Uses the object's live position, e.g. centre 300 and width 40 give 320.
		float x = obj.GetPosition().x + obj.GetWidth() / 2f;		
		return x;
	}
	
	public void Update(float dt)
	{
		for (int i = startIndex; i < endIndex; i++)
		{
			data.get(i).Update(dt);			
		}
		if(!isEditorMode)CheckAdd();
	}
	
	/**
	 * The loops test against the edges stored before this call, and the edges are refreshed only
	 * after each side's scans.
	 */
	void CheckAdd()
	{
		if(data.size() < 1)return;
		float leftDx = cam.GetX() - halfWidth;
		float rightDx = cam.GetX() + halfWidth;
		int i;
		
		int start;
		float x;
		/**For scrolling left,reverse the scrolling*/
		if(leftDx < currentLeft)
		{
			/**Add objects on the left*/
			start = startIndex - 1;
			// Walks back from just before the window, taking in objects whose right edge is past
			// the left edge.
			for (i = start; i > -1; i--)
			{
				x = GetRightPoint(i);				
				if (x > currentLeft) startIndex = i;				
				else break;
			}
			/**Remove objects on the right*/
			start = endIndex - 1;
			if(start < maxCount)
			for (i = start; i > -1; i--)
			{
				x = GetLeftPoint(i);
				// Trims the right end while objects start beyond the right edge.
				if (x > currentRight) endIndex = i;				
				else break;				
			}
			UpdateEdgePoints();
		}
		
		if (rightDx > currentRight)
		{
			/**Add objects on the right*/
			start = endIndex;
			if(start < maxCount)
			for (i = start; i < maxCount; i++)
			{
				x = GetLeftPoint(i);
				if (x < currentRight)
				{
					TriggerObject(i);					
					endIndex = i + 1;
				}
				else break;//objects are sorted,reject		
			}
			/**Remove objects on the left*/
			start = startIndex;
			for (i = start; i < maxCount; i++)
			{
				x = GetRightPoint(i);
				// Objects wholly left of the left edge leave the window, and startIndex moves past
				// them.
				if (x < currentLeft) startIndex = i + 1;
				else break;
			}
			UpdateEdgePoints();
		}
	}
	
	public void RemoveObject(BaseBoxObject obj)
	{
		// The width entry is removed by index before the object so the lists stay aligned; an
		// absent object changes neither list.
		int index = data.indexOf(obj);
		if(index > -1)dataPositions.remove(index);
		data.remove(obj);
		maxCount = data.size();		
		// Clamps the window to the shorter list, and startIndex never goes below 0 even when the
		// list becomes empty.
		if(endIndex > maxCount)endIndex = maxCount;
		if(startIndex > maxCount - 1)startIndex = Math.max(maxCount - 1, 0);
	}
	
	void TriggerObject(int index)
	{
		
	}

	public void Draw(SpriteBatch sp)
	{
		for (int i = startIndex; i < endIndex; i++)
		{
			data.get(i).Draw(sp);
		}
	}

	public Iterator<BaseBoxObject> iterator()
	{
	    // Iterates over all objects, not just the window.
	    return data.iterator();
	}
}
