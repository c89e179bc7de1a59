package com.LorvoLin.BaseInterfaces;

/**
 * Combine IStateValue and IBaseObject. This interface is good for game state
 * management
 * 
 * 
 */
public interface IStateObject extends IBaseObject, IStateValue {

}
