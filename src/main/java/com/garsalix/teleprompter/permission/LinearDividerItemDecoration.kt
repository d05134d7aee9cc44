package com.garsalix.teleprompter.permission

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration

/**
 * A line between the rows of a linear list (orientation as LinearLayoutManager's).
 */
class LinearDividerItemDecoration(context: Context, orientation: Int) : DividerItemDecoration(context, orientation)
