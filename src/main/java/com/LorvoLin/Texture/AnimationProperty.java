/*
 * Describes one frame animation: how many frames it has, how many cycles to run, and a texture and
 * display time for each frame. It applies that description to TextureAnimation objects.
 * SetFrameProperty must fill every index from 0 to frameCount-1 before ChangeAnimation or
 * CreateNewAnimation copies the frames, and it grows the stored width and height to the largest
 * frame seen. ChangeAnimation reconfigures an existing animation, and CreateNewAnimation builds a
 * new one bound to a pool. Both reset, resume and activate the result.
 */
package com.LorvoLin.Texture;

import com.LorvoLin.BaseInterfaces.ITextureInfo;
import com.LorvoLin.Pools.TextureObjectPool;
import com.badlogic.gdx.math.Vector2;

public class AnimationProperty
{
    int frameCount, animationCount;

    ITextureInfo[] frames;
    AnimationTimeProperty[] frameTimes;
    float width,height;


    public AnimationProperty(int count, int a)
    {
        frameCount = count;
        animationCount = a;
        Init();
    }
    public AnimationProperty(int count)
    {this(count,0);}

    private void Init()
    {
        // The array's runtime type is TextureRegionInfo[], so storing any other ITextureInfo
        // implementation in it throws ArrayStoreException.
        frames = new TextureRegionInfo[frameCount];
        frameTimes = new AnimationTimeProperty[frameCount];
    }

    public void SetFrameProperty(int frame, float time, ITextureInfo tex)
    {
        frames[frame]= tex;
        frameTimes[frame] = new AnimationTimeProperty(frame,time);
        if(width<tex.GetWidth())
            width = tex.GetWidth();
        if(height<tex.GetHeight())
            height = tex.GetHeight();
    }
    public void ChangeAnimation(TextureAnimation anim)
    {
        anim.SetTotalFrames(frameCount);
        anim.SetAnimationFrames(frameTimes);
        for(int i =0; i< frameCount; i++)
            anim.AddFrame(i, frames[i]);

        anim.SetDeltaPosition(0,0);
        anim.SetAnimationCycleLimit(animationCount);
        anim.Reset();
        anim.Resume();
        anim.SetActive(true);
    }
    public TextureAnimation CreateNewAnimation(TextureObjectPool pool)
    {
        TextureAnimation anim = new TextureAnimation(frameCount,new Vector2(),pool);
        anim.SetAnimationFrames(frameTimes);
        for(int i =0; i< frameCount; i++)
            anim.AddFrame(i, frames[i]);
        anim.SetAnimationCycleLimit(animationCount);
        anim.Reset();
        anim.Resume();
        anim.SetActive(true);

        return anim;
    }
    public float GetWidth(){return width;}
    public float GetHeight(){return height;}
}
