/*
 * Maps sound ids to file paths and keeps loaded Sound objects in an LRUCache sized by cacheSize. A
 * sound is loaded from its path only when the cache lacks its id.
 */
package com.LorvoLin.Core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;

import java.util.HashMap;
import java.util.Map;

public class SoundCache 
{
	LRUCache<Integer, Sound> cache;
	Map<Integer,SoundProperty> sounds;
	
	public SoundCache(int cacheSize)
	{
		cache=new LRUCache<Integer, Sound>(cacheSize);
		sounds=new HashMap<Integer, SoundProperty>();
		
	}
	
	public void AddSound(int id,String filePath,int priority)
	{
		sounds.put(id, new SoundProperty(filePath,priority));
		// PlaySound only loads or fetches the Sound into the cache; nothing is played here.
		PlaySound(id);
	}
	
	public Sound PlaySound(int id)
	{			
		// The id must have been registered through AddSound, since CreateSound looks up its path
		// in sounds.
		if(cache.containsKey(id)==false)
			cache.put(id, CreateSound(id));
		
		return cache.get(id);
		
	}
	
	public boolean IsSoundExist(int soundID)
	{
		return sounds.containsKey(soundID);
		
	}
	
	private Sound CreateSound(int id)
	{
		String url=sounds.get(id).GetPath();
		return Gdx.audio.newSound(Gdx.files.internal(url));
	}
	
		
	public void dispose()
	{
		// Only Sounds still held in the cache are disposed here.
		for(Map.Entry<Integer,Sound> element:cache.entrySet())
		{
			element.getValue().dispose();
		}
	}
}
