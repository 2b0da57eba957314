/*
 * Maps symbolic names of the form library_<key>_<attribute> to int identifiers, one public static
 * final int per name. The names appear in character-code order of the full name, and the values
 * follow that order, rising by exactly one from each field to the next, so no two fields share a
 * value. All values share the upper sixteen bits 0x7f15 and differ only in the low sixteen bits.
 * Nothing here reads or resolves the identifiers: callers refer to them by name, and each is a
 * compile-time constant.
 */
package de.ixviren.mobile.home;

/**
 * Declared final and holding only static constants, so it cannot be subclassed and an instance
 * would carry no state; with no constructor written, Java supplies a public no-argument one.
 */
public final class R$string {
  /**
   * Lowest value in the class; every later field equals this value plus its position after it,
   * e.g. library_rxkotlin_year, six fields further on, is 0x7f150d3a + 6 = 0x7f150d40. Because
   * each field is a static final int with a constant initializer, it is a constant variable. The
   * compiler copies the number into every class that reads it, and callers may also use it as a
   * switch case label.
   */
  public static final int library_rxkotlin_libraryName = 0x7f150d3a;

  /**
   * Changing any number here alters only classes recompiled against the new values, since each
   * number is copied into the classes that read it; a class compiled earlier keeps the old number.
   */
  public static final int library_rxkotlin_libraryVersion = 0x7f150d3b;

  public static final int library_rxkotlin_libraryWebsite = 0x7f150d3c;

  public static final int library_rxkotlin_licenseId = 0x7f150d3d;

  public static final int library_rxkotlin_owner = 0x7f150d3e;

  public static final int library_rxkotlin_repositoryLink = 0x7f150d3f;

  public static final int library_rxkotlin_year = 0x7f150d40;

  /**
   * The library_rxlifecycle_ group starts at 0x7f150d41, one past library_rxkotlin_year, and runs
   * to 0x7f150d4c, twelve fields. Adding a name that sorts anywhere before the end would push
   * every later value up by one if the rising-by-one pattern is kept.
   */
  public static final int library_rxlifecycle_author = 0x7f150d41;

  /**
   * Within each group the attributes keep one fixed order, the character-code order of their
   * names: author, authorWebsite, classPath, isOpenSource, libraryDescription, libraryName,
   * libraryVersion, libraryWebsite, then licenseContent, licenseId, licenseLink, licenseVersion,
   * owner, repositoryLink and year where present.
   */
  public static final int library_rxlifecycle_authorWebsite = 0x7f150d42;

  public static final int library_rxlifecycle_classPath = 0x7f150d43;

  public static final int library_rxlifecycle_isOpenSource = 0x7f150d44;

  public static final int library_rxlifecycle_libraryDescription = 0x7f150d45;

  public static final int library_rxlifecycle_libraryName = 0x7f150d46;

  public static final int library_rxlifecycle_libraryVersion = 0x7f150d47;

  public static final int library_rxlifecycle_libraryWebsite = 0x7f150d48;

  public static final int library_rxlifecycle_licenseId = 0x7f150d49;

  public static final int library_rxlifecycle_owner = 0x7f150d4a;

  public static final int library_rxlifecycle_repositoryLink = 0x7f150d4b;

  public static final int library_rxlifecycle_year = 0x7f150d4c;

  /**
   * The library_seismic_ group spans 0x7f150d4d to 0x7f150d58: 0x58 - 0x4d = 11, so it holds
   * twelve fields, the full author-to-year set with owner and year.
   */
  public static final int library_seismic_author = 0x7f150d4d;

  public static final int library_seismic_authorWebsite = 0x7f150d4e;

  public static final int library_seismic_classPath = 0x7f150d4f;

  public static final int library_seismic_isOpenSource = 0x7f150d50;

  public static final int library_seismic_libraryDescription = 0x7f150d51;

  public static final int library_seismic_libraryName = 0x7f150d52;

  public static final int library_seismic_libraryVersion = 0x7f150d53;

  public static final int library_seismic_libraryWebsite = 0x7f150d54;

  public static final int library_seismic_licenseId = 0x7f150d55;

  public static final int library_seismic_owner = 0x7f150d56;

