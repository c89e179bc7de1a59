/*
 * Runs a repeating 360-unit day clock and the colour tracks that follow it. Update advances the
 * timer and three ColorTimeInterpolation tracks (background, sun overlay, moon overlay) by the
 * same dt. It then asks the day or night PartOfDay whether the current part has ended, so it can
 * flip currentPart and raise a change flag for one frame. The overlay key times come from those
 * two PartOfDay objects, so the sun and moon fades line up with the part boundaries. currentPart
 * starts null, so SetCurrentTime must run before Update can switch parts.
 */
package com.LorvoLin.DayNightCycle;

import com.LorvoLin.Assets.DayNightAssets;
import com.LorvoLin.Core.Timer;
import com.LorvoLin.Enums.DayPart;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class DayNight
{
	/**
	 * Its Ticker is the current time within the day; Update, SetCurrentTime and GetCurrentTime all
	 * read or write it directly.
	 */
	Timer timer;

	boolean isActive;

	/**
	 * Stays null until SetCurrentTime assigns it; while it is null, Update never changes it or
	 * sets dayPartChange.
	 */
	DayPart currentPart;
	/**
	 * True only for the Update call that switched parts, because each Update clears it first.
	 */
	boolean dayPartChange;

	PartOfDay day;
	PartOfDay night;

	/**
	 * Counts completed cycles, one for each time the timer crosses its limit.
	 */
	int dayCount;
	WeatherType weather;

	ColorTimeInterpolation backColorChange;
	ColorTimeInterpolation sunOverlay;
	ColorTimeInterpolation moonOverlay;

	////////////Day Night Cycles/////////////////
	public DayNight()
	{
		Init();
	}

	/**
	 * With the constants, day gets start 90, change 30 and wait 120, so it runs from 90 to 270;
	 * night gets start 270 and wraps past zero to end at 90.
	 */
	private void Init()
	{
		////Day & Night Cycles
		day = new PartOfDay(DayPart.Day,
				DayNightConstants.LENGTH_OF_DAY, 
				DayNightConstants.DAY_WAIT_TIME,
				DayNightConstants.DAY_CHANGE_TIME, 
				DayNightConstants.DAY_START_TIME);
		
		night = new PartOfDay(DayPart.Night,
				DayNightConstants.LENGTH_OF_DAY, 
				DayNightConstants.NIGHT_WAIT_TIME,
				DayNightConstants.NIGHT_CHANGE_TIME, 
				DayNightConstants.NIGHT_START_TIME);
		
		weather = WeatherType.NORMAL;
		timer = new Timer(DayNightConstants.LENGTH_OF_DAY, true);
		isActive = true;

		dayPartChange = false;
		dayCount = 0;

		// Background keys fall at 75, 105, 180, 255, 285 and 0; the key at 0 is added last, out of
		// time order.
		backColorChange = new ColorTimeInterpolation(DayNightConstants.LENGTH_OF_DAY);
		
		backColorChange.AddColorTime(DayNightAssets.nightEndColor_Normal, DayNightConstants.DAY_START_COLOR_TIME);
		backColorChange.AddColorTime(DayNightAssets.dayStartColor_Normal, DayNightConstants.DAY_MID_COLOR_TIME);
		backColorChange.AddColorTime(DayNightAssets.dayMidColor_Normal, DayNightConstants.DAY_MIDMID_COLOR_TIME);
		backColorChange.AddColorTime(DayNightAssets.dayEndColor_Normal, DayNightConstants.DAY_END_COLOR_TIME);
		backColorChange.AddColorTime(DayNightAssets.nightStartColor_Normal, DayNightConstants.NIGHT_MID_COLOR_TIME);
		backColorChange.AddColorTime(DayNightAssets.nightMidColor_Normal, DayNightConstants.NIGHT_MIDMID_COLOR_TIME);

		// Sun keys fall at 90, 120, 240 and 270: a fade in over the change time, a hold through
		// the wait, then a fade out over a second change time.
		sunOverlay = new ColorTimeInterpolation(
				DayNightConstants.LENGTH_OF_DAY);

		sunOverlay.AddColorTime(DayNightAssets.WhiteA0,
				day.GetStartTime());

		sunOverlay.AddColorTime(DayNightAssets.WhiteA60,
				(day.GetStartTime() + day.GetChangeTime()) % day.GetTotalTime());

		sunOverlay.AddColorTime(DayNightAssets.WhiteA60,
				(day.GetStartTime() + day.GetChangeTime() + day.GetWaitTime()) % day.GetTotalTime());

		sunOverlay.AddColorTime(DayNightAssets.WhiteA0,
				(day.GetStartTime() + day.GetChangeTime() + day.GetWaitTime() + day.GetChangeTime()) % day.GetTotalTime());

		// Moon keys fall at 270, 300, (300+120)%360=60 and (60+30)%360=90, so the modulo wraps the
		// last two past midnight.
		moonOverlay = new ColorTimeInterpolation(DayNightConstants.LENGTH_OF_DAY);

		moonOverlay.AddColorTime(DayNightAssets.WhiteA0,
				night.GetStartTime());

		moonOverlay.AddColorTime(DayNightAssets.WhiteA80,
				(night.GetStartTime() + night.GetChangeTime()) % night.GetTotalTime());

		moonOverlay.AddColorTime(DayNightAssets.WhiteA80,
				(night.GetStartTime() + night.GetChangeTime() + night.GetWaitTime()) % night.GetTotalTime());

		moonOverlay.AddColorTime(DayNightAssets.WhiteA0,
				(night.GetStartTime() + night.GetChangeTime() + night.GetWaitTime() + night.GetChangeTime()) % night.GetTotalTime());
	}
	
	/**
	 * Rebuilds all three tracks by calling ClearColors and then AddColorTime, using the same order
	 * and times as Init. NORMAL restores the Init palette, while CLOUDY, RAIN and SNOW share the
	 * cloudy palette. Any other weather value leaves the current keys as they are.
	 */
	void ActivateWeather()
	{
		if(weather == WeatherType.NORMAL)
		{
			backColorChange.ClearColors();
			
			backColorChange.AddColorTime(DayNightAssets.nightEndColor_Normal, DayNightConstants.DAY_START_COLOR_TIME);
			backColorChange.AddColorTime(DayNightAssets.dayStartColor_Normal, DayNightConstants.DAY_MID_COLOR_TIME);
			backColorChange.AddColorTime(DayNightAssets.dayMidColor_Normal, DayNightConstants.DAY_MIDMID_COLOR_TIME);
			backColorChange.AddColorTime(DayNightAssets.dayEndColor_Normal, DayNightConstants.DAY_END_COLOR_TIME);
			backColorChange.AddColorTime(DayNightAssets.nightStartColor_Normal, DayNightConstants.NIGHT_MID_COLOR_TIME);
			backColorChange.AddColorTime(DayNightAssets.nightMidColor_Normal, DayNightConstants.NIGHT_MIDMID_COLOR_TIME);
			
			sunOverlay.ClearColors();
			
			sunOverlay.AddColorTime(DayNightAssets.WhiteA0,
					day.GetStartTime());
			
			sunOverlay.AddColorTime(DayNightAssets.WhiteA60,
					(day.GetStartTime() + day.GetChangeTime()) % day.GetTotalTime());

			sunOverlay.AddColorTime(DayNightAssets.WhiteA60,
					(day.GetStartTime() + day.GetChangeTime() + day.GetWaitTime()) % day.GetTotalTime());

			sunOverlay.AddColorTime(DayNightAssets.WhiteA0,
					(day.GetStartTime() + day.GetChangeTime() + day.GetWaitTime() + day.GetChangeTime()) % day.GetTotalTime());
			
			moonOverlay.ClearColors();
			
			moonOverlay.AddColorTime(DayNightAssets.WhiteA0,
					night.GetStartTime());
			
			moonOverlay.AddColorTime(DayNightAssets.WhiteA80,
					(night.GetStartTime() + night.GetChangeTime()) % night.GetTotalTime());

			moonOverlay.AddColorTime(DayNightAssets.WhiteA80,
					(night.GetStartTime() + night.GetChangeTime() + night.GetWaitTime()) % night.GetTotalTime());

			moonOverlay.AddColorTime(DayNightAssets.WhiteA0,
					(night.GetStartTime() + night.GetChangeTime() + night.GetWaitTime() + night.GetChangeTime()) % night.GetTotalTime());
			
		}else if(weather == WeatherType.CLOUDY || weather == WeatherType.RAIN || weather == WeatherType.SNOW)
		{
			backColorChange.ClearColors();
			
			backColorChange.AddColorTime(DayNightAssets.nightEndColor_Cloudy, DayNightConstants.DAY_START_COLOR_TIME);
			backColorChange.AddColorTime(DayNightAssets.dayStartColor_Cloudy, DayNightConstants.DAY_MID_COLOR_TIME);
			backColorChange.AddColorTime(DayNightAssets.dayMidColor_Cloudy, DayNightConstants.DAY_MIDMID_COLOR_TIME);
			backColorChange.AddColorTime(DayNightAssets.dayEndColor_Cloudy, DayNightConstants.DAY_END_COLOR_TIME);
			backColorChange.AddColorTime(DayNightAssets.nightStartColor_Cloudy, DayNightConstants.NIGHT_MID_COLOR_TIME);
			
			// Only the last background key differs: CLOUDY keeps the cloudy night colour, while
			// RAIN and SNOW take the snow one.
			if(weather == WeatherType.CLOUDY)
				backColorChange.AddColorTime(DayNightAssets.nightMidColor_Cloudy, DayNightConstants.NIGHT_MIDMID_COLOR_TIME);
			else 
				backColorChange.AddColorTime(DayNightAssets.nightMidColor_Snow, DayNightConstants.NIGHT_MIDMID_COLOR_TIME);
			
			sunOverlay.ClearColors();
			
			sunOverlay.AddColorTime(DayNightAssets.sunOverlay_Cloudy_A0,
					day.GetStartTime());
			
			sunOverlay.AddColorTime(DayNightAssets.sunOverlay_Cloudy_A60,
					(day.GetStartTime() + day.GetChangeTime()) % day.GetTotalTime());

			sunOverlay.AddColorTime(DayNightAssets.sunOverlay_Cloudy_A60,
					(day.GetStartTime() + day.GetChangeTime() + day.GetWaitTime()) % day.GetTotalTime());

			sunOverlay.AddColorTime(DayNightAssets.sunOverlay_Cloudy_A0,
					(day.GetStartTime() + day.GetChangeTime() + day.GetWaitTime() + day.GetChangeTime()) % day.GetTotalTime());
			
			moonOverlay.ClearColors();
			
			moonOverlay.AddColorTime(DayNightAssets.moonOverlay_Cloudy_A0,
					night.GetStartTime());
			
			moonOverlay.AddColorTime(DayNightAssets.moonOverlay_Cloudy_A60,
					(night.GetStartTime() + night.GetChangeTime()) % night.GetTotalTime());

			moonOverlay.AddColorTime(DayNightAssets.moonOverlay_Cloudy_A60,
					(night.GetStartTime() + night.GetChangeTime() + night.GetWaitTime()) % night.GetTotalTime());

			moonOverlay.AddColorTime(DayNightAssets.moonOverlay_Cloudy_A0,
					(night.GetStartTime() + night.GetChangeTime() + night.GetWaitTime() + night.GetChangeTime()) % night.GetTotalTime());
		}
	}
	
	public WeatherType GetWeather()
	{
		return weather;
	}
	
	/**
	 * Setting the same weather again still clears and rebuilds every track.
	 */
	public void SetWeather(WeatherType w)
	{
		weather = w;
		ActivateWeather();
	}

	public ColorTimeInterpolation GetBackColor()
	{
		return backColorChange;
	}

	public ColorTimeInterpolation GetSunColor()
	{
		return sunOverlay;
	}

	public ColorTimeInterpolation GetMoonColor()
	{
		return moonOverlay;
	}

	public void SetCurrentTime(float time)
	{
		// Writes the timer's Ticker directly, so the jump skips timer.Update and never touches
		// dayCount.
		timer.Ticker = time;
		// InitStates leaves each part's oldState equal to its state at time, so IsStateChanged is
		// false right after a jump.
		day.InitStates(time);
		night.InitStates(time);
		backColorChange.SetCurrentTime(time);
		sunOverlay.SetCurrentTime(time);
		moonOverlay.SetCurrentTime(time);
		// The two finished ranges are complementary: day is finished when t>=270 or t<90, and
		// night when 90<=t<270. Exactly one branch therefore assigns currentPart; for example
		// t=100 gives Day and t=300 gives Night.
		if (day.IsPartFinished(time))
		{
			currentPart = DayPart.Night;
		}
		if (night.IsPartFinished(time))
		{
			currentPart = DayPart.Day;
		}
	}

	public float GetCurrentTime()
	{
		return timer.Ticker;
	}

	public DayPart GetDayPart()
	{
		return currentPart;
	}

	public PartOfDay GetDayInformation()
	{
		return day;
	}

	public PartOfDay GetNightInformation()
	{
		return night;
	}

	public boolean IsDayPartChanged()
	{
		return dayPartChange;
	}

	public void SetActive(boolean v)
	{
		isActive = v;
	}

	public void Draw(SpriteBatch sp)
	{

	}

	public void Update(float dt)
	{
		// Cleared even while inactive, so the flag never carries over from an earlier frame.
		dayPartChange = false;
		if (isActive)
		{
			//time flow
			timer.Update(dt);

			//back day color
			backColorChange.Update(dt);

			//sun overlay
			sunOverlay.Update(dt);

			//moon overlay
			moonOverlay.Update(dt);

			// Only the active part is tested, so each boundary is reported once; for example Day
			// at Ticker 270 becomes Night and sets the flag.
			if (currentPart == DayPart.Day)
			{
				if (day.IsPartFinished(timer.Ticker))
				{
					currentPart = DayPart.Night;
					dayPartChange = true;
				}
			}
			else if (currentPart == DayPart.Night)
			{
				if (night.IsPartFinished(timer.Ticker))
				{
					currentPart = DayPart.Day;
					dayPartChange = true;
				}
			}

			// Checked after the part test, so the part switch is evaluated against the Ticker from
			// before the reset.
			if (timer.CrossTimeLimit)
			{
				dayCount++;
				timer.Reset();
			}
		}
	}
}
