/*
 * Fills the injectable fields of PlaybackActivity from three providers. Each injectMembers call
 * pulls one value from every provider and assigns it through the static helpers.
 */
package de.ixviren.mobile.app.playback;

import app.reminder.ReminderScheduler;

import browser.UriConsumer;

import dagger.MembersInjector;

import javax.inject.Provider;

import de.ixviren.mobile.cmp.CmpController;

public final class PlaybackActivity_MembersInjector implements MembersInjector<PlaybackActivity> {
  private final Provider<UriConsumer> browserProvider;
  private final Provider<CmpController> cmpHandlerProvider;
  private final Provider<ReminderScheduler> reminderActionDispatcherProvider;

  public PlaybackActivity_MembersInjector(Provider<UriConsumer> browserProvider,
      Provider<CmpController> cmpHandlerProvider, Provider<ReminderScheduler> reminderActionDispatcherProvider) {
    this.browserProvider = browserProvider;
    this.cmpHandlerProvider = cmpHandlerProvider;
    this.reminderActionDispatcherProvider = reminderActionDispatcherProvider;
  }

  @Override
  public void injectMembers(PlaybackActivity instance) {
    // Assigns in fixed order: browser, cmpHandler, then reminderActionDispatcher. A provider that
    // throws leaves the later fields unset.
    injectBrowser(instance, browserProvider.get());
    injectCmpHandler(instance, cmpHandlerProvider.get());
    injectReminderActionDispatcher(instance, reminderActionDispatcherProvider.get());
  }

  /**
   * Static, so a single field can be set without a MembersInjector instance. The target field must
   * be non-private for this same-package assignment to compile.
   */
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
