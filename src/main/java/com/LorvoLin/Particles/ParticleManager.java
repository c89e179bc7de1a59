/*
 * Owns a fixed-size pool of particles and fills them from a ParticleManagerProperty that holds the
 * ranges for lifetime, velocity, scale, color, rotation, count and bounds. At least one texture
 * must be added before InitManager fills the pool with maxSize particles. CreateParticles then
 * takes free particles from the pool, writes a fresh set of values into each and activates it.
 * Update and Draw are forwarded to the pool, and most setters only delegate to the property, which
 * an emitter also changes between batches.
 */
package com.LorvoLin.Particles;

import com.LorvoLin.BaseInterfaces.IBaseObject;
import com.LorvoLin.BaseInterfaces.IParticle;
import com.LorvoLin.BaseInterfaces.IParticleManager;
import com.LorvoLin.BaseInterfaces.ITextureInfo;
import com.LorvoLin.Core.BoundingArea;
import com.LorvoLin.Core.MovingCamera;
import com.LorvoLin.Enums.AlignToDirection;
import com.LorvoLin.Enums.PhysicsBodyType;
import com.LorvoLin.Enums.PhysicsShapeType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

public class ParticleManager implements IParticleManager
{
    // creates pooled particles from its properties
    MovingCamera cam;
    ParticlePool particles;
    List<ITextureInfo> textures;
    /**
     * Index into textures, or a negative value to pick a random texture per particle; it starts at
     * 0, the first texture.
     */
    int currentTexture;
    boolean isActive;
    boolean isAutoDraw;
    Vector2 sourceDelta;
    /**
     * When source is set, new particles spawn at its position plus sourceDelta instead of a random
     * point in the source bound.
     */
    IBaseObject source;
    Color currentColor;
    ParticleManagerProperty property;
    /**
     * When true, particles get currentColor instead of the property's color change.
     */
    boolean setGlobalColor;
    boolean isDebug;
    /**
     * Number of particles InitManager puts in the pool.
     */
    int maxSize;
    
    public ParticleManager(MovingCamera cam, int size) 
    {
       this.cam = cam;
       maxSize = size;
       isDebug = false;
       Init(size);
    }
    
    private void Init(int size)
    {
        particles = new ParticlePool(cam, size);
        textures = new ArrayList<ITextureInfo>();
        sourceDelta = new Vector2();
        setGlobalColor = false;
        currentColor = new Color(Color.WHITE);
        InitProperties();
    }

    private void InitProperties()
    {
        property = new ParticleManagerProperty();
    }
    
    public void AddTexture(ITextureInfo tex)
    {
        textures.add(tex);
    }
    
    public void UseAllTextures(){currentTexture = -1; }
    
    public void SetCurrentTexture(ITextureInfo tex)
    {
        for (int i = 0; i < textures.size(); i++)
        {
            // Matches by reference, not equals; an unknown texture leaves currentTexture
            // unchanged.
            if (textures.get(i) == tex)
            {
                currentTexture = i;
                break;
            }
        }
    }
    
    public void SetCurrentTexture(int index)
    {
        // Wraps the index, e.g. 5 with 3 textures selects 2; Java's remainder keeps the sign, so
        // -1 stays -1 and switches to random textures, and an empty list throws
        // ArithmeticException.
        currentTexture = index % textures.size();
    }
    
    // fill the pool with particles using the first texture
    public void InitManager()
    {
        // Adds maxSize particles, e.g. 10 for a size of 10. Requires at least one texture, or
        // get(0) throws.
        for (int i = 0; i < maxSize; i++)
        {
            // Every pooled particle starts with the first texture at the current position;
            // CreateParticles sets the chosen texture on each reuse.
            Particle p = new Particle(textures.get(0), new Vector2(property.GetPosition()));
            particles.AddObjectToPool(p);
        }
    }

    public Vector2 GetPosition(){ return property.GetPosition(); }

    public void SetPosition(float x, float y){ property.SetPosition(x,y); }

    public void SetPosition(Vector2 v){ property.SetPosition(v);}

    public void SetRotation(float r) {}

    public void RotateBy(float delta) {}

    public boolean IsRotateWithPhysics() {return false;}

    public void Draw(SpriteBatch sp){ particles.Draw(sp); }

    public void Update(float dt){ particles.Update(dt); }

    public boolean IsOutsideLeft(OrthographicCamera cam) {return false;}

    public boolean IsOutsideRight(OrthographicCamera cam) {return false;}

    public float GetWidth(){return 0;}

