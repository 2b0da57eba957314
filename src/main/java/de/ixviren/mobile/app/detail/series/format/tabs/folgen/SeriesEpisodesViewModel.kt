/*
 * Loads a series' seasons into a standard lane and a plus lane, pages episodes of a chosen season
 * into the matching lane, and then patches download flags and resume positions into the stored
 * state. loadSeries builds a SeasonSectionState from the series and its seasons and stores it on
 * the main thread. loadSeasonEpisodes then requires that state: it drops duplicate page requests,
 * fetches episode covers, merges the page into the lane and clears its loading flag. When offline
 * download mode is active, it also fetches download statuses for episodes not yet checked.
 * seasonState, checkedEpisodeIds and currentRequest are shared by all these paths.
 */
package de.ixviren.mobile.app.detail.series.format.tabs.folgen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.catalog2.ResumePosition
import app.connectivity.ConnectivityState
import app.connectivity.model.whenOnlineOrOffline
import app.core2.ContentRepository
import app.download.DownloadMode
import app.download.DownloadModeProvider
import app.lane.LaneType
import app.logging.Logger
import app.logging.untaggedDelegate
import app.model2.AvailabilityFilter
import app.model2.Series
import app.model2.containsHd
import app.nonfatal.NoInternetConnectionException
import app.playback.vod.PlaybackViewModel
import resume.ResumeManager
import app.season.cover.SeasonCover
import app.season.cover.containsFvod
import app.season.cover.toSeasonCovers
import app.seasons.LaneStateStore
import app.seasons.SeasonLane
import app.seasons.SeasonSectionState
import app.seasons.SeriesCoverSource
import app.session2.UserManager
import app.session2.UserState

import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.findImageUrl
import de.renmezo.pluggable.core.cover.EpisodeCover
import de.renmezo.pluggable.core.data.VideoProgress

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asObservable

/**
 * Id of a season that does not come from the series data. buildSeasonList appends it, and
 * loadSeasonEpisodes fetches its episodes by series id instead of season id.
 */
private const val BONUS_EPISODES_ID = "bonus_id"

