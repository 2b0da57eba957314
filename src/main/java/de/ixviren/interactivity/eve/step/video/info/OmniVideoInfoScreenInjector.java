/*
 * Two static setters write an OmniPlayerFactory and a PlaybackStateHolder.Factory into an
 * OmniVideoInfoScreen. Neither checks for null or for an earlier value, so the last call wins.
 */
package de.ixviren.interactivity.eve.step.video.info;

import app.playback.OmniPlayerFactory;
import app.playback.PlaybackStateHolder;

import injectors.MembersInjector;

public final class OmniVideoInfoScreenInjector implements MembersInjector<OmniVideoInfoScreen> {
  public static void injectPrimary(OmniVideoInfoScreen instance, OmniPlayerFactory primary) {
    instance.omniPlayerFactory = primary;
  }

  public static void injectSecondary(
      OmniVideoInfoScreen instance, PlaybackStateHolder.Factory secondary) {
    instance.stateHolderFactory = secondary;
  }
}
