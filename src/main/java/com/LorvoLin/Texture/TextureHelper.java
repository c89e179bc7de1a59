/*
 * Static factories that return a plain tile, a button or a text string with common settings
 * already applied.
 */
package com.LorvoLin.Texture;

import com.LorvoLin.BaseInterfaces.ITextureInfo;
import com.LorvoLin.Core.TouchStates;
import com.LorvoLin.Enums.AlignToDirection;
import com.badlogic.gdx.math.Vector2;

public class TextureHelper {

    /**
     * Padding used when GetDefaultButton is called without one.
     */
    static final int COLLIISION_PADDING=10;

    public static TextureObject GetTexObject(ITextureInfo tex, float x, float y)
    {
        return new TextureObject(tex,new Vector2(x,y));
    }

    public static TextureButton GetDefaultButton(ITextureInfo normal, ITextureInfo press, float x, float y, float dx, float dy)
    {
        return GetDefaultButton(normal,press,x,y,dx,dy,COLLIISION_PADDING);
    }

    public static TextureButton GetDefaultButton(ITextureInfo normal, ITextureInfo press, float x, float y, float dx, float dy, int collisionPadding)
    {
        // The button is set clickable in the start, drag and end touch states, so it reacts
        // throughout a touch.
        TextureButton btn=new TextureButton(normal,press,x,y);
        btn.SetDeltaPosition(dx, dy);
        btn.SetCollisionPadding(collisionPadding);
        btn.SetClickable(true);
        btn.AddClickableStates(TouchStates.TOUCH_START.GetValue());
        btn.AddClickableStates(TouchStates.TOUCH_DRAG.GetValue());
        btn.AddClickableStates(TouchStates.TOUCH_END.GetValue());

        return btn;
    }

    public static TextureString GetTexString(ITextureInfo[] alphas, float x, float y, float dx, float dy, int maxSize, float clearance, AlignToDirection dir, float scale, String val)
    {
        // Capacity is the larger of maxSize and the text length so the value always fits: maxSize
        // 5 with "HELLO!" gives 6. val must not be null, as its length is read.
        int i=maxSize < val.length() ? val.length():maxSize;
        TextureString msg = new TextureString(alphas, x, y,i, clearance, dir);

        msg.SetDeltaPosition(dx, dy);
        msg.SetScale(scale);

        msg.SetVisible(true);
        msg.SetType(-1);
        msg.SetClickable(false);
        msg.SetValue(val);

        return msg;
    }

}
