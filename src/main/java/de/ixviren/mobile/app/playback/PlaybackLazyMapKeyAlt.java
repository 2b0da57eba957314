/*
 * Holds a second public lazy map key string with the same value as PlaybackLazyMapKey.
 */
package de.ixviren.mobile.app.playback;

public final class PlaybackLazyMapKeyAlt {
  public static String lazyClassKeyName = "de.ixviren.mobile.app.playback.l";
}
