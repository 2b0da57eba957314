/*
 * Holds the single array resource key, 0x7f030004, for code that loads that array.
 */
package de.ixviren.mobile.download;

public final class R$array {
  /**
   * Playback speeds.
   */
  public static final int exo_controls_playback_speeds = 0x7f030004;

  private R$array() {
  }
}
