package de.ixviren.mobile.home;

// Int constants that identify string resources for third-party library entries.
public final class R$string {
    /**
     * Every field is a compile-time constant (static final int set from a literal), so Java copies
     * the value into any class that uses it when that class is compiled. A new value here reaches
     * callers only after they are recompiled. All values share the high half 0x7f15, which on
     * Android marks one package and one resource type. Only the low 16 bits tell entries apart.
     */
    public static final int library_Crashlytics_owner=0x7f150523;
    /**
     * repositoryLink follows owner directly here, 0x7f150523 then 0x7f150524. Ids rise in step
     * with the names' sort order, not by a fixed stride per field.
     */
    public static final int library_Crashlytics_repositoryLink=0x7f150524;
    public static final int library_Crashlytics_year=0x7f150525;
    public static final int library_Crouton_author=0x7f150526;
    public static final int library_Crouton_authorWebsite=0x7f150527;
    public static final int library_Crouton_classPath=0x7f150528;
    /**
     * isOpenSource holds the id of a string resource, not a boolean. Any yes or no has to be read
     * from that string's text.
     */
    public static final int library_Crouton_isOpenSource=0x7f150529;
    public static final int library_Crouton_libraryDescription=0x7f15052a;
    public static final int library_Crouton_libraryName=0x7f15052b;
    public static final int library_Crouton_libraryVersion=0x7f15052c;
    public static final int library_Crouton_libraryWebsite=0x7f15052d;
    public static final int library_Crouton_licenseId=0x7f15052e;
    public static final int library_Crouton_owner=0x7f15052f;
    public static final int library_Crouton_repositoryLink=0x7f150530;
    /**
     * year is also a string id, so any numeric use has to parse the text it resolves to.
     */
    public static final int library_Crouton_year=0x7f150531;
    /**
     * Dagger2 comes before Dagger because names sort by character code and '2' (50) comes before
     * '_' (95).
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
     * ErrorView has no owner or year field. Its last entry is repositoryLink at 0x7f150551, and
     * Eventbus starts at 0x7f150552.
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
     * FButton sorts before Facebook because uppercase 'B' (66) comes before lowercase 'a' (97).
     * Renaming a library can therefore move it a long way in this order.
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
    public static final int library_Facebook_author=0x7f150569;
    public static final int library_Facebook_authorWebsite=0x7f15056a;
    public static final int library_Facebook_classPath=0x7f15056b;
    public static final int library_Facebook_isOpenSource=0x7f15056c;
    public static final int library_Facebook_libraryDescription=0x7f15056d;
    public static final int library_Facebook_libraryName=0x7f15056e;
    /**
     * Facebook has no libraryVersion field, so libraryWebsite directly follows libraryName,
     * 0x7f15056e then 0x7f15056f.
     */
    public static final int library_Facebook_libraryWebsite=0x7f15056f;
    public static final int library_Facebook_licenseId=0x7f150570;
    public static final int library_Facebook_owner=0x7f150571;
    public static final int library_Facebook_repositoryLink=0x7f150572;
    public static final int library_Facebook_year=0x7f150573;
    /**
     * FloatingActionButton has no classPath, owner or year field. Code that looks up these three
     * by name gets nothing for this library.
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
     * Ids jump from 0x7f15057c to 0x7f150588, a step of 12. Never get a neighbouring entry's id by
     * adding an offset to a known id.
     */
    public static final int library_GooglePlayServices_author=0x7f150588;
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
     * JScience comes before JavaAesCrypto because 'S' (83) sorts before 'a' (97).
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
     * Ids jump from 0x7f1505c7 to 0x7f1505d2, a step of 11, between JavaAesCrypto and Jsoup.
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
     * LeakCanary's repositoryLink is 0x7f1505e6, two past licenseId at 0x7f1505e4. Ids are not
     * consecutive even within one library.
     */
    public static final int library_LeakCanary_repositoryLink=0x7f1505e6;
    /**
     * LoganSquare starts at 0x7f1505e8, two past the last LeakCanary id, so the jump can fall
     * between libraries as well.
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
     * OkHttp has no authorWebsite field, and classPath directly follows author, 0x7f150628 then
     * 0x7f150629.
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
     * Paper has no classPath, owner or year field. isOpenSource directly follows authorWebsite,
     * 0x7f15064b then 0x7f15064c.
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
     * ProcessPhoenix's repositoryLink is 0x7f150673, two past licenseId at 0x7f150671.
     */
    public static final int library_ProcessPhoenix_repositoryLink=0x7f150673;
    /**
     * QuickReturn starts at 0x7f150675, two past the last ProcessPhoenix id, and like Paper it has
     * no classPath.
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
     * The last value is 0x7f150687. Adding a field or a library means placing it by name order,
     * not by taking the next number.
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
}
