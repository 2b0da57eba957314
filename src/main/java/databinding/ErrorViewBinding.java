/*
 * Binds the title and message TextViews of the oasis_error_view merge layout below a parent
 * ViewGroup. inflate merges the layout's children into that parent, then bind looks the two views
 * up under it, title first. It throws a NullPointerException naming the first ID not found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.renmezo.prirodor.R;

/**
 * Binding for oasis_error_view, the merge layout that error.display.ErrorControlsView inflates
 * into itself: the root is that parent.
 */
public final class ErrorViewBinding implements ViewBinding {
  @NonNull
  private final ViewGroup rootView;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final TextView errorMessage;

  private ErrorViewBinding(@NonNull ViewGroup rootView, @NonNull TextView errorTitle,
      @NonNull TextView errorMessage) {
    this.rootView = rootView;
    this.errorTitle = errorTitle;
    this.errorMessage = errorMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The merge layout needs an existing ViewGroup to inflate into; a null parent fails before
   * inflation.
   */
  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the merged children to the non-null parent and returns it, so the parent itself is
    // handed to bind.
    inflater.inflate(R.layout.oasis_error_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ErrorViewBinding bind(@NonNull View rootView) {
    // Holds whichever ID was looked up last, so a break leaves it on the missing one.
    int id;
    missingId: {
      id = R.id.error_title;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }
      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }
      // Requires the root to be a ViewGroup, which the parent from inflate is.
      return new ErrorViewBinding((ViewGroup) rootView, errorTitle, errorMessage);
    }
    // A missing message view, for example, gives a message ending in "id/error_message".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
