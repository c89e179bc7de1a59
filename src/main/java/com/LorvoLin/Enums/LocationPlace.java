/*
 * Marks a location as the start or the end.
 */
package com.LorvoLin.Enums;

public enum LocationPlace {

	START,
	END

}
