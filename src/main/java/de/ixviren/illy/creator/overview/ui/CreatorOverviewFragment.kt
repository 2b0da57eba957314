/*
 * Shows a pull-to-refresh grid of creator cards built from the view model's UI state, and turns
 * the view model's events into navigation or messages. Reload, retry and refresh requests from the
 * hosting tab all emit into a shared flow, which the composable collects to scroll the grid back
 * to the top. Grid scroll callbacks go both to the view model and to the registered tab listener.
 * Events are collected on the view lifecycle, starting in onViewCreated.
 */
package de.ixviren.illy.creator.overview.ui

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import base.BaseComposeFragment
import cards.CreatorCardDefaults
import de.ixviren.illy.R
import extensions.launchOnViewLifecycle
import grid.CreatorGrid
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import messages.MessageHelper
import navigation.CreatorDirections
import tabs.PurchaseState
import tabs.ScrollableTab
import theme.AppDimens

class CreatorOverviewFragment : BaseComposeFragment(), ScrollableTab {

    private val viewModel: CreatorOverviewViewModel by viewModels()

    // Each emission scrolls the grid back to its first item.
    private val refreshFlow = MutableSharedFlow<Unit>()
    /**
     * Stays null until the host calls setListener, so scroll positions are not reported before
     * then.
     */
    private var listener: ScrollableTab.Listener? = null

    /**
     * Reload and retry both do the same as a refresh request, which here only scrolls the grid to
     * the top.
     */
    override fun onReload() {
        onRefreshRequested()
    }

    override fun onRetry() {
        onRefreshRequested()
    }

    override fun onRefreshRequested() {
        // Uses the view lifecycle scope, so calling this before the view exists throws when
        // viewLifecycleOwner is read.
        viewLifecycleOwner.lifecycleScope.launch {
            // The flow has no replay, so an emission made while no grid is collecting is dropped
            // and causes no later scroll.
            refreshFlow.emit(Unit)
        }
    }

    override fun setListener(listener: ScrollableTab.Listener) {
        this.listener = listener
    }

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle(viewLifecycleOwner)
        // Any state other than Content gives null, which disables the pull gesture, makes the
        // refresh callback do nothing and keeps isRefreshing false.
        val contentState = uiState as? CreatorOverviewViewModel.UiState.Content
        // The derived state is recreated for each new uiState.
        val isRefreshing by remember(uiState) { derivedStateOf { contentState?.isRefreshing == true } }
        val swipeDistance = dimensionResource(R.dimen.illy_refresh_top_spacing)
        val pullRefreshState =
            rememberPullRefreshState(isRefreshing, { contentState?.refreshHandler?.refresh() }, swipeDistance, swipeDistance)
        val gridState = rememberLazyGridState()

        // Runs while Content is composed and restarts only if gridState changes.
        LaunchedEffect(gridState) {
            refreshFlow.collect {
                gridState.scrollToItem(0)
            }
        }

        Box(modifier = Modifier
            .fillMaxWidth()
            .pullRefresh(pullRefreshState, contentState != null)
        ) {
            CreatorGrid(
                gridColumns = uiState.gridColumns,
                modifier = Modifier
                    .background(colorResource(R.color.illy_creator_overview_container_background)),
                cells = GridCells.Adaptive(CreatorCardDefaults.minWidth),
                contentPadding = PaddingValues(bottom = AppDimens.contentBottomPadding),
                horizontalPadding = dimensionResource(R.dimen.illy_horizontal_screen_margin),
                verticalArrangement = Arrangement.spacedBy(AppDimens.gridRowSpacing),
                horizontalArrangement = Arrangement.spacedBy(AppDimens.gridColumnSpacing),
                state = gridState,
                onDataChanged = { firstIndex, lastIndex ->
                    viewModel.onScrolled(firstIndex, lastIndex)
                    listener?.onScrollPositionChanged(gridState.firstVisibleItemIndex, PurchaseState.Creator)
                }
            )

            // Placed after the grid in the Box, so the indicator is drawn on top of it.
            PullRefreshIndicator(
                refreshing = isRefreshing,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val events = viewModel.events
        // Each event is handled through consume, and the handler maps each of the three event
        // types to a navigation call or a message shown on the fragment's view.
        launchOnViewLifecycle {
            events.collect {
                it.consume { event ->
                    when (event) {
                        is CreatorOverviewViewModel.Event.Navigate -> findNavController().navigate(CreatorDirections.openCreator(event.creatorId))
                        is CreatorOverviewViewModel.Event.OpenAuthentication -> findNavController().navigate(R.id.openAuthenticationBottomSheet)
                        is CreatorOverviewViewModel.Event.ShowMessage -> MessageHelper.show(view, event.message)
                    }
                }
            }
        }
    }
}
