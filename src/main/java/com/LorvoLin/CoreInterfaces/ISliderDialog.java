/*
 * Declares one method that takes two long values and an IReceiver callback.
 */
package com.LorvoLin.CoreInterfaces;

import com.LorvoLin.BaseInterfaces.IReceiver;

public interface ISliderDialog
{
	void ShowSlider(long max,long max2,IReceiver receiver);
}
