/*
 * Holds ids of layout resources that UI code inflates, for example through
 * LayoutInflater.inflate(int, ViewGroup, boolean) or Activity.setContentView(int), which resolve
 * the id and build the view tree the layout describes. The ids are final int constants that Java
 * inlines into every reader. Values rise strictly down the listing, so none repeat.
 */
package de.ixviren.mobile.ui.asset;

/**
 * Final with a private constructor, so it is only a holder of static constants and is never
 * subclassed or instantiated.
 */
public final class R$layout {
  /**
   * The abc_ layouts take the unbroken run 2131623936 to 2131623963, one value per field, from
   * abc_action_bar_title_item through abc_tooltip, twenty-eight in all.
   */
  public static final int abc_action_bar_title_item = 2131623936;

  public static final int abc_action_bar_up_container = 2131623937;

  public static final int abc_action_menu_item_layout = 2131623938;

  public static final int abc_action_menu_layout = 2131623939;

  public static final int abc_action_mode_bar = 2131623940;

  public static final int abc_action_mode_close_item_material = 2131623941;

  public static final int abc_activity_chooser_view = 2131623942;

  public static final int abc_activity_chooser_view_list_item = 2131623943;

  public static final int abc_alert_dialog_button_bar_material = 2131623944;

  public static final int abc_alert_dialog_material = 2131623945;

  public static final int abc_alert_dialog_title_material = 2131623946;

  public static final int abc_cascading_menu_item_layout = 2131623947;

  public static final int abc_dialog_title_material = 2131623948;

  public static final int abc_expanded_menu_layout = 2131623949;

  public static final int abc_list_menu_item_checkbox = 2131623950;

  public static final int abc_list_menu_item_icon = 2131623951;

  public static final int abc_list_menu_item_layout = 2131623952;

  public static final int abc_list_menu_item_radio = 2131623953;

  public static final int abc_popup_menu_header_item_layout = 2131623954;

  public static final int abc_popup_menu_item_layout = 2131623955;

  public static final int abc_screen_content_include = 2131623956;

  public static final int abc_screen_simple = 2131623957;

  public static final int abc_screen_simple_overlay_action_mode = 2131623958;

  public static final int abc_screen_toolbar = 2131623959;

  public static final int abc_search_dropdown_item_icons_2line = 2131623960;

  public static final int abc_search_view = 2131623961;

  public static final int abc_select_dialog_material = 2131623962;

  public static final int abc_tooltip = 2131623963;

  /**
   * After abc_tooltip the values jump from 2131623963 to 2131624027, so a field's position in the
   * listing says nothing about its numeric distance from its neighbours.
   */
  public static final int custom_dialog = 2131624027;

  public static final int expand_button = 2131624093;

  public static final int image_frame = 2131624131;

  public static final int ime_base_split_test_activity = 2131624132;

  public static final int ime_secondary_split_test_activity = 2131624133;

  /**
   * The mr_ layouts occupy 2131624286 to 2131624300, fifteen fields with no gaps, from
   * mr_cast_dialog to mr_volume_control.
   */
  public static final int mr_cast_dialog = 2131624286;

  public static final int mr_cast_group_item = 2131624287;

  public static final int mr_cast_group_volume_item = 2131624288;

  public static final int mr_cast_header_item = 2131624289;

  public static final int mr_cast_media_metadata = 2131624290;

  public static final int mr_cast_route_item = 2131624291;

  public static final int mr_chooser_dialog = 2131624292;

  public static final int mr_chooser_list_item = 2131624293;

  public static final int mr_controller_material_dialog_b = 2131624294;

  public static final int mr_controller_volume_item = 2131624295;

  public static final int mr_picker_dialog = 2131624296;

  public static final int mr_picker_header_item = 2131624297;

  public static final int mr_picker_route_item = 2131624298;

  public static final int mr_playback_control = 2131624299;

  /**
   * R$layout.mr_volume_control (2131624300) and R$id.mr_volume_control (2131428806) share a name
   * but not a value. An inflate call must use this one, and a findViewById call the R$id one.
   */
  public static final int mr_volume_control = 2131624300;

  /**
   * The notification_ layouts form the run 2131624334 to 2131624348: fifteen fields with no gaps,
   * from notification_action to notification_template_part_time.
   */
  public static final int notification_action = 2131624334;

  public static final int notification_action_tombstone = 2131624335;

  public static final int notification_media_action = 2131624336;

  public static final int notification_media_cancel_action = 2131624337;

  public static final int notification_template_big_media = 2131624338;

  public static final int notification_template_big_media_custom = 2131624339;

  public static final int notification_template_big_media_narrow = 2131624340;

  public static final int notification_template_big_media_narrow_custom = 2131624341;

  public static final int notification_template_custom_big = 2131624342;

  public static final int notification_template_icon_group = 2131624343;

  public static final int notification_template_lines_media = 2131624344;

  public static final int notification_template_media = 2131624345;

  public static final int notification_template_media_custom = 2131624346;

  public static final int notification_template_part_chronometer = 2131624347;

  public static final int notification_template_part_time = 2131624348;

  /**
   * The preference_ layouts occupy 2131624356 to 2131624371, sixteen consecutive fields, from
   * preference to preference_widget_switch_compat.
   */
  public static final int preference = 2131624356;

  public static final int preference_category = 2131624357;

  public static final int preference_category_material = 2131624358;

  public static final int preference_dialog_edittext = 2131624359;

  public static final int preference_dropdown = 2131624360;

  public static final int preference_dropdown_material = 2131624361;

  public static final int preference_information = 2131624362;

  public static final int preference_information_material = 2131624363;

  public static final int preference_list_fragment = 2131624364;

  public static final int preference_material = 2131624365;

  public static final int preference_recyclerview = 2131624366;

  public static final int preference_widget_checkbox = 2131624367;

  public static final int preference_widget_seekbar = 2131624368;

  public static final int preference_widget_seekbar_material = 2131624369;

  public static final int preference_widget_switch = 2131624370;

  public static final int preference_widget_switch_compat = 2131624371;

  public static final int select_dialog_item_material = 2131624425;

  public static final int select_dialog_multichoice_material = 2131624426;

  public static final int select_dialog_singlechoice_material = 2131624427;

  public static final int support_simple_spinner_dropdown_item = 2131624434;

  public static final int toolbar = 2131624438;

  public static final int toolbar_view_wrapper = 2131624439;

  /**
   * Private and empty so that no code can create an instance; access goes only through the static
   * fields.
   */
  private R$layout() {
  }
}
