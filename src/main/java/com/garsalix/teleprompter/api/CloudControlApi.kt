package com.garsalix.teleprompter.api

import com.garsalix.teleprompter.model.CloudControlConfigsResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The cloud-control service (feature flags of this app), on AppPaths.userAgent.
 */
interface CloudControlApi {

    @POST("api/v4/config/getCloudControlConfigs")
    suspend fun getCloudControlConfigs(@Body body: RequestBody): CloudControlConfigsResponse
}
