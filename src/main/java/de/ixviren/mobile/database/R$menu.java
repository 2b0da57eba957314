/*
 * Holds the one menu resource identifier, menu_toolbar, as a compile-time int constant.
 */
package de.ixviren.mobile.database;

public final class R$menu {

    private R$menu() {
    }

    public static final int menu_toolbar = 2131755010;
}
