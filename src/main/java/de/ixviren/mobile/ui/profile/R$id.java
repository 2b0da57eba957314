/*
 * Holds the integer ids of views and view tags as public static final constants, so Java code can
 * name an id instead of writing its number. Every value shares the prefix 0x7f0b: in the Android
 * resource id layout 0xPPTTEEEE the top byte 0x7f marks the app package, the next byte the
 * resource type and the low 16 bits the entry index. The class has no methods and no mutable
 * state. Callers read a field and pass it to platform calls such as View.findViewById, which
 * return null when no view in the searched tree carries that id.
 */
package de.ixviren.mobile.ui.profile;

/**
 * Turns off every compiler and lint warning for the class, so the long run of constants adds none
 * to the build.
 */
@SuppressWarnings("all")
public final class R$id {
  /**
   * Each field is a static final int set from a constant, so javac copies the value into every
   * class that reads it. Editing a number here without recompiling those readers leaves them on
   * the old id. The ids must also match the resource table the app uses at run time; a value
   * changed here alone would make lookups find a different resource or none. Entry 0x001f is 31,
   * the lowest index in this class.
   */
  public static final int accessibility_action_clickable_span = 0x7f0b001f;

  /**
   * The 32 custom-action ids fill 0x7f0b0020 through 0x7f0b0039 without a gap, but they are
   * ordered by name as text, not by their numeric suffix. Because _10 through _19 sort right after
   * _1, _10 is 0x7f0b0022 and _2 is 0x7f0b002c. The id for action n therefore cannot be computed
   * as 0x7f0b0020 + n; read it from its field, or from a table built in suffix order.
   */
  public static final int accessibility_custom_action_0 = 0x7f0b0020;

  public static final int accessibility_custom_action_1 = 0x7f0b0021;

  public static final int accessibility_custom_action_10 = 0x7f0b0022;

  public static final int accessibility_custom_action_11 = 0x7f0b0023;

  public static final int accessibility_custom_action_12 = 0x7f0b0024;

  public static final int accessibility_custom_action_13 = 0x7f0b0025;

  public static final int accessibility_custom_action_14 = 0x7f0b0026;

  public static final int accessibility_custom_action_15 = 0x7f0b0027;

  public static final int accessibility_custom_action_16 = 0x7f0b0028;

  public static final int accessibility_custom_action_17 = 0x7f0b0029;

  public static final int accessibility_custom_action_18 = 0x7f0b002a;

  public static final int accessibility_custom_action_19 = 0x7f0b002b;

  /**
   * Worked example of the text ordering: _19 holds 0x7f0b002b, so _2 takes the next slot
   * 0x7f0b002c and _20 follows at 0x7f0b002d.
   */
  public static final int accessibility_custom_action_2 = 0x7f0b002c;

  public static final int accessibility_custom_action_20 = 0x7f0b002d;

  public static final int accessibility_custom_action_21 = 0x7f0b002e;

  public static final int accessibility_custom_action_22 = 0x7f0b002f;

  public static final int accessibility_custom_action_23 = 0x7f0b0030;

  public static final int accessibility_custom_action_24 = 0x7f0b0031;

  public static final int accessibility_custom_action_25 = 0x7f0b0032;

  public static final int accessibility_custom_action_26 = 0x7f0b0033;

  public static final int accessibility_custom_action_27 = 0x7f0b0034;

  public static final int accessibility_custom_action_28 = 0x7f0b0035;

  public static final int accessibility_custom_action_29 = 0x7f0b0036;

  public static final int accessibility_custom_action_3 = 0x7f0b0037;

  public static final int accessibility_custom_action_30 = 0x7f0b0038;

  public static final int accessibility_custom_action_31 = 0x7f0b0039;

  public static final int accessibility_custom_action_4 = 0x7f0b003a;

  public static final int accessibility_custom_action_5 = 0x7f0b003b;

  public static final int accessibility_custom_action_6 = 0x7f0b003c;

  public static final int accessibility_custom_action_7 = 0x7f0b003d;

