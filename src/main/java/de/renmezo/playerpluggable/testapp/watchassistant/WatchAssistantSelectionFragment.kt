/*
 * Shows a grid of watch-assistant categories loaded by an injected view model for the id in the
 * navigation arguments, and navigates to the category the user taps. onCreateView requests the
 * load before inflating, and onViewCreated then observes the view model's state against the view
 * lifecycle. Categories, Error and Loading states go to methods that toggle the progress bar,
 * error view, texts and grid. A retry button on the error view reloads through a subscription kept
 * in disposable, which onDestroyView disposes before releasing the binding.
 */
package de.renmezo.playerpluggable.testapp.watchassistant

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import categories.WatchAssistantCategoryAdapter
import categories.WatchAssistantSelectionArgs
import databinding.WatchAssistantSelectionBinding
import de.ixviren.ui.common.BaseFragment
import de.renmezo.pluggable.core.apollo.WatchAssistantCategory
import de.renmezo.tracking.segment.event.ClickEvent
import errors.ErrorMessageMapper
import extensions.hide
import extensions.show
import features.FeatureFlags
import icons.NavigationIcon
import injection.Injector
import injection.TypeKey
import io.reactivex.disposables.Disposables
import navigation.Navigator
import timber.log.Timber
import tooltip.WatchAssistantTooltipVisibilityStore
import tracking.TrackingConstants
import utils.VibrantColorProvider
import viewbinding.BindingHolder
import viewbinding.BindingOwner

class WatchAssistantSelectionFragment :
    BaseFragment(),
    BindingOwner<WatchAssistantSelectionBinding> by BindingHolder<WatchAssistantSelectionBinding>() {

    private val args: WatchAssistantSelectionArgs by navArgs()
    private val viewModel: WatchAssistantSelectionViewModel by injector.inject(
        Injector.Request(TypeKey(WatchAssistantSelectionViewModel::class.java, null), Unit)
    )
    private val vibrantColorProvider: VibrantColorProvider by injector.inject(
        Injector.Request(TypeKey(VibrantColorProvider::class.java, null), Unit)
    )
    private val watchAssistantTooltipVisibilityStore: WatchAssistantTooltipVisibilityStore by injector.inject(
        Injector.Request(TypeKey(WatchAssistantTooltipVisibilityStore::class.java, null), Unit)
    )
    private val navigator: Navigator by injector.inject(
        Injector.Request(TypeKey(Navigator::class.java, null), Unit)
    )
    /**
     * Created once per fragment instance but registered with viewLifecycleOwner, so it stops
     * receiving states when the view is destroyed and is attached again to each new view.
     */
    private val categoryObserver = Observer<WatchAssistantSelectionViewModel.ViewState> { state ->
        when (state) {
            is WatchAssistantSelectionViewModel.ViewState.Categories -> showCategoryList(state.title, state.description, state.categories)
            is WatchAssistantSelectionViewModel.ViewState.Error -> showErrorState(state.error)
            is WatchAssistantSelectionViewModel.ViewState.Loading -> showLoadingState()
        }
    }
    /**
     * Starts empty so onDestroyView can dispose it even if setupObservers never ran; each new view
     * replaces it with a fresh retry subscription.
     */
    private var disposable = Disposables.empty()

    // Four grid columns when the compact grid is enabled, three otherwise.
    private val columnCount: Int
        get() = if (context != null && FeatureFlags.isCompactGridEnabled()) 4 else 3

    private fun loadCategories() {
        viewModel.load(args.id)
    }

    private fun showErrorState(error: Throwable) = with(binding) {
        progressBar.hide()
        errorView.showError(
            ErrorMessageMapper.map(error)
        )
    }

    /**
     * Title and description are set even when null. A null category list leaves the grid's current
     * layout manager and adapter in place; otherwise each call builds a new adapter, so a repeated
     * Categories state replaces the list rather than adding to it.
     */
    private fun showCategoryList(title: String?, description: String?, categories: List<WatchAssistantCategory>?) {
        val binding = binding
        binding.progressBar.hide()
        binding.errorView.dismiss()
        binding.title.text = title
        binding.description.text = description
        categories?.let {
            with(binding.recyclerView) {
                // The getter is read once so the content description and the layout manager get
                // the same count, e.g. compact grid on gives 4 columns and the description "4".
                val columnCount = columnCount
                contentDescription = columnCount.toString()
                layoutManager = GridLayoutManager(context, columnCount)
                adapter = WatchAssistantCategoryAdapter(categories, vibrantColorProvider) {
                    // The click is tracked before navigating, so it is recorded even when the
                    // navigation call fails.
                    trackCategoryClick(it)
                    navigator.navigate(
                        findNavController(),
                        WatchAssistantSelectionFragmentDirections.toCategory(it),
                    )
                }
            }
        }
    }

    private fun showLoadingState() = with(binding) {
        errorView.dismiss()
        progressBar.show()
    }

    private fun setupObservers() {
        viewModel.viewState.observe(viewLifecycleOwner, categoryObserver)

        // Errors in the button stream are only logged; after onError the subscription ends, so
        // retry stops working until the view is created again.
        disposable = binding.errorView.firstButtonObservable.subscribe(
            { loadCategories() },
            { Timber.e("Retry attempt failed: ${it.localizedMessage}") }
        )
    }

    private fun trackCategoryClick(category: WatchAssistantCategory) {
        // A null category title is sent as an empty label.
        tracker.track(
            ClickEvent(
                category.title.orEmpty(),
                "watch assistant grid",
                screenName = "Watch assistant category list"
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every fragment creation, including re-creation, marking the tooltip as seen
        // whenever this screen opens.
        watchAssistantTooltipVisibilityStore.markSeen()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Runs on every view creation, including returning from the back stack. Because LiveData
        // hands the latest value to a new observer, a state emitted before onViewCreated still
        // reaches categoryObserver.
        loadCategories()
        bindView(WatchAssistantSelectionBinding.inflate(inflater, container, false)).root
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
        binding.toolbar.toolbarView.run {
            setIconButton(NavigationIcon.BACK)
            clearBackground()
        }

        // The URI is tracked only when the argument is non-empty.
        if (args.uri.isNotEmpty()) {
            tracker.trackUri(Uri.parse(args.uri))
        }
    }

    override fun defineCustomWindowInsetsHandling() {}

    override fun onDestroyView() {
        // Disposes the retry subscription before unbinding, the reverse of the setup order in
        // onViewCreated.
        disposable.dispose()
        unbind()
        super.onDestroyView()
    }

    override fun trackingAgofCode() = TrackingConstants.AgofCode.DEFAULT

    override fun trackingName(): String {
        return "Watch assistant category list"
    }

    override fun trackingScreenName(): String {
        return "Watch assistant category list"
    }

    companion object
}
