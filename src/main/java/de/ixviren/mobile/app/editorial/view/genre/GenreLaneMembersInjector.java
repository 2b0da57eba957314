/*
 * Static setters that copy navigation and tracking dependencies into the fields of a
 * GenreLaneView, one assignment per method with no validation. No setter reads any field, so their
 * order does not matter, and calling one again replaces the stored value.
 */
package de.ixviren.mobile.app.editorial.view.genre;

import de.ixviren.mobile.app.navigation.BottomNavController;
import de.ixviren.mobile.app.navigation.DirectionsBuilder;

import app.tracking.list.TrackingEventQueue;

import app.legacy.navigation.NavigationController;

import app.tracking10.LegacyTracker;

import uw.b_2;

/**
 * The class carries no state of its own.
 */
public final class GenreLaneMembersInjector implements b_2<GenreLaneView> {
  
  public static void injectNavigator(GenreLaneView instance, BottomNavController navigator) {
    instance.bottomNavController = navigator;
  }
  
  public static void injectScheduler(GenreLaneView instance, TrackingEventQueue scheduler) {
    instance.collector = scheduler;
  }
  
  public static void injectRouter(GenreLaneView instance, DirectionsBuilder router) {
    instance.directions = router;
  }
  
  public static void injectAnalytics(GenreLaneView instance, NavigationController analytics) {
    instance.navigator = analytics;
  }
  
  public static void injectResourceProvider(GenreLaneView instance, LegacyTracker resourceProvider) {
    instance.tracker = resourceProvider;
  }
}
