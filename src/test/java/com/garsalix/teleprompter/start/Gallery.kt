package com.garsalix.teleprompter.start

import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File

/**
 * The device's media library (MediaStore, authority `media`) as one provider: a table of files with the
 * columns MediaStore has, numeric where they hold numbers (a column a query names that it lacks is added,
 * empty), answering the
 * images/video/audio/files URIs with their media type, selection, sort, group by and limit/offset,
 * insert/update/delete as the system keeps rows, and openFile on the row's file.
 */
class MediaStoreProvider : ContentProvider() {
    private val db = SQLiteDatabase.create(null)
    private val columns = LinkedHashSet<String>()

    override fun onCreate(): Boolean {
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT)")
        db.execSQL("CREATE TABLE thumbnails (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data, video_id NUMERIC, image_id NUMERIC, kind NUMERIC, width NUMERIC, height NUMERIC)")
        columns.add("_id")
        need(listOf("_data", "_display_name", "title", "mime_type", "media_type", "bucket_id", "bucket_display_name",
            "relative_path", "volume_name", "_size", "width", "height", "orientation", "resolution", "duration", "datetaken",
            "date_added", "date_modified", "is_pending", "is_music", "album", "artist", "album_id", "artist_id", "year", "mini_thumb_magic"))
        return true
    }

    /** Adds the plain column names among [names] that the table lacks. */
    private fun need(names: Iterable<String>) {
        for (name in names) if (name.matches(Regex("[A-Za-z_][A-Za-z0-9_]*")) && columns.add(name.lowercase()))
            db.execSQL("ALTER TABLE files ADD COLUMN $name NUMERIC")
    }

    /** The media type of a URI's collection (images 1, audio 2, video 3), or null for files. */
    private fun typeOf(uri: Uri): Int? = uri.pathSegments.getOrNull(1).let {
        when (it) { "images" -> 1; "audio" -> 2; "video" -> 3; else -> null }
    }

    private fun where(uri: Uri, selection: String?): String {
        val parts = ArrayList<String>()
        typeOf(uri)?.let { parts.add("media_type = $it") }
        idOf(uri)?.let { parts.add("_id = $it") }
        if ("albumart" in uri.pathSegments) parts.add("0")
        if (!selection.isNullOrBlank()) parts.add("($selection)")
        return if (parts.isEmpty()) "" else " WHERE " + parts.joinToString(" AND ")
    }

    override fun query(uri: Uri, projection: Array<out String>?, args: Bundle?, cancel: CancellationSignal?): Cursor {
        val selection = args?.getString(ContentResolver.QUERY_ARG_SQL_SELECTION)
        val selectionArgs = args?.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS)
        val thumbnails = "thumbnails" in uri.pathSegments
        if (!thumbnails) need(projection.orEmpty().asIterable())
        val sql = StringBuilder("SELECT ").append(projection?.joinToString() ?: "*")
            .append(" FROM ").append(if (thumbnails) "thumbnails" + where(Uri.EMPTY, selection) else "files" + where(uri, selection))
        args?.getString(ContentResolver.QUERY_ARG_SQL_GROUP_BY)?.let { sql.append(" GROUP BY ").append(it) }
        val sort = args?.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER)
            ?: args?.getStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS)?.joinToString()?.let {
                it + if (args.getInt(ContentResolver.QUERY_ARG_SORT_DIRECTION) == ContentResolver.QUERY_SORT_DIRECTION_DESCENDING) " DESC" else ""
            }
        sort?.let { sql.append(" ORDER BY ").append(it) }
        val limit = args?.getString(ContentResolver.QUERY_ARG_SQL_LIMIT)
            ?: args?.getInt(ContentResolver.QUERY_ARG_LIMIT, -1)?.takeIf { it >= 0 }?.let { "$it offset ${args.getInt(ContentResolver.QUERY_ARG_OFFSET)}" }
        limit?.let { sql.append(" LIMIT ").append(it) }
        return db.rawQuery(sql.toString(), selectionArgs)
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
        query(uri, projection, Bundle().apply {
            putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection)
            putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, args)
            putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, sort)
        }, null)

    /** A new row; without a path its file is RELATIVE_PATH/DISPLAY_NAME under external storage, as the system places it. */
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val row = ContentValues(values ?: ContentValues())
        val type = typeOf(uri)
        if (type != null) row.put("media_type", type)
        if (!row.containsKey("is_pending")) row.put("is_pending", 0)
        if (row.getAsString("_data") == null && row.getAsString("_display_name") != null) {
            val dir = row.getAsString("relative_path") ?: when (type) { 2 -> "Music"; 3 -> "Movies"; else -> "Pictures" }
            row.put("_data", File(Environment.getExternalStorageDirectory(), "$dir/${row.getAsString("_display_name")}").path)
        }
        need(row.keySet())
        return ContentUris.withAppendedId(uri, db.insertOrThrow("files", null, row))
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int {
        need(values!!.keySet())
        return db.update("files", values, where(uri, selection).removePrefix(" WHERE ").ifEmpty { null }, args)
    }

    /** Removes the rows and, as the system does, their files. */
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int {
        db.rawQuery("SELECT _data FROM files" + where(uri, selection), args).use { while (it.moveToNext()) it.getString(0)?.let { p -> File(p).delete() } }
        return db.delete("files", where(uri, selection).removePrefix(" WHERE ").ifEmpty { null }, args)
    }

    override fun getType(uri: Uri): String? = path(uri)?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(File(it).extension.lowercase()) }

    private fun idOf(uri: Uri): Long? = uri.pathSegments.drop(1).firstNotNullOfOrNull { it.toLongOrNull() }

    private fun path(uri: Uri): String? = idOf(uri)?.let { id ->
        db.rawQuery("SELECT _data FROM files WHERE _id = $id", null).use { if (it.moveToFirst()) it.getString(0) else null }
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val file = File(path(uri) ?: throw java.io.FileNotFoundException("no row for $uri"))
        if ('w' in mode) file.parentFile?.mkdirs()
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
    }

    /**
     * Lists [file] (already on the device) as MediaStore does: its name, folder (bucket), type, size, dates,
     * a picture's size read from the file; a video's or audio's [duration] and a video's [width] x [height]
     * also go to the media shadows (MediaMetadataRetriever, MediaPlayer) under its path and its content URI, and a
     * video's [frame], the picture its frames show at any time.
     */
    fun add(file: File, duration: Long = 0, width: Int = 0, height: Int = 0, date: Long = file.lastModified() / 1000, frame: File? = null): Uri {
        val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase()) ?: "application/octet-stream"
        val type = when { mime.startsWith("image/") -> 1; mime.startsWith("audio/") -> 2; mime.startsWith("video/") -> 3; else -> 0 }
        var (w, h) = width to height
        if (type == 1) BitmapFactory.Options().apply { inJustDecodeBounds = true; BitmapFactory.decodeFile(file.path, this); w = outWidth; h = outHeight }
        val values = ContentValues().apply {
            put("_data", file.path); put("_display_name", file.name); put("title", file.nameWithoutExtension)
            put("mime_type", mime); put("media_type", type); put("_size", file.length())
            put("bucket_id", file.parentFile!!.path.lowercase().hashCode()); put("bucket_display_name", file.parentFile!!.name)
            put("relative_path", file.parentFile!!.relativeTo(Environment.getExternalStorageDirectory()).path + "/")
            put("volume_name", "external_primary"); put("date_added", date); put("date_modified", date); put("datetaken", date * 1000)
            put("width", w); put("height", h); put("resolution", "${w}x$h"); put("orientation", 0); put("is_pending", 0)
            if (type == 2 || type == 3) put("duration", duration)
            if (type == 2) { put("is_music", 1); put("album_id", 0); put("artist", "<unknown>"); put("album", file.parentFile!!.name) }
        }
        val collection = when (type) {
            1 -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            2 -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            3 -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            else -> MediaStore.Files.getContentUri("external")
        }
        need(values.keySet())
        val uri = ContentUris.withAppendedId(collection, db.insertOrThrow("files", null, values))
        if (type == 2 || type == 3) for (source in listOf(DataSource.toDataSource(file.path), DataSource.toDataSource(context, uri),
                DataSource.toDataSource(context, ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), ContentUris.parseId(uri))))) {
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, duration.toString())
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_MIMETYPE, mime)
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes")
            if (type == 3) {
                ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes")
                ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, width.toString())
                ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, height.toString())
                ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0")
            }
            ShadowMediaPlayer.addMediaInfo(source, ShadowMediaPlayer.MediaInfo(duration.toInt(), 0))
            if (type == 3 && frame != null) stillFrames(source, BitmapFactory.decodeFile(frame.path) ?: error("$frame is no picture"))
        }
        return uri
    }

    /** The retriever's shadow looks a frame up by its exact time: every time of [source] shows [picture]. */
    private fun stillFrames(source: DataSource, picture: Bitmap) {
        @Suppress("UNCHECKED_CAST")
        val frames = ShadowMediaMetadataRetriever::class.java.getDeclaredField("frames").apply { isAccessible = true }
            .get(null) as MutableMap<DataSource, Map<Long, Bitmap>>
        frames[source] = object : HashMap<Long, Bitmap>() { override fun get(key: Long): Bitmap = picture }
    }

    companion object {
        private var current: Pair<android.app.Application, MediaStoreProvider>? = null

        /** The media library of the running application, set up for authority `media` on first use. */
        fun get(): MediaStoreProvider = current?.takeIf { it.first === RuntimeEnvironment.getApplication() }?.second
            ?: Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
                .also { current = RuntimeEnvironment.getApplication() to it }
    }
}

