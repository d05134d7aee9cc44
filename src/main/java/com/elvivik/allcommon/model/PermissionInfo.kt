package com.elvivik.allcommon.model

import java.io.Serializable

/** One row of the permission explanation dialog: icon, Android permission name, title, reason. */
class PermissionInfo(val icon: Int, val permission: String, val title: String, val memo: String) : Serializable
