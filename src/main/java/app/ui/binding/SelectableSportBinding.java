/*
 * Wraps the item_selectable_sport layout, whose root is itself the only view, a TextView. The root
 * field and the text field refer to the same object, and bind performs no child lookups at all.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import de.renmezo.prirodor.R;

public final class SelectableSportBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  @NonNull
  public final TextView text;

  private SelectableSportBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.root = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static SelectableSportBinding bind(@NonNull View rootView) {
    // Throws NullPointerException with the message "rootView" for a null argument, instead of
    // failing later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here. Because bind looks up no
    // children, no missing-view message exists for this layout.
    TextView textView = (TextView) rootView;

    return new SelectableSportBinding((TextView) rootView, textView);
  }

  @NonNull
  public static SelectableSportBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_selectable_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
