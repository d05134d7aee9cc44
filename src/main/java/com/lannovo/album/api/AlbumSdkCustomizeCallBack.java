package com.lannovo.album.api;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;

/**
 * The host app's hook for the album's camera cell.
 */
public interface AlbumSdkCustomizeCallBack {
    ActivityResultContract<Void, ArrayList<String>> onActionCamera();
}
