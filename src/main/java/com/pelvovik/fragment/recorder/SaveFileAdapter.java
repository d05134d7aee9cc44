/*
 * Lists saved file paths as thumbnails loaded through the given RequestManager into an inflated
 * item layout. Taps on a row and on its delete view go to one OnSaveListener with the row's
 * position. The adapter never removes an entry itself, so a deletion shows only after a new list
 * is passed to addAll.
 */
package com.pelvovik.fragment.recorder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.pelvovik.R;

import java.util.ArrayList;
import java.util.List;

/** The photos and clips taken so far, as thumbnails, each with a delete button. */
public class SaveFileAdapter extends RecyclerView.Adapter<SaveFileAdapter.Holder> {

    /**
     * Both callbacks receive the position the row holds at the moment of the tap.
     */
    public interface OnSaveListener {
        void onClickItem(int position);

        void onDelete(int position);
    }

    private final RequestManager mRequestManager;
    private final List<String> mFiles = new ArrayList<>();
    /**
     * While null, taps on rows and delete views are ignored.
     */
    private OnSaveListener mListener;

    public SaveFileAdapter(RequestManager requestManager) {
        mRequestManager = requestManager;
    }

    public void setSaveListener(OnSaveListener listener) {
        mListener = listener;
    }

    /**
     * Clears before adding, so it replaces the list, then rebinds every row.
     */
    public void addAll(List<String> files) {
        mFiles.clear();
        mFiles.addAll(files);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_save_file, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        mRequestManager.load(mFiles.get(position)).into(holder.mThumb);
        // getAdapterPosition is read inside the click, so a row shifted since binding still
        // reports its current index.
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) mListener.onClickItem(holder.getAdapterPosition());
        });
        holder.mDelete.setOnClickListener(v -> {
            if (mListener != null) mListener.onDelete(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return mFiles.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView mThumb;
        final View mDelete;

        Holder(View view) {
            super(view);
            // Both views come from item_save_file; an id absent from that layout leaves the field
            // null.
            mThumb = view.findViewById(R.id.iv_thumb);
            mDelete = view.findViewById(R.id.iv_delete);
        }
    }
}
