/*
 * Gives typed access to the views of the item_series layout, whose root must be a CardView. Twelve
 * children are looked up by id, and the root itself is exposed a second time as the card field.
 * inflate builds the tree and hands it to bind. bind checks ids in a fixed order, stops at the
 * first one missing, and reports it by resource name. The cast that produces card sits partway
 * through the lookups, so a root of the wrong type is detected only after the first eight children
 * have been found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixviren.mobile.app.legacyui.AlignableImageView;
import de.ixviren.mobile.app.legacyui.PremiumTagView;
import de.ixviren.ui.view.PreviewTagView;
import de.ixviren.ui.view.WithAdsTag;
import de.renmezo.prirodor.R;

public final class SeriesItemBinding implements ViewBinding {
  /**
   * Kept private and returned as CardView by getRoot, so callers get card methods without casting.
   */
  @NonNull
  private final CardView root;

  @NonNull
  public final AlignableImageView artLogo;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final TextView numberOfSeasons;

  @NonNull
  public final PremiumTagView premiumTag;

  @NonNull
  public final PreviewTagView previewTag;

  @NonNull
  public final AlignableImageView seriesItemChannelLogo;

  /**
   * The same object as root, obtained by casting rather than by lookup, so getRoot() and card can
   * be used interchangeably.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final View topGradient;

  @NonNull
  public final TextView tvShowTitle;

  @NonNull
  public final View vibrantGradient;

  @NonNull
  public final WithAdsTag withAdsTag;

  private SeriesItemBinding(@NonNull CardView rootView, @NonNull AlignableImageView artLogo,
      @NonNull ImageView coverImage, @NonNull Guideline guideline,
      @NonNull ConstraintLayout itemContainer, @NonNull TextView numberOfSeasons,
      @NonNull PremiumTagView premiumTag, @NonNull PreviewTagView previewTag,
      @NonNull AlignableImageView seriesItemChannelLogo, @NonNull CardView card,
      @NonNull View topGradient, @NonNull TextView tvShowTitle, @NonNull View vibrantGradient,
      @NonNull WithAdsTag withAdsTag) {
    this.root = rootView;
    this.artLogo = artLogo;
    this.coverImage = coverImage;
    this.guideline = guideline;
    this.itemContainer = itemContainer;
    this.numberOfSeasons = numberOfSeasons;
    this.premiumTag = premiumTag;
    this.previewTag = previewTag;
    this.seriesItemChannelLogo = seriesItemChannelLogo;
    this.card = card;
    this.topGradient = topGradient;
    this.tvShowTitle = tvShowTitle;
    this.vibrantGradient = vibrantGradient;
    this.withAdsTag = withAdsTag;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static SeriesItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Each null lookup leaves id at that view's id and breaks out to the throw below. If
    // preview_tag and tv_show_title are both missing, only preview_tag is named, because it is
    // checked first.
    missingId: {
      id = R.id.art_logo;
      AlignableImageView artLogo = ViewBindings.findChildViewById(rootView, id);
      if (artLogo == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.item_container;
      ConstraintLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.number_of_seasons;
      TextView numberOfSeasons = ViewBindings.findChildViewById(rootView, id);
      if (numberOfSeasons == null) {
        break missingId;
      }

      id = R.id.premium_tag;
      PremiumTagView premiumTag = ViewBindings.findChildViewById(rootView, id);
      if (premiumTag == null) {
        break missingId;
      }

      id = R.id.preview_tag;
      PreviewTagView previewTag = ViewBindings.findChildViewById(rootView, id);
      if (previewTag == null) {
        break missingId;
      }

      id = R.id.series_item_channel_logo;
      AlignableImageView seriesItemChannelLogo = ViewBindings.findChildViewById(rootView, id);
      if (seriesItemChannelLogo == null) {
        break missingId;
      }

      // This cast does not touch id and cannot break out of the block. A root that is not a
      // CardView throws ClassCastException at this point, even if top_gradient or a later view is
      // also missing.
      CardView card = (CardView) rootView;

      id = R.id.top_gradient;
      View topGradient = ViewBindings.findChildViewById(rootView, id);
      if (topGradient == null) {
        break missingId;
      }

      id = R.id.tv_show_title;
      TextView tvShowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTitle == null) {
        break missingId;
      }

      id = R.id.vibrant_gradient;
      View vibrantGradient = ViewBindings.findChildViewById(rootView, id);
      if (vibrantGradient == null) {
        break missingId;
      }

      id = R.id.with_ads_tag;
      WithAdsTag withAdsTag = ViewBindings.findChildViewById(rootView, id);
      if (withAdsTag == null) {
        break missingId;
      }

      // The root is cast again here and passed as rootView, alongside card, which is the same
      // object.
      return new SeriesItemBinding((CardView) rootView, artLogo, coverImage, guideline,
          itemContainer, numberOfSeasons, premiumTag, previewTag, seriesItemChannelLogo, card,
          topGradient, tvShowTitle, vibrantGradient, withAdsTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SeriesItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params; addView is
    // called only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
