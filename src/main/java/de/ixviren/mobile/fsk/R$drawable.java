/*
 * Maps drawable resource names to the int identifiers that the Android resource system uses, so
 * callers can pass a named constant to drawable-loading APIs such as ContextCompat.getDrawable or
 * ImageView.setImageResource instead of a raw number. Each field is a public static final int
 * initialised with a literal, so Java treats it as a compile-time constant and copies its value
 * into every class that reads it. The class keeps no state and has no behaviour, so no call order
 * applies. All values in this table share the upper sixteen bits 0x7f08 and differ only in the
 * lower half.
 */
package de.ixviren.mobile.fsk;

/**
 * Declared final and given only a private constructor, so the class can be neither subclassed nor
 * instantiated; its only use is static access to the constants below. Because the constants are
 * inlined at compile time, a changed value here reaches a caller only after that caller is
 * recompiled.
 */
public final class R$drawable {

  /**
   * Private so the class can't be instantiated, even from within its own package; nothing in the
   * class reads instance state.
   */
  private R$drawable() {}

  /**
   * The abc_ constants begin here and run through abc_vector_test. Their numbers can change when
   * drawables are added or removed, so code that saves a drawable choice to preferences or a file
   * should store the field name and resolve it again, not store the int.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080044;

  public static final int abc_action_bar_item_background_material = 0x7f080045;

  public static final int abc_btn_borderless_material = 0x7f080046;

  public static final int abc_btn_check_material = 0x7f080047;

  public static final int abc_btn_check_material_anim = 0x7f080048;

  /**
   * The _000 and _015 constants differ only in their numeric suffix, and their IDs sit next to
   * each other, 0x7f080049 and 0x7f08004a. That closeness is a fact of this table only; code must
   * name each constant rather than add one to the first.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080049;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08004a;

  public static final int abc_btn_colored_material = 0x7f08004b;

  public static final int abc_btn_default_mtrl_shape = 0x7f08004c;

  /**
   * The radio constants repeat the pattern of the check constants above: a plain entry, an _anim
   * entry, then _000 and _015 entries, with IDs running 0x7f08004d to 0x7f080050. The check group
   * holds the same four shapes at 0x7f080047 to 0x7f08004a.
   */
  public static final int abc_btn_radio_material = 0x7f08004d;

  public static final int abc_btn_radio_material_anim = 0x7f08004e;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08004f;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080050;

  /**
   * The two switch constants carry five-digit suffixes, 00001 and 00012, unlike the three-digit
   * suffixes above; the suffix is part of the field name and must be written exactly.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080051;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080052;

  public static final int abc_cab_background_internal_bg = 0x7f080053;

  public static final int abc_cab_background_top_material = 0x7f080054;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080055;

  public static final int abc_control_background_material = 0x7f080056;

  public static final int abc_dialog_material_background = 0x7f080057;

  public static final int abc_edit_text_material = 0x7f080058;

  /**
   * The abc_ic_ constants name icons one by one; each is a separate ID and none can be derived
   * from another, even when two names differ only in a suffix such as _material versus
   * _mtrl_alpha.
   */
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

  /**
   * In this dark and light pair the dark ID is one below the light ID, 0x7f080066 against
   * 0x7f080067. Code that picks a variant by theme should branch between the two named fields, not
   * compute one from the other.
   */
  public static final int abc_item_background_holo_dark = 0x7f080066;

  public static final int abc_item_background_holo_light = 0x7f080067;

  public static final int abc_list_divider_material = 0x7f080068;

  public static final int abc_list_divider_mtrl_alpha = 0x7f080069;

  public static final int abc_list_focused_holo = 0x7f08006a;

  public static final int abc_list_longpressed_holo = 0x7f08006b;

  public static final int abc_list_pressed_holo_dark = 0x7f08006c;

  public static final int abc_list_pressed_holo_light = 0x7f08006d;

  /**
   * The selector-transition, disabled and plain selector constants each come in _dark and _light
   * forms, six IDs from 0x7f08006e to 0x7f080073, alternating dark then light.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f08006e;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f08006f;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080070;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080071;

  public static final int abc_list_selector_holo_dark = 0x7f080072;

  public static final int abc_list_selector_holo_light = 0x7f080073;

  /**
   * Both _mult constants are ordinary drawable IDs; the suffix doesn't change how they are loaded.
   */
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080074;

  public static final int abc_popup_background_mtrl_mult = 0x7f080075;

  public static final int abc_ratingbar_indicator_material = 0x7f080076;

  public static final int abc_ratingbar_material = 0x7f080077;

  public static final int abc_ratingbar_small_material = 0x7f080078;

  /**
   * The scrubber and seekbar constants together fill 0x7f080079 to 0x7f080080, with no gap between
   * the two groups.
   */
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
   * The star constants differ in name by _half; each resolves to its own drawable.
   */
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
   * The next ID jumps from 0x7f080092 here to 0x7f080094 on account_info_bg, so the numbers in
   * this table are not contiguous and can't be walked by counting.
   */
  public static final int abc_vector_test = 0x7f080092;

  /**
   * The account_ constants start the drawables outside the abc_ range; from here on the numbers
   * keep their 0x7f08 prefix, so a drawable ID from this table can't be told apart by range alone.
   */
  public static final int account_info_bg = 0x7f080094;

  public static final int account_item_color_selector = 0x7f080095;

  public static final int account_item_focused_background = 0x7f080096;

  public static final int account_logo = 0x7f080097;

  public static final int action_button_selector = 0x7f080098;

  /**
   * This constant is separate from show_password_button_default further down, 0x7f08009a against
   * 0x7f0806e6; swapping them loads a different drawable.
   */
  public static final int active_show_password_button_default = 0x7f08009a;

  public static final int ad_marker = 0x7f08009c;

  /**
   * Only one age_ constant exists here; the per-rating icons are the ic_age_restriction_ constants
   * further down.
   */
  public static final int age_rating_background = 0x7f08009e;

  /**
   * A gap opens before this ID, from 0x7f08009e on age_rating_background to 0x7f0800b2 here.
   */
  public static final int asset_card_gradient = 0x7f0800b2;

  public static final int asset_card_top_gradient = 0x7f0800b3;

  public static final int availability_info_tag_bg = 0x7f0800b4;

  /**
   * The hide and show constants are adjacent, 0x7f0800b5 and 0x7f0800b6; as with every pair here,
   * each must be referenced by name.
   */
  public static final int avd_hide_password = 0x7f0800b5;

  public static final int avd_show_password = 0x7f0800b6;

  /**
   * The background_ constants hold three distinct IDs, 0x7f0800bd to 0x7f0800bf; the fallback,
   * gradient and mask forms are not aliases of one another.
   */
  public static final int background_fallback = 0x7f0800bd;

  public static final int background_gradient = 0x7f0800be;

  public static final int background_mask_gradient = 0x7f0800bf;

  /**
   * A lone selector constant; any state handling lives in the resource it names, not in this
   * class.
   */
  public static final int bookmark_selector = 0x7f0800cf;

  /**
   * Three bottom_ constants follow in a row, 0x7f0800d5 to 0x7f0800d7.
   */
  public static final int bottom_gradient_controls = 0x7f0800d5;

  public static final int bottom_gradient_round_top_corners = 0x7f0800d6;

  public static final int bottom_to_top_alpha_mask = 0x7f0800d7;

  /**
   * This ID differs from ic_broken_connection further down, 0x7f0800d8 against 0x7f08030e, despite
   * the similar name.
   */
  public static final int broken_connection_icon = 0x7f0800d8;

