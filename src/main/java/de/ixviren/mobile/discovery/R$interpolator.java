/*
 * Holds int ids for interpolator resources as compile-time constants, which the Java compiler
 * inlines into each class that reads them; the class has no behaviour or state.
 */
package de.ixviren.mobile.discovery;

public final class R$interpolator {
	public final static int btn_checkbox_checked_mtrl_animation_interpolator_0 = 2131558400;

	public final static int btn_checkbox_checked_mtrl_animation_interpolator_1 = 2131558401;

	public final static int btn_checkbox_unchecked_mtrl_animation_interpolator_0 = 2131558402;

	public final static int btn_checkbox_unchecked_mtrl_animation_interpolator_1 = 2131558403;

	public final static int btn_radio_to_off_mtrl_animation_interpolator_0 = 2131558404;

	public final static int btn_radio_to_on_mtrl_animation_interpolator_0 = 2131558405;

	public final static int fast_out_slow_in = 2131558406;

	/**
	 * Ids jump from 2131558406 to 2131558414 here, skipping seven values, so neighbours cannot be
	 * found by counting.
	 */
	public final static int mr_fast_out_slow_in = 2131558414;

	public final static int mr_linear_out_slow_in = 2131558415;

	public final static int mtrl_fast_out_linear_in = 2131558416;

	public final static int mtrl_fast_out_slow_in = 2131558417;

	public final static int mtrl_linear = 2131558418;

	public final static int mtrl_linear_out_slow_in = 2131558419;

	private R$interpolator() {
	}
}
