/*
 * Binds the compilation_episode_list_item layout, whose root is a CardView, to eleven typed child
 * fields. inflate creates the layout against a parent without attaching it, optionally adds it,
 * and passes the new root to bind. bind resolves the ids in a fixed order and throws an exception
 * naming the first missing one. The constructor is private and is called only after every lookup
 * succeeds, so no field of a created binding is null.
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

public final class CompilationEpisodeListItemBinding implements ViewBinding {
  /**
   * bind casts the view it receives to CardView. Any other root class throws ClassCastException,
   * and only after all eleven lookups have succeeded.
   */
  private final CardView rootView;

  public final AvailabilityInfoTagView availabilityInfo;

  public final View availabilityInfoGradient;

  public final AlignableImageView channelLogo;

  public final ImageView coverImage;

  /**
   * This ComposeView is found by id like any other view; the binding only locates it and sets no
   * content.
   */
  public final ComposeView downloadButton;

  /**
   * metaData, progressBar and title come from ids with the episode_ prefix (episode_meta_data,
   * episode_progress, episode_title), so these field names do not match their ids.
   */
  public final TextView metaData;

  public final ProgressBar progressBar;

  public final TextView title;

  public final PremiumTagView premiumTag;

  public final View radialGradient;

  public final WithAdsTag withAdsTag;

  private CompilationEpisodeListItemBinding(@NonNull CardView rootView,
      @NonNull AvailabilityInfoTagView availabilityInfo,
      @NonNull View availabilityInfoGradient, @NonNull AlignableImageView channelLogo,
      @NonNull ImageView coverImage, @NonNull ComposeView downloadButton,
      @NonNull TextView metaData, @NonNull ProgressBar progressBar, @NonNull TextView title,
      @NonNull PremiumTagView premiumTag, @NonNull View radialGradient,
      @NonNull WithAdsTag withAdsTag) {
    this.rootView = rootView;
    this.availabilityInfo = availabilityInfo;
    this.availabilityInfoGradient = availabilityInfoGradient;
    this.channelLogo = channelLogo;
    this.coverImage = coverImage;
    this.downloadButton = downloadButton;
    this.metaData = metaData;
    this.progressBar = progressBar;
    this.title = title;
    this.premiumTag = premiumTag;
    this.radialGradient = radialGradient;
    this.withAdsTag = withAdsTag;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passing parent with attachToRoot set to false lets the inflater build layout parameters from
   * parent without adding the view. The view is added afterwards only when attachToParent is true,
   * and is bound either way.
   */
  @NonNull
  public static CompilationEpisodeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.compilation_episode_list_item, parent, false);
    if (attachToParent) {
      // addView runs before bind, so a missing id still throws after the root has already been
      // attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's descendants for each id in turn. The first id that resolves to null ends
   * the search and its name goes into the exception.
   */
  @NonNull
  public static CompilationEpisodeListItemBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the error.
    int id;
    // A break from any check skips the constructor call and continues at the resource-name lookup
    // below.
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
      TextView metaData = ViewBindings.findChildViewById(rootView, id);
      if (metaData == null) {
        break missingId;
      }

      id = R.id.episode_progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.episode_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      return new CompilationEpisodeListItemBinding((CardView) rootView, availabilityInfo,
          availabilityInfoGradient, channelLogo, coverImage, downloadButton, metaData, progressBar,
          title, premiumTag, radialGradient, withAdsTag);
    }
    // If cover_image is absent, id holds R.id.cover_image when the block is left, and the message
    // ends in id/cover_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
