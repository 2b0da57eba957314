/*
 * Static setters that each write one dependency straight into one field of a BookmarkLaneView:
 * bookmarks, coroutine dispatchers, navigation and tracking collaborators. No setter reads another
 * field or checks its argument. They can therefore run in any order, a null is stored unchanged,
 * and a later call replaces the earlier value. The target fields must be visible from this
 * package, because the setters assign them directly.
 */
package de.ixviren.mobile.app.editorial.view.bookmark;

import app.bookmarks.BookmarkRepository;

import app.coroutines.DispatcherProvider;

import de.ixviren.mobile.app.navigation.BottomNavController;
import de.ixviren.mobile.app.navigation.DirectionsBuilder;

import app.tracking.list.TrackingEventQueue;

import uihelpers.AdsMarkingGate;

import app.legacy.navigation.NavigationController;

import app.tracking10.LegacyTracker;

import uw.b_2;

/**
 * Holds no state. Every method is static and takes the target view as its first argument.
 */
public final class BookmarkLaneMembersInjector implements b_2<BookmarkLaneView> {
  
  public static void injectPreferences(BookmarkLaneView instance, BookmarkRepository preferences) {
    instance.bookmarksManager = preferences;
  }
  
  public static void injectNavigator(BookmarkLaneView instance, BottomNavController navigator) {
    instance.bottomNavController = navigator;
  }
  
  public static void injectScheduler(BookmarkLaneView instance, TrackingEventQueue scheduler) {
    instance.collector = scheduler;
  }
  
  public static void injectRouter(BookmarkLaneView instance, DirectionsBuilder router) {
    instance.directions = router;
  }
  
  public static void injectContentRepository(BookmarkLaneView instance,
      DispatcherProvider contentRepository) {
    instance.dispatchers = contentRepository;
  }
  
  public static void injectAnalytics(BookmarkLaneView instance, NavigationController analytics) {
    instance.navigator = analytics;
  }
  
  public static void injectLaneDataSource(BookmarkLaneView instance,
      AdsMarkingGate laneDataSource) {
    instance.tagsVisibilityChecker = laneDataSource;
  }
  
  public static void injectResourceProvider(BookmarkLaneView instance,
      LegacyTracker resourceProvider) {
    instance.tracker = resourceProvider;
  }
}
