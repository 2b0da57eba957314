/*
 * Holds the single menu resource ID, which is set at class initialization.
 */
package de.ixviren.mobile.ui;

public final class R$menu {
    public static final int menu_toolbar;

    static {
        menu_toolbar = 2131755010;
    }

    private R$menu() {}
}
