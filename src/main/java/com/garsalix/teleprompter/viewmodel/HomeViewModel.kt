package com.garsalix.teleprompter.viewmodel

import com.garsalix.teleprompter.model.ToolkitBean

/**
 * The tools' request codes and the analytics context of the tool in use (action, tool, page).
 * Codes from REMOVE_VIDEO_WATERMARK_ID to TOOLKIT_ID_10000 come back to the Tools tab (MainActivity);
 * removeVideoWatermarkId..erasePenPageId are the album-picked image tools and stay contiguous
 * (SaveSucceedActivity). The SDK tools keep their own codes (1xxx, 2xxx: ActivityResultHandler).
 */
object HomeViewModel {

    const val REMOVE_VIDEO_WATERMARK_ID = 9530
    const val removeVideoWatermarkId = REMOVE_VIDEO_WATERMARK_ID
    const val portraitCutoutId = 9531
    const val articleCutoutId = 9532
    const val erasePenPageId = 9533
    const val TOOL_KIT_ID_9534 = 9534
    const val waterModelId = 9535
    const val TOOL_KIT_ID_9536 = 9536
    const val addWatermarkId = 9537
    const val canvasAdjustId = 9538
    const val removePictureWatermarkId = 9539
    const val TOOL_KIT_ID_9540 = 9540
    const val TOOL_KIT_ID_9541 = 9541
    const val frameReversalId = waterModelId // the add-watermark tool: ToolType opens the watermark picker for waterModelId
    const val TOOL_KIT_ID_9543 = 9543
    const val TOOL_KIT_ID_9544 = 9544
    const val vectorBallId = TOOL_KIT_ID_9540
    const val TOOL_KIT_ID_9546 = 9546
    const val TOOL_KIT_ID_9547 = 9547
    const val TOOL_KIT_ID_9548 = TOOL_KIT_ID_9534 // the video picked for frame enhance (ToolType 2034) comes back under 9534
    const val TOOL_KIT_ID_2020 = 2020
    const val onekeyPuzzleId = TOOL_KIT_ID_2020
    const val secondaryToolId = TOOL_KIT_ID_9541
    const val TOOLKIT_ID_10000 = 10000

    fun getPortraitCutoutId() = portraitCutoutId
    fun getArticleCutoutId() = articleCutoutId
    fun getErasePenPageId() = erasePenPageId
    fun getWaterModelId() = waterModelId
    fun getToolkitId9536() = TOOL_KIT_ID_9536
    fun getToolkitId9543() = TOOL_KIT_ID_9543
    fun getToolkitId9544() = TOOL_KIT_ID_9544
    fun getToolkitId9546() = TOOL_KIT_ID_9546
    fun getToolkitId9547() = TOOL_KIT_ID_9547
    fun getToolkitId9548() = TOOL_KIT_ID_9548

    /** The action, tool and page the next export is reported under. */
    var hdAname = ""
    var hdName = ""
    var hdTitle = ""

    fun setHdInfo(aName: String, name: String, title: String) {
        hdAname = aName
        hdName = name
        hdTitle = title
    }

    /**
     * The Home tab's album tools, found by position (media type: 1 video, as the album takes it).
     */
    private val homeList = listOf(
        ToolkitBean.getHomeInstance("视频去水印", 2014, 1, 0),
        ToolkitBean.getHomeInstance("视频配乐", 2004, 1, 2),
        ToolkitBean.getHomeInstance("视频压缩", 2017, 1, 13),
        ToolkitBean.getHomeInstance("提取音频", 2020, 1, 14),
        ToolkitBean.getHomeInstance("图书视频", 1026, 1, 18)
    )

    fun getHomeList(): List<ToolkitBean> = homeList
}
