/*
 * Generates an endless run of platforms to the right of the camera, plus the enemies, powerups and
 * coins placed on them, all as pooled box objects with pooled textures attached. Update extends
 * the track while the generation cursor is short of the camera's right limit, and AddObject places
 * each platform through AddPlatform while shifting a two-slot window of last and current platform
 * records. Enemy and powerup placement is only flagged during AddObject and is built on the next
 * Update from that window. Each object is reused from the box manager when one is free, otherwise
 * created and queued for addition. AddScenery and AddPlayer must be called before Init, which
 * builds the records and factories and starts the first run through SetStart.
 */
package com.LorvoLin.AutoLevel;

import com.LorvoLin.Assets.GameAssets;
import com.LorvoLin.Assets.TitleAssets;
import com.LorvoLin.BaseInterfaces.ISoundPlayInterface;
import com.LorvoLin.BaseInterfaces.ITextureInfo;
import com.LorvoLin.BoxPhysics.BaseBoxObject;
import com.LorvoLin.BoxPhysics.BaseBoxObjectManager;
import com.LorvoLin.BoxPhysics.BaseBoxProperty;
import com.LorvoLin.BoxPhysics.BoxConstants;
import com.LorvoLin.BoxPhysics.BoxObject;
import com.LorvoLin.Constants.AnimationConstants;
import com.LorvoLin.Constants.GameConstants;
import com.LorvoLin.Core.EntityProperty;
import com.LorvoLin.Core.MathHelper;
import com.LorvoLin.Core.MovingCamera;
import com.LorvoLin.Enums.PhysicsShapeType;
import com.LorvoLin.Pools.BoxObjectPool;
import com.LorvoLin.Pools.IBaseObjectQueue;
import com.LorvoLin.Pools.TextureObjectPool;
import com.LorvoLin.Scenery.Scenery;
import com.LorvoLin.Texture.AbstractTexture;
import com.LorvoLin.Texture.AnimationProperty;
import com.LorvoLin.Texture.TextureAnimation;
import com.LorvoLin.Texture.TextureExtendedObject;
import com.LorvoLin.Texture.TextureObject;
import com.LorvoLin.TurtleLeap.AnimationProps;
import com.LorvoLin.TurtleLeap.AnimationsType;
import com.LorvoLin.TurtleLeap.LatestPlatforms;
import com.LorvoLin.TurtleLeap.PlayerConstants;
import com.LorvoLin.TurtleLeap.PowerType;
import com.LorvoLin.TurtleLeap.Scoreboard;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;

public class BoxGenerator {

	/**
	 * Source of reusable box objects; when GetNewObject returns null, a new BoxObject is built and
	 * handed back through QueueForAddition.
	 */
	BaseBoxObjectManager boxManager;

	BoxObjectPool platformPool;

	/**
	 * Texture pools: singleTex for one-piece objects, animations for animated bodies and eyes,
	 * multiTex for stretched platform textures, and the two scenery pools for pillar pieces.
	 */
	TextureObjectPool singleTex;
	TextureObjectPool animations;
	TextureObjectPool multiTex;
	TextureObjectPool singleSceneryTex;
	TextureObjectPool multiSceneryTex;

	MovingCamera gameCam;

	AnimationProps animationProps;

	IBaseObjectQueue stars;
	IBaseObjectQueue enemies;

	/**
	 * Window of platform records: currentPlatformAdded is the newest platform and
	 * lastPlatformAdded the one before it. AddObject shifts them after each platform, and enemy
	 * and powerup placement reads both.
	 */
	BaseBoxProperty currentPlatformAdded;
	BaseBoxProperty lastPlatformAdded;
	/**
	 * Scratch record that the AI factory fills for the platform being built; the Add methods copy
	 * it into the box property and then write the platform's final position back into it.
	 */
	BaseBoxProperty tempProperty;
	/**
	 * Copy of the box property of the last enemy placed, or of the second title piece in video
	 * mode.
	 */
	BaseBoxProperty lastEnemyAdded;
	BaseBoxProperty lastPowerupAdded;

	float leftCamLimit;
	float rightCamLimit;

	/**
	 * Grid units: MIN_WIDTH_UNIT doubled gives the 32 gap used in init batches, and four times it
	 * gives the 64 clearance in CanAddEnemy.
	 */
	static final float MIN_HEIGHT_UNIT = 8f;
	static final float MIN_WIDTH_UNIT = 16f;

	/**
	 * Generation cursor: x is where the next gap starts, just past the right edge of the newest
	 * platform, and y is the current platform height that deltaY steps accumulate onto.
	 */
	Vector2 lastPositionAdded;

	/**
	 * Platforms placed since SetStart, which resets it to zero.
	 */
	int platformCount;
	/**
	 * Number of CheckAndAddPowerups calls that produced powerups; while it is below one, powerups
	 * are requested in initial mode.
	 */
	int powerupAddCount;

	Scoreboard scoreboard;

	/**
	 * Set in AddObject and consumed once by the next Update. Each platform in a batch overwrites
	 * the enemy flag, so only the last platform's CanAddEnemy result is acted on.
	 */
	boolean queueEnemyAddition;
	boolean queuePowerupAddition;

	boolean isDebug;
	/**
	 * Read once from GameConstants. In video mode the first run keeps the init path for every
	 * platform, gets a scripted dip, and two title objects are placed.
	 */
	boolean isVideoMode;

	Scenery scenery;

	BaseBoxObject player;

	TextureFactory textureFactory;

	AIFactory aiFactory;

	/**
	 * Start point reused across restarts; only its y is read here, and the first platform sits 50
	 * below it.
	 */
	Vector2 startPosition;

	public BoxGenerator(BaseBoxObjectManager boxManager,
			MovingCamera gameCam, TextureObjectPool singleTex,
			TextureObjectPool animations, TextureObjectPool multiTex,
			AnimationProps animationProps, TextureObjectPool singleSceneryTex,
			TextureObjectPool multiSceneryTex, IBaseObjectQueue stars,
			IBaseObjectQueue enemies, Scoreboard scoreboard,
			ISoundPlayInterface soundInterface) {

		this.boxManager = boxManager;
		this.singleTex = singleTex;
		this.animations = animations;
		this.multiTex = multiTex;
		this.singleSceneryTex = singleSceneryTex;
		this.multiSceneryTex = multiSceneryTex;
		this.gameCam = gameCam;
		this.animationProps = animationProps;
		this.stars = stars;
		this.enemies = enemies;
		this.scoreboard = scoreboard;
		this.soundInterface = soundInterface;
		isDebug = false;

		isVideoMode = GameConstants.IsVideo;

		// The first start height is random between 150 and 700, so the first platform lies between
		// 100 and 650.
		startPosition = new Vector2(-180f, MathUtils.random(150f, 700f));

		// Tracks recent platform positions for GetLatestPlatform, sized by PLATFORM_POOL.
		latestPlatforms = new LatestPlatforms(PLATFORM_POOL);

	}

	/**
	 * @param scenery
	 *            the scenery to set
	 */
	public void AddScenery(Scenery scenery) {
		this.scenery = scenery;
	}

	/**
	 * @param player
	 *            the player to set
	 */
	public void AddPlayer(BaseBoxObject player) {
		this.player = player;
	}

