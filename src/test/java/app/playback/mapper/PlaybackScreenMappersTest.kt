/*
 * Tests the playback screen's mappers against a movie fetched through the app's
 * PlaybackContentRepository from a StandInBackend started on the app gateway's base URL. input
 * builds one PlaybackInputData around a 90-minute on-demand stream, and each test varies only the
 * player state, elapsed time, next content, mute, PiP params or asset. Every action a mapper or
 * screen emits goes to one sink that records it in sent, so the tests check taps by reading what
 * was pushed. show composes a ComposableContent in a Robolectric activity and returns its
 * semantics tree, which the tests search by text or test tag.
 */
package app.playback.mapper

import android.app.Activity
import android.app.PictureInPictureParams
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.action.BraroRa
import app.catalog2.Brand2
import app.catalog2.Movie
import app.catalog2.ProductFeature
import app.coroutines.CoroutineLauncher
import app.di2.AppComponent
import app.locator.ServiceLocator
import asset.model.AdLinks
import asset.model.AdState
import asset.model.MediaAsset
import asset.model.PlaybackPosition
import asset.model.PlaybackState
import asset.model.PlayerPlaybackState
import asset.model.PlayerState
import asset.model.StreamType
import cast.request.OnDemandPlaybackContent
import cast.request.PlaybackContentRepository
import de.ixviren.domain.asset.MediaAgeRating
import de.ixviren.mobile.app.MobileApplication
import de.ixviren.mobile.ui.widget.AgeRatingTag
import de.ixviren.mobile.ui.widget.AvatarImage
import de.ixviren.mobile.ui.widget.ImageSpec
import de.ixviren.mobile.ui.widget.MobileMediaRouteButton
import de.ixviren.foundation.ui.ComposableContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import app.season.cover.ApiGatewayFactory
import app.version.AppVersion
import backend.StandInBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import playback2.PlaybackAction2
import playback2.PipParams
import playback2.PlaybackConfiguration
import playback2.PlayerState2
import playback2.PlayerUiEvent
import playback3.PlaybackInputData
import playback3.PlaybackScreenImpl
import playback3.ScreenState
import playback4.PlaybackVideoLayout
import playback2.AdEvent
import playback2.CloseEvent
import de.ixviren.mobile.ui.widget.AppBarOverlayController
import kotlinx.coroutines.flow.flowOf
import playback3.PlaybackProgressTimer
import playback4.AdLayout
import playback4.AdLayoutSlot
import playback4.AgeRatingInfo
import playback4.MainPlaybackControl
import playback4.StickyCornerLogo
import text.UiText
import java.time.Instant
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.first
import app.ui.util.ContextStringSource
import de.ixviren.mobile.ui.playback.R
import playback4.PlaybackProgress
import time.TimeProvider

/**
 * The new player's screen state for a movie whose playback content the app's own content repository loads
 * (from the stand-in backend, its movie m-1): the playback screen (PlaybackScreenImpl, the
 * screen model PlaybackActivity's navigator composes) with the content layout PlayerUiStateMapper builds shows
 * the title and the play/pause control, whose tap goes to the screen's action sink, and back closes; and the
 * rules of its mappers (controls, next content, progress, ad countdown, header, corner bug, age rating, top bar,
 * markings).
 */
