/*
 * Binds the four views of a merged text-input layout to public fields. inflate adds the layout's
 * views straight into the given parent and then binds against that parent, while bind looks each
 * view up by id under a root and builds a binding only when all four are found. Any lookup that
 * finds nothing leaves the labelled block and throws a NullPointerException naming the resource of
 * that id.
 */
package inputbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import de.renmezo.prirodor.R;

/**
 * Binding for joyn_text_input_layout, a merge layout: its views are added to the parent, which is the
 * binding's root.
 */
public final class JoynTextInputLayoutBinding implements ViewBinding {
  /**
   * The view the lookups searched; for a binding made by inflate this is the caller's parent, not
   * a view the layout created.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final TextView helperTextView;

  @NonNull
  public final ImageView passwordToggleIcon;

  @NonNull
  public final TextInputLayout textInputLayout;

  private JoynTextInputLayoutBinding(@NonNull View rootView, @NonNull TextView errorTextView,
      @NonNull TextView helperTextView, @NonNull ImageView passwordToggleIcon,
      @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.errorTextView = errorTextView;
    this.helperTextView = helperTextView;
    this.passwordToggleIcon = passwordToggleIcon;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JoynTextInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout needs a parent to receive its views, so a null parent is rejected before
    // inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with the parent as root attaches the merged views to it, so bind(parent) finds
    // them among its children.
    inflater.inflate(R.layout.joyn_text_input_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static JoynTextInputLayoutBinding bind(@NonNull View rootView) {
    // The first missing view, in this order, is the one reported.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that was not
      // found.
      id = R.id.error_text_view;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.helper_text_view;
      TextView helperTextView = ViewBindings.findChildViewById(rootView, id);
      if (helperTextView == null) {
        break missingId;
      }

      id = R.id.password_toggle_icon;
      ImageView passwordToggleIcon = ViewBindings.findChildViewById(rootView, id);
      if (passwordToggleIcon == null) {
        break missingId;
      }

      id = R.id.text_input_layout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view.
      return new JoynTextInputLayoutBinding(rootView, errorTextView, helperTextView,
          passwordToggleIcon, textInputLayout);
    }
    // The resource name, package:type/entry, makes the message readable where the raw id number
    // would not be.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
