/*
 * Holds int constants that name string resources, one per field, grouped by the pattern
 * library_<name>_<key>, where most groups repeat the same keys (author, authorWebsite, classPath,
 * isOpenSource, libraryDescription, libraryName, libraryVersion, libraryWebsite, licenseId,
 * repositoryLink) and some add owner and year. Nothing here runs or keeps state: every field is a
 * static final int set from a literal, so the Java compiler copies each value into any class that
 * reads it, and a changed value only takes effect once those classes are recompiled. Any of these
 * ints can be passed to Android's resource lookups, such as Resources.getString or
 * Context.getString, to get the text. Values increase strictly in declaration order, and within a
 * group the keys follow alphabetical order.
 */
package de.ixviren.mobile.playback;

/**
 * Declared final and made only of static constants, so it acts purely as a namespace; reading a
 * field needs no instance, and the name is used exactly as written.
 */
public final class R$string {
  /**
   * Only some groups declare owner and year fields, so a caller must not assume every library
   * prefix has them; referencing a key a group lacks fails at compile time.
   */
  public static final int library_materialmenu_year  = 0x7f150bdb;
  /**
   * Within a group the keys appear in alphabetical order and take consecutive values, so this
   * group spans ten values from its author entry at 0x7f150bdc to its repositoryLink entry at
   * 0x7f150be5.
   */
  public static final int library_materialnumberpicker_author  = 0x7f150bdc;
  public static final int library_materialnumberpicker_authorWebsite  = 0x7f150bdd;
  /**
   * An ID for a text entry, not a Java class reference; reading this field loads no class and
   * resolves no path.
   */
  public static final int library_materialnumberpicker_classPath  = 0x7f150bde;
  /**
   * Holds an int ID, not a boolean; any true or false meaning lives in the text stored under the
   * resource, which a caller would have to resolve and parse.
   */
  public static final int library_materialnumberpicker_isOpenSource  = 0x7f150bdf;
  public static final int library_materialnumberpicker_libraryDescription  = 0x7f150be0;
  public static final int library_materialnumberpicker_libraryName  = 0x7f150be1;
  /**
   * The int identifies the entry, not the version text itself; reading the version means resolving
   * this ID against the app's resources at run time.
   */
  public static final int library_materialnumberpicker_libraryVersion  = 0x7f150be2;
  /**
   * One of three link-like keys per group, with authorWebsite and repositoryLink; each has its own
   * ID, so showing all three takes three separate lookups.
   */
  public static final int library_materialnumberpicker_libraryWebsite  = 0x7f150be3;
  /**
   * Only identifies the entry: two groups whose license texts are the same still have different
   * IDs here, because every value in the class is distinct, so comparing these ints says nothing
   * about whether the texts match.
   */
  public static final int library_materialnumberpicker_licenseId  = 0x7f150be4;
  public static final int library_materialnumberpicker_repositoryLink  = 0x7f150be5;
  public static final int library_materialpreference_author  = 0x7f150be6;
  public static final int library_materialpreference_authorWebsite  = 0x7f150be7;
  public static final int library_materialpreference_classPath  = 0x7f150be8;
  public static final int library_materialpreference_isOpenSource  = 0x7f150be9;
  public static final int library_materialpreference_libraryDescription  = 0x7f150bea;
  public static final int library_materialpreference_libraryName  = 0x7f150beb;
  public static final int library_materialpreference_libraryVersion  = 0x7f150bec;
  public static final int library_materialpreference_libraryWebsite  = 0x7f150bed;
  /**
   * Offsets within a group follow key order, for example author at 0x7f150be6 plus 8 gives
   * licenseId at 0x7f150bee, but a group that lacks a key shifts every later offset, so one field
   * must never be derived from another by arithmetic.
   */
  public static final int library_materialpreference_licenseId  = 0x7f150bee;
  public static final int library_materialpreference_repositoryLink  = 0x7f150bef;
  public static final int library_materialprogressbar_author  = 0x7f150bf0;
  public static final int library_materialprogressbar_authorWebsite  = 0x7f150bf1;
  public static final int library_materialprogressbar_classPath  = 0x7f150bf2;
  public static final int library_materialprogressbar_isOpenSource  = 0x7f150bf3;
  public static final int library_materialprogressbar_libraryDescription  = 0x7f150bf4;
  public static final int library_materialprogressbar_libraryName  = 0x7f150bf5;
  public static final int library_materialprogressbar_libraryVersion  = 0x7f150bf6;
  public static final int library_materialprogressbar_libraryWebsite  = 0x7f150bf7;
  public static final int library_materialprogressbar_licenseId  = 0x7f150bf8;
  public static final int library_materialprogressbar_repositoryLink  = 0x7f150bf9;
  public static final int library_materialratingbar_author  = 0x7f150bfa;
  public static final int library_materialratingbar_authorWebsite  = 0x7f150bfb;
  public static final int library_materialratingbar_classPath  = 0x7f150bfc;
  public static final int library_materialratingbar_isOpenSource  = 0x7f150bfd;
  public static final int library_materialratingbar_libraryDescription  = 0x7f150bfe;
  public static final int library_materialratingbar_libraryName  = 0x7f150bff;
  /**
   * The values are hexadecimal, so the step from 0x7f150bff to 0x7f150c00 is one, like every other
   * step inside this group.
   */
  public static final int library_materialratingbar_libraryVersion  = 0x7f150c00;
  public static final int library_materialratingbar_libraryWebsite  = 0x7f150c01;
  public static final int library_materialratingbar_licenseId  = 0x7f150c02;
  public static final int library_materialratingbar_repositoryLink  = 0x7f150c03;
  public static final int library_mixpanelandroid_author  = 0x7f150c04;
  public static final int library_mixpanelandroid_authorWebsite  = 0x7f150c05;
  public static final int library_mixpanelandroid_classPath  = 0x7f150c06;
  public static final int library_mixpanelandroid_isOpenSource  = 0x7f150c07;
  public static final int library_mixpanelandroid_libraryDescription  = 0x7f150c08;
  public static final int library_mixpanelandroid_libraryName  = 0x7f150c09;
  public static final int library_mixpanelandroid_libraryVersion  = 0x7f150c0a;
  public static final int library_mixpanelandroid_libraryWebsite  = 0x7f150c0b;
  public static final int library_mixpanelandroid_licenseId  = 0x7f150c0c;
  public static final int library_mixpanelandroid_repositoryLink  = 0x7f150c0d;
  public static final int library_mockito_author  = 0x7f150c0e;
  public static final int library_mockito_authorWebsite  = 0x7f150c0f;
  public static final int library_mockito_classPath  = 0x7f150c10;
  public static final int library_mockito_isOpenSource  = 0x7f150c11;
  public static final int library_mockito_libraryDescription  = 0x7f150c12;
  public static final int library_mockito_libraryName  = 0x7f150c13;
  public static final int library_mockito_libraryVersion  = 0x7f150c14;
  public static final int library_mockito_libraryWebsite  = 0x7f150c15;
  public static final int library_mockito_licenseId  = 0x7f150c16;
  public static final int library_mockito_repositoryLink  = 0x7f150c17;
  public static final int library_mosby_author  = 0x7f150c18;
  public static final int library_mosby_authorWebsite  = 0x7f150c19;
  public static final int library_mosby_classPath  = 0x7f150c1a;
  public static final int library_mosby_isOpenSource  = 0x7f150c1b;
  public static final int library_mosby_libraryDescription  = 0x7f150c1c;
  public static final int library_mosby_libraryName  = 0x7f150c1d;
  public static final int library_mosby_libraryVersion  = 0x7f150c1e;
  public static final int library_mosby_libraryWebsite  = 0x7f150c1f;
  public static final int library_mosby_licenseId  = 0x7f150c20;
  public static final int library_mosby_repositoryLink  = 0x7f150c21;
  public static final int library_moshi_author  = 0x7f150c22;
  public static final int library_moshi_authorWebsite  = 0x7f150c23;
  public static final int library_moshi_classPath  = 0x7f150c24;
  public static final int library_moshi_isOpenSource  = 0x7f150c25;
  public static final int library_moshi_libraryDescription  = 0x7f150c26;
  public static final int library_moshi_libraryName  = 0x7f150c27;
  public static final int library_moshi_libraryVersion  = 0x7f150c28;
  public static final int library_moshi_libraryWebsite  = 0x7f150c29;
  public static final int library_moshi_licenseId  = 0x7f150c2a;
  public static final int library_moshi_repositoryLink  = 0x7f150c2b;
  public static final int library_mpandroidchart_author  = 0x7f150c2c;
  public static final int library_mpandroidchart_authorWebsite  = 0x7f150c2d;
  public static final int library_mpandroidchart_classPath  = 0x7f150c2e;
  public static final int library_mpandroidchart_isOpenSource  = 0x7f150c2f;
  public static final int library_mpandroidchart_libraryDescription  = 0x7f150c30;
  public static final int library_mpandroidchart_libraryName  = 0x7f150c31;
  public static final int library_mpandroidchart_libraryVersion  = 0x7f150c32;
  public static final int library_mpandroidchart_libraryWebsite  = 0x7f150c33;
  public static final int library_mpandroidchart_licenseId  = 0x7f150c34;
  /**
   * The first group here with owner and year keys; its twelve fields span 0x7f150c2c through
   * 0x7f150c37 in twelve consecutive values, with owner sorted before repositoryLink and year
   * last.
   */
  public static final int library_mpandroidchart_owner  = 0x7f150c35;
  public static final int library_mpandroidchart_repositoryLink  = 0x7f150c36;
  public static final int library_mpandroidchart_year  = 0x7f150c37;
  public static final int library_multidex_author  = 0x7f150c38;
  public static final int library_multidex_authorWebsite  = 0x7f150c39;
  public static final int library_multidex_classPath  = 0x7f150c3a;
  public static final int library_multidex_isOpenSource  = 0x7f150c3b;
  public static final int library_multidex_libraryDescription  = 0x7f150c3c;
  public static final int library_multidex_libraryName  = 0x7f150c3d;
  public static final int library_multidex_libraryVersion  = 0x7f150c3e;
  public static final int library_multidex_libraryWebsite  = 0x7f150c3f;
  public static final int library_multidex_licenseId  = 0x7f150c40;
  public static final int library_multidex_owner  = 0x7f150c41;
  public static final int library_multidex_repositoryLink  = 0x7f150c42;
  public static final int library_multidex_year  = 0x7f150c43;
  public static final int library_observablescrollview_author  = 0x7f150c44;
  public static final int library_observablescrollview_authorWebsite  = 0x7f150c45;
  public static final int library_observablescrollview_classPath  = 0x7f150c46;
  public static final int library_observablescrollview_isOpenSource  = 0x7f150c47;
  public static final int library_observablescrollview_libraryDescription  = 0x7f150c48;
  public static final int library_observablescrollview_libraryName  = 0x7f150c49;
  public static final int library_observablescrollview_libraryVersion  = 0x7f150c4a;
  public static final int library_observablescrollview_libraryWebsite  = 0x7f150c4b;
  public static final int library_observablescrollview_licenseId  = 0x7f150c4c;
  public static final int library_observablescrollview_repositoryLink  = 0x7f150c4d;
  public static final int library_okio_author  = 0x7f150c4e;
  public static final int library_okio_authorWebsite  = 0x7f150c4f;
  public static final int library_okio_classPath  = 0x7f150c50;
  public static final int library_okio_isOpenSource  = 0x7f150c51;
  public static final int library_okio_libraryDescription  = 0x7f150c52;
  public static final int library_okio_libraryName  = 0x7f150c53;
  public static final int library_okio_libraryVersion  = 0x7f150c54;
  public static final int library_okio_libraryWebsite  = 0x7f150c55;
  public static final int library_okio_licenseId  = 0x7f150c56;
  public static final int library_okio_owner  = 0x7f150c57;
  public static final int library_okio_repositoryLink  = 0x7f150c58;
  public static final int library_okio_year  = 0x7f150c59;
  public static final int library_ollie_author  = 0x7f150c5a;
  public static final int library_ollie_authorWebsite  = 0x7f150c5b;
  public static final int library_ollie_classPath  = 0x7f150c5c;
  public static final int library_ollie_isOpenSource  = 0x7f150c5d;
  public static final int library_ollie_libraryDescription  = 0x7f150c5e;
  public static final int library_ollie_libraryName  = 0x7f150c5f;
  public static final int library_ollie_libraryVersion  = 0x7f150c60;
  public static final int library_ollie_libraryWebsite  = 0x7f150c61;
  public static final int library_ollie_licenseId  = 0x7f150c62;
  public static final int library_ollie_repositoryLink  = 0x7f150c63;
  public static final int library_parallaxscroll_author  = 0x7f150c64;
  public static final int library_parallaxscroll_authorWebsite  = 0x7f150c65;
  public static final int library_parallaxscroll_classPath  = 0x7f150c66;
  public static final int library_parallaxscroll_isOpenSource  = 0x7f150c67;
  public static final int library_parallaxscroll_libraryDescription  = 0x7f150c68;
  public static final int library_parallaxscroll_libraryName  = 0x7f150c69;
  public static final int library_parallaxscroll_libraryVersion  = 0x7f150c6a;
  public static final int library_parallaxscroll_libraryWebsite  = 0x7f150c6b;
  public static final int library_parallaxscroll_licenseId  = 0x7f150c6c;
  public static final int library_parallaxscroll_repositoryLink  = 0x7f150c6d;
  /**
   * This group has no licenseId field, so it spans nine values, 0x7f150c6e to 0x7f150c76, and
   * repositoryLink directly follows libraryWebsite; code that expects every group to carry
   * licenseId will find no field to reference here.
   */
  public static final int library_paymill_author  = 0x7f150c6e;
  public static final int library_paymill_authorWebsite  = 0x7f150c6f;
  public static final int library_paymill_classPath  = 0x7f150c70;
  public static final int library_paymill_isOpenSource  = 0x7f150c71;
  public static final int library_paymill_libraryDescription  = 0x7f150c72;
  public static final int library_paymill_libraryName  = 0x7f150c73;
  public static final int library_paymill_libraryVersion  = 0x7f150c74;
  public static final int library_paymill_libraryWebsite  = 0x7f150c75;
  public static final int library_paymill_repositoryLink  = 0x7f150c76;
  public static final int library_permissionsdispatcher_author  = 0x7f150c77;
  public static final int library_permissionsdispatcher_authorWebsite  = 0x7f150c78;
  public static final int library_permissionsdispatcher_classPath  = 0x7f150c79;
  public static final int library_permissionsdispatcher_isOpenSource  = 0x7f150c7a;
  public static final int library_permissionsdispatcher_libraryDescription  = 0x7f150c7b;
  public static final int library_permissionsdispatcher_libraryName  = 0x7f150c7c;
  public static final int library_permissionsdispatcher_libraryVersion  = 0x7f150c7d;
  public static final int library_permissionsdispatcher_libraryWebsite  = 0x7f150c7e;
  public static final int library_permissionsdispatcher_licenseId  = 0x7f150c7f;
  public static final int library_permissionsdispatcher_repositoryLink  = 0x7f150c80;
  public static final int library_photoview_author  = 0x7f150c81;
  public static final int library_photoview_authorWebsite  = 0x7f150c82;
  public static final int library_photoview_classPath  = 0x7f150c83;
  public static final int library_photoview_isOpenSource  = 0x7f150c84;
  public static final int library_photoview_libraryDescription  = 0x7f150c85;
  public static final int library_photoview_libraryName  = 0x7f150c86;
  public static final int library_photoview_libraryVersion  = 0x7f150c87;
  public static final int library_photoview_libraryWebsite  = 0x7f150c88;
  public static final int library_photoview_licenseId  = 0x7f150c89;
  public static final int library_photoview_owner  = 0x7f150c8a;
  public static final int library_photoview_repositoryLink  = 0x7f150c8b;
  public static final int library_photoview_year  = 0x7f150c8c;
  public static final int library_priorityjobqueue_author  = 0x7f150c8d;
  public static final int library_priorityjobqueue_authorWebsite  = 0x7f150c8e;
  public static final int library_priorityjobqueue_classPath  = 0x7f150c8f;
  public static final int library_priorityjobqueue_isOpenSource  = 0x7f150c90;
  public static final int library_priorityjobqueue_libraryDescription  = 0x7f150c91;
  public static final int library_priorityjobqueue_libraryName  = 0x7f150c92;
  public static final int library_priorityjobqueue_libraryVersion  = 0x7f150c93;
  public static final int library_priorityjobqueue_libraryWebsite  = 0x7f150c94;
  public static final int library_priorityjobqueue_licenseId  = 0x7f150c95;
  public static final int library_priorityjobqueue_repositoryLink  = 0x7f150c96;
  public static final int library_qcircledesigntemplate_author  = 0x7f150c97;
  public static final int library_qcircledesigntemplate_authorWebsite  = 0x7f150c98;
  public static final int library_qcircledesigntemplate_classPath  = 0x7f150c99;
  public static final int library_qcircledesigntemplate_isOpenSource  = 0x7f150c9a;
  public static final int library_qcircledesigntemplate_libraryDescription  = 0x7f150c9b;
  public static final int library_qcircledesigntemplate_libraryName  = 0x7f150c9c;
  public static final int library_qcircledesigntemplate_libraryVersion  = 0x7f150c9d;
  public static final int library_qcircledesigntemplate_libraryWebsite  = 0x7f150c9e;
  public static final int library_qcircledesigntemplate_licenseId  = 0x7f150c9f;
  public static final int library_qcircledesigntemplate_repositoryLink  = 0x7f150ca0;
  /**
   * This group starts at 0x7f150cac, twelve above the previous field's 0x7f150ca0, so neighbouring
   * fields do not always have neighbouring values; it also has no classPath or repositoryLink,
   * leaving eight fields from 0x7f150cac to 0x7f150cb3.
   */
  public static final int library_qslide_author  = 0x7f150cac;
  public static final int library_qslide_authorWebsite  = 0x7f150cad;
  public static final int library_qslide_isOpenSource  = 0x7f150cae;
  public static final int library_qslide_libraryDescription  = 0x7f150caf;
  public static final int library_qslide_libraryName  = 0x7f150cb0;
  public static final int library_qslide_libraryVersion  = 0x7f150cb1;
  public static final int library_qslide_libraryWebsite  = 0x7f150cb2;
  public static final int library_qslide_licenseId  = 0x7f150cb3;
  public static final int library_rapiddecoder_author  = 0x7f150cb4;
  public static final int library_rapiddecoder_authorWebsite  = 0x7f150cb5;
  public static final int library_rapiddecoder_classPath  = 0x7f150cb6;
  public static final int library_rapiddecoder_isOpenSource  = 0x7f150cb7;
  public static final int library_rapiddecoder_libraryDescription  = 0x7f150cb8;
  public static final int library_rapiddecoder_libraryName  = 0x7f150cb9;
  public static final int library_rapiddecoder_libraryVersion  = 0x7f150cba;
  public static final int library_rapiddecoder_libraryWebsite  = 0x7f150cbb;
  public static final int library_rapiddecoder_licenseId  = 0x7f150cbc;
  public static final int library_rapiddecoder_repositoryLink  = 0x7f150cbd;
  public static final int library_reactivenetwork_author  = 0x7f150cbe;
  public static final int library_reactivenetwork_authorWebsite  = 0x7f150cbf;
  public static final int library_reactivenetwork_classPath  = 0x7f150cc0;
  public static final int library_reactivenetwork_isOpenSource  = 0x7f150cc1;
  public static final int library_reactivenetwork_libraryDescription  = 0x7f150cc2;
  public static final int library_reactivenetwork_libraryName  = 0x7f150cc3;
  public static final int library_reactivenetwork_libraryVersion  = 0x7f150cc4;
  public static final int library_reactivenetwork_libraryWebsite  = 0x7f150cc5;
  public static final int library_reactivenetwork_licenseId  = 0x7f150cc6;
  public static final int library_reactivenetwork_owner  = 0x7f150cc7;
  public static final int library_reactivenetwork_repositoryLink  = 0x7f150cc8;
  public static final int library_reactivenetwork_year  = 0x7f150cc9;
  public static final int library_rebound_author  = 0x7f150cca;
  public static final int library_rebound_authorWebsite  = 0x7f150ccb;
  public static final int library_rebound_classPath  = 0x7f150ccc;
  public static final int library_rebound_isOpenSource  = 0x7f150ccd;
  public static final int library_rebound_libraryDescription  = 0x7f150cce;
  public static final int library_rebound_libraryName  = 0x7f150ccf;
  public static final int library_rebound_libraryVersion  = 0x7f150cd0;
  public static final int library_rebound_libraryWebsite  = 0x7f150cd1;
  public static final int library_rebound_licenseId  = 0x7f150cd2;
  public static final int library_rebound_repositoryLink  = 0x7f150cd3;
  /**
   * The group name itself contains an underscore, so splitting a field name on underscores gives
   * four pieces here instead of three; in every field the key is the text after the last
   * underscore and the group name is the text between the first and the last.
   */
  public static final int library_recyclerview_v7_author  = 0x7f150cd4;
  public static final int library_recyclerview_v7_authorWebsite  = 0x7f150cd5;
  public static final int library_recyclerview_v7_classPath  = 0x7f150cd6;
  public static final int library_recyclerview_v7_isOpenSource  = 0x7f150cd7;
  public static final int library_recyclerview_v7_libraryDescription  = 0x7f150cd8;
  public static final int library_recyclerview_v7_libraryName  = 0x7f150cd9;
  public static final int library_recyclerview_v7_libraryVersion  = 0x7f150cda;
  public static final int library_recyclerview_v7_libraryWebsite  = 0x7f150cdb;
  public static final int library_recyclerview_v7_licenseId  = 0x7f150cdc;
  public static final int library_recyclerview_v7_owner  = 0x7f150cdd;
  public static final int library_recyclerview_v7_repositoryLink  = 0x7f150cde;
  public static final int library_recyclerview_v7_year  = 0x7f150cdf;
  public static final int library_recyclerviewanimators_author  = 0x7f150ce0;
  public static final int library_recyclerviewanimators_authorWebsite  = 0x7f150ce1;
  public static final int library_recyclerviewanimators_classPath  = 0x7f150ce2;
  public static final int library_recyclerviewanimators_isOpenSource  = 0x7f150ce3;
  public static final int library_recyclerviewanimators_libraryDescription  = 0x7f150ce4;
  public static final int library_recyclerviewanimators_libraryName  = 0x7f150ce5;
  public static final int library_recyclerviewanimators_libraryVersion  = 0x7f150ce6;
  public static final int library_recyclerviewanimators_libraryWebsite  = 0x7f150ce7;
  public static final int library_recyclerviewanimators_licenseId  = 0x7f150ce8;
  public static final int library_recyclerviewanimators_repositoryLink  = 0x7f150ce9;
  public static final int library_recyclerviewsnap_author  = 0x7f150cea;
  public static final int library_recyclerviewsnap_authorWebsite  = 0x7f150ceb;
  public static final int library_recyclerviewsnap_classPath  = 0x7f150cec;
  public static final int library_recyclerviewsnap_isOpenSource  = 0x7f150ced;
  public static final int library_recyclerviewsnap_libraryDescription  = 0x7f150cee;
  public static final int library_recyclerviewsnap_libraryName  = 0x7f150cef;
  public static final int library_recyclerviewsnap_libraryVersion  = 0x7f150cf0;
  public static final int library_recyclerviewsnap_libraryWebsite  = 0x7f150cf1;
  public static final int library_recyclerviewsnap_licenseId  = 0x7f150cf2;
  public static final int library_recyclerviewsnap_repositoryLink  = 0x7f150cf3;
  public static final int library_retrolambda_author  = 0x7f150cf4;
  public static final int library_retrolambda_authorWebsite  = 0x7f150cf5;
  public static final int library_retrolambda_classPath  = 0x7f150cf6;
  public static final int library_retrolambda_isOpenSource  = 0x7f150cf7;
  public static final int library_retrolambda_libraryDescription  = 0x7f150cf8;
  public static final int library_retrolambda_libraryName  = 0x7f150cf9;
  public static final int library_retrolambda_libraryVersion  = 0x7f150cfa;
  public static final int library_retrolambda_libraryWebsite  = 0x7f150cfb;
  public static final int library_retrolambda_licenseId  = 0x7f150cfc;
  public static final int library_retrolambda_repositoryLink  = 0x7f150cfd;
  public static final int library_robolectric_author  = 0x7f150cfe;
  public static final int library_robolectric_authorWebsite  = 0x7f150cff;
  public static final int library_robolectric_classPath  = 0x7f150d00;
  public static final int library_robolectric_isOpenSource  = 0x7f150d01;
  public static final int library_robolectric_libraryDescription  = 0x7f150d02;
  public static final int library_robolectric_libraryName  = 0x7f150d03;
  public static final int library_robolectric_libraryVersion  = 0x7f150d04;
  public static final int library_robolectric_libraryWebsite  = 0x7f150d05;
  public static final int library_robolectric_licenseId  = 0x7f150d06;
  public static final int library_robolectric_repositoryLink  = 0x7f150d07;
  public static final int library_robotocalendarview_author  = 0x7f150d08;
  public static final int library_robotocalendarview_authorWebsite  = 0x7f150d09;
  public static final int library_robotocalendarview_classPath  = 0x7f150d0a;
  public static final int library_robotocalendarview_isOpenSource  = 0x7f150d0b;
  public static final int library_robotocalendarview_libraryDescription  = 0x7f150d0c;
  public static final int library_robotocalendarview_libraryName  = 0x7f150d0d;
  public static final int library_robotocalendarview_libraryVersion  = 0x7f150d0e;
  public static final int library_robotocalendarview_libraryWebsite  = 0x7f150d0f;
  public static final int library_robotocalendarview_licenseId  = 0x7f150d10;
  public static final int library_robotocalendarview_repositoryLink  = 0x7f150d11;
  public static final int library_rxandroid_author  = 0x7f150d12;
  public static final int library_rxandroid_authorWebsite  = 0x7f150d13;
  public static final int library_rxandroid_classPath  = 0x7f150d14;
  public static final int library_rxandroid_isOpenSource  = 0x7f150d15;
  public static final int library_rxandroid_libraryDescription  = 0x7f150d16;
  public static final int library_rxandroid_libraryName  = 0x7f150d17;
  public static final int library_rxandroid_libraryVersion  = 0x7f150d18;
  public static final int library_rxandroid_libraryWebsite  = 0x7f150d19;
  public static final int library_rxandroid_licenseId  = 0x7f150d1a;
  public static final int library_rxandroid_owner  = 0x7f150d1b;
  public static final int library_rxandroid_repositoryLink  = 0x7f150d1c;
  public static final int library_rxandroid_year  = 0x7f150d1d;
  /**
   * Starts at 0x7f150d29, twelve above the preceding 0x7f150d1d, another point where declaration
   * order holds but the step between fields is larger than one.
   */
  public static final int library_rxjava_author  = 0x7f150d29;
  public static final int library_rxjava_authorWebsite  = 0x7f150d2a;
  public static final int library_rxjava_classPath  = 0x7f150d2b;
  public static final int library_rxjava_isOpenSource  = 0x7f150d2c;
  public static final int library_rxjava_libraryDescription  = 0x7f150d2d;
  public static final int library_rxjava_libraryName  = 0x7f150d2e;
  public static final int library_rxjava_libraryVersion  = 0x7f150d2f;
  public static final int library_rxjava_libraryWebsite  = 0x7f150d30;
  public static final int library_rxjava_licenseId  = 0x7f150d31;
  public static final int library_rxjava_owner  = 0x7f150d32;
  public static final int library_rxjava_repositoryLink  = 0x7f150d33;
  public static final int library_rxjava_year  = 0x7f150d34;
  public static final int library_rxkotlin_author  = 0x7f150d35;
  public static final int library_rxkotlin_authorWebsite  = 0x7f150d36;
  public static final int library_rxkotlin_classPath  = 0x7f150d37;
  public static final int library_rxkotlin_isOpenSource  = 0x7f150d38;
  public static final int library_rxkotlin_libraryDescription  = 0x7f150d39;
  public static final int library_rxkotlin_libraryName  = 0x7f150d3a;
  public static final int library_rxkotlin_libraryVersion  = 0x7f150d3b;
  public static final int library_rxkotlin_libraryWebsite  = 0x7f150d3c;
  public static final int library_rxkotlin_licenseId  = 0x7f150d3d;
  /**
   * As with every field, the value must stay unique within the class; if two fields shared an int,
   * a lookup through either would return the same resource.
   */
  public static final int library_rxkotlin_owner  = 0x7f150d3e;
}
