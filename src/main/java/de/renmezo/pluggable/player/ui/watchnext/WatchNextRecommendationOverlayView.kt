/*
 * Shows an overlay that recommends the next title once playback ends, and fills it from the
 * recommended asset carried in the player view state. On attach it subscribes to close-button
 * clicks, to player view states and to Chromecast state, and keeps all three subscriptions in one
 * CompositeDisposable that is disposed on detach. Each state with a recommendation stores that
 * asset, works out its image URLs and then renders the overlay; the first render with time left
 * also starts the countdown. Play next either hands the recommendation back to the player or,
 * while casting, builds a MediaPlayerKey and navigates to a new player, while go to details opens
 * the detail screen that matches the asset's cover type.
 */
package de.renmezo.pluggable.player.ui.watchnext

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.legacy.navigation.NavigationController
import chromecast2.ChromecastState
import chromecast2.ChromecastView
import chromecast2.isConnectingOrConnected
import app.catalog2.VibrantColor.Companion.parseOrDefault
import de.ixviren.mobile.app.detail.compilation.CompilationFragmentDirections as CompilationDetailDirections
import de.ixviren.mobile.app.detail.movie.MovieDetailFragmentDirections as MovieDetailDirections
import de.ixviren.mobile.app.detail.series.format.SeriesFormatDirections
import de.renmezo.pluggable.core.apollo.Title2 as ContentText
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.findTitleText
import de.renmezo.pluggable.core.apollo.findArtLogoUrl
import de.renmezo.pluggable.core.apollo.findHeroLandscapeUrl
import de.renmezo.pluggable.core.apollo.toTrackableCover
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.CoverPlacement
import de.renmezo.pluggable.core.cover.DetailsCover
import de.renmezo.pluggable.core.cover.ImageUrlResolver
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.pluggable.core.cover.getDescriptionText
import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey
import de.renmezo.pluggable.player.mobile.R
import de.renmezo.pluggable.player.ui.player.PlayerAction
import de.renmezo.pluggable.player.ui.player.PlayerViewState
import de.renmezo.pluggable.player.ui.player.YouthProtectionTextView
import de.renmezo.pluggable.player.ui.player.playerViewState
import de.renmezo.tracking.event.playback.VodPlaybackRequestedEvent
import device2.DevicePlatform
import device2.DeviceType
import io.reactivex.disposables.CompositeDisposable
import app.ui.GradientFactory
import app.tracking10.LegacyTracker
import logging.Logger
import app.model2.ClipInfo as Asset
import app.model2.ClipInfo as Media
import app.model2.Movie
import app.model2.Series
import app.model2.cleanLabel
import app.model2.formatLicenseTypes
import androidx.navigation.findNavController
import androidx.navigation.NavDirections as NavigationTarget
import app.analytics.events2.CTAButtonClickEvent as CtaClickEvent
import app.tracking.contentTypeName
import io.reactivex.android.schedulers.AndroidSchedulers as MainSchedulers
import app.teaser2.TvShowId
import app.teaser2.VasId
import app.teaser2.Video
import app.teaser2.VideoKind
import app.teaser2.WatchNextEpisode
import com.jakewharton.rxbinding3.view.clicks
import app.ui.util.getActivity
import app.ui.util.loadImage
import app.ui.util.loadImageWithTransition
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.jvm.JvmOverloads

class WatchNextRecommendationOverlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseWatchNextRecommendationOverlayView(context, attrs, defStyleAttr), ImageUrlResolver {

    /**
     * The lateinit fields must be injected before onAttachedToWindow runs; reading one that was
     * never set throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var chromecastInteractor: ChromecastView

    @Inject
    lateinit var navigator: NavigationController

    /**
     * Receives both the VOD playback requested event sent before a cast play-next and the CTA
     * click event for the details button.
     */
    @Inject
    lateinit var tracker: LegacyTracker

