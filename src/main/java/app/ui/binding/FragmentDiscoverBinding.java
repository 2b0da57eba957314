/*
 * Holds the four views of fragment_discover found under one root, so callers read them as fields
 * instead of looking each one up. Both inflate overloads build the layout and hand its root to
 * bind. bind looks up every view by id and either returns a binding or throws, naming the first id
 * it could not find. Because bind casts the root to FrameLayout, it expects that layout's own root
 * view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.ixviren.mobile.app.home.NestedScrollAwareRecyclerView;
import de.ixviren.ui.error.ErrorView;
import de.renmezo.pluggable.core.ui.LoadingSpinner;
import de.renmezo.prirodor.R;
import s8.a_2;
import s8.b_2;

/**
 * Binding for fragment_discover: one page of the discover pager (EditorialFragment), its lanes in a
 * pull-to-refresh list, with a loading indicator and an error view.
 */
public final class FragmentDiscoverBinding implements a_2 {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final NestedScrollAwareRecyclerView lanesRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LoadingSpinner viewLoadingIndicator;

  private FragmentDiscoverBinding(@NonNull FrameLayout rootView, @NonNull ErrorView errorView,
      @NonNull NestedScrollAwareRecyclerView lanesRecyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull LoadingSpinner viewLoadingIndicator) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.lanesRecyclerView = lanesRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.viewLoadingIndicator = viewLoadingIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, nothing is attached, and the root tag's layout params are not resolved
    // against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so the returned root is the
    // layout's own root and never parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverBinding bind(@NonNull View rootView) {
    // The first missing view in this order is the one reported.
    int id;
    // Each lookup writes its id into id before the null check, so a break leaves id naming the
    // view that was not found, and the code after the block turns it into the message.
    missingId: {
      id = R.id.error_view;
      ErrorView errorView = (ErrorView) b_2.a(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.lanes_recycler_view;
      NestedScrollAwareRecyclerView lanesRecyclerView =
          (NestedScrollAwareRecyclerView) b_2.a(rootView, id);
      if (lanesRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) b_2.a(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.view_loading_indicator;
      LoadingSpinner viewLoadingIndicator = (LoadingSpinner) b_2.a(rootView, id);
      if (viewLoadingIndicator == null) {
        break missingId;
      }

      // If the root is not a FrameLayout, this cast throws ClassCastException rather than the
      // NullPointerException below.
      return new FragmentDiscoverBinding((FrameLayout) rootView, errorView, lanesRecyclerView,
          swipeRefreshLayout, viewLoadingIndicator);
    }
    // getResourceName gives the full name in the form package:id/entry, for example ending in
    // id/lanes_recycler_view when the list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
