/*
 * Runs EditAudioSucceedFragment inside a bare FragmentActivity against Robolectric's
 * ShadowMediaPlayer. Each test first registers media info for the audio path, so the shadow player
 * knows that source and its 65,000 ms length. It then adds the fragment with commitNow and idles
 * the main looper, so callbacks posted by the player run before the assertions. The tests check
 * the play/pause icon, the end-time label and the seek bar range, that a recreated activity loads
 * the same audio, and, through reflection on the private mPlayer field, that detaching and
 * reattaching releases the first player and builds a new one.
 */
package com.garsalix.teleprompter.results

import android.media.MediaPlayer
import android.os.Looper
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.garsalix.teleprompter.R
import com.garsalix.teleprompter.fragment.EditAudioSucceedFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** The audio result's preview (EditAudioSucceedFragment): it plays once prepared, shows the length, pauses on a tap, keeps its audio when recreated, and releases a player when its view is rebuilt. */
@RunWith(RobolectricTestRunner::class)
class AudioPreviewTest {

    /**
     * Compares icons by the resource id their drawable was created from, read through the
     * drawable's shadow, because two Drawable instances of the same image are not equal.
     */
    private fun icon(view: ImageView) = shadowOf(view.drawable).createdFromResId

    @Test
    fun playsWhenPreparedAndTogglesOnTap() {
        val path = "/sdcard/teleprompter/voice.mp3"
        // MediaInfo(duration, preparationDelay): a 65,000 ms track that prepares with no delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(65_000, 0))
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, EditAudioSucceedFragment.newInstance(path)).commitNow()
        // Runs the posted prepare callback; after it the fragment has started playback, which the
        // pause icon below shows.
        shadowOf(Looper.getMainLooper()).idle()
        val view = host.findViewById<ImageView>(R.id.playOrPause)

        // 65,000 ms is 65 s, which is 1 min 5 s and shows as zero-padded minutes and seconds:
        // "01:05".
        assertEquals("01:05", host.findViewById<TextView>(R.id.tv_end_time).text.toString())
        // The seek bar counts in milliseconds, so its max equals the track's duration.
        assertEquals(65_000, host.findViewById<SeekBar>(R.id.tv_progress).max)
        assertEquals(R.mipmap.icon_audio_pause, icon(view))

        // A tap while playing pauses, so the button switches to the play icon.
        view.performClick()
        assertEquals(R.mipmap.icon_audio_play, icon(view))
    }

    @Test
    fun playsTheSameAudioAfterRecreation() {
        val path = "/sdcard/teleprompter/voice.mp3"
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(65_000, 0))
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, EditAudioSucceedFragment.newInstance(path)).commitNow()
        // recreate() destroys the activity and builds a new one; the fragment manager restores the
        // fragment from saved state, so the path must survive in the fragment's arguments for the
        // new instance to show the same length.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("01:05", controller.get().findViewById<TextView>(R.id.tv_end_time).text.toString())
    }

    @Test
    fun releasesTheOldPlayerWhenItsViewIsRebuilt() {
        val path = "/sdcard/teleprompter/voice.mp3"
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(65_000, 0))
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = EditAudioSucceedFragment.newInstance(path)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // mPlayer is private, so the test reaches it by reflection; renaming that field breaks
        // this test.
        val player = EditAudioSucceedFragment::class.java.getDeclaredField("mPlayer").apply { isAccessible = true }
        val first = player.get(fragment) as MediaPlayer
        // as when it comes back from the back stack
        host.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        host.supportFragmentManager.beginTransaction().attach(fragment).commitNow()

        assertNotSame(first, player.get(fragment))
        // END is the state ShadowMediaPlayer enters after release().
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).state)
    }
}
