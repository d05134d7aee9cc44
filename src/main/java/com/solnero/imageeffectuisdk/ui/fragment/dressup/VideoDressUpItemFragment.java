/*
 * Shows one category's video templates in a two-column grid, fetched page by page from
 * DressUpFactory, with pull-to-refresh and load-more. The category id and title come from the
 * arguments, which the two-argument constructor writes and onCreate reads back. onViewCreated
 * shows the spinner, starts the first request, then builds the adapter over dataList and attaches
 * the listeners. The refresh listener, the load-more listener and the request callbacks share page
 * and loadingMore, which decide whether a response replaces or extends dataList. openDetail passes
 * the loaded list, the title and the tapped position to VideoMakeDressUpActivity.
 */
package com.solnero.imageeffectuisdk.ui.fragment.dressup;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.solnero.imageeffectuisdk.R;
import com.solnero.imageeffectuisdk.ui.activity.VideoMakeDressUpActivity;
import com.solnero.imageeffectuisdk.ui.adapter.VideoDressUpAdapter;
import com.module.imageeffect.DressUpFactory;
import com.module.imageeffect.callback.DressUpRequestCallback;
import com.module.imageeffect.entity.VideoFaceFusionEntity;
import com.module.imageeffect.entity.VideoFaceFusionListResult;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class VideoDressUpItemFragment extends Fragment {
    private int categoryId;
    private String title;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private VideoDressUpAdapter adapter;
    /**
     * 1-based number of the last page asked for; it goes back to 1 on refresh and loses the step a
     * failed load-more added.
     */
    private int page = 1;
    /**
     * Entries per request; stays 20.
     */
    private int pageSize = 20;
    /**
     * Set by the load-more listener and cleared by either callback; it chooses between appending
     * and replacing on success.
     */
    private boolean loadingMore;
    /**
     * Shared with the adapter, which is built on this same list instance.
     */
    private ArrayList<VideoFaceFusionEntity> dataList = new ArrayList<>();

    /**
     * Used by the framework when it restores a page; onCreate then takes the category from the
     * arguments.
     */
    public VideoDressUpItemFragment() {
    }

    /**
     * The same values go into the arguments so that an instance rebuilt through the empty
     * constructor gets them back in onCreate.
     */
    public VideoDressUpItemFragment(int categoryId, String title) {
        this.categoryId = categoryId;
        this.title = title;
        Bundle args = new Bundle();
        args.putInt("categoryId", categoryId);
        args.putString("title", title);
        setArguments(args);
    }

    /**
     * Asynchronous. On failure the error is logged, the spinner stops, and a failed load-more
     * steps page back, clears loadingMore and shows the footer's failed state.
     */
    private void requestData(int categoryId, int page, int pageSize) {
        // The callbacks use refreshLayout and adapter, which are assigned in onCreateView and
        // initAdapter.
        DressUpFactory.INSTANCE.getVideoFaceFusionList(categoryId, page, pageSize, new DressUpRequestCallback() {
            @Override
            public void onTaskProcessFailure(@NonNull String errorMsg) {
                Log.e("DressUp", "onTaskProcessFailure: " + errorMsg);
                // A failed load-more gives its page back, so the next one asks for it again.
                if (loadingMore) {
                    VideoDressUpItemFragment.this.page -= 1;
                    loadingMore = false;
                    adapter.getLoadMoreModule().loadMoreFail();
                }
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onTaskProcessSucceed(@NonNull Object object) {
                // Any other result type would make this cast throw ClassCastException.
                VideoFaceFusionListResult result = (VideoFaceFusionListResult) object;
                // a refresh replaces the list, a load-more appends to it
                if (!loadingMore) {
                    dataList.clear();
                }
                // An empty page switches load-more off, which ends paging at the last page; any
                // page with entries switches it back on.
                adapter.getLoadMoreModule().setEnableLoadMore(result.getData().size() > 0);
                dataList.addAll(result.getData());
                // Clears the footer's loading state so reaching the end of the list can trigger
                // onLoadMore again.
                adapter.getLoadMoreModule().loadMoreComplete();
                loadingMore = false;
                // The whole list is redrawn because a refresh replaces it.
                adapter.notifyDataSetChanged();
                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Sends every loaded entry plus the tapped index, so the activity can show the chosen one
     * among the others.
     */
    private void openDetail(int position) {
        Intent intent = new Intent(requireActivity(), VideoMakeDressUpActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("dates", dataList);
        bundle.putString("title", title);
        bundle.putInt("position", position);
        intent.putExtras(bundle);
        // Started through the host activity, so the result is delivered to the activity's
        // onActivityResult.
        getActivity().startActivityForResult(intent, 9543);
    }

    private void setListeners() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Back to the first page with loadingMore false, so the response replaces the
                // list even when a failed load-more left it true.
                page = 1;
                loadingMore = false;
                requestData(categoryId, page, pageSize);
            }
        });

        // position is the adapter's index, which matches dataList because the adapter shows that
        // list.
        adapter.setOnItemClickListener(position -> openDetail(position));
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadingMore = true;
                // Example: with page 3 loaded, this asks for page 4; a failure then brings page
                // back to 3.
                page += 1;
                requestData(categoryId, page, pageSize);
            }
        });
    }

    private void initAdapter() {
        // Two columns per row.
        GridLayoutManager layoutManager = new GridLayoutManager(requireActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new VideoDressUpAdapter(dataList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException when no arguments exist, so every instance
        // needs them, as the two-argument constructor provides.
        categoryId = requireArguments().getInt("categoryId");
        title = requireArguments().getString("title");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching; the fragment manager attaches the returned view.
        View rootView = inflater.inflate(R.layout.fragment_video_dress_up_item, container, false);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_video);
        return rootView;
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shown before the first request and cleared when its response comes.
        refreshLayout.setRefreshing(true);
        // This only starts the request; its callbacks need adapter, which initAdapter assigns on
        // the next line.
        requestData(categoryId, page, pageSize);
        initAdapter();
        setListeners();
        // Reports the created view to the analytics helper; the lifecycle overrides below forward
        // their events the same way after calling super.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Passes the new hidden state on to the analytics tracker.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Passes the visibility hint on to the analytics tracker.
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
