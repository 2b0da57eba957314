package de.ixviren.mobile.app.playback

import android.os.Looper
import java.time.Duration
import androidx.compose.ui.semantics.SemanticsActions
import app.prefs.AppPreferences
import asset.model.PlayerState
import cast.request.PlaybackIdentifier
import network.apollo.ApolloExecutor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import playback.content.PlaybackContentGraph

/**
 * The presenter's error paths: an asset the content API lacks shows the loading error, whose retry asks again;
 * on a mobile connection without the user's consent the restriction screen shows until the user allows mobile
 * data, which is stored and plays the movie. The content API is src/test's GraphQL double, which records the queries asked.
 */
@RunWith(RobolectricTestRunner::class)
class PlaybackScreenErrorsTest : PlaybackScreenTestBase() {
    private val graph = PlaybackContentGraph(mapOf("m-1" to null))

    @Test
    fun theLoadingErrorRetriesItsRequestAndTheRestrictionScreenPlaysOnceMobileDataIsAllowed() {
        services.registerInstance(ApolloExecutor::class.java, graph)
        val activity = startPlayback("m-3", mobileDataAllowed = false).get()
        // An asset the content API lacks: the loading error, whose retry asks the API again.
        activity.waitFor(text("Video could not be loaded"))
        val asked = graph.asked.size
        activity.buttonWith("Try again").config[SemanticsActions.OnClick].action!!()
        val deadline = System.currentTimeMillis() + 30_000
        while (graph.asked.size == asked && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(20)
        }
        assertTrue(graph.asked.size > asked)

        // On a mobile connection without the user's consent a movie does not play: the restriction screen
        // shows until the user allows mobile data, which is stored and plays the movie.
        controller.startPlayback(PlaybackIdentifier.OnDemand("m-1"))
        activity.waitFor(text("Mobile data is switched off"))
        assertEquals(PlayerState.IdleState, playerState)
        activity.buttonWith("Use mobile data").config[SemanticsActions.OnClick].action!!()
        activity.waitFor(text("Title m-1"))
        assertEquals(PlayerState.PlayingState, playerState)
        assertTrue(services[AppPreferences::class.java].isMobileDataEnabled())
    }
}
