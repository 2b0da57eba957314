/*
 * Binds format_season_lane_view, which provides a lane label, an episodes RecyclerView, a season
 * Spinner and an EpisodesShimmerLayout. inflate adds the layout's views into the given parent and
 * binds parent itself, so the binding's root is that ViewGroup, not a new view. bind checks the
 * four ids in order and stops at the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixviren.mobile.app.detail.series.format.tabs.folgen.EpisodesShimmerLayout;
import de.renmezo.prirodor.R;

public final class SeasonLaneViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView laneLabel;

  @NonNull
  public final RecyclerView episodesList;

  @NonNull
  public final Spinner seasonSpinner;

  @NonNull
  public final EpisodesShimmerLayout shimmerLayout;

  private SeasonLaneViewBinding(@NonNull View rootView, @NonNull TextView laneLabel,
      @NonNull RecyclerView episodesList, @NonNull Spinner seasonSpinner,
      @NonNull EpisodesShimmerLayout shimmerLayout) {
    this.rootView = rootView;
    this.laneLabel = laneLabel;
    this.episodesList = episodesList;
    this.seasonSpinner = seasonSpinner;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SeasonLaneViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is reported as NullPointerException with the message parent, before the
    // inflater is touched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this call attaches the views to parent and returns parent, so its
    // result is not kept.
    inflater.inflate(R.layout.format_season_lane_view, parent);
    // Because parent is bound, the four ids are looked up among all of parent's children.
    return bind(parent);
  }

  @NonNull
  public static SeasonLaneViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.lane_view_label;
      TextView laneLabel = ViewBindings.findChildViewById(rootView, id);
      if (laneLabel == null) {
        break missingId;
      }

      id = R.id.rv_episodes;
      RecyclerView episodesList = ViewBindings.findChildViewById(rootView, id);
      if (episodesList == null) {
        break missingId;
      }

      id = R.id.season_spinner;
      Spinner seasonSpinner = ViewBindings.findChildViewById(rootView, id);
      if (seasonSpinner == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      // The typed local makes a view of another class under shimmer_layout throw
      // ClassCastException here.
      EpisodesShimmerLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View type is accepted as root.
      return new SeasonLaneViewBinding(rootView, laneLabel, episodesList, seasonSpinner,
          shimmerLayout);
    }
    // For example, if rv_episodes is missing, laneLabel has already been found and id holds
    // rv_episodes, so the message ends in id/rv_episodes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
