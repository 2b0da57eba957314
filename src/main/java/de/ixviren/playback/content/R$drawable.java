/*
 * Holds named int constants for drawables, one public static final field per name, so other code
 * can pick a drawable through a Java identifier instead of a literal number. The class has no
 * state or behavior beyond these constants and cannot be instantiated. Any caller may read them at
 * any time, in any order, through the class name.
 */
package de.ixviren.playback.content;

/**
 * Final and equipped only with a private constructor, the class can be neither subclassed nor
 * instantiated and acts as a plain namespace.
 */
public final class R$drawable {
  /**
   * Every field is a static final int from a literal and therefore a compile-time constant,
   * inlined by the Java compiler into each class that references it. A changed value here takes
   * effect in those classes only once they are recompiled. This first value, 0x7f080044, is the
   * lowest in the class, so the numbering does not start at the bottom of its range.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080044;

  public static final int abc_action_bar_item_background_material = 0x7f080045;

  public static final int abc_btn_borderless_material = 0x7f080046;

  public static final int abc_btn_check_material = 0x7f080047;

  public static final int abc_btn_check_material_anim = 0x7f080048;

  /**
   * Numeric suffixes such as _000 and _015 are zero-padded, so their text order matches their
   * numeric order, and the values 0x7f080049 and 0x7f08004a follow that order.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080049;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08004a;

  public static final int abc_btn_colored_material = 0x7f08004b;

  public static final int abc_btn_default_mtrl_shape = 0x7f08004c;

  public static final int abc_btn_radio_material = 0x7f08004d;

  public static final int abc_btn_radio_material_anim = 0x7f08004e;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08004f;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080050;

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

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08007a;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08007b;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08007c;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f08007d;

  public static final int abc_seekbar_thumb_material = 0x7f08007e;

  public static final int abc_seekbar_tick_mark_material = 0x7f08007f;

  public static final int abc_seekbar_track_material = 0x7f080080;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080081;

  public static final int abc_spinner_textfield_background_material = 0x7f080082;

  /**
   * A gap opens here, since the field above holds 0x7f080082 and this one 0x7f080085, so values
   * cannot be enumerated by counting up from a neighbor.
   */
  public static final int abc_switch_thumb_material = 0x7f080085;

  public static final int abc_switch_track_mtrl_alpha = 0x7f080086;

  public static final int abc_tab_indicator_material = 0x7f080087;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f080088;

  public static final int abc_text_cursor_material = 0x7f080089;

  /**
   * Another gap follows abc_text_cursor_material at 0x7f080089: this field jumps to 0x7f08008d,
   * leaving three numbers unnamed in this class.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f08008d;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f08008e;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08008f;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080090;

  public static final int abc_textfield_search_material = 0x7f080091;

  public static final int abc_vector_test = 0x7f080092;

  /**
   * The checkbox and radio constants form a block of eight consecutive values, 0x7f0800db to
   * 0x7f0800e2, after a jump from 0x7f080092 on abc_vector_test.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f0800db;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800dc;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f0800dd;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800de;

  public static final int btn_radio_off_mtrl = 0x7f0800df;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800e0;

  public static final int btn_radio_on_mtrl = 0x7f0800e1;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800e2;

  public static final int ic_arrow_down_24dp = 0x7f0802fe;

  /**
   * The four ic_call_answer names sort as plain text, so answer, answer_low, answer_video and
   * answer_video_low take 0x7f080310 to 0x7f080313 in that sequence, and the two decline entries
   * continue at 0x7f080314.
   */
  public static final int ic_call_answer = 0x7f080310;

  public static final int ic_call_answer_low = 0x7f080311;

  public static final int ic_call_answer_video = 0x7f080312;

  public static final int ic_call_answer_video_low = 0x7f080313;

  public static final int ic_call_decline = 0x7f080314;

  public static final int ic_call_decline_low = 0x7f080315;

  /**
   * The block from here to notification_tile_bg holds twelve consecutive values, 0x7f080618 to
   * 0x7f080623, assigned in name order.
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

  /**
   * The name starts with notify_ rather than notification_, which sorts it after the whole
   * notification block and gives it 0x7f080630.
   */
  public static final int notify_panel_notification_icon_bg = 0x7f080630;

  public static final int preference_list_divider_material = 0x7f080653;

  public static final int tooltip_frame_dark = 0x7f080774;

  /**
   * With 0x7f080775 this is the highest value in the class. Its pair tooltip_frame_dark sits one
   * below, so the final two fields repeat the dark and light pairing seen elsewhere.
   */
  public static final int tooltip_frame_light = 0x7f080775;

  /**
   * The only constructor is private and empty, so no instance can be made from outside, and none
   * is needed because every member is static.
   */
  private R$drawable() {
  }
}
