/*
 * Wraps one Box2D body together with a serializable property record, textures, homing, trigger and
 * event hooks for game objects built on it. Shape, material and collision settings go into
 * baseBoxProperty first; MakeBodyFromProperty or MakeBody then creates the body in the world held
 * by BaseBoxObjectManager, converting world units to box units, and DestroyBody removes it again.
 * Most setters store their value in the property and push it to the live body or its fixtures only
 * while isAlive is true, so values set before creation take effect at build time. Each Update runs
 * reposition, constant force, position caching, texture sync, homing and the trigger check in that
 * order. Subclasses supply texture pools, collision callbacks and object spawning.
 */
package com.LorvoLin.BoxPhysics;

import com.LorvoLin.AutoLevel.Entity;
import com.LorvoLin.AutoLevel.IAttachPowerup;
import com.LorvoLin.BaseInterfaces.IBaseObject;
import com.LorvoLin.BaseInterfaces.IDrawnTex;
import com.LorvoLin.BaseInterfaces.IDynamicObject;
import com.LorvoLin.BaseInterfaces.IEventNotifier;
import com.LorvoLin.BaseInterfaces.IEventReceiver;
import com.LorvoLin.BaseInterfaces.IHomingObject;
import com.LorvoLin.BaseInterfaces.IPhysicsBody;
import com.LorvoLin.BaseInterfaces.IPhysicsTexture;
import com.LorvoLin.BaseInterfaces.ITextureInfo;
import com.LorvoLin.Core.HomingObject;
import com.LorvoLin.Core.MathHelper;
import com.LorvoLin.Enums.PhysicsBodyType;
import com.LorvoLin.Enums.PhysicsShapeType;
import com.LorvoLin.Pools.TextureObjectPool;
import com.LorvoLin.Texture.AbstractTexture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Lifecycle flags toAdd, toActivate, toDelete and toDestroy are raised by the SetToBe methods and
 * read back by the GetIs methods; MakeBody and MakeBodyFromProperty clear toAdd and toActivate,
 * DestroyBody clears toDelete and toDestroy, and Reset clears all four.
 */
public abstract class BaseBoxObject implements IPhysicsBody, IEventNotifier, IPhysicsTexture, IAttachPowerup, IHomingObject {

    /**
     * Copied from the static counter after it is incremented, so the first instance gets 2 and
     * each later one the next integer.
     */
    int id;
    /*small tolerance constant*/
    protected final static float EPSILON = 0.0001f;
    /*static unique id used for each created object*/
    static int uniqueId = 1;
 
    /*flag indicating object is alive*/
    protected Boolean isAlive;

    /**
     * Scratch vector: holds the requested world position after MakeBody and is reused by
     * GetPosition to return the property position when the object is inactive.
     */
    protected Vector2 tempWorldPosition;
    /**
     * Body position in world units, refreshed by UpdateWorldPosition; GetPosition returns this
     * same instance, so a caller that keeps it sees it change.
     */
    protected Vector2 bodyWorldPosition;
    /*main physics body attached to this object*/
    protected Body body;
    /**
     * Shared scratch vector reused by each call of the perpendicular force methods, so its value
     * only means something inside one call.
     */
    protected Vector2 direction;
    /*user data holding the collision group and the reference to this object*/
    protected BoxUserData boxUserData;
    /**
     * Record of shape, material, collision and transform settings; MakeBodyFromProperty builds
     * from it and UpdateWorldPosition keeps it in step with the body.
     */
    protected BaseBoxProperty baseBoxProperty;
    /**
     * Kept both here and in the property by SetFace; RotateByFace turns it into an angle.
     */
    protected FaceDirection face;
    protected boolean isDrawnAuto;
    /*flag for object visibility*/
    protected boolean isVisible;
    /*reposition object class, used to reposition the object*/
    protected BoxReposition reposition;
    protected Rectangle bounds;
    /*flag indicating object is bounded to the level bounds*/
    protected boolean isBounded;
    /*flag indicating if object needs deletion*/
    protected boolean toDelete;
    /*flag indicating object needs to be added to the physics world manually*/
    protected boolean toAdd;
    /*flag indicating object needs to be activated after being added manually*/
    protected boolean toActivate;
    /*flag indicating object needs to be destroyed*/
    protected boolean toDestroy;
    /**
     * References to joints this body takes part in; only the list is managed here, and no joint is
     * destroyed by this class.
     */
    List<Joint> attachedJoints;
    /**
     * Force applied to the body centre on every Update while a body exists.
     */
    protected Vector2 constantForce;
    protected Vector2 startImpulse;
    /**
     * Starts true, so no trigger fires until AddTrigger clears it; set back to true the first time
     * the trigger distance is reached.
     */
    protected boolean isTriggered;
    /**
     * While true, CheckTrigger does nothing; it starts true, so ActivateTriggerCheck is needed
     * before any trigger can fire.
     */
    protected boolean deactivateTrigger;

    protected boolean isCollided;
    /*list holding any additional textures to be drawn*/
    protected List<AbstractTexture> additionFrontTextures;
    protected List<AbstractTexture> additionBackTextures;
    protected IBaseObject triggerObject;
    /**
     * Compared against the signed x offset from the trigger object, in world units.
     */
    protected float triggerDistance;
    /* filterdata used for collision filter*/
    Filter filterData;

    /**
     * Created with this object as its base and left inactive; all homing interface methods
     * delegate to it and Update advances it.
     */
    protected HomingObject homing;

    /**
     * Object type number, copied from the property by the SetProperty overloads and
     * MakeBodyFromProperty, or set directly by SetType.
     */
    int itemType;
    /**
     * Slots filled by AddEntity; sized by SetExternalEntityCount, which the constructor calls with
     * one.
     */
    Entity[] entityToAdd;
    /**
     * Receiver for the Notify overloads without a receiver argument; while null those
     * notifications are dropped.
     */
    IEventReceiver eventReceiver;
    protected BaseBoxObject link;
    /**
     * Main texture; DestroyBody clears and detaches it, and drawing and texture updates check
     * IsTextureAttached before using it.
     */
    AbstractTexture texture;
    /**
     * Extent of polygon and edge shapes in world units, filled while the fixture is built;
     * GetWidth and GetHeight return these for those shapes and read 0 before the first build.
     */
    float pointWidth;
    float pointHeight;
    /**
     * Polygon vertices converted to box units, rebuilt on each MakeCustomBody.
     */
    Vector2[] bodyPoints;
    BaseBoxObjectManager boxManager;
    

