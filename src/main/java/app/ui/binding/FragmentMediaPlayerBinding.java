/*
 * Exposes the player view inside the media player fragment's layout. inflate inflates the layout
 * and passes its root to bind. bind needs a FrameLayout root containing a FullFeaturedPlayerView
 * with ID player_view, and otherwise throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import de.renmezo.pluggable.player.ui.full_featured.FullFeaturedPlayerView;
import de.renmezo.prirodor.R;
import s8.ViewBinding;
import s8.ViewBindings;

public final class FragmentMediaPlayerBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final FullFeaturedPlayerView playerView;

    private FragmentMediaPlayerBinding(FrameLayout rootView,
            FullFeaturedPlayerView playerView) {
        this.rootView = rootView;
        this.playerView = playerView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentMediaPlayerBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // parent only lends layout parameters at this step; the root is attached by addView only
        // when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_media_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMediaPlayerBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.player_view;
            FullFeaturedPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            // With a single required view, a null result jumps straight to the error path, and id
            // already names player_view.
            if (playerView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout; by then the player view
            // lookup has already succeeded.
            return new FragmentMediaPlayerBinding((FrameLayout) rootView, playerView);
        }
        // Builds the message from the resource name of the missing ID, which here can only be
        // player_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
