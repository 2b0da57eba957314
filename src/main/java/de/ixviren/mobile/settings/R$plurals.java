/*
 * Holds plurals resource ids, type byte 0x13, read with Resources.getQuantityString, which picks
 * the string form by quantity.
 */
package de.ixviren.mobile.settings;

public final class R$plurals {
  public static final int exo_controls_fastforward_by_amount_description = 0x7f130006;

  public static final int exo_controls_rewind_by_amount_description = 0x7f130007;

  public static final int mtrl_badge_content_description = 0x7f13000f;

  private R$plurals() {
  }
}
