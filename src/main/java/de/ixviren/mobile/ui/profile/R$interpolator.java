/*
 * Holds ids of interpolator resources, all under the 0x7f0d type byte. A field is passed to
 * AnimationUtils.loadInterpolator(context, id) to obtain the Interpolator object itself.
 */
package de.ixviren.mobile.ui.profile;

@SuppressWarnings("all")
public final class R$interpolator {
  public static final int btn_checkbox_checked_mtrl_animation_interpolator_0 = 0x7f0d0000;

  public static final int btn_checkbox_checked_mtrl_animation_interpolator_1 = 0x7f0d0001;

  public static final int btn_checkbox_unchecked_mtrl_animation_interpolator_0 = 0x7f0d0002;

  public static final int btn_checkbox_unchecked_mtrl_animation_interpolator_1 = 0x7f0d0003;

  public static final int btn_radio_to_off_mtrl_animation_interpolator_0 = 0x7f0d0004;

  public static final int btn_radio_to_on_mtrl_animation_interpolator_0 = 0x7f0d0005;

  public static final int fast_out_slow_in = 0x7f0d0006;

  /**
   * Entries 0x000e and 0x000f stand apart from fast_out_slow_in at 0x0006. The gap carries no
   * meaning beyond the name sort.
   */
  public static final int mr_fast_out_slow_in = 0x7f0d000e;

  public static final int mr_linear_out_slow_in = 0x7f0d000f;

  private R$interpolator() {
  }
}
