/*
 * Keeps the discovery screen's state in a state flow that starts with five placeholder cards.
 * During construction it loads items from the repository and swaps in clickable cards, or an error
 * layout when none come back. Card clicks and an item whose path matches the saved deeplink both
 * post an open-item event through the event sink, and card clicks are also tracked. The search bar
 * posts an open-search event, and events the screen sends into the action stream are routed to
 * onAction.
 */
package app.discovery

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.action.ActionStream
import app.action.createActionStreamWithCollector
import app.analytics.events.NavigationTargetClicked
import app.error2.ScreenError
import app.eventsink.EventSink
import app.eventsink.lazyEventSink
import de.ixviren.mobile.discovery.DiscoveryEvent
import de.ixviren.mobile.ui.widget.JoynButton
import de.ixviren.mobile.ui.widget.MobileErrorLayout
import de.ixviren.mobile.ui.widget.SearchBar
import discovery.DiscoveryItem
import discovery.DiscoveryRepository
import discovery.DiscoveryType
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.analytics.BaseScreenEvent
import tracking.EventTracker

class DiscoveryViewModel(
    private val discoveryConfigProvider: DiscoveryRepository,
    private val discoveryItemsUiModelMapper: DiscoveryCardMapper,
    private val tracker: EventTracker,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Each event the screen sends through the sink stored in the state is delivered to onAction.
     */
    private val actionHandler: ActionStream<DiscoveryViewEvent> = createActionStreamWithCollector(::onAction)

    private val eventSink: EventSink<DiscoveryEvent> by lazyEventSink()

    /**
     * Declared after actionHandler because its initializer calls asSink() on it, and Kotlin runs
     * property initializers top to bottom.
     */
    private val mutableState: MutableStateFlow<DiscoveryScreenState> =
        MutableStateFlow(
            DiscoveryScreenState(
                searchBar = SearchBar(
                    onClick = ::onSearchClicked,
                ),
                uiState = buildPlaceholderState(),
                braroRa = actionHandler.asSink(),
            ),
        )

    val uiState: StateFlow<DiscoveryScreenState> = mutableState.asStateFlow()

    /**
     * One-off navigation requests, open item or open search, are read from here rather than from
     * uiState.
     */
    val events = eventSink.state

    /**
     * Runs after all property initializers, so mutableState already exists here; a missing
     * deeplinkPath key yields null.
     */
    init {
        handleDeeplink(savedStateHandle.get<String>("deeplinkPath"))
    }

    private fun onAction(action: DiscoveryViewEvent) {
        when (action) {
            DiscoveryViewEvent.Displayed -> tracker.track(
                BaseScreenEvent(
                    name = "Entdecken",
                ),
            )
        }
    }

    private fun buildItemsState(discoveryItems: List<DiscoveryItem>): DiscoveryUiState.Loaded {
        return DiscoveryUiState.Loaded(
            content = discoveryItems.map {
                // Each card's callback captures its own item, so clicking the second card tracks
                // and opens discoveryItems[1].
                discoveryItemsUiModelMapper.toUiModel(it) {
                    trackAndOpenItem(it)
                }
            }.toImmutableList(),
        )
    }

    private fun trackAndOpenItem(discoveryItem: DiscoveryItem) {
        tracker.track(NavigationTargetClicked(discoveryItem.title, discoveryItem.path))
        trackOverview(discoveryItem)
    }

    /**
     * The retry button reloads through clearDeeplink without reopening any item; the trailing
     * callback passed to createGeneric tracks a retry event.
     */
    private fun buildErrorState(): DiscoveryUiState.Placeholder {
        return DiscoveryUiState.Placeholder(
            mobileError = MobileErrorLayout.createGeneric(
                primaryButton = JoynButton.Presets.retry(
                    action = ::clearDeeplink,
                ),
            ) {
                onRetry()
            },
        )
    }

    private fun onRetry() {
        val retryEvent = ScreenError.retry()
        tracker.track(retryEvent)
    }

    private fun clearDeeplink() {
        handleDeeplink(null)
    }

    /**
     * With the default count of 5, the list holds five references to the same placeholder object.
     */
    private fun buildPlaceholderState(placeHoldersCount: Int = 5): DiscoveryUiState.Refreshed {
        return DiscoveryUiState.Refreshed(
            placeHolders = buildList<DiscoveryPlaceholderCardUiModel>(placeHoldersCount) {
                repeat(placeHoldersCount) {
                    add(DiscoveryPlaceholderCardUiModel)
                }
            }.toImmutableList(),
        )
    }

    private fun trackOverview(item: DiscoveryItem) {
        // The when is an expression over the enum, so it must cover every DiscoveryType; adding a
        // type fails compilation until it gets a screen name here.
        val screenName = when (item.type) {
            DiscoveryType.NEWS -> "News Overview"
            DiscoveryType.MOVIES -> "Movies Overview"
            DiscoveryType.SERIES -> "Series Overview"
            DiscoveryType.SPORTS -> "Sports Overview"
            DiscoveryType.ACCESSIBILITY -> "Accessibility Overview"
        }
        eventSink.post(
            DiscoveryEvent.OpenDiscoveryItem(
                path = item.path,
                title = item.title,
                accentColor = item.color.value,
                screenName = screenName,
            ),
        )
    }

    private fun onSearchClicked() {
        eventSink.post(DiscoveryEvent.OpenSearch)
    }

    private fun handleDeeplink(deeplinkPath: String?) {
        mutableState.update {
            it.copy(uiState = buildPlaceholderState())
        }

        // A null result from the repository is treated like an empty list and leads to the error
        // state.
        val discoveryItems = discoveryConfigProvider.getDiscoveryItems() ?: emptyList()

        // find takes the first item with an equal path, so when paths are duplicated only the
        // first is opened.
        if (discoveryItems.isNotEmpty()) {
            mutableState.update {
                it.copy(uiState = buildItemsState(discoveryItems = discoveryItems))
            }

            // Opens the item whose path matches the deeplink, if any.
            discoveryItems.find { it.path == deeplinkPath }?.let { deeplinkItem ->
                trackOverview(deeplinkItem)
            }
        } else {
            mutableState.update { it.copy(uiState = buildErrorState()) }
        }
    }
}
