/*
 * Declares 503 int constants that identify drawable resources, each marked @DrawableRes and given
 * a fixed hexadecimal value, inside a final class whose only constructor is private. There are no
 * methods and no mutable state, so the fields are only ever read by name. Each value is larger
 * than the one declared before it, so no two fields share a value, and the names run in
 * alphabetical order alongside the values. The values leave gaps, so the set is not a dense index,
 * and arithmetic between fields gives a declared field only inside the runs noted below.
 */
package com.velririx.vvsplayer;

/**
 * Java allows $ inside an identifier, so this is an ordinary top-level class. javac also uses $ to
 * build the binary name of a nested class, so a class R in this package holding a nested class
 * drawable would compile to the same binary name R$drawable, and the two could not both exist in
 * one build. Being final rules out subclasses; with the private constructor at the end, the class
 * holds nothing but static constants.
 */
public final class R$drawable {

    @androidx.annotation.DrawableRes
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080044;

    /**
     * The abc_ fields run from 0x7f080044 to 0x7f080092 with no gap: 0x92 - 0x44 = 0x4e = 78, so
     * 79 fields hold 79 consecutive values. Within this run, 0x7f080044 + n is the value of the
     * field n places further down; for n = 1 that gives 0x7f080045, the field below. Past the last
     * abc_ field the same addition reaches values that no field here holds.
     */
    @androidx.annotation.DrawableRes
    public static final int abc_action_bar_item_background_material = 0x7f080045;

    @androidx.annotation.DrawableRes
    public static final int abc_btn_borderless_material = 0x7f080046;

    /**
     * abc_btn_check_material (0x7f080047) and its _anim variant (0x7f080048) are adjacent because
     * a name sorts directly before a longer name that starts with it, and nothing else is declared
     * between them. abc_btn_radio_material and abc_btn_radio_material_anim below follow the same
     * pattern with 0x7f08004d and 0x7f08004e.
     */
    @androidx.annotation.DrawableRes
    public static final int abc_btn_check_material = 0x7f080047;

    @androidx.annotation.DrawableRes
    public static final int abc_btn_check_material_anim = 0x7f080048;

    /**
     * The numeric suffixes do not give value offsets: _000 holds 0x7f080049 and _015 holds
     * 0x7f08004a, one apart rather than fifteen. A frame number added to the _000 value therefore
     * does not reach the field with that suffix; for 15 it would give 0x7f080058, which is
     * abc_edit_text_material.
     */
    @androidx.annotation.DrawableRes
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080049;

    @androidx.annotation.DrawableRes
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08004a;

    @androidx.annotation.DrawableRes
    public static final int abc_btn_colored_material = 0x7f08004b;

    @androidx.annotation.DrawableRes
    public static final int abc_btn_default_mtrl_shape = 0x7f08004c;

    @androidx.annotation.DrawableRes
    public static final int abc_btn_radio_material = 0x7f08004d;

    @androidx.annotation.DrawableRes
    public static final int abc_btn_radio_material_anim = 0x7f08004e;

    /**
     * The radio pair repeats the layout of the check pair six values higher: 0x7f080049 + 6 =
     * 0x7f08004f for _000 and 0x7f08004a + 6 = 0x7f080050 for _015. The offset of 6 is only the
     * count of fields that sort between the two pairs, so it holds for the values as written here
     * and for no other reason.
     */
    @androidx.annotation.DrawableRes
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08004f;

    @androidx.annotation.DrawableRes
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080050;

    /**
     * Again the suffixes 00001 and 00012 differ by 11, while the values 0x7f080051 and 0x7f080052
     * differ by 1, so these two names cannot be reached from each other by adding the difference
     * of their suffixes.
     */
    @androidx.annotation.DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080051;

    @androidx.annotation.DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080052;

    /**
     * Three abc_cab_ fields take 0x7f080053, 0x7f080054 and 0x7f080055; the _internal_bg one sorts
     * first because "internal" precedes "top" alphabetically, not because of any link between the
     * resources.
     */
    @androidx.annotation.DrawableRes
    public static final int abc_cab_background_internal_bg = 0x7f080053;

    @androidx.annotation.DrawableRes
    public static final int abc_cab_background_top_material = 0x7f080054;

    @androidx.annotation.DrawableRes
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080055;

    @androidx.annotation.DrawableRes
    public static final int abc_control_background_material = 0x7f080056;

    @androidx.annotation.DrawableRes
    public static final int abc_dialog_material_background = 0x7f080057;

    @androidx.annotation.DrawableRes
    public static final int abc_edit_text_material = 0x7f080058;

    /**
     * The abc_ic_ fields span 0x7f080059 to 0x7f080065, thirteen consecutive values, and form the
     * longest sub-run of the abc_ block that shares one prefix beyond abc_.
     */
    @androidx.annotation.DrawableRes
    public static final int abc_ic_ab_back_material = 0x7f080059;

    @androidx.annotation.DrawableRes
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08005a;

    @androidx.annotation.DrawableRes
    public static final int abc_ic_clear_material = 0x7f08005b;

    @androidx.annotation.DrawableRes
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08005c;

    @androidx.annotation.DrawableRes
    public static final int abc_ic_go_search_api_material = 0x7f08005d;

    @androidx.annotation.DrawableRes
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08005e;

    @androidx.annotation.DrawableRes
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08005f;

    @androidx.annotation.DrawableRes
    public static final int abc_ic_menu_overflow_material = 0x7f080060;

    @androidx.annotation.DrawableRes
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080061;

    @androidx.annotation.DrawableRes
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080062;

    @androidx.annotation.DrawableRes
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080063;

    @androidx.annotation.DrawableRes
    public static final int abc_ic_search_api_material = 0x7f080064;

    @androidx.annotation.DrawableRes
    public static final int abc_ic_voice_search_api_material = 0x7f080065;

    /**
     * In each dark/light pair of the holo fields the dark value is exactly one less than the light
     * value: 0x66 and 0x67, 0x6c and 0x6d, 0x6e and 0x6f, 0x70 and 0x71, 0x72 and 0x73 in the low
     * byte. That follows from "dark" sorting before "light" with no other name between them.
     */
    @androidx.annotation.DrawableRes
    public static final int abc_item_background_holo_dark = 0x7f080066;

    @androidx.annotation.DrawableRes
    public static final int abc_item_background_holo_light = 0x7f080067;

    @androidx.annotation.DrawableRes
    public static final int abc_list_divider_material = 0x7f080068;

    @androidx.annotation.DrawableRes
    public static final int abc_list_divider_mtrl_alpha = 0x7f080069;

    @androidx.annotation.DrawableRes
    public static final int abc_list_focused_holo = 0x7f08006a;

    @androidx.annotation.DrawableRes
    public static final int abc_list_longpressed_holo = 0x7f08006b;

    @androidx.annotation.DrawableRes
    public static final int abc_list_pressed_holo_dark = 0x7f08006c;

    @androidx.annotation.DrawableRes
    public static final int abc_list_pressed_holo_light = 0x7f08006d;

    /**
     * The two _transition_ fields (0x7f08006e, 0x7f08006f) sort before the _disabled_ pair because
     * "background" precedes "disabled", which puts three dark/light pairs at 0x6e through 0x73 in
     * a row.
     */
    @androidx.annotation.DrawableRes
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f08006e;

    @androidx.annotation.DrawableRes
    public static final int abc_list_selector_background_transition_holo_light = 0x7f08006f;

    @androidx.annotation.DrawableRes
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080070;

    @androidx.annotation.DrawableRes
    public static final int abc_list_selector_disabled_holo_light = 0x7f080071;

    @androidx.annotation.DrawableRes
    public static final int abc_list_selector_holo_dark = 0x7f080072;

    @androidx.annotation.DrawableRes
    public static final int abc_list_selector_holo_light = 0x7f080073;

    @androidx.annotation.DrawableRes
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080074;

    @androidx.annotation.DrawableRes
    public static final int abc_popup_background_mtrl_mult = 0x7f080075;