  public static final int library_seismic_repositoryLink = 0x7f150d57;

  public static final int library_seismic_year = 0x7f150d58;

  /**
   * The library_side_menu_android_ group spans 0x7f150d59 to 0x7f150d62, ten fields; it has no
   * owner or year, so code naming library_side_menu_android_owner or
   * library_side_menu_android_year would not compile.
   */
  public static final int library_side_menu_android_author = 0x7f150d59;

  public static final int library_side_menu_android_authorWebsite = 0x7f150d5a;

  public static final int library_side_menu_android_classPath = 0x7f150d5b;

  public static final int library_side_menu_android_isOpenSource = 0x7f150d5c;

  public static final int library_side_menu_android_libraryDescription = 0x7f150d5d;

  public static final int library_side_menu_android_libraryName = 0x7f150d5e;

  public static final int library_side_menu_android_libraryVersion = 0x7f150d5f;

  public static final int library_side_menu_android_libraryWebsite = 0x7f150d60;

  public static final int library_side_menu_android_licenseId = 0x7f150d61;

  /**
   * Last field of the library_side_menu_android_ group; with no owner field before it,
   * repositoryLink follows licenseId directly, 0x7f150d61 then 0x7f150d62.
   */
  public static final int library_side_menu_android_repositoryLink = 0x7f150d62;

  /**
   * The library_simpleratingview_ group, 0x7f150d63 to 0x7f150d6c, has the same ten attributes as
   * the group before it and likewise no owner or year.
   */
  public static final int library_simpleratingview_author = 0x7f150d63;

  public static final int library_simpleratingview_authorWebsite = 0x7f150d64;

  public static final int library_simpleratingview_classPath = 0x7f150d65;

  public static final int library_simpleratingview_isOpenSource = 0x7f150d66;

  public static final int library_simpleratingview_libraryDescription = 0x7f150d67;

  public static final int library_simpleratingview_libraryName = 0x7f150d68;

  public static final int library_simpleratingview_libraryVersion = 0x7f150d69;

  public static final int library_simpleratingview_libraryWebsite = 0x7f150d6a;

  public static final int library_simpleratingview_licenseId = 0x7f150d6b;

  public static final int library_simpleratingview_repositoryLink = 0x7f150d6c;

  /**
   * The library_slf4j_ group spans 0x7f150d6d to 0x7f150d77, eleven fields: the ten common
   * attributes plus licenseContent.
   */
  public static final int library_slf4j_author = 0x7f150d6d;

  public static final int library_slf4j_authorWebsite = 0x7f150d6e;

  public static final int library_slf4j_classPath = 0x7f150d6f;

  public static final int library_slf4j_isOpenSource = 0x7f150d70;

  public static final int library_slf4j_libraryDescription = 0x7f150d71;

  public static final int library_slf4j_libraryName = 0x7f150d72;

  public static final int library_slf4j_libraryVersion = 0x7f150d73;

  public static final int library_slf4j_libraryWebsite = 0x7f150d74;

  /**
   * licenseContent sorts between libraryWebsite and licenseId because 'C' comes before 'I', so it
   * takes 0x7f150d75 and pushes licenseId to 0x7f150d76.
   */
  public static final int library_slf4j_licenseContent = 0x7f150d75;

  public static final int library_slf4j_licenseId = 0x7f150d76;

  public static final int library_slf4j_repositoryLink = 0x7f150d77;

  /**
   * The library_smarttablayout_ group, 0x7f150d78 to 0x7f150d81, holds the ten common attributes
   * without licenseContent, owner or year.
   */
  public static final int library_smarttablayout_author = 0x7f150d78;

  public static final int library_smarttablayout_authorWebsite = 0x7f150d79;

  public static final int library_smarttablayout_classPath = 0x7f150d7a;

  public static final int library_smarttablayout_isOpenSource = 0x7f150d7b;

  public static final int library_smarttablayout_libraryDescription = 0x7f150d7c;

  public static final int library_smarttablayout_libraryName = 0x7f150d7d;

  public static final int library_smarttablayout_libraryVersion = 0x7f150d7e;

  public static final int library_smarttablayout_libraryWebsite = 0x7f150d7f;

  public static final int library_smarttablayout_licenseId = 0x7f150d80;

