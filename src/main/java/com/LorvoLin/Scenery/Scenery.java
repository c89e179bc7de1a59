/*
 * Runs a looping sequence of sceneries for the parallax layers. It keeps a current and a next
 * scenery from a fixed repeating list. Each scenery's background and foreground get horizontal
 * ranges built from AutoConstants distances, and the pair moves one step whenever AutoConstants
 * reports a scenery change. Each frame, Update steps only the layers of those two sceneries, plus
 * the weather effects and the switch check. The Draw methods let the caller interleave sky, back
 * layers, foregrounds, the transition and weather in its own order. Weather effects sit in an
 * array indexed by SceneryType value minus one, and only the current scenery's emitter is switched
 * on.
 */
package com.LorvoLin.Scenery;

import com.LorvoLin.Assets.GreenCaveAssets;
import com.LorvoLin.AutoLevel.AutoConstants;
import com.LorvoLin.BaseInterfaces.IBaseObject;
import com.LorvoLin.BaseInterfaces.IDestroyCreate;
import com.LorvoLin.BaseInterfaces.IWeatherEffect;
import com.LorvoLin.Core.MovingCamera;
import com.LorvoLin.DayNightCycle.CaveDust;
import com.LorvoLin.DayNightCycle.Petals;
import com.LorvoLin.DayNightCycle.Rain;
import com.LorvoLin.DayNightCycle.Snow;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.List;

public class Scenery implements IDestroyCreate
{
	/**
	 * Scenery the focus is in now; each switch promotes nextScenery into this field.
	 */
	SceneryType currentScenery;
	SceneryType nextScenery;
	/**
	 * After InitScenery this holds the index in sceneries of nextScenery, starting at 1;
	 * UpdateScenery advances it and wraps it from the last index back to 0.
	 */
	int sceneryCounter;
	/**
	 * One slot per SceneryType at GetValue() - 1, so NIGHT_CITY is slot 0 and GREEN_CAVE is slot
	 * 3; the array stays null when weather is off, which is why every use checks isWeatherActive
	 * first.
	 */
	IWeatherEffect weatherEffects[];
	MovingCamera skyCam;
	MovingCamera farBackCam;
	MovingCamera nearBackCam;
	MovingCamera foreCam;
	IBaseObject focus;

	/**
	 * Fixed loop order with GREEN_CAVE at every odd index, so the cave comes after each of the
	 * other three sceneries.
	 */
	List<SceneryType> sceneries;

	Background yellowMountainBack;
	Background greenCaveBack;
	Background nightCityBack;
	Background snowBack;
	TransitionScenery transition;
	Foreground yellowMountainFore;
	Foreground greenCaveFore;
	Foreground nightCityFore;
	Foreground snowFore;

	/**
	 * Gates every weather step; while false the effects array is never built.
	 */
	boolean isWeatherActive;