  public static final int accessibility_custom_action_8 = 0x7f0b003e;

  /**
   * This is the last custom-action id, at entry 0x003f (63). The next field jumps to 0x004a, so
   * entry numbers in this class are not contiguous. Code must not loop over a numeric range
   * expecting to visit each id once.
   */
  public static final int accessibility_custom_action_9 = 0x7f0b003f;

  public static final int action0 = 0x7f0b004a;

  public static final int action_bar = 0x7f0b0057;

  public static final int action_bar_activity_content = 0x7f0b0058;

  public static final int action_bar_container = 0x7f0b0059;

  public static final int action_bar_root = 0x7f0b005a;

  public static final int action_bar_spinner = 0x7f0b005b;

  public static final int action_bar_subtitle = 0x7f0b005c;

  public static final int action_bar_title = 0x7f0b005d;

  public static final int action_cast = 0x7f0b0065;

  public static final int action_container = 0x7f0b0069;

  public static final int action_context_bar = 0x7f0b006a;

  public static final int action_divider = 0x7f0b006f;

  public static final int action_image = 0x7f0b007c;

  public static final int action_menu_divider = 0x7f0b0087;

  public static final int action_menu_presenter = 0x7f0b0088;

  public static final int action_mode_bar = 0x7f0b0089;

  public static final int action_mode_bar_stub = 0x7f0b008a;

  public static final int action_mode_close_button = 0x7f0b008b;

  public static final int action_text = 0x7f0b009d;

  public static final int actions = 0x7f0b00a5;

  public static final int activity_chooser_view_content = 0x7f0b00a7;

  public static final int add = 0x7f0b00b8;

  public static final int adjacent = 0x7f0b00bc;

  /**
   * Fields are ordered by character code, and uppercase letters sort before lowercase ones. That
   * is why alertTitle (0x7f0b00c5) comes before always (0x7f0b00c9) even though both start with
   * "al".
   */
  public static final int alertTitle = 0x7f0b00c5;

  public static final int always = 0x7f0b00c9;

  public static final int alwaysAllow = 0x7f0b00ca;

  public static final int alwaysDisallow = 0x7f0b00cb;

  /**
   * An id used only as a key for View.setTag(int, Object) still has to be a resource id like this
   * one. That method throws IllegalArgumentException for keys whose top byte is below 2, so any id
   * here, with top byte 0x7f, is accepted as a key.
   */
  public static final int androidx_compose_ui_view_composition_context = 0x7f0b00cc;

  public static final int androidx_window_activity_scope = 0x7f0b00cd;

  public static final int async = 0x7f0b00e9;

  public static final int blocking = 0x7f0b010c;

  public static final int bottom = 0x7f0b0110;

  public static final int bottomToTop = 0x7f0b0115;

  public static final int buttonPanel = 0x7f0b0142;

  public static final int cancel_action = 0x7f0b0153;

  public static final int checkbox = 0x7f0b017c;

  public static final int checked = 0x7f0b017d;

  public static final int chronometer = 0x7f0b0198;

  public static final int coil3_request_manager = 0x7f0b01ab;

  public static final int compose_prefetch_scheduler = 0x7f0b0245;

  public static final int compose_view_saveable_id_tag = 0x7f0b0246;

  public static final int consume_window_insets_tag = 0x7f0b024a;

  public static final int content = 0x7f0b0253;

  public static final int contentPanel = 0x7f0b0254;

  public static final int custom = 0x7f0b0278;

  public static final int customPanel = 0x7f0b0279;

  public static final int decor_content_parent = 0x7f0b0280;

  public static final int default_activity_button = 0x7f0b0282;

  public static final int dialog_button = 0x7f0b02aa;

  public static final int draggable = 0x7f0b02cd;

  public static final int edit_query = 0x7f0b02da;

  public static final int edit_text_id = 0x7f0b02db;

  public static final int end = 0x7f0b02e1;

  public static final int end_padder = 0x7f0b02e5;

  public static final int expand_activities_button = 0x7f0b0378;

