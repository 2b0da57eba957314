/*
 * A feature toggle whose isEnabled check always returns true.
 */
package errors3;

public final class FeatureToggles2 {
  public static boolean isEnabled() {
    return true;
  }
}
