/*
 * Holds one table of named int constants, each marked with the drawable-resource annotation so
 * lint can check that these values go only where a drawable reference is expected. The class has
 * no behaviour: callers just read the static fields. Every initializer is a constant expression,
 * so the Java compiler copies each value into the referencing class at its call site. Editing a
 * number here therefore has no effect on code that was compiled earlier until that code is
 * rebuilt.
 */
package de.ixviren.player1.tracking;

import androidx.annotation.DrawableRes;

/**
 * Final with a private constructor, so it is never subclassed or instantiated, and it is read only
 * through its static fields. The fields appear in ascending name order, and their values also rise
 * strictly from top to bottom. So no two fields share a value, and a binary search over the values
 * in declaration order would find a name. Any field added by hand must keep both orders, or that
 * search would give wrong answers.
 */
public final class R$drawable {

    /**
     * Runs from 2131230788 here to 2131230866 at abc_vector_test, which is 79 fields with 79
     * back-to-back values. Within this run, a field's value minus 2131230788 equals its position
     * counted from zero. For example, abc_btn_check_material is the fourth field, so its position
     * is 3 and its value is 2131230791.
     */
    @DrawableRes public static final int abc_ab_share_pack_mtrl_alpha = 2131230788;
    @DrawableRes public static final int abc_action_bar_item_background_material = 2131230789;
    @DrawableRes public static final int abc_btn_borderless_material = 2131230790;
    @DrawableRes public static final int abc_btn_check_material = 2131230791;
    /**
     * The _anim variants sit directly after their static counterparts, one value apart: 2131230791
     * and then 2131230792. The radio pair below follows the same pattern with 2131230797 and
     * 2131230798.
     */
    @DrawableRes public static final int abc_btn_check_material_anim = 2131230792;
    /**
     * The numeric suffixes _000 and _015 are part of the names and are used as they stand. Each
     * pair still takes back-to-back values, such as 2131230793 and 2131230794.
     */
    @DrawableRes public static final int abc_btn_check_to_on_mtrl_000 = 2131230793;
    @DrawableRes public static final int abc_btn_check_to_on_mtrl_015 = 2131230794;
    @DrawableRes public static final int abc_btn_colored_material = 2131230795;
    @DrawableRes public static final int abc_btn_default_mtrl_shape = 2131230796;
    @DrawableRes public static final int abc_btn_radio_material = 2131230797;
    @DrawableRes public static final int abc_btn_radio_material_anim = 2131230798;
    @DrawableRes public static final int abc_btn_radio_to_on_mtrl_000 = 2131230799;
    @DrawableRes public static final int abc_btn_radio_to_on_mtrl_015 = 2131230800;
    @DrawableRes public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230801;
    @DrawableRes public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230802;
    @DrawableRes public static final int abc_cab_background_internal_bg = 2131230803;
    @DrawableRes public static final int abc_cab_background_top_material = 2131230804;
    @DrawableRes public static final int abc_cab_background_top_mtrl_alpha = 2131230805;
    @DrawableRes public static final int abc_control_background_material = 2131230806;
    @DrawableRes public static final int abc_dialog_material_background = 2131230807;
    @DrawableRes public static final int abc_edit_text_material = 2131230808;
    @DrawableRes public static final int abc_ic_ab_back_material = 2131230809;
    @DrawableRes public static final int abc_ic_arrow_drop_right_black_24dp = 2131230810;
    @DrawableRes public static final int abc_ic_clear_material = 2131230811;
    @DrawableRes public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230812;
    @DrawableRes public static final int abc_ic_go_search_api_material = 2131230813;
    @DrawableRes public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230814;
    @DrawableRes public static final int abc_ic_menu_cut_mtrl_alpha = 2131230815;
    @DrawableRes public static final int abc_ic_menu_overflow_material = 2131230816;
    @DrawableRes public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230817;
    @DrawableRes public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230818;
    @DrawableRes public static final int abc_ic_menu_share_mtrl_alpha = 2131230819;
    @DrawableRes public static final int abc_ic_search_api_material = 2131230820;
    @DrawableRes public static final int abc_ic_voice_search_api_material = 2131230821;
    @DrawableRes public static final int abc_item_background_holo_dark = 2131230822;
    @DrawableRes public static final int abc_item_background_holo_light = 2131230823;
    @DrawableRes public static final int abc_list_divider_material = 2131230824;
    @DrawableRes public static final int abc_list_divider_mtrl_alpha = 2131230825;
    @DrawableRes public static final int abc_list_focused_holo = 2131230826;
    @DrawableRes public static final int abc_list_longpressed_holo = 2131230827;
    @DrawableRes public static final int abc_list_pressed_holo_dark = 2131230828;
    @DrawableRes public static final int abc_list_pressed_holo_light = 2131230829;
    @DrawableRes public static final int abc_list_selector_background_transition_holo_dark = 2131230830;
    @DrawableRes public static final int abc_list_selector_background_transition_holo_light = 2131230831;
    @DrawableRes public static final int abc_list_selector_disabled_holo_dark = 2131230832;
    @DrawableRes public static final int abc_list_selector_disabled_holo_light = 2131230833;
    @DrawableRes public static final int abc_list_selector_holo_dark = 2131230834;
    @DrawableRes public static final int abc_list_selector_holo_light = 2131230835;
    @DrawableRes public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230836;
    @DrawableRes public static final int abc_popup_background_mtrl_mult = 2131230837;
    @DrawableRes public static final int abc_ratingbar_indicator_material = 2131230838;
    @DrawableRes public static final int abc_ratingbar_material = 2131230839;
    @DrawableRes public static final int abc_ratingbar_small_material = 2131230840;
    @DrawableRes public static final int abc_scrubber_control_off_mtrl_alpha = 2131230841;
    @DrawableRes public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230842;
    @DrawableRes public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230843;
    @DrawableRes public static final int abc_scrubber_primary_mtrl_alpha = 2131230844;
    @DrawableRes public static final int abc_scrubber_track_mtrl_alpha = 2131230845;
    @DrawableRes public static final int abc_seekbar_thumb_material = 2131230846;
    @DrawableRes public static final int abc_seekbar_tick_mark_material = 2131230847;
    @DrawableRes public static final int abc_seekbar_track_material = 2131230848;
    @DrawableRes public static final int abc_spinner_mtrl_am_alpha = 2131230849;
    @DrawableRes public static final int abc_spinner_textfield_background_material = 2131230850;
    @DrawableRes public static final int abc_star_black_48dp = 2131230851;
    @DrawableRes public static final int abc_star_half_black_48dp = 2131230852;
    @DrawableRes public static final int abc_switch_thumb_material = 2131230853;
    @DrawableRes public static final int abc_switch_track_mtrl_alpha = 2131230854;
    @DrawableRes public static final int abc_tab_indicator_material = 2131230855;
    @DrawableRes public static final int abc_tab_indicator_mtrl_alpha = 2131230856;
    @DrawableRes public static final int abc_text_cursor_material = 2131230857;
    @DrawableRes public static final int abc_text_select_handle_left_mtrl = 2131230858;
    @DrawableRes public static final int abc_text_select_handle_middle_mtrl = 2131230859;
    @DrawableRes public static final int abc_text_select_handle_right_mtrl = 2131230860;
    @DrawableRes public static final int abc_textfield_activated_mtrl_alpha = 2131230861;
    @DrawableRes public static final int abc_textfield_default_mtrl_alpha = 2131230862;
    @DrawableRes public static final int abc_textfield_search_activated_mtrl_alpha = 2131230863;
    @DrawableRes public static final int abc_textfield_search_default_mtrl_alpha = 2131230864;
    @DrawableRes public static final int abc_textfield_search_material = 2131230865;
    @DrawableRes public static final int abc_vector_test = 2131230866;
    /**
     * The numbering is not dense across groups. The value jumps from 2131230866 on the line above
     * to 2131230876 here, a gap of 10. Code must not assume that adding 1 to one field's value
     * gives the next field in this class.
     */
    @DrawableRes public static final int ad_marker = 2131230876;
    /**
     * The span from the first value, 2131230788, to the last, 2131232703, covers 1916 integers,
     * but the class declares 503 fields. So most values in that range have no name here, and a
     * value that falls in a gap matches no field.
     */
    @DrawableRes public static final int avd_hide_password = 2131230901;
    @DrawableRes public static final int avd_show_password = 2131230902;
    @DrawableRes public static final int bottom_gradient_controls = 2131230933;
    /**
     * Eight back-to-back values run from 2131230939 to 2131230946. Each state field is followed by
     * its transition field, for example the checked form at 2131230939 and the
     * checked-to-unchecked form at 2131230940.
     */
    @DrawableRes public static final int btn_checkbox_checked_mtrl = 2131230939;
    @DrawableRes public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230940;
    @DrawableRes public static final int btn_checkbox_unchecked_mtrl = 2131230941;
    @DrawableRes public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230942;
    @DrawableRes public static final int btn_radio_off_mtrl = 2131230943;
    @DrawableRes public static final int btn_radio_off_to_on_mtrl_animation = 2131230944;
    @DrawableRes public static final int btn_radio_on_mtrl = 2131230945;
    @DrawableRes public static final int btn_radio_on_to_off_mtrl_animation = 2131230946;
    @DrawableRes public static final int button_selector = 2131230953;
    @DrawableRes public static final int card_fallback = 2131230959;
    /**
     * Nineteen back-to-back values run from 2131231108 to 2131231126. Each name group appears in
     * base, _focused, _normal and _normal_background order, which is also the order of its values.
     */
    @DrawableRes public static final int common_full_open_on_phone = 2131231108;
    @DrawableRes public static final int common_google_signin_btn_icon_dark = 2131231109;
    @DrawableRes public static final int common_google_signin_btn_icon_dark_focused = 2131231110;
    @DrawableRes public static final int common_google_signin_btn_icon_dark_normal = 2131231111;
    @DrawableRes public static final int common_google_signin_btn_icon_dark_normal_background = 2131231112;
    @DrawableRes public static final int common_google_signin_btn_icon_disabled = 2131231113;
    @DrawableRes public static final int common_google_signin_btn_icon_light = 2131231114;
    @DrawableRes public static final int common_google_signin_btn_icon_light_focused = 2131231115;
    @DrawableRes public static final int common_google_signin_btn_icon_light_normal = 2131231116;
    @DrawableRes public static final int common_google_signin_btn_icon_light_normal_background = 2131231117;
    @DrawableRes public static final int common_google_signin_btn_text_dark = 2131231118;
    @DrawableRes public static final int common_google_signin_btn_text_dark_focused = 2131231119;
    @DrawableRes public static final int common_google_signin_btn_text_dark_normal = 2131231120;
    @DrawableRes public static final int common_google_signin_btn_text_dark_normal_background = 2131231121;
    @DrawableRes public static final int common_google_signin_btn_text_disabled = 2131231122;
    @DrawableRes public static final int common_google_signin_btn_text_light = 2131231123;
    @DrawableRes public static final int common_google_signin_btn_text_light_focused = 2131231124;
    @DrawableRes public static final int common_google_signin_btn_text_light_normal = 2131231125;
    @DrawableRes public static final int common_google_signin_btn_text_light_normal_background = 2131231126;
    /**
     * A gap of 6 separates 2131231126 above from 2131231132 here. Another gap of 2 follows before
     * 2131231134 on the next line.
     */
    @DrawableRes public static final int custom_ad_marker = 2131231132;
    @DrawableRes public static final int design_fab_background = 2131231134;
    @DrawableRes public static final int design_ic_visibility = 2131231135;
    @DrawableRes public static final int design_ic_visibility_off = 2131231136;
    @DrawableRes public static final int design_password_eye = 2131231137;
    @DrawableRes public static final int design_snackbar_background = 2131231138;
    /**
     * These three values, 2131231183, 2131231184 and 2131231187, are not all adjacent. The missing
     * 2131231185 and 2131231186 have no field in this class.
     */
    @DrawableRes public static final int error_dialog_background = 2131231183;
    @DrawableRes public static final int error_dialog_button_background = 2131231184;
    @DrawableRes public static final int error_view_button_background = 2131231187;
    /**
     * A single run of 79 back-to-back values, 2131231204 through 2131231282, covers every
     * exo_fork_ field. A field's offset from the first one gives its value. For example,
     * exo_fork_controls_play is 5 after exo_fork_controls_fastforward, so it holds 2131231209.
     */
    @DrawableRes public static final int exo_fork_controls_fastforward = 2131231204;
    @DrawableRes public static final int exo_fork_controls_fullscreen_enter = 2131231205;
    @DrawableRes public static final int exo_fork_controls_fullscreen_exit = 2131231206;
    @DrawableRes public static final int exo_fork_controls_next = 2131231207;
    @DrawableRes public static final int exo_fork_controls_pause = 2131231208;
    @DrawableRes public static final int exo_fork_controls_play = 2131231209;
    @DrawableRes public static final int exo_fork_controls_previous = 2131231210;
    @DrawableRes public static final int exo_fork_controls_repeat_all = 2131231211;
    @DrawableRes public static final int exo_fork_controls_repeat_off = 2131231212;
    @DrawableRes public static final int exo_fork_controls_repeat_one = 2131231213;
    @DrawableRes public static final int exo_fork_controls_rewind = 2131231214;
    @DrawableRes public static final int exo_fork_controls_shuffle_off = 2131231215;
    @DrawableRes public static final int exo_fork_controls_shuffle_on = 2131231216;
    @DrawableRes public static final int exo_fork_controls_vr = 2131231217;
    @DrawableRes public static final int exo_fork_edit_mode_logo = 2131231218;
    @DrawableRes public static final int exo_fork_ic_audiotrack = 2131231219;
    @DrawableRes public static final int exo_fork_ic_check = 2131231220;
    @DrawableRes public static final int exo_fork_ic_chevron_left = 2131231221;
    @DrawableRes public static final int exo_fork_ic_chevron_right = 2131231222;
    @DrawableRes public static final int exo_fork_ic_default_album_image = 2131231223;
    @DrawableRes public static final int exo_fork_ic_forward = 2131231224;
    @DrawableRes public static final int exo_fork_ic_fullscreen_enter = 2131231225;
    @DrawableRes public static final int exo_fork_ic_fullscreen_exit = 2131231226;
    @DrawableRes public static final int exo_fork_ic_pause_circle_filled = 2131231227;
    @DrawableRes public static final int exo_fork_ic_play_circle_filled = 2131231228;
    @DrawableRes public static final int exo_fork_ic_rewind = 2131231229;
    @DrawableRes public static final int exo_fork_ic_settings = 2131231230;
    @DrawableRes public static final int exo_fork_ic_skip_next = 2131231231;
    @DrawableRes public static final int exo_fork_ic_skip_previous = 2131231232;
    @DrawableRes public static final int exo_fork_ic_speed = 2131231233;
    @DrawableRes public static final int exo_fork_ic_subtitle_off = 2131231234;
    @DrawableRes public static final int exo_fork_ic_subtitle_on = 2131231235;
    /**
     * The _icon_ subgroup continues the same run without a break. exo_fork_ic_subtitle_on ends the
     * _ic_ names at 2131231235, and this line takes 2131231236.
     */
    @DrawableRes public static final int exo_fork_icon_circular_play = 2131231236;
    @DrawableRes public static final int exo_fork_icon_fastforward = 2131231237;
    @DrawableRes public static final int exo_fork_icon_fullscreen_enter = 2131231238;
    @DrawableRes public static final int exo_fork_icon_fullscreen_exit = 2131231239;
    @DrawableRes public static final int exo_fork_icon_next = 2131231240;
    @DrawableRes public static final int exo_fork_icon_pause = 2131231241;
    @DrawableRes public static final int exo_fork_icon_play = 2131231242;
    @DrawableRes public static final int exo_fork_icon_previous = 2131231243;
    @DrawableRes public static final int exo_fork_icon_repeat_all = 2131231244;
    @DrawableRes public static final int exo_fork_icon_repeat_off = 2131231245;
    @DrawableRes public static final int exo_fork_icon_repeat_one = 2131231246;
    @DrawableRes public static final int exo_fork_icon_rewind = 2131231247;
    @DrawableRes public static final int exo_fork_icon_shuffle_off = 2131231248;
    @DrawableRes public static final int exo_fork_icon_shuffle_on = 2131231249;
    @DrawableRes public static final int exo_fork_icon_stop = 2131231250;
    @DrawableRes public static final int exo_fork_icon_vr = 2131231251;
    @DrawableRes public static final int exo_fork_notification_fastforward = 2131231252;
    @DrawableRes public static final int exo_fork_notification_next = 2131231253;
    @DrawableRes public static final int exo_fork_notification_pause = 2131231254;
    @DrawableRes public static final int exo_fork_notification_play = 2131231255;
    @DrawableRes public static final int exo_fork_notification_previous = 2131231256;
    @DrawableRes public static final int exo_fork_notification_rewind = 2131231257;
    @DrawableRes public static final int exo_fork_notification_small_icon = 2131231258;
    @DrawableRes public static final int exo_fork_notification_stop = 2131231259;
    @DrawableRes public static final int exo_fork_rounded_rectangle = 2131231260;
    /**
     * The _styled_controls_ subgroup ends the run, from 2131231261 to 2131231282. The next field,
     * on the line after that run, jumps to 2131231410.
     */
    @DrawableRes public static final int exo_fork_styled_controls_audiotrack = 2131231261;
    @DrawableRes public static final int exo_fork_styled_controls_check = 2131231262;
    @DrawableRes public static final int exo_fork_styled_controls_fastforward = 2131231263;
    @DrawableRes public static final int exo_fork_styled_controls_fullscreen_enter = 2131231264;
    @DrawableRes public static final int exo_fork_styled_controls_fullscreen_exit = 2131231265;
    @DrawableRes public static final int exo_fork_styled_controls_next = 2131231266;
    @DrawableRes public static final int exo_fork_styled_controls_overflow_hide = 2131231267;
    @DrawableRes public static final int exo_fork_styled_controls_overflow_show = 2131231268;
    @DrawableRes public static final int exo_fork_styled_controls_pause = 2131231269;
    @DrawableRes public static final int exo_fork_styled_controls_play = 2131231270;
    @DrawableRes public static final int exo_fork_styled_controls_previous = 2131231271;
    @DrawableRes public static final int exo_fork_styled_controls_repeat_all = 2131231272;
    @DrawableRes public static final int exo_fork_styled_controls_repeat_off = 2131231273;
    @DrawableRes public static final int exo_fork_styled_controls_repeat_one = 2131231274;
    @DrawableRes public static final int exo_fork_styled_controls_rewind = 2131231275;
    @DrawableRes public static final int exo_fork_styled_controls_settings = 2131231276;
    @DrawableRes public static final int exo_fork_styled_controls_shuffle_off = 2131231277;
    @DrawableRes public static final int exo_fork_styled_controls_shuffle_on = 2131231278;
    @DrawableRes public static final int exo_fork_styled_controls_speed = 2131231279;
    @DrawableRes public static final int exo_fork_styled_controls_subtitle_off = 2131231280;
    @DrawableRes public static final int exo_fork_styled_controls_subtitle_on = 2131231281;
    @DrawableRes public static final int exo_fork_styled_controls_vr = 2131231282;
    /**
     * The two googleg_ entries are adjacent, at 2131231410 and 2131231411. They are followed by a
     * gap of 52, up to 2131231463.
     */
    @DrawableRes public static final int googleg_disabled_color_18 = 2131231410;
    @DrawableRes public static final int googleg_standard_color_18 = 2131231411;
    @DrawableRes public static final int ic_account = 2131231463;
    @DrawableRes public static final int ic_arrow_down_24dp = 2131231486;
    @DrawableRes public static final int ic_audiotrack_dark = 2131231494;
    @DrawableRes public static final int ic_audiotrack_light = 2131231495;
    @DrawableRes public static final int ic_broken_connection = 2131231502;
    @DrawableRes public static final int ic_call_answer = 2131231504;
    @DrawableRes public static final int ic_call_answer_low = 2131231505;
    @DrawableRes public static final int ic_call_answer_video = 2131231506;
    @DrawableRes public static final int ic_call_answer_video_low = 2131231507;
    @DrawableRes public static final int ic_call_decline = 2131231508;
    @DrawableRes public static final int ic_call_decline_low = 2131231509;
    @DrawableRes public static final int ic_checked_checkbox = 2131231517;
    @DrawableRes public static final int ic_clock_black_24dp = 2131231519;
    @DrawableRes public static final int ic_close_28dp = 2131231522;
    @DrawableRes public static final int ic_dialog_close_dark = 2131231542;
    @DrawableRes public static final int ic_dialog_close_light = 2131231543;
    @DrawableRes public static final int ic_error = 2131231566;
    @DrawableRes public static final int ic_fullscreen_exit_white_36dp = 2131231583;
    @DrawableRes public static final int ic_fullscreen_white_36dp = 2131231584;
    /**
     * The collapse and expand frame sets together fill 32 back-to-back values, 2131231587 through
     * 2131231618. Frame nn of collapse is 2131231587 plus nn. For example, frame 10 gives
     * 2131231597.
     */
    @DrawableRes public static final int ic_group_collapse_00 = 2131231587;
    @DrawableRes public static final int ic_group_collapse_01 = 2131231588;
    @DrawableRes public static final int ic_group_collapse_02 = 2131231589;
    @DrawableRes public static final int ic_group_collapse_03 = 2131231590;
    @DrawableRes public static final int ic_group_collapse_04 = 2131231591;
    @DrawableRes public static final int ic_group_collapse_05 = 2131231592;
    @DrawableRes public static final int ic_group_collapse_06 = 2131231593;
    @DrawableRes public static final int ic_group_collapse_07 = 2131231594;
    @DrawableRes public static final int ic_group_collapse_08 = 2131231595;
    @DrawableRes public static final int ic_group_collapse_09 = 2131231596;
    @DrawableRes public static final int ic_group_collapse_10 = 2131231597;
    @DrawableRes public static final int ic_group_collapse_11 = 2131231598;
    @DrawableRes public static final int ic_group_collapse_12 = 2131231599;
    @DrawableRes public static final int ic_group_collapse_13 = 2131231600;
    @DrawableRes public static final int ic_group_collapse_14 = 2131231601;
    @DrawableRes public static final int ic_group_collapse_15 = 2131231602;
    /**
     * Expand frames start directly after the last collapse frame, 2131231602. So frame nn of
     * expand is 2131231603 plus nn, and frame 15 gives 2131231618.
     */
    @DrawableRes public static final int ic_group_expand_00 = 2131231603;
    @DrawableRes public static final int ic_group_expand_01 = 2131231604;
    @DrawableRes public static final int ic_group_expand_02 = 2131231605;
    @DrawableRes public static final int ic_group_expand_03 = 2131231606;
    @DrawableRes public static final int ic_group_expand_04 = 2131231607;
    @DrawableRes public static final int ic_group_expand_05 = 2131231608;
    @DrawableRes public static final int ic_group_expand_06 = 2131231609;
    @DrawableRes public static final int ic_group_expand_07 = 2131231610;
    @DrawableRes public static final int ic_group_expand_08 = 2131231611;
    @DrawableRes public static final int ic_group_expand_09 = 2131231612;
    @DrawableRes public static final int ic_group_expand_10 = 2131231613;
    @DrawableRes public static final int ic_group_expand_11 = 2131231614;
    @DrawableRes public static final int ic_group_expand_12 = 2131231615;
    @DrawableRes public static final int ic_group_expand_13 = 2131231616;
    @DrawableRes public static final int ic_group_expand_14 = 2131231617;
    @DrawableRes public static final int ic_group_expand_15 = 2131231618;
    @DrawableRes public static final int ic_hourglass = 2131231624;
    @DrawableRes public static final int ic_keyboard_black_24dp = 2131231642;
    /**
     * Three adjacent values, 2131231660 to 2131231662, are followed by the media icons at
     * 2131231664. 2131231663 is left without a name.
     */
    @DrawableRes public static final int ic_m3_chip_check = 2131231660;
    @DrawableRes public static final int ic_m3_chip_checked_circle = 2131231661;
    @DrawableRes public static final int ic_m3_chip_close = 2131231662;
    /**
     * Dark and light pairs alternate here, with dark first. For each icon, the light value is the
     * dark value plus 1, for example pause at 2131231664 and 2131231665.
     */
    @DrawableRes public static final int ic_media_pause_dark = 2131231664;
    @DrawableRes public static final int ic_media_pause_light = 2131231665;
    @DrawableRes public static final int ic_media_play_dark = 2131231666;
    @DrawableRes public static final int ic_media_play_light = 2131231667;
    @DrawableRes public static final int ic_media_stop_dark = 2131231668;
    @DrawableRes public static final int ic_media_stop_light = 2131231669;
    /**
     * Frames 00 to 30 of connected take 62 back-to-back values, two per frame, with dark first.
     * The dark value for frame n is 2131231683 plus 2n, and the light value is one higher. For
     * example, frame 10 gives 2131231703 for dark and 2131231704 for light.
     */
    @DrawableRes public static final int ic_mr_button_connected_00_dark = 2131231683;
    @DrawableRes public static final int ic_mr_button_connected_00_light = 2131231684;
    @DrawableRes public static final int ic_mr_button_connected_01_dark = 2131231685;
    @DrawableRes public static final int ic_mr_button_connected_01_light = 2131231686;
    @DrawableRes public static final int ic_mr_button_connected_02_dark = 2131231687;
    @DrawableRes public static final int ic_mr_button_connected_02_light = 2131231688;
    @DrawableRes public static final int ic_mr_button_connected_03_dark = 2131231689;
    @DrawableRes public static final int ic_mr_button_connected_03_light = 2131231690;
    @DrawableRes public static final int ic_mr_button_connected_04_dark = 2131231691;
    @DrawableRes public static final int ic_mr_button_connected_04_light = 2131231692;
    @DrawableRes public static final int ic_mr_button_connected_05_dark = 2131231693;
    @DrawableRes public static final int ic_mr_button_connected_05_light = 2131231694;
    @DrawableRes public static final int ic_mr_button_connected_06_dark = 2131231695;
    @DrawableRes public static final int ic_mr_button_connected_06_light = 2131231696;
    @DrawableRes public static final int ic_mr_button_connected_07_dark = 2131231697;
    @DrawableRes public static final int ic_mr_button_connected_07_light = 2131231698;
    @DrawableRes public static final int ic_mr_button_connected_08_dark = 2131231699;
    @DrawableRes public static final int ic_mr_button_connected_08_light = 2131231700;
    @DrawableRes public static final int ic_mr_button_connected_09_dark = 2131231701;
    @DrawableRes public static final int ic_mr_button_connected_09_light = 2131231702;
    @DrawableRes public static final int ic_mr_button_connected_10_dark = 2131231703;
    @DrawableRes public static final int ic_mr_button_connected_10_light = 2131231704;
    @DrawableRes public static final int ic_mr_button_connected_11_dark = 2131231705;
    @DrawableRes public static final int ic_mr_button_connected_11_light = 2131231706;
    @DrawableRes public static final int ic_mr_button_connected_12_dark = 2131231707;
    @DrawableRes public static final int ic_mr_button_connected_12_light = 2131231708;
    @DrawableRes public static final int ic_mr_button_connected_13_dark = 2131231709;
    @DrawableRes public static final int ic_mr_button_connected_13_light = 2131231710;
    @DrawableRes public static final int ic_mr_button_connected_14_dark = 2131231711;
    @DrawableRes public static final int ic_mr_button_connected_14_light = 2131231712;
    @DrawableRes public static final int ic_mr_button_connected_15_dark = 2131231713;
    @DrawableRes public static final int ic_mr_button_connected_15_light = 2131231714;
    @DrawableRes public static final int ic_mr_button_connected_16_dark = 2131231715;
    @DrawableRes public static final int ic_mr_button_connected_16_light = 2131231716;
    @DrawableRes public static final int ic_mr_button_connected_17_dark = 2131231717;
    @DrawableRes public static final int ic_mr_button_connected_17_light = 2131231718;
    @DrawableRes public static final int ic_mr_button_connected_18_dark = 2131231719;
    @DrawableRes public static final int ic_mr_button_connected_18_light = 2131231720;
    @DrawableRes public static final int ic_mr_button_connected_19_dark = 2131231721;
    @DrawableRes public static final int ic_mr_button_connected_19_light = 2131231722;
    @DrawableRes public static final int ic_mr_button_connected_20_dark = 2131231723;
    @DrawableRes public static final int ic_mr_button_connected_20_light = 2131231724;
    @DrawableRes public static final int ic_mr_button_connected_21_dark = 2131231725;
    @DrawableRes public static final int ic_mr_button_connected_21_light = 2131231726;
    @DrawableRes public static final int ic_mr_button_connected_22_dark = 2131231727;
    @DrawableRes public static final int ic_mr_button_connected_22_light = 2131231728;
    @DrawableRes public static final int ic_mr_button_connected_23_dark = 2131231729;
    @DrawableRes public static final int ic_mr_button_connected_23_light = 2131231730;
    @DrawableRes public static final int ic_mr_button_connected_24_dark = 2131231731;
    @DrawableRes public static final int ic_mr_button_connected_24_light = 2131231732;
    @DrawableRes public static final int ic_mr_button_connected_25_dark = 2131231733;
    @DrawableRes public static final int ic_mr_button_connected_25_light = 2131231734;
    @DrawableRes public static final int ic_mr_button_connected_26_dark = 2131231735;
    @DrawableRes public static final int ic_mr_button_connected_26_light = 2131231736;
    @DrawableRes public static final int ic_mr_button_connected_27_dark = 2131231737;
    @DrawableRes public static final int ic_mr_button_connected_27_light = 2131231738;
    @DrawableRes public static final int ic_mr_button_connected_28_dark = 2131231739;
    @DrawableRes public static final int ic_mr_button_connected_28_light = 2131231740;
    @DrawableRes public static final int ic_mr_button_connected_29_dark = 2131231741;
    @DrawableRes public static final int ic_mr_button_connected_29_light = 2131231742;
    @DrawableRes public static final int ic_mr_button_connected_30_dark = 2131231743;
    @DrawableRes public static final int ic_mr_button_connected_30_light = 2131231744;
    /**
     * Connecting frames continue right after connected frame 30 light, which is 2131231744. So
     * frame n dark is 2131231745 plus 2n. For example, frame 30 gives 2131231805 for dark and
     * 2131231806 for light.
     */
    @DrawableRes public static final int ic_mr_button_connecting_00_dark = 2131231745;
    @DrawableRes public static final int ic_mr_button_connecting_00_light = 2131231746;
    @DrawableRes public static final int ic_mr_button_connecting_01_dark = 2131231747;
    @DrawableRes public static final int ic_mr_button_connecting_01_light = 2131231748;
    @DrawableRes public static final int ic_mr_button_connecting_02_dark = 2131231749;
    @DrawableRes public static final int ic_mr_button_connecting_02_light = 2131231750;
    @DrawableRes public static final int ic_mr_button_connecting_03_dark = 2131231751;
    @DrawableRes public static final int ic_mr_button_connecting_03_light = 2131231752;
    @DrawableRes public static final int ic_mr_button_connecting_04_dark = 2131231753;
    @DrawableRes public static final int ic_mr_button_connecting_04_light = 2131231754;
    @DrawableRes public static final int ic_mr_button_connecting_05_dark = 2131231755;
    @DrawableRes public static final int ic_mr_button_connecting_05_light = 2131231756;
    @DrawableRes public static final int ic_mr_button_connecting_06_dark = 2131231757;
    @DrawableRes public static final int ic_mr_button_connecting_06_light = 2131231758;
    @DrawableRes public static final int ic_mr_button_connecting_07_dark = 2131231759;
    @DrawableRes public static final int ic_mr_button_connecting_07_light = 2131231760;
    @DrawableRes public static final int ic_mr_button_connecting_08_dark = 2131231761;
    @DrawableRes public static final int ic_mr_button_connecting_08_light = 2131231762;
    @DrawableRes public static final int ic_mr_button_connecting_09_dark = 2131231763;
    @DrawableRes public static final int ic_mr_button_connecting_09_light = 2131231764;
    @DrawableRes public static final int ic_mr_button_connecting_10_dark = 2131231765;
    @DrawableRes public static final int ic_mr_button_connecting_10_light = 2131231766;
    @DrawableRes public static final int ic_mr_button_connecting_11_dark = 2131231767;
    @DrawableRes public static final int ic_mr_button_connecting_11_light = 2131231768;
    @DrawableRes public static final int ic_mr_button_connecting_12_dark = 2131231769;
    @DrawableRes public static final int ic_mr_button_connecting_12_light = 2131231770;
    @DrawableRes public static final int ic_mr_button_connecting_13_dark = 2131231771;
    @DrawableRes public static final int ic_mr_button_connecting_13_light = 2131231772;
    @DrawableRes public static final int ic_mr_button_connecting_14_dark = 2131231773;
    @DrawableRes public static final int ic_mr_button_connecting_14_light = 2131231774;
    @DrawableRes public static final int ic_mr_button_connecting_15_dark = 2131231775;
    @DrawableRes public static final int ic_mr_button_connecting_15_light = 2131231776;
    @DrawableRes public static final int ic_mr_button_connecting_16_dark = 2131231777;
    @DrawableRes public static final int ic_mr_button_connecting_16_light = 2131231778;
    @DrawableRes public static final int ic_mr_button_connecting_17_dark = 2131231779;
    @DrawableRes public static final int ic_mr_button_connecting_17_light = 2131231780;
    @DrawableRes public static final int ic_mr_button_connecting_18_dark = 2131231781;
    @DrawableRes public static final int ic_mr_button_connecting_18_light = 2131231782;
    @DrawableRes public static final int ic_mr_button_connecting_19_dark = 2131231783;
    @DrawableRes public static final int ic_mr_button_connecting_19_light = 2131231784;
    @DrawableRes public static final int ic_mr_button_connecting_20_dark = 2131231785;
    @DrawableRes public static final int ic_mr_button_connecting_20_light = 2131231786;
    @DrawableRes public static final int ic_mr_button_connecting_21_dark = 2131231787;
    @DrawableRes public static final int ic_mr_button_connecting_21_light = 2131231788;
    @DrawableRes public static final int ic_mr_button_connecting_22_dark = 2131231789;
    @DrawableRes public static final int ic_mr_button_connecting_22_light = 2131231790;
    @DrawableRes public static final int ic_mr_button_connecting_23_dark = 2131231791;
    @DrawableRes public static final int ic_mr_button_connecting_23_light = 2131231792;
    @DrawableRes public static final int ic_mr_button_connecting_24_dark = 2131231793;
    @DrawableRes public static final int ic_mr_button_connecting_24_light = 2131231794;
    @DrawableRes public static final int ic_mr_button_connecting_25_dark = 2131231795;
    @DrawableRes public static final int ic_mr_button_connecting_25_light = 2131231796;
    @DrawableRes public static final int ic_mr_button_connecting_26_dark = 2131231797;
    @DrawableRes public static final int ic_mr_button_connecting_26_light = 2131231798;
    @DrawableRes public static final int ic_mr_button_connecting_27_dark = 2131231799;
    @DrawableRes public static final int ic_mr_button_connecting_27_light = 2131231800;
    @DrawableRes public static final int ic_mr_button_connecting_28_dark = 2131231801;
    @DrawableRes public static final int ic_mr_button_connecting_28_light = 2131231802;
    @DrawableRes public static final int ic_mr_button_connecting_29_dark = 2131231803;
    @DrawableRes public static final int ic_mr_button_connecting_29_light = 2131231804;
    @DrawableRes public static final int ic_mr_button_connecting_30_dark = 2131231805;
    @DrawableRes public static final int ic_mr_button_connecting_30_light = 2131231806;
    /**
     * The disabled and disconnected pairs keep the dark-then-light alternation, from 2131231807 to
     * 2131231810. The single _grey field then takes 2131231811.
     */
    @DrawableRes public static final int ic_mr_button_disabled_dark = 2131231807;
    @DrawableRes public static final int ic_mr_button_disabled_light = 2131231808;
    @DrawableRes public static final int ic_mr_button_disconnected_dark = 2131231809;
    @DrawableRes public static final int ic_mr_button_disconnected_light = 2131231810;
    @DrawableRes public static final int ic_mr_button_grey = 2131231811;
    /**
     * A gap of 3 after 2131231811 leads to four adjacent values, from 2131231814 to 2131231817.
     */
    @DrawableRes public static final int ic_mtrl_checked_circle = 2131231814;
    @DrawableRes public static final int ic_mtrl_chip_checked_black = 2131231815;
    @DrawableRes public static final int ic_mtrl_chip_checked_circle = 2131231816;
    @DrawableRes public static final int ic_mtrl_chip_close_circle = 2131231817;
    @DrawableRes public static final int ic_no_internet = 2131231819;
    @DrawableRes public static final int ic_ota_error = 2131231822;
    @DrawableRes public static final int ic_paper_plane = 2131231823;
    @DrawableRes public static final int ic_pause_white_36dp = 2131231826;
    @DrawableRes public static final int ic_play_arrow_white_36dp = 2131231837;
    @DrawableRes public static final int ic_power_24dp = 2131231855;
    @DrawableRes public static final int ic_record = 2131231863;
    @DrawableRes public static final int ic_reminder_filled = 2131231866;
    @DrawableRes public static final int ic_reminder_outline = 2131231867;
    @DrawableRes public static final int ic_replay_white_36dp = 2131231871;
    @DrawableRes public static final int ic_unchecked_checkbox = 2131231897;
    @DrawableRes public static final int ic_vol_mute = 2131231901;
    @DrawableRes public static final int ic_vol_type_speaker_dark = 2131231902;
    @DrawableRes public static final int ic_vol_type_speaker_group_dark = 2131231903;
    @DrawableRes public static final int ic_vol_type_speaker_group_light = 2131231904;
    @DrawableRes public static final int ic_vol_type_speaker_light = 2131231905;
    @DrawableRes public static final int ic_vol_type_tv_dark = 2131231906;
    @DrawableRes public static final int ic_vol_type_tv_light = 2131231907;
    @DrawableRes public static final int ic_vol_unmute = 2131231908;
    /**
     * From here the values grow in larger steps between single fields. For example, they go from
     * 2131231941 to 2131231958 and then to 2131231968, so the position of a name no longer
     * predicts its value.
     */
    @DrawableRes public static final int image_placeholder = 2131231941;
    @DrawableRes public static final int interactivity_flash = 2131231958;
    @DrawableRes public static final int joyn_notification_icon = 2131231968;
    @DrawableRes public static final int loading_spinner = 2131232056;
    /**
     * The m3_ entries are not all adjacent: 2131232068 is followed by 2131232073. The remaining
     * six, up to 2131232079, are consecutive.
     */
    @DrawableRes public static final int m3_appbar_background = 2131232068;
    @DrawableRes public static final int m3_popupmenu_background_overlay = 2131232073;
    @DrawableRes public static final int m3_radiobutton_ripple = 2131232074;
    @DrawableRes public static final int m3_selection_control_ripple = 2131232075;
    @DrawableRes public static final int m3_tabs_background = 2131232076;
    @DrawableRes public static final int m3_tabs_line_indicator = 2131232077;
    @DrawableRes public static final int m3_tabs_rounded_line_indicator = 2131232078;
    @DrawableRes public static final int m3_tabs_transparent_background = 2131232079;
    /**
     * Ten back-to-back values run from 2131232082 to 2131232091. The arrow names fall in
     * alphabetical order, which is why left, next, previous and right follow one another.
     */
    @DrawableRes public static final int material_cursor_drawable = 2131232082;
    @DrawableRes public static final int material_ic_calendar_black_24dp = 2131232083;
    @DrawableRes public static final int material_ic_clear_black_24dp = 2131232084;
    @DrawableRes public static final int material_ic_edit_black_24dp = 2131232085;
    @DrawableRes public static final int material_ic_keyboard_arrow_left_black_24dp = 2131232086;
    @DrawableRes public static final int material_ic_keyboard_arrow_next_black_24dp = 2131232087;
    @DrawableRes public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131232088;
    @DrawableRes public static final int material_ic_keyboard_arrow_right_black_24dp = 2131232089;
    @DrawableRes public static final int material_ic_menu_arrow_down_black_24dp = 2131232090;
    @DrawableRes public static final int material_ic_menu_arrow_up_black_24dp = 2131232091;
    /**
     * Twenty-eight back-to-back values run from 2131232205 to 2131232232. Where names differ only
     * by _dark or _light, the dark one comes first and is one lower.
     */
    @DrawableRes public static final int mr_button_connected_dark = 2131232205;
    @DrawableRes public static final int mr_button_connected_light = 2131232206;
    @DrawableRes public static final int mr_button_connecting_dark = 2131232207;
    @DrawableRes public static final int mr_button_connecting_light = 2131232208;
    @DrawableRes public static final int mr_button_dark = 2131232209;
    @DrawableRes public static final int mr_button_dark_static = 2131232210;
    @DrawableRes public static final int mr_button_light = 2131232211;
    @DrawableRes public static final int mr_button_light_static = 2131232212;
    @DrawableRes public static final int mr_cast_checkbox = 2131232213;
    @DrawableRes public static final int mr_cast_group_seekbar_track = 2131232214;
    @DrawableRes public static final int mr_cast_mute_button = 2131232215;
    @DrawableRes public static final int mr_cast_route_seekbar_track = 2131232216;
    @DrawableRes public static final int mr_cast_stop = 2131232217;
    @DrawableRes public static final int mr_cast_thumb = 2131232218;
    @DrawableRes public static final int mr_dialog_close_dark = 2131232219;
    @DrawableRes public static final int mr_dialog_close_light = 2131232220;
    @DrawableRes public static final int mr_dialog_material_background_dark = 2131232221;
    @DrawableRes public static final int mr_dialog_material_background_light = 2131232222;
    @DrawableRes public static final int mr_group_collapse = 2131232223;
    @DrawableRes public static final int mr_group_expand = 2131232224;
    @DrawableRes public static final int mr_media_pause_dark = 2131232225;
    @DrawableRes public static final int mr_media_pause_light = 2131232226;
    @DrawableRes public static final int mr_media_play_dark = 2131232227;
    @DrawableRes public static final int mr_media_play_light = 2131232228;
    @DrawableRes public static final int mr_media_stop_dark = 2131232229;
    @DrawableRes public static final int mr_media_stop_light = 2131232230;
    @DrawableRes public static final int mr_vol_type_audiotrack_dark = 2131232231;
    @DrawableRes public static final int mr_vol_type_audiotrack_light = 2131232232;
    /**
     * The mtrl_ fields break into short runs: 2131232246 to 2131232250, then 2131232254, then
     * 2131232256 to 2131232258, then 2131232271.
     */
    @DrawableRes public static final int mtrl_dialog_background = 2131232246;
    @DrawableRes public static final int mtrl_dropdown_arrow = 2131232247;
    @DrawableRes public static final int mtrl_ic_arrow_drop_down = 2131232248;
    @DrawableRes public static final int mtrl_ic_arrow_drop_up = 2131232249;
    @DrawableRes public static final int mtrl_ic_cancel = 2131232250;
    @DrawableRes public static final int mtrl_ic_error = 2131232254;
    @DrawableRes public static final int mtrl_navigation_bar_item_background = 2131232256;
    @DrawableRes public static final int mtrl_popupmenu_background = 2131232257;
    @DrawableRes public static final int mtrl_popupmenu_background_overlay = 2131232258;
    @DrawableRes public static final int mtrl_tabs_default_indicator = 2131232271;
    @DrawableRes public static final int navigation_empty_icon = 2131232274;
    @DrawableRes public static final int new_toast_background = 2131232277;
    /**
     * Twelve back-to-back values run from 2131232280 to 2131232291. The next field is 13 higher,
     * at 2131232304.
     */
    @DrawableRes public static final int notification_action_background = 2131232280;
    @DrawableRes public static final int notification_bg = 2131232281;
    @DrawableRes public static final int notification_bg_low = 2131232282;
    @DrawableRes public static final int notification_bg_low_normal = 2131232283;
    @DrawableRes public static final int notification_bg_low_pressed = 2131232284;
    @DrawableRes public static final int notification_bg_normal = 2131232285;
    @DrawableRes public static final int notification_bg_normal_pressed = 2131232286;
    @DrawableRes public static final int notification_icon_background = 2131232287;
    @DrawableRes public static final int notification_oversize_large_icon_bg = 2131232288;
    @DrawableRes public static final int notification_template_icon_bg = 2131232289;
    @DrawableRes public static final int notification_template_icon_low_bg = 2131232290;
    @DrawableRes public static final int notification_tile_bg = 2131232291;
    @DrawableRes public static final int notify_panel_notification_icon_bg = 2131232304;
    @DrawableRes public static final int preference_list_divider_material = 2131232339;
    /**
     * The gaps widen near the end of the table: 2131232339 here, then 2131232411, then 2131232593.
     * Each value must still stay above the one before it to keep the ascending order.
     */
    @DrawableRes public static final int registration_button_background = 2131232411;
    @DrawableRes public static final int submit_button_color_selector = 2131232593;
    @DrawableRes public static final int subscription_button_rounded_corners = 2131232594;
    @DrawableRes public static final int subscription_button_rounded_corners_modern = 2131232595;
    @DrawableRes public static final int tab_layout_background_gradient = 2131232605;
    @DrawableRes public static final int test_level_drawable = 2131232615;
    @DrawableRes public static final int tooltip_frame_dark = 2131232628;
    @DrawableRes public static final int tooltip_frame_light = 2131232629;
    @DrawableRes public static final int top_gradient_controls = 2131232631;
    @DrawableRes public static final int transparent_button_background = 2131232654;
    /**
     * This is the largest value in the class, 2131232703. Any field placed after it would need a
     * higher value and a name sorting after this one to keep both orders.
     */
    @DrawableRes public static final int white_button_background = 2131232703;

    /**
     * Private and empty, so no code outside the class can create an instance. Every field is
     * static, so an instance would hold nothing.
     */
    private R$drawable() { }

}
