/*
 * Holds one save-unit slot per power type; the slots start out null.
 */
package com.LorvoLin.TurtleLeap;

import com.LorvoLin.Core.SavePropertyUnit;

public class PowerSaveUnits 
{
	SavePropertyUnit[] powers=new SavePropertyUnit[PowerType.GetSize()];
}
