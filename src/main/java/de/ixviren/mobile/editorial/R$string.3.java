/*
 * Maps names to integer IDs of string resources that describe bundled libraries, for an about or
 * licenses screen. Each library gets a run of constants named library_<library>_<attribute>, with
 * attributes such as author, class path, open-source flag, description, name, version, website,
 * license and repository link. Only constants are declared here, so there is no shared mutable
 * state and no call order to respect. The fields are sorted by name in case-sensitive character
 * order, and their values rise in that same order. Java inlines each static final int that has a
 * constant initializer into the code that reads it, so a changed value only reaches readers after
 * they are recompiled.
 */
package de.ixviren.mobile.editorial;

// String resource IDs for library license and author details.
public final class R$string {
    /**
     * These gson entries close out that library's run. Its fields end in owner and year instead of
     * the author and authorWebsite pair, so a consumer that builds a credit line has to accept
     * either form.
     */
    public static final int library_gson_libraryWebsite=0x7f150a6a;
    public static final int library_gson_licenseId=0x7f150a6b;
    public static final int library_gson_owner=0x7f150a6c;
    public static final int library_gson_repositoryLink=0x7f150a6d;
    /**
     * Year is declared as a string resource like every other field here, so any code that needs it
     * as a number must parse the text.
     */
    public static final int library_gson_year=0x7f150a6e;
    /**
     * The gsonjodatimeserialisers group sorts after gson because the names share the gson prefix
     * and the longer one comes later. Its values continue without a gap: 0x7f150a6f is one more
     * than gson_year's 0x7f150a6e.
     */
    public static final int library_gsonjodatimeserialisers_author=0x7f150a6f;
    public static final int library_gsonjodatimeserialisers_authorWebsite=0x7f150a70;
    public static final int library_gsonjodatimeserialisers_classPath=0x7f150a71;
    /**
     * The open-source flag is a string resource, not a boolean, so readers compare or parse its
     * text rather than testing it directly.
     */
    public static final int library_gsonjodatimeserialisers_isOpenSource=0x7f150a72;
    public static final int library_gsonjodatimeserialisers_libraryDescription=0x7f150a73;
    public static final int library_gsonjodatimeserialisers_libraryName=0x7f150a74;
    public static final int library_gsonjodatimeserialisers_libraryVersion=0x7f150a75;
    public static final int library_gsonjodatimeserialisers_libraryWebsite=0x7f150a76;
    public static final int library_gsonjodatimeserialisers_licenseId=0x7f150a77;
    public static final int library_gsonjodatimeserialisers_repositoryLink=0x7f150a78;
    /**
     * The guava group uses the full ten-attribute set: author, authorWebsite, classPath,
     * isOpenSource, libraryDescription, libraryName, libraryVersion, libraryWebsite, licenseId,
     * repositoryLink. Its IDs run from 0x7f150a79 to 0x7f150a82, ten consecutive values.
     */
    public static final int library_guava_author=0x7f150a79;
    public static final int library_guava_authorWebsite=0x7f150a7a;
    /**
     * The classPath value is stored as text, so any code that checks whether the library is
     * present on the runtime class path gets a name string from this resource and does not hold a
     * Class reference.
     */
    public static final int library_guava_classPath=0x7f150a7b;
    public static final int library_guava_isOpenSource=0x7f150a7c;
    public static final int library_guava_libraryDescription=0x7f150a7d;
    public static final int library_guava_libraryName=0x7f150a7e;
    public static final int library_guava_libraryVersion=0x7f150a7f;
    public static final int library_guava_libraryWebsite=0x7f150a80;
    public static final int library_guava_licenseId=0x7f150a81;
    public static final int library_guava_repositoryLink=0x7f150a82;
    /**
     * The hawk group has the same ten attributes in the same alphabetical order. Because the
     * suffix order is fixed, the offset from a group's author ID to its repositoryLink ID is nine
     * whenever a group has all ten and no gaps.
     */
    public static final int library_hawk_author=0x7f150a83;
    public static final int library_hawk_authorWebsite=0x7f150a84;
    public static final int library_hawk_classPath=0x7f150a85;
    public static final int library_hawk_isOpenSource=0x7f150a86;
    public static final int library_hawk_libraryDescription=0x7f150a87;
    public static final int library_hawk_libraryName=0x7f150a88;
    public static final int library_hawk_libraryVersion=0x7f150a89;
    public static final int library_hawk_libraryWebsite=0x7f150a8a;
    public static final int library_hawk_licenseId=0x7f150a8b;
    public static final int library_hawk_repositoryLink=0x7f150a8c;
    /**
     * The hellocharts constants follow the standard ten-field pattern. Its IDs start at
     * 0x7f150a8d, directly after hawk_repositoryLink at 0x7f150a8c.
     */
    public static final int library_hellocharts_author=0x7f150a8d;
    public static final int library_hellocharts_authorWebsite=0x7f150a8e;
    public static final int library_hellocharts_classPath=0x7f150a8f;
    public static final int library_hellocharts_isOpenSource=0x7f150a90;
    public static final int library_hellocharts_libraryDescription=0x7f150a91;
    public static final int library_hellocharts_libraryName=0x7f150a92;
    public static final int library_hellocharts_libraryVersion=0x7f150a93;
    public static final int library_hellocharts_libraryWebsite=0x7f150a94;
    public static final int library_hellocharts_licenseId=0x7f150a95;
    public static final int library_hellocharts_repositoryLink=0x7f150a96;
    /**
     * The hockeyapp group is the largest block here, with twelve fields. It has the standard ten
     * plus owner and year, which sort in between licenseId and repositoryLink and after
     * repositoryLink respectively.
     */
    public static final int library_hockeyapp_author=0x7f150a97;
    public static final int library_hockeyapp_authorWebsite=0x7f150a98;
    public static final int library_hockeyapp_classPath=0x7f150a99;
    public static final int library_hockeyapp_isOpenSource=0x7f150a9a;
    public static final int library_hockeyapp_libraryDescription=0x7f150a9b;
    public static final int library_hockeyapp_libraryName=0x7f150a9c;
    public static final int library_hockeyapp_libraryVersion=0x7f150a9d;
    public static final int library_hockeyapp_libraryWebsite=0x7f150a9e;
    public static final int library_hockeyapp_licenseId=0x7f150a9f;
    /**
     * The owner value comes after licenseId here because "o" follows "l" in the name ordering, so
     * it sits between the license and repository entries.
     */
    public static final int library_hockeyapp_owner=0x7f150aa0;
    public static final int library_hockeyapp_repositoryLink=0x7f150aa1;
    /**
     * Year sorts last in any group that has it, since "y" follows every other attribute suffix
     * used in this class.
     */
    public static final int library_hockeyapp_year=0x7f150aa2;
    /**
     * Underscores in the library part of the name, as in httpclient_android, are part of the
     * library key. Code that splits a field name on underscores cannot treat the second token
     * alone as the library name.
     */
    public static final int library_httpclient_android_author=0x7f150aa3;
    public static final int library_httpclient_android_authorWebsite=0x7f150aa4;
    public static final int library_httpclient_android_classPath=0x7f150aa5;
    public static final int library_httpclient_android_isOpenSource=0x7f150aa6;
    public static final int library_httpclient_android_libraryDescription=0x7f150aa7;
    public static final int library_httpclient_android_libraryName=0x7f150aa8;
    public static final int library_httpclient_android_libraryVersion=0x7f150aa9;
    public static final int library_httpclient_android_libraryWebsite=0x7f150aaa;
    public static final int library_httpclient_android_licenseId=0x7f150aab;
    public static final int library_httpclient_android_repositoryLink=0x7f150aac;
    /**
     * The imagepicker group uses the standard ten attributes, with IDs 0x7f150aad through
     * 0x7f150ab6.
     */
    public static final int library_imagepicker_author=0x7f150aad;
    public static final int library_imagepicker_authorWebsite=0x7f150aae;
    public static final int library_imagepicker_classPath=0x7f150aaf;
    public static final int library_imagepicker_isOpenSource=0x7f150ab0;
    public static final int library_imagepicker_libraryDescription=0x7f150ab1;
    public static final int library_imagepicker_libraryName=0x7f150ab2;
    public static final int library_imagepicker_libraryVersion=0x7f150ab3;
    public static final int library_imagepicker_libraryWebsite=0x7f150ab4;
    public static final int library_imagepicker_licenseId=0x7f150ab5;
    public static final int library_imagepicker_repositoryLink=0x7f150ab6;
    /**
     * The intellijannotations group has owner and year but no authorWebsite or repositoryLink
     * entries. Code that reads a fixed suffix list for every library has to tolerate those lookups
     * failing for this group.
     */
    public static final int library_intellijannotations_author=0x7f150ab7;
    public static final int library_intellijannotations_classPath=0x7f150ab8;
    public static final int library_intellijannotations_isOpenSource=0x7f150ab9;
    public static final int library_intellijannotations_libraryDescription=0x7f150aba;
    public static final int library_intellijannotations_libraryName=0x7f150abb;
    public static final int library_intellijannotations_libraryVersion=0x7f150abc;
    public static final int library_intellijannotations_libraryWebsite=0x7f150abd;
    public static final int library_intellijannotations_licenseId=0x7f150abe;
    /**
     * Owner and year take the place of the repository link here, so this group ends on year at
     * 0x7f150ac0.
     */
    public static final int library_intellijannotations_owner=0x7f150abf;
    public static final int library_intellijannotations_year=0x7f150ac0;
    /**
     * The ion group has the standard ten fields. Because of case-sensitive ordering it follows
     * intellijannotations: in "int" against "ion", 'n' sorts before 'o'.
     */
    public static final int library_ion_author=0x7f150ac1;
    public static final int library_ion_authorWebsite=0x7f150ac2;
    public static final int library_ion_classPath=0x7f150ac3;
    public static final int library_ion_isOpenSource=0x7f150ac4;
    public static final int library_ion_libraryDescription=0x7f150ac5;
    public static final int library_ion_libraryName=0x7f150ac6;
    public static final int library_ion_libraryVersion=0x7f150ac7;
    public static final int library_ion_libraryWebsite=0x7f150ac8;
    public static final int library_ion_licenseId=0x7f150ac9;
    public static final int library_ion_repositoryLink=0x7f150aca;
    /**
     * Within the jackson group, licenseId is 0x7f150ad3 and repositoryLink is 0x7f150ad5.
     * Neighboring fields are ordered but not always consecutive, so code must not compute one ID
     * from another by adding an offset.
     */
    public static final int library_jackson_author=0x7f150acb;
    public static final int library_jackson_authorWebsite=0x7f150acc;
    public static final int library_jackson_classPath=0x7f150acd;
    public static final int library_jackson_isOpenSource=0x7f150ace;
    public static final int library_jackson_libraryDescription=0x7f150acf;
    public static final int library_jackson_libraryName=0x7f150ad0;
    public static final int library_jackson_libraryVersion=0x7f150ad1;
    public static final int library_jackson_libraryWebsite=0x7f150ad2;
    public static final int library_jackson_licenseId=0x7f150ad3;
    /**
     * This entry is two above licenseId rather than one, which confirms that IDs inside a group
     * cannot be derived arithmetically.
     */
    public static final int library_jackson_repositoryLink=0x7f150ad5;
    /**
     * The jmdns group starts at 0x7f150ae2, well above jackson_repositoryLink at 0x7f150ad5.
     * Across groups, only the ascending order holds, not the step size.
     */
    public static final int library_jmdns_author=0x7f150ae2;
    public static final int library_jmdns_authorWebsite=0x7f150ae3;
    public static final int library_jmdns_classPath=0x7f150ae4;
    public static final int library_jmdns_isOpenSource=0x7f150ae5;
    public static final int library_jmdns_libraryDescription=0x7f150ae6;
    public static final int library_jmdns_libraryName=0x7f150ae7;
    public static final int library_jmdns_libraryVersion=0x7f150ae8;
    public static final int library_jmdns_libraryWebsite=0x7f150ae9;
    public static final int library_jmdns_licenseId=0x7f150aea;
    public static final int library_jmdns_repositoryLink=0x7f150aeb;
    /**
     * The jodaTime group has twelve fields, with owner and year. It sorts before jodatimeandroid
     * because uppercase 'T' (0x54) comes before lowercase 't' (0x74) in character order.
     */
    public static final int library_jodaTime_author=0x7f150aec;
    public static final int library_jodaTime_authorWebsite=0x7f150aed;
    public static final int library_jodaTime_classPath=0x7f150aee;
    public static final int library_jodaTime_isOpenSource=0x7f150aef;
    public static final int library_jodaTime_libraryDescription=0x7f150af0;
    public static final int library_jodaTime_libraryName=0x7f150af1;
    public static final int library_jodaTime_libraryVersion=0x7f150af2;
    public static final int library_jodaTime_libraryWebsite=0x7f150af3;
    public static final int library_jodaTime_licenseId=0x7f150af4;
    public static final int library_jodaTime_owner=0x7f150af5;
    public static final int library_jodaTime_repositoryLink=0x7f150af6;
    public static final int library_jodaTime_year=0x7f150af7;
    /**
     * Because jodatimeandroid differs from jodaTime only in case and suffix, these are separate
     * keys. A case-insensitive lookup would mix the two groups.
     */
    public static final int library_jodatimeandroid_author=0x7f150af8;
    public static final int library_jodatimeandroid_authorWebsite=0x7f150af9;
    public static final int library_jodatimeandroid_classPath=0x7f150afa;
    public static final int library_jodatimeandroid_isOpenSource=0x7f150afb;
    public static final int library_jodatimeandroid_libraryDescription=0x7f150afc;
    public static final int library_jodatimeandroid_libraryName=0x7f150afd;
    public static final int library_jodatimeandroid_libraryVersion=0x7f150afe;
    public static final int library_jodatimeandroid_libraryWebsite=0x7f150aff;
    public static final int library_jodatimeandroid_licenseId=0x7f150b00;
    public static final int library_jodatimeandroid_repositoryLink=0x7f150b01;
    /**
     * The junrar group has nine fields and no libraryWebsite entry, so it goes from libraryVersion
     * straight to licenseId at 0x7f150b09.
     */
    public static final int library_junrar_author=0x7f150b02;
    public static final int library_junrar_authorWebsite=0x7f150b03;
    public static final int library_junrar_classPath=0x7f150b04;
    public static final int library_junrar_isOpenSource=0x7f150b05;
    public static final int library_junrar_libraryDescription=0x7f150b06;
    public static final int library_junrar_libraryName=0x7f150b07;
    public static final int library_junrar_libraryVersion=0x7f150b08;
    public static final int library_junrar_licenseId=0x7f150b09;
    public static final int library_junrar_repositoryLink=0x7f150b0a;
    /**
     * The kluent group has the standard ten fields, running from 0x7f150b0b to 0x7f150b14.
     */
    public static final int library_kluent_author=0x7f150b0b;
    public static final int library_kluent_authorWebsite=0x7f150b0c;
    public static final int library_kluent_classPath=0x7f150b0d;
    public static final int library_kluent_isOpenSource=0x7f150b0e;
    public static final int library_kluent_libraryDescription=0x7f150b0f;
    public static final int library_kluent_libraryName=0x7f150b10;
    public static final int library_kluent_libraryVersion=0x7f150b11;
    public static final int library_kluent_libraryWebsite=0x7f150b12;
    public static final int library_kluent_licenseId=0x7f150b13;
    public static final int library_kluent_repositoryLink=0x7f150b14;
    /**
     * The konfetti group describes its license with three entries, licenseContent, licenseLink and
     * licenseVersion, and has no licenseId. A reader that only looks up licenseId finds nothing
     * for this library.
     */
    public static final int library_konfetti_author=0x7f150b15;
    public static final int library_konfetti_authorWebsite=0x7f150b16;
    public static final int library_konfetti_classPath=0x7f150b17;
    public static final int library_konfetti_isOpenSource=0x7f150b18;
    public static final int library_konfetti_libraryDescription=0x7f150b19;
    public static final int library_konfetti_libraryName=0x7f150b1a;
    public static final int library_konfetti_libraryVersion=0x7f150b1b;
    public static final int library_konfetti_libraryWebsite=0x7f150b1c;
    /**
     * licenseContent, licenseLink and licenseVersion sort in that order between libraryWebsite and
     * repositoryLink, giving consecutive IDs 0x7f150b1d, 0x7f150b1e and 0x7f150b1f.
     */
    public static final int library_konfetti_licenseContent=0x7f150b1d;
    public static final int library_konfetti_licenseLink=0x7f150b1e;
    public static final int library_konfetti_licenseVersion=0x7f150b1f;
    public static final int library_konfetti_repositoryLink=0x7f150b20;
    /**
     * The koptional group has the standard ten fields and runs up to 0x7f150b2a.
     */
    public static final int library_koptional_author=0x7f150b21;
    public static final int library_koptional_authorWebsite=0x7f150b22;
    public static final int library_koptional_classPath=0x7f150b23;
    public static final int library_koptional_isOpenSource=0x7f150b24;
    public static final int library_koptional_libraryDescription=0x7f150b25;
    public static final int library_koptional_libraryName=0x7f150b26;
    public static final int library_koptional_libraryVersion=0x7f150b27;
    public static final int library_koptional_libraryWebsite=0x7f150b28;
    public static final int library_koptional_licenseId=0x7f150b29;
    public static final int library_koptional_repositoryLink=0x7f150b2a;
    /**
     * The kotterknife group starts at 0x7f150b36 after koptional ends at 0x7f150b2a. This is
     * another jump across groups, so only order, not spacing, can be relied on between libraries.
     */
    public static final int library_kotterknife_author=0x7f150b36;
    public static final int library_kotterknife_authorWebsite=0x7f150b37;
    public static final int library_kotterknife_classPath=0x7f150b38;
    public static final int library_kotterknife_isOpenSource=0x7f150b39;
    public static final int library_kotterknife_libraryDescription=0x7f150b3a;
    public static final int library_kotterknife_libraryName=0x7f150b3b;
    public static final int library_kotterknife_libraryVersion=0x7f150b3c;
    public static final int library_kotterknife_libraryWebsite=0x7f150b3d;
    public static final int library_kotterknife_licenseId=0x7f150b3e;
    public static final int library_kotterknife_repositoryLink=0x7f150b3f;
    /**
     * The ldialogs group has the standard ten fields. It precedes libphonenumber because "ld"
     * sorts before "li".
     */
    public static final int library_ldialogs_author=0x7f150b40;
    public static final int library_ldialogs_authorWebsite=0x7f150b41;
    public static final int library_ldialogs_classPath=0x7f150b42;
    public static final int library_ldialogs_isOpenSource=0x7f150b43;
    public static final int library_ldialogs_libraryDescription=0x7f150b44;
    public static final int library_ldialogs_libraryName=0x7f150b45;
    public static final int library_ldialogs_libraryVersion=0x7f150b46;
    public static final int library_ldialogs_libraryWebsite=0x7f150b47;
    public static final int library_ldialogs_licenseId=0x7f150b48;
    public static final int library_ldialogs_repositoryLink=0x7f150b49;
    /**
     * The libphonenumber group has no classPath entry, so it has nine fields, from author at
     * 0x7f150b4a to repositoryLink at 0x7f150b52.
     */
    public static final int library_libphonenumber_author=0x7f150b4a;
    public static final int library_libphonenumber_authorWebsite=0x7f150b4b;
    public static final int library_libphonenumber_isOpenSource=0x7f150b4c;
    public static final int library_libphonenumber_libraryDescription=0x7f150b4d;
    public static final int library_libphonenumber_libraryName=0x7f150b4e;
    public static final int library_libphonenumber_libraryVersion=0x7f150b4f;
    public static final int library_libphonenumber_libraryWebsite=0x7f150b50;
    public static final int library_libphonenumber_licenseId=0x7f150b51;
    public static final int library_libphonenumber_repositoryLink=0x7f150b52;
    /**
     * The libsuperuser group has the full ten-field pattern, from 0x7f150b53 to 0x7f150b5c.
     */
    public static final int library_libsuperuser_author=0x7f150b53;
    public static final int library_libsuperuser_authorWebsite=0x7f150b54;
    public static final int library_libsuperuser_classPath=0x7f150b55;
    public static final int library_libsuperuser_isOpenSource=0x7f150b56;
    public static final int library_libsuperuser_libraryDescription=0x7f150b57;
    public static final int library_libsuperuser_libraryName=0x7f150b58;
    public static final int library_libsuperuser_libraryVersion=0x7f150b59;
    public static final int library_libsuperuser_libraryWebsite=0x7f150b5a;
    public static final int library_libsuperuser_licenseId=0x7f150b5b;
    public static final int library_libsuperuser_repositoryLink=0x7f150b5c;
    /**
     * The loadsir group has no libraryVersion entry, so libraryName at 0x7f150b62 is followed
     * directly by libraryWebsite at 0x7f150b63.
     */
    public static final int library_loadsir_author=0x7f150b5d;
    public static final int library_loadsir_authorWebsite=0x7f150b5e;
    public static final int library_loadsir_classPath=0x7f150b5f;
    public static final int library_loadsir_isOpenSource=0x7f150b60;
    public static final int library_loadsir_libraryDescription=0x7f150b61;
    public static final int library_loadsir_libraryName=0x7f150b62;
    public static final int library_loadsir_libraryWebsite=0x7f150b63;
    public static final int library_loadsir_licenseId=0x7f150b64;
    public static final int library_loadsir_repositoryLink=0x7f150b65;
    /**
     * The lottie group lists ten fields, but repositoryLink at 0x7f150b70 is two above licenseId
     * at 0x7f150b6e. This is one more case where adjacent names do not have adjacent values.
     */
    public static final int library_lottie_author=0x7f150b66;
    public static final int library_lottie_authorWebsite=0x7f150b67;
    public static final int library_lottie_classPath=0x7f150b68;
    public static final int library_lottie_isOpenSource=0x7f150b69;
    public static final int library_lottie_libraryDescription=0x7f150b6a;
    public static final int library_lottie_libraryName=0x7f150b6b;
    public static final int library_lottie_libraryVersion=0x7f150b6c;
    public static final int library_lottie_libraryWebsite=0x7f150b6d;
    public static final int library_lottie_licenseId=0x7f150b6e;
    public static final int library_lottie_repositoryLink=0x7f150b70;
    /**
     * The magisterjava group has no libraryWebsite entry, so it has nine fields ending with
     * repositoryLink at 0x7f150b7a.
     */
    public static final int library_magisterjava_author=0x7f150b72;
    public static final int library_magisterjava_authorWebsite=0x7f150b73;
    public static final int library_magisterjava_classPath=0x7f150b74;
    public static final int library_magisterjava_isOpenSource=0x7f150b75;
    public static final int library_magisterjava_libraryDescription=0x7f150b76;
    public static final int library_magisterjava_libraryName=0x7f150b77;
    public static final int library_magisterjava_libraryVersion=0x7f150b78;
    public static final int library_magisterjava_licenseId=0x7f150b79;
    public static final int library_magisterjava_repositoryLink=0x7f150b7a;
    /**
     * The multi-word key material_tap_target_prompt sorts before materialaboutlibrary because '_'
     * (0x5F) precedes 'a' (0x61). Its ten fields therefore come first among the material-prefixed
     * groups.
     */
    public static final int library_material_tap_target_prompt_author=0x7f150b7b;
    public static final int library_material_tap_target_prompt_authorWebsite=0x7f150b7c;
    public static final int library_material_tap_target_prompt_classPath=0x7f150b7d;
    public static final int library_material_tap_target_prompt_isOpenSource=0x7f150b7e;
    public static final int library_material_tap_target_prompt_libraryDescription=0x7f150b7f;
    public static final int library_material_tap_target_prompt_libraryName=0x7f150b80;
    public static final int library_material_tap_target_prompt_libraryVersion=0x7f150b81;
    public static final int library_material_tap_target_prompt_libraryWebsite=0x7f150b82;
    public static final int library_material_tap_target_prompt_licenseId=0x7f150b83;
    public static final int library_material_tap_target_prompt_repositoryLink=0x7f150b84;
    /**
     * The materialaboutlibrary group has twelve fields, adding owner and year to the standard ten.
     * It spans 0x7f150b85 to 0x7f150b90.
     */
    public static final int library_materialaboutlibrary_author=0x7f150b85;
    public static final int library_materialaboutlibrary_authorWebsite=0x7f150b86;
    public static final int library_materialaboutlibrary_classPath=0x7f150b87;
    public static final int library_materialaboutlibrary_isOpenSource=0x7f150b88;
    public static final int library_materialaboutlibrary_libraryDescription=0x7f150b89;
    public static final int library_materialaboutlibrary_libraryName=0x7f150b8a;
    public static final int library_materialaboutlibrary_libraryVersion=0x7f150b8b;
    public static final int library_materialaboutlibrary_libraryWebsite=0x7f150b8c;
    public static final int library_materialaboutlibrary_licenseId=0x7f150b8d;
    public static final int library_materialaboutlibrary_owner=0x7f150b8e;
    public static final int library_materialaboutlibrary_repositoryLink=0x7f150b8f;
    public static final int library_materialaboutlibrary_year=0x7f150b90;
    /**
     * The materialbadgetextview group has the standard ten fields, from 0x7f150b91 to 0x7f150b9a.
     */
    public static final int library_materialbadgetextview_author=0x7f150b91;
    public static final int library_materialbadgetextview_authorWebsite=0x7f150b92;
    public static final int library_materialbadgetextview_classPath=0x7f150b93;
    public static final int library_materialbadgetextview_isOpenSource=0x7f150b94;
    public static final int library_materialbadgetextview_libraryDescription=0x7f150b95;
    public static final int library_materialbadgetextview_libraryName=0x7f150b96;
    public static final int library_materialbadgetextview_libraryVersion=0x7f150b97;
    public static final int library_materialbadgetextview_libraryWebsite=0x7f150b98;
    public static final int library_materialbadgetextview_licenseId=0x7f150b99;
    public static final int library_materialbadgetextview_repositoryLink=0x7f150b9a;
    /**
     * The materialdesigndimens group has no classPath entry, so it has nine fields and
     * isOpenSource directly follows authorWebsite at 0x7f150b9d.
     */
    public static final int library_materialdesigndimens_author=0x7f150b9b;
    public static final int library_materialdesigndimens_authorWebsite=0x7f150b9c;
    public static final int library_materialdesigndimens_isOpenSource=0x7f150b9d;
    public static final int library_materialdesigndimens_libraryDescription=0x7f150b9e;
    public static final int library_materialdesigndimens_libraryName=0x7f150b9f;
    public static final int library_materialdesigndimens_libraryVersion=0x7f150ba0;
    public static final int library_materialdesigndimens_libraryWebsite=0x7f150ba1;
    public static final int library_materialdesigndimens_licenseId=0x7f150ba2;
    public static final int library_materialdesigndimens_repositoryLink=0x7f150ba3;
    /**
     * The materialdialogs group has twelve fields, with owner and year in their sorted positions,
     * from 0x7f150ba4 to 0x7f150baf.
     */
    public static final int library_materialdialogs_author=0x7f150ba4;
    public static final int library_materialdialogs_authorWebsite=0x7f150ba5;
    public static final int library_materialdialogs_classPath=0x7f150ba6;
    public static final int library_materialdialogs_isOpenSource=0x7f150ba7;
    public static final int library_materialdialogs_libraryDescription=0x7f150ba8;
    public static final int library_materialdialogs_libraryName=0x7f150ba9;
    public static final int library_materialdialogs_libraryVersion=0x7f150baa;
    public static final int library_materialdialogs_libraryWebsite=0x7f150bab;
    public static final int library_materialdialogs_licenseId=0x7f150bac;
    public static final int library_materialdialogs_owner=0x7f150bad;
    public static final int library_materialdialogs_repositoryLink=0x7f150bae;
    public static final int library_materialdialogs_year=0x7f150baf;
    /**
     * The materialdrawerkt group also has owner and year, so it has twelve fields from 0x7f150bb0
     * to 0x7f150bbb.
     */
    public static final int library_materialdrawerkt_author=0x7f150bb0;
    public static final int library_materialdrawerkt_authorWebsite=0x7f150bb1;
    public static final int library_materialdrawerkt_classPath=0x7f150bb2;
    public static final int library_materialdrawerkt_isOpenSource=0x7f150bb3;
    public static final int library_materialdrawerkt_libraryDescription=0x7f150bb4;
    public static final int library_materialdrawerkt_libraryName=0x7f150bb5;
    public static final int library_materialdrawerkt_libraryVersion=0x7f150bb6;
    public static final int library_materialdrawerkt_libraryWebsite=0x7f150bb7;
    public static final int library_materialdrawerkt_licenseId=0x7f150bb8;
    public static final int library_materialdrawerkt_owner=0x7f150bb9;
    public static final int library_materialdrawerkt_repositoryLink=0x7f150bba;
    public static final int library_materialdrawerkt_year=0x7f150bbb;
    /**
     * The materialedittext group has the standard ten fields, from 0x7f150bbc to 0x7f150bc5.
     */
    public static final int library_materialedittext_author=0x7f150bbc;
    public static final int library_materialedittext_authorWebsite=0x7f150bbd;
    public static final int library_materialedittext_classPath=0x7f150bbe;
    public static final int library_materialedittext_isOpenSource=0x7f150bbf;
    public static final int library_materialedittext_libraryDescription=0x7f150bc0;
    public static final int library_materialedittext_libraryName=0x7f150bc1;
    public static final int library_materialedittext_libraryVersion=0x7f150bc2;
    public static final int library_materialedittext_libraryWebsite=0x7f150bc3;
    public static final int library_materialedittext_licenseId=0x7f150bc4;
    public static final int library_materialedittext_repositoryLink=0x7f150bc5;
    /**
     * The materialicons group has the standard ten fields, from 0x7f150bc6 to 0x7f150bcf.
     */
    public static final int library_materialicons_author=0x7f150bc6;
    public static final int library_materialicons_authorWebsite=0x7f150bc7;
    public static final int library_materialicons_classPath=0x7f150bc8;
    public static final int library_materialicons_isOpenSource=0x7f150bc9;
    public static final int library_materialicons_libraryDescription=0x7f150bca;
    public static final int library_materialicons_libraryName=0x7f150bcb;
    public static final int library_materialicons_libraryVersion=0x7f150bcc;
    public static final int library_materialicons_libraryWebsite=0x7f150bcd;
    public static final int library_materialicons_licenseId=0x7f150bce;
    public static final int library_materialicons_repositoryLink=0x7f150bcf;
    /**
     * The materialmenu entries shown here run from author to libraryDescription, with IDs
     * continuing from 0x7f150bd0 in the same ascending order as the rest of the class.
     */
    public static final int library_materialmenu_author=0x7f150bd0;
    public static final int library_materialmenu_authorWebsite=0x7f150bd1;
    public static final int library_materialmenu_classPath=0x7f150bd2;
    public static final int library_materialmenu_isOpenSource=0x7f150bd3;
    public static final int library_materialmenu_libraryDescription=0x7f150bd4;
}
