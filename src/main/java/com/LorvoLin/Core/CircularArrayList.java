package com.LorvoLin.Core;

import java.util.ArrayList;

/**
 * The list FixedArrayPool keeps its pending additions and deletions in.
 */
public class CircularArrayList<E> extends ArrayList<E> {
	private static final long serialVersionUID = 1L;
}
