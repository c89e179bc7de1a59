/*
 * Four shape kinds: rectangle, edge, circle and polygon.
 */
package com.LorvoLin.Enums;

public enum PhysicsShapeType {
	RECTANGLE,
	EDGE,
	CIRCLE,
	POLYGON

}
