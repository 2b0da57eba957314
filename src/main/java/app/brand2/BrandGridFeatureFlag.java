/*
 * Reports the brand grid feature as on; isEnabled always returns true.
 */
package app.brand2;

public final class BrandGridFeatureFlag {
    public static boolean isEnabled() {
        return true;
    }
}
