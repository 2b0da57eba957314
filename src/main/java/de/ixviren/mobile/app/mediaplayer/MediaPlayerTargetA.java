/*
 * Holds a fully qualified class name in a public, non-final static field.
 */
package de.ixviren.mobile.app.mediaplayer;

public final class MediaPlayerTargetA {
    public static String targetClassName = "de.ixviren.mobile.app.mediaplayer.u";
}
