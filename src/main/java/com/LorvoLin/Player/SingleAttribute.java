/*
 * Pairs a value with the SaveTypes tag for how it is stored; the value is a plain Object and is
 * not checked against the tag.
 */
package com.LorvoLin.Player;

import com.LorvoLin.Enums.SaveTypes;

public class SingleAttribute{
	SaveTypes SaveTypes;
	Object value;

	public SingleAttribute(SaveTypes vt, Object val) {
		this.SaveTypes = vt;
		SetValue(val);
	}

	public SaveTypes GetSaveTypes(){
		return SaveTypes;
	}
	public Object GetValue() {
		return value;
	}

	public void SetValue(Object val) {
		this.value = val;
	}
}