	public Scenery( MovingCamera skycam, MovingCamera farbackcam,  MovingCamera nearbackcam, MovingCamera forecam, IBaseObject focus )
	{
		this.skyCam = skycam;
		this.farBackCam = farbackcam;
		this.nearBackCam = nearbackcam;
		this.foreCam = forecam;
		this.focus = focus;

		this.sceneries = new ArrayList<SceneryType>( );
		this.sceneries.add( SceneryType.COLD );
		this.sceneries.add( SceneryType.GREEN_CAVE );
		this.sceneries.add( SceneryType.YELLOW_MOUNT );
		this.sceneries.add( SceneryType.GREEN_CAVE );
		this.sceneries.add( SceneryType.NIGHT_CITY );
		this.sceneries.add( SceneryType.GREEN_CAVE );

		// All four cameras follow the same focus object.
		skycam.SetRefObject( focus );
		farbackcam.SetRefObject( focus );
		nearbackcam.SetRefObject( focus );
		forecam.SetRefObject( focus );

		this.yellowMountainBack = new Background( skycam, farbackcam, nearbackcam );
		this.yellowMountainBack.Set( SceneryType.YELLOW_MOUNT, 4, 4, 10, 10, true );
		this.greenCaveBack = new Background( skycam, farbackcam, nearbackcam );
		this.greenCaveBack.Set( SceneryType.GREEN_CAVE, 4, 4, 10, 10, true );
		this.nightCityBack = new Background( skycam, farbackcam, nearbackcam );
		this.nightCityBack.Set( SceneryType.NIGHT_CITY, 4, 4, 30, 30, true );
		this.snowBack = new Background( skycam, farbackcam, nearbackcam );
		this.snowBack.Set( SceneryType.COLD, 4, 4, 30, 30, true );

		// The transition is drawn only through the foreground camera, unlike the backgrounds,
		// which take the three back cameras.
		this.transition = new TransitionScenery( forecam,
				GreenCaveAssets.changeTop, GreenCaveAssets.changeBottom, GreenCaveAssets.changeCenter,
				GreenCaveAssets.changeBack );

		this.yellowMountainFore = new Foreground( forecam );
		this.yellowMountainFore.Set( SceneryType.YELLOW_MOUNT );
		this.greenCaveFore = new Foreground( forecam );
		this.greenCaveFore.Set( SceneryType.GREEN_CAVE );
		this.nightCityFore = new Foreground( forecam );
		this.nightCityFore.Set( SceneryType.NIGHT_CITY );
		this.snowFore = new Foreground( forecam );
		this.snowFore.Set( SceneryType.COLD );

		// Has to be set before InitWeatherEffects, which returns early while it is false, and
		// before InitLimits, which switches emitters in the array.
		this.isWeatherActive = true;

		InitWeatherEffects( );
		InitLimits( );
	}

	/**
	 * Restarts the sequence at its first entry. AutoConstants.Reset must come before InitScenery
	 * and the transition placement, because both read GetNextDistance. The transition spans 1600
	 * units starting at the first change distance.
	 */
	void InitLimits( )
	{
		this.sceneryCounter = 0;
		AutoConstants.Reset( );
		InitScenery( );
		this.transition.SetPosition( AutoConstants.GetNextDistance( ), AutoConstants.GetNextDistance( ) + 1600 );
		this.transition.SetInBetweenTextures( GreenCaveAssets.changeTorch, GreenCaveAssets.changeTorchFlame, true );
		DeActivateOtherWeatherEffects( );
	}

	/**
	 * Switches off every emitter except the current scenery's. For example, with current COLD
	 * (value 3), only slot 2 is left alone. currentScenery must already be set, so this runs after
	 * InitScenery.
	 */
	void DeActivateOtherWeatherEffects( )
	{
		if ( !this.isWeatherActive )
		{
			return;
		}
		for ( int i = 0; i < this.weatherEffects.length; i++ )
		{
			if ( weatherEffects[ i ] == null )
			{
				continue;
			}
			if ( this.currentScenery.GetValue( ) - 1 != i )
			{
				this.weatherEffects[ i ].DeActivateEmitter( );
			}
		}
	}

	/**
	 * Hands a new focus to each existing effect; empty slots are skipped.
	 */
	void ResetWeatherEffects( IBaseObject focus )
	{
		if ( !this.isWeatherActive )
		{
			return;
		}
		for ( int i = 0; i < this.weatherEffects.length; i++ )
		{
			if ( weatherEffects[ i ] == null )
			{
				continue;
			}
			this.weatherEffects[ i ].Reset( focus );
		}
	}

	void InitWeatherEffects( )
	{
		if ( !this.isWeatherActive )
		{
			return;
		}
		this.weatherEffects = new IWeatherEffect[ SceneryType.GetSize( ) ];
		this.weatherEffects[ SceneryType.COLD.GetValue( ) - 1 ] = new Snow( foreCam, focus, GreenCaveAssets.snow );
		this.weatherEffects[ SceneryType.NIGHT_CITY.GetValue( ) - 1 ] = new Rain( foreCam, focus, GreenCaveAssets.rain );
		this.weatherEffects[ SceneryType.YELLOW_MOUNT.GetValue( ) - 1 ] = new Petals( foreCam, focus,
				GreenCaveAssets.petal );
		this.weatherEffects[ SceneryType.GREEN_CAVE.GetValue( ) - 1 ] = new CaveDust( foreCam, focus,
				GreenCaveAssets.cavedust );
	}

