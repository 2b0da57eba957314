/*
 * Wraps one live TV item layout rooted in a CardView and gives typed access to its cover image,
 * gradients, channel logo, play and info images, tags, title and time texts. inflate builds the
 * view detached, adds it to the parent when asked, and then calls bind. bind looks up fourteen
 * child views, all required, and reads the root itself as container. It throws a
 * NullPointerException naming the first missing ID, so no field of a returned binding is null.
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

public final class ItemLiveTvBinding implements ViewBinding {
    /**
     * Holds the same object as container, because bind passes the cast root for both.
     */
    private final CardView rootView;

    public final View coverImageGradient;

    public final Guideline guideline;

    public final Space leftMarginSpace;

    public final ImageView liveActionPlay;

    public final AlignableImageView liveChannelLogo;

    /**
     * Not looked up by ID: bind sets it to the root cast to CardView, so it always equals
     * getRoot() on a built binding.
     */
    public final CardView container;

    public final ImageView liveCoverImage;

    public final ImageView liveInfoTag;

    public final ConstraintLayout liveItemViewContainer;

    public final TextView liveProgramTime;

    public final TextView liveTitle;

    public final PremiumTagView premiumTag;

    /**
     * Required here, unlike the nullable tagsBarrier in AssetDetailViewBinding.
     */
    public final Barrier tagsBarrier;

    public final View topGradient;

    public final WithAdsTag withAdsTag;

    /**
     * Takes rootView and container separately, although bind passes the same CardView for both.
     * Several arguments share a type (coverImageGradient and topGradient are plain View,
     * liveCoverImage and liveInfoTag are ImageView, liveProgramTime and liveTitle are TextView),
     * so the argument order in bind must match this list exactly.
     */
    private ItemLiveTvBinding(
        CardView rootView,
        View coverImageGradient,
        Guideline guideline,
        Space leftMarginSpace,
        ImageView liveActionPlay,
        AlignableImageView liveChannelLogo,
        CardView container,
        ImageView liveCoverImage,
        ImageView liveInfoTag,
        ConstraintLayout liveItemViewContainer,
        TextView liveProgramTime,
        TextView liveTitle,
        PremiumTagView premiumTag,
        Barrier tagsBarrier,
        View topGradient,
        WithAdsTag withAdsTag
    ) {
        this.rootView = rootView;
        this.coverImageGradient = coverImageGradient;
        this.guideline = guideline;
        this.leftMarginSpace = leftMarginSpace;
        this.liveActionPlay = liveActionPlay;
        this.liveChannelLogo = liveChannelLogo;
        this.container = container;
        this.liveCoverImage = liveCoverImage;
        this.liveInfoTag = liveInfoTag;
        this.liveItemViewContainer = liveItemViewContainer;
        this.liveProgramTime = liveProgramTime;
        this.liveTitle = liveTitle;
        this.premiumTag = premiumTag;
        this.tagsBarrier = tagsBarrier;
        this.topGradient = topGradient;
        this.withAdsTag = withAdsTag;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static ItemLiveTvBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // The false flag lets parent supply layout parameters without attaching the root, and
        // addView attaches it only on request. A true attachToParent with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.item_live_tv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemLiveTvBinding bind(View rootView) {
        int id;
        // Each required check nests inside the previous one, and a null anywhere drops out of the
        // whole block with id holding the failing ID. Example: if left_margin_Space is missing,
        // the lookups from live_action_play onward never run and the message names
        // left_margin_Space.
        missingId: {
            id = R.id.cover_image_gradient;
            View coverImageGradient = ViewBindings.findChildViewById(rootView, id);
            if (coverImageGradient != null) {
                id = R.id.guideline;
                Guideline guideline = ViewBindings.findChildViewById(rootView, id);
                if (guideline != null) {
                    // The ID keeps its mixed case, left_margin_Space, so renaming it in the layout
                    // means changing this reference too.
                    id = R.id.left_margin_Space;
                    Space leftMarginSpace = ViewBindings.findChildViewById(rootView, id);
                    if (leftMarginSpace != null) {
                        id = R.id.live_action_play;
                        ImageView liveActionPlay = ViewBindings.findChildViewById(rootView, id);
                        if (liveActionPlay != null) {
                            id = R.id.live_channel_logo;
                            AlignableImageView liveChannelLogo = ViewBindings.findChildViewById(rootView, id);
                            if (liveChannelLogo != null) {
                                // The cast sits between lookups: a root that is not a CardView
                                // throws ClassCastException only after the first five views are
                                // found and before the rest are checked. id is not touched because
                                // no lookup happens here.
                                CardView container = (CardView) rootView;
                                id = R.id.live_cover_image;
                                ImageView liveCoverImage = ViewBindings.findChildViewById(rootView, id);
                                if (liveCoverImage != null) {
                                    id = R.id.live_info_tag;
                                    ImageView liveInfoTag = ViewBindings.findChildViewById(rootView, id);
                                    if (liveInfoTag != null) {
                                        id = R.id.live_item_view_container;
                                        ConstraintLayout liveItemViewContainer = ViewBindings.findChildViewById(rootView, id);
                                        if (liveItemViewContainer != null) {
                                            id = R.id.live_program_time;
                                            TextView liveProgramTime = ViewBindings.findChildViewById(rootView, id);
                                            if (liveProgramTime != null) {
                                                id = R.id.live_title;
                                                TextView liveTitle = ViewBindings.findChildViewById(rootView, id);
                                                if (liveTitle != null) {
                                                    id = R.id.premium_tag;
                                                    PremiumTagView premiumTag = ViewBindings.findChildViewById(rootView, id);
                                                    if (premiumTag != null) {
                                                        id = R.id.tags_barrier;
                                                        Barrier tagsBarrier = ViewBindings.findChildViewById(rootView, id);
                                                        if (tagsBarrier != null) {
                                                            id = R.id.top_gradient;
                                                            View topGradient = ViewBindings.findChildViewById(rootView, id);
                                                            if (topGradient != null) {
                                                                id = R.id.with_ads_tag;
                                                                WithAdsTag withAdsTag = ViewBindings.findChildViewById(rootView, id);
                                                                if (withAdsTag != null) {
                                                                    // rootView is cast again here, though container
                                                                    // already holds the same cast value, so both fields
                                                                    // reference one object.
                                                                    return new ItemLiveTvBinding((CardView) rootView, coverImageGradient,
                                                                        guideline, leftMarginSpace, liveActionPlay, liveChannelLogo, container,
                                                                        liveCoverImage, liveInfoTag, liveItemViewContainer, liveProgramTime, liveTitle,
                                                                        premiumTag, tagsBarrier, topGradient, withAdsTag);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when one of the fourteen required lookups returned null.
            break missingId;
        }
        // Converts the numeric ID left in id into its resource name, so the error shows which view
        // the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
