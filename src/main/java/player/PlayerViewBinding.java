/*
 * Binds the child views of the player layout to typed fields. inflate adds the layout into a
 * parent that must not be null, and bind then finds the four children under the given root by ID.
 * bind stops at the first missing child and throws with that child's resource name.
 */
package player;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixviren.omniplayer.player.R;
import de.ixviren.omniplayer.player.ui.internal.PlayerSurfaceView;

public final class PlayerViewBinding implements ViewBinding {
    private final View root;

    public final PlayerSurfaceView surface;

    public final FrameLayout contentContainer;

    public final ProgressBar progressBar;

    public final AspectRatioFrameLayout videoContainer;

    private PlayerViewBinding(View root, PlayerSurfaceView surface, FrameLayout contentContainer,
            ProgressBar progressBar, AspectRatioFrameLayout videoContainer) {
        this.root = root;
        this.surface = surface;
        this.contentContainer = contentContainer;
        this.progressBar = progressBar;
        this.videoContainer = videoContainer;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * id is set before each lookup, so after a break it names the missing view; for example, a
     * layout without the progress bar ends with progress_bar in the message. Lookups run in field
     * order, so when several views are missing only the first is reported.
     */
    public static PlayerViewBinding bind(View rootView) {
        int id;
        missingId: {
            PlayerSurfaceView surface;
            id = R.id.player_surface_view;
            surface = ViewBindings.findChildViewById(rootView, id);
            if (surface == null) {
                break missingId;
            }

            FrameLayout contentContainer;
            id = R.id.player_view_content_container;
            contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            ProgressBar progressBar;
            id = R.id.progress_bar;
            progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            AspectRatioFrameLayout videoContainer;
            id = R.id.video_container;
            videoContainer = ViewBindings.findChildViewById(rootView, id);
            if (videoContainer == null) {
                break missingId;
            }

            return new PlayerViewBinding(rootView, surface, contentContainer, progressBar,
                    videoContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static PlayerViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // Inflating with the parent attaches the layout's views to it, and the binding is built on
        // the parent itself, so getRoot returns the parent that was passed in and the children are
        // searched beneath it.
        inflater.inflate(R.layout.omni_player_view, parent);
        return bind(parent);
    }
}