    public BaseBoxProperty GetProperty(){
        return baseBoxProperty;
    }

    public Body GetBody(){
        return body;
    }



    /**
     * Only prepares state; no body exists until MakeBody or MakeBodyFromProperty runs, and isAlive
     * starts false. The collision group goes into the user data that is later attached to the
     * body.
     */
    public BaseBoxObject(int collisionGroup) {
        uniqueId++;
        id = uniqueId;
        isAlive = false;
        tempWorldPosition = new Vector2();
        bodyWorldPosition = new Vector2();
        direction = new Vector2();
        boxUserData = new BoxUserData(this, collisionGroup);
        baseBoxProperty = new BaseBoxProperty();
        face = BaseBoxObject.FaceDirection.Right;
        isDrawnAuto = true;
        isVisible = true;
        reposition = new BoxReposition(this);
        bounds = new Rectangle();
        isBounded = false;
        toDelete = false;
        toAdd = false;
        toActivate = false;
        toDestroy = false;
        attachedJoints = new ArrayList<>();
        constantForce = new Vector2();
        startImpulse = new Vector2();
        isTriggered = true;
        deactivateTrigger = true;
        isCollided = false;

        additionFrontTextures = new ArrayList<>();
        additionBackTextures = new ArrayList<>();

        filterData = new Filter();
        homing = new HomingObject();
        homing.SetHomingBase(this);
        homing.SetHomingInActive();
        // Gives the entity buffer a single slot so AddEntity with index 0 works without further
        // setup.
        SetExternalEntityCount(1);

    }

    public void SetTag(String val){
        baseBoxProperty.Tag = val;
    }
    
    public String GetTag(){
        return baseBoxProperty.Tag;
    }

    public int GetUniqueID(){
        return id;
    }
    
    public void SetIsBounded(boolean v){
        isBounded = v;
    }
    
    public void SetIsDrawnAuto(boolean v){
        isDrawnAuto = v;
    }
    
    public boolean IsDrawnAuto(){
        return isDrawnAuto;
    }
    @Override
    public Vector2 GetVelocity() {
        // Null when no body exists, as before MakeBody or after DestroyBody.
        return body != null?body.getLinearVelocity():null;
    }

    /**
     * This getter, SetRotationalVelocity and both SetVelocity overloads call body directly, so
     * they need a live body.
     */
    public float GetAngularVelocity(){
        return body.getAngularVelocity();
    }
    public void SetRotationalVelocity(float angularVelocity){
        body.setAngularVelocity(angularVelocity);
    }
    public void SetVelocity(Vector2 v) {
        SetVelocity(v.x, v.y);
    }

    @Override
    public void SetVelocity(float vx, float vy) {
        body.setLinearVelocity(vx, vy);
    }

    /**
     * Copies every property value and takes the object type from the source; no body is built or
     * changed here.
     */
    public void SetProperty(BaseBoxProperty bbp) {
        baseBoxProperty.Set(bbp);
        itemType = bbp.ObjectType;
    }

    /**
     * Fills the property for a circle or rectangle body; positions and sizes are world units and
     * the angle is radians as Box2D uses. The collision group comes from the user data, not from a
     * parameter, the shape type is left as it is, and an existing body is not touched.
     */
    public void SetProperty(float w, float h, float r, BodyDef.BodyType bt, float rest, float den, float ang, float x, float y,
                            boolean sensor, float friction, int imageId, int objectType) {
        baseBoxProperty.X = x;
        baseBoxProperty.Y = y;
        baseBoxProperty.Width = w;
        baseBoxProperty.Height = h;
        baseBoxProperty.Radius = r;
        baseBoxProperty.BodyType = bt;
        baseBoxProperty.Angle = ang;
        baseBoxProperty.CollisionProp.SetCollisionGroup(boxUserData.BodyCollisionGroup);
        baseBoxProperty.ObjectType = objectType;

        baseBoxProperty.CollisionProp.SetSensor(sensor);
        baseBoxProperty.Material.SetFriction(friction);
        baseBoxProperty.Material.SetDensity(den);
        baseBoxProperty.Material.SetRestitution(rest);
        baseBoxProperty.ImageId = imageId;
        itemType = objectType;
    }

    /**
     * Polygon variant: the points replace width, height and radius, which are zeroed; the
     * polygon's size is measured from its points when the fixture is built. SetShapeType still
     * decides which fixture MakeBody creates.
     */
    public void SetProperty(Vector2[] points, BodyDef.BodyType bt, float rest, float den, float ang, float x, float y, boolean sensor,
                            float friction, int imageId, int objectType) {
        baseBoxProperty.SetPoints(points);
        baseBoxProperty.Width = 0;
        baseBoxProperty.Height = 0;
        baseBoxProperty.Radius = 0;
        baseBoxProperty.BodyType = bt;
        baseBoxProperty.Angle = ang;
        baseBoxProperty.X = x;
        baseBoxProperty.Y = y;
        baseBoxProperty.CollisionProp.SetCollisionGroup(boxUserData.BodyCollisionGroup);
        baseBoxProperty.ObjectType = objectType;
        baseBoxProperty.CollisionProp.SetSensor(sensor);
        baseBoxProperty.Material.SetFriction(friction);
        baseBoxProperty.Material.SetDensity(den);
        baseBoxProperty.Material.SetRestitution(rest);
        baseBoxProperty.ImageId = imageId;
        itemType = objectType;
    }

    @Override
    public void SetWidth(float w){
        baseBoxProperty.Width = w;
    }

    @Override
    public void SetHeight(float h){
        baseBoxProperty.Height = h;
    }

    @Override
    public void SetRadius(float r){
        baseBoxProperty.Radius = r;
    }

