/*
 * Binds item_trailer, a CardView item with a cover image, gradients, a play action and label,
 * titles, a channel logo and several tags, plus the guideline, barrier and space it is arranged
 * with. inflate creates the tree and passes it to bind. bind checks fifteen child ids in order and
 * casts the root to CardView partway through. The root is exposed through both getRoot and card,
 * so both refer to one object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixviren.mobile.app.legacyui.AlignableImageView;
import de.ixviren.mobile.app.legacyui.PremiumTagView;
import de.ixviren.ui.view.KeywordsTextView;
import de.ixviren.ui.view.WithAdsTag;
import de.renmezo.prirodor.R;

public final class TrailerItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView actionPlay;

  @NonNull
  public final ImageView ageRatingTag;

  @NonNull
  public final AlignableImageView channelLogo;

  @NonNull
  public final ImageView coverImage;

  /**
   * Guideline and Barrier are ConstraintLayout helper views. Both are required here, so bind fails
   * if the tree lacks either.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final Space leftMarginSpace;

  @NonNull
  public final TextView playLabel;

  /**
   * Typed as PremiumTagView, so bind throws ClassCastException if the view under premium_tag has
   * another class.
   */
  @NonNull
  public final PremiumTagView premiumTag;

  @NonNull
  public final Barrier tagsBarrier;

  @NonNull
  public final View topGradient;

  /**
   * Same object as the root, taken by a cast instead of an id lookup.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final KeywordsTextView trailerParentTitle;

  @NonNull
  public final TextView trailerTitle;

  @NonNull
  public final View vibrantGradient;

  @NonNull
  public final WithAdsTag withAdsTag;

  /**
   * Private. bind is the only caller, and it passes a non-null value for every argument.
   */
  private TrailerItemBinding(@NonNull CardView rootView, @NonNull ImageView actionPlay,
      @NonNull ImageView ageRatingTag, @NonNull AlignableImageView channelLogo,
      @NonNull ImageView coverImage, @NonNull Guideline guideline,
      @NonNull ConstraintLayout itemContainer, @NonNull Space leftMarginSpace,
      @NonNull TextView playLabel, @NonNull PremiumTagView premiumTag,
      @NonNull Barrier tagsBarrier, @NonNull View topGradient, @NonNull CardView card,
      @NonNull KeywordsTextView trailerParentTitle, @NonNull TextView trailerTitle,
      @NonNull View vibrantGradient, @NonNull WithAdsTag withAdsTag) {
    this.rootView = rootView;
    this.actionPlay = actionPlay;
    this.ageRatingTag = ageRatingTag;
    this.channelLogo = channelLogo;
    this.coverImage = coverImage;
    this.guideline = guideline;
    this.itemContainer = itemContainer;
    this.leftMarginSpace = leftMarginSpace;
    this.playLabel = playLabel;
    this.premiumTag = premiumTag;
    this.tagsBarrier = tagsBarrier;
    this.topGradient = topGradient;
    this.card = card;
    this.trailerParentTitle = trailerParentTitle;
    this.trailerTitle = trailerTitle;
    this.vibrantGradient = vibrantGradient;
    this.withAdsTag = withAdsTag;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TrailerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout params. The view is added below only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_trailer, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrailerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.action_play;
      // Each typed local makes a view of the wrong class fail with ClassCastException instead of
      // null.
      ImageView actionPlay = ViewBindings.findChildViewById(rootView, id);
      if (actionPlay == null) {
        break missingId;
      }

      id = R.id.age_rating_tag;
      ImageView ageRatingTag = ViewBindings.findChildViewById(rootView, id);
      if (ageRatingTag == null) {
        break missingId;
      }

      id = R.id.channel_logo;
      AlignableImageView channelLogo = ViewBindings.findChildViewById(rootView, id);
      if (channelLogo == null) {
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

      id = R.id.left_margin_Space;
      Space leftMarginSpace = ViewBindings.findChildViewById(rootView, id);
      if (leftMarginSpace == null) {
        break missingId;
      }

      id = R.id.play_label;
      TextView playLabel = ViewBindings.findChildViewById(rootView, id);
      if (playLabel == null) {
        break missingId;
      }

      id = R.id.premium_tag;
      PremiumTagView premiumTag = ViewBindings.findChildViewById(rootView, id);
      if (premiumTag == null) {
        break missingId;
      }

      id = R.id.tags_barrier;
      Barrier tagsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (tagsBarrier == null) {
        break missingId;
      }

      id = R.id.top_gradient;
      View topGradient = ViewBindings.findChildViewById(rootView, id);
      if (topGradient == null) {
        break missingId;
      }

      // The root cast happens here, between top_gradient and trailer_parent_title. A non-CardView
      // root therefore throws ClassCastException even if a later required view is also missing,
      // while a missing earlier view is reported first.
      CardView card = (CardView) rootView;

      id = R.id.trailer_parent_title;
      KeywordsTextView trailerParentTitle = ViewBindings.findChildViewById(rootView, id);
      if (trailerParentTitle == null) {
        break missingId;
      }

      id = R.id.trailer_title;
      TextView trailerTitle = ViewBindings.findChildViewById(rootView, id);
      if (trailerTitle == null) {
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

      // rootView is cast again, so card and rootView end up as the same CardView.
      return new TrailerItemBinding((CardView) rootView, actionPlay, ageRatingTag, channelLogo,
          coverImage, guideline, itemContainer, leftMarginSpace, playLabel, premiumTag,
          tagsBarrier, topGradient, card, trailerParentTitle, trailerTitle, vibrantGradient,
          withAdsTag);
    }
    // If with_ads_tag is the only missing view, all earlier lookups and the root cast succeed, and
    // the message ends in id/with_ads_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
