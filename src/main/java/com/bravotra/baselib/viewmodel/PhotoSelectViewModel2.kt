/*
 * Loads device images newest first from MediaStore one page per call and builds a flat list that
 * mixes date header strings with MediaItem rows for a grouped photo grid. Each loadPhotos call
 * queries on the IO dispatcher, then appends the page to photoItems on the main thread and sets
 * loadingState to true. pageOffset, hasMore and lastTitle carry state between calls, so pages must
 * be requested one after another. A call made while pageOffset is zero clears the list and puts
 * demoList first.
 */
package com.bravotra.baselib.viewmodel

import android.content.ContentResolver
import android.content.Context
import android.content.ContentUris
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bravotra.baselib.media.MediaItem
import com.bravotra.baselib.util.DateUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PhotoSelectViewModel2 : BaseViewModel() {
    var pageOffset = 0
    /**
     * Typed as Any because it holds both String headers and MediaItem entries; it is only changed
     * on the main thread.
     */
    val photoItems = arrayListOf<Any>()
    /**
     * Set to false when a load starts and to true once a page has been appended.
     */
    val loadingState = MutableLiveData<Boolean>()
    private val pageSize = 1000
    var hasMore = true
    private var lastTitle = ""

    fun loadPhotos(context: Context, demoList: ArrayList<MediaItem> = arrayListOf()) {
        // After a short page, every later call returns here until hasMore is set to true again.
        if (!hasMore) {
            return
        }
        loadingState.value = false
        viewModelScope.launch(Dispatchers.IO) {
            // From Android R, the limit and offset go in the query-argument bundle; older versions
            // append them to the sort-order string.
            val cursor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val queryArgs = Bundle().apply {
                    putString(
                        ContentResolver.QUERY_ARG_SQL_SORT_ORDER, "${MediaStore.Images.Media.DATE_ADDED} desc"
                    )
                    putString(ContentResolver.QUERY_ARG_SQL_LIMIT, "$pageSize offset $pageOffset")
                }
                context.contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    null,
                    queryArgs,
                    null
                )
            } else {
                context.contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    null,
                    null,
                    null,
                    "${MediaStore.Images.Media.DATE_ADDED} desc limit $pageSize offset $pageOffset"
                )
            }
            // On the first page lastTitle is cleared, so the first image always gets a header.
            if (pageOffset == 0) {
                lastTitle = ""
                withContext(Dispatchers.Main) {
                    photoItems.clear()
                    if (demoList.size > 0) {
                        photoItems.addAll(demoList)
                    }
                }
            }
            // A null cursor leaves the offset and hasMore unchanged, and loadingState stays false.
            cursor?.use {
                val idColumn = it.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                val dateAddedColumn = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED)
                val path = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)

                // This continues from the previous page, so a header is only added when the date changes.
                var currentTitle = lastTitle
                val pageItems = arrayListOf<Any>()

                while (it.moveToNext()) {
                    val id = it.getLong(idColumn)
                    val timestamp = it.getLong(dateAddedColumn)
                    val pathStr = it.getString(path)

                    val uri: Uri =
                        ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)

                    // A date header is inserted whenever the date changes
                    val title = DateUtil.formatDate(timestamp * 1000)
                    if (currentTitle != title) {
                        pageItems.add(title)
                    }
                    pageItems.add(MediaItem(uri, title, id, context.contentResolver, pathStr))
                    currentTitle = title
                }
                lastTitle = currentTitle
                // If a page returns 1000 rows, the offset advances by 1000 and hasMore stays true.
                // If it returns 340 rows, hasMore becomes false.
                pageOffset += it.count
                hasMore = pageSize == it.count

                // The page is built off the main thread and added in one step, so observers see
                // whole pages.
                withContext(Dispatchers.Main) {
                    photoItems.addAll(pageItems)
                    loadingState.value = true
                }
            }
        }
    }
}
