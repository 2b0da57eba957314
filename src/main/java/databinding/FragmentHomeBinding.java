/*
 * Binds fragment_home under a FrameLayout root. It holds an error view, a SwipeRefreshLayout, an
 * included toolbar wrapped in its own HomeToolbarBinding, a ProgressBar and a
 * NestedScrollAwareRecyclerView. Both inflate overloads go through the detached inflate, an
 * optional addView and bind. bind looks each view up below the root and stops at the first absent
 * one, throwing a NullPointerException that names its resource ID. The toolbar is found as a plain
 * View and handed to HomeToolbarBinding.bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixviren.mobile.app.home.NestedScrollAwareRecyclerView;
import de.ixviren.ui.error.ErrorView;
import de.renmezo.prirodor.R;

/**
 * Binding for fragment_home, the home tab: toolbar, pull-to-refresh list of lanes, loading
 * indicator and error view.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final SwipeRefreshLayout homeSwipeToRefreshLayout;

  /**
   * A nested binding for the included toolbar rather than a single view; the toolbar's own views
   * are reached through it.
   */
  @NonNull
  public final HomeToolbarBinding homeToolbar;

  @NonNull
  public final ProgressBar homeViewLoadingIndicator;

  @NonNull
  public final NestedScrollAwareRecyclerView sushiBarRecyclerView;

  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull ErrorView errorView,
      @NonNull SwipeRefreshLayout homeSwipeToRefreshLayout, @NonNull HomeToolbarBinding homeToolbar,
      @NonNull ProgressBar homeViewLoadingIndicator,
      @NonNull NestedScrollAwareRecyclerView sushiBarRecyclerView) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.homeSwipeToRefreshLayout = homeSwipeToRefreshLayout;
    this.homeToolbar = homeToolbar;
    this.homeViewLoadingIndicator = homeViewLoadingIndicator;
    this.sushiBarRecyclerView = sushiBarRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root's layout_ attributes are not resolved against any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always detached so the layout's root comes back; attachToParent true requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The first missing view, in this order, is the one reported.
    int id;
    missingId: {
      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.home_swipe_to_refresh_layout;
      SwipeRefreshLayout homeSwipeToRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeSwipeToRefreshLayout == null) {
        break missingId;
      }

      id = R.id.home_toolbar;
      // Fetched as a plain View because only the binding built from it is kept.
      View homeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (homeToolbar == null) {
        break missingId;
      }
      // The nested bind runs before the loading indicator is looked up, so anything it throws
      // surfaces ahead of a later missing view.
      HomeToolbarBinding binding_homeToolbar = HomeToolbarBinding.bind(homeToolbar);

      id = R.id.home_view_loading_indicator;
      ProgressBar homeViewLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (homeViewLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.sushi_bar_recycler_view;
      NestedScrollAwareRecyclerView sushiBarRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sushiBarRecyclerView == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout, otherwise a ClassCastException is thrown.
      return new FragmentHomeBinding((FrameLayout) rootView, errorView, homeSwipeToRefreshLayout,
          binding_homeToolbar, homeViewLoadingIndicator, sushiBarRecyclerView);
    }
    // For example, if sushi_bar_recycler_view is absent the message ends in
    // "id/sushi_bar_recycler_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
