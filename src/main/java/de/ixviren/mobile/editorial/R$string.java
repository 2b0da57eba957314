/*
 * Maps symbolic names to int keys of string resources that describe bundled libraries. Each
 * library has a group of entries named library_, then a library segment, then a property suffix
 * such as libraryName, licenseId or repositoryLink. Only public static final int constants are
 * declared, so there is no shared state and no call order to respect. A caller picks a constant
 * and passes it to Android's resource lookup to get the text. The 322 values run from 0x7f15068a
 * to 0x7f1507cb with no gaps, rising by one in the order of the field names sorted by character
 * code.
 */
package de.ixviren.mobile.editorial;

/**
 * Generated string resource identifiers for the library entries of the resource set.
 */
public final class R$string {
    /**
     * Every field here is a constant variable under the Java rules, so javac copies its number
     * into each class that reads it instead of loading this field at run time; if a value changes,
     * those classes keep the old number until they are rebuilt. The value is a key to pass to
     * Resources.getString or Context.getString, not the string itself. 0x7f15068a is the lowest
     * key declared in this class.
     */
    public static final int library_RealmSearchView_classPath=0x7f15068a;

    /**
     * Despite its name this is an int resource key like its neighbours, not a boolean. Any yes or
     * no it expresses sits in the string it refers to, which a caller has to load and interpret.
     * Its value is one above the classPath key before it, 0x7f15068a + 1 = 0x7f15068b, because the
     * sequence rises by exactly one per declaration.
     */
    public static final int library_RealmSearchView_isOpenSource=0x7f15068b;

    public static final int library_RealmSearchView_libraryDescription=0x7f15068c;

    public static final int library_RealmSearchView_libraryName=0x7f15068d;

    public static final int library_RealmSearchView_libraryVersion=0x7f15068e;

    public static final int library_RealmSearchView_libraryWebsite=0x7f15068f;

    public static final int library_RealmSearchView_licenseId=0x7f150690;

    /**
     * The RealmSearchView entries come before the Realm_ entries because the sort compares
     * character codes. At the position after "Realm", 'S' (0x53) is lower than '_' (0x5F). So a
     * library name that is a prefix of another does not sort first here, and Realm_author
     * continues the sequence at 0x7f150692, straight after this key at 0x7f150691.
     */
    public static final int library_RealmSearchView_repositoryLink=0x7f150691;

    /**
     * The Realm group shows the ten-suffix set that many groups here carry: author, authorWebsite,
     * classPath, isOpenSource, libraryDescription, libraryName, libraryVersion, libraryWebsite,
     * licenseId and repositoryLink, in that sorted order. A shorter suffix sorts before a longer
     * one that begins with it, so author precedes authorWebsite. Ten keys starting at 0x7f150692
     * end at 0x7f150692 + 9 = 0x7f15069b.
     */
    public static final int library_Realm_author=0x7f150692;

    public static final int library_Realm_authorWebsite=0x7f150693;

    public static final int library_Realm_classPath=0x7f150694;

    public static final int library_Realm_isOpenSource=0x7f150695;

    public static final int library_Realm_libraryDescription=0x7f150696;

    public static final int library_Realm_libraryName=0x7f150697;

    public static final int library_Realm_libraryVersion=0x7f150698;

    public static final int library_Realm_libraryWebsite=0x7f150699;

    public static final int library_Realm_licenseId=0x7f15069a;

    public static final int library_Realm_repositoryLink=0x7f15069b;

    /**
     * RecyclerRenderers repeats the same ten suffixes, so its keys span 0x7f15069c to 0x7f15069c +
     * 9 = 0x7f1506a5, and the next group starts at 0x7f1506a6.
     */
    public static final int library_RecyclerRenderers_author=0x7f15069c;

    public static final int library_RecyclerRenderers_authorWebsite=0x7f15069d;

    public static final int library_RecyclerRenderers_classPath=0x7f15069e;

