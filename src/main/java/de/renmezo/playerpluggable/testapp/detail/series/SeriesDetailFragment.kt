/*
 * Shows a series detail screen. It renders the series cover from the navigation args at once, then
 * asks two view models and the recommendations section to load, and renders again as their
 * LiveData states arrive. The series state switches between progress, error and content and
 * redraws the header, texts, colors and buttons. The lanes state fills the standard and plus
 * season lanes, whose cover clicks build a MediaPlayerKey with a playback tracking event and hand
 * it to the base class's playback flow, as the watch-next button does. When the scroll view goes
 * idle, list-viewed tracking is collected for whichever lanes lie between the scroll view top and
 * the bottom bar.
 */
package de.renmezo.playerpluggable.testapp.detail.series

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavDirections
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import colors.ColorTools
import common.CollectionUpdater
import common.FeatureFlags
import common.FragmentUtils
import common.NumberUtils
import common.TextUtils
import common.TintUtils
import content.SeasonKey
import content.toTrackingValue
import databinding.FragmentDetailBaseBinding
import databinding.FragmentSeriesDetailBinding
import de.ixviren.ui.common.RegWallDirectionsProvider
import de.ixviren.ui.mobile.ScrollAwareNestedScrollView
import de.renmezo.playerpluggable.testapp.navigation.NavigationUtils
import de.renmezo.playerpluggable.testapp.utils.DotTextBuilder
import de.renmezo.playerpluggable.testapp.utils.SeasonsTextFormatter
import de.renmezo.playerpluggable.testapp.widget.MoreButtonTextView
import de.renmezo.pluggable.core.cover.CoverImageType
import de.renmezo.pluggable.core.cover.EpisodeCover
import de.renmezo.pluggable.core.cover.PlayableCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.core.cover.ageRatingLabel
import de.renmezo.pluggable.core.cover.descriptionText
import de.renmezo.pluggable.core.cover.heroImageUrl
import de.renmezo.pluggable.core.cover.imageUrl
import de.renmezo.pluggable.core.cover.imageUrlOrFallback
import de.renmezo.pluggable.core.cover.isPlayableWithoutPlus
import de.renmezo.pluggable.core.cover.logoUrl
import de.renmezo.pluggable.core.cover.subtitleText
import de.renmezo.pluggable.core.cover.titleText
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
import de.renmezo.tracking.segment.event.PlaybackRequest
import de.renmezo.tracking.segment.event.VodPlaybackRequestedEvent
import detailbase.GenericDetailFragment
import errors.ErrorState
import errors.SilentError
import eventtracking.EventFactory
import eventtracking.EventPayloadExtractor
import injection.GraphContextWrapper
import lanes.LaneType
import livedata.LiveDataObserver
import media.ContentType
import media.ResumeProgress
import media.TrackingSource
import media.VideoMetadata
import media.WatchNextInfo
import performance.TraceRecorder
import playertype.ContentTypeMapper
import rx.plusAssign
import schedulers.MainThreadScheduler
import seasons.Season
import traces.AppTrace
import trackinginfo.CoverInfoUtils
import uiext.applyBottomInsetMargin
import uiext.applyTopInsetHeight
import uiext.applyTopInsetPadding
import uiext.blurredBitmap
import uiext.hide
import uiext.isViewAvailable
import uiext.isVisibleBetween
import uiext.loadHeroImage
import uiext.loadImage
import uiext.loadLogo
import uiext.show
import uiext.showIf
import viewbinding.BindingHolder
import viewbinding.BindingOwner
import java.util.concurrent.TimeUnit

/**
 * The binding is attached in onCreateView and detached in onDestroyView, so anything that reads
 * binding must run between those two calls.
 */
