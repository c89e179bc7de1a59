/*
 * Couples an object kind with its entity and physics box properties plus either a texture or an
 * animation. Set stores the given property objects by reference. Copy instead writes another
 * entity's values into this entity's own property objects through their Set methods.
 */
package com.LorvoLin.AutoLevel;

import com.LorvoLin.BaseInterfaces.ITextureInfo;
import com.LorvoLin.BoxPhysics.BaseBoxProperty;
import com.LorvoLin.Core.EntityProperty;
import com.LorvoLin.Texture.AnimationProperty;

public class Entity {

    AutoObjectsType type;
    EntityProperty prop;
    BaseBoxProperty boxProp;
    ITextureInfo itex;
    AnimationProperty animationProp;
    boolean isAnimated;

    /**
     * Creates the property objects that Copy later writes into; an entity built with the
     * three-argument constructor uses whatever objects were passed to it.
     */
    public Entity() {
        prop = new EntityProperty();
        boxProp = new BaseBoxProperty();
    }

    public Entity(AutoObjectsType type, EntityProperty prop, BaseBoxProperty boxProp) {
        Set (type, prop, boxProp);
    }

    public void Set(AutoObjectsType type, EntityProperty prop, BaseBoxProperty boxProp) {
        this.type = type;
        this.prop = prop;
        this.boxProp = boxProp;
    }

    /**
     * The animation is applied before the texture, and each setter rewrites isAnimated, so a
     * source with both leaves this entity not animated. A source with neither leaves this entity's
     * texture and animation as they were.
     */
    public void Copy(Entity e) {
        Copy(e.GetType(), e.GetProperty(), e.GetBoxProp());
        if (e.GetAnimationProperty() != null)
            SetAnimationProp(e.GetAnimationProperty());
        if (e.GetTextureInfo() != null)
            SetTexture(e.GetTextureInfo());
    }

    public void Copy(AutoObjectsType type, EntityProperty prop, BaseBoxProperty boxProp) {
        this.type = type;
        // Requires prop and boxProp to be non-null before Copy is called.
        this.prop.Set(prop);
        this.boxProp.Set(boxProp);
    }

    public AutoObjectsType GetType() { return type; }
    public EntityProperty GetProperty() { return prop; }
    public BaseBoxProperty GetBoxProp() { return boxProp; }
    public void SetTexture(ITextureInfo itex) { this.itex = itex; isAnimated = false;}
    public void SetAnimationProp(AnimationProperty prop) { animationProp = prop; isAnimated = true;}
    public AnimationProperty GetAnimationProperty() { return animationProp; }
    public ITextureInfo GetTextureInfo() { return itex; }

    public boolean IsAnimated() { return isAnimated; }
}