    /**
     * The three ratingbar fields hold 0x7f080076 to 0x7f080078; _indicator_ sorts before
     * _material, and _small_ after it, so the plain _material field sits in the middle of the
     * three.
     */
    @androidx.annotation.DrawableRes
    public static final int abc_ratingbar_indicator_material = 0x7f080076;

    @androidx.annotation.DrawableRes
    public static final int abc_ratingbar_material = 0x7f080077;

    @androidx.annotation.DrawableRes
    public static final int abc_ratingbar_small_material = 0x7f080078;

    @androidx.annotation.DrawableRes
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080079;

    /**
     * The scrubber fields run 0x7f080079, 0x7f08007a, 0x7f08007b for _off, _000 and _005: as with
     * the button frames, suffixes 000 and 005 differ by 5 while their values differ by 1.
     */
    @androidx.annotation.DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08007a;

    @androidx.annotation.DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08007b;

    @androidx.annotation.DrawableRes
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08007c;

    @androidx.annotation.DrawableRes
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f08007d;

    /**
     * abc_seekbar_thumb_, _tick_mark_ and _track_material hold 0x7e, 0x7f and 0x80 in the low
     * byte, so this run crosses from 0x7f08007f to 0x7f080080 with no gap.
     */
    @androidx.annotation.DrawableRes
    public static final int abc_seekbar_thumb_material = 0x7f08007e;

    @androidx.annotation.DrawableRes
    public static final int abc_seekbar_tick_mark_material = 0x7f08007f;

    @androidx.annotation.DrawableRes
    public static final int abc_seekbar_track_material = 0x7f080080;

    @androidx.annotation.DrawableRes
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080081;

    @androidx.annotation.DrawableRes
    public static final int abc_spinner_textfield_background_material = 0x7f080082;

    /**
     * The two star fields are adjacent at 0x7f080083 and 0x7f080084, the plain star sorting before
     * the _half_ one.
     */
    @androidx.annotation.DrawableRes
    public static final int abc_star_black_48dp = 0x7f080083;

    @androidx.annotation.DrawableRes
    public static final int abc_star_half_black_48dp = 0x7f080084;

    @androidx.annotation.DrawableRes
    public static final int abc_switch_thumb_material = 0x7f080085;

    @androidx.annotation.DrawableRes
    public static final int abc_switch_track_mtrl_alpha = 0x7f080086;

    @androidx.annotation.DrawableRes
    public static final int abc_tab_indicator_material = 0x7f080087;

    @androidx.annotation.DrawableRes
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f080088;

    /**
     * abc_text_cursor_material and the three text_select_handle fields take 0x89 to 0x8c in the
     * low byte; left, middle and right are in alphabetical order, which here also matches their
     * spatial order.
     */
    @androidx.annotation.DrawableRes
    public static final int abc_text_cursor_material = 0x7f080089;

    @androidx.annotation.DrawableRes
    public static final int abc_text_select_handle_left_mtrl = 0x7f08008a;

    @androidx.annotation.DrawableRes
    public static final int abc_text_select_handle_middle_mtrl = 0x7f08008b;

    @androidx.annotation.DrawableRes
    public static final int abc_text_select_handle_right_mtrl = 0x7f08008c;

    /**
     * The abc_textfield_ fields run 0x7f08008d to 0x7f080091; the two search fields with
     * _mtrl_alpha come before abc_textfield_search_material because "search_activated" and
     * "search_default" both sort ahead of "search_material".
     */
    @androidx.annotation.DrawableRes
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f08008d;

    @androidx.annotation.DrawableRes
    public static final int abc_textfield_default_mtrl_alpha = 0x7f08008e;

    @androidx.annotation.DrawableRes
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08008f;

    @androidx.annotation.DrawableRes
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080090;

    @androidx.annotation.DrawableRes
    public static final int abc_textfield_search_material = 0x7f080091;

    /**
     * abc_vector_test holds 0x7f080092, the last value of the gap-free abc_ run that began at
     * 0x7f080044.
     */
    @androidx.annotation.DrawableRes
    public static final int abc_vector_test = 0x7f080092;

    /**
     * The run ends here: 0x7f08009c - 0x7f080092 = 10, so the nine values between them belong to
     * no field in this class. Offsets counted from the abc_ run stop giving valid field values at
     * this point.
     */
    @androidx.annotation.DrawableRes
    public static final int ad_marker = 0x7f08009c;

    /**
     * The two avd_ fields are adjacent at 0x7f0800b5 and 0x7f0800b6, hide before show, and sit
     * 0xb5 - 0x9c = 25 above ad_marker.
     */
    @androidx.annotation.DrawableRes
    public static final int avd_hide_password = 0x7f0800b5;

    @androidx.annotation.DrawableRes
    public static final int avd_show_password = 0x7f0800b6;

    /**
     * bottom_gradient_controls (0x7f0800d5) and top_gradient_controls (0x7f080777) are far apart
     * because the two names sort far apart; the gap between them is 0x777 - 0xd5 = 0x6a2 = 1698.
     */
    @androidx.annotation.DrawableRes
    public static final int bottom_gradient_controls = 0x7f0800d5;

    /**
     * The eight btn_ fields fill 0x7f0800db to 0x7f0800e2 without a gap (0xe2 - 0xdb = 7). Each
     * static state is followed by its animation field, so checkbox_checked_mtrl + 1 is the
     * checked-to-unchecked animation, and radio_off_mtrl + 1 (0x7f0800e0) is the off-to-on
     * animation.
     */
    @androidx.annotation.DrawableRes
    public static final int btn_checkbox_checked_mtrl = 0x7f0800db;

    @androidx.annotation.DrawableRes
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800dc;

    @androidx.annotation.DrawableRes
    public static final int btn_checkbox_unchecked_mtrl = 0x7f0800dd;

    @androidx.annotation.DrawableRes
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800de;

    @androidx.annotation.DrawableRes
    public static final int btn_radio_off_mtrl = 0x7f0800df;

    @androidx.annotation.DrawableRes
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800e0;

    @androidx.annotation.DrawableRes
    public static final int btn_radio_on_mtrl = 0x7f0800e1;

    @androidx.annotation.DrawableRes
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800e2;

    /**
     * button_selector (0x7f0800e9) and card_fallback (0x7f0800ef) stand alone with gaps of 6 on
     * each side of the second, so no arithmetic links them to the btn_ run.
     */
    @androidx.annotation.DrawableRes
    public static final int button_selector = 0x7f0800e9;

    @androidx.annotation.DrawableRes
    public static final int card_fallback = 0x7f0800ef;

    /**
     * A jump of 0x184 - 0xef = 0x95 = 149 separates card_fallback from this field, leaving 148
     * values with no field here. The common_ fields then run without a gap from 0x7f080184 to
     * 0x7f080196, which is 19 values for 19 fields.
     */
    @androidx.annotation.DrawableRes
    public static final int common_full_open_on_phone = 0x7f080184;

    /**
     * Among the _icon_ fields each _light_ field equals its _dark_ counterpart plus 5: 0x185 + 5 =
     * 0x18a, 0x186 + 5 = 0x18b, 0x187 + 5 = 0x18c and 0x188 + 5 = 0x18d in the low bits. The
     * _disabled field at 0x189 sits between the two groups, which is why the step is 5 rather than
     * 4.
     */
    @androidx.annotation.DrawableRes
    public static final int common_google_signin_btn_icon_dark = 0x7f080185;

    @androidx.annotation.DrawableRes
    public static final int common_google_signin_btn_icon_dark_focused = 0x7f080186;

    @androidx.annotation.DrawableRes
    public static final int common_google_signin_btn_icon_dark_normal = 0x7f080187;

    @androidx.annotation.DrawableRes
    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f080188;

    @androidx.annotation.DrawableRes
    public static final int common_google_signin_btn_icon_disabled = 0x7f080189;

    @androidx.annotation.DrawableRes
    public static final int common_google_signin_btn_icon_light = 0x7f08018a;

    @androidx.annotation.DrawableRes
    public static final int common_google_signin_btn_icon_light_focused = 0x7f08018b;

    @androidx.annotation.DrawableRes
    public static final int common_google_signin_btn_icon_light_normal = 0x7f08018c;

