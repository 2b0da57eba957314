package de.ixviren.mobile.playback;

// Generated string resource IDs.
public final class R$string {

    /**
     * Every field here is a compile-time constant, so javac copies the literal into each class
     * that reads it. A changed value reaches only callers recompiled against this class; older
     * compiled code keeps the old number.
     */
    public static final int abc_action_bar_home_description=0x7f150001;
    public static final int abc_action_bar_up_description=0x7f150002;
    public static final int abc_action_menu_overflow_description=0x7f150003;
    public static final int abc_action_mode_done=0x7f150004;
    public static final int abc_activity_chooser_view_see_all=0x7f150005;
    public static final int abc_activitychooserview_choose_application=0x7f150006;
    public static final int abc_capital_off=0x7f150007;
    public static final int abc_capital_on=0x7f150008;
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
    public static final int abc_searchview_description_clear=0x7f150014;
    public static final int abc_searchview_description_query=0x7f150015;
    public static final int abc_searchview_description_search=0x7f150016;
    public static final int abc_searchview_description_submit=0x7f150017;
    public static final int abc_searchview_description_voice=0x7f150018;
    public static final int abc_shareactionprovider_share_with=0x7f150019;
    public static final int abc_shareactionprovider_share_with_application=0x7f15001a;
    public static final int abc_toolbar_collapse_description=0x7f15001b;
    public static final int aboutlibrary_lib_version=0x7f15001c;
    public static final int advertisement;
    public static final int advertiser_button_text;
    /**
     * Neighbouring fields need not have neighbouring values: abc_… ends at 0x7f15001c and
     * age_rating_text is 0x7f150043. Code must never derive one ID from another by adding an
     * offset; each string has to be named by its own constant.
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
     * The four amazon_subscription_description_* IDs differ only by suffix and are four separate
     * entries. A caller picks the text for the email-confirmed and date cases by choosing the
     * constant, so a missing case cannot fall back to a sibling.
     */
    public static final int amazon_account_merge_error_msg=0x7f15005e;
    public static final int amazon_account_merge_error_title=0x7f15005f;
    public static final int amazon_subscription_description_email_confirmed=0x7f150061;
    public static final int amazon_subscription_description_email_not_confirmed=0x7f150062;
    public static final int amazon_subscription_description_no_date_email_confirmed=0x7f150063;
    public static final int amazon_subscription_description_no_date_email_not_confirmed=0x7f150064;
    public static final int androidx_startup=0x7f150065;
    /**
     * Like every field here, this is an int handle into the resource table and not the string
     * itself. Reading the value it names needs a Context or Resources at run time.
     */
    public static final int api_gateway_key=0x7f15006d;
    public static final int appbar_scrolling_view_behavior=0x7f15006f;
    public static final int audio_subtitle_bottom_sheet_title=0x7f150071;
    public static final int audio_subtitle_menu_button_label=0x7f150072;
    public static final int audio_tab_title=0x7f150073;
    /**
     * The four auth_endpoint_* fields are distinct IDs for distinct entries. Switching between
     * dev, prod, stage and test means passing a different constant, not editing a value here.
     */
    public static final int auth_endpoint_dev=0x7f150077;
    public static final int auth_endpoint_prod=0x7f150078;
    public static final int auth_endpoint_stage=0x7f150079;
    public static final int auth_endpoint_test=0x7f15007a;
    public static final int autofill=0x7f15007e;
    public static final int bottom_sheet_action_button_label=0x7f150091;
    public static final int bottom_sheet_behavior=0x7f150092;
    public static final int bottomsheet_action_expand_halfway=0x7f150095;
    public static final int button_discover_joyn=0x7f15009c;
    public static final int button_title_cancel;
    public static final int button_title_confirm;
    public static final int button_title_decline=0x7f1500a5;
    public static final int button_title_i_confirm=0x7f1500a6;
    public static final int button_title_understood=0x7f1500a7;
    public static final int call_notification_answer_action=0x7f1500a8;
    public static final int call_notification_answer_video_action=0x7f1500a9;
    public static final int call_notification_decline_action=0x7f1500aa;
    public static final int call_notification_hang_up_action=0x7f1500ab;
    public static final int call_notification_incoming_text=0x7f1500ac;
    public static final int call_notification_ongoing_text=0x7f1500ad;
    public static final int call_notification_screening_text=0x7f1500ae;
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
    /**
     * cast_forward, cast_forward_10 and cast_forward_30 are three unrelated IDs, 0x7f1500c3 to
     * 0x7f1500c5. The numeric suffix is part of the name only and is not derived from, or passed
     * into, the ID.
     */
    public static final int cast_forward_10=0x7f1500c4;
    public static final int cast_forward_30=0x7f1500c5;
    public static final int cast_intro_overlay_button_text=0x7f1500c6;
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
    /**
     * The rewind variants mirror the forward ones at 0x7f1500d2 to 0x7f1500d4; as with forward,
     * the suffix carries no value into the ID.
     */
    public static final int cast_rewind_10=0x7f1500d3;
    public static final int cast_rewind_30=0x7f1500d4;
    public static final int cast_seek_bar=0x7f1500d5;
    public static final int cast_skip_next=0x7f1500d6;
    public static final int cast_skip_prev=0x7f1500d7;
    public static final int cast_stop=0x7f1500d8;
    public static final int cast_stop_live_stream=0x7f1500d9;
    public static final int cast_tracks_chooser_dialog_audio=0x7f1500da;
    public static final int cast_tracks_chooser_dialog_cancel=0x7f1500db;
    public static final int cast_tracks_chooser_dialog_closed_captions=0x7f1500dc;
    public static final int cast_tracks_chooser_dialog_default_track_name=0x7f1500dd;
    public static final int cast_tracks_chooser_dialog_none=0x7f1500de;
    public static final int cast_tracks_chooser_dialog_ok=0x7f1500df;
    public static final int cast_tracks_chooser_dialog_subtitles=0x7f1500e0;
    public static final int cast_unmute=0x7f1500e1;
    public static final int character_counter_content_description=0x7f1500e8;
    public static final int character_counter_overflowed_content_description=0x7f1500e9;
    public static final int character_counter_pattern=0x7f1500ea;
    public static final int clear_text_end_icon_content_description=0x7f1500f5;
    public static final int close_drawer=0x7f150100;
    public static final int close_sheet=0x7f150101;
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
    public static final int copy=0x7f15014f;
    public static final int copy_toast_msg=0x7f150150;
    public static final int data_protection_word_link=0x7f150157;
    public static final int debug_menu_feature_flags_label=0x7f15015a;
    public static final int debug_menu_qa_settings_label=0x7f15015b;
    public static final int default_error_message=0x7f150174;
    public static final int default_popup_window_title=0x7f150176;
    /**
     * The define_ entries without int_ sort before the define_int_ block because '_' after
     * "define" is compared against the following letter. 'A' (0x41) and 'f' (0x66) both come
     * before 'i' (0x69), so define_AboutLibraries, define_AndroidIconics and define_fastadapter
     * lead.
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
    /**
     * The IDs keep rising in step with the names even where a step skips a number, e.g.
     * AndroidViewPagerIndicator 0x7f150181 to AppCompat 0x7f150183.
     */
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
    /**
     * Names are ordered by character code, so every capitalised name, ending with WilliamChart at
     * 0x7f1501b4, comes before the lowercase ones starting with acra at 0x7f1501b5. A new
     * uppercase-initial entry lands in the first group, not beside its lowercase neighbour.
     */
    public static final int define_int_acra=0x7f1501b5;
    public static final int define_int_ahbottomnavigation=0x7f1501b6;
    public static final int define_int_alexei=0x7f1501b7;
    public static final int define_int_amulyakharetextdrawable=0x7f1501b8;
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
    public static final int define_int_commonscompress=0x7f1501e8;
    public static final int define_int_commonscsv=0x7f1501e9;
    public static final int define_int_commonsio=0x7f1501ea;
    public static final int define_int_commonslang3=0x7f1501eb;
    public static final int define_int_concurrenttrees=0x7f1501ec;
    public static final int define_int_constraint_layout=0x7f1501ed;
    public static final int define_int_context_menu_android=0x7f1501ee;
    public static final int define_int_customactivityoncrash=0x7f1501ef;
    /**
     * Here too the values skip one, customactivityoncrash 0x7f1501ef to customtabshelper
     * 0x7f1501f1, while the alphabetical order still holds.
     */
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
    /**
     * qcircledesigntemplate 0x7f15023e and qslide 0x7f150240 are adjacent fields two entries
     * apart. Lookups must use the named constant rather than counting positions in this list.
     */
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
     * sugarorm, at 0x7f15025e, is the highest value in the class, and the values never decrease
     * from top to bottom. Any check that relies on ordering should compare names, since the IDs
     * only follow them and carry no meaning of their own.
     */
    public static final int define_int_sugarorm=0x7f15025e;
}
