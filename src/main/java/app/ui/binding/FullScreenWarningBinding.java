/*
 * Binds the fragment_full_screen_warning layout to typed fields for its buttons, images, texts and
 * toolbar container, plus a nested ToolbarViewBinding for the included toolbar. inflate builds the
 * tree and hands its root to bind. bind resolves the children in a fixed order and stops at the
 * first one not found, reporting its id in a NullPointerException. The root is kept as a plain
 * View, so no cast is applied to it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import de.ixviren.ui.view.SubmitButton;
import de.renmezo.prirodor.R;
import app.ui.toolbar.ToolbarViewBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FullScreenWarningBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final SubmitButton additionalButton;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SubmitButton submitButton;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final FrameLayout toolbarContainer;

  /**
   * Binding for the included toolbar, built by ToolbarViewBinding.bind from the view with id
   * toolbar_include rather than held as a raw view.
   */
  @NonNull
  public final ToolbarViewBinding toolbarInclude;

  private FullScreenWarningBinding(@NonNull View root, @NonNull SubmitButton additionalButton,
      @NonNull ImageView backgroundImageView, @NonNull TextView descriptionTextView,
      @NonNull ImageView imageView, @NonNull SubmitButton submitButton,
      @NonNull TextView titleTextView, @NonNull FrameLayout toolbarContainer,
      @NonNull ToolbarViewBinding toolbarInclude) {
    this.root = root;
    this.additionalButton = additionalButton;
    this.backgroundImageView = backgroundImageView;
    this.descriptionTextView = descriptionTextView;
    this.imageView = imageView;
    this.submitButton = submitButton;
    this.titleTextView = titleTextView;
    this.toolbarContainer = toolbarContainer;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FullScreenWarningBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the inflater derive layout params from
    // the parent, while the returned view stays the layout root.
    View root = inflater.inflate(R.layout.fragment_full_screen_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenWarningBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below, each assigning id first, so if several views are absent only
    // the first is named, e.g. additional_button ahead of submit_button.
    missingId: {
      id = R.id.additional_button;
      SubmitButton additionalButton = ViewBindings.findChildViewById(rootView, id);
      if (additionalButton == null) {
        break missingId;
      }

      id = R.id.background_image_view;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.submit_button;
      SubmitButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      FrameLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_include;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // Runs only once the include view is found; anything ToolbarViewBinding.bind throws leaves
      // this method directly, not through the missing-id message below.
      ToolbarViewBinding toolbarIncludeBinding = ToolbarViewBinding.bind(toolbarInclude);

      return new FullScreenWarningBinding(rootView, additionalButton, backgroundImageView,
          descriptionTextView, imageView, submitButton, titleTextView, toolbarContainer,
          toolbarIncludeBinding);
    }
    // getResourceName gives the full package:type/name form of the failing id, so the message
    // names the absent layout child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
