// Stand-in for the closed picture-editing SDK (lannovo): the result contract of its image editor.
package com.lannovo.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dalrivio.lite.api.EditorActivity;

public class ActivityResultContract {

    /**
     * Opens the image editor on a picture (path or content uri); the edited picture's path comes
     * back, or null when the editor is left. The editor itself is the SDK stand-in's
     * EditorActivity, which hands its input back as the edit.
     */
    public static class ImageEditResultContract
            extends androidx.activity.result.contract.ActivityResultContract<String, String> {
        @Override
        public Intent createIntent(Context context, String input) {
            return new Intent(context, EditorActivity.class).putExtra(EditorActivity.EXTRA_INPUT, input);
        }

        @Override
        public String parseResult(int resultCode, Intent intent) {
            if (resultCode != Activity.RESULT_OK || intent == null) {
                return null;
            }
            return intent.getStringExtra("edit_result");
        }
    }
}
