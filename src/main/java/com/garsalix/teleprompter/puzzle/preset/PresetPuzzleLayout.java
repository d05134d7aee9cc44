package com.garsalix.teleprompter.puzzle.preset;

import com.xiaopo.flying.puzzle.straight.StraightPuzzleLayout;

/**
 * A straight-line layout with a theme: the variant of the cut for its picture count.
 */
public abstract class PresetPuzzleLayout extends StraightPuzzleLayout {
    protected final int theme;

    protected PresetPuzzleLayout(int theme) {
        this.theme = theme;
    }

    public int getTheme() {
        return theme;
    }
}
