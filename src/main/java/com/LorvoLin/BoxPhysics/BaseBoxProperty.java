/*
 * Describes one physics object (position, angle in radians, size, shape, body type, material and
 * collision filter) and converts part of it to and from a comma-separated record. FromString
 * parses a record into a new instance filled with platform defaults from BoxConstants, and
 * ExportProperty writes the same nine fields back in the same order. Set copies values field by
 * field from another instance, so the two keep separate Material, CollisionProp and point objects.
 */
package com.LorvoLin.BoxPhysics;

import com.LorvoLin.Enums.PhysicsShapeType;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;

public class BaseBoxProperty {

	/**
	 * Positions of each field in the split record; the value at BOX_OBJECT_TYPE is stored as the
	 * collision group, not as ObjectType.
	 */
	public static final int BOX_OBJECT_TYPE = 0;
	public static final int BOX_PX = 1;
	public static final int BOX_PY = 2;
	public static final int BOX_IMAGE_ID = 3;
	public static final int BOX_ANGLE_DEGREE = 4;
	public static final int BOX_EXTENDED = 5;
	public static final int BOX_WIDTH = 6;
	public static final int BOX_HEIGHT = 7;
	public static final int BOX_TAG = 8;

	public int ObjectType;
	public float X, Y;
	public float Angle;
	public float Width, Height;
	public float Radius;
	public boolean IsSerializable = false; //can it be exported
	public int ImageId;
	public BaseBoxObject.FaceDirection Face = BaseBoxObject.FaceDirection.None;
	public int ExtendableTexture = 1;
	public float GravityRatio = 1.0f;
	public boolean FixedRotation = false;
	public String Tag = "";

	public PhysicsShapeType ShapeType = PhysicsShapeType.RECTANGLE;
	public BodyDef.BodyType BodyType = BodyDef.BodyType.StaticBody;
	public float LinearDamping = 0;
	public Material Material = new Material();
	public CollisionProperty CollisionProp = new CollisionProperty();
	public Vector2 []Points;

	public void Set(BaseBoxProperty bbp){
		this.X = bbp.X;
		this.Y = bbp.Y;
		this.Angle = bbp.Angle;
		this.BodyType = bbp.BodyType;
		this.CollisionProp.SetCategoryBit(bbp.CollisionProp.GetCategoryBit());
		this.CollisionProp.SetMaskBit(bbp.CollisionProp.GetMaskBit());
		this.CollisionProp.SetCollisionGroup(bbp.CollisionProp.GetCollisionGroup());
		this.CollisionProp.SetSensor(bbp.CollisionProp.GetSensor());
		this.CollisionProp.SetGroupIndex(bbp.CollisionProp.GetGroupIndex());
		this.Material.SetFriction(bbp.Material.GetFriction());
		this.Material.SetRestitution(bbp.Material.GetRestitution());
		this.Material.SetDensity(bbp.Material.GetDensity());
		this.Face = bbp.Face;
		this.Height = bbp.Height;
		this.Width = bbp.Width;
		this.GravityRatio = bbp.GravityRatio;
		this.IsSerializable = bbp.IsSerializable;
		this.ObjectType = bbp.ObjectType;
		this.Radius = bbp.Radius;
		this.ImageId = bbp.ImageId;
		this.ExtendableTexture = bbp.ExtendableTexture;
		this.FixedRotation = bbp.FixedRotation;
		this.Tag = bbp.Tag;
		this.ShapeType = bbp.ShapeType;
		this.LinearDamping = bbp.LinearDamping;

		// A null source array leaves this instance's existing Points untouched rather than
		// clearing them; otherwise each vector is copied so later edits on either side stay apart.
		if(bbp.Points != null){
			this.Points = new Vector2[bbp.Points.length];
			for(int i = 0; i < this.Points.length; i++){
				this.Points[i] = new Vector2(bbp.Points[i]);
			}			
		}
	}

	/**
	 * Copies each vector, so a null array or a null element throws NullPointerException.
	 */
	public void SetPoints(Vector2 []pts){
		this.Points = new Vector2[pts.length];
		for(int i = 0; i < this.Points.length; i++){
			this.Points[i] = new Vector2(pts[i].x, pts[i].y);
		}
	}

