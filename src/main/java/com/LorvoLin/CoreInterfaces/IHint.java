/*
 * Declares the hint dialog calls: set up with a save manager, query start-up display, then show
 * and hide.
 */
package com.LorvoLin.CoreInterfaces;

import com.LorvoLin.Core.AbstractSaveManager;

public interface IHint
{
	void InitHintDialog(AbstractSaveManager saveManager);
	boolean IsHintAlwaysShowOnStart();
	void ShowHintDialog();
	void HideHintDialog();
}
