package com.garsalix.teleprompter.puzzle.extended;

import com.garsalix.teleprompter.puzzle.preset.PresetPuzzleLayout;

/**
 * 7 picture(s) in straight cuts, as the theme says (see ExtendedLayouts).
 */
public class ExtendedLayoutSeven extends PresetPuzzleLayout {

    public ExtendedLayoutSeven(int theme) {
        super(theme);
    }

    @Override
    public void layout() {
        ExtendedLayouts.arrange(this, 7, theme);
    }
}
