/*
 * Computes spawn coordinates for enemies and powerups relative to a platform's physics box, adds
 * random jitter, and pushes the results into an EnemyStack or PositionStack. Enemy helpers ask
 * EnemyMapping which concrete object type to spawn for an AI category. Some helpers first
 * deactivate or activate types in that mapping, so the choice depends on those calls running
 * before GetEnemy. Horizontal offsets are mostly fractions of xRange, and vertical offsets are
 * fixed heights above the platform top.
 */
package com.LorvoLin.AutoLevel;

import com.LorvoLin.BoxPhysics.BaseBoxProperty;
import com.LorvoLin.BoxPhysics.BoxConstants;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;

public class EnemyLocations {
    // settings

    static float minWidth = 128;
    // Air Locations
    static float airMovingMinY = 56, airMovingMaxY = 64;
    /**
     * Height band for static air enemies, 40 to 48 above the platform top, below the moving band
     * of 56 to 64.
     */
    static float airGroundMinY = 40, airGroundMaxY = 48;
    // ground locations
    static float groundMinY = 0, groundMaxY = 8;
    // other settings
    static float addAtEndClearance = 96;
    // horizontal range used to scale spawn offsets
    static float xRange = minWidth;
    /**
     * Height band above the platform top used by AddEnemyBetweenPlatforms.
     */
    static float afterPlatformMin = 4, afterPlatformMax = 8;

    // coin locations


    static float coinGroundOffset = 8, coinAirOffset = 56;
    /**
     * 64 above the top is used for TOPCENTER coins and for TOPRIGHT coins that land past the
     * platform's right edge; the other top slots use coinAirSideOffset, 32 above.
     */
    static float coinAirOffsetFromGround = 64;
    static float coinAirSideOffset = 32;

    /**
     * Places an air enemy back from the right edge: x = right - 128 - random(64, 128), so between
     * right - 256 and right - 192. Moving air enemies go 56 to 64 above the top and static ones 40
     * to 48 above; any other category keeps y at 0.
     */
    public static void AddAirEnemyBeforeEndEnemy(AIEnemyType et,
                                                 BaseBoxProperty currentAdded,
                                                 EnemyStack enemyPositions,
                                                 EnemyMapping enemyMapping,
                                                 float airTempX) {

        float ex = BoxConstants.GetRight(currentAdded) - minWidth -
                MathUtils.random(xRange / 2, xRange);
        float ey = 0;
        if (et == AIEnemyType.AIR_ENEMY) {

            ey = BoxConstants.GetTop(currentAdded) + MathUtils
                    .random(airMovingMinY, airMovingMaxY);
        } else if (et == AIEnemyType.AIR_STATIC_ENEMY) {
            // Removes MACEHEAD from the static air choices before GetEnemy picks one, so it cannot
            // be chosen by this call.
            enemyMapping.DeActivateEnemy(AIEnemyType.AIR_STATIC_ENEMY,
                    AutoObjectsType.MACEHEAD);
            ey = BoxConstants.GetTop(currentAdded) + MathUtils
                    .random(airGroundMinY, airGroundMaxY);
        }
        enemyPositions.AddPosition(ex, ey, enemyMapping.GetEnemy(et), 0, 0);
    }

    public static void AddGroundEnemyAtEnd(AIEnemyType et,
                                           BaseBoxProperty currentAdded,
                                           EnemyStack enemyPositions,
                                           EnemyMapping enemyMapping) {
        // Lands between right - 96 and right - 32; for example, right 500 gives x from 404 to 468,
        // standing on the platform top.
        float ex = BoxConstants.GetRight(currentAdded) - addAtEndClearance +
                MathUtils.random(0, xRange / 2);
        float ey = BoxConstants.GetTop(currentAdded);
        enemyPositions.AddPosition(ex, ey, enemyMapping.GetEnemy(et), 0, 0);
    }

    public static void AddGroundEnemyAtEndForReal(AIEnemyType et,
                                                  BaseBoxProperty currentAdded,
                                                  EnemyStack enemyPositions,
                                                  EnemyMapping enemyMapping) {
        // Fixed spot 32 units left of the right edge, with no randomness.
        float ex = BoxConstants.GetRight(currentAdded) - 32;
        float ey = BoxConstants.GetTop(currentAdded);
        enemyPositions.AddPosition(ex, ey, enemyMapping.GetEnemy(et), 0, 0);
    }

    /**
     * min and max are fractions of xRange measured from the left edge: min 0.25 and max 0.5 put x
     * between left + 32 and left + 64. dirx and diry pass to the stack unchanged.
     */
    public static void AddAnyEnemyAtRange(float min, float max,
                                          AIEnemyType et,
                                          BaseBoxProperty currentAdded,
                                          EnemyStack enemyPositions,
                                          EnemyMapping enemyMapping,
                                          float airTempX, float dirx,
                                          float diry) {

        float ex = BoxConstants.GetLeft(currentAdded) +
                MathUtils.random(min, max) * xRange;
        float ey = 0;

        if (et == AIEnemyType.AIR_ENEMY) {
            ey = BoxConstants.GetTop(currentAdded) + MathUtils
                    .random(airMovingMinY, airMovingMaxY);
        } else if (et == AIEnemyType.AIR_STATIC_ENEMY) {
            enemyMapping.DeActivateEnemy(AIEnemyType.AIR_STATIC_ENEMY,
                    AutoObjectsType.MACEHEAD);
            ey = BoxConstants.GetTop(currentAdded) + MathUtils
                    .random(airGroundMinY, airGroundMaxY);
        } else if (et == AIEnemyType.WALKING_ENEMY ||
                et == AIEnemyType.ROLL_ENEMY ||
                et == AIEnemyType.JUMPER ||
                et == AIEnemyType.TERRESTRIAL_STARTIONARY_ENEMY) {
            // Ground categories stand on the top; a category that matches no branch keeps y at 0.
            ey = BoxConstants.GetTop(currentAdded);
        }
        AutoObjectsType at = enemyMapping.GetEnemy(et);
        enemyPositions.AddPosition(ex, ey, at, dirx, diry);
    }

