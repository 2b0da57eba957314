/*
 * Switch whose isEnabled returns true unconditionally, with no state or input.
 */
package de.ixviren.mobile.app.epg;

public final class EpgFeatureFlags {
  public static boolean isEnabled() {
    return true;
  }
}
