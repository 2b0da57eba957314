/*
 * Checks two input paths of the legacy player. RemoteControlMapper turns a key event into a
 * RemoteControlInput whose properties depend on the current PlayerUiState. AudioFocusController
 * turns Android audio focus results and changes into its Callback's gain and lose calls. The focus
 * test drives Robolectric's shadow AudioManager, which answers the next focus request with a
 * preset result and keeps the last request's listener.
 */
package app.player

import android.content.Context
import android.media.AudioManager
import android.view.KeyEvent
import androidx.test.core.app.ApplicationProvider
import de.ixviren.player.core.models.ErrorUiData
import de.ixviren.player.core.models.PlayerUiAction.UserInteraction.RemoteControlInput
import de.ixviren.player.core.models.PlayerUiAction.UserInteraction.RemoteControlInput.KeyEventProperties
import de.ixviren.player.core.models.PlayerUiState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The legacy player host's inputs: remote-control keys mapped against the player's state (the host's
 * KeyEventHandler hands them to the view model), and the audio focus that MediaPlayerFragment holds while resumed.
 */
@RunWith(RobolectricTestRunner::class)
class LegacyPlayerInputRulesTest {
    /**
     * One key-down event is reused in every mapping, so the equality checks differ only in the
     * properties.
     */
    private val key = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER)

    @Test
    fun remoteKeysCarryTheStatesPropertiesAndAreDroppedOnErrorsAndPinScreens() {
        // Loading and Poster give the same first three flags; the last two are true only for the
        // livestream Loading state.
        assertEquals(
            RemoteControlInput(key, KeyEventProperties(true, false, false, true, true)),
            RemoteControlMapper.toRemoteControlInput(PlayerUiState.Loading(isLivestream = true), key),
        )
        assertEquals(
            RemoteControlInput(key, KeyEventProperties(true, false, false, false, false)),
            RemoteControlMapper.toRemoteControlInput(PlayerUiState.Poster("poster.jpg"), key),
        )
        // A state without key properties still forwards the key.
        assertEquals(RemoteControlInput(key, null), RemoteControlMapper.toRemoteControlInput(PlayerUiState.InitialLoading, key))

        // Error and PIN-setup states return null, so the key is not forwarded at all.
        assertNull(RemoteControlMapper.toRemoteControlInput(PlayerUiState.PlaybackError.OtaError(ErrorUiData()), key))
        assertNull(RemoteControlMapper.toRemoteControlInput(PlayerUiState.RequiredAction.DorteDex.PinSetup, key))
    }

    /**
     * Records each callback by name, in call order.
     */
    private class Calls : AudioFocusController.Callback {
        val seen = mutableListOf<String>()
        override fun onGainFocus() { seen += "gain" }
        override fun onLoseFocus() { seen += "lose" }
    }

    @Test
    fun focusLossPausesGainResumesAndADeniedRequestCountsAsLoss() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val audio = shadowOf(context.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
        val calls = Calls()
        val focus = AudioFocusController(context, calls)

        // A failed request returns false and also calls onLoseFocus once.
        audio.setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED)
        assertFalse(focus.requestFocus())
        assertEquals(listOf("lose"), calls.seen)

        audio.setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_GRANTED)
        assertTrue(focus.requestFocus())
        // The listener registered by the granted request; calling it directly plays the part of
        // the system changing focus.
        val listener = audio.lastAudioFocusRequest.listener
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK)
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS)
        // Ducking is left to the system: it reaches no callback.
        assertEquals(listOf("lose", "lose", "gain", "lose"), calls.seen)
    }
}