class SeriesDetailFragment : GenericDetailFragment<SeriesCover>(), RegWallDirectionsProvider,
    BindingOwner<FragmentSeriesDetailBinding> by BindingHolder() {

    /**
     * Supplies seriesState, which drives loading, error and content for the whole screen, plus
     * currentUser and the one-shot shouldScrollToTop flag.
     */
    private val seriesViewModel: SeriesDetailViewModel by injector.inject()

    /**
     * Supplies lanesState, which holds the standard and plus season lanes and their season or
     * episode errors, and loads episode pages for a lane.
     */
    private val seasonSectionViewModel: SeasonSectionViewModel by injector.inject()

    private val textBuilder: DotTextBuilder by injector.inject()

    /**
     * The seriesCover here is rendered before any load finishes and its id keys every request;
     * deepLinkUri, origin and selectedSeasonId also come from here.
     */
    private val args: SeriesDetailArgs by navArgs()

    override fun trackingScreenName(): String = "series"

    override fun trackingAssetId(): String = args.seriesCover.id

    /**
     * The same id as trackingAssetId, taken from the cover passed in the args rather than from
     * loaded data.
     */
    override val contentId: String
        get() = args.seriesCover.id

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so the value is already set when the base class's
        // onCreate runs.
        uri = args.deepLinkUri
        super.onCreate(savedInstanceState)
        // Both view models are initialized here, before onViewCreated issues the first loads.
        seriesViewModel.initialize()
        seasonSectionViewModel.initialize()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflating through this wrapper gives every view in the layout a context built from
        // requireContext() and graph.
        val themedContext = GraphContextWrapper(
            requireContext(),
            graph
        )
        val binding = FragmentSeriesDetailBinding.inflate(
            LayoutInflater.from(themedContext)
        )
        // bind must come first: setToolbar and the base bindings read from binding, and the base
        // bindings wrap the detailContent part of this same layout, which
        // requireBaseFragmentBindings returns later.
        bind(binding)
        setToolbar(binding.toolbarLayout.toolbar)
        setBaseFragmentBindings(FragmentDetailBaseBinding.bind(binding.detailContent))

        return binding.root
    }

    override fun onDestroyView() {
        // Released while the binding is still attached. unbind runs last, after the base class has
        // torn down its view state.
        EventFactory.release(activity, collector)
        super.onDestroyView()
        unbind()
    }

    override fun onStop() {
        super.onStop()
        // Both lanes stop tracking on every onStop. They are set up again through setupLane when
        // lanes arrive.
        binding.seasonLane.stopTracking()
        binding.secondSeasonLane.stopTracking()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners and observers are attached before the first load. The args cover is drawn at
        // once so the header shows before data comes back, and renderLoadingState later draws it
        // again with the loaded series.
        setupListeners()
        observeViewModels()
        renderSeries(args.seriesCover)
        reloadData()
    }

    override fun openBookmarksRegWall() {
        val directions = SeriesDetailFragmentDirections.toRegWall(
            RegWallArgs(flow = RegWallFlow.BOOKMARKS, entryPoint = EntryPoint.SERIES_DETAILS)
        )
        navigator.navigate(findNavController(), directions)
    }

    override fun openAlsalor() {
        navigator.navigate(
            findNavController(),
            SeriesDetailFragmentDirections.toAlsalor(AlsalorEntryPoint.DETAIL),
            singleTop = false
        )
    }

    override fun provideScrollView(): ScrollAwareNestedScrollView = binding.detailScrollView

    /**
     * Reads the binding property once into a local, then applies the inset rules to toolbar, error
     * view and dummy view.
     */
    override fun defineCustomWindowInsetsHandling() {
        val binding = binding
        binding.toolbarContainer.applyTopInsetPadding()
        binding.errorView.applyBottomInsetMargin(
            additionalBottomDimens = arrayOf(R.dimen.bottom_navigation_view_height)
        )
        binding.detailDummyView.applyTopInsetHeight()
    }

    /**
     * The content type is mapped from the key's asset content type together with the asset type of
     * its tracking event, which is null when the key has no such event.
     */
    override fun joynPlayerDirections(mediaPlayerKey: MediaPlayerKey): NavDirections =
        SeriesDetailFragmentDirections.toPlayer(
            JoynPlayerData(
                mediaPlayerKey.vasId.rawId(),
                ContentTypeMapper.map(
                    mediaPlayerKey.assetContentType,
                    mediaPlayerKey.videoRequestedTrackingEvent?.assetType
                )
            ),
            mediaPlayerKey
        )

    override fun playerDirections(mediaPlayerKey: MediaPlayerKey): NavDirections =
        SeriesDetailFragmentDirections.toVideoPlayer(mediaPlayerKey)

    override fun playbackRegWallDirections(isResuming: Boolean): NavDirections =
        SeriesDetailFragmentDirections.toRegWall(
            RegWallArgs(isResuming, RegWallFlow.MOBILE_VOD, EntryPoint.SERIES_DETAILS)
        )

    override fun chromecastRegWallDirections(): NavDirections =
        SeriesDetailFragmentDirections.toRegWall(
            RegWallArgs(flow = RegWallFlow.CHROMECAST, entryPoint = EntryPoint.SERIES_DETAILS)
        )

    /**
     * A forced reload happens when retry is true or the last state held an error. For example, on
     * the first call (retry false) loadSeries still gets true if seriesState holds a
     * LaneLoadingState with an error. Recommendations are forced only by an explicit retry.
     */
    private fun reloadData(retry: Boolean = false) {
        val seriesId = args.seriesCover.id
        seriesViewModel.loadSeries(seriesId, retry || hasSeasonsError(), args.origin)
        seasonSectionViewModel.loadSeasons(seriesId, retry || hasEpisodesError())
        binding.recommendationsSection.load(seriesId, retry, FragmentUtils.viewScope(this))
    }

    /**
     * skip, the license filter and the lane type are passed through unchanged. The source id comes
     * from pageSourceId().
     */
    private fun fetchSeasonEpisodes(season: Season, skip: Int, licenseFilter: SeasonKey?, seasonLaneType: LaneType) {
        seasonSectionViewModel.loadSeasonEpisodes(
            pageSourceId(),
            season,
            skip,
            licenseFilter,
            seasonLaneType
        )
    }

    // Top of the scroll view and top of the bottom bar (or bottom of the scroll view when there is none).
    private fun getVisibleBounds(): Pair<Int, Int> {
        val activity: FragmentActivity = requireActivity()
        val customTabs = NavigationUtils.bottomBarView(activity)
        val appBounds = Rect()
        val customTabBounds = Rect()
        val top: Int
        val bottom: Int
        // Both rects are in global screen coordinates, so the returned pair can be compared with
        // other views' global positions.
        binding.detailScrollView.getGlobalVisibleRect(appBounds)
        top = appBounds.top
        if (customTabs != null) {
            customTabs.getGlobalVisibleRect(customTabBounds)
            bottom = customTabBounds.top
        } else {
            bottom = appBounds.bottom
        }
        return Pair(top, bottom)
    }

    private fun openDetailsForPlayableCover(playableCover: PlayableCover, position: Int, size: Int, containingSeason: Season?, trackingListName: String) {
        // The user-plus check runs first. When it sends the user to alsalor, no tracking event is
        // built and no playback starts.
        val isPremiumCover = playableCover.isPremium
        // A missing user counts as having no plus. Premium covers that need plus open alsalor
        // and skip tracking and playback.
        if (isPremiumCover && (seriesViewModel.currentUser?.hasPlus != true) && !playableCover.isPlayableWithoutPlus()) {
            navigator.navigate(findNavController(), SeriesDetailFragmentDirections.toAlsalor(AlsalorEntryPoint.DETAIL))
            return
        }

        // Tracking positions are 1-based: a cover at adapter position 0 is reported as 1.
        val listPosition = position + 1
        // triggeredBy is fixed to "seasonlane" and totalListSize to 2. triggeredFrom is the lane's
        // own tracking list name.
        val videoRequestedEvent = VodPlaybackRequestedEvent.create(
            tracking = playableCover,
            listPosition = listPosition,
            triggeredFrom = trackingListName,
            triggeredBy = "seasonlane",
            listSize = size,
            totalListSize = 2,
            secondaryScreenName = trackingScreenName()
        )

        // A number is set only for an EpisodeCover inside a known season. An episode in the season
        // with id "bonus_id" gets 0, an episode in season 3 gets its own seasonNumber 3, and any
        // other cover or a null season gets null.
        val seasonNumber = if (containingSeason != null) {
            if (playableCover is EpisodeCover) {
                if (containingSeason.id == "bonus_id") {
                    0
                } else {
                    playableCover.seasonNumber
                }
            } else {
                null
            }
        } else {
            null
        }

        // Only episode covers carry a series color. When it is null, the key falls back to the
        // provider's color for null and its default hex string.
        val seriesVibrantColor = (playableCover as? EpisodeCover)?.seriesVibrantColor

        // Metadata comes from the cover alone. Episode-only fields (brand, markers) are null for
        // other covers, and missing genres become an empty list.
        val metadata = VideoMetadata(
            vasId = VasId.from(playableCover.playableId),
            title = playableCover.texts?.titleText(),
            source = TrackingSource(pageSourceId()),
            brand = (playableCover as? EpisodeCover)?.trackingBrand,
            brandLogoUrl = playableCover.brands?.firstOrNull()?.images?.logoUrl(),
            productPlacement = playableCover.productPlacement,
            ageRating = playableCover.ageRating,
            markers = (playableCover as? EpisodeCover)?.markers,
            duration = playableCover.duration,
            genres = playableCover.genres ?: emptyList()
        )

        // The player starts at the cover's resume position, or at 0 when there is none.
        val key = MediaPlayerKey(
            title = metadata,
            id = playableCover.id,
            contentType = ContentType.EPISODE,
            startPosition = playableCover.resumePosition?.positionMs ?: 0L,
            startingColor = vibrantColorProvider.colorOf(seriesVibrantColor),
            startingColorHexString = seriesVibrantColor ?: vibrantColorProvider.defaultColorHex(),
            parentTitle = playableCover.texts?.subtitleText(),
            seasonNumber = seasonNumber,
            episodeNumber = (playableCover as? EpisodeCover)?.episodeNumber,
            artwork = playableCover.images?.imageUrl(CoverImageType.DETAILS_PAGE),
            backdrop = playableCover.images?.imageUrlOrFallback(CoverImageType.STANDARD_LANE),
            videoQuality = (playableCover as? EpisodeCover)?.videoQuality?.toString(),
            tokenRetryCount = 0,
            videoRequestedTrackingEvent = videoRequestedEvent,
            parentAssetId = playableCover.parentAssetId,
            licenseTypes = playableCover.licenseTypes
        )

        // Elvis binds tighter than the comparison, so this reads (positionMs ?: 0L) > 0L. A null
        // position gives 0 > 0, which is false; a position of 12000 gives true.
        val shouldResume = playableCover.resumePosition?.positionMs ?: 0L > 0L
        buildPlayerIntent(playableCover, key, videoRequestedEvent, shouldResume)
    }

    private fun observeViewModels() {
        // Both are observed with viewLifecycleOwner, so the observers live only as long as the
        // current view and are added again each time the view is created.
        seriesViewModel.seriesState.observe(viewLifecycleOwner, LiveDataObserver(::renderLoadingState))
        seasonSectionViewModel.lanesState.observe(viewLifecycleOwner, LiveDataObserver(::renderSeriesResult))
    }

    private fun hasSeasonsError(): Boolean {
        // True only when the current series state is a LaneLoadingState that carries an error. A
        // null or other state gives false.
        val laneUpdate = seriesViewModel.seriesState.value as? LaneLoadingState
        return laneUpdate?.error != null
    }

    private fun hasEpisodesError(): Boolean {
        val sectionResult = seasonSectionViewModel.lanesState.value as? LaneUpdate
        // True when the current lanes state is a LaneUpdate carrying a seasons error or an
        // episodes error. A null state gives false.
        return sectionResult?.seasonsError != null || (seasonSectionViewModel.lanesState.value as? LaneUpdate)?.episodesError != null
    }

    // region listViewed tracking
    private fun sendListViewed(flushScroll: Boolean) {
        // The first value is the scroll view top and the second is the bottom bar top, or the
        // scroll view bottom when there is no bar.
        val (navigationBarTop, customTabTop) = getVisibleBounds()

        // When both bounds are 0, nothing is collected.
        if (navigationBarTop == 0 && customTabTop == 0) {
            return
        }

        // Despite its name, this is the recommendations recycler view, found by id inside
        // recommendationsSection. Its visibility between the two bounds decides whether
        // recommendation events are sent.
        val seasonLanesScrollPosition = binding.recommendationsSection.findViewById<RecyclerView>(R.id.recommendation_lane_recycler_view)
        val seasonsEpisodesVisible = binding.seasonLane.isVisibleWithin(navigationBarTop, customTabTop)
        val recommendationVisible = seasonLanesScrollPosition.isVisibleBetween(navigationBarTop, customTabTop)

        val seasonsEpisodesViewedEvent = binding.seasonLane.getEpisodeListViewedEvent()
        // If both lists are visible, whichever of their events exist are combined into one
        // payload. If only one is visible, its single event is used. If none are visible, or the
        // chosen event is null, the payload is null and nothing is collected.
        val payload = when {
            seasonsEpisodesVisible && recommendationVisible -> {
                val events = mutableListOf<PlaybackRequest>()
                seasonsEpisodesViewedEvent?.also { events.add(it) }
                binding.recommendationsSection.getListViewedEvent()?.also { events.add(it) }
                EventPayloadExtractor.fromEvents(events)
            }
            seasonsEpisodesVisible -> seasonsEpisodesViewedEvent?.let { EventPayloadExtractor.fromEvent(it) }
            recommendationVisible -> binding.recommendationsSection.getListViewedEvent()?.let { EventPayloadExtractor.fromEvent(it) }
            else -> null
        }

        payload?.also {
            // flushScroll is the value emitted by the scroll-idle observable. When it is true, the
            // collector is flushed before the new payload is added.
            if (flushScroll) collector.flush()
            collector.collect(it)
        }
    }
    // endregion

    // region render functions
    private fun renderSeasonsText(series: SeriesCover) {
        // The first argument to textBuilder.build says whether text comes before this piece, as
        // renderHdText names it hasPreceedingText. Here it is true when the series has brands.
        val brand = CollectionUpdater.isNotNullOrEmpty(series.brands)
        // Season text appears only when NumberUtils does not call the count singular; otherwise
        // this part is empty.
        val seasonNumber = if (!NumberUtils.isSingular(series.numberOfSeasons)) {
            val seasonsText = SeasonsTextFormatter.format(resources, series.numberOfSeasons)
            textBuilder.build(brand, seasonsText)
        } else {
            TextUtils.empty()
        }

        // The rating part needs an attached context and a non-null label. Its preceding-text flag
        // is true when season text exists or brands exist.
        val ageRating = context?.let { context ->
            val rating = series.ageRatingLabel(context, R.string.age_rating_label) ?: return@let null
            textBuilder.build(seasonNumber.isNotBlank() || brand, rating)
        } ?: TextUtils.empty()

        // The two parts are simply joined. If both are empty, the result is blank and the view is
        // hidden.
        val resultText = "$seasonNumber$ageRating"

        with(requireBaseFragmentBindings().detailTextOne) {
            if (resultText.isNotBlank()) {
                text = resultText
                show()
            } else {
                hide()
            }
        }
    }

    private fun renderHdText(series: SeriesCover) {
        with(requireBaseFragmentBindings().detailTextTwo) {
            if (series.isHD) {
                // The HD text counts as preceded when there are brands or numberOfSeasons > 0.
                // With 1 season and no brands this flag is true even though renderSeasonsText left
                // the season text empty.
                val hasPreceedingText = CollectionUpdater.isNotNullOrEmpty(series.brands) || series.numberOfSeasons > 0
                text = textBuilder.buildFromResource(hasPreceedingText, R.string.hd_quality)
                show()
            } else {
                hide()
            }
        }
    }

    /**
     * Runs once with the args cover and again with each loaded series. The hero and logo setup
     * return early when their images are already shown, so a second run does not reload them.
     */
    private fun renderSeries(series: SeriesCover) {
        setupHeroImage(series)
        setupTitleLogo(series)
        coverListener().onCoverLoaded(this, series)

        with(requireBaseFragmentBindings().premiumTag) {
            showIf(series.isPremium)
        }

        // The genre view is filled and shown only for a non-empty genre list; a null or empty list
        // hides it.
        if (!series.genres.isNullOrEmpty()) {
            with(requireBaseFragmentBindings().detailGenreTextView) {
                setKeywords(series.genres)
                show()
            }
        } else {
            with(requireBaseFragmentBindings().detailGenreTextView) {
                hide()
            }
        }

        setBrands(series.brands)

        // The description view is shown and wired to its more-info click only when the text is
        // non-blank.
        val description = series.texts?.descriptionText()
        if (description.isNullOrBlank()) {
            with(requireBaseFragmentBindings().detailDescription) {
                hide()
            }
        } else {
            setupDescription(series)
            with(requireBaseFragmentBindings().detailDescription) {
                show()
            }
        }
        renderSeasonsText(series)
        renderHdText(series)
        // A null vibrant color still goes to colorOf, and the watch-next button then gets the
        // provider's default hex string.
        val startingColorHexString = series.vibrantColor
        val startingColor = vibrantColorProvider.colorOf(startingColorHexString)
        applyVibrantColor(startingColor)
        setupWatchNextButton(series, startingColor, startingColorHexString ?: vibrantColorProvider.defaultColorHex())

        // A null bookmark state is treated as not bookmarked.
        setBookmarked(series.isBookmarked ?: false, series.id)

        setupTrailerButton(series)
    }

    /**
     * Tints the header, the scroll view background and the buttons with the given vibrant color.
     */
    protected fun applyVibrantColor(startingColor: Int) {
        // The 0.6-alpha color tints the gradient, the mask and the scroll background. The full
        // color is used for the description link and the watch-next button.
        val recyclerViewColor = ColorTools.applyAlpha(startingColor, 0.6f)
        // With the new header, the existing gradient background is tinted if there is one, and the
        // mask is shown and tinted. Otherwise the mask is hidden and the gradient gets a fresh
        // gradientDrawable before tinting.
        if (FeatureFlags.isNewDetailHeaderEnabled()) {
            requireBaseFragmentBindings().imageGradient.background?.also { background ->
                TintUtils.tintDrawable(background, recyclerViewColor)
            }

            with(requireBaseFragmentBindings().imageMask) {
                show()
                TintUtils.tintView(this, recyclerViewColor)
            }
        } else {
            with(requireBaseFragmentBindings().imageMask) {
                hide()
            }
            requireBaseFragmentBindings().imageGradient.background = gradientDrawable()
            TintUtils.tintDrawable(requireBaseFragmentBindings().imageGradient.background, recyclerViewColor)
        }

        binding.detailScrollView.setBackgroundColor(recyclerViewColor)
        requireBaseFragmentBindings().detailDescription.setClickableTextColor(startingColor)

        with(requireBaseFragmentBindings().watchNextButton) {
            setBackgroundColor(startingColor)
            setTextColor(ContextCompat.getColor(context, R.color.white))
            invalidate()
        }
    }
    // endregion

    // region setups
    private fun setupDescription(model: SeriesCover) = with(requireBaseFragmentBindings().detailDescription) {
        text = model.texts?.descriptionText()
        setClickableTextClickListener(object : MoreButtonTextView.OnClickableTextListener {
            override fun onClick() {
                // The grandparent of the fragment's root view is what gets blurred. If the view or
                // either parent is missing, the click does nothing.
                val parentLayout = this@SeriesDetailFragment.view?.parent?.parent ?: return
                // only one blur / more-info request at a time
                if (!moreInfoDisposable.isDisposed) return

                // The blurred bitmap is stored in bitmapCache before more-info opens. On failure
                // only BitmapCacheErrorLogger runs, so no navigation happens.
                moreInfoDisposable = (parentLayout as ViewGroup).blurredBitmap(25, 3).subscribe({ bitmap ->
                    bitmapCache().store(bitmap)
                    val decorator = MoreInfoDecorator(
                        imageUrl = model.images?.imageUrl(CoverImageType.DETAILS_PAGE),
                        title = model.texts?.titleText(),
                        genres = model.genres,
                        numberOfSeasons = model.numberOfSeasons,
                        description = model.texts?.descriptionText(),
                        quality = Quality(isHd = model.isHD),
                        ageRating = model.ageRating,
                        brands = model.brands,
                        copyrights = model.copyrights,
                    )

                    // Navigates with the nav controller found from the description view itself.
                    // The decorator is built from the cover this listener was set up with.
                    navigator.navigate(this@with.findNavController(), SeriesDetailFragmentDirections.toMoreInfo(decorator))
                }, BitmapCacheErrorLogger)
            }
        })
    }

    private fun setupListeners() {
        // Scroll-idle tracking is subscribed before any lane gets its bounds provider.
        observeScrollIdle()

        with(binding.recommendationsSection) {
            // The recommendations section is given a fixed tracking list position of 3.
            setTrackingListPosition(3)
            setTrackingScreenName(trackingScreenName())
            // The provider is a lambda, so the bounds are recomputed each time a lane asks for
            // them, not captured once.
            setVisibilityBoundsProvider { getVisibleBounds() }
        }

        with(binding.seasonLane) {
            setTrackingScreenName(trackingScreenName())
            setVisibilityBoundsProvider { getVisibleBounds() }
        }

        with(binding.secondSeasonLane) {
            setTrackingScreenName(trackingScreenName())
            setVisibilityBoundsProvider { getVisibleBounds() }
        }

        // The error view's retry button forces all three loads through reloadData(true). Errors
        // from the button stream only go to RetryFailureLogger.
        compositeDisposable.add(
            binding.errorView.firstButtonObservable.subscribe({ reloadData(true) }, RetryFailureLogger)
        )
    }

    private fun setupHeroImage(series: SeriesCover) = with(requireBaseFragmentBindings().detailHeroImage) {
        // Returns early when the hero view already has a drawable, so later renders keep the first
        // image. A null hero URL also leaves the view untouched.
        if (drawable != null) return@with
        val imageLink = series.images?.heroImageUrl() ?: return@with

        if (FeatureFlags.isNewDetailHeaderEnabled()) {
            loadHeroImage(imageLink, null)
        } else {
            loadImage(imageLink, null)
        }
    }

    private fun setupTitleLogo(series: SeriesCover) = with(requireBaseFragmentBindings().detailArtLogo) {
        // Skips only when a logo drawable is already present and visible. Otherwise the title is
        // set up again.
        if (drawable != null && visibility == View.VISIBLE) return@with
        val imageLink = series.images?.imageUrl(CoverImageType.DETAILS_PAGE)
        // With no logo URL, the logo view is hidden and the text title is shown instead. With a
        // URL, the text title is hidden and loadLogo receives both the title view and the title
        // text.
        if (imageLink.isNullOrEmpty()) {
            hide()
            with(requireBaseFragmentBindings().detailTitle) {
                text = series.texts?.titleText()
                show()
            }
        } else {
            with(requireBaseFragmentBindings().detailTitle) {
                hide()
            }
            loadLogo(
                imageUrl = imageLink,
                textView = requireBaseFragmentBindings().detailTitle,
                text = series.texts?.titleText()
            )
            // The logo image carries the series title as its content description.
            contentDescription = series.texts?.titleText()
            show()
        }
    }

    protected fun setupTrailerButton(cover: SeriesCover) {
        val trailerButton = requireBaseFragmentBindings().trailerButton
        // A series without a trailer gets its trailer button hidden. With a trailer, a click calls
        // playTrailer with that trailer and the cover.
        cover.trailer?.let { trailer ->
            trailerButton.setOnClickListener { playTrailer(trailer, cover) }
            trailerButton.show()
        } ?: trailerButton.hide()
    }

    /**
     * Runs only from the watch-next button click. It builds a tracking event and a MediaPlayerKey
     * from the series and its watch-next info, then hands them to playWatchNext.
     */
    private fun setupWatchNextEpisode(series: SeriesCover, watchNextEpisodeInfo: WatchNextInfo, episodeId: String, seasonNumber: Int, episodeNumber: Int) {
        val startingColorHexString = series.vibrantColor
        val startingColor = vibrantColorProvider.colorOf(startingColorHexString)
        val startingColorHex = startingColorHexString ?: vibrantColorProvider.defaultColorHex()
        val resumeProgress = ResumeProgress.from(watchNextEpisodeInfo)
        val coverUrl = series.images?.imageUrl(CoverImageType.DETAILS_PAGE)
        val parentTitle = series.brands?.firstOrNull()?.title
        val trackingEpisodeNumber = watchNextEpisodeInfo.episode?.episodeNumber
        val videoId = watchNextEpisodeInfo.episode?.video?.id
        // Episode genres are joined with joinToString's default ", " separator. When there is no
        // episode or no genre list, the value is "-1".
        val genres = watchNextEpisodeInfo.episode?.genres?.joinToString() ?: "-1"
        // Converts milliseconds to whole seconds, truncating: 90500 ms gives 90. A missing
        // duration gives 0.
        val duration = TimeUnit.MILLISECONDS.toSeconds(watchNextEpisodeInfo.duration ?: 0L)
        val licenseTypes = series.licenseTypes?.toTrackingValue()
        val trackingSeasonNumber = watchNextEpisodeInfo.season?.number
        val contentDescription = series.texts?.titleText()
        val productPlacementName = CoverInfoUtils.productPlacementName(series)

        // This event describes a single hero button: listPosition 1, listSize 1, playlistPosition
        // 0, and "detailhero" as both trigger fields.
        val tracking = VodPlaybackRequestedEvent(
            productPlacement = productPlacementName,
            assetId = series.id,
            brand = parentTitle,
            assetTitle = contentDescription,
            triggeredBy = "detailhero",
            listPosition = 1,
            triggeredFrom = "detailhero",
            videoId = videoId,
            duration = duration,
            listSize = 1,
            playlistPosition = 0,
            seasonNumber = trackingSeasonNumber,
            episodeNumber = trackingEpisodeNumber,
            genres = genres,
            licenseTypes = licenseTypes,
            secondaryScreenName = trackingScreenName()
        )

        val key = MediaPlayerKey(
            title = VideoMetadata(
                vasId = VasId.from(watchNextEpisodeInfo.episode?.video?.id ?: watchNextEpisodeInfo.id),
                title = watchNextEpisodeInfo.title,
                source = TrackingSource(pageSourceId()),
                brand = watchNextEpisodeInfo.episode?.tracking?.trackingBrand,
                brandLogoUrl = series.brands?.firstOrNull()?.images?.logoUrl(),
                ageRating = series.ageRating,
                markers = watchNextEpisodeInfo.episode?.video?.markers,
                duration = watchNextEpisodeInfo.duration,
                genres = series.genres ?: emptyList()
            ),
            id = episodeId,
            contentType = ContentType.EPISODE,
            startPosition = resumeProgress.startPositionMs,
            startingColor = startingColor,
            startingColorHexString = startingColorHex,
            parentTitle = series.texts?.titleText(),
            seasonNumber = seasonNumber,
            episodeNumber = episodeNumber,
            artwork = coverUrl,
            backdrop = series.images?.imageUrlOrFallback(CoverImageType.STANDARD_LANE),
            videoQuality = watchNextEpisodeInfo.episode?.video?.videoQuality?.toString(),
            tokenRetryCount = 0,
            videoRequestedTrackingEvent = tracking,
            parentAssetId = series.id,
            licenseTypes = watchNextEpisodeInfo.episode?.licenseTypes,
        )

        // seenBefore depends on the episode's resumePositionMs, while the start position above
        // comes from ResumeProgress built from the watch-next info.
        val durationMs =  watchNextEpisodeInfo.episode?.resumePositionMs ?: 0L
        val seenBefore =  durationMs > 0L
        playWatchNext(key, tracking, watchNextEpisodeInfo.isRegistrationRequired(), seenBefore)
    }

    protected fun setupWatchNextButton(model: SeriesCover, startingColor: Int, startingColorHexString: String) {
        // When watchNext is not a WatchNextInfo, the method returns and leaves the button as it
        // is.
        val watchNextInfo = (model.watchNext as? WatchNextInfo) ?: return

        // Only an explicit true selects the upsell; a null isUpsell falls through to the normal
        // watch-next branch.
        if (watchNextInfo.isUpsell == true) {
            with(requireBaseFragmentBindings().watchNextButton) {
                val button = this
                showWatchNextUpsell(button, watchNextInfo) {
                    // The click is tracked before navigating. A null label is reported as "start
                    // free trial".
                    tracker.track(
                        ButtonClickedEvent(
                            label = watchNextInfo.label ?: "start free trial",
                            source = "detailhero",
                            buttonType = "button",
                            screenName = trackingScreenName()
                        )
                    )
                    navigator.navigate(
                        button.findNavController(),
                        SeriesDetailFragmentDirections.toAlsalor(AlsalorEntryPoint.DETAIL)
                    )
                }
            }
        } else {
            // If any of the season number, episode number or episode id is missing, the method
            // returns before show, so this branch never reveals the button.
            val seasonNumber = watchNextInfo.season?.number ?: return
            val episodeNumber = watchNextInfo.episode?.episodeNumber ?: return
            val episodeId = watchNextInfo.episode?.id ?: return
            with(requireBaseFragmentBindings().watchNextButton) {
                // The same progressPercent value is passed as the progress and as elapsedSeconds.
                val progressValue = ResumeProgress.from(watchNextInfo).progressPercent
                setProgress(progressValue)
                bindWatchNext(
                    title = watchNextInfo.label,
                    elapsedSeconds = progressValue,
                    seasonNumber = seasonNumber,
                    episodeNumber = episodeNumber
                )
                setClickListener {
                    // The trace starts on click, before the key is built and playback begins.
                    TraceRecorder.start(AppTrace.WatchNextStart.key)

                    setupWatchNextEpisode(model, watchNextInfo, episodeId, seasonNumber, episodeNumber)
                }
                show()
            }
        }
    }

    /**
     * Only the standard lane receives selectedSeasonId. Its page callback forwards the lambda's
     * second value as skip and tags the request as STANDARD_LANE.
     */
    private fun setupSeasonLane(lane: SeasonLane) {
        binding.seasonLane.setupLane(
            seasonLane = lane,
            selectedSeasonId = args.selectedSeasonId,
            litLeadsInitializer = { season, seasonNumber, licenseType ->
                fetchSeasonEpisodes(season, seasonNumber, licenseType, LaneType.STANDARD_LANE)
            },
            onCoverClicked = { cover, position, count, season, trackingListName ->
                openDetailsForPlayableCover(
                    playableCover = cover,
                    position = position,
                    size = count,
                    containingSeason = season,
                    trackingListName = trackingListName
                )
            },
            laneType = LaneType.STANDARD_LANE
        )
    }

    /**
     * The plus lane gets no selected season, and its page requests are tagged as PLUS_LANE. Cover
     * clicks go through the same openDetailsForPlayableCover as the standard lane.
     */
    private fun setupSecondSeasonLane(lane: SeasonLane) {
        binding.secondSeasonLane.setupLane(
            seasonLane = lane,
            litLeadsInitializer = { season: Season, seasonNumber: Int, licenseType: SeasonKey?, ->
                fetchSeasonEpisodes(season, seasonNumber, licenseType, LaneType.PLUS_LANE)
            },
            onCoverClicked = { cover, position, count, season, trackingListName ->
                openDetailsForPlayableCover(
                    playableCover = cover,
                    position = position,
                    size = count,
                    containingSeason = season,
                    trackingListName = trackingListName
                )
            },
            laneType = LaneType.PLUS_LANE
        )
    }
    // endregion

    // region observers
    private fun renderSeriesResult(result: LaneUpdate) {
        // A non-silent seasons error, and then a non-silent episodes error, each show a toast and
        // skip lane setup. A SilentError falls through, and any lanes present are still set up.
        // onLanesLoaded is called on every path.
        if (result.seasonsError != null && result.seasonsError !is SilentError) {
            showToast(R.string.series_detail_failed_to_load_seasons)
            binding.recommendationsSection.onLanesLoaded()
            return
        }

        if (result.episodesError != null && result.episodesError !is SilentError) {
            showToast(R.string.series_detail_failed_to_load_episodes)
            binding.recommendationsSection.onLanesLoaded()
            return
        }

        // Each lane is set up only when the update contains it; a missing lane leaves its view as
        // it was.
        result.standardLane?.also {
            setupSeasonLane(it)
        }
        result.plusLane?.also {
            setupSecondSeasonLane(it)
        }
        binding.recommendationsSection.onLanesLoaded()
    }

    private fun renderLoadingState(result: LaneLoadingState) {
        // While loading, content is hidden, the spinner shows and any error view is dismissed. The
        // method returns here.
        if (result.isLoading) {
            binding.detailScrollView.hide()
            binding.detailProgressBar.show()
            binding.errorView.dismiss()
            return
        }

        binding.detailProgressBar.hide()

        // An error hides the content and shows an ErrorState built from the throwable. Success
        // shows the content, may scroll to the top, then renders the loaded series.
        if (result.error != null) {
            binding.detailScrollView.hide()
            binding.errorView.showError(ErrorState.fromThrowable(result.error))
        } else {
            binding.detailScrollView.show()
            binding.errorView.dismiss()
            scrollToTopIfNeeded()
            renderSeries(result.series)
        }
    }

    private fun scrollToTopIfNeeded() {
        // The flag is cleared as soon as the scroll is posted, so each time it is set causes
        // exactly one scroll.
        if (seriesViewModel.shouldScrollToTop) {
            // The posted call runs later, which is why scrollToTop first checks that the view is
            // still available.
            binding.detailScrollView.post(::scrollToTop)
            seriesViewModel.shouldScrollToTop = false
        }
    }

    private fun scrollToTop() {
        if (!isViewAvailable()) return
        binding.detailScrollView.scrollTo(0, 0)
    }
    // endregion

    private fun observeScrollIdle() {
        // Idle events are handled on the main thread, and each emitted value becomes
        // sendListViewed's flushScroll. Errors go to CrashlyticsErrorLogger. The subscription is
        // held in trackingDisposables.
        trackingDisposables += binding.detailScrollView.scrollIdledObservable
            .observeOn(MainThreadScheduler.get())
            .subscribe({ sendListViewed(it) }, CrashlyticsErrorLogger)
    }

    companion object
}
