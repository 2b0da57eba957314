/*
 * Binds view_plus_tooltip, a ConstraintLayout holding a label, a bottom indicator image and a
 * LinearLayout container. inflate creates the tree and passes it to bind. bind checks the three
 * child ids in order and then exposes the root twice, through getRoot and through tooltipLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.renmezo.prirodor.R;

public final class PlusTooltipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView bottomIndicator;

  @NonNull
  public final LinearLayout tooltipContainer;

  /**
   * The same object as the root. It is taken by a cast, not looked up by id.
   */
  @NonNull
  public final ConstraintLayout tooltipLayout;

  private PlusTooltipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView label,
      @NonNull ImageView bottomIndicator, @NonNull LinearLayout tooltipContainer,
      @NonNull ConstraintLayout tooltipLayout) {
    this.rootView = rootView;
    this.label = label;
    this.bottomIndicator = bottomIndicator;
    this.tooltipContainer = tooltipContainer;
    this.tooltipLayout = tooltipLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlusTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout params. If attachToParent is true,
    // parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.view_plus_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlusTooltipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // label is checked first, so when it and tooltip_container are both absent the message names
      // plus_tooltip_label.
      id = R.id.plus_tooltip_label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.tooltip_bottom_indicator;
      ImageView bottomIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bottomIndicator == null) {
        break missingId;
      }

      id = R.id.tooltip_container;
      LinearLayout tooltipContainer = ViewBindings.findChildViewById(rootView, id);
      if (tooltipContainer == null) {
        break missingId;
      }

      // The root cast happens here, after the three child lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException at this line.
      ConstraintLayout tooltipLayout = (ConstraintLayout) rootView;

      // The same cast root is passed for both rootView and tooltipLayout.
      return new PlusTooltipBinding((ConstraintLayout) rootView, label, bottomIndicator,
          tooltipContainer, tooltipLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
