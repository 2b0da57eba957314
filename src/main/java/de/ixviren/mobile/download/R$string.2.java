package de.ixviren.mobile.download;

/**
 * Holds one int ID per string resource, and every field is a compile-time constant. Java copies
 * such constants into each class that reads them, so a class compiled against older values keeps
 * those values until it is recompiled. These IDs are only meaningful to the Resources table of the
 * same build, and should not be stored or compared across builds.
 */
public final class R$string {
  /**
   * All values here share the upper half 0x7f15 and differ only in the lower half. Every value is
   * positive and none is 0, which Android treats as no resource, so a field holding 0 can mean
   * that nothing was set.
   */
  public static final int exo_track_surround_5_point_1 = 0x7f150376;
  public static final int exo_track_surround_7_point_1 = 0x7f150377;
  public static final int exo_track_unknown = 0x7f150378;
  public static final int exo_track_unknown_name = 0x7f150379;
  /**
   * IDs rise as the names rise, but consecutive names need not get consecutive IDs. Here
   * 0x7f15037a follows 0x7f150379 directly, while fastadapter_lib_version jumps from 0x7f15037e to
   * 0x7f150384, a step of 6. Code must never derive one ID from another by adding an offset.
   */
  public static final int expand_button_title = 0x7f15037a;
  public static final int exposed_dropdown_menu_content_description = 0x7f15037b;
  /**
   * The value is an ID for a string resource, not the version text itself. The text has to be read
   * through Resources.getString with this ID at run time.
   */
  public static final int ext_support_lib_version = 0x7f15037c;
  public static final int fab_transformation_scrim_behavior = 0x7f15037d;
  public static final int fab_transformation_sheet_behavior = 0x7f15037e;
  /**
   * This is the first example of a gap within one prefix run: 0x7f15037e plus 1 would be
   * 0x7f15037f, but the next shown ID is 0x7f150384. Arithmetic on neighbouring IDs is not
   * reliable.
   */
  public static final int fastadapter_lib_version = 0x7f150384;
  /**
   * hd_tag_text at 0x7f1503f4 lies 0x70, or 112, entries above fastadapter_lib_version. This shows
   * how far apart alphabetically close names can be.
   */
  public static final int hd_tag_text = 0x7f1503f4;
  public static final int hide_bottom_view_on_scroll_behavior = 0x7f1503fe;
  public static final int icon_content_description = 0x7f150407;
  public static final int iconics_lib_version = 0x7f150408;
  public static final int in_progress = 0x7f15040d;
  public static final int indeterminate = 0x7f15040f;
  public static final int item_view_role_description = 0x7f15041c;
  /**
   * The legal_ titles form one run from 0x7f15046c to 0x7f150475, which is ten IDs in name order.
   * terms_of_use_short_title sorts before terms_of_use_title because 's' comes before 't', so the
   * short variant gets the lower ID.
   */
  public static final int legal_accessibility_notes_title = 0x7f15046c;
  public static final int legal_accessibility_title = 0x7f15046d;
  public static final int legal_cmp_title = 0x7f15046e;
  public static final int legal_cookie_notices_title = 0x7f15046f;
  public static final int legal_data_policy_title = 0x7f150470;
  public static final int legal_imprint_title = 0x7f150471;
  public static final int legal_license_notes_title = 0x7f150472;
  /**
   * A short and a long title exist side by side. Each is its own resource with its own ID, and
   * switching between them means choosing the field, not changing the string.
   */
  public static final int legal_terms_of_use_short_title = 0x7f150473;
  public static final int legal_terms_of_use_title = 0x7f150474;
  public static final int legal_transparency_notices_title = 0x7f150475;
  /**
   * From here on the names follow the pattern library_<Name>_<field>. The set of fields differs
   * per library; for example, AboutLibraries has authorWebsite and year but no classPath. Any code
   * that builds such a name at run time and looks it up, for example with Resources.getIdentifier,
   * gets 0 for a field the library lacks and must handle that case.
   */
  public static final int library_AboutLibraries_author = 0x7f150477;
  public static final int library_AboutLibraries_authorWebsite = 0x7f150478;
  public static final int library_AboutLibraries_isOpenSource = 0x7f150479;
  public static final int library_AboutLibraries_libraryDescription = 0x7f15047a;
  public static final int library_AboutLibraries_libraryName = 0x7f15047b;
  public static final int library_AboutLibraries_libraryVersion = 0x7f15047c;
  public static final int library_AboutLibraries_libraryWebsite = 0x7f15047d;
  public static final int library_AboutLibraries_licenseId = 0x7f15047e;
  public static final int library_AboutLibraries_owner = 0x7f15047f;
  public static final int library_AboutLibraries_repositoryLink = 0x7f150480;
  public static final int library_AboutLibraries_year = 0x7f150481;
  /**
   * ActionBarPullToRefresh has classPath but no authorWebsite. The field set cannot be copied from
   * the library above it.
   */
  public static final int library_ActionBarPullToRefresh_author = 0x7f150482;
  public static final int library_ActionBarPullToRefresh_classPath = 0x7f150483;
  public static final int library_ActionBarPullToRefresh_isOpenSource = 0x7f150484;
  public static final int library_ActionBarPullToRefresh_libraryDescription = 0x7f150485;
  public static final int library_ActionBarPullToRefresh_libraryName = 0x7f150486;
  public static final int library_ActionBarPullToRefresh_libraryVersion = 0x7f150487;
  public static final int library_ActionBarPullToRefresh_libraryWebsite = 0x7f150488;
  public static final int library_ActionBarPullToRefresh_licenseId = 0x7f150489;
  public static final int library_ActionBarPullToRefresh_owner = 0x7f15048a;
  public static final int library_ActionBarPullToRefresh_repositoryLink = 0x7f15048b;
  public static final int library_ActionBarPullToRefresh_year = 0x7f15048c;
  public static final int library_ActionBarSherlock_author = 0x7f15048d;
  public static final int library_ActionBarSherlock_authorWebsite = 0x7f15048e;
  public static final int library_ActionBarSherlock_classPath = 0x7f15048f;
  public static final int library_ActionBarSherlock_isOpenSource = 0x7f150490;
  public static final int library_ActionBarSherlock_libraryDescription = 0x7f150491;
  public static final int library_ActionBarSherlock_libraryName = 0x7f150492;
  public static final int library_ActionBarSherlock_libraryVersion = 0x7f150493;
  public static final int library_ActionBarSherlock_libraryWebsite = 0x7f150494;
  public static final int library_ActionBarSherlock_licenseId = 0x7f150495;
  /**
   * licenseVersion appears only for ActionBarSherlock among the libraries shown. Readers that
   * handle a fixed list of fields will ignore it unless it is added to that list.
   */
  public static final int library_ActionBarSherlock_licenseVersion = 0x7f150496;
  public static final int library_ActionBarSherlock_owner = 0x7f150497;
  public static final int library_ActionBarSherlock_repositoryLink = 0x7f150498;
  public static final int library_ActionBarSherlock_year = 0x7f150499;
  public static final int library_ActiveAndroid_author = 0x7f15049a;
  public static final int library_ActiveAndroid_authorWebsite = 0x7f15049b;
  public static final int library_ActiveAndroid_classPath = 0x7f15049c;
  public static final int library_ActiveAndroid_isOpenSource = 0x7f15049d;
  public static final int library_ActiveAndroid_libraryDescription = 0x7f15049e;
  public static final int library_ActiveAndroid_libraryName = 0x7f15049f;
  public static final int library_ActiveAndroid_libraryVersion = 0x7f1504a0;
  public static final int library_ActiveAndroid_libraryWebsite = 0x7f1504a1;
  public static final int library_ActiveAndroid_licenseId = 0x7f1504a2;
  public static final int library_ActiveAndroid_owner = 0x7f1504a3;
  public static final int library_ActiveAndroid_repositoryLink = 0x7f1504a4;
  public static final int library_ActiveAndroid_year = 0x7f1504a5;
  /**
   * AdjustableImageView has neither owner nor year. Its run therefore ends at repositoryLink,
   * 0x7f1504af, and AndroidIconics starts directly at 0x7f1504b0.
   */
  public static final int library_AdjustableImageView_author = 0x7f1504a6;
  public static final int library_AdjustableImageView_authorWebsite = 0x7f1504a7;
  public static final int library_AdjustableImageView_classPath = 0x7f1504a8;
  public static final int library_AdjustableImageView_isOpenSource = 0x7f1504a9;
  public static final int library_AdjustableImageView_libraryDescription = 0x7f1504aa;
  public static final int library_AdjustableImageView_libraryName = 0x7f1504ab;
  public static final int library_AdjustableImageView_libraryVersion = 0x7f1504ac;
  public static final int library_AdjustableImageView_libraryWebsite = 0x7f1504ad;
  public static final int library_AdjustableImageView_licenseId = 0x7f1504ae;
  public static final int library_AdjustableImageView_repositoryLink = 0x7f1504af;
  public static final int library_AndroidIconics_author = 0x7f1504b0;
  public static final int library_AndroidIconics_authorWebsite = 0x7f1504b1;
  public static final int library_AndroidIconics_isOpenSource = 0x7f1504b2;
  public static final int library_AndroidIconics_libraryDescription = 0x7f1504b3;
  public static final int library_AndroidIconics_libraryName = 0x7f1504b4;
  public static final int library_AndroidIconics_libraryVersion = 0x7f1504b5;
  public static final int library_AndroidIconics_libraryWebsite = 0x7f1504b6;
  public static final int library_AndroidIconics_licenseId = 0x7f1504b7;
  public static final int library_AndroidIconics_owner = 0x7f1504b8;
  public static final int library_AndroidIconics_repositoryLink = 0x7f1504b9;
  public static final int library_AndroidIconics_year = 0x7f1504ba;
  public static final int library_AndroidRandomColor_author = 0x7f1504bb;
  public static final int library_AndroidRandomColor_authorWebsite = 0x7f1504bc;
  public static final int library_AndroidRandomColor_classPath = 0x7f1504bd;
  public static final int library_AndroidRandomColor_isOpenSource = 0x7f1504be;
  public static final int library_AndroidRandomColor_libraryDescription = 0x7f1504bf;
  public static final int library_AndroidRandomColor_libraryName = 0x7f1504c0;
  public static final int library_AndroidRandomColor_libraryVersion = 0x7f1504c1;
  public static final int library_AndroidRandomColor_libraryWebsite = 0x7f1504c2;
  public static final int library_AndroidRandomColor_licenseId = 0x7f1504c3;
  public static final int library_AndroidRandomColor_repositoryLink = 0x7f1504c4;
  public static final int library_AndroidTimesSquare_author = 0x7f1504c5;
  public static final int library_AndroidTimesSquare_classPath = 0x7f1504c6;
  public static final int library_AndroidTimesSquare_isOpenSource = 0x7f1504c7;
  public static final int library_AndroidTimesSquare_libraryDescription = 0x7f1504c8;
  public static final int library_AndroidTimesSquare_libraryName = 0x7f1504c9;
  public static final int library_AndroidTimesSquare_libraryVersion = 0x7f1504ca;
  public static final int library_AndroidTimesSquare_libraryWebsite = 0x7f1504cb;
  public static final int library_AndroidTimesSquare_licenseId = 0x7f1504cc;
  public static final int library_AndroidTimesSquare_owner = 0x7f1504cd;
  public static final int library_AndroidTimesSquare_repositoryLink = 0x7f1504ce;
  public static final int library_AndroidTimesSquare_year = 0x7f1504cf;
  public static final int library_AndroidViewPagerIndicator_author = 0x7f1504d0;
  public static final int library_AndroidViewPagerIndicator_authorWebsite = 0x7f1504d1;
  public static final int library_AndroidViewPagerIndicator_classPath = 0x7f1504d2;
  public static final int library_AndroidViewPagerIndicator_isOpenSource = 0x7f1504d3;
  public static final int library_AndroidViewPagerIndicator_libraryDescription = 0x7f1504d4;
  public static final int library_AndroidViewPagerIndicator_libraryName = 0x7f1504d5;
  public static final int library_AndroidViewPagerIndicator_libraryVersion = 0x7f1504d6;
  public static final int library_AndroidViewPagerIndicator_libraryWebsite = 0x7f1504d7;
  public static final int library_AndroidViewPagerIndicator_licenseId = 0x7f1504d8;
  public static final int library_AndroidViewPagerIndicator_owner = 0x7f1504d9;
  public static final int library_AndroidViewPagerIndicator_repositoryLink = 0x7f1504da;
  public static final int library_AndroidViewPagerIndicator_year = 0x7f1504db;
  /**
   * AppCompat starts at 0x7f1504e7, twelve IDs after AndroidViewPagerIndicator's last entry at
   * 0x7f1504db. It has no libraryVersion and no classPath, so a version or class-path lookup for
   * it gets no resource.
   */
  public static final int library_AppCompat_author = 0x7f1504e7;
  public static final int library_AppCompat_authorWebsite = 0x7f1504e8;
  public static final int library_AppCompat_isOpenSource = 0x7f1504e9;
  public static final int library_AppCompat_libraryDescription = 0x7f1504ea;
  public static final int library_AppCompat_libraryName = 0x7f1504eb;
  public static final int library_AppCompat_libraryWebsite = 0x7f1504ec;
  public static final int library_AppCompat_licenseId = 0x7f1504ed;
  public static final int library_AppCompat_owner = 0x7f1504ee;
  public static final int library_AppCompat_repositoryLink = 0x7f1504ef;
  public static final int library_AppCompat_year = 0x7f1504f0;
  /**
   * Butterknife has classPath but no authorWebsite. As with ActionBarPullToRefresh, the field set
   * is per library and not uniform.
   */
  public static final int library_Butterknife_author = 0x7f1504f1;
  public static final int library_Butterknife_classPath = 0x7f1504f2;
  public static final int library_Butterknife_isOpenSource = 0x7f1504f3;
  public static final int library_Butterknife_libraryDescription = 0x7f1504f4;
  public static final int library_Butterknife_libraryName = 0x7f1504f5;
  public static final int library_Butterknife_libraryVersion = 0x7f1504f6;
  public static final int library_Butterknife_libraryWebsite = 0x7f1504f7;
  public static final int library_Butterknife_licenseId = 0x7f1504f8;
  public static final int library_Butterknife_owner = 0x7f1504f9;
  public static final int library_Butterknife_repositoryLink = 0x7f1504fa;
  public static final int library_Butterknife_year = 0x7f1504fb;
  public static final int library_CircleImageView_author = 0x7f1504fc;
  public static final int library_CircleImageView_authorWebsite = 0x7f1504fd;
  public static final int library_CircleImageView_classPath = 0x7f1504fe;
  public static final int library_CircleImageView_isOpenSource = 0x7f1504ff;
  public static final int library_CircleImageView_libraryDescription = 0x7f150500;
  public static final int library_CircleImageView_libraryName = 0x7f150501;
  public static final int library_CircleImageView_libraryVersion = 0x7f150502;
  public static final int library_CircleImageView_libraryWebsite = 0x7f150503;
  public static final int library_CircleImageView_licenseId = 0x7f150504;
  public static final int library_CircleImageView_repositoryLink = 0x7f150505;
  public static final int library_CircularImageView_author = 0x7f150506;
  public static final int library_CircularImageView_authorWebsite = 0x7f150507;
  public static final int library_CircularImageView_classPath = 0x7f150508;
  public static final int library_CircularImageView_isOpenSource = 0x7f150509;
  public static final int library_CircularImageView_libraryDescription = 0x7f15050a;
  public static final int library_CircularImageView_libraryName = 0x7f15050b;
  public static final int library_CircularImageView_libraryVersion = 0x7f15050c;
  public static final int library_CircularImageView_libraryWebsite = 0x7f15050d;
  public static final int library_CircularImageView_licenseId = 0x7f15050e;
  public static final int library_CircularImageView_repositoryLink = 0x7f15050f;
  public static final int library_ClansFloatingActionButton_author = 0x7f150510;
  public static final int library_ClansFloatingActionButton_authorWebsite = 0x7f150511;
  public static final int library_ClansFloatingActionButton_classPath = 0x7f150512;
  public static final int library_ClansFloatingActionButton_isOpenSource = 0x7f150513;
  public static final int library_ClansFloatingActionButton_libraryDescription = 0x7f150514;
  public static final int library_ClansFloatingActionButton_libraryName = 0x7f150515;
  public static final int library_ClansFloatingActionButton_libraryVersion = 0x7f150516;
  public static final int library_ClansFloatingActionButton_libraryWebsite = 0x7f150517;
  public static final int library_ClansFloatingActionButton_licenseId = 0x7f150518;
  public static final int library_ClansFloatingActionButton_repositoryLink = 0x7f150519;
  /**
   * Crashlytics carries all twelve common fields, from author through year, covering 0x7f15051a to
   * 0x7f150525 without gaps. This is one of the few complete runs shown.
   */
  public static final int library_Crashlytics_author = 0x7f15051a;
  public static final int library_Crashlytics_authorWebsite = 0x7f15051b;
  public static final int library_Crashlytics_classPath = 0x7f15051c;
  public static final int library_Crashlytics_isOpenSource = 0x7f15051d;
  public static final int library_Crashlytics_libraryDescription = 0x7f15051e;
  public static final int library_Crashlytics_libraryName = 0x7f15051f;
  public static final int library_Crashlytics_libraryVersion = 0x7f150520;
  public static final int library_Crashlytics_libraryWebsite = 0x7f150521;
  public static final int library_Crashlytics_licenseId = 0x7f150522;
  public static final int library_Crashlytics_owner = 0x7f150523;
  public static final int library_Crashlytics_repositoryLink = 0x7f150524;
  public static final int library_Crashlytics_year = 0x7f150525;
  public static final int library_Crouton_author = 0x7f150526;
  public static final int library_Crouton_authorWebsite = 0x7f150527;
  public static final int library_Crouton_classPath = 0x7f150528;
  public static final int library_Crouton_isOpenSource = 0x7f150529;
  public static final int library_Crouton_libraryDescription = 0x7f15052a;
  public static final int library_Crouton_libraryName = 0x7f15052b;
  public static final int library_Crouton_libraryVersion = 0x7f15052c;
  public static final int library_Crouton_libraryWebsite = 0x7f15052d;
  public static final int library_Crouton_licenseId = 0x7f15052e;
  public static final int library_Crouton_owner = 0x7f15052f;
  public static final int library_Crouton_repositoryLink = 0x7f150530;
  public static final int library_Crouton_year = 0x7f150531;
  /**
   * Dagger2 sorts before Dagger because names are ordered by their characters, and '2' (0x32)
   * comes before '_' (0x5F). That is why library_Dagger2_author is 0x7f150532, while
   * library_Dagger_author comes later at 0x7f15053d.
   */
  public static final int library_Dagger2_author = 0x7f150532;
  public static final int library_Dagger2_classPath = 0x7f150533;
  public static final int library_Dagger2_isOpenSource = 0x7f150534;
  public static final int library_Dagger2_libraryDescription = 0x7f150535;
  public static final int library_Dagger2_libraryName = 0x7f150536;
  public static final int library_Dagger2_libraryVersion = 0x7f150537;
  public static final int library_Dagger2_libraryWebsite = 0x7f150538;
  public static final int library_Dagger2_licenseId = 0x7f150539;
  public static final int library_Dagger2_owner = 0x7f15053a;
  public static final int library_Dagger2_repositoryLink = 0x7f15053b;
  public static final int library_Dagger2_year = 0x7f15053c;
  /**
   * The plain Dagger entries follow all Dagger2 entries rather than preceding them. Code that
   * assumes a name prefix sorts first would pick the wrong library.
   */
  public static final int library_Dagger_author = 0x7f15053d;
  public static final int library_Dagger_classPath = 0x7f15053e;
  public static final int library_Dagger_isOpenSource = 0x7f15053f;
  public static final int library_Dagger_libraryDescription = 0x7f150540;
  public static final int library_Dagger_libraryName = 0x7f150541;
  public static final int library_Dagger_libraryVersion = 0x7f150542;
  public static final int library_Dagger_libraryWebsite = 0x7f150543;
  public static final int library_Dagger_licenseId = 0x7f150544;
  public static final int library_Dagger_owner = 0x7f150545;
  public static final int library_Dagger_repositoryLink = 0x7f150546;
  public static final int library_Dagger_year = 0x7f150547;
  public static final int library_ErrorView_author = 0x7f150548;
  public static final int library_ErrorView_authorWebsite = 0x7f150549;
  public static final int library_ErrorView_classPath = 0x7f15054a;
  public static final int library_ErrorView_isOpenSource = 0x7f15054b;
  public static final int library_ErrorView_libraryDescription = 0x7f15054c;
  public static final int library_ErrorView_libraryName = 0x7f15054d;
  public static final int library_ErrorView_libraryVersion = 0x7f15054e;
  public static final int library_ErrorView_libraryWebsite = 0x7f15054f;
  public static final int library_ErrorView_licenseId = 0x7f150550;
  public static final int library_ErrorView_repositoryLink = 0x7f150551;
  public static final int library_Eventbus_author = 0x7f150552;
  public static final int library_Eventbus_classPath = 0x7f150553;
  public static final int library_Eventbus_isOpenSource = 0x7f150554;
  public static final int library_Eventbus_libraryDescription = 0x7f150555;
  public static final int library_Eventbus_libraryName = 0x7f150556;
  public static final int library_Eventbus_libraryVersion = 0x7f150557;
  public static final int library_Eventbus_libraryWebsite = 0x7f150558;
  public static final int library_Eventbus_licenseId = 0x7f150559;
  public static final int library_Eventbus_owner = 0x7f15055a;
  public static final int library_Eventbus_repositoryLink = 0x7f15055b;
  public static final int library_Eventbus_year = 0x7f15055c;
  /**
   * FButton sorts before Facebook because uppercase 'B' (0x42) comes before lowercase 'a' (0x61).
   * Name order here is by character code, not case-insensitive.
   */
  public static final int library_FButton_author = 0x7f15055d;
  public static final int library_FButton_authorWebsite = 0x7f15055e;
  public static final int library_FButton_classPath = 0x7f15055f;
  public static final int library_FButton_isOpenSource = 0x7f150560;
  public static final int library_FButton_libraryDescription = 0x7f150561;
  public static final int library_FButton_libraryName = 0x7f150562;
  public static final int library_FButton_libraryVersion = 0x7f150563;
  public static final int library_FButton_libraryWebsite = 0x7f150564;
  public static final int library_FButton_licenseId = 0x7f150565;
  public static final int library_FButton_owner = 0x7f150566;
  public static final int library_FButton_repositoryLink = 0x7f150567;
  public static final int library_FButton_year = 0x7f150568;
  /**
   * Facebook has no libraryVersion, unlike FButton just above it. Its run of eleven IDs ends at
   * year, 0x7f150573.
   */
  public static final int library_Facebook_author = 0x7f150569;
  public static final int library_Facebook_authorWebsite = 0x7f15056a;
  public static final int library_Facebook_classPath = 0x7f15056b;
  public static final int library_Facebook_isOpenSource = 0x7f15056c;
  public static final int library_Facebook_libraryDescription = 0x7f15056d;
  public static final int library_Facebook_libraryName = 0x7f15056e;
  public static final int library_Facebook_libraryWebsite = 0x7f15056f;
  public static final int library_Facebook_licenseId = 0x7f150570;
  public static final int library_Facebook_owner = 0x7f150571;
  public static final int library_Facebook_repositoryLink = 0x7f150572;
  public static final int library_Facebook_year = 0x7f150573;
  /**
   * FloatingActionButton has no classPath, owner or year. Its nine IDs end at repositoryLink,
   * 0x7f15057c, and the next shown entry starts at 0x7f150588.
   */
  public static final int library_FloatingActionButton_author = 0x7f150574;
  public static final int library_FloatingActionButton_authorWebsite = 0x7f150575;
  public static final int library_FloatingActionButton_isOpenSource = 0x7f150576;
  public static final int library_FloatingActionButton_libraryDescription = 0x7f150577;
  public static final int library_FloatingActionButton_libraryName = 0x7f150578;
  public static final int library_FloatingActionButton_libraryVersion = 0x7f150579;
  public static final int library_FloatingActionButton_libraryWebsite = 0x7f15057a;
  public static final int library_FloatingActionButton_licenseId = 0x7f15057b;
  public static final int library_FloatingActionButton_repositoryLink = 0x7f15057c;
  /**
   * GooglePlayServices begins 12 IDs after FloatingActionButton's last entry. As elsewhere, the
   * distance between library runs carries no meaning.
   */
  public static final int library_GooglePlayServices_author = 0x7f150588;
  public static final int library_GooglePlayServices_authorWebsite = 0x7f150589;
  public static final int library_GooglePlayServices_classPath = 0x7f15058a;
  public static final int library_GooglePlayServices_isOpenSource = 0x7f15058b;
  public static final int library_GooglePlayServices_libraryDescription = 0x7f15058c;
  public static final int library_GooglePlayServices_libraryName = 0x7f15058d;
  public static final int library_GooglePlayServices_libraryVersion = 0x7f15058e;
  public static final int library_GooglePlayServices_libraryWebsite = 0x7f15058f;
  public static final int library_GooglePlayServices_licenseId = 0x7f150590;
  public static final int library_GooglePlayServices_owner = 0x7f150591;
  public static final int library_GooglePlayServices_repositoryLink = 0x7f150592;
  public static final int library_GooglePlayServices_year = 0x7f150593;
  public static final int library_HoloGraphLibrary_author = 0x7f150594;
  public static final int library_HoloGraphLibrary_authorWebsite = 0x7f150595;
  public static final int library_HoloGraphLibrary_classPath = 0x7f150596;
  public static final int library_HoloGraphLibrary_isOpenSource = 0x7f150597;
  public static final int library_HoloGraphLibrary_libraryDescription = 0x7f150598;
  public static final int library_HoloGraphLibrary_libraryName = 0x7f150599;
  public static final int library_HoloGraphLibrary_libraryVersion = 0x7f15059a;
  public static final int library_HoloGraphLibrary_libraryWebsite = 0x7f15059b;
  public static final int library_HoloGraphLibrary_licenseId = 0x7f15059c;
  public static final int library_HoloGraphLibrary_owner = 0x7f15059d;
  public static final int library_HoloGraphLibrary_repositoryLink = 0x7f15059e;
  public static final int library_HoloGraphLibrary_year = 0x7f15059f;
  public static final int library_Icepick_author = 0x7f1505a0;
  public static final int library_Icepick_authorWebsite = 0x7f1505a1;
  public static final int library_Icepick_classPath = 0x7f1505a2;
  public static final int library_Icepick_isOpenSource = 0x7f1505a3;
  public static final int library_Icepick_libraryDescription = 0x7f1505a4;
  public static final int library_Icepick_libraryName = 0x7f1505a5;
  public static final int library_Icepick_libraryVersion = 0x7f1505a6;
  public static final int library_Icepick_libraryWebsite = 0x7f1505a7;
  public static final int library_Icepick_licenseId = 0x7f1505a8;
  public static final int library_Icepick_repositoryLink = 0x7f1505a9;
  /**
   * JCIFS, JScience and JavaAesCrypto appear in that order because uppercase 'C' and 'S' both come
   * before lowercase 'a' in character order.
   */
  public static final int library_JCIFS_author = 0x7f1505aa;
  public static final int library_JCIFS_authorWebsite = 0x7f1505ab;
  public static final int library_JCIFS_classPath = 0x7f1505ac;
  public static final int library_JCIFS_isOpenSource = 0x7f1505ad;
  public static final int library_JCIFS_libraryDescription = 0x7f1505ae;
  public static final int library_JCIFS_libraryName = 0x7f1505af;
  public static final int library_JCIFS_libraryVersion = 0x7f1505b0;
  public static final int library_JCIFS_libraryWebsite = 0x7f1505b1;
  public static final int library_JCIFS_licenseId = 0x7f1505b2;
  public static final int library_JCIFS_repositoryLink = 0x7f1505b3;
  public static final int library_JScience_author = 0x7f1505b4;
  public static final int library_JScience_authorWebsite = 0x7f1505b5;
  public static final int library_JScience_classPath = 0x7f1505b6;
  public static final int library_JScience_isOpenSource = 0x7f1505b7;
  public static final int library_JScience_libraryDescription = 0x7f1505b8;
  public static final int library_JScience_libraryName = 0x7f1505b9;
  public static final int library_JScience_libraryVersion = 0x7f1505ba;
  public static final int library_JScience_libraryWebsite = 0x7f1505bb;
  public static final int library_JScience_licenseId = 0x7f1505bc;
  public static final int library_JScience_repositoryLink = 0x7f1505bd;
  /**
   * JavaAesCrypto has no owner or year. Its run ends at repositoryLink, 0x7f1505c7.
   */
  public static final int library_JavaAesCrypto_author = 0x7f1505be;
  public static final int library_JavaAesCrypto_authorWebsite = 0x7f1505bf;
  public static final int library_JavaAesCrypto_classPath = 0x7f1505c0;
  public static final int library_JavaAesCrypto_isOpenSource = 0x7f1505c1;
  public static final int library_JavaAesCrypto_libraryDescription = 0x7f1505c2;
  public static final int library_JavaAesCrypto_libraryName = 0x7f1505c3;
  public static final int library_JavaAesCrypto_libraryVersion = 0x7f1505c4;
  public static final int library_JavaAesCrypto_libraryWebsite = 0x7f1505c5;
  public static final int library_JavaAesCrypto_licenseId = 0x7f1505c6;
  public static final int library_JavaAesCrypto_repositoryLink = 0x7f1505c7;
  /**
   * Jsoup starts at 0x7f1505d2, eleven IDs after JavaAesCrypto's last entry. Lowercase 's' sorts
   * after lowercase 'a', so Jsoup follows JavaAesCrypto.
   */
  public static final int library_Jsoup_author = 0x7f1505d2;
  public static final int library_Jsoup_authorWebsite = 0x7f1505d3;
  public static final int library_Jsoup_classPath = 0x7f1505d4;
  public static final int library_Jsoup_isOpenSource = 0x7f1505d5;
}
