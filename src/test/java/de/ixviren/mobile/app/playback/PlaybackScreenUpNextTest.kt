package de.ixviren.mobile.app.playback

import app.session.PlayerSession
import app.prefs.AppPreferences
import asset.model.PlaybackState
import asset.model.PlayerAction
import cast.request.PlaybackIdentifier
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import player.engine.StandInPlaybackController

/**
 * The up-next offer: an episode of a series plays from the stand-in backend (its content and the episode after it);
 * near its end the overlay offers the next episode, and its action plays that one.
 */
@RunWith(RobolectricTestRunner::class)
class PlaybackScreenUpNextTest : PlaybackScreenTestBase() {
    private val engine get() = (controller.session as PlayerSession<*, *>).getPlayer() as StandInPlaybackController

    @Test
    fun nearTheEndOfAnEpisodeTheOverlayOffersTheNextOneWhichPlays() {
        services[AppPreferences::class.java].setMobileDataEnabled(true)
        shadowOf(app).clearNextStartedActivities()
        services[playback2.PlaybackController::class.java].startPlayback(PlaybackIdentifier.OnDemand("s-1-s1-e1"))
        val activity = Robolectric.buildActivity(PlaybackActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        activity.waitFor(text("Hafenwache, Folge 1"))

        // The episode lasts 2700 s: ten seconds before its end.
        engine.dispatch(PlayerAction.SeekToPosition(2_690_000))
        anywhere(tag("WATCH_NEXT_CONTENT_TITLE"), text("Hafenwache, Folge 2"))
        click(anywhere(tag("WATCH_NEXT_ACTION_BUTTON")))
        waitUntil { (engine.playbackState.value.asset as? PlaybackState.OnDemand)?.asset?.id == "v-s-1-s1-e2" }
    }
}
