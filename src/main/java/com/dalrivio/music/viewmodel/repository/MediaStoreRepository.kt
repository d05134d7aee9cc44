/*
 * Reads the device's media store and turns each audio or video row into a MusicInfo that wraps a
 * NetworkData built from the row's columns. Each function returns a cold flow whose body runs the
 * content query on Dispatchers.IO through flowOn. The body walks the cursor from the first row to
 * the last, reading some columns only on newer Android versions and using fixed fallbacks
 * otherwise. It then emits one list sorted by localPath. If the resolver or the query yields null,
 * the list is emitted empty.
 */
package com.dalrivio.music.viewmodel.repository

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

import com.vecore.utils.UriUtils
import com.dalrivio.common.utils.CommonUtils
import com.dalrivio.music.bean.MusicInfo
import com.dalrivio.music.bean.NetworkData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

object MediaStoreRepository {
    /**
     * Emits exactly one list for each collection; each collection runs a fresh query.
     */
    fun getMusicAll(context: Context): Flow<List<MusicInfo>> = flow {
        val musicList = mutableListOf<MusicInfo>()
        val contentResolver = context.contentResolver
        contentResolver?.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, null)?.use {
            if (it.moveToFirst()) {
                do {
                    // A null _ID value is replaced by a generated id, so every entry carries an id
                    // string.
                    val id = it.getString(it.getColumnIndex(MediaStore.Audio.Media._ID)) ?: CommonUtils.getRandomId()
                    val title = it.getString(it.getColumnIndex(MediaStore.Audio.Media.TITLE)) ?: "unknown"
                    // DURATION is read only on Q and above; older versions record 0.
                    val duration = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) it.getInt(it.getColumnIndex(
                        MediaStore.Audio.Media.DURATION)) else 0
                    val year = it.getString(it.getColumnIndex(MediaStore.Audio.Media.YEAR)) ?: "1907-01-01"
                    val localPath = it.getString(it.getColumnIndex(MediaStore.Audio.Media.DATA))
                    //获取专辑图片封面
                    val albumId = it.getLong(it.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID))
                    val coverUrl = if(albumId > 0){
                        val uri = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId)
                        try {
                            UriUtils.getUriLegacyPath(context, uri)
                        }catch (e: Exception){
                            ""
                        } ?: ""
                    }else{
                        // Unlike the album branch, this call is not wrapped in try/catch; only a
                        // null result is mapped to an empty string.
                        UriUtils.getUriLegacyPath(context, Uri.parse("content://media/external/audio/media/$id/albumart")) ?: ""
                    }
                    // Below R the ARTIST column is never read and every entry gets "unknown".
                    val artist = if(Build.VERSION.SDK_INT < Build.VERSION_CODES.R) "unknown" else it.getString(it.getColumnIndex(MediaStore.Audio.Media.ARTIST)) ?: "unknown"
                    // Every audio row is tagged "mp3", whatever the file's real format; the
                    // remaining arguments are fixed at 0 and empty strings.
                    val networkData = NetworkData(id, artist, title, duration, localPath, coverUrl, "mp3", year, 0, 0, "", "", "")
                    val music = MusicInfo(networkData)
                    music.localPath = localPath
                    musicList.add(music)
                } while (it.moveToNext())
            }
            it.close()
            // Sorts ascending by the localPath string; compareBy places null paths before all
            // non-null ones.
            if(musicList.size > 1){
                musicList.sortWith(compareBy { music -> music.localPath })
            }
        }
        emit(musicList)
    }.flowOn(Dispatchers.IO)

    /**
     * Same flow shape as getMusicAll but over video rows. There is no album-art lookup; the
     * resolved file path serves as the cover value too.
     */
    fun getVideoAll(context: Context): Flow<List<MusicInfo>> = flow {
        val musicList = mutableListOf<MusicInfo>()
        val contentResolver = context.contentResolver
        contentResolver?.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null)?.use {
            if (it.moveToFirst()) {
                do {
                    val id = it.getString(it.getColumnIndex(MediaStore.Video.Media._ID)) ?: CommonUtils.getRandomId()
                    val title = it.getString(it.getColumnIndex(MediaStore.Video.Media.TITLE)) ?: "unknown"
                    val duration = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) it.getInt(it.getColumnIndex(
                        MediaStore.Audio.Media.DURATION)) else 0
                    // YEAR is read only on R and above; older versions always get the fixed
                    // default.
                    val year = if(Build.VERSION.SDK_INT < Build.VERSION_CODES.R) "1907-01-01" else it.getString(it.getColumnIndex(MediaStore.Video.Media.YEAR)) ?: "1907-01-01"
                    // The path is first resolved from the item's content URI, e.g. id "42" gives
                    // EXTERNAL_CONTENT_URI/42. The DATA column is used only when that resolution
                    // returns null.
                    val localPath = UriUtils.getUriLegacyPath(context, Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,"" + id)) ?: it.getString(it.getColumnIndex(
                        MediaStore.Video.Media.DATA))
                    val artist = if(Build.VERSION.SDK_INT < Build.VERSION_CODES.R) "unknown" else it.getString(it.getColumnIndex(MediaStore.Video.Media.ARTIST)) ?: "unknown"
                    // localPath is passed twice, so the path also fills the cover slot; the type
                    // tag is always "mp4".
                    val networkData = NetworkData(id, artist, title, duration, localPath, localPath, "mp4", year, 0, 0, "", "", "")
                    val music = MusicInfo(networkData)
                    music.localPath = localPath
                    musicList.add(music)
                } while (it.moveToNext())
            }
            it.close()
            if(musicList.size > 1){
                musicList.sortWith(compareBy { music -> music.localPath })
            }
        }
        emit(musicList)
    }.flowOn(Dispatchers.IO)
}
