/*
 * Loads one page of templates at a time and appends each page to items. postCutSameItemData reads
 * the current page, pageSize and the category id shared through CutSameViewModel's companion,
 * signs them with UserSession, and posts them as JSON. A non-empty reply is prepared, appended and
 * advances page, while loadState reports 1 for new data and 0 for an empty page.
 */
package com.garsalix.teleprompter.fragment.cutsame

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.network.videoae.TemplateApi
import com.garsalix.teleprompter.sdk.UserSession
import com.google.gson.Gson
import com.ve.fshttp.FSHttpViewModel
import com.ve.fshttp.RetrofitManager
import com.dalrivio.lite.ae.model.AETemplateInfo
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

// --- 模板数据源 ---
class CutItemViewModel : FSHttpViewModel() {

    /**
     * Failure leaves this list and page as they are, so the failed page is asked for again.
     */
    var items = arrayListOf<AETemplateInfo>()          // 全量模板
    val spanCount = 2
    val loadState = MutableLiveData<Int>()

    var itemIds: IntArray? = null
    var total: Int = 0

    // 分页参数
    var page: Int = 1
    val pageSize: Int = 20

    // 为每个模板初始化数据后放入新列表
    fun prepareTemplates(arrayList: ArrayList<AETemplateInfo>): ArrayList<AETemplateInfo> {
        val list = ArrayList<AETemplateInfo>()
        for (i in 0 until arrayList.size) {
            val info = arrayList[i]
            // Fills in each template's data in place, so the returned list holds the same objects
            // as the input.
            info.setInfoData()
            list.add(info)
        }
        return list
    }

    /* ---------- 加载模板数据 ---------- */
    fun postCutSameItemData(context: Context) {
        launchHttp({
            // The sorted map keeps the keys in the order category_id, page, size for signing.
            val sortedParams = sortedMapOf<String, Any>(
                "page" to page,
                "size" to pageSize,
                "category_id" to CutSameViewModel.getCurrentCategoryId()
            )

            val payJson = Gson().toJson(UserSession.signParams(sortedParams))
            val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), payJson)

            RetrofitManager.getService(TemplateApi::class.java)
                .getTemplates(body)!!
        }, { data ->
            if (data.isNotEmpty() && data.size > 0) {
                items.addAll(prepareTemplates(data))
                // Page advances only after a non-empty reply, so the next call fetches the
                // following page.
                page++
                loadState.value = 1
            } else {
                // An empty page leaves items and page unchanged.
                loadState.value = 0
            }
        }, { errCode, errMsg ->
            Log.e("网络请求失败", "commonLog - onFailed: $errCode, $errMsg")
        }, { })
    }
}
