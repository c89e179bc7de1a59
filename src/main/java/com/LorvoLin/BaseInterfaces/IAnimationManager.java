/*
 * Declares queued addition and deletion of IBaseObject instances, plus NewFromPool, which returns
 * an IBaseObject.
 */
package com.LorvoLin.BaseInterfaces;

public interface IAnimationManager {
	public void QueueForDeletion(IBaseObject inAnimObject);

	public void QueueForAddition(IBaseObject inAnimObject);

	public IBaseObject NewFromPool();
}
