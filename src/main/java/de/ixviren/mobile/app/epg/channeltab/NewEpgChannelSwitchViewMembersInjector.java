/*
 * Static setters that write dependencies straight into package-visible fields of
 * NewEpgChannelSwitchView. Parameter names need not match the fields.
 */
package de.ixviren.mobile.app.epg.channeltab;

import androidx.fragment.app.FragmentManager;

import app.tracking10.LegacyTracker;

import injection.MembersInjector;

public final class NewEpgChannelSwitchViewMembersInjector implements MembersInjector<NewEpgChannelSwitchView> {
  public static void injectFragmentManager(final NewEpgChannelSwitchView instance, final FragmentManager fragmentManager) {
    instance.fragmentManager = fragmentManager;
  }
  
  /**
   * The LegacyTracker lands in the tracker field. No null check is made.
   */
  public static void injectDispatcher(final NewEpgChannelSwitchView instance, final LegacyTracker dispatcher) {
    instance.tracker = dispatcher;
  }
}
