/*
 * Declares int constants that identify string resources, one per field, so other code can refer to
 * a string by a fixed number rather than by its text. The 374 values shown run without a gap from
 * 0x7f150311 to 0x7f150486. Each value is exactly one more than the one before, and the field
 * names rise in the same order, so a name's position fixes its value. There are no methods and no
 * state beyond these constants. A caller reads a field and passes its value on wherever a string
 * resource id is wanted.
 */
package de.ixviren.mobile.app;

/**
 * Excerpt from a larger generated resource class. This part declares a run of
 * string resource identifiers, covering the exo_* through library_* entries.
 */
public final class R$string {
    /**
     * Opens the run at 0x7f150311, and every later field adds exactly one. The last field, 373
     * positions on, holds 0x7f150311 + 373 = 0x7f150486. Each field is a compile-time constant, a
     * static final int set from a literal, so Java copies the number into every class that reads
     * it. A changed value only reaches those classes after they are recompiled.
     */
    public static final int exo_controls_fastforward_description=0x7f150311;
    public static final int exo_controls_fullscreen_enter_description=0x7f150312;
    public static final int exo_controls_fullscreen_exit_description=0x7f150313;
    public static final int exo_controls_hide=0x7f150314;
    public static final int exo_controls_next_description=0x7f150315;
    public static final int exo_controls_overflow_hide_description=0x7f150316;
    public static final int exo_controls_overflow_show_description=0x7f150317;
    public static final int exo_controls_pause_description=0x7f150318;
    /**
     * exo_controls_play_description (0x7f150319) sits before exo_controls_playback_speed
     * (0x7f15031a) because the names first differ where one has '_' and the other 'b', and '_' has
     * the lower code point. The whole run follows this character-by-character code-point order. So
     * the place a new name would take to keep the run contiguous can be found by plain string
     * comparison.
     */
    public static final int exo_controls_play_description=0x7f150319;
    public static final int exo_controls_playback_speed=0x7f15031a;
    public static final int exo_controls_previous_description=0x7f15031b;
    public static final int exo_controls_repeat_all_description=0x7f15031c;
    public static final int exo_controls_repeat_off_description=0x7f15031d;
    public static final int exo_controls_repeat_one_description=0x7f15031e;
    public static final int exo_controls_rewind_description=0x7f15031f;
    /**
     * The count moves from 0x7f15031f to 0x7f150320 here. The low hex digit wraps from f to 0 and
     * carries into the next digit, which is ordinary hex counting and not a break in the sequence.
     */
    public static final int exo_controls_seek_bar_description=0x7f150320;
    public static final int exo_controls_settings_description=0x7f150321;
    public static final int exo_controls_show=0x7f150322;
    public static final int exo_controls_shuffle_off_description=0x7f150323;
    public static final int exo_controls_shuffle_on_description=0x7f150324;
    public static final int exo_controls_stop_description=0x7f150325;
    public static final int exo_controls_time_placeholder=0x7f150326;
    public static final int exo_controls_vr_description=0x7f150327;
    /**
     * The exo_download_ names start here at 0x7f150328, directly after
     * exo_controls_vr_description. Because 'd' sorts after 'c', the whole controls group precedes
     * the download group with no gap between them.
     */
    public static final int exo_download_completed=0x7f150328;
    public static final int exo_download_description=0x7f150329;
    public static final int exo_download_downloading=0x7f15032a;
    public static final int exo_download_failed=0x7f15032b;
    public static final int exo_download_notification_channel_name=0x7f15032c;
    public static final int exo_download_paused=0x7f15032d;
    public static final int exo_download_paused_for_network=0x7f15032e;
    public static final int exo_download_paused_for_wifi=0x7f15032f;
    public static final int exo_download_removing=0x7f150330;
    /**
     * The exo_fork_ names begin at 0x7f150331 and mostly repeat suffixes from the exo_ names under
     * a second prefix, yet each copy has its own value. The distance between a pair is not fixed:
     * it is 35 for the hide entries (0x7f150314 against 0x7f150337) but 36 for
     * previous_description (0x7f15031b against 0x7f15033f). An id from one prefix therefore cannot
     * be turned into its partner by adding a constant.
     */
    public static final int exo_fork_controls_cc_disabled_description=0x7f150331;
    public static final int exo_fork_controls_cc_enabled_description=0x7f150332;
    public static final int exo_fork_controls_custom_playback_speed=0x7f150333;
    public static final int exo_fork_controls_fastforward_description=0x7f150334;
    public static final int exo_fork_controls_fullscreen_enter_description=0x7f150335;
    public static final int exo_fork_controls_fullscreen_exit_description=0x7f150336;
    public static final int exo_fork_controls_hide=0x7f150337;
    public static final int exo_fork_controls_next_description=0x7f150338;
    public static final int exo_fork_controls_overflow_hide_description=0x7f150339;
    public static final int exo_fork_controls_overflow_show_description=0x7f15033a;
    public static final int exo_fork_controls_pause_description=0x7f15033b;
    public static final int exo_fork_controls_play_description=0x7f15033c;
    public static final int exo_fork_controls_playback_speed=0x7f15033d;
    /**
     * exo_fork_controls_playback_speed_normal has no exo_controls_ counterpart. It is the extra
     * name that pushes every later fork control id one step further from its exo_controls_
     * partner, which explains the 35 against 36 distances.
     */
    public static final int exo_fork_controls_playback_speed_normal=0x7f15033e;
    public static final int exo_fork_controls_previous_description=0x7f15033f;
    public static final int exo_fork_controls_repeat_all_description=0x7f150340;
    public static final int exo_fork_controls_repeat_off_description=0x7f150341;
    public static final int exo_fork_controls_repeat_one_description=0x7f150342;
    public static final int exo_fork_controls_rewind_description=0x7f150343;
    public static final int exo_fork_controls_seek_bar_description=0x7f150344;
    public static final int exo_fork_controls_settings_description=0x7f150345;
    public static final int exo_fork_controls_show=0x7f150346;
    public static final int exo_fork_controls_shuffle_off_description=0x7f150347;
    public static final int exo_fork_controls_shuffle_on_description=0x7f150348;
    public static final int exo_fork_controls_stop_description=0x7f150349;
    public static final int exo_fork_controls_time_placeholder=0x7f15034a;
    public static final int exo_fork_controls_vr_description=0x7f15034b;
    /**
     * The fork download names end at removing and include no paused entries. The paused,
     * paused_for_network and paused_for_wifi suffixes therefore have ids only under exo_download_.
     */
    public static final int exo_fork_download_completed=0x7f15034c;
    public static final int exo_fork_download_description=0x7f15034d;
    public static final int exo_fork_download_downloading=0x7f15034e;
    public static final int exo_fork_download_failed=0x7f15034f;
    public static final int exo_fork_download_notification_channel_name=0x7f150350;
    public static final int exo_fork_download_removing=0x7f150351;
    public static final int exo_fork_item_list=0x7f150352;
    /**
     * Track names here, as in the exo_track_ group further on, put role_ before selection_ and
     * stereo before surround because they are compared letter by letter. surround precedes
     * surround_5_point_1 because a name that is a prefix of another always sorts first.
     */
    public static final int exo_fork_track_bitrate=0x7f150353;
    public static final int exo_fork_track_mono=0x7f150354;
    public static final int exo_fork_track_resolution=0x7f150355;
    public static final int exo_fork_track_role_alternate=0x7f150356;
    public static final int exo_fork_track_role_closed_captions=0x7f150357;
    public static final int exo_fork_track_role_commentary=0x7f150358;
    public static final int exo_fork_track_role_supplementary=0x7f150359;
    public static final int exo_fork_track_selection_auto=0x7f15035a;
    public static final int exo_fork_track_selection_none=0x7f15035b;
    public static final int exo_fork_track_selection_title_audio=0x7f15035c;
    public static final int exo_fork_track_selection_title_text=0x7f15035d;
    public static final int exo_fork_track_selection_title_video=0x7f15035e;
    public static final int exo_fork_track_stereo=0x7f15035f;
    public static final int exo_fork_track_surround=0x7f150360;
    public static final int exo_fork_track_surround_5_point_1=0x7f150361;
    public static final int exo_fork_track_surround_7_point_1=0x7f150362;
    public static final int exo_fork_track_unknown=0x7f150363;
    /**
     * exo_item_list (0x7f150364) follows the last fork entry because 'i' sorts after 'f'. It ends
     * the fork block and resumes the plain exo_ names, which run out with exo_track_unknown_name
     * at 0x7f150379.
     */
    public static final int exo_item_list=0x7f150364;
    public static final int exo_media_action_repeat_all_description=0x7f150365;
    public static final int exo_media_action_repeat_off_description=0x7f150366;
    public static final int exo_media_action_repeat_one_description=0x7f150367;
    public static final int exo_track_bitrate=0x7f150368;
    public static final int exo_track_mono=0x7f150369;
    public static final int exo_track_resolution=0x7f15036a;
    public static final int exo_track_role_alternate=0x7f15036b;
    public static final int exo_track_role_closed_captions=0x7f15036c;
    public static final int exo_track_role_commentary=0x7f15036d;
    public static final int exo_track_role_supplementary=0x7f15036e;
    public static final int exo_track_selection_auto=0x7f15036f;
    public static final int exo_track_selection_none=0x7f150370;
    public static final int exo_track_selection_title_audio=0x7f150371;
    public static final int exo_track_selection_title_text=0x7f150372;
    public static final int exo_track_selection_title_video=0x7f150373;
    public static final int exo_track_stereo=0x7f150374;
    public static final int exo_track_surround=0x7f150375;
    public static final int exo_track_surround_5_point_1=0x7f150376;
    public static final int exo_track_surround_7_point_1=0x7f150377;
    public static final int exo_track_unknown=0x7f150378;
    public static final int exo_track_unknown_name=0x7f150379;
    /**
     * expand_button_title continues at the value right after the last exo_ id, because "exo" sorts
     * before "exp". Unrelated prefixes thus share one unbroken numbering.
     */
    public static final int expand_button_title=0x7f15037a;
    public static final int exposed_dropdown_menu_content_description=0x7f15037b;
    public static final int ext_support_lib_version=0x7f15037c;
    public static final int fab_transformation_scrim_behavior=0x7f15037d;
    public static final int fab_transformation_sheet_behavior=0x7f15037e;
    public static final int facebook_app_id=0x7f15037f;
    public static final int facebook_client_token=0x7f150380;
    public static final int fallback_menu_item_copy_link=0x7f150381;
    public static final int fallback_menu_item_open_in_browser=0x7f150382;
    public static final int fallback_menu_item_share_link=0x7f150383;
    public static final int fastadapter_lib_version=0x7f150384;
    public static final int favorite_channels_close_content_description=0x7f150385;
    public static final int favorite_channels_header_description=0x7f150386;
    public static final int favorite_channels_header_title=0x7f150387;
    public static final int favorite_channels_reset=0x7f150388;
    public static final int favorite_channels_save=0x7f150389;
    public static final int favorites_button_header=0x7f15038a;
    public static final int favorites_button_text=0x7f15038b;
    /**
     * favourite_channels (0x7f15038c) comes after favorites_button_text because the names first
     * differ at 'r' against 'u'. The favorite_channels_ names precede favorites_ because '_' sorts
     * below 's'. Both spellings therefore hold separate, distinct ids.
     */
    public static final int favourite_channels=0x7f15038c;
    public static final int fcm_fallback_notification_channel_label=0x7f15038d;
    /**
     * feature_toggles_setting precedes featured_item_content_description because at the eighth
     * character '_' sorts below 'd'.
     */
    public static final int feature_toggles_setting=0x7f15038e;
    public static final int featured_item_content_description=0x7f15038f;
    /**
     * The feedback_ group runs from 0x7f150390 to 0x7f1503a2, nineteen consecutive ids.
     * feedback_feedback_success_message_debug_build sits right after the name it extends, by the
     * prefix rule.
     */
    public static final int feedback_analytic_legal_term=0x7f150390;
    public static final int feedback_analytic_legal_term_word_link=0x7f150391;
    public static final int feedback_confirm_to_exit_message=0x7f150392;
    public static final int feedback_description=0x7f150393;
    public static final int feedback_description_is_not_valid=0x7f150394;
    public static final int feedback_description_length_not_correct=0x7f150395;
    public static final int feedback_email_is_not_valid=0x7f150396;
    public static final int feedback_email_length_not_correct=0x7f150397;
    public static final int feedback_email_place_holder=0x7f150398;
    public static final int feedback_feedback_error_message=0x7f150399;
    public static final int feedback_feedback_success_message=0x7f15039a;
    public static final int feedback_feedback_success_message_debug_build=0x7f15039b;
    public static final int feedback_mail_content=0x7f15039c;
    public static final int feedback_mail_subject=0x7f15039d;
    public static final int feedback_mail_target=0x7f15039e;
    public static final int feedback_no_button=0x7f15039f;
    public static final int feedback_page_title=0x7f1503a0;
    public static final int feedback_share_analytic_data=0x7f1503a1;
    public static final int feedback_yes_button=0x7f1503a2;
    public static final int fertig=0x7f1503a3;
    public static final int first_episode_free_tag_text=0x7f1503a4;
    /**
     * forgot_password_ ids fill 0x7f1503a5 to 0x7f1503af, eleven in all. The three confirmation_
     * entries come before forgot_password_description because 'c' sorts before 'd'.
     */
    public static final int forgot_password_back_button_content_description=0x7f1503a5;
    public static final int forgot_password_confirmation_button=0x7f1503a6;
    public static final int forgot_password_confirmation_description=0x7f1503a7;
    public static final int forgot_password_confirmation_headline=0x7f1503a8;
    public static final int forgot_password_description=0x7f1503a9;
    public static final int forgot_password_headline=0x7f1503aa;
    public static final int forgot_password_not_registered=0x7f1503ab;
    public static final int forgot_password_send_me_email_button=0x7f1503ac;
    public static final int forgot_password_service_is_down=0x7f1503ad;
    public static final int forgot_password_text=0x7f1503ae;
    public static final int forgot_password_title=0x7f1503af;
    /**
     * format_details_ follows forgot_password_ because the names first differ at the fourth
     * letter, 'g' against 'm'.
     */
    public static final int format_details_episode_new_cover_air_date=0x7f1503b0;
    public static final int format_details_episode_new_cover_preview=0x7f1503b1;
    public static final int format_details_videos_tab_title=0x7f1503b2;
    public static final int free_account=0x7f1503b3;
    public static final int free_tag=0x7f1503b4;
    /**
     * The fsk_ ids run from 0x7f1503b5 to 0x7f1503c0, twelve in all. The two too_young_message_
     * variants are adjacent, with _mobile before _tv.
     */
    public static final int fsk_age_verification_required_player_error=0x7f1503b5;
    public static final int fsk_cancel=0x7f1503b6;
    public static final int fsk_dialog_incorrect_pin_message=0x7f1503b7;
    public static final int fsk_dialog_pin_required_message=0x7f1503b8;
    public static final int fsk_player_pin_required_message=0x7f1503b9;
    public static final int fsk_too_young_cancel_button=0x7f1503ba;
    public static final int fsk_too_young_footer_tv=0x7f1503bb;
    public static final int fsk_too_young_message_mobile=0x7f1503bc;
    public static final int fsk_too_young_message_tv=0x7f1503bd;
    public static final int fsk_too_young_ok_button=0x7f1503be;
    public static final int fsk_too_young_settings_button=0x7f1503bf;
    public static final int fsk_too_young_title=0x7f1503c0;
    public static final int full_length_text=0x7f1503c1;
    public static final int gcm_defaultSenderId=0x7f1503c2;
    public static final int gcm_fallback_notification_channel_label=0x7f1503c3;
    /**
     * gdpr_info_ names come before gdpr_opt_out_ names because 'i' sorts before 'o'. Within each,
     * the suffixes follow letter order, for example cancel, confirmation, hint, message, title.
     */
    public static final int gdpr_info_button=0x7f1503c4;
    public static final int gdpr_info_message=0x7f1503c5;
    public static final int gdpr_info_title=0x7f1503c6;
    public static final int gdpr_opt_out_cancel=0x7f1503c7;
    public static final int gdpr_opt_out_confirmation=0x7f1503c8;
    public static final int gdpr_opt_out_hint=0x7f1503c9;
    public static final int gdpr_opt_out_message=0x7f1503ca;
    public static final int gdpr_opt_out_title=0x7f1503cb;
    public static final int gender_divers=0x7f1503cc;
    public static final int gender_female=0x7f1503cd;
    public static final int gender_male=0x7f1503ce;
    /**
     * general_ precedes generic_error_message because the sixth character is 'a' against 'i'.
     * generic_ in turn precedes genre_ because the fourth character is 'e' against 'r'.
     * general_empty_msg takes 0x7f1503cf and general_error_msg takes 0x7f1503d0, another low-digit
     * carry.
     */
    public static final int general_empty_msg=0x7f1503cf;
    public static final int general_error_msg=0x7f1503d0;
    public static final int general_error_retry=0x7f1503d1;
    public static final int general_error_title=0x7f1503d2;
    public static final int general_no_internet_error_msg=0x7f1503d3;
    public static final int general_snackbar_error_message=0x7f1503d4;
    public static final int general_snackbar_error_retry=0x7f1503d5;
    public static final int generic_error_message=0x7f1503d6;
    public static final int genre_filter_bottom_sheet_headline=0x7f1503d7;
    public static final int genre_filter_bottom_sheet_sub_headline=0x7f1503d8;
    /**
     * genres_ follows genre_ because '_' sorts before 's'. Its fifteen ids run from 0x7f1503d9 to
     * 0x7f1503e7, and the two filter_button_ entries put count_title before title.
     */
    public static final int genres_current_block_title=0x7f1503d9;
    public static final int genres_empty_content_description=0x7f1503da;
    public static final int genres_empty_content_title=0x7f1503db;
    public static final int genres_epg_card_button_title=0x7f1503dc;
    public static final int genres_epg_card_description=0x7f1503dd;
    public static final int genres_epg_find_more_description=0x7f1503de;
    public static final int genres_error_loading_genres_title=0x7f1503df;
    public static final int genres_error_loading_programs_title=0x7f1503e0;
    public static final int genres_error_reload_button_title=0x7f1503e1;
    public static final int genres_filter_button_count_title=0x7f1503e2;
    public static final int genres_filter_button_title=0x7f1503e3;
    public static final int genres_info_block_title=0x7f1503e4;
    public static final int genres_info_teaser_description=0x7f1503e5;
    public static final int genres_info_teaser_title=0x7f1503e6;
    public static final int genres_upcoming_block_title=0x7f1503e7;
    public static final int give_feedback_setting=0x7f1503e8;
    public static final int go_pin_setting=0x7f1503e9;
    public static final int google_api_key=0x7f1503ea;
    public static final int google_app_id=0x7f1503eb;
    public static final int google_crash_reporting_api_key=0x7f1503ec;
    public static final int google_storage_bucket=0x7f1503ed;
    public static final int google_subscription_description_email_confirmed=0x7f1503ee;
    public static final int google_subscription_description_email_not_confirmed=0x7f1503ef;
    public static final int google_subscription_description_no_date_email_confirmed=0x7f1503f0;
    public static final int google_subscription_description_no_date_email_not_confirmed=0x7f1503f1;
    /**
     * hd, hd_quality and hd_tag_text take 0x7f1503f2 to 0x7f1503f4. The bare hd comes first
     * because a name sorts ahead of every longer name it prefixes.
     */
    public static final int hd=0x7f1503f2;
    public static final int hd_quality=0x7f1503f3;
    public static final int hd_tag_text=0x7f1503f4;
    /**
     * header_ precedes headline_ because the fifth character is 'e' against 'l'. header_see_all
     * precedes header_sender because of 'e' against 'n' after the shared "se".
     */
    public static final int header_bearbeiten=0x7f1503f5;
    public static final int header_favourite_count_formatted=0x7f1503f6;
    public static final int header_see_all=0x7f1503f7;
    public static final int header_sender=0x7f1503f8;
    public static final int headline_categories=0x7f1503f9;
    public static final int headline_discovery=0x7f1503fa;
    public static final int headline_pelvetec=0x7f1503fb;
    public static final int hero_artlogo_content_description=0x7f1503fc;
    public static final int hero_lane=0x7f1503fd;
    public static final int hide_bottom_view_on_scroll_behavior=0x7f1503fe;
    public static final int highlights_text=0x7f1503ff;
    /**
     * highlights_text holds 0x7f1503ff and hint_birthday holds 0x7f150400. Both low hex digits
     * roll over and carry here, yet the step is still exactly one.
     */
    public static final int hint_birthday=0x7f150400;
    public static final int hint_email_field=0x7f150401;
    public static final int hint_password_field=0x7f150402;
    public static final int home_for_you_tab_title=0x7f150403;
    public static final int home_new_and_popular_tab_title=0x7f150404;
    public static final int home_upcoming_tab_title=0x7f150405;
    public static final int ic_media_route_learn_more_accessibility=0x7f150406;
    public static final int icon_content_description=0x7f150407;
    /**
     * iconics_lib_version follows icon_content_description because '_' sorts before 'i' at the
     * fifth character.
     */
    public static final int iconics_lib_version=0x7f150408;
    public static final int image_service_prod_url=0x7f150409;
    public static final int image_service_stage_url=0x7f15040a;
    public static final int immediate_regwall_action_register=0x7f15040b;
    public static final int immediate_regwall_label_wilkommen_bei=0x7f15040c;
    public static final int in_progress=0x7f15040d;
    /**
     * inactive_product follows in_progress for the same reason: '_' sorts below 'a' at the third
     * character.
     */
    public static final int inactive_product=0x7f15040e;
    public static final int indeterminate=0x7f15040f;
    public static final int info_sheet_age_rating_label=0x7f150410;
    public static final int info_sheet_age_rating_text=0x7f150411;
    public static final int info_sheet_genres_label=0x7f150412;
    public static final int info_sheet_to_asset_details=0x7f150413;
    public static final int info_sheet_to_brand_details=0x7f150414;
    public static final int inspiration_for_you=0x7f150415;
    public static final int instabug_id=0x7f150416;
    public static final int instant_restart_entered_message=0x7f150417;
    public static final int instant_restart_finish_confirmation_message=0x7f150418;
    public static final int instant_restart_finish_confirmation_title=0x7f150419;
    public static final int instant_restart_finished_message=0x7f15041a;
    public static final int internet_snackbar_error_message=0x7f15041b;
    public static final int item_view_role_description=0x7f15041c;
    public static final int joyn_community_update_webview_url=0x7f15041d;
    public static final int joyn_community_weburl=0x7f15041e;
    public static final int joyn_me_login_dialog_cancel_action=0x7f15041f;
    public static final int joyn_me_login_dialog_description=0x7f150420;
    public static final int joyn_me_login_dialog_login_action=0x7f150421;
    public static final int joyn_me_login_dialog_title=0x7f150422;
    public static final int joyn_me_nickname_dialog_description=0x7f150423;
    public static final int joyn_me_nickname_dialog_login_action=0x7f150424;
    public static final int joyn_me_nickname_dialog_title=0x7f150425;
    public static final int joyn_me_nickname_error_already_taken=0x7f150426;
    public static final int joyn_me_nickname_error_contains_invalid_characters=0x7f150427;
    public static final int joyn_me_nickname_error_profanity_check_failed=0x7f150428;
    public static final int joyn_me_nickname_error_too_long=0x7f150429;
    public static final int joyn_me_nickname_error_too_many_nickname_updates=0x7f15042a;
    public static final int joyn_me_nickname_error_too_short=0x7f15042b;
    public static final int joyn_me_nickname_error_unknown=0x7f15042c;
    public static final int joyn_player3_concurrent_stream_production_url=0x7f15042d;
    public static final int joyn_player3_production_url=0x7f15042e;
    public static final int joyn_player3_staging_url=0x7f15042f;
    public static final int joyn_product_placement=0x7f150430;
    public static final int jump_back=0x7f150431;
    public static final int jump_forward=0x7f150432;
    /**
     * label_ ids run from 0x7f150433 to 0x7f150443, seventeen in all. lane_art_logo follows at
     * 0x7f150444 because 'b' sorts before 'n' at the third character.
     */
    public static final int label_age_rating=0x7f150433;
    public static final int label_apply_selection=0x7f150434;
    public static final int label_cancel=0x7f150435;
    public static final int label_copyrights=0x7f150436;
    public static final int label_genre=0x7f150437;
    public static final int label_go_to_details=0x7f150438;
    public static final int label_languages=0x7f150439;
    public static final int label_more=0x7f15043a;
    public static final int label_next=0x7f15043b;
    public static final int label_play_now=0x7f15043c;
    public static final int label_production=0x7f15043d;
    public static final int label_publisher=0x7f15043e;
    public static final int label_show_recommendation=0x7f15043f;
    public static final int label_subtitles=0x7f150440;
    public static final int label_video_audio=0x7f150441;
    public static final int label_watch_credits=0x7f150442;
    public static final int label_watch_now=0x7f150443;
    public static final int lane_art_logo=0x7f150444;
    /**
     * The lb_ group, from 0x7f150445 to 0x7f15046a, is the largest block here with thirty-eight
     * ids. It precedes lbl_prd_placement because '_' sorts below 'l' at the third character.
     */
    public static final int lb_control_display_fast_forward_multiplier=0x7f150445;
    public static final int lb_control_display_rewind_multiplier=0x7f150446;
    public static final int lb_guidedaction_continue_title=0x7f150447;
    public static final int lb_guidedaction_finish_title=0x7f150448;
    public static final int lb_media_player_error=0x7f150449;
    public static final int lb_navigation_menu_contentDescription=0x7f15044a;
    public static final int lb_onboarding_accessibility_next=0x7f15044b;
    public static final int lb_onboarding_get_started=0x7f15044c;
    public static final int lb_playback_controls_closed_captioning_disable=0x7f15044d;
    public static final int lb_playback_controls_closed_captioning_enable=0x7f15044e;
    public static final int lb_playback_controls_fast_forward=0x7f15044f;
    /**
     * lb_playback_controls_fast_forward_multiplier directly follows
     * lb_playback_controls_fast_forward because the shorter name is its prefix. The rewind pair
     * below is ordered the same way.
     */
    public static final int lb_playback_controls_fast_forward_multiplier=0x7f150450;
    public static final int lb_playback_controls_hidden=0x7f150451;
    public static final int lb_playback_controls_high_quality_disable=0x7f150452;
    public static final int lb_playback_controls_high_quality_enable=0x7f150453;
    public static final int lb_playback_controls_more_actions=0x7f150454;
    public static final int lb_playback_controls_pause=0x7f150455;
    public static final int lb_playback_controls_picture_in_picture=0x7f150456;
    public static final int lb_playback_controls_play=0x7f150457;
    public static final int lb_playback_controls_repeat_all=0x7f150458;
    public static final int lb_playback_controls_repeat_none=0x7f150459;
    public static final int lb_playback_controls_repeat_one=0x7f15045a;
    public static final int lb_playback_controls_rewind=0x7f15045b;
    public static final int lb_playback_controls_rewind_multiplier=0x7f15045c;
    public static final int lb_playback_controls_shown=0x7f15045d;
    public static final int lb_playback_controls_shuffle_disable=0x7f15045e;
    public static final int lb_playback_controls_shuffle_enable=0x7f15045f;
    public static final int lb_playback_controls_skip_next=0x7f150460;
    public static final int lb_playback_controls_skip_previous=0x7f150461;
    /**
     * Each thumb_ name precedes its _outline form by the prefix rule. The pairs therefore
     * interleave as down, down_outline, up, up_outline rather than grouping the outline names
     * together.
     */
    public static final int lb_playback_controls_thumb_down=0x7f150462;
    public static final int lb_playback_controls_thumb_down_outline=0x7f150463;
    public static final int lb_playback_controls_thumb_up=0x7f150464;
    public static final int lb_playback_controls_thumb_up_outline=0x7f150465;
    public static final int lb_playback_time_separator=0x7f150466;
    /**
     * The four lb_search_bar_hint ids sort as hint, hint_speech, hint_with_title,
     * hint_with_title_speech. 's' before 'w' decides the middle pair, and each _speech form
     * follows the name it extends.
     */
    public static final int lb_search_bar_hint=0x7f150467;
    public static final int lb_search_bar_hint_speech=0x7f150468;
    public static final int lb_search_bar_hint_with_title=0x7f150469;
    public static final int lb_search_bar_hint_with_title_speech=0x7f15046a;
    public static final int lbl_prd_placement=0x7f15046b;
    /**
     * legal_ ids run from 0x7f15046c to 0x7f150475. legal_terms_of_use_short_title precedes
     * legal_terms_of_use_title because 's' sorts before 't'.
     */
    public static final int legal_accessibility_notes_title=0x7f15046c;
    public static final int legal_accessibility_title=0x7f15046d;
    public static final int legal_cmp_title=0x7f15046e;
    public static final int legal_cookie_notices_title=0x7f15046f;
    public static final int legal_data_policy_title=0x7f150470;
    public static final int legal_imprint_title=0x7f150471;
    public static final int legal_license_notes_title=0x7f150472;
    public static final int legal_terms_of_use_short_title=0x7f150473;
    public static final int legal_terms_of_use_title=0x7f150474;
    public static final int legal_transparency_notices_title=0x7f150475;
    public static final int less_information=0x7f150476;
    /**
     * Within library_, the second segment carries capital letters. library_AboutLibraries_
     * precedes library_ActionBarPullToRefresh_ because 'b' sorts before 'c'. Inside a segment, the
     * libraryDescription, libraryName, libraryVersion and libraryWebsite entries follow D, N, V,
     * W.
     */
    public static final int library_AboutLibraries_author=0x7f150477;
    public static final int library_AboutLibraries_authorWebsite=0x7f150478;
    public static final int library_AboutLibraries_isOpenSource=0x7f150479;
    public static final int library_AboutLibraries_libraryDescription=0x7f15047a;
    public static final int library_AboutLibraries_libraryName=0x7f15047b;
    public static final int library_AboutLibraries_libraryVersion=0x7f15047c;
    public static final int library_AboutLibraries_libraryWebsite=0x7f15047d;
    public static final int library_AboutLibraries_licenseId=0x7f15047e;
    public static final int library_AboutLibraries_owner=0x7f15047f;
    public static final int library_AboutLibraries_repositoryLink=0x7f150480;
    public static final int library_AboutLibraries_year=0x7f150481;
    /**
     * library_AboutLibraries_year closes its segment at 0x7f150481, and the next segment starts
     * here at 0x7f150482 with no gap. Segments are not aligned to any round value.
     */
    public static final int library_ActionBarPullToRefresh_author=0x7f150482;
    public static final int library_ActionBarPullToRefresh_classPath=0x7f150483;
    public static final int library_ActionBarPullToRefresh_isOpenSource=0x7f150484;
    public static final int library_ActionBarPullToRefresh_libraryDescription=0x7f150485;
    /**
     * The run ends at 0x7f150486. Every field is static final, so no code can reassign it, and its
     * constant value can serve as a switch case label. Each value shown is distinct, so no two
     * names here share an id.
     */
    public static final int library_ActionBarPullToRefresh_libraryName=0x7f150486;
}