    /**
     * Set only by updateImageUrls from the current recommendation; null means the asset has no
     * image of that kind.
     */
    private var backgroundImageUrl: String? = null
    /**
     * When null, renderLogoOrTitle falls back to showing the text title instead of a logo.
     */
    private var artLogoUrl: String? = null
    /**
     * Becomes true after the first countdown intents are sent, so later position updates don't
     * resend them; close and play next reset it so the next recommendation starts its own
     * countdown.
     */
    private var countdownShown: Boolean = false

    /**
     * Holds the last non-null nextRecommended seen; the render, play and tracking methods all read
     * it instead of taking it as a parameter.
     */
    private var recommendedMedia: Asset? = null
    /**
     * Latest Chromecast state, null until the first emission, in which case onPlayNextClicked
     * treats the device as not casting.
     */
    private var chromecastState: ChromecastState? = null

    /**
     * The lazy lookups run on first access, which is after init has inflated the layout into this
     * view.
     */
    private val youthProtectionInfoTextView by lazy {
        findViewById<YouthProtectionTextView>(R.id.youth_protection_info_text_view)
    }
    private val nextRecommendationAssetLogoImage by lazy {
        findViewById<ImageView>(R.id.next_recommendation_asset_logo_image)
    }
    private val nextRecommendationAssetTitle by lazy {
        findViewById<TextView>(R.id.next_recommendation_asset_title)
    }
    private val actionPlayNextRecommendation by lazy {
        findViewById<Button>(R.id.action_play_next_recommendation)
    }
    private val actionClose by lazy { findViewById<View>(R.id.action_close) }
    private val nextRecommendationAssetBackgroundImage by lazy {
        findViewById<ImageView>(R.id.next_recommendation_asset_background_image)
    }
    private val actionWatchNextRecoGoToDetails by lazy {
        findViewById<Button>(R.id.action_watch_next_reco_go_to_details)
    }
    private val nextRecommendationAssetDescription by lazy {
        findViewById<TextView>(R.id.next_recommendation_asset_description)
    }
    private val nextRecommendationAssetInfo by lazy {
        findViewById<TextView>(R.id.next_recommendation_asset_info)
    }
    private val watchNextRecoVibrantBottomGradient by lazy {
        findViewById<View>(R.id.watch_next_reco_vibrant_bottom_gradient)
    }

    /**
     * Used both as the source of states (stateSubject) and as the sink for PlayerAction intents
     * sent by this overlay.
     */
    private val viewState by playerViewState()
    /**
     * Collects the close, view-state and Chromecast subscriptions so that one dispose call in
     * onDetachedFromWindow ends all of them.
     */
    private val disposables = CompositeDisposable()

    /**
     * Evaluated once at construction; selects TABLET or PHONE image variants in updateImageUrls.
     */
    private val isTablet = DevicePlatform.fromView(this).isTablet

    /**
     * Inflates the layout with this view as parent; being clickable makes the overlay consume
     * touches instead of letting them reach the player beneath.
     */
    init {
        View.inflate(context, R.layout.psdpp_watchnext_reco_overlay, this)
        isClickable = true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Listeners are set again on each attach; setOnClickListener replaces any earlier one, so
        // no listener is doubled.
        actionWatchNextRecoGoToDetails.setOnClickListener {
            openCurrentDetails()
            trackGoToDetailsClick()
        }
        actionPlayNextRecommendation.setOnClickListener {
            onPlayNextClicked()
        }

        // map runs onCloseClicked for its side effects (refresh intent, orientation request, back
        // press) and passes its Reload result on, which is then sent as an intent on the main
        // thread.
        val closeDisposable = actionClose.clicks()
                .map { onCloseClicked() }
                .observeOn(MainSchedulers.mainThread())
                .subscribe(
                    { intent -> viewState.sendIntent(intent) },
                    { error("Failed to observe intents, cause: $it") }
                )

        // A state with the same position as the one before it is dropped even if other fields
        // changed, so renders follow playback progress only.
        val viewsDisposable = viewState.stateSubject
                // only react when the playback position changes
                .distinctUntilChanged { a, b ->
                    a.position == b.position
                }
                .observeOn(MainSchedulers.mainThread())
                .subscribe(
                    { state ->
                        state.nextRecommended?.let { media ->
                            recommendedMedia = media
                            // Must run before renderViewState, because the render methods read
                            // backgroundImageUrl and artLogoUrl. States without a nextRecommended
                            // are ignored, which keeps recommendedMedia non-null for the Media
                            // casts below.
                            updateImageUrls(media)
                            renderViewState(state)
                        }
                    },
                    { error("Error occurred during observing player intents, cause: $it") }
                )

        // Only stores the latest state; it is read later, when play next is clicked.
        val chromecastDisposable = chromecastInteractor.asObservable()
                .observeOn(MainSchedulers.mainThread())
                .subscribe { state -> chromecastState = state }

        disposables.addAll(closeDisposable, viewsDisposable, chromecastDisposable)
    }

