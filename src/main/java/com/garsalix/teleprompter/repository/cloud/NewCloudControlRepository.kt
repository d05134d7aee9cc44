/*
 * Fetches cloud control configs through the Retrofit client, which is built with the activity and
 * AppPaths' user agent. It signs an empty parameter map with UserSession, serialises it to a JSON
 * body and posts it through CloudControlApi. It returns the data only for response code 10000.
 */
package com.garsalix.teleprompter.repository.cloud

import android.app.Activity
import com.garsalix.teleprompter.api.CloudControlApi
import com.garsalix.teleprompter.model.CloudControlConfigs
import com.garsalix.teleprompter.model.CloudControlConfigsResponse
import com.garsalix.teleprompter.repository.remote.RetrofitClient
import com.garsalix.teleprompter.sdk.AppPaths
import com.garsalix.teleprompter.sdk.UserSession
import com.google.gson.Gson

class NewCloudControlRepository(activity: Activity) : RetrofitClient(activity, AppPaths.instance.userAgent) {
    //云端控制
    suspend fun fetchCloudControlConfigs(): CloudControlConfigs? {
        return try {
            // 1. 构建请求参数
            val params = UserSession.signParams(HashMap())
            val paramsJson = Gson().toJson(params)

            // 2. 创建API服务实例
            val apiService = createService(CloudControlApi::class.java)

            // 3. 构建请求体
            val requestBody = createJsonBody(paramsJson)

            // 4. 发起网络请求
            val response = apiService.getCloudControlConfigs(requestBody) as CloudControlConfigsResponse
            // Any other code yields null, as does any exception, including a network failure or a
            // failed cast, so callers cannot tell these cases apart.
            if (response.code == 10000) {
                return response.data
            } else {
                return null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

}