	/**
	 * Builds the records and factories and runs SetStart. Scenery and player must already be set,
	 * because the AI factory is created with the player and SetStart reads the scenery.
	 */
	public void Init() {

		// Starts LEFT_CLEARANCE (540) behind the camera so that platforms cover the screen from
		// its left side. SetStart sets this again, but the vector must exist before that call.
		lastPositionAdded = new Vector2(
				gameCam.GetPosition().x - LEFT_CLEARANCE, startPosition.y - 50);

		if(isVideoMode) {
			// Video mode begins 40 units further left.
			lastPositionAdded.x -= 40f;
		}

		// ObjectType -1 marks each record as not yet holding an object.
		currentPlatformAdded = new BaseBoxProperty();
		currentPlatformAdded.ObjectType = -1;
		lastPlatformAdded = new BaseBoxProperty();
		lastPlatformAdded.ObjectType = -1;

		tempProperty = new BaseBoxProperty();
		tempProperty.ObjectType = -1;

		lastEnemyAdded = new BaseBoxProperty();
		lastEnemyAdded.ObjectType = -1;

		lastPowerupAdded = new BaseBoxProperty();

		textureFactory = new TextureFactory();

		aiFactory = new AIFactory(player);

		SetStart();
	}

	/**
	 * Picks a new start with x 100 and y between 300 and 500, and returns the startPosition field
	 * itself, so the next SetStart also uses this y.
	 */
	public Vector2 GetNewStartPosition() {
		startPosition.set(100f, MathUtils.random(300f, 500f));
		return startPosition;
	}

	/**
	 * Resets a run: it empties the star and enemy queues, resets the AI factory with the current
	 * player, moves the cursor back behind the camera, and fills the view with platforms in init
	 * mode.
	 */
	public void SetStart() {

		stars.Clear();
		enemies.Clear();

		aiFactory.SetPlayer(player);
		aiFactory.Reset();

		lastPositionAdded.set(gameCam.GetPosition().x - LEFT_CLEARANCE,
				startPosition.y - 50);

		UpdateLimits();

		platformCount = 0;
		powerupAddCount = 0;

		// Lets the manager add the whole first batch at once; Update turns this off again at its
		// end.
		boxManager.ActivateAddAtOnce();

		latestPlatforms.Init();

		// The enemy mapping must match the current scenery before AddObject runs.
		aiFactory.UpdateEnemyMappingForScenery(scenery.GetCurrentScenery());

		AddObject(true);
		
		if(isVideoMode) {
			Test();
		}
	}
	
	/**
	 * Video mode only: places the two title pieces as dynamic boxes above the opening platforms,
	 * with the leap piece just below the turtle piece. Each piece is triggered by the player at
	 * offset 800.
	 */
	void Test() {
		
		float sx;
		float sy;
		
		// Reused or new box, following the same pattern as the platforms.
		BoxObject bbo1 = (BoxObject) boxManager.GetNewObject();
		AutoObjectsType etype;
		int collisionGroup;
		boolean queueForAddition = false;

		// Title regions must be loaded before their sizes are read below.
		TitleAssets.Load();


		etype = AutoObjectsType.TITLE;
		collisionGroup = 7;


		if (bbo1 == null) {
			bbo1 = new BoxObject(collisionGroup, gameCam, soundInterface);
			queueForAddition = true;
		}

		bbo1.Reset();
		bbo1.SetBodyCollisionType(collisionGroup);
		BaseBoxProperty bbp1 = bbo1.GetProperty();
		bbp1.BodyType = BodyDef.BodyType.DynamicBody;
		bbp1.CollisionProp.SetCategoryBit((short) 4);
		bbp1.CollisionProp.SetMaskBit((short) 23);
		bbp1.CollisionProp.SetSensor(false);
		bbp1.CollisionProp.SetCollisionGroup(4);
		bbp1.Material.SetDensity(1f);
		bbp1.Material.SetFriction(0.5f);
		bbp1.Material.SetRestitution(0f);
		bbp1.Width = TitleAssets.titleTurtleRegion.GetWidth();
		bbp1.Height = TitleAssets.titleTurtleRegion.GetHeight();
		bbp1.Radius = 0f;
		bbp1.ShapeType = PhysicsShapeType.RECTANGLE;
		bbp1.ObjectType = AutoObjectsType.TITLE.GetValue();


		EntityProperty enemyEP = aiFactory.GetEntityProps(etype);
		if (isDebug) {
			Gdx.app.log("BoxGenerator CheckAndAddenemy", "=" + enemyEP.GetType().name());
		}

		TextureObject porcu = (TextureObject)singleTex.GetObjectFromPool();

		porcu.SetTexture(TitleAssets.titleTurtleRegion);
		porcu.ClearOtherValues();

		sx = 640f;
		sy = 280f;
		
		bbp1.X = sx;
		// lastPlatformAdded holds the platform before the newest one, so the title sits 280 above
		// that platform at fixed x 640.
		bbp1.Y = lastPlatformAdded.Y + sy;
		porcu.SetPosition(bbp1.X, bbp1.Y);
		porcu.SetActive(true);

		bbo1.AttachTexture(porcu);
		bbo1.SetIsDrawnAuto(true);
		bbo1.ActivateTriggerCheck();
		// Activation is tied to the player, with an 800 offset and no other offsets.
		bbo1.AddTrigger(player, 800f, 0f, 0f);
		if (queueForAddition) {
			boxManager.QueueForAddition(bbo1);
		}
		
		BoxObject bbo2 = (BoxObject) boxManager.GetNewObject();
		queueForAddition = false;
		AutoObjectsType type = AutoObjectsType.TITLE;
		collisionGroup = 7;

		if (bbo2 == null) {
			bbo2 = new BoxObject(collisionGroup, gameCam, soundInterface);
			queueForAddition = true;
		}
		
		bbo2.Reset();
		bbo2.SetBodyCollisionType(collisionGroup);
		BaseBoxProperty bbp2 = bbo2.GetProperty();
		bbp2.BodyType = BodyDef.BodyType.DynamicBody;
		bbp2.CollisionProp.SetCategoryBit((short) 4);
		bbp2.CollisionProp.SetMaskBit((short) 23);
		bbp2.CollisionProp.SetSensor(false);
		bbp2.CollisionProp.SetCollisionGroup(4);
		bbp2.Material.SetDensity(1f);
		bbp2.Material.SetFriction(0.5f);
		bbp2.Material.SetRestitution(0f);
		bbp2.Width = TitleAssets.titleLeapRegion.GetWidth();
		bbp2.Height = TitleAssets.titleLeapRegion.GetHeight();
		bbp2.Radius = 0f;
		bbp2.ShapeType = PhysicsShapeType.RECTANGLE;
		bbp2.ObjectType = AutoObjectsType.TITLE.GetValue();
		
		
		TextureObject porcu2 = (TextureObject)singleTex.GetObjectFromPool();

		porcu2.SetTexture(TitleAssets.titleLeapRegion);
		porcu2.ClearOtherValues();
		
		bbp2.X = sx;
		// Stacks the second piece under the first: the centres are separated by half of each
		// height plus a 20 gap. With heights 100 and 60 the leap centre sits 100 below the turtle
		// centre.
		bbp2.Y = lastPlatformAdded.Y + sy - TitleAssets.titleTurtleRegion.GetHeight() / 2f - TitleAssets.titleLeapRegion.GetHeight() / 2f - 20f;
		porcu2.SetPosition(bbp2.X, bbp2.Y);
		porcu2.SetActive(true);
		

		bbo2.AttachTexture(porcu2);
		bbo2.SetIsDrawnAuto(true);
		bbo2.ActivateTriggerCheck();
		bbo2.AddTrigger(player, 800f, 0f, 0f);
		if (queueForAddition) {
			boxManager.QueueForAddition(bbo2);
		}

		// Recorded as the last enemy, so later code that reads lastEnemyAdded sees the title piece
		// as the most recent placement.
		lastEnemyAdded.Set(bbp2);
	}

