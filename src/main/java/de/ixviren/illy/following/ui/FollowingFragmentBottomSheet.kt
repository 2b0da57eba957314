/*
 * Shows the followed creators in a bottom sheet dialog that stays fully expanded and cannot be
 * dragged, hidden or cancelled, so the close button is how it gets dismissed. Once the view
 * exists, the view model is asked to load. Its UI state flow drives the Compose tree: a loader, an
 * error message, or a header followed by the creator list. Its one-off events are collected to
 * either navigate to a creator or show a snackbar. List clicks hand only an index back to the view
 * model, while header buttons navigate directly through the nav controller.
 */
package de.ixviren.illy.following.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import bottomsheet.BaseBottomSheetFragment
import bottomsheet.BottomSheetHandleDimens
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import creators.CreatorsListContent
import de.ixviren.foundation.compose.FragmentComposeView
import de.ixviren.illy.R
import de.ixviren.illy.following.ui.FollowingViewModel.UiState
import feedback.ErrorContent
import feedback.SnackbarHelper
import flows.collectWithLifecycle
import header.AuthenticationCard
import header.FollowingHeaderType
import header.SuggestionsHeader
import loading.Loader
import main.MainActivity
import navigation.NavGraphDirections
import refresh.PullRefreshBox
import theme.AppTheme
import theme.Dimens
import theme.IllyTheme
import theme.LocalTypography

class FollowingFragmentBottomSheet : BaseBottomSheetFragment() {

    /**
     * Scoped to this fragment, so the state and the load result outlive configuration changes for
     * as long as the fragment exists.
     */
    private val viewModel by viewModels<FollowingViewModel>()

    /**
     * Picks the header from the content state's type. Authentication shows login and registration
     * actions, suggestions opens the creators overview, and a null type falls back to a plain
     * title.
     */
    @Composable
    private fun ContentHeader(headerType: FollowingHeaderType?) {
        when (headerType) {
            FollowingHeaderType.AUTHENTICATION_HEADER -> {
                AuthenticationCard(
                    onLoginClick = ::openLoginFragment,
                    onRegistrationClick = ::openRegistrationFragment,
                )
            }

            FollowingHeaderType.FOLLOWING_SUGGESTIONS_HEADER -> {
                SuggestionsHeader(onClick = ::openCreatorsOverViewFragment)
            }

            null -> Text(
                text = stringResource(R.string.illy_following_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = IllyTheme.spacing.large,
                        end = IllyTheme.spacing.small,
                        top = IllyTheme.spacing.small,
                        bottom = IllyTheme.spacing.medium,
                    ),
                textAlign = TextAlign.Start,
                style = LocalTypography.current.heading.small,
            )
        }
    }

