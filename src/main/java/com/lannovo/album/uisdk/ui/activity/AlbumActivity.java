/*
 * Shows the device's pictures and videos in a four-column grid under a spinner of buckets, and
 * returns the items tapped as picks. The intent's support and limit extras choose the media type
 * for both loaders and cap the number of picks. AlbumLoader fills the spinner's buckets and
 * MediaLoader fills the grid's files; each callback replaces its list and refreshes its adapter.
 * Taps toggle uri strings in picked, and finishWithPicks returns that list, either from the OK
 * button or on the first tap when limit is 1.
 */
package com.lannovo.album.uisdk.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannovo.R;
import com.welbetec.glalbum.MediaSelectConfig;
import com.welbetec.glalbum.adapter.AlbumAdapter;
import com.welbetec.glalbum.adapter.MediaAdapter;
import com.welbetec.glalbum.entity.MediaBucket;
import com.welbetec.glalbum.entity.MediaFile;
import com.welbetec.glalbum.media.AlbumLoader;
import com.welbetec.glalbum.media.MediaLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The album: the device's pictures and videos from MediaStore, by bucket. The picks (content uri
 * strings) are returned under {@link #ALBUM_RESULT}.
 */
public class AlbumActivity extends Activity {
    public static final String ALBUM_RESULT = "album_result";
    private static final String EXTRA_SUPPORT = "album_support";
    private static final String EXTRA_LIMIT = "album_limit";

    private final List<MediaBucket> buckets = new ArrayList<>();
    private final List<MediaFile> files = new ArrayList<>();
    private final ArrayList<String> picked = new ArrayList<>();
    private MediaAdapter mediaAdapter;
    private AlbumAdapter albumAdapter;
    private MediaLoader mediaLoader;
    private Button btnSure;
    private int limit;

    /**
     * @param support 0 pictures and videos, 1 videos, 2 pictures
     * @param limit   most picks; 1 returns on the first tap, 0 or less has no limit
     */
    public static Intent newIntent(Context context, int support, int limit) {
        return new Intent(context, AlbumActivity.class).putExtra(EXTRA_SUPPORT, support).putExtra(EXTRA_LIMIT, limit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lannovo_activity_album);
        int support = getIntent().getIntExtra(EXTRA_SUPPORT, 0);
        // A missing limit defaults to 1, so an intent not built by newIntent returns on the first
        // tap.
        limit = getIntent().getIntExtra(EXTRA_LIMIT, 1);
        // Any support value other than 1 or 2, including 0, selects ALL.
        MediaSelectConfig.SelectType type = support == 1 ? MediaSelectConfig.SelectType.VIDEO
                : support == 2 ? MediaSelectConfig.SelectType.IMAGE : MediaSelectConfig.SelectType.ALL;

        btnSure = findViewById(R.id.btn_album_sure);
        btnSure.setOnClickListener(v -> finishWithPicks());
        RecyclerView recyclerView = findViewById(R.id.rv_album_media);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mediaAdapter = new MediaAdapter(false, files, this);
        mediaAdapter.setOnMediaClickListener(new MediaAdapter.OnMediaClickListener() {
            @Override
            public void onItemClick(int position) {
                String uri = files.get(position).getUri().toString();
                // A tap on an item already picked removes it, and a tap on any other item adds it
                // only while under the limit. With limit 3 and three picks, a fourth item is
                // ignored until one is un-picked; with limit 0 every tap adds.
                if (!picked.remove(uri) && (limit <= 0 || picked.size() < limit)) {
                    picked.add(uri);
                }
                // With limit 1 only the first pick reaches this check, since the activity finishes
                // at once.
                if (limit == 1 && picked.size() == 1) {
                    finishWithPicks();
                    return;
                }
                // The button shows the count, for example its label followed by (2) after two
                // picks.
                btnSure.setText(getString(R.string.lannovo_album_sure) + "(" + picked.size() + ")");
            }

            @Override
            public void onCameraClick() {
            }
        });
        recyclerView.setAdapter(mediaAdapter);

        mediaLoader = new MediaLoader(this, type);
        // Each load replaces the grid's files completely. Picked uris stay in picked across a
        // bucket change even when their files are no longer shown.
        mediaLoader.setCallback(list -> {
            files.clear();
            files.addAll(list);
            mediaAdapter.notifyDataSetChanged();
        });
        Spinner spinner = findViewById(R.id.sp_album);
        albumAdapter = new AlbumAdapter(this, buckets);
        spinner.setAdapter(albumAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes buckets, the same list the spinner's adapter was built on.
                loadBucket(buckets.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        AlbumLoader albumLoader = new AlbumLoader(this, type);
        albumLoader.setCallback(list -> {
            buckets.clear();
            buckets.addAll(list);
            albumAdapter.notifyDataSetChanged();
        });
        albumLoader.load();
        // The first bucket is "all"; its files are listed at once.
        mediaLoader.load("-1");
    }

    private void loadBucket(MediaBucket bucket) {
        // A bucket without an id loads with "-1", the same id used for the first load in onCreate.
        mediaLoader.load(bucket.getBucketId() == null ? "-1" : bucket.getBucketId());
    }

    private void finishWithPicks() {
        // With nothing picked the OK button does nothing and the activity stays open.
        if (picked.isEmpty()) {
            return;
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(ALBUM_RESULT, picked));
        finish();
    }
}
