package com.garsalix.teleprompter.puzzle.basic;

import com.garsalix.teleprompter.puzzle.template.TemplatePuzzleLayout;

/**
 * 3 picture(s) in slanted cuts, as the theme says (see BasicLayouts).
 */
public class BasicLayoutThree extends TemplatePuzzleLayout {

    public BasicLayoutThree(int theme) {
        super(theme);
    }

    @Override
    public void layout() {
        BasicLayouts.arrange(this, 3, theme);
    }
}
