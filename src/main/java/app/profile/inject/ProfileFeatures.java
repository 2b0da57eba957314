/*
 * Exposes a feature switch whose isEnabled check always returns true.
 */
package app.profile.inject;

public final class ProfileFeatures {

  public static boolean isEnabled() {
    return true;
  }
}
