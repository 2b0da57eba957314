/*
 * Renders the search screen: an app bar holding the query field and actions, above either paged
 * results or an error view. State and one-off events come from SearchViewModel. The state is
 * collected into Compose, and the events are routed by onEvent either to the navigation controller
 * or to the playback controller. The state's displayed() is called when the view is first created
 * and again from DisplayedEffect.
 */
package de.ixviren.mobile.app.search.v2

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import build.BuildType
import de.ixviren.mobile.app.playback.PlaybackController
import de.ixviren.mobile.ui.widget.AppBarItems
import de.ixviren.mobile.ui.widget.joynAppBarComposable
import de.ixviren.mobile.ui.widget.rememberLazyListStateWithListViewUpdates
import de.renmezo.prirodor.R
import app.orientation.DisplayedEffect
import app.eventsink.observeEvents
import javax.inject.Inject
import kotlinx.collections.immutable.toPersistentList
import app.legacy.navigation.NavigationController
import app.search.result.SearchResultLayout as ResultLayout
import app.tracking5.LaneTrackingData

/**
 * Fragment which shows the paged search results for the query entered by the user.
 */
class SearchFragment : Hilt_SearchFragment() {
  /**
   * Tracking constants for the result list. The list position is zero-based for lane data, while
   * the human-readable position is that value plus one, which gives 1.
   */
  object Tracking {
      const val SEARCH_RESULT_ITEM_NAME: String = "Search"
      private const val SEARCH_RESULT_LIST_NAME: String = "searchresult"
      private const val SEARCH_RESULT_INDEXED_BASED_LIST_POSITION = 0
      const val SEARCH_RESULT_HUMAN_READABLE_LIST_POSITION: Int = SEARCH_RESULT_INDEXED_BASED_LIST_POSITION + 1
      internal const val SEARCH_RESULT_LANE_NAME_DELIMITER = " - "
      /**
       * Uses the list name for both of its first two arguments and places the lane at position 0.
       */
      val SEARCH_LANE_TRACKING_DATA =
        LaneTrackingData(SEARCH_RESULT_LIST_NAME, SEARCH_RESULT_LIST_NAME, lanePosition = SEARCH_RESULT_INDEXED_BASED_LIST_POSITION)
  }

  @Inject
  lateinit var navigator: NavigationController

  @Inject
  lateinit var appBuildType: BuildType

  @Inject
  lateinit var playbackNavigator: PlaybackController

  private val viewModel by viewModels<SearchViewModel>()

  /**
   * Lazy, so the NavController is looked up on first use in onEvent, not when the fragment is
   * constructed.
   */
  private val navController: NavController by lazy { findNavController() }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // A null bundle means this is a fresh creation rather than a restore, so displayed() is not
    // repeated after recreation.
    if (savedInstanceState == null) {
      viewModel.uiState.value.displayed()
    }
  }

  @Composable
  override fun Content() {
    // Collection is tied to the fragment's lifecycle, so state updates stop being gathered while
    // the fragment is below the active state.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle(lifecycle)
    viewModel.eventSource.observeEvents(
      onEvent = ::onEvent,
    )
    DisplayedEffect {
      viewModel.uiState.value.displayed()
    }

    Column(
      modifier = Modifier.fillMaxSize(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      val searchState = uiState
      val searchField = AppBarItems.createContent(
        content = searchState.searchTextField,
      )
      val backButton = AppBarItems.createBackButton {
        findNavController().popBackStack()
      }
      // At most one of clear or voice is shown. Text "abc" gives the close action even when voice
      // is enabled, while blank text such as "  " falls through to voice only if
      // voiceSearchEnabled is true.
      val appBarActions = buildList {
        if (uiState.searchTextField.value.isNotBlank()) {
          add(
            AppBarItems.createAction(
              resId = R.drawable.ic_close_28dp,
              contentDescription = stringResource(R.string.search_cancel_content_description),
              onClick = { uiState.resetQuery() },
            ),
          )
        } else if (uiState.voiceSearchEnabled) {
          add(
            AppBarItems.createAction(
              resId = R.drawable.ic_voice_control,
              contentDescription = stringResource(R.string.search_voice_content_description),
              onClick = uiState::requestVoiceSearch,
            ),
          )
        }

        // Always added to the list. Its visibility is false only for release builds.
        add(
          AppBarItems.createFeatureFlagsItem(isVisible = !appBuildType.isRelease) {
            findNavController().navigate(R.id.featureFlagsFragment)
          },
        )
      }

      joynAppBarComposable(
        title = searchField,
        navigation = backButton,
        actions = appBarActions.toPersistentList(),
        centerAlign = false,
      )

      // A Data state whose pagingFlow is null draws nothing below the app bar.
      when (val result = uiState.content) {
        is SearchState.Content.Data -> {
          val lazyPagingItems = result.pagingFlow
          lazyPagingItems?.let { pagers ->
            ResultLayout(
              dataFlow = pagers,
              state = rememberLazyListStateWithListViewUpdates {
                // Passes the list's visible-index updates back to the state.
                uiState.visibleIndexedUpdated(it)
              },
              events = result.events,
            )
          }
        }
        is SearchState.Content.Error -> result.error.Content()
      }
    }
  }

  /**
   * The three navigation events go through the shared navigator with the cached navController. A
   * player event opens media playback by key instead.
   */
  private fun onEvent(event: SearchViewModelEvent) {
    when (event) {
      is SearchViewModelEvent.DisplayRegWall -> navigator.navigate(navController, event.direction)
      is SearchViewModelEvent.NavigateToToPelvetec -> navigator.navigate(navController, event.direction)
      is SearchViewModelEvent.NavigateToFormatDetailPage -> navigator.navigate(navController, event.direction)
      is SearchViewModelEvent.NavigateToPlayer -> playbackNavigator.openMediaPlayer(event.mediaPlayerKey)
    }
  }
}
