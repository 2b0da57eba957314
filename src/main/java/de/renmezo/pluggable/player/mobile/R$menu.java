/*
 * Holds the one menu id, menu_toolbar, as a compile-time int constant.
 */
package de.renmezo.pluggable.player.mobile;

public final class R$menu {

    public static final int menu_toolbar = 2131755010;

    private R$menu() {}
}
