/*
 * Four host kinds, chosen by constant, with no attached data.
 */
package com.LorvoLin.Enums;

public enum HostType {
	
	GOOGLE,
	SLIDEME,
	AMAZON,
	SAMSUNG

}
