/*
 * Specializes GenericPool for BaseBoxObject. Each update steps the object and queues it for
 * removal once it reports itself deleted; the removal happens after the pool has stepped every
 * object. Drawing skips objects that are inactive or not drawn automatically.
 */
package com.LorvoLin.Core;

import com.LorvoLin.BoxPhysics.BaseBoxObject;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class GameObjectPool extends GenericPool<BaseBoxObject>
{    
    @Override
    public void ObjectUpdate(BaseBoxObject obj, float dt) 
    {
        obj.Update(dt);
        
        if(obj.GetIsDeleted())
        { 
            QueueForDelete(obj);
        }
    }

    @Override
    public void ObjectDraw(BaseBoxObject obj, SpriteBatch sp) 
    {
        if(obj.IsDrawnAuto() && obj.IsActive())
            obj.Draw(sp);
    }
}
