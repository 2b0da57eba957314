/*
 * Holds IDs of navigation-graph resources under type byte 0x12. They are handed to the AndroidX
 * Navigation components, for example NavController.setGraph(id), which inflate the graph from its
 * XML at runtime. Each graph is a distinct entry, and nested graphs are resolved from the XML, not
 * from these constants.
 */
package de.ixviren.mobile.app;

public final class R$navigation {
  public static final int account_graph = 0x7f120000;

  public static final int agb_graph = 0x7f120001;

  public static final int bottom_nav_menu_discover_graph = 0x7f120002;

  public static final int bottom_nav_menu_home_graph = 0x7f120003;

  public static final int bottom_nav_menu_live_graph = 0x7f120004;

  public static final int bottom_nav_menu_pelvetec_graph = 0x7f120005;

  public static final int bottom_nav_menu_plus_graph = 0x7f120006;

  public static final int joyn_me_graph = 0x7f120007;

  public static final int joyn_player_graph = 0x7f120008;

  public static final int nav_graph = 0x7f120009;

  public static final int plus_alsalor_graph = 0x7f12000a;

  public static final int warning_graph = 0x7f12000b;

  private R$navigation() {
  }
}
