/*
 * Binds a compilation list card, whose root is a CardView, to an object exposing its images,
 * logos, texts, tags, progress bar and overlay views. inflate builds the tree from the
 * item_compilation layout and hands the root to bind. bind looks up thirteen children by ID in a
 * fixed order and casts the root once as the card itself. The first child it cannot find ends the
 * lookup with a NullPointerException naming that ID, so the constructor runs only when all are
 * present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixviren.mobile.app.legacyui.AlignableImageView;
import de.ixviren.mobile.app.legacyui.PremiumTagView;
import de.ixviren.ui.view.WithAdsTag;
import de.renmezo.prirodor.R;

public final class ItemCompilationBinding implements ViewBinding {
  /**
   * Same object as cardView; both come from casting the bound root.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView actionPlay;

  @NonNull
  public final AlignableImageView artLogo;

  @NonNull
  public final AlignableImageView channelLogo;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView compilationTitle;

  @NonNull
  public final TextView compilationVideoDuration;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView numberOfItems;

  /**
   * Group is a ConstraintLayout helper that applies its visibility to the views it references, so
   * toggling it changes those views together.
   */
  @NonNull
  public final Group playDurationGroup;

  @NonNull
  public final PremiumTagView premiumTag;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View radialGradient;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final WithAdsTag withAdsTag;

  private ItemCompilationBinding(@NonNull CardView rootView, @NonNull ImageView actionPlay,
      @NonNull AlignableImageView artLogo, @NonNull AlignableImageView channelLogo,
      @NonNull CardView cardView, @NonNull TextView compilationTitle,
      @NonNull TextView compilationVideoDuration, @NonNull ImageView coverImage,
      @NonNull TextView numberOfItems, @NonNull Group playDurationGroup,
      @NonNull PremiumTagView premiumTag, @NonNull ProgressBar progressBar,
      @NonNull View radialGradient, @NonNull TextView videoTitle, @NonNull WithAdsTag withAdsTag) {
    this.rootView = rootView;
    this.actionPlay = actionPlay;
    this.artLogo = artLogo;
    this.channelLogo = channelLogo;
    this.cardView = cardView;
    this.compilationTitle = compilationTitle;
    this.compilationVideoDuration = compilationVideoDuration;
    this.coverImage = coverImage;
    this.numberOfItems = numberOfItems;
    this.playDurationGroup = playDurationGroup;
    this.premiumTag = premiumTag;
    this.progressBar = progressBar;
    this.radialGradient = radialGradient;
    this.videoTitle = videoTitle;
    this.withAdsTag = withAdsTag;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompilationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters and does not attach, so it returns the
    // card itself rather than parent. parent must be non-null when attachToParent is true, since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.item_compilation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompilationBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that, after a break out of the labeled block, it names
    // the view that was not found.
    int id;
    missingId: {
      id = R.id.action_play;
      ImageView actionPlay = ViewBindings.findChildViewById(rootView, id);
      if (actionPlay == null) {
        break missingId;
      }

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

      // The card is the root itself, so it is cast instead of searched for among the children. A
      // root that is not a CardView throws ClassCastException here, but only after the first three
      // lookups have succeeded.
      CardView cardView = (CardView) rootView;

      id = R.id.compilation_title;
      TextView compilationTitle = ViewBindings.findChildViewById(rootView, id);
      if (compilationTitle == null) {
        break missingId;
      }

      id = R.id.compilation_video_duration;
      TextView compilationVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (compilationVideoDuration == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.number_of_items;
      TextView numberOfItems = ViewBindings.findChildViewById(rootView, id);
      if (numberOfItems == null) {
        break missingId;
      }

      id = R.id.play_duration_group;
      Group playDurationGroup = ViewBindings.findChildViewById(rootView, id);
      if (playDurationGroup == null) {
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

      id = R.id.radial_gradient;
      View radialGradient = ViewBindings.findChildViewById(rootView, id);
      if (radialGradient == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      id = R.id.with_ads_tag;
      WithAdsTag withAdsTag = ViewBindings.findChildViewById(rootView, id);
      if (withAdsTag == null) {
        break missingId;
      }

      // This cast yields the same object as cardView, so rootView and cardView both refer to one
      // card.
      return new ItemCompilationBinding((CardView) rootView, actionPlay, artLogo, channelLogo,
          cardView, compilationTitle, compilationVideoDuration, coverImage, numberOfItems,
          playDurationGroup, premiumTag, progressBar, radialGradient, videoTitle, withAdsTag);
    }
    // If with_ads_tag is the only view missing, every earlier lookup succeeds, id ends as
    // R.id.with_ads_tag, and the message ends with :id/with_ads_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
