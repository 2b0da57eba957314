package de.ixviren.mobile.playback.error;

public final class R {
  private R() {
  }

  public static final class anim {
    public static final int abc_fade_in = 2130771968;

    public static final int abc_fade_out = 2130771969;

    public static final int abc_grow_fade_in_from_bottom = 2130771970;

    public static final int abc_popup_enter = 2130771971;

    public static final int abc_popup_exit = 2130771972;

    public static final int abc_shrink_fade_out_from_bottom = 2130771973;

    public static final int abc_slide_in_bottom = 2130771974;

    public static final int abc_slide_in_top = 2130771975;

    public static final int abc_slide_out_bottom = 2130771976;

    public static final int abc_slide_out_top = 2130771977;

    public static final int abc_tooltip_enter = 2130771978;

    public static final int abc_tooltip_exit = 2130771979;

    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771985;

    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771986;

    public static final int btn_checkbox_to_checked_icon_null_animation = 2130771987;

    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771988;

    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771989;

    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771990;

    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771991;

    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771992;

    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771993;

    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771994;

    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771995;

    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771996;

    public static final int design_bottom_sheet_slide_in = 2130771997;

    public static final int design_bottom_sheet_slide_out = 2130771998;

    public static final int design_snackbar_in = 2130771999;

    public static final int design_snackbar_out = 2130772000;

    public static final int fragment_fast_out_extra_slow_in = 2130772003;

    public static final int mtrl_bottom_sheet_slide_in = 2130772018;

    public static final int mtrl_bottom_sheet_slide_out = 2130772019;

    public static final int mtrl_card_lowers_interpolator = 2130772020;

    public static final int nav_default_enter_anim = 2130772021;

    public static final int nav_default_exit_anim = 2130772022;

    public static final int nav_default_pop_enter_anim = 2130772023;

    public static final int nav_default_pop_exit_anim = 2130772024;

    public static final int slide_in_from_left = 2130772028;

    public static final int slide_in_from_right = 2130772029;

    public static final int slide_out_to_left = 2130772031;

    public static final int slide_out_to_right = 2130772032;

    private anim() {
    }
  }

  public static final class animator {
    public static final int design_appbar_state_list_animator = 2130837504;

    public static final int design_fab_hide_motion_spec = 2130837505;

    public static final int design_fab_show_motion_spec = 2130837506;

    public static final int fragment_close_enter = 2130837507;

    public static final int fragment_close_exit = 2130837508;

    public static final int fragment_fade_enter = 2130837509;

    public static final int fragment_fade_exit = 2130837510;

    public static final int fragment_open_enter = 2130837511;

    public static final int fragment_open_exit = 2130837512;

    public static final int m3_btn_elevated_btn_state_list_anim = 2130837538;

    public static final int m3_btn_state_list_anim = 2130837539;

    public static final int m3_card_elevated_state_list_anim = 2130837540;

    public static final int m3_card_state_list_anim = 2130837541;

    public static final int m3_chip_state_list_anim = 2130837542;

    public static final int m3_elevated_chip_state_list_anim = 2130837543;

    public static final int mtrl_btn_state_list_anim = 2130837549;

    public static final int mtrl_btn_unelevated_state_list_anim = 2130837550;

    public static final int mtrl_card_state_list_anim = 2130837551;

    public static final int mtrl_chip_state_list_anim = 2130837552;

    public static final int mtrl_extended_fab_change_size_collapse_motion_spec = 2130837553;

    public static final int mtrl_extended_fab_change_size_expand_motion_spec = 2130837554;

    public static final int mtrl_extended_fab_hide_motion_spec = 2130837555;

    public static final int mtrl_extended_fab_show_motion_spec = 2130837556;

    public static final int mtrl_extended_fab_state_list_animator = 2130837557;

    public static final int mtrl_fab_hide_motion_spec = 2130837558;

    public static final int mtrl_fab_show_motion_spec = 2130837559;

    public static final int mtrl_fab_transformation_sheet_collapse_spec = 2130837560;

    public static final int mtrl_fab_transformation_sheet_expand_spec = 2130837561;

    private animator() {
    }
  }

  public static final class bool {
    public static final int abc_action_bar_embed_tabs = 2131034112;

    public static final int abc_config_actionMenuItemAllCaps = 2131034113;

