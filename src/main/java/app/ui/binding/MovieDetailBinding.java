/*
 * Gives typed access to the views of the fragment_movie_detail layout: eight required child views,
 * plus an included toolbar exposed as its own ToolbarViewBinding. The root is kept as a plain View
 * and is never cast, so bind accepts any root type. inflate builds the tree and passes it to bind.
 * bind looks up each id in a fixed order and stops at the first missing one. Because the toolbar
 * lookup runs last, the nested binding is created only after all other required views have been
 * found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixviren.mobile.app.detail.recommendations.RecommendationsSectionView;
import de.ixviren.mobile.app.legacyui.ScrollAwareNestedScrollView;
import de.ixviren.ui.error.ErrorView;
import de.renmezo.pluggable.core.ui.LoadingSpinner;
import de.renmezo.prirodor.R;
import app.ui.toolbar.ToolbarViewBinding;

public final class MovieDetailBinding implements ViewBinding {
  /**
   * Typed as View, so getRoot returns the root exactly as given to bind, with no cast that could
   * fail.
   */
  @NonNull
  private final View root;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final FrameLayout detailDummyView;

  @NonNull
  public final LoadingSpinner detailProgressBar;

  @NonNull
  public final ScrollAwareNestedScrollView detailScrollView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ComposeView overlayContent;

  @NonNull
  public final RecommendationsSectionView recommendationSectionView;

  @NonNull
  public final FrameLayout toolbarContainer;

  /**
   * Holds the nested binding built from the toolbar_layout view rather than that view itself, so
   * the toolbar's own children are reached through this object.
   */
  @NonNull
  public final ToolbarViewBinding toolbarLayout;

  private MovieDetailBinding(@NonNull View rootView,
      @NonNull ConstraintLayout contentContainer, @NonNull FrameLayout detailDummyView,
      @NonNull LoadingSpinner detailProgressBar,
      @NonNull ScrollAwareNestedScrollView detailScrollView, @NonNull ErrorView errorView,
      @NonNull ComposeView overlayContent,
      @NonNull RecommendationsSectionView recommendationSectionView,
      @NonNull FrameLayout toolbarContainer, @NonNull ToolbarViewBinding toolbarLayout) {
    this.root = rootView;
    this.contentContainer = contentContainer;
    this.detailDummyView = detailDummyView;
    this.detailProgressBar = detailProgressBar;
    this.detailScrollView = detailScrollView;
    this.errorView = errorView;
    this.overlayContent = overlayContent;
    this.recommendationSectionView = recommendationSectionView;
    this.toolbarContainer = toolbarContainer;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static MovieDetailBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Any lookup that returns null leaves id at that view's id and breaks out to the throw below.
    // If error_view and toolbar_container are both absent, only error_view is reported, because
    // error_view is checked first.
    missingId: {
      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.detail_dummy_view;
      FrameLayout detailDummyView = ViewBindings.findChildViewById(rootView, id);
      if (detailDummyView == null) {
        break missingId;
      }

      id = R.id.detail_progress_bar;
      LoadingSpinner detailProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (detailProgressBar == null) {
        break missingId;
      }

      id = R.id.detail_scroll_view;
      ScrollAwareNestedScrollView detailScrollView = ViewBindings.findChildViewById(rootView, id);
      if (detailScrollView == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.overlayContent;
      ComposeView overlayContent = ViewBindings.findChildViewById(rootView, id);
      if (overlayContent == null) {
        break missingId;
      }

      id = R.id.recommendation_section_view;
      RecommendationsSectionView recommendationSectionView = ViewBindings.findChildViewById(rootView, id);
      if (recommendationSectionView == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      FrameLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // The included toolbar is first found as a plain View and must exist here. Only then is it
      // passed to ToolbarViewBinding.bind, which builds the nested binding from it.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarViewBinding viewToolbarLayout = ToolbarViewBinding.bind(toolbarLayout);

      // Unlike the other bindings, the root goes in uncast, so no ClassCastException can arise at
      // this step.
      return new MovieDetailBinding(rootView, contentContainer, detailDummyView, detailProgressBar,
          detailScrollView, errorView, overlayContent, recommendationSectionView,
          toolbarContainer, viewToolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MovieDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here, but attachToParent must then be false, because addView is called on
    // parent whenever it is true.
    View root = inflater.inflate(R.layout.fragment_movie_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
