/*
 * Wraps the inflated compilation detail screen in an object whose final fields hold its child
 * views, so callers reach them without repeated lookups. inflate builds the view tree from the
 * fragment_compilation_detail layout and passes its root to bind. bind finds each child by ID,
 * wraps the toolbar child in its own ToolbarViewBinding, and calls the private constructor only
 * once every required view has been found. The first required view that is absent stops the lookup
 * and raises a NullPointerException naming its resource ID; only the buttons barrier may be
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixviren.mobile.app.legacyui.ScrollAwareNestedScrollView;
import de.ixviren.ui.error.ErrorView;
import de.renmezo.pluggable.core.ui.LoadingSpinner;
import de.renmezo.prirodor.R;

import app.ui.toolbar.ToolbarViewBinding;

public final class FragmentCompilationDetailBinding implements ViewBinding {
  /**
   * Kept as a plain View, so getRoot returns whatever top-level view bind was given, with no cast
   * and no type requirement on the root.
   */
  @NonNull
  private final View rootView;

  /**
   * Null when the bound layout has no buttons_barrier view, so every use must check for null
   * first.
   */
  @Nullable
  public final Barrier buttonsBarrier;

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
  public final FrameLayout itemsProgressIndicator;

  @NonNull
  public final ComposeView overlayContent;

  @NonNull
  public final RecyclerView rvCompilationItems;

  @NonNull
  public final FrameLayout toolbarContainer;

  /**
   * Holds the nested binding built from the toolbar_layout child, not that view itself.
   */
  @NonNull
  public final ToolbarViewBinding toolbarLayout;

  private FragmentCompilationDetailBinding(@NonNull View rootView,
      @Nullable Barrier buttonsBarrier, @NonNull ConstraintLayout contentContainer,
      @NonNull FrameLayout detailDummyView, @NonNull LoadingSpinner detailProgressBar,
      @NonNull ScrollAwareNestedScrollView detailScrollView, @NonNull ErrorView errorView,
      @NonNull FrameLayout itemsProgressIndicator, @NonNull ComposeView overlayContent,
      @NonNull RecyclerView rvCompilationItems, @NonNull FrameLayout toolbarContainer,
      @NonNull ToolbarViewBinding toolbarLayout) {
    this.rootView = rootView;
    this.buttonsBarrier = buttonsBarrier;
    this.contentContainer = contentContainer;
    this.detailDummyView = detailDummyView;
    this.detailProgressBar = detailProgressBar;
    this.detailScrollView = detailScrollView;
    this.errorView = errorView;
    this.itemsProgressIndicator = itemsProgressIndicator;
    this.overlayContent = overlayContent;
    this.rvCompilationItems = rvCompilationItems;
    this.toolbarContainer = toolbarContainer;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompilationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout parameters from parent
    // while still returning the inflated root rather than parent; attaching is then done by hand.
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_compilation_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompilationDetailBinding bind(@NonNull View rootView) {
    // id is set to the resource ID of each view just before it is looked up, so when a lookup
    // fails and breaks out of the labeled block, the code after the block knows which view was
    // missing.
    int id;
    missingId: {
      // The barrier is optional and may be absent from some layout variants.
      Barrier buttonsBarrier = ViewBindings.findChildViewById(rootView, R.id.buttons_barrier);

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

      id = R.id.items_progress_indicator;
      FrameLayout itemsProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (itemsProgressIndicator == null) {
        break missingId;
      }

      id = R.id.overlayContent;
      ComposeView overlayContent = ViewBindings.findChildViewById(rootView, id);
      if (overlayContent == null) {
        break missingId;
      }

      id = R.id.rv_compilation_items;
      RecyclerView rvCompilationItems = ViewBindings.findChildViewById(rootView, id);
      if (rvCompilationItems == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      FrameLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // Looked up as a plain View because only the nested binding built from it is stored.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // ToolbarViewBinding.bind runs only after every other required view has been found, so its
      // own work happens last.
      ToolbarViewBinding binding_toolbarLayout = ToolbarViewBinding.bind(toolbarLayout);

      return new FragmentCompilationDetailBinding(rootView, buttonsBarrier, contentContainer,
          detailDummyView, detailProgressBar, detailScrollView, errorView, itemsProgressIndicator,
          overlayContent, rvCompilationItems, toolbarContainer, binding_toolbarLayout);
    }
    // getResourceName turns the numeric ID into its full name; a layout missing
    // rv_compilation_items, for example, yields a message ending in :id/rv_compilation_items.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
