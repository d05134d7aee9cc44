package com.zaltevio.inscriptionuimodule.permission

/**
 * The tools that WindowPermissionActivity and FloatingControlService hand out.
 */
enum class ToolsDispenseEnum {
    FLOATING
}
