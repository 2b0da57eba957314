package de.ixviren.mobile.app.playback;

import app.reminder.ReminderScheduler;

import browser.UriConsumer;

import dagger.MembersInjector;

import de.ixviren.mobile.cmp.CmpController;

/**
 * Each static setter assigns one field of PlaybackActivity. Those fields must stay accessible
 * within this package for the assignments to compile.
 */
public final class PlaybackActivity_MembersInjector implements MembersInjector<PlaybackActivity> {

  public static void injectBrowser(PlaybackActivity photoFragment, UriConsumer navigator){
    photoFragment.browser = navigator;
  }

  public static void injectCmpHandler(PlaybackActivity photoFragment, CmpController cmpController){
    photoFragment.cmpHandler = cmpController;
  }

  public static void injectReminderActionDispatcher(PlaybackActivity photoFragment, ReminderScheduler reminderActionDispatcher){
    photoFragment.reminderActionDispatcher = reminderActionDispatcher;
  }
}
