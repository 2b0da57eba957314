/*
 * Binds the environment_info_item_view layout to its details and title TextViews. inflate builds
 * the view tree, optionally adds it to a parent, and hands its root to bind, which looks up both
 * children under the root and casts the root to LinearLayout. A missing child stops binding with a
 * NullPointerException naming that child's resource id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import de.renmezo.prirodor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EnvironmentInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView infoItemDetails;

  @NonNull
  public final TextView infoItemTitle;

  private EnvironmentInfoItemBinding(@NonNull LinearLayout root,
      @NonNull TextView infoItemDetails, @NonNull TextView infoItemTitle) {
    this.root = root;
    this.infoItemDetails = infoItemDetails;
    this.infoItemTitle = infoItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static EnvironmentInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.environment_info_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnvironmentInfoItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break out of this block leaves id holding the first
    // child that was not found; e.g. if only info_item_title is absent, the message ends with
    // id/info_item_title.
    missingId: {
      id = R.id.info_item_details;
      TextView infoItemDetails = ViewBindings.findChildViewById(rootView, id);
      if (infoItemDetails == null) {
        break missingId;
      }

      id = R.id.info_item_title;
      TextView infoItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoItemTitle == null) {
        break missingId;
      }

      return new EnvironmentInfoItemBinding((LinearLayout) rootView, infoItemDetails,
          infoItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
