/*
 * Holds keys for three plural string resources. Each key resolves to text chosen by a quantity at
 * run time, not to one fixed string.
 */
package de.ixviren.mobile.download;

public final class R$plurals {
  public static final int exo_controls_fastforward_by_amount_description = 0x7f130006;

  public static final int exo_controls_rewind_by_amount_description = 0x7f130007;

  public static final int mtrl_badge_content_description = 0x7f13000f;

  private R$plurals() {
  }
}
