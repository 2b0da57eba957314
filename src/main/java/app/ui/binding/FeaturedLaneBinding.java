/*
 * Binds a featured lane: the root FeaturedLaneView, a background image, a RecyclerView, a
 * container view and a header. There is no inflate method, so bind must be given an
 * already-inflated view that is a FeaturedLaneView. That root is stored both as rootView and as
 * featuredLaneView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixviren.mobile.app.editorial.view.HeaderView;
import de.ixviren.mobile.app.editorial.view.featured.FeaturedLaneView;
import de.renmezo.prirodor.R;

public final class FeaturedLaneBinding implements ViewBinding {
  private final FeaturedLaneView rootView;

  public final ImageView featuredLaneBackgroundImage;

  public final FeaturedLaneView featuredLaneView;

  public final RecyclerView featuredLaneRecyclerView;

  /**
   * Typed as View, so only View methods are available without a cast.
   */
  public final View featuredLaneViewContainer;

  public final HeaderView headerView;

  private FeaturedLaneBinding(FeaturedLaneView rootView, ImageView featuredLaneBackgroundImage,
      FeaturedLaneView featuredLaneView, RecyclerView featuredLaneRecyclerView,
      View featuredLaneViewContainer, HeaderView headerView) {
    this.rootView = rootView;
    this.featuredLaneBackgroundImage = featuredLaneBackgroundImage;
    this.featuredLaneView = featuredLaneView;
    this.featuredLaneRecyclerView = featuredLaneRecyclerView;
    this.featuredLaneViewContainer = featuredLaneViewContainer;
    this.headerView = headerView;
  }

  @Override
  public FeaturedLaneView getRoot() {
    return rootView;
  }

  /**
   * The root cast sits between the first and second lookups. If featured_lane_background_image is
   * missing, the result is the NullPointerException below. If that image is present and the root
   * has the wrong type, the cast throws ClassCastException.
   */
  public static FeaturedLaneBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.featured_lane_background_image;
      ImageView featuredLaneBackgroundImage = ViewBindings.findChildViewById(view, id);
      if (featuredLaneBackgroundImage == null) {
        break missingId;
      }
      FeaturedLaneView featuredLaneView = (FeaturedLaneView) view;
      id = R.id.featured_lane_recycler_view;
      RecyclerView featuredLaneRecyclerView = ViewBindings.findChildViewById(view, id);
      if (featuredLaneRecyclerView == null) {
        break missingId;
      }
      id = R.id.featured_lane_view_container;
      View featuredLaneViewContainer = ViewBindings.findChildViewById(view, id);
      if (featuredLaneViewContainer == null) {
        break missingId;
      }
      // Checked last, so the header is named in the message only if every earlier child was found.
      id = R.id.header_lane;
      HeaderView headerView = ViewBindings.findChildViewById(view, id);
      if (headerView == null) {
        break missingId;
      }
      // featuredLaneView fills both the root and the featuredLaneView parameters, so getRoot() and
      // that field return the same object.
      return new FeaturedLaneBinding(featuredLaneView, featuredLaneBackgroundImage,
          featuredLaneView, featuredLaneRecyclerView, featuredLaneViewContainer, headerView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
