/*
 * Moves an orthographic camera to follow a reference object, scaling the object's movement by a
 * ratio and limiting it to the allowed axes and to optional position limits. Each Update first
 * computes the camera step from the change between the object's current position and lastPos. It
 * then stores the new position in lastPos and last applies any shake. The move step reads refObj
 * without a null check, so SetRefObject must be called before the first Update. Reset and
 * UpdateInitPosition put the camera back at its start point and clear the direction and shake
 * state.
 */
package com.LorvoLin.Core;

import com.LorvoLin.BaseInterfaces.IBaseObject;
import com.LorvoLin.Enums.MoveDirection;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

public class MovingCamera
{

    /**
     * Tolerance used by IsFloatEqual: values closer than this count as equal, so tiny position
     * jitter does not move the camera.
     */
    static float EPSILON = 0.0001f;

    /**
     * A pair of limits is checked only when its two values differ, so leaving both at their
     * default of 0 turns that axis's limit off.
     */
    float xLeftLimit, xRightLimit;
    float yTopLimit, yBottomLimit;
    OrthographicCamera cam;
    MoveDirection allowedDirection;
    MoveDirection currentDirection, lastDirection;
    Vector2 fixPointPos;
    float initCamX, initCamY;
    float originalCamX, originalCamY;
    IBaseObject refObj;
    boolean isRefActive;
    Vector2 lastPos;
    /**
     * Scales object movement into camera movement: with a ratio of 0.5, an object step of 10 moves
     * the camera 5.
     */
    float moveRatio;
    Timer shakeTimer;
    boolean shakeCamera;
    boolean shakeOffset;
    float shakeDx, shakeDy;

    /**
     * The camera's current position is taken as both the start point and the fixed origin that
     * UpdateInitPosition scales from.
     */
    public MovingCamera(OrthographicCamera cam, MoveDirection dir, float fixPointPosX, float fixPointPosY, float ratio)
    {
        this.cam = cam;
        this.allowedDirection = dir;
        currentDirection = MoveDirection.NONE;
        lastDirection = MoveDirection.NONE;
        fixPointPos = new Vector2(fixPointPosX, fixPointPosY);
        initCamX = cam.position.x;
        initCamY = cam.position.y;
        originalCamX = initCamX;
        originalCamY = initCamY;
        lastPos = new Vector2(fixPointPos);
        moveRatio = ratio;
        shakeTimer = new Timer(0, true);
    }

    public float GetRatio(){return moveRatio;}

    public float GetCamStartX(){return initCamX;}

    public float GetCamStartY(){return initCamY;}

    public void SetShakeTimer(float time)
    {
        shakeTimer.TimeLimit = time;
    }

    public void ActivateShake()
    {
        shakeCamera = true;
        shakeTimer.Reset();
        float maxVal = 3;
        float minVal = -maxVal;
        // MathUtils.random(start, end) returns a value between -3 and 6, and adding -3 shifts that
        // to a range of -6 to 3 on each axis.
        shakeDx = MathUtils.random(minVal, (maxVal - minVal)) + minVal;
        shakeDy = MathUtils.random(minVal, (maxVal - minVal)) + minVal;
    }

    public void DeActivateShake()
    {
        shakeCamera = false;
    }

    public void SetLimits(float yTop, float yBottom, float xLeft, float xRight)
    {
        yTopLimit = yTop;
        yBottomLimit = yBottom;
        xLeftLimit = xLeft;
        xRightLimit = xRight;
    }

    public void SetRefObject(IBaseObject obj)
    {
        refObj = obj;
        isRefActive = true;
        UpdateLastPos();
    }

    public IBaseObject GetRefObject()
    {
        return refObj;
    }

    /**
     * lastDirection is copied first so that IsDirectionChanged compares two consecutive camera
     * steps. If dx and dy are both exactly zero, no branch assigns a value, and the previous
     * direction is kept.
     */
    void UpdateCurrentDirection(float dx, float dy)
    {
        lastDirection = currentDirection;
        if(dx > 0)
        {
            if(IsFloatEqual(dy, 0))
                currentDirection = MoveDirection.RIGHT;
            else if(dy > 0)
                currentDirection = MoveDirection.TOPRIGHT;
            else if(dy < 0)
                currentDirection = MoveDirection.BOTTOMRIGHT;
        }
        else if(dx < 0)
        {
            if(IsFloatEqual(dy, 0))
                currentDirection = MoveDirection.LEFT;
            else if(dy > 0)
                currentDirection = MoveDirection.TOPLEFT;
            else if(dy < 0)
                currentDirection = MoveDirection.BOTTOMLEFT;
        }
        else if(IsFloatEqual(dx, 0))
        {
            if(dy > 0)
                currentDirection = MoveDirection.TOP;
            else if(dy < 0)
                currentDirection = MoveDirection.BOTTOM;
        }
    }

    public MoveDirection GetCurrentDirection()
    {
        return currentDirection;
    }

    public boolean IsDirectionChanged()
    {
        return currentDirection != lastDirection;
    }

    private void UpdateLastPos()
    {
        if (refObj != null)
            lastPos.set(refObj.GetPosition());
    }

    public void Update(float dt)
    {
        UpdateCamera();
        UpdateLastPos();
        UpdateShake(dt);
    }

