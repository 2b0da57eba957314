/*
 * Resolves the views of a details screen inflated from R.layout.fragment_pelvetec_details. inflate
 * creates the tree and calls bind. bind walks thirteen required children and three optional ones
 * in field order, wraps the toolbar_layout child in a nested holder through
 * ToolbarViewBinding.bind, and casts the root to ConstraintLayout last. A missing required child
 * stops binding with a NullPointerException naming its resource, while absent optional children
 * are stored as null. Callers reach every part of the screen, including the nested toolbar holder,
 * through the public fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import de.ixviren.mobile.app.legacyui.ClipImageView;
import de.ixviren.mobile.app.pelvetec.LiveHeaderView;
import de.ixviren.ui.error.ErrorView;
import de.renmezo.pluggable.core.ui.LoadingSpinner;
import de.renmezo.prirodor.R;
import app.ui.toolbar.ToolbarViewBinding;

/**
 * Handles to R.layout.fragment_pelvetec_details, whose root must be a ConstraintLayout.
 * bottomGradient, mainComponents and topGradient may be null. Every other field is non-null after
 * a successful bind.
 */
public final class PelvetecDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View backgroundGradient;

  @Nullable
  public final View bottomGradient;

  @NonNull
  public final View bottomGradientSolid;

  @NonNull
  public final View bottomGradientWhite;

  /**
   * Bound from R.id.detail_progress_bar, an ID that differs from the field name.
   */
  @NonNull
  public final LoadingSpinner progressBar;

  @NonNull
  public final View divider;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final View gradientMask;

  @NonNull
  public final LiveHeaderView liveHeader;

  /**
   * Null when the tree has no main_components Group; use it only after a null check.
   */
  @Nullable
  public final Group mainComponents;

  @NonNull
  public final ClipImageView stillImage;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout toolbarContainer;

  /**
   * A nested binding rather than a View: bind builds it by passing the toolbar_layout child to
   * ToolbarViewBinding.bind.
   */
  @NonNull
  public final ToolbarViewBinding toolbarLayout;

  @Nullable
  public final View topGradient;

  @NonNull
  public final ViewPager2 viewPager;

  private PelvetecDetailsBinding(@NonNull ConstraintLayout root,
      @NonNull View backgroundGradient, @Nullable View bottomGradient,
      @NonNull View bottomGradientSolid, @NonNull View bottomGradientWhite,
      @NonNull LoadingSpinner progressBar, @NonNull View divider, @NonNull ErrorView errorView,
      @NonNull View gradientMask, @NonNull LiveHeaderView liveHeader,
      @Nullable Group mainComponents, @NonNull ClipImageView stillImage,
      @NonNull TabLayout tabLayout, @NonNull FrameLayout toolbarContainer,
      @NonNull ToolbarViewBinding toolbarLayout, @Nullable View topGradient,
      @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.backgroundGradient = backgroundGradient;
    this.bottomGradient = bottomGradient;
    this.bottomGradientSolid = bottomGradientSolid;
    this.bottomGradientWhite = bottomGradientWhite;
    this.progressBar = progressBar;
    this.divider = divider;
    this.errorView = errorView;
    this.gradientMask = gradientMask;
    this.liveHeader = liveHeader;
    this.mainComponents = mainComponents;
    this.stillImage = stillImage;
    this.tabLayout = tabLayout;
    this.toolbarContainer = toolbarContainer;
    this.toolbarLayout = toolbarLayout;
    this.topGradient = topGradient;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PelvetecDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only; attaching is done by addView, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pelvetec_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PelvetecDetailsBinding bind(@NonNull View rootView) {
    // Tracks the ID of the required lookup in progress so that the failure path can name it.
    int id;
    missingId: {
      id = R.id.background_gradient;
      View backgroundGradient = ViewBindings.findChildViewById(rootView, id);
      if (backgroundGradient == null) {
        break missingId;
      }

      // Optional view: present only in some layout variants
      View bottomGradient = ViewBindings.findChildViewById(rootView, R.id.bottom_gradient);

      // The optional bottom_gradient lookup above left id at R.id.background_gradient; this line
      // moves it on, so a failure here reports bottomGradientSolid.
      id = R.id.bottomGradientSolid;
      View bottomGradientSolid = ViewBindings.findChildViewById(rootView, id);
      if (bottomGradientSolid == null) {
        break missingId;
      }

      id = R.id.bottomGradientWhite;
      View bottomGradientWhite = ViewBindings.findChildViewById(rootView, id);
      if (bottomGradientWhite == null) {
        break missingId;
      }

      id = R.id.detail_progress_bar;
      LoadingSpinner progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.gradientMask;
      View gradientMask = ViewBindings.findChildViewById(rootView, id);
      if (gradientMask == null) {
        break missingId;
      }

      id = R.id.liveHeader;
      LiveHeaderView liveHeader = ViewBindings.findChildViewById(rootView, id);
      if (liveHeader == null) {
        break missingId;
      }

      // Optional view: present only in some layout variants
      Group mainComponents = ViewBindings.findChildViewById(rootView, R.id.main_components);

      id = R.id.still_image;
      ClipImageView stillImage = ViewBindings.findChildViewById(rootView, id);
      if (stillImage == null) {
        break missingId;
      }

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
      // Only checks that the toolbar child exists, as a plain View; its own views are bound on the
      // next line.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Runs before view_pager is checked, so any failure raised by ToolbarViewBinding.bind
      // surfaces before a missing view_pager could be reported.
      ToolbarViewBinding binding_toolbarLayout = ToolbarViewBinding.bind(toolbarLayout);

      // Optional view: present only in some layout variants
      View topGradient = ViewBindings.findChildViewById(rootView, R.id.top_gradient);

      // The last required lookup. The optional top_gradient just above did not change id, so a
      // miss here names view_pager.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, so a root of another type is reported only after
      // every required child has been found.
      return new PelvetecDetailsBinding((ConstraintLayout) rootView, backgroundGradient,
          bottomGradient, bottomGradientSolid, bottomGradientWhite, progressBar, divider, errorView,
          gradientMask, liveHeader, mainComponents, stillImage, tabLayout, toolbarContainer,
          binding_toolbarLayout, topGradient, viewPager);
    }
    // Example: with divider missing, id holds R.id.divider and the method throws before error_view
    // is looked up, so ToolbarViewBinding.bind is never called.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
