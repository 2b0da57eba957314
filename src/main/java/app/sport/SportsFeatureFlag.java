/*
 * Reports the sports feature as on; isEnabled always returns true.
 */
package app.sport;

public final class SportsFeatureFlag {
    public static boolean isEnabled() {
        return true;
    }
}