	/**
	 * Places platforms until the cursor passes rightCamLimit. In init mode the gap is 32 and the
	 * height stays level. Otherwise the AI factory supplies one deltaX and deltaY for the whole
	 * batch and chooses each platform type.
	 */
	void AddObject(boolean init) {

		float deltaX = MIN_WIDTH_UNIT * 2;//32f
		float deltaY = 0f;
		int videoCounter = 0;
		
		// Tells the AI factory a batch is starting before any platform is chosen.
		aiFactory.StartAddingEnemies();

		// Computed once before the loop, so every platform in one batch uses the same gap and
		// height step.
		if (!init) {
			Vector2 d = aiFactory.GetDeltaXY(player, lastPositionAdded,
					currentPlatformAdded, MIN_WIDTH_UNIT);
			deltaX = d.x;
			deltaY = d.y;
		}

		while (lastPositionAdded.x < rightCamLimit) {
			platformCount++;

			AutoObjectsType type;		

			if(init) {
				// In video mode either branch gives a normal platform. videoCounter drops the
				// second platform by 112 and brings the third back up by 112, to the starting
				// height.
				if(isVideoMode) {
					if(videoCounter > 0) {
						type = AutoObjectsType.NORMAL_PLATFORM;
					}
					else {
						type = AutoObjectsType.NORMAL_PLATFORM;
					}
					if(videoCounter == 1) {
						deltaY = -112f;
					}
					else if(videoCounter == 2) {
						deltaY = 112f;
					}
					else {
						deltaY = 0f;
					}
				}
				else {
					type = AutoObjectsType.NORMAL_PLATFORM;
				}
			}
			else {
				// After the first batch, the type depends on the platform placed just before.
				type = aiFactory.GetNextPlatformType(currentPlatformAdded);
			}
			
			if (isDebug) {
				Gdx.app.log("BoxGenerator AddObject", "deltaX=" + deltaX);
			}

			// Leaves the gap before the platform; AddPlatform then advances the cursor across the
			// platform itself.
			lastPositionAdded.x += deltaX;

			// Fills tempProperty with size and physics data for this type before AddPlatform
			// copies it.
			aiFactory.SetPlatformBoxProperty(tempProperty, type, init,
					currentPlatformAdded, deltaX);

			AddPlatform(type, init, deltaY);

			// Init batches never flag enemies or powerups.
			if (!init) {
				queueEnemyAddition = CanAddEnemy();// check if can add enemy
				queuePowerupAddition = true;
			}

			if (isDebug) {
				Gdx.app.log("BoxGenerator AddObject", "queueEnemyAddition="
						+ queueEnemyAddition);
			}

			// Order matters: current is copied into last before it is overwritten, which keeps
			// both platforms. Swapping these two steps would leave both records equal.
			lastPlatformAdded.Set(currentPlatformAdded);
			currentPlatformAdded.Set(tempProperty);
			// ObjectType is assigned again after Set, so the current record carries the type that
			// tempProperty got from the factory.
			currentPlatformAdded.ObjectType = tempProperty.ObjectType;

			// add to latest platform position
			latestPlatforms.AddPlatform(currentPlatformAdded);
			// The scoreboard checks each new platform's position as it is placed.
			scoreboard.CheckPosition(currentPlatformAdded);
			
			// Outside video mode, only the first platform of SetStart uses the init path.
			if(!isVideoMode) {
				init = false;
			}
			
			videoCounter++;
		}
	}

	public void SetCurrentPowerup(PowerType pt) {
		aiFactory.SetCurrentPower(pt);
	}

	/**
	 * Decides whether the platform in tempProperty lies outside the two distances from
	 * AutoConstants, padded by a 64 clearance. It returns true when the platform starts more than
	 * 1600 past the next distance, or when it lies wholly before the next distance minus 64 and
	 * starts more than 1600 past the last distance. With last 0 and next 3000, ld2 is 1600, rd is
	 * 2936 and rd2 is 4600, so a platform from 2000 to 2500 passes and one from 2800 to 3100 does
	 * not.
	 */
	boolean CanAddEnemy() {

		float clearance = MIN_WIDTH_UNIT * 4;
		float ld = AutoConstants.GetLastDistance() - clearance;

		// Adding clearance back cancels the earlier subtraction, so ld2 is the last distance plus
		// 1600; rd2 is likewise the next distance plus 1600.
		float ld2 = ld + 1600f + clearance;

		float rd = AutoConstants.GetNextDistance() - clearance;

		float rd2 = rd + 1600f + clearance;

		float left = BoxConstants.GetLeft(tempProperty);// current platform
		float right = BoxConstants.GetRight(tempProperty);// current platform

		if (isDebug) {
			Gdx.app.log("BoxGenerator:  Can Add Enemy ",
					"left=" + left + ";right=" + right + ";ld=" + ld + ";ld2="
							+ ld2 + ";rd=" + rd + ";rd2=" + rd2);
		}

		return (left > rd2) || ((right < rd) && (left > ld2));
	}

	/**
	 * A normal platform becomes one stretched object with a pillar, and a broken one becomes a row
	 * of tiles. Any other type places nothing and leaves the cursor where the gap left it.
	 */
	void AddPlatform(AutoObjectsType type, boolean init, float deltaY) {
		if (type == AutoObjectsType.NORMAL_PLATFORM) {
			AddExtendedObject(type, init, deltaY);
		} else if (type == AutoObjectsType.BROKEN_PLATFORM) {
			AddSingleObject(type, init, deltaY);
		}
	}

	/**
	 * Builds a broken platform as a row of separate single-texture boxes, laid left to right from
	 * the cursor.
	 */
	void AddSingleObject(AutoObjectsType type, boolean init, float deltaY) {

		ITextureInfo tex = textureFactory.GetTexture(type);
		// The tile count is truncated: a width of 200 with 64-wide tiles gives 3 tiles.
		int count = (int) (tempProperty.Width / tex.GetWidth());
		int collisionGroup;

		collisionGroup = aiFactory.GetCollisionGroup(type);

		// startX is the first tile's centre; with 64-wide tiles the centres sit at cursor +32, +96
		// and +160.
		float startX = lastPositionAdded.x + (tex.GetWidth() / 2f);

		// The height step is applied once, before the tiles, so every tile shares one y.
		lastPositionAdded.y += deltaY;

		for (int i = 0; i < count; i++) {
			// get the box object
			boolean queueForAddition = false;
			BaseBoxObject bbo = boxManager.GetNewObject();

			// create a new instance if the manager has none free
			if (bbo == null) {
				bbo = new BoxObject(collisionGroup, gameCam, soundInterface);
				queueForAddition = true;
			}

			bbo.Reset();
			bbo.SetBodyCollisionType(collisionGroup);
			// get the box prop of the box object.. and set it
			BaseBoxProperty bbp = bbo.GetProperty();

			// Copies collision and material data from tempProperty; position, width and type are
			// then overwritten for each tile.
			bbp.Set(tempProperty);// collision property

			bbp.X = startX;// x
			bbp.Y = lastPositionAdded.y;// y

			bbp.Width = tex.GetWidth();// width
			bbp.ObjectType = type.GetValue();// obj type

			// update temp
			startX += tex.GetWidth();

			// get the texture
			AbstractTexture at = singleTex.GetObjectFromPool();

			// set the texture
			at.SetTexture(tex);
			at.ClearOtherValues(); // clear other values
			at.SetPosition(bbp.X, bbp.Y);
			at.SetActive(true);
			bbo.AttachTexture(at);
			bbo.SetIsDrawnAuto(true);

			// Each tile gets the factory's platform entity property for this type.
			Entity e = aiFactory.GetPlatformEntityProperty(type);
			((BoxObject) bbo).SetObjectProperty(e.GetProperty());

			// add to manager
			if (queueForAddition) {
				boxManager.QueueForAddition(bbo);
			}
		}

		// update last pos
		lastPositionAdded.x += tempProperty.Width;

		// update temp
		tempProperty.X = lastPositionAdded.x - tempProperty.Width / 2f;
		// The cursor has advanced by the full platform width, not by count times tile width, so
		// the truncated remainder becomes extra gap. tempProperty now holds the centre of the full
		// span at this y.
		tempProperty.Y = lastPositionAdded.y;
	}