    /**
     * Builds only when no body is alive, so a second call adds no second body, then reapplies
     * rotation lock, sensor flag and filter bits from the property. Those setters skip fixtures
     * while isAlive is false, which is why they run after MakeBody. The add and activate flags are
     * cleared even when nothing was built.
     */
    public void MakeBodyFromProperty(){
        if (!isAlive) {
            MakeBody(baseBoxProperty.Width, baseBoxProperty.Height, baseBoxProperty.Radius
                    , baseBoxProperty.Points, baseBoxProperty.BodyType,
                    baseBoxProperty.Material.GetDensity(), baseBoxProperty.Material.GetRestitution(), baseBoxProperty.X, baseBoxProperty.Y, baseBoxProperty.Angle,
                    baseBoxProperty.Material.GetFriction(), baseBoxProperty.LinearDamping);

            SetFixedRotation(baseBoxProperty.FixedRotation);
            SetSensor(baseBoxProperty.CollisionProp.GetSensor());
            SetCategoryBit(baseBoxProperty.CollisionProp.GetCategoryBit());
            SetMaskBit(baseBoxProperty.CollisionProp.GetMaskBit());
            SetGroupIndex(baseBoxProperty.CollisionProp.GetGroupIndex());
            itemType = baseBoxProperty.ObjectType;
        }
        toAdd = false;
        toActivate = false;

    }

    /**
     * Convenience overload: takes a world position vector and passes null points and zero linear
     * damping.
     */
    public void MakeBody(float width, float height, float radius, BodyDef.BodyType bodyType, float density, float restitution, Vector2 pos, float angle
            , float friction){
        MakeBody(width, height, radius, null, bodyType, density, restitution, pos.x, pos.y, angle
                , friction, 0.0f);

    }
    /**
     * Creates the body at the world position converted to box units, then adds one fixture chosen
     * by the property's shape type, not by which size arguments are given; a shape type other than
     * the four handled leaves the body without a fixture. The user data then links the body back
     * to this object for contact handling, and gravity scale comes from the property's gravity
     * ratio.
     */
    public void MakeBody(float width, float height, float radius, Vector2[] points,
                          BodyDef.BodyType bodyType, float density, float restitution, float posx, float posy, float angle
            , float friction, float linearDamping) {
        World world = BaseBoxObjectManager.GetWorld();
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = bodyType;
        float px = BaseBoxObjectManager.ConvertToBox(posx);
        float py = BaseBoxObjectManager.ConvertToBox(posy);
        bodyDef.position.set(px,py);
        bodyDef.angle = angle;
        body = world.createBody(bodyDef);
        isAlive = true;
        toAdd = false;
        toActivate = false;
        if(baseBoxProperty.ShapeType == PhysicsShapeType.CIRCLE) {
            px = radius;
            MakeCircleBody(px, bodyType, density, restitution, angle, friction);
        } else if(baseBoxProperty.ShapeType == PhysicsShapeType.RECTANGLE) {
            px = width;
            py = height;
            MakeRectBody(px, py, bodyType, density, restitution, angle, friction);

        } else if(baseBoxProperty.ShapeType == PhysicsShapeType.POLYGON) {
            MakeCustomBody(points, bodyType, density, restitution, angle, friction);
        }else if(baseBoxProperty.ShapeType == PhysicsShapeType.EDGE) {
            MakeEdgeShape(px,py, width, bodyType, density, restitution, angle, friction);
        }

        tempWorldPosition.set(posx, posy);
        // Read back from the body so the cached world position reflects the body itself rather
        // than the input.
        bodyWorldPosition.set(BaseBoxObjectManager.ConvertToWorld(body.getPosition().x), BaseBoxObjectManager.ConvertToWorld(body.getPosition().y));
        body.setUserData(boxUserData);
        body.setLinearDamping(linearDamping);
        body.setGravityScale(baseBoxProperty.GravityRatio);
        // Applies the property angle through setTransform, which also runs UpdateWorldPosition and
        // so writes the body position, converted back to world units, into the property.
        RotateTo(baseBoxProperty.Angle);

    }
    /**
     * Builds a horizontal segment centred on the body origin, from -len to +len in box units. A
     * width of 100 gives len = ConvertToBox(50), and pointWidth converts twice that back, giving
     * 100 again up to rounding; the height is fixed at 1.
     */
    void MakeEdgeShape(float centerx, float centery, float width, BodyDef.BodyType bodyType, float density, float restitution, float angle
            , float friction){
        float len = BaseBoxObjectManager.ConvertToBox(width / 2);
        //create edge fixture
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.density = density;
        fixtureDef.restitution = restitution;
        fixtureDef.friction = friction;
        EdgeShape es = new EdgeShape();
        es.set(-len,0,len,0);
        fixtureDef.shape = es;
        pointWidth = BaseBoxObjectManager.ConvertToWorld(len * 2);
        pointHeight = 1;

        baseBoxProperty.Angle = angle;
        body.createFixture(fixtureDef);
        //dispose shape data
        fixtureDef.shape.dispose();
    }
    /**
     * Measures the bounding box of the raw world-unit points, e.g. (0,0), (4,0), (2,3) give
     * pointWidth 4 and pointHeight 3, and converts each point to box units for the polygon. The
     * points must form a polygon the Box2D setter accepts; the fixture takes category and mask
     * bits from the current filterData, which the filter setters in MakeBodyFromProperty overwrite
     * afterwards.
     */
    void MakeCustomBody(Vector2[] points, BodyDef.BodyType bodyType, float density, float restitution, float angle
            , float friction){
        bodyPoints = new Vector2[points.length];
        // Minimums start at the largest float and maximums at the most negative, so the first
        // point sets both.
        float minx = Float.MAX_VALUE;
        float maxx = -Float.MAX_VALUE;
        float miny = Float.MAX_VALUE;
        float maxy = -Float.MAX_VALUE;
        for (int i = 0; i < points.length; i++) {
            if(minx > points[i].x)
                minx = points[i].x;
            if(maxx < points[i].x)
                maxx = points[i].x;            if(miny > points[i].y)
                miny = points[i].y;
            if(maxy < points[i].y)
                maxy = points[i].y;

            bodyPoints[i] = new Vector2(BaseBoxObjectManager.ConvertToBox(points[i].x), BaseBoxObjectManager.ConvertToBox(points[i].y));
        }

        pointWidth = maxx - minx;
        pointHeight = maxy - miny;
        //create custom shape from passed in points
        PolygonShape bodyShape = new PolygonShape();
        bodyShape.set(bodyPoints);
        //create fixture
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.density = density;
        fixtureDef.restitution = restitution;
        fixtureDef.friction = friction;
        fixtureDef.shape = bodyShape;
        fixtureDef.filter.categoryBits = filterData.categoryBits;
        fixtureDef.filter.maskBits = filterData.maskBits;

        body.createFixture(fixtureDef);
        //dispose shape data
        bodyShape.dispose();

    }
    /**
     * setAsBox takes half extents, so width and height are halved before conversion; the rectangle
     * is centred on the body origin.
     */
    void MakeRectBody(float width, float height, BodyDef.BodyType bodyType, float density, float restitution, float angle
            , float friction){
        float w = BaseBoxObjectManager.ConvertToBox(width / 2);
        float h = BaseBoxObjectManager.ConvertToBox(height / 2);
        //create rectangle shape
        PolygonShape bodyShape = new PolygonShape();
        bodyShape.setAsBox(w, h);
        //create fixture
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.density = density;
        fixtureDef.restitution = restitution;
        fixtureDef.friction = friction;
        fixtureDef.shape = bodyShape;
        body.createFixture(fixtureDef);
        //dispose shape data
        bodyShape.dispose();

    }
    /**
     * The radius is converted to box units unchanged; the circle is centred on the body origin.
     */
    void MakeCircleBody(float radius, BodyDef.BodyType bodyType, float density, float restitution, float angle
            , float friction){
        //create circle body
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.density = density;
        fixtureDef.restitution = restitution;
        fixtureDef.friction = friction;
        fixtureDef.shape = new CircleShape();
        fixtureDef.shape.setRadius(BaseBoxObjectManager.ConvertToBox(radius));
        body.createFixture(fixtureDef);
        //dispose shape data
        fixtureDef.shape.dispose();

    }
    /**
     * Active objects return the cached body position; otherwise the scratch vector is reset to the
     * property position, so callers get the stored placement even without a body.
     */
    @Override
    public Vector2 GetPosition() {
            return IsActive()?bodyWorldPosition:tempWorldPosition.set(baseBoxProperty.X, baseBoxProperty.Y);
    }