  public static final int library_smarttablayout_repositoryLink = 0x7f150d81;

  /**
   * The library_smsverifycatcher_ group, 0x7f150d82 to 0x7f150d8b, has the same ten attributes;
   * 0x8b - 0x82 = 9 confirms ten fields.
   */
  public static final int library_smsverifycatcher_author = 0x7f150d82;

  public static final int library_smsverifycatcher_authorWebsite = 0x7f150d83;

  public static final int library_smsverifycatcher_classPath = 0x7f150d84;

  public static final int library_smsverifycatcher_isOpenSource = 0x7f150d85;

  public static final int library_smsverifycatcher_libraryDescription = 0x7f150d86;

  public static final int library_smsverifycatcher_libraryName = 0x7f150d87;

  public static final int library_smsverifycatcher_libraryVersion = 0x7f150d88;

  public static final int library_smsverifycatcher_libraryWebsite = 0x7f150d89;

  public static final int library_smsverifycatcher_licenseId = 0x7f150d8a;

  public static final int library_smsverifycatcher_repositoryLink = 0x7f150d8b;

  /**
   * The library_snackbar_ group, 0x7f150d8c to 0x7f150d95, again holds the ten common attributes.
   */
  public static final int library_snackbar_author = 0x7f150d8c;

  public static final int library_snackbar_authorWebsite = 0x7f150d8d;

  public static final int library_snackbar_classPath = 0x7f150d8e;

  public static final int library_snackbar_isOpenSource = 0x7f150d8f;

  public static final int library_snackbar_libraryDescription = 0x7f150d90;

  public static final int library_snackbar_libraryName = 0x7f150d91;

  public static final int library_snackbar_libraryVersion = 0x7f150d92;

  public static final int library_snackbar_libraryWebsite = 0x7f150d93;

  public static final int library_snackbar_licenseId = 0x7f150d94;

  public static final int library_snackbar_repositoryLink = 0x7f150d95;

  /**
   * The library_spongycastle_ group, 0x7f150d96 to 0x7f150da0, is eleven fields and, like the
   * library_slf4j_ group, includes licenseContent, here at 0x7f150d9e.
   */
  public static final int library_spongycastle_author = 0x7f150d96;

  public static final int library_spongycastle_authorWebsite = 0x7f150d97;

  public static final int library_spongycastle_classPath = 0x7f150d98;

  public static final int library_spongycastle_isOpenSource = 0x7f150d99;

  public static final int library_spongycastle_libraryDescription = 0x7f150d9a;

  public static final int library_spongycastle_libraryName = 0x7f150d9b;

  public static final int library_spongycastle_libraryVersion = 0x7f150d9c;

  public static final int library_spongycastle_libraryWebsite = 0x7f150d9d;

  public static final int library_spongycastle_licenseContent = 0x7f150d9e;

  public static final int library_spongycastle_licenseId = 0x7f150d9f;

  public static final int library_spongycastle_repositoryLink = 0x7f150da0;

  /**
   * The library_sshj_ group, 0x7f150da1 to 0x7f150dab, is also eleven fields with licenseContent
   * at 0x7f150da9, just before licenseId at 0x7f150daa.
   */
  public static final int library_sshj_author = 0x7f150da1;

  public static final int library_sshj_authorWebsite = 0x7f150da2;

  public static final int library_sshj_classPath = 0x7f150da3;

  public static final int library_sshj_isOpenSource = 0x7f150da4;

  public static final int library_sshj_libraryDescription = 0x7f150da5;

  public static final int library_sshj_libraryName = 0x7f150da6;

  public static final int library_sshj_libraryVersion = 0x7f150da7;

  public static final int library_sshj_libraryWebsite = 0x7f150da8;

  public static final int library_sshj_licenseContent = 0x7f150da9;

  public static final int library_sshj_licenseId = 0x7f150daa;

  public static final int library_sshj_repositoryLink = 0x7f150dab;

  /**
   * The library_stephenmaterialnumberpicker_ group, 0x7f150dac to 0x7f150db5, has the ten common
   * attributes. It precedes the sticky groups because 'e' sorts before 'i'.
   */
  public static final int library_stephenmaterialnumberpicker_author = 0x7f150dac;