    /**
     * Ends all subscriptions made in onAttachedToWindow when the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposables.dispose()
    }

    /**
     * Renders only while the overlay is visible and the player is not in landscape; each state
     * that passes re-renders every part. Countdown example: duration 1,200,000 and position
     * 1,190,000 give 10,000 > 0, so Seeking(duration) and then Ready are sent once; if the
     * position already equals the duration the difference is 0, nothing is sent and countdownShown
     * stays false, so a later state can still start it.
     */
    fun renderViewState(viewState: PlayerViewState) {
        if (visibility == View.VISIBLE && !viewState.isLandscape) {
            // @todo think of a way to avoid setting these for each progress update
            renderVibrantColor()
            renderBackgroundImage()
            renderLogoOrTitle()
            renderDescriptionInfo(viewState)
            renderAgeRating()

            // start the countdown once while playback has time left
            if (!countdownShown && viewState.duration - viewState.position > 0) {
                this.viewState.sendIntent(PlayerAction.Seeking(viewState.duration))
                this.viewState.sendIntent(PlayerAction.Ready)
                countdownShown = true
            }
        }
    }

    /**
     * Sends Refresh at once but returns Reload, which the close subscription sends afterwards, so
     * Refresh always comes before Reload. The back press is skipped when no activity is found for
     * this view.
     */
    private fun onCloseClicked(): PlayerAction.Reload {
        val action = PlayerAction.Reload
        viewState.sendIntent(PlayerAction.Refresh)
        countdownShown = false

        requestOrientationForPlayer()

        getActivity()?.onBackPressed()
        return action
    }

    /**
     * While a cast session is connected or connecting, playback is started by navigation with the
     * recommendation's cover and the overlay is left as it is. Otherwise the player gets
     * PlayNextRecommendation with the reason text now shown and the overlay is hidden. Both paths
     * reset countdownShown.
     */
    private fun onPlayNextClicked() {
        val isCasting = chromecastState?.connectionState?.isConnected ?: false
        val isLaunchingCastSession = chromecastState?.connectionState?.isConnecting ?: false

        if (isCasting || isLaunchingCastSession) {
            recommendedMedia?.let {
                startPlayback(it.toTrackableCover())
            }
        } else {
            viewState.sendIntent(PlayerAction.PlayNextRecommendation(nextRecommendationAssetInfo.text.toString()))
            visibility = View.GONE
        }
        countdownShown = false
    }

    /**
     * Parsed from the vibrantColor string of the recommendation's cover; the string is null when
     * there is no recommendation.
     */
    private val recommendedAssetVibrantColor: Int
        get() {
            val vibrantColorString = recommendedMedia?.toTrackableCover()?.vibrantColor
            return parseOrDefault(vibrantColorString).value
        }

