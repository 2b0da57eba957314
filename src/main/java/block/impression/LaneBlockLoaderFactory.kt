package block.impression

import android.widget.FrameLayout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.catalog.LaneRepository
import app.lanes.LaneAdapter
import app.lanes2.LaneFetcher
import app.page.BlockSpec
import app.page.NavigationAction
import app.page.PageContent
import app.page.PagingControllerBase
import blockpage.BlockLoadRequest
import editorial.EditorialConfig
import editorial.block.EditorialBlockUi
import editorial.lane.ResumeLaneHandler
import epg.model.Lane
import epg.model.LaneItemsContainer
import epg.model.LaneType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lane.LaneViewState

/**
 * The block loader of an editorial page ([BlockPageViewModel]): the lanes of the page's path from
 * the layout service ([LaneRepository]), each made into the item its lane view shows as the home tab
 * makes it (homescreen.HomeViewModel), one block per lane, drawn by the lane view that the page's
 * [LaneAdapter] makes and binds for it. It works in the view model's scope ([create4]'s key).
 */
class LaneBlockLoaderFactory(
    private val laneRepository: LaneRepository,
    private val laneFetcher: LaneFetcher,
    private val resumeLaneHandlers: ResumeLaneHandler.Factory,
) : BlockLoaderFactory {

    override fun create4(key: Any, config: EditorialConfig): PagingControllerBase<EditorialBlockUi> =
        LanePageController((key as ViewModel).viewModelScope, config)

    /**
     * The item of the lane list that shows [lane], by its type as the home tab makes it: the cover
     * lanes with their covers, the resume lane with what the user can go on watching, the
     * start-personalisation lane as it is, the dummy lane empty; other types have no item.
     */
    private fun laneItem(lane: Lane): Any? = when (lane.type) {
        LaneType.STANDARD_LANE, LaneType.SPORTS_TYPE_LANE, LaneType.FEATURED_LANE, LaneType.RECO_FOR_YOU_LANE,
        LaneType.TV_CHANNEL_LANE, LaneType.GENRE_LANE -> laneFetcher.fetchLane(lane, lane.isPersonalized).blockingGet()
        LaneType.RESUME_LANE -> resumeLaneHandlers.create(lane).observeLaneItems().blockingGet()
        LaneType.START_PERSONALISATION_SELECTION_LANE -> LaneViewState(lane)
        LaneType.DUMMY_LANE -> LaneItemsContainer(lane)
        else -> null
    }

    private inner class LanePageController(
        private val scope: CoroutineScope,
        private val config: EditorialConfig,
    ) : PagingControllerBase<EditorialBlockUi>() {
        private val adapter = LaneAdapter(config.screenName)
        private val state = MutableStateFlow<PageContent<EditorialBlockUi>>(PageContent.Loading(emptyList()))
        private val specs = MutableStateFlow<List<BlockSpec>>(emptyList())
        private var loadJob: Job? = null

        override val results: StateFlow<PageContent<EditorialBlockUi>> = state.asStateFlow()
        override val indexes: StateFlow<List<BlockSpec>> = specs.asStateFlow()

        /**
         * Loads the page's lanes again (a load already running is not repeated): shown lanes stay
         * while they reload; a lane that fails to load is left out, a page that fails is an error.
         */
        override fun load() {
            if (loadJob?.isActive == true) return
            val current = state.value
            state.value = if (current is PageContent.Content) current.copy(refreshing = true) else PageContent.Loading(emptyList())
            loadJob = scope.launch {
                runCatching {
                    withContext(Dispatchers.IO) {
                        laneRepository.getLanesForPath(config.path, true).blockingGet()
                            .mapNotNull { lane -> runCatching { laneItem(lane) }.getOrNull()?.let { lane to it } }
                    }
                }.onSuccess { lanes ->
                    adapter.setLanes(lanes.map { it.second }, false)
                    specs.value = lanes.map { (lane, _) -> BlockSpec(lane.id, lane.type.name) }
                    state.value = PageContent.Content(lanes.indices.map { LaneBlock(adapter, it) }, refreshing = false)
                }.onFailure { error ->
                    state.value = PageContent.Error(error)
                }
            }
        }

        /** The page's lanes come in one piece: only a reset loads them again. */
        override fun loadPage(request: BlockLoadRequest) {
            if (request.reset) load()
        }

        override fun setBlocks(blocks: List<EditorialBlockUi>) {
            state.value = PageContent.Content(blocks, refreshing = false)
        }

        /** The lane views navigate by themselves; the lanes hand no action to the page. */
        override fun onAction(listener: (NavigationAction) -> Unit) = Unit

        override fun post(action: Any) = Unit

        override fun remove(id: String) {
            val index = specs.value.indexOfFirst { it.id == id }
            val content = state.value as? PageContent.Content ?: return
            if (index < 0) return
            specs.value = specs.value.filterIndexed { position, _ -> position != index }
            setBlocks(content.blocks.filterIndexed { position, _ -> position != index })
        }
    }

    /** One lane of the page, drawn by the lane view that [adapter] makes and binds for [position]. */
    private class LaneBlock(private val adapter: LaneAdapter, private val position: Int) : EditorialBlockUi {
        @Composable
        override fun Content(modifier: Modifier) {
            AndroidView(
                factory = { context ->
                    val holder = adapter.createViewHolder(FrameLayout(context), adapter.getItemViewType(position))
                    adapter.bindViewHolder(holder, position)
                    holder.itemView
                },
                modifier = modifier.fillMaxWidth(),
            )
        }
    }
}
