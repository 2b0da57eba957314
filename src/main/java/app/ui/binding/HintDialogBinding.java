/*
 * Binds the view_hint_dialog layout, a FrameLayout holding one ImageView and three TextViews, into
 * final fields. Besides the usual three-argument inflate, it offers a one-argument overload for
 * use without a parent. The root FrameLayout is exposed both through getRoot and as
 * toastAuthLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.renmezo.prirodor.R;
import s8.a_2;
import s8.b_2;

public final class HintDialogBinding implements a_2 {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView actionTitle;

  @NonNull
  public final FrameLayout toastAuthLayout;

  @NonNull
  public final ImageView toastIcon;

  @NonNull
  public final TextView toastMessage;

  @NonNull
  public final TextView toastTitle;

  private HintDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView actionTitle,
      @NonNull FrameLayout toastAuthLayout, @NonNull ImageView toastIcon,
      @NonNull TextView toastMessage, @NonNull TextView toastTitle) {
    this.rootView = rootView;
    this.actionTitle = actionTitle;
    this.toastAuthLayout = toastAuthLayout;
    this.toastIcon = toastIcon;
    this.toastMessage = toastMessage;
    this.toastTitle = toastTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false. The root gets no parent-derived layout params and is
   * not attached, so the caller must place it.
   */
  @NonNull
  public static HintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when parent is given, it only supplies the layout params.
    View root = inflater.inflate(R.layout.view_hint_dialog, parent, false);
    // A true flag with a null parent, as the one-argument overload never passes, would fail at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HintDialogBinding bind(@NonNull View rootView) {
    // Every required child must be present; otherwise the missing ID is reported.
    int id;
    // Only four IDs are looked up. toastAuthLayout comes from casting the root, so it cannot be
    // the ID in the exception.
    missingId: {
      id = R.id.actionTitle;
      TextView actionTitle = (TextView) b_2.a(rootView, id);
      if (actionTitle == null) {
        break missingId;
      }

      // Same object as rootView. The cast requires the layout's root to be a FrameLayout.
      FrameLayout toastAuthLayout = (FrameLayout) rootView;

      id = R.id.toastIcon;
      ImageView toastIcon = (ImageView) b_2.a(rootView, id);
      if (toastIcon == null) {
        break missingId;
      }

      id = R.id.toastMessage;
      TextView toastMessage = (TextView) b_2.a(rootView, id);
      if (toastMessage == null) {
        break missingId;
      }

      id = R.id.toastTitle;
      TextView toastTitle = (TextView) b_2.a(rootView, id);
      if (toastTitle == null) {
        break missingId;
      }

      return new HintDialogBinding((FrameLayout) rootView, actionTitle, toastAuthLayout, toastIcon,
          toastMessage, toastTitle);
    }
    // id holds the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