    /**
     * The cast relies on recommendedMedia being set before any render call, which the view-state
     * subscription ensures. The logo is cleared before loading so an earlier asset's logo is not
     * shown while the new one loads, and the title text is hidden while a logo is present.
     */
    private fun renderLogoOrTitle() {
        (recommendedMedia as Media).let { media ->
            Logger.info("renderAssetLogoOrTitle: artLogoUrl = $artLogoUrl")
            artLogoUrl?.let { logoUrl ->
                nextRecommendationAssetLogoImage.setImageDrawable(null)
                nextRecommendationAssetLogoImage.loadImage(logoUrl)
                nextRecommendationAssetLogoImage.visibility = View.VISIBLE
                nextRecommendationAssetLogoImage.contentDescription = resolveMediaTitle(media)
                nextRecommendationAssetTitle.visibility = View.GONE
            } ?: renderTitle()
        }
    }

    /**
     * Used when no logo URL exists: shows the main title as text and hides the logo view.
     */
    private fun renderTitle() {
        (recommendedMedia as Media).let { media ->
            val title = resolveMediaTitle(media)
            Logger.debug("renderAssetTitle: recommendedAssetTitleText = $title")
            nextRecommendationAssetTitle.text = title
            nextRecommendationAssetLogoImage.visibility = View.GONE
            nextRecommendationAssetTitle.visibility = View.VISIBLE
        }
    }

    /**
     * Clears the old image first, then loads backgroundImageUrl with the zoom_in transition; the
     * main title becomes the content description.
     */
    private fun renderBackgroundImage() {
        (recommendedMedia as Media).let { media ->
            Logger.info("renderBackgroundImage: bgImageUrl = $backgroundImageUrl")
            nextRecommendationAssetBackgroundImage.setImageDrawable(null)
            nextRecommendationAssetBackgroundImage.loadImageWithTransition(
                    url = backgroundImageUrl,
                    transitionAnimRes = R.anim.zoom_in
            )
            nextRecommendationAssetBackgroundImage.contentDescription = resolveMediaTitle(media)
        }
    }

    /**
     * The reason text built here is read again later as the PlayNextRecommendation argument and as
     * railName in both tracking events, so changing this string resource changes those values too.
     */
    private fun renderDescriptionInfo(viewState: PlayerViewState) {
        val currentAssetTitleText = resolveCurrentTitle(viewState)
        val descriptionText = resolveDescription(viewState)
        Logger.debug("renderDescriptionInfo: currentAssetTitleText = $currentAssetTitleText, descriptionText = $descriptionText")
        nextRecommendationAssetDescription.text = descriptionText
        nextRecommendationAssetInfo.text = context.getString(R.string.next_recommendation_reason_text, currentAssetTitleText)
        actionPlayNextRecommendation.text = resolvePlayButtonText(recommendedMedia as Media)
    }

    /**
     * For an episode the series title is shown; for any other content type the current video's
     * title. No extra metadata, or no content type, gives null.
     */
    private fun resolveCurrentTitle(viewState: PlayerViewState): String? {
        return viewState.extraMetadata?.let {
            when (it.assetContentType) {
                VideoKind.EPISODE -> it.seriesTitle
                null -> null
                else -> viewState.video?.title
            }
        }
    }

    /**
     * A movie gets the watch-now label; a series gets its next episode's season and episode
     * numbers, or null when it has no watchNextEpisode; null media gives null and any other type
     * throws IllegalArgumentException.
     */
    private fun resolvePlayButtonText(media: Media?): String? {
        return when (media) {
            is Movie -> context.getString(R.string.label_watch_now)
            is Series -> {
                val nextEpisode = media.watchNextEpisode
                if (nextEpisode != null) {
                    formatNextEpisodeTitle(nextEpisode)
                } else {
                    null
                }
            }
            null -> null
            else -> throw IllegalArgumentException("Unsupported media type!")
        }
    }

