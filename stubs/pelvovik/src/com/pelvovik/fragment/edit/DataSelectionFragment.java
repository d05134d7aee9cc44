// Stand-in for the closed editing SDK's resource page (DataSelectionFragment): one category of a
// paged resource picker. It lists the category's items from the data address (form: type, category,
// os; the answer's "data": id, name, cover, file) in a grid of covers with names, reports them once
// loaded (onData) and each tap (onItemClick, which checks the item). A download keeps the item's file
// in the cache (<type>/<md5 of its address>) and says so by the local broadcast
// "Sticker_download_success" with the item's position.
package com.pelvovik.fragment.edit;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelvovik.model.ISortApi;
import com.pelvovik.model.StyleInfo;
import com.vecore.base.downfile.utils.DownLoadUtils;
import com.vecore.base.downfile.utils.IDownFileListener;
import com.vecore.base.http.MD5;
import com.vecore.base.http.NameValuePair;
import com.vecore.base.lib.utils.ThreadPoolUtils;
import com.vecore.base.net.HttpClient;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;

/**
 * Builds a grid of the category's items and fills it off the main thread: a pool thread posts the
 * request, parses "data" and marks each item whose cache file already exists as downloaded, then
 * the main thread appends the items, redraws and calls onData, unless the fragment is no longer
 * added. Parsing stops at the first failure, keeping earlier items, and onData still runs.
 * mChecked is the shared selection: setChecked, setCheckedId (the last item with a matching id
 * wins) and a tap set it, and each bind highlights the cell at that index. onDown does nothing for
 * an unknown position, an item already downloaded or a detached fragment; otherwise it downloads
 * into cacheFile's path, passing the position as the download's id, which the broadcast sends back
 * from Finished.
 */
public class DataSelectionFragment extends Fragment {
    private final ArrayList<StyleInfo> mList = new ArrayList<>();
    private int mPosition;
    private ISortApi mSort;
    private String mDataUrl;
    private String mType;
    private int mSpanCount;
    private int mChecked = -1;
    private OnSelectionListener mListener;
    private RecyclerView mRecyclerView;

    public interface OnSelectionListener {
        void onData(int position, ArrayList arrayList);

        void onItemClick(int fragitemposition, Object obj, ISortApi api);
    }

    public static DataSelectionFragment newInstance(int position, ISortApi sort, String dataUrl, String type, int spanCount,
                                                    OnSelectionListener listener) {
        DataSelectionFragment fragment = new DataSelectionFragment();
        fragment.mPosition = position;
        fragment.mSort = sort;
        fragment.mDataUrl = dataUrl;
        fragment.mType = type;
        fragment.mSpanCount = spanCount;
        fragment.mListener = listener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRecyclerView = new RecyclerView(inflater.getContext());
        mRecyclerView.setLayoutManager(new GridLayoutManager(inflater.getContext(), mSpanCount));
        mRecyclerView.setAdapter(new ItemAdapter());
        return mRecyclerView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ThreadPoolUtils.execute(() -> {
            ArrayList<StyleInfo> list = new ArrayList<>();
            String body = HttpClient.post(mDataUrl, new NameValuePair("type", mType),
                    new NameValuePair("category", mSort.getId()), new NameValuePair("os", "android"));
            try {
                JSONArray data = new JSONObject(body).getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    JSONObject item = data.getJSONObject(i);
                    StyleInfo info = new StyleInfo();
                    info.resourceId = item.optString("id");
                    info.caption = item.optString("name");
                    info.icon = item.optString("cover");
                    info.url = item.optString("file");
                    File file = cacheFile(view.getContext(), info);
                    info.isdownloaded = file.exists();
                    if (info.isdownloaded) info.mlocalpath = file.getPath();
                    list.add(info);
                }
            } catch (Exception ignored) {
            }
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!isAdded()) return;
                mList.addAll(list);
                mRecyclerView.getAdapter().notifyDataSetChanged();
                if (null != mListener) mListener.onData(mPosition, mList);
            });
        });
    }

    public Object getObject(int position) {
        return position >= 0 && position < mList.size() ? mList.get(position) : null;
    }

    /** Checks the item at position (none for -1). */
    public void setChecked(int position) {
        mChecked = position;
        if (null != mRecyclerView) mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    /** Checks the item with that id, none when no item has it. */
    public void setCheckedId(String id) {
        int checked = -1;
        for (int i = 0; i < mList.size(); i++) if (mList.get(i).resourceId.equals(id)) checked = i;
        setChecked(checked);
    }

    public void scrollToPosition(int position) {
        if (null != mRecyclerView) mRecyclerView.scrollToPosition(position);
    }

    /** Downloads the item's file; once it is there, the item is downloaded and the broadcast tells its position. */
    public void onDown(int position) {
        StyleInfo info = (StyleInfo) getObject(position);
        if (null == info || info.isdownloaded || null == getContext()) return;
        File file = cacheFile(getContext(), info);
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(getContext());
        new DownLoadUtils(getContext(), position, info.url, file.getPath()).DownFile(new IDownFileListener() {
            @Override
            public void onProgress(long id, int progress) {
            }

            @Override
            public void Finished(long id, String localPath) {
                info.mlocalpath = localPath;
                info.isdownloaded = true;
                broadcasts.sendBroadcast(new Intent("Sticker_download_success").putExtra("downloaded_item_position", (int) id));
            }

            @Override
            public void Canceled(long id) {
            }
        });
    }

    /** Where the item's file is kept: the cache's folder of this type, named by the md5 of its address. */
    private File cacheFile(Context context, StyleInfo info) {
        return new File(context.getCacheDir(), mType + "/" + MD5.getMD5(info.url));
    }

    private class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            float density = parent.getResources().getDisplayMetrics().density;
            LinearLayout cell = new LinearLayout(parent.getContext());
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            cell.setPadding((int) (4 * density), (int) (4 * density), (int) (4 * density), (int) (4 * density));
            ImageView cover = new ImageView(parent.getContext());
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(cover, new LinearLayout.LayoutParams((int) (56 * density), (int) (56 * density)));
            TextView name = new TextView(parent.getContext());
            name.setTextColor(Color.WHITE);
            name.setGravity(Gravity.CENTER);
            cell.addView(name);
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            LinearLayout cell = (LinearLayout) holder.itemView;
            StyleInfo info = mList.get(position);
            Glide.with(cell).load(info.icon).into((ImageView) cell.getChildAt(0));
            ((TextView) cell.getChildAt(1)).setText(info.caption);
            cell.setBackgroundColor(position == mChecked ? 0x66FFC107 : Color.TRANSPARENT);
            cell.setOnClickListener(v -> {
                int p = holder.getAdapterPosition();
                setChecked(p);
                if (null != mListener) mListener.onItemClick(p, mList.get(p), mSort);
            });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
    }
}
