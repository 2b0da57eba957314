/*
 * Declares one compile-time int constant for each metadata key of each listed library, named
 * library_<library>_<key>, and nothing else. There are no methods, no mutable state and no call
 * order to respect. Names appear in ascending character order, and their hex values climb with
 * them, so the declaration order and the numeric order agree line for line. Each library forms a
 * run of consecutive values, and most runs hold the same ten keys, from author through
 * repositoryLink. A value here is only an identifier; the text it names lives in the resource it
 * points to, not in this class.
 */
package de.ixviren.mobile.editorial;

// Static integer constants that stand for string resource IDs, covering library metadata entries.
public final class R$string {

    /**
     * Every field is static final with a literal initializer, which makes it a compile-time
     * constant: javac copies the number into any class that uses it, and the constants can serve
     * as switch case labels. Changing a value here therefore reaches a caller only when that
     * caller is recompiled. This constant, 0x7f12090d, sits one below 0x7f12090e, where the next
     * group starts.
     */
    public static final int library_colorpickercollection_repositoryLink = 0x7f12090d;
    /**
     * The standard ten-key run starts here and fills 0x7f12090e through 0x7f120917, because 0x917
     * minus 0x90e is 9, giving ten consecutive values. Within the run the suffixes are in
     * character order (author, authorWebsite, classPath, isOpenSource, libraryDescription,
     * libraryName, libraryVersion, libraryWebsite, licenseId, repositoryLink), so each key's
     * offset from the run's first value follows from that order: repositoryLink is always the last
     * and, in a ten-key run, sits at offset 9.
     */
    public static final int library_commonscompress_author = 0x7f12090e;
    public static final int library_commonscompress_authorWebsite = 0x7f12090f;
    public static final int library_commonscompress_classPath = 0x7f120910;
    public static final int library_commonscompress_isOpenSource = 0x7f120911;
    public static final int library_commonscompress_libraryDescription = 0x7f120912;
    public static final int library_commonscompress_libraryName = 0x7f120913;
    public static final int library_commonscompress_libraryVersion = 0x7f120914;
    public static final int library_commonscompress_libraryWebsite = 0x7f120915;
    public static final int library_commonscompress_licenseId = 0x7f120916;
    public static final int library_commonscompress_repositoryLink = 0x7f120917;
    /**
     * Groups abut with no spare value in between: this run opens at 0x7f120918, exactly one past
     * the 0x7f120917 that closed the group above. The groups down to context_menu_android keep
     * that spacing.
     */
    public static final int library_commonscsv_author = 0x7f120918;
    public static final int library_commonscsv_authorWebsite = 0x7f120919;
    public static final int library_commonscsv_classPath = 0x7f12091a;
    public static final int library_commonscsv_isOpenSource = 0x7f12091b;
    public static final int library_commonscsv_libraryDescription = 0x7f12091c;
    public static final int library_commonscsv_libraryName = 0x7f12091d;
    public static final int library_commonscsv_libraryVersion = 0x7f12091e;
    public static final int library_commonscsv_libraryWebsite = 0x7f12091f;
    public static final int library_commonscsv_licenseId = 0x7f120920;
    public static final int library_commonscsv_repositoryLink = 0x7f120921;
    public static final int library_commonsio_author = 0x7f120922;
    public static final int library_commonsio_authorWebsite = 0x7f120923;
    public static final int library_commonsio_classPath = 0x7f120924;
    public static final int library_commonsio_isOpenSource = 0x7f120925;
    public static final int library_commonsio_libraryDescription = 0x7f120926;
    public static final int library_commonsio_libraryName = 0x7f120927;
    public static final int library_commonsio_libraryVersion = 0x7f120928;
    public static final int library_commonsio_libraryWebsite = 0x7f120929;
    public static final int library_commonsio_licenseId = 0x7f12092a;
    public static final int library_commonsio_repositoryLink = 0x7f12092b;
    public static final int library_commonslang3_author = 0x7f12092c;
    public static final int library_commonslang3_authorWebsite = 0x7f12092d;
    public static final int library_commonslang3_classPath = 0x7f12092e;
    public static final int library_commonslang3_isOpenSource = 0x7f12092f;
    public static final int library_commonslang3_libraryDescription = 0x7f120930;
    public static final int library_commonslang3_libraryName = 0x7f120931;
    public static final int library_commonslang3_libraryVersion = 0x7f120932;
    public static final int library_commonslang3_libraryWebsite = 0x7f120933;
    public static final int library_commonslang3_licenseId = 0x7f120934;
    public static final int library_commonslang3_repositoryLink = 0x7f120935;
    public static final int library_concurrenttrees_author = 0x7f120936;
    public static final int library_concurrenttrees_authorWebsite = 0x7f120937;
    public static final int library_concurrenttrees_classPath = 0x7f120938;
    public static final int library_concurrenttrees_isOpenSource = 0x7f120939;
    public static final int library_concurrenttrees_libraryDescription = 0x7f12093a;
    public static final int library_concurrenttrees_libraryName = 0x7f12093b;
    public static final int library_concurrenttrees_libraryVersion = 0x7f12093c;
    public static final int library_concurrenttrees_libraryWebsite = 0x7f12093d;
    public static final int library_concurrenttrees_licenseId = 0x7f12093e;
    public static final int library_concurrenttrees_repositoryLink = 0x7f12093f;
    /**
     * This group holds twelve keys instead of ten, from 0x7f120940 through 0x7f12094b (0x94b minus
     * 0x940 is 11). The extra owner key falls between licenseId and repositoryLink in character
     * order and year falls last. As a result, repositoryLink lands at offset 10 (0x7f12094a)
     * rather than the offset 9 it has in a ten-key run, so offsets cannot be shared across groups.
     */
    public static final int library_constraint_layout_author = 0x7f120940;
    public static final int library_constraint_layout_authorWebsite = 0x7f120941;
    public static final int library_constraint_layout_classPath = 0x7f120942;
    /**
     * Like the other isOpenSource fields, this one holds an int identifier, not a flag, so any yes
     * or no meaning comes from the resource it names and not from this value.
     */
    public static final int library_constraint_layout_isOpenSource = 0x7f120943;
    public static final int library_constraint_layout_libraryDescription = 0x7f120944;
    public static final int library_constraint_layout_libraryName = 0x7f120945;
    public static final int library_constraint_layout_libraryVersion = 0x7f120946;
    public static final int library_constraint_layout_libraryWebsite = 0x7f120947;
    public static final int library_constraint_layout_licenseId = 0x7f120948;
    /**
     * An owner field appears only in groups that also carry a year field, and in each of them
     * owner takes the slot between licenseId and repositoryLink.
     */
    public static final int library_constraint_layout_owner = 0x7f120949;
    public static final int library_constraint_layout_repositoryLink = 0x7f12094a;
    public static final int library_constraint_layout_year = 0x7f12094b;
    public static final int library_context_menu_android_author = 0x7f12094c;
    public static final int library_context_menu_android_authorWebsite = 0x7f12094d;
    public static final int library_context_menu_android_classPath = 0x7f12094e;
    public static final int library_context_menu_android_isOpenSource = 0x7f12094f;
    public static final int library_context_menu_android_libraryDescription = 0x7f120950;
    public static final int library_context_menu_android_libraryName = 0x7f120951;
    public static final int library_context_menu_android_libraryVersion = 0x7f120952;
    public static final int library_context_menu_android_libraryWebsite = 0x7f120953;
    public static final int library_context_menu_android_licenseId = 0x7f120954;
    public static final int library_context_menu_android_repositoryLink = 0x7f120955;
    public static final int library_customactivityoncrash_author = 0x7f120956;
    public static final int library_customactivityoncrash_authorWebsite = 0x7f120957;
    public static final int library_customactivityoncrash_classPath = 0x7f120958;
    public static final int library_customactivityoncrash_isOpenSource = 0x7f120959;
    public static final int library_customactivityoncrash_libraryDescription = 0x7f12095a;
    public static final int library_customactivityoncrash_libraryName = 0x7f12095b;
    public static final int library_customactivityoncrash_libraryVersion = 0x7f12095c;
    public static final int library_customactivityoncrash_libraryWebsite = 0x7f12095d;
    public static final int library_customactivityoncrash_licenseId = 0x7f12095e;
    public static final int library_customactivityoncrash_repositoryLink = 0x7f12095f;
    /**
     * This value does not follow the one above: customactivityoncrash ends at 0x7f12095f, and this
     * group begins at 0x7f12096b. The eleven values from 0x7f120960 through 0x7f12096a belong to
     * no constant in this class, so a reverse lookup by value in that range finds nothing here.
     * The name order still holds across the jump.
     */
    public static final int library_customtabshelper_author = 0x7f12096b;
    public static final int library_customtabshelper_authorWebsite = 0x7f12096c;
    public static final int library_customtabshelper_classPath = 0x7f12096d;
    public static final int library_customtabshelper_isOpenSource = 0x7f12096e;
    public static final int library_customtabshelper_libraryDescription = 0x7f12096f;
    public static final int library_customtabshelper_libraryName = 0x7f120970;
    public static final int library_customtabshelper_libraryVersion = 0x7f120971;
    public static final int library_customtabshelper_libraryWebsite = 0x7f120972;
    public static final int library_customtabshelper_licenseId = 0x7f120973;
    public static final int library_customtabshelper_repositoryLink = 0x7f120974;
    public static final int library_dbflow_author = 0x7f120975;
    public static final int library_dbflow_authorWebsite = 0x7f120976;
    public static final int library_dbflow_classPath = 0x7f120977;
    public static final int library_dbflow_isOpenSource = 0x7f120978;
    public static final int library_dbflow_libraryDescription = 0x7f120979;
    public static final int library_dbflow_libraryName = 0x7f12097a;
    public static final int library_dbflow_libraryVersion = 0x7f12097b;
    public static final int library_dbflow_libraryWebsite = 0x7f12097c;
    public static final int library_dbflow_licenseId = 0x7f12097d;
    public static final int library_dbflow_repositoryLink = 0x7f12097e;
    /**
     * This group goes from author straight to classPath and adds owner and year, giving eleven
     * constants from 0x7f12097f through 0x7f120989. Here, repositoryLink sits at offset 9
     * (0x7f120988) and year at offset 10.
     */
    public static final int library_ddplist_author = 0x7f12097f;
    public static final int library_ddplist_classPath = 0x7f120980;
    public static final int library_ddplist_isOpenSource = 0x7f120981;
    public static final int library_ddplist_libraryDescription = 0x7f120982;
    public static final int library_ddplist_libraryName = 0x7f120983;
    public static final int library_ddplist_libraryVersion = 0x7f120984;
    public static final int library_ddplist_libraryWebsite = 0x7f120985;
    public static final int library_ddplist_licenseId = 0x7f120986;
    public static final int library_ddplist_owner = 0x7f120987;
    public static final int library_ddplist_repositoryLink = 0x7f120988;
    public static final int library_ddplist_year = 0x7f120989;
    /**
     * This group follows the same twelve-key layout as constraint_layout, filling 0x7f12098a
     * through 0x7f120995, with owner at 0x7f120993 and year at 0x7f120995.
     */
    public static final int library_design_author = 0x7f12098a;
    public static final int library_design_authorWebsite = 0x7f12098b;
    public static final int library_design_classPath = 0x7f12098c;
    public static final int library_design_isOpenSource = 0x7f12098d;
    public static final int library_design_libraryDescription = 0x7f12098e;
    public static final int library_design_libraryName = 0x7f12098f;
    public static final int library_design_libraryVersion = 0x7f120990;
    public static final int library_design_libraryWebsite = 0x7f120991;
    public static final int library_design_licenseId = 0x7f120992;
    public static final int library_design_owner = 0x7f120993;
    public static final int library_design_repositoryLink = 0x7f120994;
    public static final int library_design_year = 0x7f120995;
    public static final int library_discreteseekbar_author = 0x7f120996;
    public static final int library_discreteseekbar_authorWebsite = 0x7f120997;
    public static final int library_discreteseekbar_classPath = 0x7f120998;
    public static final int library_discreteseekbar_isOpenSource = 0x7f120999;
    public static final int library_discreteseekbar_libraryDescription = 0x7f12099a;
    public static final int library_discreteseekbar_libraryName = 0x7f12099b;
    public static final int library_discreteseekbar_libraryVersion = 0x7f12099c;
    public static final int library_discreteseekbar_libraryWebsite = 0x7f12099d;
    public static final int library_discreteseekbar_licenseId = 0x7f12099e;
    public static final int library_discreteseekbar_repositoryLink = 0x7f12099f;
    public static final int library_dynamicrecyclerview_author = 0x7f1209a0;
    public static final int library_dynamicrecyclerview_authorWebsite = 0x7f1209a1;
    public static final int library_dynamicrecyclerview_classPath = 0x7f1209a2;
    public static final int library_dynamicrecyclerview_isOpenSource = 0x7f1209a3;
    public static final int library_dynamicrecyclerview_libraryDescription = 0x7f1209a4;
    public static final int library_dynamicrecyclerview_libraryName = 0x7f1209a5;
    public static final int library_dynamicrecyclerview_libraryVersion = 0x7f1209a6;
    public static final int library_dynamicrecyclerview_libraryWebsite = 0x7f1209a7;
    public static final int library_dynamicrecyclerview_licenseId = 0x7f1209a8;
    public static final int library_dynamicrecyclerview_repositoryLink = 0x7f1209a9;
    public static final int library_earl_author = 0x7f1209aa;
    public static final int library_earl_authorWebsite = 0x7f1209ab;
    public static final int library_earl_classPath = 0x7f1209ac;
    public static final int library_earl_isOpenSource = 0x7f1209ad;
    public static final int library_earl_libraryDescription = 0x7f1209ae;
    public static final int library_earl_libraryName = 0x7f1209af;
    public static final int library_earl_libraryVersion = 0x7f1209b0;
    public static final int library_earl_libraryWebsite = 0x7f1209b1;
    public static final int library_earl_licenseId = 0x7f1209b2;
    public static final int library_earl_repositoryLink = 0x7f1209b3;
    /**
     * The name easy_pref sorts before easyandroidanimations because the underscore (character code
     * 0x5F) is lower than the lowercase letter a (0x61). That is why this group takes 0x7f1209b4
     * through 0x7f1209bd and the other takes the ten values after it.
     */
    public static final int library_easy_pref_author = 0x7f1209b4;
    public static final int library_easy_pref_authorWebsite = 0x7f1209b5;
    public static final int library_easy_pref_classPath = 0x7f1209b6;
    public static final int library_easy_pref_isOpenSource = 0x7f1209b7;
    public static final int library_easy_pref_libraryDescription = 0x7f1209b8;
    public static final int library_easy_pref_libraryName = 0x7f1209b9;
    public static final int library_easy_pref_libraryVersion = 0x7f1209ba;
    public static final int library_easy_pref_libraryWebsite = 0x7f1209bb;
    public static final int library_easy_pref_licenseId = 0x7f1209bc;
    public static final int library_easy_pref_repositoryLink = 0x7f1209bd;
    public static final int library_easyandroidanimations_author = 0x7f1209be;
    public static final int library_easyandroidanimations_authorWebsite = 0x7f1209bf;
    public static final int library_easyandroidanimations_classPath = 0x7f1209c0;
    public static final int library_easyandroidanimations_isOpenSource = 0x7f1209c1;
    public static final int library_easyandroidanimations_libraryDescription = 0x7f1209c2;
    public static final int library_easyandroidanimations_libraryName = 0x7f1209c3;
    public static final int library_easyandroidanimations_libraryVersion = 0x7f1209c4;
    public static final int library_easyandroidanimations_libraryWebsite = 0x7f1209c5;
    public static final int library_easyandroidanimations_licenseId = 0x7f1209c6;
    public static final int library_easyandroidanimations_repositoryLink = 0x7f1209c7;
    public static final int library_eclipsepahoandroidservice_author = 0x7f1209c8;
    public static final int library_eclipsepahoandroidservice_authorWebsite = 0x7f1209c9;
    public static final int library_eclipsepahoandroidservice_classPath = 0x7f1209ca;
    public static final int library_eclipsepahoandroidservice_isOpenSource = 0x7f1209cb;
    public static final int library_eclipsepahoandroidservice_libraryDescription = 0x7f1209cc;
    public static final int library_eclipsepahoandroidservice_libraryName = 0x7f1209cd;
    public static final int library_eclipsepahoandroidservice_libraryVersion = 0x7f1209ce;
    public static final int library_eclipsepahoandroidservice_libraryWebsite = 0x7f1209cf;
    public static final int library_eclipsepahoandroidservice_licenseId = 0x7f1209d0;
    public static final int library_eclipsepahoandroidservice_repositoryLink = 0x7f1209d1;
    public static final int library_emoji_author = 0x7f1209d2;
    public static final int library_emoji_authorWebsite = 0x7f1209d3;
    public static final int library_emoji_classPath = 0x7f1209d4;
    public static final int library_emoji_isOpenSource = 0x7f1209d5;
    public static final int library_emoji_libraryDescription = 0x7f1209d6;
    public static final int library_emoji_libraryName = 0x7f1209d7;
    public static final int library_emoji_libraryVersion = 0x7f1209d8;
    public static final int library_emoji_libraryWebsite = 0x7f1209d9;
    public static final int library_emoji_licenseId = 0x7f1209da;
    public static final int library_emoji_repositoryLink = 0x7f1209db;
    /**
     * This group has eleven constants, 0x7f1209dc through 0x7f1209e6. It runs from author to
     * classPath and then adds owner and year, which is the same key set as ddplist.
     */
    public static final int library_encryption_author = 0x7f1209dc;
    public static final int library_encryption_classPath = 0x7f1209dd;
    public static final int library_encryption_isOpenSource = 0x7f1209de;
    public static final int library_encryption_libraryDescription = 0x7f1209df;
    public static final int library_encryption_libraryName = 0x7f1209e0;
    public static final int library_encryption_libraryVersion = 0x7f1209e1;
    public static final int library_encryption_libraryWebsite = 0x7f1209e2;
    public static final int library_encryption_licenseId = 0x7f1209e3;
    public static final int library_encryption_owner = 0x7f1209e4;
    public static final int library_encryption_repositoryLink = 0x7f1209e5;
    public static final int library_encryption_year = 0x7f1209e6;
    /**
     * This group is a nine-key run, 0x7f1209e7 through 0x7f1209ef. It goes from author to
     * classPath and has no owner or year, so its repositoryLink sits at offset 8.
     */
    public static final int library_epoxy_author = 0x7f1209e7;
    public static final int library_epoxy_classPath = 0x7f1209e8;
    public static final int library_epoxy_isOpenSource = 0x7f1209e9;
    public static final int library_epoxy_libraryDescription = 0x7f1209ea;
    public static final int library_epoxy_libraryName = 0x7f1209eb;
    public static final int library_epoxy_libraryVersion = 0x7f1209ec;
    public static final int library_epoxy_libraryWebsite = 0x7f1209ed;
    public static final int library_epoxy_licenseId = 0x7f1209ee;
    public static final int library_epoxy_repositoryLink = 0x7f1209ef;
    public static final int library_exomedia_author = 0x7f1209f0;
    public static final int library_exomedia_authorWebsite = 0x7f1209f1;
    public static final int library_exomedia_classPath = 0x7f1209f2;
    public static final int library_exomedia_isOpenSource = 0x7f1209f3;
    public static final int library_exomedia_libraryDescription = 0x7f1209f4;
    public static final int library_exomedia_libraryName = 0x7f1209f5;
    public static final int library_exomedia_libraryVersion = 0x7f1209f6;
    public static final int library_exomedia_libraryWebsite = 0x7f1209f7;
    public static final int library_exomedia_licenseId = 0x7f1209f8;
    public static final int library_exomedia_repositoryLink = 0x7f1209f9;
    /**
     * The name exomedia sorts before exoplayer because m comes before p at the fourth character.
     * Values 0x7f1209f0 through 0x7f1209f9 therefore go to exomedia, and this run starts at
     * 0x7f1209fa.
     */
    public static final int library_exoplayer_author = 0x7f1209fa;
    public static final int library_exoplayer_authorWebsite = 0x7f1209fb;
    public static final int library_exoplayer_classPath = 0x7f1209fc;
    public static final int library_exoplayer_isOpenSource = 0x7f1209fd;
    public static final int library_exoplayer_libraryDescription = 0x7f1209fe;
    public static final int library_exoplayer_libraryName = 0x7f1209ff;
    public static final int library_exoplayer_libraryVersion = 0x7f120a00;
    public static final int library_exoplayer_libraryWebsite = 0x7f120a01;
    public static final int library_exoplayer_licenseId = 0x7f120a02;
    /**
     * In this group, licenseId is 0x7f120a02 but repositoryLink is 0x7f120a04, so 0x7f120a03 is
     * used by no constant in this class. This is the only run here whose members are not all
     * consecutive.
     */
    public static final int library_exoplayer_repositoryLink = 0x7f120a04;
    /**
     * This run opens at 0x7f120a06, skipping 0x7f120a05, which no constant in this class uses.
     * After that, the values stay consecutive through the end of the class.
     */
    public static final int library_fakeit_author = 0x7f120a06;
    public static final int library_fakeit_authorWebsite = 0x7f120a07;
    public static final int library_fakeit_classPath = 0x7f120a08;
    public static final int library_fakeit_isOpenSource = 0x7f120a09;
    public static final int library_fakeit_libraryDescription = 0x7f120a0a;
    public static final int library_fakeit_libraryName = 0x7f120a0b;
    public static final int library_fakeit_libraryVersion = 0x7f120a0c;
    public static final int library_fakeit_libraryWebsite = 0x7f120a0d;
    public static final int library_fakeit_licenseId = 0x7f120a0e;
    public static final int library_fakeit_repositoryLink = 0x7f120a0f;
    /**
     * This group has eleven constants, 0x7f120a10 through 0x7f120a1a. It keeps authorWebsite but
     * goes from there straight to isOpenSource, and it adds owner and year. As a result, its
     * isOpenSource is at offset 2, one lower than in the standard run.
     */
    public static final int library_fastadapter_author = 0x7f120a10;
    public static final int library_fastadapter_authorWebsite = 0x7f120a11;
    public static final int library_fastadapter_isOpenSource = 0x7f120a12;
    public static final int library_fastadapter_libraryDescription = 0x7f120a13;
    public static final int library_fastadapter_libraryName = 0x7f120a14;
    public static final int library_fastadapter_libraryVersion = 0x7f120a15;
    public static final int library_fastadapter_libraryWebsite = 0x7f120a16;
    public static final int library_fastadapter_licenseId = 0x7f120a17;
    public static final int library_fastadapter_owner = 0x7f120a18;
    public static final int library_fastadapter_repositoryLink = 0x7f120a19;
    public static final int library_fastadapter_year = 0x7f120a1a;
    public static final int library_flexboxlayout_author = 0x7f120a1b;
    public static final int library_flexboxlayout_authorWebsite = 0x7f120a1c;
    public static final int library_flexboxlayout_classPath = 0x7f120a1d;
    public static final int library_flexboxlayout_isOpenSource = 0x7f120a1e;
    public static final int library_flexboxlayout_libraryDescription = 0x7f120a1f;
    public static final int library_flexboxlayout_libraryName = 0x7f120a20;
    public static final int library_flexboxlayout_libraryVersion = 0x7f120a21;
    public static final int library_flexboxlayout_libraryWebsite = 0x7f120a22;
    public static final int library_flexboxlayout_licenseId = 0x7f120a23;
    public static final int library_flexboxlayout_repositoryLink = 0x7f120a24;
    public static final int library_floatingsearchview_author = 0x7f120a25;
    public static final int library_floatingsearchview_authorWebsite = 0x7f120a26;
    public static final int library_floatingsearchview_classPath = 0x7f120a27;
    public static final int library_floatingsearchview_isOpenSource = 0x7f120a28;
    public static final int library_floatingsearchview_libraryDescription = 0x7f120a29;
    public static final int library_floatingsearchview_libraryName = 0x7f120a2a;
    public static final int library_floatingsearchview_libraryVersion = 0x7f120a2b;
    public static final int library_floatingsearchview_libraryWebsite = 0x7f120a2c;
    public static final int library_floatingsearchview_licenseId = 0x7f120a2d;
    public static final int library_floatingsearchview_repositoryLink = 0x7f120a2e;
    /**
     * This group has eleven constants, 0x7f120a2f through 0x7f120a39, with the same keys as
     * ddplist. The uppercase letters inside the name do not move it: its place after
     * floatingsearchview and before ftpserver is settled by the second character, where o follows
     * l and precedes t.
     */
    public static final int library_foursquareAndroidOauth_author = 0x7f120a2f;
    public static final int library_foursquareAndroidOauth_classPath = 0x7f120a30;
    public static final int library_foursquareAndroidOauth_isOpenSource = 0x7f120a31;
    public static final int library_foursquareAndroidOauth_libraryDescription = 0x7f120a32;
    public static final int library_foursquareAndroidOauth_libraryName = 0x7f120a33;
    public static final int library_foursquareAndroidOauth_libraryVersion = 0x7f120a34;
    public static final int library_foursquareAndroidOauth_libraryWebsite = 0x7f120a35;
    public static final int library_foursquareAndroidOauth_licenseId = 0x7f120a36;
    public static final int library_foursquareAndroidOauth_owner = 0x7f120a37;
    public static final int library_foursquareAndroidOauth_repositoryLink = 0x7f120a38;
    public static final int library_foursquareAndroidOauth_year = 0x7f120a39;
    public static final int library_ftpserver_author = 0x7f120a3a;
    public static final int library_ftpserver_authorWebsite = 0x7f120a3b;
    public static final int library_ftpserver_classPath = 0x7f120a3c;
    public static final int library_ftpserver_isOpenSource = 0x7f120a3d;
    public static final int library_ftpserver_libraryDescription = 0x7f120a3e;
    public static final int library_ftpserver_libraryName = 0x7f120a3f;
    public static final int library_ftpserver_libraryVersion = 0x7f120a40;
    public static final int library_ftpserver_libraryWebsite = 0x7f120a41;
    public static final int library_ftpserver_licenseId = 0x7f120a42;
    public static final int library_ftpserver_repositoryLink = 0x7f120a43;
    /**
     * This group has twelve constants, 0x7f120a44 through 0x7f120a4f. Instead of a single
     * licenseId key, it has licenseContent, licenseLink and licenseVersion. Code that builds the
     * name library_<library>_licenseId for every group finds no such field here.
     */
    public static final int library_glide_author = 0x7f120a44;
    public static final int library_glide_authorWebsite = 0x7f120a45;
    public static final int library_glide_classPath = 0x7f120a46;
    public static final int library_glide_isOpenSource = 0x7f120a47;
    public static final int library_glide_libraryDescription = 0x7f120a48;
    public static final int library_glide_libraryName = 0x7f120a49;
    public static final int library_glide_libraryVersion = 0x7f120a4a;
    public static final int library_glide_libraryWebsite = 0x7f120a4b;
    /**
     * licenseContent sorts after libraryWebsite because lic follows lib at the third character.
     * This keeps the three license keys together between libraryWebsite and repositoryLink.
     */
    public static final int library_glide_licenseContent = 0x7f120a4c;
    public static final int library_glide_licenseLink = 0x7f120a4d;
    public static final int library_glide_licenseVersion = 0x7f120a4e;
    public static final int library_glide_repositoryLink = 0x7f120a4f;
    /**
     * gradle_retrolambda follows glide because r follows l at the second character, and greendao
     * follows it because e follows a at the third. Each of these two groups is a standard ten-key
     * run: this one is 0x7f120a50 through 0x7f120a59, and greendao is 0x7f120a5a through
     * 0x7f120a63.
     */
    public static final int library_gradle_retrolambda_author = 0x7f120a50;
    public static final int library_gradle_retrolambda_authorWebsite = 0x7f120a51;
    public static final int library_gradle_retrolambda_classPath = 0x7f120a52;
    public static final int library_gradle_retrolambda_isOpenSource = 0x7f120a53;
    public static final int library_gradle_retrolambda_libraryDescription = 0x7f120a54;
    public static final int library_gradle_retrolambda_libraryName = 0x7f120a55;
    public static final int library_gradle_retrolambda_libraryVersion = 0x7f120a56;
    public static final int library_gradle_retrolambda_libraryWebsite = 0x7f120a57;
    public static final int library_gradle_retrolambda_licenseId = 0x7f120a58;
    public static final int library_gradle_retrolambda_repositoryLink = 0x7f120a59;
    public static final int library_greendao_author = 0x7f120a5a;
    public static final int library_greendao_authorWebsite = 0x7f120a5b;
    public static final int library_greendao_classPath = 0x7f120a5c;
    public static final int library_greendao_isOpenSource = 0x7f120a5d;
    public static final int library_greendao_libraryDescription = 0x7f120a5e;
    public static final int library_greendao_libraryName = 0x7f120a5f;
    public static final int library_greendao_libraryVersion = 0x7f120a60;
    public static final int library_greendao_libraryWebsite = 0x7f120a61;
    public static final int library_greendao_licenseId = 0x7f120a62;
    public static final int library_greendao_repositoryLink = 0x7f120a63;
    /**
     * This run starts at 0x7f120a64 and goes from author directly to classPath. Its six constants
     * end at 0x7f120a69, the highest value in this class.
     */
    public static final int library_gson_author = 0x7f120a64;
    public static final int library_gson_classPath = 0x7f120a65;
    public static final int library_gson_isOpenSource = 0x7f120a66;
    public static final int library_gson_libraryDescription = 0x7f120a67;
    public static final int library_gson_libraryName = 0x7f120a68;
    /**
     * The libraryVersion fields, like the rest, are identifiers of string resources, so 0x7f120a69
     * says nothing about any version number. The version text is whatever the named resource
     * holds.
     */
    public static final int library_gson_libraryVersion = 0x7f120a69;
}
