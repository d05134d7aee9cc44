// Stand-in for the closed video-editing SDK (dalrivio): the listener of the album picker's list.
package com.dalrivio.publik.adapter;

import com.dalrivio.publik.model.ImageItem;

public class MediaListAdapter {
    public interface IAdapterListener {
        void onAdd(ImageItem item);
    }
}
