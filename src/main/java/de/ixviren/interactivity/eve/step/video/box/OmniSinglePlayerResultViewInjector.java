/*
 * One static setter that writes an OmniPlayerFactory into an OmniSinglePlayerResultView's
 * omniPlayerFactory field, replacing any earlier value.
 */
package de.ixviren.interactivity.eve.step.video.box;

import app.playback.OmniPlayerFactory;

import injectors.MembersInjector;

public final class OmniSinglePlayerResultViewInjector
    implements MembersInjector<OmniSinglePlayerResultView> {
  public static void injectPrimary(OmniSinglePlayerResultView instance,
      OmniPlayerFactory primary) {
    instance.omniPlayerFactory = primary;
  }
}
