package com.garsalix.teleprompter.fragment.cutsame

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.network.videoae.TemplateApi
import com.garsalix.teleprompter.model.TimeBean
import com.garsalix.teleprompter.sdk.UserSession
import com.garsalix.teleprompter.util.ValidationUtil
import com.google.gson.Gson
import com.pelvovik.model.ISortApi
import com.ve.fshttp.FSHttpViewModel
import com.ve.fshttp.RetrofitManager
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class CutSameViewModel : FSHttpViewModel() {

    /**
     * This state is shared by every instance and read by CutItemViewModel, so one selection
     * applies app-wide.
     */
    companion object {
        // 类属性
        private var currentCategoryId: String = ""

        // 类函数
        fun getCurrentCategoryId(): String { return currentCategoryId }

        fun setCurrentCategoryId(newCategoryId: String) { currentCategoryId = newCategoryId }
    }

    // 声明一个MutableLiveData类型的可变数据流对象
    val errorState = MutableLiveData<Int>()
    // 分类列表数据
    val categories = MutableLiveData<ArrayList<ISortApi>>()


    /**
     * 发送分类列表数据请求
     */
    private fun postCategoryList(context: Context, timestamp: Long) {
        // The keys sit in sorted order, so datasign hashes
        // "deviceid=..&productinfo=..&timestamp=.." plus the salt, computed before datasign itself
        // is added.
        launchHttp({
            // 按字母顺序排序的排序映射
            val sortedParams = sortedMapOf<String, Any>(
                "deviceid" to ValidationUtil.md5(ValidationUtil.getAndroidId2(context)),
                "productinfo" to "YOUR_PRODUCT_INFO",
                "timestamp" to timestamp,
            )

            // 将参数拼接成字符串并计算 datasign
            val datasign = sortedParams.entries.fold("") { acc, entry ->
                acc + "${entry.key}=${entry.value}&"
            }.dropLast(1) // 去掉最后一个 &

            // 将 datasign 加入 sortedParams
            sortedParams["datasign"] = ValidationUtil.md5(datasign + "YOUR_SIGN_SALT")

            // 将 sortedParams 转换为 RequestBody
            val payJson = Gson().toJson(sortedParams)
            val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), payJson)

            RetrofitManager.getService(TemplateApi::class.java)
                .getCategories(body)!!
        }, { data ->
            categories.value = data

            if (getCurrentCategoryId() == "" && data.isNotEmpty()) {
                // Only the first category is picked when none is selected yet, so an existing
                // choice survives reloads; nothing is picked when no category came back.
                setCurrentCategoryId(data[0].id)
            }

            // 成功后的处理
            Log.e("请求成功：", "commonLog - onResult: ${RetrofitManager.getBaseUrl()}")
        }, { errCode, errMsg ->
            // 错误处理逻辑
            Log.e("请求失败", "commonLog - onFailed分类: $errCode, $errMsg")
            // 处理请求失败的情况
            errorState.value = -2
        }, { })
    }

    // 获取服务器时间
    fun getHttpTime(context: Context) {
        // Server time is fetched first so the category request is signed with the server's
        // timestamp, not the device clock.
        launchHttpString({
            RetrofitManager.getService(TemplateApi::class.java)
                .getUtcTime()
        }, { tempHttp->
            val jsonObject = tempHttp.toString()

            // 使用 Gson 解析 JSON 字符串
            val gson = Gson()
            val bean = gson.fromJson(jsonObject, TimeBean::class.java)
            Log.e("请求成功：", "bean: ${bean}")

            // 记录服务器时间与本地时间的差值（秒）
            val httpTime = bean.utctime
            // Both values are in seconds: a server time of 1000 with a local time of 990 stores
            // +10.
            val localTime = System.currentTimeMillis() / 1000
            UserSession.setTimeDifference(httpTime - localTime)

            // 加载分类列表数据
            postCategoryList(context, httpTime)
        }, { errCode, errMsg->   //   错误处理逻辑
            // 处理请求失败的情况
            Log.e("请求失败", "commonLog - onFailed时间: $errCode, $errMsg")
            // 处理请求失败的情况
            errorState.value = -2
        }, { })
    }
}
