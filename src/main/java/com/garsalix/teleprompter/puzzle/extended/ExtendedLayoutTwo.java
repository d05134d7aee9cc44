package com.garsalix.teleprompter.puzzle.extended;

import com.garsalix.teleprompter.puzzle.preset.PresetPuzzleLayout;

/**
 * 2 picture(s) in straight cuts, as the theme says (see ExtendedLayouts).
 */
public class ExtendedLayoutTwo extends PresetPuzzleLayout {

    public ExtendedLayoutTwo(int theme) {
        super(theme);
    }

    @Override
    public void layout() {
        ExtendedLayouts.arrange(this, 2, theme);
    }
}
