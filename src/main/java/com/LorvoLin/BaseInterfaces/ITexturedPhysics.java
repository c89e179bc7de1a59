/*
 * Combines IPhysicsBody and IPhysicsTexture into one type and adds no members of its own.
 */
package com.LorvoLin.BaseInterfaces;

public interface ITexturedPhysics extends IPhysicsBody, IPhysicsTexture {
	
}
