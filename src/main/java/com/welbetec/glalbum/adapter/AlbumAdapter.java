/*
 * Binds a list of MediaBucket entries to list rows that show each bucket's name and item count.
 * Row views are recycled, and a view holder kept in the view's tag means each row view is inflated
 * and searched only once.
 */
package com.welbetec.glalbum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welbetec.glalbum.R;
import com.welbetec.glalbum.entity.MediaBucket;

import java.util.List;

public class AlbumAdapter extends BaseAdapter {
    private List<MediaBucket> albums;
    private Context context;

    public AlbumAdapter(Context context, List<MediaBucket> albums) {
        this.albums = albums;
        this.context = context;
    }

    @Override
    public int getCount() {
        return albums.size();
    }

    @Override
    public Object getItem(int position) {
        return albums.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so an id follows the position, not the bucket, when
        // the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        AlbumViewHolder holder;
        if (convertView == null) {
            holder = new AlbumViewHolder();
            // Inflated with a null parent, so the root layout's params are not resolved against
            // the list.
            view = LayoutInflater.from(context).inflate(R.layout.adpter_album_item, null, false);
            holder.name = view.findViewById(R.id.tv_album_name);
            holder.count = view.findViewById(R.id.tv_album_count);
            view.setTag(holder);
        } else {
            holder = (AlbumViewHolder) convertView.getTag();
            view = convertView;
        }
        MediaBucket bucket = albums.get(position);
        // Text is set only if the inflated layout supplied the name view; the holder keeps
        // whatever views were found at first inflation.
        if (holder.name != null) {
            holder.name.setText(bucket.getBucketName());
            holder.count.setText(String.valueOf(bucket.getCount()));
        }
        return view;
    }

    private class AlbumViewHolder {
        TextView name;
        TextView count;
    }
}
