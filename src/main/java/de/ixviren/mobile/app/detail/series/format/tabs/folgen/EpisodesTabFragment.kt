/*
 * Shows a series' episodes in two season lanes, standard and plus, from the SeasonSectionState
 * that SeriesEpisodesViewModel publishes, and turns episode clicks into tracking events followed
 * by either playback or the alsalor screen. The arguments carry the series cover and an optional
 * preselected season number. onViewCreated starts observing and then loading. Each state either
 * shows the error view or rebinds both lanes, and in both cases the parent
 * FormatSeriesDetailFragment is asked to resize its pager. The overrides at the end give the
 * inherited playback flow its view model, navigation targets and analytics page.
 */
package de.ixviren.mobile.app.detail.series.format.tabs.folgen

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.teaser.tracking.TeaserClickEvent
import app.catalog2.VibrantColor.Companion.parseOrDefault
import app.ui.binding.EpisodesTabBinding as FragmentEpisodesTabBinding
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.foundation.ui.viewBinding
import de.ixviren.legacy.navigation.AuthEntryPoint
import de.ixviren.legacy.navigation.JoynPlayerData
import de.ixviren.mobile.app.detail.series.format.FormatSeriesDetailFragment
import de.ixviren.mobile.app.detail.series.format.SeriesFormatDirections
import de.renmezo.pluggable.core.cover.CoverPlacement
import de.renmezo.pluggable.core.cover.EpisodeCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.core.cover.getDescriptionText
import de.renmezo.pluggable.navigation.mobile.model.AuthenticationArgs
import de.renmezo.pluggable.navigation.mobile.model.AuthenticationFragmentState
import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey
import de.renmezo.pluggable.navigation.mobile.model.AlsalorEntryPoint
import de.renmezo.tracking.event.VisibleItemsListener as SeasonLaneListener
import de.renmezo.tracking.event.playback.VodPlaybackRequestedEvent
import app.nonfatal.NoInternetConnectionException
import app.tracking.TrackingItem as VideoData
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import app.lane.LaneType
import app.events3.ListViewedEvent
import logging.Logger
import androidx.navigation.NavDirections as NavigationTarget
import app.tracking.screen.TrackingKey as AnalyticsPage
import de.renmezo.pluggable.core.cover.getTitleText
import app.model2.formatLicenseTypes
import java.util.concurrent.TimeUnit
import app.playback.vod.PlaybackViewModel
import app.metadata.PlayerContentTypeMapper
import app.seasons.SeasonLane
import app.seasons.SeasonSectionState
import app.season.cover.SeasonCover
import app.teaser2.TvShowId
import app.teaser2.VasId
import app.teaser2.Video
import app.teaser2.VideoKind
import app.model2.AvailabilityFilter

/**
 * Members such as path, tracker, navigator, startPlayback, getPrimaryImageUrl and
 * getBrandLogoImageUrl are not declared here and come from the inherited types.
 */
class EpisodesTabFragment : FormatSeasonLaneFragmentBase(), injectionsupport.ComponentHolder {

    companion object {
        private const val ARG_COVER_ASSET = "arg_asset_cover"
        private const val ARG_SEASON_NUMBER = "arg_season_number"

        /**
         * Both values go into the arguments bundle so they survive fragment recreation. A null
         * seasonNumber is later passed to each lane as argsSeasonNumber.
         */
        fun newInstance(cover: SeriesCover, seasonNumber: String?): EpisodesTabFragment {
            val f = EpisodesTabFragment()
            f.arguments = bundleOf(
                ARG_COVER_ASSET to cover,
                ARG_SEASON_NUMBER to seasonNumber
            )
            return f
        }
    }

    private val binding: FragmentEpisodesTabBinding by viewBinding(FragmentEpisodesTabBinding::bind)
    private val viewModel: SeriesEpisodesViewModel by viewModels()

    /**
     * On first access this throws IllegalStateException when the argument or its id is missing. It
     * is first read in onViewCreated, so a fragment created without a cover fails there.
     */
    private val coverId by lazy {
        checkNotNull(seriesCover?.id) { "Argument Cover Id can't be null" }
    }

    /**
     * May be null; then path is left unchanged and the lanes receive a null seriesCover.
     */
    private val seriesCover by lazy { arguments?.getParcelable<SeriesCover>(ARG_COVER_ASSET) }
    private val seasonNumber by lazy { arguments?.getString(ARG_SEASON_NUMBER) }

