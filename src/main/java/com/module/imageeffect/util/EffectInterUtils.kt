/*
 * Builds the string parameters for effect requests: a watermark JSON flag and a joined list of
 * picture paths.
 */
package com.module.imageeffect.util

import org.json.JSONObject

object EffectInterUtils {

    /**
     * Text "hi" gives {"isopen":true,"text":"hi"}, escaped by JSONObject.quote; null or empty text
     * gives isopen false.
     */
    fun  addwatermark(text: String?) = if (text != null && text.isNotEmpty()) {
        "{\"isopen\":true,\"text\":${JSONObject.quote(text)}}"
    } else {
        "{\"isopen\":false,\"text\":\"\"}"
    }

    fun getPics(picLists: ArrayList<String>, type: String): String {
        if (picLists.isEmpty()){
            return ""
        }
        // With ["a","b","c"] and type "," this yields "a,b,c"; a single item gives that item
        // alone.
        var joined = ""
        for (i in 0 until picLists.size) {
            joined += if (i == picLists.size-1) {
                picLists[i]
            } else {
                picLists[i] + type
            }
        }
        return joined
    }

}
