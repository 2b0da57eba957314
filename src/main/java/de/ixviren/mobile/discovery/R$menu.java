/*
 * Holds the single menu resource id as a compile-time int constant.
 */
package de.ixviren.mobile.discovery;

public final class R$menu {
	public final static int menu_toolbar = 2131755010;

	private R$menu() {
	}
}
