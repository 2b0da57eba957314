/*
 * Binds the view_loading_indicator_live layout, which supplies a header, a progress bar and a text
 * view. inflate adds the layout's views directly into the given parent and then binds parent
 * itself, so getRoot returns the caller's ViewGroup rather than a new view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.renmezo.prirodor.R;

public final class LiveLoadingIndicatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView text;

  private LiveLoadingIndicatorBinding(@NonNull View rootView, @NonNull TextView header,
      @NonNull ProgressBar progress, @NonNull TextView text) {
    this.rootView = rootView;
    this.header = header;
    this.progress = progress;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveLoadingIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Reports a null parent as NullPointerException with the message parent, before any inflation
    // happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Two-argument inflate with a non-null parent attaches the inflated views to parent and
    // returns parent, so the result is not needed.
    inflater.inflate(R.layout.view_loading_indicator_live, parent);
    // Binding parent means the three ids are searched among all of parent's children, including
    // any it already held.
    return bind(parent);
  }

  @NonNull
  public static LiveLoadingIndicatorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.live_loading_indicator_header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.live_loading_indicator_progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.live_loading_indicator_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // No cast is made: rootView is stored as a plain View.
      return new LiveLoadingIndicatorBinding(rootView, header, progress, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
