/*
 * Combines IBaseObject, IClickable and IAlignObject with no members of its own; IClickable already
 * extends IBaseObject.
 */
package com.LorvoLin.BaseInterfaces;

public interface IClickableBaseObject extends IBaseObject,IClickable,IAlignObject 
{

}
