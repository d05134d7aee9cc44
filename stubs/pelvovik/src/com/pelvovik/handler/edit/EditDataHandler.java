// Stand-in for the closed multi-track editing SDK (pelvovik VEMulti): the editor's undo history.
// A saved step is kept as its name and edit mode (1: scene media, 5: picture-in-picture); nothing
// of the editor's state is copied (its data model is the SDK's).
package com.pelvovik.handler.edit;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class EditDataHandler {
    private final List<Pair<String, Integer>> mSteps = new ArrayList<>();

    public void onSaveStep(String name, int mode) {
        mSteps.add(new Pair<>(name, mode));
    }
}
