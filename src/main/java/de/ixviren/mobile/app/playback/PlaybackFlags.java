/*
 * Exposes a playback switch whose isEnabled returns true on every call.
 */
package de.ixviren.mobile.app.playback;

public final class PlaybackFlags {

  public static boolean isEnabled() {
    return true;
  }
}
