/*
 * Binds the item_highlight layout, with a CardView root, to twenty typed fields covering images,
 * text, gradients, spacing views and tags. inflate creates the layout against parent, optionally
 * attaches it, and delegates to bind. bind resolves nineteen ids in order. It fills the remaining
 * field, cardView, by casting the root itself, so cardView and getRoot return the same object. Any
 * absent id ends the lookups and is named in the thrown exception.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixviren.mobile.app.legacyui.AlignableImageView;
import de.ixviren.mobile.app.legacyui.PremiumTagView;
import de.ixviren.mobile.app.legacyui.SubmitImageButton;
import de.ixviren.ui.view.KeywordsTextView;
import de.ixviren.ui.view.WithAdsTag;
import de.renmezo.prirodor.R;

public final class ItemHighlightBinding implements ViewBinding {
  /**
   * This is the same CardView instance as cardView; both come from casting the view passed to
   * bind.
   */
  private final CardView rootView;

  /**
   * guideline and the three Space fields only shape the layout, but they have ids of their own and
   * bind requires each of them. Removing any of them from the layout makes bind throw.
   */
  public final Guideline guideline;

  /**
   * playButton is typed as SubmitImageButton and maps to highlight_action_play. keywords maps to
   * the singular id highlight_keyword.
   */
  public final SubmitImageButton playButton;

  public final AlignableImageView artLogo;

  public final View artLogoGradient;

  public final ImageView bookmark;

  public final AlignableImageView channelLogo;

  public final ImageView coverImage;

  public final TextView description;

  public final View imageGradient;

  /**
   * This field is not looked up by id; bind sets it to the root view itself.
   */
  public final CardView cardView;

  public final KeywordsTextView keywords;

  public final PremiumTagView premiumTag;

  public final ProgressBar progressBar;

  public final View radialGradient;

  public final TextView title;

  public final ConstraintLayout container;

  /**
   * leftPadding, rightPadding and topPadding come from leftPaddingSpace, rightPaddingSpace and
   * topPaddingSpace.
   */
  public final Space leftPadding;

  public final Space rightPadding;

  public final Space topPadding;

  public final WithAdsTag withAdsTag;

  /**
   * The constructor is private. bind is its only caller and passes the same root for both rootView
   * and cardView.
   */
  private ItemHighlightBinding(@NonNull CardView rootView, @NonNull Guideline guideline,
      @NonNull SubmitImageButton playButton, @NonNull AlignableImageView artLogo,
      @NonNull View artLogoGradient, @NonNull ImageView bookmark,
      @NonNull AlignableImageView channelLogo, @NonNull ImageView coverImage,
      @NonNull TextView description, @NonNull View imageGradient, @NonNull CardView cardView,
      @NonNull KeywordsTextView keywords, @NonNull PremiumTagView premiumTag,
      @NonNull ProgressBar progressBar, @NonNull View radialGradient, @NonNull TextView title,
      @NonNull ConstraintLayout container, @NonNull Space leftPadding,
      @NonNull Space rightPadding, @NonNull Space topPadding, @NonNull WithAdsTag withAdsTag) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.playButton = playButton;
    this.artLogo = artLogo;
    this.artLogoGradient = artLogoGradient;
    this.bookmark = bookmark;
    this.channelLogo = channelLogo;
    this.coverImage = coverImage;
    this.description = description;
    this.imageGradient = imageGradient;
    this.cardView = cardView;
    this.keywords = keywords;
    this.premiumTag = premiumTag;
    this.progressBar = progressBar;
    this.radialGradient = radialGradient;
    this.title = title;
    this.container = container;
    this.leftPadding = leftPadding;
    this.rightPadding = rightPadding;
    this.topPadding = topPadding;
    this.withAdsTag = withAdsTag;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * The view is inflated without attaching, so parent only provides layout parameters. addView
   * then attaches it when attachToParent is true, and bind runs on the new view in both cases.
   */
  @NonNull
  public static ItemHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_highlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids from guideline through with_ads_tag in the order written and breaks out on the
   * first null. The typed assignments throw ClassCastException if a view has an unexpected class.
   */
  @NonNull
  public static ItemHighlightBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.highlight_action_play;
      SubmitImageButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.highlight_art_logo;
      AlignableImageView artLogo = ViewBindings.findChildViewById(rootView, id);
      if (artLogo == null) {
        break missingId;
      }

      id = R.id.highlight_art_logo_gradient;
      View artLogoGradient = ViewBindings.findChildViewById(rootView, id);
      if (artLogoGradient == null) {
        break missingId;
      }

      id = R.id.highlight_bookmark;
      ImageView bookmark = ViewBindings.findChildViewById(rootView, id);
      if (bookmark == null) {
        break missingId;
      }

      id = R.id.highlight_channel_logo;
      AlignableImageView channelLogo = ViewBindings.findChildViewById(rootView, id);
      if (channelLogo == null) {
        break missingId;
      }

      id = R.id.highlight_cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.highlight_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.highlight_image_gradient;
      View imageGradient = ViewBindings.findChildViewById(rootView, id);
      if (imageGradient == null) {
        break missingId;
      }

      // The root is cast here, between the lookups. A root that is not a CardView throws
      // ClassCastException once the first nine views have been found, before keywords is looked
      // up, and the message carries no resource name.
      CardView cardView = (CardView) rootView;

      id = R.id.highlight_keyword;
      KeywordsTextView keywords = ViewBindings.findChildViewById(rootView, id);
      if (keywords == null) {
        break missingId;
      }

      id = R.id.highlight_premium_tag;
      PremiumTagView premiumTag = ViewBindings.findChildViewById(rootView, id);
      if (premiumTag == null) {
        break missingId;
      }

      id = R.id.highlight_progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.highlight_radial_gradient;
      View radialGradient = ViewBindings.findChildViewById(rootView, id);
      if (radialGradient == null) {
        break missingId;
      }

      id = R.id.highlight_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.highlight_view_container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.leftPaddingSpace;
      Space leftPadding = ViewBindings.findChildViewById(rootView, id);
      if (leftPadding == null) {
        break missingId;
      }

      id = R.id.rightPaddingSpace;
      Space rightPadding = ViewBindings.findChildViewById(rootView, id);
      if (rightPadding == null) {
        break missingId;
      }

      id = R.id.topPaddingSpace;
      Space topPadding = ViewBindings.findChildViewById(rootView, id);
      if (topPadding == null) {
        break missingId;
      }

      id = R.id.with_ads_tag;
      WithAdsTag withAdsTag = ViewBindings.findChildViewById(rootView, id);
      if (withAdsTag == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, which yields the same object already held in
      // cardView.
      return new ItemHighlightBinding((CardView) rootView, guideline, playButton, artLogo,
          artLogoGradient, bookmark, channelLogo, coverImage, description, imageGradient, cardView,
          keywords, premiumTag, progressBar, radialGradient, title, container, leftPadding,
          rightPadding, topPadding, withAdsTag);
    }
    // If highlight_bookmark is missing, the block is left with id set to R.id.highlight_bookmark,
    // and the message names that id; later lookups are never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
