/*
 * Five stored value kinds: int, float, long, boolean and string.
 */
package com.LorvoLin.Enums;

public enum SaveTypes {

	INT,
	FLOAT,
	LONG,
	BOOLEAN,
	STRING
	
}
