package com.garsalix.teleprompter.puzzle.basic;

import com.garsalix.teleprompter.util.PuzzleLayoutFactory;
import com.xiaopo.flying.puzzle.PuzzleLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The slanted layouts for 1 to 3 pictures. Theme 0 cuts side by side, theme 1 one above another,
 * each cut leaning by a tenth of the side.
 */
public class BasicLayouts {
    private static final float LEAN = 0.1f;

    public static int getThemeCount(int count) {
        if (count < 1 || count > 3) return 0;
        return count == 1 ? 1 : 2;
    }

    public static List<PuzzleLayout> getLayouts(int count) {
        List<PuzzleLayout> layouts = new ArrayList<>();
        for (int theme = 0; theme < getThemeCount(count); theme++) {
            layouts.add(PuzzleLayoutFactory.createLayout(0, count, theme));
        }
        return layouts;
    }

    static void arrange(PuzzleLayout layout, int count, int theme) {
        for (int i = 0; i < count; i++) {
            // cut i runs from (c + LEAN) at one edge to (c - LEAN) at the other; the outer edges stay straight
            float s0 = i / (float) count, s1 = (i + 1) / (float) count;
            float a0 = i == 0 ? 0f : s0 + LEAN, b0 = i == 0 ? 0f : s0 - LEAN;
            float a1 = i == count - 1 ? 1f : s1 + LEAN, b1 = i == count - 1 ? 1f : s1 - LEAN;
            if (theme == 1) layout.addArea(0f, a0, 1f, b0, 1f, b1, 0f, a1);
            else layout.addArea(a0, 0f, a1, 0f, b1, 1f, b0, 1f);
        }
    }
}