	/**
	 * Builds a normal platform as one box whose stretched texture matches its width and height,
	 * with a pillar beneath it.
	 */
	void AddExtendedObject(AutoObjectsType type, boolean init, float deltaY) {

		boolean queueForAddition = false;
		BaseBoxObject bbo = boxManager.GetNewObject();

		int collisionGroup;

		collisionGroup = aiFactory.GetCollisionGroup(type);
		

		// create a new instance if the manager has none free
		if (bbo == null) {
			bbo = new BoxObject(collisionGroup, gameCam, soundInterface);
			queueForAddition = true;
		}

		bbo.Reset();
		bbo.SetBodyCollisionType(collisionGroup);
		BaseBoxProperty bbp = bbo.GetProperty();

		bbp.Set(tempProperty);

		
		// The cursor moves half a width to the centre and, after the pillar, another half to the
		// right edge: from x 1000 with width 256 the centre is 1128 and the cursor ends at 1256.
		// AddPillar runs after the centre is set because it reads bbp.X and bbp.Y.
		lastPositionAdded.x += bbp.Width / 2f;
		lastPositionAdded.y += deltaY;
		
		bbp.X = lastPositionAdded.x;// x
		bbp.Y = lastPositionAdded.y;// y

		bbp.ObjectType = type.GetValue();

		// The centre is written back so that the window records where this platform ended up.
		tempProperty.X = lastPositionAdded.x;
		tempProperty.Y = lastPositionAdded.y;

		// get the texture
		ITextureInfo tex = textureFactory.GetTexture(type);

		

		// get the texture
		AbstractTexture at = multiTex.GetObjectFromPool();

		// The dimensions passed below are cast to int, so fractional sizes are truncated for the
		// texture only.
		at.SetTexture(tex);
		at.ClearOtherValues();
		// dimensions
		((TextureExtendedObject) at).SetDimensions(tex,
				(int) bbp.Width, (int) bbp.Height);
		at.SetActive(true);
		at.SetPosition(bbp.X, bbp.Y);

		// add texture
		bbo.AttachTexture(at);

		bbo.SetIsDrawnAuto(true);

		Entity e = aiFactory.GetPlatformEntityProperty(type);
		((BoxObject) bbo).SetObjectProperty(e.GetProperty());

		// call method add pillar below
		AddPillar(bbp);

		// update last pos
		lastPositionAdded.x += bbp.Width / 2f;

		// add to manager
		if (queueForAddition) {
			boxManager.QueueForAddition(bbo);
		}
	}

	/**
	 * Draws a pillar under a platform from two scenery textures. Neither texture is attached to a
	 * box object; both are only activated in the scenery pools.
	 */
	void AddPillar(BaseBoxProperty bbp) {

		// pillar
		AbstractTexture at = multiSceneryTex.GetObjectFromPool();
		at.SetActive(true);
		// The column height comes from MathHelper.CeilBy, given the platform's y minus the top
		// piece's height and the bottom region's height, both as ints.
		float height = MathHelper.CeilBy((int)(bbp.Y - GameAssets.pillarTop1Region.GetHeight()), 
				(int) GameAssets.pillarBottom1Region.GetHeight());
		// Centring the column at this y puts its top edge at bbp.Y - bbp.Height/2 - topHeight,
		// which is exactly where the top piece's bottom edge lies.
		float y = bbp.Y - GameAssets.pillarTop1Region.GetHeight() - bbp.Height
				/ 2f - height / 2f;

		at.SetPosition(bbp.X, y);
		((TextureExtendedObject) at).SetDimensions(
				GameAssets.pillarBottom1Region,
				(int) GameAssets.pillarBottom1Region.GetWidth(),
				(int) height);
		// set pillar gap
		at.SetDeltaPosition(0f, 0f);

		// pillar1top
		AbstractTexture top = singleSceneryTex.GetObjectFromPool();
		top.SetTexture(GameAssets.pillarTop1Region);
		top.ClearOtherValues();
		top.SetActive(true);
		top.SetVisible(true);
		// The top piece is centred half its height below the platform's bottom edge, so it touches
		// the platform.
		top.SetPosition(
				bbp.X,
				bbp.Y
						- bbp.Height
						/ 2f
						- GameAssets.pillarTop1Region.GetHeight()
						/ 2f);
		top.SetDeltaPosition(0f, 0f);

		if (isDebug) {
			Gdx.app.log("BoxGenerator AddPillar", "=" + height);
		}

	}

