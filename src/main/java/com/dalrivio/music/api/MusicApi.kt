package com.dalrivio.music.api

import com.dalrivio.music.bean.ResponseData
import com.dalrivio.music.bean.ResponsePageData
import com.dalrivio.music.bean.ResponseSort
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The cloud music catalogue of the resource server: categories (type data) and the music of one
 * category (app data), whole or one page at a time.
 */
interface MusicApi {
    @FormUrlEncoded
    @POST("filemanage/file/appdata")
    fun getMusicData(@FieldMap map: Map<String, String>): Call<ResponseData>

    @FormUrlEncoded
    @POST("filemanage/file/appdata")
    fun getMusicPageData(@FieldMap map: Map<String, String>): Call<ResponsePageData>

    @FormUrlEncoded
    @POST("filemanage/file/typedata")
    fun getMusicSort(@FieldMap map: Map<String, String>): Call<ResponseSort>
}
