// Stand-in for the closed editing SDK's paged resource picker adapter (EditDataPageAdapter): one
// DataSelectionFragment (itself a stand-in) a category for a ViewPager2, each listing its category's
// items from the data address. Checking, scrolling and downloading items act on those pages.
package com.pelvovik.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.pelvovik.fragment.edit.DataSelectionFragment;
import com.pelvovik.model.ISortApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EditDataPageAdapter extends FragmentStateAdapter {
    private final List<ISortApi> mSorts;
    private final String mDataUrl;
    private final String mType;
    private final int mSpanCount;
    private final DataSelectionFragment.OnSelectionListener mListener;
    private final HashMap<Integer, DataSelectionFragment> mPages = new HashMap<>();

    public EditDataPageAdapter(FragmentActivity activity, ArrayList<ISortApi> sorts, String dataUrl, String type,
                               boolean isPad, int spanCount, DataSelectionFragment.OnSelectionListener listener) {
        super(activity);
        mSorts = new ArrayList<>(sorts);
        mDataUrl = dataUrl;
        mType = type;
        mSpanCount = spanCount;
        mListener = listener;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        DataSelectionFragment fragment = DataSelectionFragment.newInstance(position, mSorts.get(position), mDataUrl, mType, mSpanCount, mListener);
        mPages.put(position, fragment);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return mSorts.size();
    }

    public Object getObject(int page, int position) {
        DataSelectionFragment fragment = mPages.get(page);
        return null == fragment ? null : fragment.getObject(position);
    }

    /** The category shown moves from oldPage to newPage: the old page's item is no longer checked. */
    public void setChecked(int oldPage, int newPage) {
        if (oldPage != newPage && null != mPages.get(oldPage)) mPages.get(oldPage).setChecked(-1);
    }

    public void scrollToPosition(int page, int position) {
        if (null != mPages.get(page)) mPages.get(page).scrollToPosition(position);
    }

    /** Checks the page's item with that id (none when no item has it). */
    public void setPosition(int page, String id) {
        if (null != mPages.get(page)) mPages.get(page).setCheckedId(id);
    }

    public void onDown(int page, int position) {
        if (null != mPages.get(page)) mPages.get(page).onDown(position);
    }

    public void recycler() {
        mPages.clear();
    }
}