  public static final int expanded_menu = 0x7f0b037a;

  /**
   * The underscore sorts after every uppercase letter, so featureFlagsFragment at 0x7f0b0388 sits
   * directly before feature_flags_setting at 0x7f0b0389.
   */
  public static final int featureFlagsFragment = 0x7f0b0388;

  public static final int feature_flags_setting = 0x7f0b0389;

  public static final int fixed = 0x7f0b03a6;

  public static final int forever = 0x7f0b03af;

  public static final int fragment_container_view_tag = 0x7f0b03b1;

  public static final int group_divider = 0x7f0b03d6;

  public static final int hide_graphics_layer_in_inspector_tag = 0x7f0b040b;

  public static final int hide_ime_id = 0x7f0b040c;

  public static final int hide_in_inspector_tag = 0x7f0b040d;

  public static final int home = 0x7f0b0425;

  public static final int icon = 0x7f0b0432;

  public static final int icon_frame = 0x7f0b0434;

  public static final int icon_group = 0x7f0b0435;

  public static final int image = 0x7f0b043c;

  public static final int info = 0x7f0b044a;

  public static final int inspection_slot_table_set = 0x7f0b0461;

  public static final int italic = 0x7f0b0474;

  public static final int item_touch_helper_previous_elevation = 0x7f0b0476;

  public static final int left = 0x7f0b04c7;

  /**
   * line1 and line3 hold the consecutive entries 0x04e0 and 0x04e1. The digits in a name say
   * nothing about its number, so no id can be worked out from a neighbour's name.
   */
  public static final int line1 = 0x7f0b04e0;

  public static final int line3 = 0x7f0b04e1;

  /**
   * The same ordering rule applies here: 'M' sorts before '_', so listMode (0x04e4) comes just
   * before list_item (0x04e5).
   */
  public static final int listMode = 0x7f0b04e4;

  public static final int list_item = 0x7f0b04e5;

  public static final int locale = 0x7f0b0528;

  public static final int ltr = 0x7f0b052f;

  public static final int media_actions = 0x7f0b055d;

  public static final int media_controller_compat_view_tag = 0x7f0b055e;

  public static final int message = 0x7f0b0565;

  /**
   * The mr_ ids span 0x7f0b058d to 0x7f0b05c9 with holes. For example, mr_chooser_list at 0x05a2
   * is followed by mr_chooser_route_desc at 0x05a5, so each field is an independent handle and not
   * an offset from the first.
   */
  public static final int mr_art = 0x7f0b058d;

  public static final int mr_cast_checkbox = 0x7f0b058e;

  public static final int mr_cast_close_button = 0x7f0b058f;

  public static final int mr_cast_divider = 0x7f0b0590;

  public static final int mr_cast_group_icon = 0x7f0b0591;

  public static final int mr_cast_group_name = 0x7f0b0592;

  public static final int mr_cast_group_progress_bar = 0x7f0b0593;

  public static final int mr_cast_header_name = 0x7f0b0594;

  public static final int mr_cast_list = 0x7f0b0595;

  public static final int mr_cast_meta_art = 0x7f0b0596;

  public static final int mr_cast_meta_background = 0x7f0b0597;

  public static final int mr_cast_meta_black_scrim = 0x7f0b0598;

  public static final int mr_cast_meta_subtitle = 0x7f0b0599;

  public static final int mr_cast_meta_title = 0x7f0b059a;

  public static final int mr_cast_mute_button = 0x7f0b059b;

  public static final int mr_cast_route_icon = 0x7f0b059c;

  public static final int mr_cast_route_name = 0x7f0b059d;

  public static final int mr_cast_route_progress_bar = 0x7f0b059e;

  public static final int mr_cast_stop_button = 0x7f0b059f;

  public static final int mr_cast_volume_layout = 0x7f0b05a0;

  public static final int mr_cast_volume_slider = 0x7f0b05a1;

  public static final int mr_chooser_list = 0x7f0b05a2;

