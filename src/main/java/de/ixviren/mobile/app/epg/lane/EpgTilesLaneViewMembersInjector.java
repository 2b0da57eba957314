/*
 * Static setters that assign five dependencies directly into EpgTilesLaneView fields, one per
 * method. They do no checks and need no particular order.
 */
package de.ixviren.mobile.app.epg.lane;

import com.bumptech.glide.RequestManager;

import app.favorites2.ReminderRepository;

import app.reminder.ReminderScheduler;

import app.tracking.list.TrackingEventQueue;

import de.ixviren.mobile.app.navigation.BottomNavController;

import injection.MembersInjector;

public final class EpgTilesLaneViewMembersInjector implements MembersInjector<EpgTilesLaneView> {
  public static void injectGlide(final EpgTilesLaneView instance, final RequestManager glide) {
    instance.glide = glide;
  }
  
  /**
   * The TrackingEventQueue is stored in the collector field.
   */
  public static void injectPresenterFactory(final EpgTilesLaneView instance, final TrackingEventQueue presenterFactory) {
    instance.collector = presenterFactory;
  }
  
  /**
   * The BottomNavController is stored in bottomNavController.
   */
  public static void injectNavigator(final EpgTilesLaneView instance, final BottomNavController navigator) {
    instance.bottomNavController = navigator;
  }
  
  /**
   * The ReminderRepository is stored in reminderRegistry.
   */
  public static void injectTileFactory(final EpgTilesLaneView instance, final ReminderRepository tileFactory) {
    instance.reminderRegistry = tileFactory;
  }
  
  /**
   * The ReminderScheduler is stored in reminderDispatcher.
   */
  public static void injectDataProvider(final EpgTilesLaneView instance, final ReminderScheduler dataProvider) {
    instance.reminderDispatcher = dataProvider;
  }
}
