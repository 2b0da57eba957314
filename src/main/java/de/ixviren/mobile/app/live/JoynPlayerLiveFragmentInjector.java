/*
 * Static setters that write one dependency each into a JoynPlayerLiveFragment field, with no null
 * checks and no order between them. Several field names do not match their types, so the mapping
 * has to be read per method.
 */
package de.ixviren.mobile.app.live;

import chromecast2.ChromecastActiveSource;

import browser.UriConsumer;

import browser.BrowserProvider;

import chromecast2.ChromecastView;

import features.FeatureFlags;

import app.legacy.navigation.NavigationController;

import de.ixviren.mobile.app.navigation.BottomNavController;

public final class JoynPlayerLiveFragmentInjector implements uw.b_2<JoynPlayerLiveFragment> {
  public static void injectBottomNavController(JoynPlayerLiveFragment joynPlayerLiveFragment,
      BottomNavController bottomNavController) {
    joynPlayerLiveFragment.bottomNavController = bottomNavController;
  }

  /**
   * browser holds a UriConsumer, while browserErrorEvents below holds a BrowserProvider.
   */
  public static void injectBrowser(JoynPlayerLiveFragment joynPlayerLiveFragment, UriConsumer uriConsumer) {
    joynPlayerLiveFragment.browser = uriConsumer;
  }

  public static void injectBrowserErrorEvents(JoynPlayerLiveFragment joynPlayerLiveFragment,
      BrowserProvider browserProvider) {
    joynPlayerLiveFragment.browserErrorEvents = browserProvider;
  }

  /**
   * chromecastInteractor is assigned a ChromecastView.
   */
  public static void injectChromecastInteractor(JoynPlayerLiveFragment joynPlayerLiveFragment,
      ChromecastView chromecastView) {
    joynPlayerLiveFragment.chromecastInteractor = chromecastView;
  }

  public static void injectFeatureFlags(JoynPlayerLiveFragment joynPlayerLiveFragment, FeatureFlags featureFlags) {
    joynPlayerLiveFragment.featureFlags = featureFlags;
  }

  /**
   * mediaRouteButtonVisibility receives a ChromecastActiveSource rather than a visibility value.
   */
  public static void injectMediaRouteButtonVisibility(JoynPlayerLiveFragment joynPlayerLiveFragment,
      ChromecastActiveSource chromecastActiveSource) {
    joynPlayerLiveFragment.mediaRouteButtonVisibility = chromecastActiveSource;
  }

  public static void injectNavigator(JoynPlayerLiveFragment joynPlayerLiveFragment,
      NavigationController navigationController) {
    joynPlayerLiveFragment.navigator = navigationController;
  }
}
