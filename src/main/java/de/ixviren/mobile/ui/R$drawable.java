/*
 * Maps drawable resource names to integer identifiers, held as public static final int fields on a
 * class that cannot be instantiated, so callers can pass a name such as ic_play to a
 * resource-loading call instead of a raw number. Most fields get their value in the declaration.
 * Those compile-time constants are copied into every class that reads them. The remaining blank
 * finals get their values in the static initializer at the end, so readers fetch them from this
 * class at run time, once it has been initialized. Every value has the high sixteen bits 0x7f08
 * and differs only in the low sixteen bits. No field changes after class initialization, so the
 * class holds no mutable state.
 */
package de.ixviren.mobile.ui;

/**
 * The drawable resources used by the app.
 */
public final class R$drawable {

    /**
     * Private and empty, so no instance can ever be created; every member is static and reached
     * through the class name. Because the class is also final, nothing can subclass it either.
     * Removing this constructor would let code write new R$drawable(), which would give an object
     * with no instance state.
     */
    private R$drawable() {
    }

    /**
     * A constant-expression initializer, so javac folds the value into any class that reads this
     * field. The decimal number that lands in a caller's bytecode is 2131230788 (0x7f000000 =
     * 2130706432, plus 0x80000 = 524288, plus 0x44 = 68). Changing the value here has no effect on
     * a caller until that caller is recompiled as well.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080044;
    /**
     * Values in this run rise by one per declaration, from 0x7f080044 above to 0x7f080092 at
     * abc_vector_test. They follow the alphabetical order of the names, so the position of a name
     * in the list and its value move together.
     */
    public static final int abc_action_bar_item_background_material = 0x7f080045;
    public static final int abc_btn_borderless_material = 0x7f080046;
    public static final int abc_btn_check_material = 0x7f080047;
    public static final int abc_btn_check_material_anim = 0x7f080048;
    /**
     * The _000 and _015 suffixes are part of the names and give two separate identifiers,
     * 0x7f080049 and 0x7f08004a. Code that wants either drawable has to name it explicitly,
     * because no field here groups them.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080049;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08004a;
    public static final int abc_btn_colored_material = 0x7f08004b;
    public static final int abc_btn_default_mtrl_shape = 0x7f08004c;
    public static final int abc_btn_radio_material = 0x7f08004d;
    public static final int abc_btn_radio_material_anim = 0x7f08004e;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08004f;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080050;
    /**
     * The two abc_btn_switch_to_on entries keep five-digit suffixes and still sit in the same
     * consecutive run, at 0x7f080051 and 0x7f080052.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080051;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080052;
    public static final int abc_cab_background_internal_bg = 0x7f080053;
    public static final int abc_cab_background_top_material = 0x7f080054;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080055;
    public static final int abc_control_background_material = 0x7f080056;
    public static final int abc_dialog_material_background = 0x7f080057;
    public static final int abc_edit_text_material = 0x7f080058;
    public static final int abc_ic_ab_back_material = 0x7f080059;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08005a;
    public static final int abc_ic_clear_material = 0x7f08005b;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08005c;
    public static final int abc_ic_go_search_api_material = 0x7f08005d;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08005e;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08005f;
    public static final int abc_ic_menu_overflow_material = 0x7f080060;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080061;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080062;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080063;
    public static final int abc_ic_search_api_material = 0x7f080064;
    public static final int abc_ic_voice_search_api_material = 0x7f080065;
    public static final int abc_item_background_holo_dark = 0x7f080066;
    public static final int abc_item_background_holo_light = 0x7f080067;
    public static final int abc_list_divider_material = 0x7f080068;
    public static final int abc_list_divider_mtrl_alpha = 0x7f080069;
    public static final int abc_list_focused_holo = 0x7f08006a;
    public static final int abc_list_longpressed_holo = 0x7f08006b;
    public static final int abc_list_pressed_holo_dark = 0x7f08006c;
    public static final int abc_list_pressed_holo_light = 0x7f08006d;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f08006e;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f08006f;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080070;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080071;
    public static final int abc_list_selector_holo_dark = 0x7f080072;
    public static final int abc_list_selector_holo_light = 0x7f080073;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080074;
    public static final int abc_popup_background_mtrl_mult = 0x7f080075;
    public static final int abc_ratingbar_indicator_material = 0x7f080076;
    public static final int abc_ratingbar_material = 0x7f080077;
    public static final int abc_ratingbar_small_material = 0x7f080078;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080079;
    /**
     * These two scrubber entries are adjacent values (0x7f08007a and 0x7f08007b), while the off
     * and primary entries around them hold the values on either side.
     */
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08007a;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08007b;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08007c;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f08007d;
    public static final int abc_seekbar_thumb_material = 0x7f08007e;
    public static final int abc_seekbar_tick_mark_material = 0x7f08007f;
    public static final int abc_seekbar_track_material = 0x7f080080;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080081;
    public static final int abc_spinner_textfield_background_material = 0x7f080082;
    public static final int abc_star_black_48dp = 0x7f080083;
    public static final int abc_star_half_black_48dp = 0x7f080084;
    public static final int abc_switch_thumb_material = 0x7f080085;
    public static final int abc_switch_track_mtrl_alpha = 0x7f080086;
    public static final int abc_tab_indicator_material = 0x7f080087;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f080088;
    public static final int abc_text_cursor_material = 0x7f080089;
    public static final int abc_text_select_handle_left_mtrl = 0x7f08008a;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f08008b;
    public static final int abc_text_select_handle_right_mtrl = 0x7f08008c;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f08008d;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f08008e;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08008f;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080090;
    public static final int abc_textfield_search_material = 0x7f080091;
    /**
     * Ends the first consecutive run at 0x7f080092. The next value in name order is
     * bg_placeholder's, 0x7f0800c9, which is assigned in the static block rather than here.
     */
    public static final int abc_vector_test = 0x7f080092;
    /**
     * A blank final: it is declared without a value, so the compiler demands exactly one
     * assignment in the static initializer below, and deleting that assignment or adding a second
     * one stops compilation. Because it is not a constant variable, each read is a field access at
     * run time, and that access first triggers initialization of this class. It also cannot serve
     * as a case label in a switch statement, unlike the initialized fields.
     */
    public static final int bg_placeholder;
    /**
     * Back to a constant initializer. At 0x7f0800db it lies above bg_placeholder's 0x7f0800c9 from
     * the static block, so numeric order still tracks name order across both kinds of field.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f0800db;
    /**
     * The checkbox and radio entries interleave static and animated forms by name, so checked,
     * checked_to_unchecked, unchecked and unchecked_to_checked take four consecutive values,
     * 0x7f0800dc being the second.
     */
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800dc;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f0800dd;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800de;
    public static final int btn_radio_off_mtrl = 0x7f0800df;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800e0;
    public static final int btn_radio_on_mtrl = 0x7f0800e1;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800e2;
    /**
     * collection_logo is 0x7f080167, and the two blank finals that follow receive 0x7f080168 and
     * 0x7f080169 in the static block, one consecutive run split across the two kinds of
     * declaration.
     */
    public static final int collection_logo = 0x7f080167;
    /**
     * Shares the name prefix of the next field but is a separate identifier, so loading the tablet
     * variant requires naming collection_teaser_logo_tablet explicitly.
     */
    public static final int collection_teaser_logo;
    public static final int collection_teaser_logo_tablet;
    /**
     * Blank final assigned 0x7f0802e7 in the static block, so any change to its value reaches
     * callers without recompiling them.
     */
    public static final int ic_account;
    public static final int ic_arrow_bold_down;
    public static final int ic_arrow_bold_up;
    /**
     * Sits between ic_arrow_bold_up (0x7f0802fc) and ic_arrow_left (0x7f0802ff), both set in the
     * static block, so name order and value order agree here too.
     */
    public static final int ic_arrow_down = 0x7f0802fd;
    public static final int ic_arrow_down_24dp = 0x7f0802fe;
    public static final int ic_arrow_left;
    public static final int ic_arrow_right;
    public static final int ic_audio_subtitle;
    public static final int ic_audiotrack_dark = 0x7f080306;
    public static final int ic_audiotrack_light = 0x7f080307;
    /**
     * The answer and decline icons each pair with a _low variant on the next value, for example
     * 0x7f080310 and 0x7f080311.
     */
    public static final int ic_call_answer = 0x7f080310;
    public static final int ic_call_answer_low = 0x7f080311;
    public static final int ic_call_answer_video = 0x7f080312;
    public static final int ic_call_answer_video_low = 0x7f080313;
    public static final int ic_call_decline = 0x7f080314;
    public static final int ic_call_decline_low = 0x7f080315;
    /**
     * ic_check and ic_check_mark_24_dp are not consecutive: 0x7f08031a and 0x7f08031c. Values need
     * not be adjacent even when the names are.
     */
    public static final int ic_check = 0x7f08031a;
    public static final int ic_check_mark_24_dp = 0x7f08031c;
    public static final int ic_checked_checkbox = 0x7f08031d;
    public static final int ic_close_16dp = 0x7f080321;
    /**
     * Blank final, 0x7f080322 in the static block, directly after ic_close_16dp's 0x7f080321.
     */
    public static final int ic_close_28dp;
    public static final int ic_control_mute = 0x7f08032a;
    public static final int ic_control_next;
    public static final int ic_crown;
    public static final int ic_delete = 0x7f080333;
    public static final int ic_dialog_close_dark = 0x7f080336;
    public static final int ic_dialog_close_light = 0x7f080337;
    public static final int ic_download = 0x7f08033c;
    public static final int ic_epg_menu;
    public static final int ic_episodes;
    public static final int ic_error;
    public static final int ic_feedback_send = 0x7f080358;
    public static final int ic_filter = 0x7f080359;
    public static final int ic_for_you = 0x7f08035a;
    /**
     * Sixteen collapse frames, _00 through _15, use the contiguous values 0x7f080363 to 0x7f080372
     * (0x372 minus 0x363 is 15). Frame i is 0x7f080363 + i only because the run has no gaps; for
     * example, frame 10 is 0x7f08036d, which matches ic_group_collapse_10.
     */
    public static final int ic_group_collapse_00 = 0x7f080363;
    public static final int ic_group_collapse_01 = 0x7f080364;
    public static final int ic_group_collapse_02 = 0x7f080365;
    public static final int ic_group_collapse_03 = 0x7f080366;
    public static final int ic_group_collapse_04 = 0x7f080367;
    public static final int ic_group_collapse_05 = 0x7f080368;
    public static final int ic_group_collapse_06 = 0x7f080369;
    public static final int ic_group_collapse_07 = 0x7f08036a;
    public static final int ic_group_collapse_08 = 0x7f08036b;
    public static final int ic_group_collapse_09 = 0x7f08036c;
    public static final int ic_group_collapse_10 = 0x7f08036d;
    public static final int ic_group_collapse_11 = 0x7f08036e;
    public static final int ic_group_collapse_12 = 0x7f08036f;
    public static final int ic_group_collapse_13 = 0x7f080370;
    public static final int ic_group_collapse_14 = 0x7f080371;
    public static final int ic_group_collapse_15 = 0x7f080372;
    /**
     * The expand frames start right after collapse_15 and use the sixteen values 0x7f080373 to
     * 0x7f080382, so frame i is 0x7f080373 + i, and frame 15 is 0x7f080382.
     */
    public static final int ic_group_expand_00 = 0x7f080373;
    public static final int ic_group_expand_01 = 0x7f080374;
    public static final int ic_group_expand_02 = 0x7f080375;
    public static final int ic_group_expand_03 = 0x7f080376;
    public static final int ic_group_expand_04 = 0x7f080377;
    public static final int ic_group_expand_05 = 0x7f080378;
    public static final int ic_group_expand_06 = 0x7f080379;
    public static final int ic_group_expand_07 = 0x7f08037a;
    public static final int ic_group_expand_08 = 0x7f08037b;
    public static final int ic_group_expand_09 = 0x7f08037c;
    public static final int ic_group_expand_10 = 0x7f08037d;
    public static final int ic_group_expand_11 = 0x7f08037e;
    public static final int ic_group_expand_12 = 0x7f08037f;
    public static final int ic_group_expand_13 = 0x7f080380;
    public static final int ic_group_expand_14 = 0x7f080381;
    public static final int ic_group_expand_15 = 0x7f080382;
    /**
     * The filled and outline heart icons are adjacent values. ic_teaser_heart_filled further down
     * is a third, unrelated identifier at 0x7f080492.
     */
    public static final int ic_heart_filled = 0x7f080383;
    public static final int ic_heart_outline = 0x7f080384;
    public static final int ic_info;
    public static final int ic_joyn_mobile;
    public static final int ic_live_tag = 0x7f0803a4;
    public static final int ic_live_tv = 0x7f0803a5;
    public static final int ic_maximize_28dp;
    /**
     * Each media control comes as a dark and a light entry on consecutive values, dark first:
     * pause at 0x7f0803b0 and 0x7f0803b1, then play, then stop.
     */
    public static final int ic_media_pause_dark = 0x7f0803b0;
    public static final int ic_media_pause_light = 0x7f0803b1;
    public static final int ic_media_play_dark = 0x7f0803b2;
    public static final int ic_media_play_light = 0x7f0803b3;
    public static final int ic_media_stop_dark = 0x7f0803b4;
    public static final int ic_media_stop_light = 0x7f0803b5;
    public static final int ic_pelvetec = 0x7f0803b6;
    public static final int ic_more_vert = 0x7f0803c2;
    /**
     * Dark and light variants alternate, so frame n of the connected set is 0x7f0803c3 + 2n for
     * dark and one higher for light. Frame 30 gives 0x7f0803c3 + 60 = 0x7f0803ff dark and
     * 0x7f080400 light, which matches the last pair. The 31 frames take 62 values.
     */
    public static final int ic_mr_button_connected_00_dark = 0x7f0803c3;
    public static final int ic_mr_button_connected_00_light = 0x7f0803c4;
    public static final int ic_mr_button_connected_01_dark = 0x7f0803c5;
    public static final int ic_mr_button_connected_01_light = 0x7f0803c6;
    public static final int ic_mr_button_connected_02_dark = 0x7f0803c7;
    public static final int ic_mr_button_connected_02_light = 0x7f0803c8;
    public static final int ic_mr_button_connected_03_dark = 0x7f0803c9;
    public static final int ic_mr_button_connected_03_light = 0x7f0803ca;
    public static final int ic_mr_button_connected_04_dark = 0x7f0803cb;
    public static final int ic_mr_button_connected_04_light = 0x7f0803cc;
    public static final int ic_mr_button_connected_05_dark = 0x7f0803cd;
    public static final int ic_mr_button_connected_05_light = 0x7f0803ce;
    public static final int ic_mr_button_connected_06_dark = 0x7f0803cf;
    public static final int ic_mr_button_connected_06_light = 0x7f0803d0;
    public static final int ic_mr_button_connected_07_dark = 0x7f0803d1;
    public static final int ic_mr_button_connected_07_light = 0x7f0803d2;
    public static final int ic_mr_button_connected_08_dark = 0x7f0803d3;
    public static final int ic_mr_button_connected_08_light = 0x7f0803d4;
    public static final int ic_mr_button_connected_09_dark = 0x7f0803d5;
    public static final int ic_mr_button_connected_09_light = 0x7f0803d6;
    public static final int ic_mr_button_connected_10_dark = 0x7f0803d7;
    public static final int ic_mr_button_connected_10_light = 0x7f0803d8;
    public static final int ic_mr_button_connected_11_dark = 0x7f0803d9;
    public static final int ic_mr_button_connected_11_light = 0x7f0803da;
    public static final int ic_mr_button_connected_12_dark = 0x7f0803db;
    public static final int ic_mr_button_connected_12_light = 0x7f0803dc;
    public static final int ic_mr_button_connected_13_dark = 0x7f0803dd;
    public static final int ic_mr_button_connected_13_light = 0x7f0803de;
    public static final int ic_mr_button_connected_14_dark = 0x7f0803df;
    public static final int ic_mr_button_connected_14_light = 0x7f0803e0;
    public static final int ic_mr_button_connected_15_dark = 0x7f0803e1;
    public static final int ic_mr_button_connected_15_light = 0x7f0803e2;
    public static final int ic_mr_button_connected_16_dark = 0x7f0803e3;
    public static final int ic_mr_button_connected_16_light = 0x7f0803e4;
    public static final int ic_mr_button_connected_17_dark = 0x7f0803e5;
    public static final int ic_mr_button_connected_17_light = 0x7f0803e6;
    public static final int ic_mr_button_connected_18_dark = 0x7f0803e7;
    public static final int ic_mr_button_connected_18_light = 0x7f0803e8;
    public static final int ic_mr_button_connected_19_dark = 0x7f0803e9;
    public static final int ic_mr_button_connected_19_light = 0x7f0803ea;
    public static final int ic_mr_button_connected_20_dark = 0x7f0803eb;
    public static final int ic_mr_button_connected_20_light = 0x7f0803ec;
    public static final int ic_mr_button_connected_21_dark = 0x7f0803ed;
    public static final int ic_mr_button_connected_21_light = 0x7f0803ee;
    public static final int ic_mr_button_connected_22_dark = 0x7f0803ef;
    public static final int ic_mr_button_connected_22_light = 0x7f0803f0;
    public static final int ic_mr_button_connected_23_dark = 0x7f0803f1;
    public static final int ic_mr_button_connected_23_light = 0x7f0803f2;
    public static final int ic_mr_button_connected_24_dark = 0x7f0803f3;
    public static final int ic_mr_button_connected_24_light = 0x7f0803f4;
    public static final int ic_mr_button_connected_25_dark = 0x7f0803f5;
    public static final int ic_mr_button_connected_25_light = 0x7f0803f6;
    public static final int ic_mr_button_connected_26_dark = 0x7f0803f7;
    public static final int ic_mr_button_connected_26_light = 0x7f0803f8;
    public static final int ic_mr_button_connected_27_dark = 0x7f0803f9;
    public static final int ic_mr_button_connected_27_light = 0x7f0803fa;
    public static final int ic_mr_button_connected_28_dark = 0x7f0803fb;
    public static final int ic_mr_button_connected_28_light = 0x7f0803fc;
    public static final int ic_mr_button_connected_29_dark = 0x7f0803fd;
    public static final int ic_mr_button_connected_29_light = 0x7f0803fe;
    public static final int ic_mr_button_connected_30_dark = 0x7f0803ff;
    public static final int ic_mr_button_connected_30_light = 0x7f080400;
    /**
     * The connecting set continues straight on from the connected set's last light value,
     * 0x7f080400. Frame n is 0x7f080401 + 2n for dark and one more for light, so frame 15 dark is
     * 0x7f080401 + 30 = 0x7f08041f, as declared below.
     */
    public static final int ic_mr_button_connecting_00_dark = 0x7f080401;
    public static final int ic_mr_button_connecting_00_light = 0x7f080402;
    public static final int ic_mr_button_connecting_01_dark = 0x7f080403;
    public static final int ic_mr_button_connecting_01_light = 0x7f080404;
    public static final int ic_mr_button_connecting_02_dark = 0x7f080405;
    public static final int ic_mr_button_connecting_02_light = 0x7f080406;
    public static final int ic_mr_button_connecting_03_dark = 0x7f080407;
    public static final int ic_mr_button_connecting_03_light = 0x7f080408;
    public static final int ic_mr_button_connecting_04_dark = 0x7f080409;
    public static final int ic_mr_button_connecting_04_light = 0x7f08040a;
    public static final int ic_mr_button_connecting_05_dark = 0x7f08040b;
    public static final int ic_mr_button_connecting_05_light = 0x7f08040c;
    public static final int ic_mr_button_connecting_06_dark = 0x7f08040d;
    public static final int ic_mr_button_connecting_06_light = 0x7f08040e;
    public static final int ic_mr_button_connecting_07_dark = 0x7f08040f;
    public static final int ic_mr_button_connecting_07_light = 0x7f080410;
    public static final int ic_mr_button_connecting_08_dark = 0x7f080411;
    public static final int ic_mr_button_connecting_08_light = 0x7f080412;
    public static final int ic_mr_button_connecting_09_dark = 0x7f080413;
    public static final int ic_mr_button_connecting_09_light = 0x7f080414;
    public static final int ic_mr_button_connecting_10_dark = 0x7f080415;
    public static final int ic_mr_button_connecting_10_light = 0x7f080416;
    public static final int ic_mr_button_connecting_11_dark = 0x7f080417;
    public static final int ic_mr_button_connecting_11_light = 0x7f080418;
    public static final int ic_mr_button_connecting_12_dark = 0x7f080419;
    public static final int ic_mr_button_connecting_12_light = 0x7f08041a;
    public static final int ic_mr_button_connecting_13_dark = 0x7f08041b;
    public static final int ic_mr_button_connecting_13_light = 0x7f08041c;
    public static final int ic_mr_button_connecting_14_dark = 0x7f08041d;
    public static final int ic_mr_button_connecting_14_light = 0x7f08041e;
    public static final int ic_mr_button_connecting_15_dark = 0x7f08041f;
    public static final int ic_mr_button_connecting_15_light = 0x7f080420;
    public static final int ic_mr_button_connecting_16_dark = 0x7f080421;
    public static final int ic_mr_button_connecting_16_light = 0x7f080422;
    public static final int ic_mr_button_connecting_17_dark = 0x7f080423;
    public static final int ic_mr_button_connecting_17_light = 0x7f080424;
    public static final int ic_mr_button_connecting_18_dark = 0x7f080425;
    public static final int ic_mr_button_connecting_18_light = 0x7f080426;
    public static final int ic_mr_button_connecting_19_dark = 0x7f080427;
    public static final int ic_mr_button_connecting_19_light = 0x7f080428;
    public static final int ic_mr_button_connecting_20_dark = 0x7f080429;
    public static final int ic_mr_button_connecting_20_light = 0x7f08042a;
    public static final int ic_mr_button_connecting_21_dark = 0x7f08042b;
    public static final int ic_mr_button_connecting_21_light = 0x7f08042c;
    public static final int ic_mr_button_connecting_22_dark = 0x7f08042d;
    public static final int ic_mr_button_connecting_22_light = 0x7f08042e;
    public static final int ic_mr_button_connecting_23_dark = 0x7f08042f;
    public static final int ic_mr_button_connecting_23_light = 0x7f080430;
    public static final int ic_mr_button_connecting_24_dark = 0x7f080431;
    public static final int ic_mr_button_connecting_24_light = 0x7f080432;
    public static final int ic_mr_button_connecting_25_dark = 0x7f080433;
    public static final int ic_mr_button_connecting_25_light = 0x7f080434;
    public static final int ic_mr_button_connecting_26_dark = 0x7f080435;
    public static final int ic_mr_button_connecting_26_light = 0x7f080436;
    public static final int ic_mr_button_connecting_27_dark = 0x7f080437;
    public static final int ic_mr_button_connecting_27_light = 0x7f080438;
    public static final int ic_mr_button_connecting_28_dark = 0x7f080439;
    public static final int ic_mr_button_connecting_28_light = 0x7f08043a;
    public static final int ic_mr_button_connecting_29_dark = 0x7f08043b;
    public static final int ic_mr_button_connecting_29_light = 0x7f08043c;
    public static final int ic_mr_button_connecting_30_dark = 0x7f08043d;
    public static final int ic_mr_button_connecting_30_light = 0x7f08043e;
    /**
     * The disabled and disconnected pairs follow the last connecting frame (0x7f08043e) on the
     * next four values. ic_mr_button_grey takes 0x7f080443.
     */
    public static final int ic_mr_button_disabled_dark = 0x7f08043f;
    public static final int ic_mr_button_disabled_light = 0x7f080440;
    public static final int ic_mr_button_disconnected_dark = 0x7f080441;
    public static final int ic_mr_button_disconnected_light = 0x7f080442;
    public static final int ic_mr_button_grey = 0x7f080443;
    /**
     * Blank final assigned 0x7f08044b, one below the constant ic_no_internet_error on the next
     * line.
     */
    public static final int ic_no_internet;
    public static final int ic_no_internet_error = 0x7f08044c;
    /**
     * ic_pause and ic_play are blank finals (0x7f080450 and 0x7f080455), while ic_play_18 is a
     * plain constant at 0x7f080458. Only the latter gets inlined into callers.
     */
    public static final int ic_pause;
    public static final int ic_play;
    public static final int ic_play_18 = 0x7f080458;
    /**
     * The forward and rewind icons are blank finals, 0x7f080462 and 0x7f080466, so the value is
     * read from this class whenever they are used.
     */
    public static final int ic_player_forward_10_sec;
    public static final int ic_player_rewind_10_sec;
    public static final int ic_plus;
    public static final int ic_plus_simple = 0x7f08046e;
    /**
     * Blank final set to 0x7f080479 in the static block. Its filled and outline variants below
     * take the next two values.
     */
    public static final int ic_reminder;
    public static final int ic_reminder_filled = 0x7f08047a;
    public static final int ic_reminder_outline = 0x7f08047b;
    /**
     * Declared after the reminder fields but numbered below them: 0x7f080478 against 0x7f080479 to
     * 0x7f08047b. Nothing in the class depends on declaration order, since each field is reached
     * by name and each static-block assignment names its own target.
     */
    public static final int ic_reload = 0x7f080478;
    public static final int ic_scream_emoji = 0x7f080482;
    /**
     * Blank final, 0x7f080483, one above ic_scream_emoji's 0x7f080482.
     */
    public static final int ic_search;
    public static final int ic_teaser_heart_filled = 0x7f080492;
    public static final int ic_unchecked_checkbox = 0x7f080499;
    public static final int ic_voice_control;
    /**
     * ic_vol_mute and ic_vol_unmute bracket the speaker and tv variants, from 0x7f08049d to
     * 0x7f0804a4. Within each type the dark entry comes first.
     */
    public static final int ic_vol_mute = 0x7f08049d;
    public static final int ic_vol_type_speaker_dark = 0x7f08049e;
    public static final int ic_vol_type_speaker_group_dark = 0x7f08049f;
    public static final int ic_vol_type_speaker_group_light = 0x7f0804a0;
    public static final int ic_vol_type_speaker_light = 0x7f0804a1;
    public static final int ic_vol_type_tv_dark = 0x7f0804a2;
    public static final int ic_vol_type_tv_light = 0x7f0804a3;
    public static final int ic_vol_unmute = 0x7f0804a4;
    /**
     * The 28dp mute and unmute icons are blank finals at 0x7f0804a7 and 0x7f0804a9, separate from
     * the ic_vol_mute and ic_vol_unmute constants above.
     */
    public static final int ic_volume_mute_28dp;
    public static final int ic_volume_unmute_28dp;
    public static final int ic_vor_tv_rectangle = 0x7f0804ab;
    public static final int ic_with_ads = 0x7f0804ac;
    public static final int logo_zdf_neo;
    /**
     * The button set pairs each state with dark and light entries on consecutive values,
     * 0x7f0805cd to 0x7f0805d4, including two _static forms.
     */
    public static final int mr_button_connected_dark = 0x7f0805cd;
    public static final int mr_button_connected_light = 0x7f0805ce;
    public static final int mr_button_connecting_dark = 0x7f0805cf;
    public static final int mr_button_connecting_light = 0x7f0805d0;
    public static final int mr_button_dark = 0x7f0805d1;
    public static final int mr_button_dark_static = 0x7f0805d2;
    public static final int mr_button_light = 0x7f0805d3;
    public static final int mr_button_light_static = 0x7f0805d4;
    public static final int mr_cast_checkbox = 0x7f0805d5;
    public static final int mr_cast_group_seekbar_track = 0x7f0805d6;
    public static final int mr_cast_mute_button = 0x7f0805d7;
    public static final int mr_cast_route_seekbar_track = 0x7f0805d8;
    public static final int mr_cast_stop = 0x7f0805d9;
    public static final int mr_cast_thumb = 0x7f0805da;
    public static final int mr_dialog_close_dark = 0x7f0805db;
    public static final int mr_dialog_close_light = 0x7f0805dc;
    public static final int mr_dialog_material_background_dark = 0x7f0805dd;
    public static final int mr_dialog_material_background_light = 0x7f0805de;
    /**
     * The collapse and expand drawables here are single identifiers (0x7f0805df and 0x7f0805e0),
     * distinct from the sixteen numbered ic_group frames above.
     */
    public static final int mr_group_collapse = 0x7f0805df;
    public static final int mr_group_expand = 0x7f0805e0;
    public static final int mr_media_pause_dark = 0x7f0805e1;
    public static final int mr_media_pause_light = 0x7f0805e2;
    public static final int mr_media_play_dark = 0x7f0805e3;
    public static final int mr_media_play_light = 0x7f0805e4;
    public static final int mr_media_stop_dark = 0x7f0805e5;
    public static final int mr_media_stop_light = 0x7f0805e6;
    public static final int mr_vol_type_audiotrack_dark = 0x7f0805e7;
    public static final int mr_vol_type_audiotrack_light = 0x7f0805e8;
    /**
     * The notification backgrounds run consecutively from 0x7f080618 to 0x7f080623.
     * notify_panel_notification_icon_bg sits apart at 0x7f080630.
     */
    public static final int notification_action_background = 0x7f080618;
    public static final int notification_bg = 0x7f080619;
    public static final int notification_bg_low = 0x7f08061a;
    public static final int notification_bg_low_normal = 0x7f08061b;
    public static final int notification_bg_low_pressed = 0x7f08061c;
    public static final int notification_bg_normal = 0x7f08061d;
    public static final int notification_bg_normal_pressed = 0x7f08061e;
    public static final int notification_icon_background = 0x7f08061f;
    public static final int notification_oversize_large_icon_bg = 0x7f080620;
    public static final int notification_template_icon_bg = 0x7f080621;
    public static final int notification_template_icon_low_bg = 0x7f080622;
    public static final int notification_tile_bg = 0x7f080623;
    public static final int notify_panel_notification_icon_bg = 0x7f080630;
    public static final int preference_list_divider_material = 0x7f080653;
    /**
     * The digits in these names are part of the identifiers. The three fields are adjacent values
     * from 0x7f08065f to 0x7f080661.
     */
    public static final int profile_nextgen_aosphone_heroportrait_563x = 0x7f08065f;
    public static final int profile_nextgen_aostablet_herolandscapecut_1827_750 = 0x7f080660;
    public static final int profile_nextgen_aostablet_heroportraitcut_1032_690 = 0x7f080661;
    public static final int radial_background = 0x7f080694;
    public static final int test_level_drawable = 0x7f080767;
    public static final int toolbar_statusbar_background_gradient = 0x7f080772;
    public static final int tooltip_frame_dark = 0x7f080774;
    public static final int tooltip_frame_light = 0x7f080775;
    /**
     * Border and fill for the same number are one apart, for example 0x7f08077a and 0x7f08077b.
     * The _10 pair comes before _1 because names sort character by character, and '0' (0x30) comes
     * before '_' (0x5f) at the eleventh character.
     */
    public static final int top_lane_10_border;
    public static final int top_lane_10_fill;
    public static final int top_lane_1_border;
    public static final int top_lane_1_fill;
    public static final int top_lane_2_border;
    public static final int top_lane_2_fill;
    public static final int top_lane_3_border;
    public static final int top_lane_3_fill;
    public static final int top_lane_4_border;
    public static final int top_lane_4_fill;
    public static final int top_lane_5_border;
    public static final int top_lane_5_fill;
    public static final int top_lane_6_border;
    public static final int top_lane_6_fill;
    public static final int top_lane_7_border;
    public static final int top_lane_7_fill;
    public static final int top_lane_8_border;
    public static final int top_lane_8_fill;
    public static final int top_lane_9_border;
    public static final int top_lane_9_fill;

