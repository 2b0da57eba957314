/*
 * Holds IDs of menu resources under type byte 0x10, passed to MenuInflater.inflate(id, menu) to
 * fill a Menu.
 */
package de.ixviren.mobile.app;

public final class R$menu {
  public static final int comments_menu_delete = 0x7f100000;

  public static final int comments_menu_report = 0x7f100001;

  public static final int menu_toolbar = 0x7f100002;

  public static final int nav_menu = 0x7f100003;

  private R$menu() {
  }
}