    public static final int library_RecyclerRenderers_isOpenSource=0x7f15069f;

    public static final int library_RecyclerRenderers_libraryDescription=0x7f1506a0;

    public static final int library_RecyclerRenderers_libraryName=0x7f1506a1;

    public static final int library_RecyclerRenderers_libraryVersion=0x7f1506a2;

    public static final int library_RecyclerRenderers_libraryWebsite=0x7f1506a3;

    public static final int library_RecyclerRenderers_licenseId=0x7f1506a4;

    public static final int library_RecyclerRenderers_repositoryLink=0x7f1506a5;

    /**
     * Retrofit has no authorWebsite entry but adds owner and year, which gives eleven keys from
     * 0x7f1506a6 to 0x7f1506b0. Groups therefore do not share one fixed suffix list. If a name is
     * built from a library segment and a suffix and resolved with Resources.getIdentifier, that
     * call returns 0 for a pair that is not declared, so the result needs a check before use.
     */
    public static final int library_Retrofit_author=0x7f1506a6;

    public static final int library_Retrofit_classPath=0x7f1506a7;

    public static final int library_Retrofit_isOpenSource=0x7f1506a8;

    public static final int library_Retrofit_libraryDescription=0x7f1506a9;

    public static final int library_Retrofit_libraryName=0x7f1506aa;

    public static final int library_Retrofit_libraryVersion=0x7f1506ab;

    public static final int library_Retrofit_libraryWebsite=0x7f1506ac;

    public static final int library_Retrofit_licenseId=0x7f1506ad;

    /**
     * owner sorts between licenseId and repositoryLink because 'l' < 'o' < 'r', and year comes
     * last in its group. Offsets inside a group therefore depend on which suffixes that group has.
     * In this group repositoryLink sits at offset 9 (0x7f1506af − 0x7f1506a6) and year at offset
     * 10.
     */
    public static final int library_Retrofit_owner=0x7f1506ae;

    public static final int library_Retrofit_repositoryLink=0x7f1506af;

    /**
     * Like every entry, year is an int key to a string resource. The key 0x7f1506b0 says nothing
     * about the text it resolves to; that text comes only from the resource lookup.
     */
    public static final int library_Retrofit_year=0x7f1506b0;

    /**
     * RxBinding has the same eleven suffixes as Retrofit, with no authorWebsite and with owner and
     * year. Its keys therefore run from 0x7f1506b1 through 0x7f1506b1 + 10 = 0x7f1506bb.
     */
    public static final int library_RxBinding_author=0x7f1506b1;

    public static final int library_RxBinding_classPath=0x7f1506b2;

    public static final int library_RxBinding_isOpenSource=0x7f1506b3;

    public static final int library_RxBinding_libraryDescription=0x7f1506b4;

    public static final int library_RxBinding_libraryName=0x7f1506b5;

    public static final int library_RxBinding_libraryVersion=0x7f1506b6;

    public static final int library_RxBinding_libraryWebsite=0x7f1506b7;

    public static final int library_RxBinding_licenseId=0x7f1506b8;

    public static final int library_RxBinding_owner=0x7f1506b9;

    public static final int library_RxBinding_repositoryLink=0x7f1506ba;

    public static final int library_RxBinding_year=0x7f1506bb;

    /**
     * ShowcaseView carries all twelve suffixes that appear in this class: the ten-suffix set plus
     * owner and year. It therefore spans twelve keys, from 0x7f1506bc to 0x7f1506c7, and the next
     * group starts at 0x7f1506c8.
     */
    public static final int library_ShowcaseView_author=0x7f1506bc;

    public static final int library_ShowcaseView_authorWebsite=0x7f1506bd;

    public static final int library_ShowcaseView_classPath=0x7f1506be;

    public static final int library_ShowcaseView_isOpenSource=0x7f1506bf;

    public static final int library_ShowcaseView_libraryDescription=0x7f1506c0;

