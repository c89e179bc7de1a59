/*
 * Declares a small bit-set API: per-index get and set, clear, length, and an intersects test
 * against another IBitSet.
 */
package com.LorvoLin.BaseInterfaces;

public interface IBitSet
{
	void set(int inIndex, boolean inBit);
	boolean get(int inIndex);
	boolean intersects(final IBitSet inBitSet);
	int length();
	void clear();
}
