/*
 * Holds the same class name string as MediaPlayerTargetA, and is also reassignable.
 */
package de.ixviren.mobile.app.mediaplayer;

public final class MediaPlayerTargetB {
    public static String targetClassName = "de.ixviren.mobile.app.mediaplayer.u";
}
