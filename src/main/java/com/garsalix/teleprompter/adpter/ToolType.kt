/*
 * Maps each toolkit tile to the screen it opens. Every constant carries the ToolkitBean list it
 * was built with and overrides onClick. Both onClick bodies follow the same path: they ask for
 * storage permission with an explanation, then run inside DalriVioInitializer.runWithSdkReady.
 * There they store the bean's requestCode on UserSession as versionCode and branch on requestCode
 * to start an activity or album launcher. Finally they pass the bean to
 * ToolkitActivityHelper.exportTool. Some branches first divert to the login screen or the VIP
 * page, and those that return from the lambda skip exportTool.
 */
package com.garsalix.teleprompter.adpter

import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity
import com.garsalix.teleprompter.LoginActivity
import com.garsalix.teleprompter.config.SdkConfigs
import com.garsalix.teleprompter.OpenVIPActivity
import com.garsalix.teleprompter.model.ToolkitBean
import com.garsalix.teleprompter.sdk.UserSession
import com.garsalix.teleprompter.util.AnalyticsUtil
import com.garsalix.teleprompter.util.SensorsHelper
import com.garsalix.teleprompter.viewmodel.HomeViewModel
import com.garsalix.teleprompter.dalrivio.AlbumLauncher
import com.garsalix.teleprompter.dalrivio.DalriVioInitializer
import com.bravotra.puzzcommon.PuzzlePhotoActivity
import com.bravotra.puzzlemodel.InputWebPuzzleActivity
import com.bravotra.qrcodemoduleteleprom.QrActivity
import com.bravotra.watermark.activity.SelectMediaActivity
import com.module.duikouxing.activity.ChooseMaterialActivity
import com.module.duikouxing.activity.ChoosePhotoActivity
import com.module.duikouxing.activity.DemoThreeDVideoActivity
import com.module.duikouxing.activity.VideoListActivity
import com.pelvovik.api.SdkEntryVEMulti
import com.lannovo.album.api.AlbumSdkInit

/**
 * dataList is ToolkitActivityHelper.primaryToolkitList for SPEC_FUNC and secondaryToolkitList for
 * MATTING_BG.
 */
enum class ToolType(val dataList: List<ToolkitBean>){