    // Assigned at class initialization, so these are not inlined as compile-time constants.
    static {
        // The fifty assignments run in textual order, once, when the class is initialized, and
        // each blank final declared above gets exactly one of them. No statement in the block
        // reads a field, so no value is seen as its default 0 during initialization.
        bg_placeholder = 0x7f0800c9;
        collection_teaser_logo = 0x7f080168;
        collection_teaser_logo_tablet = 0x7f080169;
        ic_account = 0x7f0802e7;
        ic_arrow_bold_down = 0x7f0802f8;
        ic_arrow_bold_up = 0x7f0802fc;
        ic_arrow_left = 0x7f0802ff;
        ic_arrow_right = 0x7f080302;
        ic_audio_subtitle = 0x7f080305;
        ic_close_28dp = 0x7f080322;
        ic_control_next = 0x7f08032b;
        ic_crown = 0x7f080331;
        ic_epg_menu = 0x7f080349;
        ic_episodes = 0x7f08034d;
        ic_error = 0x7f08034e;
        ic_info = 0x7f08038f;
        ic_joyn_mobile = 0x7f080393;
        ic_maximize_28dp = 0x7f0803af;
        ic_no_internet = 0x7f08044b;
        ic_pause = 0x7f080450;
        ic_play = 0x7f080455;
        ic_player_forward_10_sec = 0x7f080462;
        ic_player_rewind_10_sec = 0x7f080466;
        ic_plus = 0x7f08046a;
        ic_reminder = 0x7f080479;
        ic_search = 0x7f080483;
        ic_voice_control = 0x7f08049c;
        ic_volume_mute_28dp = 0x7f0804a7;
        ic_volume_unmute_28dp = 0x7f0804a9;
        logo_zdf_neo = 0x7f080542;
        // Matches the declaration order above: the _10 pair takes 0x7f08077a and 0x7f08077b,
        // before _1 at 0x7f08077c, through to _9 fill at 0x7f08078d.
        top_lane_10_border = 0x7f08077a;
        top_lane_10_fill = 0x7f08077b;
        top_lane_1_border = 0x7f08077c;
        top_lane_1_fill = 0x7f08077d;
        top_lane_2_border = 0x7f08077e;
        // Each number's border and fill take consecutive values, so _2 is 0x7f08077e and
        // 0x7f08077f. Keep this in mind if code ever derives a fill from its border.
        top_lane_2_fill = 0x7f08077f;
        top_lane_3_border = 0x7f080780;
        top_lane_3_fill = 0x7f080781;
        top_lane_4_border = 0x7f080782;
        top_lane_4_fill = 0x7f080783;
        top_lane_5_border = 0x7f080784;
        top_lane_5_fill = 0x7f080785;
        top_lane_6_border = 0x7f080786;
        top_lane_6_fill = 0x7f080787;
        top_lane_7_border = 0x7f080788;
        top_lane_7_fill = 0x7f080789;
        top_lane_8_border = 0x7f08078a;
        top_lane_8_fill = 0x7f08078b;
        top_lane_9_border = 0x7f08078c;
        // This is the last assignment. Once it has run, every field in the class holds its final
        // value.
        top_lane_9_fill = 0x7f08078d;
    }
}
