/*
 * Open base type that only carries a Uri for subclasses such as ImageItem2.
 */
package com.bravotra.puzzcommon.media

import android.net.Uri

open class UriItem(val uri: Uri) {}