	/**
	 * Builds every enemy the AI factory positions between lastPlatformAdded and
	 * currentPlatformAdded, and does nothing when init is true. Each enemy gets a box, textures or
	 * animations chosen by type, its entity property and, for the types listed below, a player
	 * trigger, and is then pushed to the enemy queue.
	 */
	void CheckAndAddEnemy(boolean init) {

		if (!init) {
			aiFactory.UpdateEnemyMappingForScenery(scenery.GetCurrentScenery());
			aiFactory.CalculateEnemyPositions(lastPlatformAdded,
					currentPlatformAdded);

			// Empty slots returned as null are skipped.
			for (int i = 0; i < aiFactory.GetEnemyCount(); i++) {

				Entity enemy = aiFactory.GetEnemyAt(i);
				if (enemy != null) {
					BoxObject bbo = (BoxObject) boxManager.GetNewObject();

					boolean queueForAddition = false;

					BaseBoxProperty bbp;

					AutoObjectsType etype = enemy.GetType();

					int collisionGroup = aiFactory.GetCollisionGroup(etype);

					if (bbo == null) {
						bbo = new BoxObject(collisionGroup, gameCam, soundInterface);
						queueForAddition = true;
					}

					bbo.Reset();
					// Each enemy box gets the manager, both texture pools and a link to the player
					// before its properties are set.
					bbo.SetBoxObjectManager(boxManager);
					bbo.SetTexturePool(singleTex);
					bbo.SetAnimationPool(animations);
					bbo.AttachLink(player);
					bbo.SetBodyCollisionType(collisionGroup);

					bbp = bbo.GetProperty();
					EntityProperty enemyEP = enemy.GetProperty();

					// The original position is saved before the shifts below; bomb droppers and
					// stalags aim their sub-entities at this unshifted point.
					float x = enemy.GetBoxProp().X;
					float y = enemy.GetBoxProp().Y;
					// Falls back to the minimum player velocity when the player or its velocity is
					// missing.
					float pVelx = PlayerConstants.GetMinVelocity();
					if (player != null && player.GetVelocity() != null) {
						pVelx = player.GetVelocity().x;
					}

					if (etype == AutoObjectsType.BAT_AIR) {
						// The x shift is vE / (vE - vP) * 800, and 800 matches the trigger offset
						// added later. For an enemy velocity of -100 and a player velocity of 300
						// the factor is 0.25, so the enemy moves 200 units right.
						float temp = (enemy.GetProperty().GetVelocity().x / (enemy
								.GetProperty().GetVelocity().x - pVelx)) * 800f;
						enemy.GetBoxProp().X = enemy.GetBoxProp().X + temp;
					} else if (etype == AutoObjectsType.BOMB_DROPPER_LEFT
							|| etype == AutoObjectsType.BOMB_DROPPER_RIGHT
							|| etype == AutoObjectsType.BOMB_DROPPER_TOP) {
						float temp = (enemy.GetProperty().GetVelocity().x / (enemy
								.GetProperty().GetVelocity().x - pVelx)) * 800f;
						enemy.GetBoxProp().X = enemy.GetBoxProp().X + temp;
						// Bomb droppers are also raised by 160.
						enemy.GetBoxProp().Y = enemy.GetBoxProp().Y + 160f;
					} else if (etype == AutoObjectsType.SLIDEBAT_TOP) {
						float temp = (enemy.GetProperty().GetVelocity().x / (enemy
								.GetProperty().GetVelocity().x - pVelx)) * 800f;
						enemy.GetBoxProp().X = enemy.GetBoxProp().X + temp;
						// Slide bats pass the shift to CalculateBatDirection, which also sets
						// their vertical offset and speed.
						CalculateBatDirection(etype, enemy, temp);
					} else if (etype == AutoObjectsType.SLIDEBAT_RIGHT) {
						float temp = (enemy.GetProperty().GetVelocity().x / (enemy
								.GetProperty().GetVelocity().x - pVelx)) * 800f;
						enemy.GetBoxProp().X = enemy.GetBoxProp().X + temp;
						CalculateBatDirection(etype, enemy, temp);
					} else if (etype == AutoObjectsType.SLIDEBAT_LEFT) {
						float temp = (enemy.GetProperty().GetVelocity().x / (enemy
								.GetProperty().GetVelocity().x - pVelx)) * 800f;
						enemy.GetBoxProp().X = enemy.GetBoxProp().X + temp;
						CalculateBatDirection(etype, enemy, temp);
					} else if (etype == AutoObjectsType.GREENSTALAG
							|| etype == AutoObjectsType.BLUESTALAG) {
						float temp = (enemy.GetProperty().GetVelocity().x / (enemy
								.GetProperty().GetVelocity().x - pVelx)) * 800f;
						enemy.GetBoxProp().X = enemy.GetBoxProp().X + temp;
						// Stalags are also raised by 200.
						enemy.GetBoxProp().Y = enemy.GetBoxProp().Y + 200f;
					}

					// Copies the adjusted box data into the pooled box only after all shifts are
					// made.
					bbp.Set(enemy.GetBoxProp());

					Gdx.app.log("BoxGenerator CheckAndAddenemy",
							"=" + enemyEP.GetType().name() + ";"
									+ singleTex.GetActiveObjects()
									+ ";x,y="
									+ bbp.X
									+ ","
									+ bbp.Y);

					// Sub-entities are fetched for every enemy, but only bomb droppers, fire
					// breathers and stalags attach one.
					Entity misEn = aiFactory.GetEntity(AutoObjectsType.MISSILE);
					Entity fb = aiFactory.GetEntity(AutoObjectsType.FIREBALL);
					Entity stalagtite = aiFactory
							.GetEntity(AutoObjectsType.STALAGTITE);
					fb.SetAnimationProp(animationProps
							.GetAnimationProp(AnimationsType.FIREBALL));




					// depending on which

					switch (etype) {

					case WALRUS: {

						TextureAnimation taBody = (TextureAnimation) animations
								.GetObjectFromPool();

						AnimationProperty bodyProp = animationProps
								.GetAnimationProp(AnimationsType.WALRUS);

						if (taBody == null) {
							Gdx.app.log("BoxGenerator CheckAndAddenemy",
									"ANIMATION IS NULL !!");
						}

						// The offsets place the body animation relative to the box centre.
						taBody.SetDeltaPosition(AnimationConstants.WALRUS_DX,
								AnimationConstants.WALRUS_DY);

						bodyProp.ChangeAnimation(taBody);
						bbo.AttachTexture(taBody);


						TextureAnimation taEyes = (TextureAnimation) animations
								.GetObjectFromPool();

						AnimationProperty eyeProp = animationProps
								.GetAnimationProp(AnimationsType.WALRUSEYE);

						eyeProp.ChangeAnimation(taEyes);
						taEyes.SetDeltaPosition(AnimationConstants.WALRUSEYE_DX,
								AnimationConstants.WALRUSEYE_DY);

						// Eyes go in front of the body as an extra texture.
						bbo.AddAdditionalFrontTexture(taEyes);
					}
						break;

					case BOMB_DROPPER_LEFT: {

						TextureObject to = (TextureObject) singleTex
								.GetObjectFromPool();

						to.SetTexture(GameAssets.bombDropperRegion);

						to.ClearOtherValues();
						to.SetPosition(bbp.X, bbp.Y);
						to.SetActive(true);
						bbo.AttachTexture(to);


						// The missile targets the saved unshifted point, not the shifted spawn.
						misEn.GetProperty().SetTargetPosition(x, y);

						bbo.AddEntity(misEn, 0);
					}
						break;

					case BOMB_DROPPER_RIGHT: {

						TextureObject to = (TextureObject) singleTex
								.GetObjectFromPool();

						to.SetTexture(GameAssets.bombDropperRegion);

						to.ClearOtherValues();
						to.SetPosition(bbp.X, bbp.Y);
						to.SetActive(true);
						bbo.AttachTexture(to);

						misEn.GetProperty().SetTargetPosition(x, y);

						bbo.AddEntity(misEn, 0);

					}
						break;

					case BOMB_DROPPER_TOP: {

						TextureObject to = (TextureObject) singleTex
								.GetObjectFromPool();

						to.SetTexture(GameAssets.bombDropperRegion);

						to.ClearOtherValues();
						to.SetPosition(bbp.X, bbp.Y);
						to.SetActive(true);
						bbo.AttachTexture(to);

						misEn.GetProperty().SetTargetPosition(x, y);

						bbo.AddEntity(misEn, 0);

					}
						break;

					case MACEHEAD: {

						TextureObject to = (TextureObject) singleTex
								.GetObjectFromPool();

						to.SetTexture(GameAssets.maceHeadRegion);

						to.ClearOtherValues();
						to.SetPosition(bbp.X, bbp.Y);
						to.SetActive(true);
						bbo.AttachTexture(to);
					}
						break;

					case ULTABAT: {

						TextureAnimation taEyes = (TextureAnimation) animations
								.GetObjectFromPool();

						AnimationProperty ultabatEyeProp = animationProps
								.GetAnimationProp(AnimationsType.ULTABATEYE);

						if (taEyes == null) {
							Gdx.app.log("BoxGenerator CheckAndAddenemy",
									"ANIMATION IS NULL !!");
						}

						ultabatEyeProp.ChangeAnimation(taEyes);
						taEyes.SetDeltaPosition(0, -22f);
						bbo.AddAdditionalFrontTexture(taEyes);

						TextureObject to = (TextureObject) singleTex
								.GetObjectFromPool();

						to.SetTexture(textureFactory.GetTexture(etype));

						to.ClearOtherValues();
						to.SetPosition(bbp.X, bbp.Y);
						to.SetActive(true);
						bbo.AttachTexture(to);
					}

						break;

					case BAT_AIR: {

						TextureAnimation taBody = (TextureAnimation) animations
								.GetObjectFromPool();

						AnimationProperty bodyProp = animationProps
								.GetAnimationProp(AnimationsType.BAT);

						if (taBody == null) {
							Gdx.app.log("BoxGenerator CheckAndAddenemy",
									"ANIMATION IS NULL !!");
						}

						bodyProp.ChangeAnimation(taBody);
						bbo.AttachTexture(taBody);
					}

						break;

					case SLIDEBAT_TOP:
					case SLIDEBAT_RIGHT:
					case SLIDEBAT_LEFT: {

						TextureAnimation taBody = (TextureAnimation) animations
								.GetObjectFromPool();

						AnimationProperty bodyProp = animationProps
								.GetAnimationProp(AnimationsType.SLIDEBAT);

						if (taBody == null) {
							Gdx.app.log("BoxGenerator CheckAndAddenemy",
									"ANIMATION IS NULL !!");
						}

						bodyProp.ChangeAnimation(taBody);
						bbo.AttachTexture(taBody);
					}

						break;

					case SNAIL: {

						TextureAnimation taBody = (TextureAnimation) animations
								.GetObjectFromPool();

						AnimationProperty bodyProp = animationProps
								.GetAnimationProp(AnimationsType.SNAIL);

						if (taBody == null) {
							Gdx.app.log("BoxGenerator CheckAndAddenemy",
									"ANIMATION IS NULL !!");
						}

						bodyProp.ChangeAnimation(taBody);
						bbo.AttachTexture(taBody);


						TextureAnimation taEyes = (TextureAnimation) animations
								.GetObjectFromPool();

						AnimationProperty eyeProp = animationProps
								.GetAnimationProp(AnimationsType.SNAILEYE);

						eyeProp.ChangeAnimation(taEyes);
						taEyes.SetDeltaPosition(-17f, 0f);
						bbo.AddAdditionalFrontTexture(taEyes);
					}

						break;

					case OWL_AIR: {
						TextureAnimation taEyes = (TextureAnimation) animations
								.GetObjectFromPool();

						AnimationProperty eyeProp = animationProps
								.GetAnimationProp(AnimationsType.OWLEYE);

						if (taEyes == null) {
							Gdx.app.log("BoxGenerator CheckAndAddenemy",
									"ANIMATION IS NULL !!");
						}

						eyeProp.ChangeAnimation(taEyes);
						taEyes.SetDeltaPosition(0f, 12.5f);
						bbo.AddAdditionalFrontTexture(taEyes);


						TextureObject to = (TextureObject) singleTex
								.GetObjectFromPool();

						to.SetTexture(textureFactory.GetTexture(etype));

						to.ClearOtherValues();
						to.SetPosition(bbp.X, bbp.Y);	
						to.SetActive(true);
						bbo.AttachTexture(to);
					}
						break;

					case PORCU:
					{

						TextureObject to = (TextureObject) singleTex
								.GetObjectFromPool();

						to.SetTexture(textureFactory.GetTexture(etype));


						to.ClearOtherValues();
						to.SetPosition(bbp.X, bbp.Y);	
						to.SetActive(true);
						bbo.AttachTexture(to);

					}
						break;
					case FROG:
					{
						TextureAnimation taEyes = (TextureAnimation) animations
								.GetObjectFromPool();

						AnimationProperty eyeProp = animationProps
								.GetAnimationProp(AnimationsType.OWLEYE);

						if (taEyes == null) {
							Gdx.app.log("BoxGenerator CheckAndAddenemy",
									"ANIMATION IS NULL !!");
						}

						eyeProp.ChangeAnimation(taEyes);
						taEyes.SetDeltaPosition(0f, 8.5f);
						bbo.AddAdditionalFrontTexture(taEyes);


						TextureObject to = (TextureObject) singleTex
								.GetObjectFromPool();

						to.SetTexture(textureFactory.GetTexture(etype));


						to.ClearOtherValues();
						to.SetPosition(bbp.X, bbp.Y);	
						to.SetActive(true);
						bbo.AttachTexture(to);

					}
						break;

					case FLYING_PIG: {
						TextureAnimation taEyes = (TextureAnimation) animations
								.GetObjectFromPool();

						AnimationProperty eyeProp = animationProps
								.GetAnimationProp(AnimationsType.OWLEYE);

						if (taEyes == null) {
							Gdx.app.log("BoxGenerator CheckAndAddenemy",
									"ANIMATION IS NULL !!");
						}

						eyeProp.ChangeAnimation(taEyes);
						taEyes.SetDeltaPosition(0f, 4.5f);
						bbo.AddAdditionalFrontTexture(taEyes);

						TextureAnimation taBody = (TextureAnimation) animations
								.GetObjectFromPool();

						AnimationProperty bodyProp = animationProps
								.GetAnimationProp(AnimationsType.FLYINGPIG);

						if (taBody == null) {
							Gdx.app.log("BoxGenerator CheckAndAddenemy",
									"ANIMATION IS NULL !!");
						}

						bodyProp.ChangeAnimation(taBody);
						bbo.AttachTexture(taBody);
					}

						break;

					case ARMA:

					case ROLLSPIKE: {

						TextureObject to = (TextureObject) singleTex
								.GetObjectFromPool();

						to.SetTexture(textureFactory.GetTexture(etype));

						to.ClearOtherValues();
						to.SetPosition(bbp.X, bbp.Y);
						to.SetActive(true);
						bbo.AttachTexture(to);
					}

						break;

					case SNOWSPIKE: {

						TextureObject to = (TextureObject) singleTex
								.GetObjectFromPool();

						to.SetTexture(textureFactory.GetTexture(etype));

						to.ClearOtherValues();
						to.SetPosition(bbp.X, bbp.Y);
						to.SetActive(true);
						to.SetRotateWithPhysics(true);

						// A quarter turn of π/2 radians; the texture follows the physics rotation
						// set just above.
						bbo.SetRotation(1.5707964f);

						bbo.AttachTexture(to);
					}

						break;

					case SPIKE: {

						TextureObject to = (TextureObject) singleTex
								.GetObjectFromPool();

						to.SetTexture(textureFactory.GetTexture(etype));

						to.ClearOtherValues();
						to.SetPosition(bbp.X, bbp.Y);
						to.SetActive(true);
						to.SetRotateWithPhysics(true);

						bbo.SetRotation(1.5707964f);

						bbo.AttachTexture(to);

					}
						break;

					case BLUESTALAG: {

						TextureObject to = (TextureObject) singleTex
								.GetObjectFromPool();

						to.SetTexture(GameAssets.stalagBlueBaseRegion);


						to.ClearOtherValues();
						to.SetPosition(bbp.X, bbp.Y);
						to.SetActive(true);
						bbo.AttachTexture(to);


						stalagtite.GetProperty().SetTargetPosition(x, y);
						// The falling piece points down at -π/2 and gets the blue trigger
						// distance; the green case below uses its own distance.
						stalagtite.GetBoxProp().Angle = -1.5707964f;
						// based on color
						stalagtite.SetTexture(GameAssets.stalagBlueRegion);

						stalagtite.GetProperty().SetTriggerDistance(AutoConstants.BLUE_STALAGTITE_TRIGGER_DISTANCE);

						bbo.AddEntity(stalagtite, 0);
					}

						break;
					case GREENSTALAG: {

						TextureObject to = (TextureObject) singleTex
								.GetObjectFromPool();

						to.SetTexture(GameAssets.stalagGreenBaseRegion);


						to.ClearOtherValues();
						to.SetPosition(bbp.X, bbp.Y);	
						to.SetActive(true);
						bbo.AttachTexture(to);


						stalagtite.GetProperty().SetTargetPosition(x, y);
						stalagtite.GetBoxProp().Angle = -1.5707964f;
						// based on color
						stalagtite.SetTexture(GameAssets.stalagGreenRegion);

						stalagtite.GetProperty().SetTriggerDistance(AutoConstants.GREEN_STALAGTITE_TRIGGER_DISTANCE);

						bbo.AddEntity(stalagtite, 0);
					}

						break;

					case STONE: {

						TextureObject to = (TextureObject) singleTex
								.GetObjectFromPool();

						to.SetTexture(textureFactory.GetTexture(etype));

						to.ClearOtherValues();
						to.SetPosition(bbp.X, bbp.Y);	
						to.SetActive(true);
						bbo.AttachTexture(to);

					}
						break;

					case SNOWMAN: {
						TextureAnimation taEyes = (TextureAnimation) animations
								.GetObjectFromPool();

						AnimationProperty eyeProp = animationProps
								.GetAnimationProp(AnimationsType.SNOWMANEYE);

						if (taEyes == null) {
							Gdx.app.log("BoxGenerator CheckAndAddenemy",
									"ANIMATION IS NULL !!");
						}

						eyeProp.ChangeAnimation(taEyes);
						taEyes.SetDeltaPosition(0f, 8.5f);
						bbo.AddAdditionalFrontTexture(taEyes);


						TextureObject to = (TextureObject) singleTex
								.GetObjectFromPool();

						to.SetTexture(textureFactory.GetTexture(etype));

						to.ClearOtherValues();
						to.SetPosition(bbp.X, bbp.Y);	
						to.SetActive(true);
						bbo.AttachTexture(to);
					}

						break;
					case FIREBREATHER:

						TextureObject to = (TextureObject) singleTex
								.GetObjectFromPool();

						to.SetTexture(GameAssets.fireBreatherRegion);

						to.ClearOtherValues();
						to.SetPosition(bbp.X, bbp.Y);
						to.SetActive(true);
						bbo.AttachTexture(to);

						// The fireball entity carries the animation assigned before the switch.
						bbo.AddEntity(fb, 0);

						break;
					}

					// Everything after the switch applies to every enemy type.
					bbo.SetIsDrawnAuto(true);
					bbo.SetObjectProperty(enemyEP);

					// Trigger checking is activated for every enemy, but only the types in the
					// chain below get a trigger. Types not listed, such as MACEHEAD, OWL_AIR,
					// SPIKE or STONE, get none.
					bbo.ActivateTriggerCheck();

					// add triggers
					if(etype == AutoObjectsType.ARMA) {
						bbo.AddTrigger(player, 800f, 0, 0);// offset from player's
					}
					else if(etype == AutoObjectsType.BAT_AIR) {
						bbo.AddTrigger(player, 800f, 0, 0);// offset from player's
					}
					else if(etype == AutoObjectsType.SLIDEBAT_LEFT ||
							etype == AutoObjectsType.SLIDEBAT_RIGHT ||
							etype == AutoObjectsType.SLIDEBAT_TOP) {
						bbo.AddTrigger(player, 800f, 0, 0);// offset from player's
					}
					else if(etype == AutoObjectsType.BLUESTALAG ||
							etype == AutoObjectsType.GREENSTALAG) {
						bbo.AddTrigger(player, 800f, 0, 0);
					}
					else if(etype == AutoObjectsType.BOMB_DROPPER_LEFT) {
						bbo.AddTrigger(player, 800f, 0, 0);
					}
					else if(etype == AutoObjectsType.BOMB_DROPPER_RIGHT) {
						bbo.AddTrigger(player, 800f, 0, 0);
					}
					else if(etype == AutoObjectsType.BOMB_DROPPER_TOP) {
						bbo.AddTrigger(player, 800f, 0, 0);
					}
					else if(etype == AutoObjectsType.FIREBREATHER) {
						bbo.AddTrigger(player, 800f, 0, 0);
					}
					else if(etype == AutoObjectsType.FLYING_PIG) {
						bbo.AddTrigger(player, 800f, 0, 0);
					}
					else if(etype == AutoObjectsType.FROG) {
						bbo.AddTrigger(player, 800f, 0, 0);
					}
					else if(etype == AutoObjectsType.PORCU) {
						bbo.AddTrigger(player, 800f, 0, 0);
					}
					else if(etype == AutoObjectsType.ROLLSPIKE) {
						bbo.AddTrigger(player, 800f, 0, 0);
					}
					else if(etype == AutoObjectsType.SNAIL) {
						bbo.AddTrigger(player, 800f, 0, 0);
					}
					else if(etype == AutoObjectsType.WALRUS) {
						bbo.AddTrigger(player, 800f, 0, 0);
					}

					// Each enemy is both pushed to the shared queue and handed that queue.
					enemies.Push(bbo);
					bbo.SetEnemyList(enemies);

					// add to manager
					if (queueForAddition) {
						boxManager.QueueForAddition(bbo);
					}
					// update temp
					lastEnemyAdded.Set(bbp);
				}
			}
		}
	}

