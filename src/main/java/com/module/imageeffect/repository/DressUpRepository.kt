/*
 * Builds signed JSON requests for picture and video categories and for paged lists, and returns
 * cold RxJava Observables from ApiService. Each method puts deviceid, an offset timestamp,
 * productinfo and any paging fields into a key-sorted map. It joins them as key=value pairs,
 * appends a fixed suffix, hashes the result with ProjectUtil.getMD5 and adds the hash as datasign.
 * The map is then serialized to JSON and posted.
 */
package com.module.imageeffect.repository

import com.google.gson.Gson
import com.module.imageeffect.appconfig.Const
import com.module.imageeffect.entity.PicFaceFusionCategoryResult
import com.module.imageeffect.entity.PicFaceFusionListResult
import com.module.imageeffect.entity.VideoFaceFusionListResult
import com.module.imageeffect.service.ApiService
import com.module.imageeffect.util.ProjectUtil

import io.reactivex.Observable

import java.util.TreeMap

import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MediaType.Companion.toMediaType

class DressUpRepository(strDeviceId: String, lTimeDiff: Long, strProductinfo:String): BaseRepository(Const.url) {
    /**
     * The device id, the clock offset in seconds and the product info are copied once at
     * construction and go into every signed request.
     */
    private var mDeviceId = "";
    private var mTimeDiff:Long = 0;
    private var mProductinfo = "";
    init {
        mDeviceId   = strDeviceId
        mTimeDiff   = lTimeDiff
        mProductinfo = strProductinfo
    }

    /**
     * desc:换脸图片类型
     */
    fun picFaceFusionCategory(): Observable<PicFaceFusionCategoryResult> {
        // This is the current Unix time in seconds shifted by mTimeDiff, so a clock reading of
        // 1000 with an offset of 5 gives "1005".
        val strTimeUnix = (System.currentTimeMillis()/1000 + mTimeDiff).toString()

        // Keys are ordered by plain String compareTo, so the loop visits them alphabetically. No
        // key here is null, so the !! asserts hold.
        var map = TreeMap<String, Any>(object : Comparator<String> {
            override fun compare(first: String?, second: String?): Int {
                return (first!!.compareTo(second!!))
            }
        })
        map["deviceid"]     = mDeviceId
        map["timestamp"]     = strTimeUnix
        map["productinfo"] = mProductinfo
        var strDataSign = ""
        // This builds a sorted query string, for example "deviceid=D&productinfo=P&timestamp=T&".
        for (entry in map.entries){
            strDataSign += entry.key + "=" + entry.value + "&";
        }
        // The substring drops the final '&' before the suffix is appended. This needs a non-empty
        // map, and the three fields above always provide that.
        strDataSign = strDataSign.substring(0,strDataSign.length-1)+"SIGN_SALT_PLACEHOLDER"
        strDataSign = ProjectUtil.getMD5(strDataSign)
        // datasign is added only after hashing, so it is not part of the signed text. Any new
        // field must be put into the map before the loop, or the signature will not cover it.
        map["datasign"]     = strDataSign
        // Gson walks the TreeMap, so the JSON keys also come out sorted and the Int values become
        // JSON numbers.
        val data_value_gZip = Gson().toJson(map)

        val body = data_value_gZip.toRequestBody("application/json; charset=utf-8".toMediaType())
        // The returned Observable sends nothing until it is subscribed.
        val service = retrofit.create(ApiService::class.java)
        return service.pictureFaceFusionCategory(body)
    }

