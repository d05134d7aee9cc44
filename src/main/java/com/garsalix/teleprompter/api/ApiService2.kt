package com.garsalix.teleprompter.api

import com.garsalix.teleprompter.model.BaseApiDataEntity
import com.garsalix.teleprompter.model.UtmSource
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The app's account, channel and download services.
 */
interface ApiService2 {

    /**
     * The install channel (utm source) of this device.
     */
    @POST("api/v4/utm/getUtmSource")
    fun getUtmSource(@Body body: RequestBody): Observable<BaseApiDataEntity<UtmSource>>
}
