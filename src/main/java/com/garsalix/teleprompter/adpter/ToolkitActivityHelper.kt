/*
 * Holds the tool catalogues for the tools tab, along with the activity-result launchers that a
 * host screen hands in, and routes a saved media path to the matching result screen. The host
 * stores each launcher through its setter; startStringRequest and startLongRequest then launch
 * through the stored launcher and do nothing while it is null. openMediaEditor resolves the path
 * and, depending on whether ImageUtils reports an MP4, opens EditVideoSucceedActivity or
 * EditImageSucceedActivity. The storage helpers register a PermissionHelper callback before
 * requesting, optionally after an explanation dialog, and exportTool records a tool click and sets
 * a transition animation.
 */
package com.garsalix.teleprompter.adpter

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity
import com.garsalix.teleprompter.EditImageSucceedActivity
import com.garsalix.teleprompter.EditVideoSucceedActivity
import com.garsalix.teleprompter.R
import com.garsalix.teleprompter.data.FunctionType
import com.garsalix.teleprompter.model.ToolkitBean
import com.garsalix.teleprompter.permission.PermissionExplainDialogGenerator
import com.garsalix.teleprompter.permission.PermissionHelper
import com.garsalix.teleprompter.util.AnalyticsUtil
import com.garsalix.teleprompter.util.ImageUtils
import com.garsalix.teleprompter.util.LogUtils
import com.garsalix.teleprompter.util.SensorsHelper
import com.garsalix.teleprompter.util.UriPathResolver
import com.garsalix.teleprompter.viewmodel.HomeViewModel
import com.solnero.sensors.bean.HdTaskResult
import com.vecore.utils.UriUtils
import com.dalrivio.publik.utils.RUtils

/**
 * Singleton, so every launcher stored here is shared by all callers in the process and stays set
 * until a setter replaces it.
 */
