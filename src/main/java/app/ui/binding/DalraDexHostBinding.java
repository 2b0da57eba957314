/*
 * Gives typed access to the host layout's four child views: an error view, an interactions frame,
 * a Compose host and a fragment container. bind takes a root that is already inflated and must be
 * a FrameLayout. It checks each required id in a fixed order and either returns the filled holder
 * or throws, naming the first id it could not find. No inflate helper exists here, so callers
 * inflate the layout themselves before calling bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentContainerView;

import de.ixviren.ui.error.ErrorView;
import de.renmezo.prirodor.R;
import s8.ViewBinding;
import s8.ViewBindings;

public final class DalraDexHostBinding implements ViewBinding {

  private final FrameLayout rootView;

  public final ErrorView errorView;

  public final FrameLayout interactionsFrame;

  public final ComposeView composeHolder;

  public final FragmentContainerView navHost;

  /**
   * Private, so instances come only from bind, which reaches this call only after all four lookups
   * returned non-null.
   */
  private DalraDexHostBinding(FrameLayout rootView, ErrorView errorView,
      FrameLayout interactionsFrame, ComposeView composeHolder, FragmentContainerView navHost) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.interactionsFrame = interactionsFrame;
    this.composeHolder = composeHolder;
    this.navHost = navHost;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DalraDexHostBinding bind(View rootView) {
    // A missing required view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.interactions_frame;
      FrameLayout interactionsFrame = ViewBindings.findChildViewById(rootView, id);
      if (interactionsFrame == null) {
        break missingId;
      }

      id = R.id.dalraDexComposeHolder;
      ComposeView composeHolder = ViewBindings.findChildViewById(rootView, id);
      if (composeHolder == null) {
        break missingId;
      }

      id = R.id.dalradex_nav_host;
      FragmentContainerView navHost = ViewBindings.findChildViewById(rootView, id);
      if (navHost == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a FrameLayout, even if all four
      // children were found.
      return new DalraDexHostBinding((FrameLayout) rootView, errorView, interactionsFrame,
          composeHolder, navHost);
    }
    // Example: if interactions_frame is absent, id still holds R.id.interactions_frame at the
    // break, so the message ends with that id's full resource name in the form
    // package:id/interactions_frame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
