/*
 * Sequence phases: none, start, middle and end.
 */
package com.LorvoLin.Enums;

public enum SoundSequenceState {

	NONE,
	START,
	MIDDLE,
	END
	
}