	/**
	 * MathUtils.random(0, 1) here is the int overload, which returns 0 or 1 inclusive. With val
	 * 0.5 the test holds only when 0 is drawn, so about half the time.
	 */
	boolean GetProbability(float val) {
		return MathUtils.random(0, 1) <= val;
	}

	/**
	 * Gives a slide bat a vertical offset of 100 and a vertical speed that covers those 100 units
	 * in time t = dis / vx. With dis 200 and vx -100, t is -2, so a raised bat gets vy -50 and a
	 * lowered one gets vy 50. TOP picks either way at random, RIGHT is always lowered and LEFT is
	 * always raised.
	 */
	void CalculateBatDirection(AutoObjectsType etype, Entity e, float dis) {
		if (etype == AutoObjectsType.SLIDEBAT_TOP) {
			// based on probability
			if (GetProbability(0.5f)) {
				float vx = e.GetProperty().GetVelocity().x;
				float t = (dis / vx);
				float vy = 100f / t;
				e.GetBoxProp().Y = e.GetBoxProp().Y + 100f;
				e.GetProperty().SetVelocity(vx, vy);
			} else {
				float vx = e.GetProperty().GetVelocity().x;
				float t = (dis / vx);
				float vy = -100f / t;
				e.GetBoxProp().Y = e.GetBoxProp().Y - 100f;
				e.GetProperty().SetVelocity(vx, vy);
			}
		} else if (etype == AutoObjectsType.SLIDEBAT_RIGHT) {
			float vx = e.GetProperty().GetVelocity().x;
			float t = (dis / vx);
			float vy = -100f / t;
			e.GetBoxProp().Y = e.GetBoxProp().Y - 100f;
			e.GetProperty().SetVelocity(vx, vy);
		} else if (etype == AutoObjectsType.SLIDEBAT_LEFT) {
			float vx = e.GetProperty().GetVelocity().x;
			float t = (dis / vx);
			float vy = 100f / t;
			e.GetBoxProp().Y = e.GetBoxProp().Y + 100f;
			e.GetProperty().SetVelocity(vx, vy);
		}
	}

