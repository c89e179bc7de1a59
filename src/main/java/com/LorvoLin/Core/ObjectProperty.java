/*
 * Wraps a box property, together with its texture and box info, and reports the box property's
 * position, width and image id through the edge interface.
 */
package com.LorvoLin.Core;

import com.LorvoLin.BaseInterfaces.IBoxInfo;
import com.LorvoLin.BaseInterfaces.IEdgeInterface;
import com.LorvoLin.BaseInterfaces.ITextureInfo;
import com.LorvoLin.BoxPhysics.BaseBoxProperty;

public class ObjectProperty implements IEdgeInterface
{

    BaseBoxProperty bbp;
    ITextureInfo tex;
    IBoxInfo boxInfo;

    public ObjectProperty(BaseBoxProperty bbp, ITextureInfo tex, IBoxInfo boxInfo)
    {
        this.bbp = bbp;
        this.tex = tex;
        this.boxInfo = boxInfo;
    }

    public IBoxInfo GetBoxInfo()
    {
        return boxInfo;
    }

    public BaseBoxProperty GetProperty()
    {
        return bbp;
    }

    public ITextureInfo GetTexture()
    {
        return tex;
    }

    @Override
    public float GetX()
    {
        return bbp.X;
    }

    @Override
    public float GetY()
    {
        return bbp.Y;
    }

    @Override
    public float GetWidth()
    {
        // Both branches return Width, so the radius does not change the result.
        if((bbp.Radius * bbp.Radius) < 1)
            return bbp.Width;
        return bbp.Width;
    }

    @Override
    public int GetType()
    {
        // The image id serves as the type this object reports.
        return bbp.ImageId;
    }
}