    public static final int library_ShowcaseView_libraryName=0x7f1506c1;

    public static final int library_ShowcaseView_libraryVersion=0x7f1506c2;

    public static final int library_ShowcaseView_libraryWebsite=0x7f1506c3;

    public static final int library_ShowcaseView_licenseId=0x7f1506c4;

    public static final int library_ShowcaseView_owner=0x7f1506c5;

    public static final int library_ShowcaseView_repositoryLink=0x7f1506c6;

    public static final int library_ShowcaseView_year=0x7f1506c7;

    public static final int library_SuperRecyclerView_author=0x7f1506c8;

    public static final int library_SuperRecyclerView_authorWebsite=0x7f1506c9;

    public static final int library_SuperRecyclerView_classPath=0x7f1506ca;

    public static final int library_SuperRecyclerView_isOpenSource=0x7f1506cb;

    public static final int library_SuperRecyclerView_libraryDescription=0x7f1506cc;

    public static final int library_SuperRecyclerView_libraryName=0x7f1506cd;

    public static final int library_SuperRecyclerView_libraryVersion=0x7f1506ce;

    public static final int library_SuperRecyclerView_libraryWebsite=0x7f1506cf;

    public static final int library_SuperRecyclerView_licenseId=0x7f1506d0;

    public static final int library_SuperRecyclerView_repositoryLink=0x7f1506d1;

    /**
     * SupportLibrary has neither classPath nor libraryVersion. So isOpenSource follows
     * authorWebsite directly (0x7f1506d3, then 0x7f1506d4), and libraryWebsite follows
     * libraryName. Because owner and year are added, the group still totals ten keys, 0x7f1506d2
     * to 0x7f1506db, but it is not the same ten as the Realm group, so a count of keys does not
     * reveal which suffixes exist.
     */
    public static final int library_SupportLibrary_author=0x7f1506d2;

    public static final int library_SupportLibrary_authorWebsite=0x7f1506d3;

    public static final int library_SupportLibrary_isOpenSource=0x7f1506d4;

    public static final int library_SupportLibrary_libraryDescription=0x7f1506d5;

    public static final int library_SupportLibrary_libraryName=0x7f1506d6;

    public static final int library_SupportLibrary_libraryWebsite=0x7f1506d7;

    public static final int library_SupportLibrary_licenseId=0x7f1506d8;

    public static final int library_SupportLibrary_owner=0x7f1506d9;

    public static final int library_SupportLibrary_repositoryLink=0x7f1506da;

    public static final int library_SupportLibrary_year=0x7f1506db;

    /**
     * Timber has the same eleven suffixes as Retrofit, with no authorWebsite and with owner and
     * year. Its keys span 0x7f1506dc to 0x7f1506e6.
     */
    public static final int library_Timber_author=0x7f1506dc;

    public static final int library_Timber_classPath=0x7f1506dd;

    public static final int library_Timber_isOpenSource=0x7f1506de;

    public static final int library_Timber_libraryDescription=0x7f1506df;

    public static final int library_Timber_libraryName=0x7f1506e0;

    public static final int library_Timber_libraryVersion=0x7f1506e1;

    public static final int library_Timber_libraryWebsite=0x7f1506e2;

    public static final int library_Timber_licenseId=0x7f1506e3;

    public static final int library_Timber_owner=0x7f1506e4;

    public static final int library_Timber_repositoryLink=0x7f1506e5;

    public static final int library_Timber_year=0x7f1506e6;

    /**
     * Unsplash repeats that eleven-suffix layout. It starts one above Timber's year key and ends
     * at 0x7f1506e7 + 10 = 0x7f1506f1.
     */
    public static final int library_Unsplash_author=0x7f1506e7;

    public static final int library_Unsplash_classPath=0x7f1506e8;

    public static final int library_Unsplash_isOpenSource=0x7f1506e9;

    public static final int library_Unsplash_libraryDescription=0x7f1506ea;

    public static final int library_Unsplash_libraryName=0x7f1506eb;

