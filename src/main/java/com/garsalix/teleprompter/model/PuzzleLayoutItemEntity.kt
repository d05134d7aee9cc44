/*
 * Pairs a PuzzleLayout with a selection flag; @JvmOverloads lets Java pass only the layout,
 * leaving isSelect false.
 */
package com.garsalix.teleprompter.model

import com.xiaopo.flying.puzzle.PuzzleLayout

data class PuzzleLayoutItemEntity @JvmOverloads constructor(var puzzleLayout: PuzzleLayout, var isSelect: Boolean = false)
