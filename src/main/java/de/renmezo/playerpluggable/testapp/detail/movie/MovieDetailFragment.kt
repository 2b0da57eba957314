/*
 * Shows the detail screen for one movie. The movie passed in the navigation arguments is drawn at
 * once. The view model then loads or retries the full data, and each state it publishes either
 * re-renders the movie or shows an error. When the watch-next button is clicked, a playback key
 * and a tracking event are built from the cover and handed to the base class's playback flow;
 * other actions lead to the registration walls, the more-info page or the alsalor destination.
 * When scrolling settles, the recommendation lane is checked against the on-screen bounds and, if
 * visible, its list-viewed event is collected. The binding is usable only between onCreateView and
 * onDestroyView.
 */
package de.renmezo.playerpluggable.testapp.detail.movie

import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import common.FeatureFlags
import common.emptyText
import common.isEmptyDuration
import common.isNotNullOrEmpty
import common.tint
import common.tintView
import common.trackingContext
import content.progressPercent
import content.toTrackingString
import databinding.DetailBaseBinding
import databinding.MovieDetailBinding
import de.ixviren.ui.common.ErrorActionListener
import de.ixviren.ui.mobile.ScrollAwareNestedScrollView
import de.renmezo.playerpluggable.testapp.navigation.NavigationUtils
import de.renmezo.playerpluggable.testapp.widget.MoreButtonTextView
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.urlFor
import de.renmezo.pluggable.core.cover.CoverImageType
import de.renmezo.pluggable.core.cover.CoverInfoUtils
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.get
import de.renmezo.pluggable.core.cover.getHero
import de.renmezo.pluggable.core.cover.join
import de.renmezo.pluggable.core.cover.title
import de.renmezo.pluggable.core.data.VasId
import de.renmezo.pluggable.navigation.model.EntryPoint
import de.renmezo.pluggable.navigation.model.JoynPlayerData
import de.renmezo.pluggable.navigation.model.MediaPlayerKey
import de.renmezo.pluggable.navigation.model.MoreInfoDecorator
import de.renmezo.pluggable.navigation.model.Quality
import de.renmezo.pluggable.navigation.model.RegWallArgs
import de.renmezo.pluggable.navigation.model.RegWallFlow
import de.renmezo.pluggable.navigation.model.AlsalorEntryPoint
import de.renmezo.prirodor.R
import de.renmezo.tracking.segment.event.ButtonClickedEvent
import de.renmezo.tracking.segment.event.VodPlaybackRequestedEvent
import detailbase.DetailBaseFragment
import di.InjectionContextWrapper
import errors.ErrorMessageMapper
import formatting.ColorUtils
import formatting.formatDuration
import livedata.LiveDataObserver
import movieargs.MovieDetailArgs
import movieargs.playerDescription
import orientation.OrientationHelper
import performance.PerformanceMonitor
import performancetraces.PerformanceTrace
import playback.PlaybackTypeHelper
import player.AssetContentType
import player.PlayableWatchNext
import player.PlaybackMetadata
import reporting.ErrorReporter
import reporting.ReportTarget
import rx.plusAssign
import schedulers.MainThreadScheduler
import timber.log.Timber
import tracking.EventPayloadMapper
import tracking.dispose
import trackingdata.trackingAssetType
import utils.DotTextBuilder
import viewbinding.BindingHolder
import viewbinding.BindingOwner
import views.ViewUtils
import views.applyBottomPadding
import views.applyStatusBarPadding
import views.bind
import views.bindImage
import views.bindLogo
import views.removePadding
import java.util.concurrent.TimeUnit

/**
 * The view binding comes from the BindingHolder delegate. It is set by bindViewBinding in
 * onCreateView and released by unbind in onDestroyView, so binding may only be read between those
 * two calls.
 */