    public static final int library_Unsplash_libraryVersion=0x7f1506ec;

    public static final int library_Unsplash_libraryWebsite=0x7f1506ed;

    public static final int library_Unsplash_licenseId=0x7f1506ee;

    public static final int library_Unsplash_owner=0x7f1506ef;

    public static final int library_Unsplash_repositoryLink=0x7f1506f0;

    public static final int library_Unsplash_year=0x7f1506f1;

    public static final int library_WilliamChart_author=0x7f1506f2;

    public static final int library_WilliamChart_authorWebsite=0x7f1506f3;

    /**
     * This group has no classPath entry, so isOpenSource comes right after authorWebsite
     * (0x7f1506f3, then 0x7f1506f4). The group closes after nine keys with repositoryLink at
     * 0x7f1506fa.
     */
    public static final int library_WilliamChart_isOpenSource=0x7f1506f4;

    public static final int library_WilliamChart_libraryDescription=0x7f1506f5;

    public static final int library_WilliamChart_libraryName=0x7f1506f6;

    public static final int library_WilliamChart_libraryVersion=0x7f1506f7;

    public static final int library_WilliamChart_libraryWebsite=0x7f1506f8;

    public static final int library_WilliamChart_licenseId=0x7f1506f9;

    public static final int library_WilliamChart_repositoryLink=0x7f1506fa;

    /**
     * acra follows every library segment that starts with an upper-case letter, because lower-case
     * character codes are higher than upper-case ones. The order is therefore not case-insensitive
     * alphabetical: acra sits after the group ending at 0x7f1506fa rather than before Realm.
     */
    public static final int library_acra_author=0x7f1506fb;

    public static final int library_acra_authorWebsite=0x7f1506fc;

    public static final int library_acra_classPath=0x7f1506fd;

    public static final int library_acra_isOpenSource=0x7f1506fe;

    public static final int library_acra_libraryDescription=0x7f1506ff;

    public static final int library_acra_libraryName=0x7f150700;

    public static final int library_acra_libraryVersion=0x7f150701;

    public static final int library_acra_libraryWebsite=0x7f150702;

    public static final int library_acra_licenseId=0x7f150703;

    public static final int library_acra_repositoryLink=0x7f150704;

    /**
     * ahbottomnavigation uses the ten-suffix set, so its keys run from 0x7f150705 to 0x7f15070e.
     */
    public static final int library_ahbottomnavigation_author=0x7f150705;

    public static final int library_ahbottomnavigation_authorWebsite=0x7f150706;

    public static final int library_ahbottomnavigation_classPath=0x7f150707;

    public static final int library_ahbottomnavigation_isOpenSource=0x7f150708;

    public static final int library_ahbottomnavigation_libraryDescription=0x7f150709;

    public static final int library_ahbottomnavigation_libraryName=0x7f15070a;

    public static final int library_ahbottomnavigation_libraryVersion=0x7f15070b;

    public static final int library_ahbottomnavigation_libraryWebsite=0x7f15070c;

    public static final int library_ahbottomnavigation_licenseId=0x7f15070d;

    public static final int library_ahbottomnavigation_repositoryLink=0x7f15070e;

    public static final int library_alexei_author=0x7f15070f;

    public static final int library_alexei_authorWebsite=0x7f150710;

    public static final int library_alexei_classPath=0x7f150711;

    public static final int library_alexei_isOpenSource=0x7f150712;

    public static final int library_alexei_libraryDescription=0x7f150713;

    public static final int library_alexei_libraryName=0x7f150714;

    public static final int library_alexei_libraryVersion=0x7f150715;

    public static final int library_alexei_libraryWebsite=0x7f150716;

    public static final int library_alexei_licenseId=0x7f150717;

    public static final int library_alexei_repositoryLink=0x7f150718;

    public static final int library_amulyakharetextdrawable_author=0x7f150719;