  public static final int bt_rounded_corner_primary = 0x7f0800d9;

  public static final int bt_rounded_corner_secondary = 0x7f0800da;

  /**
   * The four btn_checkbox_ constants hold the two states and the two transitions between them, at
   * 0x7f0800db to 0x7f0800de: checked, checked-to-unchecked, unchecked, unchecked-to-checked.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f0800db;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800dc;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f0800dd;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800de;

  /**
   * The btn_radio_ constants have the same four-entry layout as the checkbox ones above, at
   * 0x7f0800df to 0x7f0800e2, with off in the place of unchecked and on in the place of checked.
   */
  public static final int btn_radio_off_mtrl = 0x7f0800df;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800e0;

  public static final int btn_radio_on_mtrl = 0x7f0800e1;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800e2;

  /**
   * button_background and button_selector are separate IDs, 0x7f0800e3 and 0x7f0800e9, with a gap
   * of six between them.
   */
  public static final int button_background = 0x7f0800e3;

  public static final int button_selector = 0x7f0800e9;

  /**
   * The card_ constants run 0x7f0800ef to 0x7f0800f4 with no gap; card_fallback and
   * card_fallback_16_to_9_small are two distinct drawables.
   */
  public static final int card_fallback = 0x7f0800ef;

  public static final int card_fallback_16_to_9_small = 0x7f0800f0;

  public static final int card_gradient = 0x7f0800f1;

  public static final int card_overlay = 0x7f0800f2;

  public static final int card_shadow = 0x7f0800f3;

  public static final int cards_top_gradient = 0x7f0800f4;

  /**
   * The next jump is large, from 0x7f0800f4 on cards_top_gradient to 0x7f080130 here.
   */
  public static final int channel_card_shadow = 0x7f080130;

  public static final int common_full_open_on_phone = 0x7f080184;

  /**
   * The common_google_signin_btn_ constants form one block of eighteen IDs, 0x7f080185 to
   * 0x7f080196: nine icon and nine text, each nine being dark, dark_focused, dark_normal,
   * dark_normal_background, disabled, then the four light forms in the same order. For example,
   * text_light_normal_background is the last of the eighteen, 0x7f080185 plus 17, which is
   * 0x7f080196.
   */
  public static final int common_google_signin_btn_icon_dark = 0x7f080185;

  public static final int common_google_signin_btn_icon_dark_focused = 0x7f080186;

  public static final int common_google_signin_btn_icon_dark_normal = 0x7f080187;

  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f080188;

  public static final int common_google_signin_btn_icon_disabled = 0x7f080189;

  public static final int common_google_signin_btn_icon_light = 0x7f08018a;

  public static final int common_google_signin_btn_icon_light_focused = 0x7f08018b;

  public static final int common_google_signin_btn_icon_light_normal = 0x7f08018c;

  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f08018d;

  public static final int common_google_signin_btn_text_dark = 0x7f08018e;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f08018f;

  public static final int common_google_signin_btn_text_dark_normal = 0x7f080190;

  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f080191;

  public static final int common_google_signin_btn_text_disabled = 0x7f080192;

  public static final int common_google_signin_btn_text_light = 0x7f080193;

  public static final int common_google_signin_btn_text_light_focused = 0x7f080194;

  public static final int common_google_signin_btn_text_light_normal = 0x7f080195;

  public static final int common_google_signin_btn_text_light_normal_background = 0x7f080196;

  /**
   * Although the name reads like a size, the constant lives in this drawable table, so it must be
   * passed to drawable-loading calls; Resources.getDimension with this ID would look for a
   * dimension resource under a drawable ID.
   */
  public static final int corner_asset_cards_radius = 0x7f08019b;

  public static final int custom_ad_marker = 0x7f08019c;

  /**
   * A single constant with no variants.
   */
  public static final int default_circle_drawable = 0x7f08019d;

  /**
   * The design_ constants run 0x7f08019e to 0x7f0801a2; the visibility and visibility_off pair
   * differ by one, 0x7f08019f and 0x7f0801a0.
   */
  public static final int design_fab_background = 0x7f08019e;

  public static final int design_ic_visibility = 0x7f08019f;

  public static final int design_ic_visibility_off = 0x7f0801a0;

  public static final int design_password_eye = 0x7f0801a1;

  public static final int design_snackbar_background = 0x7f0801a2;

  /**
   * The detail_action_button_background and details_tabs_gradient IDs are one apart despite the
   * singular and plural prefixes.
   */
  public static final int detail_action_button_background = 0x7f0801a8;

  public static final int details_tabs_gradient = 0x7f0801a9;

  /**
   * The dot_ constants name a selector and its two states, 0x7f0801ad to 0x7f0801af; a view given
   * the selector can switch state without code referencing the other two.
   */
  public static final int dot_background_selector = 0x7f0801ad;

  public static final int dot_selected = 0x7f0801ae;

  public static final int dot_unselected = 0x7f0801af;

  /**
   * Four edit_text_background_ constants: the plain form and the default, error and focused forms,
   * 0x7f0801b5 to 0x7f0801b8.
   */
  public static final int edit_text_background = 0x7f0801b5;

  public static final int edit_text_background_default = 0x7f0801b6;

  public static final int edit_text_background_error = 0x7f0801b7;

  public static final int edit_text_background_focused = 0x7f0801b8;

  /**
   * In this pair the 16_to_9 ID is the lower, 0x7f0801bc against 0x7f0801bd for 4_to_3.
   */
  public static final int elements_16_to_9_fallback = 0x7f0801bc;

  public static final int elements_4_to_3_fallback = 0x7f0801bd;

  /**
   * The error_ constants are separate IDs; error_icon here, 0x7f0801d1, is not ic_error,
   * 0x7f08034e.
   */
  public static final int error_dialog_background = 0x7f0801cf;

  public static final int error_dialog_button_background = 0x7f0801d0;

  public static final int error_icon = 0x7f0801d1;

  public static final int error_view_button_background = 0x7f0801d3;

  /**
   * A single-word name; go by the ID, 0x7f0801d4, when matching it to other code.
   */
  public static final int exit = 0x7f0801d4;

  /**
   * The exo_controls_ constants hold fourteen IDs, 0x7f0801d5 to 0x7f0801e2, before
   * exo_edit_mode_logo takes 0x7f0801e3.
   */
  public static final int exo_controls_fastforward = 0x7f0801d5;

  public static final int exo_controls_fullscreen_enter = 0x7f0801d6;

  public static final int exo_controls_fullscreen_exit = 0x7f0801d7;

  public static final int exo_controls_next = 0x7f0801d8;

  public static final int exo_controls_pause = 0x7f0801d9;

  public static final int exo_controls_play = 0x7f0801da;

  public static final int exo_controls_previous = 0x7f0801db;

  public static final int exo_controls_repeat_all = 0x7f0801dc;

  public static final int exo_controls_repeat_off = 0x7f0801dd;

  public static final int exo_controls_repeat_one = 0x7f0801de;

  public static final int exo_controls_rewind = 0x7f0801df;

  public static final int exo_controls_shuffle_off = 0x7f0801e0;

  public static final int exo_controls_shuffle_on = 0x7f0801e1;

  public static final int exo_controls_vr = 0x7f0801e2;

  public static final int exo_edit_mode_logo = 0x7f0801e3;

