package de.ixviren.mobile.home;

// Generated Android string resource IDs.
// These constants hold the library license and metadata strings from the colorpicker
// collection through gson.
public final class R$string {
	/**
	 * Every constant here is a string resource ID with the high half 0x7f15, and all fit in a
	 * positive int because the top bit is clear. Values are static final ints, so the compiler
	 * inlines them into callers. Code compiled against an older copy keeps the old numbers until
	 * it is rebuilt. IDs are reassigned when resources change, so they must not be stored or sent
	 * anywhere that outlives one build; store the name instead.
	 */
	public static final int library_colorpickercollection_licenseId = 0x7f15090c;
	public static final int library_colorpickercollection_repositoryLink = 0x7f15090d;
	/**
	 * Keys follow the pattern library_<id>_<field>, and each group is sorted by field name with
	 * IDs rising by one. For example, author is 0x7f15090e and authorWebsite is 0x7f15090f. This
	 * group has the ten fields most groups share, from author through repositoryLink, but several
	 * groups below differ from it.
	 */
	public static final int library_commonscompress_author = 0x7f15090e;
	public static final int library_commonscompress_authorWebsite = 0x7f15090f;
	public static final int library_commonscompress_classPath = 0x7f150910;
	/**
	 * Although the name reads like a flag, this is the ID of a string resource. Reading it yields
	 * text, which has to be compared or parsed before it can be used as a boolean.
	 */
	public static final int library_commonscompress_isOpenSource = 0x7f150911;
	public static final int library_commonscompress_libraryDescription = 0x7f150912;
	public static final int library_commonscompress_libraryName = 0x7f150913;
	public static final int library_commonscompress_libraryVersion = 0x7f150914;
	public static final int library_commonscompress_libraryWebsite = 0x7f150915;
	public static final int library_commonscompress_licenseId = 0x7f150916;
	public static final int library_commonscompress_repositoryLink = 0x7f150917;
	public static final int library_commonscsv_author = 0x7f150918;
	public static final int library_commonscsv_authorWebsite = 0x7f150919;
	public static final int library_commonscsv_classPath = 0x7f15091a;
	public static final int library_commonscsv_isOpenSource = 0x7f15091b;
	public static final int library_commonscsv_libraryDescription = 0x7f15091c;
	public static final int library_commonscsv_libraryName = 0x7f15091d;
	public static final int library_commonscsv_libraryVersion = 0x7f15091e;
	public static final int library_commonscsv_libraryWebsite = 0x7f15091f;
	public static final int library_commonscsv_licenseId = 0x7f150920;
	public static final int library_commonscsv_repositoryLink = 0x7f150921;
	public static final int library_commonsio_author = 0x7f150922;
	public static final int library_commonsio_authorWebsite = 0x7f150923;
	public static final int library_commonsio_classPath = 0x7f150924;
	public static final int library_commonsio_isOpenSource = 0x7f150925;
	public static final int library_commonsio_libraryDescription = 0x7f150926;
	public static final int library_commonsio_libraryName = 0x7f150927;
	public static final int library_commonsio_libraryVersion = 0x7f150928;
	public static final int library_commonsio_libraryWebsite = 0x7f150929;
	public static final int library_commonsio_licenseId = 0x7f15092a;
	public static final int library_commonsio_repositoryLink = 0x7f15092b;
	public static final int library_commonslang3_author = 0x7f15092c;
	public static final int library_commonslang3_authorWebsite = 0x7f15092d;
	public static final int library_commonslang3_classPath = 0x7f15092e;
	public static final int library_commonslang3_isOpenSource = 0x7f15092f;
	public static final int library_commonslang3_libraryDescription = 0x7f150930;
	public static final int library_commonslang3_libraryName = 0x7f150931;
	public static final int library_commonslang3_libraryVersion = 0x7f150932;
	public static final int library_commonslang3_libraryWebsite = 0x7f150933;
	public static final int library_commonslang3_licenseId = 0x7f150934;
	public static final int library_commonslang3_repositoryLink = 0x7f150935;
	public static final int library_concurrenttrees_author = 0x7f150936;
	public static final int library_concurrenttrees_authorWebsite = 0x7f150937;
	public static final int library_concurrenttrees_classPath = 0x7f150938;
	public static final int library_concurrenttrees_isOpenSource = 0x7f150939;
	public static final int library_concurrenttrees_libraryDescription = 0x7f15093a;
	public static final int library_concurrenttrees_libraryName = 0x7f15093b;
	public static final int library_concurrenttrees_libraryVersion = 0x7f15093c;
	public static final int library_concurrenttrees_libraryWebsite = 0x7f15093d;
	public static final int library_concurrenttrees_licenseId = 0x7f15093e;
	public static final int library_concurrenttrees_repositoryLink = 0x7f15093f;
	public static final int library_constraint_layout_author = 0x7f150940;
	public static final int library_constraint_layout_authorWebsite = 0x7f150941;
	public static final int library_constraint_layout_classPath = 0x7f150942;
	public static final int library_constraint_layout_isOpenSource = 0x7f150943;
	public static final int library_constraint_layout_libraryDescription = 0x7f150944;
	public static final int library_constraint_layout_libraryName = 0x7f150945;
	public static final int library_constraint_layout_libraryVersion = 0x7f150946;
	public static final int library_constraint_layout_libraryWebsite = 0x7f150947;
	public static final int library_constraint_layout_licenseId = 0x7f150948;
	/**
	 * Only some groups carry owner and year, and this is the first one here that does. Code that
	 * builds a key from a library id and a field name must allow that field to be absent.
	 * Android's name lookup returns 0 for an unknown name, and 0 is never a valid resource ID.
	 */
	public static final int library_constraint_layout_owner = 0x7f150949;
	public static final int library_constraint_layout_repositoryLink = 0x7f15094a;
	public static final int library_constraint_layout_year = 0x7f15094b;
	public static final int library_context_menu_android_author = 0x7f15094c;
	public static final int library_context_menu_android_authorWebsite = 0x7f15094d;
	public static final int library_context_menu_android_classPath = 0x7f15094e;
	public static final int library_context_menu_android_isOpenSource = 0x7f15094f;
	public static final int library_context_menu_android_libraryDescription = 0x7f150950;
	public static final int library_context_menu_android_libraryName = 0x7f150951;
	public static final int library_context_menu_android_libraryVersion = 0x7f150952;
	public static final int library_context_menu_android_libraryWebsite = 0x7f150953;
	public static final int library_context_menu_android_licenseId = 0x7f150954;
	public static final int library_context_menu_android_repositoryLink = 0x7f150955;
	public static final int library_customactivityoncrash_author = 0x7f150956;
	public static final int library_customactivityoncrash_authorWebsite = 0x7f150957;
	public static final int library_customactivityoncrash_classPath = 0x7f150958;
	public static final int library_customactivityoncrash_isOpenSource = 0x7f150959;
	public static final int library_customactivityoncrash_libraryDescription = 0x7f15095a;
	public static final int library_customactivityoncrash_libraryName = 0x7f15095b;
	public static final int library_customactivityoncrash_libraryVersion = 0x7f15095c;
	public static final int library_customactivityoncrash_libraryWebsite = 0x7f15095d;
	public static final int library_customactivityoncrash_licenseId = 0x7f15095e;
	public static final int library_customactivityoncrash_repositoryLink = 0x7f15095f;
	/**
	 * IDs are not contiguous across groups: the previous constant is 0x7f15095f and this one is
	 * 0x7f15096b, so eleven values lie between them. An ID must never be computed by adding an
	 * offset to a neighbouring constant.
	 */
	public static final int library_customtabshelper_author = 0x7f15096b;
	public static final int library_customtabshelper_authorWebsite = 0x7f15096c;
	public static final int library_customtabshelper_classPath = 0x7f15096d;
	public static final int library_customtabshelper_isOpenSource = 0x7f15096e;
	public static final int library_customtabshelper_libraryDescription = 0x7f15096f;
	public static final int library_customtabshelper_libraryName = 0x7f150970;
	public static final int library_customtabshelper_libraryVersion = 0x7f150971;
	public static final int library_customtabshelper_libraryWebsite = 0x7f150972;
	public static final int library_customtabshelper_licenseId = 0x7f150973;
	public static final int library_customtabshelper_repositoryLink = 0x7f150974;
	public static final int library_dbflow_author = 0x7f150975;
	public static final int library_dbflow_authorWebsite = 0x7f150976;
	public static final int library_dbflow_classPath = 0x7f150977;
	public static final int library_dbflow_isOpenSource = 0x7f150978;
	public static final int library_dbflow_libraryDescription = 0x7f150979;
	public static final int library_dbflow_libraryName = 0x7f15097a;
	public static final int library_dbflow_libraryVersion = 0x7f15097b;
	public static final int library_dbflow_libraryWebsite = 0x7f15097c;
	public static final int library_dbflow_licenseId = 0x7f15097d;
	public static final int library_dbflow_repositoryLink = 0x7f15097e;
	/**
	 * This group has no authorWebsite key but does have owner and year. A lookup that assumes the
	 * common field set gets 0 for authorWebsite here.
	 */
	public static final int library_ddplist_author = 0x7f15097f;
	public static final int library_ddplist_classPath = 0x7f150980;
	public static final int library_ddplist_isOpenSource = 0x7f150981;
	public static final int library_ddplist_libraryDescription = 0x7f150982;
	public static final int library_ddplist_libraryName = 0x7f150983;
	public static final int library_ddplist_libraryVersion = 0x7f150984;
	public static final int library_ddplist_libraryWebsite = 0x7f150985;
	public static final int library_ddplist_licenseId = 0x7f150986;
	public static final int library_ddplist_owner = 0x7f150987;
	public static final int library_ddplist_repositoryLink = 0x7f150988;
	public static final int library_ddplist_year = 0x7f150989;
	public static final int library_design_author = 0x7f15098a;
	public static final int library_design_authorWebsite = 0x7f15098b;
	public static final int library_design_classPath = 0x7f15098c;
	public static final int library_design_isOpenSource = 0x7f15098d;
	public static final int library_design_libraryDescription = 0x7f15098e;
	public static final int library_design_libraryName = 0x7f15098f;
	public static final int library_design_libraryVersion = 0x7f150990;
	public static final int library_design_libraryWebsite = 0x7f150991;
	public static final int library_design_licenseId = 0x7f150992;
	public static final int library_design_owner = 0x7f150993;
	public static final int library_design_repositoryLink = 0x7f150994;
	public static final int library_design_year = 0x7f150995;
	public static final int library_discreteseekbar_author = 0x7f150996;
	public static final int library_discreteseekbar_authorWebsite = 0x7f150997;
	public static final int library_discreteseekbar_classPath = 0x7f150998;
	public static final int library_discreteseekbar_isOpenSource = 0x7f150999;
	public static final int library_discreteseekbar_libraryDescription = 0x7f15099a;
	public static final int library_discreteseekbar_libraryName = 0x7f15099b;
	public static final int library_discreteseekbar_libraryVersion = 0x7f15099c;
	public static final int library_discreteseekbar_libraryWebsite = 0x7f15099d;
	public static final int library_discreteseekbar_licenseId = 0x7f15099e;
	public static final int library_discreteseekbar_repositoryLink = 0x7f15099f;
	public static final int library_dynamicrecyclerview_author = 0x7f1509a0;
	public static final int library_dynamicrecyclerview_authorWebsite = 0x7f1509a1;
	public static final int library_dynamicrecyclerview_classPath = 0x7f1509a2;
	public static final int library_dynamicrecyclerview_isOpenSource = 0x7f1509a3;
	public static final int library_dynamicrecyclerview_libraryDescription = 0x7f1509a4;
	public static final int library_dynamicrecyclerview_libraryName = 0x7f1509a5;
	public static final int library_dynamicrecyclerview_libraryVersion = 0x7f1509a6;
	public static final int library_dynamicrecyclerview_libraryWebsite = 0x7f1509a7;
	public static final int library_dynamicrecyclerview_licenseId = 0x7f1509a8;
	public static final int library_dynamicrecyclerview_repositoryLink = 0x7f1509a9;
	public static final int library_earl_author = 0x7f1509aa;
	public static final int library_earl_authorWebsite = 0x7f1509ab;
	public static final int library_earl_classPath = 0x7f1509ac;
	public static final int library_earl_isOpenSource = 0x7f1509ad;
	public static final int library_earl_libraryDescription = 0x7f1509ae;
	public static final int library_earl_libraryName = 0x7f1509af;
	public static final int library_earl_libraryVersion = 0x7f1509b0;
	public static final int library_earl_libraryWebsite = 0x7f1509b1;
	public static final int library_earl_licenseId = 0x7f1509b2;
	public static final int library_earl_repositoryLink = 0x7f1509b3;
	public static final int library_easy_pref_author = 0x7f1509b4;
	public static final int library_easy_pref_authorWebsite = 0x7f1509b5;
	public static final int library_easy_pref_classPath = 0x7f1509b6;
	public static final int library_easy_pref_isOpenSource = 0x7f1509b7;
	public static final int library_easy_pref_libraryDescription = 0x7f1509b8;
	public static final int library_easy_pref_libraryName = 0x7f1509b9;
	public static final int library_easy_pref_libraryVersion = 0x7f1509ba;
	public static final int library_easy_pref_libraryWebsite = 0x7f1509bb;
	public static final int library_easy_pref_licenseId = 0x7f1509bc;
	public static final int library_easy_pref_repositoryLink = 0x7f1509bd;
	public static final int library_easyandroidanimations_author = 0x7f1509be;
	public static final int library_easyandroidanimations_authorWebsite = 0x7f1509bf;
	public static final int library_easyandroidanimations_classPath = 0x7f1509c0;
	public static final int library_easyandroidanimations_isOpenSource = 0x7f1509c1;
	public static final int library_easyandroidanimations_libraryDescription = 0x7f1509c2;
	public static final int library_easyandroidanimations_libraryName = 0x7f1509c3;
	public static final int library_easyandroidanimations_libraryVersion = 0x7f1509c4;
	public static final int library_easyandroidanimations_libraryWebsite = 0x7f1509c5;
	public static final int library_easyandroidanimations_licenseId = 0x7f1509c6;
	public static final int library_easyandroidanimations_repositoryLink = 0x7f1509c7;
	public static final int library_eclipsepahoandroidservice_author = 0x7f1509c8;
	public static final int library_eclipsepahoandroidservice_authorWebsite = 0x7f1509c9;
	public static final int library_eclipsepahoandroidservice_classPath = 0x7f1509ca;
	public static final int library_eclipsepahoandroidservice_isOpenSource = 0x7f1509cb;
	public static final int library_eclipsepahoandroidservice_libraryDescription = 0x7f1509cc;
	public static final int library_eclipsepahoandroidservice_libraryName = 0x7f1509cd;
	public static final int library_eclipsepahoandroidservice_libraryVersion = 0x7f1509ce;
	public static final int library_eclipsepahoandroidservice_libraryWebsite = 0x7f1509cf;
	public static final int library_eclipsepahoandroidservice_licenseId = 0x7f1509d0;
	public static final int library_eclipsepahoandroidservice_repositoryLink = 0x7f1509d1;
	public static final int library_emoji_author = 0x7f1509d2;
	public static final int library_emoji_authorWebsite = 0x7f1509d3;
	public static final int library_emoji_classPath = 0x7f1509d4;
	public static final int library_emoji_isOpenSource = 0x7f1509d5;
	public static final int library_emoji_libraryDescription = 0x7f1509d6;
	public static final int library_emoji_libraryName = 0x7f1509d7;
	public static final int library_emoji_libraryVersion = 0x7f1509d8;
	public static final int library_emoji_libraryWebsite = 0x7f1509d9;
	public static final int library_emoji_licenseId = 0x7f1509da;
	public static final int library_emoji_repositoryLink = 0x7f1509db;
	/**
	 * Like ddplist, this group has owner and year but no authorWebsite.
	 */
	public static final int library_encryption_author = 0x7f1509dc;
	public static final int library_encryption_classPath = 0x7f1509dd;
	public static final int library_encryption_isOpenSource = 0x7f1509de;
	public static final int library_encryption_libraryDescription = 0x7f1509df;
	public static final int library_encryption_libraryName = 0x7f1509e0;
	public static final int library_encryption_libraryVersion = 0x7f1509e1;
	public static final int library_encryption_libraryWebsite = 0x7f1509e2;
	public static final int library_encryption_licenseId = 0x7f1509e3;
	public static final int library_encryption_owner = 0x7f1509e4;
	public static final int library_encryption_repositoryLink = 0x7f1509e5;
	public static final int library_encryption_year = 0x7f1509e6;
	/**
	 * This group has neither authorWebsite, owner nor year, so only nine of the fields are
	 * present.
	 */
	public static final int library_epoxy_author = 0x7f1509e7;
	public static final int library_epoxy_classPath = 0x7f1509e8;
	public static final int library_epoxy_isOpenSource = 0x7f1509e9;
	public static final int library_epoxy_libraryDescription = 0x7f1509ea;
	public static final int library_epoxy_libraryName = 0x7f1509eb;
	public static final int library_epoxy_libraryVersion = 0x7f1509ec;
	public static final int library_epoxy_libraryWebsite = 0x7f1509ed;
	public static final int library_epoxy_licenseId = 0x7f1509ee;
	public static final int library_epoxy_repositoryLink = 0x7f1509ef;
	public static final int library_exomedia_author = 0x7f1509f0;
	public static final int library_exomedia_authorWebsite = 0x7f1509f1;
	public static final int library_exomedia_classPath = 0x7f1509f2;
	public static final int library_exomedia_isOpenSource = 0x7f1509f3;
	public static final int library_exomedia_libraryDescription = 0x7f1509f4;
	public static final int library_exomedia_libraryName = 0x7f1509f5;
	public static final int library_exomedia_libraryVersion = 0x7f1509f6;
	public static final int library_exomedia_libraryWebsite = 0x7f1509f7;
	public static final int library_exomedia_licenseId = 0x7f1509f8;
	public static final int library_exomedia_repositoryLink = 0x7f1509f9;
	public static final int library_exoplayer_author = 0x7f1509fa;
	public static final int library_exoplayer_authorWebsite = 0x7f1509fb;
	public static final int library_exoplayer_classPath = 0x7f1509fc;
	public static final int library_exoplayer_isOpenSource = 0x7f1509fd;
	public static final int library_exoplayer_libraryDescription = 0x7f1509fe;
	public static final int library_exoplayer_libraryName = 0x7f1509ff;
	/**
	 * The low digits carry over normally: 0x7f1509ff plus one is 0x7f150a00, so numeric order
	 * still matches name order at this boundary.
	 */
	public static final int library_exoplayer_libraryVersion = 0x7f150a00;
	public static final int library_exoplayer_libraryWebsite = 0x7f150a01;
	public static final int library_exoplayer_licenseId = 0x7f150a02;
	/**
	 * This value skips 0x7f150a03, coming right after licenseId at 0x7f150a02. Even within one
	 * group, adjacent keys are not guaranteed to differ by one.
	 */
	public static final int library_exoplayer_repositoryLink = 0x7f150a04;
	/**
	 * The group starts at 0x7f150a06, skipping 0x7f150a05 after the previous group ended at
	 * 0x7f150a04.
	 */
	public static final int library_fakeit_author = 0x7f150a06;
	public static final int library_fakeit_authorWebsite = 0x7f150a07;
	public static final int library_fakeit_classPath = 0x7f150a08;
	public static final int library_fakeit_isOpenSource = 0x7f150a09;
	public static final int library_fakeit_libraryDescription = 0x7f150a0a;
	public static final int library_fakeit_libraryName = 0x7f150a0b;
	public static final int library_fakeit_libraryVersion = 0x7f150a0c;
	public static final int library_fakeit_libraryWebsite = 0x7f150a0d;
	public static final int library_fakeit_licenseId = 0x7f150a0e;
	public static final int library_fakeit_repositoryLink = 0x7f150a0f;
	/**
	 * This group has no classPath key, which sets it apart from the groups above. It does carry
	 * owner and year.
	 */
	public static final int library_fastadapter_author = 0x7f150a10;
	public static final int library_fastadapter_authorWebsite = 0x7f150a11;
	public static final int library_fastadapter_isOpenSource = 0x7f150a12;
	public static final int library_fastadapter_libraryDescription = 0x7f150a13;
	public static final int library_fastadapter_libraryName = 0x7f150a14;
	public static final int library_fastadapter_libraryVersion = 0x7f150a15;
	public static final int library_fastadapter_libraryWebsite = 0x7f150a16;
	public static final int library_fastadapter_licenseId = 0x7f150a17;
	public static final int library_fastadapter_owner = 0x7f150a18;
	public static final int library_fastadapter_repositoryLink = 0x7f150a19;
	public static final int library_fastadapter_year = 0x7f150a1a;
	public static final int library_flexboxlayout_author = 0x7f150a1b;
	public static final int library_flexboxlayout_authorWebsite = 0x7f150a1c;
	public static final int library_flexboxlayout_classPath = 0x7f150a1d;
	public static final int library_flexboxlayout_isOpenSource = 0x7f150a1e;
	public static final int library_flexboxlayout_libraryDescription = 0x7f150a1f;
	public static final int library_flexboxlayout_libraryName = 0x7f150a20;
	public static final int library_flexboxlayout_libraryVersion = 0x7f150a21;
	public static final int library_flexboxlayout_libraryWebsite = 0x7f150a22;
	public static final int library_flexboxlayout_licenseId = 0x7f150a23;
	public static final int library_flexboxlayout_repositoryLink = 0x7f150a24;
	public static final int library_floatingsearchview_author = 0x7f150a25;
	public static final int library_floatingsearchview_authorWebsite = 0x7f150a26;
	public static final int library_floatingsearchview_classPath = 0x7f150a27;
	public static final int library_floatingsearchview_isOpenSource = 0x7f150a28;
	public static final int library_floatingsearchview_libraryDescription = 0x7f150a29;
	public static final int library_floatingsearchview_libraryName = 0x7f150a2a;
	public static final int library_floatingsearchview_libraryVersion = 0x7f150a2b;
	public static final int library_floatingsearchview_libraryWebsite = 0x7f150a2c;
	public static final int library_floatingsearchview_licenseId = 0x7f150a2d;
	public static final int library_floatingsearchview_repositoryLink = 0x7f150a2e;
	/**
	 * Lookup by name is case-sensitive, so a key built from a lowercased library id does not match
	 * this mixed-case one. The group has owner and year but no authorWebsite.
	 */
	public static final int library_foursquareAndroidOauth_author = 0x7f150a2f;
	public static final int library_foursquareAndroidOauth_classPath = 0x7f150a30;
	public static final int library_foursquareAndroidOauth_isOpenSource = 0x7f150a31;
	public static final int library_foursquareAndroidOauth_libraryDescription = 0x7f150a32;
	public static final int library_foursquareAndroidOauth_libraryName = 0x7f150a33;
	public static final int library_foursquareAndroidOauth_libraryVersion = 0x7f150a34;
	public static final int library_foursquareAndroidOauth_libraryWebsite = 0x7f150a35;
	public static final int library_foursquareAndroidOauth_licenseId = 0x7f150a36;
	public static final int library_foursquareAndroidOauth_owner = 0x7f150a37;
	public static final int library_foursquareAndroidOauth_repositoryLink = 0x7f150a38;
	public static final int library_foursquareAndroidOauth_year = 0x7f150a39;
	public static final int library_ftpserver_author = 0x7f150a3a;
	public static final int library_ftpserver_authorWebsite = 0x7f150a3b;
	public static final int library_ftpserver_classPath = 0x7f150a3c;
	public static final int library_ftpserver_isOpenSource = 0x7f150a3d;
	public static final int library_ftpserver_libraryDescription = 0x7f150a3e;
	public static final int library_ftpserver_libraryName = 0x7f150a3f;
	public static final int library_ftpserver_libraryVersion = 0x7f150a40;
	public static final int library_ftpserver_libraryWebsite = 0x7f150a41;
	public static final int library_ftpserver_licenseId = 0x7f150a42;
	public static final int library_ftpserver_repositoryLink = 0x7f150a43;
	public static final int library_glide_author = 0x7f150a44;
	public static final int library_glide_authorWebsite = 0x7f150a45;
	public static final int library_glide_classPath = 0x7f150a46;
	public static final int library_glide_isOpenSource = 0x7f150a47;
	public static final int library_glide_libraryDescription = 0x7f150a48;
	public static final int library_glide_libraryName = 0x7f150a49;
	public static final int library_glide_libraryVersion = 0x7f150a4a;
	public static final int library_glide_libraryWebsite = 0x7f150a4b;
	/**
	 * In place of licenseId this group has licenseContent, licenseLink and licenseVersion. Code
	 * that reads licenseId for every library gets no match here and must handle that.
	 */
	public static final int library_glide_licenseContent = 0x7f150a4c;
	public static final int library_glide_licenseLink = 0x7f150a4d;
	public static final int library_glide_licenseVersion = 0x7f150a4e;
	public static final int library_glide_repositoryLink = 0x7f150a4f;
	public static final int library_gradle_retrolambda_author = 0x7f150a50;
	public static final int library_gradle_retrolambda_authorWebsite = 0x7f150a51;
	public static final int library_gradle_retrolambda_classPath = 0x7f150a52;
	public static final int library_gradle_retrolambda_isOpenSource = 0x7f150a53;
	public static final int library_gradle_retrolambda_libraryDescription = 0x7f150a54;
	public static final int library_gradle_retrolambda_libraryName = 0x7f150a55;
	public static final int library_gradle_retrolambda_libraryVersion = 0x7f150a56;
	public static final int library_gradle_retrolambda_libraryWebsite = 0x7f150a57;
	public static final int library_gradle_retrolambda_licenseId = 0x7f150a58;
	public static final int library_gradle_retrolambda_repositoryLink = 0x7f150a59;
	public static final int library_greendao_author = 0x7f150a5a;
	public static final int library_greendao_authorWebsite = 0x7f150a5b;
	public static final int library_greendao_classPath = 0x7f150a5c;
	public static final int library_greendao_isOpenSource = 0x7f150a5d;
	public static final int library_greendao_libraryDescription = 0x7f150a5e;
	public static final int library_greendao_libraryName = 0x7f150a5f;
	public static final int library_greendao_libraryVersion = 0x7f150a60;
	public static final int library_greendao_libraryWebsite = 0x7f150a61;
	public static final int library_greendao_licenseId = 0x7f150a62;
	public static final int library_greendao_repositoryLink = 0x7f150a63;
	/**
	 * This group has no authorWebsite key, so a lookup built from the common field set returns 0
	 * for it.
	 */
	public static final int library_gson_author = 0x7f150a64;
	public static final int library_gson_classPath = 0x7f150a65;
	public static final int library_gson_isOpenSource = 0x7f150a66;
	public static final int library_gson_libraryDescription = 0x7f150a67;
	public static final int library_gson_libraryName = 0x7f150a68;
}
