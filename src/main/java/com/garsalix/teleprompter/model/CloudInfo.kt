/*
 * Two serializable switches: dialog defaults on, AI dressing defaults off.
 */
package com.garsalix.teleprompter.model

import java.io.Serializable

class CloudInfo : Serializable {
    var open_dialog : Boolean = true
    var open_ai_dressing : Boolean = false
}
