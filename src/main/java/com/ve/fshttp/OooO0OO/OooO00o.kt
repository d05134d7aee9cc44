package com.ve.fshttp.OooO0OO

import com.ve.fshttp.response.BaseResponse

/** The answer envelope, under the name the app's entities implement. */
typealias OooO00o<T> = BaseResponse<T>
