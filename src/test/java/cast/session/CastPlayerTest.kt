/*
 * Drives CastPlayer with recording fakes. The RemotePlayer logs each receiver call as a string in
 * calls and exposes a mutable CastState flow. Every method of the ContentLoader returns the shared
 * answer after logging which method ran. The ErrorMapper turns any error into an offline
 * RequestLoadingError. Because the scope runs on Dispatchers.Unconfined, dispatching an action or
 * assigning remote.state does the player's work before the next line, so calls can be checked at
 * once. Tests reassign answer between steps to switch a load's outcome, and the last test runs the
 * real EntitlementErrorMapper on its own.
 */
package cast.session

import androidx.test.core.app.ApplicationProvider
import app.catalog2.Content
import app.cast.metadata.ContentLoader
import app.cast.metadata.ErrorMapper
import app.cast.metadata.LoadContentResult
import app.cast.metadata.RemotePlayer
import app.di2.AppComponent
import app.graphql.mapper.ImageMapper
import app.graphql.response.MovieFragment2
import app.graphql.response.PlayableVodAssetFragment
import app.locator.ServiceLocator
import app.result.Result2
import app.session2.UserManager
import app.subscription.UserSessionManager
import cast.player.CastState
import cast.player.LoadingErrorType
import cast.player.Play
import cast.player.PlaybackState
import cast.player.PlayerAction
import cast.player.Release
import cast.player.SeekBackward
import cast.player.SeekForward
import cast.player.SeekTo
import cast.player.Stop
import cast.player.UnMute
import cast.player.Ignore
import cast.player.BrandedCover
import cast.request.OnDemandPlaybackContent
import cast.request.PlaybackContent
import cast.request.PlaybackIdentifier
import com.google.android.gms.cast.MediaLoadRequestData
import de.ixviren.foundation.result.JoynError
import de.ixviren.mobile.app.MobileApplication
import de.ixviren.mobile.chromecast.internal.LoadContentEntitlementError
import entitlement2.EntitlementError
import entitlement2.EntitlementFailure
import app.cast.metadata.EntitlementErrorMapper
import cast.player.AgeRestriction
import cast.player.PinRestriction
import cast.player.PlaybackError
import cast.player.SetupRequired
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The cast session's player: what each command and each load's outcome does to the receiver. */
@RunWith(RobolectricTestRunner::class)
class CastPlayerTest {
    /**
     * Robolectric supplies the MobileApplication, and its AppComponent services provide both the
     * ImageMapper used by movie and the UserManager handed to CastPlayer.
     */
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    private val services = ServiceLocator.get(app, AppComponent::class.java).services
    /**
     * Every answer carries this content, whose assetId is m-1, as the logged load entries show.
     */
    private val content = OnDemandPlaybackContent(movie("m-1"), 0L)
    /**
     * The ordered log of receiver and loader calls. Tests clear it between steps so each assertion
     * sees only the latest actions.
     */
    private val calls = mutableListOf<String>()
    /**
     * Starts as a success, so a load that is not made to fail ends in a load on the receiver.
     */
    private var answer: Result2<LoadContentResult> = Result2.success(LoadContentResult(content, MediaLoadRequestData.Builder().build()))

