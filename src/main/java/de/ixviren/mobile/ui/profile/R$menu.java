/*
 * Holds a single menu resource id, 0x7f100002, for passing to MenuInflater.inflate.
 */
package de.ixviren.mobile.ui.profile;

@SuppressWarnings("all")
public final class R$menu {
  public static final int menu_toolbar = 0x7f100002;

  private R$menu() {
  }
}