  /**
   * The exo_fork_controls_ constants repeat the fourteen exo_controls_ suffixes, each fifteen
   * above its counterpart: exo_controls_play 0x7f0801da plus 0xf gives exo_fork_controls_play
   * 0x7f0801e9. That offset holds only in this table, so code must still choose the fork or plain
   * field by name.
   */
  public static final int exo_fork_controls_fastforward = 0x7f0801e4;

  public static final int exo_fork_controls_fullscreen_enter = 0x7f0801e5;

  public static final int exo_fork_controls_fullscreen_exit = 0x7f0801e6;

  public static final int exo_fork_controls_next = 0x7f0801e7;

  public static final int exo_fork_controls_pause = 0x7f0801e8;

  public static final int exo_fork_controls_play = 0x7f0801e9;

  public static final int exo_fork_controls_previous = 0x7f0801ea;

  public static final int exo_fork_controls_repeat_all = 0x7f0801eb;

  public static final int exo_fork_controls_repeat_off = 0x7f0801ec;

  public static final int exo_fork_controls_repeat_one = 0x7f0801ed;

  public static final int exo_fork_controls_rewind = 0x7f0801ee;

  public static final int exo_fork_controls_shuffle_off = 0x7f0801ef;

  public static final int exo_fork_controls_shuffle_on = 0x7f0801f0;

  public static final int exo_fork_controls_vr = 0x7f0801f1;

  /**
   * The fork edit-mode logo is also fifteen above its plain counterpart, 0x7f0801e3 against
   * 0x7f0801f2.
   */
  public static final int exo_fork_edit_mode_logo = 0x7f0801f2;

  /**
   * The exo_fork_ic_ constants hold seventeen IDs, 0x7f0801f3 to 0x7f080203; exo_ic_ further down
   * repeats the same seventeen names at 0x40 higher, for example audiotrack 0x7f0801f3 against
   * 0x7f080233.
   */
  public static final int exo_fork_ic_audiotrack = 0x7f0801f3;

  public static final int exo_fork_ic_check = 0x7f0801f4;

  public static final int exo_fork_ic_chevron_left = 0x7f0801f5;

  public static final int exo_fork_ic_chevron_right = 0x7f0801f6;

  public static final int exo_fork_ic_default_album_image = 0x7f0801f7;

  public static final int exo_fork_ic_forward = 0x7f0801f8;

  public static final int exo_fork_ic_fullscreen_enter = 0x7f0801f9;

  public static final int exo_fork_ic_fullscreen_exit = 0x7f0801fa;

  /**
   * The _circle_filled constants are separate from the exo_fork_icon_ play and pause constants
   * below; they are not alternate names for the same drawable.
   */
  public static final int exo_fork_ic_pause_circle_filled = 0x7f0801fb;

  public static final int exo_fork_ic_play_circle_filled = 0x7f0801fc;

  public static final int exo_fork_ic_rewind = 0x7f0801fd;

  public static final int exo_fork_ic_settings = 0x7f0801fe;

  public static final int exo_fork_ic_skip_next = 0x7f0801ff;

  public static final int exo_fork_ic_skip_previous = 0x7f080200;

  public static final int exo_fork_ic_speed = 0x7f080201;

  public static final int exo_fork_ic_subtitle_off = 0x7f080202;

  public static final int exo_fork_ic_subtitle_on = 0x7f080203;

  /**
   * The exo_fork_icon_ constants hold sixteen IDs, 0x7f080204 to 0x7f080213; exo_icon_ further
   * down repeats them at 0x40 higher, for example vr at 0x7f080213 against 0x7f080253.
   */
  public static final int exo_fork_icon_circular_play = 0x7f080204;

  public static final int exo_fork_icon_fastforward = 0x7f080205;

  public static final int exo_fork_icon_fullscreen_enter = 0x7f080206;

  public static final int exo_fork_icon_fullscreen_exit = 0x7f080207;

  public static final int exo_fork_icon_next = 0x7f080208;

  public static final int exo_fork_icon_pause = 0x7f080209;

  public static final int exo_fork_icon_play = 0x7f08020a;

  public static final int exo_fork_icon_previous = 0x7f08020b;

  public static final int exo_fork_icon_repeat_all = 0x7f08020c;

  public static final int exo_fork_icon_repeat_off = 0x7f08020d;

  public static final int exo_fork_icon_repeat_one = 0x7f08020e;

  public static final int exo_fork_icon_rewind = 0x7f08020f;

  public static final int exo_fork_icon_shuffle_off = 0x7f080210;

  public static final int exo_fork_icon_shuffle_on = 0x7f080211;

  public static final int exo_fork_icon_stop = 0x7f080212;

  public static final int exo_fork_icon_vr = 0x7f080213;

  /**
   * Eight exo_fork_notification_ constants, 0x7f080214 to 0x7f08021b. The plain exo_notification_
   * set sits 0x51 higher, not 0x40 as for the icon groups, so no single offset maps fork to plain
   * across groups.
   */
  public static final int exo_fork_notification_fastforward = 0x7f080214;

  public static final int exo_fork_notification_next = 0x7f080215;

  public static final int exo_fork_notification_pause = 0x7f080216;

  public static final int exo_fork_notification_play = 0x7f080217;

  public static final int exo_fork_notification_previous = 0x7f080218;

  public static final int exo_fork_notification_rewind = 0x7f080219;

  public static final int exo_fork_notification_small_icon = 0x7f08021a;

  public static final int exo_fork_notification_stop = 0x7f08021b;

  /**
   * A single rounded-rectangle constant separates the notification block from the styled-controls
   * block.
   */
  public static final int exo_fork_rounded_rectangle = 0x7f08021c;

  /**
   * The exo_fork_styled_controls_ constants hold twenty-two IDs with no gap, 0x7f08021d to
   * 0x7f080232.
   */
  public static final int exo_fork_styled_controls_audiotrack = 0x7f08021d;

  public static final int exo_fork_styled_controls_check = 0x7f08021e;

  public static final int exo_fork_styled_controls_fastforward = 0x7f08021f;

  public static final int exo_fork_styled_controls_fullscreen_enter = 0x7f080220;

  public static final int exo_fork_styled_controls_fullscreen_exit = 0x7f080221;

  public static final int exo_fork_styled_controls_next = 0x7f080222;

  /**
   * The overflow hide and show constants sit between next and pause, 0x7f080223 and 0x7f080224.
   */
  public static final int exo_fork_styled_controls_overflow_hide = 0x7f080223;

  public static final int exo_fork_styled_controls_overflow_show = 0x7f080224;

  public static final int exo_fork_styled_controls_pause = 0x7f080225;

  public static final int exo_fork_styled_controls_play = 0x7f080226;

  public static final int exo_fork_styled_controls_previous = 0x7f080227;

  public static final int exo_fork_styled_controls_repeat_all = 0x7f080228;

  public static final int exo_fork_styled_controls_repeat_off = 0x7f080229;

  public static final int exo_fork_styled_controls_repeat_one = 0x7f08022a;

  public static final int exo_fork_styled_controls_rewind = 0x7f08022b;

  public static final int exo_fork_styled_controls_settings = 0x7f08022c;

  public static final int exo_fork_styled_controls_shuffle_off = 0x7f08022d;

  public static final int exo_fork_styled_controls_shuffle_on = 0x7f08022e;

  /**
   * Here speed follows shuffle_on directly, 0x7f08022e then 0x7f08022f, unlike the plain styled
   * set below, where the same step is three.
   */
  public static final int exo_fork_styled_controls_speed = 0x7f08022f;