    public static void AddEnemyBetweenPlatforms(float min, float max,
                                                AIEnemyType et,
                                                BaseBoxProperty currentAdded,
                                                EnemyStack enemyPositions,
                                                EnemyMapping enemyMapping,
                                                float airTempX, float dirx,
                                                float diry) {
        // Places the enemy past the right edge, in the gap after the platform, 4 to 8 above its
        // top.
        float ex = BoxConstants.GetRight(currentAdded) +
                MathUtils.random(min, max) * xRange;
        float ey = BoxConstants.GetTop(currentAdded) +
                MathUtils.random(afterPlatformMin, afterPlatformMax);

        // Owls and blue stalagmites are withdrawn from the static air choices. If that leaves none
        // active, MACEHEAD is turned back on so GetEnemy still has a static air type to return.
        enemyMapping.DeActivateEnemy(AIEnemyType.AIR_STATIC_ENEMY,
                AutoObjectsType.OWL_AIR);
        enemyMapping.DeActivateEnemy(AIEnemyType.AIR_STATIC_ENEMY,
                AutoObjectsType.BLUESTALAG);
        // add macehead if no static air enemy is active
        if (!enemyMapping.IsAnyEnemyActive(AIEnemyType.AIR_STATIC_ENEMY))
            enemyMapping.ActivateEnemy(AIEnemyType.AIR_STATIC_ENEMY,
                    AutoObjectsType.MACEHEAD);

        AutoObjectsType at = enemyMapping.GetEnemy(et);
        enemyPositions.AddPosition(ex, ey, at, dirx, diry);
        // Relies on the AddPosition just above, so that GetLastObject reads the entry that was
        // just written.
        Gdx.app.log("EnemyLocations AddEnemyBetweenPlatforms", "=" +
                enemyPositions.GetLastObject().GetString());

    }

    /**
     * Puts a FIREBREATHER 16 units left of the right edge on the top, with no mapping lookup.
     */
    public static void AddFireBreather(BaseBoxProperty currentPlatform,
                                       EnemyStack enemyPositions) {
        // add a fire breather in the end
        float ex = BoxConstants.GetRight(currentPlatform) - 16;
        float ey = BoxConstants.GetTop(currentPlatform);
        enemyPositions.AddPosition(ex, ey,
                AutoObjectsType.FIREBREATHER, 0, 0);
    }

    /**
     * Offsets a powerup from an enemy's position by slot. Left slots subtract delta and right
     * slots add it. Bottom slots sit 8 above the platform top, TOPCENTER 64 above, and TOPLEFT and
     * TOPRIGHT 32 above. Example: enemy x 300, top 100, TOPRIGHT and delta 20 give (320, 132), or
     * (320, 164) if the right edge is 310.
     */
    public static void AddPowerupNearEnemy(CoinPositions cp, float min, float max,
                                           AutoObjectsUnit enemy,
                                    BaseBoxProperty currentAdded,
                                    PositionStack ps, PositionStack all) {
        float delta = MathUtils.random(min, max);
        float x = enemy.GetX(),y= enemy.GetY();
        // With a null slot nothing goes to ps, and all receives the enemy's own position; every
        // call adds exactly one entry to all.
        if (cp != null) {
            if (cp == CoinPositions.TOPLEFT || cp == CoinPositions.BOTTOMLEFT)
                x -= delta;
            if (cp == CoinPositions.TOPRIGHT || cp == CoinPositions.BOTTOMRIGHT)
                x += delta;

            if (cp ==  CoinPositions.BOTTOMCENTER ||
                    cp == CoinPositions.BOTTOMLEFT ||
                    cp == CoinPositions.BOTTOMRIGHT)
                y = BoxConstants.GetTop(currentAdded) + coinGroundOffset;
            else if (cp == CoinPositions.TOPCENTER) {
                y = BoxConstants.GetTop(currentAdded) + coinAirOffsetFromGround;
            }
            else
                y = BoxConstants.GetTop(currentAdded) + coinAirSideOffset;

            if (x > BoxConstants.GetRight(currentAdded) &&
                    cp == CoinPositions.TOPRIGHT)
                y = BoxConstants.GetTop(currentAdded) + coinAirOffsetFromGround;

            ps.AddPosition(x, y);
        }
        all.AddPosition(x,y);
    }

    public static void AddPowerupBetweenPlatform() {

    }

    public static void AddPowerupAtGround(float min, float max,
                                    BaseBoxProperty currentAdded,
                                    PositionStack ps) {
        // Uses the same fractional x scheme as AddAnyEnemyAtRange, with y 8 above the top.
        float ex = BoxConstants.GetLeft(currentAdded) +
                MathUtils.random(min, max) * xRange;
        float ey = BoxConstants.GetTop(currentAdded) + coinGroundOffset;
        ps.AddPosition(ex, ey);
    }

    public static void AddPowerupInAir(float min, float max,
                                     BaseBoxProperty currentAdded,
                                     PositionStack ps) {
        float ex = BoxConstants.GetLeft(currentAdded) +
                MathUtils.random(min, max) * xRange;

        // 56 above the platform top, the air coin height.
        float ey = BoxConstants.GetTop(currentAdded) + coinAirOffset;
        ps.AddPosition(ex, ey);

    }


}
