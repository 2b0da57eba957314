/*
 * Holds the same tag value in its own mutable static field. The two fields diverge if either is
 * reassigned.
 */
package de.ixviren.mobile.app.interactivity.screen;

public final class ScreenFragmentTagHolder {
    public static String fragmentTag = "de.ixviren.mobile.app.interactivity.screen.l";
}
