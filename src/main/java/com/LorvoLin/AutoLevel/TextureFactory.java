/*
 * Maps each AutoObjectsType tag to the texture region used to draw it, and picks one of three
 * block textures at random for normal platforms. The constructor copies the GameAssets references
 * into fields once. It therefore keeps whatever those assets held at that moment, and later
 * reassignments in GameAssets are not seen. GetTexture returns null for any tag it has no case
 * for.
 */
package com.LorvoLin.AutoLevel;

import com.LorvoLin.Assets.GameAssets;
import com.LorvoLin.BaseInterfaces.ITextureInfo;
import com.badlogic.gdx.math.MathUtils;

import java.util.ArrayList;
import java.util.List;

public class TextureFactory {

	ITextureInfo normalPlatform1, normalPlatform2, normalPlatform3,brokenPlatform;
	
	List<ITextureInfo> normalPlatforms;
	ITextureInfo owl,porcu, frog,ultabat, arma,rollSpike,spike,snowspike,snowman,stone;
	ITextureInfo coin, ammo, bomb, slow,fast,magnet,rocket,airjump,shield,time;

	public TextureFactory()
	{
		InitITex();
	}
	
	private void InitITex()
	{
		normalPlatform1= GameAssets.block128_1;
		normalPlatform2= GameAssets.block128_2;
		normalPlatform3= GameAssets.block128_3;
		
		
		// Holds the interchangeable normal platform textures. GetTexture chooses among every
		// entry, so a texture added here becomes eligible for NORMAL_PLATFORM.
		normalPlatforms = new ArrayList<ITextureInfo>();
		normalPlatforms.add(normalPlatform1);
		normalPlatforms.add(normalPlatform2);
		normalPlatforms.add(normalPlatform3);

		
		brokenPlatform= GameAssets.blockBroken;
		
		owl=GameAssets.owlBaseRegion;
		porcu=GameAssets.porcuBaseRegion;
		frog=GameAssets.frogBaseRegion;
		arma=GameAssets.armaRollRegion;
		rollSpike= GameAssets.rollSpikeRegion;
		spike= GameAssets.spikeRegion;
		snowspike=GameAssets.spikeSnowRegion;
		snowman=GameAssets.snowManRegion;
		stone=GameAssets.stoneRegion;
		ultabat = GameAssets.ultaBatBaseRegion;
		
		coin = GameAssets.starRegion;
		ammo = GameAssets.ammoRegion;
		slow= GameAssets.slowRegion;
		fast= GameAssets.fastRegion;
		bomb= GameAssets.bombRegion;
		
		rocket = GameAssets.rocketIconRegion;
		shield = GameAssets.shieldIconRegion;
		time = GameAssets.timeIconRegion;
		magnet = GameAssets.magnetIconRegion;
		airjump = GameAssets.jetpackIconRegion;
		
	}
	
	
	public ITextureInfo GetTexture(AutoObjectsType tag)
	{
		ITextureInfo retval =null;
		
		switch(tag)
		{
		case NORMAL_PLATFORM:
			
			// MathUtils.random(int, int) includes both bounds, so with three entries this yields
			// 0, 1 or 2 with equal chance.
			int randomIndex= MathUtils.random(0, normalPlatforms.size()-1);
			retval = normalPlatforms.get(randomIndex);
			break;
			
		case BROKEN_PLATFORM:
			retval=brokenPlatform;
			break;
		case OWL_AIR:
			retval=owl;
			break;
		case ARMA:
			retval=arma;
			break;
		case SPIKE:
			retval=spike;
			break;
		case PORCU:
			retval=porcu;
			break;
		case SNOWMAN:
			retval=snowman;
			break;
		case ULTABAT:
			retval=ultabat;
			break;
		case SNOWSPIKE:
			retval=snowspike;
			break;
		case STONE:
			retval=stone;
			break;
		case FROG:
			retval=frog;
			break;
		case ROLLSPIKE:
			retval=rollSpike;
			break;
		case COIN:
			retval=coin;
			break;
		case AMMO:
			retval=ammo;
			break;
		case BOMB:
			retval=bomb;
			break;
		case SLOW:
			retval=slow;
			break;
		case FAST:
			retval=fast;
			break;
		case MAGNET:
			retval=magnet;
			break;
		case ROCKET:
			retval=rocket;
			break;
		case AIRJUMP:
			retval=airjump;
			break;
		case SHIELD:
			retval=shield;
			break;
		// Any tag without its own case ends here and the method returns null, so callers must
		// handle a null texture.
		default:
			break;
		}
		
		return retval;
	}

	
}
