/*
 * Four behavior kinds an AI object may use.
 */
package com.LorvoLin.AutoLevel;

public enum IntelligenceType {
    JUMP,
    MOVE,
    FOLLOW,
    SHOOT
}
