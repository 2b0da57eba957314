/*
 * Binds a personalisation lane whose root is itself a StartPersonalisationLaneView, giving typed
 * access to its background, gradient mask, text views and two constraint Groups. Only bind is
 * offered, so callers must already hold the inflated tree. bind resolves nine children by id in a
 * fixed order and reuses the root as laneView. It then either builds the binding or throws, naming
 * the first id it did not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixviren.mobile.app.sport.personalisation.StartPersonalisationLaneView;
import de.renmezo.prirodor.R;

/**
 * A view binding class which provides type-safe access to Views in a layout.
 */
public final class StartPersonalisationLaneBinding implements ViewBinding {
  /**
   * This is the same object as laneView; bind fills both from a cast of rootView.
   */
  @NonNull
  private final StartPersonalisationLaneView rootLane;

  @NonNull
  public final View backgroundView;

  /**
   * A ConstraintLayout Group, which applies its visibility to the views it references; bind only
   * checks that it exists.
   */
  @NonNull
  public final Group firstVariantGroup;

  @NonNull
  public final View gradientMask;

  /**
   * Any TextView or subclass carrying personalisation_button satisfies this field's lookup.
   */
  @NonNull
  public final TextView personalisationButton;

  @NonNull
  public final TextView personalisationSelection;

  @NonNull
  public final TextView personalisationSubtitle;

  /**
   * personalisationTitleFirst and personalisationTitleSecond share a type, as do the two Groups,
   * so only the ids in bind keep each pair apart; a swapped id would still compile.
   */
  @NonNull
  public final TextView personalisationTitleFirst;

  @NonNull
  public final TextView personalisationTitleSecond;

  @NonNull
  public final Group secondVariantGroup;

  @NonNull
  public final StartPersonalisationLaneView laneView;

  /**
   * Called only by bind, after all nine lookups have returned non-null; laneView and rootView
   * receive the same object.
   */
  private StartPersonalisationLaneBinding(@NonNull StartPersonalisationLaneView rootView,
      @NonNull View backgroundView, @NonNull Group firstVariantGroup, @NonNull View gradientMask,
      @NonNull TextView personalisationButton, @NonNull TextView personalisationSelection,
      @NonNull TextView personalisationSubtitle, @NonNull TextView personalisationTitleFirst,
      @NonNull TextView personalisationTitleSecond, @NonNull Group secondVariantGroup,
      @NonNull StartPersonalisationLaneView laneView) {
    this.rootLane = rootView;
    this.backgroundView = backgroundView;
    this.firstVariantGroup = firstVariantGroup;
    this.gradientMask = gradientMask;
    this.personalisationButton = personalisationButton;
    this.personalisationSelection = personalisationSelection;
    this.personalisationSubtitle = personalisationSubtitle;
    this.personalisationTitleFirst = personalisationTitleFirst;
    this.personalisationTitleSecond = personalisationTitleSecond;
    this.secondVariantGroup = secondVariantGroup;
    this.laneView = laneView;
  }

  @Override
  @NonNull
  public StartPersonalisationLaneView getRoot() {
    return rootLane;
  }

  /**
   * Takes any View, but the root must be a StartPersonalisationLaneView: the cast runs after all
   * lookups pass and throws ClassCastException for any other type.
   */
  @NonNull
  public static StartPersonalisationLaneBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, which the error path turns into a name.
    int id;
    // The first null breaks out of the block; if both gradient_mask and second_variant_group are
    // missing, only gradient_mask is named.
    missingId: {
      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.first_variant_group;
      Group firstVariantGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstVariantGroup == null) {
        break missingId;
      }

      id = R.id.gradient_mask;
      View gradientMask = ViewBindings.findChildViewById(rootView, id);
      if (gradientMask == null) {
        break missingId;
      }

      id = R.id.personalisation_button;
      TextView personalisationButton = ViewBindings.findChildViewById(rootView, id);
      if (personalisationButton == null) {
        break missingId;
      }

      id = R.id.personalisation_selection;
      TextView personalisationSelection = ViewBindings.findChildViewById(rootView, id);
      if (personalisationSelection == null) {
        break missingId;
      }

      id = R.id.personalisation_subtitle;
      TextView personalisationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (personalisationSubtitle == null) {
        break missingId;
      }

      id = R.id.personalisation_title_first;
      TextView personalisationTitleFirst = ViewBindings.findChildViewById(rootView, id);
      if (personalisationTitleFirst == null) {
        break missingId;
      }

      id = R.id.personalisation_title_second;
      TextView personalisationTitleSecond = ViewBindings.findChildViewById(rootView, id);
      if (personalisationTitleSecond == null) {
        break missingId;
      }

      id = R.id.second_variant_group;
      Group secondVariantGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondVariantGroup == null) {
        break missingId;
      }

      // This cast is not a lookup, so it cannot cause the missing-id error and leaves id
      // unchanged.
      StartPersonalisationLaneView laneView = (StartPersonalisationLaneView) rootView;

      return new StartPersonalisationLaneBinding((StartPersonalisationLaneView) rootView,
          backgroundView, firstVariantGroup, gradientMask, personalisationButton,
          personalisationSelection, personalisationSubtitle, personalisationTitleFirst,
          personalisationTitleSecond, secondVariantGroup, laneView);
    }
    // Turns the stored id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
