package com.LorvoLin.BaseInterfaces;

import com.LorvoLin.Player.BaseAcheivement;

/**
 * This interface can be used to show acheivement on your platform (android , ios)
 * 
 *
 */
public interface IShowAcheivement {
	
	/**
	 * Implemented by platform layers. Shared code hands a BaseAcheivement to Show.
	 */
	void Reset();
	
	void Show(BaseAcheivement acheivement);

}
