/*
 * Gathers fifteen child views of the featured_lane_item layout, plus its root, into final fields
 * of one object that a lane item fills in. inflate loads the layout without attaching it, adds it
 * to parent if asked, then passes the root to bind. bind checks the children one at a time in a
 * fixed order and calls the private constructor only when all of them are present. The root
 * CardView is kept twice: as the private rootView returned by getRoot and as the public
 * featuredResult field.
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

import de.ixviren.mobile.app.legacyui.AlignableImageView;
import de.ixviren.mobile.app.legacyui.PremiumTagView;
import de.ixviren.ui.view.KeywordsTextView;
import de.ixviren.ui.view.PreviewTagView;
import de.ixviren.ui.view.WithAdsTag;
import de.renmezo.prirodor.R;
import s8.a_2;
import s8.b_2;

/**
 * getRoot, required by a_2, returns the CardView that the inflate or bind call started from.
 */
public final class FeaturedLaneItemBinding implements a_2 {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView featuredArtLogoImage;

  @NonNull
  public final AlignableImageView featuredChannelLogo;

  @NonNull
  public final ConstraintLayout featuredContent;

  @NonNull
  public final ImageView featuredCoverImage;

  @NonNull
  public final TextView featuredDescription;

  @NonNull
  public final KeywordsTextView featuredGenres;

  /**
   * Typed as plain View. bind stores whatever b_2.a returns for this ID without a cast, so any
   * view class under the ID is accepted.
   */
  @NonNull
  public final View featuredGradient;

  @NonNull
  public final View featuredRadialGradient;

  @NonNull
  public final CardView featuredResult;

  @NonNull
  public final TextView featuredTitle;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final PremiumTagView premiumTag;

  @NonNull
  public final PreviewTagView previewTag;

  @NonNull
  public final WithAdsTag withAdsTag;

  private FeaturedLaneItemBinding(@NonNull CardView rootView,
      @NonNull ImageView featuredArtLogoImage, @NonNull AlignableImageView featuredChannelLogo,
      @NonNull ConstraintLayout featuredContent, @NonNull ImageView featuredCoverImage,
      @NonNull TextView featuredDescription, @NonNull KeywordsTextView featuredGenres,
      @NonNull View featuredGradient, @NonNull View featuredRadialGradient,
      @NonNull CardView featuredResult, @NonNull TextView featuredTitle,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull PremiumTagView premiumTag, @NonNull PreviewTagView previewTag,
      @NonNull WithAdsTag withAdsTag) {
    this.rootView = rootView;
    this.featuredArtLogoImage = featuredArtLogoImage;
    this.featuredChannelLogo = featuredChannelLogo;
    this.featuredContent = featuredContent;
    this.featuredCoverImage = featuredCoverImage;
    this.featuredDescription = featuredDescription;
    this.featuredGenres = featuredGenres;
    this.featuredGradient = featuredGradient;
    this.featuredRadialGradient = featuredRadialGradient;
    this.featuredResult = featuredResult;
    this.featuredTitle = featuredTitle;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.premiumTag = premiumTag;
    this.previewTag = previewTag;
    this.withAdsTag = withAdsTag;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturedLaneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but detached, so it gets parent-derived layout params
    // whether or not it is attached afterwards.
    View root = inflater.inflate(R.layout.featured_lane_item, parent, false);
    // parent must be non-null when attachToParent is true; it may be null only when attachToParent
    // is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturedLaneItemBinding bind(@NonNull View rootView) {
    // Every required child must be present; otherwise the missing ID is reported.
    int id;
    // The checks run in the order below and stop at the first absent view. If both the genres view
    // and the title view are missing, only R.id.featured_item_genres is reported, because it is
    // checked earlier.
    missingId: {
      id = R.id.featured_item_art_logo_image;
      // Each cast assumes the layout declares this ID with a compatible class. A mismatch throws
      // ClassCastException here, not the missing-view exception at the end.
      ImageView featuredArtLogoImage = (ImageView) b_2.a(rootView, id);
      if (featuredArtLogoImage == null) {
        break missingId;
      }

      id = R.id.featured_item_channel_logo;
      AlignableImageView featuredChannelLogo = (AlignableImageView) b_2.a(rootView, id);
      if (featuredChannelLogo == null) {
        break missingId;
      }

      id = R.id.featured_item_content;
      ConstraintLayout featuredContent = (ConstraintLayout) b_2.a(rootView, id);
      if (featuredContent == null) {
        break missingId;
      }

      id = R.id.featured_item_cover_image;
      ImageView featuredCoverImage = (ImageView) b_2.a(rootView, id);
      if (featuredCoverImage == null) {
        break missingId;
      }

      id = R.id.featured_item_description;
      TextView featuredDescription = (TextView) b_2.a(rootView, id);
      if (featuredDescription == null) {
        break missingId;
      }

      id = R.id.featured_item_genres;
      KeywordsTextView featuredGenres = (KeywordsTextView) b_2.a(rootView, id);
      if (featuredGenres == null) {
        break missingId;
      }

      id = R.id.featured_item_gradient;
      // No cast is needed because the field is a plain View, so only presence is checked.
      View featuredGradient = b_2.a(rootView, id);
      if (featuredGradient == null) {
        break missingId;
      }

      id = R.id.featured_item_radial_gradient;
      View featuredRadialGradient = b_2.a(rootView, id);
      if (featuredRadialGradient == null) {
        break missingId;
      }

      // The root is taken as featuredResult without a lookup, so it can never be reported missing.
      // The cast fails if the layout's root is not a CardView.
      CardView featuredResult = (CardView) rootView;

      id = R.id.featured_item_title;
      TextView featuredTitle = (TextView) b_2.a(rootView, id);
      if (featuredTitle == null) {
        break missingId;
      }

      // All three guidelines are required. A layout change that removes one of these IDs makes
      // every bind call throw.
      id = R.id.guideline2;
      Guideline guideline2 = (Guideline) b_2.a(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = (Guideline) b_2.a(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = (Guideline) b_2.a(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.premium_tag;
      PremiumTagView premiumTag = (PremiumTagView) b_2.a(rootView, id);
      if (premiumTag == null) {
        break missingId;
      }

      id = R.id.preview_tag;
      PreviewTagView previewTag = (PreviewTagView) b_2.a(rootView, id);
      if (previewTag == null) {
        break missingId;
      }

      id = R.id.with_ads_tag;
      WithAdsTag withAdsTag = (WithAdsTag) b_2.a(rootView, id);
      if (withAdsTag == null) {
        break missingId;
      }

      // rootView and featuredResult receive the same CardView instance.
      return new FeaturedLaneItemBinding((CardView) rootView, featuredArtLogoImage,
          featuredChannelLogo, featuredContent, featuredCoverImage, featuredDescription,
          featuredGenres, featuredGradient, featuredRadialGradient, featuredResult, featuredTitle,
          guideline2, guideline3, guideline4, premiumTag, previewTag, withAdsTag);
    }
    // Only reached through a break, so id names the first view that was not found, for example the
    // resource name of R.id.with_ads_tag when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
