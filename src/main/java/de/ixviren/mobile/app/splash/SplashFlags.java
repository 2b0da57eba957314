/*
 * Reports the splash feature as on; isEnabled() always returns true.
 */
package de.ixviren.mobile.app.splash;

public final class SplashFlags {
  public static boolean isEnabled() {
    return true;
  }
}
