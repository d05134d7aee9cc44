// Stand-in for the PuzzleView library (com.xiaopo.flying.puzzle): layouts cut by straight lines.
package com.xiaopo.flying.puzzle.straight;

import com.xiaopo.flying.puzzle.PuzzleLayout;

public abstract class StraightPuzzleLayout extends PuzzleLayout {
}
