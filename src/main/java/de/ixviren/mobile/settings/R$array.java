/*
 * Holds the id of one array resource, type byte 0x03, entry 4.
 */
package de.ixviren.mobile.settings;

public final class R$array {
  public static final int exo_controls_playback_speeds = 0x7f030004;

  private R$array() {
  }
}
