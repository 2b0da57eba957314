/*
 * Inflates or wraps the EPG favourites header layout and exposes its two text views and its icon
 * as typed fields. inflate always goes through bind, and bind throws a NullPointerException naming
 * the first required view it cannot find, so a returned binding has no null fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.renmezo.prirodor.R;
import s8.ViewBinding;
import s8.ViewBindings;

public final class EpgFavouritesHeaderBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Bound from R.id.header_bearbeiten_text. The field names differ from the IDs (titleText comes
     * from header_title_text, favouriteIcon from iv_favourite), so check bind when renaming either
     * side.
     */
    public final TextView bearbeitenText;

    public final ImageView favouriteIcon;

    public final TextView titleText;

    /**
     * Parameters come in the order bearbeitenText, favouriteIcon, titleText, which differs from
     * the lookup order in bind. Both text views are TextView, so passing them swapped would
     * compile and bind the wrong one.
     */
    private EpgFavouritesHeaderBinding(
        ConstraintLayout rootView,
        TextView bearbeitenText,
        ImageView favouriteIcon,
        TextView titleText
    ) {
        this.rootView = rootView;
        this.bearbeitenText = bearbeitenText;
        this.favouriteIcon = favouriteIcon;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static EpgFavouritesHeaderBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflating with false means parent only supplies layout parameters. The view is then
        // added by hand when requested, so parent must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.epg_favourites_header_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EpgFavouritesHeaderBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.header_bearbeiten_text;
            TextView bearbeitenText = ViewBindings.findChildViewById(rootView, id);
            if (bearbeitenText != null) {
                id = R.id.header_title_text;
                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = R.id.iv_favourite;
                    ImageView favouriteIcon = ViewBindings.findChildViewById(rootView, id);
                    if (favouriteIcon != null) {
                        // The root is cast to ConstraintLayout, so a layout with any other root
                        // type throws ClassCastException here after all three lookups have
                        // succeeded.
                        return new EpgFavouritesHeaderBinding((ConstraintLayout) rootView, bearbeitenText,
                            favouriteIcon, titleText);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
