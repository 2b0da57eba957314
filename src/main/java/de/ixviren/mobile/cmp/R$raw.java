/*
 * Holds int ids for raw resources. The values climb with the names but skip 2132017156 and
 * 2132017161 through 2132017163.
 */
package de.ixviren.mobile.cmp;

public final class R$raw {
    public static final int firebase_common_keep = 2132017155;
    public static final int lb_voice_failure = 2132017157;
    public static final int lb_voice_no_input = 2132017158;
    public static final int lb_voice_open = 2132017159;
    public static final int lb_voice_success = 2132017160;
    public static final int radio_playing_animation = 2132017164;

    private R$raw() {
    }
}
