/*
 * Shows the home screen as a Compose UI built from the view model's collected UI state. The
 * state's tab row gives both the list of pages for a horizontal pager and the page to start on. A
 * keyed effect scrolls the pager when that start page changes later. View model events go to the
 * injected event handler, which each page's editorial blocks also receive. An orientation request
 * is made each time the view is created.
 */
package de.ixviren.mobile.home

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.dimensionResource
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.ixviren.mobile.ui.R
import app.navigation3.EditorialBlocks
import app.orientation.DisplayedEffect
import events.observeEvents
import home.ui.HomeAction
import home.ui.HomeTabSpecs
import home.ui.HomeViewModel
import javax.inject.Inject
import navigation.ComposeFragment
import app.navigation5.EventHandler
import orientation.OrientationRequestListener
import app.theme.ColorPalette
import app.theme.MobileSpacings

/**
 * The injected fields are lateinit, so they must be set before Content or onViewCreated reads
 * them, or Kotlin throws UninitializedPropertyAccessException.
 */
class HomeFragment : ComposeFragment() {

    @Inject
    lateinit var orientationRequester: OrientationRequestListener

    @Inject
    lateinit var eventHandler: EventHandler

    /**
     * viewModels() scopes the view model to this fragment, so its state outlives configuration
     * changes but not the fragment itself.
     */
    private val viewModel: HomeViewModel by viewModels()

    @Composable
    override fun Content() {
        // Passing the fragment as lifecycle owner pauses collection whenever its lifecycle falls
        // below STARTED.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle(lifecycleOwner = this)

        val tabRow = uiState.tabsRow
        val tabs = tabRow.tabs()
        val startIndex = tabRow.initialIndex()

        // initialPage is applied only when the pager state is first remembered, which is why the
        // LaunchedEffect below handles later start-index changes.
        val pagerState = rememberPagerState(
            initialPage = startIndex,
            pageCount = { tabs.size },
        )

        DisplayedEffect {
            uiState.braroRa.push(HomeAction.Displayed)
        }

        // The bound reference sends each view model event straight to the injected handler.
        viewModel.events().observeEvents(handle = eventHandler::handleHomeEvent)

        // Moves the pager to the selected tab whenever the initial index changes.
        LaunchedEffect(startIndex) {
            // The check skips a redundant jump, for example when startIndex becomes 2 while the
            // pager already shows page 2; scrollToPage moves without animation.
            if (startIndex != pagerState.currentPage) {
                pagerState.scrollToPage(startIndex)
            }
        }

        // This band is as tall as the tab header and fades from the background colour to the
        // surface colour.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(HomeTabSpecs.headerHeight())
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            ColorPalette.background(),
                            ColorPalette.surface(),
                        ),
                    ),
                ),
        )

        // The bottom padding keeps the column clear of the bottom navigation view's height.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .padding(
                    bottom = dimensionResource(R.dimen.bottom_navigation_view_height),
                ),
        ) {
            Column(
                modifier = Modifier
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                ColorPalette.surface(),
                                ColorPalette.surfaceVariant(),
                            ),
                        ),
                    ),
            ) {
                uiState.appBar.Content()
                tabRow.Content()
            }

            // Each page reads tabs[page], so the page count must match tabs.size, which the
            // pageCount lambda above supplies.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
            ) { page ->
                EditorialBlocks(
                    config = tabs[page].config,
                    eventHandler = eventHandler,
                    contentPadding = PaddingValues(bottom = MobileSpacings.bottomNavigationHeight()),
                )
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, including when the fragment returns from the back
        // stack with a new view.
        orientationRequester.request()
    }
}
