/*
 * Binds the six views of the controls merge layout, which has no root of its own: inflate adds the
 * layout's children straight into the given parent, and bind then looks them up below that parent.
 * bind checks the views one at a time in a fixed order, remembering the ID being looked up, and on
 * the first absent view throws a NullPointerException naming that ID's resource. inflate must run
 * before bind on the same parent, or the lookups find nothing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import controls.ControlsProgressBar;
import de.renmezo.prirodor.R;

/**
 * Binding for controls, the merge layout that controls.ControlsView inflates into itself: the root
 * is that parent.
 */
public final class ControlsBinding implements ViewBinding {
  /**
   * The parent the layout was merged into, not a view declared in the layout.
   */
  @NonNull
  private final ViewGroup rootView;

  @NonNull
  public final View tappableArea;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final ControlsProgressBar progressBar;

  @NonNull
  public final Button backToLiveButton;

  @NonNull
  public final TextView infoLabel;

  private ControlsBinding(@NonNull ViewGroup rootView, @NonNull View tappableArea,
      @NonNull LinearLayout container, @NonNull TextView videoTitle,
      @NonNull ControlsProgressBar progressBar, @NonNull Button backToLiveButton,
      @NonNull TextView infoLabel) {
    this.rootView = rootView;
    this.tappableArea = tappableArea;
    this.container = container;
    this.videoTitle = videoTitle;
    this.progressBar = progressBar;
    this.backToLiveButton = backToLiveButton;
    this.infoLabel = infoLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A merge layout can only be inflated into an existing ViewGroup, so parent is mandatory and the
   * explicit check fails before any inflation.
   */
  @NonNull
  public static ControlsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this two-argument inflate attaches the merged children directly and
    // returns the parent itself, so the result is not kept; bind(parent) then finds the new
    // children.
    inflater.inflate(R.layout.controls, parent);
    return bind(parent);
  }

  @NonNull
  public static ControlsBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it still holds the ID of the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.tappable_area;
      View tappableArea = ViewBindings.findChildViewById(rootView, id);
      if (tappableArea == null) {
        break missingId;
      }
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      ControlsProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.back_to_live_button;
      Button backToLiveButton = ViewBindings.findChildViewById(rootView, id);
      if (backToLiveButton == null) {
        break missingId;
      }
      id = R.id.info_label;
      TextView infoLabel = ViewBindings.findChildViewById(rootView, id);
      if (infoLabel == null) {
        break missingId;
      }
      // Requires the root to be a ViewGroup, which holds for the parent that inflate passes in.
      return new ControlsBinding((ViewGroup) rootView, tappableArea, container, videoTitle,
          progressBar, backToLiveButton, infoLabel);
    }
    // getResourceName gives the full resource name, so a missing progress bar yields a message
    // ending in "id/progress_bar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
