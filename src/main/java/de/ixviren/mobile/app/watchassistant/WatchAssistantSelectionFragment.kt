/*
 * Shows a grid of watch assistant categories for the category id passed in the navigation
 * arguments. The view model's state LiveData drives the screen: loading shows the progress bar, an
 * error shows the error view, and categories fill the title, description and grid. A load is
 * requested whenever the view is created, and the error view's first button repeats that same
 * request. Clicking a category records a tracking event and then navigates with the action built
 * for that category. The retry subscription lives in a field from onViewCreated until
 * onDestroyView.
 */
package de.ixviren.mobile.app.watchassistant

import trackingevents.TrackingEvent
import categorygrid.WatchAssistantCategoryAdapter
import categorygrid.WatchAssistantSelectionFragmentArgs
import assistant.WatchAssistantTooltipVisibilityStore
import logging.Logger as Logging
import features.FeatureToggles
import app.errors3.ErrorPresentation as RetryEvent
import analytics.Analytics.PageType
import de.ixviren.foundation.ui.viewBinding
import de.ixviren.mobile.app.databinding.FragmentWatchAssistantSelectionBinding
import de.ixviren.mobile.app.legacyui.InsetsMarginHelper
import androidx.core.view.WindowInsetsCompat
import de.ixviren.mobile.app.watchassistant.WatchAssistantSelectionViewModel.ViewState
import de.ixviren.mobile.ui.widget.NavAction
import de.ixviren.mobile.ui.widget.ToolbarView
import de.ixviren.ui.error.ErrorView
import de.renmezo.pluggable.core.apollo.WatchAssistantCategory
import app.legacy.navigation.NavigationController as Navigator
import io.reactivex.disposables.Disposables
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import javax.inject.Inject

/**
 * It displays a list of categories.
 */
class WatchAssistantSelectionFragment : WatchAssistantBaseFragment() {

  @Inject
  lateinit var navigator: Navigator
  @Inject
  lateinit var watchAssistantTooltipVisibilityStore: WatchAssistantTooltipVisibilityStore

  private val viewModel: WatchAssistantSelectionViewModel by viewModels()

  private val binding by viewBinding(FragmentWatchAssistantSelectionBinding::bind)
  private val navArgs: WatchAssistantSelectionFragmentArgs by navArgs()
  /**
   * Evaluated on every read, so the column count is decided when categories are shown. It is 4
   * only when a context is attached and the feature toggle for this fragment is enabled, and 3
   * otherwise.
   */
  private val spanCount: Int
    get() {
      if(context != null &&
          FeatureToggles.forFragment(this).isEnabled())
        return CATEGORY_SPAN_COUNT_TABLET
      return CATEGORY_SPAN_COUNT
    }
  /**
   * Kept as a field so the same observer instance is registered each time a view is created.
   */
  private val stateObserver = Observer<ViewState> { handleState(it) }
  /*
   * We have to keep track of this disposable for the view's lifecycle.
   */
  private var disposable =
      Disposables.empty()

  override fun getTrackingPageName() = "Watch assistant category list"

  override fun getTrackingScreenName() = "Watch assistant category list"

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Runs once per fragment instance, before any view exists.
    watchAssistantTooltipVisibilityStore.scheduleWatchAssistanceViewModel()
  }

  override fun onCreateView(inflater: LayoutInflater,
                            container: ViewGroup?,
                            savedInstanceState: Bundle?
  ): View {
    // Runs again each time the view is recreated, such as on return from the back stack, always
    // with the same category id from the arguments.
    requestCategories()
    val root = FragmentWatchAssistantSelectionBinding.inflate(inflater, container, false).root
    // Applies system bar insets as margins on the root, so the content is not drawn under the
    // bars.
    InsetsMarginHelper.applyInsetsMargins(root, intArrayOf(WindowInsetsCompat.Type.systemBars()), false)
    return root
  }

  override fun onDestroyView() {
    // The subscription holds onto the current error view's button stream. Disposing it here stops
    // it from outliving the view, and onViewCreated creates a fresh one.
    disposable.dispose()
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    observeRetryClicks()
    binding.toolbarInclude.toolbar.apply {
      setNavigation(NavAction.BACK)
    }
    // The deep link is tracked only when the url argument is non-empty.
    if(navArgs.url.isNotEmpty()) {
      trackingTagger.trackDeepLink(Uri.parse(navArgs.url))
    }
  }

  private fun requestCategories() {
    viewModel.load(navArgs.categoryId)
  }

  private fun handleState(uiState: ViewState) {
    when (uiState) {
      is ViewState.Categories -> showCategories(
          uiState.title,
          uiState.description,
          uiState.categories
      )
      is ViewState.Loading -> showLoading()
      is ViewState.Error -> showError(uiState.error)
    }
  }

  private fun showError(error: Throwable) {
    binding.progressBar.visibility = View.GONE
    binding.errorView.showError(error)
  }

  private fun showCategories(title: String, description: String, categories: List<WatchAssistantCategory>?) {
    binding.progressBar.visibility = View.GONE
    binding.errorView.hide()
    binding.titleView.text = title
    binding.descriptionView.text = description
    // With a null list, only the title and description change, and any grid already set up stays
    // as it was.
    categories?.let {
      binding.recyclerView.run {
        val columns = spanCount
        // Exposes the column count as text, for example "4" when the toggle is on.
        contentDescription = columns.toString()
        layoutManager = GridLayoutManager(context, columns)
        adapter = WatchAssistantCategoryAdapter(categories) { category ->
          onCategoryClicked(category)
        }
      }
    }
  }

  private fun onCategoryClicked(category: WatchAssistantCategory) {
    trackCategoryClick(category)
    navigator.navigate(findNavController(),
        WatchAssistantCategoryDirections.actionToCategory(category))
  }

  private fun showLoading() {
    binding.errorView.hide()
    binding.progressBar.visibility = View.VISIBLE
  }

  private fun observeRetryClicks() {
    // Tying the observer to the view lifecycle stops state delivery after onDestroyView, because
    // handleState writes through the binding.
    viewModel.state.observe(viewLifecycleOwner, stateObserver)
    // If the button stream signals an error, it is only logged. The stream then terminates, so
    // later retry clicks are not delivered.
    disposable = binding.errorView.firstButtonObservable
        .subscribe(
            { onRetryRequested(it) },
            { logRetryError(it) })
  }

  private fun onRetryRequested(event: RetryEvent) {
    requestCategories()
  }

  private fun logRetryError(e: Throwable) {
    Logging.warn("Retry attempt failed: ${e.localizedMessage}")
  }

  private fun trackCategoryClick(category: WatchAssistantCategory) {
    // A category without a title is tracked with an empty label.
    trackingTagger.trackEvent(TrackingEvent(category.title ?: "", "watch assistant grid",
        screenName = "Watch assistant category list"))
  }

  override fun getPageType(): PageType = PageType.WATCH_ASSISTANT

  companion object {

    private const val CATEGORY_SPAN_COUNT = 3
    private const val CATEGORY_SPAN_COUNT_TABLET = 4
  }
}