class MovieDetailFragment : DetailBaseFragment<MovieCover>(), ErrorActionListener,
    BindingOwner<MovieDetailBinding> by BindingHolder() {

    private val viewModel by injector.inject<MovieDetailViewModel>()
    private val textBuilder by injector.inject<DotTextBuilder>()

    /**
     * uri is set from the arguments before super.onCreate, so it already holds a value while the
     * base class's onCreate runs. load() runs once per fragment creation, not on every view
     * recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        uri = detailArgs.uri
        super.onCreate(savedInstanceState)
        viewModel.load()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With the old layout in landscape, the activity is locked to landscape and no view is
        // returned. Android then skips onViewCreated, so no observers, rendering or loading happen
        // for this view.
        return if (!FeatureFlags.isNewLayoutEnabled && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            OrientationHelper.Default.lockLandscape(requireActivity())
            null
        } else {
            // The inflater's context is wrapped with the injection graph. The binding must be
            // stored before binding.inner, binding.base or binding.root are read just below.
            bindViewBinding(MovieDetailBinding.inflate(LayoutInflater.from(InjectionContextWrapper(requireContext(), graph))))
            applyWindowInsets(binding.inner.toolbar)
            setBaseFragmentBindings(DetailBaseBinding.bind(binding.base))
            binding.root
        }
    }

    override fun onDestroyView() {
        // The tracking collector is disposed first, while the view still exists. After
        // super.onDestroyView, unbind clears the binding last.
        activity.dispose(getCollector())
        super.onDestroyView()
        unbind()
    }

    /**
     * Status-bar padding is applied to the toolbar container, and padding the height of the bottom
     * navigation is applied to the error view. The dummy view has its padding removed.
     */
    override fun defineCustomWindowInsetsHandling() {
        binding.toolbarContainer.applyStatusBarPadding()
        binding.errorView.applyBottomPadding(
            dimens = arrayOf(R.dimen.bottom_navigation_view_height)
        )
        binding.detailDummyView.removePadding()
    }

    /**
     * The same retry flag goes to both the view model and the recommendation lane. onViewCreated
     * passes false for the first load, and the error view's retry button passes true.
     */
    private fun loadMovieDetails(retry: Boolean) {
        viewModel.retry(requireUri(), retry)
        binding.recommendations.load(requireUri(), retry, trackingContext())
    }

    /**
     * The retry subscription belongs to lifecycleDisposable. The state is observed with
     * viewLifecycleOwner, so updates arrive only while the view exists.
     */
    private fun bindObservers() {
        lifecycleDisposable.add(
            binding.errorView.firstButtonObservable.subscribe(
                { loadMovieDetails(true) },
                { Timber.e("Retry attempt failed: ${it.localizedMessage}") }
            )
        )
        viewModel.state().observe(viewLifecycleOwner, LiveDataObserver {
            renderState(it)
        })
    }

    /**
     * Recommendations are set up before anything else, so the scroll-idle tracking is active. The
     * argument movie is rendered before loading starts, so the screen shows content while the
     * request runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecommendations()
        bindObservers()
        renderMovie(detailArgs.movie)

        loadMovieDetails(false)
    }

    override fun trackingAssetId() = detailArgs.movie.id
    override fun trackingScreenName() = "movies"

    /**
     * The playback type is resolved from the key's content type and the asset type of its tracking
     * event. That asset type is null when the key carries no event.
     */
    override fun playerDirections(mediaPlayerKey: MediaPlayerKey): NavDirections {
        val videoRequestedTrackingEvent = mediaPlayerKey.videoRequestedTrackingEvent
        return MovieDetailNavigation.player(
            JoynPlayerData(
                mediaPlayerKey.vasId.asString(),
                PlaybackTypeHelper.resolve(
                    mediaPlayerKey.assetContentType,
                    videoRequestedTrackingEvent?.assetType
                )
            ),
            mediaPlayerKey)
    }

    override fun mediaPlayerDirections(mediaPlayerKey: MediaPlayerKey): NavDirections =
        MovieDetailNavigation.mediaPlayer(mediaPlayerKey)

    /**
     * The two registration-wall routes differ only in flow. Chromecast uses its own flow, and
     * mobile VOD also forwards whether playback is resuming.
     */
    override fun chromecastRegWallDirections(): NavDirections = MovieDetailNavigation.regWall(RegWallArgs(flow = RegWallFlow.CHROMECAST, entryPoint = EntryPoint.MOVIE_DETAILS))
    override fun regWallDirections(isResuming: Boolean): NavDirections = MovieDetailNavigation.regWall(RegWallArgs(isResumePlayback = isResuming, flow = RegWallFlow.MOBILE_VOD, entryPoint = EntryPoint.MOVIE_DETAILS))

    override fun currentAssetId(): String = detailArgs.movie.id


    override fun navigateToBookmarksRegWall() {
        navigator.navigate(findNavController(),
            MovieDetailNavigation.regWall(RegWallArgs(flow = RegWallFlow.BOOKMARKS, entryPoint = EntryPoint.MOVIE_DETAILS))
        )
    }

    /**
     * singleTop is passed as false here. The upsell button below calls the same route with the
     * navigator's default for singleTop.
     */
    override fun navigateToAlsalor() {
        navigator.navigate(findNavController(),
            MovieDetailNavigation.alsalor(AlsalorEntryPoint.DETAIL),
            singleTop = false
        )
    }

    override fun scrollView(): ScrollAwareNestedScrollView = binding.detailScrollView

    /**
     * Builds everything the playback flow needs from the cover. Example: watchNext position 120000
     * gives a start offset of 120000 and bookmarkPlaybackAvailable = true. A position of 0 or null
     * gives offset 0 and false. A duration of 5400000 ms is tracked as 5400 seconds, and a null
     * duration as 0.
     */
    private fun startPlayback(movie: MovieCover) {
        val id = movie.id
        val titleImage = movie.images?.get(CoverImageType.DETAILS_PAGE)
        val colorString = movie.vibrantColor
        val vibrantColor = vibrantColorProvider.parse(colorString)
        // parse receives the raw color, which may be null. The hex string falls back to the
        // provider's default whenever the movie has no color.
        val vibrantColorHexString = colorString ?: vibrantColorProvider.default()
        val event = VodPlaybackRequestedEvent(
            brand = movie.brands?.firstOrNull()?.title,
            videoId = movie.playableId,
            assetType = movie.trackingAssetType(),
            assetId = id,
            assetTitle = movie.texts?.title(),
            listId = "detailhero",
            listPosition = 1,
            listName = "detailhero",
            genre = movie.genres?.joinToString(", "),
            licenseType = movie.licenseTypes.toTrackingString(),
            duration = TimeUnit.MILLISECONDS.toSeconds(movie.duration ?: 0L),
            itemPosition = 1,
            offset = 0,
            screenName = trackingScreenName()
        )
        // Any watchNext that is not a PlayableWatchNext becomes null. The start position is then 0
        // and registrationRequired is passed as null.
        val watchNext = movie.watchNext as? PlayableWatchNext
        val metadata = PlaybackMetadata(
            VasId.of(movie.playableId),
            genres = movie.genres ?: emptyList(),
            title = movie.texts?.title(),
            duration = movie.duration,
            brand = movie.brands?.firstOrNull()?.title,
            description = movie.playerDescription(),
            hasProductPlacement = movie.productPlacement,
            ageRating = movie.ageRating,
            markers = movie.markers
        )
        val mediaPlayerKey = MediaPlayerKey(
            metadata,
            id,
            AssetContentType.MOVIE,
            watchNext?.info?.position ?: 0L,
            vibrantColor,
            vibrantColorHexString,
            titleImageUrl = titleImage,
            primaryImageUrl = movie.images?.urlFor(Image.ImageType.PRIMARY),
            videoRequestedTrackingEvent = event,
            licenseTypes = movie.licenseTypes
        )
        startPlaybackFlow(
            mediaPlayerKey = mediaPlayerKey,
            videoRequestedTrackingEvent = event,
            bookmarkPlaybackAvailable = (watchNext?.info?.position ?: 0L) > 0L,
            registrationRequired = watchNext?.isRegistrationRequired
        )
    }

    /**
     * Runs twice in a normal load: once with the argument movie and again with each successful
     * state. The hero image and title logo skip work when they are already shown, while texts,
     * colors, bookmark and buttons are rewritten each time.
     */
    private fun renderMovie(movie: MovieCover) {
        setupHeroImage(movie)
        setupTitleLogo(movie)
        brandTracker.bind(this, movie)
        ViewUtils.setVisible(requireBaseFragmentBindings().premiumTag, movie.isPremium)
        if (!movie.genres.isNullOrEmpty()) {
            ViewUtils.show(requireBaseFragmentBindings().detailGenreTextView)
            requireBaseFragmentBindings().detailGenreTextView.setKeywords(movie.genres)
        } else {
            ViewUtils.hide(requireBaseFragmentBindings().detailGenreTextView)
        }

        renderBrands(movie.brands)

        // The description view is filled and shown only when the joined texts are neither null nor
        // blank.
        if (!movie.texts?.join().isNullOrBlank()) {
            renderDescription(movie)
            ViewUtils.show(requireBaseFragmentBindings().detailDescription)
        } else {
            ViewUtils.hide(requireBaseFragmentBindings().detailDescription)
        }
        renderDetailTextOne(movie)
        renderDetailTextTwo(movie)
        val colorString = movie.vibrantColor
        val vibrantColor: Int = vibrantColorProvider.parse(colorString)
        applyVibrantColor(vibrantColor)
        // The watch-next button receives both the parsed color and a hex string that is never
        // null.
        setupWatchNextButton(movie, vibrantColor, colorString ?: vibrantColorProvider.default())

        setBookmarked(
            isBookmarked = movie.isBookmarked ?: false,
            assetId = movie.id
        )

        setupTrailerButton(movie)
    }

    /**
     * While loading, only the progress bar is shown, and the previous content stays as it is. An
     * error hides the scroll view and shows a mapped message. Success shows the content again,
     * re-renders the movie and resets the recommendation lane.
     */
    private fun renderState(result: MovieDetailViewModel.State) {
        if (result.isLoading) {
            ViewUtils.show(binding.detailProgressBar)
        }
        else {
            ViewUtils.hide(binding.detailProgressBar)
            if (result.error != null) {
                ViewUtils.hide(binding.detailScrollView)
                binding.errorView.showError(ErrorMessageMapper.map(result.error))
            }
            else {
                ViewUtils.show(binding.detailScrollView)
                binding.errorView.hide()
                renderMovie(result.movie)
                binding.recommendations.reset()
            }
        }
    }

    private fun renderDescription(movie: MovieCover) {
        val textView = requireBaseFragmentBindings().detailDescription
        textView.text = movie.texts?.join()
        textView.setClickableTextClickListener(object : MoreButtonTextView.ClickableTextClickListener {
            override fun onClick() {
                // The grandparent of the fragment's view is captured. A click is ignored if the
                // view is not attached.
                val parent = view?.parent?.parent ?: return
                // Ignore clicks while a previous capture is still running
                if (!movieDetailDisposable.isDisposed) return
                // The captured bitmap is stored in bitmapCache before navigating. The more-info
                // page therefore gets its background from the cache and its text data from the
                // decorator. The assigned disposable is what the guard above checks on the next
                // click.
                movieDetailDisposable = ViewUtils.fromViewGroup(parent as ViewGroup, 25, 3)
                    .subscribe({ bitmap ->
                        bitmapCache.store(bitmap)
                        val decorator = MoreInfoDecorator(
                            backgroundCoverImage = movie.images?.get(CoverImageType.DETAILS_PAGE),
                            title = movie.texts?.title(),
                            genres = movie.genres,
                            longDescription = movie.texts?.join(),
                            quality = Quality(isHd = movie.isHD, isUhd = false),
                            ageRating = movie.ageRating,
                            copyrightText = movie.copyrights,
                            brands = movie.brands,
                            duration = movie.duration
                        )
                        navigator.navigate(
                            findNavController(),
                            MovieDetailNavigation.moreInfo(decorator))
                    }, { Timber.e(it, "Unable to save a bitmap into a cache.") })
            }
        })
    }

    /**
     * The boolean given to textBuilder.build is whether something is already shown before that
     * part: brands for the duration, and duration or brands for the age rating. Example: no
     * brands, no duration, rating present gives build(false, rating). If all three are missing,
     * the text view is hidden.
     */
    private fun renderDetailTextOne(movie: MovieCover) {
        val detailTextOne = requireBaseFragmentBindings().detailTextOne
        val hasBrands = movie.brands.isNotNullOrEmpty()
        val durationString = if (movie.duration.isEmptyDuration())
            emptyText()
        else
            textBuilder.build(hasBrands, resourceProvider().formatDuration(movie.duration))

        val ageRatingString: CharSequence =
            CoverInfoUtils.getAgeRatingLabel(movie, detailTextOne.context, R.string.age_rating_label)?.let {
                textBuilder.build(durationString.isNotBlank() || hasBrands, it)
            } ?: emptyText()

        val fullSpanString = "$durationString$ageRatingString"
        if (fullSpanString.isNotBlank()) {
            detailTextOne.text = fullSpanString
            ViewUtils.show(detailTextOne)
        } else {
            ViewUtils.hide(detailTextOne)
        }
    }

    /**
     * The HD label's flag is true when brands or a duration precede it. The view is hidden when
     * the movie is not HD.
     */
    private fun renderDetailTextTwo(movie: MovieCover) {
        val detailTextTwo = requireBaseFragmentBindings().detailTextTwo
        if (movie.isHD) {
            detailTextTwo.text = textBuilder.build(!movie.brands.isNullOrEmpty() || !movie.duration.isEmptyDuration(), R.string.hd_quality)
            ViewUtils.show(detailTextTwo)
        } else {
            ViewUtils.hide(detailTextTwo)
        }
    }

    /**
     * Does nothing when a visible logo drawable is already present, which keeps re-renders from
     * rebinding. A details-page image hides the plain title and binds the logo, with the title
     * view and text as its fallback. Without an image, only the text title is shown.
     */
    private fun setupTitleLogo(movie: MovieCover) {
        val titleLogo = requireBaseFragmentBindings().detailArtLogo
        val hasTitleImage = titleLogo.drawable != null && titleLogo.isVisible
        if (!hasTitleImage) {
            val image = movie.images?.get(CoverImageType.DETAILS_PAGE)
            if (!image.isNullOrEmpty()) {
                ViewUtils.hide(requireBaseFragmentBindings().detailTitle)
                titleLogo.bindLogo(image,
                    fallbackTextView = requireBaseFragmentBindings().detailTitle,
                    fallbackText = movie.texts?.title())
                titleLogo.contentDescription = movie.texts?.title()
                ViewUtils.show(titleLogo)
            }
            else {
                ViewUtils.hide(titleLogo)
                // Fallback display of movie name
                requireBaseFragmentBindings().detailTitle.text = movie.texts?.title()
                ViewUtils.show(requireBaseFragmentBindings().detailTitle)
            }
        }
    }

    /**
     * The hero image is bound only while the view has no drawable. The layout flag chooses between
     * bindImage and bind.
     */
    private fun setupHeroImage(movie: MovieCover) {
        val posterImageView = requireBaseFragmentBindings().heroImage
        if (posterImageView.drawable == null) {
            val image = movie.images?.getHero()
            if (image != null) {
                if (FeatureFlags.isNewLayoutEnabled) {
                    posterImageView.bindImage(image, null)
                } else {
                    posterImageView.bind(image, null)
                }
            }
        }
    }

    /**
     * The click listener captures this cover's trailer. A cover without a trailer hides the
     * button.
     */
    override fun setupTrailerButton(cover: MovieCover) {
        val trailerButton = requireBaseFragmentBindings().trailerButton
        val trailer = cover.trailer
        if (trailer != null) {
            trailerButton.setOnClickListener { onTrailerRequested(trailer, cover) }
            ViewUtils.show(trailerButton)
        } else {
            ViewUtils.hide(trailerButton)
        }
    }

    /**
     * A watchNext that is not a PlayableWatchNext returns at once and leaves the button untouched.
     * Upsell covers get a button that tracks a click, using "start free trial" when there is no
     * label, and navigates to alsalor. The normal path never runs for them.
     */
    override fun setupWatchNextButton(cover: MovieCover, vibrantColor: Int, vibrantColorHexString: String) {
        val watchNext = cover.watchNext as? PlayableWatchNext ?: return
        if (watchNext.requiresUpsell == true) {
            with(requireBaseFragmentBindings().watchNextButton) {
                bindUpsellButton(this, cover.watchNext) {
                    tracker.track(
                        ButtonClickedEvent(
                            cover.watchNext?.label ?: "start free trial",
                            "detailhero",
                            elementType = "button",
                            screenName = trackingScreenName()
                        )
                    )
                    navigator.navigate(findNavController(), MovieDetailNavigation.alsalor(AlsalorEntryPoint.DETAIL))
                }
            }
            return
        }
        with(requireBaseFragmentBindings().watchNextButton) {
            // Progress is set only when info and its percentage are present; otherwise the button
            // keeps its current progress.
            watchNext.info?.progressPercent()?.let { setProgress(it.toInt()) }
            setWatchNextButtonText(watchNext.label)
            setClickListener {
                // The performance trace starts before the playback flow begins.
                PerformanceMonitor.startTrace(PerformanceTrace.WatchNextPlayback.key)
                startPlayback(cover)
            }
            ViewUtils.show(this)
        }
    }

    /**
     * The lane is tracked as list position 2, after the hero, which startPlayback reports as
     * position 1. Its visibility check uses the same bounds as scroll-idle tracking.
     */
    private fun setupRecommendations() {
        binding.recommendations.run {
            setTrackingListPosition(2)
            setTrackingScreenName(trackingScreenName())
            setVisibilityBoundsProvider { computeVisibleBounds() }
        }
        observeScrollIdle()
    }

    /**
     * Each scroll-idle value is handled on the main thread and passed on as the flush flag. Errors
     * are reported to Crashlytics only.
     */
    private fun observeScrollIdle() {
        // handle the scroll event
        trackingDisposable += binding.detailScrollView.scrollIdledObservable
            .observeOn(MainThreadScheduler.get())
            .subscribe(
                { trackVisibleRecommendations(it) },
                { ErrorReporter.report(it, targets = arrayOf(ReportTarget.CRASHLYTICS)) }
            )
    }

    /**
     * Returns the top of the scroll view's on-screen rectangle and the bottom edge of the usable
     * area. That bottom edge is the bottom navigation's top when the activity has one, and
     * otherwise the scroll view's own bottom. Example: scroll view from 200 to 1800 with the
     * navigation starting at 1700 gives (200, 1700).
     */
    private fun computeVisibleBounds(): Pair<Int, Int> {
        val bottomNavigationView = NavigationUtils
            .getBottomNavigationView(requireActivity())

        val contentRect = Rect()
        val bottomNavRect = Rect()

        binding.detailScrollView.getGlobalVisibleRect(contentRect)
        val bottomBound = bottomNavigationView?.let { nav ->
            nav.getGlobalVisibleRect(bottomNavRect)
            bottomNavRect.top
        } ?: contentRect.bottom
        return contentRect.top to bottomBound
    }

    private fun trackVisibleRecommendations(flush: Boolean) {
        val (topBound, bottomBound) = computeVisibleBounds()
        // Bounds of (0, 0) are treated as nothing measurable on screen, so nothing is tracked.
        if (topBound == 0 && bottomBound == 0) return
        val recommendationListView = binding.recommendations
            .findViewById<RecyclerView>(R.id.recommendation_lane_recycler_view)
        if (ViewUtils.isVisibleInBounds(recommendationListView, topBound, bottomBound)) {
            // Nothing is collected when the lane has no list-viewed event yet. When flush is true,
            // events already collected are flushed before the new one is added.
            binding.recommendations.listViewedEvent?.let {
                if (flush) getCollector().flush()
                getCollector().collect(EventPayloadMapper.map(it))
            }
        }
    }

    /**
     * The color blended at 0.6 tints the backgrounds, gradient and mask. The unblended color goes
     * to the description's clickable text and the watch-next button. The new layout tints the
     * existing gradient background if there is one and shows the mask. The old layout hides the
     * mask and puts a fresh gradient on every call.
     */
    override fun applyVibrantColor(vibrantColor: Int) {
        val vibrantColorBlended = ColorUtils.blend(vibrantColor, 0.6f)

        with(requireBaseFragmentBindings()) {
            if (FeatureFlags.isNewLayoutEnabled) {
                imageGradient.background?.tint(vibrantColorBlended)
                ViewUtils.show(imageMask)
                imageMask.tintView(vibrantColorBlended)
            }
            else {
                ViewUtils.hide(imageMask)
                imageGradient.background = createGradient()
                imageGradient.background.tint(vibrantColorBlended)
            }
            detailDescription.setClickableTextColor(vibrantColor)
            watchNextButton.apply {
                setBackgroundColor(vibrantColor)
                setTextColor(ContextCompat.getColor(context, R.color.white))
                invalidate()
            }
        }
        binding.detailScrollView.setBackgroundColor(vibrantColorBlended)
    }

    /**
     * Read lazily from the fragment arguments. It is first used in onCreate, before
     * super.onCreate.
     */
    private val detailArgs by navArgs<MovieDetailArgs>()

    companion object
}
