/*
 * Static setters that assign each injected dependency straight to one field of a FeaturedLaneView:
 * feature flags and a GradientFactory, alongside navigation and tracking collaborators. Each
 * setter is a single assignment with no check. A null argument leaves the field null, and calling
 * a setter twice keeps only the last value.
 */
package de.ixviren.mobile.app.editorial.view.featured;

import de.ixviren.mobile.app.navigation.BottomNavController;
import de.ixviren.mobile.app.navigation.DirectionsBuilder;

import app.tracking.list.TrackingEventQueue;

import featureflags.FeatureFlags;

import uihelpers.AdsMarkingGate;
import uihelpers.GradientFactory;

import app.legacy.navigation.NavigationController;

import app.tracking10.LegacyTracker;

import uw.b_2;

/**
 * No instance is needed because the view is passed in, and no setter depends on another having run
 * first.
 */
public final class FeaturedLaneMembersInjector implements b_2<FeaturedLaneView> {
  
  public static void injectNavigator(FeaturedLaneView instance, BottomNavController navigator) {
    instance.bottomNavController = navigator;
  }
  
  public static void injectScheduler(FeaturedLaneView instance, TrackingEventQueue scheduler) {
    instance.collector = scheduler;
  }
  
  public static void injectRouter(FeaturedLaneView instance, DirectionsBuilder router) {
    instance.directions = router;
  }
  
  public static void injectFormatter(FeaturedLaneView instance, FeatureFlags formatter) {
    instance.featureFlags = formatter;
  }
  
  public static void injectLaneDataMapper(FeaturedLaneView instance, GradientFactory laneDataMapper) {
    instance.maskGenerator = laneDataMapper;
  }
  
  public static void injectAnalytics(FeaturedLaneView instance, NavigationController analytics) {
    instance.navigator = analytics;
  }
  
  public static void injectLaneDataSource(FeaturedLaneView instance,
      AdsMarkingGate laneDataSource) {
    instance.tagsVisibilityChecker = laneDataSource;
  }
  
  public static void injectResourceProvider(FeaturedLaneView instance,
      LegacyTracker resourceProvider) {
    instance.tracker = resourceProvider;
  }
}
