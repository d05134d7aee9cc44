// Stand-in for the closed video-editing SDK (dalrivio): the album picker page, a grid of the device's
// pictures (MediaStore); a tap hands the picture to the host (IMediaSelector, then
// MediaListAdapter.IAdapterListener) when the host accepts it (addMediaItem returns 0).
package com.dalrivio.publik.fragment;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.publik.adapter.MediaListAdapter;
import com.dalrivio.publik.model.ImageItem;
import com.vecore.base.gallery.IImage;

import java.util.ArrayList;
import java.util.List;

public class PhotoSelectFragment extends Fragment {

    public interface IMediaSelector {
        int addMediaItem(ImageItem item);

        boolean isAppend();

        int getNum();

        boolean isReplaceLayer();

        boolean isShowAddBtn();

        boolean isHideText();
    }

    private final List<String> paths = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new GridLayoutManager(inflater.getContext(), 4));
        loadPaths(inflater.getContext());
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView view = new ImageView(parent.getContext());
                int size = parent.getResources().getDisplayMetrics().widthPixels / 4;
                view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                String path = paths.get(position);
                ((ImageView) holder.itemView).setImageURI(Uri.parse(path));
                holder.itemView.setOnClickListener(v -> select(path));
            }

            @Override
            public int getItemCount() {
                return paths.size();
            }
        });
        return list;
    }

    private void loadPaths(Context context) {
        paths.clear();
        try (Cursor c = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                paths.add(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, c.getString(0)).toString());
            }
        } catch (RuntimeException e) {
            // no media store access: an empty grid
        }
    }

    private void select(String path) {
        ImageItem item = new ImageItem(new IImage() {
            @Override
            public String getDataPath() {
                return path;
            }

            @Override
            public String getDisplayName() {
                return Uri.parse(path).getLastPathSegment();
            }

            @Override
            public boolean isValid() {
                return true;
            }
        });
        if (getActivity() instanceof IMediaSelector && ((IMediaSelector) getActivity()).addMediaItem(item) != 0) return;
        if (getActivity() instanceof MediaListAdapter.IAdapterListener) {
            ((MediaListAdapter.IAdapterListener) getActivity()).onAdd(item);
        }
    }
}