    /**
     * desc:换脸成品列表
     */
    fun picFaceFusionList(categoryId:Int, page: Int,size:Int): Observable<PicFaceFusionListResult> {
        val strTimeUnix = (System.currentTimeMillis()/1000 + mTimeDiff).toString()

        var map = TreeMap<String, Any>(object : Comparator<String> {
            override fun compare(first: String?, second: String?): Int {
                return (first!!.compareTo(second!!))
            }
        })
        map["deviceid"] = mDeviceId
        map["timestamp"] = strTimeUnix
        map["productinfo"] = mProductinfo
        // A negative categoryId leaves category_id out of both the signature and the body. For
        // example, -1 sends only deviceid, page, productinfo, size and timestamp, plus datasign.
        if (categoryId > -1) {
            map["category_id"] = categoryId
        }
        // size and page are always sent as given, with no range check.
        map["size"] = size
        map["page"] = page
        // Int values are turned into text when they are concatenated. Sorted order puts
        // category_id first, for example
        // "category_id=3&deviceid=D&page=1&productinfo=P&size=20&timestamp=T".
        var strDataSign = ""
        for (entry in map.entries){
            strDataSign += entry.key + "=" + entry.value + "&";
        }
        strDataSign = strDataSign.substring(0,strDataSign.length-1)+"SIGN_SALT_PLACEHOLDER"
        strDataSign = ProjectUtil.getMD5(strDataSign)
        map["datasign"]     = strDataSign
        val data_value_gZip = Gson().toJson(map)
        val body = data_value_gZip.toRequestBody("application/json; charset=utf-8".toMediaType())
        val service = retrofit.create(ApiService::class.java)
        return service.pictureFaceFusionList(body)
    }

    /**
     * desc:换脸视频类型
     */
    fun videoFaceFusionCategory(): Observable<PicFaceFusionCategoryResult> {
        // This uses the same signing steps as picFaceFusionCategory, and only the endpoint
        // differs.
        val strTimeUnix = (System.currentTimeMillis()/1000 + mTimeDiff).toString()

        var map = TreeMap<String, Any>(object : Comparator<String> {
            override fun compare(first: String?, second: String?): Int {
                return (first!!.compareTo(second!!))
            }
        })
        map["deviceid"]     = mDeviceId
        map["timestamp"]     = strTimeUnix
        map["productinfo"] = mProductinfo
        var strDataSign = ""
        for (entry in map.entries){
            strDataSign += entry.key + "=" + entry.value + "&";
        }
        strDataSign = strDataSign.substring(0,strDataSign.length-1)+"SIGN_SALT_PLACEHOLDER"
        strDataSign = ProjectUtil.getMD5(strDataSign)
        map["datasign"]     = strDataSign
        val data_value_gZip = Gson().toJson(map)

        val body = data_value_gZip.toRequestBody("application/json; charset=utf-8".toMediaType())
        val service = retrofit.create(ApiService::class.java)
        return service.videoFaceFusionCategory(body)
    }

    /**
     * desc:换脸视频列表
     */
    fun videoFaceFusionList(categoryId:Int, page: Int,size:Int): Observable<VideoFaceFusionListResult> {
        // This builds the same optional category and paging map as picFaceFusionList and posts it
        // to the video list endpoint.
        val strTimeUnix = (System.currentTimeMillis()/1000 + mTimeDiff).toString()

        var map = TreeMap<String, Any>(object : Comparator<String> {
            override fun compare(first: String?, second: String?): Int {
                return (first!!.compareTo(second!!))
            }
        })
        map["deviceid"] = mDeviceId
        map["timestamp"] = strTimeUnix
        map["productinfo"] = mProductinfo
        if (categoryId > -1) {
            map["category_id"] = categoryId
        }
        map["size"] = size
        map["page"] = page
        var strDataSign = ""
        for (entry in map.entries){
            strDataSign += entry.key + "=" + entry.value + "&";
        }
        strDataSign = strDataSign.substring(0,strDataSign.length-1)+"SIGN_SALT_PLACEHOLDER"
        strDataSign = ProjectUtil.getMD5(strDataSign)
        map["datasign"]     = strDataSign
        val data_value_gZip = Gson().toJson(map)
        val body = data_value_gZip.toRequestBody("application/json; charset=utf-8".toMediaType())
        val service = retrofit.create(ApiService::class.java)
        return service.videoFaceFusionList(body)
    }
}