  public static final int library_stephenmaterialnumberpicker_authorWebsite = 0x7f150dad;

  public static final int library_stephenmaterialnumberpicker_classPath = 0x7f150dae;

  public static final int library_stephenmaterialnumberpicker_isOpenSource = 0x7f150daf;

  public static final int library_stephenmaterialnumberpicker_libraryDescription = 0x7f150db0;

  public static final int library_stephenmaterialnumberpicker_libraryName = 0x7f150db1;

  public static final int library_stephenmaterialnumberpicker_libraryVersion = 0x7f150db2;

  public static final int library_stephenmaterialnumberpicker_libraryWebsite = 0x7f150db3;

  public static final int library_stephenmaterialnumberpicker_licenseId = 0x7f150db4;

  public static final int library_stephenmaterialnumberpicker_repositoryLink = 0x7f150db5;

  /**
   * The library_sticky_headers_recyclerview_ group sorts before library_stickylistheaders_ because
   * '_' has a lower character code than 'l'; it spans 0x7f150db6 to 0x7f150dbf.
   */
  public static final int library_sticky_headers_recyclerview_author = 0x7f150db6;

  public static final int library_sticky_headers_recyclerview_authorWebsite = 0x7f150db7;

  public static final int library_sticky_headers_recyclerview_classPath = 0x7f150db8;

  public static final int library_sticky_headers_recyclerview_isOpenSource = 0x7f150db9;

  public static final int library_sticky_headers_recyclerview_libraryDescription = 0x7f150dba;

  public static final int library_sticky_headers_recyclerview_libraryName = 0x7f150dbb;

  public static final int library_sticky_headers_recyclerview_libraryVersion = 0x7f150dbc;

  public static final int library_sticky_headers_recyclerview_libraryWebsite = 0x7f150dbd;

  public static final int library_sticky_headers_recyclerview_licenseId = 0x7f150dbe;

  public static final int library_sticky_headers_recyclerview_repositoryLink = 0x7f150dbf;

  /**
   * The library_stickylistheaders_ group, 0x7f150dc0 to 0x7f150dc9, follows directly after
   * 0x7f150dbf with the ten common attributes.
   */
  public static final int library_stickylistheaders_author = 0x7f150dc0;

  public static final int library_stickylistheaders_authorWebsite = 0x7f150dc1;

  public static final int library_stickylistheaders_classPath = 0x7f150dc2;

  public static final int library_stickylistheaders_isOpenSource = 0x7f150dc3;

  public static final int library_stickylistheaders_libraryDescription = 0x7f150dc4;

  public static final int library_stickylistheaders_libraryName = 0x7f150dc5;

  public static final int library_stickylistheaders_libraryVersion = 0x7f150dc6;

  public static final int library_stickylistheaders_libraryWebsite = 0x7f150dc7;

  public static final int library_stickylistheaders_licenseId = 0x7f150dc8;

  public static final int library_stickylistheaders_repositoryLink = 0x7f150dc9;

  /**
   * The library_stream_ group, 0x7f150dca to 0x7f150dd3, holds the ten common attributes.
   */
  public static final int library_stream_author = 0x7f150dca;

  public static final int library_stream_authorWebsite = 0x7f150dcb;

  public static final int library_stream_classPath = 0x7f150dcc;

  public static final int library_stream_isOpenSource = 0x7f150dcd;

  public static final int library_stream_libraryDescription = 0x7f150dce;

  public static final int library_stream_libraryName = 0x7f150dcf;

  public static final int library_stream_libraryVersion = 0x7f150dd0;

  public static final int library_stream_libraryWebsite = 0x7f150dd1;

  public static final int library_stream_licenseId = 0x7f150dd2;

  public static final int library_stream_repositoryLink = 0x7f150dd3;

  /**
   * The library_subsamplingpdfdecoder_ group, 0x7f150dd4 to 0x7f150ddd, comes before
   * library_subsamplingscaleimageview_ because 'p' sorts before 's' at the first differing
   * character.
   */
  public static final int library_subsamplingpdfdecoder_author = 0x7f150dd4;

  public static final int library_subsamplingpdfdecoder_authorWebsite = 0x7f150dd5;

