/*
 * Builds one fixed set of physics settings for each enemy kind and hands them out by enemy type.
 * The constructor runs InitProperties once. It creates a BaseBoxProperty per kind and fills in its
 * body type, collision filter, material, circle radius and numeric object type, then stores it in
 * that kind's field. GetProperty maps an AutoObjectsType to the matching field and returns the
 * stored object itself, not a new one. A caller that edits a returned property therefore changes
 * what every later lookup of that type on this factory sees. Most kinds take the shared collision
 * and material defaults from the short overloads; a few pass their own filter values or extra body
 * settings.
 */
package com.LorvoLin.AutoLevel;

import com.LorvoLin.BoxPhysics.BaseBoxProperty;
import com.LorvoLin.Enums.PhysicsShapeType;
import com.badlogic.gdx.physics.box2d.BodyDef;

public class EnemyPropertyFactory
{
   /**
    * Each field holds one kind's template, 27 in all. InitProperties assigns every one of them and
    * GetProperty reads every one of them. They are package-private, so same-package code can read
    * or replace them directly.
    */
   BaseBoxProperty batProperty;
   BaseBoxProperty owlProperty;
   BaseBoxProperty snailProperty;
   BaseBoxProperty spikeProperty;
   BaseBoxProperty armaProperty;
   BaseBoxProperty porcuProperty;
   BaseBoxProperty bombDropperLeftProperty;
   BaseBoxProperty bombDropperRightProperty;
   BaseBoxProperty bombDropperTopProperty;
   BaseBoxProperty maceheadProperty;
   BaseBoxProperty snowmanProperty;
   BaseBoxProperty ultabatProperty;
   BaseBoxProperty snowspikeProperty;
   BaseBoxProperty walrusProperty;
   BaseBoxProperty flyingPigProperty;
   BaseBoxProperty fireBreatherProperty;
   BaseBoxProperty fireBallProperty;
   BaseBoxProperty slideBatLeftProperty;
   BaseBoxProperty slideBatRightProperty;
   BaseBoxProperty slideBatTopProperty;
   BaseBoxProperty missileProperty;
   BaseBoxProperty stoneProperty;
   BaseBoxProperty frogProperty;
   BaseBoxProperty rollSpikeProperty;
   BaseBoxProperty stalagGreenProperty;
   BaseBoxProperty stalagBlueProperty;
   BaseBoxProperty stalagtiteProperty;

   /**
    * Default filter: category 4, mask 23 (16 + 4 + 2 + 1), not a sensor, collision group 0x0004 =
    * 4, and group index (short) 0xFFFC = -4. The explicit calls further down pass these same
    * numbers and differ only in the sensor flag, if at all.
    */
   void SetCollisionProp(BaseBoxProperty prop)
   {
      SetCollisionProp(prop, (short) 4, (short) 23, false, 0x0004, (short) 0xFFFC);
   }

   /**
    * Copies each argument straight onto prop.CollisionProp through its setters, with no checks.
    * Both prop and its CollisionProp must be non-null. Every call in this class passes the same
    * category, mask, group and index, and only issensor varies.
    */
   void SetCollisionProp(BaseBoxProperty prop, short category, short mask, boolean issensor, int cGroup, short groupindex)
   {
      prop.CollisionProp.SetCategoryBit(category);
      prop.CollisionProp.SetMaskBit(mask);
      prop.CollisionProp.SetSensor(issensor);
      prop.CollisionProp.SetCollisionGroup(cGroup);
      prop.CollisionProp.SetGroupIndex(groupindex);
   }

   /**
    * Default material: density 1.0, friction 0.5, restitution 0.0. Every template in this class
    * uses it; none calls the four-argument overload with other values.
    */
   void SetMaterial(BaseBoxProperty prop)
   {
      SetMaterial(prop, 1.0f, 0.5f, 0.0f);
   }

   /**
    * Writes the three values onto prop.Material, which must be non-null. res is the restitution.
    */
   void SetMaterial(BaseBoxProperty prop, float density, float friction, float res)
   {
      prop.Material.SetDensity(density);
      prop.Material.SetFriction(friction);
      prop.Material.SetRestitution(res);
   }

   /**
    * All templates are built eagerly here, so every case in GetProperty returns an already-filled
    * object from the first call on.
    */
   public EnemyPropertyFactory()
   {
      InitProperties();
   }

