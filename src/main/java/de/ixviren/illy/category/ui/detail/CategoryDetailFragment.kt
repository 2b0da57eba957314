/*
 * Shows one category's detail screen, driven by CategoryDetailViewModel. The category is requested
 * in onCreate; onViewCreated then sets up the toolbar, hosts a Compose list and collects the view
 * model's events and view states. Each view state maps to a pull-to-refresh list, a loading view
 * or an error view. Events come back as snackbars, navigation, a creators bottom sheet, or actions
 * passed back into the view model. The list's scroll position fades the toolbar title and
 * background, while the snackbar and creatorsSheet fields carry state between event handling,
 * refreshes and onStop.
 */
package de.ixviren.illy.category.ui.detail

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels

import com.google.android.material.snackbar.Snackbar

import common.Event
import common.viewBinding

import creator.Creator

import de.ixviren.foundation.compose.FragmentComposeView
import de.ixviren.illy.R
import de.ixviren.illy.category.ui.detail.CategoryDetailViewModel.CategoryDetailViewState

import feedback.ErrorView
import feedback.SnackbarHelper

import insets.KeyboardInsets

import io.CategoryDetailBinding

import loading.LoadingView

import navigation.CategoryDirections

import refresh.PullRefreshBox

import scope.launchInLifecycle

import state.collectAsStateValue

import theme.setThemedContent

internal class CategoryDetailFragment : BaseCategoryDetailFragment(R.layout.illy_fragment_category_detail) {

    private val binding: CategoryDetailBinding by viewBinding(CategoryDetailBinding::bind)

    private val viewModel: CategoryDetailViewModel by viewModels()
    /**
     * Scoped to the illy_graph_category_detail navigation graph rather than to this fragment, so
     * it outlives this fragment's own view model scope within that graph.
     */
    private val creatorsViewModel: CreatorsViewModel by navGraphViewModels(R.id.illy_graph_category_detail)

    /**
     * Replaced on every ShowCreators event and kept so onStop can call c1 on the latest sheet.
     */
    private var creatorsSheet: CreatorsBottomSheet? = null
    private val navArgs: CategoryDetailArgs by navArgs()
    /**
     * Holds only the snackbar from a ShowSnackbar event; ShowMessage snackbars are not stored, so
     * hideSnackbar cannot reach them.
     */
    private var snackbar: Snackbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, not onViewCreated, so a view recreated from the back stack does not
        // request the category again.
        viewModel.loadCategory(navArgs.categoryId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        setupComposeList(binding.listComposeView)
        val events = viewModel.events
        launchInLifecycle { events.collect { observeEvents(it) } }

        // a running refresh replaces any snackbar that is still shown
        val viewStates = viewModel.viewState
        launchInLifecycle {
            viewStates.collect {
                // Only a ContentState with isRefreshing true hides the snackbar; loading, error or
                // idle content states leave it shown.
                if (it is CategoryDetailViewState.ContentState && it.isRefreshing) hideSnackbar()
            }
        }
    }

    private fun observeEvents(events: Event<CategoryDetailEvent>) {
        // Each event type has one branch; ViewAction sends its vmAction straight back to
        // viewModel.onAction, so the view model can route an action through the fragment.
        events.consume { event ->
            when (event) {
                is CategoryDetailEvent.ShowMessage -> SnackbarHelper.show(requireView(), event.message)
                is CategoryDetailEvent.ShowSnackbar -> snackbar = SnackbarHelper.show(binding.root, event.action)

                is CategoryDetailEvent.ViewAction -> viewModel.onAction(event.vmAction)

                is CategoryDetailEvent.NavigateToDestination ->
                    findNavController().navigate(CategoryDirections.actionToDestination(event.destination))
                is CategoryDetailEvent.NavigateToPage ->
                    findNavController().navigate(CategoryDirections.actionToPage(event.url, event.pageTitle))

                is CategoryDetailEvent.ShowCreators -> showCreators(event.creators)
                is CategoryDetailEvent.OpenCreator -> openCreator(event.creatorId)
            }
        }
    }