    /**
     * A missing season or episode number is formatted as 0, e.g. no season and episode 3 give the
     * arguments 0 and 3.
     */
    private fun formatNextEpisodeTitle(nextEpisode: WatchNextEpisode) = context.getString(
            R.string.next_recommended_episode_title_with_numbers,
            nextEpisode.season?.number ?: 0,
            nextEpisode.episode?.number ?: 0
    )

    /**
     * Prefers the MAIN text among the recommendation's descriptions and falls back to the
     * TAGLINE_MESSAGE among its titles; null when neither exists.
     */
    private fun resolveDescription(viewState: PlayerViewState): String? {
        return viewState.nextRecommended?.descriptions
            ?.findTitleText(ContentText.TitleType.MAIN)
            ?: viewState.nextRecommended?.titles
            ?.findTitleText(ContentText.TitleType.TAGLINE_MESSAGE)
    }

    private fun resolveMediaTitle(media: Media): String? {
        return media.titles?.findTitleText(ContentText.TitleType.MAIN)
    }

    /**
     * A copy of the rating with its label passed through cleanLabel is shown; an asset without a
     * rating hides the youth protection view.
     */
    private fun renderAgeRating() {
        val ageRating = (recommendedMedia as Media).ageRating
        if (ageRating != null) {
            youthProtectionInfoTextView.setAgeRatings(
                    ageRating.copy(label = ageRating.cleanLabel()))
        } else {
            hideYouthProtection()
        }
    }

    /**
     * The gradient drawable is recreated on each render. The play button's background must be a
     * GradientDrawable, otherwise the cast throws ClassCastException.
     */
    private fun renderVibrantColor() {
        // tint the bottom gradient and the play button with the recommendation's vibrant color
        val assetVibrantColor = recommendedAssetVibrantColor
        watchNextRecoVibrantBottomGradient.background =
                GradientFactory.createGradient(bottomColor = assetVibrantColor)
        val playNextBtnBackground = actionPlayNextRecommendation.background as GradientDrawable
        playNextBtnBackground.setColor(assetVibrantColor)
    }

    /**
     * Both URLs use the same device type, so logo and background come from the same TABLET or
     * PHONE variant set.
     */
    private fun updateImageUrls(recommendedMedia: Media) {
        backgroundImageUrl = recommendedMedia.images?.findHeroLandscapeUrl(
                deviceType = if (isTablet) DeviceType.TABLET else DeviceType.PHONE
        )
        artLogoUrl = recommendedMedia.images?.findArtLogoUrl(
                deviceType = if (isTablet) DeviceType.TABLET else DeviceType.PHONE
        )
    }

    /**
     * Only movie and series covers produce a player key; any other cover starts nothing. The
     * player fragment is popped inclusively from the back stack, and only in the pop callback is
     * the orientation requested, the tracking event sent and the new player opened, delegated to
     * Chromecast while a session is connecting or connected.
     */
    private fun startPlayback(detailsCover: TrackableCover) {
        val mediaPlayerKey =
                when (detailsCover) {
                    is MovieCover -> buildMoviePlayerKey(detailsCover)
                    is SeriesCover -> buildSeriesPlayerKey(detailsCover)
                    else -> null
                }

        if (mediaPlayerKey != null) {
            createDetailsFormatForKey(detailsCover, mediaPlayerKey)?.let { navDirections ->
                val navController = findNavController()
                navigator.popBackStack(navController, R.id.mediaPlayerFragment, true) { hasResumeState ->
                    requestOrientationForPlayer()

                    mediaPlayerKey.videoRequestedTrackingEvent?.let { event ->
                        tracker.track(event)
                    }

                    navigator.navigate(
                      navController,
                      navDirections,
                      delegateToChromecast = chromecastInteractor.isConnectingOrConnected
                    )
                }
            }
        }
    }

    /**
     * Does nothing when there is no recommendation yet.
     */
    private fun openCurrentDetails() {
        recommendedMedia?.let {
            navigateToDetails(detailsCover = it.toTrackableCover())
        }
    }

