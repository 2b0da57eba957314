/*
 * Tests ChromecastStateStore, an RxJava transformer from the screen's PlayerAction stream to
 * ChromecastViewState. FakeReceiver stands in for the ChromecastView with a fixed ChromecastState.
 * Each test builds a receiver, pushes a few actions through lastState and looks at the last view
 * state emitted. The cases cover mini controller visibility and title, the switch to the live tab
 * on expand, audio track selection, and the receiver command sent for a chosen track.
 */
package app.cast.dialog

import android.view.Menu
import androidx.mediarouter.app.MediaRouteButton
import app.teaser2.LanguageData
import app.teaser2.VasId
import chromecast2.ChromecastLanguagesState
import chromecast2.ChromecastState
import chromecast2.ChromecastStatus
import chromecast2.ChromecastView
import chromecast2.ConnectionState
import chromecast2.PlayerAction as ReceiverAction
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.subjects.BehaviorSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ChromecastStateStoreTest {

    /** A receiver whose state the test sets; the commands it is sent are recorded. */
    private class FakeReceiver(state: ChromecastState) : ChromecastView {
        /**
         * A BehaviorSubject created with a default replays the current state to each new
         * subscriber, so the store sees a state as soon as it subscribes.
         */
        val states: BehaviorSubject<ChromecastState> = BehaviorSubject.createDefault(state)
        val sent = mutableListOf<ReceiverAction>()
        /**
         * The subject always holds a value because it was created with a default, so the non-null
         * assertion holds.
         */
        override val value: ChromecastState get() = states.value!!
        override fun accept(t: ReceiverAction) { sent += t }
        /**
         * The returned stream emits only states: upstream actions are recorded and then dropped by
         * ignoreElements, but merging still keeps upstream subscribed. Actions that arrive through
         * accept are recorded as well.
         */
        override fun apply(upstream: Observable<ReceiverAction>): ObservableSource<ChromecastState> =
            Observable.merge(states, upstream.doOnNext { sent += it }.ignoreElements().toObservable())
        override fun asObservable(): Observable<ChromecastState> = states
        override fun bindMediaRouteButton(mediaRouteButton: MediaRouteButton) = Unit
        override fun setupMenu(menu: Menu, itemId: Int) = Unit
    }

    /**
     * fromArray emits the actions and then completes, and test() subscribes at once, so all view
     * states are collected before last() is read. last() throws if no state was emitted.
     */
    private fun lastState(receiver: FakeReceiver, vararg actions: PlayerAction): ChromecastViewState =
        Observable.fromArray(*actions).compose(ChromecastStateStore(receiver)).test().values().last()

    @Test
    fun `a connected vod playback shows the mini controller`() {
        val receiver = FakeReceiver(
            ChromecastState(vasId = VasId.ofVod("v1"), connectionState = ConnectionState.Connected, playbackState = ChromecastStatus.Playing, title = "Film")
        )

        // No actions are passed, so the receiver's state alone must produce a view state that
        // shows the mini controller.
        val state = lastState(receiver)

        assertTrue(state.shouldShowChromecastMiniController)
        assertEquals("Film", state.title)
    }

    @Test
    fun `expanding during live asks for the live tab instead`() {
        val receiver = FakeReceiver(
            ChromecastState(vasId = VasId.ofLive("c1"), connectionState = ConnectionState.Connected, playbackState = ChromecastStatus.Playing)
        )

        // For a live VasId, expanding leaves the controller collapsed and sets the live tab flag
        // instead.
        val state = lastState(receiver, PlayerAction.ExpandMiniController)

        assertFalse(state.isMiniControllerExpanded)
        assertTrue(state.shouldNavigateToLiveTab)
    }

    @Test
    fun `of several selected audio tracks only the first stays selected`() {
        val german = LanguageData("de", LanguageData.Role.MAIN)
        // "de" is the current language and appears twice in the available list. Only the first
        // match is selected, which gives true, false, false.
        val receiver = FakeReceiver(
            ChromecastState(
                vasId = VasId.ofVod("v1"),
                playbackState = ChromecastStatus.Playing,
                currentLanguagesState = ChromecastLanguagesState(
                    currentAudioLanguage = german,
                    availableAudioLanguages = listOf(german, german, LanguageData("en", LanguageData.Role.MAIN)),
                ),
            )
        )

        val tracks = lastState(receiver).availableAudioTracks

        assertEquals(listOf(true, false, false), tracks.map { it.isSelected })
    }

    @Test
    fun `a chosen audio track is sent to the receiver`() {
        val receiver = FakeReceiver(ChromecastState(vasId = VasId.ofVod("v1"), playbackState = ChromecastStatus.Playing))
        val track = com.velririx.vvsplayer.player.Track2("en", com.velririx.vvsplayer.player.Track2.Role.MAIN, true)

        lastState(receiver, PlayerAction.ChangeAudioTrack(track))

        // The player's Track2 reaches the receiver as a single ChangeAudioTrack carrying
        // LanguageData with the same code and role.
        assertEquals(listOf<ReceiverAction>(ReceiverAction.ChangeAudioTrack(LanguageData("en", LanguageData.Role.MAIN))), receiver.sent)
    }
}
