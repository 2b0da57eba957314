/*
 * Holds the int identifiers of id resources used by this module's UI code. Each is a public static
 * final constant that can be passed wherever Android expects an id resource, for example
 * View.findViewById(int), or as a key for View.setTag(int, Object). Java inlines compile-time
 * constants into every class that reads them, so a value changed here reaches those classes only
 * after they are recompiled. Values rise strictly from the first field to the last, so no two
 * names share an id.
 */
package de.ixviren.mobile.ui.asset;

/**
 * Final, with only a private constructor, so it serves purely as a namespace of constants that
 * code reads statically as R$id.name.
 */
public final class R$id {
  /**
   * Every id here lies between 2131427359 and 2131429554. None of the integer, interpolator,
   * layout, menu or plurals constants in this package fall in that band, so an id from this class
   * never equals one from those classes.
   */
  public static final int accessibility_action_clickable_span = 2131427359;

  /**
   * The thirty-two accessibility_custom_action fields, _0 to _31, take the consecutive values
   * 2131427360 to 2131427391, but in name order rather than numeric-suffix order. So _1 is
   * 2131427361, _10 is 2131427362, and _2 only comes at 2131427372. Code that picks one by index
   * must use a table of these fields, not 2131427360 plus the index.
   */
  public static final int accessibility_custom_action_0 = 2131427360;

  public static final int accessibility_custom_action_1 = 2131427361;

  public static final int accessibility_custom_action_10 = 2131427362;

  public static final int accessibility_custom_action_11 = 2131427363;

  public static final int accessibility_custom_action_12 = 2131427364;

  public static final int accessibility_custom_action_13 = 2131427365;

  public static final int accessibility_custom_action_14 = 2131427366;

  public static final int accessibility_custom_action_15 = 2131427367;

  public static final int accessibility_custom_action_16 = 2131427368;

  public static final int accessibility_custom_action_17 = 2131427369;

  public static final int accessibility_custom_action_18 = 2131427370;

  public static final int accessibility_custom_action_19 = 2131427371;

  public static final int accessibility_custom_action_2 = 2131427372;

  public static final int accessibility_custom_action_20 = 2131427373;

  public static final int accessibility_custom_action_21 = 2131427374;

  public static final int accessibility_custom_action_22 = 2131427375;

  public static final int accessibility_custom_action_23 = 2131427376;

  public static final int accessibility_custom_action_24 = 2131427377;

  public static final int accessibility_custom_action_25 = 2131427378;

  public static final int accessibility_custom_action_26 = 2131427379;

  public static final int accessibility_custom_action_27 = 2131427380;

  public static final int accessibility_custom_action_28 = 2131427381;

  public static final int accessibility_custom_action_29 = 2131427382;

  public static final int accessibility_custom_action_3 = 2131427383;

  public static final int accessibility_custom_action_30 = 2131427384;

  public static final int accessibility_custom_action_31 = 2131427385;

  public static final int accessibility_custom_action_4 = 2131427386;

  public static final int accessibility_custom_action_5 = 2131427387;

  public static final int accessibility_custom_action_6 = 2131427388;

  public static final int accessibility_custom_action_7 = 2131427389;

  public static final int accessibility_custom_action_8 = 2131427390;

  public static final int accessibility_custom_action_9 = 2131427391;

  /**
   * Values are not contiguous across the listing: action0 follows accessibility_custom_action_9
   * (2131427391) with 2131427402. The difference between neighbouring constants therefore means
   * nothing and must not be used for arithmetic.
   */
  public static final int action0 = 2131427402;

  public static final int action_bar = 2131427415;

  public static final int action_bar_activity_content = 2131427416;

  public static final int action_bar_container = 2131427417;

  public static final int action_bar_root = 2131427418;

  public static final int action_bar_spinner = 2131427419;

  public static final int action_bar_subtitle = 2131427420;

  public static final int action_bar_title = 2131427421;

  public static final int action_cast = 2131427429;

  public static final int action_container = 2131427433;

  public static final int action_context_bar = 2131427434;

  public static final int action_divider = 2131427439;

  public static final int action_image = 2131427452;

  public static final int action_menu_divider = 2131427463;

  public static final int action_menu_presenter = 2131427464;

  public static final int action_mode_bar = 2131427465;

  public static final int action_mode_bar_stub = 2131427466;

