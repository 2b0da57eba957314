/*
 * Binds the views of the episode card layout to typed fields. inflate builds the card's view tree,
 * adds it to the parent on request and passes its root to bind. bind finds thirteen children by id
 * with ViewBindings.findChildViewById and builds the binding once all are present. The root is
 * cast to CardView. If a child is missing, bind stops there and throws a NullPointerException
 * carrying that view's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixviren.mobile.app.legacyui.AlignableImageView;
import de.ixviren.mobile.app.legacyui.AvailabilityInfoTagView;
import de.ixviren.mobile.app.legacyui.PremiumTagView;
import de.ixviren.ui.view.WithAdsTag;
import de.renmezo.prirodor.R;

/**
 * Typed handles to the views of R.layout.item_episode, the episode card that EpisodeCoverViewHolder
 * binds. Every child lookup in bind is required.
 */
public final class EpisodeItemBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot.
   */
  @NonNull
  private final CardView rootView;
  @NonNull
  public final ImageView coverImage;
  @NonNull
  public final View topGradient;
  @NonNull
  public final View vibrantGradient;
  @NonNull
  public final ImageView ageRatingIcon;
  /**
   * This tag and availability below are distinct views of the same type, told apart only by their
   * ids.
   */
  @NonNull
  public final AvailabilityInfoTagView resumeAvailabilityInfo;
  @NonNull
  public final AvailabilityInfoTagView availability;
  @NonNull
  public final AlignableImageView artLogo;
  @NonNull
  public final TextView title;
  @NonNull
  public final TextView episodeNumber;
  @NonNull
  public final ProgressBar resumeProgress;
  @NonNull
  public final AlignableImageView channelLogo;
  @NonNull
  public final PremiumTagView premiumTag;
  @NonNull
  public final WithAdsTag withAdsTag;
  /**
   * Called only from bind once all thirteen lookups have succeeded, so no field is left null.
   */
  private EpisodeItemBinding(@NonNull CardView rootView, @NonNull ImageView coverImage, @NonNull View topGradient, @NonNull View vibrantGradient, @NonNull ImageView ageRatingIcon, @NonNull AvailabilityInfoTagView resumeAvailabilityInfo, @NonNull AvailabilityInfoTagView availability, @NonNull AlignableImageView artLogo, @NonNull TextView title, @NonNull TextView episodeNumber, @NonNull ProgressBar resumeProgress, @NonNull AlignableImageView channelLogo, @NonNull PremiumTagView premiumTag, @NonNull WithAdsTag withAdsTag) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.topGradient = topGradient;
    this.vibrantGradient = vibrantGradient;
    this.ageRatingIcon = ageRatingIcon;
    this.resumeAvailabilityInfo = resumeAvailabilityInfo;
    this.availability = availability;
    this.artLogo = artLogo;
    this.title = title;
    this.episodeNumber = episodeNumber;
    this.resumeProgress = resumeProgress;
    this.channelLogo = channelLogo;
    this.premiumTag = premiumTag;
    this.withAdsTag = withAdsTag;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EpisodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. The explicit
    // addView below does the attaching, and bind gets the card root itself rather than the parent.
    View root = inflater.inflate(R.layout.item_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpisodeItemBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. When a lookup breaks out of the block, it still
    // names that view for the error message.
    int id;
    missingId: {
      id = R.id.cover_image;
      // findChildViewById returns the view typed to the receiving variable, so no cast is written,
      // and returns null when no child has this id.
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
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

      id = R.id.age_rating_icon;
      ImageView ageRatingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ageRatingIcon == null) {
        break missingId;
      }

      id = R.id.resume_availability_info;
      AvailabilityInfoTagView resumeAvailabilityInfo = ViewBindings.findChildViewById(rootView, id);
      if (resumeAvailabilityInfo == null) {
        break missingId;
      }

      id = R.id.availability;
      AvailabilityInfoTagView availability = ViewBindings.findChildViewById(rootView, id);
      if (availability == null) {
        break missingId;
      }

      id = R.id.art_logo;
      AlignableImageView artLogo = ViewBindings.findChildViewById(rootView, id);
      if (artLogo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.episode_number;
      TextView episodeNumber = ViewBindings.findChildViewById(rootView, id);
      if (episodeNumber == null) {
        break missingId;
      }

      id = R.id.resume_progress;
      ProgressBar resumeProgress = ViewBindings.findChildViewById(rootView, id);
      if (resumeProgress == null) {
        break missingId;
      }

      id = R.id.channel_logo;
      AlignableImageView channelLogo = ViewBindings.findChildViewById(rootView, id);
      if (channelLogo == null) {
        break missingId;
      }

      id = R.id.premium_tag;
      PremiumTagView premiumTag = ViewBindings.findChildViewById(rootView, id);
      if (premiumTag == null) {
        break missingId;
      }

      // Last in the order: if this view and an earlier one were both missing, only the earlier one
      // is reported.
      id = R.id.with_ads_tag;
      WithAdsTag withAdsTag = ViewBindings.findChildViewById(rootView, id);
      if (withAdsTag == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups have succeeded. The cast throws ClassCastException
      // if the layout's root is not a CardView.
      return new EpisodeItemBinding((CardView) rootView, coverImage, topGradient, vibrantGradient, ageRatingIcon, resumeAvailabilityInfo, availability, artLogo, title, episodeNumber, resumeProgress, channelLogo, premiumTag, withAdsTag);
    }
    // getResourceName gives the id's full resource name in package:type/entry form, so the message
    // names the missing view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
