/*
 * Shows a title bar whose text comes from the resource id that newInstance stores in the
 * arguments. The back button is forwarded to the activity given to attachActivity, but only if
 * that activity implements View.OnClickListener. A fragment built with the bare constructor has no
 * arguments, and requireArguments then throws in onViewCreated.
 */
package com.bravotra.watermark.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bravotra.watermark.R;

/**
 * Title bar of the template screens: a back button, handed to the attached activity's click
 * listener, and the title given to newInstance.
 */
public class HeadFragment extends Fragment {
    private View.OnClickListener clickListener;

    public HeadFragment() {
        super(R.layout.fragment_head_waterui);
    }

    public static HeadFragment newInstance(int titleRes) {
        HeadFragment fragment = new HeadFragment();
        Bundle args = new Bundle();
        args.putInt("title", titleRes);
        fragment.setArguments(args);
        return fragment;
    }

    public void attachActivity(Activity activity) {
        if (activity instanceof View.OnClickListener) {
            // Any other activity leaves the listener null, and back taps are then ignored.
            clickListener = (View.OnClickListener) activity;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.tv_title)).setText(requireArguments().getInt("title"));
        // The listener receives the button view itself, so the activity can tell this back button
        // apart by its id.
        view.findViewById(R.id.btn_back).setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onClick(v);
            }
        });
    }
}