    /**
     * Draws a gray drag handle centred over the full width, with a close button at the end. The
     * handle is only visual, because dragging is switched off in onCreateDialog.
     */
    @Composable
    private fun DismissBar() {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
        ) {
            // Drag handle
            Box(
                modifier = Modifier
                    .height(BottomSheetHandleDimens.height)
                    .width(BottomSheetHandleDimens.width)
                    .clip(RoundedCornerShape(BottomSheetHandleDimens.cornerRadius))
                    .background(Color.Gray)
                    .align(Alignment.Center)
            )
            // dismiss() closes the dialog directly, so it still works although isCancelable is
            // false.
            IconButton(
                onClick = { requireDialog().dismiss() },
                modifier = Modifier.align(Alignment.CenterEnd),
            ) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = null,
                )
            }
        }
    }

    @Composable
    private fun FollowingSheetContent() {
        // Reading .value here recomposes the sheet on every new state, and collection pauses while
        // the lifecycle is below STARTED.
        val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
        Column(modifier = Modifier.fillMaxSize()) {
            DismissBar()
            // Binding to state lets each branch use the subtype's fields: message for Error, and
            // headerType and the list data for Content.
            when (val state = uiState) {
                is UiState.Loading -> {
                    // remember keeps the object returned by the activity across recompositions,
                    // while .value is read anew on each composition.
                    val bottomPadding = remember { MainActivity.bottomPaddingState(requireActivity()) }
                    Loader(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(bottom = bottomPadding.value)
                    )
                }
                is UiState.Error -> ErrorContent(message = state.message)
                is UiState.Content -> {
                    ContentHeader(headerType = state.headerType)
                    CreatorsList(content = state)
                }
            }
        }
    }

    /**
     * Wraps a single-column creator grid in pull-to-refresh. The spinner follows
     * content.isRefreshing, so it stays visible until the view model emits content with that flag
     * cleared.
     */
    @Composable
    private fun CreatorsList(
        content: UiState.Content
    ) {
        val bottomPadding = remember { MainActivity.bottomPaddingState(requireActivity()) }
        val gridState = rememberLazyGridState()
        PullRefreshBox(
            enabled = true,
            refreshing = content.isRefreshing,
            onRefresh = { content.refreshHandler?.refresh() },
        ) {
            CreatorsListContent(
                items = content.creators,
                columns = GridCells.Fixed(1),
                contentPadding = PaddingValues(
                    top = Dimens.listVerticalPadding,
                    bottom = Dimens.listVerticalPadding,
                ),
                modifier = Modifier.fillMaxHeight(),
                bottomPadding = bottomPadding.value,
                itemSpacing = 0.dp,
                onItemClick = { index, _ ->
                    viewModel.onCreatorClick(index)
                },
                gridState = gridState,
            )
        }
    }

    /**
     * Builds the sheet already expanded, with hiding and dragging disabled, so swiping down cannot
     * close it. Any cancel listener is cleared.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext())
        dialog.setOnCancelListener(null)
        with(dialog.behavior) {
            state = BottomSheetBehavior.STATE_EXPANDED
            isHideable = false
            isDraggable = false
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The Compose tree lives in a FragmentComposeView. AppTheme wraps a full-size Surface so
        // the sheet content gets the theme's colours and typography.
        return FragmentComposeView(context = requireContext())
            .setContent {
                AppTheme {
                    Surface(
                        modifier = Modifier.fillMaxSize()
                    ) {
                        FollowingSheetContent()
                    }
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Blocks back press and outside taps from dismissing the dialog, so only the close
        // button's dismiss() closes it.
        isCancelable = false
        // Runs each time the view is created, not only once per fragment.
        viewModel.load()
        // The view is captured so that message events have an anchor for the snackbar.
        viewModel.events.collectWithLifecycle(this) { event -> handleEvent(view, event) }
    }

    /**
     * Chooses the destination by online status. For example, ("abc", true) goes to the live screen
     * for "abc", and ("abc", false) goes to that creator's profile.
     */
    private fun openCreator(creatorId: String, isCreatorOnline: Boolean) {
        val uri = if (isCreatorOnline) {
            NavGraphDirections
                .actionToCreatorLive(creatorId)
        } else {
            NavGraphDirections.actionToCreatorProfile(creatorId)
        }

        findNavController().navigate(uri)
    }

    private fun openCreatorsOverViewFragment() {
        findNavController().navigate(NavGraphDirections.actionToCreatorsOverview())
    }

    private fun openLoginFragment() {
        // Login and registration use actions defined on this destination, while creator and
        // overview navigation use global NavGraphDirections actions.
        findNavController().navigate(FollowingFragmentBottomSheetDirections.actionToLogin())
    }

    private fun openRegistrationFragment() {
        findNavController().navigate(FollowingFragmentBottomSheetDirections.actionToRegistration())
    }

    /**
     * Maps each event to a single action. Navigate opens a creator, and Message shows its text in
     * a snackbar on the fragment's view.
     */
    private fun handleEvent(view: View, event: FollowingEvent) {
        when(event) {
            is FollowingEvent.Navigate -> openCreator(event.creatorId, event.isCreatorOnline)
            is FollowingEvent.Message -> SnackbarHelper.show(view, event.text)
        }
    }
}
