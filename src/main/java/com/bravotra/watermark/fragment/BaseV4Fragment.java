package com.bravotra.watermark.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Base of the media grid fragments, which inflate rootView themselves and look views up in it.
 */
public class BaseV4Fragment extends Fragment {
    protected View rootView;

    @SuppressWarnings("unchecked")
    protected <T extends View> T $(int id) {
        return (T) rootView.findViewById(id);
    }

    protected View findViewById(int id) {
        return rootView.findViewById(id);
    }
}
