/*
 * Holds typed references to the views that bind finds by id in the chromecast_mini_controller
 * layout. inflate adds the layout's views straight into a parent supplied by the caller and then
 * passes that parent to bind. bind resolves twenty-two child ids in a fixed order. It either
 * builds the binding or throws an exception naming the first id it could not find. Instances are
 * created only through bind, so each public field is non-null once a binding exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.renmezo.pluggable.core.ui.LoadingSpinner;
import de.renmezo.pluggable.player.ui.MarkerTextSeekBar;
import de.renmezo.pluggable.player.ui.controls.MediaRouteButtonWrapperView;
import de.renmezo.prirodor.R;

public final class ChromecastMiniControllerBinding implements ViewBinding {
  /**
   * This is the parent passed to inflate, or whatever view was given to bind. It is typed only as
   * View because no cast to a layout class is ever made.
   */
  private final View rootView;

  public final ImageView audioSelector;

  public final ImageView darkOverlay;

  public final TextView deviceInfo;

  /**
   * Field names do not always follow their ids: expandedDown, expandedImage and miniImage map to
   * chromecast_expanded_controller_down, chromecast_expanded_controller_image and
   * chromecast_mini_controller_image, so check bind before renaming either side.
   */
  public final ImageView expandedDown;

  public final TextView durationLabel;

  public final ImageView forwardButton;

  public final ImageView expandedImage;

  public final TextView positionLabel;

  public final ImageView rewindButton;

  public final ImageView volume;

  public final ImageView miniBackground;

  public final MediaRouteButtonWrapperView castButton;

  public final ImageView channelsList;

  public final ImageView miniImage;

  public final ImageView liveBrand;

  public final LoadingSpinner loadingIndicator;

  public final ImageView playPauseToggle;

  public final FrameLayout playPauseContainer;

  public final MarkerTextSeekBar seekBar;

  public final AppCompatTextView subtitle;

  public final AppCompatTextView title;

  public final ImageView upButton;

  /**
   * The constructor is private, so bind is the only place instances are made, and it calls this
   * only after every lookup returned non-null. Each argument is stored in the field of the same
   * name.
   */
  private ChromecastMiniControllerBinding(@NonNull View rootView, @NonNull ImageView audioSelector,
      @NonNull ImageView darkOverlay, @NonNull TextView deviceInfo, @NonNull ImageView expandedDown,
      @NonNull TextView durationLabel, @NonNull ImageView forwardButton, @NonNull ImageView expandedImage,
      @NonNull TextView positionLabel, @NonNull ImageView rewindButton, @NonNull ImageView volume,
      @NonNull ImageView miniBackground, @NonNull MediaRouteButtonWrapperView castButton,
      @NonNull ImageView channelsList, @NonNull ImageView miniImage, @NonNull ImageView liveBrand,
      @NonNull LoadingSpinner loadingIndicator, @NonNull ImageView playPauseToggle,
      @NonNull FrameLayout playPauseContainer, @NonNull MarkerTextSeekBar seekBar,
      @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView title,
      @NonNull ImageView upButton) {
    this.rootView = rootView;
    this.audioSelector = audioSelector;
    this.darkOverlay = darkOverlay;
    this.deviceInfo = deviceInfo;
    this.expandedDown = expandedDown;
    this.durationLabel = durationLabel;
    this.forwardButton = forwardButton;
    this.expandedImage = expandedImage;
    this.positionLabel = positionLabel;
    this.rewindButton = rewindButton;
    this.volume = volume;
    this.miniBackground = miniBackground;
    this.castButton = castButton;
    this.channelsList = channelsList;
    this.miniImage = miniImage;
    this.liveBrand = liveBrand;
    this.loadingIndicator = loadingIndicator;
    this.playPauseToggle = playPauseToggle;
    this.playPauseContainer = playPauseContainer;
    this.seekBar = seekBar;
    this.subtitle = subtitle;
    this.title = title;
    this.upButton = upButton;
  }

  /**
   * Returns the view given to bind. After inflate this is the caller's own parent, not a view
   * created by this layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the other bindings here, this has no attachToParent flag. The two-argument
   * LayoutInflater.inflate attaches the inflated content to a non-null parent, so the caller's
   * container always becomes the binding root.
   */
  @NonNull
  public static ChromecastMiniControllerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent", because @NonNull is not enforced at run time and both
    // the inflation below and bind rely on parent being a real container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is ignored: with a non-null root, inflate returns that root, which is
    // parent itself.
    inflater.inflate(R.layout.chromecast_mini_controller, parent);
    // bind searches the whole of parent, not only the views just added, so every id must resolve
    // somewhere within parent's subtree.
    return bind(parent);
  }

  /**
   * Looks up each of the 22 ids with ViewBindings.findChildViewById in the order written. The
   * generic result is cast to the local's declared type at assignment, so a view of the wrong
   * class fails with ClassCastException, while an absent one breaks out of the labelled block.
   * Only the first absent id is reported: if both the audio selector and the title are missing,
   * the message names the audio selector.
   */
  @NonNull
  public static ChromecastMiniControllerBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the error.
    int id;
    // Every break exits this block and lands on the code after it, skipping the return. Reaching
    // the return means all 22 views were found.
    missingId: {
      id = R.id.chromecast_expanded_controller_audio_selector;
      ImageView audioSelector = ViewBindings.findChildViewById(rootView, id);
      if (audioSelector == null) {
        break missingId;
      }

      id = R.id.chromecast_expanded_controller_dark_overlay;
      ImageView darkOverlay = ViewBindings.findChildViewById(rootView, id);
      if (darkOverlay == null) {
        break missingId;
      }

      id = R.id.chromecast_expanded_controller_device_info;
      TextView deviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfo == null) {
        break missingId;
      }

      id = R.id.chromecast_expanded_controller_down;
      ImageView expandedDown = ViewBindings.findChildViewById(rootView, id);
      if (expandedDown == null) {
        break missingId;
      }

      id = R.id.chromecast_expanded_controller_duration_label;
      TextView durationLabel = ViewBindings.findChildViewById(rootView, id);
      if (durationLabel == null) {
        break missingId;
      }

      id = R.id.chromecast_expanded_controller_forward_button;
      ImageView forwardButton = ViewBindings.findChildViewById(rootView, id);
      if (forwardButton == null) {
        break missingId;
      }

      id = R.id.chromecast_expanded_controller_image;
      ImageView expandedImage = ViewBindings.findChildViewById(rootView, id);
      if (expandedImage == null) {
        break missingId;
      }

      id = R.id.chromecast_expanded_controller_position_label;
      TextView positionLabel = ViewBindings.findChildViewById(rootView, id);
      if (positionLabel == null) {
        break missingId;
      }

      id = R.id.chromecast_expanded_controller_rewind_button;
      ImageView rewindButton = ViewBindings.findChildViewById(rootView, id);
      if (rewindButton == null) {
        break missingId;
      }

      id = R.id.chromecast_expanded_controller_volume;
      ImageView volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      // From here the ids switch from the chromecast_expanded_controller prefix to
      // chromecast_mini_controller, but all of them are searched under the same root.
      id = R.id.chromecast_mini_controller_background;
      ImageView miniBackground = ViewBindings.findChildViewById(rootView, id);
      if (miniBackground == null) {
        break missingId;
      }

      id = R.id.chromecast_mini_controller_cast_button;
      MediaRouteButtonWrapperView castButton = ViewBindings.findChildViewById(rootView, id);
      if (castButton == null) {
        break missingId;
      }

      id = R.id.chromecast_mini_controller_channels_list;
      ImageView channelsList = ViewBindings.findChildViewById(rootView, id);
      if (channelsList == null) {
        break missingId;
      }

      id = R.id.chromecast_mini_controller_image;
      ImageView miniImage = ViewBindings.findChildViewById(rootView, id);
      if (miniImage == null) {
        break missingId;
      }

      id = R.id.chromecast_mini_controller_live_brand;
      ImageView liveBrand = ViewBindings.findChildViewById(rootView, id);
      if (liveBrand == null) {
        break missingId;
      }

      id = R.id.chromecast_mini_controller_loading_indicator;
      LoadingSpinner loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.chromecast_mini_controller_play_pause_toggle;
      ImageView playPauseToggle = ViewBindings.findChildViewById(rootView, id);
      if (playPauseToggle == null) {
        break missingId;
      }

      id = R.id.chromecast_mini_controller_play_pause_toggle_container;
      FrameLayout playPauseContainer = ViewBindings.findChildViewById(rootView, id);
      if (playPauseContainer == null) {
        break missingId;
      }

      id = R.id.chromecast_mini_controller_seekbar;
      MarkerTextSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.chromecast_mini_controller_subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.chromecast_mini_controller_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.chromecast_mini_controller_up;
      ImageView upButton = ViewBindings.findChildViewById(rootView, id);
      if (upButton == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any View subtype is accepted as the root.
      return new ChromecastMiniControllerBinding(rootView, audioSelector, darkOverlay, deviceInfo,
          expandedDown, durationLabel, forwardButton, expandedImage, positionLabel, rewindButton,
          volume, miniBackground, castButton, channelsList, miniImage, liveBrand, loadingIndicator,
          playPauseToggle, playPauseContainer, seekBar, subtitle, title, upButton);
    }
    // getResourceName returns the form package:type/entry, so a missing title gives a message
    // ending in id/chromecast_mini_controller_title. It throws Resources.NotFoundException itself
    // if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
