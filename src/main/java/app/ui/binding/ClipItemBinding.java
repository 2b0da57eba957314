/*
 * Binds a clip card whose CardView root holds a cover image, a play action, a channel logo, a
 * gradient view, premium and ads tags, a constraint Barrier, and title, description and time texts
 * with a progress bar. bind checks all eleven looked-up children before building the binding, so
 * none of the public fields is null. The root is exposed twice, through getRoot() and as
 * clipCardView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixviren.mobile.app.legacyui.AlignableImageView;
import de.ixviren.mobile.app.legacyui.PremiumTagView;
import de.ixviren.ui.view.WithAdsTag;
import de.renmezo.prirodor.R;

public final class ClipItemBinding implements ViewBinding {
  private final CardView rootView;

  public final ImageView actionPlay;

  public final AlignableImageView clipChannelLogo;

  /**
   * The same object as the root; it is cast from the bound view, not found by ID.
   */
  public final CardView clipCardView;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  public final View clipRadialGradient;

  public final ImageView coverImage;

  public final PremiumTagView premiumTag;

  /**
   * A ConstraintLayout helper that is looked up like any other child; it must be present for bind
   * to succeed.
   */
  public final Barrier tagsBarrier;

  public final TextView videoDescription;

  public final ProgressBar videoProgress;

  public final TextView videoTime;

  public final TextView videoTitle;

  public final WithAdsTag withAdsTag;

  private ClipItemBinding(CardView rootView, ImageView actionPlay, AlignableImageView clipChannelLogo,
      CardView clipCardView, View clipRadialGradient, ImageView coverImage,
      PremiumTagView premiumTag, Barrier tagsBarrier, TextView videoDescription,
      ProgressBar videoProgress, TextView videoTime, TextView videoTitle,
      WithAdsTag withAdsTag) {
    this.rootView = rootView;
    this.actionPlay = actionPlay;
    this.clipChannelLogo = clipChannelLogo;
    this.clipCardView = clipCardView;
    this.clipRadialGradient = clipRadialGradient;
    this.coverImage = coverImage;
    this.premiumTag = premiumTag;
    this.tagsBarrier = tagsBarrier;
    this.videoDescription = videoDescription;
    this.videoProgress = videoProgress;
    this.videoTime = videoTime;
    this.videoTitle = videoTitle;
    this.withAdsTag = withAdsTag;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Children are checked in declaration order, and the first missing one ends the search. For
   * example, with both premium_tag and with_ads_tag absent, the message names premium_tag, and
   * with_ads_tag is never looked up.
   */
  public static ClipItemBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.action_play;
      ImageView actionPlay = ViewBindings.findChildViewById(view, id);
      if (actionPlay == null) {
        break missingId;
      }
      id = R.id.clip_channel_logo;
      AlignableImageView clipChannelLogo = ViewBindings.findChildViewById(view, id);
      if (clipChannelLogo == null) {
        break missingId;
      }
      // The cast happens here, after two lookups, so a root that is not a CardView throws
      // ClassCastException only when action_play and clip_channel_logo were found. id is left
      // unchanged because this step cannot break to the error path.
      CardView clipCardView = (CardView) view;
      id = R.id.clip_radial_gradient;
      View clipRadialGradient = ViewBindings.findChildViewById(view, id);
      if (clipRadialGradient == null) {
        break missingId;
      }
      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(view, id);
      if (coverImage == null) {
        break missingId;
      }
      id = R.id.premium_tag;
      PremiumTagView premiumTag = ViewBindings.findChildViewById(view, id);
      if (premiumTag == null) {
        break missingId;
      }
      id = R.id.tags_barrier;
      Barrier tagsBarrier = ViewBindings.findChildViewById(view, id);
      if (tagsBarrier == null) {
        break missingId;
      }
      id = R.id.video_description;
      TextView videoDescription = ViewBindings.findChildViewById(view, id);
      if (videoDescription == null) {
        break missingId;
      }
      id = R.id.video_progress;
      ProgressBar videoProgress = ViewBindings.findChildViewById(view, id);
      if (videoProgress == null) {
        break missingId;
      }
      id = R.id.video_time;
      TextView videoTime = ViewBindings.findChildViewById(view, id);
      if (videoTime == null) {
        break missingId;
      }
      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(view, id);
      if (videoTitle == null) {
        break missingId;
      }
      id = R.id.with_ads_tag;
      WithAdsTag withAdsTag = ViewBindings.findChildViewById(view, id);
      if (withAdsTag == null) {
        break missingId;
      }
      // The root is cast again here, yielding the same object as clipCardView.
      return new ClipItemBinding((CardView) view, actionPlay,
          clipChannelLogo, clipCardView, clipRadialGradient, coverImage, premiumTag, tagsBarrier,
          videoDescription, videoProgress, videoTime, videoTitle, withAdsTag);
    }
    // Reached only through a break, when id still holds the ID of the lookup that returned null.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ClipItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so that bind receives the card itself; when attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.item_clip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
