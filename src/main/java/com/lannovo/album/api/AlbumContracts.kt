/*
 * Launches the album picker through the Activity Result API and turns its answer into a list of
 * content uri strings. The album config is read when the intent is built.
 */
package com.lannovo.album.api

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.lannovo.album.uisdk.ui.activity.AlbumActivity

/**
 * Opens the album with the current AlbumConfig; the picks come back as content uri strings.
 */
class AlbumContracts : ActivityResultContract<Void?, ArrayList<String>>() {
    override fun createIntent(context: Context, input: Void?): Intent {
        // The config is read at each launch, so a setAlbumConfig call made after the contract is
        // registered still applies.
        val config = AlbumSdkInit.getAlbumConfig()
        return AlbumActivity.newIntent(context, config.albumSupport, config.limitMax)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ArrayList<String> {
        return when (resultCode) {
            // A cancel, any other result code or a missing extra all give an empty list, never
            // null.
            Activity.RESULT_OK -> intent?.getStringArrayListExtra(AlbumActivity.ALBUM_RESULT) ?: ArrayList()
            else -> ArrayList()
        }
    }
}
