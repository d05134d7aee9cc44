package com.module.duikouxing.network

import com.module.duikouxing.R

/**
 * Error categories of ExceptionHandle, each with the message shown to the user.
 */
enum class ERROR(val errMsgID: Int) {
    HTTP_ERROR(R.string.duikouxing_net_error),
    PARSE_ERROR(R.string.duikouxing_parse_error),
    SSL_ERROR(R.string.duikouxing_ssl_error),
    TIMEOUT_ERROR(R.string.duikouxing_timeout_error),
    UNKNOWN(R.string.duikouxing_unknown_error)
}

class ResponseThrowable(val error: ERROR, cause: Throwable) : Exception(cause) {
    val errMsgID: Int get() = error.errMsgID
}
