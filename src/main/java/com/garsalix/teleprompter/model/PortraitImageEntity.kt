/*
 * Holds a response code, a message and a segmented image URL that may be null.
 */
package com.garsalix.teleprompter.model

data class PortraitImageEntity(var code: Int, var message: String, var segment_image_url: String?)
