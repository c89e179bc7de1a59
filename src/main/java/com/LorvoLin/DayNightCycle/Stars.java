/*
 * Manages a small set of star sprites that follow the scrolling camera. Ten stars are scattered
 * across a 1440-wide band at heights 380 to 530, starting from the camera's left edge. Any star
 * that scrolls off the left side is moved back in ahead of the camera. ActivateNight re-scatters
 * the pool's free stars across the view. A colour interpolation keyed over a span of 360 is
 * advanced alongside the stars. Update and Draw do nothing until isActive is set, and Draw also
 * needs isDrawn.
 */
package com.LorvoLin.DayNightCycle;

import com.LorvoLin.Assets.DayNightAssets;
import com.LorvoLin.BaseInterfaces.IDrawnTex;
import com.LorvoLin.Core.GenericPoolFixed;
import com.LorvoLin.Core.MovingCamera;
import com.LorvoLin.Texture.TextureObject;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

public class Stars
{
    GenericPoolFixed<IDrawnTex> stars;
    MovingCamera cam;
    boolean isActive,isDrawn;
    ColorTimeInterpolation colorTime;

    public Stars(MovingCamera cam)
    {
        stars = new GenericPoolFixed<>();
        // The four colour keys sit at 270, 300, 60 and 90 on the 360 span given here.
        colorTime = new ColorTimeInterpolation(360);

        colorTime.AddColorTime(DayNightAssets.WhiteA0,270);
        colorTime.AddColorTime(DayNightAssets.WhiteA80,300);
        colorTime.AddColorTime(DayNightAssets.WhiteA80,60);
        colorTime.AddColorTime(DayNightAssets.WhiteA0,90);

        this.cam = cam;
        isActive = false;
        isDrawn = true;
        InitStars();
    }

    private void InitStars()
    {
        float maxLeft = 0;
        float maxRight = 1440;
        float maxTop = 380+150;
        float maxBottom = 380;
        // The camera centre minus half the viewport width gives the left edge of the view, so the
        // random x values start at the visible left side.
        float dx = cam.GetPosition().x - cam.GetCamera().viewportWidth/2;

        for(int i=0;i<10;i++)
        {
            float x = MathUtils.random(maxLeft,maxRight) + dx;
            float y = MathUtils.random(maxBottom,maxTop);

            IDrawnTex t = new TextureObject(DayNightAssets.star, new Vector2(x,y));
            stars.Add(t);
        }
    }

    public void SetCurrentTime(float currentTime)
    {
        colorTime.SetCurrentTime(currentTime);
    }

    public void Update(float dt)
    {
        if(isActive)
        {
            colorTime.Update(dt);

            for(IDrawnTex t:stars)
            {
                t.Update(dt);
                if(t.IsOutsideLeft(cam.GetCamera()))
                {
                    t.SetActive(false);
                    // When isDrawn is false, a star that has left the screen stays inactive here.
                    if(isDrawn)
                        Reposition(t);
                }
            }
        }
    }

    private void Reposition(IDrawnTex t)
    {
        float maxTop = 380+150;
        float maxBottom = 380;
        // The star is placed 500 to 900 units to the right of the camera centre, which lies off
        // screen to the right whenever half the viewport is narrower than 500.
        t.SetPosition(cam.GetPosition().x+MathUtils.random(500,900),MathUtils.random(maxBottom,maxTop));
        t.SetActive(true);
    }

    public void ActivateNight()
    {
        // The count is read once before the loop. Any null returned by GetFreeObject is skipped.
        int size = stars.GetFreeObjectCount();

        float maxTop = 380+150;
        float maxBottom = 380;
        float maxLeft = 0;
        float maxRight = 1440;
        float dx = cam.GetPosition().x - cam.GetCamera().viewportWidth/2;

        for(int i=0;i<size;i++)
        {
            IDrawnTex t = stars.GetFreeObject(false);
            if(t != null)
            {
                float x = MathUtils.random(maxLeft,maxRight) + dx;
                float y = MathUtils.random(maxBottom,maxTop);

                t.SetPosition(x,y);
                t.SetActive(true);
            }
        }
    }

    public void Draw(SpriteBatch sp)
    {
        sp.setProjectionMatrix(cam.GetCombinedMatrix());
        if(isActive && isDrawn)
        {
            for(IDrawnTex t:stars)
                t.Draw(sp);
        }
    }
}
