/*
 * Wraps an already inflated toolbar layout: bind looks up the ToolbarView child by id and keeps it
 * with the FrameLayout root. There is no inflate method here, so callers inflate or include the
 * layout themselves and pass its root in.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixviren.mobile.ui.widget.ToolbarView;
import de.renmezo.prirodor.R;

/**
 * Binding for home_toolbar, the home screen's toolbar.
 */
public final class HomeToolbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ToolbarView toolbarView;

  private HomeToolbarBinding(@NonNull FrameLayout rootView, @NonNull ToolbarView toolbarView) {
    this.rootView = rootView;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeToolbarBinding bind(@NonNull View rootView) {
    // A layout without this id does not leave a null field; it ends in a NullPointerException that
    // names the missing resource.
    int id = R.id.toolbar_view;
    ToolbarView toolbarView = ViewBindings.findChildViewById(rootView, id);
    if (toolbarView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the given root is not a FrameLayout.
    return new HomeToolbarBinding((FrameLayout) rootView, toolbarView);
  }
}