	/**
	 * Sets up the first current and next sceneries from sceneries[sceneryCounter] and
	 * sceneries[sceneryCounter + 1], so the list needs at least two entries past the counter. The
	 * method leaves the counter on the next scenery's index.
	 */
	void InitScenery( )
	{
		SceneryType t = this.sceneries.get( this.sceneryCounter );
		this.currentScenery = t;
		switch ( t )
		{
			// The current scenery's layers cover from -1600 up to the next change distance, with
			// both trailing values 0.
			case NIGHT_CITY:
				nightCityBack.SetRange( -1600, AutoConstants.GetNextDistance( ), 0, 0 );
				nightCityFore.SetRange( -1600, AutoConstants.GetNextDistance( ), 0, 0 );
				break;
			case YELLOW_MOUNT:
				yellowMountainBack.SetRange( -1600, AutoConstants.GetNextDistance( ), 0, 0 );
				yellowMountainFore.SetRange( -1600, AutoConstants.GetNextDistance( ), 0, 0 );
				break;
			case COLD:
				snowBack.SetRange( -1600, AutoConstants.GetNextDistance( ), 0, 0 );
				snowFore.SetRange( -1600, AutoConstants.GetNextDistance( ), 0, 0 );
				break;
			case GREEN_CAVE:
				greenCaveBack.SetRange( -1600, AutoConstants.GetNextDistance( ), 0, 0 );
				greenCaveFore.SetRange( -1600, AutoConstants.GetNextDistance( ), 0, 0 );
				break;
			default:
				break;
		}
		this.sceneryCounter += 1;
		t = this.sceneries.get( this.sceneryCounter );
		// The next scenery's background starts 800 past the change distance and its foreground
		// 1600 past, where the transition ends; both run to the distance after that. If
		// GetNextDistance were 5000, the current scenery would span -1600..5000, the transition
		// 5000..6600, the next background would start at 5800 and the next foreground at 6600.
		switch ( t )
		{
			case NIGHT_CITY:
				nightCityBack.SetRange( AutoConstants.GetNextDistance( ) + 800,
						AutoConstants.GetNextToNextDistance( ), -800, 0 );
				nightCityFore.SetRange( AutoConstants.GetNextDistance( ) + 1600,
						AutoConstants.GetNextToNextDistance( ), -1600, 0 );
				break;
			case YELLOW_MOUNT:
				yellowMountainBack.SetRange( AutoConstants.GetNextDistance( ) + 800,
						AutoConstants.GetNextToNextDistance( ), -800, 0 );
				yellowMountainFore.SetRange( AutoConstants.GetNextDistance( ) + 1600,
						AutoConstants.GetNextToNextDistance( ), -1600, 0 );
				break;
			case COLD:
				snowBack.SetRange( AutoConstants.GetNextDistance( ) + 800,
						AutoConstants.GetNextToNextDistance( ), -800, 0 );
				snowFore.SetRange( AutoConstants.GetNextDistance( ) + 1600,
						AutoConstants.GetNextToNextDistance( ), -1600, 0 );
				break;
			case GREEN_CAVE:
				greenCaveBack.SetRange( AutoConstants.GetNextDistance( ) + 800,
						AutoConstants.GetNextToNextDistance( ), -800, 0 );
				greenCaveFore.SetRange( AutoConstants.GetNextDistance( ) + 1600,
						AutoConstants.GetNextToNextDistance( ), -1600, 0 );
				break;
			default:
				break;
		}
		this.nextScenery = t;

		// Only the current scenery's emitter is switched on; the next one stays off until
		// SetLimits promotes it.
		if ( this.isWeatherActive && this.weatherEffects[ this.currentScenery.GetValue( ) - 1 ] != null )
		{
			this.weatherEffects[ this.currentScenery.GetValue( ) - 1 ].ActivateEmitter( );
		}
	}

	/**
	 * Moves the transition to the latest change distance, again with a span of 1600.
	 */
	void UpdateTransition( )
	{
		this.transition.SetPosition( AutoConstants.GetNextDistance( ), AutoConstants.GetNextDistance( ) + 1600 );
		this.transition.SetInBetweenTextures( GreenCaveAssets.changeTorch, GreenCaveAssets.changeTorchFlame, true );
	}

