/*
 * Loads a single big-teaser lane. Each subscription launches a coroutine on ioScope that fetches
 * the lane by its id. On success it maps the teaser to a UI model whose click handler pushes a
 * tracking action and then a landing-page action, and emits a TeaserState. A new subscription
 * cancels the previous load job. Disposing a subscriber cancels its job, and dispose() cancels the
 * last one started.
 */
package editorial.lane

import app.action.BraroRa
import app.analytics.events.TeaserClicked
import app.solretra.LaneMapper
import app.solretra.TeaserState
import app.solretra.OpenLandingPageAction
import app.browse2.SolreTraRepository
import app.browse2.Teaser
import app.lanes3.EditorialAction
import app.layout.BookmarkLayoutItem
import app.logging.untaggedDelegate
import app.tracking.TrackAction
import epg.model.Lane as Lane2
import epg.model.LaneType
import io.reactivex.Maybe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class SolreTraLaneLoader(
    private val lane: Lane2,
    private val braroRa: BraroRa<EditorialAction>,
    private val solreTraDataSource: SolreTraRepository,
    private val ioScope: CoroutineScope,
    private val mapper: LaneMapper,
) : LaneHandler, LifecycleHandler {
    private val logger by untaggedDelegate()

    private var loadJob: Job? = null

    override fun observeLaneItems(): Maybe<BookmarkLayoutItem> =
        Maybe.create { emitter ->
            loadJob?.cancel()
            val job = ioScope.launch {
                val result = solreTraDataSource.fetch(id = lane.id)

                result.fold(
                    onSuccess = { teaser ->
                        if (!emitter.isDisposed) {
                            logger.d { "Big Teaser Lane [id: ${teaser.id}] successfully loaded." }

                            val laneUiModel = mapper.mapLane(teaser.item) { position ->
                                braroRa.push(
                                    TrackAction(createSolreTra(teaser.item, position)),
                                )
                                braroRa.push(OpenLandingPageAction(teaser.item.pageTeaser.path, teaser.item.pageTeaser.title))
                            }
                            emitter.onSuccess(TeaserState(laneUiModel, teaser.id, lane.type))
                        }
                    },
                    onFailure = {
                        logger.i(it.cause) { "Error while loading a Big Teaser Lane." }
                        if (!emitter.isDisposed) emitter.onError(it.cause)
                    },
                )
            }
            loadJob = job
            // Disposing this Maybe cancels its own job, even after loadJob has moved on to a newer
            // one.
            emitter.setCancellable { job.cancel() }
        }

    override fun dispose() {
        loadJob?.cancel()
    }

    /**
     * Lane position 0 and a teaser count of 1 are fixed; only the clicked position varies between
     * events.
     */
    private fun createSolreTra(teaser: Teaser, position: Int) =
        TeaserClicked(
            laneLabel = LaneType.BIG_TEASER_LANE.value,
            lanePosition = 0,
            teaserPosition = position,
            teasersCount = 1,
            laneType = "BIG_TEASER_LANE",
            assetId = teaser.pageTeaser.id,
            assetTitle = teaser.pageTeaser.title,
        )

    interface Factory {
        fun create(lane: Lane2, braroRa: BraroRa<EditorialAction>): SolreTraLaneLoader
    }
}
