/*
 * Static setters that write navigation and tracking dependencies into an InteractiveLaneView, each
 * as a single assignment of its argument to one field. They share no state and read nothing, so
 * any call order gives the same result, and a null argument is stored as is.
 */
package de.ixviren.mobile.app.editorial.view.interactive;

import de.ixviren.mobile.app.navigation.BottomNavController;
import de.ixviren.mobile.app.navigation.DirectionsBuilder;

import app.tracking.list.TrackingEventQueue;

import app.legacy.navigation.NavigationController;

import app.tracking10.LegacyTracker;

import uw.b_2;

/**
 * Carries no fields of its own.
 */
public final class InteractiveLaneMembersInjector
    implements b_2<InteractiveLaneView> {
  
  public static void injectNavigator(InteractiveLaneView instance, BottomNavController navigator) {
    instance.bottomNavController = navigator;
  }
  
  public static void injectScheduler(InteractiveLaneView instance, TrackingEventQueue scheduler) {
    instance.collector = scheduler;
  }
  
  public static void injectRouter(InteractiveLaneView instance, DirectionsBuilder router) {
    instance.directions = router;
  }
  
  public static void injectAnalytics(InteractiveLaneView instance, NavigationController analytics) {
    instance.navigator = analytics;
  }
  
  public static void injectResourceProvider(InteractiveLaneView instance,
      LegacyTracker resourceProvider) {
    instance.tracker = resourceProvider;
  }
}
