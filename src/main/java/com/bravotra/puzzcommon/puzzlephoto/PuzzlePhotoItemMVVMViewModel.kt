/*
 * Loads the device's images from MediaStore in pages of 1000, newest modification first, on the IO
 * dispatcher, and turns each page into a flat list where a date string header comes before each
 * run of images sharing that date. The fields offset, hasMore and items are shared between calls.
 * The first call, with offset 0, clears items and puts any demoList entries first. Later calls
 * append further pages. loadingState goes false when a load starts and true once a page has been
 * appended on the main thread.
 */
package com.bravotra.puzzcommon.puzzlephoto

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.bravotra.puzzcommon.media.ImageItem2
import com.bravotra.puzzcommon.mvvm.BaseMVVMViewModel
import com.bravotra.puzzcommon.util.DateUtils2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PuzzlePhotoItemMVVMViewModel : BaseMVVMViewModel() {

    /**
     * Mixed entries: ImageItem2 objects, with a String date header before each group of images
     * that share a formatted date.
     */
    val items = ArrayList<Any>()
    /**
     * Number of rows already read, used as the SQL offset of the next page.
     */
    var offset = 0
    val loadingState = MutableLiveData<Boolean>()
    private val pageSize = 1000
    /**
     * Becomes false once a page returns fewer than pageSize rows, after which loadPhoto returns at
     * once; nothing here sets it back to true.
     */
    var hasMore = true

    fun loadPhoto(context: Context, demoList: ArrayList<ImageItem2> = arrayListOf()) {
        if (!hasMore) return
        loadingState.value = false
        viewModelScope.launch(Dispatchers.IO) {
            // On Android R and later, limit and offset go through the query-argument Bundle; on
            // older versions they are appended to the sort-order string.
            val cursor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                context.contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    null,
                    Bundle().apply {
                        putString(
                            ContentResolver.QUERY_ARG_SQL_SORT_ORDER,
                            "${MediaStore.Images.Media.DATE_MODIFIED} desc"
                        )
                        putString(
                            ContentResolver.QUERY_ARG_SQL_LIMIT,
                            "$pageSize offset $offset"
                        )
                    },
                    null
                )
            } else {
                context.contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    null,
                    null,
                    null,
                    "${MediaStore.Images.Media.DATE_MODIFIED} desc limit $pageSize offset $offset"
                )
            }
            // Only the first page resets the list. items is changed only on the main thread, so
            // the IO coroutine switches there to do it.
            if (offset == 0) {
                withContext(Dispatchers.Main) {
                    items.clear()
                    if (demoList.size > 0) {
                        items.addAll(demoList)
                    }
                }
            }
            // If the query returns a null cursor, nothing is appended, offset is unchanged and
            // loadingState stays false.
            cursor?.use {
                val idIndex = it.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID)
                val dateIndex = it.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATE_MODIFIED)
                val pathIndex = it.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA)
                // Seeded from the last header already in items, so a page that continues the
                // previous page's final date does not add a second header.
                var lastDate = items.lastOrNull { item -> item is String } as? String ?: ""
                val pageItems = ArrayList<Any>()
                while (it.moveToNext()) {
                    val id = it.getLong(idIndex)
                    val timestamp = it.getLong(dateIndex)
                    val path = it.getString(pathIndex)
                    val uri = ContentUris.withAppendedId(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id
                    )
                    // DATE_MODIFIED is stored in seconds and is multiplied by 1000 to give
                    // milliseconds for formatting.
                    val date=DateUtils2.formatDate(timestamp*1000)
                    // Example: rows formatted A, A, B give [A, image, image, B, image].
                    if(lastDate!=date){
                        pageItems.add(date)
                    }
                    pageItems.add(
                        ImageItem2(
                            uri,
                            date,
                            id,
                            context.contentResolver,
                            path
                        )
                    )
                    lastDate=date
                }
                // Example: a full page of 1000 rows moves offset by 1000 and keeps hasMore true; a
                // page of 400 rows moves it by 400 and sets hasMore false; when the total is an
                // exact multiple of 1000, one extra call reads 0 rows and then stops further
                // loads.
                offset += it.count
                hasMore = pageSize == it.count
                // The page is built off the main thread and added in one step, so observers never
                // see half a page.
                withContext(Dispatchers.Main){
                    items.addAll(pageItems)
                    loadingState.value = true
                }
            }
        }
    }
}
