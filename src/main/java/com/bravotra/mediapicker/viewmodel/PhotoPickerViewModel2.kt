/*
 * Pages device images out of MediaStore for a picker and builds an album list once. Each loadPhoto
 * call works on the IO dispatcher: while pageLoaded is null it scans one row per bucket into
 * albums, then queries the next page of images of at least 512 bytes, newest first, and appends
 * them to photos with a date string inserted wherever the formatted date changes. pageOffset and
 * hasMore carry the paging state from one call to the next, and initialLoaded goes false at the
 * start and true once a page has been appended on the main thread.
 */
package com.bravotra.mediapicker.viewmodel

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bravotra.mediapicker.R
import com.bravotra.mediapicker.model.MediaBucket
import com.bravotra.mediapicker.model.MediaImage
import com.bravotra.mediapicker.util.DateHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PhotoPickerViewModel2 : BaseViewModel() {
    //图片的偏移值
    var pageOffset = 0
    //图片的数据源
    val photos: ArrayList<Any> = arrayListOf()
    /**
     * Filled by loadPhoto only while pageLoaded is null, and not cleared here, so it holds the
     * "all" entry followed by one entry per distinct bucket name.
     */
    val albums: ArrayList<MediaBucket> = arrayListOf()
    val initialLoaded = MutableLiveData<Boolean>()
    val pageLoaded = MutableLiveData<Boolean>()
    //每页的图片数量
    val pageSize = 500
    //是否还有更多数据可以加载
    var hasMore = true
    /**
     * -1 means no bucket filter; any other value limits the image query to that bucket id.
     */
    private var selectedBucketId = -1L

    fun loadPhoto(context: Context, demoList: ArrayList<MediaImage> = arrayListOf()) {
        // Once a page came back shorter than pageSize, later calls do nothing, not even the
        // initialLoaded reset.
        if (!hasMore) return
        initialLoaded.value = false
        viewModelScope.launch(Dispatchers.IO) {
            // pageLoaded becomes true only after an album scan, so a null cursor leaves it null
            // and the scan runs again on the next call.
            if (null == pageLoaded.value) {
                val cursor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val queryArgs: Bundle = bundleOf(
                        ContentResolver.QUERY_ARG_SQL_GROUP_BY to MediaStore.MediaColumns.BUCKET_ID,
                        ContentResolver.QUERY_ARG_SQL_SORT_ORDER to "${MediaStore.MediaColumns.DATE_MODIFIED} desc"
                    )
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
                        "0 = 0) GROUP BY (${MediaStore.MediaColumns.BUCKET_ID}",
                        null,
                        "${MediaStore.MediaColumns.DATE_MODIFIED} desc"
                    )
                }
                cursor?.use {
                    val buckets = mutableSetOf<String>()
                    val columnIndexId = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
                    val columnIndexBucketId = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.BUCKET_ID)
                    val columnIndexBucketName = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME)
                    val columnIndexData = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
                    var index = 0
                    while (cursor.moveToNext()) {
                        val id = cursor.getLong(columnIndexId)
                        val bucketId = cursor.getLong(columnIndexBucketId)
                        val bucketName = cursor.getString(columnIndexBucketName) ?: ""
                        val path = cursor.getString(columnIndexData)
                        val photoUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
                        // The first row also yields the "all" album with bucket id -1, built from
                        // that row's id, path and uri.
                        if (index == 0) {
                            albums.add(MediaBucket(id, -1, context.getString(R.string.string_all), path, photoUri))
                        }
                        // Buckets are deduplicated by display name, so two buckets with the same
                        // name give only the first; a null name becomes "".
                        if (!buckets.contains(bucketName)) {
                            albums.add(MediaBucket(id, bucketId, bucketName, path, photoUri))
                            buckets.add(bucketName)
                        }
                        index++
                    }
                    withContext(Dispatchers.Main) {
                        pageLoaded.value = true
                    }
                }
            }
            //加载图片时需要过滤掉一些太小的图片
            val selection: String
            val selectionArgs: Array<String>
            // Both branches drop files under 512 bytes; when a bucket is selected, its id is bound
            // as the first argument.
            if (-1L != selectedBucketId) {
                selection = "${MediaStore.MediaColumns.BUCKET_ID} = ? AND ${MediaStore.MediaColumns.SIZE} >= ?"
                selectionArgs = arrayOf(selectedBucketId.toString(), (512).toString())
            } else {
                selection = "${MediaStore.MediaColumns.SIZE} >= ?"
                selectionArgs = arrayOf((512).toString())
            }
            // The limit and offset query argument is used from API 30; earlier versions append
            // them to the sort order, e.g. "date_modified desc limit 500 offset 1000" for the
            // third page.
            val cursor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val queryArgs: Bundle = bundleOf(
                    ContentResolver.QUERY_ARG_SQL_SELECTION to selection,
                    ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS to selectionArgs,
                    ContentResolver.QUERY_ARG_SQL_SORT_ORDER to "${MediaStore.MediaColumns.DATE_MODIFIED} desc",
                    ContentResolver.QUERY_ARG_SQL_LIMIT to "$pageSize offset $pageOffset",
                )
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
                    selection,
                    selectionArgs,
                    "${MediaStore.MediaColumns.DATE_MODIFIED} desc limit $pageSize offset $pageOffset"
                )
            }
            // The first page resets the list on the main thread and seeds it with demoList, so
            // preset items come before device images.
            if (pageOffset == 0) {
                withContext(Dispatchers.Main) {
                    photos.clear()
                    if (demoList.size > 0) {
                        photos.addAll(demoList)
                    }
                }
            }
            cursor?.use {
                // Starting from the last date header already in photos keeps a page that continues
                // the same day from repeating that header.
                var previousDate = photos.lastOrNull { it is String } as? String ?: ""
                val pagePhotos = arrayListOf<Any>()
                val columnIndexId = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
                val columnIndexDateModified = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_MODIFIED)
                val columnIndexData = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(columnIndexId)
                    val dateModified = cursor.getLong(columnIndexDateModified)
                    val path = cursor.getString(columnIndexData)
                    val photoUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
                    // DATE_MODIFIED is in seconds, so multiplying by 1000 gives milliseconds.
                    val date = DateHelper.formatDate(dateModified * 1000)
                    //避免重复添加分割
                    if (previousDate != date) {
                        pagePhotos.add(date)
                    }
                    pagePhotos.add(MediaImage(photoUri, date, "", id, context.contentResolver, path))
                    previousDate = date
                }
                // The offset grows by the rows actually returned, e.g. 500 then 1000; a 320-row
                // page sets hasMore to false and ends paging.
                pageOffset += cursor.count
                hasMore = pageSize == cursor.count
                withContext(Dispatchers.Main) {
                    // The page is built off the main thread and appended in one step, so observers
                    // of initialLoaded see it whole.
                    photos.addAll(pagePhotos)
                    initialLoaded.value = true
                }
            }
        }
    }
}
