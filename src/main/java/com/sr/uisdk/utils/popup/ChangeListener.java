/*
 * Callback the popups in this package call after a change or closing.
 */
package com.sr.uisdk.utils.popup;

public interface ChangeListener {
    void onChanged();
}
