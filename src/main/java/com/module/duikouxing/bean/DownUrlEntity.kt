/*
 * Carries a download URL on top of the shared API entity base.
 */
package com.module.duikouxing.bean

import com.module.duikouxing.fragment.BaseApiEntity

data class DownUrlEntity(var downurl:String) : BaseApiEntity()
