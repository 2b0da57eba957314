/*
 * Binds a compilation card variant, rooted at a CardView, exposing its cover, logos, title, item
 * count, tags, gradient overlays, a guideline and an inner container. inflate creates the tree
 * from item_compilation_meta and passes the root to bind. bind casts the root as the card and
 * looks up eleven children by ID. The first absent child stops the lookup and raises a
 * NullPointerException with its resource name, so only a complete set reaches the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixviren.mobile.app.legacyui.AlignableImageView;
import de.ixviren.mobile.app.legacyui.PremiumTagView;
import de.ixviren.ui.view.WithAdsTag;
import de.renmezo.prirodor.R;

public final class ItemCompilationMetaBinding implements ViewBinding {
  /**
   * Same object as cardView, since both come from casting the bound root.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AlignableImageView artLogo;

  @NonNull
  public final AlignableImageView channelLogo;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView compilationTitle;

  @NonNull
  public final ImageView coverImage;

  /**
   * Guideline is an invisible ConstraintLayout helper that other views are positioned against; it
   * draws nothing itself.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * An inner ConstraintLayout found by ID inside the card, distinct from the root.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final TextView numberOfItems;

  @NonNull
  public final PremiumTagView premiumTag;

  @NonNull
  public final View topGradient;

  @NonNull
  public final View vibrantGradient;

  @NonNull
  public final WithAdsTag withAdsTag;

  private ItemCompilationMetaBinding(@NonNull CardView rootView,
      @NonNull AlignableImageView artLogo, @NonNull AlignableImageView channelLogo,
      @NonNull CardView cardView, @NonNull TextView compilationTitle,
      @NonNull ImageView coverImage, @NonNull Guideline guideline,
      @NonNull ConstraintLayout itemContainer, @NonNull TextView numberOfItems,
      @NonNull PremiumTagView premiumTag, @NonNull View topGradient,
      @NonNull View vibrantGradient, @NonNull WithAdsTag withAdsTag) {
    this.rootView = rootView;
    this.artLogo = artLogo;
    this.channelLogo = channelLogo;
    this.cardView = cardView;
    this.compilationTitle = compilationTitle;
    this.coverImage = coverImage;
    this.guideline = guideline;
    this.itemContainer = itemContainer;
    this.numberOfItems = numberOfItems;
    this.premiumTag = premiumTag;
    this.topGradient = topGradient;
    this.vibrantGradient = vibrantGradient;
    this.withAdsTag = withAdsTag;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompilationMetaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the card itself; when attachToParent is true, parent
    // must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.item_compilation_meta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompilationMetaBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that a break out of the labeled block leaves it naming the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.art_logo;
      AlignableImageView artLogo = ViewBindings.findChildViewById(rootView, id);
      if (artLogo == null) {
        break missingId;
      }

      id = R.id.channel_logo;
      AlignableImageView channelLogo = ViewBindings.findChildViewById(rootView, id);
      if (channelLogo == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because the card is the root itself. A root of
      // another type throws ClassCastException here, after the two logo lookups have already
      // succeeded.
      CardView cardView = (CardView) rootView;

      id = R.id.compilation_title;
      TextView compilationTitle = ViewBindings.findChildViewById(rootView, id);
      if (compilationTitle == null) {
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

      id = R.id.number_of_items;
      TextView numberOfItems = ViewBindings.findChildViewById(rootView, id);
      if (numberOfItems == null) {
        break missingId;
      }

      id = R.id.premium_tag;
      PremiumTagView premiumTag = ViewBindings.findChildViewById(rootView, id);
      if (premiumTag == null) {
        break missingId;
      }

      id = R.id.top_gradient;
      View topGradient = ViewBindings.findChildViewById(rootView, id);
      if (topGradient == null) {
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

      // The repeated cast returns the same object as cardView, so both fields point at one card.
      return new ItemCompilationMetaBinding((CardView) rootView, artLogo, channelLogo, cardView,
          compilationTitle, coverImage, guideline, itemContainer, numberOfItems, premiumTag,
          topGradient, vibrantGradient, withAdsTag);
    }
    // For a layout missing vibrant_gradient, id holds R.id.vibrant_gradient at the break and the
    // message ends with :id/vibrant_gradient.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
