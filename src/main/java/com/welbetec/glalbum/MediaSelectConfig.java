/*
 * Builds and launches the album picker for a fragment. create wraps the fragment, and each setter
 * returns the same instance so calls chain. startForResult turns the chosen SelectType into an
 * integer and starts AlbumActivity through the fragment, so the pick arrives in that fragment's
 * onActivityResult under the given request code.
 */
package com.welbetec.glalbum;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.lannovo.album.uisdk.ui.activity.AlbumActivity;

/**
 * What the album lists: pictures, videos or both.
 */
public class MediaSelectConfig {

    public enum SelectType implements Parcelable {
        ALL, IMAGE, VIDEO;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Only the ordinal is written, and createFromParcel indexes values() with it, so
            // reordering the constants changes what an already parceled value reads back as.
            dest.writeInt(ordinal());
        }

        public static final Creator<SelectType> CREATOR = new Creator<SelectType>() {
            @Override
            public SelectType createFromParcel(Parcel in) {
                return values()[in.readInt()];
            }

            @Override
            public SelectType[] newArray(int size) {
                return new SelectType[size];
            }
        };
    }

    private final Fragment fragment;
    private boolean camera = true;
    private SelectType selectType = SelectType.ALL;

    private MediaSelectConfig(Fragment fragment) {
        this.fragment = fragment;
    }

    public static MediaSelectConfig create(Fragment fragment) {
        return new MediaSelectConfig(fragment);
    }

    public MediaSelectConfig setCamera(boolean camera) {
        this.camera = camera;
        return this;
    }

    public MediaSelectConfig setSelectType(SelectType selectType) {
        this.selectType = selectType;
        return this;
    }

    /** Opens the album on the chosen media; one pick comes back under "album_result". */
    public void startForResult(int requestCode) {
        // VIDEO gives 1, IMAGE gives 2 and ALL gives 0.
        int support = selectType == SelectType.VIDEO ? 1 : selectType == SelectType.IMAGE ? 2 : 0;
        fragment.startActivityForResult(AlbumActivity.newIntent(fragment.requireContext(), support, 1), requestCode);
    }
}