    /**
     * User data is cleared after the body is destroyed, so the contacts ended by the destroy still
     * see their object. Afterwards body is null, and every method that uses body without a check needs
     * MakeBody first. The additional textures are deactivated, not removed, and only when a main
     * texture was attached. The delete and destroy flags are cleared even if there was no body.
     */
    public void DestroyBody(){
        if(body != null) {
            isAlive = false;
            BaseBoxObjectManager.GetWorld().destroyBody(body);
            body.setUserData(null);
            body = null;
            if(IsTextureAttached()) {
                texture.Clear();
                texture.SetTexture(null);
                texture = null;
                for(AbstractTexture at : additionFrontTextures){
                    at.SetActive(false);
                }
                for(AbstractTexture at : additionBackTextures){
                    at.SetActive(false);
                }
            }
            homing.SetHomingInActive();
            tempWorldPosition.set(0,0);

        }
        toDelete = false;
        toDestroy = false;

    }


    /**
     * Converts the world point to box units and asks each fixture whether it contains it, stopping
     * at the first hit. Edge shapes and objects without a live body always give false.
     */
    public boolean IsClicked(float wx, float wy){
        boolean result = false;
      if(isAlive && baseBoxProperty.ShapeType != PhysicsShapeType.EDGE){
          Array<Fixture> flist = body.getFixtureList();

          Boolean present = false;
          float boxX = BaseBoxObjectManager.ConvertToBox(wx);
          float boxY = BaseBoxObjectManager.ConvertToBox(wy);
          for (Iterator<Fixture> iterator = flist.iterator(); iterator.hasNext();) {
              Fixture fixture = iterator.next();
              present = fixture.testPoint(boxX, boxY);
              if(present)
                  break;
          }
          result = present;
      }
        return result;
    }
    @Override
    public void AttachReceiver(IEventReceiver receiver){
        eventReceiver = receiver;
    }
    /**
     * While alive the body is the source: its position, converted to world units, and its angle
     * are written into the property, so exports follow the simulation. Without a body the
     * direction reverses and the cached position copies the property.
     */
    public void UpdateWorldPosition(){
        if(isAlive) {
            bodyWorldPosition.set(BaseBoxObjectManager.ConvertToWorld(body.getPosition().x),
                    BaseBoxObjectManager.ConvertToWorld(body.getPosition().y));
            baseBoxProperty.X =  bodyWorldPosition.x;
            baseBoxProperty.Y =   bodyWorldPosition.y;
            baseBoxProperty.Angle = body.getAngle();
        }else{
            bodyWorldPosition.set(baseBoxProperty.X, baseBoxProperty.Y);
        }

    }
    public void SetSerializable(boolean b){
        baseBoxProperty.IsSerializable = b;
    }
    /**
     * Moves a live body, then stores the exact inputs in the property; without a body only the
     * property changes, so the next build places the body there.
     */
    public void ChangePosition(float px, float py){
        if(isAlive) {
            SetPosition(px, py);

        }
        baseBoxProperty.X = px;
        baseBoxProperty.Y = py;

    }
    /**
     * Keeps the current box position and replaces the angle in radians; the final property write
     * covers the case with no body.
     */
    public void RotateTo(float angle){
        if(isAlive) {
            float wx = body.getPosition().x;
            float wy = body.getPosition().y;
            body.setTransform(wx, wy, angle);
            UpdateWorldPosition();
        }
        baseBoxProperty.Angle = angle;

    }

    @Override
    public void SetRotation(float r){
        RotateTo(r);
    }

