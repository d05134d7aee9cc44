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
 * This is a read-only list with no platform filtering, so every entry always appears. The entry
 * with requestCode -1 and eventType -1 is the only one whose name comes from R.string.
 */
val toolkitList = listOf(
    ToolkitBean(
        2131624110,
        requestCode = HomeViewModel.portraitCutoutId,
        nameId = 2131822100,
        eventType = 2
    ),
    ToolkitBean(
        2131624020,
        requestCode = HomeViewModel.articleCutoutId,
        nameId = 2131820713,
        eventType = 2
    ),
    ToolkitBean(
        2131624016,
        requestCode = HomeViewModel.addWatermarkId,
        nameId = 2131821514,
        eventType = 0
    ),
    ToolkitBean(
        2131624128,
        requestCode = HomeViewModel.canvasAdjustId,
        nameId = 2131820825,
        eventType = 1
    ),
    ToolkitBean(
        2131624134,
        requestCode = 2008,
        nameId = 2131821681,
        eventType = 1
    ),
    ToolkitBean(
        2131624131,
        requestCode = 2007,
        nameId = 2131823155,
        eventType = 1
    ),
    ToolkitBean(
        2131624130,
        requestCode = 2003,
        nameId = 2131823153,
        eventType = 1
    ),
    ToolkitBean(
        2131624133,
        requestCode = 2017,
        nameId = 2131823131,
        eventType = 1
    ),
    ToolkitBean(
        2131624060,
        requestCode = HomeViewModel.erasePenPageId,
        nameId = 2131821191,
        eventType = 2
    ),
    ToolkitBean(
        2131624129,
        requestCode = HomeViewModel.removePictureWatermarkId,
        nameId = 2131822200,
        eventType = 2
    ),
    ToolkitBean(
        2131624123,
        requestCode = HomeViewModel.removeVideoWatermarkId,
        nameId = 2131822204,
        eventType = 1
    ),
    ToolkitBean(
        2131624132,
        requestCode = -1,
        nameId = R.string.video_edit,
        eventType = -1
    ),
    ToolkitBean(
        2131624135,
        requestCode = 2026,
        nameId = 2131821516,
        eventType = 1
    )
)


/**
 * The callback is set before the request so the result reaches this action. Denial leaves the
 * action un-run.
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

    PermissionHelper.setCallback(permissionCallback)
    PermissionHelper.requestPermissions(
        context,
        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    )
}

/**
 * The dialog appears only without permission. With permission already held, the request path still
 * runs the action through the callback.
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
        requestToolkitStoragePermission(context,action)
    }
}

/**
 * This is private to the file, so its name does not clash with same-named private functions in the
 * package. The View argument is ignored.
 */
private fun onRationaleConfirmed(context: FragmentActivity, action: () -> Unit, it: View) {
    requestToolkitStoragePermission(context, action)
}
