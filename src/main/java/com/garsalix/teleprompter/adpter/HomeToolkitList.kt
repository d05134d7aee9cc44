/*
 * Declares the fixed list of home-screen tool entries, plus two helpers that run an action only
 * once write-external-storage permission is granted. requestToolkitStoragePermissionWithExplain
 * checks the permission first. When the permission is missing, it shows an explanation dialog
 * whose confirm handler continues into requestToolkitStoragePermission; otherwise it calls that
 * function directly. requestToolkitStoragePermission registers a PermissionHelper callback and
 * then issues the request, so the action is reached only through authorizationSuccess.
 */
package com.garsalix.teleprompter.adpter

import android.Manifest
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.garsalix.teleprompter.model.ToolkitBean
import com.garsalix.teleprompter.permission.PermissionExplainDialogGenerator
import com.garsalix.teleprompter.permission.PermissionHelper
import com.garsalix.teleprompter.viewmodel.HomeViewModel
import com.pelvovik.R

/**
 * This is a read-only list with no platform filtering, so every entry always appears.
 */
val toolkitList = listOf(
    ToolkitBean(
        R.mipmap.home_tool_portrait_cutout,
        requestCode = HomeViewModel.portraitCutoutId,
        nameId = R.string.portrait_cutout,
        eventType = 2
    ),
    ToolkitBean(
        R.mipmap.home_tool_article_cutout,
        requestCode = HomeViewModel.articleCutoutId,
        nameId = R.string.article_cutout,
        eventType = 2
    ),
    ToolkitBean(
        R.mipmap.home_tool_home_add_watermark,
        requestCode = HomeViewModel.addWatermarkId,
        nameId = R.string.home_add_watermark,
        eventType = 0
    ),
    ToolkitBean(
        R.mipmap.home_tool_canvas_to_adjust,
        requestCode = HomeViewModel.canvasAdjustId,
        nameId = R.string.canvas_to_adjust,
        eventType = 1
    ),
    ToolkitBean(
        R.mipmap.home_tool_modify_the_cover,
        requestCode = 2008,
        nameId = R.string.modify_the_cover,
        eventType = 1
    ),
    ToolkitBean(
        R.mipmap.home_tool_video_upside_down,
        requestCode = 2007,
        nameId = R.string.video_upside_down,
        eventType = 1
    ),
    ToolkitBean(
        R.mipmap.home_tool_video_transmission,
        requestCode = 2003,
        nameId = R.string.video_transmission,
        eventType = 1
    ),
    ToolkitBean(
        R.mipmap.home_tool_video_compression,
        requestCode = 2017,
        nameId = R.string.video_compression,
        eventType = 1
    ),
    ToolkitBean(
        R.mipmap.home_tool_erase_pen_page,
        requestCode = HomeViewModel.erasePenPageId,
        nameId = R.string.erase_pen_page,
        eventType = 2
    ),
    ToolkitBean(
        R.mipmap.home_tool_remove_picture_watermark,
        requestCode = HomeViewModel.removePictureWatermarkId,
        nameId = R.string.remove_picture_watermark,
        eventType = 2
    ),
    ToolkitBean(
        R.mipmap.home_tool_remove_video_watermark,
        requestCode = HomeViewModel.removeVideoWatermarkId,
        nameId = R.string.remove_video_watermark,
        eventType = 1
    ),
    ToolkitBean(
        R.mipmap.home_tool_video_edit,
        requestCode = -1,
        nameId = R.string.video_edit,
        eventType = -1
    ),
    ToolkitBean(
        R.mipmap.home_tool_home_item_update_md5_title,
        requestCode = 2026,
        nameId = R.string.home_item_update_md5_title,
        eventType = 1
    )
)


/**
 * Wraps the action in a PermissionCallback so it runs only when authorization succeeds; on a
 * denial the action is never invoked.
 */
fun requestToolkitStoragePermission(context: FragmentActivity, action: () -> Unit) {
    val permissionCallback = object : PermissionHelper.PermissionCallback {
        override fun authorizationSuccess() {
            action.invoke()
        }

        override fun authorizationFailure() {
            // Nothing to do when permission is denied
        }
    }

    // The callback is registered before requestPermissions is called, so it is already in place
    // when the request reports its result.
    PermissionHelper.setCallback(permissionCallback)
    PermissionHelper.requestPermissions(
        context,
        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    )
}

/**
 * Uses hasPermissions to choose the path. If the permission is granted, it goes straight to the
 * request; if not, the request waits until the user confirms the explanation dialog.
 */
fun requestToolkitStoragePermissionWithExplain(context: FragmentActivity, action: () -> Unit) {
    if (!PermissionHelper.hasPermissions(
            context,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    ) {
        // Show permission dialog
        PermissionExplainDialogGenerator.createPermissionDialog(
            context,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            "",
            { onRationaleConfirmed(context,action,it)}
        ).show(context.supportFragmentManager, "PermissionExplainDialog")
    } else {
        // Even when the permission is already held, the action still goes through
        // requestToolkitStoragePermission, so it runs from the success callback rather than being
        // invoked here.
        requestToolkitStoragePermission(context,action)
    }
}

/**
 * Confirm handler for the explanation dialog; it continues with the same context and action into
 * requestToolkitStoragePermission.
 */
private fun onRationaleConfirmed(context: FragmentActivity, action: () -> Unit, it: View) {
    requestToolkitStoragePermission(context, action)
}
