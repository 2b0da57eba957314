/*
 * Holds the single menu resource id, used with MenuInflater.inflate(int, Menu) to fill a Menu with
 * the items the resource declares.
 */
package de.ixviren.mobile.ui.asset;

public final class R$menu {
  public static final int menu_toolbar = 2131755010;

  private R$menu() {
  }
}
