/*
 * Holds a flat table of int constants, one per drawable name, with no methods or state beyond the
 * values themselves. Every value lies between 2131230788 and 2131232653, and values strictly
 * increase down the list, so no two names share a number. Because each field is a static final int
 * set from a literal, Java treats it as a constant variable: other classes copy the number into
 * their own bytecode at compile time instead of reading this class at run time. Changing a value
 * therefore only takes effect in callers after they are recompiled too.
 */
package de.ixviren.mobile.channels;

/**
 * Declared final with a private constructor, so the class can neither be subclassed nor
 * instantiated and is used purely through its static fields. All 402 constants sit directly on
 * this class; there is no nested grouping, and every lookup is a plain field reference such as
 * R$drawable.ic_play, which the compiler replaces with 2131231829.
 */
public final class R$drawable {
    /**
     * The first run of names, from here down to abc_vector_test, uses 79 consecutive values with
     * no gaps: 2131230788 through 2131230866. Since 2131230866 − 2131230788 + 1 = 79, each
     * constant in this block is exactly one more than the one above it. Inserting a new name
     * inside the block without renumbering would break that contiguity and collide with a
     * neighbour.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230788;
    public static final int abc_action_bar_item_background_material = 2131230789;
    public static final int abc_btn_borderless_material = 2131230790;
    public static final int abc_btn_check_material = 2131230791;
    public static final int abc_btn_check_material_anim = 2131230792;
    /**
     * The _000 and _015 suffixes mark two numbered members of one series, and their values are
     * adjacent, 2131230793 and 2131230794. The same two-member pattern repeats for the radio names
     * just below, at 2131230799 and 2131230800. Each suffix is a separate constant, so code that
     * wants both must name both fields.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230793;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230794;
    public static final int abc_btn_colored_material = 2131230795;
    public static final int abc_btn_default_mtrl_shape = 2131230796;
    public static final int abc_btn_radio_material = 2131230797;
    public static final int abc_btn_radio_material_anim = 2131230798;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230799;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230800;
    /**
     * The switch entries use five-digit suffixes, 00001 and 00012, rather than the three-digit
     * suffixes above. They still sort and number in line with their neighbours, taking 2131230801
     * and 2131230802. The suffix width does not affect ordering here, because both names share the
     * same prefix up to the digits.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230801;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230802;
    public static final int abc_cab_background_internal_bg = 2131230803;
    public static final int abc_cab_background_top_material = 2131230804;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230805;
    public static final int abc_control_background_material = 2131230806;
    public static final int abc_dialog_material_background = 2131230807;
    public static final int abc_edit_text_material = 2131230808;
    public static final int abc_ic_ab_back_material = 2131230809;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230810;
    public static final int abc_ic_clear_material = 2131230811;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230812;
    public static final int abc_ic_go_search_api_material = 2131230813;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230814;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230815;
    public static final int abc_ic_menu_overflow_material = 2131230816;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230817;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230818;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230819;
    public static final int abc_ic_search_api_material = 2131230820;
    public static final int abc_ic_voice_search_api_material = 2131230821;
    /**
     * Paired dark and light names always take adjacent values with dark first, for example
     * 2131230822 for dark and 2131230823 for light. The order follows the names, since 'd' sorts
     * before 'l'. Callers that choose between the pair must pick the field by name rather than add
     * one to the dark value, because that offset is a property of this table only.
     */
    public static final int abc_item_background_holo_dark = 2131230822;
    public static final int abc_item_background_holo_light = 2131230823;
    public static final int abc_list_divider_material = 2131230824;
    public static final int abc_list_divider_mtrl_alpha = 2131230825;
    public static final int abc_list_focused_holo = 2131230826;
    public static final int abc_list_longpressed_holo = 2131230827;
    public static final int abc_list_pressed_holo_dark = 2131230828;
    public static final int abc_list_pressed_holo_light = 2131230829;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230830;
    public static final int abc_list_selector_background_transition_holo_light = 2131230831;
    public static final int abc_list_selector_disabled_holo_dark = 2131230832;
    public static final int abc_list_selector_disabled_holo_light = 2131230833;
    public static final int abc_list_selector_holo_dark = 2131230834;
    public static final int abc_list_selector_holo_light = 2131230835;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230836;
    public static final int abc_popup_background_mtrl_mult = 2131230837;
    public static final int abc_ratingbar_indicator_material = 2131230838;
    public static final int abc_ratingbar_material = 2131230839;
    public static final int abc_ratingbar_small_material = 2131230840;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230841;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230842;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230843;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230844;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230845;
    public static final int abc_seekbar_thumb_material = 2131230846;
    public static final int abc_seekbar_tick_mark_material = 2131230847;
    public static final int abc_seekbar_track_material = 2131230848;
    public static final int abc_spinner_mtrl_am_alpha = 2131230849;
    public static final int abc_spinner_textfield_background_material = 2131230850;
    public static final int abc_star_black_48dp = 2131230851;
    public static final int abc_star_half_black_48dp = 2131230852;
    public static final int abc_switch_thumb_material = 2131230853;
    public static final int abc_switch_track_mtrl_alpha = 2131230854;
    public static final int abc_tab_indicator_material = 2131230855;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230856;
    public static final int abc_text_cursor_material = 2131230857;
    public static final int abc_text_select_handle_left_mtrl = 2131230858;
    public static final int abc_text_select_handle_middle_mtrl = 2131230859;
    public static final int abc_text_select_handle_right_mtrl = 2131230860;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230861;
    public static final int abc_textfield_default_mtrl_alpha = 2131230862;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230863;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230864;
    public static final int abc_textfield_search_material = 2131230865;
    /**
     * Last entry of the gap-free run. The next value, for bg_placeholder, is 2131230921, so the
     * numbers 2131230867 through 2131230920, 54 values in all, are skipped in this table. Code
     * must not assume that any int between the first and last constants names an entry here.
     */
    public static final int abc_vector_test = 2131230866;
    public static final int bg_placeholder = 2131230921;
    /**
     * Eight consecutive values, 2131230939 through 2131230946, cover four checkbox names followed
     * by four radio names. Within each kind the pattern alternates between a plain state and a
     * state-to-state name. For example, btn_checkbox_checked_mtrl is 2131230939 and the matching
     * transition is 2131230940.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230939;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230940;
    public static final int btn_checkbox_unchecked_mtrl = 2131230941;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230942;
    public static final int btn_radio_off_mtrl = 2131230943;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230944;
    public static final int btn_radio_on_mtrl = 2131230945;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230946;
    /**
     * Three logo names take the consecutive values 2131231079, 2131231080 and 2131231081. The
     * tablet name directly follows the plain teaser name because it shares that prefix and adds a
     * suffix, which sorts after the shorter string.
     */
    public static final int collection_logo = 2131231079;
    public static final int collection_teaser_logo = 2131231080;
    public static final int collection_teaser_logo_tablet = 2131231081;
    /**
     * From here the ic_ names are no longer densely numbered. ic_account is 2131231463, and the
     * next entry, ic_arrow_bold_down, is 2131231480, a jump of 17. Gaps between neighbours vary
     * throughout this section, so a constant's position in the list says nothing about its
     * distance from the next one.
     */
    public static final int ic_account = 2131231463;
    public static final int ic_arrow_bold_down = 2131231480;
    public static final int ic_arrow_bold_up = 2131231484;
    public static final int ic_arrow_down = 2131231485;
    public static final int ic_arrow_down_24dp = 2131231486;
    public static final int ic_arrow_left = 2131231487;
    public static final int ic_arrow_right = 2131231490;
    public static final int ic_audio_subtitle = 2131231493;
    public static final int ic_audiotrack_dark = 2131231494;
    public static final int ic_audiotrack_light = 2131231495;
    /**
     * Each call name comes with a _low twin on the next value. For example, ic_call_answer is
     * 2131231504 and ic_call_answer_low is 2131231505. The six call values run contiguously from
     * 2131231504 to 2131231509, ordered answer, answer video, then decline.
     */
    public static final int ic_call_answer = 2131231504;
    public static final int ic_call_answer_low = 2131231505;
    public static final int ic_call_answer_video = 2131231506;
    public static final int ic_call_answer_video_low = 2131231507;
    public static final int ic_call_decline = 2131231508;
    public static final int ic_call_decline_low = 2131231509;
    public static final int ic_check = 2131231514;
    public static final int ic_check_mark_24_dp = 2131231516;
    public static final int ic_checked_checkbox = 2131231517;
    public static final int ic_close_16dp = 2131231521;
    public static final int ic_close_28dp = 2131231522;
    public static final int ic_control_mute = 2131231530;
    public static final int ic_control_next = 2131231531;
    public static final int ic_crown = 2131231537;
    public static final int ic_delete = 2131231539;
    public static final int ic_dialog_close_dark = 2131231542;
    public static final int ic_dialog_close_light = 2131231543;
    public static final int ic_download = 2131231548;
    public static final int ic_epg_menu = 2131231561;
    public static final int ic_episodes = 2131231565;
    public static final int ic_error = 2131231566;
    public static final int ic_feedback_send = 2131231576;
    public static final int ic_filter = 2131231577;
    public static final int ic_for_you = 2131231578;
    /**
     * Sixteen collapse entries, suffixed _00 through _15, take consecutive values starting at
     * 2131231587. Entry n therefore equals 2131231587 + n; for n = 7 that gives 2131231594,
     * matching ic_group_collapse_07. The two-digit zero-padded suffix keeps name order and number
     * order aligned, because _10 sorts after _09.
     */
    public static final int ic_group_collapse_00 = 2131231587;
    public static final int ic_group_collapse_01 = 2131231588;
    public static final int ic_group_collapse_02 = 2131231589;
    public static final int ic_group_collapse_03 = 2131231590;
    public static final int ic_group_collapse_04 = 2131231591;
    public static final int ic_group_collapse_05 = 2131231592;
    public static final int ic_group_collapse_06 = 2131231593;
    public static final int ic_group_collapse_07 = 2131231594;
    public static final int ic_group_collapse_08 = 2131231595;
    public static final int ic_group_collapse_09 = 2131231596;
    public static final int ic_group_collapse_10 = 2131231597;
    public static final int ic_group_collapse_11 = 2131231598;
    public static final int ic_group_collapse_12 = 2131231599;
    public static final int ic_group_collapse_13 = 2131231600;
    public static final int ic_group_collapse_14 = 2131231601;
    public static final int ic_group_collapse_15 = 2131231602;
    /**
     * The expand series continues straight on from collapse_15 (2131231602). Expand entry n is
     * 2131231603 + n, so expand_15 is 2131231618, and ic_heart_filled follows at 2131231619. That
     * makes collapse and expand together one unbroken block of 32 values.
     */
    public static final int ic_group_expand_00 = 2131231603;
    public static final int ic_group_expand_01 = 2131231604;
    public static final int ic_group_expand_02 = 2131231605;
    public static final int ic_group_expand_03 = 2131231606;
    public static final int ic_group_expand_04 = 2131231607;
    public static final int ic_group_expand_05 = 2131231608;
    public static final int ic_group_expand_06 = 2131231609;
    public static final int ic_group_expand_07 = 2131231610;
    public static final int ic_group_expand_08 = 2131231611;
    public static final int ic_group_expand_09 = 2131231612;
    public static final int ic_group_expand_10 = 2131231613;
    public static final int ic_group_expand_11 = 2131231614;
    public static final int ic_group_expand_12 = 2131231615;
    public static final int ic_group_expand_13 = 2131231616;
    public static final int ic_group_expand_14 = 2131231617;
    public static final int ic_group_expand_15 = 2131231618;
    public static final int ic_heart_filled = 2131231619;
    public static final int ic_heart_outline = 2131231620;
    public static final int ic_info = 2131231631;
    public static final int ic_joyn_mobile = 2131231635;
    public static final int ic_live_tag = 2131231652;
    public static final int ic_live_tv = 2131231653;
    public static final int ic_maximize_28dp = 2131231663;
    /**
     * Pause, play and stop each have a dark and a light entry. All six occupy 2131231664 through
     * 2131231669, grouped by action first and then by dark and light. The max variant just above,
     * at 2131231663, is the entry immediately before this block.
     */
    public static final int ic_media_pause_dark = 2131231664;
    public static final int ic_media_pause_light = 2131231665;
    public static final int ic_media_play_dark = 2131231666;
    public static final int ic_media_play_light = 2131231667;
    public static final int ic_media_stop_dark = 2131231668;
    public static final int ic_media_stop_light = 2131231669;
    /**
     * This name sits out of alphabetical order: it takes 2131231670, right after
     * ic_media_stop_light (2131231669) and before ic_more_vert (2131231682). This shows the list
     * is ordered by value rather than strictly by name. Anyone locating an entry should search by
     * name, not assume alphabetical placement.
     */
    public static final int ic_pelvetec = 2131231670;
    public static final int ic_more_vert = 2131231682;
    /**
     * The connected series has 31 numbered steps, _00 through _30, each with a dark and a light
     * entry, 62 values in all, from 2131231683 to 2131231744. For step n, dark is 2131231683 + 2n
     * and light is one more. For example, n = 5 gives 2131231693 and 2131231694, matching
     * ic_mr_button_connected_05_dark and _light.
     */
    public static final int ic_mr_button_connected_00_dark = 2131231683;
    public static final int ic_mr_button_connected_00_light = 2131231684;
    public static final int ic_mr_button_connected_01_dark = 2131231685;
    public static final int ic_mr_button_connected_01_light = 2131231686;
    public static final int ic_mr_button_connected_02_dark = 2131231687;
    public static final int ic_mr_button_connected_02_light = 2131231688;
    public static final int ic_mr_button_connected_03_dark = 2131231689;
    public static final int ic_mr_button_connected_03_light = 2131231690;
    public static final int ic_mr_button_connected_04_dark = 2131231691;
    public static final int ic_mr_button_connected_04_light = 2131231692;
    public static final int ic_mr_button_connected_05_dark = 2131231693;
    public static final int ic_mr_button_connected_05_light = 2131231694;
    public static final int ic_mr_button_connected_06_dark = 2131231695;
    public static final int ic_mr_button_connected_06_light = 2131231696;
    public static final int ic_mr_button_connected_07_dark = 2131231697;
    public static final int ic_mr_button_connected_07_light = 2131231698;
    public static final int ic_mr_button_connected_08_dark = 2131231699;
    public static final int ic_mr_button_connected_08_light = 2131231700;
    public static final int ic_mr_button_connected_09_dark = 2131231701;
    public static final int ic_mr_button_connected_09_light = 2131231702;
    public static final int ic_mr_button_connected_10_dark = 2131231703;
    public static final int ic_mr_button_connected_10_light = 2131231704;
    public static final int ic_mr_button_connected_11_dark = 2131231705;
    public static final int ic_mr_button_connected_11_light = 2131231706;
    public static final int ic_mr_button_connected_12_dark = 2131231707;
    public static final int ic_mr_button_connected_12_light = 2131231708;
    public static final int ic_mr_button_connected_13_dark = 2131231709;
    public static final int ic_mr_button_connected_13_light = 2131231710;
    public static final int ic_mr_button_connected_14_dark = 2131231711;
    public static final int ic_mr_button_connected_14_light = 2131231712;
    public static final int ic_mr_button_connected_15_dark = 2131231713;
    public static final int ic_mr_button_connected_15_light = 2131231714;
    public static final int ic_mr_button_connected_16_dark = 2131231715;
    public static final int ic_mr_button_connected_16_light = 2131231716;
    public static final int ic_mr_button_connected_17_dark = 2131231717;
    public static final int ic_mr_button_connected_17_light = 2131231718;
    public static final int ic_mr_button_connected_18_dark = 2131231719;
    public static final int ic_mr_button_connected_18_light = 2131231720;
    public static final int ic_mr_button_connected_19_dark = 2131231721;
    public static final int ic_mr_button_connected_19_light = 2131231722;
    public static final int ic_mr_button_connected_20_dark = 2131231723;
    public static final int ic_mr_button_connected_20_light = 2131231724;
    public static final int ic_mr_button_connected_21_dark = 2131231725;
    public static final int ic_mr_button_connected_21_light = 2131231726;
    public static final int ic_mr_button_connected_22_dark = 2131231727;
    public static final int ic_mr_button_connected_22_light = 2131231728;
    public static final int ic_mr_button_connected_23_dark = 2131231729;
    public static final int ic_mr_button_connected_23_light = 2131231730;
    public static final int ic_mr_button_connected_24_dark = 2131231731;
    public static final int ic_mr_button_connected_24_light = 2131231732;
    public static final int ic_mr_button_connected_25_dark = 2131231733;
    public static final int ic_mr_button_connected_25_light = 2131231734;
    public static final int ic_mr_button_connected_26_dark = 2131231735;
    public static final int ic_mr_button_connected_26_light = 2131231736;
    public static final int ic_mr_button_connected_27_dark = 2131231737;
    public static final int ic_mr_button_connected_27_light = 2131231738;
    public static final int ic_mr_button_connected_28_dark = 2131231739;
    public static final int ic_mr_button_connected_28_light = 2131231740;
    public static final int ic_mr_button_connected_29_dark = 2131231741;
    public static final int ic_mr_button_connected_29_light = 2131231742;
    public static final int ic_mr_button_connected_30_dark = 2131231743;
    public static final int ic_mr_button_connected_30_light = 2131231744;
    /**
     * The connecting series follows directly on from connected_30_light with the same dark and
     * light interleave. Step n's dark value is 2131231745 + 2n; for n = 30 that is 2131231805, and
     * its light partner 2131231806 ends the block. Together the two series fill 124 consecutive
     * values.
     */
    public static final int ic_mr_button_connecting_00_dark = 2131231745;
    public static final int ic_mr_button_connecting_00_light = 2131231746;
    public static final int ic_mr_button_connecting_01_dark = 2131231747;
    public static final int ic_mr_button_connecting_01_light = 2131231748;
    public static final int ic_mr_button_connecting_02_dark = 2131231749;
    public static final int ic_mr_button_connecting_02_light = 2131231750;
    public static final int ic_mr_button_connecting_03_dark = 2131231751;
    public static final int ic_mr_button_connecting_03_light = 2131231752;
    public static final int ic_mr_button_connecting_04_dark = 2131231753;
    public static final int ic_mr_button_connecting_04_light = 2131231754;
    public static final int ic_mr_button_connecting_05_dark = 2131231755;
    public static final int ic_mr_button_connecting_05_light = 2131231756;
    public static final int ic_mr_button_connecting_06_dark = 2131231757;
    public static final int ic_mr_button_connecting_06_light = 2131231758;
    public static final int ic_mr_button_connecting_07_dark = 2131231759;
    public static final int ic_mr_button_connecting_07_light = 2131231760;
    public static final int ic_mr_button_connecting_08_dark = 2131231761;
    public static final int ic_mr_button_connecting_08_light = 2131231762;
    public static final int ic_mr_button_connecting_09_dark = 2131231763;
    public static final int ic_mr_button_connecting_09_light = 2131231764;
    public static final int ic_mr_button_connecting_10_dark = 2131231765;
    public static final int ic_mr_button_connecting_10_light = 2131231766;
    public static final int ic_mr_button_connecting_11_dark = 2131231767;
    public static final int ic_mr_button_connecting_11_light = 2131231768;
    public static final int ic_mr_button_connecting_12_dark = 2131231769;
    public static final int ic_mr_button_connecting_12_light = 2131231770;
    public static final int ic_mr_button_connecting_13_dark = 2131231771;
    public static final int ic_mr_button_connecting_13_light = 2131231772;
    public static final int ic_mr_button_connecting_14_dark = 2131231773;
    public static final int ic_mr_button_connecting_14_light = 2131231774;
    public static final int ic_mr_button_connecting_15_dark = 2131231775;
    public static final int ic_mr_button_connecting_15_light = 2131231776;
    public static final int ic_mr_button_connecting_16_dark = 2131231777;
    public static final int ic_mr_button_connecting_16_light = 2131231778;
    public static final int ic_mr_button_connecting_17_dark = 2131231779;
    public static final int ic_mr_button_connecting_17_light = 2131231780;
    public static final int ic_mr_button_connecting_18_dark = 2131231781;
    public static final int ic_mr_button_connecting_18_light = 2131231782;
    public static final int ic_mr_button_connecting_19_dark = 2131231783;
    public static final int ic_mr_button_connecting_19_light = 2131231784;
    public static final int ic_mr_button_connecting_20_dark = 2131231785;
    public static final int ic_mr_button_connecting_20_light = 2131231786;
    public static final int ic_mr_button_connecting_21_dark = 2131231787;
    public static final int ic_mr_button_connecting_21_light = 2131231788;
    public static final int ic_mr_button_connecting_22_dark = 2131231789;
    public static final int ic_mr_button_connecting_22_light = 2131231790;
    public static final int ic_mr_button_connecting_23_dark = 2131231791;
    public static final int ic_mr_button_connecting_23_light = 2131231792;
    public static final int ic_mr_button_connecting_24_dark = 2131231793;
    public static final int ic_mr_button_connecting_24_light = 2131231794;
    public static final int ic_mr_button_connecting_25_dark = 2131231795;
    public static final int ic_mr_button_connecting_25_light = 2131231796;
    public static final int ic_mr_button_connecting_26_dark = 2131231797;
    public static final int ic_mr_button_connecting_26_light = 2131231798;
    public static final int ic_mr_button_connecting_27_dark = 2131231799;
    public static final int ic_mr_button_connecting_27_light = 2131231800;
    public static final int ic_mr_button_connecting_28_dark = 2131231801;
    public static final int ic_mr_button_connecting_28_light = 2131231802;
    public static final int ic_mr_button_connecting_29_dark = 2131231803;
    public static final int ic_mr_button_connecting_29_light = 2131231804;
    public static final int ic_mr_button_connecting_30_dark = 2131231805;
    public static final int ic_mr_button_connecting_30_light = 2131231806;
    /**
     * Five more button names continue the run without a break, from 2131231807 to 2131231811. They
     * are disabled dark and light, disconnected dark and light, then grey. After ic_mr_button_grey
     * the numbering jumps by eight to ic_no_internet at 2131231819.
     */
    public static final int ic_mr_button_disabled_dark = 2131231807;
    public static final int ic_mr_button_disabled_light = 2131231808;
    public static final int ic_mr_button_disconnected_dark = 2131231809;
    public static final int ic_mr_button_disconnected_light = 2131231810;
    public static final int ic_mr_button_grey = 2131231811;
    /**
     * The two no-internet names are adjacent, 2131231819 and 2131231820. The longer name with the
     * _error suffix comes second, as a name that extends a shorter one sorts after it.
     */
    public static final int ic_no_internet = 2131231819;
    public static final int ic_no_internet_error = 2131231820;
    public static final int ic_pause = 2131231824;
    public static final int ic_play = 2131231829;
    public static final int ic_play_18 = 2131231832;
    public static final int ic_player_forward_10_sec = 2131231842;
    public static final int ic_player_rewind_10_sec = 2131231846;
    public static final int ic_plus = 2131231850;
    public static final int ic_plus_simple = 2131231854;
    public static final int ic_reload = 2131231864;
    public static final int ic_reminder = 2131231865;
    public static final int ic_reminder_filled = 2131231866;
    public static final int ic_reminder_outline = 2131231867;
    /**
     * A short consecutive pair, 2131231874 and 2131231875, followed by a gap of 15 to
     * ic_teaser_heart_filled at 2131231890. Nothing in the class connects entries that merely have
     * nearby numbers.
     */
    public static final int ic_scream_emoji = 2131231874;
    public static final int ic_search = 2131231875;
    public static final int ic_teaser_heart_filled = 2131231890;
    public static final int ic_unchecked_checkbox = 2131231897;
    public static final int ic_voice_control = 2131231900;
    /**
     * The volume and speaker names from ic_vol_mute to ic_vol_unmute occupy eight consecutive
     * values, 2131231901 through 2131231908. Speaker group entries sort between plain speaker dark
     * and plain speaker light, because "speaker_group" sorts before "speaker_light".
     */
    public static final int ic_vol_mute = 2131231901;
    public static final int ic_vol_type_speaker_dark = 2131231902;
    public static final int ic_vol_type_speaker_group_dark = 2131231903;
    public static final int ic_vol_type_speaker_group_light = 2131231904;
    public static final int ic_vol_type_speaker_light = 2131231905;
    public static final int ic_vol_type_tv_dark = 2131231906;
    public static final int ic_vol_type_tv_light = 2131231907;
    public static final int ic_vol_unmute = 2131231908;
    public static final int ic_volume_mute_28dp = 2131231911;
    public static final int ic_volume_unmute_28dp = 2131231913;
    public static final int ic_vor_tv_rectangle = 2131231915;
    public static final int ic_with_ads = 2131231916;
    /**
     * The largest jump in the ic_ to logo transition: ic_with_ads is 2131231916, and this entry is
     * 2131232066, 150 higher. Entries after this point are all above 2131232000, so a range check
     * on values cannot separate the ic_ names from later groups by a round boundary.
     */
    public static final int logo_zdf_neo = 2131232066;
    /**
     * Every mr_ name from here through mr_vol_type_audiotrack_light forms one gap-free run of 28
     * values, 2131232205 to 2131232232. The button names come first: connected, connecting, then
     * plain dark and light, each plain one followed by a _static twin on the next value, such as
     * mr_button_dark 2131232209 and mr_button_dark_static 2131232210.
     */
    public static final int mr_button_connected_dark = 2131232205;
    public static final int mr_button_connected_light = 2131232206;
    public static final int mr_button_connecting_dark = 2131232207;
    public static final int mr_button_connecting_light = 2131232208;
    public static final int mr_button_dark = 2131232209;
    public static final int mr_button_dark_static = 2131232210;
    public static final int mr_button_light = 2131232211;
    public static final int mr_button_light_static = 2131232212;
    /**
     * Six cast-related names continue the mr_ run at 2131232213 through 2131232218, followed by
     * the dialog, group, media and volume pairs up to 2131232232. As elsewhere, dark always
     * precedes light within a pair.
     */
    public static final int mr_cast_checkbox = 2131232213;
    public static final int mr_cast_group_seekbar_track = 2131232214;
    public static final int mr_cast_mute_button = 2131232215;
    public static final int mr_cast_route_seekbar_track = 2131232216;
    public static final int mr_cast_stop = 2131232217;
    public static final int mr_cast_thumb = 2131232218;
    public static final int mr_dialog_close_dark = 2131232219;
    public static final int mr_dialog_close_light = 2131232220;
    public static final int mr_dialog_material_background_dark = 2131232221;
    public static final int mr_dialog_material_background_light = 2131232222;
    public static final int mr_group_collapse = 2131232223;
    public static final int mr_group_expand = 2131232224;
    public static final int mr_media_pause_dark = 2131232225;
    public static final int mr_media_pause_light = 2131232226;
    public static final int mr_media_play_dark = 2131232227;
    public static final int mr_media_play_light = 2131232228;
    public static final int mr_media_stop_dark = 2131232229;
    public static final int mr_media_stop_light = 2131232230;
    public static final int mr_vol_type_audiotrack_dark = 2131232231;
    public static final int mr_vol_type_audiotrack_light = 2131232232;
    /**
     * Twelve notification_ names form a consecutive block, 2131232280 to 2131232291. The similarly
     * named notify_panel entry below is 2131232304, 13 further on, so the shared prefix does not
     * guarantee adjacent values.
     */
    public static final int notification_action_background = 2131232280;
    public static final int notification_bg = 2131232281;
    public static final int notification_bg_low = 2131232282;
    public static final int notification_bg_low_normal = 2131232283;
    public static final int notification_bg_low_pressed = 2131232284;
    public static final int notification_bg_normal = 2131232285;
    public static final int notification_bg_normal_pressed = 2131232286;
    public static final int notification_icon_background = 2131232287;
    public static final int notification_oversize_large_icon_bg = 2131232288;
    public static final int notification_template_icon_bg = 2131232289;
    public static final int notification_template_icon_low_bg = 2131232290;
    public static final int notification_tile_bg = 2131232291;
    public static final int notify_panel_notification_icon_bg = 2131232304;
    public static final int preference_list_divider_material = 2131232339;
    /**
     * Three profile names take 2131232351, 2131232352 and 2131232353. The digits in these names
     * are part of the identifiers only; the class does nothing with them, and the constants carry
     * no size information beyond their names.
     */
    public static final int profile_nextgen_aosphone_heroportrait_563x = 2131232351;
    public static final int profile_nextgen_aostablet_herolandscapecut_1827_750 = 2131232352;
    public static final int profile_nextgen_aostablet_heroportraitcut_1032_690 = 2131232353;
    public static final int radial_background = 2131232404;
    /**
     * This value, 2131232615, is 211 above radial_background (2131232404). That is one of the
     * wider gaps in the table, and it separates the entries above from the toolbar, tooltip and
     * lane names that follow.
     */
    public static final int test_level_drawable = 2131232615;
    public static final int toolbar_statusbar_background_gradient = 2131232626;
    public static final int tooltip_frame_dark = 2131232628;
    public static final int tooltip_frame_light = 2131232629;
    /**
     * The lane names sort as strings, so lane 10 comes before lane 1: the character '0' sorts
     * before '_', making "top_lane_10_" smaller than "top_lane_1_". Lane 10 therefore holds
     * 2131232634 and 2131232635, and lane 1 starts at 2131232636. Each lane has its border value
     * first and its fill value one higher.
     */
    public static final int top_lane_10_border = 2131232634;
    public static final int top_lane_10_fill = 2131232635;
    /**
     * For lanes 1 through 9, border is 2131232636 + 2(k − 1) and fill is that plus one. For
     * example, lane 4 gives 2131232636 + 6 = 2131232642 for border and 2131232643 for fill,
     * matching the fields. Lane 10 does not follow this formula, because it sorts ahead of lane 1.
     */
    public static final int top_lane_1_border = 2131232636;
    public static final int top_lane_1_fill = 2131232637;
    public static final int top_lane_2_border = 2131232638;
    public static final int top_lane_2_fill = 2131232639;
    public static final int top_lane_3_border = 2131232640;
    public static final int top_lane_3_fill = 2131232641;
    public static final int top_lane_4_border = 2131232642;
    public static final int top_lane_4_fill = 2131232643;
    public static final int top_lane_5_border = 2131232644;
    public static final int top_lane_5_fill = 2131232645;
    public static final int top_lane_6_border = 2131232646;
    public static final int top_lane_6_fill = 2131232647;
    public static final int top_lane_7_border = 2131232648;
    public static final int top_lane_7_fill = 2131232649;
    public static final int top_lane_8_border = 2131232650;
    public static final int top_lane_8_fill = 2131232651;
    /**
     * Last and largest value in the table, 2131232653. All values are positive and stay below
     * Integer.MAX_VALUE (2147483647), a margin of 16250994. Because values are unique, the
     * constants can serve as distinct case labels in a switch; a duplicated value would be
     * rejected there as a duplicate label.
     */
    public static final int top_lane_9_border = 2131232652;
    public static final int top_lane_9_fill = 2131232653;

    /**
     * Private and empty, so no instance can be created from outside the class. Instances are never
     * needed, as every field is static.
     */
    private R$drawable() {
    }
}
