/*
 * Binds the item_highlights_extra layout, whose root is a CardView, to typed fields for its
 * images, tags, titles, gradients and layout helpers. inflate creates the tree and passes its root
 * to bind. bind looks up each required child by id in a fixed order, and the first one not found
 * ends binding with a NullPointerException naming its resource. The root is exposed twice, through
 * getRoot and through the card field, and both refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import de.ixviren.mobile.app.legacyui.AlignableImageView;
import de.ixviren.mobile.app.legacyui.AvailabilityInfoTagView;
import de.ixviren.mobile.app.legacyui.PremiumTagView;
import de.ixviren.ui.view.KeywordsTextView;
import de.ixviren.ui.view.WithAdsTag;
import de.renmezo.prirodor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HighlightsExtraBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final ImageView actionPlay;

  @NonNull
  public final ImageView ageRatingTag;

  @NonNull
  public final AvailabilityInfoTagView availabilityInfo;

  @NonNull
  public final AlignableImageView channelLogo;

  @NonNull
  public final ImageView coverImage;

  /**
   * Same object as root: bind takes it from rootView by cast, not by a child lookup.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final KeywordsTextView extraParentTitle;

  @NonNull
  public final TextView extraTitle;

  /**
   * Guideline and Barrier are ConstraintLayout helpers rather than drawn content, yet they are
   * still required here, and their absence fails bind like any other child.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout itemContainer;

  /**
   * Looked up by the mixed-case id left_margin_Space, which must match the layout id exactly.
   */
  @NonNull
  public final Space leftMarginSpace;

  @NonNull
  public final PremiumTagView premiumTag;

  @NonNull
  public final TextView sportsStage;

  @NonNull
  public final Barrier tagsBarrier;

  @NonNull
  public final View topGradient;

  @NonNull
  public final View vibrantGradient;

  @NonNull
  public final WithAdsTag withAdsTag;

  private HighlightsExtraBinding(@NonNull CardView root, @NonNull ImageView actionPlay,
      @NonNull ImageView ageRatingTag, @NonNull AvailabilityInfoTagView availabilityInfo,
      @NonNull AlignableImageView channelLogo, @NonNull ImageView coverImage,
      @NonNull CardView card, @NonNull KeywordsTextView extraParentTitle,
      @NonNull TextView extraTitle, @NonNull Guideline guideline,
      @NonNull ConstraintLayout itemContainer, @NonNull Space leftMarginSpace,
      @NonNull PremiumTagView premiumTag, @NonNull TextView sportsStage,
      @NonNull Barrier tagsBarrier, @NonNull View topGradient, @NonNull View vibrantGradient,
      @NonNull WithAdsTag withAdsTag) {
    this.root = root;
    this.actionPlay = actionPlay;
    this.ageRatingTag = ageRatingTag;
    this.availabilityInfo = availabilityInfo;
    this.channelLogo = channelLogo;
    this.coverImage = coverImage;
    this.card = card;
    this.extraParentTitle = extraParentTitle;
    this.extraTitle = extraTitle;
    this.guideline = guideline;
    this.itemContainer = itemContainer;
    this.leftMarginSpace = leftMarginSpace;
    this.premiumTag = premiumTag;
    this.sportsStage = sportsStage;
    this.tagsBarrier = tagsBarrier;
    this.topGradient = topGradient;
    this.vibrantGradient = vibrantGradient;
    this.withAdsTag = withAdsTag;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static HighlightsExtraBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The inflated root must be a CardView because bind casts it; a layout with a different root
    // element would fail with ClassCastException in bind.
    View root = inflater.inflate(R.layout.item_highlights_extra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HighlightsExtraBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still holds the id that failed,
    // which the code after the block turns into the message.
    int id;
    missingId: {
      id = R.id.action_play;
      // findChildViewById searches beneath the root and returns null when the id is absent, which
      // is what each null check relies on.
      ImageView actionPlay = ViewBindings.findChildViewById(rootView, id);
      if (actionPlay == null) {
        break missingId;
      }

      id = R.id.age_rating_tag;
      ImageView ageRatingTag = ViewBindings.findChildViewById(rootView, id);
      if (ageRatingTag == null) {
        break missingId;
      }

      id = R.id.availability_info;
      // The typed locals depend on the generic return of findChildViewById, so a view with the
      // right id but the wrong class fails with ClassCastException at the assignment, not with the
      // missing-id message.
      AvailabilityInfoTagView availabilityInfo = ViewBindings.findChildViewById(rootView, id);
      if (availabilityInfo == null) {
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

      // The cast sits in the middle of the lookups, so a root that is not a CardView throws here,
      // after the five views above have been checked and before the rest are.
      CardView card = (CardView) rootView;

      id = R.id.extra_parent_title;
      KeywordsTextView extraParentTitle = ViewBindings.findChildViewById(rootView, id);
      if (extraParentTitle == null) {
        break missingId;
      }

      id = R.id.extra_title;
      TextView extraTitle = ViewBindings.findChildViewById(rootView, id);
      if (extraTitle == null) {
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

      id = R.id.premium_tag;
      PremiumTagView premiumTag = ViewBindings.findChildViewById(rootView, id);
      if (premiumTag == null) {
        break missingId;
      }

      id = R.id.sports_stage;
      TextView sportsStage = ViewBindings.findChildViewById(rootView, id);
      if (sportsStage == null) {
        break missingId;
      }

      id = R.id.tags_barrier;
      Barrier tagsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (tagsBarrier == null) {
        break missingId;
      }

      id = R.id.top_gradient;
      // topGradient and vibrantGradient are typed as plain View, so any view class carrying these
      // ids is accepted.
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

      // rootView is cast again for root, so root and card point to the same CardView.
      return new HighlightsExtraBinding((CardView) rootView, actionPlay, ageRatingTag,
          availabilityInfo, channelLogo, coverImage, card, extraParentTitle, extraTitle, guideline,
          itemContainer, leftMarginSpace, premiumTag, sportsStage, tagsBarrier, topGradient,
          vibrantGradient, withAdsTag);
    }
    // Reached only by a break, because the successful path returns from inside the block; id
    // therefore always names a lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
