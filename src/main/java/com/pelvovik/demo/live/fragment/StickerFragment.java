/*
 * Sticker picker: SortModelEx loads sticker categories from mTypeUrl and mDataUrl. They appear as
 * a horizontal tab strip (SortAdapter) kept in step with a ViewPager2 of per-category pages
 * (EditDataPageAdapter). onAttach reads the URLs and minimum version from the arguments;
 * onCreateView inflates the layout, wires the views, registers a local broadcast receiver and
 * starts loading. Tapping a downloaded sticker reports it through OnStickerListener, and tapping
 * one that is not downloaded starts its download. A "Sticker_download_success" broadcast runs the
 * same step again for the downloaded position. mCurFragmentItem holds the current category and is
 * updated by both tab taps and page swipes.
 */
package com.pelvovik.demo.live.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.pelvovik.R;
import com.pelvovik.adapter.EditDataPageAdapter;
import com.pelvovik.adapter.SortAdapter;
import com.pelvovik.fragment.edit.BaseFragment;
import com.pelvovik.fragment.edit.DataSelectionFragment;
import com.pelvovik.listener.OnItemClickListener;
import com.pelvovik.manager.layoutmanager.WrapContentLinearLayoutManager;
import com.pelvovik.model.ISortApi;
import com.pelvovik.model.SortModelEx;
import com.pelvovik.model.StyleInfo;
import com.pelvovik.mvp.model.SortModel;
import com.pelvovik.ui.loading.CustomLoadingView;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.ArrayList;

/**
 * 贴纸
 */
public class StickerFragment extends BaseFragment {
    /**
     * Bundle keys shared by newInstance and onAttach.
     */
    private static final String TYPE_URL = "param_type_url";
    private static final String DATA_URL = "param_data_url";
    private static final String MIN_VER = "param_min_ver";

    private String mTypeUrl;
    private String mDataUrl;
    /**
     * Passed to getApiSort on the first load and again on each reload from the loading view.
     */
    private int mMinVer;

    private OnStickerListener mListener;
    private RecyclerView mRvStickerSort;
    private ViewPager2 mViewPager;
    private SortAdapter mSortAdapter;
    private CustomLoadingView mLoadingView;
    /**
     * Cleared and refilled on each onSort rather than replaced; onPageSelected indexes it by page
     * position.
     */
    private final ArrayList<ISortApi> mISortApis = new ArrayList<>();
    private int mCurFragmentItem = 0;
    private EditDataPageAdapter mPageAdapter;
    private SortModelEx mStickerModel;
    private ViewPager2.OnPageChangeCallback mPageChangeCallback;

    public StickerFragment() {
        // Required empty public constructor
    }

    /**
     * Only this factory sets the arguments. A fragment built with the empty constructor keeps null
     * URLs, so init shows the url_null error.
     */
    public static StickerFragment newInstance(String typeUrl, String dataUrl, int minVer) {
        StickerFragment fragment = new StickerFragment();
        Bundle args = new Bundle();
        args.putString(TYPE_URL, typeUrl);
        args.putString(DATA_URL, dataUrl);
        args.putInt(MIN_VER, minVer);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            mTypeUrl = getArguments().getString(TYPE_URL);
            mDataUrl = getArguments().getString(DATA_URL);
            mMinVer = getArguments().getInt(MIN_VER);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRoot = inflater.inflate(R.layout.fragment_live_room_sticker, container, false);
        // initView must run before init, because init uses mLoadingView and mRvStickerSort.
        initView();
        init();
        return mRoot;
    }

    private void initSort() {
        mRvStickerSort.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mSortAdapter = new SortAdapter(Glide.with(this));
        mRvStickerSort.setAdapter(mSortAdapter);
        mSortAdapter.setPoint();
        mSortAdapter.setOnItemClickListener((OnItemClickListener<String>) (position, text) -> onItemSelected(position, text));
    }

    /**
     * previous is captured first because setCurrentItem can run onPageSelected, which overwrites
     * mCurFragmentItem before the page adapter needs the old value.
     */
    private void onItemSelected(int position, String text) {
        int previous = mCurFragmentItem;
        if (mViewPager.getCurrentItem() != position)
            mViewPager.setCurrentItem(position, true);
        if (null != mPageAdapter) {
            mPageAdapter.setChecked(previous, position);
            mPageAdapter.scrollToPosition(position, 0);
        }
        mCurFragmentItem = position;

    }

    private void initView() {
        mRvStickerSort = $(R.id.sticker_sort);
        mViewPager = $(R.id.viewpager);
        mLoadingView = $(R.id.loading); //加载布局
        // Cancel only marks the fragment as not running. Reload retries the category fetch and
        // returns false when no model exists, as when a URL was missing.
        mLoadingView.setListener(new CustomLoadingView.OnCustomLoadingListener() {
            @Override
            public void onCancel() {
                onBackPressed();
            }

            @Override
            public boolean reloadLoading() {
                if (null != mStickerModel) {
                    mStickerModel.getApiSort(mMinVer);
                    return true;
                }
                return false;
            }
        });
    }