    public float GetHeight(){return 0;}

    public int GetType(){return 0;}

    public void SetType(int t) {}

    public ITextureInfo GetBaseTexture(){ return textures.size() > 0? textures.get(0) : null; }

    public ITextureInfo GetRandomTexture()
    {
        // MathUtils.random(int, int) includes both ends, hence size - 1 as the upper bound; a
        // single texture skips the random call.
        return textures.size() > 0 ? (textures.size() ==1 ?
                textures.get(0): textures.get(MathUtils.random(0, textures.size()-1))) : null;
    }
    
    public boolean IsActive() {return isActive;}

    public boolean IsVisible(){ return isActive; }

    public void SetActive(boolean v) {isActive = v; }

    /**
     * Calls the pool's ClearUsed; the property, textures and source are kept.
     */
    public void Reset() {particles.ClearUsed(); }

    public void SetParticlesAreaRange(float left, float right, float top,float bottom)
    {
        property.SetParticlesAreaRange(left, right, top, bottom);
        // The area bound is also handed to the pool, while the emitter area below only goes to the
        // property.
        particles.SetRange(property.GetAreaBound());
    }

    public void SetParticlesAreaRange(Vector2 v, float radius)
    {
        SetParticlesAreaRange(v.x, v.y,radius);
    }

    public void SetParticlesAreaRange(float x, float y, float radius)
    {
        property.SetParticlesAreaRange(x, y, radius);
        particles.SetRange(property.GetAreaBound());
    }

    public void SetParticlesEmiiterAreaRange(BoundingArea area)
    {
        property.SetParticlesEmitterAreaRange(area);
    }

    public void SetParticlesSourceRange(float x, float y, float radius)
    {
        property.SetParticlesSourceRange(x, y, radius);
    }

    public void SetParticlesSourceRange(Vector2 v, float radius)
    {
        SetParticlesSourceRange(v.x, v.y, radius);
    }

    public void SetParticlesSourceRange(float left,float right, float top, float bottom)
    {
        property.SetParticlesSourceRange(left, right, top, bottom);
    }

    public void SetInitialScale(float min, float max)
    {
        property.SetInitialScale(min, max);
    }

    public void SetFinalScale(float minRatio, float maxRatio)
    {
        property.SetFinalScale(minRatio, maxRatio);
    }

    public void SetLifeTimeRange(float min, float max)
    {
        property.SetLifeTimeRange(min, max);
    }

    public void SetVelocityRange(float min, float max)
    {
        property.SetVelocityRange(min, max);
    }

    public void SetAcceleration(float x, float y)
    {
        property.SetAcceleration(x, y);
    }

    public void SetGravity(float x, float y)
    {
        property.SetGravity(x, y);
    }

    public void SetDirection(float x, float y)
    {
        property.SetDirection(x, y);
    }

    public void SetDirection(Vector2 v)
    {
        property.SetDirection(v);
    }

    public void SetDirectionRange(float minAngleDegree, float maxAngleDegree)
    {
        property.SetDirectionRange(minAngleDegree, maxAngleDegree);
    }

    public void RotateWithSpeed(boolean v){property.RotateWithSpeed(v); }

    public void SetRotationVelocity(float min, float max){property.SetRotationVelocity(min, max);}

    public void SetInitialColor(Color c){property.SetInitialColor(c);}

    public void SetFinalColor(Color c){property.SetFinalColor(c); }

    public void SetParticleCount(int min, int max) 
    {
        property.SetParticleCount(min, max);
    }

    public void SetDirectionActive(boolean v)
    { 
        // The two direction modes exclude each other: turning one on turns the other off, and
        // turning one off turns both off.
        property.SetDirectionActive(v);
        property.SetDirectionRangeActive(false); 
    }

    public void SetDirectionRangeActive(boolean v) 
    { 
        property.SetDirectionRangeActive(v);
        property.SetDirectionActive(false);
    }

    public void SetRandomRotationActive(boolean v) 
    { 
        property.SetRandomRotationActive(v); 

    }

    public void SetColorChangeActive(boolean v) 
    {   
        property.SetColorChangeActive(v); 
    }

    public void SetScaleChangeActive(boolean v) 
    {  
        property.SetScaleChangeActive(v); 
    }

    public void SetVelocity(float x, float y)
    {
        property.SetVelocity(x, y);
    }

    public void SetVelocity(Vector2 v)
    {
        SetVelocity(v.x, v.y);
    }
    
    public ParticleManagerProperty GetProperty(){return property;}
    
