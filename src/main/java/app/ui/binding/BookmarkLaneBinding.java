/*
 * Wraps an already-inflated bookmark lane view and looks up its header and list children once, so
 * callers read typed fields instead of searching by ID. There is no inflate method, so the caller
 * supplies the view. The root is both the binding's root and its bookmarkLaneView field.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixviren.mobile.app.editorial.view.HeaderView;
import de.ixviren.mobile.app.editorial.view.bookmark.BookmarkLaneView;
import de.renmezo.prirodor.R;

public final class BookmarkLaneBinding implements ViewBinding {
  private final BookmarkLaneView rootView;

  public final HeaderView headerView;

  public final RecyclerView recyclerView;

  public final BookmarkLaneView bookmarkLaneView;

  private BookmarkLaneBinding(BookmarkLaneView rootView, HeaderView headerView,
      RecyclerView recyclerView, BookmarkLaneView bookmarkLaneView) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.recyclerView = recyclerView;
    this.bookmarkLaneView = bookmarkLaneView;
  }

  @Override
  public BookmarkLaneView getRoot() {
    return rootView;
  }

  /**
   * Lookups run in order, and each one sets id first, so the exception names the first missing
   * child. The root is cast only after both children are found, so a root that is not a
   * BookmarkLaneView throws ClassCastException only when the header and list exist.
   */
  public static BookmarkLaneBinding bind(View view) {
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
      return new BookmarkLaneBinding((BookmarkLaneView) view, headerView, recyclerView, (BookmarkLaneView) view);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
