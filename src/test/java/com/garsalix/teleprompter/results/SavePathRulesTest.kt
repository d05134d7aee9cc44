/*
 * Calls MediaUtil.exportVideo and inspects what it wrote through the shadow ContentResolver's
 * recorded insert and update statements. The first test runs at the runner's SDK level, which it
 * expects to be Android 10 or later; there a video goes to Movies by RELATIVE_PATH with no DATA
 * column. The second test forces SDK_INT to P, and the video then gets an absolute DATA path in
 * the public Movies folder. The third checks that an mp3 goes to the audio collection and is
 * published by a later update.
 */
package com.garsalix.teleprompter.results

import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.garsalix.teleprompter.results.ResultsSupport.app
import com.garsalix.teleprompter.results.ResultsSupport.file
import com.garsalix.teleprompter.util.MediaUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.util.ReflectionHelpers

/** Where a saved result goes in the MediaStore (MediaUtil.exportVideo → MediaSaver) per Android version and type. */
@RunWith(RobolectricTestRunner::class)
class SavePathRulesTest {

    /**
     * Registers 640 by 360 and 1500 ms metadata; the first test reads the width back from the
     * inserted values.
     */
    private fun video(): String {
        val path = file(app().cacheDir.path, "result.mp4").path
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640")
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "360")
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "1500")
        return path
    }

    /**
     * single() fails unless the export made exactly one insert.
     */
    private fun inserted() = shadowOf(app().contentResolver).insertStatements.single()

    @Test
    fun fromAndroidTenAVideoGoesToMoviesByRelativePath() {
        MediaUtil.exportVideo(app(), video())
        val insert = inserted()
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, insert.uri)
        assertEquals(Environment.DIRECTORY_MOVIES, insert.contentValues.getAsString(MediaStore.Video.Media.RELATIVE_PATH))
        // No DATA column: on this path the location is given only by RELATIVE_PATH.
        assertNull(insert.contentValues.getAsString(MediaStore.Video.Media.DATA))
        assertEquals(640, insert.contentValues.getAsInteger(MediaStore.Video.VideoColumns.WIDTH))
    }

    @Test
    fun beforeAndroidTenAVideoGetsAnAbsolutePathInPublicMovies() {
        val sdk = Build.VERSION.SDK_INT
        // SDK_INT is a static final field, so ReflectionHelpers overwrites it; the finally block
        // restores it even if the export throws, so later tests in the process see the real level.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.P)
        try {
            MediaUtil.exportVideo(app(), video())
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        val values = inserted().contentValues
        assertNull(values.getAsString(MediaStore.Video.Media.RELATIVE_PATH))
        val data = values.getAsString(MediaStore.Video.Media.DATA)
        val movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).absolutePath
        // The pattern is the Movies folder, a slash, one or more digits and ".mp4", such as
        // "/Movies/12345.mp4"; the data value is the failure message.
        assertTrue(data, Regex(Regex.escape(movies) + "/\\d+\\.mp4").matches(data))
    }

    @Test
    fun anMp3GoesToMusicAndIsPublishedOnlyAfterItsBytes() {
        val path = file(app().cacheDir.path, "voice.mp3").path
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000")
        // An mp3 also goes through exportVideo; the file's type picks the collection.
        MediaUtil.exportVideo(app(), path)
        val insert = inserted()
        assertEquals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, insert.uri)
        assertEquals("Music/ve", insert.contentValues.getAsString(MediaStore.Audio.Media.RELATIVE_PATH))
        val update = shadowOf(app().contentResolver).updateStatements.single()
        // The test expects exactly one update, clearing IS_PENDING (0 publishes the entry) and
        // carrying the 2000 ms duration registered above.
        assertEquals(0, update.contentValues.getAsInteger(MediaStore.Audio.Media.IS_PENDING))
        assertEquals(2000, update.contentValues.getAsInteger(MediaStore.Audio.Media.DURATION))
    }
}
