/*
 * Reports the media player as enabled; isEnabled always returns true.
 */
package de.ixviren.mobile.app.mediaplayer;

public final class MediaPlayerFlags {
    public static boolean isEnabled() {
        return true;
    }
}