    /**
     * Both start as already disposed, so dispose() in onDestroyView is harmless even if nothing
     * was subscribed.
     */
    private var lifecycleDisposable: Disposable = Disposables.disposed()
    private var retryDisposable: Disposable = Disposables.disposed()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Copies the cover's path into the inherited path property, and only when both cover and
        // path are non-null.
        seriesCover?.path?.let {
            path = it
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = FragmentEpisodesTabBinding.inflate(inflater, container, false).root

    /**
     * Disposing the retry subscription here stops button clicks from reaching a binding whose view
     * is gone. onViewCreated assigns a new one each time the view is recreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        lifecycleDisposable.dispose()
        retryDisposable.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observation is bound to viewLifecycleOwner, so it ends with the view and restarts with
        // the next one.
        observeState()

        // Runs on every view creation, including a return from the back stack. The retry below
        // passes true as the second argument, while this call uses the default.
        viewModel.loadSeries(coverId)

        // Errors from the button stream itself are only logged, so a failure there does not crash
        // the fragment.
        retryDisposable = binding.errorView.firstButtonObservable.subscribe({
            viewModel.loadSeries(coverId, true)
        }, { throwable ->
            Logger.log("Retry attempt failed: ${throwable.localizedMessage}")
        })
    }

    private fun observeState() {
        viewModel.seasonStateLiveData.observe(viewLifecycleOwner) {
            handleResult(it)
        }
    }

    /**
     * When both errors are set, episodesError is shown and seasonsError is ignored. On success the
     * error view is hidden, listeners are re-registered and each non-null lane is bound. A null
     * lane leaves that view as it was. Both branches request a pager resize because the content
     * height changes.
     */
    private fun handleResult(resultState: SeasonSectionState) {
        if (hasError(resultState)) {
            when {
                resultState.episodesError != null -> showError(resultState.episodesError)
                resultState.seasonsError != null -> showError(resultState.seasonsError)
                else -> {
                }
            }
            (parentFragment as? FormatSeriesDetailFragment)?.requestPagerResize()

        } else {
            binding.errorView.hide()
            bindLanes()

            resultState.standardLane?.let {
                bindStandardLane(it, seasonNumber)
            }

            resultState.plusLane?.let {
                bindPlusLane(it, seasonNumber)
            }

            (parentFragment as? FormatSeriesDetailFragment)?.requestPagerResize()
        }
    }

    /**
     * Season selection is tagged with PLUS_LANE so the view model knows which lane to page.
     * Clicked covers are cast to EpisodeCover, and the cast throws for any other cover type.
     */
    private fun bindPlusLane(seasonLane: SeasonLane, selectedSeasonNumber: String?) {
        binding.plusSeasonLane.bindLane(
            seasonLane = seasonLane,
            argsSeasonNumber = selectedSeasonNumber,
            onSeasonSelected = { seasonCover: SeasonCover, skip: Int, filter: AvailabilityFilter? ->
                loadSeasonPage(seasonCover, skip, filter, LaneType.PLUS_LANE)
            },
            onPlayableCoverItemClicked = { cover, position, size, seasonCover, listName ->
                playEpisode(
                    cover as EpisodeCover,
                    position = position,
                    listSize = size,
                    season = seasonCover,
                    listName = listName
                )
            },
            laneType = LaneType.PLUS_LANE,
            trackingListName = "Folgen"
        )
    }

    /**
     * Mirrors bindPlusLane for the standard lane, tagging season pages with STANDARD_LANE.
     */
    private fun bindStandardLane(seasonLane: SeasonLane, selectedSeasonNumber: String?) {
        binding.standardSeasonLane.bindLane(
            seasonLane = seasonLane,
            argsSeasonNumber = selectedSeasonNumber,
            onSeasonSelected = { seasonCover: SeasonCover, skip: Int, filter: AvailabilityFilter? ->
                loadSeasonPage(seasonCover, skip, filter, LaneType.STANDARD_LANE)
            },
            onPlayableCoverItemClicked = { cover, position, size, seasonCover, listName ->
                playEpisode(
                    cover as EpisodeCover,
                    position = position,
                    listSize = size,
                    season = seasonCover,
                    listName = listName
                )
            },
            laneType = LaneType.STANDARD_LANE,
            trackingListName = "Folgen"
        )
    }

    private fun loadSeasonPage(
        season: SeasonCover,
        skip: Int,
        filter: AvailabilityFilter?,
        laneType: LaneType
    ) {
        viewModel.loadSeasonEpisodes(season, skip, filter, laneType)
    }

    private fun playEpisode(
        cover: EpisodeCover,
        position: Int,
        listSize: Int,
        season: SeasonCover?,
        listName: String?
    ) {
        binding.standardSeasonLane.requestLayout()
        binding.plusSeasonLane.requestLayout()

        // An episode counts as locked only when it is premium, the user is not premium and it is
        // not an FVOD episode. A locked click is tracked against the plus lane and opens alsalor
        // instead of playback.
        val isLocked = cover.isPremium && !isPremiumUser() && !cover.isFVODEpisode
        // The lane type comes from the lock state, not from the lane that was clicked. Example: a
        // premium, non-FVOD episode clicked by a user without plus becomes PLUS_LANE, which gives
        // index 3 when the standard lane is visible and 2 otherwise.
        val laneType = if (isLocked) LaneType.PLUS_LANE else LaneType.STANDARD_LANE
        val laneIndex = resolveLaneIndex(laneType)
        // Tracking positions are 1-based, so the first tile (position 0) is reported as 1.
        val adjustedPosition = position + 1

        val clickEvent = TeaserClickEvent(
            laneLabel = listName,
            lanePosition = laneIndex,
            laneType = "seasonlane",
            teaserPosition = adjustedPosition,
            teasersCount = listSize,
            assetId = cover.id,
            mediaId = cover.playableId
        )
        tracker.track(clickEvent)

        // A locked click is tracked as a teaser click and then stops; no playback event is built.
        if (isLocked) {
            navigator.navigate(
                navController = findNavController(),
                directions = SeriesFormatDirections.actionAlsalorFragment(AlsalorEntryPoint.DETAIL)
            )
            return
        }

        // Clicks without a selected season throw IllegalArgumentException, so lanes must pass the
        // season along. The "bonus_id" season maps to 0; any other season uses the episode's own
        // number.
        val seasonNum = if (season != null) {
            // Bonus episodes are played without a season number
            if (season.seasonId == "bonus_id") 0
            else cover.seasonNumber
        } else {
            throw IllegalArgumentException("Season must be selected when user clicks on the episode")
        }

        // railPosition is fixed at 2 here and does not follow laneIndex. The duration is cut from
        // milliseconds to whole seconds, with null giving 0; for example 90500 ms becomes 90.
        val videoRequestedEvent = VodPlaybackRequestedEvent(
            assetType = "episode",
            assetId = cover.id,
            brand = cover.trackingBrand,
            assetTitle = cover.texts?.getTitleText(),
            railName = listName,
            railPosition = 2,
            railLayout = "seasonlane",
            playableId = cover.playableId,
            durationSeconds = TimeUnit.MILLISECONDS.toSeconds(cover.duration ?: 0L),
            railSize = listSize,
            tilePosition = adjustedPosition,
            genres = cover.genres?.joinToString(", "),
            licenseTypes = cover.licenseTypes.formatLicenseTypes(),
            screenName = "series"
        )

        // A missing resume position starts playback at 0. The brand logo comes from the first
        // brand only. Null genres become an empty list in Video, while the tracking event above
        // gets null.
        val player = MediaPlayerKey(
            video = Video(
                id = VasId.ofVod(cover.playableId),
                title = cover.texts?.getTitleText(),
                description = cover.texts?.getDescriptionText(),
                tvShowId = TvShowId(coverId),
                duration = cover.duration,
                brand = cover.trackingBrand,
                brandLogoUrl = cover.brands?.firstOrNull()?.images?.let { getBrandLogoImageUrl(it) },
                productPlacement = cover.productPlacement,
                ageRating = cover.ageRating,
                markers = cover.markers,
                genres = cover.genres ?: emptyList()
            ),
            assetId = cover.id,
            assetContentType = VideoKind.EPISODE,
            position = cover.resumePosition?.positionMs ?: 0L,
            vibrantColor = parseOrDefault(cover.seriesVibrantColor).value,
            seriesTitle = seriesCover?.texts?.getTitleText(),
            seasonNumber = seasonNum,
            episodeNumber = cover.episodeNumber,
            artLogoUrl = cover.images?.let { getPrimaryImageUrl(it, CoverPlacement.DETAILS_PAGE) },
            chromecastBackgroundImage = cover.images?.let { getPrimaryImageUrl(it, CoverPlacement.STANDARD_LANE) },
            videoQuality = cover.videoQuality?.toString(),
            assetPosition = adjustedPosition,
            videoRequestedTrackingEvent = videoRequestedEvent,
            parentAssetId = cover.parentAssetId,
            licenseTypes = cover.licenseTypes
        )

        // isResuming is true only when a resume position exists and is greater than 0.
        startPlayback(cover, player, videoRequestedEvent, isResuming = cover.resumePosition?.let { it.positionMs > 0 } ?: false)
    }

    /**
     * Missing download settings count as a user without plus.
     */
    private fun isPremiumUser(): Boolean = viewModel.userDownloadSettings?.hasPlus == true

    /**
     * The standard lane always reports 2. The plus lane reports 3 only while the standard lane is
     * VISIBLE; INVISIBLE or GONE, which showError sets, gives 2.
     */
    private fun resolveLaneIndex(laneType: LaneType): Int {
        return if (laneType == LaneType.PLUS_LANE) {
            when (binding.standardSeasonLane.visibility) {
                View.VISIBLE -> 3
                else -> 2
            }
        } else 2
    }

    private fun hasError(resultState: SeasonSectionState) =
        resultState.episodesError != null || resultState.seasonsError != null

    override val pageName get() = "No Value"

    override val screenName get() = "No Value"

    override fun createViewModel(): PlaybackViewModel = viewModel

    /**
     * The player content type is mapped from the key's content type together with the tracking
     * event's asset type, which playEpisode sets to "episode".
     */
    override fun createPlaybackParams(mediaPlayerKey: MediaPlayerKey): NavigationTarget =
        SeriesFormatDirections.actionJoynPlayer(
            JoynPlayerData(
                mediaPlayerKey.assetId, PlayerContentTypeMapper.toPlayerContentType(
                    mediaPlayerKey.assetContentType,
                    mediaPlayerKey.videoRequestedTrackingEvent?.assetType
                )
            ), mediaPlayerKey
        )

    override fun createAdParams(mediaPlayerKey: MediaPlayerKey): NavigationTarget =
        SeriesFormatDirections.actionMediaPlayerFragment(mediaPlayerKey)

    /**
     * Returns the same REGWALL_ON_DEMAND arguments from the details entry point whatever
     * isResuming is.
     */
    override fun createRegistrationParams(isResuming: Boolean): NavigationTarget =
        SeriesFormatDirections.actionAuthenticationFragment(
            AuthenticationArgs(AuthenticationFragmentState.REGWALL_ON_DEMAND, AuthEntryPoint.DETAILS)
        )

    override fun createAnalyticsPage() = AnalyticsPage.Blank

    /**
     * Uses the same alsalor destination as a locked episode click.
     */
    override fun onPlaybackBlocked() {
        navigator.navigate(
            navController = findNavController(),
            directions = SeriesFormatDirections.actionAlsalorFragment(AlsalorEntryPoint.DETAIL)
        )
    }

    /**
     * Both lanes share viewModel.seasonsSavedState and seriesCover. New listener objects are
     * created each time a successful state is handled. Download layouts and dialogs are forwarded
     * to the parent fragment.
     */
    private fun bindLanes() {
        binding.standardSeasonLane.setListeners(
            listEventListener = createLaneListener(LaneType.STANDARD_LANE),
            seasonsSavedState = viewModel.seasonsSavedState,
            setDownloadLayout = { layout -> relayLayout(layout) },
            setDownloadDialog = { alsalor -> relayDialog(alsalor) },
            seriesCover = seriesCover
        )

        binding.plusSeasonLane.setListeners(
            listEventListener = createLaneListener(LaneType.PLUS_LANE),
            seasonsSavedState = viewModel.seasonsSavedState,
            setDownloadLayout = { layout -> relayLayout(layout) },
            setDownloadDialog = { premiumLockCardData -> relayDialog(premiumLockCardData) },
            seriesCover = seriesCover
        )
    }

    /**
     * The lane index is computed when the event fires, so it reflects the standard lane's current
     * visibility. Null items are dropped from assetList, but listSize still reports the full
     * itemCount.
     */
    private fun createLaneListener(laneType: LaneType) = object : SeasonLaneListener {
        override fun onVisibleItems(visibleList: List<VideoData?>, itemCount: Int) {
            tracker.track(
                ListViewedEvent(
                    assetList = visibleList.filterNotNull(),
                    listSize = itemCount,
                    listPosition = resolveLaneIndex(laneType),
                    listType = laneType.name,
                    listName = "Folgen",
                    screenName = "Series Detail"
                )
            )
        }
    }

    /**
     * Does nothing when the parent is not a FormatSeriesDetailFragment; the same holds for
     * relayLayout.
     */
    private fun relayDialog(dialog: ComposableContent?) {
        (parentFragment as? FormatSeriesDetailFragment)?.showDialog(dialog)
    }

    private fun relayLayout(layout: ComposableContent?) {
        (parentFragment as? FormatSeriesDetailFragment)?.showLayout(layout)
    }

    /**
     * Hides both lanes before showing the error. A NoInternetConnectionException is passed on as a
     * new instance, and other throwables are passed unchanged.
     */
    private fun showError(throwable: Throwable) {
        binding.standardSeasonLane.visibility = View.GONE
        binding.plusSeasonLane.visibility = View.GONE

        binding.errorView.showError(
            when (throwable) {
                is NoInternetConnectionException -> NoInternetConnectionException()
                else -> throwable
            }
        )
    }
}
