/*
 * Declares read-only access to an edge's int type, x and y position, and width.
 */
package com.LorvoLin.BaseInterfaces;

public interface IEdgeInterface
{
		int GetType();
		float GetX();
		float GetY();
		float GetWidth();
}