	/**
	 * Spawns one powerup at the given point. Initial mode holds while powerupAddCount is below
	 * one, and this method does not change that count.
	 */
	public void AddCoinAtEnemy(float x, float y) {

		// add power coin or star

		boolean isInit = (powerupAddCount < 1);

		Entity powerup = aiFactory.GetPowerup(x, y, isInit);

		BoxObject bbo = (BoxObject) boxManager.GetNewObject();
		boolean queueForAddition = false;
		// The type decides the texture group. Coins also go into the stars queue, and any type
		// outside the three groups gets no texture.
		AutoObjectsType ptype = powerup.GetType();

		int collisionGroup = aiFactory.GetCollisionGroup(ptype);

		if (bbo == null) {
			bbo = new BoxObject(collisionGroup, gameCam, soundInterface);
			queueForAddition = true;
		}

		bbo.Reset();
		bbo.SetBodyCollisionType(collisionGroup);
		BaseBoxProperty bbp = bbo.GetProperty();

		bbp.Set(powerup.GetBoxProp());// x, y and shape

		// other properties

		if (ptype == AutoObjectsType.COIN) {
			// get the texture
			TextureObject coin = (TextureObject) singleTex
					.GetObjectFromPool();

			coin.SetTexture(textureFactory.GetTexture(ptype));
			coin.ClearOtherValues();
			coin.SetDeltaPosition(0f, 0f);// set gap
			coin.SetPosition(bbp.X, bbp.Y);
			coin.SetActive(true);
			bbo.AttachTexture(coin);
			stars.Push(bbo);
			if (isDebug) {
				Gdx.app.log(" BOX GENERATOR AddCoinAtEnemy", "x="
						+ bbo.GetPosition().x + ";y=" + bbo.GetPosition().y);
			}
		} else if (ptype == AutoObjectsType.AMMO
				|| ptype == AutoObjectsType.SLOW
				|| ptype == AutoObjectsType.FAST
				|| ptype == AutoObjectsType.BOMB) {
			// get the texture
			TextureObject ammo = (TextureObject) singleTex
					.GetObjectFromPool();
			ammo.SetTexture(textureFactory.GetTexture(ptype));
			ammo.ClearOtherValues();
			ammo.SetDeltaPosition(0f, 0f);// set gap
			ammo.SetPosition(bbp.X, bbp.Y);
			ammo.SetActive(true);
			bbo.AttachTexture(ammo);
		} else if (ptype == AutoObjectsType.ROCKET
				|| ptype == AutoObjectsType.AIRJUMP
				|| ptype == AutoObjectsType.SHIELD
				|| ptype == AutoObjectsType.MAGNET) {
			// powerup
			TextureObject power = (TextureObject) singleTex
					.GetObjectFromPool();
			power.SetTexture(textureFactory.GetTexture(ptype));
			power.ClearOtherValues();
			power.SetDeltaPosition(0f, 0f);// set gap
			power.SetPosition(bbp.X, bbp.Y);
			power.SetActive(true);
			bbo.AttachTexture(power);
		}

		// ObjectType is set after the copy from the powerup's box property, so the box always
		// carries the powerup's own type.
		bbp.ObjectType = ptype.GetValue();

		bbo.SetIsDrawnAuto(true);

		bbo.SetObjectProperty(powerup.GetProperty());

		// add to manager
		if (queueForAddition) {
			boxManager.QueueForAddition(bbo);
		}
	}

