/*
 * Declares one int constant per string resource, each naming an entry that resource lookups such
 * as Resources.getString(int) accept in place of the text itself. No methods and no mutable state
 * live here: every initialised field is a static final compile-time constant, so code that reads
 * one gets the number and never touches this class at run time. Names fall into prefix groups
 * (abc_, cast_, common_, define_, library_ and others), and down the file the values rise as the
 * names rise in character-code order.
 */
package de.ixviren.mobile.playback;

// Generated string resource IDs.
public final class R$string {

    /**
     * A static final int with a constant initializer is inlined by javac into every class that
     * reads it, so a changed value here reaches callers only when they are recompiled too. The
     * same rule lets these fields serve as switch case labels. Worked number: 0x7f150001 is
     * 2132082689 in decimal. It stays below 2147483647, the largest int, so it is positive.
     */
    public static final int abc_action_bar_home_description=0x7f150001;
    public static final int abc_action_bar_up_description=0x7f150002;
    public static final int abc_action_menu_overflow_description=0x7f150003;
    public static final int abc_action_mode_done=0x7f150004;
    public static final int abc_activity_chooser_view_see_all=0x7f150005;
    public static final int abc_activitychooserview_choose_application=0x7f150006;
    /**
     * The capital_off and capital_on pair differ only in their last token, and "f" sorts before
     * "n". That is why off takes 0x7f150007 and on takes 0x7f150008. Because ids follow name
     * order, renaming an entry can move its number. Code must always refer to the field name and
     * never store or compare the raw value across builds.
     */
    public static final int abc_capital_off=0x7f150007;
    public static final int abc_capital_on=0x7f150008;
    /**
     * The abc_menu_*_shortcut_label run climbs one step per field, from alt at 0x7f150009 to sym
     * at 0x7f150011. That is nine names, and 0x11 - 0x09 + 1 = 9. Alt, ctrl, delete, enter,
     * function, meta, shift, space and sym appear in plain alphabetical order. The single
     * abc_prepend_shortcut_label follows them at 0x7f150012.
     */
    public static final int abc_menu_alt_shortcut_label=0x7f150009;
    public static final int abc_menu_ctrl_shortcut_label=0x7f15000a;
    public static final int abc_menu_delete_shortcut_label=0x7f15000b;
    public static final int abc_menu_enter_shortcut_label=0x7f15000c;
    public static final int abc_menu_function_shortcut_label=0x7f15000d;
    public static final int abc_menu_meta_shortcut_label=0x7f15000e;
    public static final int abc_menu_shift_shortcut_label=0x7f15000f;
    public static final int abc_menu_space_shortcut_label=0x7f150010;
    public static final int abc_menu_sym_shortcut_label=0x7f150011;
    public static final int abc_prepend_shortcut_label=0x7f150012;
    public static final int abc_search_hint=0x7f150013;
    /**
     * The five abc_searchview_description_* fields end in clear, query, search, submit and voice.
     * They take 0x7f150014 through 0x7f150018, one apiece, in that alphabetical order. A lookup
     * must pass the field for the exact action it labels, because neighbouring ids are distinct
     * strings with nothing in common but the prefix.
     */
    public static final int abc_searchview_description_clear=0x7f150014;
    public static final int abc_searchview_description_query=0x7f150015;
    public static final int abc_searchview_description_search=0x7f150016;
    public static final int abc_searchview_description_submit=0x7f150017;
    public static final int abc_searchview_description_voice=0x7f150018;
    public static final int abc_shareactionprovider_share_with=0x7f150019;
    public static final int abc_shareactionprovider_share_with_application=0x7f15001a;
    public static final int abc_toolbar_collapse_description=0x7f15001b;
    /**
     * Values are not consecutive across groups. This field holds 0x7f15001c, while the next one
     * below holds 0x7f150043. Code must never derive an id by adding an offset to a neighbouring
     * field; it must name the field it wants.
     */
    public static final int aboutlibrary_lib_version=0x7f15001c;
    public static final int advertisement;
    public static final int advertiser_button_text;
    /**
     * age_rating_text (0x7f150043) comes before every age_restriction_* field because "ra" sorts
     * before "re". Each age_restriction_message_* base name has a twin ending in
     * _age_not_specified. For example, message_pin_setup holds 0x7f150049 and its twin holds
     * 0x7f15004a. A caller choosing between twins must pass the field for the case it is in.
     */
    public static final int age_rating_text=0x7f150043;
    public static final int age_restriction_action_label_not_old_enough=0x7f150045;
    public static final int age_restriction_action_label_pin_setup=0x7f150046;
    public static final int age_restriction_message_not_old_enough=0x7f150047;
    public static final int age_restriction_message_not_old_enough_age_not_specified=0x7f150048;
    public static final int age_restriction_message_pin_setup=0x7f150049;
    public static final int age_restriction_message_pin_setup_age_not_specified=0x7f15004a;
    public static final int age_restriction_pin_entry_invalid_pin_error=0x7f15004b;
    public static final int age_restriction_pin_entry_message=0x7f15004c;
    public static final int age_restriction_pin_entry_title=0x7f15004d;
    public static final int age_restriction_title=0x7f15004f;
    /**
     * The four subscription description fields that follow cover two yes-or-no choices, with a
     * date or without one (no_date) and email confirmed or not. Two times two gives four names,
     * numbered 0x7f150061 to 0x7f150064. Within each date choice, "confirmed" sorts before
     * "not_confirmed". The merge error pair splits into msg and title, which "m" before "t" places
     * in that order.
     */
    public static final int amazon_account_merge_error_msg=0x7f15005e;
    public static final int amazon_account_merge_error_title=0x7f15005f;
    public static final int amazon_subscription_description_email_confirmed=0x7f150061;
    public static final int amazon_subscription_description_email_not_confirmed=0x7f150062;
    public static final int amazon_subscription_description_no_date_email_confirmed=0x7f150063;
    public static final int amazon_subscription_description_no_date_email_not_confirmed=0x7f150064;
    public static final int androidx_startup=0x7f150065;
    /**
     * The field holds only an int resource id and not the string it points to. Reading the actual
     * text needs a resource lookup with this id at run time, and the text lives in the app's
     * string resources, not in this class.
     */
    public static final int api_gateway_key=0x7f15006d;
    public static final int appbar_scrolling_view_behavior=0x7f15006f;
    public static final int audio_subtitle_bottom_sheet_title=0x7f150071;
    public static final int audio_subtitle_menu_button_label=0x7f150072;
    public static final int audio_tab_title=0x7f150073;
    /**
     * The four auth_endpoint_* fields end in dev, prod, stage and test and run from 0x7f150077 to
     * 0x7f15007a. Their order is alphabetical, not any order of environments. Nothing here selects
     * among them; each is only an id for its own string.
     */
    public static final int auth_endpoint_dev=0x7f150077;
    public static final int auth_endpoint_prod=0x7f150078;
    public static final int auth_endpoint_stage=0x7f150079;
    public static final int auth_endpoint_test=0x7f15007a;
    public static final int autofill=0x7f15007e;
    /**
     * bottom_sheet_action_button_label (0x7f150091) and bottom_sheet_behavior (0x7f150092) sort
     * ahead of bottomsheet_action_expand_halfway (0x7f150095). This holds because "_" (code 0x5f)
     * is lower than "s" (0x73). Names that differ only by an underscore are separate entries, so a
     * caller must match the spelling exactly.
     */
    public static final int bottom_sheet_action_button_label=0x7f150091;
    public static final int bottom_sheet_behavior=0x7f150092;
    public static final int bottomsheet_action_expand_halfway=0x7f150095;
    public static final int button_discover_joyn=0x7f15009c;
    public static final int button_title_cancel;
    public static final int button_title_confirm;
    /**
     * These three button_title_* fields carry values, 0x7f1500a5 through 0x7f1500a7, in the order
     * decline, i_confirm, understood. Among them, "d" sorts before "i", and "i" sorts before "u".
     */
    public static final int button_title_decline=0x7f1500a5;
    public static final int button_title_i_confirm=0x7f1500a6;
    public static final int button_title_understood=0x7f1500a7;
    /**
     * Seven call_notification_* fields run without a break from 0x7f1500a8 to 0x7f1500ae, since
     * 0xae - 0xa8 + 1 = 7. answer_action comes before answer_video_action because "a" sorts before
     * "v" at the first point where the names differ.
     */
    public static final int call_notification_answer_action=0x7f1500a8;
    public static final int call_notification_answer_video_action=0x7f1500a9;
    public static final int call_notification_decline_action=0x7f1500aa;
    public static final int call_notification_hang_up_action=0x7f1500ab;
    public static final int call_notification_incoming_text=0x7f1500ac;
    public static final int call_notification_ongoing_text=0x7f1500ad;
    public static final int call_notification_screening_text=0x7f1500ae;
    /**
     * The cast_ group is the largest plain-text group here. A shorter name that is a prefix of a
     * longer one sorts first: cast_forward is 0x7f1500c3, cast_forward_10 is 0x7f1500c4 and
     * cast_forward_30 is 0x7f1500c5. The rewind trio follows the same pattern from 0x7f1500d2 to
     * 0x7f1500d4.
     */
    public static final int cast_ad_label=0x7f1500b1;
    public static final int cast_casting_to_device=0x7f1500b2;
    public static final int cast_closed_captions=0x7f1500b4;
    public static final int cast_closed_captions_unavailable=0x7f1500b5;
    public static final int cast_connecting_to_device=0x7f1500b6;
    public static final int cast_disconnect=0x7f1500b9;
    public static final int cast_dynamic_group_name_format=0x7f1500ba;
    public static final int cast_expanded_controller_ad_image_description=0x7f1500bb;
    public static final int cast_expanded_controller_ad_in_progress=0x7f1500bc;
    public static final int cast_expanded_controller_background_image=0x7f1500bd;
    public static final int cast_expanded_controller_live_head_description=0x7f1500be;
    public static final int cast_expanded_controller_live_stream_indicator=0x7f1500bf;
    public static final int cast_expanded_controller_loading=0x7f1500c0;
    public static final int cast_expanded_controller_skip_ad_label=0x7f1500c1;
    public static final int cast_expanded_controller_skip_ad_text=0x7f1500c2;
    public static final int cast_forward=0x7f1500c3;
    public static final int cast_forward_10=0x7f1500c4;
    public static final int cast_forward_30=0x7f1500c5;
    public static final int cast_intro_overlay_button_text=0x7f1500c6;
    /**
     * The two cast_invalid_stream_* fields differ only in duration and position, and "d" sorts
     * before "p", giving 0x7f1500c7 and 0x7f1500c8. They are distinct ids, so a caller reporting
     * one kind of invalid value must pass the matching field.
     */
    public static final int cast_invalid_stream_duration_text=0x7f1500c7;
    public static final int cast_invalid_stream_position_text=0x7f1500c8;
    public static final int cast_live_label=0x7f1500c9;
    public static final int cast_mute=0x7f1500ca;
    public static final int cast_notification_connected_message=0x7f1500cc;
    public static final int cast_notification_connecting_message=0x7f1500cd;
    public static final int cast_notification_default_channel_name=0x7f1500ce;
    public static final int cast_notification_disconnect=0x7f1500cf;
    public static final int cast_pause=0x7f1500d0;
    public static final int cast_play=0x7f1500d1;
    public static final int cast_rewind=0x7f1500d2;
    public static final int cast_rewind_10=0x7f1500d3;
    public static final int cast_rewind_30=0x7f1500d4;
    public static final int cast_seek_bar=0x7f1500d5;
    public static final int cast_skip_next=0x7f1500d6;
    public static final int cast_skip_prev=0x7f1500d7;
    public static final int cast_stop=0x7f1500d8;
    public static final int cast_stop_live_stream=0x7f1500d9;
    /**
     * Seven cast_tracks_chooser_dialog_* fields run from 0x7f1500da to 0x7f1500e0, ending in
     * audio, cancel, closed_captions, default_track_name, none, ok and subtitles. cancel comes
     * before closed_captions because "a" sorts before "l" in their second letters.
     */
    public static final int cast_tracks_chooser_dialog_audio=0x7f1500da;
    public static final int cast_tracks_chooser_dialog_cancel=0x7f1500db;
    public static final int cast_tracks_chooser_dialog_closed_captions=0x7f1500dc;
    public static final int cast_tracks_chooser_dialog_default_track_name=0x7f1500dd;
    public static final int cast_tracks_chooser_dialog_none=0x7f1500de;
    public static final int cast_tracks_chooser_dialog_ok=0x7f1500df;
    public static final int cast_tracks_chooser_dialog_subtitles=0x7f1500e0;
    public static final int cast_unmute=0x7f1500e1;
    /**
     * The three character_counter_* fields end in content_description,
     * overflowed_content_description and pattern, in that order. "c" sorts before "o", and "o"
     * before "p". Their values are 0x7f1500e8 to 0x7f1500ea.
     */
    public static final int character_counter_content_description=0x7f1500e8;
    public static final int character_counter_overflowed_content_description=0x7f1500e9;
    public static final int character_counter_pattern=0x7f1500ea;
    public static final int clear_text_end_icon_content_description=0x7f1500f5;
    public static final int close_drawer=0x7f150100;
    public static final int close_sheet=0x7f150101;
    /**
     * Most common_ fields come in enable, install and update triples, each with button, text and
     * title in that order. Enable takes 0x7f150124 to 0x7f150126, and install takes 0x7f150127 to
     * 0x7f150129. Update takes button and text at 0x7f15012e and 0x7f15012f and title at
     * 0x7f150130. Between install and update sit the notification, unknown_issue and
     * unsupported_text names, because "n" and "u" fall between "i" and "up".
     */
    public static final int common_google_play_services_enable_button=0x7f150124;
    public static final int common_google_play_services_enable_text=0x7f150125;
    public static final int common_google_play_services_enable_title=0x7f150126;
    public static final int common_google_play_services_install_button=0x7f150127;
    public static final int common_google_play_services_install_text=0x7f150128;
    public static final int common_google_play_services_install_title=0x7f150129;
    public static final int common_google_play_services_notification_channel_name=0x7f15012a;
    public static final int common_google_play_services_notification_ticker=0x7f15012b;
    public static final int common_google_play_services_unknown_issue=0x7f15012c;
    public static final int common_google_play_services_unsupported_text=0x7f15012d;
    public static final int common_google_play_services_update_button=0x7f15012e;
    public static final int common_google_play_services_update_text=0x7f15012f;
    public static final int common_google_play_services_update_title=0x7f150130;
    public static final int common_google_play_services_updating_text=0x7f150131;
    public static final int common_google_play_services_wear_update_text=0x7f150132;
    public static final int common_open_on_phone=0x7f150133;
    public static final int common_signin_button_text=0x7f150134;
    public static final int common_signin_button_text_long=0x7f150135;
    /**
     * copy (0x7f15014f) sorts before copy_toast_msg (0x7f150150) because it is a prefix of the
     * longer name. The two are separate strings, so the toast text does not come from the copy
     * label.
     */
    public static final int copy=0x7f15014f;
    public static final int copy_toast_msg=0x7f150150;
    public static final int data_protection_word_link=0x7f150157;
    /**
     * The two debug_menu_* fields end in feature_flags_label and qa_settings_label, which "f"
     * before "q" places in that order. Like every field here, each is only a resource id; nothing
     * in this class reads or shows the strings.
     */
    public static final int debug_menu_feature_flags_label=0x7f15015a;
    public static final int debug_menu_qa_settings_label=0x7f15015b;
    public static final int default_error_message=0x7f150174;
    public static final int default_popup_window_title=0x7f150176;
    /**
     * Three define_ fields carry no int_ token and sort first. That is because "A" (0x41) and "f"
     * (0x66) are below "i" (0x69) in define_int_. Within define_int_, every name starting with an
     * uppercase letter comes before lowercase ones: define_int_WilliamChart is 0x7f1501b4 and
     * define_int_acra is 0x7f1501b5. The token after define_ or define_int_ matches a library_
     * prefix below, as fastadapter and commonscsv show.
     */
    public static final int define_AboutLibraries=0x7f150178;
    public static final int define_AndroidIconics=0x7f150179;
    public static final int define_fastadapter=0x7f15017a;
    public static final int define_int_ActionBarPullToRefresh=0x7f15017b;
    public static final int define_int_ActionBarSherlock=0x7f15017c;
    public static final int define_int_ActiveAndroid=0x7f15017d;
    public static final int define_int_AdjustableImageView=0x7f15017e;
    public static final int define_int_AndroidRandomColor=0x7f15017f;
    public static final int define_int_AndroidTimesSquare=0x7f150180;
    public static final int define_int_AndroidViewPagerIndicator=0x7f150181;
    public static final int define_int_AppCompat=0x7f150183;
    public static final int define_int_Butterknife=0x7f150184;
    public static final int define_int_CircleImageView=0x7f150185;
    public static final int define_int_CircularImageView=0x7f150186;
    public static final int define_int_ClansFloatingActionButton=0x7f150187;
    public static final int define_int_Crashlytics=0x7f150188;
    public static final int define_int_Crouton=0x7f150189;
    public static final int define_int_Dagger=0x7f15018a;
    public static final int define_int_Dagger2=0x7f15018b;
    public static final int define_int_ErrorView=0x7f15018c;
    public static final int define_int_Eventbus=0x7f15018d;
    public static final int define_int_FButton=0x7f15018e;
    public static final int define_int_Facebook=0x7f15018f;
    public static final int define_int_FloatingActionButton=0x7f150190;
    public static final int define_int_GooglePlayServices=0x7f150192;
    public static final int define_int_HoloGraphLibrary=0x7f150193;
    public static final int define_int_Icepick=0x7f150194;
    /**
     * Ordering is by character code, not dictionary order. JCIFS (0x7f150195) and JScience
     * (0x7f150196) precede JavaAesCrypto (0x7f150197) because uppercase "C" and "S" are below
     * lowercase "a". Jsoup follows at 0x7f150199. A search by name must therefore compare
     * case-sensitively to find entries in this sequence.
     */
    public static final int define_int_JCIFS=0x7f150195;
    public static final int define_int_JScience=0x7f150196;
    public static final int define_int_JavaAesCrypto=0x7f150197;
    public static final int define_int_Jsoup=0x7f150199;
    public static final int define_int_LeakCanary=0x7f15019a;
    public static final int define_int_LoganSquare=0x7f15019b;
    public static final int define_int_MarkView=0x7f15019c;
    public static final int define_int_MaterialRangeBar=0x7f15019d;
    public static final int define_int_MaterialishProgress=0x7f15019e;
    public static final int define_int_NanoTasks=0x7f15019f;
    public static final int define_int_NineOldAndroids=0x7f1501a0;
    public static final int define_int_OkHttp=0x7f1501a1;
    public static final int define_int_Otto=0x7f1501a2;
    public static final int define_int_PagerSlidingTabStrip=0x7f1501a3;
    public static final int define_int_Paper=0x7f1501a4;
    public static final int define_int_Paralloid=0x7f1501a5;
    public static final int define_int_Picasso=0x7f1501a6;
    public static final int define_int_ProcessPhoenix=0x7f1501a7;
    public static final int define_int_QuickReturn=0x7f1501a8;
    public static final int define_int_Realm=0x7f1501a9;
    public static final int define_int_RealmRecyclerView=0x7f1501aa;
    public static final int define_int_RealmSearchView=0x7f1501ab;
    public static final int define_int_RecyclerRenderers=0x7f1501ac;
    public static final int define_int_Retrofit=0x7f1501ad;
    public static final int define_int_RxBinding=0x7f1501ae;
    public static final int define_int_ShowcaseView=0x7f1501af;
    public static final int define_int_SuperRecyclerView=0x7f1501b0;
    public static final int define_int_SupportLibrary=0x7f1501b1;
    public static final int define_int_Timber=0x7f1501b2;
    public static final int define_int_Unsplash=0x7f1501b3;
    public static final int define_int_WilliamChart=0x7f1501b4;
    public static final int define_int_acra=0x7f1501b5;
    public static final int define_int_ahbottomnavigation=0x7f1501b6;
    public static final int define_int_alexei=0x7f1501b7;
    public static final int define_int_amulyakharetextdrawable=0x7f1501b8;
    /**
     * Underscores sort between uppercase and lowercase letters. androidStyledDialogs (0x7f1501bb)
     * precedes android_advancedrecyclerview (0x7f1501bc) since "S" (0x53) is below "_" (0x5f).
     * android_upload_service (0x7f1501c5) precedes androidannotations (0x7f1501c6) since "_" is
     * below "a" (0x61).
     */
    public static final int define_int_androidBetterpickers=0x7f1501b9;
    public static final int define_int_androidIconify=0x7f1501ba;
    public static final int define_int_androidStyledDialogs=0x7f1501bb;
    public static final int define_int_android_advancedrecyclerview=0x7f1501bc;
    public static final int define_int_android_floating_action_button=0x7f1501bd;
    public static final int define_int_android_gif_drawable=0x7f1501be;
    public static final int define_int_android_image_cropper=0x7f1501bf;
    public static final int define_int_android_job=0x7f1501c0;
    public static final int define_int_android_maps_utils=0x7f1501c1;
    public static final int define_int_android_platlogo=0x7f1501c2;
    public static final int define_int_android_shape_imageview=0x7f1501c3;
    public static final int define_int_android_textview_linkbuilder=0x7f1501c4;
    public static final int define_int_android_upload_service=0x7f1501c5;
    public static final int define_int_androidannotations=0x7f1501c6;
    public static final int define_int_androidasyncservice=0x7f1501c7;
    public static final int define_int_androidcountrypicker=0x7f1501c8;
    public static final int define_int_androideasingfunctions=0x7f1501c9;
    public static final int define_int_androidflowlayout=0x7f1501ca;
    public static final int define_int_androidholocolorpicker=0x7f1501cb;
    public static final int define_int_androidin_appbillingv3=0x7f1501cc;
    public static final int define_int_androidmaterialintroscreen=0x7f1501cd;
    public static final int define_int_androidroundcornerprogressbar=0x7f1501ce;
    public static final int define_int_androidslidinguppanel=0x7f1501cf;
    public static final int define_int_androidstrictmodecompat=0x7f1501d0;
    public static final int define_int_androidswipelayout=0x7f1501d1;
    public static final int define_int_androiduniversalimageloader=0x7f1501d2;
    public static final int define_int_androidviewanimations=0x7f1501d3;
    public static final int define_int_androidviewhover=0x7f1501d4;
    public static final int define_int_anko=0x7f1501d5;
    public static final int define_int_apachemina=0x7f1501d6;
    public static final int define_int_appauth=0x7f1501d7;
    public static final int define_int_appcompat_v7=0x7f1501d8;
    public static final int define_int_appintro=0x7f1501d9;
    public static final int define_int_aspectratioimageview=0x7f1501da;
    public static final int define_int_assent=0x7f1501db;
    public static final int define_int_autodispose=0x7f1501dc;
    public static final int define_int_avatar_view=0x7f1501dd;
    public static final int define_int_betterlinkmovementmethod=0x7f1501de;
    public static final int define_int_bottomsheet=0x7f1501df;
    public static final int define_int_bridge=0x7f1501e0;
    public static final int define_int_caldroid=0x7f1501e1;
    public static final int define_int_calligraphy=0x7f1501e2;
    public static final int define_int_cardlibrary=0x7f1501e3;
    public static final int define_int_cardsuiForAndroid=0x7f1501e4;
    public static final int define_int_circleindicator=0x7f1501e5;
    public static final int define_int_cloudrail=0x7f1501e6;
    public static final int define_int_colorpickercollection=0x7f1501e7;
    /**
     * The four commons* define_int_ fields, compress, csv, io and lang3, share their tokens with
     * the library_commons* prefixes further down. Their values run from 0x7f1501e8 to 0x7f1501eb.
     * csv sorts before io because "c" is below "i".
     */
    public static final int define_int_commonscompress=0x7f1501e8;
    public static final int define_int_commonscsv=0x7f1501e9;
    public static final int define_int_commonsio=0x7f1501ea;
    public static final int define_int_commonslang3=0x7f1501eb;
    public static final int define_int_concurrenttrees=0x7f1501ec;
    public static final int define_int_constraint_layout=0x7f1501ed;
    public static final int define_int_context_menu_android=0x7f1501ee;
    public static final int define_int_customactivityoncrash=0x7f1501ef;
    public static final int define_int_customtabshelper=0x7f1501f1;
    public static final int define_int_dbflow=0x7f1501f2;
    public static final int define_int_ddplist=0x7f1501f3;
    public static final int define_int_design=0x7f1501f4;
    public static final int define_int_discreteseekbar=0x7f1501f5;
    public static final int define_int_dynamicrecyclerview=0x7f1501f6;
    public static final int define_int_earl=0x7f1501f7;
    public static final int define_int_easy_pref=0x7f1501f8;
    public static final int define_int_easyandroidanimations=0x7f1501f9;
    public static final int define_int_eclipsepahoandroidservice=0x7f1501fa;
    public static final int define_int_emoji=0x7f1501fb;
    public static final int define_int_encryption=0x7f1501fc;
    public static final int define_int_epoxy=0x7f1501fd;
    public static final int define_int_exomedia=0x7f1501fe;
    public static final int define_int_exoplayer=0x7f1501ff;
    public static final int define_int_fakeit=0x7f150200;
    public static final int define_int_flexboxlayout=0x7f150201;
    public static final int define_int_floatingsearchview=0x7f150202;
    public static final int define_int_foursquareAndroidOauth=0x7f150203;
    public static final int define_int_ftpserver=0x7f150204;
    public static final int define_int_glide=0x7f150205;
    public static final int define_int_gradle_retrolambda=0x7f150206;
    public static final int define_int_greendao=0x7f150207;
    public static final int define_int_gson=0x7f150208;
    public static final int define_int_gsonjodatimeserialisers=0x7f150209;
    public static final int define_int_guava=0x7f15020a;
    public static final int define_int_hawk=0x7f15020b;
    public static final int define_int_hellocharts=0x7f15020c;
    public static final int define_int_hockeyapp=0x7f15020d;
    public static final int define_int_httpclient_android=0x7f15020e;
    public static final int define_int_imagepicker=0x7f15020f;
    public static final int define_int_intellijannotations=0x7f150210;
    public static final int define_int_ion=0x7f150211;
    public static final int define_int_jackson=0x7f150212;
    public static final int define_int_jmdns=0x7f150214;
    public static final int define_int_jodaTime=0x7f150215;
    public static final int define_int_jodatimeandroid=0x7f150216;
    public static final int define_int_junrar=0x7f150217;
    public static final int define_int_kluent=0x7f150218;
    public static final int define_int_konfetti=0x7f150219;
    public static final int define_int_koptional=0x7f15021a;
    public static final int define_int_kotterknife=0x7f15021c;
    public static final int define_int_ldialogs=0x7f15021d;
    public static final int define_int_libphonenumber=0x7f15021e;
    public static final int define_int_libsuperuser=0x7f15021f;
    public static final int define_int_loadsir=0x7f150220;
    public static final int define_int_lottie=0x7f150221;
    public static final int define_int_magisterjava=0x7f150222;
    public static final int define_int_material_tap_target_prompt=0x7f150223;
    public static final int define_int_materialaboutlibrary=0x7f150224;
    public static final int define_int_materialbadgetextview=0x7f150225;
    public static final int define_int_materialdesigndimens=0x7f150226;
    public static final int define_int_materialdialogs=0x7f150227;
    public static final int define_int_materialdrawerkt=0x7f150228;
    public static final int define_int_materialedittext=0x7f150229;
    public static final int define_int_materialicons=0x7f15022a;
    public static final int define_int_materialmenu=0x7f15022b;
    public static final int define_int_materialnumberpicker=0x7f15022c;
    public static final int define_int_materialpreference=0x7f15022d;
    public static final int define_int_materialprogressbar=0x7f15022e;
    public static final int define_int_materialratingbar=0x7f15022f;
    public static final int define_int_mixpanelandroid=0x7f150230;
    public static final int define_int_mockito=0x7f150231;
    public static final int define_int_mosby=0x7f150232;
    public static final int define_int_moshi=0x7f150233;
    public static final int define_int_mpandroidchart=0x7f150234;
    public static final int define_int_multidex=0x7f150235;
    public static final int define_int_observablescrollview=0x7f150236;
    public static final int define_int_okio=0x7f150237;
    public static final int define_int_ollie=0x7f150238;
    public static final int define_int_parallaxscroll=0x7f150239;
    public static final int define_int_paymill=0x7f15023a;
    public static final int define_int_permissionsdispatcher=0x7f15023b;
    public static final int define_int_photoview=0x7f15023c;
    public static final int define_int_priorityjobqueue=0x7f15023d;
    public static final int define_int_qcircledesigntemplate=0x7f15023e;
    public static final int define_int_qslide=0x7f150240;
    public static final int define_int_rapiddecoder=0x7f150241;
    public static final int define_int_reactivenetwork=0x7f150242;
    public static final int define_int_rebound=0x7f150243;
    public static final int define_int_recyclerview_v7=0x7f150244;
    public static final int define_int_recyclerviewanimators=0x7f150245;
    public static final int define_int_recyclerviewsnap=0x7f150246;
    public static final int define_int_retrolambda=0x7f150247;
    public static final int define_int_robolectric=0x7f150248;
    public static final int define_int_robotocalendarview=0x7f150249;
    public static final int define_int_rxandroid=0x7f15024a;
    public static final int define_int_rxjava=0x7f15024c;
    public static final int define_int_rxkotlin=0x7f15024d;
    public static final int define_int_rxlifecycle=0x7f15024e;
    public static final int define_int_seismic=0x7f15024f;
    public static final int define_int_side_menu_android=0x7f150250;
    public static final int define_int_simpleratingview=0x7f150251;
    public static final int define_int_slf4j=0x7f150252;
    public static final int define_int_smarttablayout=0x7f150253;
    public static final int define_int_smsverifycatcher=0x7f150254;
    public static final int define_int_snackbar=0x7f150255;
    public static final int define_int_spongycastle=0x7f150256;
    public static final int define_int_sshj=0x7f150257;
    public static final int define_int_stephenmaterialnumberpicker=0x7f150258;
    public static final int define_int_sticky_headers_recyclerview=0x7f150259;
    public static final int define_int_stickylistheaders=0x7f15025a;
    public static final int define_int_stream=0x7f15025b;
    public static final int define_int_subsamplingpdfdecoder=0x7f15025c;
    public static final int define_int_subsamplingscaleimageview=0x7f15025d;
    /**
     * define_int_sugarorm, at 0x7f15025e, is the last define_ field here. The library_ fields that
     * come next have values that pick up far higher, from 0x7f150912, so no arithmetic between the
     * two groups yields a valid id.
     */
    public static final int define_int_sugarorm=0x7f15025e;

