/*
 * Holds the id of one menu resource, type byte 0x10, which MenuInflater.inflate reads.
 */
package de.ixviren.mobile.settings;

public final class R$menu {
  public static final int menu_toolbar = 0x7f100002;

  private R$menu() {
  }
}