	public SceneryType GetCurrentScenery( )
	{
		return this.currentScenery;
	}

	public SceneryType GetNextScenery( )
	{
		return this.nextScenery;
	}

	/**
	 * Moves the pair forward by one step. It switches off the old current emitter, promotes next
	 * to current and switches on that emitter. Then it makes sceneries[counter] the new next
	 * scenery and gives it ranges from the updated AutoConstants distances. The new current keeps
	 * the range it received while it was next, so it is not touched here.
	 */
	void SetLimits( int counter )
	{
		SceneryType t = this.sceneries.get( counter );
		if ( this.isWeatherActive && this.weatherEffects[ this.currentScenery.GetValue( ) - 1 ] != null )
		{
			this.weatherEffects[ this.currentScenery.GetValue( ) - 1 ].DeActivateEmitter( );
		}
		this.currentScenery = this.nextScenery;
		if ( this.isWeatherActive && this.weatherEffects[ this.currentScenery.GetValue( ) - 1 ] != null )
		{
			this.weatherEffects[ this.currentScenery.GetValue( ) - 1 ].ActivateEmitter( );
		}
		this.nextScenery = t;

		switch ( t )
		{
			case NIGHT_CITY:
				nightCityBack.SetRange( AutoConstants.GetNextDistance( ) + 800,
						AutoConstants.GetNextToNextDistance( ), -800, 0 );
				nightCityFore.SetRange( AutoConstants.GetNextDistance( ) + 1600,
						AutoConstants.GetNextToNextDistance( ), -1600, 0 );
				break;
			case YELLOW_MOUNT:
				yellowMountainBack.SetRange( AutoConstants.GetNextDistance( ) + 800,
						AutoConstants.GetNextToNextDistance( ), -800, 0 );
				yellowMountainFore.SetRange( AutoConstants.GetNextDistance( ) + 1600,
						AutoConstants.GetNextToNextDistance( ), -1600, 0 );
				break;
			case COLD:
				snowBack.SetRange( AutoConstants.GetNextDistance( ) + 800,
						AutoConstants.GetNextToNextDistance( ), -800, 0 );
				snowFore.SetRange( AutoConstants.GetNextDistance( ) + 1600,
						AutoConstants.GetNextToNextDistance( ), -1600, 0 );
				break;
			case GREEN_CAVE:
				greenCaveBack.SetRange( AutoConstants.GetNextDistance( ) + 800,
						AutoConstants.GetNextToNextDistance( ), -800, 0 );
				greenCaveFore.SetRange( AutoConstants.GetNextDistance( ) + 1600,
						AutoConstants.GetNextToNextDistance( ), -1600, 0 );
				break;
			default:
				break;
		}
	}

	/**
	 * Only layers that belong to the current or next scenery get updated; the others stay as they
	 * are until their turn comes round.
	 */
	public void UpdateBack( float dt )
	{
		if ( currentScenery == SceneryType.YELLOW_MOUNT || nextScenery == SceneryType.YELLOW_MOUNT )
		{
			this.yellowMountainBack.Update( dt );
		}
		if ( currentScenery == SceneryType.GREEN_CAVE || nextScenery == SceneryType.GREEN_CAVE )
		{
			this.greenCaveBack.Update( dt );
		}
		if ( currentScenery == SceneryType.NIGHT_CITY || nextScenery == SceneryType.NIGHT_CITY )
		{
			this.nightCityBack.Update( dt );
		}
		if ( currentScenery == SceneryType.COLD || nextScenery == SceneryType.COLD )
		{
			this.snowBack.Update( dt );
		}
	}

	public void UpdateFore( float dt )
	{
		if ( currentScenery == SceneryType.YELLOW_MOUNT || nextScenery == SceneryType.YELLOW_MOUNT )
		{
			this.yellowMountainFore.Update( dt );
		}
		if ( currentScenery == SceneryType.GREEN_CAVE || nextScenery == SceneryType.GREEN_CAVE )
		{
			this.greenCaveFore.Update( dt );
		}
		if ( currentScenery == SceneryType.NIGHT_CITY || nextScenery == SceneryType.NIGHT_CITY )
		{
			this.nightCityFore.Update( dt );
		}
		if ( currentScenery == SceneryType.COLD || nextScenery == SceneryType.COLD )
		{
			this.snowFore.Update( dt );
		}
		// The transition updates every frame, whatever the sceneries are.
		this.transition.Update( dt );
	}

