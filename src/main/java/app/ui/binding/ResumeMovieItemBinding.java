/*
 * Gives typed access to the views of a resume movie card from R.layout.item_movie_resume_new,
 * whose root must be a CardView. inflate creates the tree and passes its root to bind. bind looks
 * up seventeen required children in alphabetical ID order, from action_play to with_ads_tag, and
 * returns an immutable holder in which every field is non-null. The first absent child ends the
 * walk with a NullPointerException naming its resource. The root is cast to CardView only after
 * all seventeen are found. Unlike MovieItemBinding, this holder exposes the root through no public
 * field, so getRoot is the only way to reach it.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixviren.mobile.app.legacyui.AlignableImageView;
import de.ixviren.mobile.app.legacyui.AvailabilityInfoTagView;
import de.ixviren.mobile.app.legacyui.PremiumTagView;
import de.ixviren.ui.view.WithAdsTag;
import de.renmezo.prirodor.R;

public final class ResumeMovieItemBinding implements ViewBinding {
  /**
   * Private, returned by getRoot, and always the rootView object passed to bind.
   */
  @NonNull
  private final CardView root;

  @NonNull
  public final ImageView actionPlay;

  @NonNull
  public final ImageView ageRatingTag;

  @NonNull
  public final AlignableImageView artLogo;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final Guideline guideline;

  /**
   * Required here, unlike the optional Space fields in the header bindings, so binding fails if
   * left_margin_Space is absent.
   */
  @NonNull
  public final Space leftMarginSpace;

  @NonNull
  public final AlignableImageView movieChannelLogo;

  @NonNull
  public final TextView movieDuration;

  @NonNull
  public final TextView movieTitle;

  @NonNull
  public final PremiumTagView premiumTag;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AvailabilityInfoTagView resumeAvailabilityInfo;

  @NonNull
  public final ConstraintLayout resumeMovieItemContainer;

  /**
   * A ConstraintLayout Barrier, required just like the visible children, so a layout without
   * tags_barrier fails to bind.
   */
  @NonNull
  public final Barrier tagsBarrier;

  @NonNull
  public final View topGradient;

  @NonNull
  public final View vibrantGradient;

  @NonNull
  public final WithAdsTag withAdsTag;

  private ResumeMovieItemBinding(@NonNull CardView root, @NonNull ImageView actionPlay,
      @NonNull ImageView ageRatingTag, @NonNull AlignableImageView artLogo,
      @NonNull ImageView coverImage, @NonNull Guideline guideline,
      @NonNull Space leftMarginSpace, @NonNull AlignableImageView movieChannelLogo,
      @NonNull TextView movieDuration, @NonNull TextView movieTitle,
      @NonNull PremiumTagView premiumTag, @NonNull ProgressBar progressBar,
      @NonNull AvailabilityInfoTagView resumeAvailabilityInfo,
      @NonNull ConstraintLayout resumeMovieItemContainer, @NonNull Barrier tagsBarrier,
      @NonNull View topGradient, @NonNull View vibrantGradient, @NonNull WithAdsTag withAdsTag) {
    this.root = root;
    this.actionPlay = actionPlay;
    this.ageRatingTag = ageRatingTag;
    this.artLogo = artLogo;
    this.coverImage = coverImage;
    this.guideline = guideline;
    this.leftMarginSpace = leftMarginSpace;
    this.movieChannelLogo = movieChannelLogo;
    this.movieDuration = movieDuration;
    this.movieTitle = movieTitle;
    this.premiumTag = premiumTag;
    this.progressBar = progressBar;
    this.resumeAvailabilityInfo = resumeAvailabilityInfo;
    this.resumeMovieItemContainer = resumeMovieItemContainer;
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
  public static ResumeMovieItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent only supplies layout params; the addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_movie_resume_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeMovieItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the current required lookup so that a break can report which child was
    // missing.
    int id;
    missingId: {
      id = R.id.action_play;
      ImageView actionPlay = ViewBindings.findChildViewById(rootView, id);
      if (actionPlay == null) {
        break missingId;
      }

      id = R.id.age_rating_tag;
      ImageView ageRatingTag = ViewBindings.findChildViewById(rootView, id);
      if (ageRatingTag == null) {
        break missingId;
      }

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

      // The resource is spelled left_margin_Space with a capital S, and the lookup must match that
      // name exactly.
      id = R.id.left_margin_Space;
      Space leftMarginSpace = ViewBindings.findChildViewById(rootView, id);
      if (leftMarginSpace == null) {
        break missingId;
      }

      id = R.id.movie_channel_logo;
      AlignableImageView movieChannelLogo = ViewBindings.findChildViewById(rootView, id);
      if (movieChannelLogo == null) {
        break missingId;
      }

      id = R.id.movie_duration;
      TextView movieDuration = ViewBindings.findChildViewById(rootView, id);
      if (movieDuration == null) {
        break missingId;
      }

      id = R.id.movie_title;
      TextView movieTitle = ViewBindings.findChildViewById(rootView, id);
      if (movieTitle == null) {
        break missingId;
      }

      id = R.id.premium_tag;
      PremiumTagView premiumTag = ViewBindings.findChildViewById(rootView, id);
      if (premiumTag == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.resume_availability_info;
      AvailabilityInfoTagView resumeAvailabilityInfo = ViewBindings.findChildViewById(rootView, id);
      if (resumeAvailabilityInfo == null) {
        break missingId;
      }

      id = R.id.resume_movie_item_container;
      ConstraintLayout resumeMovieItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (resumeMovieItemContainer == null) {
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

      // The CardView cast happens only here, after every lookup has succeeded, so a root of the
      // wrong type is reported only when no child is missing.
      return new ResumeMovieItemBinding((CardView) rootView, actionPlay, ageRatingTag, artLogo,
          coverImage, guideline, leftMarginSpace, movieChannelLogo, movieDuration, movieTitle,
          premiumTag, progressBar, resumeAvailabilityInfo, resumeMovieItemContainer, tagsBarrier,
          topGradient, vibrantGradient, withAdsTag);
    }
    // Example: if progress_bar is missing, the ten lookups before it succeed and id holds
    // R.id.progress_bar, so the message ends with that resource's package:type/entry name. The six
    // later children, from resume_availability_info to with_ads_tag, are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
