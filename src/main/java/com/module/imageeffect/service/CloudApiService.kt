/*
 * Fetches three fixed JSON template indexes, for holiday, poem and anim_template, each parsed as
 * CloudInfo; the paths lack a leading slash, so they resolve under the base URL's path.
 */
package com.module.imageeffect.service

import com.module.imageeffect.entity.bean.CloudInfo
import io.reactivex.Observable
import retrofit2.http.GET

interface CloudApiService {

    //节日模板
    @GET("android_cloud_json/com.module.imageeffect/res/holiday/tempnums.json")
    fun getHoliDayTemp(): Observable<CloudInfo>

    //诗句模板
    @GET("android_cloud_json/com.module.imageeffect/res/poem/tempnums.json")
    fun getPoemTemp(): Observable<CloudInfo>

    //古风模板
    @GET("android_cloud_json/com.module.imageeffect/res/anim_template/tempnums.json")
    fun getAncientTemp(): Observable<CloudInfo>

}
