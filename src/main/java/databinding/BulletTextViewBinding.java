/*
 * Binds the merge layout bullet_text_view, whose single TextView goes straight into the caller's
 * parent. That parent then serves as the binding's root. inflate attaches the layout to the parent
 * and then calls bind on the parent to find the text view.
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
 * Binding for bullet_text_view, a merge layout: its views are added to the given parent, which is the
 * binding's root.
 */
public final class BulletTextViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView bulletTextView;

  private BulletTextViewBinding(@NonNull View rootView, @NonNull TextView bulletTextView) {
    this.rootView = rootView;
    this.bulletTextView = bulletTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BulletTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout has no root of its own, so a parent is required; null fails here with
    // "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.bullet_text_view, parent);
    return bind(parent);
  }

  @NonNull
  public static BulletTextViewBinding bind(@NonNull View rootView) {
    int id = R.id.bullet_text_view;
    TextView bulletTextView = ViewBindings.findChildViewById(rootView, id);
    // A parent without the view fails with the resource name of the missing id, rather than giving
    // a binding with a null field.
    if (bulletTextView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new BulletTextViewBinding(rootView, bulletTextView);
  }
}
