/*
 * A base for dialog fragments whose content is one layout resource: onCreateView inflates the id a
 * subclass returns from getLayoutId, and onCreateDialog applies getCanceledOnTouchOutside, which
 * subclasses override to keep the dialog open on a tap beside it.
 */
package com.garsalix.teleprompter.permission;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * A dialog fragment that shows the layout its subclass names.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public abstract int getLayoutId();

    protected boolean getCanceledOnTouchOutside() {
        return true;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(getCanceledOnTouchOutside());
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment adds the returned view to the dialog itself.
        return inflater.inflate(getLayoutId(), container, false);
    }
}
