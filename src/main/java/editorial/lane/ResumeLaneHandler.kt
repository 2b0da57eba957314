package editorial.lane

import androidx.lifecycle.MutableLiveData
import app.core2.ContentRepository
import app.errors.LaneLoadError
import app.lanes2.LaneFetcher
import app.layout.BookmarkLayoutItem
import app.logging.untaggedLogger
import app.nonfatal.ErrorReportRegistry
import app.session2.UserManager
import de.ixviren.mobile.app.editorial.view.resume.ResumeLaneLayoutItemContainer
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.EpisodeCover
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.PlayableCover
import de.renmezo.pluggable.core.cover.SportsMatchCover
import epg.model.Lane as Lane2
import epg.model.LaneItemsContainer
import app.model2.StreamType
import app.model2.isRvodPlaybackRestricted
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

/**
 * Loads the items of the resume lane.
 *
 * Resume items behavior depends on [UserManager] state.
 *
 * Only [MovieCover], [EpisodeCover] and [SportsMatchCover] items of [LaneItemsContainer.visibleItems] are kept.
 * If the user session is initialized, these items are used as they are.
 *
 * If the user session is not initialized, the registration flag of every playable cover
 * is refreshed from the entitlements of its VOD stream.
 */
class ResumeLaneHandler(
    private val lane: Lane2,
    private val lanesInteractor: LaneFetcher,
    private val entitlementsRepository: ContentRepository,
    private val userSessionManager: UserManager
) : LaneHandler, ReloadableLane {

    private val logger by untaggedLogger()

    private val disposables = CompositeDisposable()

    /**
     * Holds the covers shown by the lane; updated by [observeLaneItems] and [reload].
     */
    private val coverData: MutableLiveData<List<Cover>> = MutableLiveData()

    /**
     * Returns data model for current state of the lane.
     * Completes empty if the lane does not contain any resumable items.
     * This method should not cause any side effects unlike [reload].
     *
     * @return Lane data model according to current state of the lane.
     */
    override fun observeLaneItems(): Maybe<BookmarkLayoutItem> =
        lanesInteractor.fetchLane(lane, true, limit = 20)
            .flatMapCovers()
            .map { buildLaneItem(it) }

    /**
     * Reloads entire lane data by calling [LaneFetcher.fetchLane] and publishes the covers to the lane.
     */
    override fun reload() {
        // Each reload adds a new subscription without cancelling earlier ones, so overlapping
        // reloads may each publish to coverData in the order they complete. Once dispose has run,
        // the composite disposes anything added to it at once, so reload then has no effect.
        disposables.add(
            lanesInteractor.fetchLane(lane, true, limit = 20)
                .flatMapCovers()
                .subscribe({ updateCoverData(it) }, { handleLoadError(it) })
        )
    }

    /**
     * If `reload` has been recently called, [ResumeLaneHandler] holds alive subscription for underlying observable.
     * In case it's not needed anymore, this method can dispose it.
     */
    override fun dispose() = disposables.dispose()

    /**
     * The container receives the coverData instance itself, so covers later published by reload
     * reach the same holder.
     */
    private fun buildLaneItem(it: List<Cover>) =
        ResumeLaneLayoutItemContainer(
            lane.copy(headline = lane.headline),
            coverData.apply { postValue(it) })

    private fun Maybe<LaneItemsContainer>.flatMapCovers(): Maybe<List<Cover>> =
        flatMap { container ->
            // only episodes, movies and sports matches should appear in resume lane
            val entitlementItems = container.visibleItems
                ?.filter { it is MovieCover || it is EpisodeCover || it is SportsMatchCover }
            // A null visibleItems list, or one with none of the three cover types, completes
            // empty. observeLaneItems then yields no item, and reload leaves coverData unchanged.
            if (!entitlementItems.isNullOrEmpty()) {
                if (userSessionManager.isInitialized()) Maybe.just(entitlementItems)
                else loadPlayableCovers(entitlementItems)
            } else
                Maybe.empty()
        }

    /**
     * concatMap loads one cover at a time and keeps the lane order. Covers that are not
     * PlayableCover are dropped. A failed load fails the whole result. Unlike the empty branch
     * above, this always emits a list, and that list can be empty.
     */
    private fun loadPlayableCovers(entitlementItems: List<Cover>): Maybe<List<PlayableCover>> =
        Observable.fromIterable(entitlementItems)
            .ofType(PlayableCover::class.java)
            .concatMap { cover ->
                entitlementsRepository.loadContent(cover.playableId.orEmpty(), StreamType.VOD)
                    .map { entitlementInfo ->
                        when (cover) {
                            is EpisodeCover -> cover.copy(isRegistrationRequired = entitlementInfo.isRvodPlaybackRestricted())
                            is MovieCover -> cover.copy(isRegistrationRequired = entitlementInfo.isRvodPlaybackRestricted())
                            is SportsMatchCover -> cover.copy(isRegistrationRequired = entitlementInfo.isRvodPlaybackRestricted())
                            else -> cover
                        }
                    }
            }
            .toList()
            .toMaybe()

    private fun updateCoverData(newList: List<Cover>) =
        coverData.apply { postValue(newList) }

    /**
     * A failed reload keeps the previously published covers.
     */
    private fun handleLoadError(error: Throwable) {
        ErrorReportRegistry.report(LaneLoadError(lane, error))
        logger.debug()?.log(error) { "Can't fetch Resume lane assets." }
    }

    interface Factory {
        fun create(lane: Lane2): ResumeLaneHandler
    }

    companion object
}
