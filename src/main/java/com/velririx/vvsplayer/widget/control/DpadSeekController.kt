/*
 * Turns D-pad or media key presses into seek positions for a PlaybackSeekControl and tells a short
 * tap from a held key. The first key-down of a press records its time and the starting position,
 * then calls onSeekStarted. Repeated key-downs after the long-press delay report a position that
 * moves linearly with hold time through onSeekProgress. Key-up reports the final position through
 * onSeekEnded and resets the press state. The SeekMode decides which key codes are handled and
 * which of them seek backwards.
 */
package com.velririx.vvsplayer.widget.control

import android.view.KeyEvent
import android.view.KeyEvent.ACTION_DOWN
import android.view.KeyEvent.ACTION_UP
import android.view.KeyEvent.KEYCODE_DPAD_CENTER
import android.view.KeyEvent.KEYCODE_DPAD_LEFT
import android.view.KeyEvent.KEYCODE_DPAD_RIGHT
import android.view.KeyEvent.KEYCODE_ENTER
import android.view.KeyEvent.KEYCODE_MEDIA_FAST_FORWARD
import android.view.KeyEvent.KEYCODE_MEDIA_REWIND
import android.view.View
import androidx.annotation.Keep
import com.velririx.vvsplayer.widget.control.DpadSeekController.SeekMode.MODE_ARROWS
import com.velririx.vvsplayer.widget.control.DpadSeekController.SeekMode.MODE_FORWARD
import com.velririx.vvsplayer.widget.control.DpadSeekController.SeekMode.MODE_MEDIA
import com.velririx.vvsplayer.widget.control.DpadSeekController.SeekMode.MODE_REWIND
import kotlin.math.max
import kotlin.math.min

@Keep
open class DpadSeekController constructor(
    private val control: PlaybackSeekControl,
    private val mode: SeekMode
) : View.OnKeyListener {

    companion object {
        /**
         * Hold time in ms before a press counts as long; shorter presses jump by seekStep.
         */
        private const val LONG_PRESS_DELAY = 700L
        private const val SEEK_STEP = 3000L
        /**
         * Duration is divided by this value to get the long-press speed in position units per ms.
         */
        private const val JUMP_INDEX = 5000L
    }

    var seekStep = SEEK_STEP
        set(value) {
            require(value >= 0) { "Seek steps value must be positive" }
            field = value
        }

    var jumpIndex = JUMP_INDEX
        set(value) {
            require(value >= 0) { "Jump index value must be positive" }
            field = value
        }
    // to handle difference between long and single press
    private var startDownEvent: Long = 0
    /**
     * Position at the first key-down; both tap and hold results are measured from it.
     */
    private var initProgress = 0

    val isSeekingByKeys: Boolean
        get() = startDownEvent > 0

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        val eventAction = event.action

        return when (eventAction) {
            ACTION_UP -> onKeyUp(keyCode, event)

            ACTION_DOWN -> onKeyDown(keyCode, event)

            else -> {
                // Any other action clears the press state without calling onSeekEnded.
                reset()
                false
            }
        }
    }

    private fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (!handleKeyCode(keyCode))
            return false

        if (startDownEvent == 0L) {
            startDownEvent = event.eventTime
            initProgress = control.getPosition()
            control.onSeekStarted()
            return true
        }

        // Within the delay the press may still be a tap, so repeats are consumed without moving.
        if (event.eventTime - startDownEvent < LONG_PRESS_DELAY)
            return true

        val progress = calculateProgress(keyCode, event)
        control.onSeekProgress(progress)
        return true
    }

    private fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (!handleKeyCode(keyCode))
            return false

        if (event.eventTime - startDownEvent < LONG_PRESS_DELAY) {
            // A tap moves one fixed step from the starting position, clamped to 0..duration; for
            // example, start 1000 with step 3000 rewinding gives 0.
            val step = if (isRewindMode(keyCode)) -seekStep else seekStep
            control.onSeekEnded(max(0L, min(initProgress + step, control.getDuration().toLong())))
        } else {
            val progress = calculateProgress(keyCode, event)
            control.onSeekEnded(progress)
        }
        reset()
        return true
    }

    private fun calculateProgress(keyCode: Int, event: KeyEvent): Long {
        val timeSinceDown = event.eventTime - startDownEvent
        val velocity = if (isRewindMode(keyCode)) -getVelocity() else getVelocity()

        // Moves by velocity times the hold time past the delay, clamped to 0..duration. For
        // example, duration 600000 gives velocity 120, so holding forward for 1200 ms from 10000
        // gives 10000 + 500*120 = 70000.
        return max(
            0L,
            min((timeSinceDown - LONG_PRESS_DELAY) * velocity + initProgress, control.getDuration().toLong())
        )
    }

    /**
     * Integer division: a duration below jumpIndex gives velocity 0, so holding the key does not
     * move the position.
     */
    private fun getVelocity(): Long = control.getDuration() / jumpIndex

    private fun reset() {
        startDownEvent = 0
        initProgress = 0
    }

    protected fun handleKeyCode(keyCode: Int): Boolean =
        when (mode) {
            MODE_ARROWS -> keyCode == KEYCODE_DPAD_LEFT || keyCode == KEYCODE_DPAD_RIGHT
            MODE_MEDIA -> keyCode == KEYCODE_MEDIA_REWIND || keyCode == KEYCODE_MEDIA_FAST_FORWARD
            MODE_REWIND, MODE_FORWARD -> keyCode == KEYCODE_DPAD_CENTER || keyCode == KEYCODE_ENTER
        }

    /**
     * MODE_REWIND and MODE_FORWARD fix the direction for the center and enter keys, whichever key
     * is used.
     */
    protected fun isRewindMode(keyCode: Int): Boolean =
        when (mode) {
            MODE_ARROWS -> keyCode == KEYCODE_DPAD_LEFT
            MODE_MEDIA -> keyCode == KEYCODE_MEDIA_REWIND
            MODE_REWIND -> true
            MODE_FORWARD -> false
        }

    @Keep
    enum class SeekMode {
        MODE_ARROWS,
        MODE_REWIND,
        MODE_FORWARD,
        MODE_MEDIA
    }

    @Keep
    interface PlaybackSeekControl : ControlsInterface.OnSeekListener {
        fun getPosition(): Int
        fun getDuration(): Int
    }
}