    private fun setupToolbar() = with(binding.toolbar) {
        title = navArgs.title
        // The title starts invisible and is faded in by toggleToolbarTitle once the list scrolls
        // past its first item.
        findTitleView()?.alpha = 0f
        setNavigationOnClickListener { findNavController().navigateUp() }
    }

    private fun findTitleView(): View? {
        // Takes the first TextView child of the toolbar; if there is none, callers' safe calls
        // skip the alpha changes.
        return binding.toolbar.children.find { it is TextView }
    }

    private fun showCreators(creators: List<Creator>) {
        // The creators are stored in the graph-scoped view model before the sheet is created.
        creatorsViewModel.setCreators(creators)
        creatorsSheet = CreatorsBottomSheet().apply {
            o1(this@CategoryDetailFragment.childFragmentManager, "CategoryCreatorsBottomSheetTag")
        }
    }

    private fun openCreator(creatorId: String) {
        findNavController().navigate(CategoryDirections.actionToCreator(creatorId))
    }

    override fun onStop() {
        super.onStop()
        creatorsSheet?.c1()
    }

    private fun setupComposeList(composeView: FragmentComposeView) = composeView.setThemedContent {
        val viewState = viewModel.viewState.collectAsStateValue(this@CategoryDetailFragment)
        val keyboardWindowInsets = remember { KeyboardInsets.observe(requireActivity()) }

        when (viewState) {
            is CategoryDetailViewState.ContentState -> {
                val lazyState = rememberLazyListState()
                // derivedStateOf makes readers recompose only when the flag flips: scrolling from
                // index 0 to 1 sets it to true, but going from 1 to 5 changes nothing.
                val listScrolled: Boolean by remember {
                    derivedStateOf { lazyState.firstVisibleItemIndex > 0 }
                }
                // Keyed on listScrolled, so toggleToolbarTitle runs once per flip and not on every
                // scroll frame.
                LaunchedEffect(listScrolled) { toggleToolbarTitle(listScrolled) }

                PullRefreshBox(
                    enabled = true,
                    refreshing = viewState.isRefreshing,
                    onRefresh = { viewState.refreshAction?.trigger() },
                    indicatorOffset = dimensionResource(R.dimen.abc_action_bar_default_height_material),
                ) {
                    if (listScrolled) HorizontalDivider()

                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = lazyState,
                        contentPadding = PaddingValues(bottom = keyboardWindowInsets.value),
                    ) {
                        itemsIndexed(items = viewState.items) { index, item ->
                            if (index > 0) Spacer(modifier = Modifier.height(1.dp))
                            item()
                        }
                    }
                }
            }

            is CategoryDetailViewState.LoadingState -> {
                LoadingView(
                    Modifier
                        .fillMaxSize()
                        .padding(bottom = keyboardWindowInsets.value),
                )
            }

            is CategoryDetailViewState.ErrorState -> ErrorView(viewState.error)
        }
    }

    private fun toggleToolbarTitle(showTitle: Boolean) {
        // Both colour drawables and the transition are built fresh on each call, so no animation
        // state carries over between toggles.
        val transparent = ColorDrawable(ContextCompat.getColor(requireContext(), R.color.transparent))
        val black = ColorDrawable(ContextCompat.getColor(requireContext(), R.color.black_50))
        val appBarBackground = TransitionDrawable(arrayOf<Drawable>(transparent, black))

        if (showTitle) {
            // Showing fades the background from transparent to black_50 over 400 ms; hiding sets
            // the background to null at once.
            appBarBackground.startTransition(400)
            binding.toolbar.background = appBarBackground
        } else {
            appBarBackground.reverseTransition(400)
            binding.toolbar.background = null
        }
        // The title alpha animates over the same 400 ms, and setListener(null) clears any listener
        // left on the view's animator.
        findTitleView()?.animate()
            ?.alpha(if (showTitle) 1f else 0f)
            ?.setDuration(400L)
            ?.setListener(null)
    }

    private fun hideSnackbar() {
        snackbar?.A()
        // Cleared so later refresh states do not call A on the same snackbar again.
        snackbar = null
    }

    companion object
}
