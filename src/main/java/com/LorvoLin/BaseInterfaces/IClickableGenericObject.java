/*
 * Combines IDynamicObject, IClickable and IAlignObject with no added members, giving one movable,
 * clickable, alignable type.
 */
package com.LorvoLin.BaseInterfaces;

public interface IClickableGenericObject extends IDynamicObject,IClickable,IAlignObject 
{

}
