/*
 * Gives typed access to the item_live_tv_austria list item, whose root is a CardView. The
 * references cover the channel logo, title, program time, play icon, info, premium and ads tags,
 * the top gradient, and the guideline, space and barrier helpers inside it. inflate builds the
 * item, attaches it to a parent on request and calls bind. bind requires every view, so removing
 * any of these ids from the layout makes binding throw, naming the first one missing.
 * containerCard is the root itself, not a looked-up child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import de.ixviren.mobile.app.legacyui.AlignableImageView;
import de.ixviren.mobile.app.legacyui.PremiumTagView;
import de.ixviren.ui.view.WithAdsTag;
import de.renmezo.prirodor.R;
import s8.ViewBinding;
import s8.ViewBindings;

public final class LiveTvAustriaItemBinding implements ViewBinding {

  /**
   * The same instance as containerCard; getRoot returns it.
   */
  private final CardView rootView;

  /**
   * Layout helpers such as this guideline, the space and tags_barrier are required like the
   * visible views, so removing one from the layout makes bind throw.
   */
  public final Guideline guideline;

  public final Space leftMarginSpace;

  public final ImageView playButton;

  public final AlignableImageView channelLogo;

  public final CardView containerCard;

  public final ImageView infoTag;

  public final ConstraintLayout itemContainer;

  public final TextView programTime;

  public final TextView title;

  public final PremiumTagView premiumTag;

  public final Barrier tagsBarrier;

  public final View topGradient;

  public final WithAdsTag withAdsTag;

  /**
   * Arguments are positional, with several ImageView and TextView parameters in a row, so a
   * swapped pair still compiles. The call in bind must follow this order exactly.
   */
  private LiveTvAustriaItemBinding(CardView rootView, Guideline guideline, Space leftMarginSpace,
      ImageView playButton, AlignableImageView channelLogo, CardView containerCard,
      ImageView infoTag, ConstraintLayout itemContainer, TextView programTime, TextView title,
      PremiumTagView premiumTag, Barrier tagsBarrier, View topGradient, WithAdsTag withAdsTag) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.leftMarginSpace = leftMarginSpace;
    this.playButton = playButton;
    this.channelLogo = channelLogo;
    this.containerCard = containerCard;
    this.infoTag = infoTag;
    this.itemContainer = itemContainer;
    this.programTime = programTime;
    this.title = title;
    this.premiumTag = premiumTag;
    this.tagsBarrier = tagsBarrier;
    this.topGradient = topGradient;
    this.withAdsTag = withAdsTag;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static LiveTvAustriaItemBinding bind(View rootView) {
    // A missing required view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The resource name is mixed case, left_margin_Space, and resource names are case-sensitive,
      // so references must match it exactly.
      id = R.id.left_margin_Space;
      Space leftMarginSpace = ViewBindings.findChildViewById(rootView, id);
      if (leftMarginSpace == null) {
        break missingId;
      }

      id = R.id.live_action_play;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.live_channel_logo;
      AlignableImageView channelLogo = ViewBindings.findChildViewById(rootView, id);
      if (channelLogo == null) {
        break missingId;
      }

      // Taken from the cast root; a root that is not a CardView throws ClassCastException here,
      // after the first four lookups have succeeded.
      CardView containerCard = (CardView) rootView;

      id = R.id.live_info_tag;
      ImageView infoTag = ViewBindings.findChildViewById(rootView, id);
      if (infoTag == null) {
        break missingId;
      }

      id = R.id.live_item_view_container;
      ConstraintLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.live_program_time;
      TextView programTime = ViewBindings.findChildViewById(rootView, id);
      if (programTime == null) {
        break missingId;
      }

      // The checks run in order, so when both live_title and premium_tag are absent, only
      // live_title is named in the exception.
      id = R.id.live_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.premium_tag;
      PremiumTagView premiumTag = ViewBindings.findChildViewById(rootView, id);
      if (premiumTag == null) {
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

      id = R.id.with_ads_tag;
      WithAdsTag withAdsTag = ViewBindings.findChildViewById(rootView, id);
      if (withAdsTag == null) {
        break missingId;
      }

      // The first argument and containerCard are the same root, cast twice.
      return new LiveTvAustriaItemBinding((CardView) rootView, guideline, leftMarginSpace,
          playButton, channelLogo, containerCard, infoTag, itemContainer, programTime, title,
          premiumTag, tagsBarrier, topGradient, withAdsTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LiveTvAustriaItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.item_live_tv_austria, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the inflated item root rather than parent, so every lookup starts from this item's own
    // CardView.
    return bind(root);
  }
}
