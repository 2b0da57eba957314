/*
 * Shows a movie's detail screen. It binds the cover passed in the navigation arguments right away,
 * then asks the view model for fresh details and recommendations and rebinds each time the
 * UI-state LiveData emits. bindCover runs the binders in a fixed order: hero image, art logo or
 * title, tags, genres, description, meta line, HD tag, colours, watch button, bookmark, trailer
 * and download button. Playback and authentication requests arrive as one-off DetailsEvents from
 * the view model's flow. Playback ends in startPlaybackFor, which builds a MediaPlayerKey and a
 * tracking event for navigateToTargetScreen. Scroll-idle signals from the scroll view drive
 * list-viewed tracking for the recommendation lane, which only counts when it lies inside the
 * bounds from getVisibilityBounds.
 */
package de.ixviren.mobile.app.detail.movie

import app.analytics.events2.CTAButtonClickEvent as CtaClickEvent
import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.ui.style.ColorBlendUtils
import app.model2.formatLicenseTypes
import app.model2.progressPercent
import app.foreground.launchInViewLifecycle
import de.ixviren.foundation.ui.viewBinding
import de.ixviren.legacy.navigation.AuthEntryPoint
import de.ixviren.legacy.navigation.JoynPlayerData
import de.ixviren.logger.logger
import app.ui.binding.AssetDetailViewBinding
import app.ui.binding.MovieDetailBinding as FragmentMovieDetailBinding
import de.ixviren.mobile.app.legacyui.LaneContentSource
import de.ixviren.mobile.app.legacyui.ScrollAwareNestedScrollView
import de.ixviren.mobile.app.legacyui.applyInsetsMargins
import de.ixviren.mobile.app.widget.MoreButtonTextView
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.getCoverImageUrl
import de.renmezo.pluggable.core.cover.CoverPlacement
import de.renmezo.pluggable.core.cover.DetailsCover
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.getAgeRatingText
import de.renmezo.pluggable.core.cover.getDescriptionText
import de.renmezo.pluggable.core.cover.getTitleText
import de.renmezo.pluggable.navigation.mobile.model.AuthenticationArgs
import de.renmezo.pluggable.navigation.mobile.model.AuthenticationFragmentState
import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey
import de.renmezo.pluggable.navigation.mobile.model.MoreInfoDecorator
import de.renmezo.pluggable.navigation.mobile.model.Quality
import de.renmezo.pluggable.navigation.mobile.model.AlsalorEntryPoint
import de.renmezo.prirodor.R
import de.renmezo.tracking.event.playback.VodPlaybackRequestedEvent
import device2.DevicePlatform
import app.download.DownloadButtonConfig
import app.download.DownloadButtonController
import app.detail.DetailsEvent
import app.core2.empty
import app.core2.filterNullValues
import app.core2.getSimpleClassName
import app.core2.isNotNullOrEmpty
import app.core2.isNullOrZero
import app.core2.tintDrawable
import app.core2.tintView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.tracking.trackableCoverName
import app.teaser2.VasId
import app.teaser2.Video
import app.teaser2.VideoKind
import app.teaser2.WatchNextMovie
import app.movie.MovieDetailFragmentArgs as MovieDetailArgs
import livedata.NonNullObserver
import orientation.RequestedOrientation
import app.metadata.PlayerContentTypeMapper
import uihelpers.AdsMarkingGate
import uihelpers.DateTextFormatter
import app.nonfatal.NonFatalReportSink
import app.theme.ColorPalette
import theme.showMobileTheme
import app.tracking.list.TrackingEvent2
import app.tracking.list.TrackingEventFactory
import app.ui.util.blurredBitmapSingle
import app.ui.util.isVisibleEnough
import app.ui.util.loadImage
import app.ui.util.loadImageWithFallbackText
import app.ui.util.loadWithFallbackUrl
import kotlin.Pair
import kotlin.collections.mapOf

class MovieDetailFragment : InjectableMovieDetailFragment<MovieCover>(), LaneContentSource {

    companion object {}

    /**
     * Tracking screen name used for the CTA click event, the playback-requested event and the
     * recommendation lane.
     */
    override val screenName: String
        get() = "movies"

    /**
     * Decides which of the two tags bindAdTags may show: the with-ads tag when ads marking is
     * enabled, otherwise the premium tag.
     */
    @Inject
    internal lateinit var tagsVisibilityChecker: AdsMarkingGate