  public static final int action_mode_close_button = 2131427467;

  public static final int action_text = 2131427485;

  public static final int actions = 2131427493;

  public static final int activity_chooser_view_content = 2131427495;

  public static final int add = 2131427512;

  public static final int adjacent = 2131427516;

  public static final int alertTitle = 2131427525;

  /**
   * always, alwaysAllow and alwaysDisallow are three separate ids, 2131427529 to 2131427531, and
   * their values follow the order of the names, not any meaning of the words.
   */
  public static final int always = 2131427529;

  public static final int alwaysAllow = 2131427530;

  public static final int alwaysDisallow = 2131427531;

  public static final int androidx_compose_ui_view_composition_context = 2131427532;

  public static final int androidx_window_activity_scope = 2131427533;

  public static final int async = 2131427561;

  public static final int blocking = 2131427596;

  public static final int bottom = 2131427600;

  public static final int bottomToTop = 2131427605;

  public static final int buttonPanel = 2131427650;

  public static final int cancel_action = 2131427667;

  /**
   * checkbox (2131427708) and checked (2131427709) differ by one. Since both are plain ints, using
   * one in place of the other compiles and only shows up as a wrong lookup at run time.
   */
  public static final int checkbox = 2131427708;

  public static final int checked = 2131427709;

  public static final int chronometer = 2131427736;

  public static final int coil3_request_manager = 2131427755;

  public static final int compose_prefetch_scheduler = 2131427909;

  public static final int compose_view_saveable_id_tag = 2131427910;

  public static final int consume_window_insets_tag = 2131427914;

  public static final int content = 2131427923;

  public static final int contentPanel = 2131427924;

  public static final int custom = 2131427960;

  public static final int customPanel = 2131427961;

  public static final int decor_content_parent = 2131427968;

  public static final int default_activity_button = 2131427970;

  public static final int dialog_button = 2131428010;

  public static final int draggable = 2131428045;

  public static final int edit_query = 2131428058;

  public static final int edit_text_id = 2131428059;

  public static final int end = 2131428065;

  public static final int end_padder = 2131428069;

  public static final int expand_activities_button = 2131428216;

  public static final int expanded_menu = 2131428218;

  /**
   * featureFlagsFragment (2131428232) and feature_flags_setting (2131428233) are distinct ids even
   * though the names differ only in case and separators, so each lookup must use the exact field.
   */
  public static final int featureFlagsFragment = 2131428232;

  public static final int feature_flags_setting = 2131428233;

  public static final int fixed = 2131428262;

  public static final int forever = 2131428271;

  public static final int fragment_container_view_tag = 2131428273;

  public static final int group_divider = 2131428310;

  public static final int hide_graphics_layer_in_inspector_tag = 2131428363;

  public static final int hide_ime_id = 2131428364;

  public static final int hide_in_inspector_tag = 2131428365;

  public static final int home = 2131428389;

  public static final int icon = 2131428402;

  public static final int icon_frame = 2131428404;

  public static final int icon_group = 2131428405;

  public static final int image = 2131428412;

  public static final int info = 2131428426;

  public static final int inspection_slot_table_set = 2131428449;

  public static final int italic = 2131428468;

  public static final int item_touch_helper_previous_elevation = 2131428470;

  public static final int left = 2131428551;

  /**
   * line1 and line3 are the consecutive ids 2131428576 and 2131428577. The digit in a name gives
   * no hint of the value, so never derive one field's value from another's.
   */
  public static final int line1 = 2131428576;

  public static final int line3 = 2131428577;

  public static final int listMode = 2131428580;

  public static final int list_item = 2131428581;

  public static final int locale = 2131428648;

  public static final int ltr = 2131428655;

  public static final int media_actions = 2131428701;

  public static final int media_controller_compat_view_tag = 2131428702;

  public static final int message = 2131428709;

  /**
   * The mr_ fields span 2131428749 to 2131428809 with a few skipped values; for example,
   * mr_chooser_list at 2131428770 is followed by mr_chooser_route_desc at 2131428773. No id in
   * this group can be computed from another.
   */
  public static final int mr_art = 2131428749;

  public static final int mr_cast_checkbox = 2131428750;

  public static final int mr_cast_close_button = 2131428751;

  public static final int mr_cast_divider = 2131428752;

  public static final int mr_cast_group_icon = 2131428753;

