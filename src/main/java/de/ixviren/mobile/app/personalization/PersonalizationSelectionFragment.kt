/*
 * Shows a sports-preference selection page and saves the chosen sports.
 * PersonalizationSelectionInfoViewModel drives it through two LiveData streams. The view state
 * switches the screen between loading, content and error. The selection state reports the result
 * of saving. Content uses only the page's first lane: it is shown as a sports selection view, and
 * the info button's navigation is prepared from it. A successful save is tracked, navigates back
 * to the start destination and resets the selection state.
 */
package de.ixviren.mobile.app.personalization

import app.tracking.screen.TrackingKey
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.PersonalizationSelectionBinding as FragmentPersonalizationSelectionBinding
import de.ixviren.foundation.ui.viewBinding
import de.ixviren.mobile.app.editorial.view.personalization.SportsSelectionLaneView
import de.ixviren.mobile.app.legacyui.InsetsMarginHelper
import de.ixviren.mobile.app.legacyui.ToastDialog
import de.ixviren.mobile.app.personalization.PersonalizationSelectionInfoViewModel.ViewState
import de.ixviren.mobile.app.personalization.PersonalizationSelectionManager.SelectionState
import de.ixviren.mobile.ui.widget.ButtonLabel
import de.ixviren.mobile.ui.widget.NavAction
import de.ixviren.mobile.ui.widget.ToolbarView
import de.renmezo.pluggable.core.cover.CoverPlacement
import de.renmezo.pluggable.core.cover.toSelectableCovers
import de.renmezo.prirodor.R
import io.reactivex.disposables.CompositeDisposable
import event.preference.PreferenceSavedEvent
import androidx.core.view.WindowInsetsCompat
import javax.inject.Inject
import epg.model.Lane
import epg.model.LaneItemsContainer
import epg.model.LaneType
import timber.log.Timber as Logger
import navargs.PersonalizationSelectionFragmentArgs
import app.legacy.navigation.NavigationController
import app.core2.empty
import app.ui.util.setGone
import app.ui.util.show

class PersonalizationSelectionFragment : PersonalizationSelectionFragmentBase() {

    private val binding by viewBinding(FragmentPersonalizationSelectionBinding::bind)

    /**
     * Scoped to this fragment, so the loaded state survives configuration changes.
     */
    private val viewModel by viewModels<PersonalizationSelectionInfoViewModel>()

    private val args: PersonalizationSelectionFragmentArgs by navArgs()

    @Inject
    lateinit var navigator: NavigationController

    /**
     * Holds the retry subscription. It is cleared in onDestroyView so a new view can add to it
     * again, and disposed for good in onDestroy.
     */
    private val disposables = CompositeDisposable()
    /**
     * Assigned by renderContent once a first lane exists. Until then it is null, so tapping the
     * info action does nothing.
     */
    private var pendingAction: (() -> Unit)? = null

