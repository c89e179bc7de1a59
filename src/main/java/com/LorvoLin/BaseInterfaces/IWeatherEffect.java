/*
 * Extends IPrimitive with emitter on and off switching and a reset that takes an IBaseObject.
 */
package com.LorvoLin.BaseInterfaces;

public interface IWeatherEffect extends IPrimitive {
	void ActivateEmitter();

	void DeActivateEmitter();

	void Reset(IBaseObject obj);
}
