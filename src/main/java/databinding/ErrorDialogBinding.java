/*
 * Binds error_dialog_view's title, message and two buttons to its root view. inflate creates the
 * layout with no parent and passes its root to bind, which looks the four views up below it in
 * order and throws a NullPointerException naming the first ID it cannot find. The root stays a
 * plain View, so bind makes no cast on it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.renmezo.prirodor.R;

/**
 * Binding for error_dialog_view, the content of the player's ErrorDialog: title, message and its two
 * buttons.
 */
public final class ErrorDialogBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final Button negativeButton;

  private ErrorDialogBinding(@NonNull View rootView, @NonNull TextView title, @NonNull TextView message,
      @NonNull Button positiveButton, @NonNull Button negativeButton) {
    this.rootView = rootView;
    this.title = title;
    this.message = message;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and no attach, so the caller must add getRoot() to a container
    // itself, and the root's layout_ attributes are not resolved at inflation.
    return bind(inflater.inflate(R.layout.error_dialog_view, null, false));
  }

  @NonNull
  public static ErrorDialogBinding bind(@NonNull View rootView) {
    // Reassigned before each of the four lookups, so after a break it names the view that is
    // missing.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }
      id = R.id.positive_button;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }
      id = R.id.negative_button;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }
      // rootView is stored as given, so any View type is accepted as root.
      return new ErrorDialogBinding(rootView, title, message, positiveButton, negativeButton);
    }
    // For example, a layout lacking negative_button yields a message ending in
    // "id/negative_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
