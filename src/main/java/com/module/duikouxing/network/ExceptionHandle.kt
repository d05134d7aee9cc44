/*
 * Maps a thrown error onto a ResponseThrowable whose ERROR category decides the message shown;
 * BaseRemoteRepository reads its errMsgID to pick a string resource. The cases are checked in
 * order, so the four parse-related types share one category and any unlisted type becomes UNKNOWN.
 */
package com.module.duikouxing.network

import android.net.ParseException
import android.util.MalformedJsonException
import com.google.gson.JsonParseException
import org.json.JSONException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import javax.net.ssl.SSLException

object ExceptionHandle {

    /**
     * The original throwable is kept inside the result, so the stack trace travels along with the
     * category.
     */
    fun handleException(e: Throwable): ResponseThrowable = when (e) {
        is HttpException -> {
            ResponseThrowable(ERROR.HTTP_ERROR, e)
        }

        is JsonParseException,
        is JSONException,
        is ParseException,
        is MalformedJsonException -> {
            ResponseThrowable(ERROR.PARSE_ERROR, e)
        }

        is SSLException -> {
            ResponseThrowable(ERROR.SSL_ERROR, e)
        }
        is SocketTimeoutException -> {
            ResponseThrowable(ERROR.TIMEOUT_ERROR, e)
        }

        is ConnectException -> {
            ResponseThrowable(ERROR.TIMEOUT_ERROR, e)
        }

        else -> ResponseThrowable(ERROR.UNKNOWN, e)
    }
}