	public void SetSensor(boolean sen){
		CollisionProp.SetSensor(sen);
	}

	public void UpdatePosition(float px, float py){
		this.X = px;
		this.Y = py;
	}

	/**
	 * An index past the end gives the default; text that is not a valid number throws
	 * NumberFormatException.
	 */
	static int GetIntegerValue(String []values, int index){
		if(values.length > index){
			return Integer.valueOf(values[index]);
		}
		
		return 0;
	}

	static float GetFloatValue(String []values, int index){
		if(values.length > index){
			return Float.valueOf(values[index]);
		}
		
		return 0f;
	}

	static int GetIntegerValue(String []values, int index, int defVal){
		if(values.length > index){
			return Integer.valueOf(values[index]);
		}
		return defVal;
	}

	static String GetStringValue(String []values, int index, String defVal){
		if(values.length > index){
			return values[index];
		}
		return defVal;
	}

	static final int FALSE_VALUE = -99;

	public static final String PROPERTY_TOKEN = ",";

	/**
	 * Fields 0 to 3 are required and parsed as integers, so a short record throws
	 * ArrayIndexOutOfBoundsException and an X of "12.5" throws NumberFormatException; later fields
	 * fall back to defaults, and an angle of "90" becomes about 1.5708 radians. Because
	 * String.split drops trailing empty strings, "2,100,50,7,90,1,64,32," yields eight values and
	 * Tag falls back to "". A Tag containing a comma spills into extra fields.
	 */
	public static BaseBoxProperty FromString(String val){
		BaseBoxProperty bbp = new BaseBoxProperty();

		String []values = val.split(PROPERTY_TOKEN);
		bbp.CollisionProp.SetCollisionGroup(Integer.valueOf(values[BaseBoxProperty.BOX_OBJECT_TYPE]));
	
		bbp.X = Integer.valueOf(values[BaseBoxProperty.BOX_PX]);
		bbp.Y = Integer.valueOf(values[BaseBoxProperty.BOX_PY]);
		bbp.ImageId = Integer.valueOf(values[BaseBoxProperty.BOX_IMAGE_ID]);

		// stored in degrees, kept in radians
		bbp.Angle = GetFloatValue(values, BaseBoxProperty.BOX_ANGLE_DEGREE) * 0.017453292f;
		bbp.ExtendableTexture = GetIntegerValue(values, BaseBoxProperty.BOX_EXTENDED, 1);
		bbp.Width = GetIntegerValue(values, BaseBoxProperty.BOX_WIDTH, 32);
		bbp.Height = GetIntegerValue(values, BaseBoxProperty.BOX_HEIGHT, 32);
		bbp.Tag = GetStringValue(values, BaseBoxProperty.BOX_TAG, "");

		// Body type and facing are not in the record, so each parsed object gets the platform
		// defaults whatever its group.
		bbp.BodyType = BoxConstants.DEF_PLATFORM_TYPE;

		bbp.Face = BoxConstants.DEF_PLATFORM_FACE;		
		bbp.Radius = 0;

		return bbp;
	}

	/**
	 * Turns Angle back into degrees and truncates X, Y, Width and Height to int, so 12.7 is
	 * written as 12; the angle keeps its fraction, which FromString accepts because it reads that
	 * field as a float. ObjectType, Radius, Material and the other unlisted fields are not
	 * written.
	 */
	public String ExportProperty(){
		float degree = Angle * 57.295776f;
		String exp = CollisionProp.GetCollisionGroup() + PROPERTY_TOKEN +
		(int)X + PROPERTY_TOKEN +
		(int)Y + PROPERTY_TOKEN +
		ImageId + PROPERTY_TOKEN +
		degree + PROPERTY_TOKEN +
		ExtendableTexture + PROPERTY_TOKEN +
		(int)Width + PROPERTY_TOKEN +
		(int)Height + PROPERTY_TOKEN +
		Tag;

		return exp;
	}
}
