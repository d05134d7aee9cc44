/*
 * Holds base URLs for backend services, plus one boolean flag. All are mutable vars, so other code
 * can reassign them at runtime.
 */
package com.elvivik.allcommon.config

object ApiConfig {
    /**
     * Each URL ends with a slash, as Retrofit needs when it appends relative endpoint paths.
     */
    var iconvertUrl = "https://iconvert-api.service-two.example/"

    var certificateUrl = "https://certificate.service-one.example/"

    var kuaishouApiUrl = "https://kuaishouapi.service-one.example/"
    var videoEditorUrl = "https://videoeditor.service-one.example/"

    var appUrl = "https://app.service-five.example/"

    var h5Url = "https://h5.service-four.example/"

    var isEnabled = true

    var veSystemUrl = "https://vesystem.service-three.example/"

    var peSystemUrl = "https://pesystem.service-three.example/"

    var wallpaperUrl = "https://wallpaper.service-one.example/"
}