    /**
     * Null without a body; otherwise Box2D's conversion of a box-unit world point into body-local
     * coordinates.
     */
    public Vector2 GetLocalPoint(Vector2 p){
        return isAlive?body.getLocalPoint(p):null;
    }
    @Override
    public void RotateBy(float a){
        // With a body the summed angle goes through MathHelper.NormalizeAngle; without one the
        // property angle is summed as is, with no normalizing.
        if(isAlive) {
            float wx = body.getPosition().x;
            float wy = body.getPosition().y;
            float angle = MathHelper.NormalizeAngle(body.getAngle() + a);
            body.setTransform(wx, wy, angle);
            //UpdateWorldPosition already stores the new body angle in the property
            UpdateWorldPosition();
        } else {
            baseBoxProperty.Angle += a;
        }

    }
    /**
     * Takes box units, unlike SetPosition which takes world units, and keeps the current angle;
     * needs a live body.
     */
    public void SetBoxPosition(float wx, float wy){
        float angle = body.getAngle();
        body.setTransform(wx, wy, angle);
        UpdateWorldPosition();

    }
    /**
     * Deltas are world units, converted before being added to the box position, so a delta of 10
     * moves the body by ConvertToBox(10).
     */
    public void MoveBody(float dx, float dy){
        float offsetX = BaseBoxObjectManager.ConvertToBox(dx);
        float offsetY = BaseBoxObjectManager.ConvertToBox(dy);
        Vector2 pos = body.getPosition();
        SetBoxPosition(pos.x + offsetX, pos.y + offsetY);
    }



    /**
     * World units in, converted to box units and applied with the current angle. Needs a live
     * body; ChangePosition also works without one.
     */
    @Override
    public void SetPosition(float wx, float wy ) {
        float boxX = BaseBoxObjectManager.ConvertToBox(wx);
        float boxY = BaseBoxObjectManager.ConvertToBox(wy);
        float angle = body.getAngle();
        body.setTransform(boxX, boxY, angle);
        UpdateWorldPosition();

    }
    /**
     * Same conversion, but the angle in radians is replaced as well.
     */
    public void SetPosition(float wx, float wy, float angle){
        float boxX = BaseBoxObjectManager.ConvertToBox(wx);
        float boxY = BaseBoxObjectManager.ConvertToBox(wy);
        body.setTransform(boxX, boxY, angle);
        UpdateWorldPosition();

    }
    /**
     * Copies another object's box position and angle onto this body; both bodies must exist.
     */
    public void SetTransform(BaseBoxObject bbo){
        body.setTransform(bbo.GetBoxPosition(), bbo.GetRotation());
        UpdateWorldPosition();
    }

    public Vector2 GetBoxPosition(){
        return body.getPosition();
    }

    /**
     * Radians, from the body when alive, otherwise from the property.
     */
    @Override
    public float GetRotation(){
        return isAlive?body.getAngle():baseBoxProperty.Angle;
    }

    public int GetBoxCollisionGroup(){
        return boxUserData.BodyCollisionGroup;
    }

    public FaceDirection GetFace() {
        return face;
    }

    public void SetFace(FaceDirection f){
        face = f;
        baseBoxProperty.Face = f;
    }



    /**
     * Maps the facing to an angle in radians: Up gives pi/2 (about 1.571), Down -pi/2, Right 0,
     * and Left and None keep the starting value pi.
     */
    public float RotateByFace() {
        float angle = (float) Math.PI;
        switch (face){
            case Up:
                angle = (float) Math.PI / 2.0f;
                break;
            case Down:
                angle = (float) -Math.PI / 2.0f;
                break;
            case Right:
                angle = 0;
                break;
        }
        return angle;
    }

    @Override
    public void SetPosition(Vector2 v) {
        SetPosition(v.x, v.y);
    }

    /**
     * The sensor, fixed rotation, restitution, friction and density setters share one pattern:
     * store in the property, then push to the body or every fixture only while alive, so they may
     * be called before the body is built.
     */
    @Override
    public void SetSensor(boolean v) {
            baseBoxProperty.CollisionProp.SetSensor(v);
            if (isAlive) {
                for (Fixture f : body.getFixtureList()) {
                    f.setSensor(v);
                }
            }

    }

    @Override
    public boolean IsSensor() {
        return baseBoxProperty.CollisionProp.GetSensor();
    }

    public void SetFixedRotation(boolean v) {
        baseBoxProperty.FixedRotation = v;
        if (isAlive) {
            body.setFixedRotation(baseBoxProperty.FixedRotation);
        }
    }

    public boolean IsFixedRotation() {
        return baseBoxProperty.FixedRotation;
    }

    @Override
    public void SetRestitution(float r){
            baseBoxProperty.Material.SetRestitution(r);
            if (isAlive) {
                for (Fixture f : body.getFixtureList()) {
                    f.setRestitution(r);
                }
            }
    }

    @Override
    public void SetFriction(float fx){
            baseBoxProperty.Material.SetFriction(fx);
            if (isAlive) {
                for (Fixture f : body.getFixtureList()) {
                    f.setFriction(fx);
                }
            }
    }

    @Override
    public void SetDensity(float d){

        baseBoxProperty.Material.SetDensity(d);
        if (isAlive) {
            for (Fixture f : body.getFixtureList()) {
                f.setDensity(d);
            }
            // Changing fixture density does not change body mass until the mass data is
            // recomputed, so this follows the loop.
            body.resetMassData();
        }
    }

    @Override
    public float GetFriction(){
        return baseBoxProperty.Material.GetFriction();
    }
    @Override
    public float GetRestitution(){
        return baseBoxProperty.Material.GetRestitution();
    }

    /**
     * Order matters: repositioning and the constant force act on the body first, then the cached
     * world position is refreshed, and texture placement and the trigger check read that refreshed
     * cache.
     */
    @Override
    public void Update(float dt) {
        UpdateReposition(dt);
        UpdateForce();
        UpdateWorldPosition();
        UpdateTexture(dt);
        UpdateHoming(dt);
        CheckTrigger();


    }



    /**
     * Runs only when active with a texture attached. Texture rotation is in degrees, taken from
     * the body angle or, when the texture asks for it, from the velocity direction, e.g. pi/2
     * becomes 90; physics rotation wins when both are set.
     */
    private void UpdateTexture(float dt) {
        if(IsActive() && IsTextureAttached()) {
            texture.SetPosition(bodyWorldPosition);
            UpdateAdditionalTextures(dt);
            if(IsRotateWithPhysics()) {
                texture.SetRotation(GetRotation() * MathUtils.radiansToDegrees);
            }else if(IsRotateWithVelocity()){
                texture.SetRotation(GetVelocityAngle() * MathUtils.radiansToDegrees);
            }
        }
    }
    /**
     * Velocity direction in radians via atan2(y, x); a velocity of (0, 5) gives pi/2. Needs a live
     * body, since GetVelocity returns null without one.
     */
    protected float GetVelocityAngle(){
        return MathUtils.atan2(GetVelocity().y, GetVelocity().x);
    }
    /**
     * Extra textures only follow the position; their rotation is left unchanged.
     */
    private void UpdateAdditionalTextures(float dt) {
        for(IBaseObject t : additionBackTextures){
            t.SetPosition(bodyWorldPosition);
        }
        for(IBaseObject t : additionFrontTextures){
            t.SetPosition(bodyWorldPosition);
        }

    }

