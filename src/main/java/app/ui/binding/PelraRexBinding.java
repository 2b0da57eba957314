/*
 * Binds the three children of a promo teaser card to typed fields; the root must be a CardView.
 * bind takes an already inflated view and finds the image, subtitle and title by their
 * promo_teaser ids. It throws if one is absent and otherwise builds the binding. The root is
 * stored twice, as the private rootView and as the public cardView field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import de.renmezo.prirodor.R;
import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

public final class PelraRexBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView pelraRexImage;

    /**
     * The same object as rootView, exposed publicly; both are filled from the single root cast in
     * bind.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView pelraRexSubtitle;

    @NonNull
    public final TextView pelraRexTitle;

    private PelraRexBinding(@NonNull CardView rootView, @NonNull ImageView pelraRexImage,
                               @NonNull CardView cardView, @NonNull TextView pelraRexSubtitle,
                               @NonNull TextView pelraRexTitle) {
        this.rootView = rootView;
        this.pelraRexImage = pelraRexImage;
        this.cardView = cardView;
        this.pelraRexSubtitle = pelraRexSubtitle;
        this.pelraRexTitle = pelraRexTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static PelraRexBinding bind(@NonNull View rootView) {
        // Required views are looked up in order; the first missing one is reported below.
        int id;
        missingId: {
            id = R.id.promo_teaser_image;
            ImageView pelraRexImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (pelraRexImage == null) {
                break missingId;
            }

            // Casts the root itself rather than looking up a child. A root that is not a CardView
            // throws ClassCastException here, after the image check but before the text checks.
            CardView cardView = (CardView) rootView;

            id = R.id.promo_teaser_subtitle;
            TextView pelraRexSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (pelraRexSubtitle == null) {
                break missingId;
            }

            id = R.id.promo_teaser_title;
            TextView pelraRexTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (pelraRexTitle == null) {
                break missingId;
            }

            // cardView is passed twice, filling both the private rootView and the public cardView
            // field with the same object.
            return new PelraRexBinding(cardView, pelraRexImage, cardView,
                    pelraRexSubtitle, pelraRexTitle);
        }
        // Converts the failed id into its resource name so the message says which child was
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
