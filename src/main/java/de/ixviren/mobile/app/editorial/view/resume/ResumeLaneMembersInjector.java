/*
 * Static setters, each copying one dependency into a package-visible field of a ResumeLaneView,
 * including navigation, Chromecast, tracking and formatting helpers. Nothing is validated, so a
 * null argument is stored unchanged. Setter names differ from the fields they fill, so find a
 * setter by its target field and parameter type rather than by its name.
 */
package de.ixviren.mobile.app.editorial.view.resume;

import uihelpers.AdsMarkingGate;

import de.ixviren.mobile.app.navigation.BottomNavController;
import de.ixviren.mobile.app.navigation.DirectionsBuilder;
import de.ixviren.mobile.app.playback.PlaybackController;

import app.playback.ui.PlaybackTrackingFactory;

import app.legacy.navigation.NavigationController;

import app.tracking10.LegacyTracker;

import app.tracking.list.TrackingEventQueue;

import app.ui.format.EpisodeFormatter;

import chromecast2.ChromecastView;

import injection.MembersInjector;

public final class ResumeLaneMembersInjector implements MembersInjector<ResumeLaneView> {

  public static void injectNavigator(ResumeLaneView view,
      BottomNavController navController

  ) {
    view.bottomNavController = navController;
  }

  /**
   * Fills chromecastInteractor with the given ChromecastView.
   */
  public static void injectSessionStore(ResumeLaneView view, ChromecastView chromecastInteractor) {
    view.chromecastInteractor = chromecastInteractor;
  }

  public static void injectHandler(ResumeLaneView view, TrackingEventQueue collector) {
    view.collector = collector;
  }

  public static void injectRouter(ResumeLaneView view, DirectionsBuilder directions) {
    view.directions = directions;
  }

  /**
   * Fills navigator with the NavigationController; bottomNavController is set separately, by
   * injectNavigator.
   */
  public static void injectPreferences(ResumeLaneView view, NavigationController navigator) {
    view.navigator = navigator;
  }

  public static void injectPlayback(ResumeLaneView view, PlaybackController playbackNavigator) {
    view.playbackNavigator = playbackNavigator;
  }

  /**
   * Fills tagsVisibilityChecker with an AdsMarkingGate.
   */
  public static void injectContentSource(ResumeLaneView view, AdsMarkingGate tagsVisibilityChecker) {
    view.tagsVisibilityChecker = tagsVisibilityChecker;
  }

  /**
   * Fills timeFormatter with the EpisodeFormatter.
   */
  public static void injectClock(ResumeLaneView view, EpisodeFormatter timeFormatter) {
    view.timeFormatter = timeFormatter;
  }

  public static void injectAnalytics(ResumeLaneView view, LegacyTracker tracker) {
    view.tracker = tracker;
  }

  /**
   * Fills vodPlaybackUtility with the PlaybackTrackingFactory.
   */
  public static void injectFavorites(ResumeLaneView view, PlaybackTrackingFactory vodPlaybackUtility
) {
    view.vodPlaybackUtility = vodPlaybackUtility;
  }
}
