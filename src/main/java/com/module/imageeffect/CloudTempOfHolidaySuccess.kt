/*
 * Success handler for the holiday cloud template load; it passes the received CloudInfo unchanged
 * to onLoadSucceed.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCloudCallback
import com.module.imageeffect.entity.bean.CloudInfo

internal class CloudTempOfHolidaySuccess(
    private val callback: RequestCloudCallback
) : (CloudInfo) -> Unit {
    override fun invoke(cloudInfo: CloudInfo) {
        callback.onLoadSucceed(cloudInfo)
    }
}
