/*
 * Wraps the inflated divider_line_item_view layout as a ViewBinding that holds only its root view,
 * with no child lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import de.renmezo.prirodor.R;
import androidx.viewbinding.ViewBinding;

public final class DividerLineItemBinding implements ViewBinding {
  @NonNull
  private final View root;

  private DividerLineItemBinding(@NonNull View root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static DividerLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout's own root rather than parent;
    // attaching is then done by addView only when asked.
    View root = inflater.inflate(R.layout.divider_line_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerLineItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DividerLineItemBinding(rootView);
  }
}
