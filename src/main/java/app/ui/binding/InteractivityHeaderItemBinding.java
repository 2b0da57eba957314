/*
 * Gives typed access to the item_interactivity_with_header layout: a header button, an optional
 * button row, a description text and a view container, all under a FrameLayout root. inflate
 * builds the layout, optionally attaches it to a parent and passes the root to bind. bind resolves
 * the ids and throws for the first required one that is absent; only the button row may be null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.renmezo.prirodor.R;
import s8.ViewBinding;
import s8.ViewBindings;

public final class InteractivityHeaderItemBinding implements ViewBinding {

  private final FrameLayout rootView;

  public final TextView headerButton;

  /**
   * Nullable: bind stores whatever the lookup returned without checking it.
   */
  public final LinearLayout headerButtonLayout;

  public final TextView headerDescription;

  /**
   * The same object as the root; bind assigns it from the cast root rather than from a lookup, so
   * it can never be reported missing.
   */
  public final FrameLayout containerLayout;

  public final ConstraintLayout viewContainer;

  private InteractivityHeaderItemBinding(FrameLayout rootView, TextView headerButton,
      LinearLayout headerButtonLayout, TextView headerDescription, FrameLayout containerLayout,
      ConstraintLayout viewContainer) {
    this.rootView = rootView;
    this.headerButton = headerButton;
    this.headerButtonLayout = headerButtonLayout;
    this.headerDescription = headerDescription;
    this.containerLayout = containerLayout;
    this.viewContainer = viewContainer;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static InteractivityHeaderItemBinding bind(View rootView) {
    // A missing required view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.interactivity_header_button;
      TextView headerButton = ViewBindings.findChildViewById(rootView, id);
      if (headerButton == null) {
        break missingId;
      }

      // Optional view; may be null.
      id = R.id.interactivity_header_button_layout;
      // No break follows, and the next step reassigns id before any break can happen, so this
      // optional id is never the one reported.
      LinearLayout headerButtonLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.interactivity_header_description;
      TextView headerDescription = ViewBindings.findChildViewById(rootView, id);
      if (headerDescription == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a FrameLayout; it runs before the
      // view-container check.
      FrameLayout containerLayout = (FrameLayout) rootView;

      id = R.id.interactivity_view_container;
      ConstraintLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      return new InteractivityHeaderItemBinding((FrameLayout) rootView, headerButton,
          headerButtonLayout, headerDescription, containerLayout, viewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static InteractivityHeaderItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only; attaching happens below on request, and that step needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_interactivity_with_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
