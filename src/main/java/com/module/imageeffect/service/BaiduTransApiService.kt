/*
 * Posts the entries of a parameter map as URL-encoded form fields to a translation path and parses
 * the reply as BaiduTextInfo.
 */
package com.module.imageeffect.service

import com.module.imageeffect.entity.bean.BaiduTextInfo
import io.reactivex.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import java.util.HashMap

interface BaiduTransApiService {
    @FormUrlEncoded
    @POST("api/trans/vip/translate")
    fun getBaiduTranText(
        @FieldMap paramsMap: HashMap<String?, Any?>
    ): Observable<BaiduTextInfo>
}
