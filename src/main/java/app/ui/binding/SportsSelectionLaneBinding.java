/*
 * Binds an existing view tree whose root is a SportsSelectionLaneView, exposing its header and the
 * RecyclerView of selectable sports. It has no inflate method, so callers pass a root they already
 * created. bind looks up both children and throws a NullPointerException naming the first one
 * absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import de.ixviren.mobile.app.editorial.view.HeaderView;
import de.ixviren.mobile.app.editorial.view.personalization.SportsSelectionLaneView;
import de.renmezo.prirodor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SportsSelectionLaneBinding implements ViewBinding {
  @NonNull
  private final SportsSelectionLaneView root;

  /**
   * Found by the id header_lane, not header.
   */
  @NonNull
  public final HeaderView header;

  @NonNull
  public final RecyclerView selectableSportsRecyclerView;

  private SportsSelectionLaneBinding(@NonNull SportsSelectionLaneView root,
      @NonNull HeaderView header, @NonNull RecyclerView selectableSportsRecyclerView) {
    this.root = root;
    this.header = header;
    this.selectableSportsRecyclerView = selectableSportsRecyclerView;
  }

  @Override
  @NonNull
  public SportsSelectionLaneView getRoot() {
    return root;
  }

  @NonNull
  public static SportsSelectionLaneBinding bind(@NonNull View rootView) {
    // Holds header_lane until the second lookup starts, so the message names whichever of the two
    // children was missing first.
    int id;
    missingId: {
      id = R.id.header_lane;
      HeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.selectable_sports_recycler_view;
      RecyclerView selectableSportsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectableSportsRecyclerView == null) {
        break missingId;
      }

      // The cast happens only after both children are found; a root of another class then fails
      // with ClassCastException.
      return new SportsSelectionLaneBinding((SportsSelectionLaneView) rootView, header,
          selectableSportsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
