/*
 * Binds the deeplink proxy layout, whose root is a ConstraintLayout, to an object that exposes its
 * error view and loading spinner. inflate creates the tree from fragment_deeplink_proxy and hands
 * the root to bind, which looks up both children by ID and throws a NullPointerException naming
 * the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixviren.ui.error.ErrorView;
import de.renmezo.pluggable.core.ui.LoadingSpinner;
import de.renmezo.prirodor.R;

public final class FragmentDeeplinkProxyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final LoadingSpinner loadingIndicator;

  private FragmentDeeplinkProxyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorView errorView, @NonNull LoadingSpinner loadingIndicator) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.loadingIndicator = loadingIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeeplinkProxyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the caller must pass a non-null parent, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_deeplink_proxy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeeplinkProxyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      LoadingSpinner loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here, after both children were found.
      return new FragmentDeeplinkProxyBinding((ConstraintLayout) rootView, errorView,
          loadingIndicator);
    }
    // id still holds the ID of the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