  public static final int library_subsamplingpdfdecoder_classPath = 0x7f150dd6;

  public static final int library_subsamplingpdfdecoder_isOpenSource = 0x7f150dd7;

  public static final int library_subsamplingpdfdecoder_libraryDescription = 0x7f150dd8;

  public static final int library_subsamplingpdfdecoder_libraryName = 0x7f150dd9;

  public static final int library_subsamplingpdfdecoder_libraryVersion = 0x7f150dda;

  public static final int library_subsamplingpdfdecoder_libraryWebsite = 0x7f150ddb;

  public static final int library_subsamplingpdfdecoder_licenseId = 0x7f150ddc;

  public static final int library_subsamplingpdfdecoder_repositoryLink = 0x7f150ddd;

  /**
   * The library_subsamplingscaleimageview_ group runs 0x7f150dde to 0x7f150de7, ten fields.
   */
  public static final int library_subsamplingscaleimageview_author = 0x7f150dde;

  public static final int library_subsamplingscaleimageview_authorWebsite = 0x7f150ddf;

  public static final int library_subsamplingscaleimageview_classPath = 0x7f150de0;

  public static final int library_subsamplingscaleimageview_isOpenSource = 0x7f150de1;

  public static final int library_subsamplingscaleimageview_libraryDescription = 0x7f150de2;

  public static final int library_subsamplingscaleimageview_libraryName = 0x7f150de3;

  public static final int library_subsamplingscaleimageview_libraryVersion = 0x7f150de4;

  public static final int library_subsamplingscaleimageview_libraryWebsite = 0x7f150de5;

  public static final int library_subsamplingscaleimageview_licenseId = 0x7f150de6;

  public static final int library_subsamplingscaleimageview_repositoryLink = 0x7f150de7;

  /**
   * The library_sugarorm_ group has nine fields, 0x7f150de8 to 0x7f150df0; it has no licenseId, so
   * code naming library_sugarorm_licenseId would not compile.
   */
  public static final int library_sugarorm_author = 0x7f150de8;

  public static final int library_sugarorm_authorWebsite = 0x7f150de9;

  public static final int library_sugarorm_classPath = 0x7f150dea;

  public static final int library_sugarorm_isOpenSource = 0x7f150deb;

  public static final int library_sugarorm_libraryDescription = 0x7f150dec;

  public static final int library_sugarorm_libraryName = 0x7f150ded;

  public static final int library_sugarorm_libraryVersion = 0x7f150dee;

  public static final int library_sugarorm_libraryWebsite = 0x7f150def;

  /**
   * With no licenseId field before it, repositoryLink follows libraryWebsite directly here,
   * 0x7f150def then 0x7f150df0.
   */
  public static final int library_sugarorm_repositoryLink = 0x7f150df0;

  /**
   * The library_support_annotations_ group spans 0x7f150df1 to 0x7f150dfc, twelve fields including
   * owner and year; the four library_support_ groups sort annotations, cardview, gridlayout, v4 by
   * their next characters.
   */
  public static final int library_support_annotations_author = 0x7f150df1;

  public static final int library_support_annotations_authorWebsite = 0x7f150df2;

  public static final int library_support_annotations_classPath = 0x7f150df3;

  public static final int library_support_annotations_isOpenSource = 0x7f150df4;

  public static final int library_support_annotations_libraryDescription = 0x7f150df5;

  public static final int library_support_annotations_libraryName = 0x7f150df6;

  public static final int library_support_annotations_libraryVersion = 0x7f150df7;

  public static final int library_support_annotations_libraryWebsite = 0x7f150df8;

  public static final int library_support_annotations_licenseId = 0x7f150df9;

  public static final int library_support_annotations_owner = 0x7f150dfa;

  public static final int library_support_annotations_repositoryLink = 0x7f150dfb;

  public static final int library_support_annotations_year = 0x7f150dfc;

  /**
   * The library_support_cardview_ group spans 0x7f150dfd to 0x7f150e08, twelve fields with owner
   * and year, crossing the 0x0dff to 0x0e00 boundary partway through.
   */
  public static final int library_support_cardview_author = 0x7f150dfd;

