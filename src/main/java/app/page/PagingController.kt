/*
 * Drives paged loading of layout blocks and publishes the resulting page state. load fetches block
 * specs in the background, builds a BlockLoader from the factory, applies view models to the
 * LayoutCoordinator and requests the first page, while loadMore and loadPage ask for later pages.
 * Every coordinator emission is mapped into results and indexes by a collector started at
 * construction. Each launched block's state stream is collected in its own job keyed by pageId,
 * and navigation actions from blocks are relayed on mainScope to registered listeners. close
 * cancels both scopes, so the controller is not reusable afterwards.
 */
package app.page

import app.layout.BlockLoader
import app.layout.BlockLoaderFactory
import app.layout.LayoutCoordinator
import app.logging.loggerDelegate
import blockpage.BlockLoadRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PagingController<T>(
        val mainScope: CoroutineScope,
        private val backgroundScope: CoroutineScope,
        val config: PagingConfig,
        private val layoutConfigProvider: LayoutConfigProvider,
        private val loaderFactory: BlockLoaderFactory<T>,
        viewModelFactory: (BlockSpec) -> PageViewModel<T>?
) : PagingControllerBase<T>() {

    private val logger by loggerDelegate()

    /**
     * Listeners are only invoked through actionForwarder, on mainScope; a set keeps the same
     * lambda instance from being registered twice.
     */
    private val listeners = mutableSetOf<(NavigationAction) -> Unit>()
    /**
     * Stays null until a load gets past the layout fetch and is cleared by cancelJobs, so loadMore
     * does nothing before that.
     */
    private var currentLoader: BlockLoader<T>? = null
    private var loadJob: Job? = null
    private var refreshJob: Job? = null
    /**
     * Cleared on reset and on every loaded batch, set on load completion or cancel; observeBlocks
     * reads it to decide whether an empty page is an error.
     */
    private var layoutPending = false
    /**
     * Guarded by synchronized because block collectors touch it from background coroutines; it
     * holds at most one collector per pageId.
     */
    private val blockJobs = mutableMapOf<String, Job>()
    private val stateFlow = MutableStateFlow<PageContent<T>>(PageContent.Loading(emptyList()))
    private val specsFlow = MutableStateFlow<List<BlockSpec>>(emptyList())
    /**
     * Installed as the listener of every launched block, so block actions reach listeners on the
     * main scope.
     */
    private val actionForwarder = object : PageListener {
        override fun onNavigation(action: NavigationAction) {
            mainScope.launch {
                listeners.forEach { it(action) }
            }
        }
    }

    /**
     * Having no specs at first makes the first load count as one needing a fresh layout.
     */
    private var layoutProvider: BlockSpecsProvider = EmptyLayoutProvider()

    private val blockStore: LayoutCoordinator<T> =
            LayoutCoordinator<T>(
                    coroutineScope = backgroundScope,
                    rebuildDebounceMs = config.debounceMs,
                    maxPlaceholders = config.maxPlaceholders,
                    viewModelFactory = viewModelFactory
            )

    override val results = stateFlow.asStateFlow()
    override val indexes: StateFlow<List<BlockSpec>> = specsFlow.asStateFlow()

    /**
     * Observation starts before any load so results tracks the coordinator from the start.
     */
    init {
        observeBlocks()
    }

    override fun onAction(listener: (NavigationAction) -> Unit) {
        listeners.add(listener)
    }

    override fun load() {
        // A running load absorbs repeated calls, and a pending page request is cancelled so it
        // cannot land on reset state.
        if (loadJob?.isActive == true) {
            return
        }
        refreshJob?.cancel()

        loadJob =
                backgroundScope.launch {
                    // Checked before layoutProvider is replaced: true when no specs are known yet
                    // or the config forces it.
                    val needsFetchLayout = needsInitialLoad()
                    resetState(needsFetchLayout)

                    layoutProvider =
                            try {
                                logger.logWarning { "Fetching layout configuration" }
                                layoutConfigProvider.loadBlockSpecs()
                            } catch (error: Throwable) {
                                // A failed fetch with no usable layout ends as Error with no
                                // loader created; otherwise the previous provider is kept and the
                                // page reloads from it.
                                if (needsFetchLayout) {
                                    stateFlow.value = PageContent.Error(error)
                                    return@launch
                                }
                                layoutProvider
                            }

                    val loader = createLoader()
                    currentLoader = loader
                    // View models are applied before the first page request; when the layout was
                    // not refetched, existing view models are reused.
                    loadBlocks(fromCache = !needsFetchLayout)
                    loader.loadPage(config.pageSize)
                }
    }

    fun loadMore(anchorPosition: Int) {
        val loader = currentLoader ?: return
        // Only one page request runs at a time, counting a full load.
        if (refreshJob?.isActive == true || loadJob?.isActive == true) {
            return
        }
        // Nothing to do while the anchor is still far from the end, or once no more pages remain.
        if (isNearEnd(anchorPosition) || !loader.hasMore()) {
            return
        }

        logger.logWarning { "Requesting load more with anchor position: $anchorPosition" }
        refreshJob =
                backgroundScope.launch {
                    loader.loadPage(config.pageSize)
                }
    }

    fun dispatchAction(action: BlockAction) {
        // Only view models the coordinator reports as non-idle receive the action.
        blockStore.getNonIdleViewModels().forEach { vm -> vm.handleAction(action) }
    }

    override fun post(action: Any) {
        // Actions of any other type are ignored.
        if (action is BlockAction) dispatchAction(action)
    }

    override fun remove(id: String) = blockStore.removeBlock(id)

    // A page load with reset starts the page again; otherwise the next page after the loaded blocks.
    override fun loadPage(request: BlockLoadRequest) =
        if (request.reset) load() else loadMore(blockStore.countLoadedBlocks())

    override fun setBlocks(blocks: List<T>) {
        // A later coordinator emission overwrites this value.
        stateFlow.value = PageContent.Content(blocks, refreshing = false)
    }

    private fun createLoader(): BlockLoader<T> {
        // Loader events flow back into this controller: errors, loaded batches, completion, and
        // block creation through the coordinator.
        return loaderFactory.createLoader(
                config.timeoutMs,
                layoutProvider,
                { error -> onLoadError(error) },
                { blocks -> onBlocksLoaded(blocks) },
                { onLoadComplete() },
                { spec -> createBlock(spec) }
        )
    }

    private fun onLoadError(error: Throwable) {
        stateFlow.value = PageContent.Error(error)
    }

    private fun onBlocksLoaded(blocks: List<PageViewModel<T>>) {
        layoutPending = false
        // View models without content are handed to the coordinator as placeholders.
        val gone = blocks.filter { it.content == null }
        if (gone.isNotEmpty()) {
            blockStore.addPlaceholderBlocksAfterRefactoring(gone)
        }
    }

    private fun onLoadComplete() {
        // Set before the rebuild starts so the next coordinator emission can judge an empty result
        // as an error.
        layoutPending = true
        blockStore.startAfterRefactoring()
    }

    private fun createBlock(spec: BlockSpec): PageViewModel<T>? {
        return blockStore.getViewBuilder(spec)
    }

    private fun launchBlock(block: PageViewModel<T>) {
        synchronized(blockJobs) {
            block.listener = actionForwarder
            // Relaunching a pageId cancels its earlier collector before the new one is stored.
            blockJobs[block.pageId]?.cancel()
            blockJobs[block.pageId] =
                    backgroundScope.launch {
                        block.state.collect { state ->
                            when (state) {
                                is ViewState.Gone -> blockStore.setBlockContent(block.pageId)
                                is ViewState.Content<*> ->
                                        blockStore.setContentBlockLoadedBlock(block.pageId, state.content as T)
                                is ViewState.Destroyed -> {
                                    blockStore.removeBlock(block.pageId)
                                    synchronized(blockJobs) {
                                        // Removing and cancelling its own job ends this collector
                                        // once the block is destroyed.
                                        blockJobs.remove(block.pageId)?.cancel()
                                    }
                                }
                                is ViewState.Failed -> {
                                    // The block is disposed and the config cache reset, while its
                                    // job entry stays in blockJobs.
                                    block.dispose()
                                    config.resetCache()
                                }
                                ViewState.Initialized -> Unit
                            }
                        }
                    }
        }
    }

    private fun observeBlocks() {
        backgroundScope.launch {
            blockStore.state.collect { storeState ->
                specsFlow.value = storeState.specs
                // Content wins over partial blocks, which show as Loading; if no branch matches,
                // results keeps its value.
                when {
                    storeState.hasContent -> {
                        stateFlow.value = PageContent.Content(storeState.blocks, refreshing = false)
                    }
                    storeState.blocks.isNotEmpty() -> {
                        stateFlow.value = PageContent.Loading(storeState.blocks)
                    }
                    // The error applies only once the loader has completed and no placeholders
                    // remain; an existing Error is kept so its cause is not replaced.
                    layoutPending && !blockStore.hasPlaceholders() -> {
                        val current = stateFlow.value
                        if (current !is PageContent.Error) {
                            stateFlow.value = PageContent.Error(GoneBlocksException())
                        }
                    }
                }
            }
        }
    }

    private fun cancelJobs() {
        loadJob?.cancel()
        refreshJob?.cancel()
        currentLoader = null
        // Marked pending so an empty coordinator state after clearing can surface as an error.
        layoutPending = true
        blockStore.clearAll()
    }

    private fun resetState(freshLayout: Boolean) {
        layoutPending = false
        // Content stays visible, flagged as refreshing, when the layout is reused; a fresh layout
        // starts again from an empty Loading state.
        stateFlow.value =
                if (stateFlow.value is PageContent.Content && !freshLayout) {
                    (stateFlow.value as PageContent.Content).copy(refreshing = true)
                } else {
                    PageContent.Loading(emptyList())
                }
    }

    private fun needsInitialLoad(): Boolean {
        return layoutProvider.getBlockSpecs().isEmpty() || config.isInitialLoadForced
    }

    private fun isNearEnd(anchorPosition: Int): Boolean {
        // With prefetchDistance 5 and 20 loaded blocks, anchor 15 gives 20 <= 20, so loadMore
        // stops; anchor 16 gives 21 > 20 and a page is requested.
        return anchorPosition + config.prefetchDistance <= blockStore.countLoadedBlocks()
    }

    fun close() {
        cancelJobs()
        // Jobs launched after this on the cancelled scopes do not run.
        mainScope.cancel()
        backgroundScope.cancel()
    }

    private fun loadBlocks(fromCache: Boolean) {
        // applyViewModels returns the view models whose state must be collected, and each gets its
        // own job.
        blockStore.applyViewModels(
                specs = layoutProvider.getBlockSpecs(),
                reuseViewModels = fromCache
        ).forEach { block ->
            launchBlock(block)
        }
    }

    /**
     * Used until a layout has been fetched, so needsInitialLoad sees an empty spec list.
     */
    private class EmptyLayoutProvider : BlockSpecsProvider {
        override fun getBlockSpecs(): List<BlockSpec> = emptyList()
    }
}
