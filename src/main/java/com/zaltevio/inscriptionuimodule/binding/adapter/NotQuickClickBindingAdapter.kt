/*
 * Exposes NotQuickClickHelper's throttled click listener both as the onNotQuickClick data binding
 * attribute and as a direct Kotlin call.
 */
package com.zaltevio.inscriptionuimodule.binding.adapter

import android.view.View
import androidx.databinding.BindingAdapter

object NotQuickClickBindingAdapter {
    @JvmStatic
    @BindingAdapter("onNotQuickClick")
    fun bindOnNotQuickClick(view: View, listener: View.OnClickListener?) {
        NotQuickClickHelper.setNotQuickClickListener(view, listener)
    }
}
