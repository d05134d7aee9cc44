/*
 * Wraps one lookup-filter controller and passes filter setup, selection and queries through to it.
 * Every public method first checks that the controller still exists and otherwise returns a fixed
 * default: 0 for counts and indices, the string "none" for paths. After release the controller is
 * gone for good, because it is only created in the constructor.
 */
package com.bravotra.vecamerateleprompter.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.vecore.utils.Log;

public class CameraEffectManager {

    private String logTag = "CameraEffectHandler";
    private EffectSelectedListener listener;
    private Context context;

    public CameraEffectManager(Context context, String cacheFilterTag, EffectSelectedListener listener) {
        this.listener = listener;
        this.context = context;
        // An empty tag is passed on as null, so the controller gets either a non-empty cache key
        // or null.
        if (!TextUtils.isEmpty(cacheFilterTag)) {
            lookupController = new CameraLookupController(this.context, cacheFilterTag, this.listener);

        } else {
            lookupController = new CameraLookupController(this.context, null, this.listener);
        }

    }

    public int getCheckedIndex() {
        if (isReady()) {
            return lookupController.getCheckedIndex();
        } else {
            return 0;
        }
    }

    public int getEffectCount() {
        if (isReady()) {
            return lookupController.getItemCount();
        } else {
            return 0;
        }
    }

    public String getEffectPath(int index) {


        // Negative or too-large indices, or a released controller, give "none", the same value the
        // controller returns when an entry has no usable local file.
        if (isReady() && index >= 0 && index < lookupController.getItemCount()) {
            return lookupController.getEffectPath(index);

        } else {
            return "none";
        }
    }

    private CameraLookupController lookupController;

    public void initEffects(boolean showNoneItem, RecyclerView rvLookups, LinearLayout flLookup, int selectIndex) {
        if (isReady()) {
            Log.i(logTag, "initAllEffects: lookup");
            // Views are bound first because this also builds the strength bar that item clicks
            // use. The controller is enabled before setup because the background load only posts
            // its result while the controller is active.
            lookupController.bindViews(rvLookups, flLookup);
            lookupController.enable();
            lookupController.setup(showNoneItem, selectIndex);
        }
    }

    public void setVertical(boolean vertical) {
        if (isReady()) {
            lookupController.setVertical(vertical);
        }
    }

    public boolean isReady() {
        return lookupController != null;
    }

    public void release() {


        if (lookupController != null) {
            lookupController.disable();
            lookupController = null;
        }


    }

    public void checkEffect(int checkedLookup) {

        if (isReady()) {
            lookupController.checkItem(checkedLookup);
        }

    }

    public interface EffectSelectedListener {
        void onSelected(int pos, boolean isFilter);
    }
}