    /**
     * Builds the meta and HD texts. Each call gets a Boolean computed from whether brand, duration
     * or age-rating text comes before that segment.
     */
    @Inject
    internal lateinit var textBuilder: DateTextFormatter

    /**
     * In this class it receives failures from getVisibilityBounds, wrapped in
     * VisibilityBoundsException.
     */
    @Inject
    lateinit var nonFatalReporter: NonFatalReportSink

    /**
     * Creates the Compose download button for each downloadable cover in bindDownloadButton.
     */
    @Inject
    lateinit var downloadButtonController: DownloadButtonController

    /**
     * Binding for the whole fragment layout. The asset-detail content inside contentContainer is
     * reached through requireBindings, which onCreateView sets up with setBindings.
     */
    private val binding by viewBinding(FragmentMovieDetailBinding::bind)

    /**
     * Supplies the cover used for the first bind, the extras, fallbackAssetId and the tracking
     * name, and the uri stored as deeplink.
     */
    private val args by navArgs<MovieDetailArgs>()

    private val viewModel by viewModels<MovieDetailViewModel>()

    private val logger by logger()

    /**
     * Returns the screen-space top and bottom between which the lane counts as visible. For
     * example, if the scroll view spans 200 to 1800 and the bottom navigation starts at 1650, the
     * result is (200, 1650). Any exception is reported and turned into (0, 0), which
     * sendListViewedEvent treats as "tracking off". The same function is handed to the
     * recommendation section as its bounds provider.
     */
    private fun getVisibilityBounds(): Pair<Int, Int> =
        try {
            val coordinates = Rect()
            val visibleBottomBounds = bottomNavController.getBottomNavBounds()
            binding.detailScrollView.getGlobalVisibleRect(coordinates)
            val recyclerViewTopLimit = coordinates.top
            // Without bottom navigation bounds the scroll view's own bottom is the limit.
            val recyclerViewBottomLimit = visibleBottomBounds?.top ?: coordinates.bottom
            Pair(recyclerViewTopLimit, recyclerViewBottomLimit)
        } catch (e: Exception) {
            logger.warn(e) { "Failed to retrieve visibility bounds. Returning 0/0" }
            nonFatalReporter.report(VisibilityBoundsException(e))
            Pair(0, 0)
        }

    /**
     * Reloads details and recommendations for the same assetId. clearCache is false on first view
     * creation and true when the error view's retry button is pressed.
     */
    private fun loadMovie(clearCache: Boolean) {
        viewModel.loadMovieDetails(assetId, clearCache)
        binding.recommendationSectionView.loadRecommendations(
            assetId,
            clearCache,
            getSimpleClassName()
        )
    }

    /**
     * Called with the scroll-idle flag. It submits the lane's list-viewed event only when the
     * bounds are usable, the lane RecyclerView is visible enough inside them and the section has
     * an event to give. When scrollingEnded is true, pending events are flushed before the new one
     * is submitted.
     */
    private fun sendListViewedEvent(scrollingEnded: Boolean) {
        val (top, bottom) = getVisibilityBounds()
        // (0, 0) is the failure value from getVisibilityBounds, so real bounds of exactly 0 and 0
        // would also skip tracking.
        val isDisabled = top == 0 && bottom == 0

        if (isDisabled) {
            return
        }

        val laneRecyclerView = binding.recommendationSectionView
            .findViewById<RecyclerView>(R.id.recommendation_lane_recycler_view)

        if (laneRecyclerView.isVisibleEnough(top, bottom)) {
            val listViewedEvent = binding.recommendationSectionView.getListViewedEvent()
            // A null event from the section means nothing is flushed or submitted.
            listViewedEvent?.let { event ->
                if (scrollingEnded) {
                    collector.flush()
                }
                collector.submit(TrackingEvent2.ofEvent(event))
            }
        }
    }

    /**
     * Wires three inputs. The retry button reloads with a cleared cache and its subscription lives
     * in lifecycleDisposables. The LiveData state goes to bindState. The event flow is collected
     * within the view lifecycle.
     */
    private fun setupObservers() {
        binding.errorView.firstButtonObservable.subscribe(
            { loadMovie(true) },
            { logger.error(it) { "Retry attempt failed" } }
        ).addTo(lifecycleDisposables)

        viewModel.getUiStateLiveData().observe(viewLifecycleOwner, NonNullObserver {
            bindState(it)
        })

        val uiState = viewModel.uiState
        launchInViewLifecycle {
            // A StartPlayback whose cover is not a MovieCover is cast to null, and showMovie then
            // ignores it. OpenAuthenticationScreen opens the bookmark regwall.
            uiState.collect { event ->
                event.observe { detailsEvent ->
                    when (detailsEvent) {
                        is DetailsEvent.StartPlayback -> showMovie(detailsEvent.cover as? MovieCover)
                        is DetailsEvent.OpenAuthenticationScreen -> showRegwall()
                    }
                }
            }
        }
    }

