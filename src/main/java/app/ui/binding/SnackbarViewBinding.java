/*
 * Binds a snackbar layout whose FrameLayout root holds one message TextView. inflate creates the
 * layout and passes it to bind, which returns the binding or throws if the text view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.renmezo.prirodor.R;

public final class SnackbarViewBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView textMessage;

  private SnackbarViewBinding(FrameLayout rootView, TextView textMessage) {
    this.rootView = rootView;
    this.textMessage = textMessage;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a single required child, the error message can only ever name text_message.
   */
  public static SnackbarViewBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(view, id);
      if (textMessage == null) {
        break missingId;
      }
      return new SnackbarViewBinding((FrameLayout) view, textMessage);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SnackbarViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Not attached during inflation, so the FrameLayout root rather than parent goes to bind.
    // addView then attaches it if requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
