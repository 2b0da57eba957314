/*
 * Holds the one menu resource key, for code that inflates that menu.
 */
package de.ixviren.mobile.download;

public final class R$menu {
  public static final int menu_toolbar = 0x7f100002;

  private R$menu() {
  }
}