  /**
   * Excerpt of a larger generated resource class. This part declares integer resource
   * identifiers for the third-party library entries, such as their names, versions, licenses and links.
   */

    public static final int library_commonscompress_libraryDescription=0x7f150912;
    /**
     * Within one library prefix, suffixes follow the character-code order of their names. author,
     * authorWebsite, classPath, isOpenSource, libraryDescription, libraryName, libraryVersion,
     * libraryWebsite, licenseId and repositoryLink appear in that order. That is why libraryName
     * at 0x7f150913 sits between libraryDescription and libraryVersion.
     */
    public static final int library_commonscompress_libraryName=0x7f150913;
    public static final int library_commonscompress_libraryVersion=0x7f150914;
    public static final int library_commonscompress_libraryWebsite=0x7f150915;
    public static final int library_commonscompress_licenseId=0x7f150916;
    public static final int library_commonscompress_repositoryLink=0x7f150917;
    /**
     * commonscsv shows the usual ten-suffix set with no extras, numbered without a break from
     * 0x7f150918 to 0x7f150921, since 0x921 - 0x918 + 1 = 10. Code that joins a prefix and a
     * suffix to pick a field name will find all ten for this prefix.
     */
    public static final int library_commonscsv_author=0x7f150918;
    public static final int library_commonscsv_authorWebsite=0x7f150919;
    public static final int library_commonscsv_classPath=0x7f15091a;
    public static final int library_commonscsv_isOpenSource=0x7f15091b;
    public static final int library_commonscsv_libraryDescription=0x7f15091c;
    public static final int library_commonscsv_libraryName=0x7f15091d;
    public static final int library_commonscsv_libraryVersion=0x7f15091e;
    public static final int library_commonscsv_libraryWebsite=0x7f15091f;
    public static final int library_commonscsv_licenseId=0x7f150920;
    public static final int library_commonscsv_repositoryLink=0x7f150921;
    public static final int library_commonsio_author=0x7f150922;
    public static final int library_commonsio_authorWebsite=0x7f150923;
    public static final int library_commonsio_classPath=0x7f150924;
    public static final int library_commonsio_isOpenSource=0x7f150925;
    public static final int library_commonsio_libraryDescription=0x7f150926;
    public static final int library_commonsio_libraryName=0x7f150927;
    public static final int library_commonsio_libraryVersion=0x7f150928;
    public static final int library_commonsio_libraryWebsite=0x7f150929;
    public static final int library_commonsio_licenseId=0x7f15092a;
    public static final int library_commonsio_repositoryLink=0x7f15092b;
    public static final int library_commonslang3_author=0x7f15092c;
    public static final int library_commonslang3_authorWebsite=0x7f15092d;
    public static final int library_commonslang3_classPath=0x7f15092e;
    public static final int library_commonslang3_isOpenSource=0x7f15092f;
    public static final int library_commonslang3_libraryDescription=0x7f150930;
    public static final int library_commonslang3_libraryName=0x7f150931;
    public static final int library_commonslang3_libraryVersion=0x7f150932;
    public static final int library_commonslang3_libraryWebsite=0x7f150933;
    public static final int library_commonslang3_licenseId=0x7f150934;
    public static final int library_commonslang3_repositoryLink=0x7f150935;
    public static final int library_concurrenttrees_author=0x7f150936;
    public static final int library_concurrenttrees_authorWebsite=0x7f150937;
    public static final int library_concurrenttrees_classPath=0x7f150938;
    public static final int library_concurrenttrees_isOpenSource=0x7f150939;
    public static final int library_concurrenttrees_libraryDescription=0x7f15093a;
    public static final int library_concurrenttrees_libraryName=0x7f15093b;
    public static final int library_concurrenttrees_libraryVersion=0x7f15093c;
    public static final int library_concurrenttrees_libraryWebsite=0x7f15093d;
    public static final int library_concurrenttrees_licenseId=0x7f15093e;
    public static final int library_concurrenttrees_repositoryLink=0x7f15093f;
    /**
     * constraint_layout adds owner and year to the ten usual suffixes. owner sorts after
     * licenseId, and year comes last. That makes twelve fields, 0x7f150940 to 0x7f15094b, since
     * 0x94b - 0x940 + 1 = 12.
     */
    public static final int library_constraint_layout_author=0x7f150940;
    public static final int library_constraint_layout_authorWebsite=0x7f150941;
    public static final int library_constraint_layout_classPath=0x7f150942;
    public static final int library_constraint_layout_isOpenSource=0x7f150943;
    public static final int library_constraint_layout_libraryDescription=0x7f150944;
    public static final int library_constraint_layout_libraryName=0x7f150945;
    public static final int library_constraint_layout_libraryVersion=0x7f150946;
    public static final int library_constraint_layout_libraryWebsite=0x7f150947;
    public static final int library_constraint_layout_licenseId=0x7f150948;
    public static final int library_constraint_layout_owner=0x7f150949;
    public static final int library_constraint_layout_repositoryLink=0x7f15094a;
    public static final int library_constraint_layout_year=0x7f15094b;
    public static final int library_context_menu_android_author=0x7f15094c;
    public static final int library_context_menu_android_authorWebsite=0x7f15094d;
    public static final int library_context_menu_android_classPath=0x7f15094e;
    public static final int library_context_menu_android_isOpenSource=0x7f15094f;
    public static final int library_context_menu_android_libraryDescription=0x7f150950;
    public static final int library_context_menu_android_libraryName=0x7f150951;
    public static final int library_context_menu_android_libraryVersion=0x7f150952;
    public static final int library_context_menu_android_libraryWebsite=0x7f150953;
    public static final int library_context_menu_android_licenseId=0x7f150954;
    public static final int library_context_menu_android_repositoryLink=0x7f150955;
    public static final int library_customactivityoncrash_author=0x7f150956;
    public static final int library_customactivityoncrash_authorWebsite=0x7f150957;
    public static final int library_customactivityoncrash_classPath=0x7f150958;
    public static final int library_customactivityoncrash_isOpenSource=0x7f150959;
    public static final int library_customactivityoncrash_libraryDescription=0x7f15095a;
    public static final int library_customactivityoncrash_libraryName=0x7f15095b;
    public static final int library_customactivityoncrash_libraryVersion=0x7f15095c;
    public static final int library_customactivityoncrash_libraryWebsite=0x7f15095d;
    public static final int library_customactivityoncrash_licenseId=0x7f15095e;
    public static final int library_customactivityoncrash_repositoryLink=0x7f15095f;