    public void DrawAdditionalFrontTexture(SpriteBatch sp) {
        for(IBaseObject t : additionFrontTextures){
            t.Draw(sp);
        }
    }

    public void DrawAdditionalBackTexture(SpriteBatch sp) {
        for(IDrawnTex t : additionBackTextures){
            t.Draw(sp);
        }
    }

    /**
     * Box2D clears applied forces after each step by default, so the constant force is applied
     * again on every update; a zero vector has no effect.
     */
    private void UpdateForce() {
        if(isAlive) {
            body.applyForceToCenter(constantForce, true);

        }
    }

    public void SetToBeDestroyed(){
        toDestroy = true;
    }
    public boolean GetIsDestroyed(){
        return toDestroy;
    }
    public void SetToBeActivated(){
        toActivate = true;
    }
    public boolean GetIsActivated(){
        return toActivate;
    }
    public void SetToBeDeleted(){
        toDelete = true;
    }
    public boolean GetIsDeleted(){
        return toDelete;
    }
    public void SetToBeAdded(){
        toAdd = true;
    }
    public boolean GetIsAdded(){
        return toAdd;
    }

    /**
     * Changes the group in the shared user data and reattaches it to a live body; the SetProperty
     * overloads copy the group from this user data, so set it first when both are used.
     */
    public void SetBodyCollisionType(int group){
        boxUserData.SetCollisionGroup(group);
        if(isAlive) {
            body.setUserData(boxUserData);

        } 
    }

    public boolean IsSerializable(){
        return baseBoxProperty.IsSerializable;
    }

    public String ExportProperty() {
        return baseBoxProperty.ExportProperty();
    }



    /**
     * Circles report the radius, not the diameter, for both width and height; rectangles use the
     * property size; polygon and edge shapes use the extents measured at build time; any other
     * type gives 0.
     */
    @Override
    public float GetWidth() {

        return baseBoxProperty.ShapeType == PhysicsShapeType.CIRCLE ? baseBoxProperty.Radius : baseBoxProperty.ShapeType == PhysicsShapeType.RECTANGLE ? baseBoxProperty.Width : baseBoxProperty.ShapeType == PhysicsShapeType.POLYGON? pointWidth :baseBoxProperty.ShapeType == PhysicsShapeType.EDGE? pointWidth: 0;
    }

    @Override
    public float GetHeight() {
        return baseBoxProperty.ShapeType == PhysicsShapeType.CIRCLE ? baseBoxProperty.Radius : baseBoxProperty.ShapeType == PhysicsShapeType.RECTANGLE ? baseBoxProperty.Height : baseBoxProperty.ShapeType == PhysicsShapeType.POLYGON ? pointHeight : baseBoxProperty.ShapeType == PhysicsShapeType.EDGE? pointHeight: 0;
    }

    @Override
    public float GetRadius() {
        return baseBoxProperty.ShapeType == PhysicsShapeType.CIRCLE ? baseBoxProperty.Radius :  0;
    }


    /**
     * Converts the world target to box units and hands it to the reposition helper, which Update
     * advances each frame.
     */
    @Override
    public void TeleportPosition(float wx, float wy) {
        Reposition(BaseBoxObjectManager.ConvertToBox(wx), BaseBoxObjectManager.ConvertToBox(wy));

    }
    /**
     * Passes world units through unconverted, unlike TeleportPosition.
     */
    public void StopAndSet(float wx, float wy) {
        reposition.StopAndSet(wx, wy);

    }
    protected void Reposition(float x, float y){
        reposition.Reposition(x, y);
    }

    public void UpdateReposition(float dt) {
        reposition.Update(dt);
    }


    /**
     * Applied at the world centre of mass, so it changes linear velocity without adding spin;
     * ignored without a body.
     */
    @Override
    public void ApplyImpulse(float ix, float iy){
        if(isAlive) {
            body.applyLinearImpulse(ix, iy, body.getWorldCenter().x, body.getWorldCenter().y, true);

        }
    }
    /**
     * Pushes sideways to the motion: the normalized velocity rotated a quarter turn
     * counter-clockwise, times f. Velocity (3, 4) gives (0.6, 0.8), then (-0.8, 0.6), so f = 10
     * applies (-8, 6). Zero velocity leaves a zero direction and no force. Unlike ApplyForce it
     * has no isAlive check and needs a live body.
     */
    @Override
    public void ApplyPerpendicularForce(float f){
        direction.set(body.getLinearVelocity()).nor();
        direction.set(-direction.y, direction.x);
        float ix = direction.x * f;
        float iy = direction.y * f;
        body.applyForceToCenter(ix, iy, true);

    }
    @Override
    public void ApplyForce(float ix, float iy){
        ApplyForce( ix,  iy, false);

    }
    /**
     * With isDirectional the force is projected onto the perpendicular of the velocity: velocity
     * (3, 4) gives perpendicular (-0.8, 0.6); force (10, 0) has dot product -8, so (6.4, -4.8) is
     * applied and the part along the motion is dropped. Without a body nothing happens.
     */
    @Override
    public void ApplyForce(float ix, float iy, boolean isDirectional){
        if(isAlive) {
            if(isDirectional){

                direction.set(body.getLinearVelocity()).nor();
                direction.set(-direction.y, direction.x);
                float c = direction.x * ix + direction.y * iy;
                direction.scl(c);
                body.applyForceToCenter(direction.x, direction.y, true);
            }else
                body.applyForceToCenter(ix, iy, true);

        }
    }
    public List<Joint> GetAttachedJoints(){
        return attachedJoints;
    }
    /**
     * The contains check keeps each joint at most once; removal only drops the reference.
     */
    public void AddJointReference(Joint j){
        if(!attachedJoints.contains(j)){
            attachedJoints.add(j);
        }
    }
    public void RemoveJointReference(Joint j){
        if(attachedJoints.contains(j)){
            attachedJoints.remove(j);
        }
    }

