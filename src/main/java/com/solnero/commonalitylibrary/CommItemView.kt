/*
 * Inflates comm_item_view into this horizontal row and copies the android:text attribute into the
 * title TextView once, at construction. setItem_right sets the right-hand TextView.
 */
package com.solnero.commonalitylibrary

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

/** A settings row: its label (android:text), a value on the right (setItem_right) and an arrow. */
class CommItemView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        LayoutInflater.from(context).inflate(R.layout.comm_item_view, this, true)
        // The styled attributes are recycled after reading; when android:text is not given, the
        // title stays empty.
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        findViewById<TextView>(R.id.tv_comm_item_title).text = a.getText(0)
        a.recycle()
    }

    fun setItem_right(text: String) {
        findViewById<TextView>(R.id.tv_comm_item_right).text = text
    }
}
