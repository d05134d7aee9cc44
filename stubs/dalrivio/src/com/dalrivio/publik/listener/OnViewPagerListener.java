// Stand-in for the editing SDK's page listener (com.dalrivio.publik).
package com.dalrivio.publik.listener;

public interface OnViewPagerListener {
    void onPageRelease(boolean isNext, int position);

    void onPageSelected(int position, boolean isBottom);
}
