/*
 * Binds the six child views of the item_playlist layout, whose root is a ConstraintLayout, to
 * typed fields. inflate creates the layout and calls bind. bind looks up each child by id and
 * throws, naming the first absent one; otherwise it passes all of them to the private constructor.
 * Two children, cardShadow and coverMask, stay plain View because bind does not cast them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.renmezo.prirodor.R;
import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

public final class PlaylistItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Held as a plain View. Any view class under card_shadow is accepted, because bind applies no
     * cast; the same holds for coverMask.
     */
    @NonNull
    public final View cardShadow;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final View coverMask;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView title;

    /**
     * Private, so every instance comes from bind with all six children found.
     */
    private PlaylistItemBinding(@NonNull ConstraintLayout rootView, @NonNull View cardShadow,
                                @NonNull CardView cardView, @NonNull ImageView coverImage,
                                @NonNull View coverMask, @NonNull TextView label,
                                @NonNull TextView title) {
        this.rootView = rootView;
        this.cardShadow = cardShadow;
        this.cardView = cardView;
        this.coverImage = coverImage;
        this.coverMask = coverMask;
        this.label = label;
        this.title = title;
    }

    /**
     * Returns the root typed as ConstraintLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false, so the returned root is the item itself rather than
     * parent. parent supplies layout parameters and is added to only when attachToParent is true.
     */
    @NonNull
    public static PlaylistItemBinding inflate(@NonNull LayoutInflater inflater,
                                              @NonNull ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_playlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlaylistItemBinding bind(@NonNull View rootView) {
        // Required views are looked up in order; the first missing one is reported below.
        int id;
        // Each failed check breaks out of this block with id still naming the view just searched.
        // For example, with no cover_mask child, the three earlier lookups succeed, id is
        // R.id.cover_mask, and the exception names it.
        missingId: {
            id = R.id.card_shadow;
            View cardShadow = ViewBindings.findChildViewById(rootView, id);
            if (cardShadow == null) {
                break missingId;
            }

            id = R.id.card_view;
            CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.cover_image;
            ImageView coverImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.cover_mask;
            View coverMask = ViewBindings.findChildViewById(rootView, id);
            if (coverMask == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // This id is read from a separate R class rather than the app's R used above. The
            // lookup therefore matches whichever child carries that id value, and a failure is
            // reported under that class's resource name.
            id = com.npaw.plugin.R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; the root is cast to ConstraintLayout
            // only here.
            return new PlaylistItemBinding((ConstraintLayout) rootView, cardShadow, cardView,
                    coverImage, coverMask, label, title);
        }
        // Converts the failed id into its resource name so the message identifies the absent
        // child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
