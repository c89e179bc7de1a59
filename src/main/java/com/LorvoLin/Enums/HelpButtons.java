/*
 * Help screen buttons: next, previous, exit, or none.
 */
package com.LorvoLin.Enums;

public enum HelpButtons {
	NEXT,
	PREVIOUS,
	EXIT,
	NONE

}
