package com.bravotra.baselib.media

import android.net.Uri

/**
 * 单纯是一个Uri
 *
 */
open class MediaUri @JvmOverloads constructor(val uri: Uri)