    public void CreateParticles() 
    {
        // The batch size is read once per call; every other value is read again for each particle.
        int count = property.GetCount();
        for (int i = 0; i < count; i++)
        {
            float lifeTime = property.GetLifeTime();
            float vx = property.GetVelocity().x;
            float vy = property.GetVelocity().y;
            float rotVelocity = property.GetRotationalVelocity();
            float initScale = property.GetStartScale();
            float endScale = property.GetEndScale();
            // Without a source the spawn point is drawn from the source bound; with a source pos
            // stays null and is not read.
            Vector2 pos = null;
            if (source == null)
                pos = property.GetSourceBound().GetRandomPositionInside();
            
            IParticle particle = (IParticle)particles.GetObjectFromPool();
            // A null means the pool has no free particle; that particle is skipped and the loop
            // still runs to count.
            if (particle != null)
            {
                // Pooled particles keep old settings, so the bound flag is cleared first and set
                // again below only when the property is bounded.
                particle.SetBounded(false);
                // A negative currentTexture picks a random texture for each particle.
                ITextureInfo tex = currentTexture < 0 ? GetRandomTexture() : textures.get(currentTexture);
                particle.SetTexture(tex);
                if (source != null)
                    particle.SetPosition(source.GetPosition().x + sourceDelta.x, 
                            source.GetPosition().y + sourceDelta.y);
                else
                    particle.SetPosition(pos.x, pos.y);
                particle.SetLifeTime(lifeTime);
                particle.SetVelocity(vx, vy);
                particle.SetAcceleration(property.GetAcceleration());
                particle.SetDamping(property.GetGravity());
                
                particle.SetRotationVelocity(rotVelocity);
                particle.RotateWithSpeed(property.IsRotateWithSpeed());
                
                // make sure scaling is uniform
                particle.SetInitialScale(initScale);
                particle.SetFinalScale(endScale);
                particle.SetScaleChangeActive(property.IsScaleChangeActive());
                // Without a scale animation the particle gets a fixed random scale inside its
                // texture's min and max.
                if (property.IsScaleChangeActive() == false)
                    particle.SetScale(MathUtils.random(tex.GetMinScale(),tex.GetMaxScale()));
               
                // either use global color or individual color
                if (setGlobalColor == false)
                {
                    particle.SetInitialColor(property.GetInitialColor());
                    // SetFinalColor turns the color animation on, so the next line must set the
                    // real flag from the property.
                    particle.SetFinalColor(property.GetFinalColor());
                    particle.SetColorChangeActive(property.IsColorChangeActive());
                }
                else
                    particle.SetColor(currentColor);
                if (property.IsBounded() == true)
                {
                    // When the emitter's area is active it is used in place of the manager's own
                    // area.
                    if (property.IsEmitterAreaActive() == true)
                        particle.SetBoundArea(property.GetEmitterAreaBound());
                    else
                        particle.SetBoundArea(property.GetAreaBound());
                    particle.SetBounded(true);
                }
                
                // Activate runs last, after the animation flags are set, since it only restarts
                // animations already enabled.
                particle.Activate();
            }
            else
            {
                if (isDebug == true)
                    Gdx.app.log("Particle Manager: Create Particles ", "=" + particles.GetActiveObjects());
            }
            // Called after every particle, including skipped ones.
            property.ClearStates();
        }
    }

    public void SetAutoDraw(boolean v) {isAutoDraw = v; }

    public boolean IsAutoDraw() {return isAutoDraw;}

    public float GetRadius() { return 0; }

    @Override
    public void AddParticles(int count) 
    {
        // Each call makes a full batch, so the total is count times the property's particle count,
        // e.g. 3 batches of 5 give up to 15.
        for (int i = 0; i < count; i++)
        {
            CreateParticles();
        }
    }

    @Override
    public void SetSource(IBaseObject obj)
    {
        source = obj;
    }
    
    @Override
    public void SetSourceDelta(float x, float y) 
    {
        sourceDelta.set(x,y); 
    }
    
    public void SetGlobalColorActive(boolean v)
    {
        setGlobalColor = v;
    }
    
    /**
     * Copies into the existing color, so later changes to the argument do not affect it.
     */
    public void SetColor(Color color)
    {
        currentColor.set(color);
    }

    public PhysicsShapeType GetShapeType() {  return null;  }

    public float GetRotation(){ return 0; }

    public AlignToDirection GetSelfAlignment() { return null;  }

    public PhysicsBodyType GetBodyType(){ return PhysicsBodyType.TEXTURE; }
}