    override val pageName = "how to configure sport preferences"
    override val screenName = "how to configure sport preferences"
    override fun createAnalyticsPage() = TrackingKey.Secondary

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loads only when the ViewModel has no state yet. A recreated fragment, for example after
        // rotation, keeps the page it already has instead of reloading it.
        if (viewModel.getViewStateLiveData().value == null) {
            viewModel.loadPage(startFromInitialState = true,
                path = args.path)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent container; the system bar insets are applied as margins on the
        // root.
        val `view` = FragmentPersonalizationSelectionBinding.inflate(inflater).root.apply {
            InsetsMarginHelper.applyInsetsMargins(this, intArrayOf(WindowInsetsCompat.Type.systemBars()), false)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
        observeViewModel()
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
        pendingAction = null
    }

    private fun bindListeners() {
        // Nothing is read back here. The save outcome reaches the fragment only through the
        // selection-state observer and handleSaveState.
        binding.actionApplySelection.setOnClickListener { viewModel.observeSelections() }

        binding.actionShowInfo.setOnClickListener { pendingAction?.invoke() }

        // Retry reloads from the initial state with the same path argument. Errors from the button
        // stream are only logged, and that ends the subscription.
        disposables.add(binding.errorView
            .firstButtonObservable
            .subscribe(
                { viewModel.loadPage(startFromInitialState = true,
                    path = args.path) },
                { t -> Logger.e(t, "Failed to observe retry attempts") })
        )
    }

    private fun observeViewModel() {
        // Both observers are bound to viewLifecycleOwner, so they are removed with the view and
        // registered fresh for each new view without piling up.
        viewModel.getViewStateLiveData().observe(viewLifecycleOwner, Observer { state -> renderState(state) })

        viewModel.getSelectionStateLiveData().observe(viewLifecycleOwner, Observer { state -> handleSaveState(state) })
    }

    private fun renderState(result: ViewState) {
        when (result) {
            is ViewState.Loading -> {
                binding.loadingIndicator.show()
                binding.lanesContainer.setGone()
                binding.errorView.hide()
            }
            is ViewState.Success -> {
                binding.lanesContainer.show()
                binding.loadingIndicator.setGone()
                binding.errorView.hide()
                renderContent(result)
            }
            is ViewState.Error -> {
                // The error view is shown only when an error is present. With a null error, all
                // three views stay hidden.
                result.error?.let { binding.errorView.showError(it) }
                binding.loadingIndicator.setGone()
                binding.lanesContainer.setGone()
            }
        }
    }

    private fun renderContent(result: ViewState.Success) {
        setupToolbar(result)
        // Only the first lane is used. With an empty lane list, no view is added and pendingAction
        // keeps whatever value it had.
        val currentCollectionItem = result.page.lanes.firstOrNull()
        val currentLane = currentCollectionItem?.lane
        currentLane?.let {
            addSportsLane(it)
            // The lambda captures this result. Missing info text or art logo become empty strings
            // before navigating to the info screen.
            pendingAction = {
                val title = currentLane.infoTitle ?: empty()
                val description = currentLane.infoDescription ?: empty()
                val artLogoImage =
                    result.page.artLogo?.let { image -> getArtLogoImageUrl(listOf(image), CoverPlacement.PERSONALIZATION_SELECTION_PAGE) }
                        ?: empty()
                val action =
                    PersonalizationInfoDirections.actionPersonalizationSelectionInfoFragment(title = title, description = description, artLogoUrl = artLogoImage)
                navigator.navigate(findNavController(), action)
            }
        }
    }

    private fun setupToolbar(result: ViewState.Success): ToolbarView? {
        // Returns null and configures nothing when the layout has no toolbar include. The title
        // comes from the same first lane that renderContent uses.
        return binding.toolbarInclude?.toolbar?.apply {
            setNavigation(NavAction.BACK)
            result.page.lanes.firstOrNull()?.lane?.headline?.let {
                applyTitleOrIcon(ButtonLabel.TextLabel(it))
            }
            showTextAction(getString(R.string.clear_selection)) {
                viewModel.clearSelections()
            }
        }
    }

    private fun addSportsLane(lane: Lane) {
        // Other lane types are ignored. The inflated view is also checked against
        // SportsSelectionLaneView before use.
        if (lane.type == LaneType.SPORTS_SELECTION_LANE) {
            val sportsView = LayoutInflater.from(context).inflate(R.layout.layout_sports_selection_lane, binding.lanesContainer, false)
            if (sportsView is SportsSelectionLaneView) {
                binding.lanesContainer.run {
                    // Earlier views are removed first, so each new Success state replaces the lane
                    // instead of stacking a second one.
                    removeAllViews()
                    addView(sportsView)
                }
                val laneItemsContainer =
                    LaneItemsContainer(lane, lane.getAssets().toSelectableCovers())
                // Reported as visible at position 0 under this screen's name.
                sportsView.reportVisible(laneItemsContainer, 0, screenName)
            }
        }
    }

    private fun handleSaveState(state: SelectionState) {
        when (state) {
            is SelectionState.Success -> {
                val selectedPreferences = state.preferences
                // The count is the list size; for example, three saved sports give preferenceCount
                // 3.
                tracker.track(PreferenceSavedEvent(selectedPreferences, preferenceCount = selectedPreferences.size))
                navigator.navigateToStart(findNavController())
                // The toast is skipped when the fragment is no longer attached to a context.
                context?.let { ToastDialog.show(it, R.string.selections_saved_successfully) }
                // LiveData redelivers its latest value to a new observer. Without this reset, a
                // recreated view would track the save and navigate again.
                viewModel.resetSelectionState()
            }
            is SelectionState.Failure -> {
                context?.let { ToastDialog.show(it, R.string.selections_saving_failed) }
                viewModel.resetSelectionState()
            }
            is SelectionState.SelectionIdle -> {
                //No op
            }
        }
    }
}
