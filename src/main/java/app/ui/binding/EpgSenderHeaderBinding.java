/*
 * Inflates or binds a sender header layout whose root must be a ConstraintLayout holding a title
 * text and a logo image. inflate builds the tree from R.layout.epg_sender_header_layout and passes
 * its root to bind. bind finds both children, or fails with a NullPointerException naming the
 * first one that is absent, and returns an immutable holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.renmezo.prirodor.R;

public final class EpgSenderHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerTitleText;

  @NonNull
  public final ImageView senderLogo;

  private EpgSenderHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerTitleText, @NonNull ImageView senderLogo) {
    this.rootView = rootView;
    this.headerTitleText = headerTitleText;
    this.senderLogo = senderLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpgSenderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params without attaching the
    // view. The addView below does the attaching, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.epg_sender_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpgSenderHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_title_text;
      TextView headerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleText == null) {
        break missingId;
      }

      id = R.id.iv_sender;
      ImageView senderLogo = ViewBindings.findChildViewById(rootView, id);
      if (senderLogo == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a root that is not a ConstraintLayout
      // raises ClassCastException only when no required child is missing.
      return new EpgSenderHeaderBinding((ConstraintLayout) rootView, headerTitleText, senderLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
