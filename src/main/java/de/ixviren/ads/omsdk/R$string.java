/*
 * Holds int identifiers named after string resources as static constants, and nothing else. The
 * private constructor stops instances from being made, so callers read the fields directly. All
 * values share the upper 16 bits 0x7f15, which differ from the 0x7f0e used for layouts. Because of
 * that split, a value from this class and one from the layout class can never be equal.
 */
package de.ixviren.ads.omsdk;

public final class R$string {
    /**
     * Private and empty, so the class serves only as a namespace for its constants.
     */
    private R$string() {}

    /**
     * These are compile-time constants, so their values are inlined into the classes that read
     * them. Any renumbering needs those classes to be recompiled too.
     */
    public static final int abc_action_bar_home_description = 0x7f150001;

    public static final int abc_action_bar_up_description = 0x7f150002;

    public static final int abc_action_menu_overflow_description = 0x7f150003;

    public static final int abc_action_mode_done = 0x7f150004;

    public static final int abc_activity_chooser_view_see_all = 0x7f150005;

    public static final int abc_activitychooserview_choose_application = 0x7f150006;

    public static final int abc_capital_off = 0x7f150007;

    public static final int abc_capital_on = 0x7f150008;

    public static final int abc_menu_alt_shortcut_label = 0x7f150009;

    public static final int abc_menu_ctrl_shortcut_label = 0x7f15000a;

    public static final int abc_menu_delete_shortcut_label = 0x7f15000b;

    public static final int abc_menu_enter_shortcut_label = 0x7f15000c;

    public static final int abc_menu_function_shortcut_label = 0x7f15000d;

    public static final int abc_menu_meta_shortcut_label = 0x7f15000e;

    public static final int abc_menu_shift_shortcut_label = 0x7f15000f;

    public static final int abc_menu_space_shortcut_label = 0x7f150010;

    public static final int abc_menu_sym_shortcut_label = 0x7f150011;

    public static final int abc_prepend_shortcut_label = 0x7f150012;

    public static final int abc_search_hint = 0x7f150013;

    public static final int abc_searchview_description_clear = 0x7f150014;

    public static final int abc_searchview_description_query = 0x7f150015;

    public static final int abc_searchview_description_search = 0x7f150016;

    public static final int abc_searchview_description_submit = 0x7f150017;

    public static final int abc_searchview_description_voice = 0x7f150018;

    public static final int abc_shareactionprovider_share_with = 0x7f150019;

    public static final int abc_shareactionprovider_share_with_application = 0x7f15001a;

    public static final int abc_toolbar_collapse_description = 0x7f15001b;

    /**
     * Here the values skip from 0x7f15001b to 0x7f1500a8. Neighbouring fields are therefore not
     * always one apart.
     */
    public static final int call_notification_answer_action = 0x7f1500a8;

    public static final int call_notification_answer_video_action = 0x7f1500a9;

    public static final int call_notification_decline_action = 0x7f1500aa;

    public static final int call_notification_hang_up_action = 0x7f1500ab;

    public static final int call_notification_incoming_text = 0x7f1500ac;

    public static final int call_notification_ongoing_text = 0x7f1500ad;

    public static final int call_notification_screening_text = 0x7f1500ae;

    /**
     * The biggest jump in the class comes here, from 0x7f1500ae to 0x7f1510f0.
     */
    public static final int search_menu_title = 0x7f1510f0;

    /**
     * This is the last and highest value, 0x7f151173. It keeps the rising order of the values
     * above.
     */
    public static final int status_bar_notification_info_overflow = 0x7f151173;
}
