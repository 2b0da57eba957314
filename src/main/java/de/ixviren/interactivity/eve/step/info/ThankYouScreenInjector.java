/*
 * Stores a UrlOpener in a ThankYouScreen's uriLauncher field by direct assignment, keeping any
 * null passed.
 */
package de.ixviren.interactivity.eve.step.info;

import browser.UrlOpener;

import injectors.MembersInjector;

public final class ThankYouScreenInjector implements MembersInjector<ThankYouScreen> {
  public static void injectField(ThankYouScreen instance, UrlOpener field) {
    instance.uriLauncher = field;
  }
}
