/*
 * Binds an EPG item layout rooted in a FrameLayout and gives typed access to its air time, title
 * and status texts, image, channel logo, premium tag and top gradient. inflate builds the view
 * detached, optionally adds it to the parent, and hands it to bind. bind checks seven child views
 * in turn and throws a NullPointerException naming the first one missing. The root is stored
 * twice, as rootView and as container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import de.ixviren.mobile.app.legacyui.AlignableImageView;
import de.ixviren.mobile.app.legacyui.PremiumTagView;
import de.renmezo.prirodor.R;
import s8.ViewBinding;
import s8.ViewBindings;

/**
 * Holds typed references to the views of the pelvetec_epg_item_view layout. Every field is set
 * once in bind and never reassigned.
 */
public final class PelvetecEpgItemBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final TextView airTime;

    public final AlignableImageView channelLogo;

    /**
     * Same instance as rootView, because bind passes the one cast root for both.
     */
    public final FrameLayout container;

    public final ImageView image;

    public final PremiumTagView premiumTag;

    /**
     * Bound from R.id.epg_upcoming_prime_time_prime_night_status; the short field name hides that
     * ID.
     */
    public final TextView status;

    public final TextView title;

    /**
     * Bound from R.id.gradient_top, so the field and ID word orders differ.
     */
    public final View topGradient;

    /**
     * status and title are adjacent TextView parameters here, while bind looks up title first.
     * Keep the arguments in this parameter order, or the two texts end up swapped with no compile
     * error.
     */
    private PelvetecEpgItemBinding(
        FrameLayout rootView,
        TextView airTime,
        AlignableImageView channelLogo,
        FrameLayout container,
        ImageView image,
        PremiumTagView premiumTag,
        TextView status,
        TextView title,
        View topGradient
    ) {
        this.rootView = rootView;
        this.airTime = airTime;
        this.channelLogo = channelLogo;
        this.container = container;
        this.image = image;
        this.premiumTag = premiumTag;
        this.status = status;
        this.title = title;
        this.topGradient = topGradient;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static PelvetecEpgItemBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflating with false gives the root parent-based layout parameters without attaching it;
        // if attachToParent is true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.pelvetec_epg_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PelvetecEpgItemBinding bind(View rootView) {
        int id;
        missingId: {
            // Each required lookup updates id first, so when one comes back null the block is left
            // with that ID ready for the message.
            id = R.id.epg_air_time;
            TextView airTime = ViewBindings.findChildViewById(rootView, id);
            if (airTime != null) {
                id = R.id.epg_channel_logo;
                AlignableImageView channelLogo = ViewBindings.findChildViewById(rootView, id);
                if (channelLogo != null) {
                    id = R.id.epg_image;
                    ImageView image = ViewBindings.findChildViewById(rootView, id);
                    if (image != null) {
                        id = R.id.epg_title;
                        TextView title = ViewBindings.findChildViewById(rootView, id);
                        if (title != null) {
                            // Looked up after title, even though the constructor takes status
                            // before title.
                            id = R.id.epg_upcoming_prime_time_prime_night_status;
                            TextView status = ViewBindings.findChildViewById(rootView, id);
                            if (status != null) {
                                id = R.id.gradient_top;
                                View topGradient = ViewBindings.findChildViewById(rootView, id);
                                if (topGradient != null) {
                                    // The cast comes only after six lookups succeed, so a wrong
                                    // root type surfaces as ClassCastException rather than as the
                                    // missing-view message.
                                    FrameLayout container = (FrameLayout) rootView;
                                    id = R.id.premium_tag;
                                    PremiumTagView premiumTag = ViewBindings.findChildViewById(rootView, id);
                                    if (premiumTag != null) {
                                        // container fills both the rootView and the container
                                        // slots.
                                        return new PelvetecEpgItemBinding(container, airTime,
                                            channelLogo, container, image, premiumTag, status, title, topGradient);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Turns the failing ID into its resource name; the message then names the first of the
        // seven required views that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
