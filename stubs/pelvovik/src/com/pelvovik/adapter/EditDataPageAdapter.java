// Stand-in for the closed editing SDK's paged resource picker adapter (EditDataPageAdapter): one
// DataSelectionFragment (itself a stand-in, with no items) a category for a ViewPager2. Checking,
// scrolling and downloading items act on those pages; with no items there is nothing to download.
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
    private final DataSelectionFragment.OnSelectionListener mListener;
    private final HashMap<Integer, DataSelectionFragment> mPages = new HashMap<>();

    public EditDataPageAdapter(FragmentActivity activity, ArrayList<ISortApi> sorts, String dataUrl, String type,
                               boolean isPad, int spanCount, DataSelectionFragment.OnSelectionListener listener) {
        super(activity);
        mSorts = new ArrayList<>(sorts);
        mListener = listener;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        DataSelectionFragment fragment = DataSelectionFragment.newInstance(position, mListener);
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

    public void setChecked(int oldPage, int newPage) {
    }

    public void scrollToPosition(int page, int position) {
    }

    public void setPosition(int page, String id) {
    }

    public void onDown(int page, int position) {
    }

    public void recycler() {
        mPages.clear();
    }
}
