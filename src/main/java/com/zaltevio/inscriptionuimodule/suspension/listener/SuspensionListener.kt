/*
 * Callback contract for changes to text, title, alpha and integer state.
 */
package com.zaltevio.inscriptionuimodule.suspension.listener

interface SuspensionListener {
    fun onTextChanged(text: String)
    fun onTitleChanged(title:String)
    fun onAlphaChanged(alpha:Float)
    fun onStateChanged(state:Int)
}
