/*
 * Binds the fragment_asset_details_tab layout, whose ConstraintLayout root carries text, image and
 * label views for an asset's details together with a product placement indicator. inflate creates
 * the tree and hands it to bind. bind checks twenty required ids one by one and reads the vertical
 * guideline as optional. Only then does it cast the root and fill the holder. Every field is final
 * and set once, so a binding stays tied to the tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.renmezo.prirodor.R;

/**
 * Holder for the views of fragment_asset_details_tab. verticalGuideline is the only field that may
 * be null.
 */
public final class AssetDetailsTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView assetAgeRating;

  @NonNull
  public final TextView assetCopyrights;

  @NonNull
  public final TextView assetDescription;

  @NonNull
  public final TextView assetGenres;

  @NonNull
  public final TextView assetLanguages;

  @NonNull
  public final TextView assetMediaConfig;

  @NonNull
  public final TextView assetProdYear;

  /**
   * A LinearLayout container rather than a TextView, found under the id assetPublisher.
   */
  @NonNull
  public final LinearLayout assetPublisher;

  @NonNull
  public final TextView assetSubtitles;

  @NonNull
  public final TextView lblAgeRating;

  /**
   * A view separate from lblAgeRating, found under lbl_age_rating_value.
   */
  @NonNull
  public final TextView lblAgeRatingValue;

  @NonNull
  public final TextView lblCopyrights;

  @NonNull
  public final TextView lblGenre;

  @NonNull
  public final TextView lblLanguages;

  @NonNull
  public final TextView lblMediaConfig;

  @NonNull
  public final TextView lblProdYear;

  /**
   * Holds the TextView with id lbl_product_placement_indicator, while productPlacementIndicator is
   * the ImageView under product_placement_indicator.
   */
  @NonNull
  public final TextView lblProductPlacement;

  @NonNull
  public final TextView lblPublisher;

  @NonNull
  public final TextView lblSubtitles;

  @NonNull
  public final ImageView productPlacementIndicator;

  /**
   * Null when the bound tree has no vertical_guideline view, so every read must check it first.
   */
  @Nullable
  public final Guideline verticalGuideline;

  /**
   * Private. bind is the only caller, and it passes non-null views for every argument except
   * verticalGuideline.
   */
  private AssetDetailsTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView assetAgeRating, @NonNull TextView assetCopyrights,
      @NonNull TextView assetDescription, @NonNull TextView assetGenres,
      @NonNull TextView assetLanguages, @NonNull TextView assetMediaConfig,
      @NonNull TextView assetProdYear, @NonNull LinearLayout assetPublisher,
      @NonNull TextView assetSubtitles, @NonNull TextView lblAgeRating,
      @NonNull TextView lblAgeRatingValue, @NonNull TextView lblCopyrights,
      @NonNull TextView lblGenre, @NonNull TextView lblLanguages,
      @NonNull TextView lblMediaConfig, @NonNull TextView lblProdYear,
      @NonNull TextView lblProductPlacement, @NonNull TextView lblPublisher,
      @NonNull TextView lblSubtitles, @NonNull ImageView productPlacementIndicator,
      @Nullable Guideline verticalGuideline) {
    this.rootView = rootView;
    this.assetAgeRating = assetAgeRating;
    this.assetCopyrights = assetCopyrights;
    this.assetDescription = assetDescription;
    this.assetGenres = assetGenres;
    this.assetLanguages = assetLanguages;
    this.assetMediaConfig = assetMediaConfig;
    this.assetProdYear = assetProdYear;
    this.assetPublisher = assetPublisher;
    this.assetSubtitles = assetSubtitles;
    this.lblAgeRating = lblAgeRating;
    this.lblAgeRatingValue = lblAgeRatingValue;
    this.lblCopyrights = lblCopyrights;
    this.lblGenre = lblGenre;
    this.lblLanguages = lblLanguages;
    this.lblMediaConfig = lblMediaConfig;
    this.lblProdYear = lblProdYear;
    this.lblProductPlacement = lblProductPlacement;
    this.lblPublisher = lblPublisher;
    this.lblSubtitles = lblSubtitles;
    this.productPlacementIndicator = productPlacementIndicator;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received, which is the same object inflate created
    // when inflate was used.
    return rootView;
  }

  @NonNull
  public static AssetDetailsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view yet.
    View root = inflater.inflate(R.layout.fragment_asset_details_tab, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    // bind receives the inflated root, not parent, so ids are searched inside this layout alone.
    return bind(root);
  }

  @NonNull
  public static AssetDetailsTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.asset_age_rating;
      // Assigning to a typed local makes a view of another class throw ClassCastException instead
      // of returning null.
      ImageView assetAgeRating = ViewBindings.findChildViewById(rootView, id);
      if (assetAgeRating == null) {
        break missingId;
      }

      id = R.id.asset_copyrights;
      TextView assetCopyrights = ViewBindings.findChildViewById(rootView, id);
      if (assetCopyrights == null) {
        break missingId;
      }

      id = R.id.asset_description;
      TextView assetDescription = ViewBindings.findChildViewById(rootView, id);
      if (assetDescription == null) {
        break missingId;
      }

      id = R.id.asset_genres;
      TextView assetGenres = ViewBindings.findChildViewById(rootView, id);
      if (assetGenres == null) {
        break missingId;
      }

      id = R.id.asset_languages;
      TextView assetLanguages = ViewBindings.findChildViewById(rootView, id);
      if (assetLanguages == null) {
        break missingId;
      }

      id = R.id.asset_media_config;
      TextView assetMediaConfig = ViewBindings.findChildViewById(rootView, id);
      if (assetMediaConfig == null) {
        break missingId;
      }

      id = R.id.asset_prod_year;
      TextView assetProdYear = ViewBindings.findChildViewById(rootView, id);
      if (assetProdYear == null) {
        break missingId;
      }

      id = R.id.assetPublisher;
      // Looked up as a LinearLayout, so the view under this id must be a LinearLayout or a
      // subclass of one.
      LinearLayout assetPublisher = ViewBindings.findChildViewById(rootView, id);
      if (assetPublisher == null) {
        break missingId;
      }

      id = R.id.asset_subtitles;
      TextView assetSubtitles = ViewBindings.findChildViewById(rootView, id);
      if (assetSubtitles == null) {
        break missingId;
      }

      id = R.id.lbl_age_rating;
      TextView lblAgeRating = ViewBindings.findChildViewById(rootView, id);
      if (lblAgeRating == null) {
        break missingId;
      }

      id = R.id.lbl_age_rating_value;
      TextView lblAgeRatingValue = ViewBindings.findChildViewById(rootView, id);
      if (lblAgeRatingValue == null) {
        break missingId;
      }

      id = R.id.lbl_copyrights;
      TextView lblCopyrights = ViewBindings.findChildViewById(rootView, id);
      if (lblCopyrights == null) {
        break missingId;
      }

      id = R.id.lbl_genre;
      TextView lblGenre = ViewBindings.findChildViewById(rootView, id);
      if (lblGenre == null) {
        break missingId;
      }

      id = R.id.lbl_languages;
      TextView lblLanguages = ViewBindings.findChildViewById(rootView, id);
      if (lblLanguages == null) {
        break missingId;
      }

      id = R.id.lbl_media_config;
      TextView lblMediaConfig = ViewBindings.findChildViewById(rootView, id);
      if (lblMediaConfig == null) {
        break missingId;
      }

      id = R.id.lbl_prod_year;
      TextView lblProdYear = ViewBindings.findChildViewById(rootView, id);
      if (lblProdYear == null) {
        break missingId;
      }

      id = R.id.lbl_product_placement_indicator;
      // This TextView comes from lbl_product_placement_indicator. The ImageView checked last uses
      // a different id.
      TextView lblProductPlacement = ViewBindings.findChildViewById(rootView, id);
      if (lblProductPlacement == null) {
        break missingId;
      }

      id = R.id.lbl_publisher;
      TextView lblPublisher = ViewBindings.findChildViewById(rootView, id);
      if (lblPublisher == null) {
        break missingId;
      }

      id = R.id.lbl_subtitles;
      TextView lblSubtitles = ViewBindings.findChildViewById(rootView, id);
      if (lblSubtitles == null) {
        break missingId;
      }

      id = R.id.product_placement_indicator;
      ImageView productPlacementIndicator = ViewBindings.findChildViewById(rootView, id);
      if (productPlacementIndicator == null) {
        break missingId;
      }

      // The guideline is optional in this layout.
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView,
          R.id.vertical_guideline);

      // The cast to ConstraintLayout happens only after all twenty required views were found. A
      // root of another type then fails with ClassCastException.
      return new AssetDetailsTabBinding((ConstraintLayout) rootView, assetAgeRating,
          assetCopyrights, assetDescription, assetGenres, assetLanguages, assetMediaConfig,
          assetProdYear, assetPublisher, assetSubtitles, lblAgeRating, lblAgeRatingValue,
          lblCopyrights, lblGenre, lblLanguages, lblMediaConfig, lblProdYear, lblProductPlacement,
          lblPublisher, lblSubtitles, productPlacementIndicator, verticalGuideline);
    }
    // If asset_genres and lbl_genre are both absent, id still holds asset_genres because it is
    // checked first, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
