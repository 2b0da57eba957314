/*
 * Holds font resource ids, type byte 0x09, turned into typefaces by loaders such as
 * ResourcesCompat.getFont.
 */
package de.ixviren.mobile.settings;

public final class R$font {
  public static final int campton_bold = 0x7f090000;

  public static final int campton_book = 0x7f090001;

  public static final int campton_light = 0x7f090003;

  public static final int roboto_medium_numbers = 0x7f090012;

  private R$font() {
  }
}