@RunWith(RobolectricTestRunner::class)
class PlaybackScreenMappersTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    private val services = ServiceLocator.get(app, AppComponent::class.java).services
    /**
     * Actions in push order. JUnit makes a new instance for each test, so the whole-list
     * comparisons see only the pushes of their own test.
     */
    private val sent = mutableListOf<PlaybackAction2>()
    private val sink = object : BraroRa<PlaybackAction2> {
        override fun push(action: PlaybackAction2) { sent += action }
    }

    /**
     * The arguments are positional: ageDescriptors is the third, and instantRestart is returned by
     * the sixth lambda. Every other value stays fixed at false or empty.
     */
    private fun configuration(ageDescriptors: Boolean = false, instantRestart: Boolean = false) = PlaybackConfiguration(
        Activity::class.java, false, ageDescriptors, { false }, { false }, { instantRestart }, "",
        PlaybackConfiguration.MobileDataUsage({ false }, {}),
    )

    /**
     * The backend listens on the base URL the app's own gateway factory derives, so the
     * repository's fetch reaches it; stop shuts it down after each test.
     */
    private val backend = StandInBackend()
        .start(ApiGatewayFactory().createApiGateway(app, AppVersion.fromPackageManager(app, "")).baseUrl)

    @After
    fun stop() {
        backend.shutdown()
    }

    /**
     * Loaded lazily, so only tests that touch movie fetch it. It blocks on fetchAsset("m-1") and
     * casts the result, so an asset of any other type throws here.
     */
    private val movie: OnDemandPlaybackContent by lazy {
        runBlocking { services[PlaybackContentRepository::class.java].fetchAsset("m-1") }.value as OnDemandPlaybackContent
    }

    /**
     * By default the stream lasts 90 minutes and the position is a Linear position at elapsed. No
     * ad is running, the ad slot is CONTROLS, and the actions go to the shared sink. The remaining
     * positional flags stay fixed.
     */
    private fun input(
        lifecycle: PlayerState,
        content: OnDemandPlaybackContent = movie,
        elapsed: Duration = Duration.ZERO,
        playback: PlaybackState = PlaybackState.OnDemand(
            MediaAsset(content.assetId, StreamType.Vod), 90.minutes, MutableStateFlow(PlaybackPosition.Linear(elapsed)),
        ),
        next: OnDemandPlaybackContent? = null,
        muted: Boolean = false,
        canShowNext: Boolean = false,
        pip: PipParams? = null,
    ) = PlaybackInputData(
        1, PlayerState2(lifecycle, PlayerPlaybackState(playback, AdState.AdNotRunning, muted, true)),
        MutableStateFlow(AdLayoutSlot.CONTROLS), MutableStateFlow(false), false, false, false, canShowNext, false,
        content, next, CoroutineLauncher(CoroutineScope(Dispatchers.Unconfined)), PlaybackProgressTimer(), pip, sink,
    )

    /**
     * Wires the full-screen mapper from real sub-mappers. Each configuration() call builds its own
     * configuration with descriptors and instant restart off.
     */
    private fun screenMapper() = PlayerUiStateMapper(
        ControlsMapper(MobileMediaRouteButton(null)), ItemMapper(),
        PlaybackProgressProvider(DurationFormatter(), configuration(), TimeProvider.System),
        PlaybackControlsMapper(configuration()), AgeRatingMapper(configuration()), PosterInfoMapper(), CornerBugMapper(),
        PlaybackMenuBuilder(), NextUpMapper(ContextStringSource(app)),
    )

    @Test
    fun aPlayingMoviesScreenShowsItsTitleAndPauseWhoseTapAsksThePlayerToPauseAndBackCloses() {
        val state = screenMapper().toPlayerUiState(input(PlayerState.PlayingState, elapsed = 30.minutes))
        val launcher = CoroutineLauncher(CoroutineScope(Dispatchers.Unconfined))
        // The screen gets a fixed state flow, a single video spec with a 16/9 ratio, and the same
        // sink, so both the pause tap and the back press below land in sent.
        val screen = PlaybackScreenImpl(
            MutableStateFlow<ScreenState>(state),
            PlaybackVideoLayout(flowOf(PlaybackVideoLayout.Specs(null, true, false, null, 16f / 9)), {}),
            AppBarOverlayController(launcher),
            sink,
        )
        val root = show(screen)

        assertNotNull(root.find { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Der stille Fluss" })
        // 30 minutes into the movie, the played time reads 30:00. While playing, the screen offers
        // pause and no play button.
        assertNotNull(root.find { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "30:00" })
        assertNull(root.find { it.config.getOrNull(SemanticsProperties.TestTag) == "PLAY_BUTTON" })
        val pause = root.find { it.config.getOrNull(SemanticsProperties.TestTag) == "PAUSE_BUTTON" }!!
        pause.config[SemanticsActions.OnClick].action!!()

        assertEquals(PlayerUiEvent.Pause, sent.last())

        // shownIn is the activity the last show call built, so show must run before the back
        // press.
        shownIn!!.onBackPressedDispatcher.onBackPressed()
        assertEquals(CloseEvent, sent.last())
    }

    @Test
    fun theNextContentIsOfferedInTheLastTwentySecondsOnly() {
        val nextUp = NextUpMapper(ContextStringSource(app))
        // items returns null outright when nothing can be offered. Otherwise offer takes the first
        // emission of its flow.
        fun offer(elapsed: kotlin.time.Duration) = runBlocking {
            nextUp.items(input(PlayerState.PlayingState, next = movie, elapsed = elapsed, canShowNext = true))!!.first()
        }
        // At 89 of 90 minutes, 60 s remain, which is outside the window.
        assertNull(offer(89.minutes))
        // At 90 min minus 15 s, 15 s remain, which the countdown spells as "15 seconds".
        val offered = offer(90.minutes - 15.seconds)!!
        assertEquals("Der stille Fluss", offered.title)
        assertEquals(UiText.of(R.string.start_next_video_button_title), offered.actionTitle)
        assertEquals("15 seconds", runBlocking { offered.startsInText.first() }.annotatedText)
        offered.onActionClicked()
        assertEquals(PlayerUiEvent.NextContentInfoActionClicked(movie), sent.last())

        // Even inside the window there is no offer when canShowNext is false or when there is no
        // next content.
        assertNull(nextUp.items(input(PlayerState.PlayingState, next = movie, elapsed = 90.minutes - 15.seconds, canShowNext = false)))
        assertNull(nextUp.items(input(PlayerState.PlayingState, next = null, elapsed = 90.minutes - 15.seconds, canShowNext = true)))
    }

    @Test
    fun theProgressShowsPlayedAndRemainingTimeAndItsSeekGoesToThePlayer() {
        // 30 min 400 ms of 90 min: 1800.4 / 5400 is about 0.33341, within 0.0001 of 1/3. Neither
        // label shows the 400 ms: played reads 30:00 and remaining reads 1:00:00.
        val progress = PlaybackProgressProvider(DurationFormatter(), configuration(), TimeProvider.System)
            .buildPlaybackProgress(input(PlayerState.PlayingState, elapsed = 30.minutes + 400.milliseconds)) as PlaybackProgress.OnDemandSeekable
        val state = runBlocking { progress.progressState.first() }
        assertEquals(1f / 3, state.progress, 0.0001f)
        assertEquals(UiText.of(R.string.player_already_watch_time_text, "30:00"), state.alreadyPlayedTime)
        assertEquals(UiText.of(R.string.player_remaining_time_text, "1:00:00"), state.remainingTime)
        // The slider fraction is passed on unchanged as SeekTo.
        progress.onValueChanged(0.5f)
        assertEquals(PlayerUiEvent.SeekTo(0.5f), sent.last())
        // Without a playback state (PlaybackState.None) there is no progress bar at all.
        assertNull(PlaybackProgressProvider(DurationFormatter(), configuration(), TimeProvider.System)
            .buildPlaybackProgress(input(PlayerState.PlayingState, playback = PlaybackState.None)))
    }

    @Test
    fun theMainControlFollowsThePlayerStateAndNextIsOfferedOnlyWithNextContent() {
        val mapper = PlaybackControlsMapper(configuration())
        assertTrue(mapper.createControls(input(PlayerState.PausedState))!!.mainControl is MainPlaybackControl.Play)
        // Paused maps to Play and buffering maps to Empty. Without a playback state no controls
        // are built.
        assertEquals(MainPlaybackControl.Empty, mapper.createControls(input(PlayerState.BufferingState))!!.mainControl)
        assertNull(mapper.createControls(input(PlayerState.PlayingState, playback = PlaybackState.None)))

        // The last right button is enabled only when next content is present.
        assertFalse(mapper.createControls(input(PlayerState.PlayingState))!!.rightButtons.last().enabled)
        assertTrue(mapper.createControls(input(PlayerState.PlayingState, next = movie))!!.rightButtons.last().enabled)

        // Live without instant restart offers no pause while playing, only play while paused.
        val live = PlaybackState.Live(MediaAsset("c-1", StreamType.Live), true, 30.minutes, MutableStateFlow(PlaybackPosition.Live(Instant.now(), Duration.ZERO, false)))
        // configuration() leaves instant restart off, which for this live stream means no pause
        // while playing, and no side buttons while paused.
        assertEquals(MainPlaybackControl.Empty, mapper.createControls(input(PlayerState.PlayingState, playback = live))!!.mainControl)
        val pausedLive = mapper.createControls(input(PlayerState.PausedState, playback = live))!!
        assertTrue(pausedLive.mainControl is MainPlaybackControl.Play)
        assertTrue(pausedLive.leftButtons.isEmpty() && pausedLive.rightButtons.isEmpty())
    }

    @Test
    fun aMovieHeaderShowsTheTitleOnceAndItsTapAsksForTheDetailsOfThatInput() {
        val playing = input(PlayerState.PlayingState)
        // For a movie the headline carries the title, and title and tag stay empty.
        val header = ItemMapper().mapItem(playing)
        assertEquals("Der stille Fluss", header.headline)
        assertNull(header.title)
        assertNull(header.tag)

        header.onClick!!()
        // The tap pushes exactly one action, and it carries the very input the header was built
        // from.
        assertEquals(listOf<PlaybackAction2>(PlaybackAction2.Header.ItemDetailsRequested(playing)), sent)
    }

    @Test
    fun anAdCountsDownItsRemainingTimeAndOffersOnlyTheLinksItHas() {
        // The ad lasts 30 s and is at 20 s, so 10 s remain, shown as 00:10. Only the advertiser
        // link is set.
        val ad = AdState.AdRunning(
            30.seconds, MutableStateFlow(PlaybackPosition.Linear(20.seconds)),
            MutableStateFlow(AdLinks(advertiserUrl = "http://127.0.0.1:8765/advertiser", whyThisAdUrl = null)),
        )
        val layout = AdStateMapper(DurationFormatter()).toAdsUiState(ad, input(PlayerState.PausedState)).layout

        assertEquals(UiText.of(R.string.advertisement, "00:10"), runBlocking { layout.durationTag.labelFlow.first() })
        // A missing why-this-ad URL means no button, while the advertiser button pushes its URL
        // unchanged.
        assertNull(layout.whyThisAdButton)
        layout.advertiserButton!!.onClick()
        assertEquals(AdEvent.AdClickEvent.AdvertiserLinkClicked("http://127.0.0.1:8765/advertiser"), sent.last())
    }

    @Test
    fun theCornerBugNeedsTheTagAndALogo() {
        val mapper = CornerBugMapper()
        val asset = movie.asset as Movie
        val brand = Brand2("b-1", "Brand", "http://127.0.0.1:8765/logo.png", asset.colors, null, null)
        fun withMovie(m: Movie) = input(PlayerState.PlayingState, content = movie.copy(asset = m))

        // A brand with a logo gives no corner bug without the CORNER_BUG feature.
        assertNull(mapper.mapToCornerBug(withMovie(asset.copy(brand = brand))))
        // With the feature, the logo URL goes through urlWithProfile with the ArtLogo210x86 spec.
        assertEquals(
            StickyCornerLogo(AvatarImage.urlWithProfile(brand.logoUrl, ImageSpec.ArtLogo210x86)),
            mapper.mapToCornerBug(withMovie(asset.copy(brand = brand, features = setOf(ProductFeature.CORNER_BUG)))),
        )
        // An empty logo URL gives no corner bug even with the feature.
        assertNull(mapper.mapToCornerBug(withMovie(asset.copy(brand = brand.copy(logoUrl = ""), features = setOf(ProductFeature.CORNER_BUG)))))
    }

    @Test
    fun theAgeRatingNamesItsDescriptorsOnlyWhenConfiguredAndNoneBelowZero() {
        val asset = movie.asset as Movie
        // Builds an FSK "16" rating with the given minimum age and the first rating type. The
        // descriptors are mixed-case on purpose to show how they are normalised.
        fun rated(minAge: Int) = input(
            PlayerState.PlayingState,
            content = movie.copy(asset = asset.copy(ageRating = MediaAgeRating("16", minAge, MediaAgeRating.RatingSystem.FSK, MediaAgeRating.Type.entries.first(), listOf("VIOLENCE", "strong language")))),
        )

        // Each descriptor is shown with an upper-case first letter and the rest lower-case, and
        // the descriptors are joined with ", ".
        assertEquals(
            AgeRatingInfo(AgeRatingTag.FSK_FROM_16, UiText.of("Violence, Strong language")),
            AgeRatingMapper(configuration(ageDescriptors = true)).getAgeRatingForInput(rated(16)),
        )
        // With descriptors off in the configuration, the tag stays and the text is null.
        assertEquals(AgeRatingInfo(AgeRatingTag.FSK_FROM_16, null), AgeRatingMapper(configuration()).getAgeRatingForInput(rated(16)))
        // A minimum age below zero drops the whole rating, descriptors included.
        assertNull(AgeRatingMapper(configuration(ageDescriptors = true)).getAgeRatingForInput(rated(-1)))
    }

    @Test
    fun theTopBarNamesTheSoundStateAndOffersPictureInPictureOnlyWithItsParameters() {
        val muted = input(PlayerState.PlayingState, muted = true)
        // The label names the current sound state, so a muted input reads "Sound off". With pip
        // null there is no PiP button.
        val root = show(ControlsMapper(MobileMediaRouteButton(null)).createControls(muted))
        assertNotNull(root.find { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Sound off" })
        assertNull(root.find { it.config.getOrNull(SemanticsProperties.TestTag) == "PIP_BUTTON" })
        root.find { it.config.getOrNull(SemanticsProperties.TestTag) == "VOLUME_BUTTON" }!!.config[SemanticsActions.OnClick].action!!()
        // The volume tap pushes only this event, whichever state the sound is in.
        assertEquals(listOf<PlaybackAction2>(PlayerUiEvent.VolumeButtonClicked), sent)

        val withPip = input(PlayerState.PlayingState, pip = PipParams(PictureInPictureParams.Builder()))
        val pipRoot = show(ControlsMapper(MobileMediaRouteButton(null)).createControls(withPip))
        assertNotNull(pipRoot.find { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Sound on" })
        pipRoot.find { it.config.getOrNull(SemanticsProperties.TestTag) == "PIP_BUTTON" }!!.config[SemanticsActions.OnClick].action!!()
        // EnterPip carries the input's own paramsHolder, the PipParams built above.
        assertEquals(PlayerUiEvent.EnterPip(withPip.paramsHolder!!), sent.last())
    }

    @Test
    fun theProductPlacementMarkingNeedsALogoOrPlacementAndNamesTheBrand() {
        val mapper = PosterInfoMapper()
        val asset = movie.asset as Movie
        val brand = Brand2("b-1", "Brand", "http://127.0.0.1:8765/logo.png", asset.colors, null, null)
        fun withMovie(m: Movie) = input(PlayerState.PlayingState, content = movie.copy(asset = m))

        // With a brand and placement, the marking has the profiled logo URL, the placement flag
        // and the brand name.
        assertEquals(
            AdLayout(AvatarImage.urlWithProfile(brand.logoUrl, ImageSpec.ArtLogo210x86), true, UiText.of("Brand")),
            mapper.mapPlayerInfo(withMovie(asset.copy(brand = brand, productPlacement = true))),
        )
        // Without a brand, placement alone still gives a marking, with no logo and no name.
        assertEquals(AdLayout(null, true, null), mapper.mapPlayerInfo(withMovie(asset.copy(brand = null, productPlacement = true))))
        // An empty logo URL without placement gives no marking.
        assertNull(mapper.mapPlayerInfo(withMovie(asset.copy(brand = brand.copy(logoUrl = ""), productPlacement = false))))
    }

    /**
     * Null until show runs. After that it holds the activity of the most recent show call.
     */
    private var shownIn: ComponentActivity? = null

    /**
     * Builds a fresh activity for each call and sets the content. Idling the main looper lets
     * composition finish before the semantics tree is read. The unmerged tree keeps children that
     * merging would fold into their parents, so text inside buttons stays findable.
     */
    private fun show(content: ComposableContent): SemanticsNode {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        shownIn = activity
        activity.setContent { content.Content() }
        shadowOf(Looper.getMainLooper()).idle()
        // The !! fails the test if the decor view holds no Compose root.
        return findRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
    }

    /**
     * Depth-first search of the view tree for the first view that is a ViewRootForTest; null when
     * no view is one.
     */
    private fun findRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRoot(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Pre-order depth-first search: the node itself, then each child subtree in order. Returns the
     * first match, or null.
     */
    private fun SemanticsNode.find(match: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (match(this)) this else children.firstNotNullOfOrNull { it.find(match) }
}
