/*
 * Names twelve navigation graph resources with twelve consecutive int ids, 2131886080 through
 * 2131886091, in alphabetical order of name. Since there is no gap, an id minus 2131886080 gives
 * its position in this list.
 */
package de.ixviren.mobile.cmp;

public final class R$navigation {
    public static final int account_graph = 2131886080;
    public static final int agb_graph = 2131886081;
    public static final int bottom_nav_menu_discover_graph = 2131886082;
    public static final int bottom_nav_menu_home_graph = 2131886083;
    public static final int bottom_nav_menu_live_graph = 2131886084;
    public static final int bottom_nav_menu_pelvetec_graph = 2131886085;
    public static final int bottom_nav_menu_plus_graph = 2131886086;
    public static final int joyn_me_graph = 2131886087;
    public static final int joyn_player_graph = 2131886088;
    public static final int nav_graph = 2131886089;
    public static final int plus_alsalor_graph = 2131886090;
    public static final int warning_graph = 2131886091;

    private R$navigation() {
    }
}
