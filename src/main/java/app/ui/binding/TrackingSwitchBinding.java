/*
 * Binds a two-option on/off switch made of two RadioButtons, whose layout is inflated straight
 * into a caller-supplied parent. parent then becomes the binding's root, so getRoot() returns that
 * container rather than a view created by the layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.renmezo.prirodor.R;

public final class TrackingSwitchBinding implements ViewBinding {
  private final View rootView;

  public final RadioButton viewSwitchOff;

  public final RadioButton viewSwitchOn;

  private TrackingSwitchBinding(View rootView, RadioButton viewSwitchOff,
      RadioButton viewSwitchOn) {
    this.rootView = rootView;
    this.viewSwitchOff = viewSwitchOff;
    this.viewSwitchOn = viewSwitchOn;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The root is kept as a plain View with no cast, so any view that has both buttons beneath it
   * can be bound.
   */
  public static TrackingSwitchBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.view_switch_off;
      RadioButton viewSwitchOff = ViewBindings.findChildViewById(view, id);
      if (viewSwitchOff == null) {
        break missingId;
      }
      id = R.id.view_switch_on;
      RadioButton viewSwitchOn = ViewBindings.findChildViewById(view, id);
      if (viewSwitchOn == null) {
        break missingId;
      }
      return new TrackingSwitchBinding(view, viewSwitchOff, viewSwitchOn);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static TrackingSwitchBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Checked before inflating, because the layout's views are attached to this container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent immediately, which is why bind
    // receives parent.
    inflater.inflate(R.layout.view_tracking_switch, parent);
    return bind(parent);
  }
}
