package com.garsalix.teleprompter.puzzle.extended;

import com.garsalix.teleprompter.puzzle.preset.PresetPuzzleLayout;

/**
 * 3 picture(s) in straight cuts, as the theme says (see ExtendedLayouts).
 */
public class ExtendedLayoutThree extends PresetPuzzleLayout {

    public ExtendedLayoutThree(int theme) {
        super(theme);
    }

    @Override
    public void layout() {
        ExtendedLayouts.arrange(this, 3, theme);
    }
}
