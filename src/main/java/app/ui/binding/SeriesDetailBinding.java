/*
 * Binds the fragment_format_series_detail layout, a ConstraintLayout root holding a scroll view, a
 * progress spinner, an error view, a Compose overlay, tabs with a ViewPager2, a toolbar container
 * and two included layouts held as nested bindings. inflate builds the tree and passes its root to
 * bind. bind resolves the children in a fixed order, and a missing required child ends in a
 * NullPointerException naming its id. The two includes are wrapped by their own bind methods as
 * they are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import de.ixviren.mobile.app.legacyui.ScrollAwareNestedScrollView;
import de.ixviren.ui.error.ErrorView;
import de.renmezo.pluggable.core.ui.LoadingSpinner;
import de.renmezo.prirodor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.toolbar.ToolbarViewBinding;

public final class SeriesDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final LoadingSpinner detailProgressBar;

  @NonNull
  public final ScrollAwareNestedScrollView detailScrollView;

  @NonNull
  public final ErrorView errorView;

  /**
   * A ComposeView host found by the id overlayContent; this binding only supplies the view and
   * sets no content on it.
   */
  @NonNull
  public final ComposeView overlayContent;

  /**
   * Nested binding for the include with id promo_teaser; the field name differs from the id, so
   * trace it in layouts by promo_teaser.
   */
  @NonNull
  public final PelraRexBinding pelraRex;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout toolbarContainer;

  /**
   * Nested binding for the include with id toolbar_layout; toolbarContainer is a separate
   * FrameLayout looked up by its own id.
   */
  @NonNull
  public final ToolbarViewBinding toolbarLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private SeriesDetailBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout contentContainer, @NonNull LoadingSpinner detailProgressBar,
      @NonNull ScrollAwareNestedScrollView detailScrollView, @NonNull ErrorView errorView,
      @NonNull ComposeView overlayContent, @NonNull PelraRexBinding pelraRex,
      @NonNull TabLayout tabLayout, @NonNull FrameLayout toolbarContainer,
      @NonNull ToolbarViewBinding toolbarLayout, @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.contentContainer = contentContainer;
    this.detailProgressBar = detailProgressBar;
    this.detailScrollView = detailScrollView;
    this.errorView = errorView;
    this.overlayContent = overlayContent;
    this.pelraRex = pelraRex;
    this.tabLayout = tabLayout;
    this.toolbarContainer = toolbarContainer;
    this.toolbarLayout = toolbarLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SeriesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The layout root must be a ConstraintLayout, since bind casts it when building the result.
    View root = inflater.inflate(R.layout.fragment_format_series_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeriesDetailBinding bind(@NonNull View rootView) {
    // Set before each required lookup so that, after a break, it names the failing child, e.g.
    // tab_layout when every view up to the promo include was found.
    int id;
    missingId: {
      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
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

      id = R.id.promo_teaser;
      View pelraRex = ViewBindings.findChildViewById(rootView, id);
      if (pelraRex == null) {
        break missingId;
      }
      // The include is bound as its own layout; its children are resolved by
      // PelraRexBinding.bind, not checked here.
      PelraRexBinding pelraRexBinding = PelraRexBinding.bind(pelraRex);

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      FrameLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Runs after tab_layout and toolbar_container were checked and before view_pager, so
      // anything this nested bind throws surfaces before view_pager is looked up.
      ToolbarViewBinding toolbarLayoutBinding = ToolbarViewBinding.bind(toolbarLayout);

      id = R.id.view_pager;
      // ViewPager2 is the last lookup; only after it succeeds is the root cast and the binding
      // built.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new SeriesDetailBinding((ConstraintLayout) rootView, contentContainer,
          detailProgressBar, detailScrollView, errorView, overlayContent, pelraRexBinding,
          tabLayout, toolbarContainer, toolbarLayoutBinding, viewPager);
    }
    // getResourceName turns the stored int id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
