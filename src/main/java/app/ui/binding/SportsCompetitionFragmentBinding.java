/*
 * Binds fragment_sports_competition, whose FrameLayout root holds a cover container, a background
 * image with gradient overlays, an error view, a loading spinner, a swipe-to-refresh layout, a
 * lanes RecyclerView and a toolbar area. Both inflate overloads end in bind. bind checks eleven
 * ids in order, wraps the included toolbar view in its own ToolbarViewBinding, and only then casts
 * the root. Callers reach the toolbar through that nested binding rather than through a raw view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixviren.mobile.app.home.NestedScrollAwareRecyclerView;
import de.ixviren.ui.error.ErrorView;
import de.renmezo.pluggable.core.ui.LoadingSpinner;
import de.renmezo.prirodor.R;
import app.ui.toolbar.ToolbarViewBinding;

public final class SportsCompetitionFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout coverContainer;

  @NonNull
  public final ErrorView errorView;

  /**
   * Typed as plain View, so only View methods apply without a cast. Both this mobile mask and the
   * tablet mask below are required in the bound tree.
   */
  @NonNull
  public final View gradientMaskMobile;

  @NonNull
  public final View gradientMaskTablet;

  @NonNull
  public final View vibrantGradientTablet;

  @NonNull
  public final ImageView sportBackgroundImage;

  @NonNull
  public final NestedScrollAwareRecyclerView lanesRecyclerView;

  @NonNull
  public final LoadingSpinner loadingSpinner;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final FrameLayout toolbarContainer;

  /**
   * A nested binding built from the toolbar_include view, not the view itself.
   */
  @NonNull
  public final ToolbarViewBinding toolbar;

  private SportsCompetitionFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout coverContainer, @NonNull ErrorView errorView,
      @NonNull View gradientMaskMobile, @NonNull View gradientMaskTablet,
      @NonNull View vibrantGradientTablet, @NonNull ImageView sportBackgroundImage,
      @NonNull NestedScrollAwareRecyclerView lanesRecyclerView,
      @NonNull LoadingSpinner loadingSpinner, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull FrameLayout toolbarContainer, @NonNull ToolbarViewBinding toolbar) {
    this.rootView = rootView;
    this.coverContainer = coverContainer;
    this.errorView = errorView;
    this.gradientMaskMobile = gradientMaskMobile;
    this.gradientMaskTablet = gradientMaskTablet;
    this.vibrantGradientTablet = vibrantGradientTablet;
    this.sportBackgroundImage = sportBackgroundImage;
    this.lanesRecyclerView = lanesRecyclerView;
    this.loadingSpinner = loadingSpinner;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarContainer = toolbarContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportsCompetitionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportsCompetitionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout params. The view is added below only
    // when asked.
    View root = inflater.inflate(R.layout.fragment_sports_competition, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. parent must then be non-null, which the
      // one-argument overload avoids by passing false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportsCompetitionFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cover_image_container;
      ConstraintLayout coverContainer = ViewBindings.findChildViewById(rootView, id);
      if (coverContainer == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.image_gradient_mask_mobile;
      View gradientMaskMobile = ViewBindings.findChildViewById(rootView, id);
      if (gradientMaskMobile == null) {
        break missingId;
      }

      id = R.id.image_gradient_mask_tablet;
      View gradientMaskTablet = ViewBindings.findChildViewById(rootView, id);
      if (gradientMaskTablet == null) {
        break missingId;
      }

      id = R.id.image_vibrant_gradient_tablet;
      View vibrantGradientTablet = ViewBindings.findChildViewById(rootView, id);
      if (vibrantGradientTablet == null) {
        break missingId;
      }

      id = R.id.sport_competition_background_image;
      ImageView sportBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (sportBackgroundImage == null) {
        break missingId;
      }

      id = R.id.sports_competition_lanes_recycler_view;
      // The typed local makes a view of another class under this id fail with ClassCastException.
      NestedScrollAwareRecyclerView lanesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (lanesRecyclerView == null) {
        break missingId;
      }

      id = R.id.sports_competition_loading_indicator;
      LoadingSpinner loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.swipe_to_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      FrameLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_include;
      // Looked up as a plain View because only its presence is checked here. Its own children are
      // handled by the nested bind next.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs on the included view before the FrameLayout cast below, so any failure it raises
      // comes before a root type mismatch would.
      ToolbarViewBinding binding_toolbar = ToolbarViewBinding.bind(toolbar);

      // The FrameLayout cast runs only once every required view and the toolbar binding exist.
      return new SportsCompetitionFragmentBinding((FrameLayout) rootView, coverContainer, errorView,
          gradientMaskMobile, gradientMaskTablet, vibrantGradientTablet, sportBackgroundImage,
          lanesRecyclerView, loadingSpinner, swipeRefreshLayout, toolbarContainer,
          binding_toolbar);
    }
    // If error_view and toolbar_include are both absent, error_view is checked first and is the
    // one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
