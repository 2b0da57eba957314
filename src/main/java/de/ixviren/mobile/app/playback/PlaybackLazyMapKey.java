/*
 * Holds a public, non-final class-name string used as a lazy map key.
 */
package de.ixviren.mobile.app.playback;

public final class PlaybackLazyMapKey {
  public static String lazyClassKeyName = "de.ixviren.mobile.app.playback.l";
}
