/*
 * Supplies app-wide values: the API host read from ApiConfig on each access, a fixed product id
 * and the installed package's versionName.
 */
package com.module.duikouxing.network

import com.elvivik.allcommon.config.ApiConfig
import com.module.duikouxing.utils.ProjectUtil

object AppConfig {
    //app接口网络请求域名APP_HTTP
    val APP_HTTP : String
        get() = ApiConfig.appUrl

    val PRODUCTID: Int = 405

    //获取app版本号
    val APP_NAME: String
        get() = ProjectUtil.context.packageManager.getPackageInfo(ProjectUtil.context.packageName, 0).versionName
}