    public void RemoveAllJointReferences(){
        attachedJoints.clear();
    }
    public void SetStartImpulse(float x, float y){
        startImpulse.set(x, y);
    }
    public void SetConstantForce(float x, float y){
        constantForce.set(x, y);
    }
    /**
     * Arms a one-shot trigger by clearing isTriggered; CheckTrigger still waits for
     * ActivateTriggerCheck.
     */
    public void AddTrigger(IBaseObject trigger, float distance, float ix, float iy){
        triggerObject = trigger;
        triggerDistance = distance;
        isTriggered = false;
    }
    public void DeActivateTriggerCheck(){
        deactivateTrigger = true;
    }
    public void ActivateTriggerCheck(){
        deactivateTrigger = false;

    }
    public boolean IsTriggered(){
        return isTriggered;
    }
    /**
     * Fires once when the trigger object is active and this object's x minus the trigger's x falls
     * below triggerDistance. The difference is signed: at x 500 against a trigger at 200 with
     * distance 400, 300 < 400 fires, and an object left of the trigger gives a negative difference
     * and fires as well.
     */
    public void CheckTrigger(){
        if(!deactivateTrigger) {
            if (isAlive && triggerObject != null && triggerObject.IsActive() && !isTriggered) {
                if (bodyWorldPosition.x - triggerObject.GetPosition().x < triggerDistance) {
                    ActivateTrigger();
                    MathHelper.FloatEqual(GetVelocity().x, 0);
                }
            }
        }
    }
    public void ActivateTrigger(){
        isTriggered = true;
    }

    @Override
    public void SetActive(boolean v) {

    }

    /**
     * gravity is ratio of normal gravity(1), only gx is used
     */
    @Override
    public void ApplyGravity(float gx, float gy){
        // Only the live body changes; the property's gravity ratio stays as it was, so a rebuild
        // applies that value again.
        if(isAlive) {
            body.setGravityScale(gx);

        }
    }

    @Override
    public void SetType(int t) {
        itemType = t;
    }

    @Override
    public int GetType() {
        return itemType;
    }

    /**
     * Without a texture, rotation with physics reports true and rotation with velocity false.
     */
    @Override
    public boolean IsRotateWithPhysics() {
        return IsTextureAttached()?texture.IsRotateWithPhysics():true;
    }

    public boolean IsRotateWithVelocity(){
        return IsTextureAttached()?texture.IsRotateWithVelocity():false;
    }


    /**
     * Appended with no duplicate check; Reset clears both lists, while DestroyBody only
     * deactivates their entries.
     */
    public void AddAdditionalFrontTexture(AbstractTexture tex){
        additionFrontTextures.add(tex);
    }
    public void AddAdditionalBackTexture(AbstractTexture tex){
        additionBackTextures.add(tex);
    }

    /*
    set the group index of the collision filter for all fixtures
     */
    public void SetGroupIndex(short group){

        // All three filter setters share filterData, so each writes the current category, mask and
        // group together to every fixture. While no body exists only the property changes;
        // MakeBodyFromProperty calls all three again after building.
        baseBoxProperty.CollisionProp.SetGroupIndex(group);
        if(isAlive) {
            filterData.groupIndex = baseBoxProperty.CollisionProp.GetGroupIndex();
            Array<Fixture> flist = body.getFixtureList();
            for (Fixture f : flist) {
                f.setFilterData(filterData);
            }

        } 
    }

    public void SetCategoryBit(short category){
        baseBoxProperty.CollisionProp.SetCategoryBit(category);
        if(isAlive) {
            filterData.categoryBits = baseBoxProperty.CollisionProp.GetCategoryBit();
            Array<Fixture> flist = body.getFixtureList();
            for (Fixture f : flist) {
                f.setFilterData(filterData);
            }

        } 
    }
    public void SetMaskBit(short mask){
        baseBoxProperty.CollisionProp.SetMaskBit(mask);
        if(isAlive) {
            filterData.maskBits = baseBoxProperty.CollisionProp.GetMaskBit();
            Array<Fixture> flist = body.getFixtureList();
            for (Fixture f : flist) {
                f.setFilterData(filterData);
            }

        } 
    }

    /**
     * Overloads with a receiver argument deliver straight to that receiver, which must not be
     * null; the others use the attached eventReceiver and drop the event when none is attached.
     */
    @Override
    public void Notify(IEventReceiver receiver, int eventType, float val) {
        receiver.SetNotificationValue(eventType, val);
    }
    @Override
    public void Notify(IEventReceiver receiver, int eventType, int val) {
        receiver.SetNotificationValue(eventType, val);
    }
    @Override
    public void Notify(IEventReceiver receiver, int eventType, String val) {
        receiver.SetNotificationValue(eventType, val);
    }
    @Override
    public void Notify(IEventReceiver receiver, int eventType, boolean val) {
        receiver.SetNotificationValue(eventType, val);
    }

    @Override
    public void Notify(int eventType) {
        if(eventReceiver != null){
            eventReceiver.SetNotificationValue(eventType);

        }
    }

    @Override
    public void Notify(int eventType, float val) {
        if(eventReceiver != null){
            eventReceiver.SetNotificationValue(eventType, val);

        }
    }
    @Override
    public void Notify(int eventType, int val) {
        if(eventReceiver != null){
            eventReceiver.SetNotificationValue(eventType, val);

        }
    }
    @Override
    public void Notify(int eventType, String val) {
        if(eventReceiver!= null){
            eventReceiver.SetNotificationValue(eventType, val);
        }
    }
    @Override
    public void Notify(int eventType, boolean val) {
        if(eventReceiver!= null){
            eventReceiver.SetNotificationValue(eventType, val);
        }
    }

    /**
     * Stored and returned by GetLink; nothing else here reads it.
     */
    public void AttachLink(BaseBoxObject par) {
            link = par;
    }
    public BaseBoxObject GetLink(){
        return link;
    }

    /**
     * Both shape type setters write the property, which MakeBody reads to pick the fixture and the
     * size getters read; changing it after building leaves the existing fixture unchanged.
     */
    @Override
    public void SetPhysicsShapeType(PhysicsShapeType pst){
        baseBoxProperty.ShapeType = pst;

    }