	/**
	 * Creates the powerups the AI factory counts for the current platform window, using the same
	 * texture grouping as AddCoinAtEnemy.
	 */
	void CheckAndAddPowerups() {

		// add power coin or star

		boolean isInit = (powerupAddCount < 1);

		// isInit is read before the count is raised, so the first batch that has powerups is in
		// initial mode and every later batch is not.
		int pcount = aiFactory.GetPowerupsCount(lastPlatformAdded,
				currentPlatformAdded);

		if (pcount > 0) {
			powerupAddCount++;
		}

		for (int i = 0; i < pcount; i++) {

			// Fetches the i-th powerup of this batch from the factory.
			Entity powerup = aiFactory.GetPowerup(i, isInit);

			BoxObject bbo = (BoxObject) boxManager.GetNewObject();
			boolean queueForAddition = false;
			AutoObjectsType ptype = powerup.GetType();

			int collisionGroup = aiFactory.GetCollisionGroup(ptype);

			if (bbo == null) {
				bbo = new BoxObject(collisionGroup, gameCam, soundInterface);
				queueForAddition = true;
			}

			bbo.Reset();
			bbo.SetBodyCollisionType(collisionGroup);
			BaseBoxProperty bbp = bbo.GetProperty();

			bbp.Set(powerup.GetBoxProp());// x, y and shape

			// other properties

			if (ptype == AutoObjectsType.COIN) {
				// get the texture
				TextureObject coin = (TextureObject) singleTex
						.GetObjectFromPool();

				coin.SetTexture(textureFactory.GetTexture(ptype));
				coin.ClearOtherValues();
				coin.SetDeltaPosition(0f, 0f);// set gap
				coin.SetPosition(bbp.X, bbp.Y);
				coin.SetActive(true);
				bbo.AttachTexture(coin);
				stars.Push(bbo);
			} else if (ptype == AutoObjectsType.AMMO
					|| ptype == AutoObjectsType.SLOW
					|| ptype == AutoObjectsType.FAST
					|| ptype == AutoObjectsType.BOMB) {
				// get the texture
				TextureObject ammo = (TextureObject) singleTex
						.GetObjectFromPool();
				ammo.SetTexture(textureFactory.GetTexture(ptype));
				ammo.ClearOtherValues();
				ammo.SetDeltaPosition(0f, 0f);// set gap
				ammo.SetPosition(bbp.X, bbp.Y);
				ammo.SetActive(true);
				bbo.AttachTexture(ammo);
			} else if (ptype == AutoObjectsType.ROCKET
					|| ptype == AutoObjectsType.AIRJUMP
					|| ptype == AutoObjectsType.SHIELD
					|| ptype == AutoObjectsType.MAGNET) {
				// powerup
				TextureObject power = (TextureObject) singleTex
						.GetObjectFromPool();
				power.SetTexture(textureFactory.GetTexture(ptype));
				power.ClearOtherValues();
				power.SetDeltaPosition(0f, 0f);// set gap
				power.SetPosition(bbp.X, bbp.Y);
				power.SetActive(true);
				bbo.AttachTexture(power);
			}

			bbp.ObjectType = ptype.GetValue();

			bbo.SetIsDrawnAuto(true);

			bbo.SetObjectProperty(powerup.GetProperty());

			// add to manager
			if (queueForAddition) {
				boxManager.QueueForAddition(bbo);
			}
		}
	}

	/**
	 * Returns a point 64 to the right of and 100 above the left edge of the next platform to the
	 * right of x: an edge at (2000, 300) gives (2064, 400).
	 */
	public Vector2 GetLatestPlatform(float x) {
		// next platform to the right of x, offset from its left edge
		Vector2 pos = latestPlatforms.GetNextPlatformLeftEdge(x);
		pos.x += 64f;
		pos.y += 100f;
		return pos;
	}

	/**
	 * The right limit is 900 ahead of the camera, and AddObject stops placing once the cursor
	 * passes it.
	 */
	private void UpdateLimits() {
		rightCamLimit = gameCam.GetPosition().x + RIGHT_CLEARANCE;
	}

	/**
	 * Runs once per frame: it refreshes the limit, updates the AI factory, builds the enemies and
	 * powerups flagged by the last AddObject, extends the track if needed and ends add-at-once
	 * mode.
	 */
	public void Update(float dt) {
		UpdateLimits();

		aiFactory.Update(dt);

		// Flags are cleared before building so that each batch is built once. Placement reads the
		// window left by the previous AddObject, which is why it runs before AddObject shifts that
		// window again.
		if (queueEnemyAddition) {
			queueEnemyAddition = false;
			CheckAndAddEnemy(false);
		}

		if (queuePowerupAddition) {
			queuePowerupAddition = false;
			CheckAndAddPowerups();
		}

		if (lastPositionAdded.x < rightCamLimit) {
			AddObject(false);
		}

		// From the end of the first Update on, objects are no longer added all at once as SetStart
		// requested.
		boxManager.DeActivateAddAtOnce();
	}

	/**
	 * Distance behind the camera at which generation restarts.
	 */
	static final float LEFT_CLEARANCE = 540f;

	static final float RIGHT_CLEARANCE = 900f;

	/**
	 * Number of recent platforms that LatestPlatforms is created with.
	 */
	static final int PLATFORM_POOL = 10;

	ISoundPlayInterface soundInterface;

	LatestPlatforms latestPlatforms;

}
