package com.solnero.imagefilterui.api;

import android.content.Context;
import android.content.Intent;

import com.garsalix.teleprompter.activity.ImageFilterEditeActivity;
import com.solnero.imagefilterui.bean.project.ImageProjectInfo;
import com.vecore.exception.InvalidArgumentException;

/**
 * Holds the one ConfigurationStore of the process.
 */
public class ConfigurationHolder {
    private static ConfigurationStore store;

    public static ConfigurationStore get() {
        if (store == null) {
            store = new ConfigurationStore();
        }
        return store;
    }

    /**
     * Opens the filter editor (ImageFilterEditeActivity, the host that hands this module its
     * configuration) on the draft's picture. The draft must hold a picture (loadMedia before it was
     * saved). priority is the caller's and not used by the editor.
     */
    public static void openEditor(Context context, ImageProjectInfo draft, int priority) throws InvalidArgumentException {
        Intent intent = new Intent(context, ImageFilterEditeActivity.class);
        intent.putExtra("path", draft.getSceneMediaObject().getMediaPath());
        context.startActivity(intent);
    }
}
