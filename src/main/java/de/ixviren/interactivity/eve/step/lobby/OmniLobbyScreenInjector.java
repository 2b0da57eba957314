/*
 * Static setters for OmniLobbyScreen. injectPrimary stores an OmniPlayerFactory and
 * injectSecondary a PlaybackStateHolder.Factory, each by direct assignment to a package-visible
 * field, with null stored as given.
 */
package de.ixviren.interactivity.eve.step.lobby;

import app.playback.OmniPlayerFactory;
import app.playback.PlaybackStateHolder;

import injectors.MembersInjector;

public final class OmniLobbyScreenInjector implements MembersInjector<OmniLobbyScreen> {
  public static void injectPrimary(OmniLobbyScreen instance, OmniPlayerFactory primary) {
    instance.omniPlayerFactory = primary;
  }

  public static void injectSecondary(
      OmniLobbyScreen instance, PlaybackStateHolder.Factory secondary) {
    instance.stateHolderFactory = secondary;
  }
}
