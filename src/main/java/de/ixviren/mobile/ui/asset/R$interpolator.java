/*
 * Holds ids of interpolator resources, each turned into an Interpolator object with
 * AnimationUtils.loadInterpolator(Context, int) before it drives an animation.
 */
package de.ixviren.mobile.ui.asset;

public final class R$interpolator {
  public static final int btn_checkbox_checked_mtrl_animation_interpolator_0 = 2131558400;

  public static final int btn_checkbox_checked_mtrl_animation_interpolator_1 = 2131558401;

  public static final int btn_checkbox_unchecked_mtrl_animation_interpolator_0 = 2131558402;

  public static final int btn_checkbox_unchecked_mtrl_animation_interpolator_1 = 2131558403;

  public static final int btn_radio_to_off_mtrl_animation_interpolator_0 = 2131558404;

  public static final int btn_radio_to_on_mtrl_animation_interpolator_0 = 2131558405;

  public static final int fast_out_slow_in = 2131558406;

  /**
   * mr_fast_out_slow_in (2131558414) and fast_out_slow_in (2131558406) are distinct ids, so the
   * prefix alone selects a different resource.
   */
  public static final int mr_fast_out_slow_in = 2131558414;

  public static final int mr_linear_out_slow_in = 2131558415;

  private R$interpolator() {
  }
}