	public void UpdateEffects( float dt )
	{
		if ( !this.isWeatherActive )
		{
			return;
		}
		// Every non-null effect updates each frame, whether or not it is active; the switch
		// between sceneries is made only through the emitters.
		for ( int i = 0; i < this.weatherEffects.length; i++ )
		{
			if ( weatherEffects[ i ] == null )
			{
				continue;
			}
			this.weatherEffects[ i ].Update( dt );
		}
	}

	public void UpdateScenery( float dt )
	{
		// Example of the wrap: counter 5 (the last GREEN_CAVE) becomes 6, which is more than 5, so
		// it is set to 0 and COLD becomes the next scenery; the list then repeats.
		if ( AutoConstants.IsSceneryChanged( ) )
		{
			this.sceneryCounter += 1;
			if ( this.sceneryCounter > this.sceneries.size( ) - 1 )
			{
				this.sceneryCounter = 0;
			}
			SetLimits( this.sceneryCounter );
		}

		// Once the transition has been crossed and is no longer active, it moves on to the new
		// change distance.
		if ( !this.transition.IsActive( ) && this.transition.IsCrossed( ) )
		{
			UpdateTransition( );
		}
	}

	/**
	 * The layers and effects step with the pair chosen on an earlier frame, and the switch check
	 * runs last, so a change first shows in the next frame's updates.
	 */
	public void Update( float dt )
	{
		UpdateBack( dt );
		UpdateFore( dt );
		UpdateEffects( dt );
		UpdateScenery( dt );
	}

	/**
	 * call first
	 * 
	 * @param sp
	 */
	public void DrawSky( SpriteBatch sp )
	{
		// GREEN_CAVE is absent from the sky, far and near methods; its layers are drawn only
		// through DrawSecondBackground, so callers need both calls to cover every scenery.
		if ( currentScenery == SceneryType.YELLOW_MOUNT || nextScenery == SceneryType.YELLOW_MOUNT )
		{
			this.yellowMountainBack.DrawSky( sp );
		}
		if ( currentScenery == SceneryType.NIGHT_CITY || nextScenery == SceneryType.NIGHT_CITY )
		{
			this.nightCityBack.DrawSky( sp );
		}
		if ( currentScenery == SceneryType.COLD || nextScenery == SceneryType.COLD )
		{
			this.snowBack.DrawSky( sp );
		}
	}

	public void DrawFarBack( SpriteBatch sp )
	{
		if ( currentScenery == SceneryType.YELLOW_MOUNT || nextScenery == SceneryType.YELLOW_MOUNT )
		{
			this.yellowMountainBack.DrawFarBack( sp );
		}
		if ( currentScenery == SceneryType.NIGHT_CITY || nextScenery == SceneryType.NIGHT_CITY )
		{
			this.nightCityBack.DrawFarBack( sp );
		}
		if ( currentScenery == SceneryType.COLD || nextScenery == SceneryType.COLD )
		{
			this.snowBack.DrawFarBack( sp );
		}
	}

	public void DrawNearBack( SpriteBatch sp )
	{
		if ( currentScenery == SceneryType.YELLOW_MOUNT || nextScenery == SceneryType.YELLOW_MOUNT )
		{
			this.yellowMountainBack.DrawNearBack( sp );
		}
		if ( currentScenery == SceneryType.NIGHT_CITY || nextScenery == SceneryType.NIGHT_CITY )
		{
			this.nightCityBack.DrawNearBack( sp );
		}
		if ( currentScenery == SceneryType.COLD || nextScenery == SceneryType.COLD )
		{
			this.snowBack.DrawNearBack( sp );
		}
	}

	/**
	 * With a SpriteBatch, later draws cover earlier ones, so the sky goes first and the near back
	 * last.
	 */
	public void DrawBackground( SpriteBatch sp )
	{
		DrawSky( sp );
		DrawFarBack( sp );
		DrawNearBack( sp );
	}