    public void SetShapeType(PhysicsShapeType shapeType) {
        baseBoxProperty.ShapeType = shapeType;
    }
    @Override
    public PhysicsShapeType GetShapeType(){
        return baseBoxProperty.ShapeType;
    }
    /**
     * Unset or unknown body types map to STATIC.
     */
    @Override
    public PhysicsBodyType GetBodyType(){
        return baseBoxProperty.BodyType == BodyDef.BodyType.DynamicBody  ? PhysicsBodyType.DYNAMIC
                :baseBoxProperty.BodyType == BodyDef.BodyType.KinematicBody? PhysicsBodyType.KINEMATIC
                :baseBoxProperty.BodyType == BodyDef.BodyType.StaticBody? PhysicsBodyType.STATIC
                :PhysicsBodyType.STATIC;
    }

    @Override
    public Material GetMaterial() {
        return baseBoxProperty.Material;
    }
    /**
     * Copies into the property only; unlike the single-value material setters it does not touch
     * existing fixtures.
     */
    @Override
    public void SetMaterial(Material mat) {
        baseBoxProperty.Material.Set(mat);
    }

    /**
     * Mass as Box2D computes it from fixture density and area; 0 without a body.
     */
    @Override
    public float GetMass() {
        return isAlive?body.getMass():0;
    }



    /**
     * Back extras are drawn first and front extras last, both even when the object is inactive;
     * the main texture only when active and attached.
     */
    @Override
    public void Draw(SpriteBatch sp) {
        DrawAdditionalBackTexture(sp);
        if(IsActive()) {
            if (IsTextureAttached()) {
                texture.Draw(sp);
            }
        }
        DrawAdditionalFrontTexture(sp);
    }

    public ITextureInfo GetTextureInfo(){
        return  texture != null?texture.GetInfo():null;
    }

    /**
     * The flip reaches every extra texture even when no main texture is attached.
     */
    public void FlipTextureDirection(boolean x, boolean y){
        if(IsTextureAttached()) {
            texture.SetFlip(x, y);
        }
        for(AbstractTexture t : additionBackTextures){
            t.SetFlip(x, y);
        }
        for(AbstractTexture t : additionFrontTextures){
            t.SetFlip(x, y);
        }
    }

    /**
     * Clears flags, joint references, forces and extra texture lists and sets the collision group
     * to -1, but leaves body, main texture, properties and homing as they are; isAlive becomes
     * false without any body being destroyed.
     */
    @Override
    public void Reset() {
        isAlive = false;

        bodyWorldPosition.set(0,0);
        boxUserData.SetCollisionGroup(-1);
        face = FaceDirection.Right;
        isDrawnAuto = true;
        isVisible = true;
        isBounded = false;
        toDelete = false;
        toAdd = false;
        toActivate = false;
        toDestroy = false;
        attachedJoints.clear();
        constantForce.set(0,0);
        startImpulse.set(0,0);
        // Trigger state returns to the disarmed defaults the constructor sets.
        isTriggered = true;
        deactivateTrigger = true;
        isCollided = false;

        additionFrontTextures.clear();
        additionBackTextures.clear();


    }

    @Override
    public void Stop(){


    }
    @Override
    public void SetHomingBase(IDynamicObject obj){
        homing.SetHomingBase(obj);
    }
    @Override
    public void SetHomingTarget(IDynamicObject obj){
        homing.SetHomingTarget(obj);

    }

    @Override
    public void SetHomingVelocity(float vx){
        homing.SetHomingVelocity(vx);
    }
    
    @Override
    public void SetHomingChangeSpeed(float anglePerSecond){
        homing.SetHomingChangeSpeed(anglePerSecond);
    }

    @Override
    public void SetHomingTime(float t){
        homing.SetHomingTime(t);
    }

    @Override
    public void SetHomingDistance(float d){
        homing.SetHomingDistance(d);

    }
    @Override
    public void SetIsHomingActive(boolean v){
        homing.SetIsHomingActive(v);
    }
    @Override
    public void SetClearance(float v){
        homing.SetClearance(v);
    }
    @Override
    public void UpdateHoming(float dt){
        homing.UpdateHoming(dt);

    }
    @Override
    public boolean IsHomingActive(){
       return homing.IsHomingActive();
    }
    @Override
    public void SetHomingActive(){
        homing.SetHomingActive();
    }
    @Override
    public void SetHomingInActive(){
        homing.SetHomingInActive();

    }
    @Override
    public void SetHomingTargetPosition(Vector2 p){
        SetHomingTargetPosition(p.x, p.y);

    }
    @Override
    public void SetHomingTargetPosition(float x, float y){
        homing.SetHomingTargetPosition(x, y);
    }
    @Override
    public void SetTargetAPosition(boolean v){
        homing.SetTargetAPosition(v);
    }
    @Override
    public boolean IsTargetAPosition(){
       return homing.IsTargetAPosition();
    }

    /**
     * Only stored; world access and unit conversion here go through static BaseBoxObjectManager
     * methods.
     */
    public void SetBoxObjectManager(BaseBoxObjectManager boxManager) {
        this.boxManager = boxManager;
    }
    /**
     * Replaces the buffer with c new entities, discarding earlier contents; AddEntity indexes must
     * stay below c.
     */
    public void SetExternalEntityCount(int c){
        entityToAdd = new Entity[c];
        for(int i = 0; i < entityToAdd.length; i++){
            entityToAdd[i] = new Entity();
        }
    }
    /**
     * Subclass hooks; SetCollided and FinishedCollided receive the other object of a contact, and
     * none of these is called within this class.
     */
    public abstract void SetTexturePool(TextureObjectPool pool);
    public abstract void SetAnimationPool(TextureObjectPool pool);
    public abstract void AddNewObject(int objectType);
    public abstract void SetCollided(BaseBoxObject other);
    public abstract void FinishedCollided(BaseBoxObject other);

    //direction the body faces
    public enum FaceDirection {
        Up,
        Down,
        Left,
        Right,
        None
    }



    /**
     * The index must be below the slot count from SetExternalEntityCount, which is 1 unless
     * changed.
     */
    public void AddEntity(Entity e, int index) {
        entityToAdd[index].Copy(e);
    }
}
