/*
 * Binds the item_grid_loading layout, a FrameLayout holding one loading spinner, to typed fields;
 * inflate creates the layout and bind checks that single child before building the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.renmezo.pluggable.core.ui.LoadingSpinner;
import de.renmezo.prirodor.R;

/**
 * A view binding class which provides type-safe access to Views in a layout.
 */
public final class GridLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  /**
   * Looked up by the id recyclerProgress, which does not match this field's name.
   */
  @NonNull
  public final LoadingSpinner progressSpinner;

  private GridLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull LoadingSpinner progressSpinner) {
    this.rootLayout = rootView;
    this.progressSpinner = progressSpinner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static GridLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.item_grid_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridLoadingBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the block either returns the binding or falls through to throw with
    // the resource name of recyclerProgress.
    missingId: {
      id = R.id.recyclerProgress;
      LoadingSpinner progressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (progressSpinner == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new GridLoadingBinding((FrameLayout) rootView, progressSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