/** A user's files put onto the device (the start command's `media:` step). */
object Gallery {
    /**
     * Copies [source] under external storage, where a device keeps what it takes or receives (pictures and
     * videos in DCIM/Camera, audio in Music, anything else in Download), and lists it in the media library.
     */
    fun put(source: File, duration: Long = 0, width: Int = 0, height: Int = 0, frame: File? = null): Uri {
        val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(source.extension.lowercase()).orEmpty()
        val dir = when {
            mime.startsWith("image/") || mime.startsWith("video/") -> "DCIM/Camera"
            mime.startsWith("audio/") -> Environment.DIRECTORY_MUSIC
            else -> Environment.DIRECTORY_DOWNLOADS
        }
        val file = source.copyTo(File(Environment.getExternalStorageDirectory(), "$dir/${source.name}"), overwrite = true)
        file.setLastModified(source.lastModified())
        return MediaStoreProvider.get().add(file, duration, width, height, frame = frame)
    }

    /** The content URI of the listed file named [name]. */
    fun uriOf(name: String): Uri {
        val store = MediaStoreProvider.get()
        store.query(MediaStore.Files.getContentUri("external"), arrayOf("_id", "media_type"), "_display_name = ?", arrayOf(name), null).use {
            require(it.moveToFirst()) { "no file named $name in the gallery (media: puts one there)" }
            val collection = when (it.getInt(1)) {
                1 -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                2 -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                3 -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                else -> MediaStore.Files.getContentUri("external")
            }
            return ContentUris.withAppendedId(collection, it.getLong(0))
        }
    }
}
