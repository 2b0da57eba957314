/*
 * Static setters that write one dependency into each LivePage field directly, without null checks
 * or ordering rules. Some names do not match their types; for example, lastSelectedChannelStore
 * takes a FavoriteChannelsContentHost.
 */
package de.ixviren.mobile.app.live;

import app.cast.dialog.ChromecastStateStore;

import app.favorites2.FavoriteChannelsContentHost;

import app.connectivity.ConnectivityState;

import app.legacy.navigation.NavigationController;

import orientation.OrientationController;

import app.tracking10.LegacyTracker;

public final class LivePageInjector implements uw.b_2<LivePage> {
  public static void injectChromecastViewStateProvider(LivePage livePage,
      ChromecastStateStore chromecastStateStore) {
    livePage.chromecastViewStateProvider = chromecastStateStore;
  }

  public static void injectConnectivityState(LivePage livePage, ConnectivityState connectivityState) {
    livePage.connectivityState = connectivityState;
  }

  public static void injectLastSelectedChannelStore(LivePage livePage,
      FavoriteChannelsContentHost favoriteChannelsContentHost) {
    livePage.lastSelectedChannelStore = favoriteChannelsContentHost;
  }

  public static void injectNavigator(LivePage livePage, NavigationController navigationController) {
    livePage.navigator = navigationController;
  }

  public static void injectOrientation(LivePage livePage, OrientationController orientationController) {
    livePage.orientation = orientationController;
  }

  public static void injectTracker(LivePage livePage, LegacyTracker legacyTracker) {
    livePage.tracker = legacyTracker;
  }
}