  public static final int mr_cast_group_name = 2131428754;

  public static final int mr_cast_group_progress_bar = 2131428755;

  public static final int mr_cast_header_name = 2131428756;

  public static final int mr_cast_list = 2131428757;

  public static final int mr_cast_meta_art = 2131428758;

  public static final int mr_cast_meta_background = 2131428759;

  public static final int mr_cast_meta_black_scrim = 2131428760;

  public static final int mr_cast_meta_subtitle = 2131428761;

  public static final int mr_cast_meta_title = 2131428762;

  public static final int mr_cast_mute_button = 2131428763;

  public static final int mr_cast_route_icon = 2131428764;

  public static final int mr_cast_route_name = 2131428765;

  public static final int mr_cast_route_progress_bar = 2131428766;

  public static final int mr_cast_stop_button = 2131428767;

  public static final int mr_cast_volume_layout = 2131428768;

  public static final int mr_cast_volume_slider = 2131428769;

  public static final int mr_chooser_list = 2131428770;

  public static final int mr_chooser_route_desc = 2131428773;

  public static final int mr_chooser_route_icon = 2131428774;

  public static final int mr_chooser_route_name = 2131428775;

  public static final int mr_chooser_route_progress_bar = 2131428776;

  public static final int mr_chooser_title = 2131428779;

  public static final int mr_close = 2131428784;

  public static final int mr_control_divider = 2131428785;

  public static final int mr_control_playback_ctrl = 2131428786;

  public static final int mr_control_subtitle = 2131428787;

  public static final int mr_control_title = 2131428788;

  public static final int mr_control_title_container = 2131428789;

  public static final int mr_custom_control = 2131428790;

  public static final int mr_default_control = 2131428791;

  public static final int mr_dialog_area = 2131428792;

  public static final int mr_expandable_area = 2131428793;

  public static final int mr_group_expand_collapse = 2131428794;

  public static final int mr_group_volume_route_name = 2131428795;

  public static final int mr_media_main_control = 2131428796;

  public static final int mr_name = 2131428797;

  public static final int mr_picker_close_button = 2131428798;

  public static final int mr_picker_header_name = 2131428799;

  public static final int mr_picker_list = 2131428800;

  public static final int mr_picker_route_icon = 2131428801;

  public static final int mr_picker_route_name = 2131428802;

  public static final int mr_picker_route_progress_bar = 2131428803;

  /**
   * This view id, 2131428804, is a different number from R$layout.mr_playback_control, which names
   * a layout to inflate rather than a view inside one.
   */
  public static final int mr_playback_control = 2131428804;

  public static final int mr_title_bar = 2131428805;

  public static final int mr_volume_control = 2131428806;

  public static final int mr_volume_group_list = 2131428807;

  public static final int mr_volume_item_icon = 2131428808;

  public static final int mr_volume_slider = 2131428809;

  public static final int multiply = 2131428834;

  public static final int nav_controller_view_tag = 2131428836;

  public static final int never = 2131428850;

  public static final int none = 2131428867;

  public static final int normal = 2131428868;

  public static final int notification_background = 2131428870;

  public static final int notification_main_column = 2131428871;

  public static final int notification_main_column_container = 2131428872;

  /**
   * off and on are not 0 and 1 but the ids 2131428877 and 2131428879, so code must compare against
   * these constants rather than assume boolean-like values.
   */
  public static final int off = 2131428877;

  public static final int on = 2131428879;

  public static final int parentPanel = 2131428911;

  public static final int progress_circular = 2131428996;

  public static final int progress_horizontal = 2131428998;

  public static final int qa_settings = 2131429020;

  public static final int radio = 2131429025;

  public static final int recycler_view = 2131429040;

  public static final int report_drawn = 2131429046;

  public static final int right = 2131429058;

  public static final int right_icon = 2131429063;

  public static final int right_side = 2131429064;

  public static final int rtl = 2131429077;

  public static final int screen = 2131429088;

  public static final int scrollIndicatorDown = 2131429090;

  public static final int scrollIndicatorUp = 2131429091;

  public static final int scrollView = 2131429092;

  public static final int search_badge = 2131429096;

  public static final int search_bar = 2131429097;

  public static final int search_button = 2131429098;

  public static final int search_close_btn = 2131429099;

  public static final int search_edit_frame = 2131429102;

