/*
 * Feature check whose isEnabled returns true unconditionally on every call.
 */
package de.ixviren.mobile.app.interactivity.screen;

public final class InteractivityFlags {
    public static boolean isEnabled() {
        return true;
    }
}
