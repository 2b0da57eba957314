/*
 * Binds the registration wall toolbar layout from an existing root: bind finds the ToolbarView
 * child and pairs it with the FrameLayout root. There is no inflate method, so the layout must
 * already be in the view tree when bind is called.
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
 * Binding for regwall_toolbar, the registration wall's toolbar.
 */
public final class RegwallToolbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ToolbarView toolbar;

  private RegwallToolbarBinding(@NonNull FrameLayout rootView, @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegwallToolbarBinding bind(@NonNull View rootView) {
    int id = R.id.toolbar;
    ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the given root is not a FrameLayout.
    return new RegwallToolbarBinding((FrameLayout) rootView, toolbar);
  }
}
