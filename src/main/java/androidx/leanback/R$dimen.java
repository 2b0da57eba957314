/*
 * Holds 243 int constants, one per named dimension entry, and nothing else: no methods, no mutable
 * state and no instances, so callers only read the fields. The values rise in the same order as
 * the field names, which are alphabetical. The 238 lb_ fields run without gaps from 2131165760 to
 * 2131165997, and the five picker fields sit in a separate, higher range. Every field is a
 * compile-time constant, so javac copies its number into each class that reads it, and a change
 * here reaches only callers that are recompiled.
 */
package androidx.leanback;

/**
 * The dollar sign gives this top-level class the same binary name a nested class dimen inside a
 * class R of this package would get, so the two cannot both exist in one build. Because the class
 * is final, no subclass can add or shadow entries.
 */
public final class R$dimen {
  /**
   * Base of the contiguous run, with each later lb_ field one higher. A field's value minus
   * 2131165760 gives its position among the lb_ fields, counting from zero.
   */
  public static final int lb_action_1_line_height = 2131165760;
  public static final int lb_action_2_lines_height = 2131165761;
  public static final int lb_action_button_corner_radius = 2131165762;
  public static final int lb_action_icon_margin = 2131165763;
  public static final int lb_action_padding_horizontal = 2131165764;
  public static final int lb_action_text_size = 2131165765;
  public static final int lb_action_with_icon_padding_end = 2131165766;
  public static final int lb_action_with_icon_padding_start = 2131165767;
  /**
   * Position 8, from 2131165768 - 2131165760, which matches the eight lb_action fields above it.
   * Inserting or dropping an entry above without renumbering breaks that offset rule for
   * everything below.
   */
  public static final int lb_basic_card_content_text_size = 2131165768;
  public static final int lb_basic_card_info_badge_margin = 2131165769;
  public static final int lb_basic_card_info_badge_size = 2131165770;
  public static final int lb_basic_card_info_height = 2131165771;
  public static final int lb_basic_card_info_height_no_content = 2131165772;
  public static final int lb_basic_card_info_padding_bottom = 2131165773;
  public static final int lb_basic_card_info_padding_horizontal = 2131165774;
  public static final int lb_basic_card_info_padding_top = 2131165775;
  public static final int lb_basic_card_info_text_margin = 2131165776;
  public static final int lb_basic_card_main_height = 2131165777;
  public static final int lb_basic_card_main_width = 2131165778;
  public static final int lb_basic_card_title_text_size = 2131165779;
  /**
   * Position 20. The twelve lb_basic_card fields occupy 2131165768 through 2131165779, so the
   * browse group starts at the next integer.
   */
  public static final int lb_browse_expanded_row_no_hovercard_bottom_padding = 2131165780;
  public static final int lb_browse_expanded_selected_row_top_padding = 2131165781;
  public static final int lb_browse_header_description_text_size = 2131165782;
  public static final int lb_browse_header_fading_length = 2131165783;
  public static final int lb_browse_header_height = 2131165784;
  public static final int lb_browse_header_padding_end = 2131165785;
  /**
   * These fields are constant variables, so they may serve as case labels in a switch on an int.
   * If two fields here ever held the same number, such a switch would fail to compile with a
   * duplicate label.
   */
  public static final int lb_browse_header_select_duration = 2131165786;
  public static final int lb_browse_header_select_scale = 2131165787;
  public static final int lb_browse_header_text_size = 2131165788;
  public static final int lb_browse_headers_vertical_spacing = 2131165789;
  public static final int lb_browse_headers_width = 2131165790;
  public static final int lb_browse_headers_z = 2131165791;
  public static final int lb_browse_item_horizontal_spacing = 2131165792;
  public static final int lb_browse_item_vertical_spacing = 2131165793;
  public static final int lb_browse_padding_bottom = 2131165794;
  public static final int lb_browse_padding_end = 2131165795;
  public static final int lb_browse_padding_start = 2131165796;
  public static final int lb_browse_padding_top = 2131165797;
  public static final int lb_browse_row_hovercard_description_font_size = 2131165798;
  public static final int lb_browse_row_hovercard_max_width = 2131165799;
  public static final int lb_browse_row_hovercard_title_font_size = 2131165800;
  public static final int lb_browse_rows_fading_edge = 2131165801;
  public static final int lb_browse_rows_margin_start = 2131165802;
  /**
   * Because javac inlines these values, compiled callers hold only the bare number and no field
   * access, so finding where an entry is used means searching source rather than bytecode.
   */
  public static final int lb_browse_rows_margin_top = 2131165803;
  public static final int lb_browse_section_header_text_size = 2131165804;
  public static final int lb_browse_selected_row_top_padding = 2131165805;
  public static final int lb_browse_title_height = 2131165806;
  public static final int lb_browse_title_icon_height = 2131165807;
  public static final int lb_browse_title_icon_max_width = 2131165808;
  public static final int lb_browse_title_text_size = 2131165809;
  /**
   * Position 50, right after lb_browse_title_text_size at 2131165809. The seven lb_control fields
   * end at 2131165816.
   */
  public static final int lb_control_button_diameter = 2131165810;
  public static final int lb_control_button_height = 2131165811;
  public static final int lb_control_button_secondary_diameter = 2131165812;
  public static final int lb_control_button_secondary_height = 2131165813;
  public static final int lb_control_button_text_size = 2131165814;
  public static final int lb_control_icon_height = 2131165815;
  public static final int lb_control_icon_width = 2131165816;
  /**
   * The lb_details fields, including the v2 ones further down, fill 2131165817 through 2131165859,
   * which is 43 values for 43 names.
   */
  public static final int lb_details_cover_drawable_parallax_movement = 2131165817;
  public static final int lb_details_description_body_line_spacing = 2131165818;
  public static final int lb_details_description_body_text_size = 2131165819;
  public static final int lb_details_description_subtitle_text_size = 2131165820;
  public static final int lb_details_description_title_baseline = 2131165821;
  public static final int lb_details_description_title_line_spacing = 2131165822;
  public static final int lb_details_description_title_padding_adjust_bottom = 2131165823;
  public static final int lb_details_description_title_padding_adjust_top = 2131165824;
  public static final int lb_details_description_title_resized_text_size = 2131165825;
  public static final int lb_details_description_title_text_size = 2131165826;
  public static final int lb_details_description_under_subtitle_baseline_margin = 2131165827;
  public static final int lb_details_description_under_title_baseline_margin = 2131165828;
  public static final int lb_details_overview_action_items_spacing = 2131165829;
  public static final int lb_details_overview_action_select_duration = 2131165830;
  public static final int lb_details_overview_actions_fade_size = 2131165831;
  public static final int lb_details_overview_actions_height = 2131165832;
  public static final int lb_details_overview_actions_padding_end = 2131165833;
  public static final int lb_details_overview_actions_padding_start = 2131165834;
  public static final int lb_details_overview_description_margin_bottom = 2131165835;
  public static final int lb_details_overview_description_margin_end = 2131165836;
  public static final int lb_details_overview_description_margin_start = 2131165837;
  public static final int lb_details_overview_description_margin_top = 2131165838;
  public static final int lb_details_overview_height_large = 2131165839;
  public static final int lb_details_overview_height_small = 2131165840;
  public static final int lb_details_overview_image_margin_horizontal = 2131165841;
  public static final int lb_details_overview_image_margin_vertical = 2131165842;
  public static final int lb_details_overview_margin_bottom = 2131165843;
  public static final int lb_details_overview_margin_end = 2131165844;
  public static final int lb_details_overview_margin_start = 2131165845;
  public static final int lb_details_overview_z = 2131165846;
  public static final int lb_details_rows_align_top = 2131165847;
  /**
   * Alphabetical order puts the v2 names after lb_details_rows_align_top, and the numbers follow
   * that order, so 2131165848 comes straight after 2131165847.
   */
  public static final int lb_details_v2_actions_height = 2131165848;
  public static final int lb_details_v2_align_pos_for_actions = 2131165849;
  public static final int lb_details_v2_align_pos_for_description = 2131165850;
  public static final int lb_details_v2_blank_height = 2131165851;
  public static final int lb_details_v2_card_height = 2131165852;
  public static final int lb_details_v2_description_margin_end = 2131165853;
  public static final int lb_details_v2_description_margin_start = 2131165854;
  public static final int lb_details_v2_description_margin_top = 2131165855;
  public static final int lb_details_v2_left = 2131165856;
  public static final int lb_details_v2_logo_margin_start = 2131165857;
  public static final int lb_details_v2_logo_max_height = 2131165858;
  public static final int lb_details_v2_logo_max_width = 2131165859;
  /**
   * The five lb_error fields take 2131165860 to 2131165864 with no gap, keeping the run unbroken
   * into the lb_guided names.
   */
  public static final int lb_error_image_max_height = 2131165860;
  public static final int lb_error_message_max_width = 2131165861;
  public static final int lb_error_message_text_size = 2131165862;
  public static final int lb_error_under_image_baseline_margin = 2131165863;
  public static final int lb_error_under_message_baseline_margin = 2131165864;
  /**
   * The lb_guidedactions and lb_guidedbuttonactions fields span 2131165865 to 2131165895, which is
   * 31 values. A reader of any of them gets only this int identifier, not the entry's content.
   */
  public static final int lb_guidedactions_elevation = 2131165865;
  public static final int lb_guidedactions_item_bottom_padding = 2131165866;
  public static final int lb_guidedactions_item_checkmark_diameter = 2131165867;
  public static final int lb_guidedactions_item_delimiter_padding = 2131165868;
  public static final int lb_guidedactions_item_description_font_size = 2131165869;
  public static final int lb_guidedactions_item_disabled_chevron_alpha = 2131165870;
  public static final int lb_guidedactions_item_disabled_description_text_alpha = 2131165871;
  public static final int lb_guidedactions_item_disabled_text_alpha = 2131165872;
  public static final int lb_guidedactions_item_enabled_chevron_alpha = 2131165873;
  public static final int lb_guidedactions_item_end_padding = 2131165874;
  public static final int lb_guidedactions_item_icon_height = 2131165875;
  public static final int lb_guidedactions_item_icon_width = 2131165876;
  public static final int lb_guidedactions_item_space_between_title_and_description = 2131165877;
  public static final int lb_guidedactions_item_start_padding = 2131165878;
  public static final int lb_guidedactions_item_text_width = 2131165879;
  public static final int lb_guidedactions_item_text_width_no_icon = 2131165880;
  public static final int lb_guidedactions_item_title_font_size = 2131165881;
  public static final int lb_guidedactions_item_top_padding = 2131165882;
  public static final int lb_guidedactions_item_unselected_description_text_alpha = 2131165883;
  public static final int lb_guidedactions_item_unselected_text_alpha = 2131165884;
  public static final int lb_guidedactions_list_padding_end = 2131165885;
  public static final int lb_guidedactions_list_padding_start = 2131165886;
  public static final int lb_guidedactions_list_vertical_spacing = 2131165887;
  public static final int lb_guidedactions_section_shadow_width = 2131165888;
  public static final int lb_guidedactions_sublist_bottom_margin = 2131165889;
  public static final int lb_guidedactions_sublist_padding_bottom = 2131165890;
  public static final int lb_guidedactions_sublist_padding_top = 2131165891;
  public static final int lb_guidedactions_vertical_padding = 2131165892;
  public static final int lb_guidedactions_width_weight = 2131165893;
  public static final int lb_guidedactions_width_weight_two_panels = 2131165894;
  public static final int lb_guidedbuttonactions_width_weight = 2131165895;
  /**
   * A new name sorted into the middle of the list would need a value that is not already taken.
   * The run has no holes between 2131165760 and 2131165997, so no free value exists inside it, and
   * reusing a neighbour's number would make two names indistinguishable.
   */
  public static final int lb_guidedstep_height_weight = 2131165896;
  public static final int lb_guidedstep_height_weight_translucent = 2131165897;
  public static final int lb_guidedstep_keyline = 2131165898;
  public static final int lb_guidedstep_slide_ime_distance = 2131165899;
  /**
   * A single-entry group at 2131165900, position 140 in the run.
   */
  public static final int lb_list_row_height = 2131165900;
  /**
   * The three lb_material_shadow fields sort between lb_list and lb_onboarding and take 2131165901
   * to 2131165903 accordingly.
   */
  public static final int lb_material_shadow_details_z = 2131165901;
  public static final int lb_material_shadow_focused_z = 2131165902;
  public static final int lb_material_shadow_normal_z = 2131165903;
  public static final int lb_onboarding_content_margin_bottom = 2131165904;
  public static final int lb_onboarding_content_margin_top = 2131165905;
  public static final int lb_onboarding_content_width = 2131165906;
  public static final int lb_onboarding_header_height = 2131165907;
  public static final int lb_onboarding_header_margin_top = 2131165908;
  public static final int lb_onboarding_navigation_height = 2131165909;
  public static final int lb_onboarding_start_button_height = 2131165910;
  public static final int lb_onboarding_start_button_margin_bottom = 2131165911;
  public static final int lb_onboarding_start_button_translation_offset = 2131165912;
  /**
   * Position 153 in the run. The six lb_page_indicator fields end at 2131165918.
   */
  public static final int lb_page_indicator_arrow_gap = 2131165913;
  public static final int lb_page_indicator_arrow_radius = 2131165914;
  public static final int lb_page_indicator_arrow_shadow_offset = 2131165915;
  public static final int lb_page_indicator_arrow_shadow_radius = 2131165916;
  public static final int lb_page_indicator_dot_gap = 2131165917;
  public static final int lb_page_indicator_dot_radius = 2131165918;
  /**
   * The lb_playback fields form the largest block, 2131165919 to 2131165968, which is 50 values.
   * Their order inside the block follows the names: for example, _time_margin at 2131165967 comes
   * before _time_margin_top at 2131165968.
   */
  public static final int lb_playback_controls_card_height = 2131165919;
  public static final int lb_playback_controls_child_margin_bigger = 2131165920;
  public static final int lb_playback_controls_child_margin_biggest = 2131165921;
  public static final int lb_playback_controls_child_margin_default = 2131165922;
  public static final int lb_playback_controls_margin_bottom = 2131165923;
  public static final int lb_playback_controls_margin_end = 2131165924;
  public static final int lb_playback_controls_margin_start = 2131165925;
  public static final int lb_playback_controls_padding_bottom = 2131165926;
  public static final int lb_playback_controls_time_text_size = 2131165927;
  public static final int lb_playback_controls_z = 2131165928;
  public static final int lb_playback_current_time_margin_start = 2131165929;
  public static final int lb_playback_description_margin_end = 2131165930;
  public static final int lb_playback_description_margin_start = 2131165931;
  public static final int lb_playback_description_margin_top = 2131165932;
  public static final int lb_playback_major_fade_translate_y = 2131165933;
  public static final int lb_playback_media_item_radio_icon_size = 2131165934;
  public static final int lb_playback_media_radio_width_with_padding = 2131165935;
  public static final int lb_playback_media_row_details_selector_width = 2131165936;
  public static final int lb_playback_media_row_horizontal_padding = 2131165937;
  public static final int lb_playback_media_row_radio_selector_width = 2131165938;
  public static final int lb_playback_media_row_selector_round_rect_radius = 2131165939;
  public static final int lb_playback_media_row_separator_height = 2131165940;
  public static final int lb_playback_minor_fade_translate_y = 2131165941;
  public static final int lb_playback_now_playing_bar_height = 2131165942;
  public static final int lb_playback_now_playing_bar_left_margin = 2131165943;
  public static final int lb_playback_now_playing_bar_margin = 2131165944;
  public static final int lb_playback_now_playing_bar_top_margin = 2131165945;
  public static final int lb_playback_now_playing_bar_width = 2131165946;
  public static final int lb_playback_now_playing_view_size = 2131165947;
  public static final int lb_playback_other_rows_center_to_bottom = 2131165948;
  public static final int lb_playback_play_icon_size = 2131165949;
  public static final int lb_playback_time_padding_top = 2131165950;
  public static final int lb_playback_total_time_margin_end = 2131165951;
  public static final int lb_playback_transport_control_info_margin_bottom = 2131165952;
  public static final int lb_playback_transport_control_row_padding_bottom = 2131165953;
  public static final int lb_playback_transport_controlbar_margin_start = 2131165954;
  public static final int lb_playback_transport_hero_thumbs_height = 2131165955;
  public static final int lb_playback_transport_hero_thumbs_width = 2131165956;
  public static final int lb_playback_transport_image_height = 2131165957;
  public static final int lb_playback_transport_image_margin_end = 2131165958;
  public static final int lb_playback_transport_progressbar_active_bar_height = 2131165959;
  public static final int lb_playback_transport_progressbar_active_radius = 2131165960;
  public static final int lb_playback_transport_progressbar_bar_height = 2131165961;
  public static final int lb_playback_transport_progressbar_height = 2131165962;
  public static final int lb_playback_transport_thumbs_bottom_margin = 2131165963;
  public static final int lb_playback_transport_thumbs_height = 2131165964;
  public static final int lb_playback_transport_thumbs_margin = 2131165965;
  public static final int lb_playback_transport_thumbs_width = 2131165966;
  public static final int lb_playback_transport_time_margin = 2131165967;
  public static final int lb_playback_transport_time_margin_top = 2131165968;
  /**
   * 2131165969 sits alone between the playback and search blocks.
   */
  public static final int lb_rounded_rect_corner_radius = 2131165969;
  /**
   * The lb_search fields run from 2131165970 to 2131165996, which is 27 values. The search_bar,
   * search_browse and search_orb names fall in this range only in the order their spelling sorts.
   */
  public static final int lb_search_bar_edit_text_margin_start = 2131165970;
  public static final int lb_search_bar_height = 2131165971;
  public static final int lb_search_bar_hint_margin_start = 2131165972;
  public static final int lb_search_bar_icon_height = 2131165973;
  public static final int lb_search_bar_icon_margin_start = 2131165974;
  public static final int lb_search_bar_icon_width = 2131165975;
  public static final int lb_search_bar_inner_margin_bottom = 2131165976;
  public static final int lb_search_bar_inner_margin_top = 2131165977;
  public static final int lb_search_bar_items_height = 2131165978;
  public static final int lb_search_bar_items_layout_margin_top = 2131165979;
  public static final int lb_search_bar_items_margin_start = 2131165980;
  public static final int lb_search_bar_items_width = 2131165981;
  public static final int lb_search_bar_padding_start = 2131165982;
  public static final int lb_search_bar_padding_top = 2131165983;
  public static final int lb_search_bar_speech_orb_margin_start = 2131165984;
  public static final int lb_search_bar_speech_orb_size = 2131165985;
  public static final int lb_search_bar_text_size = 2131165986;
  public static final int lb_search_bar_unfocused_text_size = 2131165987;
  public static final int lb_search_browse_row_padding_start = 2131165988;
  public static final int lb_search_browse_rows_align_top = 2131165989;
  public static final int lb_search_orb_focused_z = 2131165990;
  public static final int lb_search_orb_margin_bottom = 2131165991;
  public static final int lb_search_orb_margin_end = 2131165992;
  public static final int lb_search_orb_margin_start = 2131165993;
  public static final int lb_search_orb_margin_top = 2131165994;
  public static final int lb_search_orb_size = 2131165995;
  public static final int lb_search_orb_unfocused_z = 2131165996;
  /**
   * Last entry of the contiguous run, at 2131165997. Since 2131165997 - 2131165760 = 237,
   * positions 0 to 237 give the 238 lb_ fields, one per line above.
   */
  public static final int lb_vertical_grid_padding_bottom = 2131165997;
  /**
   * A gap opens here: 2131166753 - 2131165997 leaves 756 unused values between the two ranges, so
   * the picker values cannot be found by counting on from the lb_ run.
   */
  public static final int picker_column_horizontal_padding = 2131166753;
  public static final int picker_item_height = 2131166754;
  public static final int picker_item_spacing = 2131166755;
  public static final int picker_separator_horizontal_padding = 2131166756;
  /**
   * The picker fields run from 2131166753 to 2131166756 and then jump by 12 to 2131166768. This
   * highest value in the class is still 16316879 below Integer.MAX_VALUE, so none of these ints is
   * near overflow.
   */
  public static final int pinpicker_text_size = 2131166768;
  
  /**
   * With this private constructor on a final class no instance can exist, and since every field is
   * static, callers read them through the class name alone.
   */
  private R$dimen() {}
}