  public static final int exo_fork_styled_controls_subtitle_off = 0x7f080230;

  public static final int exo_fork_styled_controls_subtitle_on = 0x7f080231;

  public static final int exo_fork_styled_controls_vr = 0x7f080232;

  /**
   * The plain exo_ic_ set, seventeen IDs from 0x7f080233 to 0x7f080243, parallel to exo_fork_ic_
   * at 0x40 lower.
   */
  public static final int exo_ic_audiotrack = 0x7f080233;

  public static final int exo_ic_check = 0x7f080234;

  public static final int exo_ic_chevron_left = 0x7f080235;

  public static final int exo_ic_chevron_right = 0x7f080236;

  public static final int exo_ic_default_album_image = 0x7f080237;

  public static final int exo_ic_forward = 0x7f080238;

  public static final int exo_ic_fullscreen_enter = 0x7f080239;

  public static final int exo_ic_fullscreen_exit = 0x7f08023a;

  public static final int exo_ic_pause_circle_filled = 0x7f08023b;

  public static final int exo_ic_play_circle_filled = 0x7f08023c;

  public static final int exo_ic_rewind = 0x7f08023d;

  public static final int exo_ic_settings = 0x7f08023e;

  public static final int exo_ic_skip_next = 0x7f08023f;

  public static final int exo_ic_skip_previous = 0x7f080240;

  public static final int exo_ic_speed = 0x7f080241;

  public static final int exo_ic_subtitle_off = 0x7f080242;

  public static final int exo_ic_subtitle_on = 0x7f080243;

  /**
   * The plain exo_icon_ set, sixteen IDs from 0x7f080244 to 0x7f080253.
   */
  public static final int exo_icon_circular_play = 0x7f080244;

  public static final int exo_icon_fastforward = 0x7f080245;

  public static final int exo_icon_fullscreen_enter = 0x7f080246;

  public static final int exo_icon_fullscreen_exit = 0x7f080247;

  public static final int exo_icon_next = 0x7f080248;

  public static final int exo_icon_pause = 0x7f080249;

  public static final int exo_icon_play = 0x7f08024a;

  public static final int exo_icon_previous = 0x7f08024b;

  public static final int exo_icon_repeat_all = 0x7f08024c;

  public static final int exo_icon_repeat_off = 0x7f08024d;

  public static final int exo_icon_repeat_one = 0x7f08024e;

  public static final int exo_icon_rewind = 0x7f08024f;

  public static final int exo_icon_shuffle_off = 0x7f080250;

  public static final int exo_icon_shuffle_on = 0x7f080251;

  public static final int exo_icon_stop = 0x7f080252;

  /**
   * After this ID the table jumps from 0x7f080253 to 0x7f080265 on exo_notification_fastforward.
   */
  public static final int exo_icon_vr = 0x7f080253;

  /**
   * Eight plain exo_notification_ constants, 0x7f080265 to 0x7f08026c, in the same suffix order as
   * the fork set.
   */
  public static final int exo_notification_fastforward = 0x7f080265;

  public static final int exo_notification_next = 0x7f080266;

  public static final int exo_notification_pause = 0x7f080267;

  public static final int exo_notification_play = 0x7f080268;

  public static final int exo_notification_previous = 0x7f080269;

  public static final int exo_notification_rewind = 0x7f08026a;

  public static final int exo_notification_small_icon = 0x7f08026b;

  public static final int exo_notification_stop = 0x7f08026c;

  public static final int exo_rounded_rectangle = 0x7f08026d;

  /**
   * The plain exo_styled_controls_ set has the same twenty-two names as the fork set, but spans
   * 0x7f08026e to 0x7f080285, twenty-four values, because of the gap before speed.
   */
  public static final int exo_styled_controls_audiotrack = 0x7f08026e;

  public static final int exo_styled_controls_check = 0x7f08026f;

  public static final int exo_styled_controls_fastforward = 0x7f080270;

  public static final int exo_styled_controls_fullscreen_enter = 0x7f080271;

  public static final int exo_styled_controls_fullscreen_exit = 0x7f080272;

  public static final int exo_styled_controls_next = 0x7f080273;

  public static final int exo_styled_controls_overflow_hide = 0x7f080274;

  public static final int exo_styled_controls_overflow_show = 0x7f080275;

  public static final int exo_styled_controls_pause = 0x7f080276;

  public static final int exo_styled_controls_play = 0x7f080277;

  public static final int exo_styled_controls_previous = 0x7f080278;

  public static final int exo_styled_controls_repeat_all = 0x7f080279;

  public static final int exo_styled_controls_repeat_off = 0x7f08027a;

  public static final int exo_styled_controls_repeat_one = 0x7f08027b;

  public static final int exo_styled_controls_rewind = 0x7f08027c;

  public static final int exo_styled_controls_settings = 0x7f08027d;

  public static final int exo_styled_controls_shuffle_off = 0x7f08027e;

  public static final int exo_styled_controls_shuffle_on = 0x7f08027f;

  /**
   * The step from shuffle_on to speed is three here, 0x7f08027f to 0x7f080282, against one in the
   * fork set, so offsets between parallel groups can change within a group as well.
   */
  public static final int exo_styled_controls_speed = 0x7f080282;

  public static final int exo_styled_controls_subtitle_off = 0x7f080283;

  public static final int exo_styled_controls_subtitle_on = 0x7f080284;

  public static final int exo_styled_controls_vr = 0x7f080285;

  /**
   * The fallback_ constants are distinct from card_fallback and landscape_card_fallback; each name
   * resolves to its own ID.
   */
  public static final int fallback_16_9 = 0x7f08028a;

  public static final int fallback_bg_gradient = 0x7f08028c;

  public static final int fallback_hero = 0x7f08028d;

  public static final int first_episode_free_tag_background = 0x7f080299;

  /**
   * Two focused_shadow constants, 0x7f08029c and 0x7f08029d; the unfocused counterparts further
   * down form a trio instead.
   */
  public static final int focused_shadow = 0x7f08029c;

  public static final int focused_shadow_shape = 0x7f08029d;

  /**
   * Five free_tag_bg_ constants: focused and unfocused in plain and _new_asset_card_design forms,
   * plus an _new_asset_card_design form with no focus state, 0x7f0802a2 to 0x7f0802a6. There is no
   * plain free_tag_bg without a qualifier.
   */
  public static final int free_tag_bg_focused = 0x7f0802a2;

  public static final int free_tag_bg_focused_new_asset_card_design = 0x7f0802a3;

  public static final int free_tag_bg_new_asset_card_design = 0x7f0802a4;

  public static final int free_tag_bg_unfocused = 0x7f0802a5;

  public static final int free_tag_bg_unfocused_new_asset_card_design = 0x7f0802a6;

  /**
   * The genre_bottom_ pair differs only in focus and unfocus, 0x7f0802ab and 0x7f0802ac.
   */
  public static final int genre_bottom_focus_gradient = 0x7f0802ab;

  public static final int genre_bottom_unfocus_gradient = 0x7f0802ac;

  /**
   * The googleg_ pair differs only in disabled and standard; both carry the same _18 suffix.
   */
  public static final int googleg_disabled_color_18 = 0x7f0802b2;

  public static final int googleg_standard_color_18 = 0x7f0802b3;

  /**
   * The gradient_ constants skip from 0x7f0802b8 on gradient_mask to 0x7f0802bb on
   * gradient_right_to_left.
   */
  public static final int gradient_center = 0x7f0802b5;