	/**
	 * The same three-layer order, for the green cave alone.
	 */
	public void DrawSecondBackground( SpriteBatch sp )
	{
		DrawSecondSky( sp );
		DrawSecondFarBack( sp );
		DrawSecondNearBack( sp );
	}

	public void DrawSecondSky( SpriteBatch sp )
	{
		if ( currentScenery == SceneryType.GREEN_CAVE || nextScenery == SceneryType.GREEN_CAVE )
		{
			this.greenCaveBack.DrawSky( sp );
		}
	}

	public void DrawSecondFarBack( SpriteBatch sp )
	{
		if ( currentScenery == SceneryType.GREEN_CAVE || nextScenery == SceneryType.GREEN_CAVE )
		{
			this.greenCaveBack.DrawFarBack( sp );
		}
	}

	public void DrawSecondNearBack( SpriteBatch sp )
	{
		if ( currentScenery == SceneryType.GREEN_CAVE || nextScenery == SceneryType.GREEN_CAVE )
		{
			this.greenCaveBack.DrawNearBack( sp );
		}
	}

	public void DrawSecondForeground( SpriteBatch sp )
	{
		// Switches the batch to the foreground camera's projection before drawing, and leaves it
		// set for whatever is drawn after.
		sp.setProjectionMatrix( this.foreCam.GetCombinedMatrix( ) );
		if ( currentScenery == SceneryType.GREEN_CAVE || nextScenery == SceneryType.GREEN_CAVE )
		{
			this.greenCaveFore.Draw( sp );
		}
	}

	/**
	 * Covers every scenery except GREEN_CAVE, whose foreground comes from DrawSecondForeground.
	 */
	public void DrawForeground( SpriteBatch sp )
	{
		sp.setProjectionMatrix( this.foreCam.GetCombinedMatrix( ) );
		if ( currentScenery == SceneryType.YELLOW_MOUNT || nextScenery == SceneryType.YELLOW_MOUNT )
		{
			this.yellowMountainFore.Draw( sp );
		}
		if ( currentScenery == SceneryType.NIGHT_CITY || nextScenery == SceneryType.NIGHT_CITY )
		{
			this.nightCityFore.Draw( sp );
		}
		if ( currentScenery == SceneryType.COLD || nextScenery == SceneryType.COLD )
		{
			this.snowFore.Draw( sp );
		}
	}

	public void DrawBackTransition( SpriteBatch sp )
	{
		this.transition.DrawBehind( sp );
	}

	public void DrawForeTransition( SpriteBatch sp )
	{
		this.transition.Draw( sp );
	}

	public void DrawEffects( SpriteBatch sp )
	{
		if ( !this.isWeatherActive )
		{
			return;
		}
		// Every non-null effect is drawn under the foreground camera's projection.
		sp.setProjectionMatrix( this.foreCam.GetCombinedMatrix( ) );
		for ( int i = 0; i < this.weatherEffects.length; i++ )
		{
			if ( weatherEffects[ i ] == null )
			{
				continue;
			}
			this.weatherEffects[ i ].Draw( sp );
		}
	}

	@Override
	public void Destroy( )
	{
		this.yellowMountainBack.Destroy( );
		this.greenCaveBack.Destroy( );
		this.nightCityBack.Destroy( );
		this.snowBack.Destroy( );

		this.yellowMountainFore.Destroy( );
		this.greenCaveFore.Destroy( );
		this.nightCityFore.Destroy( );
		this.snowFore.Destroy( );
	}

	/**
	 * Restarts the sequence through InitLimits, which also resets AutoConstants. It then passes
	 * the new focus to the weather effects and calls Create on all eight layers.
	 */
	@Override
	public void Create( float camX, float camY, IBaseObject focus )
	{
		InitLimits( );
		ResetWeatherEffects( focus );
		this.yellowMountainBack.Create( );
		this.greenCaveBack.Create( );
		this.nightCityBack.Create( );
		this.snowBack.Create( );

		this.yellowMountainFore.Create( );
		this.greenCaveFore.Create( );
		this.nightCityFore.Create( );
		this.snowFore.Create( );
	}
}