    /**
     * Uses the same pop-then-navigate order as startPlayback, but targets a detail screen and has
     * no tracking event or cast delegation.
     */
    private fun navigateToDetails(detailsCover: TrackableCover) {
        val navController = findNavController()
        createDetailsFormat(detailsCover)?.let { navDirections ->
            navigator.popBackStack(navController, R.id.mediaPlayerFragment, true) { hasResumeState ->
                requestOrientationForPlayer()
                navigator.navigate(navController, navDirections)
            }
        }
    }

    /**
     * Maps the cover type to its detail-screen direction, passing the cover itself; any other
     * cover gives null and no navigation happens.
     */
    private fun createDetailsFormat(detailsCover: TrackableCover): NavigationTarget? {
        return when (detailsCover) {
            is SeriesCover -> SeriesFormatDirections.actionFormatSeriesDetailFragment(detailsCover)
            is MovieCover -> MovieDetailDirections.movieDetailFragment(detailsCover)
            is CompilationCover -> CompilationDetailDirections.actionCompilationDetailFragment(detailsCover)
            else -> null
        }
    }

    /**
     * Same type mapping as createDetailsFormat, but each branch leads to the media player with the
     * key instead of to a detail screen.
     */
    private fun createDetailsFormatForKey(
      detailsCover: TrackableCover,
      mediaPlayerKey: MediaPlayerKey
    ): NavigationTarget? {
        return when (detailsCover) {
            is SeriesCover -> SeriesFormatDirections.actionMediaPlayerFragment(mediaPlayerKey)
            is MovieCover -> MovieDetailDirections.mediaPlayerFragment(mediaPlayerKey)
            is CompilationCover -> CompilationDetailDirections.actionMediaPlayerFragment(mediaPlayerKey)
            else -> null
        }
    }

    /**
     * Duration is converted from milliseconds to whole seconds, e.g. 5,400,000 becomes 5400, and a
     * missing duration becomes 0. Genres are joined with comma and space.
     */
    private fun buildMovieTrackingEvent(movie: MovieCover) =
        VodPlaybackRequestedEvent(
          assetType = movie.contentType.contentTypeName(),
          assetId = movie.id,
          brand = movie.brands?.firstOrNull()?.title,
          assetTitle = movie.texts?.getDescriptionText(),
          railName = nextRecommendationAssetInfo.text.toString(),
          playableId = movie.playableId,
          durationSeconds = TimeUnit.MILLISECONDS.toSeconds((movie.duration?.toLong() ?: 0)),
          genres = movie.genres?.joinToString(", "),
          licenseTypes = movie.licenseTypes.formatLicenseTypes(),
          screenName = "postroll non-trailer"
        )

    /**
     * Reads the series from recommendedMedia, so the playable id and duration describe the next
     * episode while the other fields come from the series cover.
     */
    private fun buildSeriesTrackingEvent(seriesCover: SeriesCover): VodPlaybackRequestedEvent {
        val series = recommendedMedia as Series
        val productName = seriesCover.brands?.firstOrNull()?.title
        val parentAssetId = series.watchNextEpisode?.episode?.id
        return VodPlaybackRequestedEvent(
          assetType = seriesCover.contentType.contentTypeName(),
          assetId = seriesCover.id,
          brand = productName,
          assetTitle = seriesCover.texts?.getDescriptionText(),
          railName = nextRecommendationAssetInfo.text.toString(),
          playableId = parentAssetId,
          durationSeconds = TimeUnit.MILLISECONDS.toSeconds((series.watchNextEpisode?.duration
                ?: 0)),
          genres = seriesCover.genres?.joinToString(", "),
          licenseTypes = seriesCover.licenseTypes.formatLicenseTypes(),
          screenName = "postroll non-trailer"
        )
    }

    /**
     * Only the first brand is used; null when there are no brands or that brand has no images.
     */
    private fun getBrandLogoUrlFor(brandCover: DetailsCover): String? {
        return brandCover.brands?.firstOrNull()?.images?.let { getBrandLogoImageUrl(it) }
    }