    @androidx.annotation.DrawableRes
    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f08018d;

    /**
     * Each _text_ field equals the _icon_ field with the same suffix plus 9: _dark is 0x185 + 9 =
     * 0x18e, _disabled is 0x189 + 9 = 0x192, and _light_normal_background is 0x18d + 9 = 0x196.
     * Inside the text group, light again equals dark plus 5, for example 0x18e + 5 = 0x193.
     */
    @androidx.annotation.DrawableRes
    public static final int common_google_signin_btn_text_dark = 0x7f08018e;

    @androidx.annotation.DrawableRes
    public static final int common_google_signin_btn_text_dark_focused = 0x7f08018f;

    @androidx.annotation.DrawableRes
    public static final int common_google_signin_btn_text_dark_normal = 0x7f080190;

    @androidx.annotation.DrawableRes
    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f080191;

    @androidx.annotation.DrawableRes
    public static final int common_google_signin_btn_text_disabled = 0x7f080192;

    @androidx.annotation.DrawableRes
    public static final int common_google_signin_btn_text_light = 0x7f080193;

    @androidx.annotation.DrawableRes
    public static final int common_google_signin_btn_text_light_focused = 0x7f080194;

    @androidx.annotation.DrawableRes
    public static final int common_google_signin_btn_text_light_normal = 0x7f080195;

    @androidx.annotation.DrawableRes
    public static final int common_google_signin_btn_text_light_normal_background = 0x7f080196;

    /**
     * custom_ad_marker holds 0x7f08019c, five values above the last common_ field at 0x7f080196;
     * the values from 0x197 to 0x19b have no field here.
     */
    @androidx.annotation.DrawableRes
    public static final int custom_ad_marker = 0x7f08019c;

    /**
     * The five design_ fields take 0x7f08019e to 0x7f0801a2. design_ic_visibility and
     * design_ic_visibility_off are adjacent at 0x19f and 0x1a0, and design_password_eye follows at
     * 0x1a1.
     */
    @androidx.annotation.DrawableRes
    public static final int design_fab_background = 0x7f08019e;

    @androidx.annotation.DrawableRes
    public static final int design_ic_visibility = 0x7f08019f;

    @androidx.annotation.DrawableRes
    public static final int design_ic_visibility_off = 0x7f0801a0;

    @androidx.annotation.DrawableRes
    public static final int design_password_eye = 0x7f0801a1;

    @androidx.annotation.DrawableRes
    public static final int design_snackbar_background = 0x7f0801a2;

    /**
     * The three error_ fields are not one block: error_dialog_background and
     * error_dialog_button_background are adjacent at 0x1cf and 0x1d0, while
     * error_view_button_background is at 0x1d3, three higher.
     */
    @androidx.annotation.DrawableRes
    public static final int error_dialog_background = 0x7f0801cf;

    @androidx.annotation.DrawableRes
    public static final int error_dialog_button_background = 0x7f0801d0;

    @androidx.annotation.DrawableRes
    public static final int error_view_button_background = 0x7f0801d3;

    /**
     * The exo_fork_ fields run without a gap from 0x7f0801e4 to 0x7f080232: 0x232 - 0x1e4 = 0x4e =
     * 78, so 79 fields take 79 values, the same count as the abc_ run at the top of the class.
     */
    @androidx.annotation.DrawableRes
    public static final int exo_fork_controls_fastforward = 0x7f0801e4;

    /**
     * In each fullscreen pair the exit field is the enter field plus 1: controls 0x1e5 and 0x1e6,
     * ic_ 0x1f9 and 0x1fa, icon_ 0x206 and 0x207, styled_controls 0x220 and 0x221. The step of 1
     * follows from "enter" sorting directly before "exit".
     */
    @androidx.annotation.DrawableRes
    public static final int exo_fork_controls_fullscreen_enter = 0x7f0801e5;

    @androidx.annotation.DrawableRes
    public static final int exo_fork_controls_fullscreen_exit = 0x7f0801e6;

    @androidx.annotation.DrawableRes
    public static final int exo_fork_controls_next = 0x7f0801e7;

    /**
     * Pause sorts before play, so in each of the four pause/play pairs the play field is the pause
     * field plus 1: controls 0x1e8/0x1e9, icon_ 0x209/0x20a, notification_ 0x216/0x217 and
     * styled_controls 0x225/0x226. The ic_ pair below does not follow this pattern: its pause and
     * play fields are 0x1fb and 0x1fc only because _circle_filled follows both.
     */
    @androidx.annotation.DrawableRes
    public static final int exo_fork_controls_pause = 0x7f0801e8;

    @androidx.annotation.DrawableRes
    public static final int exo_fork_controls_play = 0x7f0801e9;

    @androidx.annotation.DrawableRes
    public static final int exo_fork_controls_previous = 0x7f0801ea;

    /**
     * The three repeat fields are ordered all, off, one, which is alphabetical order, not any
     * order of use. The same three-value layout appears for icon_ at 0x20c to 0x20e and for
     * styled_controls at 0x228 to 0x22a.
     */
    @androidx.annotation.DrawableRes
    public static final int exo_fork_controls_repeat_all = 0x7f0801eb;

    @androidx.annotation.DrawableRes
    public static final int exo_fork_controls_repeat_off = 0x7f0801ec;

    @androidx.annotation.DrawableRes
    public static final int exo_fork_controls_repeat_one = 0x7f0801ed;

    @androidx.annotation.DrawableRes
    public static final int exo_fork_controls_rewind = 0x7f0801ee;

    /**
     * Each shuffle pair has on = off + 1: controls 0x1ef/0x1f0, icon_ 0x210/0x211 and
     * styled_controls 0x22d/0x22e.
     */
    @androidx.annotation.DrawableRes
    public static final int exo_fork_controls_shuffle_off = 0x7f0801ef;

    @androidx.annotation.DrawableRes
    public static final int exo_fork_controls_shuffle_on = 0x7f0801f0;

    @androidx.annotation.DrawableRes
    public static final int exo_fork_controls_vr = 0x7f0801f1;

    @androidx.annotation.DrawableRes
    public static final int exo_fork_edit_mode_logo = 0x7f0801f2;

    /**
     * The exo_fork_ic_ fields take 17 consecutive values, 0x7f0801f3 to 0x7f080203, and all of
     * them sort before the exo_fork_icon_ fields because the underscore (0x5f) after "ic" is lower
     * than the letter o (0x6f).
     */
    @androidx.annotation.DrawableRes
    public static final int exo_fork_ic_audiotrack = 0x7f0801f3;

    @androidx.annotation.DrawableRes
    public static final int exo_fork_ic_check = 0x7f0801f4;

    @androidx.annotation.DrawableRes
    public static final int exo_fork_ic_chevron_left = 0x7f0801f5;

    @androidx.annotation.DrawableRes
    public static final int exo_fork_ic_chevron_right = 0x7f0801f6;

    @androidx.annotation.DrawableRes
    public static final int exo_fork_ic_default_album_image = 0x7f0801f7;

    @androidx.annotation.DrawableRes
    public static final int exo_fork_ic_forward = 0x7f0801f8;

    @androidx.annotation.DrawableRes
    public static final int exo_fork_ic_fullscreen_enter = 0x7f0801f9;

    @androidx.annotation.DrawableRes
    public static final int exo_fork_ic_fullscreen_exit = 0x7f0801fa;

    @androidx.annotation.DrawableRes
    public static final int exo_fork_ic_pause_circle_filled = 0x7f0801fb;

    @androidx.annotation.DrawableRes
    public static final int exo_fork_ic_play_circle_filled = 0x7f0801fc;

    @androidx.annotation.DrawableRes
    public static final int exo_fork_ic_rewind = 0x7f0801fd;

    @androidx.annotation.DrawableRes
    public static final int exo_fork_ic_settings = 0x7f0801fe;

    @androidx.annotation.DrawableRes
    public static final int exo_fork_ic_skip_next = 0x7f0801ff;

    @androidx.annotation.DrawableRes
    public static final int exo_fork_ic_skip_previous = 0x7f080200;

