/*
 * Static setters that store playback, navigation, editorial path and tracking dependencies into
 * the fields of a HeroLaneView. Each method does one direct assignment and nothing else. The view
 * therefore holds exactly the object passed, null included, and a repeated call overwrites the
 * field.
 */
package de.ixviren.mobile.app.editorial.view.hero;

import chromecast2.ChromecastView;

import de.ixviren.mobile.app.navigation.DirectionsBuilder;
import de.ixviren.mobile.app.playback.PlaybackController;

import editorial.lanes.EditorialPathStorage;

import app.legacy.navigation.NavigationController;

import app.tracking10.LegacyTracker;

import uw.b_2;

import app.playback.ui.PlaybackTrackingFactory;

/**
 * Stateless. The setters touch only the view passed in, so they can be called in any order.
 */
public final class HeroLaneMembersInjector implements b_2<HeroLaneView> {
  
  public static void injectImageProvider(HeroLaneView instance, ChromecastView imageProvider) {
    instance.chromecastInteractor = imageProvider;
  }
  
  public static void injectRouter(HeroLaneView instance, DirectionsBuilder router) {
    instance.directions = router;
  }
  
  public static void injectLogger(HeroLaneView instance, EditorialPathStorage logger) {
    instance.editorialPathStorage = logger;
  }
  
  public static void injectAnalytics(HeroLaneView instance, NavigationController analytics) {
    instance.navigator = analytics;
  }
  
  public static void injectPlaybackController(HeroLaneView instance,
      PlaybackController playbackController) {
    instance.playbackNavigator = playbackController;
  }
  
  public static void injectResourceProvider(HeroLaneView instance, LegacyTracker resourceProvider) {
    instance.tracker = resourceProvider;
  }
  
  public static void injectClock(HeroLaneView instance, PlaybackTrackingFactory clock) {
    instance.vodPlaybackUtility = clock;
  }
}
