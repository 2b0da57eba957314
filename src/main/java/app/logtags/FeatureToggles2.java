/*
 * Reports the feature as on: isEnabled unconditionally returns true.
 */
package app.logtags;

public final class FeatureToggles2 {
    public static boolean isEnabled() { return true; }
}