    @androidx.annotation.DrawableRes
    public static final int exo_fork_ic_speed = 0x7f080201;

    /**
     * In both subtitle pairs on = off + 1: ic_ at 0x202/0x203 and styled_controls at 0x230/0x231.
     * The ic_ pair ends the ic_ block, so exo_fork_icon_circular_play follows directly at 0x204.
     */
    @androidx.annotation.DrawableRes
    public static final int exo_fork_ic_subtitle_off = 0x7f080202;

    @androidx.annotation.DrawableRes
    public static final int exo_fork_ic_subtitle_on = 0x7f080203;

    /**
     * The sixteen exo_fork_icon_ fields run from 0x7f080204 to 0x7f080213 (0x213 - 0x204 = 15).
     * Only this group and the notification_ group hold a _stop field, at 0x212 and 0x21b.
     */
    @androidx.annotation.DrawableRes
    public static final int exo_fork_icon_circular_play = 0x7f080204;

    @androidx.annotation.DrawableRes
    public static final int exo_fork_icon_fastforward = 0x7f080205;

    @androidx.annotation.DrawableRes
    public static final int exo_fork_icon_fullscreen_enter = 0x7f080206;

    @androidx.annotation.DrawableRes
    public static final int exo_fork_icon_fullscreen_exit = 0x7f080207;

    @androidx.annotation.DrawableRes
    public static final int exo_fork_icon_next = 0x7f080208;

    @androidx.annotation.DrawableRes
    public static final int exo_fork_icon_pause = 0x7f080209;

    @androidx.annotation.DrawableRes
    public static final int exo_fork_icon_play = 0x7f08020a;

    @androidx.annotation.DrawableRes
    public static final int exo_fork_icon_previous = 0x7f08020b;

    @androidx.annotation.DrawableRes
    public static final int exo_fork_icon_repeat_all = 0x7f08020c;

    @androidx.annotation.DrawableRes
    public static final int exo_fork_icon_repeat_off = 0x7f08020d;

    @androidx.annotation.DrawableRes
    public static final int exo_fork_icon_repeat_one = 0x7f08020e;

    @androidx.annotation.DrawableRes
    public static final int exo_fork_icon_rewind = 0x7f08020f;

    @androidx.annotation.DrawableRes
    public static final int exo_fork_icon_shuffle_off = 0x7f080210;

    @androidx.annotation.DrawableRes
    public static final int exo_fork_icon_shuffle_on = 0x7f080211;

    @androidx.annotation.DrawableRes
    public static final int exo_fork_icon_stop = 0x7f080212;

    @androidx.annotation.DrawableRes
    public static final int exo_fork_icon_vr = 0x7f080213;

    /**
     * The eight exo_fork_notification_ fields fill 0x7f080214 to 0x7f08021b; _small_icon at 0x21a
     * sorts between _rewind and _stop.
     */
    @androidx.annotation.DrawableRes
    public static final int exo_fork_notification_fastforward = 0x7f080214;

    @androidx.annotation.DrawableRes
    public static final int exo_fork_notification_next = 0x7f080215;

    @androidx.annotation.DrawableRes
    public static final int exo_fork_notification_pause = 0x7f080216;

    @androidx.annotation.DrawableRes
    public static final int exo_fork_notification_play = 0x7f080217;

    @androidx.annotation.DrawableRes
    public static final int exo_fork_notification_previous = 0x7f080218;

    @androidx.annotation.DrawableRes
    public static final int exo_fork_notification_rewind = 0x7f080219;

    @androidx.annotation.DrawableRes
    public static final int exo_fork_notification_small_icon = 0x7f08021a;

    @androidx.annotation.DrawableRes
    public static final int exo_fork_notification_stop = 0x7f08021b;

    /**
     * exo_fork_rounded_rectangle at 0x7f08021c is the only exo_fork_ field outside the named
     * groups and sits between the notification_ and styled_controls_ blocks.
     */
    @androidx.annotation.DrawableRes
    public static final int exo_fork_rounded_rectangle = 0x7f08021c;

    /**
     * The 22 exo_fork_styled_controls_ fields fill 0x7f08021d to 0x7f080232 (0x232 - 0x21d = 0x15
     * = 21). This group alone has overflow fields, _overflow_hide at 0x223 and _overflow_show at
     * 0x224, so show = hide + 1.
     */
    @androidx.annotation.DrawableRes
    public static final int exo_fork_styled_controls_audiotrack = 0x7f08021d;

    @androidx.annotation.DrawableRes
    public static final int exo_fork_styled_controls_check = 0x7f08021e;

    @androidx.annotation.DrawableRes
    public static final int exo_fork_styled_controls_fastforward = 0x7f08021f;

    @androidx.annotation.DrawableRes
    public static final int exo_fork_styled_controls_fullscreen_enter = 0x7f080220;

    @androidx.annotation.DrawableRes
    public static final int exo_fork_styled_controls_fullscreen_exit = 0x7f080221;

    @androidx.annotation.DrawableRes
    public static final int exo_fork_styled_controls_next = 0x7f080222;

    @androidx.annotation.DrawableRes
    public static final int exo_fork_styled_controls_overflow_hide = 0x7f080223;

    @androidx.annotation.DrawableRes
    public static final int exo_fork_styled_controls_overflow_show = 0x7f080224;

    @androidx.annotation.DrawableRes
    public static final int exo_fork_styled_controls_pause = 0x7f080225;

    @androidx.annotation.DrawableRes
    public static final int exo_fork_styled_controls_play = 0x7f080226;

    @androidx.annotation.DrawableRes
    public static final int exo_fork_styled_controls_previous = 0x7f080227;

    @androidx.annotation.DrawableRes
    public static final int exo_fork_styled_controls_repeat_all = 0x7f080228;

    @androidx.annotation.DrawableRes
    public static final int exo_fork_styled_controls_repeat_off = 0x7f080229;

    @androidx.annotation.DrawableRes
    public static final int exo_fork_styled_controls_repeat_one = 0x7f08022a;

    @androidx.annotation.DrawableRes
    public static final int exo_fork_styled_controls_rewind = 0x7f08022b;

    @androidx.annotation.DrawableRes
    public static final int exo_fork_styled_controls_settings = 0x7f08022c;

    @androidx.annotation.DrawableRes
    public static final int exo_fork_styled_controls_shuffle_off = 0x7f08022d;

    @androidx.annotation.DrawableRes
    public static final int exo_fork_styled_controls_shuffle_on = 0x7f08022e;

    @androidx.annotation.DrawableRes
    public static final int exo_fork_styled_controls_speed = 0x7f08022f;

    @androidx.annotation.DrawableRes
    public static final int exo_fork_styled_controls_subtitle_off = 0x7f080230;

    @androidx.annotation.DrawableRes
    public static final int exo_fork_styled_controls_subtitle_on = 0x7f080231;

    @androidx.annotation.DrawableRes
    public static final int exo_fork_styled_controls_vr = 0x7f080232;

    /**
     * A jump of 0x2b2 - 0x232 = 0x80 = 128 follows the exo_fork_ run, so the 127 values between
     * exo_fork_styled_controls_vr and this field belong to no field here. The two googleg_ fields
     * are adjacent at 0x2b2 and 0x2b3.
     */
    @androidx.annotation.DrawableRes
    public static final int googleg_disabled_color_18 = 0x7f0802b2;

    @androidx.annotation.DrawableRes
    public static final int googleg_standard_color_18 = 0x7f0802b3;

    /**
     * The ic_ fields from here on are sparse: ic_account is at 0x2e7 and the next field,
     * ic_arrow_down_24dp, is at 0x2fe, 23 higher, so only named sub-runs below can be stepped
     * through by adding small offsets.
     */
    @androidx.annotation.DrawableRes
    public static final int ic_account = 0x7f0802e7;

    @androidx.annotation.DrawableRes
    public static final int ic_arrow_down_24dp = 0x7f0802fe;

    /**
     * The audiotrack pair follows the dark-before-light rule with light = dark + 1 (0x306 and
     * 0x307).
     */
    @androidx.annotation.DrawableRes
    public static final int ic_audiotrack_dark = 0x7f080306;

