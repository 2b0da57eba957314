/*
 * Binds an existing HighlightLaneView to an object exposing its header and its RecyclerView. There
 * is no inflate method, so bind works on a view the caller already has: it looks up the header,
 * casts the root, looks up the RecyclerView, and builds the binding only if both children exist.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixviren.mobile.app.editorial.view.HeaderView;
import de.ixviren.mobile.app.editorial.view.highlight.HighlightLaneView;
import de.renmezo.prirodor.R;

public final class HighlightLaneBinding implements ViewBinding {
  @NonNull
  private final HighlightLaneView rootView;

  @NonNull
  public final HeaderView highlightHeader;

  @NonNull
  public final HighlightLaneView highlightLane;

  @NonNull
  public final RecyclerView highlightRecyclerView;

  private HighlightLaneBinding(@NonNull HighlightLaneView rootView,
      @NonNull HeaderView highlightHeader, @NonNull HighlightLaneView highlightLane,
      @NonNull RecyclerView highlightRecyclerView) {
    this.rootView = rootView;
    this.highlightHeader = highlightHeader;
    this.highlightLane = highlightLane;
    this.highlightRecyclerView = highlightRecyclerView;
  }

  @Override
  @NonNull
  public HighlightLaneView getRoot() {
    return rootView;
  }

  @NonNull
  public static HighlightLaneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.highlight_header_lane;
      HeaderView highlightHeader = ViewBindings.findChildViewById(rootView, id);
      if (highlightHeader == null) {
        break missingId;
      }

      // The cast comes after the header lookup, so a root lacking highlight_header_lane fails with
      // the missing-ID NullPointerException before its type is checked; highlightLane is the same
      // object as rootView.
      HighlightLaneView highlightLane = (HighlightLaneView) rootView;

      id = R.id.highlight_recycler_view;
      RecyclerView highlightRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (highlightRecyclerView == null) {
        break missingId;
      }

      return new HighlightLaneBinding((HighlightLaneView) rootView, highlightHeader,
          highlightLane, highlightRecyclerView);
    }
    // A missing RecyclerView yields a message ending in :id/highlight_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