object ToolkitActivityHelper {
/**
 * Both lateinit launchers have no default, so reading recordLauncher or pickFileLauncher before
 * assignment throws UninitializedPropertyAccessException.
 */
lateinit var recordLauncher: ActivityResultLauncher<Void?>
lateinit var pickFileLauncher: ActivityResultLauncher<String?>
/**
 * Private and nullable; only setLongResultLauncher writes it and only launchLongRequest reads it.
 */
private var longResultLauncher: ActivityResultLauncher<Long?>? = null
/**
 * Readable from outside but, because of the private setter, changed only through
 * setSaveFileLauncher.
 */
var saveFileLauncher: ActivityResultLauncher<String?>? = null
    private set
/**
 * Kept private; reached only through getCaptureLauncher and setCaptureLauncher.
 */
private var captureLauncher: ActivityResultLauncher<Void?>? = null
/**
 * Mutable catalogue built once, when the object is first initialised, so the device check in the
 * apply block runs a single time. The entries with requestCode 2016 and 2012 are the only ones
 * here created with isLock = true.
 */
@RequiresApi(24)
val primaryToolkitList =
    mutableListOf(
        ToolkitBean(
            R.drawable.tools_ic_remove_video_watermark,
            requestCode = 2014,
            nameId = R.string.remove_video_watermark,
            eventType = 1
        ),
        ToolkitBean(
            R.drawable.tools_ic_video_clip,
            requestCode = 102,
            nameId = R.string.video_clip,
            eventType = 0
        ),
        ToolkitBean(
            R.drawable.tools_ic_add_subtitles,
            requestCode = 2010,
            nameId = R.string.add_subtitles,
            eventType = 0
        ),
        ToolkitBean(
            R.drawable.tools_ic_video_compression,
            requestCode = 2017,
            nameId = R.string.video_compression,
            eventType = 0
        ),
        ToolkitBean(
            R.drawable.tools_ic_tool_video_get_sound,
            requestCode = 2020,
            nameId = R.string.tool_video_get_sound,
            eventType = 1
        ),
        ToolkitBean(
            R.drawable.tools_ic_tool_video_append,
            requestCode = 2006,
            nameId = R.string.tool_video_append,
            eventType = 0
        ),
        ToolkitBean(
            R.drawable.tools_ic_tool_video_update_md5,
            requestCode = 2026,
            nameId = R.string.tool_video_update_md5,
            eventType = 1
        ),
        ToolkitBean(
            R.drawable.tools_ic_video_cutout,
            requestCode = 2022,
            nameId = R.string.video_cutout,
            eventType = 1
        ),
        ToolkitBean(
            R.drawable.tools_ic_lip_sync,
            requestCode = 602,
            nameId = R.string.lip_sync,
            eventType = 1
        ),
        ToolkitBean(
            R.drawable.tools_ic_tool_video_cut_size,
            requestCode = 2009,
            nameId = R.string.tool_video_cut_size,
            eventType = 1
        ),
        ToolkitBean(
            R.drawable.tools_ic_tool_music_album,
            requestCode = 2019,
            nameId = R.string.tool_music_album,
            eventType = 2
        ),
        ToolkitBean(
            R.drawable.tools_ic_tool_photo_cut_size,
            requestCode = 2001,
            nameId = R.string.tool_photo_cut_size,
            eventType = 1
        ),
        ToolkitBean(
            R.drawable.tools_ic_tool_video_add_sound,
            requestCode = 2005,
            nameId = R.string.tool_video_add_sound,
            eventType = 1
        ),
        ToolkitBean(
            R.drawable.tools_ic_tool_video_one_key,
            requestCode = 2023,
            nameId = R.string.tool_video_one_key,
            eventType = 1
        ),
        ToolkitBean(
            R.drawable.tools_ic_book_video,
            requestCode = 1026,
            nameId = R.string.book_video,
            eventType = 1
        ),
        ToolkitBean(
            R.drawable.tools_ic_tool_video_paste,
            requestCode = 1022,
            nameId = R.string.tool_video_paste,
            eventType = 0
        ),
        ToolkitBean(
            R.drawable.tools_ic_tool_video_change_sound,
            requestCode = 2004,
            nameId = R.string.tool_video_change_sound,
            eventType = 1
        ),
        ToolkitBean(
            R.drawable.tools_ic_home_add_watermark,
            requestCode = HomeViewModel.frameReversalId,
            nameId = R.string.home_add_watermark,
            eventType = 0
        ),
        ToolkitBean(
            R.drawable.tools_ic_video_to_cartoon,
            requestCode = 2031,
            nameId = R.string.video_to_cartoon,
            eventType = 1
        ),
        ToolkitBean(
            R.drawable.tools_ic_video_transmission,
            requestCode = 2003,
            nameId = R.string.video_transmission,
            eventType = 1
        ),
        ToolkitBean(
            R.drawable.tools_ic_vir_room,
            requestCode = 1030,
            nameId = R.string.vir_room,
            eventType = 0
        ),
        ToolkitBean(
            R.drawable.tools_ic_modify_the_cover,
            requestCode = 2008,
            nameId = R.string.modify_the_cover,
            eventType = 1
        ),
        ToolkitBean(
            R.drawable.tools_ic_tool_video_spec_effect,
            requestCode = 2013,
            nameId = R.string.tool_video_spec_effect,
            eventType = 1
        ),
        ToolkitBean(
            R.drawable.tools_ic_tool_video_color_mix,
            requestCode = 2002,
            nameId = R.string.tool_video_color_mix,
            eventType = 1
        ),
        ToolkitBean(
            R.drawable.tools_ic_tool_video_add_graffiti,
            requestCode = 2016,
            nameId = R.string.tool_video_add_graffiti,
            eventType = 1,
            isLock = true
        ),
        ToolkitBean(
            R.drawable.tools_ic_tool_video_add_filter,
            requestCode = 2012,
            nameId = R.string.tool_video_add_filter,
            eventType = 1,
            isLock = true
        ),
        ToolkitBean(
            R.drawable.tools_ic_video_screenshot_repair,
            requestCode = 2034,
            nameId = R.string.video_screenshot_repair,
            eventType = 1
        ),
        ToolkitBean(
            R.drawable.tools_ic_tool_video_reverse,
            requestCode = 2007,
            nameId = R.string.tool_video_reverse,
            eventType = 1
        ),
        ToolkitBean(
            R.drawable.tools_ic_tool_canvas_in_canvas,
            requestCode = 2015,
            nameId = R.string.tool_canvas_in_canvas,
            eventType = 1
        ),
        ToolkitBean(
            R.drawable.tools_ic_tool_video_add_sticker,
            requestCode = 2011,
            nameId = R.string.tool_video_add_sticker,
            eventType = 1
        )
    ).apply{
        // When isOppo() returns true, removeIf drops every entry whose requestCode equals 602,
        // which includes the lip_sync entry; the rest keep their declared order.
        if (AnalyticsUtil.isOppo()) {
            this.removeIf {
                it.requestCode == 602
            }
        }
    }
/**
 * Built the same way as primaryToolkitList; several entries take their requestCode from
 * HomeViewModel constants instead of literals, and the onekeyPuzzleId entry is created with isLock
 * = true.
 */
@RequiresApi(24)
val secondaryToolkitList =
    mutableListOf(
        ToolkitBean(
            R.drawable.tools_ic_photo_edit,
            requestCode = HomeViewModel.vectorBallId,
            nameId = R.string.photo_edit,
            eventType = 2
        ),
        ToolkitBean(
            R.drawable.tools_ic_tool_photo_paste,
            requestCode = HomeViewModel.onekeyPuzzleId,
            nameId = R.string.tool_photo_paste,
            eventType = 2,
            isLock = true
        ),
        ToolkitBean(
            R.drawable.tools_ic_tool_gif_make,
            requestCode = 2021,
            nameId = R.string.tool_GIF_make,
            eventType = 0
        ),
        ToolkitBean(
            R.drawable.tools_ic_erase_pen_page,
            requestCode = HomeViewModel.erasePenPageId,
            nameId = R.string.erase_pen_page,
            eventType = 2
        ),
        ToolkitBean(
            R.drawable.tools_ic_tool_video_append,
            requestCode = HomeViewModel.portraitCutoutId,
            nameId = R.string.portrait_cutout,
            eventType = 2
        ),
        ToolkitBean(
            R.drawable.tools_ic_article_cutout,
            requestCode = HomeViewModel.articleCutoutId,
            nameId = R.string.article_cutout,
            eventType = 2
        ),
        ToolkitBean(
            R.drawable.tools_ic_photo_flow,
            requestCode = HomeViewModel.secondaryToolId,
            nameId = R.string.photo_flow,
            eventType = 2
        ),
        ToolkitBean(
            R.drawable.tools_ic_picture_filter,
            requestCode = 2029,
            nameId = R.string.picture_filter,
            eventType = 2
        ),
        ToolkitBean(
            R.drawable.tools_ic_image_move,
            requestCode = 2032,
            nameId = R.string.image_move,
            eventType = 1
        ),
        ToolkitBean(
            R.drawable.tools_ic_image_to_3d,
            requestCode = 2033,
            nameId = R.string.image_to_3d,
            eventType = 2
        ),
        ToolkitBean(R.drawable.icon_tool_web_puzzle, requestCode = 2027, nameId = R.string.tool_web_puzzle, eventType = 2),
        ToolkitBean(R.drawable.icon_tool_cutter_man, requestCode = HomeViewModel.TOOL_KIT_ID_9546, nameId = R.string.tool_cutter_man, eventType = 2),
        ToolkitBean(R.drawable.icon_tool_hor_pic, requestCode = HomeViewModel.TOOL_KIT_ID_9544, nameId = R.string.horizontal_puzzle, eventType = 2),
        ToolkitBean(R.drawable.icon_tool_ver_pic, requestCode = HomeViewModel.TOOL_KIT_ID_9543, nameId = R.string.vertical_puzzle, eventType = 2),
        ToolkitBean(R.drawable.icon_tool_qrcode_get_pic, requestCode = 2028, nameId = R.string.tool_qrcode_get_pic, eventType = 2),
        ToolkitBean(R.drawable.icon_tool_3d_video, requestCode = 2035, nameId = R.string.duikouxing_three_d_special_effects, eventType = 2)
    ).apply{
        // When isOppo() is true, the entries with requestCode 2032 and 2033 are both removed. The
        // list then holds two entries fewer.
        if (AnalyticsUtil.isOppo()) {
            // Two separate removeIf passes each scan the whole list; entries with any other
            // requestCode stay in their original order.
            this.removeIf {
                it.requestCode == 2032
            }
            this.removeIf {
                it.requestCode == 2033
            }

        }
    }

/**
 * Public read with a private setter; from outside it changes only through setIntentLauncher.
 */
var intentLauncher: ActivityResultLauncher<Intent>? = null
    private set
/**
 * Accepts null, which clears the stored launcher.
 */
fun setIntentLauncher(intentLauncher: ActivityResultLauncher<Intent>?) {
    this.intentLauncher = intentLauncher
}

// Intentionally ignores the launcher
fun setPlaceholderLauncher(placeholderLauncher: ActivityResultLauncher<*>?) {
}

/**
 * Returns null until setCaptureLauncher has been given a launcher.
 */
fun getCaptureLauncher(): ActivityResultLauncher<Void?>? {
    return captureLauncher
}

/**
 * Replaces any earlier launcher. Passing null turns startStringRequest into a no-op, because
 * launchStringRequest uses a safe call.
 */
fun setSaveFileLauncher(launcher: ActivityResultLauncher<String?>?) {
    saveFileLauncher = launcher
}
/**
 * Replaces any earlier capture launcher; passing null makes getCaptureLauncher return null again.
 */
fun setCaptureLauncher(launcher: ActivityResultLauncher<Void?>?) {
    captureLauncher = launcher
}
/**
 * Replaces any earlier launcher. Passing null turns startLongRequest into a no-op, because
 * launchLongRequest uses a safe call.
 */
fun setLongResultLauncher(launcher: ActivityResultLauncher<Long?>?) {
    longResultLauncher = launcher
}
/**
 * Public entry point that forwards the string unchanged, as the launcher's input, to
 * saveFileLauncher.
 */
fun startStringRequest(path: String) {
    launchStringRequest(path)
}
/**
 * Public entry point that forwards the Long value unchanged to longResultLauncher.
 */
fun startLongRequest(path: Long) {
    launchLongRequest(path)
}
private fun launchStringRequest(path: String) {
    saveFileLauncher?.launch(path)
}
private fun launchLongRequest(time: Long) {
    longResultLauncher?.launch(time)
}
/**
 * Resolves the path, then picks the result screen. An MP4 opens EditVideoSucceedActivity with the
 * path under videoPath; anything else opens EditImageSucceedActivity under imagePath. Both get
 * isReturnHome set to true and the given functionType.
 */
private fun openEditorForMedia(path: String, functionType: FunctionType, startActivity: FragmentActivity) {
    // Shadows the parameter with a nullable local so that the result of UriUtils.getAbsolutePath
    // can be stored in it.
    var path: String? = path
    // If this resolves to null, the path?.let block below is skipped and no screen is opened.
    path = UriUtils.getAbsolutePath(startActivity, path)
    LogUtils.error("Amity", "保存到:$path")
    //2.跳转编辑完成视频页
    path?.let {
        var videoPath: String? = null
        // A plain file path on Android 10 (API 29, Q) or newer is used as is. A URI string, or any
        // path on an older release, is first converted by UriPathResolver.getPath. For example, a
        // file path on API 28 still takes the else branch and goes through the resolver.
        if (!RUtils.isUri(path) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Log.e("Amity", "回调返回数据：stringBuilder= [$path]")
            // isMp4 alone decides the target screen; any path it rejects, such as a picture, goes
            // to the image screen.
            val mp4 = ImageUtils.isMp4(path)
            if (mp4) {
                run {
                    // Both branches send the same three extras; only the key for the path differs,
                    // videoPath for video and imagePath for images.
                    val intent = Intent(startActivity, EditVideoSucceedActivity::class.java)
                    intent.putExtra("functionType", functionType)
                    intent.putExtra("isReturnHome", true)
                    intent.putExtra("videoPath", path)
                    startActivity.startActivity(intent)
                }
            } else {
                val intent = Intent(startActivity, EditImageSucceedActivity::class.java)
                intent.putExtra("imagePath", path)
                intent.putExtra("isReturnHome", true)
                intent.putExtra("functionType", functionType)
                startActivity.startActivity(intent)
            }
        } else {
            // In this branch the resolver's output, not the original string, is checked by isMp4
            // and placed in the extras.
            videoPath = UriPathResolver.getPath(startActivity, Uri.parse(path))
            Log.e("Amity", "回调返回数据：videoPath= [$videoPath]")
            val mp4 = ImageUtils.isMp4(videoPath)
            if (mp4) {
                run {
                    val intent = Intent(startActivity, EditVideoSucceedActivity::class.java)
                    intent.putExtra("functionType", functionType)
                    intent.putExtra("isReturnHome", true)
                    intent.putExtra("videoPath", videoPath)
                    startActivity.startActivity(intent)
                }
            } else {
                val intent = Intent(startActivity, EditImageSucceedActivity::class.java)
                intent.putExtra("imagePath", videoPath)
                intent.putExtra("isReturnHome", true)
                intent.putExtra("functionType", functionType)
                startActivity.startActivity(intent)
            }
        }
    }
}
/**
 * Public wrapper around the private openEditorForMedia; all three arguments pass straight through.
 */
fun openMediaEditor(path: String,functionType: FunctionType,startActivity: FragmentActivity){
    openEditorForMedia(path, functionType, startActivity)
}
/**
 * The action runs only from authorizationSuccess, so it is never reached when the request fails.
 */
fun requestStoragePermission(context: FragmentActivity, action: () -> Unit) {
    val permissionCallback = object : PermissionHelper.PermissionCallback {
        override fun authorizationSuccess() {
            action.invoke()
        }

        override fun authorizationFailure() {
            // Nothing to do when permission is denied
        }
    }

    // The callback is set before the request so that the result has a receiver when it arrives.
    PermissionHelper.setCallback(permissionCallback)
    PermissionHelper.requestPermissions(
        context,
        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    )
}

/**
 * If hasPermissions is true, it goes straight to requestStoragePermission. Otherwise the
 * explanation dialog is shown under the fragment tag PermissionExplainDialog, and the request is
 * deferred to the dialog's confirm handler.
 */
fun requestStoragePermissionWithExplain(context: FragmentActivity, action: () -> Unit) {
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
        // Even when the permission is already held, the action still runs through the success
        // callback of requestStoragePermission.
        requestStoragePermission(context,action)
    }
}

/**
 * Confirm handler for the explanation dialog; it continues into requestStoragePermission with the
 * original context and action.
 */
private fun onRationaleConfirmed( context: FragmentActivity, action: () -> Unit, it: View) {
    requestStoragePermission(context, action)
}
//统计工具点击并播放页面切换动画
fun exportTool(context: FragmentActivity, toolBean: ToolkitBean) {
    // The localized name from nameId labels both trackClick and setHdInfo; trackTask2 below uses
    // toolBean.name instead.
    val name =
        context.getString(toolBean.nameId)
    SensorsHelper.trackClick("工具", name.toString(), "工具tab页")
    // Passes the same name and tab label as the click event, together with the 导出 label.
    HomeViewModel.setHdInfo(
        "导出",
        name.toString(),
        "工具tab页"
    )
    // The two integers are passed as the enter and exit animation resource ids, and
    // overridePendingTransition applies them to the activity transition.
    context.overridePendingTransition(2130772024, 2130772025)
    // The task is reported as HdTaskResult.Success with the value -1.0f as soon as the tool is
    // clicked; nothing here waits for a result.
    SensorsHelper.trackTask2(toolBean.name, -1.0f, HdTaskResult.Success)
}
}
