/*
 * Declares how a view owner sets, reads, refreshes and initialises its views.
 */
package com.LorvoLin.Core;

import com.LorvoLin.BaseInterfaces.IBaseViewType;

public interface ViewHandler {
    void SetCurrentView(IBaseViewType currentView);
    IBaseViewType GetCurrentView();
    void UpdateView();
    void InitViews();
}