    public static final int library_amulyakharetextdrawable_authorWebsite=0x7f15071a;

    public static final int library_amulyakharetextdrawable_classPath=0x7f15071b;

    public static final int library_amulyakharetextdrawable_isOpenSource=0x7f15071c;

    public static final int library_amulyakharetextdrawable_libraryDescription=0x7f15071d;

    public static final int library_amulyakharetextdrawable_libraryName=0x7f15071e;

    public static final int library_amulyakharetextdrawable_libraryVersion=0x7f15071f;

    public static final int library_amulyakharetextdrawable_libraryWebsite=0x7f150720;

    public static final int library_amulyakharetextdrawable_licenseId=0x7f150721;

    public static final int library_amulyakharetextdrawable_repositoryLink=0x7f150722;

    /**
     * androidBetterpickers, androidIconify and androidStyledDialogs all come before every android_
     * group. At the character after "android", an upper-case letter such as 'B' (0x42) is lower
     * than '_' (0x5F). This group has twelve keys, 0x7f150723 to 0x7f15072e, including owner and
     * year.
     */
    public static final int library_androidBetterpickers_author=0x7f150723;

    public static final int library_androidBetterpickers_authorWebsite=0x7f150724;

    public static final int library_androidBetterpickers_classPath=0x7f150725;

    public static final int library_androidBetterpickers_isOpenSource=0x7f150726;

    public static final int library_androidBetterpickers_libraryDescription=0x7f150727;

    public static final int library_androidBetterpickers_libraryName=0x7f150728;

    public static final int library_androidBetterpickers_libraryVersion=0x7f150729;

    public static final int library_androidBetterpickers_libraryWebsite=0x7f15072a;

    public static final int library_androidBetterpickers_licenseId=0x7f15072b;

    public static final int library_androidBetterpickers_owner=0x7f15072c;

    public static final int library_androidBetterpickers_repositoryLink=0x7f15072d;

    public static final int library_androidBetterpickers_year=0x7f15072e;

    /**
     * androidIconify also carries all twelve suffixes, so its keys run from 0x7f15072f to
     * 0x7f15072f + 11 = 0x7f15073a.
     */
    public static final int library_androidIconify_author=0x7f15072f;

    public static final int library_androidIconify_authorWebsite=0x7f150730;

    public static final int library_androidIconify_classPath=0x7f150731;

    public static final int library_androidIconify_isOpenSource=0x7f150732;

    public static final int library_androidIconify_libraryDescription=0x7f150733;

    public static final int library_androidIconify_libraryName=0x7f150734;

    public static final int library_androidIconify_libraryVersion=0x7f150735;

    public static final int library_androidIconify_libraryWebsite=0x7f150736;

    public static final int library_androidIconify_licenseId=0x7f150737;

    public static final int library_androidIconify_owner=0x7f150738;

    public static final int library_androidIconify_repositoryLink=0x7f150739;

    public static final int library_androidIconify_year=0x7f15073a;

    /**
     * androidStyledDialogs is the third twelve-key group in a row and spans 0x7f15073b to
     * 0x7f150746. Together the three groups cover 36 keys, from 0x7f150723 to 0x7f150746.
     */
    public static final int library_androidStyledDialogs_author=0x7f15073b;

    public static final int library_androidStyledDialogs_authorWebsite=0x7f15073c;

    public static final int library_androidStyledDialogs_classPath=0x7f15073d;

    public static final int library_androidStyledDialogs_isOpenSource=0x7f15073e;

    public static final int library_androidStyledDialogs_libraryDescription=0x7f15073f;

    public static final int library_androidStyledDialogs_libraryName=0x7f150740;

    public static final int library_androidStyledDialogs_libraryVersion=0x7f150741;

    public static final int library_androidStyledDialogs_libraryWebsite=0x7f150742;

    public static final int library_androidStyledDialogs_licenseId=0x7f150743;

    public static final int library_androidStyledDialogs_owner=0x7f150744;

