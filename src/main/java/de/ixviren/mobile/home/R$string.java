/*
 * Gives each piece of per-library attribution text a fixed int ID, one public static final
 * constant per library and attribute, so that other code can ask the Android resource system for
 * that text. Each name is library_, then a library key, then an attribute suffix such as author,
 * libraryName or licenseId. The value is only an ID to pass to a call such as
 * Resources.getString(int); it is never the text itself. The class has no methods, no mutable
 * state and no call order. Its fields are compile-time constants, so the Java compiler copies each
 * value into every class that reads it, and a changed value reaches a reader only once that reader
 * is recompiled. Libraries carry different sets of suffixes, so no caller can rely on a full set
 * existing for every key.
 */
package de.ixviren.mobile.home;

// Int constants that identify string resources for third-party library entries.
public final class R$string {
    /**
     * The Crashlytics constants start here with owner, then repositoryLink, then year, at
     * 0x7f150523, 0x7f150524 and 0x7f150525, one apart. Inside a group, suffixes follow this
     * alphabetical order and IDs usually rise by one.
     */
    public static final int library_Crashlytics_owner=0x7f150523;
    public static final int library_Crashlytics_repositoryLink=0x7f150524;
    public static final int library_Crashlytics_year=0x7f150525;
    /**
     * Crouton has the fullest suffix set in the class, twelve constants from author through year,
     * so 0x7f150531 - 0x7f150526 = 0xb, and eleven steps of one give twelve IDs. Other groups can
     * be compared with this one to see which suffixes they lack.
     */
    public static final int library_Crouton_author=0x7f150526;
    public static final int library_Crouton_authorWebsite=0x7f150527;
    public static final int library_Crouton_classPath=0x7f150528;
    /**
     * The isOpenSource name describes a flag, but the field is an int resource ID like the others.
     * Comparing it with 0 or 1 says nothing about openness. Only the loaded text carries the
     * answer.
     */
    public static final int library_Crouton_isOpenSource=0x7f150529;
    public static final int library_Crouton_libraryDescription=0x7f15052a;
    public static final int library_Crouton_libraryName=0x7f15052b;
    public static final int library_Crouton_libraryVersion=0x7f15052c;
    public static final int library_Crouton_libraryWebsite=0x7f15052d;
    /**
     * The licenseId field only locates a text resource. Whatever identifies the license lives in
     * that resource, not in the number 0x7f15052e.
     */
    public static final int library_Crouton_licenseId=0x7f15052e;
    public static final int library_Crouton_owner=0x7f15052f;
    public static final int library_Crouton_repositoryLink=0x7f150530;
    public static final int library_Crouton_year=0x7f150531;
    /**
     * Dagger2 has no authorWebsite constant, which leaves eleven IDs from 0x7f150532 to
     * 0x7f15053c. It sorts before Dagger because after "library_Dagger" the next character is '2'
     * (0x32), which is lower than '_' (0x5F).
     */
    public static final int library_Dagger2_author=0x7f150532;
    public static final int library_Dagger2_classPath=0x7f150533;
    public static final int library_Dagger2_isOpenSource=0x7f150534;
    public static final int library_Dagger2_libraryDescription=0x7f150535;
    public static final int library_Dagger2_libraryName=0x7f150536;
    public static final int library_Dagger2_libraryVersion=0x7f150537;
    public static final int library_Dagger2_libraryWebsite=0x7f150538;
    public static final int library_Dagger2_licenseId=0x7f150539;
    public static final int library_Dagger2_owner=0x7f15053a;
    public static final int library_Dagger2_repositoryLink=0x7f15053b;
    public static final int library_Dagger2_year=0x7f15053c;
    /**
     * The Dagger group has the same eleven suffixes as Dagger2, also without authorWebsite, at
     * 0x7f15053d through 0x7f150547. Its IDs come straight after Dagger2's, so ID order matches
     * name order here.
     */
    public static final int library_Dagger_author=0x7f15053d;
    public static final int library_Dagger_classPath=0x7f15053e;
    public static final int library_Dagger_isOpenSource=0x7f15053f;
    public static final int library_Dagger_libraryDescription=0x7f150540;
    public static final int library_Dagger_libraryName=0x7f150541;
    public static final int library_Dagger_libraryVersion=0x7f150542;
    public static final int library_Dagger_libraryWebsite=0x7f150543;
    public static final int library_Dagger_licenseId=0x7f150544;
    public static final int library_Dagger_owner=0x7f150545;
    public static final int library_Dagger_repositoryLink=0x7f150546;
    public static final int library_Dagger_year=0x7f150547;
    /**
     * ErrorView has authorWebsite but neither owner nor year. That leaves ten constants from
     * 0x7f150548 to 0x7f150551, and it ends with repositoryLink instead of year.
     */
    public static final int library_ErrorView_author=0x7f150548;
    public static final int library_ErrorView_authorWebsite=0x7f150549;
    public static final int library_ErrorView_classPath=0x7f15054a;
    public static final int library_ErrorView_isOpenSource=0x7f15054b;
    public static final int library_ErrorView_libraryDescription=0x7f15054c;
    public static final int library_ErrorView_libraryName=0x7f15054d;
    public static final int library_ErrorView_libraryVersion=0x7f15054e;
    public static final int library_ErrorView_libraryWebsite=0x7f15054f;
    public static final int library_ErrorView_licenseId=0x7f150550;
    public static final int library_ErrorView_repositoryLink=0x7f150551;
    /**
     * Eventbus has no authorWebsite but does keep owner and year, giving eleven IDs from
     * 0x7f150552 to 0x7f15055c. Code that shows a website for the author has nothing to fetch for
     * this key.
     */
    public static final int library_Eventbus_author=0x7f150552;
    public static final int library_Eventbus_classPath=0x7f150553;
    public static final int library_Eventbus_isOpenSource=0x7f150554;
    public static final int library_Eventbus_libraryDescription=0x7f150555;
    public static final int library_Eventbus_libraryName=0x7f150556;
    public static final int library_Eventbus_libraryVersion=0x7f150557;
    public static final int library_Eventbus_libraryWebsite=0x7f150558;
    public static final int library_Eventbus_licenseId=0x7f150559;
    public static final int library_Eventbus_owner=0x7f15055a;
    public static final int library_Eventbus_repositoryLink=0x7f15055b;
    public static final int library_Eventbus_year=0x7f15055c;
    /**
     * FButton comes before Facebook because 'B' (0x42) sorts below 'a' (0x61) in character order,
     * so upper-case letters come first. It has all twelve suffixes, at 0x7f15055d through
     * 0x7f150568.
     */
    public static final int library_FButton_author=0x7f15055d;
    public static final int library_FButton_authorWebsite=0x7f15055e;
    public static final int library_FButton_classPath=0x7f15055f;
    public static final int library_FButton_isOpenSource=0x7f150560;
    public static final int library_FButton_libraryDescription=0x7f150561;
    public static final int library_FButton_libraryName=0x7f150562;
    public static final int library_FButton_libraryVersion=0x7f150563;
    public static final int library_FButton_libraryWebsite=0x7f150564;
    public static final int library_FButton_licenseId=0x7f150565;
    public static final int library_FButton_owner=0x7f150566;
    public static final int library_FButton_repositoryLink=0x7f150567;
    public static final int library_FButton_year=0x7f150568;
    /**
     * Facebook skips libraryVersion, so libraryName at 0x7f15056e is followed directly by
     * libraryWebsite at 0x7f15056f. That makes eleven IDs, and a version field has no resource to
     * show for this key.
     */
    public static final int library_Facebook_author=0x7f150569;
    public static final int library_Facebook_authorWebsite=0x7f15056a;
    public static final int library_Facebook_classPath=0x7f15056b;
    public static final int library_Facebook_isOpenSource=0x7f15056c;
    public static final int library_Facebook_libraryDescription=0x7f15056d;
    public static final int library_Facebook_libraryName=0x7f15056e;
    public static final int library_Facebook_libraryWebsite=0x7f15056f;
    public static final int library_Facebook_licenseId=0x7f150570;
    public static final int library_Facebook_owner=0x7f150571;
    public static final int library_Facebook_repositoryLink=0x7f150572;
    public static final int library_Facebook_year=0x7f150573;
    /**
     * FloatingActionButton has no classPath, owner or year. Nine constants run from 0x7f150574 to
     * 0x7f15057c, and isOpenSource comes straight after authorWebsite.
     */
    public static final int library_FloatingActionButton_author=0x7f150574;
    public static final int library_FloatingActionButton_authorWebsite=0x7f150575;
    public static final int library_FloatingActionButton_isOpenSource=0x7f150576;
    public static final int library_FloatingActionButton_libraryDescription=0x7f150577;
    public static final int library_FloatingActionButton_libraryName=0x7f150578;
    public static final int library_FloatingActionButton_libraryVersion=0x7f150579;
    public static final int library_FloatingActionButton_libraryWebsite=0x7f15057a;
    public static final int library_FloatingActionButton_licenseId=0x7f15057b;
    public static final int library_FloatingActionButton_repositoryLink=0x7f15057c;
    /**
     * Between groups the IDs are not contiguous. The previous constant is 0x7f15057c and this one
     * is 0x7f150588, 0xc (12) higher. No ID should be worked out by adding an offset to another;
     * each one is read by its name.
     */
    public static final int library_GooglePlayServices_author=0x7f150588;
    /**
     * GooglePlayServices has the full twelve-suffix set, 0x7f150588 through 0x7f150593, including
     * owner and year.
     */
    public static final int library_GooglePlayServices_authorWebsite=0x7f150589;
    public static final int library_GooglePlayServices_classPath=0x7f15058a;
    public static final int library_GooglePlayServices_isOpenSource=0x7f15058b;
    public static final int library_GooglePlayServices_libraryDescription=0x7f15058c;
    public static final int library_GooglePlayServices_libraryName=0x7f15058d;
    public static final int library_GooglePlayServices_libraryVersion=0x7f15058e;
    public static final int library_GooglePlayServices_libraryWebsite=0x7f15058f;
    public static final int library_GooglePlayServices_licenseId=0x7f150590;
    public static final int library_GooglePlayServices_owner=0x7f150591;
    public static final int library_GooglePlayServices_repositoryLink=0x7f150592;
    public static final int library_GooglePlayServices_year=0x7f150593;
    /**
     * HoloGraphLibrary also has all twelve suffixes, from 0x7f150594 to 0x7f15059f. Its first ID
     * follows GooglePlayServices' last ID by one.
     */
    public static final int library_HoloGraphLibrary_author=0x7f150594;
    public static final int library_HoloGraphLibrary_authorWebsite=0x7f150595;
    public static final int library_HoloGraphLibrary_classPath=0x7f150596;
    public static final int library_HoloGraphLibrary_isOpenSource=0x7f150597;
    public static final int library_HoloGraphLibrary_libraryDescription=0x7f150598;
    public static final int library_HoloGraphLibrary_libraryName=0x7f150599;
    public static final int library_HoloGraphLibrary_libraryVersion=0x7f15059a;
    public static final int library_HoloGraphLibrary_libraryWebsite=0x7f15059b;
    public static final int library_HoloGraphLibrary_licenseId=0x7f15059c;
    public static final int library_HoloGraphLibrary_owner=0x7f15059d;
    public static final int library_HoloGraphLibrary_repositoryLink=0x7f15059e;
    public static final int library_HoloGraphLibrary_year=0x7f15059f;
    /**
     * Icepick has ten constants, without owner or year, from 0x7f1505a0 to 0x7f1505a9. Like
     * ErrorView, it ends with repositoryLink.
     */
    public static final int library_Icepick_author=0x7f1505a0;
    public static final int library_Icepick_authorWebsite=0x7f1505a1;
    public static final int library_Icepick_classPath=0x7f1505a2;
    public static final int library_Icepick_isOpenSource=0x7f1505a3;
    public static final int library_Icepick_libraryDescription=0x7f1505a4;
    public static final int library_Icepick_libraryName=0x7f1505a5;
    public static final int library_Icepick_libraryVersion=0x7f1505a6;
    public static final int library_Icepick_libraryWebsite=0x7f1505a7;
    public static final int library_Icepick_licenseId=0x7f1505a8;
    public static final int library_Icepick_repositoryLink=0x7f1505a9;
    /**
     * JCIFS uses the same ten-suffix pattern as Icepick, at 0x7f1505aa through 0x7f1505b3.
     */
    public static final int library_JCIFS_author=0x7f1505aa;
    public static final int library_JCIFS_authorWebsite=0x7f1505ab;
    public static final int library_JCIFS_classPath=0x7f1505ac;
    public static final int library_JCIFS_isOpenSource=0x7f1505ad;
    public static final int library_JCIFS_libraryDescription=0x7f1505ae;
    public static final int library_JCIFS_libraryName=0x7f1505af;
    public static final int library_JCIFS_libraryVersion=0x7f1505b0;
    public static final int library_JCIFS_libraryWebsite=0x7f1505b1;
    public static final int library_JCIFS_licenseId=0x7f1505b2;
    public static final int library_JCIFS_repositoryLink=0x7f1505b3;
    /**
     * JScience comes before JavaAesCrypto because the second character after "J" compares 'S'
     * (0x53) with 'a' (0x61). It holds ten IDs, 0x7f1505b4 to 0x7f1505bd, with no owner or year.
     */
    public static final int library_JScience_author=0x7f1505b4;
    public static final int library_JScience_authorWebsite=0x7f1505b5;
    public static final int library_JScience_classPath=0x7f1505b6;
    public static final int library_JScience_isOpenSource=0x7f1505b7;
    public static final int library_JScience_libraryDescription=0x7f1505b8;
    public static final int library_JScience_libraryName=0x7f1505b9;
    public static final int library_JScience_libraryVersion=0x7f1505ba;
    public static final int library_JScience_libraryWebsite=0x7f1505bb;
    public static final int library_JScience_licenseId=0x7f1505bc;
    public static final int library_JScience_repositoryLink=0x7f1505bd;
    /**
     * JavaAesCrypto carries the ten-suffix set without owner and year, from 0x7f1505be to
     * 0x7f1505c7.
     */
    public static final int library_JavaAesCrypto_author=0x7f1505be;
    public static final int library_JavaAesCrypto_authorWebsite=0x7f1505bf;
    public static final int library_JavaAesCrypto_classPath=0x7f1505c0;
    public static final int library_JavaAesCrypto_isOpenSource=0x7f1505c1;
    public static final int library_JavaAesCrypto_libraryDescription=0x7f1505c2;
    public static final int library_JavaAesCrypto_libraryName=0x7f1505c3;
    public static final int library_JavaAesCrypto_libraryVersion=0x7f1505c4;
    public static final int library_JavaAesCrypto_libraryWebsite=0x7f1505c5;
    public static final int library_JavaAesCrypto_licenseId=0x7f1505c6;
    public static final int library_JavaAesCrypto_repositoryLink=0x7f1505c7;
    /**
     * The gap between groups shows again: 0x7f1505c7 is followed by 0x7f1505d2, eleven higher.
     * Jsoup then holds ten constants up to 0x7f1505db.
     */
    public static final int library_Jsoup_author=0x7f1505d2;
    public static final int library_Jsoup_authorWebsite=0x7f1505d3;
    public static final int library_Jsoup_classPath=0x7f1505d4;
    public static final int library_Jsoup_isOpenSource=0x7f1505d5;
    public static final int library_Jsoup_libraryDescription=0x7f1505d6;
    public static final int library_Jsoup_libraryName=0x7f1505d7;
    public static final int library_Jsoup_libraryVersion=0x7f1505d8;
    public static final int library_Jsoup_libraryWebsite=0x7f1505d9;
    public static final int library_Jsoup_licenseId=0x7f1505da;
    public static final int library_Jsoup_repositoryLink=0x7f1505db;
    /**
     * LeakCanary has ten suffixes, without owner or year. Its first nine run from 0x7f1505dc to
     * 0x7f1505e4 in steps of one.
     */
    public static final int library_LeakCanary_author=0x7f1505dc;
    public static final int library_LeakCanary_authorWebsite=0x7f1505dd;
    public static final int library_LeakCanary_classPath=0x7f1505de;
    public static final int library_LeakCanary_isOpenSource=0x7f1505df;
    public static final int library_LeakCanary_libraryDescription=0x7f1505e0;
    public static final int library_LeakCanary_libraryName=0x7f1505e1;
    public static final int library_LeakCanary_libraryVersion=0x7f1505e2;
    public static final int library_LeakCanary_libraryWebsite=0x7f1505e3;
    public static final int library_LeakCanary_licenseId=0x7f1505e4;
    /**
     * This repositoryLink is 0x7f1505e6, two above licenseId at 0x7f1505e4, so even inside one
     * group the steps are not always one. Here licenseId + 1 gives 0x7f1505e5, which is not
     * repositoryLink.
     */
    public static final int library_LeakCanary_repositoryLink=0x7f1505e6;
    /**
     * LoganSquare starts at 0x7f1505e8, two past the previous repositoryLink. It has the full
     * twelve suffixes, up to year at 0x7f1505f3.
     */
    public static final int library_LoganSquare_author=0x7f1505e8;
    public static final int library_LoganSquare_authorWebsite=0x7f1505e9;
    public static final int library_LoganSquare_classPath=0x7f1505ea;
    public static final int library_LoganSquare_isOpenSource=0x7f1505eb;
    public static final int library_LoganSquare_libraryDescription=0x7f1505ec;
    public static final int library_LoganSquare_libraryName=0x7f1505ed;
    public static final int library_LoganSquare_libraryVersion=0x7f1505ee;
    public static final int library_LoganSquare_libraryWebsite=0x7f1505ef;
    public static final int library_LoganSquare_licenseId=0x7f1505f0;
    public static final int library_LoganSquare_owner=0x7f1505f1;
    public static final int library_LoganSquare_repositoryLink=0x7f1505f2;
    public static final int library_LoganSquare_year=0x7f1505f3;
    /**
     * MarkView has ten constants, from 0x7f1505f4 to 0x7f1505fd, without owner or year.
     */
    public static final int library_MarkView_author=0x7f1505f4;
    public static final int library_MarkView_authorWebsite=0x7f1505f5;
    public static final int library_MarkView_classPath=0x7f1505f6;
    public static final int library_MarkView_isOpenSource=0x7f1505f7;
    public static final int library_MarkView_libraryDescription=0x7f1505f8;
    public static final int library_MarkView_libraryName=0x7f1505f9;
    public static final int library_MarkView_libraryVersion=0x7f1505fa;
    public static final int library_MarkView_libraryWebsite=0x7f1505fb;
    public static final int library_MarkView_licenseId=0x7f1505fc;
    public static final int library_MarkView_repositoryLink=0x7f1505fd;
    /**
     * MaterialRangeBar comes before MaterialishProgress because after "Material" the letters
     * compare 'R' (0x52) with 'i' (0x69). It holds ten IDs, from 0x7f1505fe to 0x7f150607, and its
     * IDs cross from 0x...5ff to 0x...600 with no gap.
     */
    public static final int library_MaterialRangeBar_author=0x7f1505fe;
    public static final int library_MaterialRangeBar_authorWebsite=0x7f1505ff;
    public static final int library_MaterialRangeBar_classPath=0x7f150600;
    public static final int library_MaterialRangeBar_isOpenSource=0x7f150601;
    public static final int library_MaterialRangeBar_libraryDescription=0x7f150602;
    public static final int library_MaterialRangeBar_libraryName=0x7f150603;
    public static final int library_MaterialRangeBar_libraryVersion=0x7f150604;
    public static final int library_MaterialRangeBar_libraryWebsite=0x7f150605;
    public static final int library_MaterialRangeBar_licenseId=0x7f150606;
    public static final int library_MaterialRangeBar_repositoryLink=0x7f150607;
    /**
     * MaterialishProgress has the ten-suffix pattern, at 0x7f150608 through 0x7f150611.
     */
    public static final int library_MaterialishProgress_author=0x7f150608;
    public static final int library_MaterialishProgress_authorWebsite=0x7f150609;
    public static final int library_MaterialishProgress_classPath=0x7f15060a;
    public static final int library_MaterialishProgress_isOpenSource=0x7f15060b;
    public static final int library_MaterialishProgress_libraryDescription=0x7f15060c;
    public static final int library_MaterialishProgress_libraryName=0x7f15060d;
    public static final int library_MaterialishProgress_libraryVersion=0x7f15060e;
    public static final int library_MaterialishProgress_libraryWebsite=0x7f15060f;
    public static final int library_MaterialishProgress_licenseId=0x7f150610;
    public static final int library_MaterialishProgress_repositoryLink=0x7f150611;
    /**
     * NanoTasks has ten constants, 0x7f150612 to 0x7f15061b, with no owner or year.
     */
    public static final int library_NanoTasks_author=0x7f150612;
    public static final int library_NanoTasks_authorWebsite=0x7f150613;
    public static final int library_NanoTasks_classPath=0x7f150614;
    public static final int library_NanoTasks_isOpenSource=0x7f150615;
    public static final int library_NanoTasks_libraryDescription=0x7f150616;
    public static final int library_NanoTasks_libraryName=0x7f150617;
    public static final int library_NanoTasks_libraryVersion=0x7f150618;
    public static final int library_NanoTasks_libraryWebsite=0x7f150619;
    public static final int library_NanoTasks_licenseId=0x7f15061a;
    public static final int library_NanoTasks_repositoryLink=0x7f15061b;
    /**
     * NineOldAndroids has all twelve suffixes, from 0x7f15061c to 0x7f150627.
     */
    public static final int library_NineOldAndroids_author=0x7f15061c;
    public static final int library_NineOldAndroids_authorWebsite=0x7f15061d;
    public static final int library_NineOldAndroids_classPath=0x7f15061e;
    public static final int library_NineOldAndroids_isOpenSource=0x7f15061f;
    public static final int library_NineOldAndroids_libraryDescription=0x7f150620;
    public static final int library_NineOldAndroids_libraryName=0x7f150621;
    public static final int library_NineOldAndroids_libraryVersion=0x7f150622;
    public static final int library_NineOldAndroids_libraryWebsite=0x7f150623;
    public static final int library_NineOldAndroids_licenseId=0x7f150624;
    public static final int library_NineOldAndroids_owner=0x7f150625;
    public static final int library_NineOldAndroids_repositoryLink=0x7f150626;
    public static final int library_NineOldAndroids_year=0x7f150627;
    /**
     * OkHttp leaves out authorWebsite but keeps owner and year, giving eleven IDs from 0x7f150628
     * to 0x7f150632. Its classPath follows author directly.
     */
    public static final int library_OkHttp_author=0x7f150628;
    public static final int library_OkHttp_classPath=0x7f150629;
    public static final int library_OkHttp_isOpenSource=0x7f15062a;
    public static final int library_OkHttp_libraryDescription=0x7f15062b;
    public static final int library_OkHttp_libraryName=0x7f15062c;
    public static final int library_OkHttp_libraryVersion=0x7f15062d;
    public static final int library_OkHttp_libraryWebsite=0x7f15062e;
    public static final int library_OkHttp_licenseId=0x7f15062f;
    public static final int library_OkHttp_owner=0x7f150630;
    public static final int library_OkHttp_repositoryLink=0x7f150631;
    public static final int library_OkHttp_year=0x7f150632;
    /**
     * Otto has the full twelve-suffix set, 0x7f150633 through 0x7f15063e.
     */
    public static final int library_Otto_author=0x7f150633;
    public static final int library_Otto_authorWebsite=0x7f150634;
    public static final int library_Otto_classPath=0x7f150635;
    public static final int library_Otto_isOpenSource=0x7f150636;
    public static final int library_Otto_libraryDescription=0x7f150637;
    public static final int library_Otto_libraryName=0x7f150638;
    public static final int library_Otto_libraryVersion=0x7f150639;
    public static final int library_Otto_libraryWebsite=0x7f15063a;
    public static final int library_Otto_licenseId=0x7f15063b;
    public static final int library_Otto_owner=0x7f15063c;
    public static final int library_Otto_repositoryLink=0x7f15063d;
    public static final int library_Otto_year=0x7f15063e;
    /**
     * PagerSlidingTabStrip has eleven constants without authorWebsite, from 0x7f15063f to
     * 0x7f150649, the same shape as OkHttp.
     */
    public static final int library_PagerSlidingTabStrip_author=0x7f15063f;
    public static final int library_PagerSlidingTabStrip_classPath=0x7f150640;
    public static final int library_PagerSlidingTabStrip_isOpenSource=0x7f150641;
    public static final int library_PagerSlidingTabStrip_libraryDescription=0x7f150642;
    public static final int library_PagerSlidingTabStrip_libraryName=0x7f150643;
    public static final int library_PagerSlidingTabStrip_libraryVersion=0x7f150644;
    public static final int library_PagerSlidingTabStrip_libraryWebsite=0x7f150645;
    public static final int library_PagerSlidingTabStrip_licenseId=0x7f150646;
    public static final int library_PagerSlidingTabStrip_owner=0x7f150647;
    public static final int library_PagerSlidingTabStrip_repositoryLink=0x7f150648;
    public static final int library_PagerSlidingTabStrip_year=0x7f150649;
    /**
     * Paper has the nine-suffix shape seen for FloatingActionButton, with no classPath, owner or
     * year, at 0x7f15064a through 0x7f150652.
     */
    public static final int library_Paper_author=0x7f15064a;
    public static final int library_Paper_authorWebsite=0x7f15064b;
    public static final int library_Paper_isOpenSource=0x7f15064c;
    public static final int library_Paper_libraryDescription=0x7f15064d;
    public static final int library_Paper_libraryName=0x7f15064e;
    public static final int library_Paper_libraryVersion=0x7f15064f;
    public static final int library_Paper_libraryWebsite=0x7f150650;
    public static final int library_Paper_licenseId=0x7f150651;
    public static final int library_Paper_repositoryLink=0x7f150652;
    /**
     * Paralloid has no authorWebsite, which gives eleven IDs from 0x7f150653 to 0x7f15065d, owner
     * and year included.
     */
    public static final int library_Paralloid_author=0x7f150653;
    public static final int library_Paralloid_classPath=0x7f150654;
    public static final int library_Paralloid_isOpenSource=0x7f150655;
    public static final int library_Paralloid_libraryDescription=0x7f150656;
    public static final int library_Paralloid_libraryName=0x7f150657;
    public static final int library_Paralloid_libraryVersion=0x7f150658;
    public static final int library_Paralloid_libraryWebsite=0x7f150659;
    public static final int library_Paralloid_licenseId=0x7f15065a;
    public static final int library_Paralloid_owner=0x7f15065b;
    public static final int library_Paralloid_repositoryLink=0x7f15065c;
    public static final int library_Paralloid_year=0x7f15065d;
    /**
     * Picasso has the same eleven suffixes as Paralloid, at 0x7f15065e through 0x7f150668.
     */
    public static final int library_Picasso_author=0x7f15065e;
    public static final int library_Picasso_classPath=0x7f15065f;
    public static final int library_Picasso_isOpenSource=0x7f150660;
    public static final int library_Picasso_libraryDescription=0x7f150661;
    public static final int library_Picasso_libraryName=0x7f150662;
    public static final int library_Picasso_libraryVersion=0x7f150663;
    public static final int library_Picasso_libraryWebsite=0x7f150664;
    public static final int library_Picasso_licenseId=0x7f150665;
    public static final int library_Picasso_owner=0x7f150666;
    public static final int library_Picasso_repositoryLink=0x7f150667;
    public static final int library_Picasso_year=0x7f150668;
    /**
     * ProcessPhoenix has ten constants without owner or year. The first nine step by one, from
     * 0x7f150669 to 0x7f150671.
     */
    public static final int library_ProcessPhoenix_author=0x7f150669;
    public static final int library_ProcessPhoenix_authorWebsite=0x7f15066a;
    public static final int library_ProcessPhoenix_classPath=0x7f15066b;
    public static final int library_ProcessPhoenix_isOpenSource=0x7f15066c;
    public static final int library_ProcessPhoenix_libraryDescription=0x7f15066d;
    public static final int library_ProcessPhoenix_libraryName=0x7f15066e;
    public static final int library_ProcessPhoenix_libraryVersion=0x7f15066f;
    public static final int library_ProcessPhoenix_libraryWebsite=0x7f150670;
    public static final int library_ProcessPhoenix_licenseId=0x7f150671;
    /**
     * This repositoryLink is 0x7f150673, two above licenseId at 0x7f150671, so code must read it
     * by name and not as licenseId + 1.
     */
    public static final int library_ProcessPhoenix_repositoryLink=0x7f150673;
    /**
     * QuickReturn starts at 0x7f150675, again two past the previous ID. It has nine constants,
     * without classPath, owner or year, up to 0x7f15067d.
     */
    public static final int library_QuickReturn_author=0x7f150675;
    public static final int library_QuickReturn_authorWebsite=0x7f150676;
    public static final int library_QuickReturn_isOpenSource=0x7f150677;
    public static final int library_QuickReturn_libraryDescription=0x7f150678;
    public static final int library_QuickReturn_libraryName=0x7f150679;
    public static final int library_QuickReturn_libraryVersion=0x7f15067a;
    public static final int library_QuickReturn_libraryWebsite=0x7f15067b;
    public static final int library_QuickReturn_licenseId=0x7f15067c;
    public static final int library_QuickReturn_repositoryLink=0x7f15067d;
    /**
     * RealmRecyclerView holds ten IDs, from 0x7f15067e to 0x7f150687. It is the last key that
     * begins with an upper-case letter; every key that begins with a lower-case letter sorts after
     * it.
     */
    public static final int library_RealmRecyclerView_author=0x7f15067e;
    public static final int library_RealmRecyclerView_authorWebsite=0x7f15067f;
    public static final int library_RealmRecyclerView_classPath=0x7f150680;
    public static final int library_RealmRecyclerView_isOpenSource=0x7f150681;
    public static final int library_RealmRecyclerView_libraryDescription=0x7f150682;
    public static final int library_RealmRecyclerView_libraryName=0x7f150683;
    public static final int library_RealmRecyclerView_libraryVersion=0x7f150684;
    public static final int library_RealmRecyclerView_libraryWebsite=0x7f150685;
    public static final int library_RealmRecyclerView_licenseId=0x7f150686;
    public static final int library_RealmRecyclerView_repositoryLink=0x7f150687;

// Generated Android string resource IDs.
// These constants hold the library license and metadata strings from the colorpicker
// collection through gson.
	public static final int library_colorpickercollection_licenseId = 0x7f15090c;
	/**
	 * Lower-case keys follow the upper-case ones because 'c' (0x63) sorts above 'R' (0x52). Their
	 * IDs are also far higher: 0x7f15090d against 0x7f150687 above.
	 */
	public static final int library_colorpickercollection_repositoryLink = 0x7f15090d;
	/**
	 * commonscompress has ten constants, from 0x7f15090e to 0x7f150917, ending with repositoryLink
	 * and with no owner or year.
	 */
	public static final int library_commonscompress_author = 0x7f15090e;
	public static final int library_commonscompress_authorWebsite = 0x7f15090f;
	public static final int library_commonscompress_classPath = 0x7f150910;
	public static final int library_commonscompress_isOpenSource = 0x7f150911;
	public static final int library_commonscompress_libraryDescription = 0x7f150912;
	public static final int library_commonscompress_libraryName = 0x7f150913;
	public static final int library_commonscompress_libraryVersion = 0x7f150914;
	public static final int library_commonscompress_libraryWebsite = 0x7f150915;
	public static final int library_commonscompress_licenseId = 0x7f150916;
	public static final int library_commonscompress_repositoryLink = 0x7f150917;
	/**
	 * commonscsv follows commonscompress in name order, because at the sixth letter 'c' sorts
	 * before 'o' and then 's' sorts above 'o'. Its ten IDs run from 0x7f150918 to 0x7f150921.
	 */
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
	/**
	 * commonsio holds ten IDs, from 0x7f150922 to 0x7f15092b, with the same suffix set as the
	 * other commons keys.
	 */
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
	/**
	 * Keys can contain digits, as commonslang3 does. Its ten IDs run from 0x7f15092c to
	 * 0x7f150935.
	 */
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
	/**
	 * concurrenttrees comes before constraint_layout because at the fourth character 'c' sorts
	 * below 's'. It holds ten IDs, from 0x7f150936 to 0x7f15093f.
	 */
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
	/**
	 * Keys can contain underscores, so splitting a field name on '_' does not separate key from
	 * suffix. library_constraint_layout_owner splits into four parts. The suffix is the text after
	 * the last underscore, and the key is everything between "library_" and that underscore.
	 */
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
	 * constraint_layout has owner and year, giving the full twelve suffixes from 0x7f150940 to
	 * 0x7f15094b.
	 */
	public static final int library_constraint_layout_owner = 0x7f150949;
	public static final int library_constraint_layout_repositoryLink = 0x7f15094a;
	public static final int library_constraint_layout_year = 0x7f15094b;
	/**
	 * context_menu_android is a key with two underscores. Its ten constants run from 0x7f15094c to
	 * 0x7f150955, with no owner or year.
	 */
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
	/**
	 * customactivityoncrash comes before customtabshelper because after "custom" 'a' sorts below
	 * 't'. It holds ten IDs, from 0x7f150956 to 0x7f15095f.
	 */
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
	 * The next ID jumps from 0x7f15095f to 0x7f15096b, twelve higher. customtabshelper then has
	 * ten constants, up to 0x7f150974.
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
	/**
	 * dbflow has ten constants, from 0x7f150975 to 0x7f15097e, with no owner or year.
	 */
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
	 * ddplist has no authorWebsite but keeps owner and year, giving eleven IDs from 0x7f15097f to
	 * 0x7f150989.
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
	/**
	 * design has all twelve suffixes, from 0x7f15098a to 0x7f150995.
	 */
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
	/**
	 * discreteseekbar holds ten IDs, from 0x7f150996 to 0x7f15099f, ending with repositoryLink.
	 */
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
	/**
	 * dynamicrecyclerview has ten constants, at 0x7f1509a0 through 0x7f1509a9.
	 */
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
	/**
	 * earl holds ten IDs, from 0x7f1509aa to 0x7f1509b3, with the ten-suffix shape.
	 */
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
	/**
	 * easy_pref sorts before easyandroidanimations because after "easy" the underscore '_' (0x5F)
	 * is lower than 'a' (0x61). Its ten IDs run from 0x7f1509b4 to 0x7f1509bd.
	 */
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
	/**
	 * easyandroidanimations has ten constants, from 0x7f1509be to 0x7f1509c7.
	 */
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
	/**
	 * eclipsepahoandroidservice holds ten IDs, from 0x7f1509c8 to 0x7f1509d1, with no owner or
	 * year.
	 */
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
	/**
	 * emoji has ten constants, from 0x7f1509d2 to 0x7f1509db.
	 */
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
	 * encryption has no authorWebsite but keeps owner and year, giving eleven IDs from 0x7f1509dc
	 * to 0x7f1509e6.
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
	 * epoxy has no authorWebsite, owner or year, which leaves nine IDs from 0x7f1509e7 to
	 * 0x7f1509ef. Its author is followed directly by classPath.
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
	/**
	 * exomedia holds ten IDs, from 0x7f1509f0 to 0x7f1509f9, and comes before exoplayer because
	 * after "exo" 'm' sorts below 'p'.
	 */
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
	/**
	 * exoplayer has ten constants. Its first nine step by one from 0x7f1509fa to 0x7f150a02,
	 * crossing 0x...9ff to 0x...a00 with no gap.
	 */
	public static final int library_exoplayer_author = 0x7f1509fa;
	public static final int library_exoplayer_authorWebsite = 0x7f1509fb;
	public static final int library_exoplayer_classPath = 0x7f1509fc;
	public static final int library_exoplayer_isOpenSource = 0x7f1509fd;
	public static final int library_exoplayer_libraryDescription = 0x7f1509fe;
	public static final int library_exoplayer_libraryName = 0x7f1509ff;
	public static final int library_exoplayer_libraryVersion = 0x7f150a00;
	public static final int library_exoplayer_libraryWebsite = 0x7f150a01;
	public static final int library_exoplayer_licenseId = 0x7f150a02;
	/**
	 * This repositoryLink is 0x7f150a04, two above licenseId at 0x7f150a02, so it cannot be
	 * reached as licenseId + 1.
	 */
	public static final int library_exoplayer_repositoryLink = 0x7f150a04;
	/**
	 * fakeit starts at 0x7f150a06, two past the previous ID. It has ten constants, up to
	 * 0x7f150a0f.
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
	 * fastadapter has no classPath but does have owner and year, which gives eleven IDs from
	 * 0x7f150a10 to 0x7f150a1a.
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
	/**
	 * flexboxlayout holds ten IDs, from 0x7f150a1b to 0x7f150a24, with no owner or year.
	 */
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
	/**
	 * floatingsearchview has ten constants, from 0x7f150a25 to 0x7f150a2e.
	 */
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
	 * foursquareAndroidOauth mixes upper and lower case in its key, but it starts with a
	 * lower-case letter and so sorts in this block. It has no authorWebsite and holds eleven IDs,
	 * from 0x7f150a2f to 0x7f150a39.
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
	/**
	 * ftpserver comes after foursquareAndroidOauth because at the second letter 't' sorts above
	 * 'o'. It has ten IDs, from 0x7f150a3a to 0x7f150a43.
	 */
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
	/**
	 * glide has no licenseId. Three license constants take its place, so a caller that asks only
	 * for licenseId has no ID to use for this key. The group holds twelve IDs, from 0x7f150a44 to
	 * 0x7f150a4f.
	 */
	public static final int library_glide_author = 0x7f150a44;
	public static final int library_glide_authorWebsite = 0x7f150a45;
	public static final int library_glide_classPath = 0x7f150a46;
	public static final int library_glide_isOpenSource = 0x7f150a47;
	public static final int library_glide_libraryDescription = 0x7f150a48;
	public static final int library_glide_libraryName = 0x7f150a49;
	public static final int library_glide_libraryVersion = 0x7f150a4a;
	public static final int library_glide_libraryWebsite = 0x7f150a4b;
	/**
	 * licenseContent, licenseLink and licenseVersion sort in that order and sit between
	 * libraryWebsite and repositoryLink, at 0x7f150a4c, 0x7f150a4d and 0x7f150a4e.
	 */
	public static final int library_glide_licenseContent = 0x7f150a4c;
	public static final int library_glide_licenseLink = 0x7f150a4d;
	public static final int library_glide_licenseVersion = 0x7f150a4e;
	public static final int library_glide_repositoryLink = 0x7f150a4f;
	/**
	 * gradle_retrolambda is another key with an underscore. It comes before greendao because at
	 * the third letter 'a' sorts below 'e'. It has ten IDs, from 0x7f150a50 to 0x7f150a59.
	 */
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
	/**
	 * greendao holds ten constants, from 0x7f150a5a to 0x7f150a63, with no owner or year.
	 */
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
	 * In the gson group, author at 0x7f150a64 is followed directly by classPath at 0x7f150a65, so
	 * this key has no authorWebsite constant. libraryName at 0x7f150a68 is the highest ID in the
	 * class.
	 */
	public static final int library_gson_author = 0x7f150a64;
	public static final int library_gson_classPath = 0x7f150a65;
	public static final int library_gson_isOpenSource = 0x7f150a66;
	public static final int library_gson_libraryDescription = 0x7f150a67;
	public static final int library_gson_libraryName = 0x7f150a68;
}
