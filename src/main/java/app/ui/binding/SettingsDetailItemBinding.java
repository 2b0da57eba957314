/*
 * Gives typed access to the two required child views of the settings_detail_item_view layout, an
 * icon and a title under a LinearLayout root. inflate builds the tree and hands it to bind, which
 * looks up both ids in order and throws at the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.renmezo.prirodor.R;

public final class SettingsDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView settingsIcon;

  @NonNull
  public final TextView settingsItemTitle;

  private SettingsDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView settingsIcon, @NonNull TextView settingsItemTitle) {
    this.root = rootView;
    this.settingsIcon = settingsIcon;
    this.settingsItemTitle = settingsItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SettingsDetailItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // settings_icon is checked first, so if both views are absent the exception names only
    // settings_icon.
    missingId: {
      id = R.id.settings_icon;
      ImageView settingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsIcon == null) {
        break missingId;
      }

      id = R.id.settings_item_title;
      TextView settingsItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemTitle == null) {
        break missingId;
      }

      // The cast runs after both lookups have succeeded, so a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-view message.
      return new SettingsDetailItemBinding((LinearLayout) rootView, settingsIcon, settingsItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SettingsDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but addView runs only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.settings_detail_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