    public static final int config_materialPreferenceIconSpaceReserved = 2131034116;

    public static final int enable_system_alarm_service_default = 2131034117;

    public static final int enable_system_foreground_service_default = 2131034118;

    public static final int enable_system_job_service_default = 2131034119;

    public static final int is_tablet = 2131034122;

    public static final int mtrl_btn_textappearance_all_caps = 2131034124;

    public static final int workmanager_test_configuration = 2131034126;

    private bool() {
    }
  }

  public static final class font {
    public static final int campton_bold = 2131296256;

    public static final int campton_book = 2131296257;

    public static final int campton_light = 2131296259;

    private font() {
    }
  }

  public static final class integer {
    public static final int abc_config_activityDefaultDur = 2131492864;

    public static final int abc_config_activityShortDur = 2131492865;

    public static final int app_bar_elevation_anim_duration = 2131492868;

    public static final int bottom_sheet_slide_duration = 2131492869;

    public static final int cancel_button_image_alpha = 2131492870;

    public static final int config_navAnimTime = 2131492872;

    public static final int config_tooltipAnimTime = 2131492873;

    public static final int design_snackbar_text_max_lines = 2131492874;

    public static final int design_tab_indicator_anim_duration_ms = 2131492875;

    public static final int google_play_services_version = 2131492881;

    public static final int hide_password_duration = 2131492882;

    public static final int m3_btn_anim_delay_ms = 2131492917;

    public static final int m3_btn_anim_duration_ms = 2131492918;

    public static final int m3_card_anim_delay_ms = 2131492919;

    public static final int m3_card_anim_duration_ms = 2131492920;

    public static final int m3_chip_anim_duration = 2131492921;

    public static final int m3_sys_motion_path = 2131492938;

    public static final int m3c_window_layout_in_display_cutout_mode = 2131492945;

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

    public static final int mtrl_view_gone = 2131492976;

    public static final int mtrl_view_invisible = 2131492977;

    public static final int mtrl_view_visible = 2131492978;

    public static final int show_password_duration = 2131492982;

    public static final int status_bar_notification_info_maxnum = 2131492985;

    private integer() {
    }
  }

  public static final class interpolator {
    public static final int btn_checkbox_checked_mtrl_animation_interpolator_0 = 2131558400;

    public static final int btn_checkbox_checked_mtrl_animation_interpolator_1 = 2131558401;

    public static final int btn_checkbox_unchecked_mtrl_animation_interpolator_0 = 2131558402;

    public static final int btn_checkbox_unchecked_mtrl_animation_interpolator_1 = 2131558403;

    public static final int btn_radio_to_off_mtrl_animation_interpolator_0 = 2131558404;

    public static final int btn_radio_to_on_mtrl_animation_interpolator_0 = 2131558405;

    public static final int fast_out_slow_in = 2131558406;

    public static final int mr_fast_out_slow_in = 2131558414;

    public static final int mr_linear_out_slow_in = 2131558415;

    public static final int mtrl_fast_out_linear_in = 2131558416;

    public static final int mtrl_fast_out_slow_in = 2131558417;

    public static final int mtrl_linear = 2131558418;

    public static final int mtrl_linear_out_slow_in = 2131558419;

    private interpolator() {
    }
  }

  public static final class layout {
    public static final int abc_action_bar_title_item = 2131623936;

    public static final int abc_action_bar_up_container = 2131623937;

    public static final int abc_action_menu_item_layout = 2131623938;

    public static final int abc_action_menu_layout = 2131623939;

    public static final int abc_action_mode_bar = 2131623940;

    public static final int abc_action_mode_close_item_material = 2131623941;

    public static final int abc_activity_chooser_view = 2131623942;

    public static final int abc_activity_chooser_view_list_item = 2131623943;

    public static final int abc_alert_dialog_button_bar_material = 2131623944;

    public static final int abc_alert_dialog_material = 2131623945;

    public static final int abc_alert_dialog_title_material = 2131623946;

    public static final int abc_cascading_menu_item_layout = 2131623947;

    public static final int abc_dialog_title_material = 2131623948;

    public static final int abc_expanded_menu_layout = 2131623949;

    public static final int abc_list_menu_item_checkbox = 2131623950;

    public static final int abc_list_menu_item_icon = 2131623951;

    public static final int abc_list_menu_item_layout = 2131623952;

