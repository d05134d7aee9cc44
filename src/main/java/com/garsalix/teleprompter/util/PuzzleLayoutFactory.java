/*
 * Builds PuzzleLayout instances: createLayout picks one concrete layout by type and number, and
 * getAllLayouts gathers the full sets from ExtendedLayouts and BasicLayouts.
 */
package com.garsalix.teleprompter.util;

import com.garsalix.teleprompter.puzzle.basic.BasicLayoutOne;
import com.garsalix.teleprompter.puzzle.basic.BasicLayoutThree;
import com.garsalix.teleprompter.puzzle.basic.BasicLayoutTwo;
import com.garsalix.teleprompter.puzzle.basic.BasicLayouts;
import com.garsalix.teleprompter.puzzle.extended.ExtendedLayoutEight;
import com.garsalix.teleprompter.puzzle.extended.ExtendedLayoutFive;
import com.garsalix.teleprompter.puzzle.extended.ExtendedLayoutFour;
import com.garsalix.teleprompter.puzzle.extended.ExtendedLayoutNine;
import com.garsalix.teleprompter.puzzle.extended.ExtendedLayoutOne;
import com.garsalix.teleprompter.puzzle.extended.ExtendedLayoutSeven;
import com.garsalix.teleprompter.puzzle.extended.ExtendedLayoutSix;
import com.garsalix.teleprompter.puzzle.extended.ExtendedLayoutThree;
import com.garsalix.teleprompter.puzzle.extended.ExtendedLayoutTwo;
import com.garsalix.teleprompter.puzzle.extended.ExtendedLayouts;
import com.xiaopo.flying.puzzle.PuzzleLayout;

import java.util.ArrayList;
import java.util.List;

public class PuzzleLayoutFactory {

    /**
     * Type 0 picks from the three basic layouts, and any other type picks from the nine extended
     * ones. Number chooses the variant, and an out-of-range number falls back to layout one of
     * that family. Example: (0, 5, 4) returns BasicLayoutOne(4), and (2, 7, 4) returns
     * ExtendedLayoutSeven(4). borderSize goes to the chosen constructor unchanged.
     */
    public static PuzzleLayout createLayout(int type, int number, int borderSize) {
        if (type == 0) {
            switch (number) {
                case 1: {
                    return new BasicLayoutOne(borderSize);
                }
                case 2: {
                    return new BasicLayoutTwo(borderSize);
                }
                case 3: {
                    return new BasicLayoutThree(borderSize);
                }
                default: {
                    return new BasicLayoutOne(borderSize);
                }
            }
        } else {
            switch (number) {
                case 1: {
                    return new ExtendedLayoutOne(borderSize);
                }
                case 2: {
                    return new ExtendedLayoutTwo(borderSize);
                }
                case 3: {
                    return new ExtendedLayoutThree(borderSize);
                }
                case 4: {
                    return new ExtendedLayoutFour(borderSize);
                }
                case 5: {
                    return new ExtendedLayoutFive(borderSize);
                }
                case 6: {
                    return new ExtendedLayoutSix(borderSize);
                }
                case 7: {
                    return new ExtendedLayoutSeven(borderSize);
                }
                case 8: {
                    return new ExtendedLayoutEight(borderSize);
                }
                case 9: {
                    return new ExtendedLayoutNine(borderSize);
                }
                default: {
                    return new ExtendedLayoutOne(borderSize);
                }
            }
        }
    }

    /**
     * Extended layouts come first and basic ones after, so any index into this list depends on
     * that order and on how many layouts ExtendedLayouts returns for size.
     */
    public static List<PuzzleLayout> getAllLayouts(int size) {
        List<PuzzleLayout> result = new ArrayList<>();
        result.addAll(ExtendedLayouts.getLayouts(size));
        result.addAll(BasicLayouts.getLayouts(size));
        return result;
    }

}
