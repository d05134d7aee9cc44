/*
 * Fetches resource data and sort lists for the SDK as suspend calls. Every request map carries the
 * app key, SDK version, "android", a language code and the requested type. The category and sort
 * variants each add one field. Each Call is awaited through NetworkAwaitCallback, which returns
 * the body or throws.
 */
package com.dalrivio.veflow.viewmodel.repository

import com.lannovo.api.ChangeLanguageHelper
import com.dalrivio.veflow.api.NetworkApi
import com.dalrivio.veflow.api.RetrofitCreator
import com.dalrivio.veflow.bean.ResponseData
import com.dalrivio.veflow.bean.ResponseSort
import com.dalrivio.veflow.entry.FlowSdkInit
import kotlin.coroutines.suspendCoroutine
import retrofit2.Call

object NetworkRepository {

    private val networkApi = RetrofitCreator.create(2, NetworkApi::class.java)

    private const val APP_KEY = "appkey"
    private const val VER = "ver"
    private const val OS = "os"
    private const val LANG = "lang"
    private const val TYPE = "type"
    private const val CATEGORY = "category"
    private const val ANDROID = "android"

    private const val VER_MIN = "ver_min"
    private const val LANGUAGE_EN = "en"
    private const val LANGUAGE_CN = "cn"

    private fun getDataMap(
        type:String
    ): Map<String, String> {
        val map = mutableMapOf<String, String>()
        val context = FlowSdkInit.context
        map[APP_KEY] = FlowSdkInit.APP_KEY
        map[VER] = FlowSdkInit.version
        map[OS] = ANDROID
        // The language is re-read from the context on every request, so a language switch applies
        // to the next call. Any locale that is not Chinese is sent as "en".
        map[LANG] = if (ChangeLanguageHelper.isZh(context)) LANGUAGE_CN else LANGUAGE_EN
        map[TYPE] = type
        return map
    }

    private fun getCategoryMap(
        category:String,type:String
    ): Map<String, String> {
        val map = mutableMapOf<String, String>()
        val context = FlowSdkInit.context
        map[APP_KEY] = FlowSdkInit.APP_KEY
        map[VER] = FlowSdkInit.version
        map[OS] = ANDROID
        map[LANG] = if (ChangeLanguageHelper.isZh(context)) LANGUAGE_CN else LANGUAGE_EN
        map[TYPE] = type
        map[CATEGORY] = category
        return map
    }

    private fun getSortMap(minVer:String,type:String): Map<String, String> {
        val map = mutableMapOf<String, String>()
        val context = FlowSdkInit.context
        map[APP_KEY] = FlowSdkInit.APP_KEY
        map[VER] = FlowSdkInit.version
        map[OS] = ANDROID
        map[LANG] = if (ChangeLanguageHelper.isZh(context)) LANGUAGE_CN else LANGUAGE_EN
        map[TYPE] = type
        // The minimum version is sent under ver_min, next to the SDK's own version under ver.
        map[VER_MIN] = minVer
        return map
    }

    suspend fun getData(type:String): ResponseData {
        return networkApi.getData(getDataMap(type)).await()
    }

    /**
     * Uses the same getData endpoint as above, with one extra category field. Callers pass type
     * first, while getCategoryMap takes category first.
     */
    suspend fun getCategoryData(type: String,category:String): ResponseData {
        return networkApi.getData(getCategoryMap(category,type)).await()
    }

    suspend fun getSort(type:String,minVer:String): ResponseSort {
        // The argument order is swapped here as well: callers give type then minVer, while
        // getSortMap takes minVer then type.
        return networkApi.getSort(getSortMap(minVer,type)).await()
    }

    /**
     * Same bridge as in DraftRepository, but it uses the shared callback class instead of an
     * inline object.
     */
    private suspend fun <T> Call<T>.await(): T {
        return suspendCoroutine { continuation ->
            enqueue(NetworkAwaitCallback(continuation))
        }
    }

}
