/*
 * Holds shared data for the inscription UI: the Application passed to init, a context taken from
 * it, two colour palettes built lazily on first access, and a fixed list of symbols. init must run
 * before context is read, or the lateinit access throws UninitializedPropertyAccessException. The
 * object is a singleton and its lists are mutable ArrayLists, so every caller shares the same list
 * instances.
 */
package com.zaltevio.inscriptionuimodule

import android.app.Application
import android.content.Context
import com.zaltevio.inscriptionuimodule.model.ColorBean

object InscriptionUitl {
    /**
     * Read from application on each access, so it always gives the application context and never
     * holds an Activity.
     */
    val context: Context
        get() = application.applicationContext

    //文字颜色集合
    val textColorList: ArrayList<ColorBean> by lazy {
        // Built once, on the first read of textColorList. Each entry pairs an #AARRGGBB string
        // with a swatch drawable and starts with the flag false.
        val list = ArrayList<ColorBean>()
        list.add(ColorBean("#FFFFFFFF", R.drawable.shape_bg_color1, false))
        list.add(ColorBean("#FFFFFF80", R.drawable.shape_bg_color2, false))
        list.add(ColorBean("#FF80FFFF", R.drawable.shape_bg_color3, false))
        list.add(ColorBean("#FF81D3F8", R.drawable.shape_bg_color4, false))
        list.add(ColorBean("#FF8080FF", R.drawable.shape_bg_color5, false))
        list.add(ColorBean("#FFB8741A", R.drawable.shape_bg_color6, false))
        list.add(ColorBean("#FF70B603", R.drawable.shape_bg_color7, false))
        list
    }

    //背景颜色集合
    val bgColorList: ArrayList<ColorBean> by lazy {
        // Holds the same seven values as the text palette but in a separate list with its own
        // ColorBean objects, so changes to one list do not affect the other.
        val list = ArrayList<ColorBean>()
        list.add(ColorBean("#FFFFFFFF", R.drawable.shape_bg_color1, false))
        list.add(ColorBean("#FFFFFF80", R.drawable.shape_bg_color2, false))
        list.add(ColorBean("#FF80FFFF", R.drawable.shape_bg_color3, false))
        list.add(ColorBean("#FF81D3F8", R.drawable.shape_bg_color4, false))
        list.add(ColorBean("#FF8080FF", R.drawable.shape_bg_color5, false))
        list.add(ColorBean("#FFB8741A", R.drawable.shape_bg_color6, false))
        list.add(ColorBean("#FF70B603", R.drawable.shape_bg_color7, false))
        list
    }


    //特殊符号库
    val specialSymbols: ArrayList<String> = arrayListOf(
        "~", "!", "@", "#", "$", "^", "&", "*", "(", ")",
        "_", "+", "`", "！", "￥", "%", "……", "（", "）",
        "——", ",", ".", "/", "，", "。", "、", "|", "《", "》",
        "<", ">", "“", "'", "’"
    )


    lateinit var application: Application
    /**
     * Must be called before context is read; calling it again replaces the stored Application.
     */
    fun init(app: Application) {
        this.application = app
    }
}
