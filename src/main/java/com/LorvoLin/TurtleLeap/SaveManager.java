package com.LorvoLin.TurtleLeap;

import com.LorvoLin.BaseInterfaces.IAndroidDialogInterface;
import com.LorvoLin.BaseInterfaces.ISoundSaveInterface;
import com.LorvoLin.Core.AbstractSaveManager;
import com.LorvoLin.Player.Player;

import java.util.Map;

/**
 * Stores player info, gold and the sound and music flags through AbstractSaveManager.
 */
public class SaveManager extends AbstractSaveManager implements ISoundSaveInterface
{

	public SaveManager() 
	{
		super("GER");
	}
	
	public void SavePlayerInfo(Player pp)
	{
		String playerkey=Player.GetSavePlayerInfoPrefix();
		// Each entry is saved under prefix plus its key. LoadPlayer reads back USERNAME, FIRSTNAME
		// and LASTNAME, so the mapping must use those keys.
		SaveHashMap(playerkey, pp.GetMapping());	// contains firstname, lastname and username
	}
	
	public void SavePlayer(Player pp)
	{
		SavePlayerInfo(pp);
		pp.SaveAllAttribs();
	}

	public void SavePlayer(Player pp, IAndroidDialogInterface dialog, float min, float max)
	{
		SavePlayerInfo(pp);
		pp.SaveAllAttribs(dialog, min, max);
	}

	public void CreatePlayer(Player pp) 
	{	
	}
	
	public void UpdateScoreoid(Player pp, long score) 
	{	
	}	
	
	public long GetPlayerGold()
	{
		String key=Player.GetSavePlayerGoldPrefix();
		// A player with no saved gold reads as 0.
		long oldGold=Get(key,0L);

		return oldGold;
	}
	
	public void AddPlayerGold(long gold)
	{
		// retrieve the old value and add to it the new gold amount
		String key=Player.GetSavePlayerGoldPrefix();
		long oldGold=Get(key,0L);
		oldGold+=gold;
		
		// save the new gold value
		Save(key,oldGold);
	}

	public void ReducePlayerGold(long gold)
	{
		// retrieve gold
		String key=Player.GetSavePlayerGoldPrefix();
		long oldGold=Get(key,0L);
		// The result is not clamped, so taking more than the balance stores a negative value.
		oldGold-=gold;
		
		// save the new gold value
		Save(key,oldGold);
	}
	
	void SaveHashMap(String keyPrefix,Map<String,String> data)
	{
		// save all data as a hashmap for the player
		for (Map.Entry<String, String> entry : data.entrySet()) 
		{
			Save(keyPrefix + entry.getKey(), entry.getValue());
		}
	}	
	
	public void ChangePlayerName(Player pp,String name)
	{
		pp.SetFirstname(name);
		SavePlayerInfo(pp);		
	}
	
	public Player LoadPlayer(int sl, boolean clearValues) 
	{
		Player pp=null;
		
		// get the units principle data
		String playerkey=Player.GetSavePlayerInfoPrefix();
		String uname=(String)Get(new StringBuilder(String.valueOf(playerkey)).append("USERNAME").toString(),null);
		
		// With no stored username, or an empty one, no Player is built and null is returned.
		if(uname!=null && !uname.isEmpty())
		{	
			pp=new Player(this,uname,sl);
			pp.SetFirstname(Get(new StringBuilder(String.valueOf(playerkey)).append("FIRSTNAME").toString(),""));
			pp.SetLastname(Get(new StringBuilder(String.valueOf(playerkey)).append("LASTNAME").toString(),""));
			
			// need to clear all the values
			if(clearValues)
			{
				// Cleared only after the names were loaded, so the names survive.
				pp.ClearValues();
			}
		}
		
		return pp;
	}

	@Override
	public void SaveSound(boolean val)
	{
		Save("sound", val);
	}
	
	@Override
	public void SaveMusic(boolean val)
	{
		Save("music", val);
	}

	@Override
	public boolean IsMusicActive()
	{
		// note "true" is the default value, change this if default value false
		return Get("music",true);
	}

	@Override
	public boolean IsSoundActive()
	{
		// note "true" is the default value, change this if default value false
		return Get("sound",true);
	}

}