    /**
     * The annotation marks this constant as needing API 24 (Android N), so callers are expected to
     * check the platform version before using it.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    SPEC_FUNC(ToolkitActivityHelper.primaryToolkitList) {
        override fun onClick(context: FragmentActivity, toolBean: ToolkitBean) {
            ToolkitActivityHelper.requestStoragePermissionWithExplain(context) {
                DalriVioInitializer.runWithSdkReady {
                    // Set before the when, so versionCode holds the requestCode even when a branch
                    // only opens the login or VIP screen.
                    UserSession.instance.also {
                        it.versionCode = toolBean.requestCode
                    }
                    // Branches are tried top to bottom. For example, requestCode 2010 calls
                    // openAlbum2010, while a code with no branch falls to else and opens the album
                    // with the bean's own requestCode and mediaType.
                    when(toolBean.requestCode){
                        102 -> {
                            // The login screen replaces the selector only when the username is
                            // empty and AnalyticsUtil reports a Huawei device. No return follows,
                            // so exportTool still runs after it.
                            if (UserSession.instance.isUsernameEmpty()&& AnalyticsUtil.isHuaWei()) {
                                context.startActivity(Intent(context, LoginActivity::class.java))

                            } else {
                                AlbumLauncher.openMediaSelector(context)
                            }
                        }
                        2010 -> {
                            AlbumLauncher.openAlbum2010(context)
                        }
                        2006 -> {
                            AlbumLauncher.openAlbumWithFonts(context)
                        }
                        2022 -> {
                            AlbumLauncher.openSingleSelectAlbum(context)
                        }
                        602 -> {
                            if (UserSession.instance.isUsernameEmpty()&& AnalyticsUtil.isHuaWei()) {
                                context.startActivity(Intent(context, LoginActivity::class.java))

                            } else {
                                context.startActivity(Intent(context, ChooseMaterialActivity::class.java))
                            }
                        }
                        2019 -> {
                            AlbumLauncher.openAlbumWithDefaultExport(context)
                        }
                        2023 -> {
                            AlbumLauncher.openAlbumWithExport(context)
                        }
                        1026 -> {
                            // 模板 1026
                            SdkEntryVEMulti.template(
                                context, true,
                                1026
                            )
                        }
                        1022 -> {
                            AlbumLauncher.openLocalMusicAlbum(context)
                        }
                        // waterModelId is a property rather than a literal. If it equals a code
                        // listed above, the earlier branch wins.
                        HomeViewModel.waterModelId -> {
                            // 去水印
                            context.startActivityForResult(Intent(context, SelectMediaActivity::class.java), 1021)
                        }
                        2031 -> {
                            var intent = Intent(context, VideoListActivity::class.java)
                            intent.putExtra("type", 1)
                            context.startActivity(intent)
                        }
                        1030 -> {
                            //虚拟直播间
                            val userSession = UserSession.instance
                            // VIP status is read from the app's UserSession, while the daily
                            // virtual-room allowance comes from the separate com.elvivik.allcommon
                            // UserSession.
                            val amityUserSession = com.elvivik.allcommon.util.UserSession.instance

                            // VIP users go straight to the room. Non-VIP users with today's
                            // allowance have it marked as used, then enter. Non-VIP users without
                            // it get the VIP page.
                            if (!userSession.isVipValid()) {
                                if (!amityUserSession.shouldShowVirRoomToday(context)) {
                                    // Non-VIP users without access today are sent to the VIP page
                                    val intent = Intent(context, OpenVIPActivity::class.java)
                                    intent.putExtra("countCode", 61302)
                                    intent.putExtra("pageName", "虚拟直播间")
                                    context.startActivity(intent)
                                    // Leaving the lambda here also skips virtualLiveRoom and
                                    // exportTool.
                                    return@runWithSdkReady
                                }
                                amityUserSession.markVirRoomShown(context)
                            }
                            // The trace id passed to the SDK is the same number as this branch's
                            // request code.
                            val traceId = 1030
                            SdkEntryVEMulti.virtualLiveRoom(context, traceId)
                        }

                        2008 -> {
                            AlbumLauncher.openAlbum2008(context)
                        }

                        2013 -> {
                            AlbumLauncher.openAlbum2013(context)
                        }

                        2012 -> {
                            AlbumLauncher.openAlbum2012(context)
                        }

                        2034 -> {
                            // 使用 ACTION_PICK 来打开系统相册选择视频
                            val intent = Intent(Intent.ACTION_PICK).apply {
                                type = "video/*"
                            }
                            // The chosen video returns under HomeViewModel.TOOL_KIT_ID_9534, not
                            // under 2034.
                            context.startActivityForResult(intent, HomeViewModel.TOOL_KIT_ID_9534)

                        }
                        2015 -> {
                            AlbumLauncher.openAlbumWithConfig(context)
                        }
                        2011 -> {
                            AlbumLauncher.openAlbum2011(context)
                        }
                        else -> {
                            // Code 2004 has no branch of its own, so its login check lives here.
                            // The return skips exportTool, and every other code goes to
                            // openAlbumForResult.
                            if (toolBean.requestCode == 2004 && UserSession.instance.isUsernameEmpty()&& AnalyticsUtil.isHuaWei()) {
                                context.startActivity(Intent(context, LoginActivity::class.java))
                                return@runWithSdkReady
                            } else {
                                AlbumLauncher.openAlbumForResult(context, toolBean.requestCode, toolBean.mediaType)
                            }
                        }
                    }
                    // Reached after every branch that does not return early, including the 102 and
                    // 602 login redirects.
                    ToolkitActivityHelper.exportTool(context, toolBean)
                }
            }
        }

    },

    @RequiresApi(Build.VERSION_CODES.N)
    MATTING_BG(ToolkitActivityHelper.secondaryToolkitList) {
        override fun onClick(context: FragmentActivity, toolBean: ToolkitBean) {
            ToolkitActivityHelper.requestStoragePermissionWithExplain(context) {
                DalriVioInitializer.runWithSdkReady {
                    UserSession.instance.also {
                        it.versionCode = toolBean.requestCode
                    }

                    when(toolBean.requestCode) {
                        HomeViewModel.TOOL_KIT_ID_9540 -> {
                            // 图片编辑: the album lists pictures, as the app configures it
                            AlbumSdkInit.setAlbumConfig(SdkConfigs().createAlbumConfig())
                            ToolkitActivityHelper.recordLauncher.launch(null)
                        }
                        HomeViewModel.TOOL_KIT_ID_2020 -> {
                            AlbumLauncher.openOneKeyPuzzle(context)
                        }
                        2021 -> {
                            AlbumLauncher.openGifPicker(context)
                        }
                        HomeViewModel.TOOL_KIT_ID_9541 -> {
                            // saveFileLauncher is nullable. When it is null, the safe call opens
                            // nothing, yet exportTool below still runs.
                            ToolkitActivityHelper.saveFileLauncher?.launch(null)
                        }
                        HomeViewModel.TOOL_KIT_ID_9543, HomeViewModel.TOOL_KIT_ID_9544 -> {
                            // Both ids share this branch, and the requestCode is handed on so the
                            // puzzle album can tell them apart.
                            AlbumLauncher.openPuzzleAlbum(context, toolBean.requestCode)
                        }
                        2027 -> {
                            // Like saveFileLauncher, intentLauncher may be null, in which case no
                            // screen starts.
                            ToolkitActivityHelper.intentLauncher?.launch(Intent(context, InputWebPuzzleActivity::class.java))
                        }
                        2028 -> {
                            // The QR result is delivered back to the activity under request code
                            // 2028.
                            context.startActivityForResult(Intent(context, QrActivity::class.java),
                                2028)
                        }
                        2035 -> {
                            context.startActivity(Intent(context, DemoThreeDVideoActivity::class.java))
                        }
                        2032 -> {
                            if (UserSession.instance.isUsernameEmpty()&& AnalyticsUtil.isHuaWei()) {
                                context.startActivity(Intent(context, LoginActivity::class.java))
                            } else {
                                // The click is tracked only when the user is allowed through, not
                                // when redirected to login.
                                SensorsHelper.trackClick("工具", "照片动起来", "工具tab页")
                                // Although this branch is code 2032, the puzzle screen is started
                                // with TOOL_KIT_ID_9547.
                                PuzzlePhotoActivity.start(context, 1, HomeViewModel.TOOL_KIT_ID_9547)
                            }
                        }
                        2033 -> {
                            if (UserSession.instance.isUsernameEmpty()&& AnalyticsUtil.isHuaWei()) {
                                context.startActivity(Intent(context, LoginActivity::class.java))
                            } else {
                                SensorsHelper.trackClick("工具", "照片变3D", "工具tab页")
                                context.startActivity(Intent(context, ChoosePhotoActivity::class.java))
                            }
                        }
                        else -> {
                            // The bean is stored on the session before the album opens, so it can
                            // be read back once a picture is chosen. The media type is fixed at 2
                            // instead of the bean's mediaType.
                            UserSession.instance.chooseToolBean = toolBean
                            // these tools (cutouts, erase pen, filter, grid cut) take a picture: the album lists pictures
                            AlbumLauncher.openAlbumForResult(context, toolBean.requestCode, 2)
                        }
                    }
                    // Runs after each branch here, since none of them returns from the lambda.
                    ToolkitActivityHelper.exportTool(context, toolBean)
                }
            }
        }
    };


    /**
     * Every constant implements this. It takes a FragmentActivity because the permission request
     * and startActivityForResult calls need an activity.
     */
    abstract fun onClick(context: FragmentActivity, toolBean: ToolkitBean)

}
