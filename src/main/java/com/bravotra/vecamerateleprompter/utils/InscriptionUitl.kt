/*
 * Holds the Application for app-wide Context access, plus the color palettes offered for text and
 * background. initialize must be called before appContext is read, because application is lateinit
 * and throws until it is set. Preference and FloatSettings both reach storage through appContext.
 */
package com.bravotra.vecamerateleprompter.utils

import android.app.Application
import android.content.Context
import com.bravotra.vecamerateleprompter.R

object InscriptionUitl {

    lateinit var application: Application
    val appContext: Context get() = application.applicationContext
    /**
     * Built on first access and then shared. Each entry's selected flag is mutable, so an adapter
     * given this list changes it for every later user of the list.
     */
    val textColorList:ArrayList<ColorItem> by lazy {
        arrayListOf<ColorItem>().apply {
            add(ColorItem("#FFFFFFFF", R.drawable.shape_bg_color1, false))
            add(ColorItem("#FFFFFF80", R.drawable.shape_bg_color2, false))
            add(ColorItem("#FF80FFFF", R.drawable.shape_bg_color3, false))
            add(ColorItem("#FF81D3F8", R.drawable.shape_bg_color4, false))
            add(ColorItem("#FF8080FF", R.drawable.shape_bg_color5, false))
            add(ColorItem("#FFB8741A", R.drawable.shape_bg_color6, false))
            add(ColorItem("#FF70B603", R.drawable.shape_bg_color7, false))
        }
    }

    //背景颜色
    val bgColorList:ArrayList<ColorItem> by lazy {
        // The same seven colors as textColorList, but a separate list, so a selection in one
        // palette does not mark the other.
        arrayListOf<ColorItem>().apply {
            add(ColorItem("#FFFFFFFF", R.drawable.shape_bg_color1, false))
            add(ColorItem("#FFFFFF80", R.drawable.shape_bg_color2, false))
            add(ColorItem("#FF80FFFF", R.drawable.shape_bg_color3, false))
            add(ColorItem("#FF81D3F8", R.drawable.shape_bg_color4, false))
            add(ColorItem("#FF8080FF", R.drawable.shape_bg_color5, false))
            add(ColorItem("#FFB8741A", R.drawable.shape_bg_color6, false))
            add(ColorItem("#FF70B603", R.drawable.shape_bg_color7, false))
        }
    }


    fun initialize(app: Application) {
        application = app
    }
}
