/*
 * Gives typed access to the item_series_top10 layout, which is rooted at a ConstraintLayout and
 * holds logos, a cover, number images, tags, gradients, guidelines and text. inflate builds the
 * tree unattached, optionally adds it to the parent, then hands the root to bind. bind finds
 * seventeen required children by id in a fixed order and throws with the resource name of the
 * first one missing. One further field is not looked up but is set to the root itself. The private
 * constructor only stores the references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import de.ixviren.mobile.app.legacyui.AlignableImageView;
import de.ixviren.mobile.app.legacyui.PremiumTagView;
import de.ixviren.ui.view.PreviewTagView;
import de.ixviren.ui.view.WithAdsTag;
import de.renmezo.prirodor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @noinspection ALL
 */
public final class SeriesTop10ItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. The same object is also stored in seriesItemContainerNewMetadata, so both
   * refer to one view.
   */
  @NotNull
  private final ConstraintLayout rootView;

  @NotNull
  public final AlignableImageView artLogo;

  @NotNull
  public final ImageView coverImage;

  @NotNull
  public final Guideline guideline;

  @NotNull
  public final ImageView imgNumberBorder;

  @NotNull
  public final ImageView imgNumberFill;

  /**
   * Found by id among the root's descendants, so it is a child container distinct from rootView.
   */
  @NotNull
  public final ConstraintLayout itemContainer;

  @NotNull
  public final Guideline leftMarginSpace;

  @NotNull
  public final TextView numberOfSeasons;

  @NotNull
  public final PremiumTagView premiumTag;

  @NotNull
  public final PreviewTagView previewTag;

  /**
   * Held as a plain View, as are topGradient and vibrantGradient; callers needing a subclass must
   * cast it themselves.
   */
  @NotNull
  public final View radialBackground;

  @NotNull
  public final AlignableImageView seriesItemChannelLogo;

  /**
   * Not found by id. bind assigns the root itself here, so this field always equals getRoot().
   */
  @NotNull
  public final ConstraintLayout seriesItemContainerNewMetadata;

  /**
   * Found under R.id.series_item_container_new_metadata among the root's descendants, unlike the
   * field above, which holds the root.
   */
  @NotNull
  public final CardView seriesItemContainerNewMetadata2;

  @NotNull
  public final View topGradient;

  @NotNull
  public final TextView tvShowTitle;

  @NotNull
  public final View vibrantGradient;

  @NotNull
  public final WithAdsTag withAdsTag;

  private SeriesTop10ItemBinding(@NotNull ConstraintLayout rootView,
      @NotNull AlignableImageView artLogo, @NotNull ImageView coverImage,
      @NotNull Guideline guideline, @NotNull ImageView imgNumberBorder,
      @NotNull ImageView imgNumberFill, @NotNull ConstraintLayout itemContainer,
      @NotNull Guideline leftMarginSpace, @NotNull TextView numberOfSeasons,
      @NotNull PremiumTagView premiumTag, @NotNull PreviewTagView previewTag,
      @NotNull View radialBackground, @NotNull AlignableImageView seriesItemChannelLogo,
      @NotNull ConstraintLayout seriesItemContainerNewMetadata,
      @NotNull CardView seriesItemContainerNewMetadata2, @NotNull View topGradient,
      @NotNull TextView tvShowTitle, @NotNull View vibrantGradient,
      @NotNull WithAdsTag withAdsTag) {
    this.rootView = rootView;
    this.artLogo = artLogo;
    this.coverImage = coverImage;
    this.guideline = guideline;
    this.imgNumberBorder = imgNumberBorder;
    this.imgNumberFill = imgNumberFill;
    this.itemContainer = itemContainer;
    this.leftMarginSpace = leftMarginSpace;
    this.numberOfSeasons = numberOfSeasons;
    this.premiumTag = premiumTag;
    this.previewTag = previewTag;
    this.radialBackground = radialBackground;
    this.seriesItemChannelLogo = seriesItemChannelLogo;
    this.seriesItemContainerNewMetadata = seriesItemContainerNewMetadata;
    this.seriesItemContainerNewMetadata2 = seriesItemContainerNewMetadata2;
    this.topGradient = topGradient;
    this.tvShowTitle = tvShowTitle;
    this.vibrantGradient = vibrantGradient;
    this.withAdsTag = withAdsTag;
  }

  @Override
  @NotNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static SeriesTop10ItemBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; parent, if given, only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.item_series_top10, parent, false);
    // Adding is done by hand, so attachToParent true with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static SeriesTop10ItemBinding bind(@NotNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each null lookup breaks out of this block with id left at the failing lookup's id, bypassing
    // the constructor.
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

      id = R.id.imgNumberBorder;
      ImageView imgNumberBorder = ViewBindings.findChildViewById(rootView, id);
      if (imgNumberBorder == null) {
        break missingId;
      }

      id = R.id.imgNumberFill;
      ImageView imgNumberFill = ViewBindings.findChildViewById(rootView, id);
      if (imgNumberFill == null) {
        break missingId;
      }

      id = R.id.item_container;
      ConstraintLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.leftMarginSpace;
      Guideline leftMarginSpace = ViewBindings.findChildViewById(rootView, id);
      if (leftMarginSpace == null) {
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

      id = R.id.radialBackground;
      View radialBackground = ViewBindings.findChildViewById(rootView, id);
      if (radialBackground == null) {
        break missingId;
      }

      id = R.id.series_item_channel_logo;
      AlignableImageView seriesItemChannelLogo = ViewBindings.findChildViewById(rootView, id);
      if (seriesItemChannelLogo == null) {
        break missingId;
      }

      // Taken from the root with no lookup or null check, so it can never trigger the missing-view
      // path. If the root is not a ConstraintLayout, this cast throws ClassCastException before
      // any of the later lookups run.
      ConstraintLayout seriesItemContainerNewMetadata = (ConstraintLayout) rootView;

      // This id is searched among the root's descendants, so the lookup yields the child CardView
      // and not the root.
      id = R.id.series_item_container_new_metadata;
      CardView seriesItemContainerNewMetadata2 = ViewBindings.findChildViewById(rootView, id);
      if (seriesItemContainerNewMetadata2 == null) {
        break missingId;
      }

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

      // This ConstraintLayout cast repeats the earlier one on the same object, so it cannot fail
      // once that one succeeded.
      return new SeriesTop10ItemBinding((ConstraintLayout) rootView, artLogo, coverImage, guideline,
          imgNumberBorder, imgNumberFill, itemContainer, leftMarginSpace, numberOfSeasons,
          premiumTag, previewTag, radialBackground, seriesItemChannelLogo,
          seriesItemContainerNewMetadata, seriesItemContainerNewMetadata2, topGradient, tvShowTitle,
          vibrantGradient, withAdsTag);
    }
    // For example, if every view up to tv_show_title is present but vibrant_gradient is absent, id
    // was last set to R.id.vibrant_gradient and the message names it; with_ads_tag is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
