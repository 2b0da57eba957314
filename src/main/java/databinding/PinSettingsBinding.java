/*
 * Binds the PIN setup overlay: a FrameLayout root holding a blurred background, a close button and
 * two SubmitButtons. inflate creates the layout from view_pin_settings and hands the root to bind.
 * bind finds the four children in a set order. It either returns a binding holding all of them or
 * throws a NullPointerException naming the first id it could not find. The binding only holds
 * references and changes no view state.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixviren.ui.view.SubmitButton;
import de.renmezo.prirodor.R;

/**
 * Binding for view_pin_settings, the overlay that asks the user to set up a youth protection PIN.
 */
public final class PinSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView blurredBackground;

  @NonNull
  public final ImageView overlayCloseButton;

  @NonNull
  public final SubmitButton setPinButton;

  @NonNull
  public final SubmitButton submitButton;

  private PinSettingsBinding(@NonNull FrameLayout rootView, @NonNull ImageView blurredBackground,
      @NonNull ImageView overlayCloseButton, @NonNull SubmitButton setPinButton,
      @NonNull SubmitButton submitButton) {
    this.rootView = rootView;
    this.blurredBackground = blurredBackground;
    this.overlayCloseButton = overlayCloseButton;
    this.setPinButton = setPinButton;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the new root. With attachment the
    // inflater would return the parent, and the binding's root would then be the container instead
    // of this layout.
    View root = inflater.inflate(R.layout.view_pin_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinSettingsBinding bind(@NonNull View rootView) {
    // The first missing view, in this order, is the one reported.
    int id;
    // Each lookup assigns id before searching, which lets the code after this block name the
    // failed child without tracking it separately.
    missingId: {
      id = R.id.blurred_background;
      ImageView blurredBackground = ViewBindings.findChildViewById(rootView, id);
      if (blurredBackground == null) {
        break missingId;
      }

      id = R.id.overlay_close_button;
      ImageView overlayCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (overlayCloseButton == null) {
        break missingId;
      }

      id = R.id.set_pin_button;
      SubmitButton setPinButton = ViewBindings.findChildViewById(rootView, id);
      if (setPinButton == null) {
        break missingId;
      }

      id = R.id.submit_button;
      SubmitButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Reached only when all four children are found; rootView must be a FrameLayout for the cast
      // to succeed.
      return new PinSettingsBinding((FrameLayout) rootView, blurredBackground, overlayCloseButton,
          setPinButton, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