    @androidx.annotation.DrawableRes
    public static final int ic_audiotrack_light = 0x7f080307;

    @androidx.annotation.DrawableRes
    public static final int ic_broken_connection = 0x7f08030e;

    /**
     * The six call fields fill 0x310 to 0x315, and each _low variant equals its base plus 1:
     * answer 0x310/0x311, answer_video 0x312/0x313, decline 0x314/0x315.
     */
    @androidx.annotation.DrawableRes
    public static final int ic_call_answer = 0x7f080310;

    @androidx.annotation.DrawableRes
    public static final int ic_call_answer_low = 0x7f080311;

    @androidx.annotation.DrawableRes
    public static final int ic_call_answer_video = 0x7f080312;

    @androidx.annotation.DrawableRes
    public static final int ic_call_answer_video_low = 0x7f080313;

    @androidx.annotation.DrawableRes
    public static final int ic_call_decline = 0x7f080314;

    @androidx.annotation.DrawableRes
    public static final int ic_call_decline_low = 0x7f080315;

    /**
     * ic_checked_checkbox holds 0x7f08031d; its unchecked counterpart sorts under "u" and lands
     * much later in the class, so the two are not adjacent.
     */
    @androidx.annotation.DrawableRes
    public static final int ic_checked_checkbox = 0x7f08031d;

    @androidx.annotation.DrawableRes
    public static final int ic_clock_black_24dp = 0x7f08031f;

    @androidx.annotation.DrawableRes
    public static final int ic_close_28dp = 0x7f080322;

    /**
     * The dialog close pair is adjacent at 0x336 and 0x337 with light = dark + 1, matching the
     * other ic_ dark/light pairs except the vol_type ones below.
     */
    @androidx.annotation.DrawableRes
    public static final int ic_dialog_close_dark = 0x7f080336;

    @androidx.annotation.DrawableRes
    public static final int ic_dialog_close_light = 0x7f080337;

    @androidx.annotation.DrawableRes
    public static final int ic_error = 0x7f08034e;

    /**
     * ic_fullscreen_exit_white_36dp (0x35f) sorts before ic_fullscreen_white_36dp (0x360) because
     * "exit" precedes "white"; unlike the exo_fork_ pairs there is no "enter" field here.
     */
    @androidx.annotation.DrawableRes
    public static final int ic_fullscreen_exit_white_36dp = 0x7f08035f;

    @androidx.annotation.DrawableRes
    public static final int ic_fullscreen_white_36dp = 0x7f080360;

    /**
     * The sixteen ic_group_collapse_ fields run without a gap, so collapse_n = 0x7f080363 + n for
     * n from 0 to 15; for n = 15 that is 0x363 + 0xf = 0x372, matching ic_group_collapse_15.
     * Adding 16 to collapse_00 already leaves the group and gives ic_group_expand_00.
     */
    @androidx.annotation.DrawableRes
    public static final int ic_group_collapse_00 = 0x7f080363;

    @androidx.annotation.DrawableRes
    public static final int ic_group_collapse_01 = 0x7f080364;

    @androidx.annotation.DrawableRes
    public static final int ic_group_collapse_02 = 0x7f080365;

    @androidx.annotation.DrawableRes
    public static final int ic_group_collapse_03 = 0x7f080366;

    @androidx.annotation.DrawableRes
    public static final int ic_group_collapse_04 = 0x7f080367;

    @androidx.annotation.DrawableRes
    public static final int ic_group_collapse_05 = 0x7f080368;

    @androidx.annotation.DrawableRes
    public static final int ic_group_collapse_06 = 0x7f080369;

    @androidx.annotation.DrawableRes
    public static final int ic_group_collapse_07 = 0x7f08036a;

    @androidx.annotation.DrawableRes
    public static final int ic_group_collapse_08 = 0x7f08036b;

    @androidx.annotation.DrawableRes
    public static final int ic_group_collapse_09 = 0x7f08036c;

    @androidx.annotation.DrawableRes
    public static final int ic_group_collapse_10 = 0x7f08036d;

    @androidx.annotation.DrawableRes
    public static final int ic_group_collapse_11 = 0x7f08036e;

    @androidx.annotation.DrawableRes
    public static final int ic_group_collapse_12 = 0x7f08036f;

    @androidx.annotation.DrawableRes
    public static final int ic_group_collapse_13 = 0x7f080370;

    @androidx.annotation.DrawableRes
    public static final int ic_group_collapse_14 = 0x7f080371;

    @androidx.annotation.DrawableRes
    public static final int ic_group_collapse_15 = 0x7f080372;

    /**
     * The expand fields continue directly after the collapse fields, so expand_n = 0x7f080373 + n
     * for n from 0 to 15; for n = 9 that is 0x37c, the value of ic_group_expand_09. Equivalently
     * expand_n = collapse_n + 16.
     */
    @androidx.annotation.DrawableRes
    public static final int ic_group_expand_00 = 0x7f080373;

    @androidx.annotation.DrawableRes
    public static final int ic_group_expand_01 = 0x7f080374;

    @androidx.annotation.DrawableRes
    public static final int ic_group_expand_02 = 0x7f080375;

    @androidx.annotation.DrawableRes
    public static final int ic_group_expand_03 = 0x7f080376;

    @androidx.annotation.DrawableRes
    public static final int ic_group_expand_04 = 0x7f080377;

    @androidx.annotation.DrawableRes
    public static final int ic_group_expand_05 = 0x7f080378;

    @androidx.annotation.DrawableRes
    public static final int ic_group_expand_06 = 0x7f080379;

    @androidx.annotation.DrawableRes
    public static final int ic_group_expand_07 = 0x7f08037a;

    @androidx.annotation.DrawableRes
    public static final int ic_group_expand_08 = 0x7f08037b;

    @androidx.annotation.DrawableRes
    public static final int ic_group_expand_09 = 0x7f08037c;

    @androidx.annotation.DrawableRes
    public static final int ic_group_expand_10 = 0x7f08037d;

    @androidx.annotation.DrawableRes
    public static final int ic_group_expand_11 = 0x7f08037e;

    @androidx.annotation.DrawableRes
    public static final int ic_group_expand_12 = 0x7f08037f;

    @androidx.annotation.DrawableRes
    public static final int ic_group_expand_13 = 0x7f080380;

    @androidx.annotation.DrawableRes
    public static final int ic_group_expand_14 = 0x7f080381;

    @androidx.annotation.DrawableRes
    public static final int ic_group_expand_15 = 0x7f080382;

    /**
     * ic_hourglass (0x388) and ic_keyboard_black_24dp (0x39a) stand alone, 6 and 18 values past
     * the end of the expand run at 0x382.
     */
    @androidx.annotation.DrawableRes
    public static final int ic_hourglass = 0x7f080388;

    @androidx.annotation.DrawableRes
    public static final int ic_keyboard_black_24dp = 0x7f08039a;

    /**
     * The three ic_m3_chip_ fields take 0x3ac to 0x3ae and sort before ic_media_ because the digit
     * 3 comes before the letter e.
     */
    @androidx.annotation.DrawableRes
    public static final int ic_m3_chip_check = 0x7f0803ac;

    @androidx.annotation.DrawableRes
    public static final int ic_m3_chip_checked_circle = 0x7f0803ad;

    @androidx.annotation.DrawableRes
    public static final int ic_m3_chip_close = 0x7f0803ae;

    /**
     * The six ic_media_ fields fill 0x3b0 to 0x3b5 as dark/light pairs for pause, play and stop,
     * so light = dark + 1 and each action's dark field is the previous action's dark field plus 2,
     * for example play_dark = 0x3b0 + 2 = 0x3b2.
     */
    @androidx.annotation.DrawableRes
    public static final int ic_media_pause_dark = 0x7f0803b0;

    @androidx.annotation.DrawableRes
    public static final int ic_media_pause_light = 0x7f0803b1;

    @androidx.annotation.DrawableRes
    public static final int ic_media_play_dark = 0x7f0803b2;

    @androidx.annotation.DrawableRes
    public static final int ic_media_play_light = 0x7f0803b3;

