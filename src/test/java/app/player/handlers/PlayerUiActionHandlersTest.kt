/*
 * Checks UI action handlers against a fake JS player that logs each command as a string, so an
 * expected call list pins down both which commands ran and their order. PlayerStateHub events are
 * read with first(), or shown absent by a 100 ms timeout. PlayNextActionHandler and
 * SeekActionHandler are given the hub. MuteActionHandler and UiActionAuthHandler are built from
 * the fake alone.
 */
package app.player.handlers

import analytics4.PlayerStateHub
import de.ixviren.player.core.js.JsAuthHandler
import de.ixviren.player.core.js.JsPlayerApi
import de.ixviren.player.core.models.PlayerEvent
import de.ixviren.player.core.models.PlayerInteraction
import de.ixviren.player.core.models.PlayerUiAction.StateChange
import de.ixviren.player.core.models.PlayerUiAction.UserInteraction
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The legacy player's UI action handlers: what each asks of the JS player, in which order, and what it tells the
 * player's state hub.
 */
class PlayerUiActionHandlersTest {
    /** Records the JS player commands it is given. */
    private class JsPlayer : JsPlayerApi, JsAuthHandler {
        /**
         * Arguments are appended to the command names, so a Float such as 10f appears as "10.0" in
         * the expected lists.
         */
        val calls = mutableListOf<String>()
        override fun subscribe() { calls += "subscribe" }
        override fun destroy() { calls += "destroy" }
        override fun play() { calls += "play" }
        override fun pause() { calls += "pause" }
        override fun togglePlayPause() { calls += "togglePlayPause" }
        override fun mute() { calls += "mute" }
        override fun unmute() { calls += "unmute" }
        override fun seekTo(position: Float) { calls += "seekTo $position" }
        override fun seekByOffset(offset: Float) { calls += "seekByOffset $offset" }
        override fun seekForwardJump() { calls += "seekForwardJump" }
        override fun seekBackwardJump() { calls += "seekBackwardJump" }
        override fun seekStart() { calls += "seekStart" }
        override fun seekEnd() { calls += "seekEnd" }
        override fun enterFullscreen() { calls += "enterFullscreen" }
        override fun exitFullscreen() { calls += "exitFullscreen" }
        override fun enterPictureInPicture() { calls += "enterPictureInPicture" }
        override fun exitPictureInPicture() { calls += "exitPictureInPicture" }
        override fun skipToNextPlaylistItem() { calls += "skipToNextPlaylistItem" }
        override fun openAdClickThrough() { calls += "openAdClickThrough" }
        override fun stopInteractionAttempt() { calls += "stopInteractionAttempt" }
        override fun startInteractionAttempt() { calls += "startInteractionAttempt" }
        /**
         * This call is logged as "interaction" rather than by its method name, and the mute test's
         * expected list refers to it that way.
         */
        override fun triggerImmediateInteractionAttempt() { calls += "interaction" }
        override fun showTracksSelectionMenu() { calls += "showTracksSelectionMenu" }
        override fun hideTracksSelectionMenu() { calls += "hideTracksSelectionMenu" }
        override fun showElectronicProgramGuide() { calls += "showElectronicProgramGuide" }
        override fun hideElectronicProgramGuide() { calls += "hideElectronicProgramGuide" }
        override fun selectChannel(id: String) { calls += "selectChannel $id" }
        override fun login() { calls += "login" }
        override fun hideUpNext() { calls += "hideUpNext" }
        override fun hideNonRequiredElements() { calls += "hideNonRequiredElements" }
        override fun selectSubtitle(id: String) { calls += "selectSubtitle $id" }
        /**
         * The PIN is left out of the log entry, so a test can only assert that the call happened.
         */
        override fun submitPinCode(personalIdentificationNumber: String) { calls += "submitPinCode" }
        override fun replay() { calls += "replay" }
        /**
         * The token value is logged so that a test can check which token was passed.
         */
        override fun setUserToken(token: String) { calls += "token $token" }
    }

    @Test
    fun playNextIsDroppedWhilePreparingAndOtherwiseToldToTheHubFirst() = runBlocking {
        val js = JsPlayer()
        val hub = PlayerStateHub()
        val playNext = PlayNextActionHandler(js, hub)

        // With PreparingToPlay as the hub's latest interaction, PlayNext must neither reach the JS
        // player nor emit any event.
        hub.dispatchInteraction(PlayerInteraction.PreparingToPlay)
        playNext.handle(UserInteraction.PlayNext)
        assertEquals(emptyList<String>(), js.calls)
        assertNull(withTimeoutOrNull(100) { hub.events.first() })

        hub.dispatchInteraction(PlayerInteraction.PlaybackStarted)
        playNext.handle(UserInteraction.PlayNext)
        // Once PlaybackStarted has been dispatched, the same action emits PlayNextVideo and issues
        // skipToNextPlaylistItem.
        assertEquals(PlayerEvent.BeldaToPlayerEvent.PlayNextVideo, hub.events.first())
        assertEquals(listOf("skipToNextPlaylistItem"), js.calls)
    }

    @Test
    fun seeksMuteAndLoginReachTheJsPlayerInOrder() = runBlocking {
        val js = JsPlayer()
        val hub = PlayerStateHub()
        val seek = SeekActionHandler(js, hub)
        // StartSeeking emits UserStartSeeking to the hub and also logs seekStart, which is why
        // seekStart heads the list below.
        seek.handle(UserInteraction.StartSeeking)
        assertEquals(PlayerEvent.BeldaToPlayerEvent.UserStartSeeking, hub.events.first())
        seek.handle(UserInteraction.Seek(10f))
        seek.handle(UserInteraction.SeekTo(42f))
        seek.handle(UserInteraction.SeekToBeginning)
        // Seek(10f) is relative (seekByOffset) and SeekTo(42f) is absolute. SeekToBeginning
        // becomes an absolute seek to 0.
        assertEquals(listOf("seekStart", "seekByOffset 10.0", "seekTo 42.0", "seekTo 0.0"), js.calls)

        // The list is cleared so the next assertion sees only the mute and auth commands.
        js.calls.clear()
        MuteActionHandler(js).handle(UserInteraction.Mute)
        // A signed-in user's token is in place before the content replays.
        UiActionAuthHandler(js, js).handle(StateChange.NotifyUserLoggedIn("jwt"))
        UiActionAuthHandler(js, js).handle(UserInteraction.Mute)
        // The three handler calls above produce these four commands, and the assertion fixes their
        // combined order, with the token set before replay.
        assertEquals(listOf("mute", "interaction", "token jwt", "replay"), js.calls)
    }
}
