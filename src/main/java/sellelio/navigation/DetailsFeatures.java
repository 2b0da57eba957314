/*
 * Exposes a feature switch whose isEnabled check always returns true.
 */
package sellelio.navigation;

public final class DetailsFeatures {

  public static boolean isEnabled() {
    return true;
  }
}