    public static final int abc_list_menu_item_radio = 2131623953;

    public static final int abc_popup_menu_header_item_layout = 2131623954;

    public static final int abc_popup_menu_item_layout = 2131623955;

    public static final int abc_screen_content_include = 2131623956;

    public static final int abc_screen_simple = 2131623957;

    public static final int abc_screen_simple_overlay_action_mode = 2131623958;

    public static final int abc_screen_toolbar = 2131623959;

    public static final int abc_search_dropdown_item_icons_2line = 2131623960;

    public static final int abc_search_view = 2131623961;

    public static final int abc_select_dialog_material = 2131623962;

    public static final int abc_tooltip = 2131623963;

    public static final int activity_opensource = 2131623972;

    public static final int browser_actions_context_menu_page = 2131623979;

    public static final int browser_actions_context_menu_row = 2131623980;

    public static final int custom_dialog = 2131624027;

    public static final int design_bottom_navigation_item = 2131624028;

    public static final int design_bottom_sheet_dialog = 2131624029;

    public static final int design_layout_snackbar = 2131624030;

    public static final int design_layout_snackbar_include = 2131624031;

    public static final int design_layout_tab_icon = 2131624032;

    public static final int design_layout_tab_text = 2131624033;

    public static final int design_menu_item_action_area = 2131624034;

    public static final int design_navigation_item = 2131624035;

    public static final int design_navigation_item_header = 2131624036;

    public static final int design_navigation_item_separator = 2131624037;

    public static final int design_navigation_item_subheader = 2131624038;

    public static final int design_navigation_menu = 2131624039;

    public static final int design_navigation_menu_item = 2131624040;

    public static final int design_text_input_end_icon = 2131624041;

    public static final int design_text_input_start_icon = 2131624042;

    public static final int expand_button = 2131624093;

    public static final int fragment_opensource = 2131624120;

    public static final int image_frame = 2131624131;

    public static final int ime_base_split_test_activity = 2131624132;

    public static final int ime_secondary_split_test_activity = 2131624133;

    public static final int listheader_opensource = 2131624245;

    public static final int listitem_opensource = 2131624246;

    public static final int listloader_opensource = 2131624247;

    public static final int m3_alert_dialog = 2131624253;

    public static final int m3_alert_dialog_actions = 2131624254;

    public static final int m3_alert_dialog_title = 2131624255;

    public static final int m3_auto_complete_simple_item = 2131624256;

    public static final int material_chip_input_combo = 2131624258;

    public static final int material_clock_display = 2131624259;

    public static final int material_clock_display_divider = 2131624260;

    public static final int material_clock_period_toggle = 2131624261;

    public static final int material_clock_period_toggle_land = 2131624262;

    public static final int material_clockface_textview = 2131624263;

    public static final int material_clockface_view = 2131624264;

    public static final int material_radial_view_group = 2131624265;

    public static final int material_textinput_timepicker = 2131624266;

    public static final int material_time_chip = 2131624267;

    public static final int material_time_input = 2131624268;

    public static final int material_timepicker = 2131624269;

    public static final int material_timepicker_dialog = 2131624270;

    public static final int material_timepicker_textinput_display = 2131624271;

    public static final int mr_cast_dialog = 2131624286;

    public static final int mr_cast_group_item = 2131624287;

    public static final int mr_cast_group_volume_item = 2131624288;

    public static final int mr_cast_header_item = 2131624289;

    public static final int mr_cast_media_metadata = 2131624290;

    public static final int mr_cast_route_item = 2131624291;

    public static final int mr_chooser_dialog = 2131624292;

    public static final int mr_chooser_list_item = 2131624293;

    public static final int mr_controller_material_dialog_b = 2131624294;

    public static final int mr_controller_volume_item = 2131624295;

    public static final int mr_picker_dialog = 2131624296;

    public static final int mr_picker_header_item = 2131624297;

    public static final int mr_picker_route_item = 2131624298;

    public static final int mr_playback_control = 2131624299;

    public static final int mr_volume_control = 2131624300;

    public static final int mtrl_alert_dialog = 2131624301;

    public static final int mtrl_alert_dialog_actions = 2131624302;

    public static final int mtrl_alert_dialog_title = 2131624303;

    public static final int mtrl_alert_select_dialog_item = 2131624304;

    public static final int mtrl_alert_select_dialog_multichoice = 2131624305;

