/*
 * Binds the highlights tooltip layout, whose root is held as a plain View, with two text views, a
 * dismiss view and a GradientImageView. inflate creates the layout and passes it to bind. bind
 * looks up the four children in order and throws a NullPointerException naming the first missing
 * id. Because the root is kept as a View, bind casts nothing and accepts a root of any type.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixviren.ui.image.view.GradientImageView;
import de.renmezo.prirodor.R;

/**
 * Binding for view_highlights_tooltip, the layout the player's HighlightsTooltipView inflates into
 * itself: its text, label, dismiss button and gradient.
 */
public final class TooltipBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tooltipText;

  @NonNull
  public final TextView label;

  @NonNull
  public final View dismiss;

  @NonNull
  public final GradientImageView gradientImage;

  private TooltipBinding(@NonNull View rootView, @NonNull TextView tooltipText, @NonNull TextView label,
      @NonNull View dismiss, @NonNull GradientImageView gradientImage) {
    this.rootView = rootView;
    this.tooltipText = tooltipText;
    this.label = label;
    this.dismiss = dismiss;
    this.gradientImage = gradientImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent carries no nullability annotation. It may be null only when attachToParent is false,
   * since attaching calls addView on it.
   */
  @NonNull
  public static TooltipBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_highlights_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipBinding bind(@NonNull View rootView) {
    int id;
    // Reaching the code after this block means a break fired, with id still holding the failed
    // lookup.
    missingId: {
      id = R.id.tooltip_text;
      TextView tooltipText = ViewBindings.findChildViewById(rootView, id);
      if (tooltipText == null) {
        break missingId;
      }
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }
      id = R.id.dismiss;
      // dismiss is looked up as a plain View, so a view of any type with this id satisfies it.
      View dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }
      id = R.id.gradient_image;
      GradientImageView gradientImage = ViewBindings.findChildViewById(rootView, id);
      if (gradientImage == null) {
        break missingId;
      }
      return new TooltipBinding(rootView, tooltipText, label, dismiss, gradientImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
