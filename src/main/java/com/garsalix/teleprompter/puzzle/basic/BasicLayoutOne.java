package com.garsalix.teleprompter.puzzle.basic;

import com.garsalix.teleprompter.puzzle.template.TemplatePuzzleLayout;

/**
 * 1 picture(s) in slanted cuts, as the theme says (see BasicLayouts).
 */
public class BasicLayoutOne extends TemplatePuzzleLayout {

    public BasicLayoutOne(int theme) {
        super(theme);
    }

    @Override
    public void layout() {
        BasicLayouts.arrange(this, 1, theme);
    }
}