    @androidx.annotation.DrawableRes
    public static final int ic_media_stop_dark = 0x7f0803b4;

    @androidx.annotation.DrawableRes
    public static final int ic_media_stop_light = 0x7f0803b5;

    /**
     * The connected frames interleave dark and light, so frame n dark = 0x7f0803c3 + 2n and frame
     * n light = that value + 1, for n from 0 to 30. For n = 30: 0x3c3 + 60 = 0x3c3 + 0x3c = 0x3ff,
     * the value of ic_mr_button_connected_30_dark, and 0x400 for the light frame.
     */
    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connected_00_dark = 0x7f0803c3;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connected_00_light = 0x7f0803c4;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connected_01_dark = 0x7f0803c5;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connected_01_light = 0x7f0803c6;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connected_02_dark = 0x7f0803c7;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connected_02_light = 0x7f0803c8;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connected_03_dark = 0x7f0803c9;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connected_03_light = 0x7f0803ca;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connected_04_dark = 0x7f0803cb;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connected_04_light = 0x7f0803cc;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connected_05_dark = 0x7f0803cd;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connected_05_light = 0x7f0803ce;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connected_06_dark = 0x7f0803cf;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connected_06_light = 0x7f0803d0;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connected_07_dark = 0x7f0803d1;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connected_07_light = 0x7f0803d2;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connected_08_dark = 0x7f0803d3;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connected_08_light = 0x7f0803d4;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connected_09_dark = 0x7f0803d5;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connected_09_light = 0x7f0803d6;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connected_10_dark = 0x7f0803d7;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connected_10_light = 0x7f0803d8;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connected_11_dark = 0x7f0803d9;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connected_11_light = 0x7f0803da;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connected_12_dark = 0x7f0803db;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connected_12_light = 0x7f0803dc;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connected_13_dark = 0x7f0803dd;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connected_13_light = 0x7f0803de;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connected_14_dark = 0x7f0803df;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connected_14_light = 0x7f0803e0;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connected_15_dark = 0x7f0803e1;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connected_15_light = 0x7f0803e2;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connected_16_dark = 0x7f0803e3;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connected_16_light = 0x7f0803e4;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connected_17_dark = 0x7f0803e5;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connected_17_light = 0x7f0803e6;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connected_18_dark = 0x7f0803e7;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connected_18_light = 0x7f0803e8;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connected_19_dark = 0x7f0803e9;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connected_19_light = 0x7f0803ea;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connected_20_dark = 0x7f0803eb;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connected_20_light = 0x7f0803ec;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connected_21_dark = 0x7f0803ed;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connected_21_light = 0x7f0803ee;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connected_22_dark = 0x7f0803ef;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connected_22_light = 0x7f0803f0;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connected_23_dark = 0x7f0803f1;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connected_23_light = 0x7f0803f2;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connected_24_dark = 0x7f0803f3;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connected_24_light = 0x7f0803f4;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connected_25_dark = 0x7f0803f5;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connected_25_light = 0x7f0803f6;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connected_26_dark = 0x7f0803f7;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connected_26_light = 0x7f0803f8;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connected_27_dark = 0x7f0803f9;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connected_27_light = 0x7f0803fa;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connected_28_dark = 0x7f0803fb;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connected_28_light = 0x7f0803fc;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connected_29_dark = 0x7f0803fd;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connected_29_light = 0x7f0803fe;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connected_30_dark = 0x7f0803ff;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connected_30_light = 0x7f080400;

    /**
     * The connecting frames start one past the last connected frame (0x400 + 1 = 0x401) and use
     * the same layout: frame n dark = 0x7f080401 + 2n, light = dark + 1. For n = 30: 0x401 + 0x3c
     * = 0x43d, matching ic_mr_button_connecting_30_dark. The 31 frames of each kind give 62 fields
     * per block.
     */
    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connecting_00_dark = 0x7f080401;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connecting_00_light = 0x7f080402;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connecting_01_dark = 0x7f080403;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connecting_01_light = 0x7f080404;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connecting_02_dark = 0x7f080405;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connecting_02_light = 0x7f080406;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connecting_03_dark = 0x7f080407;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connecting_03_light = 0x7f080408;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connecting_04_dark = 0x7f080409;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connecting_04_light = 0x7f08040a;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connecting_05_dark = 0x7f08040b;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connecting_05_light = 0x7f08040c;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connecting_06_dark = 0x7f08040d;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connecting_06_light = 0x7f08040e;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connecting_07_dark = 0x7f08040f;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connecting_07_light = 0x7f080410;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connecting_08_dark = 0x7f080411;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connecting_08_light = 0x7f080412;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connecting_09_dark = 0x7f080413;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connecting_09_light = 0x7f080414;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connecting_10_dark = 0x7f080415;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connecting_10_light = 0x7f080416;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connecting_11_dark = 0x7f080417;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connecting_11_light = 0x7f080418;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connecting_12_dark = 0x7f080419;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connecting_12_light = 0x7f08041a;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connecting_13_dark = 0x7f08041b;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connecting_13_light = 0x7f08041c;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connecting_14_dark = 0x7f08041d;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connecting_14_light = 0x7f08041e;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connecting_15_dark = 0x7f08041f;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connecting_15_light = 0x7f080420;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connecting_16_dark = 0x7f080421;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connecting_16_light = 0x7f080422;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connecting_17_dark = 0x7f080423;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connecting_17_light = 0x7f080424;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connecting_18_dark = 0x7f080425;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connecting_18_light = 0x7f080426;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connecting_19_dark = 0x7f080427;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connecting_19_light = 0x7f080428;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connecting_20_dark = 0x7f080429;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connecting_20_light = 0x7f08042a;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connecting_21_dark = 0x7f08042b;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connecting_21_light = 0x7f08042c;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connecting_22_dark = 0x7f08042d;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connecting_22_light = 0x7f08042e;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connecting_23_dark = 0x7f08042f;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connecting_23_light = 0x7f080430;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connecting_24_dark = 0x7f080431;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connecting_24_light = 0x7f080432;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connecting_25_dark = 0x7f080433;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connecting_25_light = 0x7f080434;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connecting_26_dark = 0x7f080435;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connecting_26_light = 0x7f080436;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connecting_27_dark = 0x7f080437;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connecting_27_light = 0x7f080438;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connecting_28_dark = 0x7f080439;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connecting_28_light = 0x7f08043a;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connecting_29_dark = 0x7f08043b;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connecting_29_light = 0x7f08043c;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connecting_30_dark = 0x7f08043d;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_connecting_30_light = 0x7f08043e;

    /**
     * After the 124 frame fields, the disabled and disconnected pairs and ic_mr_button_grey take
     * 0x43f to 0x443; grey has no dark or light twin.
     */
    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_disabled_dark = 0x7f08043f;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_disabled_light = 0x7f080440;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_disconnected_dark = 0x7f080441;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_disconnected_light = 0x7f080442;

    @androidx.annotation.DrawableRes
    public static final int ic_mr_button_grey = 0x7f080443;

    /**
     * The four ic_mtrl_ fields fill 0x446 to 0x449, three past ic_mr_button_grey; "mr" sorts
     * before "mtrl" because r precedes t.
     */
    @androidx.annotation.DrawableRes
    public static final int ic_mtrl_checked_circle = 0x7f080446;

    @androidx.annotation.DrawableRes
    public static final int ic_mtrl_chip_checked_black = 0x7f080447;

    @androidx.annotation.DrawableRes
    public static final int ic_mtrl_chip_checked_circle = 0x7f080448;

    @androidx.annotation.DrawableRes
    public static final int ic_mtrl_chip_close_circle = 0x7f080449;

    /**
     * ic_no_internet (0x44b), ic_ota_error (0x44e) and ic_paper_plane (0x44f) are sparse single
     * fields; only the last two are adjacent.
     */
    @androidx.annotation.DrawableRes
    public static final int ic_no_internet = 0x7f08044b;

    @androidx.annotation.DrawableRes
    public static final int ic_ota_error = 0x7f08044e;

    @androidx.annotation.DrawableRes
    public static final int ic_paper_plane = 0x7f08044f;