  public static final int library_support_cardview_authorWebsite = 0x7f150dfe;

  /**
   * Here the low sixteen bits reach 0x0dff; the next field, 0x7f150e00, shows the rising-by-one
   * step carrying into the next hex digit: 0x0dff + 1 = 0x0e00.
   */
  public static final int library_support_cardview_classPath = 0x7f150dff;

  public static final int library_support_cardview_isOpenSource = 0x7f150e00;

  public static final int library_support_cardview_libraryDescription = 0x7f150e01;

  public static final int library_support_cardview_libraryName = 0x7f150e02;

  public static final int library_support_cardview_libraryVersion = 0x7f150e03;

  public static final int library_support_cardview_libraryWebsite = 0x7f150e04;

  public static final int library_support_cardview_licenseId = 0x7f150e05;

  public static final int library_support_cardview_owner = 0x7f150e06;

  public static final int library_support_cardview_repositoryLink = 0x7f150e07;

  public static final int library_support_cardview_year = 0x7f150e08;

  /**
   * The library_support_gridlayout_ group spans 0x7f150e09 to 0x7f150e14, twelve fields with owner
   * and year.
   */
  public static final int library_support_gridlayout_author = 0x7f150e09;

  public static final int library_support_gridlayout_authorWebsite = 0x7f150e0a;

  public static final int library_support_gridlayout_classPath = 0x7f150e0b;

  public static final int library_support_gridlayout_isOpenSource = 0x7f150e0c;

  public static final int library_support_gridlayout_libraryDescription = 0x7f150e0d;

  public static final int library_support_gridlayout_libraryName = 0x7f150e0e;

  public static final int library_support_gridlayout_libraryVersion = 0x7f150e0f;

  public static final int library_support_gridlayout_libraryWebsite = 0x7f150e10;

  public static final int library_support_gridlayout_licenseId = 0x7f150e11;

  public static final int library_support_gridlayout_owner = 0x7f150e12;

  public static final int library_support_gridlayout_repositoryLink = 0x7f150e13;

  public static final int library_support_gridlayout_year = 0x7f150e14;

  /**
   * The library_support_v4_ group spans 0x7f150e15 to 0x7f150e20, twelve fields; "support" sorts
   * before "swipemenulistview" because 'u' comes before 'w'.
   */
  public static final int library_support_v4_author = 0x7f150e15;

  public static final int library_support_v4_authorWebsite = 0x7f150e16;

  public static final int library_support_v4_classPath = 0x7f150e17;

  public static final int library_support_v4_isOpenSource = 0x7f150e18;

  public static final int library_support_v4_libraryDescription = 0x7f150e19;

  public static final int library_support_v4_libraryName = 0x7f150e1a;

  public static final int library_support_v4_libraryVersion = 0x7f150e1b;

  public static final int library_support_v4_libraryWebsite = 0x7f150e1c;

  public static final int library_support_v4_licenseId = 0x7f150e1d;

  public static final int library_support_v4_owner = 0x7f150e1e;

  public static final int library_support_v4_repositoryLink = 0x7f150e1f;

  public static final int library_support_v4_year = 0x7f150e20;

  /**
   * The library_swipemenulistview_ group, 0x7f150e21 to 0x7f150e2a, holds the ten common
   * attributes without owner or year.
   */
  public static final int library_swipemenulistview_author = 0x7f150e21;

  public static final int library_swipemenulistview_authorWebsite = 0x7f150e22;

  public static final int library_swipemenulistview_classPath = 0x7f150e23;

  public static final int library_swipemenulistview_isOpenSource = 0x7f150e24;

  public static final int library_swipemenulistview_libraryDescription = 0x7f150e25;

  public static final int library_swipemenulistview_libraryName = 0x7f150e26;

  public static final int library_swipemenulistview_libraryVersion = 0x7f150e27;

  public static final int library_swipemenulistview_libraryWebsite = 0x7f150e28;

  public static final int library_swipemenulistview_licenseId = 0x7f150e29;

  public static final int library_swipemenulistview_repositoryLink = 0x7f150e2a;

  /**
   * The library_switchdatetimepicker_ group, 0x7f150e2b to 0x7f150e34, holds the ten common
   * attributes.
   */
  public static final int library_switchdatetimepicker_author = 0x7f150e2b;

