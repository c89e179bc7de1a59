/*
 * Chooses how bar scale grows with bar index.
 */
package com.LorvoLin.NotSoCore;

public enum GraphType {
	LINEAR,
	QUADRACTIC
}
