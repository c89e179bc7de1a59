/*
 * Shows one pause-screen icon per achievement, using the filled texture when the game state
 * reports that index unlocked and the empty texture otherwise. Each icon is moved by its own
 * offset from PauseScreenConstants. The icons are registered with the pause view for the
 * ACHIEVEMENTS view. Load reloads the assets and picks textures again on the same objects, so
 * unlock changes show without registering the icons a second time. The paging members report a
 * single fixed page.
 */
package com.LorvoLin.TurtleLeap;

import com.LorvoLin.Assets.AcheivementAssets;
import com.LorvoLin.BaseInterfaces.IPaged;
import com.LorvoLin.BaseInterfaces.IPauseView;
import com.LorvoLin.BaseInterfaces.ITextureInfo;
import com.LorvoLin.Constants.PauseScreenConstants;
import com.LorvoLin.Player.AllAcheivementTypes;
import com.LorvoLin.Texture.TextureObject;
import com.badlogic.gdx.math.Vector2;

public class AcheivementView implements IPaged
{
	TextureObject[] acheivements;
	TextureObject[] dividers;
	
	IPauseView pauseView;
	Vector2 position;
	boolean isActive;
	GameState gameState;
	/**
	 * Next id passed to pauseView.AddObject; it starts at 100 and goes up by one per icon, so nine
	 * icons get ids 100 to 108.
	 */
	int counter;
	
	public AcheivementView(GameState gameState,IPauseView pauseView,float x,float y)
	{
		this.gameState = gameState;
		this.pauseView = pauseView;
		position = new Vector2(x,y);
		isActive = false;
		AcheivementAssets.Load();
		counter = 100;
		Init();
	}
	
	private void Init()
	{
		// fullAch, emptyAch and both offset arrays are read with the same index i, so each needs
		// at least GetSize() entries.
		acheivements = new TextureObject[AllAcheivementTypes.GetSize()];
		
		ITextureInfo tex = null;
		for(int i=0;i<acheivements.length;i++)
		{
			tex = AcheivementAssets.fullAch[i];
			
			if(!gameState.IsAchievementUnlocked(i))
			{
				tex = AcheivementAssets.emptyAch[i];
			}
			
			// Each icon gets its own copy of the base position, so moving one icon does not shift
			// the others.
			acheivements[i] = new TextureObject(tex, new Vector2(position));
			acheivements[i].SetDeltaPosition(PauseScreenConstants.ACH_COIN_ICONDX[i],PauseScreenConstants.ACH_COIN_ICONDY[i]);
			
			pauseView.AddObject(counter++, acheivements[i], 0, PauseViewType.ACHIEVEMENTS);
		}
	}

	/**
	 * Paging is not supported, so the navigation members return fixed values and do nothing.
	 */
	public boolean IsSupportsPaging()
	{
		return false;
	}

	public int GetCount()
	{
		return 0;
	}

	public void GotoNext()
	{
		
	}

	public void GotoPrevious()
	{
		
	}

	public boolean IsNextPresent()
	{
		return false;
	}

	public boolean IsPreviousPresent()
	{
		return false;
	}

	public int GetCurrentPage()
	{
		return 0;
	}

	public Object GetCurrentSelectedObject()
	{
		return null;
	}

	public void Load()
	{
		AcheivementAssets.Load();
		Reload();
	}
	
	/**
	 * Reuses the objects built by Init, so it depends on the constructor having filled
	 * acheivements.
	 */
	private void Reload()
	{
		ITextureInfo tex = null;
		for(int i=0;i<acheivements.length;i++)
		{
			tex = AcheivementAssets.fullAch[i];
			
			if(!gameState.IsAchievementUnlocked(i))
			{
				tex = AcheivementAssets.emptyAch[i];
			}
			
			acheivements[i].SetTexture(tex);
			acheivements[i].SetDeltaPosition(PauseScreenConstants.ACH_COIN_ICONDX[i],PauseScreenConstants.ACH_COIN_ICONDY[i]);
		}
	}

	public void Dispose()
	{
		AcheivementAssets.Dispose();
	}

	public void OnClick()
	{
		
	}

	public void UpdateValue()
	{
		
	}
}
