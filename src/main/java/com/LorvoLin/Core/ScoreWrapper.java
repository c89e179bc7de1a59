/*
 * Holds a player's name and score text with a rank position. The position starts at 1 until
 * SetPosition changes it, and the score is fixed at construction.
 */
package com.LorvoLin.Core;

public class ScoreWrapper 
{
	String score;
	String playerName;	
	long position;
	
    public ScoreWrapper(String name,String score)
    {
    	this.playerName=name;
    	this.score=score;
    	position=1;
    }
   
    public void SetPosition(long position)
    {
    	this.position=position;
    }
    
    public long GetPosition()
    {
    	return position;
    }
    
    public void SetName(String name)
    {
    	playerName=name;
    }
    
    public String GetName()
    {
    	return playerName;
    }
    
    public String GetScore()
    {
    	return score;
    }
      
}
