package app.playback.resume

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.catalog2.VibrantColor
import app.di2.AppComponent
import app.gate.TrackingToggle
import app.locator.ServiceLocator as ComponentLocator
import app.player2.ContentRepository
import app.player2.ExtraMetadata
import app.player2.PlaybackConfig
import app.player2.PlaybackState2
import app.player2.PlayerPreferences
import app.player2.PlayerState
import app.player2.PlayerStore
import app.playback.resume.FullFeaturedPlayerState.Screen
import app.prefs.AppPreferences
import app.rx.SubjectTransformer
import app.session.SessionIdProvider
import app.teaser2.VasId
import app.teaser2.Video
import app.teaser2.VideoKind
import app.ui.util.LocalizedEpisodeTitleFormatter
import app.ui.util.StringSource
import app.model2.ExtraType
import de.renmezo.pluggable.core.apollo.AgeRating
import auth.AuthRepository
import chromecast2.ChromecastSessionState
import chromecast2.ChromecastState
import chromecast2.ConnectionState
import chromecast2.PlayerAction
import de.ixviren.mobile.app.MobileApplication
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The full-featured player screen's state machine over the legacy player's store: playback starts only once the cast
 * device's state is known and no session is connecting; a connecting session stops local playback and hands the
 * stopped asset to the cast receiver at its position; a stopping cast session hands playback back to the local player.
 */
@RunWith(RobolectricTestRunner::class)
class FullFeaturedPlayerInteractorTest {
    private val services = ComponentLocator.get(
        ApplicationProvider.getApplicationContext<MobileApplication>(), AppComponent::class.java,
    ).services

    /** The cast device (not rebuilt): its states are given here, and what the screen sends it is recorded. */
    private class CastDevice : SubjectTransformer<PlayerAction, ChromecastState>() {
        val states: BehaviorSubject<ChromecastState> = BehaviorSubject.create()
        val sent = mutableListOf<PlayerAction>()
        init { subject.subscribe { sent += it } }
        override fun asObservable(): Observable<ChromecastState> = states
    }

    // The asset's metadata service answers every VOD asset with a 90-minute video.
    private val store = PlayerStore(object : ContentRepository {
        override fun fetchContent(
            vasId: VasId, assetId: String?, trackingAssetId: String?, ageRating: AgeRating?, contentType: VideoKind?,
            parentAssetId: String?, parentTitle: String?, playlistItemType: ExtraType?,
        ): Single<Video> = Single.just(Video(id = vasId, title = "Film", duration = 5_400_000L))
    })
    private val cast = CastDevice()
    private val interactor = FullFeaturedPlayerViewModel(
        store, cast, services[AppPreferences::class.java], services[TrackingToggle::class.java],
        services[SessionIdProvider::class.java], LocalizedEpisodeTitleFormatter(services[StringSource::class.java]),
        services[AuthRepository::class.java], services[PlayerPreferences::class.java],
    )
    private val screens = mutableListOf<Screen>()
    private val stored = mutableListOf<PlayerState>()

    // The store loads the metadata off the main thread and reports on it: let both run.
    private fun idle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }

    private fun start() {
        interactor.asObservable().subscribe { screens += it.screen }
        store.asObservable().subscribe { stored += it }
        interactor.connect()
        interactor.accept(FullFeaturedPlayerAction.SetExtraMetadata(ExtraMetadata(VibrantColor(0), assetContentType = VideoKind.MOVIE, assetId = "m-1")))
        interactor.accept(FullFeaturedPlayerAction.SetConfig(FullFeaturedPlayerConfig(PlaybackConfig(vasId = VasId.ofVod("v-m-1")))))
        idle()
    }

    @Test
    fun playbackWaitsForTheCastDevicesStateAndStartsOnlyWithoutAConnectingSession() {
        start()
        assertEquals(PlaybackState2.Idle, stored.last().playbackState)

        cast.states.onNext(ChromecastState(connectionState = ConnectionState.Connecting))
        idle()
        // still held back: a session is connecting
        assertEquals(PlaybackState2.Idle, stored.last().playbackState)

        cast.states.onNext(ChromecastState(connectionState = ConnectionState.NotConnected))
        idle()
        assertEquals(PlaybackState2.Playing, stored.last().playbackState)
        assertEquals("Film", stored.last().playbackItem?.video?.title)
        assertTrue(screens.last() is Screen.Player)
    }

    @Test
    fun aConnectingCastSessionTakesOverTheStoppedAssetAndAStoppingOneHandsItBack() {
        start()
        cast.states.onNext(ChromecastState(connectionState = ConnectionState.NotConnected))
        idle()
        store.accept(app.player2.PlaybackIcon.SeekToPosition(60, java.util.concurrent.TimeUnit.SECONDS))
        idle()

        cast.states.onNext(ChromecastState(connectionState = ConnectionState.Connecting))
        idle()
        assertEquals(PlaybackState2.Idle, stored.last().playbackState)
        val start = cast.sent.single() as PlayerAction.StartPlayback
        assertEquals(VasId.ofVod("v-m-1"), start.vasId)
        assertEquals(60_000L, start.positionMs)
        assertEquals("m-1", start.assetId)
        assertTrue(screens.last() is Screen.Chromecast)

        // The receiver plays the asset, then its session stops at 25 minutes: the local player takes over from there.
        cast.states.onNext(ChromecastState(vasId = VasId.ofVod("v-m-1"), connectionState = ConnectionState.Connected))
        cast.states.onNext(
            ChromecastState(
                vasId = VasId.ofVod("v-m-1"), connectionState = ConnectionState.Connected,
                sessionState = ChromecastSessionState.Stopping, position = 1_500_000L,
            ),
        )
        idle()
        assertTrue(screens.last() is Screen.Player)
        assertEquals(true, stored.last().playbackConfig?.isVideoLifecycleHandoverFromCastDevice)
        assertEquals(1_500_000L, stored.last().position)
        assertEquals(PlaybackState2.Playing, stored.last().playbackState)
    }
}
