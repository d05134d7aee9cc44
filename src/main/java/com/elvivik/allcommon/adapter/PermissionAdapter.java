/*
 * Keeps a list of PermissionInfo rows that only grows, and binds each row inflated from
 * item_allcom_permission. The icon loads through the given Glide RequestManager, and the title and
 * reason go into two TextViews.
 */
package com.elvivik.allcommon.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.elvivik.allcommon.R;
import com.elvivik.allcommon.model.PermissionInfo;

import java.util.ArrayList;
import java.util.List;

/** Rows of the permission explanation dialog: icon, title and reason of each permission. */
public class PermissionAdapter extends RecyclerView.Adapter<PermissionAdapter.Holder> {
    private final RequestManager requestManager;
    private final List<PermissionInfo> list = new ArrayList<>();

    public PermissionAdapter(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    /**
     * Appends rather than replaces, so calling it twice shows the rows twice; the full refresh
     * rebinds all visible rows.
     */
    public void addPermissionList(List<PermissionInfo> permissions) {
        list.addAll(permissions);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // keeps the row's layout params.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_allcom_permission, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        PermissionInfo info = list.get(position);
        // Loading through the caller's RequestManager ties the image request to that owner's
        // lifecycle.
        requestManager.load(info.getIcon()).into(holder.icon);
        holder.title.setText(info.getTitle());
        holder.memo.setText(info.getMemo());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;
        final TextView memo;

        /**
         * Views are looked up once per inflated row and reused on later binds.
         */
        Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_permission_icon);
            title = itemView.findViewById(R.id.tv_permission_title);
            memo = itemView.findViewById(R.id.tv_permission_memo);
        }
    }
}
