/*
 * Reports the dst of the first translation entry as success; a null reply, list or dst reports
 * nothing.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.bean.BaiduTextInfo

class TransTextOfBaiduSuccess(
    private val callback: RequestCallback
) : (BaiduTextInfo?) -> Unit {
    override fun invoke(info: BaiduTextInfo?) {
        info?.trans_result?.let {
            val result = it[0].dst
            result?.let { callback.onTaskProcessSucceed(result) }
        }
    }
}
