/*
 * Loads page blocks in pages. Each page turns the next block specs into view models, loads them
 * concurrently under a timeout, and files each block's outcome as content, empty or error, keyed
 * by spec id. loadPage keeps asking for more specs until enough blocks have loaded or the specs
 * run out. maxLoadedPosition carries the resume point from one call to the next.
 */
package app.layout

import app.page.BlockSpec
import app.page.BlockSpecsProvider
import app.page.PageViewModel
import app.page.ViewState
import app.logging.loggerDelegate
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withTimeout

internal class BlockPageLoader<T>(
    private val timeoutMs: Long,
    private val layoutConfig: BlockSpecsProvider,
    private val onInitialLoadFailed: (Throwable) -> Unit,
    private val onLoadRequested: (List<PageViewModel<T>>) -> Unit,
    private val onLoadingFinished: () -> Unit,
    private val viewModelProvider: (BlockSpec) -> PageViewModel<T>?,
) : BlockLoader<T> {

    /**
     * This is the floor for the polling window after load, which applies even when the load used
     * up nearly all of timeoutMs.
     */
    private val minDelayMs = 500L
    private val pollDelayMs = 300L

    private val logger by loggerDelegate()

    private val contentIds = mutableSetOf<String>()
    private val emptyIds = mutableSetOf<String>()
    private val errors = mutableMapOf<String, Throwable>()
    /**
     * Holds the exclusive end of the furthest spec position tried, and the next page starts here.
     */
    private var maxLoadedPosition = 0

    /** Position is relative to the specs list (0-based index). */
    data class BlockRequest<T>(val block: PageViewModel<T>, val specLayoutPosition: Int)

    /**
     * Walks the specs from offset, skipping those without a view model, until pageSize requests
     * exist; skipped specs still use up an index, e.g. offset 2 and pageSize 2 with spec 3
     * unmapped gives positions 2 and 4.
     */
    private fun createBlockRequests(offset: Int, pageSize: Int): List<BlockRequest<T>> {
        val specs = layoutConfig.getBlockSpecs()
        if (specs.isEmpty()) return emptyList()

        val out = mutableListOf<BlockRequest<T>>()
        var index = offset

        while (index < specs.size && out.size < pageSize) {
            val spec = specs[index]
            val vm = viewModelProvider(spec)

            if (vm != null) {
                logger.activeSink()?.logWarning(null) { "Preparing loading of $spec" }
                out.add(BlockRequest(vm, index))
            }
            index++
        }
        return out
    }

    private suspend fun loadBlock(block: PageViewModel<T>, layoutPosition: Int) {
        val id = block.spec.id

        try {
            logger.activeSink()?.logWarning(null) { "Loading block: $layoutPosition" }

            val start = System.currentTimeMillis()

            // Run the actual load with timeout
            withTimeout(timeoutMs) {
                block.load()
            }

            // Check current state
            val state = block.currentState()

            if (state is ViewState.Failed) {
                throw state.cause
            }

            // Still initializing: poll for a new state for the rest of the timeout, but at least minDelayMs
            if (state is ViewState.Initialized) {
                val elapsed = System.currentTimeMillis() - start
                // For example, with timeoutMs 2000 and a load taking 1800 ms, 200 ms is left and
                // raised to 500.
                val remaining = maxOf(minDelayMs, timeoutMs - elapsed)

                // A timeout here throws, so a block that is still initializing ends up in errors.
                withTimeout(remaining) {
                    while (block.currentState() is ViewState.Initialized) delay(pollDelayMs)
                }
            }

            // The state after polling decides between content and empty
            if (block.currentState() is ViewState.Content<*>) contentIds.add(id) else emptyIds.add(id)
        } catch (e: Throwable) {
            // Catches timeouts and the rethrown failure cause alike, disposing the block and
            // recording the error so that sibling loads keep running.
            block.dispose()
            errors[id] = e
        } finally {
            // Runs on failure too, so a failed block is not retried by the next batch or page.
            maxLoadedPosition = maxOf(layoutPosition + 1, maxLoadedPosition)
        }
    }

    private suspend fun loadBlocks(blockRequests: List<BlockRequest<T>>) {
        supervisorScope {
            // Listeners get every view model before any load starts.
            onLoadRequested(blockRequests.map { it.block })
            blockRequests.map { req ->
                async { loadBlock(req.block, req.specLayoutPosition) }
            }.awaitAll()
            logger.activeSink()?.logWarning(null) { "Blocks finished loading" }
        }
    }

    override suspend fun loadPage(pageSize: Int) {
        if (maxLoadedPosition > layoutConfig.getBlockSpecs().size) return
        val offset = maxLoadedPosition
        var missing = pageSize
        var blockRequests = createBlockRequests(offset, missing)
        var loadedCount = 0

        while (loadedCount < pageSize && blockRequests.isNotEmpty()) {
            val errCountBefore = errors.size
            val emptyCountBefore = emptyIds.size

            loadBlocks(blockRequests)

            // Blocks that neither failed nor came back empty count as loaded
            val newFailures = errors.size - errCountBefore
            val newEmpties = emptyIds.size - emptyCountBefore

            // The counts rely on distinct spec ids, since a repeated id doesn't grow the set or
            // map and its outcome then counts as loaded; e.g. pageSize 3 with one failure and one
            // empty gives loadedCount 1, and the next batch asks for 2 more.
            loadedCount += maxOf(0, blockRequests.size - (newFailures + newEmpties))
            if (loadedCount < pageSize) {
                missing = pageSize - loadedCount
                blockRequests = createBlockRequests(maxLoadedPosition, missing)
            }
        }

        // Only a first page that loaded nothing reports, passing the earliest recorded error; a
        // page of only empty blocks has none to pass.
        if (loadedCount == 0 && offset == 0) {
            logger.activeSink()?.logWarning(null) { "All of the initial blocks failed to load" }
            errors.values.firstOrNull()?.let(onInitialLoadFailed)
        }

        onLoadingFinished()
    }

    override fun hasMore(): Boolean {
        // Specs skipped for lacking a view model never join any record, so they keep this true.
        return (contentIds.size + emptyIds.size + errors.size) < layoutConfig.getBlockSpecs().size
    }
}
