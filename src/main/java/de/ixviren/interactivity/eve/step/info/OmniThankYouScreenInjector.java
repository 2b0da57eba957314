/*
 * Three static setters fill an OmniThankYouScreen: injectPrimary sets the player factory,
 * injectSecondary the PlaybackStateHolder.Factory, and injectTertiary puts a UrlOpener in
 * uriLauncher. Each is a bare field assignment that needs package access.
 */
package de.ixviren.interactivity.eve.step.info;

import app.playback.OmniPlayerFactory;
import app.playback.PlaybackStateHolder;

import browser.UrlOpener;

import injectors.MembersInjector;

public final class OmniThankYouScreenInjector implements MembersInjector<OmniThankYouScreen> {
  public static void injectPrimary(OmniThankYouScreen instance, OmniPlayerFactory primary) {
    instance.omniPlayerFactory = primary;
  }

  public static void injectSecondary(
      OmniThankYouScreen instance, PlaybackStateHolder.Factory secondary) {
    instance.stateHolderFactory = secondary;
  }

  public static void injectTertiary(OmniThankYouScreen instance, UrlOpener tertiary) {
    instance.uriLauncher = tertiary;
  }
}
