/*
 * Adapts the preview screen to the Activity Result API: a PreviewInfo goes out in
 * PreviewActivity's intent and comes back only on RESULT_OK.
 */
package com.lannovo.album.api

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.lannovo.album.api.bean.PreviewInfo
import com.lannovo.album.uisdk.ui.activity.PreviewActivity

class PreviewContracts : ActivityResultContract<PreviewInfo, PreviewInfo?>() {
    override fun createIntent(context: Context, input: PreviewInfo): Intent {
        return PreviewActivity.newInstance(context, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): PreviewInfo? {
        return when (resultCode) {
            // Cancelled or other result codes, a missing intent or a missing extra all yield null,
            // so callers treat null as no change.
            Activity.RESULT_OK -> intent?.getParcelableExtra(INTENT_PREVIEW)
            else -> null
        }
    }

    companion object {
        const val INTENT_PREVIEW = "preview"
    }
}
