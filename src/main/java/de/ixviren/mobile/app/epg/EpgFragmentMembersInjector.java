/*
 * Static setters, each copying one dependency into a package-visible field of an
 * EpgBottomSheetFragment, covering navigation, channel data, tracking and orientation. Arguments
 * are stored as given, including null. Setter names differ from the fields they fill, so pick a
 * setter by its target field.
 */
package de.ixviren.mobile.app.epg;

import de.ixviren.mobile.app.live.ChannelTabStore;
import de.ixviren.mobile.app.navigation.BottomNavController;

import app.favorites2.ChannelsRepository;
import app.favorites2.FavoriteChannelsContentHost;

import app.tracking.list.TrackingEventQueue;

import app.tracking10.LegacyTracker;

import orientation.OrientationController;

import injection.MembersInjector;

public final class EpgFragmentMembersInjector implements MembersInjector<EpgBottomSheetFragment> {

  public static void injectNavigator(EpgBottomSheetFragment fragment,
      BottomNavController navController
) {
    fragment.bottomNavController = navController;
  }

  /**
   * Fills channelsInteractor with the ChannelsRepository.
   */
  public static void injectTimeZone(EpgBottomSheetFragment fragment,
      ChannelsRepository channelsInteractor) {
    fragment.channelsInteractor = channelsInteractor;
  }

  public static void injectLocale(EpgBottomSheetFragment fragment,
      TrackingEventQueue collector
) {
    fragment.collector = collector;
  }

  /**
   * Fills epgChannelTabStore with the ChannelTabStore.
   */
  public static void injectLiveSource(EpgBottomSheetFragment fragment,
      ChannelTabStore epgChannelTabStore) {
    fragment.epgChannelTabStore = epgChannelTabStore;
  }

  /**
   * Fills orientation with the OrientationController.
   */
  public static void injectAnalytics(EpgBottomSheetFragment fragment,
      OrientationController orientation) {
    fragment.orientation = orientation;
  }

  /**
   * Fills tabStoreUnused with the FavoriteChannelsContentHost.
   */
  public static void injectSchedule(EpgBottomSheetFragment fragment,
      FavoriteChannelsContentHost tabStoreUnused) {
    fragment.tabStoreUnused = tabStoreUnused;
  }

  /**
   * Fills tracker with the LegacyTracker.
   */
  public static void injectPlayback(EpgBottomSheetFragment fragment, LegacyTracker tracker) {
    fragment.tracker = tracker;
  }

}
