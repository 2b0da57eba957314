/*
 * Holds typed references to the seven child views of an EpgTileView, so callers can reach them
 * without repeated lookups. Every instance is built by bind, and inflate also ends there. bind
 * finds each child by id under the given root and casts it to its declared widget type. If every
 * lookup succeeds, it hands them all to the private constructor; if any child is absent, bind
 * throws instead of returning, so no field of a binding is ever null. The root passed to bind must
 * itself be an EpgTileView, or the final cast fails.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import de.ixviren.mobile.app.epg.lane.tile.EpgTileView;
import de.renmezo.prirodor.R;
import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

public final class EpgTileViewBinding implements ViewBinding {
    /**
     * The view given to bind, cast to EpgTileView. It is kept private and exposed through getRoot,
     * so that accessor can return the concrete root type.
     */
    @NonNull
    private final EpgTileView rootView;

    @NonNull
    public final ImageView epgInstantRestart;

    @NonNull
    public final ProgressBar epgProgress;

    @NonNull
    public final TextView epgTime;

    @NonNull
    public final TextView epgTitle;

    @NonNull
    public final ImageView icPlay;

    @NonNull
    public final ImageView icReminder;

    @NonNull
    public final TextView noEpgDataTitle;

    /**
     * Private, so every instance comes from bind after all seven lookups have found a view.
     */
    private EpgTileViewBinding(@NonNull EpgTileView rootView,
                               @NonNull ImageView epgInstantRestart, @NonNull ProgressBar epgProgress,
                               @NonNull TextView epgTime, @NonNull TextView epgTitle,
                               @NonNull ImageView icPlay, @NonNull ImageView icReminder,
                               @NonNull TextView noEpgDataTitle) {
        this.rootView = rootView;
        this.epgInstantRestart = epgInstantRestart;
        this.epgProgress = epgProgress;
        this.epgTime = epgTime;
        this.epgTitle = epgTitle;
        this.icPlay = icPlay;
        this.icReminder = icReminder;
        this.noEpgDataTitle = noEpgDataTitle;
    }

    /**
     * Narrows the ViewBinding return type to EpgTileView, so callers need no cast.
     */
    @Override
    @NonNull
    public EpgTileView getRoot() {
        return rootView;
    }

    /**
     * Always inflates with attachToRoot false, so LayoutInflater returns the tile itself rather
     * than parent, which only supplies layout parameters. The tile is then added to parent by hand
     * when attachToParent is true.
     */
    @NonNull
    public static EpgTileViewBinding inflate(@NonNull LayoutInflater inflater,
                                             @NonNull ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.epg_tile_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EpgTileViewBinding bind(@NonNull View rootView) {
        // Required views are looked up in order; the first missing one is reported below.
        int id;
        // Each failed lookup breaks out of this labeled block and skips the return, so the code
        // after the block runs only on failure. At that point id still holds the value set just
        // before the failed lookup. For example, with no epg_time child, id was last set to
        // R.id.epg_time, and the exception below names that view.
        missingId: {
            id = R.id.epg_instant_restart;
            ImageView epgInstantRestart = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (epgInstantRestart == null) {
                break missingId;
            }

            id = R.id.epg_progress;
            ProgressBar epgProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (epgProgress == null) {
                break missingId;
            }

            id = R.id.epg_time;
            TextView epgTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (epgTime == null) {
                break missingId;
            }

            id = R.id.epg_title;
            TextView epgTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (epgTitle == null) {
                break missingId;
            }

            id = R.id.ic_play;
            ImageView icPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icPlay == null) {
                break missingId;
            }

            id = R.id.ic_reminder;
            ImageView icReminder = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icReminder == null) {
                break missingId;
            }

            id = R.id.no_epg_data_title;
            TextView noEpgDataTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (noEpgDataTitle == null) {
                break missingId;
            }

            // Reached only when all seven lookups found a view. A child that exists under one of
            // these ids but has another widget class fails its cast with ClassCastException, not
            // with the NullPointerException below.
            return new EpgTileViewBinding((EpgTileView) rootView, epgInstantRestart, epgProgress,
                    epgTime, epgTitle, icPlay, icReminder, noEpgDataTitle);
        }
        // Turns the numeric id into its resource name so the message identifies the view. The
        // missing view is reported by throwing, never by returning null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
