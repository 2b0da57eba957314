/*
 * Shows the category grid, with a sorting dropdown, a blurred background image, a loading
 * indicator and an error view, all driven by the view model's content state. The view model is
 * initialized in onCreate, and onViewCreated wires up the recycler position observer and the app
 * bar offset listener before collecting contentState for the view's lifecycle. Each emitted state
 * redraws every part of the screen and hands its event to EventHandler, which can navigate to a
 * category. onDestroyView undoes the listener and observer setup. A host registers a listener
 * through setListener, and both reselect callbacks scroll back to the top.
 */
package de.ixviren.illy.category.ui

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.r_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.foundation.layout.y_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.appbar.AppBarLayout
import de.ixviren.illy.R
import de.ixviren.illy.databinding.IllyFragmentCategoryOverviewBinding
import directions.CategoryOverviewFragmentDirections
import dropdown.DropdownItemUiModel
import dropdown.DropdownMenu
import dropdown.DropdownMenuUiModel
import errors.ErrorState
import imagedata.ImageModel
import imageui.BlurredImage
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector
import kotlin.collections.firstOrNull
import kotlin.collections.map
import lifecycle.launchOnLifecycle
import q0.z0_2
import recycler.RecyclerPositionObserver
import recycler.RecyclerScroller
import tabs.CategoryOverviewContract
import tabs.ScreenTab
import text.LabelFormatter
import theme.AppTheme
import viewbinding.viewBinding
import views.setVisible

class CategoryOverviewFragment : BaseFragment(R.layout.illy_fragment_category_overview), CategoryOverviewContract {

    /**
     * The binding is created from the fragment's root view through CategoryOverviewBindingFactory.
     */
    private val binding by viewBinding(CategoryOverviewBindingFactory)

    private val viewModel by viewModels<CategoryOverviewViewModel>()

    /**
     * Passes each position the observer reports to the view model as the selected column.
     * setupRecycler attaches it and onDestroyView detaches it, so each view gets one attach and
     * one detach.
     */
    private val recyclerHelper = RecyclerPositionObserver {
        viewModel.onColumnSelected(it)
    }

