// Stand-in for the closed video-editing SDK (dalrivio lite): only the members the app calls.
package com.dalrivio.lite.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The SDK's editors are not here and its licence is refused: an opened editor hands its input
 * straight back as the edited result ("edit_result", or "intent_key_video_path" for the AE
 * recorder), so the caller's own result handling runs.
 */
public class EditorActivity extends Activity {
    public static final String EXTRA_INPUT = "editor_input";
    static final String EXTRA_RESULT_KEY = "editor_result_key";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String input = getIntent().getStringExtra(EXTRA_INPUT);
        String key = getIntent().getStringExtra(EXTRA_RESULT_KEY);
        if (input == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(key == null ? "edit_result" : key, input));
        }
        finish();
    }
}
