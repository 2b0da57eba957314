package app.navigation3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.dp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import dagger.hilt.android.lifecycle.withCreationCallback
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.eventsink.observeEvents
import block.impression.BlockPageViewModel
import block.impression.NavigationAction
import block.impression.UiState
import block.impression.ViewEvent
import de.ixviren.foundation.ui.observeLifecycle
import de.ixviren.mobile.ui.widget.LoadingLayout
import de.ixviren.mobile.ui.widget.rememberLazyListStateWithListViewUpdates
import editorial.EditorialConfig
import kotlinx.coroutines.launch

/**
 * Renders the editorial blocks of an [EditorialConfig] with pull-to-refresh.
 *
 * Obtains a [BlockPageViewModel] keyed by the config, forwards its events to [eventHandler],
 * pushes lifecycle, visibility and refresh actions to the view-model state and displays the
 * loading, content or error state of [UiState].
 *
 * @param config Editorial content source.
 * @param eventHandler Receives the events of the view-model.
 * @param modifier Applied to the pull-to-refresh container.
 * @param contentPadding Content padding (defaults to zero).
 * @param ignorePartiallyVisibleItems Whether only items at least half visible count as visible (defaults to true).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditorialBlocks(
    config: EditorialConfig,
    eventHandler: EventListener,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
    ignorePartiallyVisibleItems: Boolean = true
) {
    // The view-model is keyed by the config path, so configs sharing a path share one
    // BlockPageViewModel and a new path creates a new one.
    val key = config.path
    // Made by the screen's own factory (the app has no Hilt components) through the assisted
    // factory that the creation callback receives.
    val owner = checkNotNull(LocalViewModelStoreOwner.current)
    val vm = viewModel<BlockPageViewModel>(
        viewModelStoreOwner = owner,
        key = key,
        extras = (owner as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
            .withCreationCallback<BlockPageViewModel.Factory> { factory -> factory.create(config) },
    )

    // The callbacks below read navigatorState.value when they run, so actions go to the current
    // state rather than one captured at first composition.
    val navigatorState = vm.state.collectAsStateWithLifecycle()

    // Bounds of the block list in the root, provided to the blocks via [stateLocal]
    val cachedState = remember { mutableStateOf(Rect.Zero) }

    observeEvents(vm.eventFlow, eventHandler::onEvent)

    observeLifecycle(
        onStart = { navigatorState.value.actions.push(NavigationAction.Active(true)) },
        onStop = { navigatorState.value.actions.push(NavigationAction.Active(false)) },
    )

    val lazyListState = rememberLazyListStateWithListViewUpdates(
        halfVisibleOnly = ignorePartiallyVisibleItems,
        onVisibleIndexesUpdates = { visibleIndices ->
            navigatorState.value.actions.push(NavigationAction.UpdateVisibleRange(visibleIndices))
        },
    )

    // One-shot imperative events from VM (e.g. scrolling to an item).
    val coroutineScope = rememberCoroutineScope()
    observeEvents(vm.effectFlow, onEvent = { event ->
        when (event) {
            is ViewEvent.ScrollTo -> {
                // Only scroll to items the list already contains
                val current = lazyListState.layoutInfo.totalItemsCount
                // totalItemsCount reflects the last layout pass; an index at or beyond it is
                // dropped, not retried after more items load.
                if (event.index < current) {
                    // scrollToItem suspends, so it runs in the composition scope and is cancelled
                    // when this composable leaves composition.
                    coroutineScope.launch { lazyListState.scrollToItem(event.index) }
                }
            }

        }
    })

    // Refresh only pushes an action; the indicator follows isRefreshing from the state, not the
    // gesture.
    PullToRefreshBox(
        isRefreshing = navigatorState.value.isRefreshing,
        onRefresh = { navigatorState.value.actions.push(NavigationAction.Refresh) },
        modifier = modifier,
    ) {
        // Main content: switch on UI state
        val uiState = navigatorState.value.uiState
        when (uiState) {
            // Render blocks and provide the list bounds to them.
            is UiState.Content -> {
                // Reading cachedState.value here recomposes the provided content whenever the
                // stored bounds change.
                CompositionLocalProvider(
                    stateLocal provides cachedState.value,
                ) {
                    BlockListRenderer(
                        uiState = uiState,
                        padding = contentPadding,
                        navigatorState = navigatorState,
                        listState = lazyListState,
                        state = cachedState,
                    ).renderBlocks()
                }
            }

            // Initial load
            is UiState.Loading -> LoadingLayout(Modifier.fillMaxSize())

            // Terminal errors
            is UiState.Error -> uiState.layout.Content()
        }
    }
}

/**
 * Bounds of the block list in the root.
 */
internal val stateLocal = compositionLocalOf {
    // Readers with no provider above them get Rect.Zero.
    Rect.Zero
}
