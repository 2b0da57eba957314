/*
 * Looks up three child views of an InteractiveLaneView by id and keeps them as fields, with the
 * lane itself as root. There is no inflate here: bind takes a view that already exists. It checks
 * the gradient, the header and the list in that order, and either returns the binding or throws,
 * naming the first id not found.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixviren.mobile.app.editorial.view.HeaderView;
import de.ixviren.mobile.app.editorial.view.interactive.InteractiveLaneView;
import de.renmezo.prirodor.R;

/**
 * Binds an already built InteractiveLaneView (layout_interactive_lane): its header, the gradient
 * behind its cards and the cards' recycler view.
 */
public final class InteractiveLaneBinding implements ViewBinding {
  private final InteractiveLaneView rootView;

  public final View backgroundGradient;

  public final HeaderView header;

  public final RecyclerView recyclerView;

  private InteractiveLaneBinding(InteractiveLaneView rootView, View backgroundGradient,
      HeaderView header, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.backgroundGradient = backgroundGradient;
    this.header = header;
    this.recyclerView = recyclerView;
  }

  @Override
  public InteractiveLaneView getRoot() {
    return rootView;
  }

  public static InteractiveLaneBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.background_gradient;
      // findChildViewById searches the view's descendants and returns null when the id is absent.
      // Its generic return type lets the later results be assigned to HeaderView and RecyclerView
      // without a cast.
      View backgroundGradient = ViewBindings.findChildViewById(view, id);
      if (backgroundGradient == null) {
        break missingId;
      }
      id = R.id.header;
      HeaderView header = ViewBindings.findChildViewById(view, id);
      if (header == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
      if (recyclerView == null) {
        break missingId;
      }
      // This cast means bind only works on an InteractiveLaneView root. Any other view type throws
      // ClassCastException here, after all three lookups have succeeded.
      return new InteractiveLaneBinding((InteractiveLaneView) view, backgroundGradient, header,
          recyclerView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
