/*
 * Static setters that write an OmniPlayerFactory and a PlaybackStateHolder.Factory straight into
 * an OmniInfoScreen's package-visible fields, one field per method, with no null check.
 */
package de.ixviren.interactivity.eve.step.info;

import app.playback.OmniPlayerFactory;
import app.playback.PlaybackStateHolder;

import injectors.MembersInjector;

public final class OmniInfoScreenInjector implements MembersInjector<OmniInfoScreen> {
  public static void injectPrimary(OmniInfoScreen instance, OmniPlayerFactory primary) {
    instance.omniPlayerFactory = primary;
  }

  public static void injectSecondary(
      OmniInfoScreen instance, PlaybackStateHolder.Factory secondary) {
    instance.stateHolderFactory = secondary;
  }
}
