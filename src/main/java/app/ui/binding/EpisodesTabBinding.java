/*
 * Binds the fragment_episodes_tab layout into typed fields: an error view and two season lanes of
 * the same view type. inflate builds the layout and passes the root to bind. bind resolves each of
 * the three children by id in order and constructs the binding only if all are present; otherwise
 * it throws with the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixviren.mobile.app.detail.series.format.tabs.folgen.FormatSeasonLaneView;
import de.ixviren.ui.error.ErrorView;
import de.renmezo.prirodor.R;

/**
 * A view binding class which provides type-safe access to Views in a layout.
 */
public final class EpisodesTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ErrorView errorView;

  /**
   * plusSeasonLane and standardSeasonLane share a type, so only their ids in bind tell them apart;
   * swapping the ids would swap the fields without any compile error.
   */
  @NonNull
  public final FormatSeasonLaneView plusSeasonLane;

  @NonNull
  public final FormatSeasonLaneView standardSeasonLane;

  private EpisodesTabBinding(@NonNull ConstraintLayout rootView, @NonNull ErrorView errorView,
      @NonNull FormatSeasonLaneView plusSeasonLane,
      @NonNull FormatSeasonLaneView standardSeasonLane) {
    this.rootLayout = rootView;
    this.errorView = errorView;
    this.plusSeasonLane = plusSeasonLane;
    this.standardSeasonLane = standardSeasonLane;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static EpisodesTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only and attaching happens below; a true flag with a null
    // parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_episodes_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpisodesTabBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup breaks out with id still set to it; for example, a missing
    // plus_season_lane is reported even if standard_season_lane is also absent.
    missingId: {
      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.plus_season_lane;
      FormatSeasonLaneView plusSeasonLane = ViewBindings.findChildViewById(rootView, id);
      if (plusSeasonLane == null) {
        break missingId;
      }

      id = R.id.standard_season_lane;
      FormatSeasonLaneView standardSeasonLane = ViewBindings.findChildViewById(rootView, id);
      if (standardSeasonLane == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // three lookups have succeeded.
      return new EpisodesTabBinding((ConstraintLayout) rootView, errorView, plusSeasonLane,
          standardSeasonLane);
    }
    // The stored id is converted to its resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
