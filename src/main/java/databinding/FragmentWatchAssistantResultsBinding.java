/*
 * Binds fragment_watch_assistant_results under a FrameLayout root. The root holds a header view, a
 * results RecyclerView, a top gradient view, an included toolbar bound through HomeToolbarBinding,
 * two LoadingViews and an error view. inflate inflates detached, adds to the parent on request and
 * calls bind. bind checks all seven lookups in order inside a labeled block, throwing a
 * NullPointerException naming the first missing ID, and only once every view is found does it bind
 * the toolbar.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixviren.mobile.app.watchassistant.results.LoadingView;
import de.ixviren.ui.error.ErrorView;
import de.renmezo.prirodor.R;

/** The view binding of fragment_watch_assistant_results (the watch assistant's results screen). */
public final class FragmentWatchAssistantResultsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View header;

  @NonNull
  public final RecyclerView resultsRecyclerView;

  @NonNull
  public final View topGradientDark;

  /**
   * Reuses HomeToolbarBinding as the nested binding for the included toolbar.
   */
  @NonNull
  public final HomeToolbarBinding toolbar;

  /**
   * loadingState and loadingSpinner share the LoadingView class but are looked up by different
   * IDs.
   */
  @NonNull
  public final LoadingView loadingState;

  @NonNull
  public final LoadingView loadingSpinner;

  @NonNull
  public final ErrorView errorView;

  private FragmentWatchAssistantResultsBinding(@NonNull FrameLayout rootView, @NonNull View header,
      @NonNull RecyclerView resultsRecyclerView, @NonNull View topGradientDark, @NonNull HomeToolbarBinding toolbar,
      @NonNull LoadingView loadingState, @NonNull LoadingView loadingSpinner, @NonNull ErrorView errorView) {
    this.rootView = rootView;
    this.header = header;
    this.resultsRecyclerView = resultsRecyclerView;
    this.topGradientDark = topGradientDark;
    this.toolbar = toolbar;
    this.loadingState = loadingState;
    this.loadingSpinner = loadingSpinner;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatchAssistantResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_watch_assistant_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatchAssistantResultsBinding bind(@NonNull View rootView) {
    // Assigned before the block so the first lookup and a failure on it both use header's ID.
    int id = R.id.header;
    missing: {
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) break missing;
      id = R.id.results_recycler_view;
      RecyclerView resultsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (resultsRecyclerView == null) break missing;
      id = R.id.top_gradient_dark;
      View topGradientDark = ViewBindings.findChildViewById(rootView, id);
      if (topGradientDark == null) break missing;
      id = R.id.toolbar;
      // A plain View here, since it is only passed on to the nested binding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) break missing;
      id = R.id.loading_state;
      LoadingView loadingState = ViewBindings.findChildViewById(rootView, id);
      if (loadingState == null) break missing;
      id = R.id.loading_spinner;
      LoadingView loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) break missing;
      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) break missing;
      // HomeToolbarBinding.bind runs only after all seven lookups succeed, so anything it throws
      // comes after the missing-view checks; the root must be a FrameLayout.
      return new FragmentWatchAssistantResultsBinding((FrameLayout) rootView, header, resultsRecyclerView,
          topGradientDark, HomeToolbarBinding.bind(toolbar), loadingState, loadingSpinner, errorView);
    }
    // For example, a layout lacking loading_spinner gives a message ending in
    // "id/loading_spinner".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
