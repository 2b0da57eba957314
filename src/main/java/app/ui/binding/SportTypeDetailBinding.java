/*
 * Collects the views of the fragment_sport_type_detail layout: a cover image area with gradient
 * masks, an error view, a loading spinner, a swipe-to-refresh list and a toolbar container holding
 * an included toolbar. Both inflate overloads end in bind, which verifies eleven IDs in order
 * before the private constructor runs. The included toolbar is wrapped as a nested
 * ToolbarViewBinding instead of being kept as a raw View. The root FrameLayout is held only as
 * rootView, with no second public field.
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

import app.ui.toolbar.ToolbarViewBinding;
import de.ixviren.mobile.app.home.NestedScrollAwareRecyclerView;
import de.ixviren.ui.error.ErrorView;
import de.renmezo.pluggable.core.ui.LoadingSpinner;
import de.renmezo.prirodor.R;
import s8.a_2;
import s8.b_2;

public final class SportTypeDetailBinding implements a_2 {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ConstraintLayout coverImageContainer;

  @NonNull
  public final ErrorView errorView;

  /**
   * The mobile and tablet masks are both required. Any layout resource resolved for
   * fragment_sport_type_detail must declare all three gradient IDs, or bind throws.
   */
  @NonNull
  public final View imageGradientMaskMobile;

  @NonNull
  public final View imageGradientMaskTablet;

  @NonNull
  public final View imageVibrantGradientTablet;

  @NonNull
  public final LoadingSpinner loadingIndicator;

  @NonNull
  public final NestedScrollAwareRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefreshLayout;

  /**
   * Distinct from the root: it is a FrameLayout found by ID, whereas rootView is the root itself.
   */
  @NonNull
  public final FrameLayout toolbarContainer;

  @NonNull
  public final ToolbarViewBinding toolbarInclude;

  private SportTypeDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull ConstraintLayout coverImageContainer,
      @NonNull ErrorView errorView, @NonNull View imageGradientMaskMobile,
      @NonNull View imageGradientMaskTablet, @NonNull View imageVibrantGradientTablet,
      @NonNull LoadingSpinner loadingIndicator, @NonNull NestedScrollAwareRecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeToRefreshLayout, @NonNull FrameLayout toolbarContainer,
      @NonNull ToolbarViewBinding toolbarInclude) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.coverImageContainer = coverImageContainer;
    this.errorView = errorView;
    this.imageGradientMaskMobile = imageGradientMaskMobile;
    this.imageGradientMaskTablet = imageGradientMaskTablet;
    this.imageVibrantGradientTablet = imageVibrantGradientTablet;
    this.loadingIndicator = loadingIndicator;
    this.recyclerView = recyclerView;
    this.swipeToRefreshLayout = swipeToRefreshLayout;
    this.toolbarContainer = toolbarContainer;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportTypeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportTypeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sport_type_detail, parent, false);
    // Reached only with a non-null parent when attachToParent is true. The one-argument overload
    // always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportTypeDetailBinding bind(@NonNull View rootView) {
    // Every required child must be present; otherwise the missing ID is reported.
    int id;
    // Lookups stop at the first miss. If swipe_to_refresh_layout is absent while every earlier ID
    // exists, eight lookups succeed and id is left at R.id.swipe_to_refresh_layout for the
    // exception.
    missingId: {
      id = R.id.background_image;
      ImageView backgroundImage = (ImageView) b_2.a(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.cover_image_container;
      ConstraintLayout coverImageContainer = (ConstraintLayout) b_2.a(rootView, id);
      if (coverImageContainer == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = (ErrorView) b_2.a(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.image_gradient_mask_mobile;
      // Kept as a plain View with no cast, so only presence matters for the three gradient views.
      View imageGradientMaskMobile = b_2.a(rootView, id);
      if (imageGradientMaskMobile == null) {
        break missingId;
      }

      id = R.id.image_gradient_mask_tablet;
      View imageGradientMaskTablet = b_2.a(rootView, id);
      if (imageGradientMaskTablet == null) {
        break missingId;
      }

      id = R.id.image_vibrant_gradient_tablet;
      View imageVibrantGradientTablet = b_2.a(rootView, id);
      if (imageVibrantGradientTablet == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      LoadingSpinner loadingIndicator = (LoadingSpinner) b_2.a(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The cast requires the view under recycler_view to be this custom RecyclerView type. A
      // plain RecyclerView would throw ClassCastException.
      NestedScrollAwareRecyclerView recyclerView =
          (NestedScrollAwareRecyclerView) b_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_to_refresh_layout;
      SwipeRefreshLayout swipeToRefreshLayout = (SwipeRefreshLayout) b_2.a(rootView, id);
      if (swipeToRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      FrameLayout toolbarContainer = (FrameLayout) b_2.a(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_include;
      // The include is checked last. Its root is fetched as a plain View so it can be passed to
      // the nested binding.
      View toolbarInclude = b_2.a(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // The nested binding replaces the raw view in the constructor call, so no field holds the
      // include's root View itself.
      ToolbarViewBinding binding_toolbarInclude = ToolbarViewBinding.bind(toolbarInclude);

      return new SportTypeDetailBinding((FrameLayout) rootView, backgroundImage,
          coverImageContainer, errorView, imageGradientMaskMobile, imageGradientMaskTablet,
          imageVibrantGradientTablet, loadingIndicator, recyclerView, swipeToRefreshLayout,
          toolbarContainer, binding_toolbarInclude);
    }
    // The message names whichever of the eleven IDs came up empty first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
