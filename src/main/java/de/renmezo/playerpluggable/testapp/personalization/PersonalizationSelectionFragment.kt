/*
 * Shows a sports-selection screen driven by a view model. onCreate starts a load only when no view
 * state exists yet, and onViewCreated wires the buttons and observes two LiveData streams. The
 * view state switches between the loading indicator, the lane container and the error view; a
 * loaded state fills the container with one sports lane, sets up the toolbar and stores a closure
 * that opens the info screen. The update state reacts to saving results with tracking, navigation
 * back and a toast, then resets itself. The retry subscription lives in a CompositeDisposable that
 * is cleared in onDestroyView and disposed in onDestroy.
 */
package de.renmezo.playerpluggable.testapp.personalization

import analytics.TrackingConstants
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import databinding.FragmentPersonalizationSelectionBinding
import de.ixviren.ui.ToolbarItem
import de.ixviren.ui.ToolbarView
import de.ixviren.ui.common.BaseFragment
import de.ixviren.ui.common.ToastMessages
import de.renmezo.playerpluggable.testapp.editorial.view.personalization.SportsSelectionLaneView
import de.renmezo.pluggable.core.cover.CoverImageType
import de.renmezo.pluggable.core.cover.buildUrl
import de.renmezo.pluggable.core.cover.toCoverImage
import de.renmezo.pluggable.navigation.Navigator
import de.renmezo.prirodor.R
import de.renmezo.tracking.segment.event.SelectionEvent
import errors.ErrorMessageMapper
import icons.NavigationIcon
import io.reactivex.disposables.CompositeDisposable
import lanes.LaneItem
import lanes.LaneState
import lanes.LaneType
import navargs.SelectionArgs
import text.emptyString
import timber.log.Timber
import viewbinding.BindingHolder
import viewbinding.BindingOwner
import views.applyBottomInset
import views.applyDefaultPadding
import views.applyPadding
import views.applyTopInset
import views.hide
import views.show

class PersonalizationSelectionFragment : BaseFragment(), BindingOwner<FragmentPersonalizationSelectionBinding> {

    private val bindingHolder = BindingHolder<FragmentPersonalizationSelectionBinding>()
    private val personalizationSelectionViewModel: PersonalizationSelectionViewModel by injector.inject<PersonalizationSelectionViewModel>(Unit)
    private val navigator: Navigator by injector.inject<Navigator>(Unit)
    /**
     * Navigation arguments; their selectedIds() feed both the first load and every retry, so a
     * retry reloads with the same preselection.
     */
    private val selectionArgs: SelectionArgs by navArgs()

