/*
 * Drives a particle manager at a fixed rate. Each Update advances a timer, and each time it
 * crosses its limit the emitter may compute a velocity, pass a bound and a position to the
 * manager, then asks the manager for one batch of particles. The emitter can follow a source
 * object at an offset, or take its position from an external provider at emit time. It holds no
 * particles itself, and Update and Reset use the manager without a null check, so
 * SetParticleManager must come first.
 */
package com.LorvoLin.Particles;

import com.LorvoLin.BaseInterfaces.IBaseObject;
import com.LorvoLin.BaseInterfaces.IExternalPosition;
import com.LorvoLin.BaseInterfaces.IParticleEmitter;
import com.LorvoLin.BaseInterfaces.IParticleManager;
import com.LorvoLin.BaseInterfaces.ITextureInfo;
import com.LorvoLin.Core.BoundingArea;
import com.LorvoLin.Core.MathHelper;
import com.LorvoLin.Core.Timer;
import com.LorvoLin.Enums.AlignToDirection;
import com.LorvoLin.Enums.PhysicsBodyType;
import com.LorvoLin.Enums.PhysicsShapeType;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

public class ParticleEmitter implements IParticleEmitter
{
    protected IParticleManager particleManager;
    int particlesPerSecond;
    int particlesPerEmit;
    IBaseObject source;
    /**
     * oldPosition keeps the position before the last move, so its difference to currentPosition
     * gives the emitter's own motion for velocity blending.
     */
    Vector2 oldPosition = new Vector2();
    Vector2 currentPosition = new Vector2();
    Vector2 velocity = new Vector2();
    Vector2 originalVelocity = new Vector2();
    /**
     * Offset added to the source's position while following a source.
     */
    Vector2 sourceDelta = new Vector2();
    Vector2 direction = new Vector2(0, 0);
    boolean isDirectionActive = false;
    /**
     * Share of the emitter's own motion in the blended velocity; clamped to 0..1 when used.
     */
    float velocityWeight = 0;
    boolean isActive = true;
    Timer timer = new Timer(0, true);
    boolean isPaused = false;
    BoundingArea boundArea = new BoundingArea();
    boolean isBounded = false;
    float particleTime;
    boolean isPositionActive;
    /**
     * When set and positioning is active, its position replaces currentPosition at each emit and
     * on Reset.
     */
    IExternalPosition externalPosition;
    
    public void Init()
    {
        oldPosition.set(0,0);
        currentPosition.set(0,0);
        velocity.set(0,0);
        originalVelocity.set(0,0);
        sourceDelta.set(0,0);
        direction.set(0,0);
        isDirectionActive = false;
        velocityWeight = 0;
        isActive = true;
        timer.Reset();
        isPaused = false;
        boundArea.Clear();
        isBounded = false;
    }
    
    public void AddExternalPosition(IExternalPosition pos){externalPosition = pos;}
    
    public Vector2 GetPosition() {   return currentPosition; }
    public void SetPosition(float x, float y) {oldPosition.set(currentPosition);currentPosition.set(x,y);}
    public void SetPosition(Vector2 v) {SetPosition(v.x,v.y);}
    public void SetRotation(float r) {}
    public void RotateBy(float delta) {}
    public boolean IsRotateWithPhysics() { return false; }
    public void Draw(SpriteBatch sp){}
    
    public void Update(float dt)
    {
        if (isActive == false || isPaused == true)
            return;
        // The timer and the source-following position update every frame, but particles are only
        // created when the limit is crossed.
        timer.Update(dt);
        if (source != null)
        {
            oldPosition.set(currentPosition);
            currentPosition.set(source.GetPosition().x + sourceDelta.x, source.GetPosition().y + sourceDelta.y);
        }
        if (timer.CrossTimeLimit == true)
        {
            // Reset before emitting so the next interval starts now; one crossing yields one
            // CreateParticles call whatever the frame's dt.
            timer.Reset();
            if (isDirectionActive == true)
                CalculateVelocity(dt);
            if (isBounded == true)
                particleManager.SetParticlesEmiiterAreaRange(boundArea);
            
            // position
            if(isPositionActive == true)
            {
                if (externalPosition != null)
                    currentPosition.set(externalPosition.GetPosition());
                particleManager.SetPosition(currentPosition);
            }
            particleManager.CreateParticles();
        }
    }
    
