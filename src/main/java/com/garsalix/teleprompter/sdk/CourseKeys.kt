package com.garsalix.teleprompter.sdk

/**
 * The extras a tutorial video is opened with (CourseOfTempromActivity → CourseVideoActivity).
 */
object CourseKeys {

    val instance: CourseKeys
        get() = this

    val courseUrlKey = "course_url"

    val courseTitleKey = "course_title"
}
