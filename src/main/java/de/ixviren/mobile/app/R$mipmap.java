/*
 * Holds IDs of mipmap resources under type byte 0x11, read like drawables through Resources or
 * ContextCompat.getDrawable.
 */
package de.ixviren.mobile.app;

public final class R$mipmap {
  public static final int ic_launcher = 0x7f110000;

  public static final int ic_launcher_background = 0x7f110001;

  private R$mipmap() {
  }
}
