/*
 * A feature switch whose isEnabled returns true unconditionally, so callers always see it on.
 */
package de.ixviren.mobile.app.detail.series.format.tabs.folgen;

public final class FolgenFeatures {
    public static boolean isEnabled() {
        return true;
    }
}