    private val remote = object : RemotePlayer {
        // Starts disconnected with devices available. Tests assign Connected states here to feed
        // the player as if the receiver had reported them.
        override val state = MutableStateFlow<CastState>(CastState.Disconnected(hasAvailableDevices = true))
        // Logs the assetId of the loaded result's content, so a successful load always logs "load
        // m-1" whatever id was requested.
        override fun load(content: LoadContentResult) { calls += "load ${content.content.assetId}" }
        override fun play() { calls += "play" }
        override fun pause() { calls += "pause" }
        override fun stop() { calls += "stop" }
        override fun seekTo(position: Long) { calls += "seekTo $position" }
        override fun seekBy(delta: Long) { calls += "seekBy $delta" }
        override fun setVolume(level: Double) { calls += "volume $level" }
        override fun release() { calls += "release" }
        // Logs the error's string form, so tests compare against the string of an equal expected
        // ErrorState.
        override fun reportError(error: PlaybackState.ErrorState) { calls += "error $error" }
    }
    private val loader = object : ContentLoader {
        // Each method logs its own name and its key argument (request id, asset id or pin), then
        // returns the current answer.
        override suspend fun loadRequest(request: PlaybackIdentifier) = answer.also { calls += "request ${request.id}" }
        override suspend fun loadContent(content: PlaybackContent) = answer.also { calls += "content ${content.assetId}" }
        override suspend fun loadContentUnchecked(content: PlaybackContent) = answer.also { calls += "unchecked ${content.assetId}" }
        override suspend fun loadContentWithPin(content: PlaybackContent, pin: String) = answer.also { calls += "pin $pin" }
    }
    /**
     * Ignores the error's type, so any reported request error is Offline and depends only on the
     * request.
     */
    private val errors = object : ErrorMapper {
        override fun mapError(request: PlaybackIdentifier, error: JoynError) =
            PlaybackState.ErrorState.RequestLoadingError(request, LoadingErrorType.Offline)
    }
    /**
     * The same recording fakes go in here, so everything the player does on the receiver or the
     * loader lands in calls.
     */
    private val player = CastPlayer(
        app, CoroutineScope(Dispatchers.Unconfined), services[UserManager::class.java] as UserSessionManager, loader, remote, errors,
    )

    @Test
    fun aRequestIsLoadedOnTheReceiverOrReported() {
        player.dispatch(PlayerAction.StartPlayback(PlaybackIdentifier.OnDemand("m-1")))
        // A start request first pauses, then resolves the identifier through loadRequest, then
        // loads the success on the receiver.
        assertEquals(listOf("pause", "request m-1", "load m-1"), calls)

        calls.clear()
        // From here the loader fails. The failure passes through the ErrorMapper to reportError,
        // and nothing is loaded.
        answer = Result2.failure(JoynError.NoInternet(RuntimeException("offline")))
        player.dispatch(PlayerAction.StartPlayback(PlaybackIdentifier.Channel("c-1")))
        assertEquals(
            listOf("pause", "request c-1", "error ${PlaybackState.ErrorState.RequestLoadingError(PlaybackIdentifier.Channel("c-1"), LoadingErrorType.Offline)}"),
            calls,
        )
    }

    @Test
    fun endedContentLoadsAgainAndOnlyEntitlementFailuresAreReported() {
        // An Ended playback state makes the player reload the same content through loadContent,
        // not loadRequest, after a pause.
        remote.state.value = CastState.Connected("TV", 1.0, false, PlaybackState.Ended(content))
        assertEquals(listOf("pause", "content m-1", "load m-1"), calls)

        calls.clear()
        // An entitlement failure is reported. Its error comes from the fake mapper, hence the
        // Content identifier with the Offline type.
        answer = Result2.failure(LoadContentEntitlementError(EntitlementError("refused", emptyList()), content))
        // The volume changes on each assignment so the new state differs from the held one. A
        // MutableStateFlow does not emit a value equal to its current value.
        remote.state.value = CastState.Connected("TV", 0.5, false, PlaybackState.Ended(content))
        assertEquals(listOf("pause", "content m-1", "error ${PlaybackState.ErrorState.RequestLoadingError(PlaybackIdentifier.Content(content), LoadingErrorType.Offline)}"), calls)

        calls.clear()
        // Any other kind of failure stops the receiver instead of reporting an error.
        answer = Result2.failure(JoynError.NoInternet(RuntimeException("offline")))
        remote.state.value = CastState.Connected("TV", 0.4, false, PlaybackState.Ended(content))
        assertEquals(listOf("pause", "content m-1", "stop"), calls)
    }

