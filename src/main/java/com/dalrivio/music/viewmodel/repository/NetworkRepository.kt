/*
 * Builds query-parameter maps from MusicSdkInit settings and calls MusicApi endpoints through
 * Retrofit. Each public function builds its map, makes the call and suspends until Retrofit's
 * callback arrives, using the private await extension. A failed request or a missing body resumes
 * the caller with an exception, so callers must catch errors. The API instance is created once and
 * shared by all calls.
 */
package com.dalrivio.music.viewmodel.repository

import com.lannovo.api.ChangeLanguageHelper
import com.dalrivio.music.api.MusicApi
import com.dalrivio.music.api.RetrofitCreator
import com.dalrivio.music.bean.ResponseData
import com.dalrivio.music.bean.ResponsePageData
import com.dalrivio.music.bean.ResponseSort
import com.dalrivio.music.entry.MusicSdkInit

import kotlin.coroutines.suspendCoroutine

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object NetworkRepository {
    private const val APP_KEY = "appkey"
    private const val TYPE = "type"
    private const val LANG = "lang"
    private const val VER = "ver"
    private const val OS = "os"
    private const val CATEGORY = "category"
    private const val PAGE_NUM = "page_num"
    private const val VER_MIN = "ver_min"
    private const val LANGUAGE_CN = "cn"
    private const val LANGUAGE_EN = "en"
    private const val ANDROID = "android"
    /**
     * Created through RetrofitCreator when this object is first initialised.
     */
    private val musicApi: MusicApi = RetrofitCreator.create(MusicApi::class.java)

    /**
     * linkedMapOf keeps insertion order. lang is "cn" when the helper reports Chinese, otherwise
     * "en". For category "pop" the map holds appkey, ver, os=android, lang, type=cloud_music and
     * category=pop.
     */
    private fun getMusicMap(category: String): Map<String, String> {
        val map = linkedMapOf<String, String>()
        MusicSdkInit.let {
            map[APP_KEY] = it.APP_KEY
            map[VER] = it.getVersion()
            map[OS] = ANDROID
            map[LANG] = if (ChangeLanguageHelper.isZh(it.context)) LANGUAGE_CN else LANGUAGE_EN
            map[TYPE] = "cloud_music"
            map[CATEGORY] = category
        }
        return map
    }

    /**
     * The same parameters as the single-argument version, plus page_num as a decimal string; for
     * example, page 3 becomes "3".
     */
    private fun getMusicMap(category: String, pageNum: Int): Map<String, String> {
        val map = linkedMapOf<String, String>()
        MusicSdkInit.let {
            map[APP_KEY] = it.APP_KEY
            map[VER] = it.getVersion()
            map[OS] = ANDROID
            map[LANG] = if (ChangeLanguageHelper.isZh(it.context)) LANGUAGE_CN else LANGUAGE_EN
            map[TYPE] = "cloud_music"
            map[CATEGORY] = category
            map[PAGE_NUM] = pageNum.toString()
        }
        return map
    }

    /**
     * Sends ver_min where the music maps send category.
     */
    private fun getSortMap(minVer: String): Map<String, String> {
        val map = linkedMapOf<String, String>()
        MusicSdkInit.let {
            map[APP_KEY] = it.APP_KEY
            map[VER] = it.getVersion()
            map[OS] = ANDROID
            map[LANG] = if (ChangeLanguageHelper.isZh(it.context)) LANGUAGE_CN else LANGUAGE_EN
            map[TYPE] = "cloud_music"
            map[VER_MIN] = minVer
        }
        return map
    }

    /**
     * Throws whatever await resumes with: a network failure or the null-body RuntimeException.
     */
    suspend fun getMusicData(category: String): ResponseData {
        return musicApi.getMusicData(getMusicMap(category)).await()
    }

    suspend fun getMusicData(category: String, pageNum: Int): ResponsePageData {
        return musicApi.getMusicPageData(getMusicMap(category, pageNum)).await()
    }

    suspend fun getMusicSort(minVer: String): ResponseSort {
        return musicApi.getMusicSort(getSortMap(minVer)).await()
    }

    /**
     * Turns Retrofit's callback-based enqueue into one suspension; the coroutine resumes exactly
     * once, from whichever callback fires.
     */
    private suspend fun <T> Call<T>.await(): T {
        return suspendCoroutine { continuation ->
            enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    // Retrofit's body() is null for non-2xx responses as well, so HTTP errors also
                    // surface as this RuntimeException.
                    val body = response.body()
                    if (body != null) continuation.resumeWith(Result.success(body)) else continuation.resumeWith(
                        Result.failure(
                            RuntimeException(
                                "response body is null"
                            )
                        )
                    )
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    // Transport and conversion errors are rethrown unchanged at the await call
                    // site.
                    continuation.resumeWith(Result.failure(t))
                }
            })
        }
    }
}
