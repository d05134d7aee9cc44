/*
 * Builds the straight-cut picture layouts. getThemeCount gives how many variants a picture count
 * has, getLayouts asks the factory for each one under kind 1, and arrange fills a layout with
 * rectangles in 0..1 coordinates for a given count and theme.
 */
package com.garsalix.teleprompter.puzzle.extended;

import com.garsalix.teleprompter.util.PuzzleLayoutFactory;
import com.xiaopo.flying.puzzle.PuzzleLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The straight layouts for 1 to 9 pictures. Theme 0 cuts rows, theme 1 columns, theme 2 one large
 * picture on top over a row of the others.
 */
public class ExtendedLayouts {

    public static int getThemeCount(int count) {
        if (count < 1 || count > 9) return 0;
        // One picture has one theme, two have rows and columns, and three to nine also get the
        // large-top variant.
        return count == 1 ? 1 : count == 2 ? 2 : 3;
    }

    public static List<PuzzleLayout> getLayouts(int count) {
        List<PuzzleLayout> layouts = new ArrayList<>();
        for (int theme = 0; theme < getThemeCount(count); theme++) {
            layouts.add(PuzzleLayoutFactory.createLayout(1, count, theme));
        }
        return layouts;
    }

    static void arrange(PuzzleLayout layout, int count, int theme) {
        if (theme == 2 && count >= 3) {
            // The top half holds one picture and the bottom half is split evenly among the other
            // count-1, so four pictures give bottom cells a third of the width.
            layout.addRect(0f, 0f, 1f, 0.5f);
            for (int i = 0; i < count - 1; i++) {
                layout.addRect(i / (float) (count - 1), 0.5f, (i + 1) / (float) (count - 1), 1f);
            }
            return;
        }
        // lines of ceil(sqrt(count)); the last line takes what is left
        int lines = (int) Math.ceil(Math.sqrt(count));
        int perLine = (int) Math.ceil(count / (float) lines);
        // Example: 5 gives lines ceil(2.24)=3, perLine ceil(5/3)=2, then lines ceil(5/2)=3, so the
        // rows hold 2, 2 and 1.
        lines = (int) Math.ceil(count / (float) perLine);
        int placed = 0;
        for (int line = 0; line < lines; line++) {
            int inLine = Math.min(perLine, count - placed);
            for (int i = 0; i < inLine; i++) {
                float a0 = i / (float) inLine, a1 = (i + 1) / (float) inLine;
                float b0 = line / (float) lines, b1 = (line + 1) / (float) lines;
                // Theme 1 swaps the axes, so the lines become columns and the cells stack inside
                // each.
                if (theme == 1) layout.addRect(b0, a0, b1, a1);
                else layout.addRect(a0, b0, a1, b1);
            }
            placed += inLine;
        }
    }
}
