/*
 * Resumes a suspended coroutine with a Retrofit call's outcome: the non-null body on success,
 * otherwise an exception.
 */
package com.dalrivio.veflow.viewmodel.repository

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NetworkAwaitCallback<T>(
    private val continuation: Continuation<T>
) : Callback<T> {

    override fun onResponse(call: Call<T>, response: Response<T>) {
        val body = response.body()
        // Non-2xx responses carry a null body and end up in this branch.
        if (body != null) continuation.resume(body)
        else continuation.resumeWithException(RuntimeException("response body is null"))
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        continuation.resumeWithException(t)
    }
}