  /**
   * This ID, 0x7f0802b6, is not left_to_right_gradient further down, 0x7f080524; the reordered
   * words name different drawables.
   */
  public static final int gradient_left_to_right = 0x7f0802b6;

  public static final int gradient_main_background = 0x7f0802b7;

  public static final int gradient_mask = 0x7f0802b8;

  public static final int gradient_right_to_left = 0x7f0802bb;

  /**
   * The hero_ constants are spread out, 0x7f0802cc to 0x7f0802da, with gaps between most of them.
   */
  public static final int hero_background = 0x7f0802cc;

  public static final int hero_background_mask_gradient = 0x7f0802cd;

  public static final int hero_loading_card_background = 0x7f0802d4;

  public static final int hero_progress_bar = 0x7f0802d7;

  public static final int hero_sport_top_gradient = 0x7f0802da;

  public static final int horizontal_progress_bar = 0x7f0802e3;

  public static final int ic_account = 0x7f0802e7;

  /**
   * Five age-restriction constants: 0 at 0x7f0802ec, 12 at 0x7f0802ed, 16 at 0x7f0802ee, 18 at
   * 0x7f0802ef and 6 at 0x7f0802f0. Because the _6 entry holds the highest ID, code that picks an
   * icon from a rating must map each rating to its field, for example a switch on 6 returning
   * ic_age_restriction_6, and never add an offset to the first ID.
   */
  public static final int ic_age_restriction_0 = 0x7f0802ec;

  public static final int ic_age_restriction_12 = 0x7f0802ed;

  public static final int ic_age_restriction_16 = 0x7f0802ee;

  public static final int ic_age_restriction_18 = 0x7f0802ef;

  public static final int ic_age_restriction_6 = 0x7f0802f0;

  /**
   * Each arrow constant is a separate ID with its own size or weight suffix; none is a variant of
   * another.
   */
  public static final int ic_arrow_down_24dp = 0x7f0802fe;

  public static final int ic_arrow_left = 0x7f0802ff;

  public static final int ic_arrow_right_bold = 0x7f080304;

  /**
   * In this audiotrack pair the dark ID is one below the light ID, 0x7f080306 and 0x7f080307.
   */
  public static final int ic_audiotrack_dark = 0x7f080306;

  public static final int ic_audiotrack_light = 0x7f080307;

  /**
   * The bookmark pair differs only by _full, 0x7f08030c and 0x7f08030d.
   */
  public static final int ic_bookmark = 0x7f08030c;

  public static final int ic_bookmark_full = 0x7f08030d;

  public static final int ic_broken_connection = 0x7f08030e;

  /**
   * The call constants come in pairs, each with a _low form one above it: answer 0x7f080310 and
   * 0x7f080311, answer_video 0x7f080312 and 0x7f080313, decline 0x7f080314 and 0x7f080315.
   */
  public static final int ic_call_answer = 0x7f080310;

  public static final int ic_call_answer_low = 0x7f080311;

  public static final int ic_call_answer_video = 0x7f080312;

  public static final int ic_call_answer_video_low = 0x7f080313;

  public static final int ic_call_decline = 0x7f080314;

  public static final int ic_call_decline_low = 0x7f080315;

  public static final int ic_chameleon = 0x7f080317;

  public static final int ic_check = 0x7f08031a;

  /**
   * The checked checkbox constant, 0x7f08031d, lies far from its unchecked partner,
   * ic_unchecked_checkbox at 0x7f080499.
   */
  public static final int ic_checked_checkbox = 0x7f08031d;

  public static final int ic_clock_black_24dp = 0x7f08031f;

  public static final int ic_close_28dp = 0x7f080322;

  public static final int ic_confetti = 0x7f080324;

  /**
   * Dialog-close pair, dark at 0x7f080336 and light at 0x7f080337.
   */
  public static final int ic_dialog_close_dark = 0x7f080336;

  public static final int ic_dialog_close_light = 0x7f080337;

  public static final int ic_error = 0x7f08034e;

  /**
   * Four ic_eye_ constants, active, closed, default and open, 0x7f080351 to 0x7f080354.
   */
  public static final int ic_eye_active = 0x7f080351;

  public static final int ic_eye_closed = 0x7f080352;

  public static final int ic_eye_default = 0x7f080353;

  public static final int ic_eye_open = 0x7f080354;

  public static final int ic_fallback_pelvetec_epg_item = 0x7f080355;

  /**
   * Here the fullscreen_exit constant has the lower ID, 0x7f08035f, and the entering one,
   * ic_fullscreen_white_36dp, follows at 0x7f080360.
   */
  public static final int ic_fullscreen_exit_white_36dp = 0x7f08035f;

  public static final int ic_fullscreen_white_36dp = 0x7f080360;

  /**
   * Sixteen collapse frames, _00 to _15, sit one apart from 0x7f080363, so frame n is 0x7f080363
   * plus n; frame 15 is 0x7f080372. That arithmetic describes this table only, so code should list
   * the frames by name.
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
   * Sixteen expand frames follow straight on; frame n is 0x7f080373 plus n, and frame 15 is
   * 0x7f080382.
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
   * Heart pair, filled at 0x7f080383 and outline at 0x7f080384.
   */
  public static final int ic_heart_filled = 0x7f080383;

  public static final int ic_heart_outline = 0x7f080384;

  public static final int ic_hourglass = 0x7f080388;

  public static final int ic_joyn_smile = 0x7f080394;

  public static final int ic_joyn_white = 0x7f080395;

  public static final int ic_keyboard_black_24dp = 0x7f08039a;

  public static final int ic_live_tag = 0x7f0803a4;

  /**
   * The ic_m3_chip_ constants, 0x7f0803ac to 0x7f0803ae, are separate from the ic_mtrl_chip_
   * constants further down.
   */
  public static final int ic_m3_chip_check = 0x7f0803ac;

  public static final int ic_m3_chip_checked_circle = 0x7f0803ad;

  public static final int ic_m3_chip_close = 0x7f0803ae;

  /**
   * The ic_media_ constants come as dark and light pairs for pause, play and stop, 0x7f0803b0 to
   * 0x7f0803b5, dark first in each pair.
   */
  public static final int ic_media_pause_dark = 0x7f0803b0;

  public static final int ic_media_pause_light = 0x7f0803b1;

  public static final int ic_media_play_dark = 0x7f0803b2;

  public static final int ic_media_play_light = 0x7f0803b3;

  public static final int ic_media_stop_dark = 0x7f0803b4;

  public static final int ic_media_stop_light = 0x7f0803b5;

  /**
   * Thirty-one connected frames, _00 to _30, each with a dark and a light form, so the block takes
   * sixty-two IDs. Dark and light alternate, so in this table frame n dark is 0x7f0803c3 plus 2n:
   * frame 5 dark is 0x7f0803c3 plus 10, which is 0x7f0803cd, and frame 30 light is 0x7f080400.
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
   * The connecting frames follow the same layout from 0x7f080401: frame n dark is 0x7f080401 plus
   * 2n and light is one more, so frame 30 light is 0x7f080401 plus 61, which is 0x7f08043e.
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
   * After the frame blocks come the static states: disabled and disconnected, each dark then
   * light, and a single grey form, 0x7f08043f to 0x7f080443.
   */
  public static final int ic_mr_button_disabled_dark = 0x7f08043f;

  public static final int ic_mr_button_disabled_light = 0x7f080440;

  public static final int ic_mr_button_disconnected_dark = 0x7f080441;

