/*
 * Builds and holds the home screen state: an app bar with feature-flag and account navigation, and
 * a tab row built from the configured feed tabs. The first selected tab comes from the session's
 * start tab path and falls back to the first tab. Tab clicks, indices from the pending path store
 * and session availability changes all change the selection through selectTab, which rewrites the
 * state flow. App bar clicks post AccountEvents to a sink exposed as events. HomeActions from the
 * UI pass through an ActionStream into handleAction for tracking.
 */
package home.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.action.ActionStream
import tracking.EventTracker
import app.analytics.events.HomeViewed
import app.analytics.events.TabClicked
import app.eventsink.EventSource
import app.eventsink.EventSink
import app.eventsink.lazyEventSink
import app.feed.tabs.FeedTab
import app.navigation5.AccountEvent
import app.navigation5.PendingPathStore
import app.orientation.ListItemBuilder
import app.session2.UserManager
import text.UiText
import de.ixviren.mobile.home.R
import de.ixviren.mobile.ui.widget.AppBarItems
import de.ixviren.mobile.ui.widget.MobileTabsRow
import de.ixviren.mobile.ui.widget.AppBar
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class HomeViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val unifiedTracker: EventTracker,
    private val userSessionManager: UserManager,
    private val homePathSelector: PendingPathStore,
    configsProvider: TabConfigsProvider,
    appBarBuilder: ListItemBuilder
) : ViewModel() {

    private val tabConfigs: List<FeedTab> = configsProvider.tabConfigs()

    /**
     * Must stay below tabConfigs, because initialTabIndex() reads that list while the object is
     * being built.
     */
    private val initialTabIndex = initialTabIndex()

    private val actions = ActionStream<HomeAction>()

    private val eventSink: EventSink<AccountEvent> by lazyEventSink()

    private val appBar: AppBar = appBarBuilder
        .withDefaultStyle()
        .withDefaults()
        .withFeatureFlagsNavigation { emitHomeClick() }
        .withNavigation(
            AppBarItems.createNavAction(
                R.drawable.ic_account,
                contentDescription = "Account"
            ) {
                emitAccountClick()
            }
        )
        .build()

    /**
     * Each click lambda captures its own index, and the widget supplies the title string, which is
     * used only for tracking.
     */
    private val tabs = tabConfigs.mapIndexed { index, config ->
        HomeTab(
            title = tabTitleFor(config),
            selected = index == initialTabIndex,
            onClick = { tabTitle -> onTabSelected(index, tabTitle) },
            config = config,
        )
    }

    private val mutableUiState = MutableStateFlow(
        HomeUiState(
            appBar = appBar,
            tabsRow = MobileTabsRow(
                items = tabs,
                selectedIndex = initialTabIndex,
            ),
            braroRa = actions.asSink()
        )
    )

    val uiState: StateFlow<HomeUiState> = mutableUiState.asStateFlow()

    /**
     * Lets the screen consume the AccountEvents posted by app bar clicks.
     */
    val events: StateFlow<EventSource<AccountEvent>> = eventSink.state

    /**
     * Wired to the app bar's feature-flags navigation, so it posts OpenFeatureFlags.
     */
    private fun emitHomeClick() {
        eventSink.post(AccountEvent.OpenFeatureFlags)
    }

    private fun emitAccountClick() {
        eventSink.post(AccountEvent.OpenAccount)
    }

    /**
     * Updates the selection before tracking the click.
     */
    private fun onTabSelected(selectedIndex: Int, tabTitle: String) {
        selectTab(selectedIndex)
        unifiedTracker.track(TabClicked(tabTitle))
    }

    /**
     * Finds the tab whose path equals the start tab path and returns 0 when none matches; with
     * NewAndPopular then ForYou, ForYou's path gives 1, and an unknown path gives -1, which is
     * coerced to 0.
     */
    private fun initialTabIndex(): Int {
        val index = tabConfigs.indexOfFirst { it.path == userSessionManager.registeredState?.startTabPath }
        return index.coerceAtLeast(0)
    }

    /**
     * Must come after the state properties, since both sources end in selectTab, which reads
     * uiState; every index is bounds-checked there.
     */
    init {
        viewModelScope.launch(dispatcher) {
            merge(
                homePathSelector.observeCount(),
                // Re-evaluates the start tab whenever the session availability changes
                userSessionManager.observeAvailability().map { initialTabIndex() }
            ).collect { selectTab(it) }
        }
        // Routes HomeActions sent through the sink in uiState to handleAction.
        actions.addCollector(::handleAction)
    }

    private fun handleAction(action: HomeAction) {
        when (action) {
            HomeAction.Displayed -> unifiedTracker.track(HomeViewed())
        }
    }

    /**
     * The when has no else branch, so a new FeedTab value won't compile until it gets a title
     * resource here.
     */
    private fun tabTitleFor(config: FeedTab): UiText {
        val titleRes = when (config) {
            FeedTab.NewAndPopular -> R.string.home_new_and_popular_tab_title
            FeedTab.ForYou -> R.string.home_for_you_tab_title
            FeedTab.Upcoming -> R.string.home_upcoming_tab_title
        }
        return UiText.fromResource(titleRes)
    }

    private fun selectTab(selectedIndex: Int) {
        // With two tabs, an index of 2 or -1 is ignored and the state stays unchanged.
        if (selectedIndex < 0 || selectedIndex >= uiState.value.tabsRow.items.size) return

        // Rewrites every tab's selected flag and the row's selectedIndex in one update so they
        // always agree.
        mutableUiState.update { currentState ->
            val updatedTabs = currentState.tabsRow.items.mapIndexed { index, tab ->
                tab.copy(selected = index == selectedIndex)
            }
            currentState.copy(tabsRow = currentState.tabsRow.copy(updatedTabs, selectedIndex))
        }
    }
}
