/*
 * Gives typed access to the live page layout, whose root is itself a LivePage. The references
 * cover the player, loading indicators, overlay controls, the age and PIN views, the drawer,
 * navigation and the toolbar. bind is the only entry point, so the layout is inflated elsewhere
 * and its root passed in. Some views are looked up without a null check and stay null when absent;
 * the rest are required, and the first one missing aborts binding with its resource name. Callers
 * must null-check the optional fields, and the included toolbar binding is null whenever its
 * include is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.drawerlayout.widget.DrawerLayout;

import app.ui.toolbar.ToolbarViewBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import de.ixviren.mobile.app.epg.EpgNowView;
import de.ixviren.mobile.app.live.LiveLoadingIndicatorView;
import de.ixviren.mobile.app.live.LivePage;
import de.ixviren.mobile.fsk.NotOldEnoughView;
import de.ixviren.mobile.fsk.PinSettingsView;
import de.ixviren.ui.error.ErrorView;
import de.renmezo.pluggable.core.ui.LoadingSpinner;
import de.renmezo.pluggable.player.ui.player.PlayerView;
import de.renmezo.prirodor.R;
import s8.ViewBinding;
import s8.ViewBindings;

public final class LivePageBinding implements ViewBinding {

  /**
   * The same instance as livePage; both come from casting the view given to bind.
   */
  private final LivePage rootView;

  /**
   * Nullable; left null when the layout has no bottom_bar_placeholder.
   */
  public final View placeholder;

  public final FrameLayout bottomBarContainer;

  /**
   * Nullable; bind does not check drawer_layout, so guard every use.
   */
  public final DrawerLayout drawerLayout;

  public final EpgNowView epgNowView;

  public final ErrorView errorView;

  /**
   * Nullable, like the other views that bind looks up without a check.
   */
  public final FloatingActionButton epgButton;

  public final FrameLayout gradientOverlay;

  public final ImageView chromecastAudioSelector;

  public final View chromecastBottomGradient;

  public final ImageView chromecastFullscreen;

  public final TextView chromecastLabel;

  public final View chromecastOverlay;

  public final ImageView chromecastVolume;

  public final Barrier horizontalBarrier;

  public final LiveLoadingIndicatorView loadingIndicator;

  public final ProgressBar chromecastProgressBar;

  public final LoadingSpinner loadingSpinner;

  /**
   * Not looked up: it is assigned from the cast root, so it is always the instance that getRoot
   * returns.
   */
  public final LivePage livePage;

  public final ImageButton playButton;

  public final FrameLayout playerItems;

  public final PlayerView playerView;

  public final ImageView stillImage;

  /**
   * Nullable; left null when nav_view is absent.
   */
  public final NavigationView navView;

  public final NotOldEnoughView notOldEnoughView;

  public final PinSettingsView pinSettingsView;

  public final FrameLayout toolbarContainer;

  /**
   * Null when the toolbar_include view is absent; otherwise it wraps that view.
   */
  public final ToolbarViewBinding toolbar;

  /**
   * Arguments are positional, and several share a type (View, ImageView, FrameLayout), so swapping
   * two of them still compiles. The call in bind must keep this exact order.
   */
  private LivePageBinding(LivePage rootView, View placeholder, FrameLayout bottomBarContainer,
      DrawerLayout drawerLayout, EpgNowView epgNowView, ErrorView errorView,
      FloatingActionButton epgButton, FrameLayout gradientOverlay, ImageView chromecastAudioSelector,
      View chromecastBottomGradient, ImageView chromecastFullscreen, TextView chromecastLabel,
      View chromecastOverlay, ImageView chromecastVolume, Barrier horizontalBarrier,
      LiveLoadingIndicatorView loadingIndicator, ProgressBar chromecastProgressBar,
      LoadingSpinner loadingSpinner, LivePage livePage, ImageButton playButton,
      FrameLayout playerItems, PlayerView playerView, ImageView stillImage, NavigationView navView,
      NotOldEnoughView notOldEnoughView, PinSettingsView pinSettingsView,
      FrameLayout toolbarContainer, ToolbarViewBinding toolbar) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.bottomBarContainer = bottomBarContainer;
    this.drawerLayout = drawerLayout;
    this.epgNowView = epgNowView;
    this.errorView = errorView;
    this.epgButton = epgButton;
    this.gradientOverlay = gradientOverlay;
    this.chromecastAudioSelector = chromecastAudioSelector;
    this.chromecastBottomGradient = chromecastBottomGradient;
    this.chromecastFullscreen = chromecastFullscreen;
    this.chromecastLabel = chromecastLabel;
    this.chromecastOverlay = chromecastOverlay;
    this.chromecastVolume = chromecastVolume;
    this.horizontalBarrier = horizontalBarrier;
    this.loadingIndicator = loadingIndicator;
    this.chromecastProgressBar = chromecastProgressBar;
    this.loadingSpinner = loadingSpinner;
    this.livePage = livePage;
    this.playButton = playButton;
    this.playerItems = playerItems;
    this.playerView = playerView;
    this.stillImage = stillImage;
    this.navView = navView;
    this.notOldEnoughView = notOldEnoughView;
    this.pinSettingsView = pinSettingsView;
    this.toolbarContainer = toolbarContainer;
    this.toolbar = toolbar;
  }

  @Override
  public LivePage getRoot() {
    return rootView;
  }

  public static LivePageBinding bind(View rootView) {
    // A missing required view breaks out with its id, which is then reported.
    // Views without a null check are optional and may be null.
    int id;
    missingId: {
      // id is set even for optional lookups, but each required check reassigns id before it can
      // break, so an optional id is never the one reported.
      id = R.id.bottom_bar_placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);

      id = R.id.bottom_bar_placeholder_container;
      FrameLayout bottomBarContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.epg_now_view;
      EpgNowView epgNowView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      // The first required check: binding fails when the error view is absent, even if the
      // optional views above were found.
      if (errorView == null) {
        break missingId;
      }

      id = R.id.fabEpgBottomSheet;
      FloatingActionButton epgButton = ViewBindings.findChildViewById(rootView, id);

      id = R.id.gradient_overlay;
      FrameLayout gradientOverlay = ViewBindings.findChildViewById(rootView, id);

      id = R.id.live_chromecast_audio_selector;
      ImageView chromecastAudioSelector = ViewBindings.findChildViewById(rootView, id);
      if (chromecastAudioSelector == null) {
        break missingId;
      }

      id = R.id.live_chromecast_bottom_gradient;
      View chromecastBottomGradient = ViewBindings.findChildViewById(rootView, id);
      if (chromecastBottomGradient == null) {
        break missingId;
      }

      id = R.id.live_chromecast_fullscreen;
      ImageView chromecastFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (chromecastFullscreen == null) {
        break missingId;
      }

      id = R.id.live_chromecast_label;
      TextView chromecastLabel = ViewBindings.findChildViewById(rootView, id);
      if (chromecastLabel == null) {
        break missingId;
      }

      id = R.id.live_chromecast_overlay;
      View chromecastOverlay = ViewBindings.findChildViewById(rootView, id);
      if (chromecastOverlay == null) {
        break missingId;
      }

      id = R.id.live_chromecast_volume;
      ImageView chromecastVolume = ViewBindings.findChildViewById(rootView, id);
      if (chromecastVolume == null) {
        break missingId;
      }

      id = R.id.live_horizontal_barrier;
      Barrier horizontalBarrier = ViewBindings.findChildViewById(rootView, id);

      id = R.id.live_loading_indicator;
      LiveLoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.live_page_chromecast_progress_bar;
      ProgressBar chromecastProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (chromecastProgressBar == null) {
        break missingId;
      }

      id = R.id.live_page_loading_indicator;
      LoadingSpinner loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      // A root that is not a LivePage throws ClassCastException here, after the earlier required
      // checks have already passed.
      LivePage livePage = (LivePage) rootView;

      id = R.id.live_play_button;
      ImageButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.live_player_items;
      // Optional: no break follows, so a layout without live_player_items still binds with this
      // field null.
      FrameLayout playerItems = ViewBindings.findChildViewById(rootView, id);

      id = R.id.live_player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.live_still_image;
      ImageView stillImage = ViewBindings.findChildViewById(rootView, id);
      if (stillImage == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.overlay_not_old_enough_view;
      NotOldEnoughView notOldEnoughView = ViewBindings.findChildViewById(rootView, id);
      if (notOldEnoughView == null) {
        break missingId;
      }

      id = R.id.overlay_pin_settings_view;
      PinSettingsView pinSettingsView = ViewBindings.findChildViewById(rootView, id);
      if (pinSettingsView == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      FrameLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.toolbar_include;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      // The nested binding is created only when the include exists; otherwise the field becomes
      // null instead of throwing, whereas GridFragmentBinding treats the same include as required.
      ToolbarViewBinding binding_toolbar;
      if (toolbar != null) {
        binding_toolbar = ToolbarViewBinding.bind(toolbar);
      } else {
        binding_toolbar = null;
      }

      // The cast root is passed twice, as rootView and as livePage, so both fields refer to one
      // object.
      return new LivePageBinding((LivePage) rootView, placeholder, bottomBarContainer, drawerLayout,
          epgNowView, errorView, epgButton, gradientOverlay, chromecastAudioSelector,
          chromecastBottomGradient, chromecastFullscreen, chromecastLabel, chromecastOverlay,
          chromecastVolume, horizontalBarrier, loadingIndicator, chromecastProgressBar,
          loadingSpinner, livePage, playButton, playerItems, playerView, stillImage, navView,
          notOldEnoughView, pinSettingsView, toolbarContainer, binding_toolbar);
    }
    // Example: if live_player_view is missing, id still holds R.id.live_player_view at the break,
    // so the message names that entry and no later id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
