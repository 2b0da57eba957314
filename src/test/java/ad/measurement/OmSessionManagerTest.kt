/*
 * Checks how OmSessionManager turns player events and actions into AdSessionActions. It uses a
 * RecordingSession that stores every action it is handed. The test's isActive flag decides whether
 * stop events may dispatch StopSession.
 */
package ad.measurement

import ad.measurement2.AdSessionAction
import ad.measurement2.AdSessionHandler
import asset.model.PlayerAction
import media.playback.payload.AdEvent
import media.playback.payload.MediaEventPayload
import media.playback.payload.MediaType2
import media.playback.payload.PlayerEvent2
import media.playback.payload.PlayerInfoPayload
import org.junit.Assert.assertEquals
import org.junit.Test

/** Player events turned into open-measurement ad session actions. */
class OmSessionManagerTest {
    /** The measurement session (the OM SDK is not rebuilt): records the actions it is handed. */
    private class RecordingSession(override var isActive: Boolean) : AdSessionHandler {
        val actions = mutableListOf<AdSessionAction>()
        override fun handleAction(action: AdSessionAction) { actions += action }
    }

    /**
     * Only the player info's volume and media type are set; the other payload parts are null.
     */
    private fun payload(type: MediaType2?, volume: Float? = null) =
        MediaEventPayload(null, null, PlayerInfoPayload(playerVolume = volume, mediaType = type))

    @Test
    fun pauseAndResumeCountOnlyDuringAnAdAndStopsNeedAnActiveSession() {
        // Starts inactive, so the stop events below are expected to add nothing.
        val session = RecordingSession(isActive = false)
        val manager = OmSessionManager(session)
        // A pause on a non-ad media type is expected to dispatch nothing.
        manager.onContentEvent(PlayerEvent2.PAUSE, payload(MediaType2.entries.first { it != MediaType2.AD }))
        manager.onContentEvent(PlayerEvent2.PAUSE, payload(MediaType2.AD))
        manager.onContentEvent(PlayerEvent2.RESUME, payload(MediaType2.AD))
        manager.onContentEvent(PlayerEvent2.VOLUME_CHANGE, payload(null))
        // No session: stopping dispatches nothing.
        manager.onContentEvent(PlayerEvent2.STOP, payload(MediaType2.AD))
        manager.onAction(PlayerAction.Stop)
        // An ad begin without verifications starts no session.
        manager.onPlayerEvent(AdEvent.AD_BEGIN, payload(MediaType2.AD))
        // The four content events give three actions: the ad pause, the ad resume, and a volume
        // change with no volume, which becomes SetVolume(1f).
        assertEquals(
            listOf(AdSessionAction.Mute, AdSessionAction.Unmute, AdSessionAction.SetVolume(1f)),
            session.actions,
        )

        // Once the session is active, AD_COMPLETE is expected to stop it with true and a Destroy
        // action with false.
        session.isActive = true
        manager.onPlayerEvent(AdEvent.AD_COMPLETE, payload(MediaType2.AD))
        manager.onAction(PlayerAction.Destroy)
        // drop(3) skips the three actions already checked above.
        assertEquals(
            listOf(AdSessionAction.StopSession(true), AdSessionAction.StopSession(false)),
            session.actions.drop(3),
        )
    }
}
