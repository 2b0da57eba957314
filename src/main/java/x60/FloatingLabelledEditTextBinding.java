/*
 * View binding for a merge layout, whose views have no root of their own. inflate adds the
 * layout's views to the given parent and then binds that parent. bind looks up four required child
 * views by id. If any is missing, it throws a NullPointerException naming the first missing one;
 * otherwise it returns a binding that holds the views.
 */
package x60;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.renmezo.prirodor.R;

/**
 * Binding for floating_labelled_edit_text, a merge layout: its views are added to the parent, which is
 * the binding's root.
 */
public final class FloatingLabelledEditTextBinding implements ViewBinding {
  /**
   * The parent the views were merged into, not a view from the layout itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView fieldError;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final FrameLayout passwordToggle;

  private FloatingLabelledEditTextBinding(@NonNull View rootView, @NonNull TextView fieldError,
      @NonNull ImageView icon, @NonNull TextView label, @NonNull FrameLayout passwordToggle) {
    this.rootView = rootView;
    this.fieldError = fieldError;
    this.icon = icon;
    this.label = label;
    this.passwordToggle = passwordToggle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingLabelledEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout can only be inflated into a parent, so the parent is checked before
    // inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches the merged views directly to
    // parent.
    inflater.inflate(R.layout.floating_labelled_edit_text, parent);
    return bind(parent);
  }

  @NonNull
  public static FloatingLabelledEditTextBinding bind(@NonNull View rootView) {
    // The first missing view, in this order, is the one reported.
    int id;
    // Each failed lookup leaves the block with id set to that view's id; success returns inside
    // it, so the code after the block runs only for a missing view.
    missingId: {
      id = R.id.field_error;
      TextView fieldError = ViewBindings.findChildViewById(rootView, id);
      if (fieldError == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.password_toggle;
      FrameLayout passwordToggle = ViewBindings.findChildViewById(rootView, id);
      if (passwordToggle == null) {
        break missingId;
      }

      return new FloatingLabelledEditTextBinding(rootView, fieldError, icon, label, passwordToggle);
    }
    // getResourceName gives the full package:type/entry name, which makes the error message
    // precise.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