    private void init() {
        IntentFilter intentFilter = new IntentFilter();
        // Registered on every view creation and unregistered only in onDestroy.
        intentFilter.addAction("Sticker_download_success");
        if (null != getContext())
            LocalBroadcastManager.getInstance(getContext()).registerReceiver((mReceiver), intentFilter);
        initSort();
        // Missing URLs stop here, so mStickerModel stays null and reloadLoading cannot retry.
        if (TextUtils.isEmpty(mTypeUrl) || TextUtils.isEmpty(mDataUrl)) {
            mLoadingView.setVisibility(View.VISIBLE);
            mLoadingView.loadError(getString(R.string.url_null), false);
            return;
        }
        mStickerModel = new SortModelEx(getContext(), mTypeUrl, mDataUrl, "stickers", new SortModel.SortCallBack() {
            @Override
            public void onFailed(String msg) {
                mLoadingView.setVisibility(View.VISIBLE);
                mLoadingView.loadError(msg);
            }

            @Override
            public void onSort(ArrayList<ISortApi> list) {
                // The category list is refilled and shown in the tabs with index 0 selected; an
                // empty result is reported through onFailed with the data_null message instead of
                // building pages.
                mISortApis.clear();
                mISortApis.addAll(list);
                mSortAdapter.addAll(mISortApis, 0);
                if (mISortApis.size() <= 0)
                    onFailed(getString(R.string.data_null));
                else
                    initPager();
            }
        });
        mStickerModel.getApiSort(mMinVer);
    }

    private void initPager() {
        // A single category hides the tab strip; onSort already routes an empty list to onFailed.
        if (mISortApis.size() <= 1)
            mRvStickerSort.setVisibility(View.GONE);
        else
            mRvStickerSort.setVisibility(View.VISIBLE);
        // A reload recycles the previous page adapter before it is replaced.
        if (null != mPageAdapter) {
            mPageAdapter.recycler();
        }
        // Guards setCurrentItem below against a negative index.
        if (mCurFragmentItem < 0)
            mCurFragmentItem = 0;
        FragmentActivity activity = getActivity();
        if (null != activity) {
            mPageAdapter = new EditDataPageAdapter(activity, mISortApis, mDataUrl, "stickers", false, 5, new DataSelectionFragment.OnSelectionListener() {

                @Override
                public void onData(int position, ArrayList arrayList) {
                    // The loading view is hidden only when the page now in view delivers its data,
                    // not when a neighbouring page does.
                    if (position == mCurFragmentItem) {
                        mLoadingView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onItemClick(int fragitemposition, Object obj, ISortApi api) {
                    onStyleItem(fragitemposition);
                }
            });

            mViewPager.setAdapter(mPageAdapter);
            mViewPager.setCurrentItem(mCurFragmentItem, false);
            // The old callback is removed so repeated initPager calls do not stack duplicate
            // callbacks.
            if (null != mPageChangeCallback)
                mViewPager.unregisterOnPageChangeCallback(mPageChangeCallback);
            mViewPager.registerOnPageChangeCallback(mPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(final int position) {
                    // Keeps mCurFragmentItem, the tab highlight and the tab strip scroll in step
                    // with swipes.
                    mCurFragmentItem = position;
                    mSortAdapter.setCurrent(mISortApis.get(position).getId());
                    mRvStickerSort.scrollToPosition(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            // isRunning is cleared by onBackPressed, so downloads that finish after leaving are
            // not applied.
            if (isRunning) {
                if (TextUtils.equals("Sticker_download_success", action)) {
                    int position = intent.getIntExtra("downloaded_item_position", -1);
                    onStyleItem(position);
                }
            }
        }
    };

    private void onStyleItem(int position) {
        // The position is read within the current category, so a download broadcast resolves
        // against whichever page is current when it arrives. A downloaded item is reported and the
        // page position is reset; otherwise its download is started, and its success broadcast
        // comes back here.
        StyleInfo model = (StyleInfo) mPageAdapter.getObject(mCurFragmentItem, position);
        if (model.isdownloaded) {
            if (null != mListener) mListener.selectedSticker(model);
            mPageAdapter.setPosition(mCurFragmentItem, "0");
        } else {
            //下载这个子项目
            mPageAdapter.onDown(mCurFragmentItem, position);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is unregistered and the sort model released in onDestroy, not
        // onDestroyView.
        if (null != getContext())
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
        if (null != mStickerModel) mStickerModel.recycle();
    }

    @Override
    public int onBackPressed() {
        // Stops broadcast handling and returns -1.
        isRunning = false;
        return -1;
    }

    /**
     * Optional: without a listener, a downloaded item is not reported, but the page position is
     * still reset.
     */
    public void setListener(OnStickerListener listener) {
        mListener = listener;
    }

    /**
     * 贴纸选择的回调
     */
    public interface OnStickerListener {
        void selectedSticker(StyleInfo info);
    }
}
