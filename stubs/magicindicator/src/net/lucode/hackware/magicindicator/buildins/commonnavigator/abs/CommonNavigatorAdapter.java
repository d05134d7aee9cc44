// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served by Maven Central here):
// the adapter that gives the common navigator its titles and its indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {
    private Runnable mObserver;

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);

    public final void notifyDataSetChanged() {
        if (mObserver != null) {
            mObserver.run();
        }
    }

    public final void setDataSetObserver(Runnable observer) {
        mObserver = observer;
    }
}
