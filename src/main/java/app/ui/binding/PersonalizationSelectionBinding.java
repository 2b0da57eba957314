/*
 * Gives typed access to the views of the fragment_personalization_selection layout, whose root
 * must be a ConstraintLayout. It mixes required views, optional views that may be null, and an
 * included toolbar exposed as a nested ToolbarViewBinding. bind checks the required ids in a fixed
 * order and throws at the first one that is missing. The optional views are looked up without
 * touching the id used for error reporting, so their absence never makes bind fail. The two
 * inflate overloads both end in bind; the one-argument form uses no parent and does not attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixviren.ui.error.ErrorView;
import de.renmezo.pluggable.core.ui.LoadingSpinner;
import de.renmezo.prirodor.R;
import app.ui.toolbar.ToolbarViewBinding;

public final class PersonalizationSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView actionApplySelection;

  @NonNull
  public final ImageView actionShowInfo;

  /**
   * Null when the bound tree has no art_logo view, so callers must check it before use.
   */
  @Nullable
  public final ImageView artLogo;

  /**
   * Null when the tree has no background_image view, so callers must check it before use.
   */
  @Nullable
  public final ImageView backgroundImage;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final LinearLayout lanesContainer;

  @NonNull
  public final LoadingSpinner loadingIndicator;

  @NonNull
  public final ConstraintLayout personalizationButtonContainer;

  @NonNull
  public final FrameLayout toolbarContainer;

  /**
   * Nested binding built from the toolbar_include view, which is required; callers reach the
   * toolbar's children through it.
   */
  @NonNull
  public final ToolbarViewBinding toolbarInclude;

  /**
   * Null when the tree has no top_gradient view, so callers must check it before use.
   */
  @Nullable
  public final View topGradient;

  private PersonalizationSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionApplySelection, @NonNull ImageView actionShowInfo,
      @Nullable ImageView artLogo, @Nullable ImageView backgroundImage, @NonNull ErrorView errorView,
      @NonNull LinearLayout lanesContainer, @NonNull LoadingSpinner loadingIndicator,
      @NonNull ConstraintLayout personalizationButtonContainer,
      @NonNull FrameLayout toolbarContainer, @NonNull ToolbarViewBinding toolbarInclude,
      @Nullable View topGradient) {
    this.root = rootView;
    this.actionApplySelection = actionApplySelection;
    this.actionShowInfo = actionShowInfo;
    this.artLogo = artLogo;
    this.backgroundImage = backgroundImage;
    this.errorView = errorView;
    this.lanesContainer = lanesContainer;
    this.loadingIndicator = loadingIndicator;
    this.personalizationButtonContainer = personalizationButtonContainer;
    this.toolbarContainer = toolbarContainer;
    this.toolbarInclude = toolbarInclude;
    this.topGradient = topGradient;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PersonalizationSelectionBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Required lookups set id and break out on null, which ends in the throw below. Optional
    // lookups skip both steps. If action_show_info and error_view are both missing,
    // action_show_info is reported, because it is checked first.
    missingId: {
      id = R.id.action_apply_selection;
      TextView actionApplySelection = ViewBindings.findChildViewById(rootView, id);
      if (actionApplySelection == null) {
        break missingId;
      }

      id = R.id.action_show_info;
      ImageView actionShowInfo = ViewBindings.findChildViewById(rootView, id);
      if (actionShowInfo == null) {
        break missingId;
      }

      // Optional view; may be null.
      ImageView artLogo = ViewBindings.findChildViewById(rootView, R.id.art_logo);

      // Optional view; may be null.
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, R.id.background_image);

      // The optional lookups above pass their ids straight to findChildViewById and leave id
      // unchanged, so a missing art_logo or background_image never reaches the throw.
      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.lanes_container;
      LinearLayout lanesContainer = ViewBindings.findChildViewById(rootView, id);
      if (lanesContainer == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      LoadingSpinner loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.personalization_button_container;
      ConstraintLayout personalizationButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (personalizationButtonContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      FrameLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_include;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // Runs only after the toolbar_include view has been found; the nested bind then builds the
      // toolbar's own binding from it.
      ToolbarViewBinding viewToolbarInclude = ToolbarViewBinding.bind(toolbarInclude);

      // Optional view; may be null.
      View topGradient = ViewBindings.findChildViewById(rootView, R.id.top_gradient);

      // The cast to ConstraintLayout comes after every required lookup, so a root of the wrong
      // type fails here with ClassCastException instead of the missing-view message.
      return new PersonalizationSelectionBinding((ConstraintLayout) rootView,
          actionApplySelection, actionShowInfo, artLogo, backgroundImage, errorView,
          lanesContainer, loadingIndicator, personalizationButtonContainer, toolbarContainer,
          viewToolbarInclude, topGradient);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PersonalizationSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and never attaches, so the root gets no layout params from a parent and the
    // caller must place it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalizationSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, inflating with attach set to false still lets the parent supply
    // layout params. addView is called only when attachToParent is true, which therefore requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_personalization_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