    /**
     * Builds the duration plus age-rating line. Duration is empty when null or zero, and its flag
     * is whether brands exist. The age-rating flag is true when a duration was written or brands
     * exist. For example, with no brand, duration 0 and a rating present, only the rating is
     * appended, with flag false. If both parts are blank the view is hidden.
     */
    private fun bindMetaText(cover: MovieCover) = with(requireBindings().assetDetailTextOne) {
        val hasBrand = cover.brands.isNotNullOrEmpty()
        val time = if (cover.duration.isNullOrZero()) {
            String.empty()
        } else {
            textBuilder.appendText(hasBrand, timeFormatter.formatDuration(cover.duration))
        }
        val ageRating = cover.getAgeRatingText(context, R.string.age_rating_label)
            ?.let { textBuilder.appendText(time.isNotBlank() || hasBrand, it) }
            ?: String.empty()
        val metaInfo = "$time$ageRating"
        if (metaInfo.isNotBlank()) {
            text = metaInfo
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }

    /**
     * Shows the HD label only for HD covers. time is true when the duration is missing or zero, so
     * the spacing flag is true when brands exist or a duration is shown.
     */
    private fun bindHdTag(cover: MovieCover) = with(requireBindings().assetDetailTextTwo) {
        if (cover.isHD) {
            val hasBrand = !cover.brands.isNullOrEmpty()
            val time = cover.duration.isNullOrZero()
            val spacing = (hasBrand || !time)
            text = textBuilder.appendStringRes(spacing, R.string.hd_quality)
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }

    /**
     * Runs first with the cover from the arguments and again for every loaded movie state. The
     * vibrant colour is read once and shared by applyVibrantColor and bindWatchNextButton.
     */
    private fun bindCover(cover: MovieCover) {
        bindPoster(cover)
        bindArtLogo(cover)
        assetDetailViewHelper.bindAssetDetails(this, cover)
        bindAdTags(cover)
        if (!cover.genres.isNullOrEmpty()) {
            requireBindings().detailGenreTextView.visibility = View.VISIBLE
            requireBindings().detailGenreTextView.setKeywords(cover.genres)
        } else {
            requireBindings().detailGenreTextView.visibility = View.GONE
        }
        updateBrandIcons(cover.brands)
        // A null or blank description hides the view, and bindDescription is never called for it.
        val description = cover.texts?.getDescriptionText()
        if (description.isNullOrBlank()) {
            requireBindings().detailDescription.visibility = View.GONE
        } else {
            bindDescription(cover)
            requireBindings().detailDescription.visibility = View.VISIBLE
        }
        bindMetaText(cover)
        bindHdTag(cover)
        val vibrantColor = cover.vibrantColorInt
        applyVibrantColor(vibrantColor)
        bindWatchNextButton(cover, vibrantColor)
        bindBookmark(cover)
        bindTrailer(cover)
        bindDownloadButton(cover)
    }

    /**
     * Precedence is loading, then error, then content. The loading branch only shows the progress
     * bar and leaves the other views as they were. A full-screen error hides the scroll view and
     * shows the error view only when a cause exists. Any other error keeps the content visible and
     * shows a toast if a message resource is present.
     */
    private fun bindState(uiState: MovieDetailViewModel.MovieDetailUiState) {
        when {
            uiState.isLoading -> binding.detailProgressBar.visibility = View.VISIBLE
            uiState.error != null -> uiState.error.also { error ->
                binding.detailProgressBar.visibility = View.GONE
                if (error.fullScreen) {
                    binding.detailScrollView.visibility = View.GONE
                    error.cause?.let { binding.errorView.showError(it) }
                } else {
                    binding.detailScrollView.visibility = View.VISIBLE
                    binding.errorView.visibility = View.GONE

                    error.messageRes?.let { code ->
                        showToast(code)
                    }
                }
            }
            else -> {
                binding.detailScrollView.visibility = View.VISIBLE
                binding.detailProgressBar.visibility = View.GONE
                binding.errorView.visibility = View.GONE
                // Success rebinds the whole cover with the loaded movie and then lets the lane
                // appear if its data already arrived.
                bindCover(uiState.movie)
                binding.recommendationSectionView.showLaneIfLoaded()
            }
        }
    }

    /**
     * At most one of the two tags is visible. The other is always set to GONE, so a rebind cannot
     * leave both showing.
     */
    private fun bindAdTags(cover: MovieCover) {
        if (tagsVisibilityChecker.isAdsMarkingEnabled) {
            requireBindings().withAdsTag.visibility = if (cover.isWithAds) View.VISIBLE else View.GONE
            requireBindings().premiumTag.visibility = View.GONE
        } else {
            requireBindings().premiumTag.visibility = if (cover.isPremium) View.VISIBLE else View.GONE
            requireBindings().withAdsTag.visibility = View.GONE
        }
    }

    /**
     * The subscription goes into pendingDisposables. Results are observed on the main thread
     * because sendListViewedEvent reads view geometry, and Android views must be touched there.
     */
    private fun subscribeScrollIdle() {
        pendingDisposables += binding.detailScrollView.getScrollIdledObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { sendListViewedEvent(it) },
                { t -> logger.error(t) { "" } }
            )
    }

    /**
     * Sets the description text and the "more" link handler. A tap blurs the fragment root's
     * grandparent view, stores the bitmap in bitmapReference and then opens the more-info screen
     * with the cover's details.
     */
    private fun bindDescription(cover: MovieCover) = with(requireBindings().detailDescription) {
        text = cover.texts?.getDescriptionText()

        setClickableTextClickListener(object : MoreButtonTextView.OnClickableTextListener {

            override fun onClick() {
                // Without a fragment view or a grandparent, the tap does nothing.
                val parentView = view?.parent?.let { it.parent } ?: return

                // A new blur starts only when viewDisposable reports disposed. Otherwise the tap
                // is ignored while the earlier subscription is still active.
                if (viewDisposable.isDisposed) {
                    viewDisposable = (parentView as ViewGroup).blurredBitmapSingle(25, 3)
                        .subscribe(
                        { blurredBitmap ->
                            bitmapReference.setBitmap(blurredBitmap)

                            // Carries every cover field the more-info screen shows. The logo uses
                            // the same details-page placement as bindArtLogo.
                            val moreInfoDecoration = MoreInfoDecorator(
                                logoUrl = cover.images?.getArtLogoImageUrl(CoverPlacement.DETAILS_PAGE),
                                title = cover.texts?.getTitleText(),
                                genres = cover.genres,
                                description = cover.texts?.getDescriptionText(),
                                quality = Quality(
                                    hd = cover.isHD
                                ),
                                brands = cover.brands,
                                copyrights = cover.copyrights,
                                duration = cover.duration,
                                ageRating = cover.ageRating
                            )

                            val direction: NavDirections =
                                MovieDetailFragmentDirections.moreInfoFragment(
                                    moreInfoDecoration
                                )
                            navigator.navigate(
                                findNavController(),
                                direction
                            )
                        },
                        { throwable ->
                            logger.error(throwable) {
                                "Unable to save a bitmap into a cache."
                            }
                        }
                    )
                }
            }
        })
    }

    /**
     * Non-downloadable covers leave the view untouched, so its visibility stays as the layout or
     * an earlier bind left it. The controller's layout and dialog requests are sent to showLayout
     * and showDialog.
     */
    private fun bindDownloadButton(cover: MovieCover) {
        if (cover.isDownloadable) {
            with(requireBindings().detailDownload) {
                visibility = View.VISIBLE
                setContent {
                    showMobileTheme(ColorPalette.backgroundColor()) {
                        downloadButtonController.createLayout(
                            config = DownloadButtonConfig(
                                assetId = cover.id,
                                ageRating = cover.ageRating?.minAge
                            ),
                            onDisplayDownloadLayout = { showLayout(it) },
                            onDisplayDownloadDialog = { showDialog(it) }
                        )
                            .Content()
                    }
                }
            }
        }
    }

    /**
     * Loads the hero image only while the view has no drawable, so later rebinds from loaded
     * states do not reload it. Tablets use the fallback-URL loader and phones the plain loader,
     * both with a null second argument.
     */
    private fun bindPoster(cover: MovieCover) {
        with(requireBindings().detailHeroImage) {
            if (drawable == null) {
                cover.images?.getHeroImageUrl()?.let {
                    val deviceType = DevicePlatform.fromView(this)
                    if (deviceType.isTablet) {
                        loadWithFallbackUrl(it, null)
                    } else {
                        loadImage(it, null)
                    }
                }
            }
        }
    }

    /**
     * Skips work when a logo is already drawn and visible. Without a logo URL, the title text is
     * shown instead. With a URL, the title is hidden, the logo loads with the title as fallback
     * text, and the title also becomes the logo's content description.
     */
    private fun bindArtLogo(cover: MovieCover) {
        with(requireBindings()) {
            if (detailArtLogo.drawable != null &&
                detailArtLogo.isVisible) {
                return
            }
            val artLogoUrl = cover.images?.getArtLogoImageUrl(
                CoverPlacement.DETAILS_PAGE
            )
            if (artLogoUrl.isNullOrEmpty()) {
                detailArtLogo.visibility = View.GONE
                detailTitle.text = cover.texts?.getTitleText()
                detailTitle.visibility = View.VISIBLE
            } else {
                detailTitle.visibility = View.GONE
                detailArtLogo.loadImageWithFallbackText(
                    url = artLogoUrl,
                    fallbackTextView = detailTitle,
                    fallbackText = cover.texts?.getTitleText()
                )
                detailArtLogo.contentDescription = cover.texts?.getTitleText()
                detailArtLogo.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Returns early, leaving the button as it is, when watchNext is not a WatchNextMovie. For
     * normal content the button shows the movie's progress if one can be computed, the watch-next
     * label and a click that starts playback.
     */
    override fun bindWatchNextButton(cover: MovieCover, vibrantColor: Int) {
        val watchNextMovie = cover.watchNext as? WatchNextMovie ?: return
        // Buzz content gets the upsell button instead of playback. A click tracks the CTA, using
        // "start free trial" when there is no label, and then opens alsalor.
        if (watchNextMovie.isBuzzContent == true) {
            bindUpsellButton(requireBindings().detailWatchButton, cover.watchNext) {
                tracker.track(
                    CtaClickEvent(
                        elementName = cover.watchNext?.label ?: "start free trial",
                        elementPosition = "detailhero",
                        elementType = "button",
                        screenName = screenName
                    )
                )

                viewModel.setEnabled(true)
                navigator.navigate(
                    findNavController(),
                    MovieDetailFragmentDirections.alsalorFragment(
                        AlsalorEntryPoint.DETAIL
                    )
                )
            }
            return
        }
        with(requireBindings().detailWatchButton) {
            watchNextMovie.movie?.progressPercent()?.let {
                setProgress(it)
            }
            setWatchNextButtonText(watchNextMovie.label)
            val clickListener = {
                showMovie(cover)
            }
            setClickListener(clickListener)
            visibility = View.VISIBLE
        }
    }

    /**
     * The full colour goes to the description link and the watch button. The 0.6-blended colour
     * tints the header area and the scroll view background.
     */
    override fun applyVibrantColor(color: Int) {
        val blendedColor = ColorBlendUtils.blend(color, 0.6f)
        val bindings = requireBindings()
        // Tablets tint the existing header and show the image mask; phones swap in the default background.
        if (DevicePlatform.fromFragment(this).isTablet) {
            bindings.root.background?.tintDrawable(blendedColor)
            bindings.imageMask.visibility = View.VISIBLE
            bindings.imageMask.tintView(blendedColor)
        } else {
            bindings.imageMask.visibility = View.GONE
            bindings.root.background = defaultHeaderBackground
            bindings.root.background.tintDrawable(blendedColor)
        }
        bindings.detailDescription.setClickableTextColor(color)
        val watchButton = bindings.detailWatchButton
        watchButton.setBackgroundColor(color)
        // Button text is forced to white, whatever the vibrant colour.
        watchButton.setTextColor(ContextCompat.getColor(watchButton.context, R.color.white))
        watchButton.invalidate()
        binding.detailScrollView.setBackgroundColor(blendedColor)
    }

    /**
     * The lane is tracked at list position 2 with this screen's name. Bounds must be set before
     * the scroll-idle subscription starts sending events, so onViewCreated calls this first.
     */
    private fun setupRecommendations() {
        val recommendationSectionView = binding.recommendationSectionView
        recommendationSectionView.trackingListPosition = 2
        recommendationSectionView.trackingScreenName = screenName
        recommendationSectionView.visibilityBoundsProvider = ::getVisibilityBounds
        subscribeScrollIdle()
    }

    /**
     * Builds the playback tracking event and the player key from the cover, then hands both to
     * navigateToTargetScreen. Duration is converted from milliseconds, so 5,400,000 ms becomes
     * 5,400 s, and a null duration becomes 0.
     */
    private fun startPlaybackFor(movieCover: MovieCover) {
        val watchNextMovie = movieCover.watchNext as? WatchNextMovie

        val assetId = movieCover.id
        val imageUrl = movieCover.images?.getArtLogoImageUrl(CoverPlacement.DETAILS_PAGE)

        val trackingEvent =
            VodPlaybackRequestedEvent(
                assetType = movieCover.trackableCoverName(),
                assetId = assetId,
                brand = movieCover.brands?.firstOrNull()?.title,
                assetTitle = movieCover.texts?.getTitleText(),
                railLayout = "detailhero",
                railPosition = 1,
                railName = "detailhero",
                playableId = movieCover.playableId,
                durationSeconds = TimeUnit.MILLISECONDS.toSeconds(
                    movieCover.duration ?: 0L
                ),
                tilePosition = 1,
                genres = movieCover.genres?.joinToString(", "),
                licenseTypes = movieCover.licenseTypes.formatLicenseTypes(),
                screenName = screenName
            )

        val licenseTypes = movieCover.licenseTypes
        // The video id comes from playableId, and brand and logo come from the first brand only.
        // The tracking event is embedded so createPlayerRoute can read its assetType.
        val mediaPlayerKey = MediaPlayerKey(
            video = Video(
                id = VasId.ofVod(movieCover.playableId),
                title = movieCover.texts?.getTitleText(),
                brand = movieCover.brands?.firstOrNull()?.title,
                genres = movieCover.genres.orEmpty(),
                duration = movieCover.duration,
                markers = movieCover.markers,
                productPlacement = movieCover.productPlacement,
                ageRating = movieCover.ageRating,
                brandLogoUrl = movieCover.brands?.firstOrNull()?.images?.getBrandLogoImageUrl(),
            ),
            assetId = assetId,
            assetContentType = VideoKind.MOVIE,
            position = (watchNextMovie?.movie?.resumePosition ?: 0L),
            chromecastBackgroundImage = movieCover.images?.getCoverImageUrl(Image.ImageType.PRIMARY),
            vibrantColor = movieCover.vibrantColorInt,
            artLogoUrl = imageUrl,
            videoRequestedTrackingEvent = trackingEvent,
            licenseTypes = licenseTypes,
        )

        // A missing watch-next movie or resume position counts as 0, and isResuming is true only
        // for positive values.
        val resumePosition = watchNextMovie?.movie?.resumePosition ?: 0L

        // The flag is true only when registration is explicitly required, and false when watchNext
        // is absent. The nullable value itself is passed on to navigateToTargetScreen.
        viewModel.setEnabled(watchNextMovie?.isRegistrationRequired == true)
        val isRegistrationRequired = watchNextMovie?.isRegistrationRequired

        navigateToTargetScreen(
            mediaPlayerKey,
            trackingEvent,
            isRegistrationRequired,
            resumePosition > 0
        )

        // The click is tracked with the watch-next label, or with null when there is no
        // watch-next.
        movieCover.watchNext?.let { trackClick(movieCover, it.label) } ?: trackClick(movieCover, null)
    }

    private fun showMovie(movieCover: MovieCover?) {
        movieCover ?: return
        startPlaybackFor(movieCover)
    }


    /**
     * Extras come from the argument cover, and entries whose value is null are dropped. The title
     * is stored under two keys, and playableId is stored as mediaId.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        args.cover.also { cover ->
            extras = mapOf(
                "assetId" to cover.id,
                "assetTitle" to cover.texts?.getTitleText(),
                "mediaId" to cover.playableId,
                "mediaTitle" to cover.texts?.getTitleText()
            ).filterNullValues()
        }
    }

    /**
     * deeplink is assigned before super.onCreate, so it is already set while the base class's
     * onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        deeplink = args.uri
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val devicePlatform = DevicePlatform.fromFragment(this)
        // Phones in landscape request portrait and return no view. Fragments call onViewCreated
        // only for a non-null view, so none of the setup runs in that pass.
        if (!devicePlatform.isTablet && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            RequestedOrientation.PortraitOrientation.applyOrientation(requireActivity())
            return null
        }

        val viewBinding = FragmentMovieDetailBinding.inflate(inflater, container, false)
        // System-bar insets become margins on the root only, because propagate is false.
        viewBinding.root.applyInsetsMargins(intArrayOf(WindowInsetsCompat.Type.systemBars()), propagate = false)
        setToolbarView(viewBinding.toolbarLayout.toolbar)
        // Everything bound through requireBindings lives inside contentContainer.
        setBindings(AssetDetailViewBinding.bind(viewBinding.contentContainer))
        return viewBinding.root
    }

    override fun onDestroyView() {
        // Pending tracking events are flushed unless the activity is rotating, before the view is
        // torn down.
        TrackingEventFactory.flushUnlessRotating(activity, collector)
        super.onDestroyView()
    }

    /**
     * The lane and observers are set up before anything is bound. The argument cover is bound at
     * once, so the screen has content while the fresh details load.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecommendations()
        setupObservers()
        bindCover(args.cover)
        loadMovie(clearCache = false)
    }


    /**
     * Opens authentication in the bookmark-regwall state, reached from the view model's
     * OpenAuthenticationScreen event.
     */
    override fun showRegwall() {
        val direction: NavDirections = MovieDetailFragmentDirections.authenticationFragment(
            AuthenticationArgs(
                state = AuthenticationFragmentState.REGWALL_BOOKMARK,
                entryPoint = AuthEntryPoint.DETAILS
            )
        )
        navigator.navigate(
            findNavController(),
            direction
        )
    }

    override fun onAlsalorScreen() {
        // The detail screen stays on the back stack under the alsalor screen.
        navigator.navigate(
            findNavController(),
            MovieDetailFragmentDirections.alsalorFragment(AlsalorEntryPoint.DETAIL)
        )
    }

    override fun getScrollContainer(): ScrollAwareNestedScrollView = binding.detailScrollView

    override val fallbackAssetId: String
        get() = args.cover.id

    /**
     * Same on-demand regwall route with the details entry point that createNavigationRoute builds.
     */
    override val content: NavDirections
        get() = MovieDetailFragmentDirections.authenticationFragment(
            AuthenticationArgs(
                AuthenticationFragmentState.REGWALL_ON_DEMAND, AuthEntryPoint.DETAILS
            )
        )

    /**
     * Casts the asset to MovieCover and passes it with the screen name to the view model's
     * toggleBookmark.
     */
    override fun navigateToPlayer(asset: DetailsCover, trackingScreenName: String) {
        viewModel.toggleBookmark(asset as MovieCover, trackingScreenName)
    }

    /**
     * The player content type comes from the key's content type together with the assetType of the
     * embedded tracking event, which startPlaybackFor set from trackableCoverName.
     */
    override fun createPlayerRoute(mediaPlayerKey: MediaPlayerKey): NavDirections =
        MovieDetailFragmentDirections.joynPlayer(
            joynPlayerData = JoynPlayerData(
                assetId = mediaPlayerKey.assetId,
                contentType = PlayerContentTypeMapper.toPlayerContentType(
                    mediaPlayerKey.assetContentType,
                    mediaPlayerKey.videoRequestedTrackingEvent?.assetType
                ),
            ),
            mediaPlayerKey = mediaPlayerKey
        )

    /**
     * Fallback route that takes the media player key alone.
     */
    override fun createPlayerFallbackRoute(mediaPlayerKey: MediaPlayerKey): NavDirections =
        MovieDetailFragmentDirections.mediaPlayerFragment(mediaPlayerKey)

    /**
     * Returns the overlay ComposeView from the fragment layout; no new view is created.
     */
    override fun createComposeView(): ComposeView {
        return binding.overlayContent
    }

    /**
     * isResuming does not change the route; it always carries the on-demand regwall state.
     */
    override fun createNavigationRoute(isResuming: Boolean): NavDirections =
        MovieDetailFragmentDirections.authenticationFragment(
            AuthenticationArgs(AuthenticationFragmentState.REGWALL_ON_DEMAND, AuthEntryPoint.DETAILS)
        )

    /**
     * Returns the id of the cover from the navigation arguments.
     */
    override fun getTrackingScreenName(): String = args.cover.id
}
