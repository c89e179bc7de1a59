/*
 * Holds the body, status phrase and status code of one server reply. Set fills all three together;
 * they stay null or zero until it is called.
 */
package com.LorvoLin.Core;

public class ScoreoidResponse 
{	
	int serverStatusCode;
	
	String serverResponsePhrase;
	String response;	
	
	public void Set(String response,String serverResponsePhrase,int statusCode)
	{
		this.response=response;
		this.serverResponsePhrase=serverResponsePhrase;
		this.serverStatusCode=statusCode;
		
	}
	
	public String GetResponse()
	{
		return response;
	}
	
	public String GetServerResponsePhrase()
	{
		return serverResponsePhrase;
	}	
	
	public int GetServerStatusCode()
	{
		return serverStatusCode;
	}
			
}