    /**
     * Movie playback starts at position 0, with the VOD id built from the cover's playable id and
     * the tracking event built up front so startPlayback can send it before navigating.
     */
    private fun buildMoviePlayerKey(movieCover: MovieCover): MediaPlayerKey = MediaPlayerKey(
            video = Video(
                    id = VasId.ofVod(movieCover.playableId),
                    title = movieCover.texts?.getDescriptionText(),
                    brand = movieCover.brands?.firstOrNull()?.title,
                    brandLogoUrl = getBrandLogoUrlFor(movieCover),
                    productPlacement = movieCover.productPlacement,
                    ageRating = movieCover.ageRating,
                    markers = movieCover.markers,
                    duration = movieCover.duration,
                    genres = movieCover.genres.orEmpty()
            ),
            assetId = movieCover.id,
            assetContentType = VideoKind.MOVIE,
            position = 0L,
            vibrantColor = movieCover.vibrantColorInt,
            chromecastBackgroundImage = movieCover.images?.let { getPrimaryImageUrl(it, CoverPlacement.DETAILS_PAGE) },
            artLogoUrl = movieCover.images?.let { getArtLogoImageUrl(it, CoverPlacement.DETAILS_PAGE) },
            videoRequestedTrackingEvent = buildMovieTrackingEvent(movieCover),
            licenseTypes = movieCover.licenseTypes
    )

    /**
     * Missing episode or video ids become empty strings through orEmpty. The series cover id is
     * used as both tvShowId and parentAssetId, while assetId is the next episode's id.
     */
    private fun buildSeriesPlayerKey(seriesCover: SeriesCover): MediaPlayerKey {
        val series = recommendedMedia as Series
        val nextEpisode = series.watchNextEpisode

        return MediaPlayerKey(
                video = Video(
                        id = VasId.ofVod(nextEpisode?.episode?.video?.id.orEmpty()),
                        title = nextEpisode?.title,
                        brand = seriesCover.brands?.firstOrNull()?.title,
                        brandLogoUrl = getBrandLogoUrlFor(seriesCover),
                        productPlacement = false,
                        ageRating = seriesCover.ageRating,
                        markers = nextEpisode?.episode?.video?.markers,
                        duration = nextEpisode?.duration,
                        genres = seriesCover.genres.orEmpty(),
                        tvShowId = TvShowId(seriesCover.id)
                ),
                assetId = nextEpisode?.episode?.id.orEmpty(),
                assetContentType = VideoKind.EPISODE,
                position = 0L,
                vibrantColor = parseOrDefault(seriesCover.vibrantColor).value,
                chromecastBackgroundImage = seriesCover.images?.let { getPrimaryImageUrl(it, CoverPlacement.DETAILS_PAGE) },
                artLogoUrl = seriesCover.images?.let { getArtLogoImageUrl(it, CoverPlacement.DETAILS_PAGE) },
                videoRequestedTrackingEvent = buildSeriesTrackingEvent(seriesCover),
                seasonNumber = nextEpisode?.season?.number,
                episodeNumber = nextEpisode?.episode?.number,
                seriesTitle = series.titles?.findTitleText(ContentText.TitleType.MAIN),
                parentAssetId = seriesCover.id,
                licenseTypes = nextEpisode?.episode?.licenseTypes
        )
    }

    /**
     * The CTA name is the button's current text, so it follows whatever label the layout shows.
     */
    private fun trackGoToDetailsClick() {
        val ctaName = actionWatchNextRecoGoToDetails.text.toString()
        tracker.track(
            CtaClickEvent(
                elementName = ctaName,
                screenName = "postroll non-trailer"
            )
        )
    }

    /**
     * Hides the view entirely so it takes up no space in the layout.
     */
    private fun hideYouthProtection() {
        youthProtectionInfoTextView.visibility = View.GONE
    }
}
