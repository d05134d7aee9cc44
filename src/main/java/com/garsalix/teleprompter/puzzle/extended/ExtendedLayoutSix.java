package com.garsalix.teleprompter.puzzle.extended;

import com.garsalix.teleprompter.puzzle.preset.PresetPuzzleLayout;

/**
 * 6 picture(s) in straight cuts, as the theme says (see ExtendedLayouts).
 */
public class ExtendedLayoutSix extends PresetPuzzleLayout {

    public ExtendedLayoutSix(int theme) {
        super(theme);
    }

    @Override
    public void layout() {
        ExtendedLayouts.arrange(this, 6, theme);
    }
}
