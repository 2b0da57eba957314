/*
 * Holds the three FrameLayouts of oasis_controls in fields, so callers do not look up their ids
 * again. inflate puts the layout's children straight into the given parent and passes that parent
 * to bind. bind finds each child by id under that parent, which also becomes the binding's root.
 * If a child is missing, bind throws and names the resource of the first one it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.renmezo.prirodor.R;

/**
 * Binding for oasis_controls, the merge layout that app.controls.OasisControlsView inflates into
 * itself: the root is that parent.
 */
public final class ControlsBinding implements ViewBinding {
  @NonNull
  private final ViewGroup rootView;

  @NonNull
  public final FrameLayout focusRoot;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final FrameLayout bottomContainer;

  private ControlsBinding(@NonNull ViewGroup rootView, @NonNull FrameLayout focusRoot,
      @NonNull FrameLayout contentContainer, @NonNull FrameLayout bottomContainer) {
    this.rootView = rootView;
    this.focusRoot = focusRoot;
    this.contentContainer = contentContainer;
    this.bottomContainer = bottomContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parent is required because the layout's views are attached to it and it becomes the
    // root; the check names the argument when it is absent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing the parent attaches the inflated views to it, which a merge layout requires; the
    // return value is not needed because bind searches the parent.
    inflater.inflate(R.layout.oasis_controls, parent);
    return bind(parent);
  }

  @NonNull
  public static ControlsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to one shared error path. id still holds the id being looked up at
    // that moment, so the message names exactly that view. Lookups run in the order focus_root,
    // content_container, bottom_container.
    missingId: {
      id = R.id.focus_root;
      FrameLayout focusRoot = ViewBindings.findChildViewById(rootView, id);
      if (focusRoot == null) {
        break missingId;
      }
      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }
      id = R.id.bottom_container;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }
      // The cast needs rootView to be a ViewGroup; inflate always passes its parent, which is one.
      return new ControlsBinding((ViewGroup) rootView, focusRoot, contentContainer, bottomContainer);
    }
    // getResourceName turns the int id into its package:type/name form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
