package com.garsalix.teleprompter.puzzle.basic;

import com.garsalix.teleprompter.puzzle.template.TemplatePuzzleLayout;

/**
 * 2 picture(s) in slanted cuts, as the theme says (see BasicLayouts).
 */
public class BasicLayoutTwo extends TemplatePuzzleLayout {

    public BasicLayoutTwo(int theme) {
        super(theme);
    }

    @Override
    public void layout() {
        BasicLayouts.arrange(this, 2, theme);
    }
}
