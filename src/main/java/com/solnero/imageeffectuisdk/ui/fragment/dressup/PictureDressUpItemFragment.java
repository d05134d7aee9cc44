/*
 * Shows one category's picture templates in a two-column grid, loaded page by page from
 * DressUpFactory, with pull-to-refresh and load-more. The category id and title reach the instance
 * through its arguments, which the two-argument constructor writes and onCreate reads back.
 * onViewCreated starts the first request, then builds the adapter over dataList and attaches the
 * listeners. page and loadingMore are shared by the refresh listener, the load-more listener and
 * the request callbacks, and together they decide whether a response replaces dataList or extends
 * it. Tapping an item hands the whole loaded list, the title and the tapped position to
 * PicMakeDressUpActivity.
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
import com.solnero.imageeffectuisdk.ui.activity.PicMakeDressUpActivity;
import com.solnero.imageeffectuisdk.ui.adapter.PictureDressUpAdapter;
import com.module.imageeffect.DressUpFactory;
import com.module.imageeffect.callback.DressUpRequestCallback;
import com.module.imageeffect.entity.PicFaceFusionEntity;
import com.module.imageeffect.entity.PicFaceFusionListResult;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class PictureDressUpItemFragment extends Fragment {
    private int categoryId;
    private String title;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private PictureDressUpAdapter adapter;
    /**
     * 1-based number of the last page asked for; refresh sets it to 1, load-more adds 1, and a
     * failed load-more takes the 1 back.
     */
    private int page = 1;
    /**
     * Entries asked for per request; never changed here.
     */
    private int pageSize = 20;
    /**
     * True from a load-more until its response arrives; the success callback appends while it is
     * true and replaces the list while it is false.
     */
    private boolean loadingMore;
    /**
     * The same list instance is handed to the adapter in initAdapter, so changing it here changes
     * what the grid shows once notifyDataSetChanged runs.
     */
    private ArrayList<PicFaceFusionEntity> dataList = new ArrayList<>();

    /**
     * Used by the framework when it restores a page; onCreate then takes the category from the
     * arguments.
     */
    public PictureDressUpItemFragment() {
    }

    /**
     * Keeps the values in fields and also in the arguments, so an instance rebuilt through the
     * empty constructor gets the same category back in onCreate.
     */
    public PictureDressUpItemFragment(int categoryId, String title) {
        this.categoryId = categoryId;
        this.title = title;
        Bundle args = new Bundle();
        args.putInt("categoryId", categoryId);
        args.putString("title", title);
        setArguments(args);
    }

    private void setListeners() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset before the request so the first page is fetched. loadingMore is cleared too,
                // as a failed load-more leaves it true, so the response replaces the list rather
                // than extending it.
                page = 1;
                loadingMore = false;
                requestData(categoryId, page, pageSize);
            }
        });

        // position indexes dataList, the list the adapter was built on.
        adapter.setOnItemClickListener(new PictureDressUpAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(requireActivity(), PicMakeDressUpActivity.class);
                Bundle bundle = new Bundle();
                // The whole loaded list goes along, not only the tapped entry, and position tells
                // the activity which of them was chosen.
                bundle.putParcelableArrayList("dates", dataList);
                bundle.putString("title", title);
                bundle.putInt("position", position);
                intent.putExtras(bundle);
                // Started through the host activity, so the result comes back to that activity's
                // onActivityResult rather than to this fragment.
                getActivity().startActivityForResult(intent, 9543);
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: after the first page, page is 1; this asks for page 2, and if that
                // request fails the callback sets page back to 1.
                loadingMore = true;
                page += 1;
                requestData(categoryId, page, pageSize);
            }
        });
    }

    /**
     * Asynchronous. A failure is logged and stops the refresh spinner; a failed load-more also
     * steps page back, clears loadingMore and shows the footer's failed state.
     */
    private void requestData(int categoryId, int page, int pageSize) {
        // Both callbacks use refreshLayout and adapter, which onCreateView and initAdapter set up.
        DressUpFactory.INSTANCE.getPicFaceFusionList(categoryId, page, pageSize, new DressUpRequestCallback() {
            @Override
            public void onTaskProcessFailure(@NonNull String errorMsg) {
                Log.e("DressUp", "onTaskProcessFailure: " + errorMsg);
                // A failed load-more gives its page back, so the next one asks for it again.
                if (loadingMore) {
                    PictureDressUpItemFragment.this.page -= 1;
                    loadingMore = false;
                    adapter.getLoadMoreModule().loadMoreFail();
                }
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onTaskProcessSucceed(@NonNull Object object) {
                // The success object is cast to the list result; any other type would throw
                // ClassCastException here.
                PicFaceFusionListResult result = (PicFaceFusionListResult) object;
                // a refresh replaces the list, a load-more appends to it
                if (!loadingMore) {
                    dataList.clear();
                }
                // Load-more stays on only while the latest page held at least one entry, so an
                // empty page stops further load-more requests and a non-empty refresh turns it
                // back on.
                adapter.getLoadMoreModule().setEnableLoadMore(result.getData().size() > 0);
                dataList.addAll(result.getData());
                // Ends the footer's loading state so the next scroll to the end can fire
                // onLoadMore again.
                adapter.getLoadMoreModule().loadMoreComplete();
                // Cleared so the next response, such as one from a refresh, is treated as a
                // replacement.
                loadingMore = false;
                // A full refresh is needed because the list may have been replaced rather than
                // extended.
                adapter.notifyDataSetChanged();
                refreshLayout.setRefreshing(false);
            }
        });
    }

    private void initAdapter() {
        GridLayoutManager layoutManager = new GridLayoutManager(requireActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is given dataList itself, not a copy made here.
        adapter = new PictureDressUpAdapter(dataList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException when no arguments are set, so each
        // instance needs arguments, as the two-argument constructor supplies.
        categoryId = requireArguments().getInt("categoryId");
        title = requireArguments().getString("title");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Not attached to container here; the fragment manager adds the returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_picture_dress_up_item, container, false);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_picture);
        return rootView;
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requestData only starts the request; its callbacks use adapter, which initAdapter
        // assigns two lines below.
        requestData(categoryId, page, pageSize);
        // The spinner stays visible until the first response clears it.
        refreshLayout.setRefreshing(true);
        initAdapter();
        setListeners();
        // Reports the created view to the analytics helper; the other lifecycle overrides below do
        // the same for their events after calling super.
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
