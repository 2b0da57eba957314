/*
 * Holds IDs of font resources under type byte 0x09. They are loaded with
 * ResourcesCompat.getFont(context, id) to obtain a Typeface.
 */
package de.ixviren.mobile.app;

public final class R$font {
  public static final int campton_bold = 0x7f090000;

  public static final int campton_book = 0x7f090001;

  public static final int campton_book_regular = 0x7f090002;

  public static final int campton_light = 0x7f090003;

  public static final int montserrat = 0x7f090004;

  public static final int montserrat_black = 0x7f090005;

  public static final int montserrat_bold = 0x7f090006;

  public static final int montserrat_bold_italic = 0x7f090007;

  public static final int montserrat_extra_bold_italic = 0x7f090008;

  public static final int montserrat_heavy = 0x7f090009;

  public static final int montserrat_italic = 0x7f09000a;

  public static final int montserrat_light = 0x7f09000b;

  public static final int montserrat_medium = 0x7f09000c;

  public static final int montserrat_regular = 0x7f09000d;

  /**
   * montserrat_semi_bold (0x0e) and montserrat_semibold (0x0f) differ only by an underscore, yet
   * they are distinct entries, so swapping them selects a different font resource.
   */
  public static final int montserrat_semi_bold = 0x7f09000e;

  public static final int montserrat_semibold = 0x7f09000f;

  public static final int montserrat_thin = 0x7f090010;

  public static final int montserrat_ultralight = 0x7f090011;

  public static final int roboto_medium_numbers = 0x7f090012;

  private R$font() {
  }
}