  public static final int search_go_btn = 2131429103;

  public static final int search_mag_icon = 2131429107;

  public static final int search_plate = 2131429109;

  public static final int search_src_text = 2131429110;

  public static final int search_voice_btn = 2131429111;

  public static final int seekbar = 2131429125;

  public static final int seekbar_value = 2131429127;

  public static final int select_dialog_listview = 2131429128;

  public static final int shortcut = 2131429166;

  public static final int spacer = 2131429187;

  public static final int special_effects_controller_view_tag = 2131429188;

  public static final int spinner = 2131429190;

  public static final int split_action_bar = 2131429193;

  public static final int src_atop = 2131429212;

  public static final int src_in = 2131429213;

  public static final int src_over = 2131429214;

  public static final int start = 2131429217;

  public static final int status_bar_latest_event_content = 2131429228;

  public static final int submenuarrow = 2131429235;

  public static final int submit_area = 2131429236;

  public static final int switchWidget = 2131429246;

  public static final int tabMode = 2131429249;

  /**
   * The tag_ fields are valid keys for View.setTag(int, Object) and View.getTag(int). The platform
   * throws IllegalArgumentException when key >>> 24 is below 2. For this field, 2131429256 >>> 24
   * is 127, so it is accepted, whereas a small hand-picked key such as 5 would throw.
   */
  public static final int tag_accessibility_actions = 2131429256;

  public static final int tag_accessibility_clickable_spans = 2131429257;

  public static final int tag_accessibility_heading = 2131429258;

  public static final int tag_accessibility_pane_title = 2131429259;

  public static final int tag_on_apply_window_listener = 2131429261;

  public static final int tag_on_receive_content_listener = 2131429262;

  public static final int tag_on_receive_content_mime_types = 2131429263;

  public static final int tag_screen_reader_focusable = 2131429264;

  public static final int tag_state_description = 2131429265;

  public static final int tag_transition_group = 2131429267;

  public static final int tag_unhandled_key_event_manager = 2131429268;

  public static final int tag_unhandled_key_listeners = 2131429269;

  public static final int tag_window_insets_animation_callback = 2131429270;

  public static final int text = 2131429274;

  public static final int text2 = 2131429275;

  public static final int textSpacerNoButtons = 2131429278;

  public static final int textSpacerNoTitle = 2131429279;

  public static final int time = 2131429306;

  public static final int title = 2131429313;

  public static final int titleDividerNoCustom = 2131429314;

  public static final int title_template = 2131429317;

  /**
   * R$id.toolbar is 2131429327, whereas R$layout.toolbar is 2131624438. A view id and a layout id
   * with the same name are never interchangeable, yet mixing them up still compiles because both
   * are ints.
   */
  public static final int toolbar = 2131429327;

  public static final int toolbar_icon_right = 2131429330;

  public static final int toolbar_logo = 2131429333;

  public static final int toolbar_text_right = 2131429334;

  public static final int toolbar_title = 2131429335;

  public static final int toolbar_view = 2131429336;

  public static final int top = 2131429341;

  public static final int topPanel = 2131429343;

  public static final int topToBottom = 2131429344;

  /**
   * unchecked is 2131429383, far from checked at 2131427709. Paired names such as checked and
   * unchecked, or ltr and rtl, have no numeric relationship.
   */
  public static final int unchecked = 2131429383;

  public static final int uniform = 2131429384;

  public static final int up = 2131429386;

  /**
   * The five view_tree_ ids are consecutive, 2131429474 to 2131429478. Like the tag_ fields, they
   * pass the setTag key check, since each value shifted right by 24 bits gives 127.
   */
  public static final int view_tree_disjoint_parent = 2131429474;

  public static final int view_tree_lifecycle_owner = 2131429475;

  public static final int view_tree_on_back_pressed_dispatcher_owner = 2131429476;

  public static final int view_tree_saved_state_registry_owner = 2131429477;

  public static final int view_tree_view_model_store_owner = 2131429478;

  public static final int visible_removing_fragment_view_tag = 2131429480;

  public static final int volume_item_container = 2131429483;

  public static final int wrap_content = 2131429551;

  public static final int wrapped_composition_tag = 2131429554;

  /**
   * Private and empty so that no instance can be created from outside; the class exists only for
   * its static fields.
   */
  private R$id() {
  }
}
