/*
 * Two pause message kinds: pause and game over.
 */
package com.LorvoLin.Enums;

public enum PauseMessageType {

	PAUSE,
	GAMEOVER

}
