/*
 * Error handler for the holiday cloud template load; it ignores the throwable and reports "fail".
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCloudCallback

internal class CloudTempOfHolidayFailure(
    private val callback: RequestCloudCallback
) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        callback.onLoadFailure("fail")
    }
}
