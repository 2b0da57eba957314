/*
 * Gives typed access to the views of the recommendations_section_view layout after it has been
 * inflated directly into a caller-supplied parent. The binding has no root of its own: bind
 * receives the parent, looks up both required children beneath it, and stores the parent as the
 * root. Lookup order decides which id is reported when a view is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixviren.mobile.app.editorial.view.HeaderView;
import de.renmezo.prirodor.R;

public final class RecommendationsSectionBinding implements ViewBinding {
  @NonNull
  public final HeaderView headerLane;

  @NonNull
  public final RecyclerView recommendationLaneRecyclerView;

  private RecommendationsSectionBinding(@NonNull View rootView, @NonNull HeaderView headerLane,
      @NonNull RecyclerView recommendationLaneRecyclerView) {
    this.root = rootView;
    this.headerLane = headerLane;
    this.recommendationLaneRecyclerView = recommendationLaneRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  private final View root;

  @NonNull
  public static RecommendationsSectionBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // header_lane is checked before recommendation_lane_recycler_view, so if both are absent only
    // header_lane is named in the exception.
    missingId: {
      id = R.id.header_lane;
      HeaderView headerLane = ViewBindings.findChildViewById(rootView, id);
      if (headerLane == null) {
        break missingId;
      }

      id = R.id.recommendation_lane_recycler_view;
      RecyclerView recommendationLaneRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recommendationLaneRecyclerView == null) {
        break missingId;
      }

      return new RecommendationsSectionBinding(rootView, headerLane,
          recommendationLaneRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RecommendationsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check throws NullPointerException with the message "parent" before any
    // inflation, since the layout content must go into a real parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated content to parent.
    // bind is then given parent itself, so getRoot returns the caller's ViewGroup.
    inflater.inflate(R.layout.recommendations_section_view, parent);
    return bind(parent);
  }
}
