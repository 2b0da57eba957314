/*
 * Holds int constants that identify integer resources. Each field is only the lookup key, and the
 * integer stored under it is obtained by a lookup at run time, so abc_config_activityDefaultDur
 * holds 2131492864 and never itself a time span. Names stay alphabetical and values ascend with
 * them, from 2131492864 to 2131492985.
 */
package de.ixviren.mobile.database;

public final class R$integer {

    /**
     * Private so no instance exists; every member is static.
     */
    private R$integer() {
    }

    /**
     * The first two entries take 2131492864 and 2131492865, then the next field jumps to
     * 2131492868, so consecutive names do not always get consecutive numbers.
     */
    public static final int abc_config_activityDefaultDur = 2131492864;
    public static final int abc_config_activityShortDur = 2131492865;
    public static final int app_bar_elevation_anim_duration = 2131492868;
    public static final int bottom_sheet_slide_duration = 2131492869;
    public static final int cancel_button_image_alpha = 2131492870;
    public static final int config_navAnimTime = 2131492872;
    public static final int config_tooltipAnimTime = 2131492873;
    public static final int design_snackbar_text_max_lines = 2131492874;
    public static final int design_tab_indicator_anim_duration_ms = 2131492875;
    public static final int exo_media_button_opacity_percentage_disabled = 2131492878;
    public static final int exo_media_button_opacity_percentage_enabled = 2131492879;
    public static final int hide_password_duration = 2131492882;
    public static final int m3_btn_anim_delay_ms = 2131492917;
    public static final int m3_btn_anim_duration_ms = 2131492918;
    public static final int m3_card_anim_delay_ms = 2131492919;
    public static final int m3_card_anim_duration_ms = 2131492920;
    public static final int m3_chip_anim_duration = 2131492921;
    public static final int m3_sys_motion_path = 2131492938;
    public static final int m3c_window_layout_in_display_cutout_mode = 2131492945;
    /**
     * The six material_motion_duration_ entries run one apart from 2131492946 to 2131492951, and
     * material_motion_path follows directly at 2131492952.
     */
    public static final int material_motion_duration_long_1 = 2131492946;
    public static final int material_motion_duration_long_2 = 2131492947;
    public static final int material_motion_duration_medium_1 = 2131492948;
    public static final int material_motion_duration_medium_2 = 2131492949;
    public static final int material_motion_duration_short_1 = 2131492950;
    public static final int material_motion_duration_short_2 = 2131492951;
    public static final int material_motion_path = 2131492952;
    public static final int mr_cast_volume_slider_layout_animation_duration_ms = 2131492953;
    public static final int mr_controller_volume_group_list_animation_duration_ms = 2131492954;
    public static final int mr_controller_volume_group_list_fade_in_duration_ms = 2131492955;
    public static final int mr_controller_volume_group_list_fade_out_duration_ms = 2131492956;
    public static final int mr_update_routes_delay_ms = 2131492957;
    public static final int mtrl_badge_max_character_count = 2131492958;
    public static final int mtrl_btn_anim_delay_ms = 2131492959;
    public static final int mtrl_btn_anim_duration_ms = 2131492960;
    public static final int mtrl_calendar_header_orientation = 2131492961;
    public static final int mtrl_calendar_selection_text_lines = 2131492962;
    public static final int mtrl_calendar_year_selector_span = 2131492963;
    public static final int mtrl_card_anim_delay_ms = 2131492964;
    public static final int mtrl_card_anim_duration_ms = 2131492965;
    public static final int mtrl_chip_anim_duration = 2131492966;
    public static final int mtrl_tab_indicator_anim_duration_ms = 2131492975;
    /**
     * These three adjacent entries, 2131492976 to 2131492978, are resource keys; any visibility
     * value they stand for comes from the lookup, not from these numbers.
     */
    public static final int mtrl_view_gone = 2131492976;
    public static final int mtrl_view_invisible = 2131492977;
    public static final int mtrl_view_visible = 2131492978;
    public static final int show_password_duration = 2131492982;
    public static final int status_bar_notification_info_maxnum = 2131492985;
}
