/*
 * Single static setter that writes the LegacyTracker into the presenter field of
 * DalraDexContainerFragment, with no null check.
 */
package de.ixviren.mobile.app.interactivity.screen;

import app.tracking10.LegacyTracker;

import injection.MembersInjector;

public final class DalraDexContainerFragmentMembersInjector implements MembersInjector<DalraDexContainerFragment> {
  public static void injectDispatcher(final DalraDexContainerFragment instance, final LegacyTracker dispatcher) {
    instance.presenter = dispatcher;
  }
}
