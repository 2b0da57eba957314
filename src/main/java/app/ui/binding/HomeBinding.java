/*
 * Binds the activity_home layout into typed fields for the home screen: bottom navigation, a
 * fragment host, an error container, a tooltip view, a controller view and several ComposeView
 * hosts. The one-argument inflate delegates to the three-argument form with no parent, which
 * inflates the layout and passes its root to bind. bind resolves eleven children by id in a fixed
 * order and builds the binding only when all are found; otherwise it throws with the first missing
 * id. The root is held twice, as rootLayout and as contentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixviren.mobile.app.chromecast.ChromecastExpandableController;
import de.ixviren.mobile.app.legacyui.PlusTooltipView;
import de.ixviren.mobile.app.navigation.JoynBottomNavigationView;
import de.renmezo.prirodor.R;

/**
 * A view binding class which provides type-safe access to Views in a layout.
 */
public final class HomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * This is the same object as the root: bind fills it by casting rootView, not by a lookup, so it
   * always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final JoynBottomNavigationView bottomNavigationView;

  /**
   * Six fields share the ComposeView type, so only the ids used in bind keep them apart; assigning
   * the wrong id would compile and bind the wrong host.
   */
  @NonNull
  public final ComposeView bottomSheetHost;

  @NonNull
  public final ComposeView chromecastControllerLayout;

  @NonNull
  public final ChromecastExpandableController chromecastMiniController;

  @NonNull
  public final FrameLayout errorContainer;

  @NonNull
  public final FragmentContainerView fragmentHostLayout;

  @NonNull
  public final ComposeView dalraDexComposeHolder;

  @NonNull
  public final ComposeView dalraDexRequestsHolder;

  @NonNull
  public final PlusTooltipView plusTooltipView;

  @NonNull
  public final ComposeView radioMiniPlayerCompose;

  @NonNull
  public final ComposeView toastHost;

  /**
   * The parameter order differs from the field declaration order, with contentLayout placed after
   * fragmentHostLayout; bind passes its arguments in this constructor order, so any reordering
   * must change both sides together.
   */
  private HomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull JoynBottomNavigationView bottomNavigationView,
      @NonNull ComposeView bottomSheetHost, @NonNull ComposeView chromecastControllerLayout,
      @NonNull ChromecastExpandableController chromecastMiniController,
      @NonNull FrameLayout errorContainer, @NonNull FragmentContainerView fragmentHostLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull ComposeView dalraDexComposeHolder,
      @NonNull ComposeView dalraDexRequestsHolder, @NonNull PlusTooltipView plusTooltipView,
      @NonNull ComposeView radioMiniPlayerCompose, @NonNull ComposeView toastHost) {
    this.rootLayout = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.bottomSheetHost = bottomSheetHost;
    this.chromecastControllerLayout = chromecastControllerLayout;
    this.chromecastMiniController = chromecastMiniController;
    this.errorContainer = errorContainer;
    this.fragmentHostLayout = fragmentHostLayout;
    this.contentLayout = contentLayout;
    this.dalraDexComposeHolder = dalraDexComposeHolder;
    this.dalraDexRequestsHolder = dalraDexRequestsHolder;
    this.plusTooltipView = plusTooltipView;
    this.radioMiniPlayerCompose = radioMiniPlayerCompose;
    this.toastHost = toastHost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater applies no parent layout params and nothing is attached; the
    // caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When a parent is given it only supplies layout params; attachToParent true requires that
    // parent to be non-null.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error path names the view that was missing.
    int id;
    // Lookups run in order and the first null breaks out; if both the fragment host and toastHost
    // are missing, the message names fragment_host_layout.
    missingId: {
      id = R.id.bottom_navigation_view;
      JoynBottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.bottomSheetHost;
      ComposeView bottomSheetHost = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHost == null) {
        break missingId;
      }

      id = R.id.chromecast_controller_layout;
      ComposeView chromecastControllerLayout = ViewBindings.findChildViewById(rootView, id);
      if (chromecastControllerLayout == null) {
        break missingId;
      }

      id = R.id.chromecast_mini_controller;
      ChromecastExpandableController chromecastMiniController = ViewBindings.findChildViewById(rootView, id);
      if (chromecastMiniController == null) {
        break missingId;
      }

      id = R.id.error_container;
      FrameLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.fragment_host_layout;
      FragmentContainerView fragmentHostLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHostLayout == null) {
        break missingId;
      }

      // This step is not a lookup: the root itself serves as the content layout, so it cannot
      // trigger the missing-id error and leaves id unchanged. It fails only with
      // ClassCastException if the root is another type.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.dalraDexComposeHolder;
      ComposeView dalraDexComposeHolder = ViewBindings.findChildViewById(rootView, id);
      if (dalraDexComposeHolder == null) {
        break missingId;
      }

      id = R.id.dalraDexRequestsHolder;
      ComposeView dalraDexRequestsHolder = ViewBindings.findChildViewById(rootView, id);
      if (dalraDexRequestsHolder == null) {
        break missingId;
      }

      id = R.id.plus_tooltip_view;
      PlusTooltipView plusTooltipView = ViewBindings.findChildViewById(rootView, id);
      if (plusTooltipView == null) {
        break missingId;
      }

      id = R.id.radio_mini_player_compose;
      ComposeView radioMiniPlayerCompose = ViewBindings.findChildViewById(rootView, id);
      if (radioMiniPlayerCompose == null) {
        break missingId;
      }

      id = R.id.toastHost;
      ComposeView toastHost = ViewBindings.findChildViewById(rootView, id);
      if (toastHost == null) {
        break missingId;
      }

      // The root is cast again here, giving the same object that was stored as contentLayout.
      return new HomeBinding((ConstraintLayout) rootView, bottomNavigationView, bottomSheetHost,
          chromecastControllerLayout, chromecastMiniController, errorContainer,
          fragmentHostLayout, contentLayout, dalraDexComposeHolder, dalraDexRequestsHolder,
          plusTooltipView, radioMiniPlayerCompose, toastHost);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
