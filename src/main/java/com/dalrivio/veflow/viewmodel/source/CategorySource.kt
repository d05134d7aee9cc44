/*
 * Wraps three NetworkRepository calls in LiveData that each emit one Result. fire runs a
 * suspending block in a liveData builder on the given context and turns any thrown Exception into
 * Result.failure, so observers get errors as values. Each public getter treats response code 0 as
 * success and shapes the payload. Any other code becomes a failure whose message carries the code
 * and msg.
 */
package com.dalrivio.veflow.viewmodel.source

import androidx.lifecycle.liveData

import com.dalrivio.veflow.bean.data.CategoryInfo
import com.dalrivio.veflow.viewmodel.repository.NetworkRepository

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers

object CategorySource {

    /**
     * Only Exception is caught. Other Throwables escape the builder instead of becoming a failure.
     */
    private fun <T> fire(
        context: CoroutineContext,
        block: suspend () -> Result<T>
    ) = liveData(context) {
        val result = try {
            block()
        } catch (e: Exception) {
            Result.failure(e)
        }
        emit(result)
    }

    fun getCategoryData(type: String, category: String) =
        fire(Dispatchers.IO) {
            val response = NetworkRepository.getCategoryData(type, category)
            if (response.code == 0) {
                val data = response.dataList.map {
                    // Keep only the text inside full-width parentheses, if present and non-empty
                    val start = it.name.indexOf("（")
                    val end = it.name.indexOf("）")
                    // For "A（B）", start = 1 and end = 3, 1 is in 0 until 2, and the name becomes
                    // "B". For "（）", start = 0 and end = 1, so the range is empty and the name
                    // stays. A missing bracket gives -1 and also skips.
                    if (start in 0 until end - 1) {
                        // This rewrites the name on the response item itself before it is wrapped.
                        it.name = it.name.substring(start + 1, end)
                    }
                    CategoryInfo(it)
                }
                Result.success(data)
            } else {
                Result.failure(
                    RuntimeException(
                        "response status is ${response.code}" +
                                " and ${response.msg}"
                    )
                )
            }
        }

    /**
     * Same flow as getCategoryData, but the names are kept as they arrive.
     */
    fun getData(type: String) =
        fire(Dispatchers.IO) {
            val response = NetworkRepository.getData(type)
            if (response.code == 0) {
                val data = response.dataList.map {
                    CategoryInfo(it)
                }
                Result.success(data)
            } else {
                Result.failure(
                    RuntimeException(
                        "response status is ${response.code}" +
                                " and ${response.msg}"
                    )
                )
            }
        }

    /**
     * minVer is passed straight to the repository. On success, the sorts list is returned
     * unmapped.
     */
    fun getSortData(type: String, minVer: String) =
        fire(Dispatchers.IO) {
            val response = NetworkRepository.getSort(type, minVer)
            if (response.code == 0) {
                val data = response.sorts
                Result.success(data)
            } else {
                Result.failure(
                    RuntimeException(
                        "response status is ${response.code}" +
                                " and ${response.msg}"
                    )
                )
            }
        }
}
