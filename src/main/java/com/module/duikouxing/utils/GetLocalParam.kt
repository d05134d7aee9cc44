/*
 * Exposes stored settings as properties backed by Preference delegates, each with its own key and
 * default.
 */
package com.module.duikouxing.utils

/*
 *获取存储的Sp
 * **/
object GetLocalParam {
    internal var productinfo by Preference("productinfo", "")//授权信息

    /**
     * Added to local seconds in requests to approximate server time.
     */
    internal var timeDifference by Preference("timeDifference", 0L) //本地相对服务器时间差

    internal var softname by Preference("softname", "")//软件名称

    internal var softversion by Preference("softversion", "")//软件版本

    internal var productid by Preference("productid", 0)//客户端标记
}
