/*
 * Receives notice when a page is selected and when it is released.
 */
package com.solnero.imagefilterui.listener;

public interface PageSelectionListener {
    void onPageSelected(int position,boolean sel);
    void onPageRelease(boolean reset,int position);
}
