/*
 * Requests and abandons media audio focus through AudioManagerCompat with one prebuilt
 * AUDIOFOCUS_GAIN request, and relays system focus changes to the Callback. hasFocus is set when a
 * request is granted. It is cleared when abandonment is granted or focus is lost permanently.
 * While hasFocus is true, requestFocus skips the system call. A transient loss calls onLoseFocus
 * but keeps hasFocus true, and duck-related changes are only logged.
 */
package app.player

import android.content.Context
import android.media.AudioManager
import androidx.media.AudioAttributesCompat
import androidx.media.AudioFocusRequestCompat
import androidx.media.AudioManagerCompat
import logging.Logger

/**
 * Entity for handling audio focus.
 *
 * @param context the Android context used to access system services.
 * @param callback the class which is notified of focus gain and loss
 */
class AudioFocusController(context: Context, private val callback: Callback) {
    private var audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    private var hasFocus = false

    fun requestFocus(): Boolean {
        // When focus is already held, this returns true without asking the system again.
        if (!hasFocus) {
            val result = AudioManagerCompat.requestAudioFocus(audioManager, focusRequest)

            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                hasFocus = true
                Logger.info("AUDIOFOCUS_REQUEST_GRANTED requestAudioFocus ${callback.javaClass.simpleName}")
            } else {
                Logger.d("Failed to get audio focus")
                // A denied request reaches the callback the same way as a focus loss, and hasFocus
                // stays false.
                callback.onLoseFocus()
            }
        }
        return hasFocus
    }

    fun abandonFocus() {
        // hasFocus is cleared only when the system grants the abandonment; otherwise it keeps its
        // old value.
        if (AudioManagerCompat.abandonAudioFocusRequest(audioManager, focusRequest) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            hasFocus = false
            Logger.info("AUDIOFOCUS_REQUEST_GRANTED abandonAudioFocusRequest  ${callback.javaClass.simpleName}")
        } else {
            Logger.d("Failed to abandon audio focus")
        }
    }

    private var focusChangeListener =
        AudioManager.OnAudioFocusChangeListener { focusChange ->
            when (focusChange) {
                AudioManager.AUDIOFOCUS_GAIN -> {
                    Logger.d("AUDIOFOCUS_GAIN")
                    callback.onGainFocus()
                }
                AudioManager.AUDIOFOCUS_REQUEST_FAILED -> Logger.d("AUDIOFOCUS_REQUEST_FAILED")
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT -> {
                    Logger.d("AUDIOFOCUS_GAIN_TRANSIENT")
                    callback.onGainFocus()
                }

                // hasFocus stays true here, so a later requestFocus returns true without asking
                // the system again.
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                    Logger.d("AUDIOFOCUS_LOSS_TRANSIENT")
                    callback.onLoseFocus()
                }
                AudioManager.AUDIOFOCUS_LOSS -> {
                    Logger.d("AUDIOFOCUS_LOSS")
                    hasFocus = false
                    callback.onLoseFocus()
                }
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK -> Logger.d("AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK")
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> Logger.d("AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK")
            }
        }

    private var audioAttributes = AudioAttributesCompat.Builder()
        .setUsage(AudioAttributesCompat.USAGE_MEDIA)
        .setContentType(AudioAttributesCompat.CONTENT_TYPE_MOVIE)
        .build()

    /**
     * Must stay declared after audioAttributes and focusChangeListener, because property
     * initializers run top to bottom and both are read here.
     */
    private var focusRequest: AudioFocusRequestCompat =
        AudioFocusRequestCompat.Builder(AudioManagerCompat.AUDIOFOCUS_GAIN)
            .setAudioAttributes(audioAttributes)
            .setWillPauseWhenDucked(false)
            .setOnAudioFocusChangeListener(focusChangeListener)
            .build()

    interface Callback {
        fun onGainFocus()

        fun onLoseFocus()
    }
}
