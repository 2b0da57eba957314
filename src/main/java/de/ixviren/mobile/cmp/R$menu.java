/*
 * Holds the single menu resource id, 2131755010, as a constant.
 */
package de.ixviren.mobile.cmp;

public final class R$menu {
    public static final int menu_toolbar = 2131755010;

    private R$menu() {
    }
}
