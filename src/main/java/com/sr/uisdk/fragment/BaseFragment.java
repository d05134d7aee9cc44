package com.sr.uisdk.fragment;

import android.view.View;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

/**
 * Base of the recorder's fragments: the inflated rootView, a view lookup in it and toasts.
 */
public class BaseFragment extends Fragment {

    /** Set by the subclass in onCreateView. */
    protected View rootView;

    @SuppressWarnings("unchecked")
    protected <T extends View> T $(@IdRes int id) {
        return (T) rootView.findViewById(id);
    }

    protected void onToast(String message) {
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    protected void onToast(@StringRes int message) {
        if (getContext() != null) {
            onToast(getString(message));
        }
    }
}
