// Stand-in for the PuzzleView library (com.xiaopo.flying.puzzle): layouts cut by slanted lines.
package com.xiaopo.flying.puzzle.slant;

import com.xiaopo.flying.puzzle.PuzzleLayout;

public abstract class SlantPuzzleLayout extends PuzzleLayout {
}
