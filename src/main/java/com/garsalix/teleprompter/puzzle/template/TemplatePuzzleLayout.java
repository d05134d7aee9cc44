package com.garsalix.teleprompter.puzzle.template;

import com.xiaopo.flying.puzzle.slant.SlantPuzzleLayout;

/**
 * A slanted-line layout with a theme: the variant of the cut for its picture count.
 */
public abstract class TemplatePuzzleLayout extends SlantPuzzleLayout {
    protected final int theme;

    protected TemplatePuzzleLayout(int theme) {
        this.theme = theme;
    }

    public int getTheme() {
        return theme;
    }
}