    /**
     * Stays null until the host calls setListener, and the safe call drops offset changes that
     * happen before that.
     */
    private var listener: CategoryOverviewContract.Listener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Running this in onCreate rather than onViewCreated means it runs once per fragment
        // instance, not again each time the view is recreated.
        viewModel.initialize()
    }

    /**
     * offsetListener is set up at construction, so it already exists when this runs from
     * onViewCreated, even though it is declared below.
     */
    private fun setupToolbar() = with(binding.categoryOverviewAppBar) {
        addOnOffsetChangedListener(offsetListener)
    }

    // Reports whether the app bar has moved away from its fully expanded position
    private val offsetListener = AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
        listener?.onTabChanged(verticalOffset != 0, ScreenTab.Categories)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
        setupToolbar()
        val stateFlow = viewModel.contentState
        // Collection is tied to the lifecycle through launchOnLifecycle and passes each state to
        // the collector object.
        launchOnLifecycle {
            stateFlow.collect(StateCollectionCoroutine(this@CategoryOverviewFragment))
        }
    }

    private class StateCollectionCoroutine(
        private val fragment: CategoryOverviewFragment
    ) : FlowCollector<CategoryOverviewViewModel.ContentState> {

        override suspend fun emit(value: CategoryOverviewViewModel.ContentState) = with(fragment) {
            // The event is consumed last, so any navigation it starts happens after the UI has
            // been updated for the same state.
            fun renderState(state: CategoryOverviewViewModel.ContentState) {
                showSortingState(state.sortingState)
                renderContent(state)
                // Only the first category supplies the background. An empty list gives null, and
                // showBackgroundImage then leaves the previous background in place.
                showBackgroundImage(state.categories.firstOrNull()?.backgroundImage)
                showLoadingState(isLoading = state.isLoading)
                showError(state.error)
                state.event.consume(EventHandler(fragment))
            }

            renderState(value)
        }
    }

    private fun showLoadingState(isLoading: Boolean) = with(binding) {
        categoryOverviewProgressBar.setVisible(isLoading)
    }

    private fun renderContent(state: CategoryOverviewViewModel.ContentState) = with(binding) {
        categoryOverviewRecyclerView.setCategories(state.categories, state.gridConfig)
    }

    private fun showError(errorState: ErrorState) = with(binding) {
        categoryOverviewError.showError(errorState)
    }

    private fun showBackgroundImage(backgroundImage: ImageModel?) = with(binding) {
        // A null image returns from the with block early, so the existing composable content is
        // not replaced.
        val image = backgroundImage ?: return@with
        categoryOverviewBackground.setContent {
            BlurredImage(
                u_2.i(Modifier, dimensionResource(R.dimen.illy_category_overview_blurred_background_height)),
                image.source,
                z0_2.b.a(),
            )
        }
    }

    /**
     * The dropdown is rebuilt from the ScreenState on every emission, and the selected option goes
     * through createDropdownItem too, so its label is formatted the same way as the options.
     */
    private fun showSortingState(state: CategoryOverviewViewModel.ScreenState) = with(binding) {
        categoryOverviewSorting.setDropdownContent {
            DropdownMenu(
                DropdownMenuUiModel(
                    state.options.map { createDropdownItem(it, state) }.toImmutableList(),
                    createDropdownItem(state.selectedOption, state),
                    state.isExpanded,
                ),
                r_2.k(Modifier, AppTheme.dimensions.horizontalPadding),
                y_2.c(Modifier),
                colorResource(R.color.white_10),
                colorResource(R.color.illy_dropdown_menu_background),
            )
        }
    }

    private fun createDropdownItem(
        category: DropdownCategory,
        state: CategoryOverviewViewModel.ScreenState,
    ): DropdownItemUiModel {
        // The item's first argument is the category's name, and its label is the formatted toLabel
        // value. The click lambda captures the ScreenState it was built from and forwards the
        // category to that state's onOptionSelected.
        return DropdownItemUiModel(
            category.name,
            LabelFormatter.format(category.toLabel()),
            {
                state.onOptionSelected.invoke(category)
            },
        )
    }

    private fun setupRecycler() {
        recyclerHelper.attach(binding.categoryOverviewRecyclerView)
    }

    private fun navigateToCategory(categoryId: String, categoryName: String) {
        // Passes both the id and the display name as navigation arguments.
        val navDirections = CategoryOverviewFragmentDirections.actionOpenCategory(categoryId, categoryName)
        findNavController().navigate(navDirections)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the listener added in setupToolbar, so a recreated view does not end up with an
        // extra listener.
        binding.categoryOverviewAppBar.removeOnOffsetChangedListener(offsetListener)
        recyclerHelper.detach()
    }

    override fun setListener(listener: CategoryOverviewContract.Listener) {
        this.listener = listener
    }

    /**
     * Screen reselection and tab reselection both go through scrollToTop.
     */
    override fun onScreenReselected() {
        scrollToTop()
    }

    override fun onTabReselected() {
        scrollToTop()
    }

    override fun scrollToTop() {
        // When the bar is fully expanded its offset is 0, so offsetListener then reports false to
        // the host.
        binding.categoryOverviewAppBar.setExpanded(true)
        RecyclerScroller.scrollToTop(binding.categoryOverviewRecyclerView)
    }

    /**
     * Maps each CategoryEvent to a fragment action, and CategorySelected is the only case handled.
     */
    private class EventHandler(private val fragment: CategoryOverviewFragment) : (CategoryEvent) -> Unit {

        override fun invoke(event: CategoryEvent) {
            when (event) {
                is CategoryEvent.CategorySelected -> {
                    fragment.navigateToCategory(event.categoryId, event.categoryName)
                }
            }
        }
    }

    companion object {

        private object CategoryOverviewBindingFactory : (View) -> IllyFragmentCategoryOverviewBinding {
            /**
             * Binds the layout that is already inflated from the resource passed to BaseFragment,
             * without inflating it again.
             */
            override fun invoke(view: View) = IllyFragmentCategoryOverviewBinding.bind(
                view,
            )
        }
    }
}
