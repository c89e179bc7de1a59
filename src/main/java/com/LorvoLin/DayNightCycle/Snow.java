/*
 * Snowfall weather effect. A particle manager holds, moves and draws the flakes, while an emitter
 * spawns one flake per emit at ten per second and asks this object for each spawn point through
 * GetPosition. Update always advances existing flakes but spawns only while the effect is active
 * and emitting. DeActivateEmitter therefore stops new flakes while the current ones keep falling
 * and drawing, whereas SetActive(false) also hides them. Reset points the effect at a new source
 * and clears both the emitter and the manager.
 */
package com.LorvoLin.DayNightCycle;

import com.LorvoLin.BaseInterfaces.IBaseObject;
import com.LorvoLin.BaseInterfaces.ITextureInfo;
import com.LorvoLin.BaseInterfaces.IWeatherEffect;
import com.LorvoLin.Core.MovingCamera;
import com.LorvoLin.Particles.ParticleEmitter;
import com.LorvoLin.Particles.ParticleManager;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

public class Snow implements IWeatherEffect
{
    MovingCamera cam;
    ParticleManager snowManager;
    ParticleEmitter snowEmitter;
    Vector2 position;
    IBaseObject source;
    boolean isActive,isEmitting;

    public Snow(MovingCamera cam,IBaseObject source,ITextureInfo texture)
    {
        this.cam = cam;

        snowManager = new ParticleManager(cam,15);
        snowManager.AddTexture(texture);
        snowManager.SetInitialScale(0.4f,0.8f);
        snowManager.SetLifeTimeRange(3f, 5f);
        snowManager.SetVelocityRange(45f,60f);
        snowManager.SetDirectionActive(true);
        snowManager.SetParticlesSourceRange(-50f,1440f,420f,400f);
        snowManager.SetRotationVelocity(180f, 540f);
        snowManager.SetAutoDraw(true);
        snowManager.InitManager();

        snowEmitter = new ParticleEmitter();
        snowEmitter.SetParticleManager(snowManager);
        snowEmitter.SetParticlesEmittedPerEmit(1);
        snowEmitter.SetParticlesEmittedPerSecond(10);

        snowEmitter.SetDirectionActive(true);
        snowEmitter.SetDirection(0f,-1f);

        snowEmitter.SetPositionActive(true);
        // Registers this object as the emitter's spawn-point provider, so the emitter calls
        // GetPosition for each new flake.
        snowEmitter.AddExternalPosition(this);


        position = new Vector2();
        this.source = source;
        isActive = true;
        isEmitting = true;
    }

    public void SetActive(boolean isActive)
    {
        this.isActive = isActive;
    }

    public boolean IsActive()
    {
        return isActive;
    }

    @Override
    public void Update(float dt)
    {
        // The manager is updated even when emission is off, so flakes already spawned finish their
        // lifetime.
        if(isActive && isEmitting)
            snowEmitter.Update(dt);

        snowManager.Update(dt);
    }
    @Override
    public void Draw(SpriteBatch sp)
    {
        if(isActive)
        {
            sp.setProjectionMatrix(cam.GetCombinedMatrix());
            snowManager.Draw(sp);
        }
    }
    @Override
    public Vector2 GetPosition()
    {
        // spawn point: random spot above the source, never below y = 240
        float y = source.GetPosition().y;
        if(y < 240)
            y = 240;

        y += MathUtils.random(126.00001f,210f);


        // x ranges from source x - 770 to source x + 720. A source at (1000, 100) gives y from 366
        // to 450 and x from 230 to 1720. The same vector is reused, so each call overwrites the
        // previous result.
        position.set(source.GetPosition().x - (720)+(MathUtils.random(0,1490)-50), y);
        return position;
    }

    @Override
    public void ActivateEmitter()
    {
        isEmitting = true;
    }
    @Override
    public void DeActivateEmitter()
    {
        isEmitting = false;
    }

    @Override
    public void Reset(IBaseObject source)
    {
        this.source = source;
        snowEmitter.Reset();
        snowManager.Reset();
    }
}
