/*
 * Static setters that fill the many fields of a HighlightLaneView: bookmarks, connectivity,
 * session, feature flags, dispatchers, playback, navigation and tracking collaborators. Every
 * method is one unchecked assignment of its argument to one field, so no setter depends on
 * another. The calls can come in any order, a null argument is stored as null, and repeating a
 * call replaces the earlier value.
 */
package de.ixviren.mobile.app.editorial.view.highlight;

import app.bookmarks.BookmarkRepository;

import chromecast2.ChromecastView;

import app.connectivity.ConnectivityState;

import app.coroutines.DispatcherProvider;

import de.ixviren.mobile.app.navigation.BottomNavController;
import de.ixviren.mobile.app.navigation.DirectionsBuilder;
import de.ixviren.mobile.app.playback.PlaybackController;

import app.tracking.list.TrackingEventQueue;

import featureflags.FeatureFlags;

import uihelpers.AdsMarkingGate;

import app.legacy.navigation.NavigationController;

import app.session2.UserManager;

import app.tracking10.LegacyTracker;

import uw.b_2;

import app.playback.ui.PlaybackTrackingFactory;

/**
 * Has no fields of its own. All state lives in the view passed to each setter.
 */
public final class HighlightLaneMembersInjector implements b_2<HighlightLaneView> {
  
  public static void injectPreferences(HighlightLaneView instance, BookmarkRepository preferences) {
    instance.bookmarksManager = preferences;
  }
  
  public static void injectNavigator(HighlightLaneView instance, BottomNavController navigator) {
    instance.bottomNavController = navigator;
  }
  
  public static void injectImageProvider(HighlightLaneView instance, ChromecastView imageProvider) {
    instance.chromecastInteractor = imageProvider;
  }
  
  public static void injectScheduler(HighlightLaneView instance, TrackingEventQueue scheduler) {
    instance.collector = scheduler;
  }
  
  /**
   * Only the reference is stored, so the view keeps this same ConnectivityState object rather than
   * a snapshot of its value.
   */
  public static void injectViewTracker(HighlightLaneView instance,
      ConnectivityState connectivityState) {
    instance.connectivityState = connectivityState;
  }
  
  public static void injectRouter(HighlightLaneView instance, DirectionsBuilder router) {
    instance.directions = router;
  }
  
  public static void injectFeatureFlags(HighlightLaneView instance, DispatcherProvider featureFlags) {
    instance.dispatchers = featureFlags;
  }
  
  public static void injectFormatter(HighlightLaneView instance, FeatureFlags formatter) {
    instance.featureFlags = formatter;
  }
  
  public static void injectAnalytics(HighlightLaneView instance, NavigationController analytics) {
    instance.navigator = analytics;
  }
  
  public static void injectPlaybackController(HighlightLaneView instance,
      PlaybackController playbackController) {
    instance.playbackNavigator = playbackController;
  }
  
  public static void injectComponentManager(HighlightLaneView instance,
      AdsMarkingGate componentManager) {
    instance.tagsVisibilityChecker = componentManager;
  }
  
  public static void injectResourceProvider(HighlightLaneView instance,
      LegacyTracker resourceProvider) {
    instance.tracker = resourceProvider;
  }
  
  /**
   * The UserManager reference is stored directly, so the view shares that instance with whoever
   * supplied it.
   */
  public static void injectItemMapper(HighlightLaneView instance, UserManager itemMapper) {
    instance.userSessionManager = itemMapper;
  }
  
  public static void injectClock(HighlightLaneView instance, PlaybackTrackingFactory clock) {
    instance.vodPlaybackUtility = clock;
  }
}
