/*
 * Gives typed access to the twelve required child views of an inflated episode_list_item layout,
 * whose root must be a CardView. inflate builds the tree and hands it to bind, and bind can also
 * be called on an existing tree. bind looks up every child id in a fixed order and aborts on the
 * first one it cannot find, so a binding is only created when all twelve are present. The fields
 * are final and are set once by the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixviren.mobile.app.legacyui.AlignableImageView;
import de.ixviren.mobile.app.legacyui.AvailabilityInfoTagView;
import de.ixviren.mobile.app.legacyui.PremiumTagView;
import de.ixviren.ui.view.WithAdsTag;
import de.renmezo.prirodor.R;

public final class EpisodeListItemBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which declares CardView instead of the plain View
   * that ViewBinding requires, so callers can use card methods without a cast.
   */
  @NonNull
  private final CardView root;

  @NonNull
  public final AvailabilityInfoTagView availabilityInfo;

  @NonNull
  public final View availabilityInfoGradient;

  @NonNull
  public final View bottomSlot;

  @NonNull
  public final AlignableImageView channelLogo;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ComposeView downloadButton;

  @NonNull
  public final TextView episodeMetaData;

  @NonNull
  public final ProgressBar episodeProgress;

  @NonNull
  public final TextView episodeTitle;

  @NonNull
  public final PremiumTagView premiumTag;

  @NonNull
  public final View radialGradient;

  @NonNull
  public final WithAdsTag withAdsTag;

  private EpisodeListItemBinding(@NonNull CardView rootView,
      @NonNull AvailabilityInfoTagView availabilityInfo,
      @NonNull View availabilityInfoGradient, @NonNull View bottomSlot,
      @NonNull AlignableImageView channelLogo, @NonNull ImageView coverImage,
      @NonNull ComposeView downloadButton, @NonNull TextView episodeMetaData,
      @NonNull ProgressBar episodeProgress, @NonNull TextView episodeTitle,
      @NonNull PremiumTagView premiumTag, @NonNull View radialGradient,
      @NonNull WithAdsTag withAdsTag) {
    this.root = rootView;
    this.availabilityInfo = availabilityInfo;
    this.availabilityInfoGradient = availabilityInfoGradient;
    this.bottomSlot = bottomSlot;
    this.channelLogo = channelLogo;
    this.coverImage = coverImage;
    this.downloadButton = downloadButton;
    this.episodeMetaData = episodeMetaData;
    this.episodeProgress = episodeProgress;
    this.episodeTitle = episodeTitle;
    this.premiumTag = premiumTag;
    this.radialGradient = radialGradient;
    this.withAdsTag = withAdsTag;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static EpisodeListItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // A lookup that returns null breaks out of this block and falls through to the throw below,
    // with id still holding that view's id. Lookups run in declaration order, so if cover_image
    // and episode_title are both missing, the search ends at cover_image and only that name is
    // reported.
    missingId: {
      id = R.id.availability_info;
      AvailabilityInfoTagView availabilityInfo = ViewBindings.findChildViewById(rootView, id);
      if (availabilityInfo == null) {
        break missingId;
      }

      id = R.id.availability_info_gradient;
      View availabilityInfoGradient = ViewBindings.findChildViewById(rootView, id);
      if (availabilityInfoGradient == null) {
        break missingId;
      }

      id = R.id.bottom_slot;
      View bottomSlot = ViewBindings.findChildViewById(rootView, id);
      if (bottomSlot == null) {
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

      id = R.id.download_button;
      ComposeView downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.episode_meta_data;
      TextView episodeMetaData = ViewBindings.findChildViewById(rootView, id);
      if (episodeMetaData == null) {
        break missingId;
      }

      id = R.id.episode_progress;
      ProgressBar episodeProgress = ViewBindings.findChildViewById(rootView, id);
      if (episodeProgress == null) {
        break missingId;
      }

      id = R.id.episode_title;
      TextView episodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (episodeTitle == null) {
        break missingId;
      }

      id = R.id.premium_tag;
      PremiumTagView premiumTag = ViewBindings.findChildViewById(rootView, id);
      if (premiumTag == null) {
        break missingId;
      }

      id = R.id.radial_gradient;
      View radialGradient = ViewBindings.findChildViewById(rootView, id);
      if (radialGradient == null) {
        break missingId;
      }

      id = R.id.with_ads_tag;
      WithAdsTag withAdsTag = ViewBindings.findChildViewById(rootView, id);
      if (withAdsTag == null) {
        break missingId;
      }

      // The root is cast to CardView only after every lookup has succeeded, so a root of another
      // type throws ClassCastException here rather than the missing-view message.
      return new EpisodeListItemBinding((CardView) rootView, availabilityInfo,
          availabilityInfoGradient, bottomSlot, channelLogo, coverImage, downloadButton,
          episodeMetaData, episodeProgress, episodeTitle, premiumTag, radialGradient,
          withAdsTag);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full resource name
    // for the message. For example, when only the last view is absent, the message names
    // with_ads_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static EpisodeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the parent supply layout params; the view is added
    // to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.episode_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
