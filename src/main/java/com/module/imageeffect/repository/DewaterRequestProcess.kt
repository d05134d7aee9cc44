package com.module.imageeffect.repository

import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.service.ApiService

/**
 * Blocking form of the task result request (ApiService.getTaskResultObj through
 * ResultDataOssCallAdapter), for callers already off the main thread.
 */
class DewaterRequestProcess(mDeviceId: String, mTimeDiff: Long, mProductinfo: String) {

    private val resultRepository = GetResultAtOssRepository(mDeviceId, mTimeDiff, mProductinfo)

    fun getTaskResult(taskId: String): ResultDataOss =
        resultRepository.retrofit.create(ApiService::class.java).getTaskResultObj(resultRepository.body(taskId))
}
