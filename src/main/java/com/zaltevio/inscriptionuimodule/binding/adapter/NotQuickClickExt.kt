package com.zaltevio.inscriptionuimodule.binding.adapter

import android.view.View

/**
 * Click listeners that ignore a second click within 500 ms (NotQuickClickHelper).
 */
fun View.setOnNotQuickClickListener(listener: View.OnClickListener?) =
    NotQuickClickHelper.setNotQuickClickListener(this, listener)

fun View.bindOnNotQuickClick(listener: View.OnClickListener?) =
    NotQuickClickHelper.setNotQuickClickListener(this, listener)
