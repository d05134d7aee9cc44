// Stand-in for the closed editing SDK's resource page (DataSelectionFragment): one category of a
// paged resource picker. The SDK's resource lists and downloads can't be had: the page holds no
// items, shows an empty view and reports its (empty) data once created.
package com.pelvovik.fragment.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelvovik.model.ISortApi;

import java.util.ArrayList;

public class DataSelectionFragment extends Fragment {
    private final ArrayList<Object> mList = new ArrayList<>();
    private int mPosition;
    private OnSelectionListener mListener;

    public interface OnSelectionListener {
        void onData(int position, ArrayList arrayList);

        void onItemClick(int fragitemposition, Object obj, ISortApi api);
    }

    public static DataSelectionFragment newInstance(int position, OnSelectionListener listener) {
        DataSelectionFragment fragment = new DataSelectionFragment();
        fragment.mPosition = position;
        fragment.mListener = listener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (null != mListener) mListener.onData(mPosition, mList);
    }

    public Object getObject(int position) {
        return position >= 0 && position < mList.size() ? mList.get(position) : null;
    }
}
