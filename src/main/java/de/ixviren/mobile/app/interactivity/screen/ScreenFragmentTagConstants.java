/*
 * Public, non-final static fragment tag, so any code can reassign it at runtime.
 */
package de.ixviren.mobile.app.interactivity.screen;

public final class ScreenFragmentTagConstants {
    public static String fragmentTag = "de.ixviren.mobile.app.interactivity.screen.l";
}
