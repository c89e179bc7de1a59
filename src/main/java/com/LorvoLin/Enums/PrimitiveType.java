/*
 * Three numeric kinds: long, int and float.
 */
package com.LorvoLin.Enums;

public enum PrimitiveType {

	Long,
	Int,
	Float

}
