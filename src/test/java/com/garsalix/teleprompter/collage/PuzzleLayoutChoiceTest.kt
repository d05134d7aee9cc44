/*
 * Plain JVM tests, with no Android runner, of PuzzleLayoutFactory. createLayout picks a layout by
 * family type, picture count and theme, and getAllLayouts lists every layout for a count. theme()
 * reads the theme from either kind of layout, so results can be compared as class name plus theme.
 */
package com.garsalix.teleprompter.collage

import com.garsalix.teleprompter.puzzle.basic.BasicLayoutOne
import com.garsalix.teleprompter.puzzle.basic.BasicLayoutThree
import com.garsalix.teleprompter.puzzle.extended.ExtendedLayoutOne
import com.garsalix.teleprompter.puzzle.extended.ExtendedLayoutSeven
import com.garsalix.teleprompter.puzzle.extended.ExtendedLayoutThree
import com.garsalix.teleprompter.puzzle.preset.PresetPuzzleLayout
import com.garsalix.teleprompter.puzzle.template.TemplatePuzzleLayout
import com.garsalix.teleprompter.util.PuzzleLayoutFactory
import com.xiaopo.flying.puzzle.PuzzleLayout
import com.xiaopo.flying.puzzle.slant.SlantPuzzleLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Which collage layout the one-key puzzle gets (util/PuzzleLayoutFactory): by family, picture count and theme. */
class PuzzleLayoutChoiceTest {

    /**
     * Any layout that is not a PresetPuzzleLayout is cast to TemplatePuzzleLayout, and another
     * kind would throw ClassCastException.
     */
    private fun theme(layout: PuzzleLayout) =
        if (layout is PresetPuzzleLayout) layout.theme else (layout as TemplatePuzzleLayout).theme

    @Test
    fun typeZeroIsTheSlantedFamilyAnyOtherTypeTheStraightOne() {
        // Type 0, 3 pictures and theme 1 give the slanted BasicLayoutThree with three areas.
        val slanted = PuzzleLayoutFactory.createLayout(0, 3, 1)
        assertTrue(slanted is BasicLayoutThree && slanted is SlantPuzzleLayout)
        assertEquals(3, slanted.areaCount)
        assertEquals(1, theme(slanted))

        val straight = PuzzleLayoutFactory.createLayout(1, 7, 2)
        assertTrue(straight is ExtendedLayoutSeven && straight !is SlantPuzzleLayout)
        assertEquals(7, straight.areaCount)
        assertEquals(2, theme(straight))
        // Type 5 also gives a straight layout, so every non-zero type used here picks the straight
        // family.
        assertTrue(PuzzleLayoutFactory.createLayout(5, 3, 0) is ExtendedLayoutThree)
    }

    @Test
    fun aCountTheFamilyLacksFallsBackToItsOnePictureLayout() {
        // The slanted family has no four-picture layout, so it falls back to BasicLayoutOne with a
        // single area.
        val slanted = PuzzleLayoutFactory.createLayout(0, 4, 0)
        assertTrue(slanted is BasicLayoutOne)
        assertEquals(1, slanted.areaCount)
        assertTrue(PuzzleLayoutFactory.createLayout(1, 12, 0) is ExtendedLayoutOne)
        // A count of 0 takes the same fallback as 12.
        assertTrue(PuzzleLayoutFactory.createLayout(1, 0, 0) is ExtendedLayoutOne)
    }

    @Test
    fun theLayoutPickerListsStraightCutsBeforeSlantedOnesForThePictureCount() {
        val three = PuzzleLayoutFactory.getAllLayouts(3)
        assertEquals(
            listOf("ExtendedLayoutThree0", "ExtendedLayoutThree1", "ExtendedLayoutThree2", "BasicLayoutThree0", "BasicLayoutThree1"),
            three.map { it.javaClass.simpleName + theme(it) })
        assertTrue(three.all { it.areaCount == 3 })
        // a theme picked in the list rebuilds the same layout (OneKeyPuzzleActivity.onLayoutItemSelected)
        val picked = three[4]
        val rebuilt = PuzzleLayoutFactory.createLayout(if (picked is SlantPuzzleLayout) 0 else 1, 3, theme(picked))
        assertEquals(picked.javaClass, rebuilt.javaClass)
        assertEquals(theme(picked), theme(rebuilt))

        // beyond three pictures there are only straight cuts; beyond nine none
        assertTrue(PuzzleLayoutFactory.getAllLayouts(5).all { it is PresetPuzzleLayout && it.areaCount == 5 })
        assertTrue(PuzzleLayoutFactory.getAllLayouts(10).isEmpty())
    }
}