    public static final int mtrl_alert_select_dialog_singlechoice = 2131624306;

    public static final int mtrl_auto_complete_simple_item = 2131624307;

    public static final int mtrl_calendar_day = 2131624308;

    public static final int mtrl_calendar_day_of_week = 2131624309;

    public static final int mtrl_calendar_days_of_week = 2131624310;

    public static final int mtrl_calendar_horizontal = 2131624311;

    public static final int mtrl_calendar_month = 2131624312;

    public static final int mtrl_calendar_month_labeled = 2131624313;

    public static final int mtrl_calendar_month_navigation = 2131624314;

    public static final int mtrl_calendar_months = 2131624315;

    public static final int mtrl_calendar_vertical = 2131624316;

    public static final int mtrl_calendar_year = 2131624317;

    public static final int mtrl_layout_snackbar = 2131624318;

    public static final int mtrl_layout_snackbar_include = 2131624319;

    public static final int mtrl_navigation_rail_item = 2131624320;

    public static final int mtrl_picker_actions = 2131624321;

    public static final int mtrl_picker_dialog = 2131624322;

    public static final int mtrl_picker_fullscreen = 2131624323;

    public static final int mtrl_picker_header_dialog = 2131624324;

    public static final int mtrl_picker_header_fullscreen = 2131624325;

    public static final int mtrl_picker_header_selection_text = 2131624326;

    public static final int mtrl_picker_header_title_text = 2131624327;

    public static final int mtrl_picker_header_toggle = 2131624328;

    public static final int mtrl_picker_text_input_date = 2131624329;

    public static final int mtrl_picker_text_input_date_range = 2131624330;

    public static final int notification_action = 2131624334;

    public static final int notification_action_tombstone = 2131624335;

    public static final int notification_media_action = 2131624336;

    public static final int notification_media_cancel_action = 2131624337;

    public static final int notification_template_big_media = 2131624338;

    public static final int notification_template_big_media_custom = 2131624339;

    public static final int notification_template_big_media_narrow = 2131624340;

    public static final int notification_template_big_media_narrow_custom = 2131624341;

    public static final int notification_template_custom_big = 2131624342;

    public static final int notification_template_icon_group = 2131624343;

    public static final int notification_template_lines_media = 2131624344;

    public static final int notification_template_media = 2131624345;

    public static final int notification_template_media_custom = 2131624346;

    public static final int notification_template_part_chronometer = 2131624347;

    public static final int notification_template_part_time = 2131624348;

    public static final int preference = 2131624356;

    public static final int preference_category = 2131624357;

    public static final int preference_category_material = 2131624358;

    public static final int preference_dialog_edittext = 2131624359;

    public static final int preference_dropdown = 2131624360;

    public static final int preference_dropdown_material = 2131624361;

    public static final int preference_information = 2131624362;

    public static final int preference_information_material = 2131624363;

    public static final int preference_list_fragment = 2131624364;

    public static final int preference_material = 2131624365;

    public static final int preference_recyclerview = 2131624366;

    public static final int preference_widget_checkbox = 2131624367;

    public static final int preference_widget_seekbar = 2131624368;

    public static final int preference_widget_seekbar_material = 2131624369;

    public static final int preference_widget_switch = 2131624370;

    public static final int preference_widget_switch_compat = 2131624371;

    public static final int select_dialog_item_material = 2131624425;

    public static final int select_dialog_multichoice_material = 2131624426;

    public static final int select_dialog_singlechoice_material = 2131624427;

    public static final int support_simple_spinner_dropdown_item = 2131624434;

    public static final int toolbar = 2131624438;

    public static final int toolbar_view_wrapper = 2131624439;

    private layout() {
    }
  }

  public static final class menu {
    public static final int menu_toolbar = 2131755010;

    private menu() {
    }
  }

  public static final class plurals {
    public static final int mtrl_badge_content_description = 2131951631;

    private plurals() {
    }
  }

  public static final class raw {
    public static final int com_android_billingclient_heterodyne_info = 2132017152;

    public static final int com_android_billingclient_registration_info = 2132017153;

    private raw() {
    }
  }

  public static final class xml {
    public static final int com_android_billingclient_phenotype = 2132344833;

    public static final int image_share_filepaths = 2132344835;

    private xml() {
    }
  }
}