  public static final int ic_mr_button_disconnected_light = 0x7f080442;

  public static final int ic_mr_button_grey = 0x7f080443;

  /**
   * The ic_mtrl_ constants, 0x7f080446 to 0x7f080449, include two checked-circle names;
   * ic_mtrl_checked_circle and ic_mtrl_chip_checked_circle are different IDs.
   */
  public static final int ic_mtrl_checked_circle = 0x7f080446;

  public static final int ic_mtrl_chip_checked_black = 0x7f080447;

  public static final int ic_mtrl_chip_checked_circle = 0x7f080448;

  public static final int ic_mtrl_chip_close_circle = 0x7f080449;

  /**
   * ic_no_internet, 0x7f08044b, is distinct from ic_broken_connection and broken_connection_icon.
   */
  public static final int ic_no_internet = 0x7f08044b;

  public static final int ic_ota_error = 0x7f08044e;

  public static final int ic_paper_plane = 0x7f08044f;

  public static final int ic_pause_white_36dp = 0x7f080452;

  /**
   * The play constants differ by size suffix and are not contiguous: ic_play 0x7f080455, _13dp
   * 0x7f080456, _14dp 0x7f080457, _18dp 0x7f080459, and the white arrow form at 0x7f08045d.
   */
  public static final int ic_play = 0x7f080455;

  public static final int ic_play_13dp = 0x7f080456;

  public static final int ic_play_14dp = 0x7f080457;

  public static final int ic_play_18dp = 0x7f080459;

  public static final int ic_play_arrow_white_36dp = 0x7f08045d;

  /**
   * Four plus constants, 0x7f08046a to 0x7f08046d; the marking and no-padding forms are separate
   * drawables.
   */
  public static final int ic_plus = 0x7f08046a;

  public static final int ic_plus_marking_corners_cut = 0x7f08046b;

  public static final int ic_plus_marking_default = 0x7f08046c;

  public static final int ic_plus_no_padding = 0x7f08046d;

  public static final int ic_power_24dp = 0x7f08046f;

  public static final int ic_radio_play = 0x7f080475;

  public static final int ic_record = 0x7f080477;

  /**
   * Reminder pair, filled at 0x7f08047a and outline at 0x7f08047b.
   */
  public static final int ic_reminder_filled = 0x7f08047a;

  public static final int ic_reminder_outline = 0x7f08047b;

  /**
   * Three replay constants with size suffixes, 0x7f08047d to 0x7f08047f.
   */
  public static final int ic_replay = 0x7f08047d;

  public static final int ic_replay_13dp = 0x7f08047e;

  public static final int ic_replay_white_36dp = 0x7f08047f;

  public static final int ic_search = 0x7f080483;

  public static final int ic_suitcase = 0x7f080491;

  public static final int ic_tooltip_bottom_indicator = 0x7f080496;

  public static final int ic_unchecked_checkbox = 0x7f080499;

  /**
   * Mute and unmute lie seven apart, 0x7f08049d and 0x7f0804a4, with the speaker and tv dark and
   * light constants between them.
   */
  public static final int ic_vol_mute = 0x7f08049d;

  /**
   * For speaker, speaker_group and tv, the dark and light forms are separate IDs, and their order
   * differs: for speaker the light form is three above the dark, 0x7f08049e and 0x7f0804a1, while
   * the tv pair is adjacent.
   */
  public static final int ic_vol_type_speaker_dark = 0x7f08049e;

  public static final int ic_vol_type_speaker_group_dark = 0x7f08049f;

  public static final int ic_vol_type_speaker_group_light = 0x7f0804a0;

  public static final int ic_vol_type_speaker_light = 0x7f0804a1;

  public static final int ic_vol_type_tv_dark = 0x7f0804a2;

  public static final int ic_vol_type_tv_light = 0x7f0804a3;

  public static final int ic_vol_unmute = 0x7f0804a4;

  public static final int ic_vor_tv_rectangle = 0x7f0804ab;

  public static final int ic_with_ads_marking = 0x7f0804ad;

  public static final int ic_world = 0x7f0804ae;

  /**
   * image_button_background and image_placeholder are adjacent, 0x7f0804c4 and 0x7f0804c5.
   */
  public static final int image_button_background = 0x7f0804c4;

  public static final int image_placeholder = 0x7f0804c5;

  /**
   * The input constants are a pair, 0x7f0804d0 and 0x7f0804d1.
   */
  public static final int input_cursor = 0x7f0804d0;

  public static final int input_field_background = 0x7f0804d1;

  /**
   * Three interactivity_ constants, 0x7f0804d5 to 0x7f0804d7.
   */
  public static final int interactivity_fallback_images = 0x7f0804d5;

  public static final int interactivity_flash = 0x7f0804d6;

  public static final int interactivity_left_to_right_gradient = 0x7f0804d7;

  /**
   * The item_ constants are not contiguous: 0x7f0804db, then 0x7f0804de and 0x7f0804df.
   */
  public static final int item_card_gradient = 0x7f0804db;

  public static final int item_genre_gradient_mask = 0x7f0804de;

  public static final int item_top_right_radial_gradient = 0x7f0804df;

  public static final int joyn_notification_icon = 0x7f0804e0;

  /**
   * landing_page_background_gradient and landscape_card_fallback are adjacent IDs, 0x7f0804e6 and
   * 0x7f0804e7.
   */
  public static final int landing_page_background_gradient = 0x7f0804e6;

  public static final int landscape_card_fallback = 0x7f0804e7;

  public static final int lane_inactive_card_overlay = 0x7f0804e9;

  /**
   * The lb_ constants run from 0x7f0804f2 to 0x7f080523 with no gap, forty-eight IDs in all.
   */
  public static final int lb_action_bg = 0x7f0804f2;

  public static final int lb_action_bg_focused = 0x7f0804f3;

  public static final int lb_background = 0x7f0804f4;

  public static final int lb_card_foreground = 0x7f0804f5;

  public static final int lb_card_shadow_focused = 0x7f0804f6;

  public static final int lb_card_shadow_normal = 0x7f0804f7;

  public static final int lb_control_button_primary = 0x7f0804f8;

  public static final int lb_control_button_secondary = 0x7f0804f9;

  public static final int lb_headers_right_fading = 0x7f0804fa;

  /**
   * The lb_ic_ constants take 0x7f0804fb to 0x7f080516; each icon is its own ID even where names
   * nearly match, such as lb_ic_loop and lb_ic_playback_loop.
   */
  public static final int lb_ic_actions_right_arrow = 0x7f0804fb;

  public static final int lb_ic_cc = 0x7f0804fc;

  public static final int lb_ic_fast_forward = 0x7f0804fd;

  public static final int lb_ic_fast_rewind = 0x7f0804fe;

  public static final int lb_ic_guidedactions_item_chevron = 0x7f0804ff;

  public static final int lb_ic_hq = 0x7f080500;

  public static final int lb_ic_in_app_search = 0x7f080501;

  public static final int lb_ic_loop = 0x7f080502;

  public static final int lb_ic_loop_one = 0x7f080503;

  public static final int lb_ic_more = 0x7f080504;

  public static final int lb_ic_nav_arrow = 0x7f080505;

  public static final int lb_ic_pause = 0x7f080506;

  public static final int lb_ic_pip = 0x7f080507;

  public static final int lb_ic_play = 0x7f080508;

  public static final int lb_ic_play_fit = 0x7f080509;

  public static final int lb_ic_playback_loop = 0x7f08050a;

