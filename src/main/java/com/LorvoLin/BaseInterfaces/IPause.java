/*
 * Declares resume and pause callbacks with the same signatures as GameAdInteraction.
 */
package com.LorvoLin.BaseInterfaces;

public interface IPause {
	void OnResume();
	void OnPause();
}