   /**
    * Each block follows the same steps: create the object, set BodyType, set the collision filter,
    * set the material, zero Width and Height, set Radius, ShapeType CIRCLE and the ObjectType
    * number. A new kind needs a field, a block here and a case in GetProperty; without the case,
    * GetProperty returns null for it.
    */
   private void InitProperties()
   {

      //----------------------ARMADILLOBALL------------------------------------//

      armaProperty = new BaseBoxProperty();
      armaProperty.BodyType = BodyDef.BodyType.DynamicBody; // Gravity governs balls
      SetCollisionProp(armaProperty);
      SetMaterial(armaProperty);
      armaProperty.Width = 0;
      armaProperty.Height = 0;
      armaProperty.Radius = 16.0f;
      armaProperty.ShapeType = PhysicsShapeType.CIRCLE;
      // ObjectType holds the number from AutoObjectsType.GetValue(), not the enum constant itself.
      armaProperty.ObjectType = AutoObjectsType.ARMA.GetValue();

      //-----------------------------BAT------------------------//

      batProperty = new BaseBoxProperty();
      batProperty.BodyType = BodyDef.BodyType.KinematicBody;
      // These values match the default overload except issensor, which is true here. The group is
      // 4 and the index is (short) 0xFFFC = -4, the same numbers written as 4 and -4.
      SetCollisionProp(batProperty,
            (short) 4,
            (short) 23,
            true,
            4,
            (short) -4
      );
      SetMaterial(batProperty);
      batProperty.Width = 0;
      batProperty.Height = 0;
      batProperty.Radius = 10.0f;
      batProperty.ShapeType = PhysicsShapeType.CIRCLE;
      batProperty.ObjectType = AutoObjectsType.BAT_AIR.GetValue();

      //-----------------------------BOMB_DROPPER_LEFT------------------------//

      bombDropperLeftProperty = new BaseBoxProperty();
      bombDropperLeftProperty.BodyType = BodyDef.BodyType.KinematicBody;
      // All three bomb droppers share the bat's setup: kinematic, sensor filter, radius 10. They
      // differ only in ObjectType.
      SetCollisionProp(bombDropperLeftProperty,
            (short) 4,
            (short) 23,
            true,
            4,
            (short) -4
      );
      SetMaterial(bombDropperLeftProperty);
      bombDropperLeftProperty.Width = 0;
      bombDropperLeftProperty.Height = 0;
      bombDropperLeftProperty.Radius = 10.0f;
      bombDropperLeftProperty.ShapeType = PhysicsShapeType.CIRCLE;
      bombDropperLeftProperty.ObjectType = AutoObjectsType.BOMB_DROPPER_LEFT.GetValue();

      //-----------------------------BOMB_DROPPER_RIGHT------------------------//

      bombDropperRightProperty = new BaseBoxProperty();
      bombDropperRightProperty.BodyType = BodyDef.BodyType.KinematicBody;
      SetCollisionProp(bombDropperRightProperty,
            (short) 4,
            (short) 23,
            true,
            4,
            (short) -4
      );
      SetMaterial(bombDropperRightProperty);
      bombDropperRightProperty.Width = 0;
      bombDropperRightProperty.Height = 0;
      bombDropperRightProperty.Radius = 10.0f;
      bombDropperRightProperty.ShapeType = PhysicsShapeType.CIRCLE;
      bombDropperRightProperty.ObjectType = AutoObjectsType.BOMB_DROPPER_RIGHT.GetValue();

      //-----------------------------BOMB_DROPPER_TOP------------------------//

      bombDropperTopProperty = new BaseBoxProperty();
      bombDropperTopProperty.BodyType = BodyDef.BodyType.KinematicBody;
      SetCollisionProp(bombDropperTopProperty,
            (short) 4,
            (short) 23,
            true,
            4,
            (short) -4
      );
      SetMaterial(bombDropperTopProperty);
      bombDropperTopProperty.Width = 0;
      bombDropperTopProperty.Height = 0;
      bombDropperTopProperty.Radius = 10.0f;
      bombDropperTopProperty.ShapeType = PhysicsShapeType.CIRCLE;
      bombDropperTopProperty.ObjectType = AutoObjectsType.BOMB_DROPPER_TOP.GetValue();

      //------------------FIREBREATHER--------------------//

      fireBreatherProperty = new BaseBoxProperty();
      // Static body with the default non-sensor filter and material, radius 15.
      fireBreatherProperty.BodyType = BodyDef.BodyType.StaticBody;
      SetCollisionProp(fireBreatherProperty);
      SetMaterial(fireBreatherProperty);
      fireBreatherProperty.Width = 0;
      fireBreatherProperty.Height = 0;
      fireBreatherProperty.Radius = 15.0f;
      fireBreatherProperty.ShapeType = PhysicsShapeType.CIRCLE;
      fireBreatherProperty.ObjectType = AutoObjectsType.FIREBREATHER.GetValue();

      //------------------FLYING_PIG--------------------//

      flyingPigProperty = new BaseBoxProperty();
      // Flying pig is a dynamic body with the default filter. It is not a kinematic sensor like
      // the other flying kinds.
      flyingPigProperty.BodyType = BodyDef.BodyType.DynamicBody;
      SetCollisionProp(flyingPigProperty);
      SetMaterial(flyingPigProperty);
      flyingPigProperty.Width = 0;
      flyingPigProperty.Height = 0;
      flyingPigProperty.Radius = 15.0f;
      flyingPigProperty.ShapeType = PhysicsShapeType.CIRCLE;
      flyingPigProperty.ObjectType = AutoObjectsType.FLYING_PIG.GetValue();

      //------------------FROG--------------------//

      frogProperty = new BaseBoxProperty();
      frogProperty.BodyType = BodyDef.BodyType.DynamicBody;
      SetCollisionProp(frogProperty);
      SetMaterial(frogProperty);
      frogProperty.Width = 0;
      frogProperty.Height = 0;
      frogProperty.Radius = 12.0f;
      frogProperty.ShapeType = PhysicsShapeType.CIRCLE;
      frogProperty.ObjectType = AutoObjectsType.FROG.GetValue();

      //------------------MACEHEAD--------------------//

      maceheadProperty = new BaseBoxProperty();
      // Macehead repeats the fire breather's setup: static body, default filter, radius 15.
      maceheadProperty.BodyType = BodyDef.BodyType.StaticBody;
      SetCollisionProp(maceheadProperty);
      SetMaterial(maceheadProperty);
      maceheadProperty.Width = 0;
      maceheadProperty.Height = 0;
      maceheadProperty.Radius = 15.0f;
      maceheadProperty.ShapeType = PhysicsShapeType.CIRCLE;
      maceheadProperty.ObjectType = AutoObjectsType.MACEHEAD.GetValue();

      //-----------------------------OWL------------------------//

      owlProperty = new BaseBoxProperty();
      owlProperty.BodyType = BodyDef.BodyType.StaticBody;
      // With issensor false, these explicit values equal what the one-argument SetCollisionProp
      // would set. The owl's filter is therefore the same as the default.
      SetCollisionProp(owlProperty,
            (short) 4,
            (short) 23,
            false,
            4,
            (short) -4
      );
      SetMaterial(owlProperty);
      owlProperty.Width = 0;
      owlProperty.Height = 0;
      // 22 is the largest radius here, shared only with ULTABAT.
      owlProperty.Radius = 22.0f;
      owlProperty.ShapeType = PhysicsShapeType.CIRCLE;
      owlProperty.ObjectType = AutoObjectsType.OWL_AIR.GetValue();

      //-----------------------------PORCU------------------------//

      porcuProperty = new BaseBoxProperty();
      porcuProperty.BodyType = BodyDef.BodyType.DynamicBody;
      SetCollisionProp(porcuProperty);
      SetMaterial(porcuProperty);
      porcuProperty.Width = 0;
      porcuProperty.Height = 0;
      porcuProperty.Radius = 15.0f;
      porcuProperty.ShapeType = PhysicsShapeType.CIRCLE;
      porcuProperty.ObjectType = AutoObjectsType.PORCU.GetValue();

      //-----------------------------ROLLSPIKE------------------------//

      rollSpikeProperty = new BaseBoxProperty();
      rollSpikeProperty.BodyType = BodyDef.BodyType.DynamicBody;
      SetCollisionProp(rollSpikeProperty);
      SetMaterial(rollSpikeProperty);
      rollSpikeProperty.Width = 0;
      rollSpikeProperty.Height = 0;
      rollSpikeProperty.Radius = 16.0f;
      rollSpikeProperty.ShapeType = PhysicsShapeType.CIRCLE;
      rollSpikeProperty.ObjectType = AutoObjectsType.ROLLSPIKE.GetValue();

      //-----------------------------SLIDEBAT_LEFT------------------------//

      slideBatLeftProperty = new BaseBoxProperty();
      slideBatLeftProperty.BodyType = BodyDef.BodyType.KinematicBody;
      // The left and right slide bats use the sensor filter, like the bat and the bomb droppers.
      SetCollisionProp(slideBatLeftProperty,
            (short) 4,
            (short) 23,
            true,
            4,
            (short) -4
      );
      SetMaterial(slideBatLeftProperty);
      slideBatLeftProperty.Width = 0;
      slideBatLeftProperty.Height = 0;
      slideBatLeftProperty.Radius = 10.0f;
      slideBatLeftProperty.ShapeType = PhysicsShapeType.CIRCLE;
      slideBatLeftProperty.ObjectType = AutoObjectsType.SLIDEBAT_LEFT.GetValue();

      //-----------------------------SLIDEBAT_RIGHT------------------------//

      slideBatRightProperty = new BaseBoxProperty();
      slideBatRightProperty.BodyType = BodyDef.BodyType.KinematicBody;
      SetCollisionProp(slideBatRightProperty,
            (short) 4,
            (short) 23,
            true,
            4,
            (short) -4
      );
      SetMaterial(slideBatRightProperty);
      slideBatRightProperty.Width = 0;
      slideBatRightProperty.Height = 0;
      slideBatRightProperty.Radius = 10.0f;
      slideBatRightProperty.ShapeType = PhysicsShapeType.CIRCLE;
      slideBatRightProperty.ObjectType = AutoObjectsType.SLIDEBAT_RIGHT.GetValue();

      //-----------------------------SLIDEBAT_TOP------------------------//

      slideBatTopProperty = new BaseBoxProperty();
      slideBatTopProperty.BodyType = BodyDef.BodyType.KinematicBody;
      // Unlike the left and right slide bats, the top one passes issensor false, which makes its
      // filter equal to the default.
      SetCollisionProp(slideBatTopProperty,(short) 4,(short) 23,false,4,(short) -4);
      SetMaterial(slideBatTopProperty);
      slideBatTopProperty.Width = 0;
      slideBatTopProperty.Height = 0;
      slideBatTopProperty.Radius = 10.0f;
      slideBatTopProperty.ShapeType = PhysicsShapeType.CIRCLE;
      slideBatTopProperty.ObjectType = AutoObjectsType.SLIDEBAT_TOP.GetValue();

      //-----------------------------SNAIL------------------------//

      snailProperty = new BaseBoxProperty();
      // Snail is kinematic like the bats but keeps the default non-sensor filter. Its radius of 8
      // is the smallest of the non-projectile kinds.
      snailProperty.BodyType = BodyDef.BodyType.KinematicBody;
      SetCollisionProp(snailProperty);
      SetMaterial(snailProperty);
      snailProperty.Width = 0;
      snailProperty.Height = 0;
      snailProperty.Radius = 8.0f;
      snailProperty.ShapeType = PhysicsShapeType.CIRCLE;
      snailProperty.ObjectType = AutoObjectsType.SNAIL.GetValue();

      //-----------------------------SNOWSPIKE------------------------//

      snowspikeProperty = new BaseBoxProperty();
      // Snowspike, both stalag colours, stone and spike share the same static, default-filter,
      // radius-16 setup and differ only in ObjectType.
      snowspikeProperty.BodyType = BodyDef.BodyType.StaticBody;
      SetCollisionProp(snowspikeProperty);
      SetMaterial(snowspikeProperty);
      snowspikeProperty.Width = 0;
      snowspikeProperty.Height = 0;
      snowspikeProperty.Radius = 16.0f;
      snowspikeProperty.ShapeType = PhysicsShapeType.CIRCLE;
      snowspikeProperty.ObjectType = AutoObjectsType.SNOWSPIKE.GetValue();

      //-----------------------------BLUESTALAG----------------------------//

      stalagBlueProperty = new BaseBoxProperty();
      stalagBlueProperty.BodyType = BodyDef.BodyType.StaticBody;
      SetCollisionProp(stalagBlueProperty);
      SetMaterial(stalagBlueProperty);
      stalagBlueProperty.Width = 0;
      stalagBlueProperty.Height = 0;
      stalagBlueProperty.Radius = 16.0f;
      stalagBlueProperty.ShapeType = PhysicsShapeType.CIRCLE;
      stalagBlueProperty.ObjectType = AutoObjectsType.BLUESTALAG.GetValue();

      //-----------------------------GREENSTALAG----------------------------//

      stalagGreenProperty = new BaseBoxProperty();
      stalagGreenProperty.BodyType = BodyDef.BodyType.StaticBody;
      SetCollisionProp(stalagGreenProperty);
      SetMaterial(stalagGreenProperty);
      stalagGreenProperty.Width = 0;
      stalagGreenProperty.Height = 0;
      stalagGreenProperty.Radius = 16.0f;
      stalagGreenProperty.ShapeType = PhysicsShapeType.CIRCLE;
      stalagGreenProperty.ObjectType = AutoObjectsType.GREENSTALAG.GetValue();

      //-----------------------------STONE----------------------------//

      stoneProperty = new BaseBoxProperty();
      stoneProperty.BodyType = BodyDef.BodyType.StaticBody;
      SetCollisionProp(stoneProperty);
      SetMaterial(stoneProperty);
      stoneProperty.Width = 0;
      stoneProperty.Height = 0;
      stoneProperty.Radius = 16.0f;
      stoneProperty.ShapeType = PhysicsShapeType.CIRCLE;
      stoneProperty.ObjectType = AutoObjectsType.STONE.GetValue();

      //-----------------------------SNOWMAN------------------------//

      snowmanProperty = new BaseBoxProperty();
      snowmanProperty.BodyType = BodyDef.BodyType.StaticBody;
      SetCollisionProp(snowmanProperty);
      SetMaterial(snowmanProperty);
      snowmanProperty.Width = 0;
      snowmanProperty.Height = 0;
      // Radius 21, second only to the 22 used by the owl and ULTABAT.
      snowmanProperty.Radius = 21.0f;
      snowmanProperty.ShapeType = PhysicsShapeType.CIRCLE;
      snowmanProperty.ObjectType = AutoObjectsType.SNOWMAN.GetValue();

      //-----------------------------SPIKE------------------------//

      spikeProperty = new BaseBoxProperty();
      spikeProperty.BodyType = BodyDef.BodyType.StaticBody;
      SetCollisionProp(spikeProperty);
      SetMaterial(spikeProperty);
      spikeProperty.Width = 0;
      spikeProperty.Height = 0;
      spikeProperty.Radius = 16.0f;
      spikeProperty.ShapeType = PhysicsShapeType.CIRCLE;
      spikeProperty.ObjectType = AutoObjectsType.SPIKE.GetValue();

      //-----------------------------STALAGTITE----------------------------//

      stalagtiteProperty = new BaseBoxProperty();
      // Dynamic sensor body. GravityRatio is set to 0 below, and only this template, FIREBALL and
      // MISSILE set it; every other kind keeps whatever BaseBoxProperty starts with.
      stalagtiteProperty.BodyType = BodyDef.BodyType.DynamicBody;
      SetCollisionProp(stalagtiteProperty, (short) 4,(short) 23,true,4,(short) -4
      );
      SetMaterial(stalagtiteProperty);
      stalagtiteProperty.Width = 0;
      stalagtiteProperty.Height = 0;
      stalagtiteProperty.Radius = 14.0f;
      stalagtiteProperty.GravityRatio = 0.0f;
      stalagtiteProperty.ShapeType = PhysicsShapeType.CIRCLE;
      stalagtiteProperty.ObjectType = AutoObjectsType.STALAGTITE.GetValue();

      //-----------------------------ULTABAT------------------------//

      ultabatProperty = new BaseBoxProperty();
      // Static body with the default filter, radius 22, the same size as the owl.
      ultabatProperty.BodyType = BodyDef.BodyType.StaticBody;
      SetCollisionProp(ultabatProperty);
      SetMaterial(ultabatProperty);
      ultabatProperty.Width = 0;
      ultabatProperty.Height = 0;
      ultabatProperty.Radius = 22.0f;
      ultabatProperty.ShapeType = PhysicsShapeType.CIRCLE;
      ultabatProperty.ObjectType = AutoObjectsType.ULTABAT.GetValue();

      //-----------------------------WALRUS------------------------//

      walrusProperty = new BaseBoxProperty();
      walrusProperty.BodyType = BodyDef.BodyType.DynamicBody;
      // Walrus is the only template that sets LinearDamping and FixedRotation. Every other kind
      // keeps the BaseBoxProperty values for both.
      walrusProperty.LinearDamping = 0.8f;
      walrusProperty.FixedRotation = true;
      SetCollisionProp(walrusProperty);
      SetMaterial(walrusProperty);
      walrusProperty.Width = 0;
      walrusProperty.Height = 0;
      walrusProperty.Radius = 18.0f;
      walrusProperty.ShapeType = PhysicsShapeType.CIRCLE;
      walrusProperty.ObjectType = AutoObjectsType.WALRUS.GetValue();

      //-----------------------------FIREBALL------------------------//

      fireBallProperty = new BaseBoxProperty();
      fireBallProperty.BodyType = BodyDef.BodyType.DynamicBody;
      // Same sensor filter as the bat. The fireball is dynamic with GravityRatio 0, unlike the
      // kinematic bats.
      SetCollisionProp(fireBallProperty,
            (short) 4,
            (short) 23,
            true,
            4,
            (short) -4
      );
      SetMaterial(fireBallProperty);
      fireBallProperty.Width = 0;
      fireBallProperty.Height = 0;
      fireBallProperty.Radius = 10.0f;
      fireBallProperty.GravityRatio = 0.0f;
      fireBallProperty.ShapeType = PhysicsShapeType.CIRCLE;
      fireBallProperty.ObjectType = AutoObjectsType.FIREBALL.GetValue();

      //-----------------------------MISSILE------------------------//

      missileProperty = new BaseBoxProperty();
      missileProperty.BodyType = BodyDef.BodyType.DynamicBody;
      // Missile uses the sensor filter and GravityRatio 0 like the fireball. Its radius of 6 is
      // the smallest in the set.
      SetCollisionProp(missileProperty,
            (short) 4,
            (short) 23,
            true,
            4,
            (short) -4
      );
      SetMaterial(missileProperty);
      missileProperty.Width = 0;
      missileProperty.Height = 0;
      missileProperty.Radius = 6.0f;
      missileProperty.GravityRatio = 0.0f;
      missileProperty.ShapeType = PhysicsShapeType.CIRCLE;
      missileProperty.ObjectType = AutoObjectsType.MISSILE.GetValue();

   }