    private void UpdateShake(float dt)
    {
        if(shakeCamera)
        {
            shakeTimer.Update(dt);
            // Flipping the sign each step makes the camera move out on one step and back on the
            // next, so it swings around its followed position.
            shakeDx = -shakeDx;
            shakeDy = -shakeDy;
            cam.translate(shakeDx, shakeDy);
            cam.update();
            // Every other step leaves the camera off its place, so the shake ends on a step back.
            shakeOffset = !shakeOffset;
            if (shakeTimer.CrossTimeLimit && !shakeOffset)
                DeActivateShake();
        }
    }

    public Matrix4 GetCombinedMatrix()
    {
        return cam.combined;
    }

    public void UpdateInitPosition(float x, float y)
    {
        // The new start point lies between the original position and the given point, scaled by
        // the ratio: original 100, x 300 and ratio 0.5 give 100 + 200 * 0.5 = 200.
        initCamX = originalCamX + (x - originalCamX) * moveRatio;
        initCamY = originalCamY + (y - originalCamY) * moveRatio;
        Reset();
    }

    public void Reset()
    {
        cam.position.set(initCamX, initCamY, 0);
        cam.update();
        shakeCamera = false;
        shakeOffset = false;
        // This camera position is replaced by the reference object's position below whenever one
        // is set.
        lastPos.set(initCamX, initCamY);
        if(refObj != null)
            isRefActive = true;
        currentDirection = MoveDirection.NONE;
        lastDirection = MoveDirection.NONE;
        UpdateLastPos();
    }

    public OrthographicCamera GetCamera()
    {
        return cam;
    }

    public Vector3 GetPosition()
    {
        return cam.position;
    }

    public float GetModifiedX()
    {
        // Converts the camera x back to object space by undoing the ratio: x 200 with a ratio of
        // 0.5 gives 400.
        return ((cam.position.x) / moveRatio);
    }

    public float GetX()
    {
        return cam.position.x;
    }

    public void StopCamera()
    {
        isRefActive = false;
    }

    public void StartCamera()
    {
        isRefActive = true;
    }

    private void UpdateCamera()
    {
        Vector2 pos = refObj.GetPosition();
        float dx = 0, dy = 0;
        // TOP and BOTTOM follow only vertical movement, LEFT and RIGHT only horizontal movement,
        // and ALL follows both. Any other value keeps the camera still.
        switch (allowedDirection)
        {
            case ALL:
                if(MovingCamera.this.IsFloatEqual(pos.x, lastPos.x) == false)
                    dx = (pos.x - lastPos.x) * moveRatio;
                if(MovingCamera.this.IsFloatEqual(pos.y, lastPos.y) == false)
                    dy = (pos.y - lastPos.y) * moveRatio;
                break;
            case BOTTOM:
            case TOP:
                if(MovingCamera.this.IsFloatEqual(pos.y, lastPos.y) == false)
                    dy = (pos.y - lastPos.y) * moveRatio;
                break;
            case LEFT:
            case RIGHT:
                if(MovingCamera.this.IsFloatEqual(pos.x, lastPos.x) == false)
                {
                    dx = (pos.x - lastPos.x) * moveRatio;
                }
                break;
            default:
                dx = 0;
                dy = 0;
                break;
        }

        if(xLeftLimit!= xRightLimit)
        {
            // On or beyond either x limit, horizontal camera movement is cancelled for this step.
            if(pos.x <= xLeftLimit || pos.x >= xRightLimit)
                dx = 0;
        }

        if(yTopLimit != yBottomLimit)
        {
            float delta;
            // When the object crosses below the bottom limit, the camera moves only as far as the
            // limit. With bottom 0, top 100, a last y of 30, a new y of -20 and a ratio of 1, dy
            // is 0 - 30 = -30. If the last y was already below the limit, the camera stays still.
            if(pos.y <= yBottomLimit)
            {
                if(lastPos.y > yBottomLimit)
                {
                    delta = lastPos.y;
                    if(lastPos.y > yTopLimit)
                        delta = yTopLimit;
                    dy = (yBottomLimit - delta) * moveRatio;
                }
                else
                {
                    dy = 0;
                }
            }

            // When the object comes back above the bottom limit, only the part past the limit
            // counts: a last y of -10 and a new y of 20 give dy = 20 at a ratio of 1.
            if(lastPos.y <= yBottomLimit && pos.y > yBottomLimit)
                dy = (pos.y - yBottomLimit)* moveRatio;

            if(pos.y >= yTopLimit)
            {
                if(lastPos.y < yTopLimit)
                {
                    delta = lastPos.y;
                    // When the object jumps from below the bottom limit to above the top limit in
                    // one step, the camera travels the whole band, top minus bottom.
                    if(lastPos.y <= yBottomLimit)
                        delta = yBottomLimit;
                    dy = (yTopLimit - delta) * moveRatio;
                }
                else
                {
                    dy = 0;
                }
            }

            if(lastPos.y >= yTopLimit && pos.y < yTopLimit)
                dy = (pos.y - yTopLimit)* moveRatio;
        }

        // Movement computed while stopped is dropped, and lastPos still advances, so the camera
        // never catches up on it.
        if(isRefActive)
        {
            // While stopped, neither the direction nor the camera changes.
            UpdateCurrentDirection(dx, dy);
            cam.translate(dx, dy);
            cam.update();
        }
    }

    boolean IsFloatEqual(float first, float second)
    {
        return (Math.abs(first-second) < EPSILON);
    }
}
