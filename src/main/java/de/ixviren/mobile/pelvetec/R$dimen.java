/*
 * Maps dimension resource names to the integer IDs that the Android resource system uses to look
 * them up. Every field is a public static final int, and a caller passes one to a Resources or
 * Context lookup to get the actual size. The numbers here are therefore keys and not measurements.
 * All IDs share the high bytes 0x7f07, and the names are listed alphabetically with their IDs
 * rising in the same order. One field, bottom_navigation_view_height, is declared without a value
 * and assigned in the static initializer, which changes how the compiler and class loading treat
 * it compared with the rest.
 */
package de.ixviren.mobile.pelvetec;

/**
 * Declared final so nothing can subclass it. Together with the private constructor at the end,
 * this leaves the class as a pure namespace of int fields. No instance state exists, and every
 * field is read statically as R$dimen.name.
 */
public final class R$dimen {
  /**
   * Each value follows the Android resource ID layout: the top byte 0x7f is the application
   * package, the next byte 0x07 is the resource type slot shared by every field in this class, and
   * the low 16 bits are the entry index within that type. Here 0x7f070001 means entry 1. Code
   * should always refer to the field name, never copy the literal, because the index depends on
   * the whole resource table.
   */
  public static final int abc_action_bar_content_inset_material=0x7f070001;
  public static final int abc_action_bar_content_inset_with_nav=0x7f070002;
  public static final int abc_action_bar_default_height_material=0x7f070003;
  public static final int abc_action_bar_default_padding_end_material=0x7f070004;
  public static final int abc_action_bar_default_padding_start_material=0x7f070005;
  public static final int abc_action_bar_elevation_material=0x7f070006;
  public static final int abc_action_bar_icon_vertical_padding_material=0x7f070007;
  public static final int abc_action_bar_overflow_padding_end_material=0x7f070008;
  public static final int abc_action_bar_overflow_padding_start_material=0x7f070009;
  /**
   * Worked example of the entry index: 0x7f07000a has low 16 bits 0x000a, so this is entry 10 in
   * the dimension type. The neighbour on the next line, 0x7f07000b, is entry 11. Adjacent names in
   * alphabetical order get adjacent or increasing indices.
   */
  public static final int abc_action_bar_stacked_max_height=0x7f07000a;
  public static final int abc_action_bar_stacked_tab_max_width=0x7f07000b;
  public static final int abc_action_bar_subtitle_bottom_margin_material=0x7f07000c;
  public static final int abc_action_bar_subtitle_top_margin_material=0x7f07000d;
  public static final int abc_action_button_min_height_material=0x7f07000e;
  public static final int abc_action_button_min_width_material=0x7f07000f;
  public static final int abc_action_button_min_width_overflow_material=0x7f070010;
  public static final int abc_alert_dialog_button_bar_height=0x7f070011;
  public static final int abc_alert_dialog_button_dimen=0x7f070012;
  public static final int abc_button_inset_horizontal_material=0x7f070013;
  public static final int abc_button_inset_vertical_material=0x7f070014;
  public static final int abc_button_padding_horizontal_material=0x7f070015;
  public static final int abc_button_padding_vertical_material=0x7f070016;
  public static final int abc_cascading_menus_min_smallest_width=0x7f070017;
  /**
   * The camelCase tail of this name is kept exactly as the resource is named. A field name must
   * match the resource name character for character, so renaming the Java field alone would break
   * the link to the resource.
   */
  public static final int abc_config_prefDialogWidth=0x7f070018;
  public static final int abc_control_corner_material=0x7f070019;
  public static final int abc_control_inset_material=0x7f07001a;
  public static final int abc_control_padding_material=0x7f07001b;
  public static final int abc_dialog_corner_radius_material=0x7f07001c;
  public static final int abc_dialog_fixed_height_major=0x7f07001d;
  public static final int abc_dialog_fixed_height_minor=0x7f07001e;
  public static final int abc_dialog_fixed_width_major=0x7f07001f;
  public static final int abc_dialog_fixed_width_minor=0x7f070020;
  public static final int abc_dialog_list_padding_bottom_no_buttons=0x7f070021;
  public static final int abc_dialog_list_padding_top_no_title=0x7f070022;
  public static final int abc_dialog_min_width_major=0x7f070023;
  public static final int abc_dialog_min_width_minor=0x7f070024;
  public static final int abc_dialog_padding_material=0x7f070025;
  public static final int abc_dialog_padding_top_material=0x7f070026;
  public static final int abc_dialog_title_divider_material=0x7f070027;
  /**
   * These alpha-named entries are still only lookup IDs in the dimension type. Which Resources
   * method reads them correctly depends on how the resource value is declared, not on anything in
   * this class.
   */
  public static final int abc_disabled_alpha_material_dark=0x7f070028;
  public static final int abc_disabled_alpha_material_light=0x7f070029;
  public static final int abc_dropdownitem_icon_width=0x7f07002a;
  public static final int abc_dropdownitem_text_padding_left=0x7f07002b;
  public static final int abc_dropdownitem_text_padding_right=0x7f07002c;
  public static final int abc_edit_text_inset_bottom_material=0x7f07002d;
  public static final int abc_edit_text_inset_horizontal_material=0x7f07002e;
  public static final int abc_edit_text_inset_top_material=0x7f07002f;
  /**
   * All values are plain int, so the compiler cannot tell a dimension ID from any other int.
   * Passing one of these to a lookup for a different resource type still compiles and only fails
   * or misbehaves when it runs.
   */
  public static final int abc_floating_window_z=0x7f070030;
  public static final int abc_list_item_height_large_material=0x7f070031;
  public static final int abc_list_item_height_material=0x7f070032;
  public static final int abc_list_item_height_small_material=0x7f070033;
  public static final int abc_list_item_padding_horizontal_material=0x7f070034;
  public static final int abc_panel_menu_list_width=0x7f070035;
  public static final int abc_progress_bar_height_material=0x7f070036;
  public static final int abc_search_view_preferred_height=0x7f070037;
  public static final int abc_search_view_preferred_width=0x7f070038;
  public static final int abc_seekbar_track_background_height_material=0x7f070039;
  public static final int abc_seekbar_track_progress_height_material=0x7f07003a;
  public static final int abc_select_dialog_padding_start_material=0x7f07003b;
  public static final int abc_star_big=0x7f07003c;
  public static final int abc_star_medium=0x7f07003d;
  public static final int abc_star_small=0x7f07003e;
  public static final int abc_switch_padding=0x7f07003f;
  public static final int abc_text_size_body_1_material=0x7f070040;
  public static final int abc_text_size_body_2_material=0x7f070041;
  public static final int abc_text_size_button_material=0x7f070042;
  public static final int abc_text_size_caption_material=0x7f070043;
  public static final int abc_text_size_display_1_material=0x7f070044;
  public static final int abc_text_size_display_2_material=0x7f070045;
  public static final int abc_text_size_display_3_material=0x7f070046;
  public static final int abc_text_size_display_4_material=0x7f070047;
  public static final int abc_text_size_headline_material=0x7f070048;
  public static final int abc_text_size_large_material=0x7f070049;
  public static final int abc_text_size_medium_material=0x7f07004a;
  public static final int abc_text_size_menu_header_material=0x7f07004b;
  public static final int abc_text_size_menu_material=0x7f07004c;
  public static final int abc_text_size_small_material=0x7f07004d;
  public static final int abc_text_size_subhead_material=0x7f07004e;
  public static final int abc_text_size_subtitle_material_toolbar=0x7f07004f;
  public static final int abc_text_size_title_material=0x7f070050;
  public static final int abc_text_size_title_material_toolbar=0x7f070051;
  /**
   * The index jumps from 0x51 on the line above to 0x59 here. The IDs rise but do not step by one
   * through this list, so a new field's value can't be worked out from its neighbours.
   */
  public static final int activity_horizontal_margin=0x7f070059;
  public static final int activity_vertical_margin=0x7f07005a;
  /**
   * Keeps the alphabetical order: appcompat_ sorts after activity_ and before bottom_, and its ID
   * 0x7f07006a sits between 0x7f07005a above and 0x7f070077, the value the static block gives the
   * next field.
   */
  public static final int appcompat_dialog_background_inset=0x7f07006a;
  /**
   * Declared without an initializer, so this is a blank final and not a compile-time constant. The
   * static block at the bottom must assign it exactly once, or the class does not compile. Unlike
   * the other fields, its value is not inlined into classes that use it. Each use reads the field
   * at run time, and the first such read triggers class initialization. The field also cannot
   * serve as a switch case label or an annotation element value.
   */
  public static final int bottom_navigation_view_height;
  /**
   * From here the fields go back to inline constant initializers. A constant variable like this is
   * copied into the bytecode of every class that references it. If its ID changes, classes
   * compiled against the old value keep the old number until they are recompiled.
   */
  public static final int cardview_compat_inset_shadow=0x7f07007f;
  public static final int cardview_default_elevation=0x7f070080;
  public static final int cardview_default_radius=0x7f070081;
  /**
   * Entry 0x0cb here follows entry 0x081 on the line above, another gap in the numbering. Only
   * named fields appear in this class, and the order still matches the names.
   */
  public static final int chromecast_mini_controller_height=0x7f0700cb;
  public static final int clock_face_margin_start=0x7f0700d6;
  /**
   * The compat_ entries have their own IDs, distinct from the similarly named abc_button_* fields
   * near the top. For example, abc_button_inset_horizontal_material is 0x7f070013 and
   * compat_button_inset_horizontal_material is 0x7f070104, so the two prefixes select different
   * resources even when the rest of the name is the same.
   */
  public static final int compat_button_inset_horizontal_material=0x7f070104;
  public static final int compat_button_inset_vertical_material=0x7f070105;
  public static final int compat_button_padding_horizontal_material=0x7f070106;
  public static final int compat_button_padding_vertical_material=0x7f070107;
  public static final int compat_control_corner_material=0x7f070108;
  public static final int compat_notification_large_icon_max_height=0x7f070109;
  public static final int compat_notification_large_icon_max_width=0x7f07010a;
  /**
   * def_drawer_elevation sorts before design_ because def is a prefix of design at the same letter
   * position and is shorter. The ID 0x7f070112 sits just before design_appbar_elevation at
   * 0x7f070113, consistent with that order.
   */
  public static final int def_drawer_elevation=0x7f070112;
  /**
   * The design_ group runs in one unbroken block from 0x113 to 0x142 in the entry index. Each
   * field maps to exactly one resource, and fields that differ only in a suffix, such as the two
   * text sizes two lines apart, are separate entries with separate values.
   */
  public static final int design_appbar_elevation=0x7f070113;
  public static final int design_bottom_navigation_active_item_max_width=0x7f070114;
  public static final int design_bottom_navigation_active_item_min_width=0x7f070115;
  public static final int design_bottom_navigation_active_text_size=0x7f070116;
  public static final int design_bottom_navigation_elevation=0x7f070117;
  public static final int design_bottom_navigation_height=0x7f070118;
  public static final int design_bottom_navigation_icon_size=0x7f070119;
  public static final int design_bottom_navigation_item_max_width=0x7f07011a;
  public static final int design_bottom_navigation_item_min_width=0x7f07011b;
  public static final int design_bottom_navigation_label_padding=0x7f07011c;
  public static final int design_bottom_navigation_margin=0x7f07011d;
  public static final int design_bottom_navigation_shadow_height=0x7f07011e;
  public static final int design_bottom_navigation_text_size=0x7f07011f;
  public static final int design_bottom_sheet_elevation=0x7f070120;
  public static final int design_bottom_sheet_modal_elevation=0x7f070121;
  public static final int design_bottom_sheet_peek_height_min=0x7f070122;
  public static final int design_fab_border_width=0x7f070123;
  public static final int design_fab_elevation=0x7f070124;
  public static final int design_fab_image_size=0x7f070125;
  public static final int design_fab_size_mini=0x7f070126;
  public static final int design_fab_size_normal=0x7f070127;
  public static final int design_fab_translation_z_hovered_focused=0x7f070128;
  public static final int design_fab_translation_z_pressed=0x7f070129;
  public static final int design_navigation_elevation=0x7f07012a;
  public static final int design_navigation_icon_padding=0x7f07012b;
  public static final int design_navigation_icon_size=0x7f07012c;
  public static final int design_navigation_item_horizontal_padding=0x7f07012d;
  public static final int design_navigation_item_icon_padding=0x7f07012e;
  public static final int design_navigation_item_vertical_padding=0x7f07012f;
  public static final int design_navigation_max_width=0x7f070130;
  public static final int design_navigation_padding_bottom=0x7f070131;
  public static final int design_navigation_separator_vertical_padding=0x7f070132;
  public static final int design_snackbar_action_inline_max_width=0x7f070133;
  public static final int design_snackbar_action_text_color_alpha=0x7f070134;
  public static final int design_snackbar_background_corner_radius=0x7f070135;
  public static final int design_snackbar_elevation=0x7f070136;
  public static final int design_snackbar_extra_spacing_horizontal=0x7f070137;
  public static final int design_snackbar_max_width=0x7f070138;
  public static final int design_snackbar_min_width=0x7f070139;
  public static final int design_snackbar_padding_horizontal=0x7f07013a;
  public static final int design_snackbar_padding_vertical=0x7f07013b;
  public static final int design_snackbar_padding_vertical_2lines=0x7f07013c;
  public static final int design_snackbar_text_size=0x7f07013d;
  public static final int design_tab_max_width=0x7f07013e;
  public static final int design_tab_scrollable_min_width=0x7f07013f;
  public static final int design_tab_text_size=0x7f070140;
  public static final int design_tab_text_size_2line=0x7f070141;
  public static final int design_textinput_caption_translate_y=0x7f070142;
  /**
   * The four dialog_inset_* fields are independent entries, 0x164 through 0x167. Code that builds
   * an inset rectangle must look up each side by its own ID. No field here combines them.
   */
  public static final int dialog_inset_bottom=0x7f070164;
  public static final int dialog_inset_left=0x7f070165;
  public static final int dialog_inset_right=0x7f070166;
  public static final int dialog_inset_top=0x7f070167;
  /**
   * disabled_alpha_material_dark (0x16b) is a different entry from
   * abc_disabled_alpha_material_dark (0x028) near the top. Choosing between the prefixed and
   * unprefixed names selects a different resource, even though both compile as the same int type.
   */
  public static final int disabled_alpha_material_dark=0x7f07016b;
  public static final int disabled_alpha_material_light=0x7f07016c;
  /**
   * double_padding, half_padding, quarter_padding and single_padding are unrelated IDs spread
   * across the list by alphabetical order: 0x17e, 0x200, 0x650 and 0x69a. Their numeric order
   * reflects only the spelling of the names, not any size relationship.
   */
  public static final int double_padding=0x7f07017e;
  public static final int error_content_margin=0x7f070191;
  public static final int error_icon_size=0x7f070192;
  public static final int error_view_button_left_margin=0x7f070195;
  public static final int error_view_button_width=0x7f070196;
  /**
   * The fastscroll_ IDs are only lookup keys. Any range or thickness limit they carry lives in the
   * resource value returned at run time, not here.
   */
  public static final int fastscroll_default_thickness=0x7f0701e6;
  public static final int fastscroll_margin=0x7f0701e7;
  public static final int fastscroll_minimum_range=0x7f0701e8;
  public static final int foot_note_text_size=0x7f0701f4;
  public static final int half_padding=0x7f070200;
  public static final int highlight_alpha_material_colored=0x7f07020d;
  public static final int highlight_alpha_material_dark=0x7f07020e;
  public static final int highlight_alpha_material_light=0x7f07020f;
  public static final int hint_alpha_material_dark=0x7f070211;
  public static final int hint_alpha_material_light=0x7f070212;
  public static final int hint_pressed_alpha_material_dark=0x7f070213;
  public static final int hint_pressed_alpha_material_light=0x7f070214;
  public static final int home_view_bottom_padding=0x7f070215;
  /**
   * The three item_touch_helper_* entries are consecutive, 0x21f to 0x221. The index then jumps to
   * 0x347 for the next name, another place where the numbering is not dense.
   */
  public static final int item_touch_helper_max_drag_scroll_per_frame=0x7f07021f;
  public static final int item_touch_helper_swipe_escape_max_velocity=0x7f070220;
  public static final int item_touch_helper_swipe_escape_velocity=0x7f070221;
  public static final int loading_indicator_size=0x7f070347;
  public static final int loading_indicator_size_small=0x7f070348;
  /**
   * The m3_ group begins here. Its members are kept apart from the mtrl_ and design_ members with
   * similar tails, such as m3_bottomappbar_fab_cradle_margin (0x376) and
   * mtrl_bottomappbar_fab_cradle_margin (0x540). Each resolves to its own resource.
   */
  public static final int m3_alert_dialog_action_bottom_padding=0x7f07034e;
  public static final int m3_alert_dialog_action_top_padding=0x7f07034f;
  public static final int m3_alert_dialog_corner_size=0x7f070350;
  public static final int m3_alert_dialog_elevation=0x7f070351;
  public static final int m3_alert_dialog_icon_margin=0x7f070352;
  public static final int m3_alert_dialog_icon_size=0x7f070353;
  public static final int m3_alert_dialog_title_bottom_margin=0x7f070354;
  public static final int m3_appbar_expanded_title_margin_bottom=0x7f070355;
  public static final int m3_appbar_expanded_title_margin_horizontal=0x7f070356;
  public static final int m3_appbar_scrim_height_trigger=0x7f070357;
  public static final int m3_appbar_scrim_height_trigger_large=0x7f070358;
  public static final int m3_appbar_scrim_height_trigger_medium=0x7f070359;
  public static final int m3_appbar_size_compact=0x7f07035a;
  public static final int m3_appbar_size_large=0x7f07035b;
  public static final int m3_appbar_size_medium=0x7f07035c;
  /**
   * Badge offsets come as separate horizontal and vertical fields, with and without the with_text
   * variant, giving four IDs: 0x364, 0x367, 0x368 and 0x36b. A caller wanting both axes reads two
   * fields.
   */
  public static final int m3_badge_horizontal_offset=0x7f070364;
  public static final int m3_badge_vertical_offset=0x7f070367;
  public static final int m3_badge_with_text_horizontal_offset=0x7f070368;
  public static final int m3_badge_with_text_vertical_offset=0x7f07036b;
  public static final int m3_bottom_nav_item_active_indicator_height=0x7f07036d;
  public static final int m3_bottom_nav_item_active_indicator_margin_horizontal=0x7f07036e;
  public static final int m3_bottom_nav_item_active_indicator_width=0x7f07036f;
  public static final int m3_bottom_nav_item_padding_bottom=0x7f070370;
  public static final int m3_bottom_nav_item_padding_top=0x7f070371;
  public static final int m3_bottom_nav_min_height=0x7f070372;
  public static final int m3_bottom_sheet_elevation=0x7f070374;
  public static final int m3_bottom_sheet_modal_elevation=0x7f070375;
  public static final int m3_bottomappbar_fab_cradle_margin=0x7f070376;
  public static final int m3_bottomappbar_fab_cradle_rounded_corner_radius=0x7f070377;
  public static final int m3_bottomappbar_fab_cradle_vertical_offset=0x7f070378;
  public static final int m3_btn_dialog_btn_min_width=0x7f07037c;
  public static final int m3_btn_dialog_btn_spacing=0x7f07037d;
  public static final int m3_btn_disabled_elevation=0x7f07037e;
  public static final int m3_btn_disabled_translation_z=0x7f07037f;
  public static final int m3_btn_elevated_btn_elevation=0x7f070380;
  public static final int m3_btn_elevation=0x7f070381;
  public static final int m3_btn_icon_btn_padding_left=0x7f070382;
  public static final int m3_btn_icon_btn_padding_right=0x7f070383;
  public static final int m3_btn_icon_only_default_padding=0x7f070384;
  public static final int m3_btn_icon_only_default_size=0x7f070385;
  public static final int m3_btn_icon_only_icon_padding=0x7f070386;
  public static final int m3_btn_icon_only_min_width=0x7f070387;
  public static final int m3_btn_inset=0x7f070388;
  public static final int m3_btn_max_width=0x7f070389;
  public static final int m3_btn_padding_bottom=0x7f07038a;
  public static final int m3_btn_padding_left=0x7f07038b;
  public static final int m3_btn_padding_right=0x7f07038c;
  public static final int m3_btn_padding_top=0x7f07038d;
  public static final int m3_btn_stroke_size=0x7f07038e;
  public static final int m3_btn_text_btn_icon_padding_left=0x7f07038f;
  public static final int m3_btn_text_btn_icon_padding_right=0x7f070390;
  public static final int m3_btn_text_btn_padding_left=0x7f070391;
  public static final int m3_btn_text_btn_padding_right=0x7f070392;
  public static final int m3_btn_translation_z_base=0x7f070393;
  public static final int m3_btn_translation_z_hovered=0x7f070394;
  public static final int m3_card_dragged_z=0x7f070396;
  public static final int m3_card_elevated_dragged_z=0x7f070398;
  public static final int m3_card_elevated_elevation=0x7f070399;
  public static final int m3_card_elevated_hovered_z=0x7f07039a;
  public static final int m3_card_elevation=0x7f07039b;
  public static final int m3_card_hovered_z=0x7f07039c;
  public static final int m3_card_stroke_width=0x7f07039d;
  public static final int m3_chip_checked_hovered_translation_z=0x7f0703a4;
  public static final int m3_chip_corner_size=0x7f0703a5;
  public static final int m3_chip_disabled_translation_z=0x7f0703a6;
  public static final int m3_chip_dragged_translation_z=0x7f0703a7;
  public static final int m3_chip_elevated_elevation=0x7f0703a8;
  public static final int m3_chip_hovered_translation_z=0x7f0703a9;
  public static final int m3_chip_icon_size=0x7f0703aa;
  /**
   * The index jumps from 0x3aa to 0x458 between the chip and datepicker entries. Entries with
   * names between these two are not listed in this class.
   */
  public static final int m3_datepicker_elevation=0x7f070458;
  public static final int m3_divider_heavy_thickness=0x7f070459;
  public static final int m3_extended_fab_bottom_padding=0x7f07045a;
  public static final int m3_extended_fab_end_padding=0x7f07045b;
  public static final int m3_extended_fab_icon_padding=0x7f07045c;
  public static final int m3_extended_fab_min_height=0x7f07045d;
  public static final int m3_extended_fab_start_padding=0x7f07045e;
  public static final int m3_extended_fab_top_padding=0x7f07045f;
  public static final int m3_fab_border_width=0x7f070460;
  public static final int m3_fab_corner_size=0x7f070461;
  public static final int m3_fab_translation_z_hovered_focused=0x7f070462;
  public static final int m3_fab_translation_z_pressed=0x7f070463;
  public static final int m3_large_fab_max_image_size=0x7f070464;
  public static final int m3_large_fab_size=0x7f070465;
  public static final int m3_menu_elevation=0x7f070467;
  public static final int m3_navigation_drawer_layout_corner_size=0x7f070468;
  public static final int m3_navigation_item_horizontal_padding=0x7f07046a;
  public static final int m3_navigation_item_icon_padding=0x7f07046b;
  public static final int m3_navigation_item_shape_inset_bottom=0x7f07046c;
  public static final int m3_navigation_item_shape_inset_end=0x7f07046d;
  public static final int m3_navigation_item_shape_inset_start=0x7f07046e;
  public static final int m3_navigation_item_shape_inset_top=0x7f07046f;
  public static final int m3_navigation_item_vertical_padding=0x7f070470;
  public static final int m3_navigation_menu_divider_horizontal_padding=0x7f070471;
  public static final int m3_navigation_menu_headline_horizontal_padding=0x7f070472;
  public static final int m3_navigation_rail_default_width=0x7f070473;
  public static final int m3_navigation_rail_item_active_indicator_height=0x7f070476;
  public static final int m3_navigation_rail_item_active_indicator_margin_horizontal=0x7f070477;
  public static final int m3_navigation_rail_item_active_indicator_width=0x7f070478;
  public static final int m3_navigation_rail_item_min_height=0x7f070479;
  public static final int m3_navigation_rail_item_padding_bottom=0x7f07047a;
  public static final int m3_navigation_rail_item_padding_top=0x7f07047c;
  /**
   * Each ripple alpha entry in this run has its own ID, 0x47e to 0x482. Switching a state's lookup
   * from one to another changes only which resource is read, not how it is read.
   */
  public static final int m3_ripple_default_alpha=0x7f07047e;
  public static final int m3_ripple_focused_alpha=0x7f07047f;
  public static final int m3_ripple_hovered_alpha=0x7f070480;
  public static final int m3_ripple_pressed_alpha=0x7f070481;
  public static final int m3_ripple_selectable_pressed_alpha=0x7f070482;
  public static final int m3_slider_thumb_elevation=0x7f070495;
  public static final int m3_snackbar_action_text_color_alpha=0x7f070498;
  public static final int m3_snackbar_margin=0x7f070499;
  /**
   * Six elevation level fields, level0 to level5, take consecutive IDs 0x49a to 0x49f. Because
   * each is a constant, code indexing by level cannot compute the field from the number at run
   * time. It has to map each level to its field explicitly, for example with a switch or an array
   * built from these constants.
   */
  public static final int m3_sys_elevation_level0=0x7f07049a;
  public static final int m3_sys_elevation_level1=0x7f07049b;
  public static final int m3_sys_elevation_level2=0x7f07049c;
  public static final int m3_sys_elevation_level3=0x7f07049d;
  public static final int m3_sys_elevation_level4=0x7f07049e;
  public static final int m3_sys_elevation_level5=0x7f07049f;
  /**
   * Each easing name stem comes with four fields ending x1, x2, y1 and y2, each with its own
   * consecutive ID. For example, emphasized_accelerate spans 0x4a0 to 0x4a3. Code that needs all
   * four values for one stem performs four lookups, and the suffix order shown here matches the ID
   * order.
   */
  public static final int m3_sys_motion_easing_emphasized_accelerate_control_x1=0x7f0704a0;
  public static final int m3_sys_motion_easing_emphasized_accelerate_control_x2=0x7f0704a1;
  public static final int m3_sys_motion_easing_emphasized_accelerate_control_y1=0x7f0704a2;
  public static final int m3_sys_motion_easing_emphasized_accelerate_control_y2=0x7f0704a3;
  public static final int m3_sys_motion_easing_emphasized_decelerate_control_x1=0x7f0704a4;
  public static final int m3_sys_motion_easing_emphasized_decelerate_control_x2=0x7f0704a5;
  public static final int m3_sys_motion_easing_emphasized_decelerate_control_y1=0x7f0704a6;
  public static final int m3_sys_motion_easing_emphasized_decelerate_control_y2=0x7f0704a7;
  public static final int m3_sys_motion_easing_legacy_accelerate_control_x1=0x7f0704a8;
  public static final int m3_sys_motion_easing_legacy_accelerate_control_x2=0x7f0704a9;
  public static final int m3_sys_motion_easing_legacy_accelerate_control_y1=0x7f0704aa;
  public static final int m3_sys_motion_easing_legacy_accelerate_control_y2=0x7f0704ab;
  public static final int m3_sys_motion_easing_legacy_control_x1=0x7f0704ac;
  public static final int m3_sys_motion_easing_legacy_control_x2=0x7f0704ad;
  public static final int m3_sys_motion_easing_legacy_control_y1=0x7f0704ae;
  public static final int m3_sys_motion_easing_legacy_control_y2=0x7f0704af;
  public static final int m3_sys_motion_easing_legacy_decelerate_control_x1=0x7f0704b0;
  public static final int m3_sys_motion_easing_legacy_decelerate_control_x2=0x7f0704b1;
  public static final int m3_sys_motion_easing_legacy_decelerate_control_y1=0x7f0704b2;
  public static final int m3_sys_motion_easing_legacy_decelerate_control_y2=0x7f0704b3;
  public static final int m3_sys_motion_easing_linear_control_x1=0x7f0704b4;
  public static final int m3_sys_motion_easing_linear_control_x2=0x7f0704b5;
  public static final int m3_sys_motion_easing_linear_control_y1=0x7f0704b6;
  public static final int m3_sys_motion_easing_linear_control_y2=0x7f0704b7;
  public static final int m3_sys_motion_easing_standard_accelerate_control_x1=0x7f0704b8;
  public static final int m3_sys_motion_easing_standard_accelerate_control_x2=0x7f0704b9;
  public static final int m3_sys_motion_easing_standard_accelerate_control_y1=0x7f0704ba;
  public static final int m3_sys_motion_easing_standard_accelerate_control_y2=0x7f0704bb;
  public static final int m3_sys_motion_easing_standard_control_x1=0x7f0704bc;
  public static final int m3_sys_motion_easing_standard_control_x2=0x7f0704bd;
  public static final int m3_sys_motion_easing_standard_control_y1=0x7f0704be;
  public static final int m3_sys_motion_easing_standard_control_y2=0x7f0704bf;
  public static final int m3_sys_motion_easing_standard_decelerate_control_x1=0x7f0704c0;
  public static final int m3_sys_motion_easing_standard_decelerate_control_x2=0x7f0704c1;
  public static final int m3_sys_motion_easing_standard_decelerate_control_y1=0x7f0704c2;
  public static final int m3_sys_motion_easing_standard_decelerate_control_y2=0x7f0704c3;
  /**
   * The four state-layer opacity entries, 0x4c4 to 0x4c7, are listed in the alphabetical order
   * dragged, focus, hover, pressed. That order follows the names, not any priority among the
   * states.
   */
  public static final int m3_sys_state_dragged_state_layer_opacity=0x7f0704c4;
  public static final int m3_sys_state_focus_state_layer_opacity=0x7f0704c5;
  public static final int m3_sys_state_hover_state_layer_opacity=0x7f0704c6;
  public static final int m3_sys_state_pressed_state_layer_opacity=0x7f0704c7;
  public static final int m3_timepicker_display_stroke_width=0x7f0704c8;
  public static final int m3_timepicker_window_elevation=0x7f0704c9;
  /**
   * The material_ block, 0x4cc to 0x4f0, sorts between m3_ and mediarouter_ because a digit sorts
   * before a letter. Every m3_ name therefore comes before every material_ name in both spelling
   * and ID.
   */
  public static final int material_bottom_sheet_max_width=0x7f0704cc;
  public static final int material_clock_display_padding=0x7f0704ce;
  public static final int material_clock_face_margin_top=0x7f0704d0;
  public static final int material_clock_hand_center_dot_radius=0x7f0704d1;
  public static final int material_clock_hand_padding=0x7f0704d2;
  public static final int material_clock_hand_stroke_width=0x7f0704d3;
  public static final int material_clock_number_text_size=0x7f0704d4;
  public static final int material_clock_period_toggle_height=0x7f0704d5;
  public static final int material_clock_period_toggle_width=0x7f0704d8;
  public static final int material_clock_size=0x7f0704d9;
  public static final int material_cursor_width=0x7f0704db;
  public static final int material_divider_thickness=0x7f0704dc;
  public static final int material_emphasis_disabled=0x7f0704dd;
  public static final int material_emphasis_disabled_background=0x7f0704de;
  public static final int material_emphasis_high_type=0x7f0704df;
  public static final int material_emphasis_medium=0x7f0704e0;
  /**
   * The font_1_3 and font_2_0 parts of these names are kept literally. They are parts of the
   * resource names and would have to change together with the resource definitions.
   */
  public static final int material_filled_edittext_font_1_3_padding_bottom=0x7f0704e1;
  public static final int material_filled_edittext_font_1_3_padding_top=0x7f0704e2;
  public static final int material_filled_edittext_font_2_0_padding_bottom=0x7f0704e3;
  public static final int material_filled_edittext_font_2_0_padding_top=0x7f0704e4;
  public static final int material_font_1_3_box_collapsed_padding_top=0x7f0704e5;
  public static final int material_font_2_0_box_collapsed_padding_top=0x7f0704e6;
  public static final int material_helper_text_default_padding_top=0x7f0704e7;
  public static final int material_helper_text_font_1_3_padding_horizontal=0x7f0704e8;
  public static final int material_helper_text_font_1_3_padding_top=0x7f0704e9;
  public static final int material_input_text_to_prefix_suffix_padding=0x7f0704ea;
  public static final int material_textinput_default_width=0x7f0704eb;
  public static final int material_textinput_max_width=0x7f0704ec;
  public static final int material_textinput_min_width=0x7f0704ed;
  public static final int material_time_picker_minimum_screen_height=0x7f0704ee;
  public static final int material_time_picker_minimum_screen_width=0x7f0704ef;
  public static final int material_timepicker_dialog_buttons_margin_top=0x7f0704f0;
  /**
   * The mediarouter_ entries, 0x4f1 to 0x4f4, and the mr_ entries that follow, from 0x521, are
   * different name groups with a gap between them. They are kept apart by alphabetical order,
   * since e sorts before r.
   */
  public static final int mediarouter_chooser_list_item_padding_bottom=0x7f0704f1;
  public static final int mediarouter_chooser_list_item_padding_end=0x7f0704f2;
  public static final int mediarouter_chooser_list_item_padding_start=0x7f0704f3;
  public static final int mediarouter_chooser_list_item_padding_top=0x7f0704f4;
  public static final int mr_cast_group_volume_seekbar_height=0x7f070521;
  public static final int mr_cast_meta_art_size=0x7f070522;
  public static final int mr_cast_meta_subtitle_text_size=0x7f070523;
  public static final int mr_cast_route_volume_seekbar_height=0x7f070524;
  public static final int mr_cast_seekbar_thumb_size=0x7f070525;
  public static final int mr_controller_volume_group_list_item_height=0x7f070526;
  public static final int mr_controller_volume_group_list_item_icon_size=0x7f070527;
  public static final int mr_controller_volume_group_list_max_height=0x7f070528;
  public static final int mr_controller_volume_group_list_padding_top=0x7f070529;
  /**
   * mr_dialog_fixed_width_major and minor (0x52b, 0x52c) are separate from
   * abc_dialog_fixed_width_major and minor (0x01f, 0x020). A dialog using one set does not pick up
   * the other.
   */
  public static final int mr_dialog_fixed_width_major=0x7f07052b;
  public static final int mr_dialog_fixed_width_minor=0x7f07052c;
  public static final int mr_dynamic_dialog_header_text_size=0x7f07052d;
  public static final int mr_dynamic_dialog_route_text_size=0x7f07052e;
  public static final int mr_dynamic_dialog_row_height=0x7f07052f;
  public static final int mr_dynamic_volume_group_list_item_height=0x7f070530;
  /**
   * The mtrl_ group is the longest run here, from 0x531 to 0x5f5. Within it, fields whose names
   * differ only in a trailing z or translation_z are still distinct entries.
   */
  public static final int mtrl_alert_dialog_background_inset_bottom=0x7f070531;
  public static final int mtrl_alert_dialog_background_inset_end=0x7f070532;
  public static final int mtrl_alert_dialog_background_inset_start=0x7f070533;
  public static final int mtrl_alert_dialog_background_inset_top=0x7f070534;
  public static final int mtrl_alert_dialog_picker_background_inset=0x7f070535;
  public static final int mtrl_badge_horizontal_edge_offset=0x7f070536;
  public static final int mtrl_badge_long_text_horizontal_padding=0x7f070537;
  public static final int mtrl_badge_text_horizontal_edge_offset=0x7f070539;
  public static final int mtrl_badge_text_size=0x7f07053a;
  public static final int mtrl_badge_toolbar_action_menu_item_horizontal_offset=0x7f07053b;
  public static final int mtrl_badge_toolbar_action_menu_item_vertical_offset=0x7f07053c;
  /**
   * The camelCase in fabOffsetEndMode, like arrowSize and cornerSize further down, is part of the
   * resource name and must stay spelled as it is for the field to match the resource.
   */
  public static final int mtrl_bottomappbar_fabOffsetEndMode=0x7f07053e;
  public static final int mtrl_bottomappbar_fab_bottom_margin=0x7f07053f;
  public static final int mtrl_bottomappbar_fab_cradle_margin=0x7f070540;
  public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius=0x7f070541;
  public static final int mtrl_bottomappbar_fab_cradle_vertical_offset=0x7f070542;
  public static final int mtrl_bottomappbar_height=0x7f070543;
  public static final int mtrl_btn_corner_radius=0x7f070544;
  public static final int mtrl_btn_dialog_btn_min_width=0x7f070545;
  public static final int mtrl_btn_disabled_elevation=0x7f070546;
  public static final int mtrl_btn_disabled_z=0x7f070547;
  public static final int mtrl_btn_elevation=0x7f070548;
  public static final int mtrl_btn_focused_z=0x7f070549;
  public static final int mtrl_btn_hovered_z=0x7f07054a;
  public static final int mtrl_btn_icon_btn_padding_left=0x7f07054b;
  public static final int mtrl_btn_icon_padding=0x7f07054c;
  public static final int mtrl_btn_inset=0x7f07054d;
  public static final int mtrl_btn_letter_spacing=0x7f07054e;
  public static final int mtrl_btn_max_width=0x7f07054f;
  public static final int mtrl_btn_padding_bottom=0x7f070550;
  public static final int mtrl_btn_padding_left=0x7f070551;
  public static final int mtrl_btn_padding_right=0x7f070552;
  public static final int mtrl_btn_padding_top=0x7f070553;
  public static final int mtrl_btn_pressed_z=0x7f070554;
  public static final int mtrl_btn_snackbar_margin_horizontal=0x7f070555;
  public static final int mtrl_btn_stroke_size=0x7f070556;
  public static final int mtrl_btn_text_btn_icon_padding=0x7f070557;
  public static final int mtrl_btn_text_btn_padding_left=0x7f070558;
  public static final int mtrl_btn_text_btn_padding_right=0x7f070559;
  public static final int mtrl_btn_text_size=0x7f07055a;
  public static final int mtrl_btn_z=0x7f07055b;
  public static final int mtrl_calendar_action_confirm_button_min_width=0x7f07055c;
  public static final int mtrl_calendar_action_height=0x7f07055d;
  public static final int mtrl_calendar_action_padding=0x7f07055e;
  public static final int mtrl_calendar_bottom_padding=0x7f07055f;
  public static final int mtrl_calendar_content_padding=0x7f070560;
  public static final int mtrl_calendar_day_corner=0x7f070561;
  public static final int mtrl_calendar_day_height=0x7f070562;
  public static final int mtrl_calendar_day_horizontal_padding=0x7f070563;
  public static final int mtrl_calendar_day_today_stroke=0x7f070564;
  public static final int mtrl_calendar_day_vertical_padding=0x7f070565;
  public static final int mtrl_calendar_day_width=0x7f070566;
  public static final int mtrl_calendar_days_of_week_height=0x7f070567;
  public static final int mtrl_calendar_dialog_background_inset=0x7f070568;
  public static final int mtrl_calendar_header_content_padding=0x7f070569;
  public static final int mtrl_calendar_header_content_padding_fullscreen=0x7f07056a;
  public static final int mtrl_calendar_header_divider_thickness=0x7f07056b;
  public static final int mtrl_calendar_header_height=0x7f07056c;
  public static final int mtrl_calendar_header_height_fullscreen=0x7f07056d;
  public static final int mtrl_calendar_header_selection_line_height=0x7f07056e;
  public static final int mtrl_calendar_header_text_padding=0x7f07056f;
  public static final int mtrl_calendar_header_toggle_margin_bottom=0x7f070570;
  public static final int mtrl_calendar_header_toggle_margin_top=0x7f070571;
  public static final int mtrl_calendar_landscape_header_width=0x7f070572;
  public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis=0x7f070573;
  public static final int mtrl_calendar_month_horizontal_padding=0x7f070574;
  public static final int mtrl_calendar_month_vertical_padding=0x7f070575;
  public static final int mtrl_calendar_navigation_bottom_padding=0x7f070576;
  public static final int mtrl_calendar_navigation_height=0x7f070577;
  public static final int mtrl_calendar_navigation_top_padding=0x7f070578;
  public static final int mtrl_calendar_pre_l_text_clip_padding=0x7f070579;
  public static final int mtrl_calendar_selection_baseline_to_top_fullscreen=0x7f07057a;
  public static final int mtrl_calendar_selection_text_baseline_to_bottom=0x7f07057b;
  public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen=0x7f07057c;
  public static final int mtrl_calendar_selection_text_baseline_to_top=0x7f07057d;
  public static final int mtrl_calendar_text_input_padding_top=0x7f07057e;
  public static final int mtrl_calendar_title_baseline_to_top=0x7f07057f;
  public static final int mtrl_calendar_title_baseline_to_top_fullscreen=0x7f070580;
  public static final int mtrl_calendar_year_corner=0x7f070581;
  public static final int mtrl_calendar_year_height=0x7f070582;
  public static final int mtrl_calendar_year_horizontal_padding=0x7f070583;
  public static final int mtrl_calendar_year_vertical_padding=0x7f070584;
  public static final int mtrl_calendar_year_width=0x7f070585;
  public static final int mtrl_card_checked_icon_margin=0x7f070586;
  public static final int mtrl_card_checked_icon_size=0x7f070587;
  public static final int mtrl_card_corner_radius=0x7f070588;
  public static final int mtrl_card_dragged_z=0x7f070589;
  public static final int mtrl_card_elevation=0x7f07058a;
  public static final int mtrl_card_spacing=0x7f07058b;
  public static final int mtrl_chip_pressed_translation_z=0x7f07058c;
  public static final int mtrl_chip_text_size=0x7f07058d;
  public static final int mtrl_exposed_dropdown_menu_popup_elevation=0x7f07058e;
  public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset=0x7f07058f;
  public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding=0x7f070590;
  public static final int mtrl_extended_fab_bottom_padding=0x7f070591;
  public static final int mtrl_extended_fab_disabled_elevation=0x7f070592;
  public static final int mtrl_extended_fab_disabled_translation_z=0x7f070593;
  public static final int mtrl_extended_fab_elevation=0x7f070594;
  public static final int mtrl_extended_fab_end_padding=0x7f070595;
  public static final int mtrl_extended_fab_end_padding_icon=0x7f070596;
  public static final int mtrl_extended_fab_icon_size=0x7f070597;
  public static final int mtrl_extended_fab_icon_text_spacing=0x7f070598;
  public static final int mtrl_extended_fab_min_height=0x7f070599;
  public static final int mtrl_extended_fab_min_width=0x7f07059a;
  public static final int mtrl_extended_fab_start_padding=0x7f07059b;
  public static final int mtrl_extended_fab_start_padding_icon=0x7f07059c;
  public static final int mtrl_extended_fab_top_padding=0x7f07059d;
  public static final int mtrl_extended_fab_translation_z_base=0x7f07059e;
  public static final int mtrl_extended_fab_translation_z_hovered_focused=0x7f07059f;
  public static final int mtrl_extended_fab_translation_z_pressed=0x7f0705a0;
  public static final int mtrl_fab_elevation=0x7f0705a1;
  public static final int mtrl_fab_min_touch_target=0x7f0705a2;
  public static final int mtrl_fab_translation_z_hovered_focused=0x7f0705a3;
  public static final int mtrl_fab_translation_z_pressed=0x7f0705a4;
  /**
   * The high_ and low_ ripple sets each have four states, giving eight consecutive IDs from 0x5a5
   * to 0x5ac, with high before low by alphabetical order.
   */
  public static final int mtrl_high_ripple_default_alpha=0x7f0705a5;
  public static final int mtrl_high_ripple_focused_alpha=0x7f0705a6;
  public static final int mtrl_high_ripple_hovered_alpha=0x7f0705a7;
  public static final int mtrl_high_ripple_pressed_alpha=0x7f0705a8;
  public static final int mtrl_low_ripple_default_alpha=0x7f0705a9;
  public static final int mtrl_low_ripple_focused_alpha=0x7f0705aa;
  public static final int mtrl_low_ripple_hovered_alpha=0x7f0705ab;
  public static final int mtrl_low_ripple_pressed_alpha=0x7f0705ac;
  /**
   * mtrl_min_touch_target_size (0x5ad) and mtrl_fab_min_touch_target (0x5a2) are separate entries.
   * Code enforcing a touch target size for a specific widget must pick the one its resources
   * define.
   */
  public static final int mtrl_min_touch_target_size=0x7f0705ad;
  public static final int mtrl_navigation_bar_item_default_icon_size=0x7f0705ae;
  public static final int mtrl_navigation_bar_item_default_margin=0x7f0705af;
  public static final int mtrl_navigation_elevation=0x7f0705b0;
  public static final int mtrl_navigation_item_horizontal_padding=0x7f0705b1;
  public static final int mtrl_navigation_item_icon_padding=0x7f0705b2;
  public static final int mtrl_navigation_item_icon_size=0x7f0705b3;
  public static final int mtrl_navigation_item_shape_horizontal_margin=0x7f0705b4;
  public static final int mtrl_navigation_item_shape_vertical_margin=0x7f0705b5;
  public static final int mtrl_navigation_rail_active_text_size=0x7f0705b6;
  public static final int mtrl_navigation_rail_compact_width=0x7f0705b7;
  public static final int mtrl_navigation_rail_default_width=0x7f0705b8;
  public static final int mtrl_navigation_rail_elevation=0x7f0705b9;
  public static final int mtrl_navigation_rail_icon_margin=0x7f0705ba;
  public static final int mtrl_navigation_rail_icon_size=0x7f0705bb;
  public static final int mtrl_navigation_rail_margin=0x7f0705bc;
  public static final int mtrl_navigation_rail_text_bottom_margin=0x7f0705bd;
  public static final int mtrl_navigation_rail_text_size=0x7f0705be;
  /**
   * The circular progress entries come in sized variants: base, extra_small, medium and small.
   * Each variant has its own inset, size and, for the smaller sizes, track thickness ID. A caller
   * selecting by size has to choose the matching field for every property it reads.
   */
  public static final int mtrl_progress_circular_inset=0x7f0705bf;
  public static final int mtrl_progress_circular_inset_extra_small=0x7f0705c0;
  public static final int mtrl_progress_circular_inset_medium=0x7f0705c1;
  public static final int mtrl_progress_circular_inset_small=0x7f0705c2;
  public static final int mtrl_progress_circular_radius=0x7f0705c3;
  public static final int mtrl_progress_circular_size=0x7f0705c4;
  public static final int mtrl_progress_circular_size_extra_small=0x7f0705c5;
  public static final int mtrl_progress_circular_size_medium=0x7f0705c6;
  public static final int mtrl_progress_circular_size_small=0x7f0705c7;
  public static final int mtrl_progress_circular_track_thickness_extra_small=0x7f0705c8;
  public static final int mtrl_progress_circular_track_thickness_medium=0x7f0705c9;
  public static final int mtrl_progress_circular_track_thickness_small=0x7f0705ca;
  public static final int mtrl_progress_indicator_full_rounded_corner_radius=0x7f0705cb;
  public static final int mtrl_progress_track_thickness=0x7f0705cc;
  /**
   * The three corner size entries, for large, medium and small components (0x5cd to 0x5cf), are
   * listed in alphabetical order, not size order.
   */
  public static final int mtrl_shape_corner_size_large_component=0x7f0705cd;
  public static final int mtrl_shape_corner_size_medium_component=0x7f0705ce;
  public static final int mtrl_shape_corner_size_small_component=0x7f0705cf;
  public static final int mtrl_slider_halo_radius=0x7f0705d0;
  public static final int mtrl_slider_label_padding=0x7f0705d1;
  public static final int mtrl_slider_label_radius=0x7f0705d2;
  public static final int mtrl_slider_label_square_side=0x7f0705d3;
  public static final int mtrl_slider_thumb_elevation=0x7f0705d4;
  public static final int mtrl_slider_thumb_radius=0x7f0705d5;
  public static final int mtrl_slider_track_height=0x7f0705d7;
  public static final int mtrl_slider_track_side_padding=0x7f0705d8;
  public static final int mtrl_slider_widget_height=0x7f0705d9;
  public static final int mtrl_snackbar_action_text_color_alpha=0x7f0705da;
  public static final int mtrl_snackbar_background_corner_radius=0x7f0705db;
  public static final int mtrl_snackbar_background_overlay_color_alpha=0x7f0705dc;
  public static final int mtrl_snackbar_margin=0x7f0705dd;
  public static final int mtrl_snackbar_message_margin_horizontal=0x7f0705de;
  public static final int mtrl_snackbar_padding_horizontal=0x7f0705df;
  public static final int mtrl_switch_thumb_elevation=0x7f0705e1;
  public static final int mtrl_textinput_box_corner_radius_medium=0x7f0705e6;
  public static final int mtrl_textinput_box_corner_radius_small=0x7f0705e7;
  public static final int mtrl_textinput_box_label_cutout_padding=0x7f0705e8;
  public static final int mtrl_textinput_box_stroke_width_default=0x7f0705e9;
  public static final int mtrl_textinput_box_stroke_width_focused=0x7f0705ea;
  public static final int mtrl_textinput_counter_margin_start=0x7f0705eb;
  public static final int mtrl_textinput_end_icon_margin_start=0x7f0705ec;
  public static final int mtrl_textinput_outline_box_expanded_padding=0x7f0705ed;
  public static final int mtrl_textinput_start_icon_margin_end=0x7f0705ee;
  public static final int mtrl_toolbar_default_height=0x7f0705ef;
  public static final int mtrl_tooltip_arrowSize=0x7f0705f0;
  public static final int mtrl_tooltip_cornerSize=0x7f0705f1;
  public static final int mtrl_tooltip_minHeight=0x7f0705f2;
  public static final int mtrl_tooltip_minWidth=0x7f0705f3;
  public static final int mtrl_tooltip_padding=0x7f0705f4;
  public static final int mtrl_transition_shared_axis_slide_distance=0x7f0705f5;
  /**
   * non_notch_status_bar_height sorts after the mtrl_ block because n follows m. Its ID 0x7f0705fa
   * continues the rising sequence, after 0x7f0705f5 on the line above.
   */
  public static final int non_notch_status_bar_height=0x7f0705fa;
  /**
   * The notification_ entries run consecutively from 0x5fb to 0x609. They are distinct from the
   * compat_notification_large_icon_* fields at 0x109 and 0x10a, which have their own values.
   */
  public static final int notification_action_icon_size=0x7f0705fb;
  public static final int notification_action_text_size=0x7f0705fc;
  public static final int notification_big_circle_margin=0x7f0705fd;
  public static final int notification_content_margin_start=0x7f0705fe;
  public static final int notification_large_icon_height=0x7f0705ff;
  public static final int notification_large_icon_width=0x7f070600;
  public static final int notification_main_column_padding_top=0x7f070601;
  public static final int notification_media_narrow_margin=0x7f070602;
  public static final int notification_right_icon_size=0x7f070603;
  public static final int notification_right_side_padding_top=0x7f070604;
  public static final int notification_small_icon_background_padding=0x7f070605;
  public static final int notification_small_icon_size_as_large=0x7f070606;
  public static final int notification_subtext_size=0x7f070607;
  public static final int notification_top_pad=0x7f070608;
  public static final int notification_top_pad_large_text=0x7f070609;
  /**
   * The pin_ entries skip index 0x626 between pin_button_margin (0x625) and
   * pin_set_button_margin_top (0x627). No field here uses that index.
   */
  public static final int pin_button_margin=0x7f070625;
  public static final int pin_set_button_margin_top=0x7f070627;
  public static final int pin_settings_body_margin=0x7f070628;
  public static final int pin_settings_body_margin_top=0x7f070629;
  public static final int pin_settings_body_max_width=0x7f07062a;
  public static final int pin_settings_close_button_height=0x7f07062b;
  public static final int pin_settings_close_button_margin_top=0x7f07062c;
  public static final int pin_settings_header_margins=0x7f07062d;
  public static final int pin_settings_overlay_close_icon_margins=0x7f07062e;
  public static final int pin_settings_overlay_close_icon_size=0x7f07062f;
  /**
   * The preference_ fields, 0x642 to 0x646, are ordinary constants like the rest. Layout code that
   * sizes preference rows reads them through the same resource lookup as any other dimension.
   */
  public static final int preference_dropdown_padding_start=0x7f070642;
  public static final int preference_icon_minWidth=0x7f070643;
  public static final int preference_seekbar_padding_horizontal=0x7f070644;
  public static final int preference_seekbar_padding_vertical=0x7f070645;
  public static final int preference_seekbar_value_minWidth=0x7f070646;
  /**
   * quarter_padding at 0x650 and single_padding at 0x69a are separated by a large index gap.
   * Nothing in between is named here, so the distance between two IDs says nothing about how
   * related the resources are.
   */
  public static final int quarter_padding=0x7f070650;
  public static final int single_padding=0x7f07069a;
  public static final int sliding_pane_detail_pane_width=0x7f07069b;
  public static final int submit_button_padding=0x7f0706b3;
  /**
   * The two swipe_refresher_offset_* entries (0x6ba, 0x6bb) are separate lookups. Code that needs
   * a start and end offset reads both and has no combined field to fall back on.
   */
  public static final int swipe_refresher_offset_end=0x7f0706ba;
  public static final int swipe_refresher_offset_start=0x7f0706bb;
  /**
   * text_size_title2 and title3 are separate, unrelated names, at 0x6c2 and 0x6cb. Neither field
   * implies the other exists in the numbered series its name suggests.
   */
  public static final int text_size_title2=0x7f0706c2;
  public static final int title3=0x7f0706cb;
  /**
   * The toolbar_ entries (0x6d4 to 0x6d6) come before the tooltip_ entries (0x6d8 to 0x6df)
   * because toolb sorts before toolt.
   */
  public static final int toolbar_height=0x7f0706d4;
  public static final int toolbar_margin_left=0x7f0706d5;
  public static final int toolbar_text_size=0x7f0706d6;
  public static final int tooltip_corner_radius=0x7f0706d8;
  public static final int tooltip_horizontal_padding=0x7f0706d9;
  public static final int tooltip_margin=0x7f0706da;
  /**
   * The precise anchor entries are a pair, extra offset and threshold. Reading one without the
   * other gives only half of what the two names describe, so code using them should look up both.
   */
  public static final int tooltip_precise_anchor_extra_offset=0x7f0706db;
  public static final int tooltip_precise_anchor_threshold=0x7f0706dc;
  public static final int tooltip_vertical_padding=0x7f0706dd;
  public static final int tooltip_y_offset_non_touch=0x7f0706de;
  public static final int tooltip_y_offset_touch=0x7f0706df;
  /**
   * user_email_text_size at 0x6f8 is the last name before the x-prefixed padding fields,
   * consistent with the alphabetical ordering.
   */
  public static final int user_email_text_size=0x7f0706f8;
  /**
   * x3_padding and x4_padding close the list with IDs 0x720 and 0x721, the highest values in this
   * class. Like every other field here, they are inlined constants.
   */
  public static final int x3_padding=0x7f070720;
  public static final int x4_padding=0x7f070721;

  static {
    // Runs once, when the class is first initialized. This happens on the first read of
    // bottom_navigation_view_height, since reading the inlined constants does not initialize the
    // class. The value 0x7f070077 is entry 0x77, which is 119, and it fits the alphabetical order
    // between appcompat_dialog_background_inset (0x06a) and cardview_compat_inset_shadow (0x07f).
    bottom_navigation_view_height=0x7f070077;
  }

  /**
   * Private so no instance can ever be created. Without it, Java would add a public no-argument
   * constructor. The class has no instance members, so an instance would serve no purpose.
   */
  private R$dimen() {}
}
