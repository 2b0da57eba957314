/*
 * Wraps the inflated cmp_overlay layout, whose ConstraintLayout root is the only view kept, since
 * no child views are bound. Both inflate overloads go through the three-argument form, which
 * inflates detached, adds the root to the parent on request and hands it to bind for the cast.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.renmezo.prirodor.R;

/**
 * Binding for cmp_overlay, the holder the CMP consent WebView is added to.
 */
public final class CmpOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private CmpOverlayBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmpOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmpOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent; when attachToParent is true the parent must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.cmp_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmpOverlayBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the view is not a ConstraintLayout.
    return new CmpOverlayBinding((ConstraintLayout) rootView);
  }
}
