/*
 * isEnabled has no condition and returns true on every call.
 */
package de.ixviren.mobile.app.live;

public final class AlwaysEnabledFlag {
  public static boolean isEnabled() {
    return true;
  }
}
