/*
 * Static setters, each copying one dependency into a package-visible field of an EpgNowView,
 * including a FragmentManager alongside navigation, channel and tracking helpers. Values are
 * stored as given, with no checks. Setter names differ from the fields they fill, so choose a
 * setter by its target field.
 */
package de.ixviren.mobile.app.epg;

import androidx.fragment.app.FragmentManager;

import app.favorites2.ChannelsRepository;
import app.favorites2.FavoriteChannelsContentHost;

import app.tracking.list.TrackingEventQueue;

import app.tracking10.LegacyTracker;

import de.ixviren.mobile.app.live.ChannelTabStore;
import de.ixviren.mobile.app.navigation.BottomNavController;

import injection.MembersInjector;

public final class EpgNowViewMembersInjector implements MembersInjector<EpgNowView> {

  public static void injectNavigator(EpgNowView view,
      BottomNavController navController
  ) {
    view.bottomNavController = navController;
  }

  /**
   * Fills channelsInteractor with the ChannelsRepository.
   */
  public static void injectTimeZone(EpgNowView view, ChannelsRepository channelsInteractor) {
    view.channelsInteractor = channelsInteractor;
  }

  public static void injectLocale(EpgNowView view, TrackingEventQueue collector) {
    view.collector = collector;
  }

  /**
   * Fills epgChannelTabStore with the ChannelTabStore.
   */
  public static void injectLiveSource(EpgNowView view, ChannelTabStore epgChannelTabStore) {
    view.epgChannelTabStore = epgChannelTabStore;
  }

  public static void injectFragmentManager(EpgNowView view, FragmentManager fragmentManager) {
    view.fragmentManager = fragmentManager;
  }

  /**
   * Fills selectedChannelStore with the FavoriteChannelsContentHost.
   */
  public static void injectSchedule(EpgNowView view,
      FavoriteChannelsContentHost selectedChannelStore) {
    view.selectedChannelStore = selectedChannelStore;
  }

  /**
   * Fills tracker with the LegacyTracker.
   */
  public static void injectPlayback(EpgNowView view, LegacyTracker tracker) {
    view.tracker = tracker;
  }

}
