/*
 * Binds an already-inflated genre lane view and resolves its header and RecyclerView children;
 * there is no inflate method, so the caller supplies the view. The root GenreLaneView is stored
 * twice, as rootView and as genreLaneView, so getRoot() and the field return the same object.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixviren.mobile.app.editorial.view.HeaderView;
import de.ixviren.mobile.app.editorial.view.genre.GenreLaneView;
import de.renmezo.prirodor.R;

public final class GenreLaneBinding implements ViewBinding {
  private final GenreLaneView rootView;

  public final HeaderView headerView;

  public final RecyclerView recyclerView;

  public final GenreLaneView genreLaneView;

  private GenreLaneBinding(GenreLaneView rootView, HeaderView headerView,
      RecyclerView recyclerView, GenreLaneView genreLaneView) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.recyclerView = recyclerView;
    this.genreLaneView = genreLaneView;
  }

  @Override
  public GenreLaneView getRoot() {
    return rootView;
  }

  /**
   * header_lane is checked before lane_recycler_view. The root is cast only once both exist, so a
   * missing child is reported as NullPointerException ahead of any ClassCastException for a wrong
   * root type.
   */
  public static GenreLaneBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.header_lane;
      HeaderView headerView = ViewBindings.findChildViewById(view, id);
      if (headerView == null) {
        break missingId;
      }
      id = R.id.lane_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
      if (recyclerView == null) {
        break missingId;
      }
      GenreLaneView genreLaneView = (GenreLaneView) view;
      return new GenreLaneBinding(genreLaneView, headerView, recyclerView, genreLaneView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
