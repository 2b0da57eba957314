/*
 * Static setters that assign each LiveFragment field from its injected dependency directly,
 * without checks. discoverTabSelector takes LiveTabEvents, and epgAutoDisplayStore takes a
 * OneShotFlag.
 */
package de.ixviren.mobile.app.live;

import app.legacy.navigation.NavigationController;

import orientation.OrientationController;

import app.ui.util.SystemUiHelper;

public final class LiveFragmentInjector implements uw.b_2<LiveFragment> {
  public static void injectDiscoverTabSelector(LiveFragment liveFragment, LiveTabEvents liveTabEvents) {
    liveFragment.discoverTabSelector = liveTabEvents;
  }

  public static void injectEpgAutoDisplayStore(LiveFragment liveFragment, OneShotFlag oneShotFlag) {
    liveFragment.epgAutoDisplayStore = oneShotFlag;
  }

  public static void injectNavigator(LiveFragment liveFragment, NavigationController navigationController) {
    liveFragment.navigator = navigationController;
  }

  /**
   * Each call replaces the previous orientation controller; no null check is made.
   */
  public static void injectOrientation(LiveFragment liveFragment, OrientationController orientationController) {
    liveFragment.orientation = orientationController;
  }

  public static void injectSystemUiHelper(LiveFragment liveFragment, SystemUiHelper systemUiHelper) {
    liveFragment.systemUiHelper = systemUiHelper;
  }
}
