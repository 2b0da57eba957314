package de.ixviren.mobile.app.playback

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.session.PlayerSession
import asset.model.AudioTrackSelection
import asset.model.MediaTrackState
import asset.model.PlayerTrack
import asset.model.SubtitleSelection
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import player.engine.StandInPlaybackController

/**
 * The player's sheets: the menu's audio/subtitle sheet lists the tracks the engine announces, a choice reaches
 * the engine and shows as selected, tapping the selected subtitle turns subtitles off (the selected audio track
 * stays as it is).
 */
@RunWith(RobolectricTestRunner::class)
class PlaybackScreenSheetsTest : PlaybackScreenTestBase() {
    @Test
    fun theAudioSubtitleSheetListsTheTracksAndAChoiceReachesThePlayer() {
        val activity = startPlayback("m-1").get()
        activity.waitFor(text("Der stille Fluss"))
        // Paused, the player keeps its controls (and menu) on screen.
        click(activity.waitFor(tag("PAUSE_BUTTON")))
        activity.waitFor(tag("PLAY_BUTTON"))
        val engine = (controller.session as PlayerSession<*, *>).getPlayer() as StandInPlaybackController
        engine.announceTracks(MediaTrackState(
            AudioTrackSelection(listOf(PlayerTrack("a-de", label = "Deutsch", language = "de"), PlayerTrack("a-en", label = "English", language = "en")), "a-de"),
            SubtitleSelection(listOf(PlayerTrack("s-de", label = "Deutsch (UT)", language = "de")), null),
        ))

        click(anywhere(tag("AUDIO_SUBTITLE")))
        anywhere(tag("SELECTED_TAB"))
        click(anywhere(text("English")))
        waitUntil { engine.playbackState.value.mediaTrackState.audioTrackSelection?.selectedId == "a-en" }
        // The sheet is rebuilt with the choice; the selected audio track again changes nothing.
        click(anywhere(text("English")) { it.parentTagged("CONTENT_ITEM_SELECTED") })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals("a-en", engine.playbackState.value.mediaTrackState.audioTrackSelection?.selectedId)

        click(anywhere(text("Subtitles")))
        click(anywhere(text("Deutsch (UT)")))
        waitUntil { engine.playbackState.value.mediaTrackState.subtitleSelection?.selectedId == "s-de" }
        click(anywhere(text("Deutsch (UT)")) { it.parentTagged("CONTENT_ITEM_SELECTED") })
        waitUntil { engine.playbackState.value.mediaTrackState.subtitleSelection?.selectedId == null }
        assertNull(engine.playbackState.value.mediaTrackState.subtitleSelection?.selectedId)
    }

    private fun SemanticsNode.parentTagged(tag: String): Boolean =
        config.getOrNull(SemanticsProperties.TestTag) == tag || parent?.parentTagged(tag) == true
}