  public static final int lb_ic_replay = 0x7f08050b;

  public static final int lb_ic_sad_cloud = 0x7f08050c;

  public static final int lb_ic_search_mic = 0x7f08050d;

  public static final int lb_ic_search_mic_out = 0x7f08050e;

  public static final int lb_ic_shuffle = 0x7f08050f;

  public static final int lb_ic_skip_next = 0x7f080510;

  public static final int lb_ic_skip_previous = 0x7f080511;

  public static final int lb_ic_stop = 0x7f080512;

  /**
   * Four thumb constants, 0x7f080513 to 0x7f080516: down, down_outline, up, up_outline.
   */
  public static final int lb_ic_thumb_down = 0x7f080513;

  public static final int lb_ic_thumb_down_outline = 0x7f080514;

  public static final int lb_ic_thumb_up = 0x7f080515;

  public static final int lb_ic_thumb_up_outline = 0x7f080516;

  /**
   * The in-app search constants are a background and a normal and a focused shadow, 0x7f080517 to
   * 0x7f080519.
   */
  public static final int lb_in_app_search_bg = 0x7f080517;

  public static final int lb_in_app_search_shadow_focused = 0x7f080518;

  public static final int lb_in_app_search_shadow_normal = 0x7f080519;

  public static final int lb_onboarding_start_button_background = 0x7f08051a;

  public static final int lb_playback_now_playing_bar = 0x7f08051b;

  public static final int lb_playback_progress_bar = 0x7f08051c;

  public static final int lb_search_orb = 0x7f08051d;

  public static final int lb_selectable_item_rounded_rect = 0x7f08051e;

  public static final int lb_speech_orb = 0x7f08051f;

  /**
   * Four text-dot constants, one and two each with a _small form, 0x7f080520 to 0x7f080523.
   */
  public static final int lb_text_dot_one = 0x7f080520;

  public static final int lb_text_dot_one_small = 0x7f080521;

  public static final int lb_text_dot_two = 0x7f080522;

  public static final int lb_text_dot_two_small = 0x7f080523;

  /**
   * This ID, 0x7f080524, is not gradient_left_to_right, 0x7f0802b6; code that means one must name
   * it exactly.
   */
  public static final int left_to_right_gradient = 0x7f080524;

  public static final int legal_top_gradient = 0x7f080526;

  /**
   * The live_ constants are three IDs, 0x7f080530 to 0x7f080532.
   */
  public static final int live_marking = 0x7f080530;

  public static final int live_round_corner_black = 0x7f080531;

  public static final int live_tag_background = 0x7f080532;

  public static final int loading_spinner = 0x7f080538;

  /**
   * login_icon and logo are one apart, 0x7f08053e and 0x7f08053f; logout_icon is at 0x7f080543.
   */
  public static final int login_icon = 0x7f08053e;

  public static final int logo = 0x7f08053f;

  public static final int logo_placeholder_join = 0x7f080541;

  public static final int logout_icon = 0x7f080543;

  /**
   * The m3_ constants, 0x7f080544 to 0x7f08054f, are separate from the mtrl_ constants at
   * 0x7f0805f6 onward.
   */
  public static final int m3_appbar_background = 0x7f080544;

  public static final int m3_popupmenu_background_overlay = 0x7f080549;

  public static final int m3_radiobutton_ripple = 0x7f08054a;

  public static final int m3_selection_control_ripple = 0x7f08054b;

  public static final int m3_tabs_background = 0x7f08054c;

  public static final int m3_tabs_line_indicator = 0x7f08054d;

  public static final int m3_tabs_rounded_line_indicator = 0x7f08054e;

  public static final int m3_tabs_transparent_background = 0x7f08054f;

  /**
   * The material_ constants take 0x7f080552 to 0x7f08055b; each keyboard-arrow direction is its
   * own ID.
   */
  public static final int material_cursor_drawable = 0x7f080552;

  public static final int material_ic_calendar_black_24dp = 0x7f080553;

  public static final int material_ic_clear_black_24dp = 0x7f080554;

  public static final int material_ic_edit_black_24dp = 0x7f080555;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080556;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080557;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080558;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080559;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08055a;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f08055b;

  /**
   * The list order has no effect on the value: this constant, 0x7f0805ab, sits between 0x7f08055b
   * and 0x7f0805af, and a reorder of fields here changes nothing at runtime.
   */
  public static final int pelvetec_overview_background = 0x7f0805ab;

  public static final int menu_button_color_selector = 0x7f0805af;

  /**
   * The mr_button_ constants are single drawables, 0x7f0805cd to 0x7f0805d4, distinct from the
   * per-frame ic_mr_button_ constants above.
   */
  public static final int mr_button_connected_dark = 0x7f0805cd;

  public static final int mr_button_connected_light = 0x7f0805ce;

  public static final int mr_button_connecting_dark = 0x7f0805cf;

  public static final int mr_button_connecting_light = 0x7f0805d0;

  public static final int mr_button_dark = 0x7f0805d1;

  public static final int mr_button_dark_static = 0x7f0805d2;

  public static final int mr_button_light = 0x7f0805d3;

  public static final int mr_button_light_static = 0x7f0805d4;

  /**
   * The mr_cast_ constants take six adjacent IDs, 0x7f0805d5 to 0x7f0805da.
   */
  public static final int mr_cast_checkbox = 0x7f0805d5;

  public static final int mr_cast_group_seekbar_track = 0x7f0805d6;

  public static final int mr_cast_mute_button = 0x7f0805d7;

  public static final int mr_cast_route_seekbar_track = 0x7f0805d8;

  public static final int mr_cast_stop = 0x7f0805d9;

  public static final int mr_cast_thumb = 0x7f0805da;

  /**
   * The mr_dialog_ constants are close and material-background pairs, dark before light,
   * 0x7f0805db to 0x7f0805de.
   */
  public static final int mr_dialog_close_dark = 0x7f0805db;

  public static final int mr_dialog_close_light = 0x7f0805dc;

  public static final int mr_dialog_material_background_dark = 0x7f0805dd;

  public static final int mr_dialog_material_background_light = 0x7f0805de;

  /**
   * mr_group_collapse and mr_group_expand, 0x7f0805df and 0x7f0805e0, are single IDs, unlike the
   * sixteen-frame ic_group_ blocks.
   */
  public static final int mr_group_collapse = 0x7f0805df;

  public static final int mr_group_expand = 0x7f0805e0;

  /**
   * Six mr_media_ constants for pause, play and stop in dark and light, 0x7f0805e1 to 0x7f0805e6.
   */
  public static final int mr_media_pause_dark = 0x7f0805e1;

  public static final int mr_media_pause_light = 0x7f0805e2;

  public static final int mr_media_play_dark = 0x7f0805e3;

  public static final int mr_media_play_light = 0x7f0805e4;

  public static final int mr_media_stop_dark = 0x7f0805e5;

  public static final int mr_media_stop_light = 0x7f0805e6;

  public static final int mr_vol_type_audiotrack_dark = 0x7f0805e7;

  public static final int mr_vol_type_audiotrack_light = 0x7f0805e8;

  /**
   * The mtrl_ constants are not contiguous: 0x7f0805f6 to 0x7f0805fa, then 0x7f0805fe, 0x7f080600
   * to 0x7f080602 and 0x7f08060f.
   */
  public static final int mtrl_dialog_background = 0x7f0805f6;

  public static final int mtrl_dropdown_arrow = 0x7f0805f7;

