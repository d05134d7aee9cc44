/*
 * Builds fixed catalogs of mask and preset-style entries and hands each out as a LiveData. Each
 * getter starts a liveData builder on the IO dispatcher, fills a list from hard-coded asset
 * locations and emits it once. Nothing is read from disk or network here and no state is kept
 * between calls, so each call returns a new LiveData with a fresh list. Mask entries pair a
 * thumbnail file URI with a zip path and a MaskType, and presets pair a zip path with a thumbnail.
 */
package com.dalrivio.veflow.viewmodel.source

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import com.dalrivio.veflow.bean.data.MaskInfo
import com.dalrivio.veflow.bean.info.PresetStyle
import com.dalrivio.veflow.bean.type.MaskType

import kotlinx.coroutines.Dispatchers

object AssetSource {
    /**
     * The builder block runs when the LiveData gets an active observer and emits eight masks with
     * ids "0" through "7" in that order.
     */
    fun getMaskAll(): LiveData<List<MaskInfo>> = liveData(Dispatchers.IO) {
        val list = mutableListOf<MaskInfo>()
        // This entry has an empty zip path and MaskType.NONE, so consumers must handle a mask with
        // no zip to load.
        list.add(
            MaskInfo(
                "0",
                "无",
                "file:///android_asset/mask/none.png",
                "",
                MaskType.NONE
            )
        )
        list.add(
            MaskInfo(
                "1",
                "线性",
                "file:///android_asset/mask/linear.png",
                "assets://mask/Linear.zip",
                MaskType.LINE
            )
        )
        list.add(
            MaskInfo(
                "2",
                "镜面",
                "file:///android_asset/mask/mirror.png",
                "assets://mask/Mirror.zip",
                MaskType.MIRROR
            )
        )
        list.add(
            MaskInfo(
                "3",
                "圆形",
                "file:///android_asset/mask/round.png",
                "assets://mask/Round.zip",
                MaskType.ROUND
            )
        )
        list.add(
            MaskInfo(
                "4",
                "矩形",
                "file:///android_asset/mask/rectangle.png",
                "assets://mask/Rectangle.zip",
                MaskType.RECTANGLE
            )
        )
        list.add(
            MaskInfo(
                "5",
                "五角星",
                "file:///android_asset/mask/star.png",
                "assets://mask/star.zip",
                MaskType.STAR
            )
        )
        list.add(
            MaskInfo(
                "6",
                "爱心",
                "file:///android_asset/mask/love.png",
                "assets://mask/Love.zip",
                MaskType.LOVE
            )
        )
        list.add(
            MaskInfo(
                "7",
                "四边形",
                "file:///android_asset/mask/quadrilateral.png",
                "assets://mask/Quadrilateral.zip",
                MaskType.QUADRILATERAL
            )
        )
        // A single emission, so observers receive exactly one list per returned LiveData.
        emit(list)
    }

    fun getPresetStyleAll(): LiveData<List<PresetStyle>> = liveData(Dispatchers.IO) {
        // The range 1..18 is inclusive, giving 18 presets with ids "1" to "18".
        val list = mutableListOf<PresetStyle>()
        (1..18).forEach {
            list.add(
                PresetStyle(
                    "$it",
                    "assets://preset/preset${it}.zip",
                    "file:///android_asset/preset/preset_${it}.png",
                )
            )
        }

        emit(list)
    }
}
