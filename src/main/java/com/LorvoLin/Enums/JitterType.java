/*
 * Jitter kinds: translational, rotational, or both at once.
 */
package com.LorvoLin.Enums;

public enum JitterType {

	TRANSLATIONAL,
	ROTATIONAL,
	BOTH

}
