/*
 * Binds a ResumeLaneView root to its header and RecyclerView children. There is no inflate method,
 * so bind must be given a view that already holds both ids. bind looks the ids up in order and
 * throws an exception naming the first missing one.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixviren.mobile.app.editorial.view.HeaderView;
import de.ixviren.mobile.app.editorial.view.resume.ResumeLaneView;
import de.renmezo.prirodor.R;

public final class ResumeLaneBinding implements ViewBinding {
  @NonNull
  private final ResumeLaneView rootView;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the same object as rootView; bind fills both from casts of the one view it receives.
   */
  @NonNull
  public final ResumeLaneView resumeLane;

  private ResumeLaneBinding(@NonNull ResumeLaneView rootView, @NonNull HeaderView headerView,
      @NonNull RecyclerView recyclerView, @NonNull ResumeLaneView resumeLane) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.recyclerView = recyclerView;
    this.resumeLane = resumeLane;
  }

  @Override
  @NonNull
  public ResumeLaneView getRoot() {
    return rootView;
  }

  @NonNull
  public static ResumeLaneBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.header_resume_lane;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.resume_lane_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a root that is not a ResumeLaneView
      // throws ClassCastException rather than the missing-view exception.
      ResumeLaneView resumeLane = (ResumeLaneView) rootView;

      return new ResumeLaneBinding((ResumeLaneView) rootView, headerView, recyclerView, resumeLane);
    }
    // For a view lacking both children, the message names header_resume_lane, because its check
    // runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
