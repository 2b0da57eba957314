/*
 * Binds an existing HeaderLaneView to an object that exposes it and its two ConstraintLayout
 * children for sports competition and sports type. Only bind is offered, so the caller supplies a
 * view inflated elsewhere. bind casts the root, looks up both children by ID, and throws a
 * NullPointerException naming the first one that is missing.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixviren.mobile.app.editorial.view.header.HeaderLaneView;
import de.renmezo.prirodor.R;

public final class HeaderLaneBinding implements ViewBinding {
  @NonNull
  private final HeaderLaneView rootView;

  @NonNull
  public final HeaderLaneView headerLane;

  @NonNull
  public final ConstraintLayout sportsCompetitionLayout;

  @NonNull
  public final ConstraintLayout sportsTypeLayout;

  private HeaderLaneBinding(@NonNull HeaderLaneView rootView, @NonNull HeaderLaneView headerLane,
      @NonNull ConstraintLayout sportsCompetitionLayout,
      @NonNull ConstraintLayout sportsTypeLayout) {
    this.rootView = rootView;
    this.headerLane = headerLane;
    this.sportsCompetitionLayout = sportsCompetitionLayout;
    this.sportsTypeLayout = sportsTypeLayout;
  }

  @Override
  @NonNull
  public HeaderLaneView getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLaneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is the lane itself, so it is cast rather than searched for among its children,
      // and headerLane and rootView end up as the same object. A root of another type throws
      // ClassCastException before any lookup.
      HeaderLaneView headerLane = (HeaderLaneView) rootView;

      id = R.id.sports_competition_layout;
      ConstraintLayout sportsCompetitionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sportsCompetitionLayout == null) {
        break missingId;
      }

      id = R.id.sports_type_layout;
      ConstraintLayout sportsTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (sportsTypeLayout == null) {
        break missingId;
      }

      return new HeaderLaneBinding((HeaderLaneView) rootView, headerLane, sportsCompetitionLayout,
          sportsTypeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
