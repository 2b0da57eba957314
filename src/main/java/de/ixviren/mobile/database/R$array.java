/*
 * Holds the single array resource identifier as a compile-time int that is copied into callers.
 */
package de.ixviren.mobile.database;

public final class R$array {

    private R$array() {
    }

    public static final int exo_controls_playback_speeds = 2130903044;
}
