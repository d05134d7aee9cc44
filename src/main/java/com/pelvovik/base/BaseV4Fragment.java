package com.pelvovik.base;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * A fragment of the camera screens: its root view (mRoot, inflated by the fragment), $ finds a view
 * of it, onBackPress answers the host's back key (0 when handled here, -1 to let the host go back).
 */
public abstract class BaseV4Fragment extends Fragment {
    protected View mRoot;

    @SuppressWarnings("unchecked")
    public <T extends View> T $(int id) {
        return (T) mRoot.findViewById(id);
    }

    public int onBackPress() {
        return -1;
    }
}