  public static final int mtrl_ic_arrow_drop_down = 0x7f0805f8;

  public static final int mtrl_ic_arrow_drop_up = 0x7f0805f9;

  public static final int mtrl_ic_cancel = 0x7f0805fa;

  public static final int mtrl_ic_error = 0x7f0805fe;

  public static final int mtrl_navigation_bar_item_background = 0x7f080600;

  public static final int mtrl_popupmenu_background = 0x7f080601;

  public static final int mtrl_popupmenu_background_overlay = 0x7f080602;

  public static final int mtrl_tabs_default_indicator = 0x7f08060f;

  public static final int navigation_empty_icon = 0x7f080612;

  public static final int new_hero_gradient = 0x7f080613;

  public static final int new_toast_background = 0x7f080615;

  /**
   * The notification_ constants take 0x7f080618 to 0x7f080623 without gaps; the bg_low and
   * bg_normal forms each have a pressed or normal variant with its own ID.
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
   * notify_panel_notification_icon_bg, 0x7f080630, is separate from notification_icon_background,
   * 0x7f08061f.
   */
  public static final int notify_panel_notification_icon_bg = 0x7f080630;

  public static final int plus_tooltip = 0x7f08064a;

  public static final int preference_list_divider_material = 0x7f080653;

  /**
   * Three premium_tag_bg_ constants, card, card_new and detail, 0x7f080656 to 0x7f080658;
   * preview_tag_bg_detail follows at 0x7f08065c.
   */
  public static final int premium_tag_bg_card = 0x7f080656;

  public static final int premium_tag_bg_card_new = 0x7f080657;

  public static final int premium_tag_bg_detail = 0x7f080658;

  public static final int preview_tag_bg_detail = 0x7f08065c;

  public static final int primary_button_selector = 0x7f08065d;

  /**
   * progressbar_background and progressbar_drawable are adjacent, 0x7f080663 and 0x7f080664.
   */
  public static final int progressbar_background = 0x7f080663;

  public static final int progressbar_drawable = 0x7f080664;

  public static final int registration_button_background = 0x7f08069b;

  public static final int right_corner_gradient = 0x7f0806a9;

  /**
   * The rounded_ constants run 0x7f0806b2 to 0x7f0806b7; round_corner_item_background is at
   * 0x7f0806af.
   */
  public static final int round_corner_item_background = 0x7f0806af;

  public static final int rounded_card_background = 0x7f0806b2;

  public static final int rounded_card_background_active = 0x7f0806b3;

  public static final int rounded_card_background_inactive = 0x7f0806b4;

  public static final int rounded_dark_background = 0x7f0806b5;

  public static final int rounded_loading_card_background = 0x7f0806b6;

  public static final int rounded_tab_view_bg_selector = 0x7f0806b7;

  /**
   * Season-number pair, focused at 0x7f0806c2 and selected at 0x7f0806c3.
   */
  public static final int season_number_corner_bg_focused = 0x7f0806c2;

  public static final int season_number_corner_bg_selected = 0x7f0806c3;

  /**
   * Three selectable_sport_ constants, the plain form plus default and selected, 0x7f0806c9 to
   * 0x7f0806cb.
   */
  public static final int selectable_sport_background = 0x7f0806c9;

  public static final int selectable_sport_background_default = 0x7f0806ca;

  public static final int selectable_sport_background_selected = 0x7f0806cb;

  public static final int settings_fragment_background = 0x7f0806d5;

  /**
   * Three shape_ constants, not adjacent: 0x7f0806db, 0x7f0806df and 0x7f0806e2.
   */
  public static final int shape_bottom_round_corners = 0x7f0806db;

  public static final int shape_round_corners = 0x7f0806df;

  public static final int shape_rounded_corners_live = 0x7f0806e2;

  /**
   * show_password_button_ default, focused and selector sit at 0x7f0806e6 to 0x7f0806e8; the
   * active_ default form is far up at 0x7f08009a.
   */
  public static final int show_password_button_default = 0x7f0806e6;

  public static final int show_password_button_focused = 0x7f0806e7;

  public static final int show_password_button_selector = 0x7f0806e8;

  public static final int simplestack = 0x7f0806eb;

  /**
   * The sport_ and sports_ constants are different prefixes, 0x7f08073b and 0x7f08073f.
   */
  public static final int sport_card_middle_gradient = 0x7f08073b;

  public static final int sports_match_card_gradient = 0x7f08073f;

  /**
   * Three start_personalization_ constants, active, default and module selector, 0x7f080744 to
   * 0x7f080746.
   */
  public static final int start_personalization_selection_active_bg = 0x7f080744;

  public static final int start_personalization_selection_default_bg = 0x7f080745;

  public static final int start_personalization_selection_module_bg_selector = 0x7f080746;

  /**
   * submit_button_color_selector and the two subscription_button_ constants are adjacent,
   * 0x7f080751 to 0x7f080753.
   */
  public static final int submit_button_color_selector = 0x7f080751;

  public static final int subscription_button_rounded_corners = 0x7f080752;

  public static final int subscription_button_rounded_corners_modern = 0x7f080753;

  public static final int tab_layout_background_gradient = 0x7f08075d;

  public static final int test_level_drawable = 0x7f080767;

  /**
   * toggle_button_selector and the tooltip_ constants sit close together, 0x7f080771 and
   * 0x7f080773 to 0x7f080775, with tooltip frames dark then light.
   */
  public static final int toggle_button_selector = 0x7f080771;

  public static final int tooltip_container_background = 0x7f080773;

  public static final int tooltip_frame_dark = 0x7f080774;

  public static final int tooltip_frame_light = 0x7f080775;

  /**
   * Three top_gradient_ constants, 0x7f080777 to 0x7f080779.
   */
  public static final int top_gradient_controls = 0x7f080777;

  public static final int top_gradient_detail_page = 0x7f080778;

  public static final int top_gradient_new = 0x7f080779;

  public static final int transparent_button_background = 0x7f08078e;

  /**
   * unfocused_shadow has three constants, 0x7f080798 to 0x7f08079a, including an _active_shape
   * form that focused_shadow lacks.
   */
  public static final int unfocused_shadow = 0x7f080798;

  public static final int unfocused_shadow_active_shape = 0x7f080799;

  public static final int unfocused_shadow_shape = 0x7f08079a;

  /**
   * A single-word name; go by its ID, 0x7f08079e, when matching it to other code.
   */
  public static final int up = 0x7f08079e;

  public static final int update_icon = 0x7f08079f;

  /**
   * As with the pelvetec entry, this pair's place in the list has no effect on its value;
   * 0x7f0807a0 and 0x7f0807a1 lie between update_icon at 0x7f08079f and wa_tab_indicator at
   * 0x7f0807bc.
   */
  public static final int alsalor_button_background = 0x7f0807a0;

  public static final int alsalor_mask = 0x7f0807a1;

  public static final int wa_tab_indicator = 0x7f0807bc;

  /**
   * white_button_background is at 0x7f0807bf; the white_progress_ pair follows after a gap at
   * 0x7f0807c2.
   */
  public static final int white_button_background = 0x7f0807bf;

  /**
   * The _20 and _20_new forms are adjacent, 0x7f0807c2 and 0x7f0807c3, and are separate drawables,
   * so the two can't be swapped without a change in what is loaded.
   */
  public static final int white_progress_with_black_20 = 0x7f0807c2;

  public static final int white_progress_with_black_20_new = 0x7f0807c3;
}