class SeriesEpisodesViewModel internal constructor(
    private val seriesInteractor: SeriesCoverSource,
    private val connectivityState: ConnectivityState,
    private val resumeManager: ResumeManager,
    userSessionManager: UserManager,
    entitlementsRepository: ContentRepository,
    val seasonsSavedState: LaneStateStore,
    private val downloadAccessPolicy: DownloadModeProvider
) : PlaybackViewModel(userSessionManager, entitlementsRepository) {

    // region Live Data

    private val seasonState = MutableLiveData<SeasonSectionState>()
    /**
     * Read-only view of seasonState. Every write goes through the private MutableLiveData.
     */
    val seasonStateLiveData: LiveData<SeasonSectionState>
        get() = seasonState

    /**
     * activeSink() may return null, so every logging call here is skipped when there is no sink.
     */
    private val logger: Logger by untaggedDelegate()

    // REM: Disposable to load seasons and episodes
    private var loadDisposables = CompositeDisposable()
    /**
     * set() disposes the previous subscription, so only the latest loadSeries request can store
     * its result.
     */
    private var seriesDisposables = SerialDisposable()
    /**
     * Stays empty until observeDownloadAccess first subscribes. Its size is what makes later calls
     * no-ops.
     */
    private var downloadDisposables = CompositeDisposable()

    // Episode ids whose lanletra status was already fetched
    private val checkedEpisodeIds = mutableSetOf<String>()

    // REM: store request, in order to have ability to drop duplicated requests
    // (user scroll a bit and that are the same request)
    private var currentRequest: PageRequest? = null

    val userDownloadSettings: UserState.RegisteredState?
        get() = userSessionManager.registeredState

    /**
     * Gates loadDownloadStatuses. Statuses are fetched only in OfflineDownloadMode.
     */
    private fun isDownloadAllowed(): Boolean =
        downloadAccessPolicy.get() == DownloadMode.OfflineDownloadMode

    /**
     * Observes changes of the user's free trial state and reloads the selected series on each change.
     */
    fun observeDownloadAccess() {
        // Subscribes only once, however often this is called.
        if (downloadDisposables.size() == 0) {
            // Maps each user state emission to the free-trial flag and lets only changes through.
            // The first value also passes, so a reload can happen right after subscribing if a
            // series is already selected. The reload runs from the io scheduler.
            downloadDisposables.add(userSessionManager.stateFlow
                .map { userSessionManager.hasFreeTrial() }
                .asObservable()
                .observeOn(Schedulers.io())
                .distinctUntilChanged()
                .subscribe { refreshSelectedSeries(it) })
        }
    }

    /**
     * Passes retry = true so loadSeries does not ignore the already selected id. Nothing happens
     * before the first loadSeries call.
     */
    private fun refreshSelectedSeries(hasFreeTrial: Boolean) {
        selectedSeriesId?.let {
            loadSeries(it, true)
        }
    }

    // endregion

    // region Series Episodes Initial Fetching

    private var selectedSeriesId: String? = null

    init {

        // Collects resume updates for the lifetime of viewModelScope and patches each one into the
        // stored episodes.
        viewModelScope.launch {
            resumeManager.observeUpdates(false).collect {
                applyResumePosition(it)
            }
        }
    }

    // region download status async loading

    /**
     * Fetches the lanletra status asynchronously and updates the [seasonState] live data.
     */
    private fun loadDownloadStatuses(laneType: LaneType) {
        // Sends only ids not fetched before, then re-reads the state after the suspending fetch,
        // because a page may have been merged in the meantime. Example: the lane holds e1, e2 and
        // e3, and e1 was already checked. The fetch for e2 and e3 returns {e2: true}. e2 becomes
        // downloadable, e3 is left as it is, and both are marked as checked.
        viewModelScope.launch {
            try {
                // With no stored state or no lane of this type there is nothing to patch.
                var currentState = seasonState.value ?: return@launch
                var currentLane = when (laneType) {
                    LaneType.STANDARD_LANE -> currentState.standardLane
                    LaneType.PLUS_LANE -> currentState.plusLane
                } ?: return@launch
                val episodes = currentLane.episodes
                if (episodes.isNullOrEmpty()) return@launch

                val unchecked = episodes.filter { it.id !in checkedEpisodeIds }
                if (unchecked.isEmpty()) return@launch
                val episodeIds = unchecked.map { it.id }

                val lanletraStatuses = seriesInteractor.fetchLanletraStatuses(episodeIds)
                // Ids are marked only after the fetch returns. If it throws, they stay unchecked
                // and the next loaded page retries them.
                checkedEpisodeIds.addAll(episodeIds)

                // Re-read after the suspension so the update builds on the newest state, not the
                // snapshot taken before the fetch.
                currentState = seasonState.value ?: return@launch
                currentLane = when (laneType) {
                    LaneType.STANDARD_LANE -> currentState.standardLane
                    LaneType.PLUS_LANE -> currentState.plusLane
                } ?: return@launch

                // Only covers with an entry in the result are changed. An entry holding null
                // counts as not downloadable.
                val updatedEpisodes = currentLane.episodes.orEmpty().map { cover ->
                    if (cover.id in lanletraStatuses) {
                        cover.copy(isDownloadable = lanletraStatuses[cover.id] ?: false)
                    } else {
                        cover
                    }
                }

                // viewModelScope runs on the main dispatcher, so value can be set directly.
                seasonState.value = when (laneType) {
                    LaneType.STANDARD_LANE -> currentState.copy(
                        standardLane = currentLane.copy(episodes = updatedEpisodes)
                    )

                    LaneType.PLUS_LANE -> currentState.copy(
                        plusLane = currentLane.copy(episodes = updatedEpisodes)
                    )
                }
            } catch (e: Exception) {
                // A failure leaves the state untouched and is only logged at info level.
                logger.activeSink()?.logInfo(e) {
                    "Failed to fetch lanletra statuses asynchronously"
                }
            }
        }
    }

    // endregion

    /**
     * Load Episodes within season and mark loading state.
     */
    private fun seasonEpisodesWithLoading(
        episodes: Observable<List<EpisodeCover>>, season: SeasonCover, offset: Int,
        seasonLaneType: LaneType
    ): Observable<SeasonSectionState> {
        // The lane is marked loading when the subscription starts, before any episode arrives.
        return loadEpisodes(episodes, season, offset, seasonLaneType)
            .doOnSubscribe { updateLoadingState(seasonLaneType) }
    }

    /**
     * Marks the lane of [seasonLaneType] as loading.
     */
    private fun updateLoadingState(seasonLaneType: LaneType) {
        // Without a stored state nothing is marked. A missing lane is created holding only the
        // loading flag.
        seasonState.value?.let {
            seasonState.value = when (seasonLaneType) {
                LaneType.STANDARD_LANE -> it.copy(
                    standardLane = it.standardLane?.copy(isLoading = true) ?: SeasonLane(
                        isLoading = true
                    )
                )
                LaneType.PLUS_LANE -> it.copy(
                    plusLane = it.plusLane?.copy(isLoading = true) ?: SeasonLane(isLoading = true)
                )
            }
        }
    }

    /**
     * Returns the current state with a missing connection as episodes error.
     */
    private fun loadingStateOrDefault(): Observable<SeasonSectionState> {
        // Offline result for an episode page. It keeps the current lanes and sets episodesError.
        // onSeasonLoaded still receives it and resets the loading flag.
        val exception = NoInternetConnectionException()
        return Observable.just(
            seasonState.value?.copy(episodesError = exception) ?: SeasonSectionState(
                episodesError = exception
            )
        )
    }

    /**
     * Sets the seasonState property and marks the loading state to false.
     */
    private fun onSeasonLoaded(seasonLaneType: LaneType, seasonState: SeasonSectionState) {
        // Only the lane of the request gets isLoading = false. A null lane stays null.
        val newState = when (seasonLaneType) {
            LaneType.STANDARD_LANE -> seasonState.copy(standardLane = seasonState.standardLane?.copy(isLoading = false))
            LaneType.PLUS_LANE -> seasonState.copy(plusLane = seasonState.plusLane?.copy(isLoading = false))
        }

        // The subscriber runs on the main thread, so the value is set directly.
        this@SeriesEpisodesViewModel.seasonState.value = newState

        // Download statuses are requested after every delivered page, offline results included.
        if(isDownloadAllowed()) {
            loadDownloadStatuses(seasonLaneType)
        }
    }

    /**
     * Used when series season loading has failed
     */
    private fun onSeasonError(e: Throwable) {
        // With a stored state, both lanes stop loading and the error goes to episodesError.
        // Without one, it goes to seasonsError.
        val newState = seasonState.value?.copy(
            standardLane = seasonState.value?.standardLane?.copy(isLoading = false),
            plusLane = seasonState.value?.plusLane?.copy(isLoading = false), episodesError = e
        ) ?: SeasonSectionState(seasonsError = e)
        // postValue delivers asynchronously on the main thread, unlike the direct value writes
        // elsewhere.
        seasonState.postValue(newState)
        logger.activeSink()?.logInfo(e) { "" }
    }

    /**
     * Fetches the episodes of [season] starting from [offset].
     */
    fun loadSeasonEpisodes(season: SeasonCover, offset: Int, licenseFilter: AvailabilityFilter?, seasonLaneType: LaneType) {
        // loadSeries must have stored a state first. Calling this earlier throws.
        if (seasonState.value == null) {
            throw IllegalArgumentException("SeasonState must not be null, it have to be filled with seasons in order to update it with episodes!")
        }
        // The first field is filled with the season's seasonId. Data class equality over all four
        // fields decides whether a request is a duplicate.
        val pageRequest = PageRequest(season.seasonId, season, offset, seasonLaneType)
        // A request is dropped if it equals the last one or if the plus lane already holds it.
        // Because currentRequest is only cleared by reload, a failed page cannot be requested
        // again until reload is called.
        if (pageRequest == currentRequest || isRequestAlreadyLoaded(pageRequest)) return
        // Offset 0 starts the season afresh, so every episode's download status is fetched again.
        if (offset == 0) checkedEpisodeIds.clear()

        // The bonus season has no season id of its own, so its episodes are fetched from the
        // series.
        val episodesObservable =
            if (season.seasonId == BONUS_EPISODES_ID)
                seriesInteractor.getEpisodeCovers(season.seriesId, offset = offset)
            else
                seriesInteractor.getSeasonEpisodeCovers(
                    seasonId = season.seasonId,
                    offset = offset,
                    // REM: Hardcoded LicenseFilter, can't be null
                    licenseFilter = licenseFilter ?: AvailabilityFilter.ALL
                )
        // Set before subscribing, so a repeated call made while this page loads is dropped.
        currentRequest = pageRequest
        // The connectivity type is read once, when this method runs.
        val observer = Observable.just(connectivityState.currentType).whenOnlineOrOffline(
            online = {
                seasonEpisodesWithLoading(episodesObservable, season, offset, seasonLaneType)
            },
            offline = {
                loadingStateOrDefault()
            }
        )

        // Page loads collect here and are disposed only in onCleared. A newer request does not
        // cancel an older one.
        loadDisposables.add(observer.subscribe(
            { seasonState -> onSeasonLoaded(seasonLaneType, seasonState) },
            { throwable -> onSeasonError(throwable) }
        ))
    }

    /**
     * The same id without retry is ignored. For example, loadSeries("a") twice fetches once, and
     * loadSeries("a", true) fetches again.
     */
    fun loadSeries(seriesId: String, retry: Boolean = false) {
        if (retry || selectedSeriesId != seriesId)
            selectedSeriesId = seriesId
        else
            return

        // The local loadingStateOrDefault shadows the member one. It reports the missing
        // connection as seasonsError, because there are no seasons to show yet.
        val observable = Observable.just(connectivityState.currentType).whenOnlineOrOffline(
            online = { seriesId.loadSeries() },
            offline = {
                fun loadingStateOrDefault(): Observable<SeasonSectionState> {
                    val exception = NoInternetConnectionException()
                    return Observable.just(
                        seasonState.value?.copy(seasonsError = exception)
                            ?: SeasonSectionState(seasonsError = exception)
                    )
                }
                loadingStateOrDefault()
            }
        )

        // Results are observed on the main thread because storeState writes value directly.
        seriesDisposables.set(
            observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { storeState(it) },
                    { error ->
                        logError(error)
                    }
                )
        )
    }

    /**
     * Replaces the whole state, including any episode pages loaded before.
     */
    private fun storeState(it: SeasonSectionState) {
        seasonState.value = it
    }

    private fun logError(it: Throwable) {
        logger.activeSink()?.logInfo(it) { "" }
    }

    /**
     * Only the plus lane is checked. For example, if the plus lane holds 20 episodes of season S,
     * a request for S at offset 10 is dropped and one at offset 20 is not. Standard lane pages are
     * deduplicated only through currentRequest.
     */
    private fun isRequestAlreadyLoaded(pageRequest: PageRequest) =
        seasonState.value?.plusLane?.let { plusLane ->
            plusLane.episodes?.let { episodes ->
                pageRequest.seasonLaneType == LaneType.PLUS_LANE &&
                    pageRequest.season == plusLane.selectedSeason &&
                    pageRequest.offset < episodes.size
            }
        } ?: false

    /**
     * Only standard lane episodes are patched, matched by playableId against the update's videoId.
     * With no stored state, the value stays null.
     */
    private fun applyResumePosition(resumePosition: ResumePosition) {
        val newState = seasonState.value?.copy(
            standardLane = seasonState.value?.standardLane?.copy(
                episodes = seasonState.value?.standardLane?.episodes?.map { episode ->
                    if (episode.playableId == resumePosition.videoId) {
                        episode.copy(
                            resumePosition = VideoProgress.fromResumePosition(
                                resumePosition,
                                episode.duration
                            )
                        )
                    } else {
                        episode
                    }
                }
            )
        )

        seasonState.value = newState
    }

    /**
     * Merges the [seasonLane] state with the [newEpisodes] content.
     * If [isNewPageData] is set to true, loaded content is added.
     * Otherwise, the content of the [seasonLane] is replaced.
     *
     * @return Merged [SeasonLane]
     */
    private fun mergeSeasonLane(
        seasonLane: SeasonLane?,
        newEpisodes: List<EpisodeCover>,
        isNewPageData: Boolean,
        selectedSeason: SeasonCover?
    ): SeasonLane? {
        // offset > 0 appends the page to the episodes held so far. Otherwise the page replaces
        // them. For example, 20 held episodes plus a page of 20 at offset 20 give 40. A null lane
        // gives null, so the page is lost.
        val list = mutableListOf<EpisodeCover>()
        // seasonLane.episodes may itself be null, which is treated like an empty list.
        val previousPage = if (isNewPageData && seasonLane != null) seasonLane.episodes else emptyList()
        if (previousPage != null) {
            list.addAll(previousPage)
        }
        list.addAll(newEpisodes)

        return seasonLane?.copy(
            episodes = list,
            selectedSeason = selectedSeason,
            isNewPageData = isNewPageData,
            isLoading = false
        )
    }

    private fun loadEpisodes(
        observable: Observable<List<EpisodeCover>>,
        season: SeasonCover,
        offset: Int,
        seasonLaneType: LaneType
    ): Observable<SeasonSectionState> {
        // The page is merged on the main thread, in the same step that stores it, so it builds on
        // the latest state.
        return observable
            .observeOn(AndroidSchedulers.mainThread())
            .map { episodes -> checkNotNull(buildLaneState(seasonLaneType, offset, season, episodes)) }
            .onErrorReturn { e ->
                onEpisodeError(e)
            }
    }

    private fun buildLaneState(
        seasonLaneType: LaneType,
        offset: Int,
        season: SeasonCover,
        episodes: List<EpisodeCover>
    ): SeasonSectionState? {
        // Only the requested lane is rebuilt. The other lane is carried over unchanged. Returns
        // null when no state is stored.
        val storedState = seasonState.value
        val standardLane: SeasonLane?
        val plusLane: SeasonLane?

        if (seasonLaneType == LaneType.STANDARD_LANE) {
            standardLane = mergeSeasonLane(
                seasonLane = storedState?.standardLane,
                newEpisodes = episodes,
                isNewPageData = offset > 0,
                selectedSeason = season
            )
            plusLane = storedState?.plusLane
        } else {
            plusLane = mergeSeasonLane(
                seasonLane = storedState?.plusLane,
                newEpisodes = episodes.map { it.copy(isPremium = true) },
                isNewPageData = offset > 0,
                selectedSeason = season
            )
            standardLane = storedState?.standardLane
        }

        return storedState?.copy(
            standardLane = standardLane,
            plusLane = plusLane
        )
    }

    /**
     * Clears the loading flag of both lanes, not only the one that was requested.
     */
    private fun onEpisodeError(e: Throwable): SeasonSectionState =
        seasonState.value?.copy(
            standardLane = seasonState.value?.standardLane?.copy(isLoading = false),
            plusLane = seasonState.value?.plusLane?.copy(isLoading = false),
            episodesError = e
        ) ?: SeasonSectionState(episodesError = e)

    /**
     * Only the first series emission is used. Errors become a seasonsError state, so they never
     * reach the error callback in loadSeries.
     */
    private fun String.loadSeries(): Observable<SeasonSectionState> =
        seriesInteractor.fetchSeriesState(this).take(1).concatMap { series ->
            series.fetchSeriesAndSeasons(this)
        }.onErrorReturn { th ->
            seasonState.value?.copy(seasonsError = th) ?: SeasonSectionState(seasonsError = th)
        }

    /**
     * The lane split depends on the free-trial flag. With a trial, all seasons go to the standard
     * lane under ALL. Without one, avodSeasons go to the standard lane under FREE and svodSeasons
     * to the plus lane under SVOD, but only if avod seasons exist and the svod seasons fail
     * containsFvod. Otherwise svodSeasons go to the standard lane under SVOD and the plus lane
     * stays empty, with a null filter.
     */
    private fun Series.fetchSeriesAndSeasons(seriesId: String): Observable<SeasonSectionState> {
        val seriesImage = images?.findImageUrl(Image.ImageType.HERO_PORTRAIT)
        return seriesId.hasEpisodeSeasons().map { hasBonusSeason ->
            val avodSeasons = avodSeasons.toSeasonCovers(seriesId)
            val fvodSeasons = svodSeasons.toSeasonCovers(seriesId)
            val seasons = seasons.toSeasonCovers(seriesId)

            val standardLaneSeasons = mutableListOf<SeasonCover>()
            val plusLaneSeasons = mutableListOf<SeasonCover>()
            var standardLicenseFilter: AvailabilityFilter? = null
            var plusLicenseFilter: AvailabilityFilter? = null

            if (!userSessionManager.hasFreeTrial()) {
                if (avodSeasons.isNotEmpty() && !fvodSeasons.containsFvod()) {
                    standardLicenseFilter = AvailabilityFilter.FREE
                    plusLicenseFilter = AvailabilityFilter.SVOD
                    standardLaneSeasons += avodSeasons
                    plusLaneSeasons += fvodSeasons
                } else {
                    standardLicenseFilter = AvailabilityFilter.SVOD
                    standardLaneSeasons += fvodSeasons
                }
            } else {
                standardLicenseFilter = AvailabilityFilter.ALL
                standardLaneSeasons += seasons
            }

            // Only the standard lane can receive the bonus season.
            val standardLaneList = buildSeasonList(hasBonusSeason, standardLaneSeasons, seriesId)
            val hasHdContent = markings.containsHd()

            // The image URL found above is what gets stored as seriesVibrantColor.
            val standardLane = SeasonLane(
                seasons = standardLaneList,
                isLoading = false,
                licenseFilter = standardLicenseFilter,
                seriesHasHd = hasHdContent,
                seriesVibrantColor = seriesImage
            )

            val plusLane = SeasonLane(
                seasons = plusLaneSeasons,
                isLoading = false,
                licenseFilter = plusLicenseFilter,
                seriesHasHd = hasHdContent,
                seriesVibrantColor = seriesImage
            )

            SeasonSectionState(
                standardLane = standardLane,
                plusLane = plusLane
            )
        }
    }

    private fun buildSeasonList(
        hasBonusSeason: Boolean,
        allSeasonCovers: List<SeasonCover>,
        seriesId: String
    ) = mutableListOf<SeasonCover>().apply {
        addAll(allSeasonCovers)
        if (hasBonusSeason) {
            // Appended after the real seasons, so it is always the last entry.
            add(SeasonCover(seriesId, BONUS_EPISODES_ID, -1, null, SeasonCover.SeasonType.BONUS))
        }
    }

    /**
     * True when the series-level episode request returns a non-empty list, and this decides
     * whether the bonus season is added.
     */
    private fun String.hasEpisodeSeasons(): Observable<Boolean> =
        seriesInteractor.getEpisodeCovers(this).map { it.isNotEmpty() }

    // endregion

    override fun reload() {
        // Only forgets the last page request, so the same page can be issued again. It does not
        // fetch anything itself.
        currentRequest = null
    }

    override fun onCleared() {
        super.onCleared()
        // Coroutines end with viewModelScope, but the Rx subscriptions must be disposed here.
        loadDisposables.dispose()
        seriesDisposables.dispose()
        downloadDisposables.dispose()
    }

    private data class PageRequest(
        val seriesId: String,
        val season: SeasonCover,
        val offset: Int,
        val seasonLaneType: LaneType
    )
}
