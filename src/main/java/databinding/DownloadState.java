/*
 * Binds the seven views of the player_view merge layout below a parent ViewGroup: inflate puts the
 * layout's children into the parent, and bind finds them below it. The binding exposes a content
 * FrameLayout, an AspectRatioFrameLayout for video, an OasisPlayerSurfaceView, two ImageViews, a
 * cutin ConstraintLayout and a subtitle FrameLayout. bind requires all seven. On the first one
 * absent, in lookup order, it throws a NullPointerException naming that view's resource ID.
 * inflate must be called before bind on the same parent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.renmezo.oasisplayer.widget.video.OasisPlayerSurfaceView;
import de.renmezo.prirodor.R;

/**
 * Binding for player_view, the merge layout that widget.video.PlayerView inflates into itself:
 * the root is that parent.
 */
public final class DownloadState implements ViewBinding {
  /**
   * The parent the merge layout was inflated into; getRoot returns it rather than any view of the
   * layout.
   */
  @NonNull
  private final ViewGroup rootView;

  @NonNull
  public final FrameLayout playerViewContentContainer;

  @NonNull
  public final AspectRatioFrameLayout videoContainer;

  /**
   * Typed as OasisPlayerSurfaceView, so the view with ID surface_view must be that class or a
   * subclass.
   */
  @NonNull
  public final OasisPlayerSurfaceView surfaceView;

  @NonNull
  public final ImageView left;

  @NonNull
  public final ImageView bottom;

  @NonNull
  public final ConstraintLayout cutinContainer;

  @NonNull
  public final FrameLayout subtitleContainer;

  private DownloadState(@NonNull ViewGroup rootView, @NonNull FrameLayout playerViewContentContainer,
      @NonNull AspectRatioFrameLayout videoContainer, @NonNull OasisPlayerSurfaceView surfaceView,
      @NonNull ImageView left, @NonNull ImageView bottom, @NonNull ConstraintLayout cutinContainer,
      @NonNull FrameLayout subtitleContainer) {
    this.rootView = rootView;
    this.playerViewContentContainer = playerViewContentContainer;
    this.videoContainer = videoContainer;
    this.surfaceView = surfaceView;
    this.left = left;
    this.bottom = bottom;
    this.cutinContainer = cutinContainer;
    this.subtitleContainer = subtitleContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required because a merge layout needs a ViewGroup to inflate into; a null parent
   * fails here, before inflation.
   */
  @NonNull
  public static DownloadState inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches because the parent is non-null; the children land directly in the parent and bind
    // is given that parent.
    inflater.inflate(R.layout.player_view, parent);
    return bind(parent);
  }

  @NonNull
  public static DownloadState bind(@NonNull View rootView) {
    // Set to each ID just before its lookup, so on a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.player_view_content_container;
      FrameLayout playerViewContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerViewContentContainer == null) {
        break missingId;
      }
      id = R.id.video_container;
      // findChildViewById is generic, so a view of the wrong class under this ID fails with a
      // ClassCastException at this assignment rather than a missing-ID error.
      AspectRatioFrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }
      id = R.id.surface_view;
      OasisPlayerSurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }
      id = R.id.left;
      ImageView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }
      id = R.id.bottom;
      ImageView bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }
      id = R.id.cutin_container;
      ConstraintLayout cutinContainer = ViewBindings.findChildViewById(rootView, id);
      if (cutinContainer == null) {
        break missingId;
      }
      id = R.id.subtitle_container;
      FrameLayout subtitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (subtitleContainer == null) {
        break missingId;
      }
      // Requires the root to be a ViewGroup, which the parent passed by inflate always is.
      return new DownloadState((ViewGroup) rootView, playerViewContentContainer, videoContainer,
          surfaceView, left, bottom, cutinContainer, subtitleContainer);
    }
    // For example, a layout without cutin_container yields a message ending in
    // "id/cutin_container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
