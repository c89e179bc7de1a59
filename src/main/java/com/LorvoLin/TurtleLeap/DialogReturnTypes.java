/*
 * Names the result kinds of the game's dialogs and maps them to the int codes passed to
 * IReceiver.OnResult, with a static lookup back from code.
 */
package com.LorvoLin.TurtleLeap;

import java.util.HashMap;
import java.util.Map;

public enum DialogReturnTypes {

	CARS_TO_MAINSCREEN(0),AMMO_SLIDER(5);

	private final int value;
	private static final Map<Integer,DialogReturnTypes> _map = new HashMap<Integer,DialogReturnTypes>();	

	DialogReturnTypes(final int val) {
		value=val;
	}

	public int GetValue(){ return this.value; }

	static{
		for (DialogReturnTypes type : DialogReturnTypes.values())
		{
			_map.put(type.GetValue(), type);
		}
		size = _map.size();
	}

	private static final int size;
	/**
	 * Returns null for a code that has no constant.
	 */
	public static DialogReturnTypes From(int val){
		return _map.get(val);
	}

	public static final int GetSize() {return size;}

}
