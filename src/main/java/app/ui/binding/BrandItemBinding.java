/*
 * Holds typed references to the children of a brand card whose root is a CardView: a cover image,
 * an animated playing icon, and a radio label with its icon and text. inflate creates the item
 * layout and hands it to bind, which either resolves every child or throws. A returned binding
 * therefore has all five child fields set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import de.ixviren.mobile.app.legacyui.AlignableImageView;
import de.renmezo.prirodor.R;

public final class BrandItemBinding implements ViewBinding {
  private final CardView rootView;

  public final AlignableImageView coverImage;

  public final LottieAnimationView playingIcon;

  public final LinearLayout radioLabel;

  public final ImageView radioPlayIcon;

  public final TextView radioPlayText;

  private BrandItemBinding(CardView rootView, AlignableImageView coverImage,
      LottieAnimationView playingIcon, LinearLayout radioLabel, ImageView radioPlayIcon,
      TextView radioPlayText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.playingIcon = playingIcon;
    this.radioLabel = radioLabel;
    this.radioPlayIcon = radioPlayIcon;
    this.radioPlayText = radioPlayText;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Requires view to be a CardView, but the cast comes only after all five children are found, so
   * a missing child is reported before a wrong root type. The labelled block lets each failed
   * lookup jump straight to the error path while id still holds that child's resource ID.
   */
  public static BrandItemBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.cover_image;
      AlignableImageView coverImage = ViewBindings.findChildViewById(view, id);
      if (coverImage == null) {
        break missingId;
      }
      id = R.id.playingIcon;
      LottieAnimationView playingIcon = ViewBindings.findChildViewById(view, id);
      if (playingIcon == null) {
        break missingId;
      }
      id = R.id.radio_label;
      LinearLayout radioLabel = ViewBindings.findChildViewById(view, id);
      if (radioLabel == null) {
        break missingId;
      }
      id = R.id.radio_play_icon;
      ImageView radioPlayIcon = ViewBindings.findChildViewById(view, id);
      if (radioPlayIcon == null) {
        break missingId;
      }
      id = R.id.radio_play_text;
      TextView radioPlayText = ViewBindings.findChildViewById(view, id);
      if (radioPlayText == null) {
        break missingId;
      }
      return new BrandItemBinding((CardView) view, coverImage, playingIcon,
          radioLabel, radioPlayIcon, radioPlayText);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message ends
    // in something like id/radio_label rather than a raw number.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static BrandItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params for the root. When
    // attachToParent is true, the root is then added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
