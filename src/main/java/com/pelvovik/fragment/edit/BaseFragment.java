package com.pelvovik.fragment.edit;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A menu fragment of the editor: the subclass inflates mRoot itself; $ finds a view of it; isRunning
 * is true from creation until the fragment stops reacting (onBackPressed); switchScene tells it the
 * current scene changed.
 */
public class BaseFragment extends Fragment {
    protected View mRoot;
    protected Context mContext;
    protected boolean isRunning = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isRunning = true;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T $(int id) {
        return (T) mRoot.findViewById(id);
    }

    public void switchScene() {
    }

    public int onBackPressed() {
        return 0;
    }
}
