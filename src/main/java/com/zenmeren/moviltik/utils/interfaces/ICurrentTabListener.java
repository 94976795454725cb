package com.zenmeren.moviltik.utils.interfaces;

/**
 * Listener registered through IParkContext.setCurrentTabListener to receive the selected tab
 * index.
 */
public interface ICurrentTabListener {

    /*
    Triggered when a tab has been selected.

    @int:tabId:the index of the tab selected
     */
    void onTabChanged(int tabId);
}