    @Test
    fun commandsReachTheReceiver() {
        listOf(Play, UnMute, SeekTo(5_000L), SeekForward(10_000L), SeekBackward(-10_000L), Stop, PlayerAction.StopPlayback, Release, Ignore)
            .forEach(player::dispatch)
        // Nine actions give eight calls. Play and UnMute both log play. The seek deltas pass
        // through as given, so the backward one stays negative. Stop and StopPlayback both stop.
        // Ignore reaches the receiver not at all.
        assertEquals(listOf("play", "play", "seekTo 5000", "seekBy 10000", "seekBy -10000", "stop", "stop", "release"), calls)

        calls.clear()
        player.dispatch(BrandedCover(content))
        // A branded cover loads through loadContentUnchecked rather than the checked loadContent.
        assertEquals(listOf("pause", "unchecked m-1", "load m-1"), calls)
    }

    @Test
    fun refusalsMapToWhatTheReceiverShows() {
        val mapper = EntitlementErrorMapper()
        // Builds one EntitlementFailure with an empty message for each code and maps the resulting
        // failure for the shared content.
        fun refused(vararg codes: String) = mapper.mapError(
            PlaybackIdentifier.Content(content),
            LoadContentEntitlementError(EntitlementError("refused", codes.map { EntitlementFailure(it, "") }), content),
        )
        // A restricted-playback refusal maps to a full EntitlementError for the content carrying
        // AuthenticationRequired.
        assertEquals(PlaybackState.ErrorState.EntitlementError(content, PlaybackError.AuthenticationRequired), refused("ENT_RVOD_Playback_Restricted"))
        // With both codes present, in this order, the result is SubscriptionRequired and not the
        // PinRestriction that PINRequired alone gives.
        assertEquals(PlaybackError.SubscriptionRequired, (refused("ENT_BUSINESS_MODEL_NOT_SUITABLE", "ENT_PINRequired") as PlaybackState.ErrorState.EntitlementError).type)
        assertEquals(AgeRestriction, (refused("ENT_YouAreNotOldEnough") as PlaybackState.ErrorState.EntitlementError).type)
        assertEquals(PinRestriction, (refused("ENT_PINRequired") as PlaybackState.ErrorState.EntitlementError).type)
        assertEquals(SetupRequired, (refused("ENT_AgeVerificationSetupRequired") as PlaybackState.ErrorState.EntitlementError).type)
        assertEquals(PlaybackError.VpnBlocking, (refused("ENT_UserVPNDetected") as PlaybackState.ErrorState.EntitlementError).type)
        // No failure codes at all fall back to Generic.
        assertEquals(PlaybackError.Generic, (refused() as PlaybackState.ErrorState.EntitlementError).type)

        val channel = PlaybackIdentifier.Channel("c-1")
        // Plain errors keep the request identifier: NoInternet maps to Offline and MappingError
        // maps to Online.
        assertEquals(PlaybackState.ErrorState.RequestLoadingError(channel, LoadingErrorType.Offline), mapper.mapError(channel, JoynError.NoInternet(RuntimeException())))
        assertEquals(PlaybackState.ErrorState.RequestLoadingError(channel, LoadingErrorType.Online), mapper.mapError(channel, JoynError.MappingError(RuntimeException())))
    }

    /**
     * Only typename, id and title are filled; every other field is null or empty. mapImage turns
     * the wrapped fragment into the details that OnDemandPlaybackContent needs, via a cast.
     */
    private fun movie(id: String): Content.ContentDetails {
        val fragment = MovieFragment2(
            __typename = "Movie", id = id, title = "Title $id", description = null, studioBrand = null,
            brands = emptyList(), markings = null, licenseTypes = emptyList(), productPlacement = null,
            features = emptyList(), endsAt = null, endsAtLabel = null, accentColors = emptyList(), images = emptyList(),
            video = null, ageRating = null, genres = emptyList(), tracking = null, trailer = null,
        )
        return services[ImageMapper::class.java].mapImage(PlayableVodAssetFragment("Movie", null, null, fragment, null, null, null))
            as Content.ContentDetails
    }
}
