/*
 * Drives RemoteController with synthetic key events and records what reaches the ControlsListener.
 * A key is handled only once a listener and a PlayerInfoProvider are set and controls are enabled;
 * the return value of handleKeyEvent tells whether the event was consumed. Play/pause acts on
 * release. A short rewind or fast-forward press moves one fixed step from the current position,
 * while a held key scrubs at a rate tied to the content duration, clamped to the content.
 */
package com.velririx.vvsplayer.widget.control

import android.view.KeyEvent
import com.velririx.vvsplayer.player.PlayerInfoProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The remote's media keys reach the player's controls listener as the controller's rules say. */
@RunWith(RobolectricTestRunner::class)
class RemoteControllerTest {

    /**
     * Turns each callback into a string with its argument, so a whole sequence compares in one
     * assertEquals.
     */
    private class Recorder : ControlsInterface.ControlsListener {
        val calls = mutableListOf<String>()
        override fun onPlayPauseClicked() { calls += "playPause" }
        override fun onMuteUnmuteClicked() { calls += "mute" }
        override fun onSeekStarted() { calls += "seekStarted" }
        override fun onSeekProgress(progress: Long) { calls += "progress $progress" }
        override fun onSeekEnded(progress: Long) { calls += "ended $progress" }
    }

    /**
     * Fixed numbers for the worked values below: content 600 000 ms long, position at 100 000 ms.
     */
    private val player = object : PlayerInfoProvider {
        override val duration = 600_000L
        override val currentPosition = 100_000L
        override val bufferPercentage = 0
    }

    /**
     * Down time and event time are both set to time, with repeat count 0; the expected seek values
     * below follow from these times.
     */
    private fun key(action: Int, code: Int, time: Long = 0) = KeyEvent(time, time, action, code, 0)

    @Test
    fun playPauseTogglesOnReleaseOnlyOnceEnabledWithListenerAndPlayer() {
        val controller = RemoteController()
        val listener = Recorder()
        // No listener yet, so the key is not consumed.
        assertFalse(controller.handleKeyEvent(key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)))

        controller.setControlsListener(listener)
        assertFalse("no player yet", controller.handleKeyEvent(key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)))

        controller.setPlayerInfoProvider(player)
        // The press itself is not consumed; only the release toggles.
        assertFalse(controller.handleKeyEvent(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)))
        assertTrue(controller.handleKeyEvent(key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)))
        assertFalse("other keys pass on", controller.handleKeyEvent(key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_NEXT)))

        // Disabling makes the key pass on, so only the one toggle from the enabled release is
        // recorded.
        controller.setControlsEnabled(false)
        assertFalse(controller.handleKeyEvent(key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)))
        assertEquals(listOf("playPause"), listener.calls)
    }

    @Test
    fun rewindTapStepsBackAndHeldKeysScrubByDurationWithinTheContent() {
        val controller = RemoteController().apply { setPlayerInfoProvider(player) }
        val listener = Recorder().also { controller.setControlsListener(it) }

        // a tap: one seek step (3 s) back from the player's position
        controller.handleKeyEvent(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_REWIND, 1_000))
        // Released after 100 ms, well under the 700 ms hold, so it counts as a tap: 100 000 − 3
        // 000 = 97 000.
        controller.handleKeyEvent(key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_REWIND, 1_100))
        assertEquals(listOf("seekStarted", "ended 97000"), listener.calls)

        // held fast forward: after 700 ms it moves duration/5000 per ms
        listener.calls.clear()
        // The first press starts the seek; the repeat at 1 500 is only 500 ms in, still under 700,
        // so it sends no progress.
        controller.handleKeyEvent(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_FAST_FORWARD, 1_000))
        controller.handleKeyEvent(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_FAST_FORWARD, 1_500))
        // At 2 000 the key has been held 1 000 ms, 300 past the threshold; 600 000 / 5 000 = 120
        // per ms, so 300 × 120 = 36 000 and progress is 136 000.
        controller.handleKeyEvent(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_FAST_FORWARD, 2_000))
        // Release at 2 700 is 1 000 ms past the threshold, and 1 000 × 120 = 120 000, so the seek
        // ends at 220 000.
        controller.handleKeyEvent(key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_FAST_FORWARD, 2_700))
        assertEquals(listOf("seekStarted", "progress 136000", "ended 220000"), listener.calls)

        // held rewind long enough stops at the start
        listener.calls.clear()
        controller.handleKeyEvent(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_REWIND, 1_000))
        // Held 2 700 ms, 2 000 past the threshold, which would go 240 000 back from 100 000; the
        // end is clamped to 0.
        controller.handleKeyEvent(key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_REWIND, 3_700))
        assertEquals(listOf("seekStarted", "ended 0"), listener.calls)
    }
}