    private val disposables = CompositeDisposable()
    // Opens the info screen for the currently shown lane; set once the lanes are loaded
    private var showInfoAction: (() -> Unit)? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Loads only while the view state has no value, so a view model that already holds a state
        // is not reloaded when the fragment is created again.
        if (personalizationSelectionViewModel.viewState.value == null) personalizationSelectionViewModel.load(detailed = true, selectedIds = selectionArgs.selectedIds())
    }

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            bindViewBinding(FragmentPersonalizationSelectionBinding.inflate(LayoutInflater.from(context))).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
        observeViewModel()
    }

    /**
     * Lanes of any other type are ignored; if the inflated layout is not a
     * SportsSelectionLaneView, the method returns and the container keeps its old content.
     */
    private fun addSportsLane(lane: LaneItem) {
        if (lane.type != LaneType.SPORTS_SELECTION_LANE) return

        val inflatedView = LayoutInflater.from(context).inflate(R.layout.layout_sports_selection_lane, getBinding().lanesContainer, false)
        val sportsSelectionLaneView = inflatedView as? SportsSelectionLaneView ?: return

        getBinding().lanesContainer.apply {
            // Clearing first means each new LanesLoadedState replaces the lane instead of stacking
            // another copy under it.
            removeAllViews()
            addView(sportsSelectionLaneView)
        }

        sportsSelectionLaneView.bind(LaneState(lane, lane.coverSource.toCoverImage()), 0, trackingScreenName())
    }

    private fun observeViewModel() {
        // Both observers are tied to the view lifecycle, so they stop with the view and are
        // registered again on the next onViewCreated.
        personalizationSelectionViewModel.viewState.observe(viewLifecycleOwner, Observer { renderViewState(it) })
        personalizationSelectionViewModel.updateState.observe(viewLifecycleOwner, Observer { handleUpdateState(it) })
    }

    private fun handleUpdateState(state: PersonalizationUpdate.UpdateState) {
        when (state) {
            is PersonalizationUpdate.UpdateState.SelectionsSaved -> {
                tracker.track(SelectionEvent(state.selections, selectionsCount = state.selections.size))
                navigator.navigateUp(findNavController())
                context?.let { ToastMessages.show(it, R.string.selections_saved_successfully) }
                // LiveData hands its latest value to each new observer, so resetting stops a
                // recreated view from tracking, navigating and toasting the same result again.
                personalizationSelectionViewModel.resetUpdateState()
            }
            is PersonalizationUpdate.UpdateState.SaveFailed -> {
                context?.let { ToastMessages.show(it, R.string.selections_saving_failed) }
                personalizationSelectionViewModel.resetUpdateState()
            }
            is PersonalizationUpdate.UpdateState.UnknownUpdate -> {
                //No-op
            }
        }
    }

    /**
     * Every branch sets all three views, so only one of loading indicator, lanes and error view is
     * visible at a time.
     */
    private fun renderViewState(result: PersonalizationSelectionViewModel.ViewState) {
        when (result) {
            is PersonalizationSelectionViewModel.ViewState.LoadingState -> {
                getBinding().loadingIndicator.show()
                getBinding().lanesContainer.hide()
                getBinding().errorView.hideError()
            }
            is PersonalizationSelectionViewModel.ViewState.LanesLoadedState -> {
                getBinding().lanesContainer.show()
                getBinding().loadingIndicator.hide()
                getBinding().errorView.hideError()
                renderLanes(result)
            }
            is PersonalizationSelectionViewModel.ViewState.ErrorState -> {
                val errorMessage = ErrorMessageMapper.format(result.error)
                getBinding().errorView.showError(errorMessage)
                getBinding().loadingIndicator.hide()
                getBinding().lanesContainer.hide()
            }
        }
    }

    private fun renderLanes(state: PersonalizationSelectionViewModel.ViewState.LanesLoadedState) {
        setupToolbar(state)
        // Only the first lane is rendered; with an empty list the toolbar is still set up, but the
        // container and showInfoAction keep their previous state.
        val lane = state.content.lanes.firstOrNull()?.item

        if (lane != null) {
            addSportsLane(lane)

            // The closure captures this lane and state; a missing name, description or cover
            // becomes an empty string, and a cover is turned into a URL of type
            // PERSONALIZATION_SELECTION_PAGE.
            showInfoAction = {
                navigator.showInfo(findNavController(),
                        PersonalizationInfoArgs.create(lane.name ?: emptyString(), lane.description
                                ?: emptyString(),
                                state.content.cover?.let { buildUrl(listOf(it), CoverImageType.PERSONALIZATION_SELECTION_PAGE) }
                                        ?: emptyString()
                        ))
            }
        }
    }

    /**
     * Returns null when the binding has no toolbar, in which case nothing is configured.
     */
    private fun setupToolbar(result: PersonalizationSelectionViewModel.ViewState.LanesLoadedState): ToolbarView? {
        return getBinding().toolbar?.toolbar?.let {
            it.setNavigationIcon(NavigationIcon.BACK)

            val lane = result.content.lanes.firstOrNull()?.item

            // The title is set only when the first lane has one; otherwise the toolbar keeps
            // whatever title it had.
            lane?.title?.let { laneTitle ->
                it.setToolbarType(ToolbarItem.ToolbarTitleItem(laneTitle))
            }

            it.showTextAction(getString(R.string.clear_selection)) {
                personalizationSelectionViewModel.clearSelection()
            }

            it
        }
    }

    private fun bindListeners() {
        getBinding().actionApplySelection.setOnClickListener { personalizationSelectionViewModel.applySelection() }
        // Does nothing until a loaded state has set showInfoAction.
        getBinding().actionShowInfo.setOnClickListener { showInfoAction?.invoke() }

        // Reloads the selection when the error view's retry button is pressed
        disposables.add(
                getBinding().errorView.firstButtonObservable.subscribe(
                        {
                            // Each press repeats the load from onCreate; an error on the button
                            // stream is only logged.
                            personalizationSelectionViewModel.load(detailed = true, selectedIds = selectionArgs.selectedIds())
                        },
                        { error -> Timber.e(error, "Failed to observe retry attempts") }
                )
        )
    }

    /**
     * Registers the inflated binding under this owner in bindingHolder and returns it.
     */
    fun BindingOwner<FragmentPersonalizationSelectionBinding>.bindViewBinding(viewBinding: FragmentPersonalizationSelectionBinding): FragmentPersonalizationSelectionBinding {
        return bindingHolder.bind(this, viewBinding)
    }

    fun BindingOwner<FragmentPersonalizationSelectionBinding>.unbind() {
        bindingHolder.unbind(this)
    }

    /**
     * Reads the binding through bindingHolder under this owner, so it is only meaningful between
     * bindViewBinding and unbind.
     */
    override fun BindingOwner<FragmentPersonalizationSelectionBinding>.getBinding(): FragmentPersonalizationSelectionBinding {
        return bindingHolder.getBinding(this)
    }

    override fun onDestroyView() {
        // clear() disposes the current retry subscription but leaves the container usable, so
        // bindListeners can add a new one when the view is created again.
        disposables.clear()
        super.onDestroyView()
    }

    override fun defineCustomWindowInsetsHandling() {
        getBinding().toolbarContainer.applyTopInset()
        // The error view and lane container are padded by the bottom navigation height, so their
        // content stays clear of that bar.
        getBinding().errorView.applyBottomInset(bottom = arrayOf(R.dimen.bottom_navigation_view_height))
        getBinding().lanesContainer.applyPadding(
                R.dimen.bottom_navigation_view_height,
                R.dimen.home_view_bottom_padding)
        getBinding().actionApplySelection.applyDefaultPadding()
        getBinding().actionShowInfo.applyDefaultPadding()
    }

    override fun onDestroy() {
        super.onDestroy()
        // After dispose() the container disposes anything added to it, which ends its use for this
        // fragment.
        disposables.dispose()
        showInfoAction = null
        unbind()
    }

    /**
     * Reports the same fixed string as trackingScreenName.
     */
    override fun trackingName() = trackingScreenName()

    override fun trackingScreenName() = "how to configure sport preferences"

    override fun trackingAgofCode() = TrackingConstants.AgofCode.PERSONALIZATION
}
