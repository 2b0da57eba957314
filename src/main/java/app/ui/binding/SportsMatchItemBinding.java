/*
 * Binds the item_sports_match layout, a CardView card, exposing seventeen looked-up views plus the
 * root as final fields. inflate inflates detached, attaches to parent if asked and delegates to
 * bind. bind walks the seventeen IDs in a fixed order, stops at the first absent one and reports
 * it; otherwise it passes every view to the private constructor. The root appears twice, as the
 * private rootView behind getRoot and as the public sportsContainer.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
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
import s8.a_2;
import s8.b_2;

public final class SportsMatchItemBinding implements a_2 {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView actionPlay;

  /**
   * Typed as AppCompatImageView, so bind's cast requires that class or a subclass under
   * age_rating_tag.
   */
  @NonNull
  public final AppCompatImageView ageRatingTag;

  @NonNull
  public final AlignableImageView channelLogo;

  @NonNull
  public final ImageView coverImage;

  /**
   * Layout helpers (this guideline, leftMarginSpace and tagsBarrier) are bound like the visible
   * views, so their IDs are just as mandatory.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final Space leftMarginSpace;

  @NonNull
  public final PremiumTagView premiumTag;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AvailabilityInfoTagView resumeAvailabilityInfo;

  /**
   * The same instance as rootView, exposed publicly under a second name.
   */
  @NonNull
  public final CardView sportsContainer;

  @NonNull
  public final KeywordsTextView sportsMatchKeyword;

  @NonNull
  public final TextView sportsMatchTitle;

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

  private SportsMatchItemBinding(@NonNull CardView rootView, @NonNull ImageView actionPlay,
      @NonNull AppCompatImageView ageRatingTag, @NonNull AlignableImageView channelLogo,
      @NonNull ImageView coverImage, @NonNull Guideline guideline,
      @NonNull ConstraintLayout itemContainer, @NonNull Space leftMarginSpace,
      @NonNull PremiumTagView premiumTag, @NonNull ProgressBar progressBar,
      @NonNull AvailabilityInfoTagView resumeAvailabilityInfo, @NonNull CardView sportsContainer,
      @NonNull KeywordsTextView sportsMatchKeyword, @NonNull TextView sportsMatchTitle,
      @NonNull TextView sportsStage, @NonNull Barrier tagsBarrier, @NonNull View topGradient,
      @NonNull View vibrantGradient, @NonNull WithAdsTag withAdsTag) {
    this.rootView = rootView;
    this.actionPlay = actionPlay;
    this.ageRatingTag = ageRatingTag;
    this.channelLogo = channelLogo;
    this.coverImage = coverImage;
    this.guideline = guideline;
    this.itemContainer = itemContainer;
    this.leftMarginSpace = leftMarginSpace;
    this.premiumTag = premiumTag;
    this.progressBar = progressBar;
    this.resumeAvailabilityInfo = resumeAvailabilityInfo;
    this.sportsContainer = sportsContainer;
    this.sportsMatchKeyword = sportsMatchKeyword;
    this.sportsMatchTitle = sportsMatchTitle;
    this.sportsStage = sportsStage;
    this.tagsBarrier = tagsBarrier;
    this.topGradient = topGradient;
    this.vibrantGradient = vibrantGradient;
    this.withAdsTag = withAdsTag;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflated with parent only for layout params; attaching happens in the next step.
   */
  @NonNull
  public static SportsMatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sports_match, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportsMatchItemBinding bind(@NonNull View rootView) {
    // Every required child must be present; otherwise the missing ID is reported.
    int id;
    // id is overwritten before every lookup, so a break leaves it at the failing ID. If everything
    // through progress_bar exists but resume_availability_info does not, nine lookups have
    // succeeded and that ID is the one reported.
    missingId: {
      id = R.id.action_play;
      // A view under an expected ID with an incompatible class throws ClassCastException here,
      // before any null check.
      ImageView actionPlay = (ImageView) b_2.a(rootView, id);
      if (actionPlay == null) {
        break missingId;
      }

      id = R.id.age_rating_tag;
      AppCompatImageView ageRatingTag = (AppCompatImageView) b_2.a(rootView, id);
      if (ageRatingTag == null) {
        break missingId;
      }

      id = R.id.channel_logo;
      AlignableImageView channelLogo = (AlignableImageView) b_2.a(rootView, id);
      if (channelLogo == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ImageView coverImage = (ImageView) b_2.a(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) b_2.a(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.item_container;
      ConstraintLayout itemContainer = (ConstraintLayout) b_2.a(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      // The ID contains a capital S. The R field must match the layout's spelling exactly, or this
      // will not compile.
      id = R.id.left_margin_Space;
      Space leftMarginSpace = (Space) b_2.a(rootView, id);
      if (leftMarginSpace == null) {
        break missingId;
      }

      id = R.id.premium_tag;
      PremiumTagView premiumTag = (PremiumTagView) b_2.a(rootView, id);
      if (premiumTag == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) b_2.a(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.resume_availability_info;
      AvailabilityInfoTagView resumeAvailabilityInfo =
          (AvailabilityInfoTagView) b_2.a(rootView, id);
      if (resumeAvailabilityInfo == null) {
        break missingId;
      }

      // The container is not looked up because it is the root. It sits between the lookups without
      // affecting id, so it can never be the reported ID.
      CardView sportsContainer = (CardView) rootView;

      id = R.id.sports_match_keyword;
      KeywordsTextView sportsMatchKeyword = (KeywordsTextView) b_2.a(rootView, id);
      if (sportsMatchKeyword == null) {
        break missingId;
      }

      id = R.id.sports_match_title;
      TextView sportsMatchTitle = (TextView) b_2.a(rootView, id);
      if (sportsMatchTitle == null) {
        break missingId;
      }

      id = R.id.sports_stage;
      TextView sportsStage = (TextView) b_2.a(rootView, id);
      if (sportsStage == null) {
        break missingId;
      }

      id = R.id.tags_barrier;
      Barrier tagsBarrier = (Barrier) b_2.a(rootView, id);
      if (tagsBarrier == null) {
        break missingId;
      }

      id = R.id.top_gradient;
      // Both gradients are stored as plain Views without a cast; only their presence is checked.
      View topGradient = b_2.a(rootView, id);
      if (topGradient == null) {
        break missingId;
      }

      id = R.id.vibrant_gradient;
      View vibrantGradient = b_2.a(rootView, id);
      if (vibrantGradient == null) {
        break missingId;
      }

      id = R.id.with_ads_tag;
      WithAdsTag withAdsTag = (WithAdsTag) b_2.a(rootView, id);
      if (withAdsTag == null) {
        break missingId;
      }

      // The root is cast again for rootView, giving the same object already held in
      // sportsContainer.
      return new SportsMatchItemBinding((CardView) rootView, actionPlay, ageRatingTag, channelLogo,
          coverImage, guideline, itemContainer, leftMarginSpace, premiumTag, progressBar,
          resumeAvailabilityInfo, sportsContainer, sportsMatchKeyword, sportsMatchTitle,
          sportsStage, tagsBarrier, topGradient, vibrantGradient, withAdsTag);
    }
    // Reached only via a break, with id naming the first of the seventeen IDs that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
