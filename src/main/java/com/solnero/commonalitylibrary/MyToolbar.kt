/*
 * Inflates my_toolbar into this frame and keeps its left image, right image and title views;
 * callers reach the two images directly.
 */
package com.solnero.commonalitylibrary

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

/** A title bar: back image on the left, title in the middle. */
class MyToolbar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val left_image: ImageView
    val right_image: ImageView
    private val titleView: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.my_toolbar, this, true)
        left_image = findViewById(R.id.left_image)
        right_image = findViewById(R.id.right_image)
        titleView = findViewById(R.id.tv_toolbar_title)
    }

    /**
     * Has no field of its own: reads and writes go straight to the title TextView, so reading
     * gives whatever the view currently shows.
     */
    var app_title: String?
        get() = titleView.text?.toString()
        set(value) {
            titleView.text = value
        }
}
