/*
 * Gathers page layout, teaser lists and visible ranges from callers, then reports teaser
 * impressions once updates go quiet. setPageLayout maps positions to block specs, attachPlacement
 * stores mapped teasers per block id, updateVisibleRange sets which positions are on screen, and
 * updateBlockVisibleRange sets which teasers show inside a block. Both update methods push a
 * trigger into a shared flow that a coroutine debounces, then walks the page range and tracks one
 * TeaserImpressions per block with visible teasers. Concurrent maps and an atomic reference hold
 * the state that callers write and the emission pass reads.
 */
package block.impression

import app.analytics.events.ImpressionTeaser
import app.analytics.events.TeaserImpressions
import app.analytics.events.ViewportInteraction
import app.browse2.HeadlineKey
import app.logging.untaggedLogger
import app.page.BlockSpec
import tracking.EventTracker
import app.placement.AttachPlacement as BlockPlacement
import placement.ImpressionTeaserMapper
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.max
import kotlin.math.min
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

/**
 * Tracks block impressions and viewport interactions.
 */
class MobileBlockImpressionTracker(
    private val unifiedTracker: EventTracker,
    private val impressionTeaserMapper: ImpressionTeaserMapper,
    scope: CoroutineScope
) {

    companion object {
        private val DEBOUNCE_DURATION = 1.seconds
    }

    private val logger by untaggedLogger()

    /**
     * tryEmit is non-suspending, so the buffer lets plain callers enqueue triggers without
     * waiting.
     */
    private val triggers: MutableSharedFlow<BlockIndexUpdate> = MutableSharedFlow(replay = 1, extraBufferCapacity = 1)
    private val pageRange: AtomicReference<IntRange> = AtomicReference(IntRange.EMPTY)
    private val specsByPosition: ConcurrentHashMap<Int, BlockSpec> = ConcurrentHashMap()
    private val teasersByBlock: ConcurrentHashMap<String, List<ImpressionTeaser>> = ConcurrentHashMap()

    private val visibleRangeByBlock: ConcurrentHashMap<String, IntRange> = ConcurrentHashMap()
    private val impressionTypeByBlock: ConcurrentHashMap<String, ViewportInteraction> = ConcurrentHashMap()

    /**
     * Debounce collapses a burst of triggers into one emission pass, run only after a full second
     * passes with no new trigger.
     */
    init {
        scope.launch {
            triggers
                .debounce(DEBOUNCE_DURATION)
                .collect(TriggerEventCollector())
        }
    }

    private inner class TriggerEventCollector : FlowCollector<BlockIndexUpdate> {
        override suspend fun emit(value: BlockIndexUpdate) {
            logger.warning { "Processing trigger event: $value" }
            emitImpressions()
        }
    }

    /**
     * Blocks with no spec at a position, or no teasers in their visible range, are skipped, so
     * nothing is tracked for them.
     */
    private fun emitImpressions() {
        for (position in pageRange.get()) {
            val spec = specsByPosition[position] ?: continue
            val teasers = teasersByBlock.getOrElse(spec.id) { emptyList() }
            val rangeToTrack = visibleRangeByBlock[spec.id] ?: IntRange.EMPTY

            // Ranges outside the teaser list yield no visible teasers
            val visibleTeasers = runCatching {
                // With 4 teasers, range 2..5 gives subList(2, 4), so teasers 2 and 3. Range 5..7
                // gives subList(5, 4), which throws and becomes null. The empty range gives
                // subList(1, 1), which is empty.
                teasers.subList(
                    max(0, rangeToTrack.first),
                    min(teasers.size, rangeToTrack.last + 1)
                )
            }.getOrNull()

            if (visibleTeasers.isNullOrEmpty()) {
                logger.error { "No visible teasers found for block ${spec.id} at position $position" }
                continue
            }

            val teaserImpressions = TeaserImpressions(
                laneLabel = spec.args[HeadlineKey.name] as? String,
                lanePosition = position,
                laneType = spec.type,
                laneInteraction = impressionTypeByBlock.getOrElse(spec.id) {
                    ViewportInteraction.VIEWPORT_ENTER
                },
                teasersCount = teasers.size,
                teasers = visibleTeasers
            )
            logger.warning { "Tracking teaser impression $teaserImpressions" }
            unifiedTracker.track(teaserImpressions)
        }
    }

    fun attachPlacement(placement: BlockPlacement) {
        logger.warning { "Attaching block placement for ${placement.block.id}" }
        teasersByBlock[placement.block.id] = impressionTeaserMapper.map(placement.teasers)
    }

    /**
     * Interaction types per block are kept here, so a range reported after reset is compared with
     * the range held before it.
     */
    fun reset() {
        logger.warning { "Resetting MobileBlockImpressionTracker" }
        pageRange.set(IntRange.EMPTY)
        specsByPosition.clear()
        teasersByBlock.clear()
        visibleRangeByBlock.clear()
    }

    /**
     * Positions are list indexes, matching the positions that updateVisibleRange covers.
     */
    fun setPageLayout(specs: List<BlockSpec>) {
        logger.warning { "Setting page layout with ${specs.size} blocks" }
        specsByPosition.clear()
        for ((index, spec) in specs.withIndex()) {
            specsByPosition[index] = spec
        }
    }

    fun updateBlockVisibleRange(blockId: String, visibleRange: IntRange) {
        logger.warning { "Updating visible assets in block $blockId with range $visibleRange" }
        // The first report, or one repeating the stored range, is a viewport enter; only a changed
        // range counts as a scroll.
        val interaction = if (visibleRangeByBlock[blockId]?.let { visibleRange != it } == true) {
            ViewportInteraction.SCROLL
        } else {
            ViewportInteraction.VIEWPORT_ENTER
        }
        impressionTypeByBlock[blockId] = interaction
        visibleRangeByBlock[blockId] = visibleRange
        triggers.tryEmit(BlockIndexUpdate.SingleBlockIndexesUpdated)
    }

    fun updateVisibleRange(range: IntRange) {
        logger.warning { "Updating visible blocks range: $range" }
        // Setting the range alone tracks nothing; the debounced pass that reads it does.
        pageRange.set(range)
        triggers.tryEmit(BlockIndexUpdate.VerticalIndexesUpdated)
    }
}