  public static final int library_switchdatetimepicker_authorWebsite = 0x7f150e2c;

  public static final int library_switchdatetimepicker_classPath = 0x7f150e2d;

  public static final int library_switchdatetimepicker_isOpenSource = 0x7f150e2e;

  public static final int library_switchdatetimepicker_libraryDescription = 0x7f150e2f;

  public static final int library_switchdatetimepicker_libraryName = 0x7f150e30;

  public static final int library_switchdatetimepicker_libraryVersion = 0x7f150e31;

  public static final int library_switchdatetimepicker_libraryWebsite = 0x7f150e32;

  public static final int library_switchdatetimepicker_licenseId = 0x7f150e33;

  public static final int library_switchdatetimepicker_repositoryLink = 0x7f150e34;

  /**
   * The library_systembartint_ group spans 0x7f150e35 to 0x7f150e40, twelve fields including owner
   * at 0x7f150e3e and year at 0x7f150e40.
   */
  public static final int library_systembartint_author = 0x7f150e35;

  public static final int library_systembartint_authorWebsite = 0x7f150e36;

  public static final int library_systembartint_classPath = 0x7f150e37;

  public static final int library_systembartint_isOpenSource = 0x7f150e38;

  public static final int library_systembartint_libraryDescription = 0x7f150e39;

  public static final int library_systembartint_libraryName = 0x7f150e3a;

  public static final int library_systembartint_libraryVersion = 0x7f150e3b;

  public static final int library_systembartint_libraryWebsite = 0x7f150e3c;

  public static final int library_systembartint_licenseId = 0x7f150e3d;

  public static final int library_systembartint_owner = 0x7f150e3e;

  public static final int library_systembartint_repositoryLink = 0x7f150e3f;

  public static final int library_systembartint_year = 0x7f150e40;

  /**
   * The library_tablayouthelper_ group, 0x7f150e41 to 0x7f150e4a, holds the ten common attributes.
   */
  public static final int library_tablayouthelper_author = 0x7f150e41;

  public static final int library_tablayouthelper_authorWebsite = 0x7f150e42;

  public static final int library_tablayouthelper_classPath = 0x7f150e43;

  public static final int library_tablayouthelper_isOpenSource = 0x7f150e44;

  public static final int library_tablayouthelper_libraryDescription = 0x7f150e45;

  public static final int library_tablayouthelper_libraryName = 0x7f150e46;

  public static final int library_tablayouthelper_libraryVersion = 0x7f150e47;

  public static final int library_tablayouthelper_libraryWebsite = 0x7f150e48;

  public static final int library_tablayouthelper_licenseId = 0x7f150e49;

  public static final int library_tablayouthelper_repositoryLink = 0x7f150e4a;

  /**
   * The library_textdrawable_ group, 0x7f150e4b to 0x7f150e54, holds the ten common attributes.
   */
  public static final int library_textdrawable_author = 0x7f150e4b;

  public static final int library_textdrawable_authorWebsite = 0x7f150e4c;

  public static final int library_textdrawable_classPath = 0x7f150e4d;

  public static final int library_textdrawable_isOpenSource = 0x7f150e4e;

  public static final int library_textdrawable_libraryDescription = 0x7f150e4f;

  public static final int library_textdrawable_libraryName = 0x7f150e50;

  public static final int library_textdrawable_libraryVersion = 0x7f150e51;

  public static final int library_textdrawable_libraryWebsite = 0x7f150e52;

  public static final int library_textdrawable_licenseId = 0x7f150e53;

  public static final int library_textdrawable_repositoryLink = 0x7f150e54;

  /**
   * The library_threeten_ group spans 0x7f150e55 to 0x7f150e60, twelve fields. It has no licenseId
   * but has licenseContent, licenseLink and licenseVersion at 0x7f150e5d, 0x7f150e5e and
   * 0x7f150e5f, so code naming library_threeten_licenseId would not compile.
   */
  public static final int library_threeten_author = 0x7f150e55;

  public static final int library_threeten_authorWebsite = 0x7f150e56;

  public static final int library_threeten_classPath = 0x7f150e57;

