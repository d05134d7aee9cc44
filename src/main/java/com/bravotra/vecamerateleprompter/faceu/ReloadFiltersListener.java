/*
 * Callback that asks for filters to be reloaded, with an exit flag.
 */
package com.bravotra.vecamerateleprompter.faceu;

public interface ReloadFiltersListener {
    void onReloadFilters(boolean is_exit);
}