    /**
     * These two player icons are 11 apart, 0x452 and 0x45d, unlike the exo_fork_ pause/play pairs,
     * so play cannot be derived from pause by adding 1 here.
     */
    @androidx.annotation.DrawableRes
    public static final int ic_pause_white_36dp = 0x7f080452;

    @androidx.annotation.DrawableRes
    public static final int ic_play_arrow_white_36dp = 0x7f08045d;

    @androidx.annotation.DrawableRes
    public static final int ic_power_24dp = 0x7f08046f;

    @androidx.annotation.DrawableRes
    public static final int ic_record = 0x7f080477;

    /**
     * The reminder pair is adjacent at 0x47a and 0x47b, filled before outline;
     * ic_replay_white_36dp follows at 0x47f, four higher.
     */
    @androidx.annotation.DrawableRes
    public static final int ic_reminder_filled = 0x7f08047a;

    @androidx.annotation.DrawableRes
    public static final int ic_reminder_outline = 0x7f08047b;

    @androidx.annotation.DrawableRes
    public static final int ic_replay_white_36dp = 0x7f08047f;

    /**
     * ic_unchecked_checkbox at 0x499 is 0x499 - 0x31d = 0x17c = 380 above ic_checked_checkbox, so
     * code that switches between the two states needs both fields rather than an offset.
     */
    @androidx.annotation.DrawableRes
    public static final int ic_unchecked_checkbox = 0x7f080499;

    /**
     * The vol fields fill 0x49d to 0x4a4, eight values, with ic_vol_mute first and ic_vol_unmute
     * last bracketing the six vol_type fields.
     */
    @androidx.annotation.DrawableRes
    public static final int ic_vol_mute = 0x7f08049d;

    /**
     * In this group light is not always dark + 1: speaker_dark is 0x49e and speaker_light is
     * 0x4a1, three apart, because the two speaker_group fields sort between them; only the tv pair
     * (0x4a2, 0x4a3) and the speaker_group pair (0x49f, 0x4a0) are adjacent.
     */
    @androidx.annotation.DrawableRes
    public static final int ic_vol_type_speaker_dark = 0x7f08049e;

    @androidx.annotation.DrawableRes
    public static final int ic_vol_type_speaker_group_dark = 0x7f08049f;

    @androidx.annotation.DrawableRes
    public static final int ic_vol_type_speaker_group_light = 0x7f0804a0;

    @androidx.annotation.DrawableRes
    public static final int ic_vol_type_speaker_light = 0x7f0804a1;

    @androidx.annotation.DrawableRes
    public static final int ic_vol_type_tv_dark = 0x7f0804a2;

    @androidx.annotation.DrawableRes
    public static final int ic_vol_type_tv_light = 0x7f0804a3;

    @androidx.annotation.DrawableRes
    public static final int ic_vol_unmute = 0x7f0804a4;

    /**
     * image_placeholder (0x4c5), interactivity_flash (0x4d6), joyn_notification_icon (0x4e0) and
     * loading_spinner (0x538) are isolated; the last jump is 0x538 - 0x4e0 = 0x58 = 88.
     */
    @androidx.annotation.DrawableRes
    public static final int image_placeholder = 0x7f0804c5;

    @androidx.annotation.DrawableRes
    public static final int interactivity_flash = 0x7f0804d6;

    @androidx.annotation.DrawableRes
    public static final int joyn_notification_icon = 0x7f0804e0;

    @androidx.annotation.DrawableRes
    public static final int loading_spinner = 0x7f080538;

    /**
     * m3_appbar_background is at 0x544, then a gap of five leads to a run of seven m3_ fields from
     * 0x549 to 0x54f.
     */
    @androidx.annotation.DrawableRes
    public static final int m3_appbar_background = 0x7f080544;

    @androidx.annotation.DrawableRes
    public static final int m3_popupmenu_background_overlay = 0x7f080549;

    @androidx.annotation.DrawableRes
    public static final int m3_radiobutton_ripple = 0x7f08054a;

    @androidx.annotation.DrawableRes
    public static final int m3_selection_control_ripple = 0x7f08054b;

    @androidx.annotation.DrawableRes
    public static final int m3_tabs_background = 0x7f08054c;

    @androidx.annotation.DrawableRes
    public static final int m3_tabs_line_indicator = 0x7f08054d;

    @androidx.annotation.DrawableRes
    public static final int m3_tabs_rounded_line_indicator = 0x7f08054e;

    @androidx.annotation.DrawableRes
    public static final int m3_tabs_transparent_background = 0x7f08054f;

    /**
     * The ten material_ fields fill 0x552 to 0x55b without a gap; the four keyboard_arrow fields
     * are ordered left, next, previous, right by spelling.
     */
    @androidx.annotation.DrawableRes
    public static final int material_cursor_drawable = 0x7f080552;

    @androidx.annotation.DrawableRes
    public static final int material_ic_calendar_black_24dp = 0x7f080553;

    @androidx.annotation.DrawableRes
    public static final int material_ic_clear_black_24dp = 0x7f080554;

    @androidx.annotation.DrawableRes
    public static final int material_ic_edit_black_24dp = 0x7f080555;

    @androidx.annotation.DrawableRes
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080556;

    @androidx.annotation.DrawableRes
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080557;

    @androidx.annotation.DrawableRes
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080558;

    @androidx.annotation.DrawableRes
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080559;

    @androidx.annotation.DrawableRes
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08055a;

    @androidx.annotation.DrawableRes
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f08055b;

    /**
     * The 28 mr_ fields fill 0x7f0805cd to 0x7f0805e8 without a gap (0x5e8 - 0x5cd = 0x1b = 27),
     * after a jump of 0x5cd - 0x55b = 0x72 = 114 from the material_ run.
     */
    @androidx.annotation.DrawableRes
    public static final int mr_button_connected_dark = 0x7f0805cd;

    @androidx.annotation.DrawableRes
    public static final int mr_button_connected_light = 0x7f0805ce;

    @androidx.annotation.DrawableRes
    public static final int mr_button_connecting_dark = 0x7f0805cf;

    @androidx.annotation.DrawableRes
    public static final int mr_button_connecting_light = 0x7f0805d0;

    /**
     * The four plain mr_button_ fields run dark (0x5d1), dark_static (0x5d2), light (0x5d3),
     * light_static (0x5d4), so light = dark + 2 here rather than + 1.
     */
    @androidx.annotation.DrawableRes
    public static final int mr_button_dark = 0x7f0805d1;

    @androidx.annotation.DrawableRes
    public static final int mr_button_dark_static = 0x7f0805d2;

    @androidx.annotation.DrawableRes
    public static final int mr_button_light = 0x7f0805d3;

    @androidx.annotation.DrawableRes
    public static final int mr_button_light_static = 0x7f0805d4;

    /**
     * The six mr_cast_ fields take 0x5d5 to 0x5da in alphabetical order, with the two seekbar
     * track fields separated by mr_cast_mute_button.
     */
    @androidx.annotation.DrawableRes
    public static final int mr_cast_checkbox = 0x7f0805d5;

    @androidx.annotation.DrawableRes
    public static final int mr_cast_group_seekbar_track = 0x7f0805d6;

    @androidx.annotation.DrawableRes
    public static final int mr_cast_mute_button = 0x7f0805d7;

    @androidx.annotation.DrawableRes
    public static final int mr_cast_route_seekbar_track = 0x7f0805d8;

    @androidx.annotation.DrawableRes
    public static final int mr_cast_stop = 0x7f0805d9;

    @androidx.annotation.DrawableRes
    public static final int mr_cast_thumb = 0x7f0805da;

    /**
     * Both mr_dialog_ pairs keep light = dark + 1: close at 0x5db/0x5dc and material_background at
     * 0x5dd/0x5de.
     */
    @androidx.annotation.DrawableRes
    public static final int mr_dialog_close_dark = 0x7f0805db;

    @androidx.annotation.DrawableRes
    public static final int mr_dialog_close_light = 0x7f0805dc;

    @androidx.annotation.DrawableRes
    public static final int mr_dialog_material_background_dark = 0x7f0805dd;

