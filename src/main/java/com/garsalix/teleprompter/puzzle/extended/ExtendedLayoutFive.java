package com.garsalix.teleprompter.puzzle.extended;

import com.garsalix.teleprompter.puzzle.preset.PresetPuzzleLayout;

/**
 * 5 picture(s) in straight cuts, as the theme says (see ExtendedLayouts).
 */
public class ExtendedLayoutFive extends PresetPuzzleLayout {

    public ExtendedLayoutFive(int theme) {
        super(theme);
    }

    @Override
    public void layout() {
        ExtendedLayouts.arrange(this, 5, theme);
    }
}