    /**
     * The ten customtabshelper fields start at 0x7f15096b, not right after 0x7f15095f, the value
     * just above. This is another case of values not following on from their neighbours.
     */
    public static final int library_customtabshelper_author=0x7f15096b;
    public static final int library_customtabshelper_authorWebsite=0x7f15096c;
    public static final int library_customtabshelper_classPath=0x7f15096d;
    public static final int library_customtabshelper_isOpenSource=0x7f15096e;
    public static final int library_customtabshelper_libraryDescription=0x7f15096f;
    public static final int library_customtabshelper_libraryName=0x7f150970;
    public static final int library_customtabshelper_libraryVersion=0x7f150971;
    public static final int library_customtabshelper_libraryWebsite=0x7f150972;
    public static final int library_customtabshelper_licenseId=0x7f150973;
    public static final int library_customtabshelper_repositoryLink=0x7f150974;
    public static final int library_dbflow_author=0x7f150975;
    public static final int library_dbflow_authorWebsite=0x7f150976;
    public static final int library_dbflow_classPath=0x7f150977;
    public static final int library_dbflow_isOpenSource=0x7f150978;
    public static final int library_dbflow_libraryDescription=0x7f150979;
    public static final int library_dbflow_libraryName=0x7f15097a;
    public static final int library_dbflow_libraryVersion=0x7f15097b;
    public static final int library_dbflow_libraryWebsite=0x7f15097c;
    public static final int library_dbflow_licenseId=0x7f15097d;
    public static final int library_dbflow_repositoryLink=0x7f15097e;
    /**
     * Not every prefix has every suffix. ddplist has no authorWebsite field, yet it adds owner and
     * year, giving eleven fields from 0x7f15097f to 0x7f150989. A lookup that assumes
     * authorWebsite exists for every library finds nothing for this prefix.
     */
    public static final int library_ddplist_author=0x7f15097f;
    public static final int library_ddplist_classPath=0x7f150980;
    public static final int library_ddplist_isOpenSource=0x7f150981;
    public static final int library_ddplist_libraryDescription=0x7f150982;
    public static final int library_ddplist_libraryName=0x7f150983;
    public static final int library_ddplist_libraryVersion=0x7f150984;
    public static final int library_ddplist_libraryWebsite=0x7f150985;
    public static final int library_ddplist_licenseId=0x7f150986;
    public static final int library_ddplist_owner=0x7f150987;
    public static final int library_ddplist_repositoryLink=0x7f150988;
    public static final int library_ddplist_year=0x7f150989;
    public static final int library_design_author=0x7f15098a;
    public static final int library_design_authorWebsite=0x7f15098b;
    public static final int library_design_classPath=0x7f15098c;
    public static final int library_design_isOpenSource=0x7f15098d;
    public static final int library_design_libraryDescription=0x7f15098e;
    public static final int library_design_libraryName=0x7f15098f;
    public static final int library_design_libraryVersion=0x7f150990;
    public static final int library_design_libraryWebsite=0x7f150991;
    public static final int library_design_licenseId=0x7f150992;
    public static final int library_design_owner=0x7f150993;
    public static final int library_design_repositoryLink=0x7f150994;
    public static final int library_design_year=0x7f150995;
    public static final int library_discreteseekbar_author=0x7f150996;
    public static final int library_discreteseekbar_authorWebsite=0x7f150997;
    public static final int library_discreteseekbar_classPath=0x7f150998;
    public static final int library_discreteseekbar_isOpenSource=0x7f150999;
    public static final int library_discreteseekbar_libraryDescription=0x7f15099a;
    public static final int library_discreteseekbar_libraryName=0x7f15099b;
    public static final int library_discreteseekbar_libraryVersion=0x7f15099c;
    public static final int library_discreteseekbar_libraryWebsite=0x7f15099d;
    public static final int library_discreteseekbar_licenseId=0x7f15099e;
    public static final int library_discreteseekbar_repositoryLink=0x7f15099f;
    public static final int library_dynamicrecyclerview_author=0x7f1509a0;
    public static final int library_dynamicrecyclerview_authorWebsite=0x7f1509a1;
    public static final int library_dynamicrecyclerview_classPath=0x7f1509a2;
    public static final int library_dynamicrecyclerview_isOpenSource=0x7f1509a3;
    public static final int library_dynamicrecyclerview_libraryDescription=0x7f1509a4;
    public static final int library_dynamicrecyclerview_libraryName=0x7f1509a5;
    public static final int library_dynamicrecyclerview_libraryVersion=0x7f1509a6;
    public static final int library_dynamicrecyclerview_libraryWebsite=0x7f1509a7;
    public static final int library_dynamicrecyclerview_licenseId=0x7f1509a8;
    public static final int library_dynamicrecyclerview_repositoryLink=0x7f1509a9;
    public static final int library_earl_author=0x7f1509aa;
    public static final int library_earl_authorWebsite=0x7f1509ab;
    public static final int library_earl_classPath=0x7f1509ac;
    public static final int library_earl_isOpenSource=0x7f1509ad;
    public static final int library_earl_libraryDescription=0x7f1509ae;
    public static final int library_earl_libraryName=0x7f1509af;
    public static final int library_earl_libraryVersion=0x7f1509b0;
    public static final int library_earl_libraryWebsite=0x7f1509b1;
    public static final int library_earl_licenseId=0x7f1509b2;
    public static final int library_earl_repositoryLink=0x7f1509b3;
    /**
     * easy_pref (0x7f1509b4 onward) sorts before easyandroidanimations (0x7f1509be onward) because
     * "_" (0x5f) is below "a" (0x61). All ten easy_pref fields therefore come before any field of
     * the longer prefix.
     */
    public static final int library_easy_pref_author=0x7f1509b4;
    public static final int library_easy_pref_authorWebsite=0x7f1509b5;
    public static final int library_easy_pref_classPath=0x7f1509b6;
    public static final int library_easy_pref_isOpenSource=0x7f1509b7;
    public static final int library_easy_pref_libraryDescription=0x7f1509b8;
    public static final int library_easy_pref_libraryName=0x7f1509b9;
    public static final int library_easy_pref_libraryVersion=0x7f1509ba;
    public static final int library_easy_pref_libraryWebsite=0x7f1509bb;
    public static final int library_easy_pref_licenseId=0x7f1509bc;
    public static final int library_easy_pref_repositoryLink=0x7f1509bd;
    public static final int library_easyandroidanimations_author=0x7f1509be;
    public static final int library_easyandroidanimations_authorWebsite=0x7f1509bf;
    public static final int library_easyandroidanimations_classPath=0x7f1509c0;
    public static final int library_easyandroidanimations_isOpenSource=0x7f1509c1;
    public static final int library_easyandroidanimations_libraryDescription=0x7f1509c2;
    public static final int library_easyandroidanimations_libraryName=0x7f1509c3;
    public static final int library_easyandroidanimations_libraryVersion=0x7f1509c4;
    public static final int library_easyandroidanimations_libraryWebsite=0x7f1509c5;
    public static final int library_easyandroidanimations_licenseId=0x7f1509c6;
    public static final int library_easyandroidanimations_repositoryLink=0x7f1509c7;
    public static final int library_eclipsepahoandroidservice_author=0x7f1509c8;
    public static final int library_eclipsepahoandroidservice_authorWebsite=0x7f1509c9;
    public static final int library_eclipsepahoandroidservice_classPath=0x7f1509ca;
    public static final int library_eclipsepahoandroidservice_isOpenSource=0x7f1509cb;
    public static final int library_eclipsepahoandroidservice_libraryDescription=0x7f1509cc;
    public static final int library_eclipsepahoandroidservice_libraryName=0x7f1509cd;
    public static final int library_eclipsepahoandroidservice_libraryVersion=0x7f1509ce;
    public static final int library_eclipsepahoandroidservice_libraryWebsite=0x7f1509cf;
    public static final int library_eclipsepahoandroidservice_licenseId=0x7f1509d0;
    public static final int library_eclipsepahoandroidservice_repositoryLink=0x7f1509d1;
    public static final int library_emoji_author=0x7f1509d2;
    public static final int library_emoji_authorWebsite=0x7f1509d3;
    public static final int library_emoji_classPath=0x7f1509d4;
    public static final int library_emoji_isOpenSource=0x7f1509d5;
    public static final int library_emoji_libraryDescription=0x7f1509d6;
    public static final int library_emoji_libraryName=0x7f1509d7;
    public static final int library_emoji_libraryVersion=0x7f1509d8;
    public static final int library_emoji_libraryWebsite=0x7f1509d9;
    public static final int library_emoji_licenseId=0x7f1509da;
    public static final int library_emoji_repositoryLink=0x7f1509db;
    /**
     * encryption follows the ddplist pattern. It has no authorWebsite but does have owner and
     * year, eleven fields from 0x7f1509dc to 0x7f1509e6.
     */
    public static final int library_encryption_author=0x7f1509dc;
    public static final int library_encryption_classPath=0x7f1509dd;
    public static final int library_encryption_isOpenSource=0x7f1509de;
    public static final int library_encryption_libraryDescription=0x7f1509df;
    public static final int library_encryption_libraryName=0x7f1509e0;
    public static final int library_encryption_libraryVersion=0x7f1509e1;
    public static final int library_encryption_libraryWebsite=0x7f1509e2;
    public static final int library_encryption_licenseId=0x7f1509e3;
    public static final int library_encryption_owner=0x7f1509e4;
    public static final int library_encryption_repositoryLink=0x7f1509e5;
    public static final int library_encryption_year=0x7f1509e6;
    /**
     * epoxy has no authorWebsite, owner or year. That leaves nine fields, 0x7f1509e7 through
     * 0x7f1509ef, since 0x9ef - 0x9e7 + 1 = 9.
     */
    public static final int library_epoxy_author=0x7f1509e7;
    public static final int library_epoxy_classPath=0x7f1509e8;
    public static final int library_epoxy_isOpenSource=0x7f1509e9;
    public static final int library_epoxy_libraryDescription=0x7f1509ea;
    public static final int library_epoxy_libraryName=0x7f1509eb;
    public static final int library_epoxy_libraryVersion=0x7f1509ec;
    public static final int library_epoxy_libraryWebsite=0x7f1509ed;
    public static final int library_epoxy_licenseId=0x7f1509ee;
    public static final int library_epoxy_repositoryLink=0x7f1509ef;
    public static final int library_exomedia_author=0x7f1509f0;
    public static final int library_exomedia_authorWebsite=0x7f1509f1;
    public static final int library_exomedia_classPath=0x7f1509f2;
    public static final int library_exomedia_isOpenSource=0x7f1509f3;
    public static final int library_exomedia_libraryDescription=0x7f1509f4;
    public static final int library_exomedia_libraryName=0x7f1509f5;
    public static final int library_exomedia_libraryVersion=0x7f1509f6;
    public static final int library_exomedia_libraryWebsite=0x7f1509f7;
    public static final int library_exomedia_licenseId=0x7f1509f8;
    public static final int library_exomedia_repositoryLink=0x7f1509f9;
    public static final int library_exoplayer_author=0x7f1509fa;
    public static final int library_exoplayer_authorWebsite=0x7f1509fb;
    public static final int library_exoplayer_classPath=0x7f1509fc;
    public static final int library_exoplayer_isOpenSource=0x7f1509fd;
    public static final int library_exoplayer_libraryDescription=0x7f1509fe;
    public static final int library_exoplayer_libraryName=0x7f1509ff;
    public static final int library_exoplayer_libraryVersion=0x7f150a00;
    public static final int library_exoplayer_libraryWebsite=0x7f150a01;
    public static final int library_exoplayer_licenseId=0x7f150a02;
    public static final int library_exoplayer_repositoryLink=0x7f150a04;
    public static final int library_fakeit_author=0x7f150a06;
    public static final int library_fakeit_authorWebsite=0x7f150a07;
    public static final int library_fakeit_classPath=0x7f150a08;
    public static final int library_fakeit_isOpenSource=0x7f150a09;
    public static final int library_fakeit_libraryDescription=0x7f150a0a;
    public static final int library_fakeit_libraryName=0x7f150a0b;
    public static final int library_fakeit_libraryVersion=0x7f150a0c;
    public static final int library_fakeit_libraryWebsite=0x7f150a0d;
    public static final int library_fakeit_licenseId=0x7f150a0e;
    public static final int library_fakeit_repositoryLink=0x7f150a0f;
    /**
     * fastadapter is the one prefix here with no classPath field; it goes straight from
     * authorWebsite to isOpenSource. It does add owner and year. Its define_ entry is
     * define_fastadapter, without the int_ token.
     */
    public static final int library_fastadapter_author=0x7f150a10;
    public static final int library_fastadapter_authorWebsite=0x7f150a11;
    public static final int library_fastadapter_isOpenSource=0x7f150a12;
    public static final int library_fastadapter_libraryDescription=0x7f150a13;
    public static final int library_fastadapter_libraryName=0x7f150a14;
    public static final int library_fastadapter_libraryVersion=0x7f150a15;
    public static final int library_fastadapter_libraryWebsite=0x7f150a16;
    public static final int library_fastadapter_licenseId=0x7f150a17;
    public static final int library_fastadapter_owner=0x7f150a18;
    public static final int library_fastadapter_repositoryLink=0x7f150a19;
    public static final int library_fastadapter_year=0x7f150a1a;
    public static final int library_flexboxlayout_author=0x7f150a1b;
    public static final int library_flexboxlayout_authorWebsite=0x7f150a1c;
    public static final int library_flexboxlayout_classPath=0x7f150a1d;
    public static final int library_flexboxlayout_isOpenSource=0x7f150a1e;
    public static final int library_flexboxlayout_libraryDescription=0x7f150a1f;
    public static final int library_flexboxlayout_libraryName=0x7f150a20;
    public static final int library_flexboxlayout_libraryVersion=0x7f150a21;
    public static final int library_flexboxlayout_libraryWebsite=0x7f150a22;
    public static final int library_flexboxlayout_licenseId=0x7f150a23;
    public static final int library_flexboxlayout_repositoryLink=0x7f150a24;
    public static final int library_floatingsearchview_author=0x7f150a25;
    public static final int library_floatingsearchview_authorWebsite=0x7f150a26;
    public static final int library_floatingsearchview_classPath=0x7f150a27;
    public static final int library_floatingsearchview_isOpenSource=0x7f150a28;
    public static final int library_floatingsearchview_libraryDescription=0x7f150a29;
    public static final int library_floatingsearchview_libraryName=0x7f150a2a;
    public static final int library_floatingsearchview_libraryVersion=0x7f150a2b;
    public static final int library_floatingsearchview_libraryWebsite=0x7f150a2c;
    public static final int library_floatingsearchview_licenseId=0x7f150a2d;
    public static final int library_floatingsearchview_repositoryLink=0x7f150a2e;
    /**
     * The uppercase letters inside this prefix do not change suffix order, which still runs
     * author, classPath, isOpenSource and onward. authorWebsite is absent, and owner and year are
     * present, giving eleven fields from 0x7f150a2f to 0x7f150a39.
     */
    public static final int library_foursquareAndroidOauth_author=0x7f150a2f;
    public static final int library_foursquareAndroidOauth_classPath=0x7f150a30;
    public static final int library_foursquareAndroidOauth_isOpenSource=0x7f150a31;
    public static final int library_foursquareAndroidOauth_libraryDescription=0x7f150a32;
    public static final int library_foursquareAndroidOauth_libraryName=0x7f150a33;
    public static final int library_foursquareAndroidOauth_libraryVersion=0x7f150a34;
    public static final int library_foursquareAndroidOauth_libraryWebsite=0x7f150a35;
    public static final int library_foursquareAndroidOauth_licenseId=0x7f150a36;
    public static final int library_foursquareAndroidOauth_owner=0x7f150a37;
    public static final int library_foursquareAndroidOauth_repositoryLink=0x7f150a38;
    public static final int library_foursquareAndroidOauth_year=0x7f150a39;
    public static final int library_ftpserver_author=0x7f150a3a;
    public static final int library_ftpserver_authorWebsite=0x7f150a3b;
    public static final int library_ftpserver_classPath=0x7f150a3c;
    public static final int library_ftpserver_isOpenSource=0x7f150a3d;
    public static final int library_ftpserver_libraryDescription=0x7f150a3e;
    public static final int library_ftpserver_libraryName=0x7f150a3f;
    public static final int library_ftpserver_libraryVersion=0x7f150a40;
    public static final int library_ftpserver_libraryWebsite=0x7f150a41;
    public static final int library_ftpserver_licenseId=0x7f150a42;
    public static final int library_ftpserver_repositoryLink=0x7f150a43;
    public static final int library_glide_author=0x7f150a44;
    public static final int library_glide_authorWebsite=0x7f150a45;
    public static final int library_glide_classPath=0x7f150a46;
    public static final int library_glide_isOpenSource=0x7f150a47;
    public static final int library_glide_libraryDescription=0x7f150a48;
    public static final int library_glide_libraryName=0x7f150a49;
    public static final int library_glide_libraryVersion=0x7f150a4a;
    public static final int library_glide_libraryWebsite=0x7f150a4b;
    /**
     * glide has no licenseId field. In its place come licenseContent, licenseLink and
     * licenseVersion, which "C" before "L" before "V" places in that order at 0x7f150a4c to
     * 0x7f150a4e. Code reading licence data by licenseId gets nothing for this prefix.
     */
    public static final int library_glide_licenseContent=0x7f150a4c;
    public static final int library_glide_licenseLink=0x7f150a4d;
    public static final int library_glide_licenseVersion=0x7f150a4e;
    public static final int library_glide_repositoryLink=0x7f150a4f;
    public static final int library_gradle_retrolambda_author=0x7f150a50;
    public static final int library_gradle_retrolambda_authorWebsite=0x7f150a51;
    public static final int library_gradle_retrolambda_classPath=0x7f150a52;
    public static final int library_gradle_retrolambda_isOpenSource=0x7f150a53;
    public static final int library_gradle_retrolambda_libraryDescription=0x7f150a54;
    public static final int library_gradle_retrolambda_libraryName=0x7f150a55;
    public static final int library_gradle_retrolambda_libraryVersion=0x7f150a56;
    public static final int library_gradle_retrolambda_libraryWebsite=0x7f150a57;
    public static final int library_gradle_retrolambda_licenseId=0x7f150a58;
    public static final int library_gradle_retrolambda_repositoryLink=0x7f150a59;
    public static final int library_greendao_author=0x7f150a5a;
    public static final int library_greendao_authorWebsite=0x7f150a5b;
    public static final int library_greendao_classPath=0x7f150a5c;
    public static final int library_greendao_isOpenSource=0x7f150a5d;
    public static final int library_greendao_libraryDescription=0x7f150a5e;
    public static final int library_greendao_libraryName=0x7f150a5f;
    public static final int library_greendao_libraryVersion=0x7f150a60;
    public static final int library_greendao_libraryWebsite=0x7f150a61;
    public static final int library_greendao_licenseId=0x7f150a62;
    public static final int library_greendao_repositoryLink=0x7f150a63;
    /**
     * gson lacks authorWebsite but has owner and year, giving eleven fields from 0x7f150a64 to
     * 0x7f150a6e.
     */
    public static final int library_gson_author=0x7f150a64;
    public static final int library_gson_classPath=0x7f150a65;
    public static final int library_gson_isOpenSource=0x7f150a66;
    public static final int library_gson_libraryDescription=0x7f150a67;
    public static final int library_gson_libraryName=0x7f150a68;
    public static final int library_gson_libraryVersion=0x7f150a69;
    public static final int library_gson_libraryWebsite=0x7f150a6a;
    public static final int library_gson_licenseId=0x7f150a6b;
    public static final int library_gson_owner=0x7f150a6c;
    public static final int library_gson_repositoryLink=0x7f150a6d;
    public static final int library_gson_year=0x7f150a6e;
    /**
     * Every gson_ field precedes this one because "_" (0x5f) is below "j" (0x6a) in
     * gsonjodatimeserialisers. Its author field, at 0x7f150a6f, is the final field of this class.
     */
    public static final int library_gsonjodatimeserialisers_author=0x7f150a6f;

}