    @androidx.annotation.DrawableRes
    public static final int mr_dialog_material_background_light = 0x7f0805de;

    @androidx.annotation.DrawableRes
    public static final int mr_group_collapse = 0x7f0805df;

    @androidx.annotation.DrawableRes
    public static final int mr_group_expand = 0x7f0805e0;

    /**
     * The mr_media_ fields copy the ic_media_ layout exactly, 561 values higher: 0x5e1 - 0x3b0 =
     * 0x231 = 561, so mr_media_X = ic_media_X + 561 for each of the six suffixes, for example
     * stop_light 0x3b5 + 0x231 = 0x5e6.
     */
    @androidx.annotation.DrawableRes
    public static final int mr_media_pause_dark = 0x7f0805e1;

    @androidx.annotation.DrawableRes
    public static final int mr_media_pause_light = 0x7f0805e2;

    @androidx.annotation.DrawableRes
    public static final int mr_media_play_dark = 0x7f0805e3;

    @androidx.annotation.DrawableRes
    public static final int mr_media_play_light = 0x7f0805e4;

    @androidx.annotation.DrawableRes
    public static final int mr_media_stop_dark = 0x7f0805e5;

    @androidx.annotation.DrawableRes
    public static final int mr_media_stop_light = 0x7f0805e6;

    /**
     * The audiotrack pair at 0x5e7 and 0x5e8 ends the mr_ run; the next field,
     * mtrl_dialog_background, is 14 higher at 0x5f6.
     */
    @androidx.annotation.DrawableRes
    public static final int mr_vol_type_audiotrack_dark = 0x7f0805e7;

    @androidx.annotation.DrawableRes
    public static final int mr_vol_type_audiotrack_light = 0x7f0805e8;

    /**
     * The mtrl_ fields are in three pieces: 0x5f6 to 0x5fa, a single field at 0x5fe, then 0x600 to
     * 0x602, with mtrl_tabs_default_indicator later at 0x60f.
     */
    @androidx.annotation.DrawableRes
    public static final int mtrl_dialog_background = 0x7f0805f6;

    @androidx.annotation.DrawableRes
    public static final int mtrl_dropdown_arrow = 0x7f0805f7;

    @androidx.annotation.DrawableRes
    public static final int mtrl_ic_arrow_drop_down = 0x7f0805f8;

    @androidx.annotation.DrawableRes
    public static final int mtrl_ic_arrow_drop_up = 0x7f0805f9;

    @androidx.annotation.DrawableRes
    public static final int mtrl_ic_cancel = 0x7f0805fa;

    @androidx.annotation.DrawableRes
    public static final int mtrl_ic_error = 0x7f0805fe;

    @androidx.annotation.DrawableRes
    public static final int mtrl_navigation_bar_item_background = 0x7f080600;

    @androidx.annotation.DrawableRes
    public static final int mtrl_popupmenu_background = 0x7f080601;

    @androidx.annotation.DrawableRes
    public static final int mtrl_popupmenu_background_overlay = 0x7f080602;

    /**
     * mtrl_tabs_default_indicator (0x60f) is 0x60f - 0x602 = 13 above the previous mtrl_ field, so
     * it cannot be reached by stepping through the popupmenu run.
     */
    @androidx.annotation.DrawableRes
    public static final int mtrl_tabs_default_indicator = 0x7f08060f;

    /**
     * navigation_empty_icon (0x612) and new_toast_background (0x615) are three apart, with no
     * field here holding 0x613 or 0x614.
     */
    @androidx.annotation.DrawableRes
    public static final int navigation_empty_icon = 0x7f080612;

    @androidx.annotation.DrawableRes
    public static final int new_toast_background = 0x7f080615;

    /**
     * The twelve notification_ fields fill 0x618 to 0x623. The bg variants run bg, bg_low,
     * bg_low_normal, bg_low_pressed, bg_normal, bg_normal_pressed at 0x619 to 0x61e, so each
     * _pressed field equals its _normal field plus 1 only in the low group (0x61b/0x61c) and the
     * normal group (0x61d/0x61e).
     */
    @androidx.annotation.DrawableRes
    public static final int notification_action_background = 0x7f080618;

    @androidx.annotation.DrawableRes
    public static final int notification_bg = 0x7f080619;

    @androidx.annotation.DrawableRes
    public static final int notification_bg_low = 0x7f08061a;

    @androidx.annotation.DrawableRes
    public static final int notification_bg_low_normal = 0x7f08061b;

    @androidx.annotation.DrawableRes
    public static final int notification_bg_low_pressed = 0x7f08061c;

    @androidx.annotation.DrawableRes
    public static final int notification_bg_normal = 0x7f08061d;

    @androidx.annotation.DrawableRes
    public static final int notification_bg_normal_pressed = 0x7f08061e;

    @androidx.annotation.DrawableRes
    public static final int notification_icon_background = 0x7f08061f;

    @androidx.annotation.DrawableRes
    public static final int notification_oversize_large_icon_bg = 0x7f080620;

    @androidx.annotation.DrawableRes
    public static final int notification_template_icon_bg = 0x7f080621;

    @androidx.annotation.DrawableRes
    public static final int notification_template_icon_low_bg = 0x7f080622;

    @androidx.annotation.DrawableRes
    public static final int notification_tile_bg = 0x7f080623;

    /**
     * notify_panel_notification_icon_bg (0x630) sorts after all notification_ fields because
     * "notify" follows "notification" at the fifth letter, and sits 13 above the last of them.
     */
    @androidx.annotation.DrawableRes
    public static final int notify_panel_notification_icon_bg = 0x7f080630;

    /**
     * preference_list_divider_material (0x653) and registration_button_background (0x69b) are
     * isolated, 72 apart.
     */
    @androidx.annotation.DrawableRes
    public static final int preference_list_divider_material = 0x7f080653;

    @androidx.annotation.DrawableRes
    public static final int registration_button_background = 0x7f08069b;

    /**
     * The three fields submit_button_color_selector, subscription_button_rounded_corners and its
     * _modern variant are consecutive at 0x751 to 0x753, reached after a jump of 0x751 - 0x69b =
     * 0xb6 = 182.
     */
    @androidx.annotation.DrawableRes
    public static final int submit_button_color_selector = 0x7f080751;

    @androidx.annotation.DrawableRes
    public static final int subscription_button_rounded_corners = 0x7f080752;

    @androidx.annotation.DrawableRes
    public static final int subscription_button_rounded_corners_modern = 0x7f080753;

    /**
     * tab_layout_background_gradient (0x75d) and test_level_drawable (0x767) are each ten apart
     * from their neighbour before.
     */
    @androidx.annotation.DrawableRes
    public static final int tab_layout_background_gradient = 0x7f08075d;

    @androidx.annotation.DrawableRes
    public static final int test_level_drawable = 0x7f080767;

    /**
     * The tooltip pair keeps light = dark + 1 at 0x774 and 0x775.
     */
    @androidx.annotation.DrawableRes
    public static final int tooltip_frame_dark = 0x7f080774;

    @androidx.annotation.DrawableRes
    public static final int tooltip_frame_light = 0x7f080775;

    /**
     * top_gradient_controls at 0x777 is two past the tooltip pair; its counterpart
     * bottom_gradient_controls lies 1698 lower.
     */
    @androidx.annotation.DrawableRes
    public static final int top_gradient_controls = 0x7f080777;

    @androidx.annotation.DrawableRes
    public static final int transparent_button_background = 0x7f08078e;

    /**
     * white_button_background holds 0x7f0807bf, the largest value here, while
     * abc_ab_share_pack_mtrl_alpha holds the smallest, 0x7f080044. The span 0x7bf - 0x44 = 0x77b =
     * 1915 covers 1916 values, of which 503 are held by the fields here and 1413 by none.
     */
    @androidx.annotation.DrawableRes
    public static final int white_button_background = 0x7f0807bf;

    /**
     * Declaring this constructor private stops javac from adding a public no-argument one, so code
     * outside the class cannot create instances with new; it has no body because there is no
     * instance state to set up.
     */
    private R$drawable() {
    }
}