    public static final int library_androidStyledDialogs_repositoryLink=0x7f150745;

    public static final int library_androidStyledDialogs_year=0x7f150746;

    /**
     * Library segments can contain underscores, as android_advancedrecyclerview does, so splitting
     * a field name at the first underscores cannot locate the end of the library segment. No
     * suffix here contains an underscore, so the property is the text after the last underscore.
     * This group holds ten keys, 0x7f150747 to 0x7f150750.
     */
    public static final int library_android_advancedrecyclerview_author=0x7f150747;

    public static final int library_android_advancedrecyclerview_authorWebsite=0x7f150748;

    public static final int library_android_advancedrecyclerview_classPath=0x7f150749;

    public static final int library_android_advancedrecyclerview_isOpenSource=0x7f15074a;

    public static final int library_android_advancedrecyclerview_libraryDescription=0x7f15074b;

    public static final int library_android_advancedrecyclerview_libraryName=0x7f15074c;

    public static final int library_android_advancedrecyclerview_libraryVersion=0x7f15074d;

    public static final int library_android_advancedrecyclerview_libraryWebsite=0x7f15074e;

    public static final int library_android_advancedrecyclerview_licenseId=0x7f15074f;

    public static final int library_android_advancedrecyclerview_repositoryLink=0x7f150750;

    /**
     * From android_advancedrecyclerview through android_textview_linkbuilder, nine groups in a row
     * each carry the ten-suffix set, so each group starts ten above the one before it: 0x7f150747,
     * 0x7f150751, 0x7f15075b, and so on up to 0x7f150797.
     */
    public static final int library_android_floating_action_button_author=0x7f150751;

    public static final int library_android_floating_action_button_authorWebsite=0x7f150752;

    public static final int library_android_floating_action_button_classPath=0x7f150753;

    public static final int library_android_floating_action_button_isOpenSource=0x7f150754;

    public static final int library_android_floating_action_button_libraryDescription=0x7f150755;

    public static final int library_android_floating_action_button_libraryName=0x7f150756;

    public static final int library_android_floating_action_button_libraryVersion=0x7f150757;

    public static final int library_android_floating_action_button_libraryWebsite=0x7f150758;

    public static final int library_android_floating_action_button_licenseId=0x7f150759;

    public static final int library_android_floating_action_button_repositoryLink=0x7f15075a;

    public static final int library_android_gif_drawable_author=0x7f15075b;

    public static final int library_android_gif_drawable_authorWebsite=0x7f15075c;

    public static final int library_android_gif_drawable_classPath=0x7f15075d;

    public static final int library_android_gif_drawable_isOpenSource=0x7f15075e;

    public static final int library_android_gif_drawable_libraryDescription=0x7f15075f;

    public static final int library_android_gif_drawable_libraryName=0x7f150760;

    public static final int library_android_gif_drawable_libraryVersion=0x7f150761;

    public static final int library_android_gif_drawable_libraryWebsite=0x7f150762;

    public static final int library_android_gif_drawable_licenseId=0x7f150763;

    public static final int library_android_gif_drawable_repositoryLink=0x7f150764;

    public static final int library_android_image_cropper_author=0x7f150765;

    public static final int library_android_image_cropper_authorWebsite=0x7f150766;

    public static final int library_android_image_cropper_classPath=0x7f150767;

    public static final int library_android_image_cropper_isOpenSource=0x7f150768;

    public static final int library_android_image_cropper_libraryDescription=0x7f150769;

    public static final int library_android_image_cropper_libraryName=0x7f15076a;

    public static final int library_android_image_cropper_libraryVersion=0x7f15076b;

    public static final int library_android_image_cropper_libraryWebsite=0x7f15076c;

    public static final int library_android_image_cropper_licenseId=0x7f15076d;

    public static final int library_android_image_cropper_repositoryLink=0x7f15076e;

    public static final int library_android_job_author=0x7f15076f;