  public static final int mr_chooser_route_desc = 0x7f0b05a5;

  public static final int mr_chooser_route_icon = 0x7f0b05a6;

  public static final int mr_chooser_route_name = 0x7f0b05a7;

  public static final int mr_chooser_route_progress_bar = 0x7f0b05a8;

  public static final int mr_chooser_title = 0x7f0b05ab;

  public static final int mr_close = 0x7f0b05b0;

  public static final int mr_control_divider = 0x7f0b05b1;

  public static final int mr_control_playback_ctrl = 0x7f0b05b2;

  public static final int mr_control_subtitle = 0x7f0b05b3;

  public static final int mr_control_title = 0x7f0b05b4;

  public static final int mr_control_title_container = 0x7f0b05b5;

  public static final int mr_custom_control = 0x7f0b05b6;

  public static final int mr_default_control = 0x7f0b05b7;

  public static final int mr_dialog_area = 0x7f0b05b8;

  public static final int mr_expandable_area = 0x7f0b05b9;

  public static final int mr_group_expand_collapse = 0x7f0b05ba;

  public static final int mr_group_volume_route_name = 0x7f0b05bb;

  public static final int mr_media_main_control = 0x7f0b05bc;

  public static final int mr_name = 0x7f0b05bd;

  public static final int mr_picker_close_button = 0x7f0b05be;

  public static final int mr_picker_header_name = 0x7f0b05bf;

  public static final int mr_picker_list = 0x7f0b05c0;

  public static final int mr_picker_route_icon = 0x7f0b05c1;

  public static final int mr_picker_route_name = 0x7f0b05c2;

  public static final int mr_picker_route_progress_bar = 0x7f0b05c3;

  public static final int mr_playback_control = 0x7f0b05c4;

  public static final int mr_title_bar = 0x7f0b05c5;

  public static final int mr_volume_control = 0x7f0b05c6;

  public static final int mr_volume_group_list = 0x7f0b05c7;

  public static final int mr_volume_item_icon = 0x7f0b05c8;

  public static final int mr_volume_slider = 0x7f0b05c9;

  public static final int multiply = 0x7f0b05e2;

  public static final int nav_controller_view_tag = 0x7f0b05e4;

  public static final int never = 0x7f0b05f2;

  public static final int none = 0x7f0b0603;

  public static final int normal = 0x7f0b0604;

  public static final int notification_background = 0x7f0b0606;

  public static final int notification_main_column = 0x7f0b0607;

  public static final int notification_main_column_container = 0x7f0b0608;

  public static final int off = 0x7f0b060d;

  public static final int on = 0x7f0b060f;

  public static final int parentPanel = 0x7f0b062f;

  public static final int progress_circular = 0x7f0b0684;

  public static final int progress_horizontal = 0x7f0b0686;

  public static final int qa_settings = 0x7f0b069c;

  public static final int radio = 0x7f0b06a1;

  /**
   * Ids need not be unique within a view tree. When several views share this id, findViewById
   * returns the first one it reaches. Code working with repeated layouts should search from the
   * nearest parent view rather than from the root.
   */
  public static final int recycler_view = 0x7f0b06b0;

  public static final int report_drawn = 0x7f0b06b6;

  public static final int right = 0x7f0b06c2;

  public static final int right_icon = 0x7f0b06c7;

  public static final int right_side = 0x7f0b06c8;

  public static final int rtl = 0x7f0b06d5;

  public static final int screen = 0x7f0b06e0;

  public static final int scrollIndicatorDown = 0x7f0b06e2;

  public static final int scrollIndicatorUp = 0x7f0b06e3;

  public static final int scrollView = 0x7f0b06e4;

  public static final int search_badge = 0x7f0b06e8;

  public static final int search_bar = 0x7f0b06e9;

  public static final int search_button = 0x7f0b06ea;

  public static final int search_close_btn = 0x7f0b06eb;

  public static final int search_edit_frame = 0x7f0b06ee;

  public static final int search_go_btn = 0x7f0b06ef;

