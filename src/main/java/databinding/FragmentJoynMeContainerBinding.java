/*
 * Binds fragment_joyn_me_container under a FrameLayout root, which must hold four views: a
 * ComposeView, a FrameLayout with ID dalradex_nav_host, an error view and an interactions
 * FrameLayout. The only inflate inflates detached, adds the root to the parent when asked and
 * calls bind. bind looks the four views up in order and throws a NullPointerException naming the
 * first ID it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixviren.ui.error.ErrorView;
import de.renmezo.prirodor.R;

/**
 * Binding for fragment_joyn_me_container, the DalraDex container: its error view, the holder of
 * its request dialogs and the view that holds the interactions frame.
 */
public final class FragmentJoynMeContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A ComposeView, so Compose content can be set into this view-based layout.
   */
  @NonNull
  public final ComposeView dalraDexComposeHolder;

  @NonNull
  public final FrameLayout dalradexNavHost;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final FrameLayout interactionsFrame;

  private FragmentJoynMeContainerBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView dalraDexComposeHolder, @NonNull FrameLayout dalradexNavHost,
      @NonNull ErrorView errorView, @NonNull FrameLayout interactionsFrame) {
    this.rootView = rootView;
    this.dalraDexComposeHolder = dalraDexComposeHolder;
    this.dalradexNavHost = dalradexNavHost;
    this.errorView = errorView;
    this.interactionsFrame = interactionsFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists; inflation is detached, so the layout's own root is
   * returned, and attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentJoynMeContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_joyn_me_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJoynMeContainerBinding bind(@NonNull View rootView) {
    // The first missing view, in this order, is the one reported.
    int id;
    missingId: {
      // id tracks the current lookup, so after a break it identifies the absent view.
      id = R.id.dalra_dex_compose_holder;
      ComposeView dalraDexComposeHolder = ViewBindings.findChildViewById(rootView, id);
      if (dalraDexComposeHolder == null) {
        break missingId;
      }

      id = R.id.dalradex_nav_host;
      FrameLayout dalradexNavHost = ViewBindings.findChildViewById(rootView, id);
      if (dalradexNavHost == null) {
        break missingId;
      }

      id = R.id.error_view;
      // Found by the same error_view ID used in other layouts; the lookup is scoped to this root,
      // so only a view below it counts.
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.interactions_frame;
      FrameLayout interactionsFrame = ViewBindings.findChildViewById(rootView, id);
      if (interactionsFrame == null) {
        break missingId;
      }

      // Requires a FrameLayout root; any other type throws ClassCastException.
      return new FragmentJoynMeContainerBinding((FrameLayout) rootView, dalraDexComposeHolder,
          dalradexNavHost, errorView, interactionsFrame);
    }
    // A layout lacking interactions_frame, for example, gives a message ending in
    // "id/interactions_frame".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