    public static final int library_android_job_authorWebsite=0x7f150770;

    public static final int library_android_job_classPath=0x7f150771;

    public static final int library_android_job_isOpenSource=0x7f150772;

    public static final int library_android_job_libraryDescription=0x7f150773;

    public static final int library_android_job_libraryName=0x7f150774;

    public static final int library_android_job_libraryVersion=0x7f150775;

    public static final int library_android_job_libraryWebsite=0x7f150776;

    public static final int library_android_job_licenseId=0x7f150777;

    public static final int library_android_job_repositoryLink=0x7f150778;

    public static final int library_android_maps_utils_author=0x7f150779;

    public static final int library_android_maps_utils_authorWebsite=0x7f15077a;

    public static final int library_android_maps_utils_classPath=0x7f15077b;

    public static final int library_android_maps_utils_isOpenSource=0x7f15077c;

    public static final int library_android_maps_utils_libraryDescription=0x7f15077d;

    public static final int library_android_maps_utils_libraryName=0x7f15077e;

    public static final int library_android_maps_utils_libraryVersion=0x7f15077f;

    public static final int library_android_maps_utils_libraryWebsite=0x7f150780;

    public static final int library_android_maps_utils_licenseId=0x7f150781;

    public static final int library_android_maps_utils_repositoryLink=0x7f150782;

    public static final int library_android_platlogo_author=0x7f150783;

    public static final int library_android_platlogo_authorWebsite=0x7f150784;

    public static final int library_android_platlogo_classPath=0x7f150785;

    public static final int library_android_platlogo_isOpenSource=0x7f150786;

    public static final int library_android_platlogo_libraryDescription=0x7f150787;

    public static final int library_android_platlogo_libraryName=0x7f150788;

    public static final int library_android_platlogo_libraryVersion=0x7f150789;

    public static final int library_android_platlogo_libraryWebsite=0x7f15078a;

    public static final int library_android_platlogo_licenseId=0x7f15078b;

    public static final int library_android_platlogo_repositoryLink=0x7f15078c;

    public static final int library_android_shape_imageview_author=0x7f15078d;

    public static final int library_android_shape_imageview_authorWebsite=0x7f15078e;

    public static final int library_android_shape_imageview_classPath=0x7f15078f;

    public static final int library_android_shape_imageview_isOpenSource=0x7f150790;

    public static final int library_android_shape_imageview_libraryDescription=0x7f150791;

    public static final int library_android_shape_imageview_libraryName=0x7f150792;

    public static final int library_android_shape_imageview_libraryVersion=0x7f150793;

    public static final int library_android_shape_imageview_libraryWebsite=0x7f150794;

    public static final int library_android_shape_imageview_licenseId=0x7f150795;

    public static final int library_android_shape_imageview_repositoryLink=0x7f150796;

    public static final int library_android_textview_linkbuilder_author=0x7f150797;

    public static final int library_android_textview_linkbuilder_authorWebsite=0x7f150798;

    public static final int library_android_textview_linkbuilder_classPath=0x7f150799;

    public static final int library_android_textview_linkbuilder_isOpenSource=0x7f15079a;

    public static final int library_android_textview_linkbuilder_libraryDescription=0x7f15079b;

    public static final int library_android_textview_linkbuilder_libraryName=0x7f15079c;

    public static final int library_android_textview_linkbuilder_libraryVersion=0x7f15079d;

    public static final int library_android_textview_linkbuilder_libraryWebsite=0x7f15079e;

    public static final int library_android_textview_linkbuilder_licenseId=0x7f15079f;

    public static final int library_android_textview_linkbuilder_repositoryLink=0x7f1507a0;

    /**
     * android_upload_service ends that run by adding owner and year to the ten-suffix set. It
     * gives twelve keys, 0x7f1507a1 to 0x7f1507ac.
     */
    public static final int library_android_upload_service_author=0x7f1507a1;

    public static final int library_android_upload_service_authorWebsite=0x7f1507a2;

