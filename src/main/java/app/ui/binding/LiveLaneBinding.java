/*
 * Binds a live lane whose root is itself a LiveLaneView, giving typed access to its header,
 * background layout and image, gradient and recycler. Only bind is offered, so the caller must
 * already hold the inflated tree. bind finds five children by id in a fixed order, reuses the root
 * as liveLane, and throws naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixviren.mobile.app.editorial.view.HeaderView;
import de.ixviren.mobile.app.editorial.view.live.LiveLaneView;
import de.renmezo.prirodor.R;

/**
 * A view binding class which provides type-safe access to Views in a layout.
 */
public final class LiveLaneBinding implements ViewBinding {
  /**
   * This is the same object as liveLane; both come from casting rootView in bind.
   */
  @NonNull
  private final LiveLaneView rootLane;

  @NonNull
  public final FrameLayout backgroundLayout;

  @NonNull
  public final HeaderView headerLane;

  @NonNull
  public final RecyclerView laneRecyclerView;

  @NonNull
  public final ImageView liveLaneBackgroundImage;

  @NonNull
  public final View liveLaneGradient;

  @NonNull
  public final LiveLaneView liveLane;

  private LiveLaneBinding(@NonNull LiveLaneView rootView,
      @NonNull FrameLayout backgroundLayout, @NonNull HeaderView headerLane,
      @NonNull RecyclerView laneRecyclerView, @NonNull ImageView liveLaneBackgroundImage,
      @NonNull View liveLaneGradient, @NonNull LiveLaneView liveLane) {
    this.rootLane = rootView;
    this.backgroundLayout = backgroundLayout;
    this.headerLane = headerLane;
    this.laneRecyclerView = laneRecyclerView;
    this.liveLaneBackgroundImage = liveLaneBackgroundImage;
    this.liveLaneGradient = liveLaneGradient;
    this.liveLane = liveLane;
  }

  @Override
  @NonNull
  public LiveLaneView getRoot() {
    return rootLane;
  }

  /**
   * Accepts any view but needs a LiveLaneView root: the cast after the lookups throws
   * ClassCastException for another type, even though all five lookups have already passed.
   */
  @NonNull
  public static LiveLaneBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out with id still holding that lookup; for example, a missing
    // lane_recycler_view is named even if the gradient is absent too.
    missingId: {
      id = R.id.background_layout;
      FrameLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.header_lane;
      HeaderView headerLane = ViewBindings.findChildViewById(rootView, id);
      if (headerLane == null) {
        break missingId;
      }

      id = R.id.lane_recycler_view;
      RecyclerView laneRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (laneRecyclerView == null) {
        break missingId;
      }

      id = R.id.live_lane_background_image;
      ImageView liveLaneBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (liveLaneBackgroundImage == null) {
        break missingId;
      }

      id = R.id.live_lane_gradient;
      // Typed as plain View, so any view class carrying live_lane_gradient passes the check.
      View liveLaneGradient = ViewBindings.findChildViewById(rootView, id);
      if (liveLaneGradient == null) {
        break missingId;
      }

      // This cast is not a lookup, so it cannot trigger the missing-id error and leaves id
      // unchanged.
      LiveLaneView liveLane = (LiveLaneView) rootView;

      return new LiveLaneBinding((LiveLaneView) rootView, backgroundLayout, headerLane,
          laneRecyclerView, liveLaneBackgroundImage, liveLaneGradient, liveLane);
    }
    // Builds the message from the resource name of the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
