package com.dalrivio.veflow.api

import com.dalrivio.veflow.bean.ResponseData
import com.dalrivio.veflow.bean.ResponseSort
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Resources of one type (optionally one category) and the categories of a type, from the resource server. */
interface NetworkApi {
    @FormUrlEncoded
    @POST("filemanage/file/appdata")
    fun getData(@FieldMap map: Map<String, String>): Call<ResponseData>

    @FormUrlEncoded
    @POST("filemanage/file/typedata")
    fun getSort(@FieldMap map: Map<String, String>): Call<ResponseSort>
}