   /**
    * Returns the stored template for type. Java throws a NullPointerException when switching on a
    * null enum, so type must be non-null.
    */
   public BaseBoxProperty GetProperty(AutoObjectsType type)
   {
      // Starts as null so that a type with no case below falls through to default and is returned
      // as null.
      BaseBoxProperty bhp = null;

      switch(type)
      {
         case BAT_AIR: bhp = batProperty; break;
         case OWL_AIR: bhp = owlProperty; break;
         case SNAIL: bhp = snailProperty; break;
         case ARMA: bhp = armaProperty; break;
         case SPIKE: bhp = spikeProperty; break;
         case PORCU: bhp = porcuProperty; break;
         case BOMB_DROPPER_LEFT: bhp = bombDropperLeftProperty; break;
         case BOMB_DROPPER_TOP:bhp = bombDropperTopProperty; break;
         case BOMB_DROPPER_RIGHT: bhp = bombDropperRightProperty; break;
         case MACEHEAD: bhp = maceheadProperty; break;
         case SNOWMAN: bhp = snowmanProperty; break;
         case ULTABAT: bhp = ultabatProperty; break;
         case SNOWSPIKE: bhp = snowspikeProperty; break;
         case WALRUS: bhp = walrusProperty; break;
         case FLYING_PIG: bhp = flyingPigProperty; break;
         case FIREBREATHER: bhp = fireBreatherProperty; break;
         case FIREBALL: bhp = fireBallProperty; break;
         case SLIDEBAT_LEFT: bhp = slideBatLeftProperty; break;
         case SLIDEBAT_RIGHT: bhp = slideBatRightProperty; break;
         case SLIDEBAT_TOP: bhp = slideBatTopProperty; break;
         case MISSILE: bhp = missileProperty; break;
         case STONE: bhp = stoneProperty; break;
         case FROG: bhp = frogProperty; break;
         case ROLLSPIKE: bhp = rollSpikeProperty; break;
         case GREENSTALAG: bhp = stalagGreenProperty; break;
         case BLUESTALAG: bhp = stalagBlueProperty; break;
         case STALAGTITE: bhp = stalagtiteProperty; break;
         // A constant with no case lands here and leaves bhp null. Callers that read fields from
         // the result must handle that.
         default: break;
      }

      // The same shared instance is returned on each call for a type, so callers should copy it
      // before changing any of its fields.
      return bhp;
   }
}
