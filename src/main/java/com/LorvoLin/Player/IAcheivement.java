/*
 * Contract for an achievement registry that counts, checks, resets and updates achievements by int
 * id.
 */
package com.LorvoLin.Player;

public interface IAcheivement {

	boolean IsAnyAcheivementUnlocked();
	int GetUnlockCount();
	boolean IsAcheivementUnlocked(int id);
	void ResetAcheivementUnlocks();
	Acheivement GetAcheivementAt(int id);
	Acheivement UpdateValue(int id,Object val );
	
}