  public static final int search_mag_icon = 0x7f0b06f3;

  public static final int search_plate = 0x7f0b06f5;

  public static final int search_src_text = 0x7f0b06f6;

  public static final int search_voice_btn = 0x7f0b06f7;

  public static final int seekbar = 0x7f0b0705;

  public static final int seekbar_value = 0x7f0b0707;

  public static final int select_dialog_listview = 0x7f0b0708;

  public static final int shortcut = 0x7f0b072e;

  public static final int spacer = 0x7f0b0743;

  public static final int special_effects_controller_view_tag = 0x7f0b0744;

  public static final int spinner = 0x7f0b0746;

  public static final int split_action_bar = 0x7f0b0749;

  public static final int src_atop = 0x7f0b075c;

  public static final int src_in = 0x7f0b075d;

  public static final int src_over = 0x7f0b075e;

  public static final int start = 0x7f0b0761;

  public static final int status_bar_latest_event_content = 0x7f0b076c;

  public static final int submenuarrow = 0x7f0b0773;

  public static final int submit_area = 0x7f0b0774;

  public static final int switchWidget = 0x7f0b077e;

  public static final int tabMode = 0x7f0b0781;

  public static final int tag_accessibility_actions = 0x7f0b0788;

  public static final int tag_accessibility_clickable_spans = 0x7f0b0789;

  public static final int tag_accessibility_heading = 0x7f0b078a;

  public static final int tag_accessibility_pane_title = 0x7f0b078b;

  public static final int tag_on_apply_window_listener = 0x7f0b078d;

  public static final int tag_on_receive_content_listener = 0x7f0b078e;

  public static final int tag_on_receive_content_mime_types = 0x7f0b078f;

  public static final int tag_screen_reader_focusable = 0x7f0b0790;

  public static final int tag_state_description = 0x7f0b0791;

  public static final int tag_transition_group = 0x7f0b0793;

  public static final int tag_unhandled_key_event_manager = 0x7f0b0794;

  public static final int tag_unhandled_key_listeners = 0x7f0b0795;

  public static final int tag_window_insets_animation_callback = 0x7f0b0796;

  public static final int text = 0x7f0b079a;

  public static final int text2 = 0x7f0b079b;

  public static final int textSpacerNoButtons = 0x7f0b079e;

  public static final int textSpacerNoTitle = 0x7f0b079f;

  public static final int time = 0x7f0b07ba;

  public static final int title = 0x7f0b07c1;

  public static final int titleDividerNoCustom = 0x7f0b07c2;

  public static final int title_template = 0x7f0b07c5;

  public static final int toolbar = 0x7f0b07cf;

  public static final int toolbar_icon_right = 0x7f0b07d2;

  public static final int toolbar_logo = 0x7f0b07d5;

  public static final int toolbar_text_right = 0x7f0b07d6;

  public static final int toolbar_title = 0x7f0b07d7;

  public static final int toolbar_view = 0x7f0b07d8;

  public static final int top = 0x7f0b07dd;

  public static final int topPanel = 0x7f0b07df;

  public static final int topToBottom = 0x7f0b07e0;

  public static final int unchecked = 0x7f0b0807;

  public static final int uniform = 0x7f0b0808;

  public static final int up = 0x7f0b080a;

  public static final int view_tree_disjoint_parent = 0x7f0b0862;

  public static final int view_tree_lifecycle_owner = 0x7f0b0863;

  public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f0b0864;

  public static final int view_tree_saved_state_registry_owner = 0x7f0b0865;

  public static final int view_tree_view_model_store_owner = 0x7f0b0866;

  public static final int visible_removing_fragment_view_tag = 0x7f0b0868;

  public static final int volume_item_container = 0x7f0b086b;

  public static final int wrap_content = 0x7f0b08af;

  public static final int wrapped_composition_tag = 0x7f0b08b2;

  /**
   * The constructor is private and empty, and the class is final, so the class cannot be
   * instantiated from outside or subclassed. All access goes through the static fields.
   */
  private R$id() {
  }
}