    public static final int library_android_upload_service_classPath=0x7f1507a3;

    public static final int library_android_upload_service_isOpenSource=0x7f1507a4;

    public static final int library_android_upload_service_libraryDescription=0x7f1507a5;

    public static final int library_android_upload_service_libraryName=0x7f1507a6;

    public static final int library_android_upload_service_libraryVersion=0x7f1507a7;

    public static final int library_android_upload_service_libraryWebsite=0x7f1507a8;

    public static final int library_android_upload_service_licenseId=0x7f1507a9;

    public static final int library_android_upload_service_owner=0x7f1507aa;

    public static final int library_android_upload_service_repositoryLink=0x7f1507ab;

    public static final int library_android_upload_service_year=0x7f1507ac;

    /**
     * androidannotations follows all android_ groups because '_' (0x5F) is lower than 'a' (0x61)
     * at the character after "android". It uses the ten-suffix set, with keys 0x7f1507ad to
     * 0x7f1507b6.
     */
    public static final int library_androidannotations_author=0x7f1507ad;

    public static final int library_androidannotations_authorWebsite=0x7f1507ae;

    public static final int library_androidannotations_classPath=0x7f1507af;

    public static final int library_androidannotations_isOpenSource=0x7f1507b0;

    public static final int library_androidannotations_libraryDescription=0x7f1507b1;

    public static final int library_androidannotations_libraryName=0x7f1507b2;

    public static final int library_androidannotations_libraryVersion=0x7f1507b3;

    public static final int library_androidannotations_libraryWebsite=0x7f1507b4;

    public static final int library_androidannotations_licenseId=0x7f1507b5;

    public static final int library_androidannotations_repositoryLink=0x7f1507b6;

    /**
     * androidasyncservice is another ten-key group, 0x7f1507b7 to 0x7f1507c0. It sorts before
     * androidcountrypicker because 'a' is lower than 'c'.
     */
    public static final int library_androidasyncservice_author=0x7f1507b7;

    public static final int library_androidasyncservice_authorWebsite=0x7f1507b8;

    public static final int library_androidasyncservice_classPath=0x7f1507b9;

    public static final int library_androidasyncservice_isOpenSource=0x7f1507ba;

    public static final int library_androidasyncservice_libraryDescription=0x7f1507bb;

    public static final int library_androidasyncservice_libraryName=0x7f1507bc;

    public static final int library_androidasyncservice_libraryVersion=0x7f1507bd;

    public static final int library_androidasyncservice_libraryWebsite=0x7f1507be;

    public static final int library_androidasyncservice_licenseId=0x7f1507bf;

    public static final int library_androidasyncservice_repositoryLink=0x7f1507c0;

    /**
     * androidcountrypicker uses the ten-suffix set, with keys 0x7f1507c1 to 0x7f1507ca.
     */
    public static final int library_androidcountrypicker_author=0x7f1507c1;

    public static final int library_androidcountrypicker_authorWebsite=0x7f1507c2;

    public static final int library_androidcountrypicker_classPath=0x7f1507c3;

    public static final int library_androidcountrypicker_isOpenSource=0x7f1507c4;

    public static final int library_androidcountrypicker_libraryDescription=0x7f1507c5;

    public static final int library_androidcountrypicker_libraryName=0x7f1507c6;

    public static final int library_androidcountrypicker_libraryVersion=0x7f1507c7;

    public static final int library_androidcountrypicker_libraryWebsite=0x7f1507c8;

    public static final int library_androidcountrypicker_licenseId=0x7f1507c9;

    public static final int library_androidcountrypicker_repositoryLink=0x7f1507ca;

    /**
     * This is the highest value declared here: 0x7f1507cb = 0x7f15068a + 321, the 322nd key.
     * author sorts first among the suffixes, so an entry with this suffix opens its library's
     * group.
     */
    public static final int library_androideasingfunctions_author=0x7f1507cb;
}
