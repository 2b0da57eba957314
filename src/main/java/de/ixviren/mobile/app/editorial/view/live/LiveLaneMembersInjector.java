/*
 * Static setters, each copying one dependency into a package-visible field of a LiveLaneView with
 * no checks, so a null argument is stored unchanged. Setter names differ from the fields they
 * fill; injectLocale, for example, fills collector with a TrackingEventQueue, so choose a setter
 * by its target field and parameter type.
 */
package de.ixviren.mobile.app.editorial.view.live;

import uihelpers.GradientFactory;

import de.ixviren.mobile.app.navigation.BottomNavController;

import app.legacy.navigation.NavigationController;

import app.tracking10.LegacyTracker;

import app.tracking.list.TrackingEventQueue;

import py.Country;

import injection.MembersInjector;

public final class LiveLaneMembersInjector implements MembersInjector<LiveLaneView> {

  public static void injectNavigator(LiveLaneView view, BottomNavController navController

  ) {
    view.bottomNavController = navController;
  }

  public static void injectLocale(LiveLaneView view, TrackingEventQueue collector) {
    view.collector = collector;
  }

  public static void injectImageLoader(LiveLaneView view, GradientFactory maskGenerator) {
    view.maskGenerator = maskGenerator;
  }

  /**
   * Fills navigator with the NavigationController, separate from bottomNavController, which
   * injectNavigator sets.
   */
  public static void injectTracker(LiveLaneView view, NavigationController navigator) {
    view.navigator = navigator;
  }

  public static void injectAnalytics(LiveLaneView view, Country tenant) {
    view.tenant = tenant;
  }

  public static void injectPlayback(LiveLaneView view, LegacyTracker tracker) {
    view.tracker = tracker;
  }

}
