/*
 * Holds int ids for integer resources, each a public static final field with a constant
 * initializer, so Java copies the number into every class that reads it. In the Android R-class
 * pattern, a field's value is an id handed to a lookup such as Resources.getInteger, not the
 * configured number itself. Ids rise as the field names sort, but not by steps of one.
 */
package de.ixviren.mobile.discovery;

public final class R$integer {
	/**
	 * Because the value is inlined at compile time, changing it here leaves an already compiled
	 * reader holding the old number until that reader is recompiled.
	 */
	public final static int abc_config_activityDefaultDur = 2131492864;

	public final static int abc_config_activityShortDur = 2131492865;

	/**
	 * The jump from 2131492865 on the field above to 2131492868 skips two ids, so an id here
	 * cannot be computed by adding one to a neighbour.
	 */
	public final static int app_bar_elevation_anim_duration = 2131492868;

	public final static int bottom_sheet_slide_duration = 2131492869;

	public final static int cancel_button_image_alpha = 2131492870;

	public final static int config_tooltipAnimTime = 2131492873;

	public final static int design_snackbar_text_max_lines = 2131492874;

	public final static int design_tab_indicator_anim_duration_ms = 2131492875;

	public final static int hide_password_duration = 2131492882;

	public final static int m3_btn_anim_delay_ms = 2131492917;

	public final static int m3_btn_anim_duration_ms = 2131492918;

	public final static int m3_card_anim_delay_ms = 2131492919;

	public final static int m3_card_anim_duration_ms = 2131492920;

	public final static int m3_chip_anim_duration = 2131492921;

	public final static int m3_sys_motion_path = 2131492938;

	public final static int m3c_window_layout_in_display_cutout_mode = 2131492945;

	public final static int material_motion_duration_long_1 = 2131492946;

	public final static int material_motion_duration_long_2 = 2131492947;

	public final static int material_motion_duration_medium_1 = 2131492948;

	public final static int material_motion_duration_medium_2 = 2131492949;

	public final static int material_motion_duration_short_1 = 2131492950;

	public final static int material_motion_duration_short_2 = 2131492951;

	public final static int material_motion_path = 2131492952;

	public final static int mr_cast_volume_slider_layout_animation_duration_ms = 2131492953;

	public final static int mr_controller_volume_group_list_animation_duration_ms = 2131492954;

	public final static int mr_controller_volume_group_list_fade_in_duration_ms = 2131492955;

	public final static int mr_controller_volume_group_list_fade_out_duration_ms = 2131492956;

	public final static int mr_update_routes_delay_ms = 2131492957;

	/**
	 * The mtrl_ fields climb by one from 2131492958 to mtrl_chip_anim_duration at 2131492966, then
	 * leap to 2131492975.
	 */
	public final static int mtrl_badge_max_character_count = 2131492958;

	public final static int mtrl_btn_anim_delay_ms = 2131492959;

	public final static int mtrl_btn_anim_duration_ms = 2131492960;

	public final static int mtrl_calendar_header_orientation = 2131492961;

	public final static int mtrl_calendar_selection_text_lines = 2131492962;

	public final static int mtrl_calendar_year_selector_span = 2131492963;

	public final static int mtrl_card_anim_delay_ms = 2131492964;

	public final static int mtrl_card_anim_duration_ms = 2131492965;

	public final static int mtrl_chip_anim_duration = 2131492966;

	public final static int mtrl_tab_indicator_anim_duration_ms = 2131492975;

	public final static int mtrl_view_gone = 2131492976;

	public final static int mtrl_view_invisible = 2131492977;

	public final static int mtrl_view_visible = 2131492978;

	public final static int show_password_duration = 2131492982;

	public final static int status_bar_notification_info_maxnum = 2131492985;

	/**
	 * Private constructor keeps other classes from creating instances, leaving the class as a
	 * holder of static constants.
	 */
	private R$integer() {
	}
}