    private void CalculateVelocity(float dt) 
    {
        // A non-zero direction is used as given: velocity is direction times the manager's
        // velocity magnitude, so a direction of length 2 doubles the speed.
        if (MathHelper.GetVectorEqual(direction, 0, 0) == false) // if direction is set, use it
        {
            float v = particleManager.GetProperty().GetVelocityMagnitude();
            velocity.set(direction).scl(v);
        }
        else
        {
            // Blended path: with weight 0.25, dx 4 and manager vx 8, vx = 0.25*4 + 0.75*8 = 7; a
            // weight of 1.5 clamps to 1 and its complement to 0, leaving only the emitter's own
            // motion.
            Vector2 v = particleManager.GetProperty().GetVelocity();
            // Dividing by dt turns the last frame's move into a speed, e.g. 2 units in 0.5 s gives
            // dx = 4.
            float dx = (currentPosition.x - oldPosition.x) / dt;
            float dy = (currentPosition.y - oldPosition.y) / dt;
            // blend the emitter's own movement with the manager's velocity
            velocity.set(MathUtils.clamp(velocityWeight, 0, 1)*dx + v.x * (MathUtils.clamp(1 - velocityWeight, 0, 1)),
                    MathUtils.clamp(velocityWeight, 0, 1)*dy + v.y * (MathUtils.clamp(1 - velocityWeight, 0, 1)));
        }
        // The manager stores this in its property, so it sets the velocity of the particles made
        // in the following CreateParticles call.
        particleManager.SetVelocity(velocity); 
    }

    /**
     * The emitter has no size, shape, texture or drawing of its own, so these queries return zero,
     * false or null.
     */
    public boolean IsOutsideLeft(OrthographicCamera cam) {return false;}
   
    public boolean IsOutsideRight(OrthographicCamera cam) {    return false; }

    public float GetWidth(){ return 0; }
   
    public float GetHeight() { return 0; }

    public int GetType() {  return 0;    }

    public void SetType(int t) {}

    public ITextureInfo GetBaseTexture(){  return null; }

    public boolean IsActive(){ return isActive;    }

    public boolean IsVisible() {   return isActive;   }

    /**
     * Activating also unpauses and deactivating also pauses, so SetActive(true) undoes an earlier
     * Pause.
     */
    public void SetActive(boolean v){   isActive = v;   isPaused = !v; }

    public void Reset() 
    {
        // Only moves the manager's position; it creates no particles and leaves the timer as it
        // is.
        if (isPositionActive == true)
        {
            if (externalPosition != null)
                currentPosition.set(externalPosition.GetPosition());
            particleManager.SetPosition(currentPosition);
        }
    }

    public void SetParticlesEmittedPerSecond(int c) 
    {
        particlesPerSecond = c;
        // For example 20 per second gives one emit every 0.05 s; the reset restarts the interval.
        timer.TimeLimit = 1/ (float)particlesPerSecond;
        timer.Reset();
    }

    public void SetParticlesEmittedPerEmit(int c){particlesPerEmit = c; }

    public void SetParticleManager(IParticleManager manager){particleManager = manager;}
    
    public void SetDirectionActive(boolean v) {isDirectionActive = v;}

    public void SetVelocityWeight(float v) {velocityWeight = v;}

    public void SetSource(IBaseObject obj){source = obj;}

    public void SetSourceDelta(Vector2 v) {SetSourceDelta(v.x, v.y);}

    public void SetSourceDelta(float x, float y) {  sourceDelta.set(x, y); }

    public void Pause() {isPaused = true; }

    public void Resume() {isPaused = false;} 
    
    public void SetDirection(Vector2 v){SetDirection(v.x,v.y);}
    
    public void SetDirection(float x, float y){direction.set(x,y);}
    
    public void SetBoundArea(float l, float r, float t, float b)
    {
        boundArea.Set(l, r, t, b);
    }
    
    public void SetBoundArea(float x, float y, float radius)
    {
        boundArea.Set(x,y,radius);
    }
    public void SetBoundActive(boolean v) {isBounded = v; }

    public float GetRadius() {   return 0;    }

    public PhysicsShapeType GetShapeType(){return null;}

    public float GetRotation(){return 0;}

    public AlignToDirection GetSelfAlignment(){return null;}

    public PhysicsBodyType GetBodyType(){return PhysicsBodyType.TEXTURE;}

    public void SetPositionActive(boolean v){isPositionActive = v;}

}
