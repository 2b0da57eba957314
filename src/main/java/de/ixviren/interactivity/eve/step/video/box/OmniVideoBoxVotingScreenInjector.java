/*
 * Fills an OmniVideoBoxVotingScreen's omniPlayerFactory and stateHolderFactory fields through two
 * static methods. Each is a plain assignment without validation, so the fields must be visible
 * within this package.
 */
package de.ixviren.interactivity.eve.step.video.box;

import app.playback.OmniPlayerFactory;
import app.playback.PlaybackStateHolder;

import injectors.MembersInjector;

public final class OmniVideoBoxVotingScreenInjector implements MembersInjector<OmniVideoBoxVotingScreen> {
  public static void injectPrimary(OmniVideoBoxVotingScreen instance, OmniPlayerFactory primary) {
    instance.omniPlayerFactory = primary;
  }

  public static void injectSecondary(
      OmniVideoBoxVotingScreen instance, PlaybackStateHolder.Factory secondary) {
    instance.stateHolderFactory = secondary;
  }
}
