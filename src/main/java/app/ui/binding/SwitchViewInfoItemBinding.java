/*
 * Gives typed access to switch_view_info_item_view, a LinearLayout that holds a JoynSwitchView
 * with a title and a description. inflate builds the tree unattached, optionally adds it to the
 * parent, and passes the root to bind. bind requires the switch, description and title in that
 * order, and throws with the resource name of the first one missing. The constructor only stores
 * the results.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.ixviren.mobile.app.legacyui.JoynSwitchView;
import de.renmezo.prirodor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @noinspection ALL
 */
public final class SwitchViewInfoItemBinding implements ViewBinding {
  @NotNull
  private final LinearLayout rootView;

  @NotNull
  public final JoynSwitchView joynSwitchView;

  @NotNull
  public final TextView switchViewInfoDescription;

  @NotNull
  public final TextView switchViewInfoTitle;

  private SwitchViewInfoItemBinding(@NotNull LinearLayout rootView,
      @NotNull JoynSwitchView joynSwitchView, @NotNull TextView switchViewInfoDescription,
      @NotNull TextView switchViewInfoTitle) {
    this.rootView = rootView;
    this.joynSwitchView = joynSwitchView;
    this.switchViewInfoDescription = switchViewInfoDescription;
    this.switchViewInfoTitle = switchViewInfoTitle;
  }

  @Override
  @NotNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static SwitchViewInfoItemBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, but the inflater does not attach the tree to it.
    View root = inflater.inflate(R.layout.switch_view_info_item_view, parent, false);
    // attachToParent true requires a non-null parent, because the view is added here by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static SwitchViewInfoItemBinding bind(@NotNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id still set to that lookup. For example, a missing
    // description reports switch_view_info_description even if the title is missing too, since the
    // title is never looked up.
    missingId: {
      id = R.id.joyn_switch_view;
      JoynSwitchView joynSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (joynSwitchView == null) {
        break missingId;
      }

      id = R.id.switch_view_info_description;
      TextView switchViewInfoDescription = ViewBindings.findChildViewById(rootView, id);
      if (switchViewInfoDescription == null) {
        break missingId;
      }

      id = R.id.switch_view_info_title;
      TextView switchViewInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (switchViewInfoTitle == null) {
        break missingId;
      }

      // Casting to LinearLayout happens after all lookups, so missing children are reported before
      // a wrong root type.
      return new SwitchViewInfoItemBinding((LinearLayout) rootView, joynSwitchView,
          switchViewInfoDescription, switchViewInfoTitle);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