  public static final int library_threeten_isOpenSource = 0x7f150e58;

  public static final int library_threeten_libraryDescription = 0x7f150e59;

  public static final int library_threeten_libraryName = 0x7f150e5a;

  public static final int library_threeten_libraryVersion = 0x7f150e5b;

  public static final int library_threeten_libraryWebsite = 0x7f150e5c;

  public static final int library_threeten_licenseContent = 0x7f150e5d;

  public static final int library_threeten_licenseLink = 0x7f150e5e;

  public static final int library_threeten_licenseVersion = 0x7f150e5f;

  public static final int library_threeten_repositoryLink = 0x7f150e60;

  /**
   * The library_threetenandroidbackport_ group sorts after library_threeten_ because, after the
   * shared prefix, '_' has a lower character code than 'a'; it spans 0x7f150e61 to 0x7f150e6a with
   * a licenseId and none of the other license fields.
   */
  public static final int library_threetenandroidbackport_author = 0x7f150e61;

  public static final int library_threetenandroidbackport_authorWebsite = 0x7f150e62;

  public static final int library_threetenandroidbackport_classPath = 0x7f150e63;

  public static final int library_threetenandroidbackport_isOpenSource = 0x7f150e64;

  public static final int library_threetenandroidbackport_libraryDescription = 0x7f150e65;

  public static final int library_threetenandroidbackport_libraryName = 0x7f150e66;

  public static final int library_threetenandroidbackport_libraryVersion = 0x7f150e67;

  public static final int library_threetenandroidbackport_libraryWebsite = 0x7f150e68;

  public static final int library_threetenandroidbackport_licenseId = 0x7f150e69;

  public static final int library_threetenandroidbackport_repositoryLink = 0x7f150e6a;

  /**
   * The library_useravatarspack_ group, 0x7f150e6b to 0x7f150e74, holds the ten common attributes.
   */
  public static final int library_useravatarspack_author = 0x7f150e6b;

  public static final int library_useravatarspack_authorWebsite = 0x7f150e6c;

  public static final int library_useravatarspack_classPath = 0x7f150e6d;

  public static final int library_useravatarspack_isOpenSource = 0x7f150e6e;

  public static final int library_useravatarspack_libraryDescription = 0x7f150e6f;

  public static final int library_useravatarspack_libraryName = 0x7f150e70;

  public static final int library_useravatarspack_libraryVersion = 0x7f150e71;

  public static final int library_useravatarspack_libraryWebsite = 0x7f150e72;

  public static final int library_useravatarspack_licenseId = 0x7f150e73;

  public static final int library_useravatarspack_repositoryLink = 0x7f150e74;

  /**
   * The library_volley_ group has nine fields, 0x7f150e75 to 0x7f150e7d, and no authorWebsite.
   * Code naming library_volley_authorWebsite would not compile.
   */
  public static final int library_volley_author = 0x7f150e75;

  /**
   * With no authorWebsite field before it, classPath follows author directly, 0x7f150e75 then
   * 0x7f150e76.
   */
  public static final int library_volley_classPath = 0x7f150e76;

  public static final int library_volley_isOpenSource = 0x7f150e77;

  public static final int library_volley_libraryDescription = 0x7f150e78;

  public static final int library_volley_libraryName = 0x7f150e79;

  public static final int library_volley_libraryVersion = 0x7f150e7a;

  public static final int library_volley_libraryWebsite = 0x7f150e7b;

  public static final int library_volley_licenseId = 0x7f150e7c;

  public static final int library_volley_repositoryLink = 0x7f150e7d;

  /**
   * The library_volleyplus_ group sorts after library_volley_ because '_' comes before 'p'; it
   * begins at 0x7f150e7e, one past library_volley_repositoryLink.
   */
  public static final int library_volleyplus_author = 0x7f150e7e;

  public static final int library_volleyplus_authorWebsite = 0x7f150e7f;

  public static final int library_volleyplus_classPath = 0x7f150e80;

  /**
   * Highest value in the class. From 0x7f150d3a to 0x7f150e81 the difference is 0x147 = 327, so
   * with every step equal to one the class holds 328 fields.
   */
  public static final int library_volleyplus_isOpenSource = 0x7f150e81;
}
