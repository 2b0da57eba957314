/*
 * Maps metadata keys for a run of bundled libraries to int ids, with one public static final field
 * per key and no methods or mutable state. Each field name is a prefix, a library token and a key
 * such as author, libraryName or repositoryLink. The ids run from 2132086073 to 2132086399 with no
 * gap, which is 327 values. They rise by one per field in the same order the full field names
 * sort. Every field is a compile-time constant, so javac copies its value into each class that
 * reads it, and a changed id reaches those classes only after they are recompiled.
 */
package de.ixviren.mobile.editorial;

// String resource ids for library license and metadata strings.
public final class R$string {

  /**
   * The first group spans 8 ids, 2132086073 to 2132086080. Its keys here begin at
   * libraryDescription and end at year, following the key order used throughout: the library keys,
   * then licenseId, owner, repositoryLink and year.
   */
  public final static int library_rxkotlin_libraryDescription = 2132086073;

  public final static int library_rxkotlin_libraryName = 2132086074;

  public final static int library_rxkotlin_libraryVersion = 2132086075;

  public final static int library_rxkotlin_libraryWebsite = 2132086076;

  /**
   * licenseId sorts after libraryWebsite and before owner, which is why its id is 2132086076 + 1 =
   * 2132086077. Inserting a key elsewhere in a group would move every later id in the sequence.
   */
  public final static int library_rxkotlin_licenseId = 2132086077;

  public final static int library_rxkotlin_owner = 2132086078;

  public final static int library_rxkotlin_repositoryLink = 2132086079;

  /**
   * year is this group's last key, so the next group's first id is 2132086080 + 1 = 2132086081.
   */
  public final static int library_rxkotlin_year = 2132086080;

  /**
   * This is a full twelve-key group: author, authorWebsite, classPath, isOpenSource, the four
   * library keys, licenseId, owner, repositoryLink and year. Its ids run from 2132086081 to
   * 2132086092.
   */
  public final static int library_rxlifecycle_author = 2132086081;

  public final static int library_rxlifecycle_authorWebsite = 2132086082;

  public final static int library_rxlifecycle_classPath = 2132086083;

  /**
   * The key name reads like a flag, but the field is an int id in the string table. Any yes-or-no
   * value it names therefore comes back as text, not as a Java boolean, and callers must compare
   * or parse it themselves.
   */
  public final static int library_rxlifecycle_isOpenSource = 2132086084;

  public final static int library_rxlifecycle_libraryDescription = 2132086085;

  public final static int library_rxlifecycle_libraryName = 2132086086;

  public final static int library_rxlifecycle_libraryVersion = 2132086087;

  public final static int library_rxlifecycle_libraryWebsite = 2132086088;

  public final static int library_rxlifecycle_licenseId = 2132086089;

  /**
   * owner and year appear only in some groups here, for instance this one but not the ten-key
   * groups further down. A lookup that expects them for every library will find no field for those
   * groups.
   */
  public final static int library_rxlifecycle_owner = 2132086090;

  public final static int library_rxlifecycle_repositoryLink = 2132086091;

  public final static int library_rxlifecycle_year = 2132086092;

  /**
   * This group uses the same twelve keys as the one above. Twelve ids take eleven steps, so
   * 2132086093 + 11 = 2132086104 for year.
   */
  public final static int library_seismic_author = 2132086093;

  public final static int library_seismic_authorWebsite = 2132086094;

  public final static int library_seismic_classPath = 2132086095;

  public final static int library_seismic_isOpenSource = 2132086096;

  public final static int library_seismic_libraryDescription = 2132086097;

  public final static int library_seismic_libraryName = 2132086098;

  public final static int library_seismic_libraryVersion = 2132086099;

  public final static int library_seismic_libraryWebsite = 2132086100;

  public final static int library_seismic_licenseId = 2132086101;

  public final static int library_seismic_owner = 2132086102;

  public final static int library_seismic_repositoryLink = 2132086103;

  public final static int library_seismic_year = 2132086104;

  /**
   * This is a ten-key group, 2132086105 to 2132086114, with no owner or year, so repositoryLink is
   * its last id. Most later groups follow this same ten-key layout.
   */
  public final static int library_side_menu_android_author = 2132086105;

  public final static int library_side_menu_android_authorWebsite = 2132086106;

  public final static int library_side_menu_android_classPath = 2132086107;

  public final static int library_side_menu_android_isOpenSource = 2132086108;

  public final static int library_side_menu_android_libraryDescription = 2132086109;

  public final static int library_side_menu_android_libraryName = 2132086110;

  public final static int library_side_menu_android_libraryVersion = 2132086111;

  public final static int library_side_menu_android_libraryWebsite = 2132086112;

  public final static int library_side_menu_android_licenseId = 2132086113;

  public final static int library_side_menu_android_repositoryLink = 2132086114;

  /**
   * This ten-key group runs from 2132086115 to 2132086124, in the same key order as the previous
   * group.
   */
  public final static int library_simpleratingview_author = 2132086115;

  public final static int library_simpleratingview_authorWebsite = 2132086116;

  public final static int library_simpleratingview_classPath = 2132086117;

  public final static int library_simpleratingview_isOpenSource = 2132086118;

  public final static int library_simpleratingview_libraryDescription = 2132086119;

  public final static int library_simpleratingview_libraryName = 2132086120;

  public final static int library_simpleratingview_libraryVersion = 2132086121;

  public final static int library_simpleratingview_libraryWebsite = 2132086122;

  public final static int library_simpleratingview_licenseId = 2132086123;

  public final static int library_simpleratingview_repositoryLink = 2132086124;

  /**
   * This group has eleven ids, 2132086125 to 2132086135. It adds licenseContent between
   * libraryWebsite and licenseId, which pushes licenseId to 2132086134 and repositoryLink to
   * 2132086135.
   */
  public final static int library_slf4j_author = 2132086125;

  public final static int library_slf4j_authorWebsite = 2132086126;

  public final static int library_slf4j_classPath = 2132086127;

  public final static int library_slf4j_isOpenSource = 2132086128;

  public final static int library_slf4j_libraryDescription = 2132086129;

  public final static int library_slf4j_libraryName = 2132086130;

  public final static int library_slf4j_libraryVersion = 2132086131;

  public final static int library_slf4j_libraryWebsite = 2132086132;

  /**
   * licenseContent occurs in four groups in this class: this one, the two that follow at
   * 2132086174 and 2132086185, and the group at 2132086365. Code that reads it must handle groups
   * that have no such field.
   */
  public final static int library_slf4j_licenseContent = 2132086133;

  public final static int library_slf4j_licenseId = 2132086134;

  public final static int library_slf4j_repositoryLink = 2132086135;

  /**
   * This ten-key group runs from 2132086136 to 2132086145. Its first id is one past the previous
   * group's repositoryLink.
   */
  public final static int library_smarttablayout_author = 2132086136;

  public final static int library_smarttablayout_authorWebsite = 2132086137;

  public final static int library_smarttablayout_classPath = 2132086138;

  public final static int library_smarttablayout_isOpenSource = 2132086139;

  public final static int library_smarttablayout_libraryDescription = 2132086140;

  public final static int library_smarttablayout_libraryName = 2132086141;

  public final static int library_smarttablayout_libraryVersion = 2132086142;

  public final static int library_smarttablayout_libraryWebsite = 2132086143;

  public final static int library_smarttablayout_licenseId = 2132086144;

  public final static int library_smarttablayout_repositoryLink = 2132086145;

  /**
   * This ten-key group runs from 2132086146 to 2132086155, without owner, year or licenseContent.
   */
  public final static int library_smsverifycatcher_author = 2132086146;

  public final static int library_smsverifycatcher_authorWebsite = 2132086147;

  public final static int library_smsverifycatcher_classPath = 2132086148;

  public final static int library_smsverifycatcher_isOpenSource = 2132086149;

  public final static int library_smsverifycatcher_libraryDescription = 2132086150;

  public final static int library_smsverifycatcher_libraryName = 2132086151;

  public final static int library_smsverifycatcher_libraryVersion = 2132086152;

  public final static int library_smsverifycatcher_libraryWebsite = 2132086153;

  public final static int library_smsverifycatcher_licenseId = 2132086154;

  public final static int library_smsverifycatcher_repositoryLink = 2132086155;

  /**
   * This ten-key group runs from 2132086156 to 2132086165, with the same layout as the two groups
   * above.
   */
  public final static int library_snackbar_author = 2132086156;

  public final static int library_snackbar_authorWebsite = 2132086157;

  public final static int library_snackbar_classPath = 2132086158;

  public final static int library_snackbar_isOpenSource = 2132086159;

  public final static int library_snackbar_libraryDescription = 2132086160;

  public final static int library_snackbar_libraryName = 2132086161;

  public final static int library_snackbar_libraryVersion = 2132086162;

  public final static int library_snackbar_libraryWebsite = 2132086163;

  public final static int library_snackbar_licenseId = 2132086164;

  public final static int library_snackbar_repositoryLink = 2132086165;

  /**
   * This group has eleven ids, 2132086166 to 2132086176, including licenseContent at 2132086174.
   * That key places licenseId one later than in a ten-key group, at 2132086175.
   */
  public final static int library_spongycastle_author = 2132086166;

  public final static int library_spongycastle_authorWebsite = 2132086167;

  public final static int library_spongycastle_classPath = 2132086168;

  public final static int library_spongycastle_isOpenSource = 2132086169;

  public final static int library_spongycastle_libraryDescription = 2132086170;

  public final static int library_spongycastle_libraryName = 2132086171;

  public final static int library_spongycastle_libraryVersion = 2132086172;

  public final static int library_spongycastle_libraryWebsite = 2132086173;

  /**
   * This is the second licenseContent key. It sits at 2132086166 + 8, because it follows the eight
   * keys from author through libraryWebsite.
   */
  public final static int library_spongycastle_licenseContent = 2132086174;

  public final static int library_spongycastle_licenseId = 2132086175;

  public final static int library_spongycastle_repositoryLink = 2132086176;

  /**
   * This group has eleven ids, 2132086177 to 2132086187, with the same licenseContent layout as
   * the group above. licenseContent is at 2132086185 and licenseId at 2132086186.
   */
  public final static int library_sshj_author = 2132086177;

  public final static int library_sshj_authorWebsite = 2132086178;

  public final static int library_sshj_classPath = 2132086179;

  public final static int library_sshj_isOpenSource = 2132086180;

  public final static int library_sshj_libraryDescription = 2132086181;

  public final static int library_sshj_libraryName = 2132086182;

  public final static int library_sshj_libraryVersion = 2132086183;

  public final static int library_sshj_libraryWebsite = 2132086184;

  public final static int library_sshj_licenseContent = 2132086185;

  public final static int library_sshj_licenseId = 2132086186;

  public final static int library_sshj_repositoryLink = 2132086187;

  /**
   * This ten-key group runs from 2132086188 to 2132086197.
   */
  public final static int library_stephenmaterialnumberpicker_author = 2132086188;

  public final static int library_stephenmaterialnumberpicker_authorWebsite = 2132086189;

  public final static int library_stephenmaterialnumberpicker_classPath = 2132086190;

  public final static int library_stephenmaterialnumberpicker_isOpenSource = 2132086191;

  public final static int library_stephenmaterialnumberpicker_libraryDescription = 2132086192;

  public final static int library_stephenmaterialnumberpicker_libraryName = 2132086193;

  public final static int library_stephenmaterialnumberpicker_libraryVersion = 2132086194;

  public final static int library_stephenmaterialnumberpicker_libraryWebsite = 2132086195;

  public final static int library_stephenmaterialnumberpicker_licenseId = 2132086196;

  public final static int library_stephenmaterialnumberpicker_repositoryLink = 2132086197;

  /**
   * This ten-key group runs from 2132086198 to 2132086207. It sorts before the next group because
   * '_' (0x5F) comes before 'l' (0x6C) after the shared word sticky, which gives it the lower ids.
   */
  public final static int library_sticky_headers_recyclerview_author = 2132086198;

  public final static int library_sticky_headers_recyclerview_authorWebsite = 2132086199;

  public final static int library_sticky_headers_recyclerview_classPath = 2132086200;

  public final static int library_sticky_headers_recyclerview_isOpenSource = 2132086201;

  public final static int library_sticky_headers_recyclerview_libraryDescription = 2132086202;

  public final static int library_sticky_headers_recyclerview_libraryName = 2132086203;

  public final static int library_sticky_headers_recyclerview_libraryVersion = 2132086204;

  public final static int library_sticky_headers_recyclerview_libraryWebsite = 2132086205;

  public final static int library_sticky_headers_recyclerview_licenseId = 2132086206;

  public final static int library_sticky_headers_recyclerview_repositoryLink = 2132086207;

  /**
   * This ten-key group runs from 2132086208 to 2132086217. It follows the underscore-named group
   * above in sort order.
   */
  public final static int library_stickylistheaders_author = 2132086208;

  public final static int library_stickylistheaders_authorWebsite = 2132086209;

  public final static int library_stickylistheaders_classPath = 2132086210;

  public final static int library_stickylistheaders_isOpenSource = 2132086211;

  public final static int library_stickylistheaders_libraryDescription = 2132086212;

  public final static int library_stickylistheaders_libraryName = 2132086213;

  public final static int library_stickylistheaders_libraryVersion = 2132086214;

  public final static int library_stickylistheaders_libraryWebsite = 2132086215;

  public final static int library_stickylistheaders_licenseId = 2132086216;

  public final static int library_stickylistheaders_repositoryLink = 2132086217;

  /**
   * This ten-key group runs from 2132086218 to 2132086227.
   */
  public final static int library_stream_author = 2132086218;

  public final static int library_stream_authorWebsite = 2132086219;

  public final static int library_stream_classPath = 2132086220;

  public final static int library_stream_isOpenSource = 2132086221;

  public final static int library_stream_libraryDescription = 2132086222;

  public final static int library_stream_libraryName = 2132086223;

  public final static int library_stream_libraryVersion = 2132086224;

  public final static int library_stream_libraryWebsite = 2132086225;

  public final static int library_stream_licenseId = 2132086226;

  public final static int library_stream_repositoryLink = 2132086227;

  /**
   * This ten-key group runs from 2132086228 to 2132086237. It precedes the next group because,
   * after the shared prefix subsampling, 'p' sorts before 's'.
   */
  public final static int library_subsamplingpdfdecoder_author = 2132086228;

  public final static int library_subsamplingpdfdecoder_authorWebsite = 2132086229;

  public final static int library_subsamplingpdfdecoder_classPath = 2132086230;

  public final static int library_subsamplingpdfdecoder_isOpenSource = 2132086231;

  public final static int library_subsamplingpdfdecoder_libraryDescription = 2132086232;

  public final static int library_subsamplingpdfdecoder_libraryName = 2132086233;

  public final static int library_subsamplingpdfdecoder_libraryVersion = 2132086234;

  public final static int library_subsamplingpdfdecoder_libraryWebsite = 2132086235;

  public final static int library_subsamplingpdfdecoder_licenseId = 2132086236;

  public final static int library_subsamplingpdfdecoder_repositoryLink = 2132086237;

  /**
   * This ten-key group runs from 2132086238 to 2132086247. Its author id is one past the previous
   * group's repositoryLink, 2132086237.
   */
  public final static int library_subsamplingscaleimageview_author = 2132086238;

  public final static int library_subsamplingscaleimageview_authorWebsite = 2132086239;

  public final static int library_subsamplingscaleimageview_classPath = 2132086240;

  public final static int library_subsamplingscaleimageview_isOpenSource = 2132086241;

  public final static int library_subsamplingscaleimageview_libraryDescription = 2132086242;

  public final static int library_subsamplingscaleimageview_libraryName = 2132086243;

  public final static int library_subsamplingscaleimageview_libraryVersion = 2132086244;

  public final static int library_subsamplingscaleimageview_libraryWebsite = 2132086245;

  public final static int library_subsamplingscaleimageview_licenseId = 2132086246;

  public final static int library_subsamplingscaleimageview_repositoryLink = 2132086247;

  /**
   * This group has nine ids, 2132086248 to 2132086256, and no licenseId. repositoryLink therefore
   * follows libraryWebsite directly, 2132086255 + 1 = 2132086256.
   */
  public final static int library_sugarorm_author = 2132086248;

  public final static int library_sugarorm_authorWebsite = 2132086249;

  public final static int library_sugarorm_classPath = 2132086250;

  public final static int library_sugarorm_isOpenSource = 2132086251;

  public final static int library_sugarorm_libraryDescription = 2132086252;

  public final static int library_sugarorm_libraryName = 2132086253;

  public final static int library_sugarorm_libraryVersion = 2132086254;

  public final static int library_sugarorm_libraryWebsite = 2132086255;

  public final static int library_sugarorm_repositoryLink = 2132086256;

  /**
   * This twelve-key group runs from 2132086257 to 2132086268 and includes owner and year. It is
   * the first of four consecutive groups that share the support_ prefix.
   */
  public final static int library_support_annotations_author = 2132086257;

  public final static int library_support_annotations_authorWebsite = 2132086258;

  public final static int library_support_annotations_classPath = 2132086259;

  public final static int library_support_annotations_isOpenSource = 2132086260;

  public final static int library_support_annotations_libraryDescription = 2132086261;

  public final static int library_support_annotations_libraryName = 2132086262;

  public final static int library_support_annotations_libraryVersion = 2132086263;

  public final static int library_support_annotations_libraryWebsite = 2132086264;

  public final static int library_support_annotations_licenseId = 2132086265;

  public final static int library_support_annotations_owner = 2132086266;

  public final static int library_support_annotations_repositoryLink = 2132086267;

  public final static int library_support_annotations_year = 2132086268;

  /**
   * This twelve-key group runs from 2132086269 to 2132086280. Because it has the same keys as the
   * group above, each key sits exactly 12 ids higher, for example licenseId at 2132086265 + 12 =
   * 2132086277.
   */
  public final static int library_support_cardview_author = 2132086269;

  public final static int library_support_cardview_authorWebsite = 2132086270;

  public final static int library_support_cardview_classPath = 2132086271;

  public final static int library_support_cardview_isOpenSource = 2132086272;

  public final static int library_support_cardview_libraryDescription = 2132086273;

  public final static int library_support_cardview_libraryName = 2132086274;

  public final static int library_support_cardview_libraryVersion = 2132086275;

  public final static int library_support_cardview_libraryWebsite = 2132086276;

  public final static int library_support_cardview_licenseId = 2132086277;

  public final static int library_support_cardview_owner = 2132086278;

  public final static int library_support_cardview_repositoryLink = 2132086279;

  public final static int library_support_cardview_year = 2132086280;

  /**
   * This twelve-key group runs from 2132086281 to 2132086292, again 12 ids above the matching key
   * of the previous group.
   */
  public final static int library_support_gridlayout_author = 2132086281;

  public final static int library_support_gridlayout_authorWebsite = 2132086282;

  public final static int library_support_gridlayout_classPath = 2132086283;

  public final static int library_support_gridlayout_isOpenSource = 2132086284;

  public final static int library_support_gridlayout_libraryDescription = 2132086285;

  public final static int library_support_gridlayout_libraryName = 2132086286;

  public final static int library_support_gridlayout_libraryVersion = 2132086287;

  public final static int library_support_gridlayout_libraryWebsite = 2132086288;

  public final static int library_support_gridlayout_licenseId = 2132086289;

  public final static int library_support_gridlayout_owner = 2132086290;

  public final static int library_support_gridlayout_repositoryLink = 2132086291;

  public final static int library_support_gridlayout_year = 2132086292;

  /**
   * This twelve-key group runs from 2132086293 to 2132086304. It is the last support_ group, since
   * 'v' sorts after 'a', 'c' and 'g'.
   */
  public final static int library_support_v4_author = 2132086293;

  public final static int library_support_v4_authorWebsite = 2132086294;

  public final static int library_support_v4_classPath = 2132086295;

  public final static int library_support_v4_isOpenSource = 2132086296;

  public final static int library_support_v4_libraryDescription = 2132086297;

  public final static int library_support_v4_libraryName = 2132086298;

  public final static int library_support_v4_libraryVersion = 2132086299;

  public final static int library_support_v4_libraryWebsite = 2132086300;

  public final static int library_support_v4_licenseId = 2132086301;

  public final static int library_support_v4_owner = 2132086302;

  public final static int library_support_v4_repositoryLink = 2132086303;

  public final static int library_support_v4_year = 2132086304;

  /**
   * This ten-key group runs from 2132086305 to 2132086314, returning to the layout without owner
   * and year.
   */
  public final static int library_swipemenulistview_author = 2132086305;

  public final static int library_swipemenulistview_authorWebsite = 2132086306;

  public final static int library_swipemenulistview_classPath = 2132086307;

  public final static int library_swipemenulistview_isOpenSource = 2132086308;

  public final static int library_swipemenulistview_libraryDescription = 2132086309;

  public final static int library_swipemenulistview_libraryName = 2132086310;

  public final static int library_swipemenulistview_libraryVersion = 2132086311;

  public final static int library_swipemenulistview_libraryWebsite = 2132086312;

  public final static int library_swipemenulistview_licenseId = 2132086313;

  public final static int library_swipemenulistview_repositoryLink = 2132086314;

  /**
   * This ten-key group runs from 2132086315 to 2132086324. It sorts after the group above because
   * 'i' follows 'w' only in a later position: the names differ at their second letter, and 'w'
   * sorts before...
   */
  public final static int library_switchdatetimepicker_author = 2132086315;

  public final static int library_switchdatetimepicker_authorWebsite = 2132086316;

  public final static int library_switchdatetimepicker_classPath = 2132086317;

  public final static int library_switchdatetimepicker_isOpenSource = 2132086318;

  public final static int library_switchdatetimepicker_libraryDescription = 2132086319;

  public final static int library_switchdatetimepicker_libraryName = 2132086320;

  public final static int library_switchdatetimepicker_libraryVersion = 2132086321;

  public final static int library_switchdatetimepicker_libraryWebsite = 2132086322;

  public final static int library_switchdatetimepicker_licenseId = 2132086323;

  public final static int library_switchdatetimepicker_repositoryLink = 2132086324;

  /**
   * This twelve-key group runs from 2132086325 to 2132086336, with owner at 2132086334 and year at
   * 2132086336.
   */
  public final static int library_systembartint_author = 2132086325;

  public final static int library_systembartint_authorWebsite = 2132086326;

  public final static int library_systembartint_classPath = 2132086327;

  public final static int library_systembartint_isOpenSource = 2132086328;

  public final static int library_systembartint_libraryDescription = 2132086329;

  public final static int library_systembartint_libraryName = 2132086330;

  public final static int library_systembartint_libraryVersion = 2132086331;

  public final static int library_systembartint_libraryWebsite = 2132086332;

  public final static int library_systembartint_licenseId = 2132086333;

  public final static int library_systembartint_owner = 2132086334;

  public final static int library_systembartint_repositoryLink = 2132086335;

  public final static int library_systembartint_year = 2132086336;

  /**
   * This ten-key group runs from 2132086337 to 2132086346.
   */
  public final static int library_tablayouthelper_author = 2132086337;

  public final static int library_tablayouthelper_authorWebsite = 2132086338;

  public final static int library_tablayouthelper_classPath = 2132086339;

  public final static int library_tablayouthelper_isOpenSource = 2132086340;

  public final static int library_tablayouthelper_libraryDescription = 2132086341;

  public final static int library_tablayouthelper_libraryName = 2132086342;

  public final static int library_tablayouthelper_libraryVersion = 2132086343;

  public final static int library_tablayouthelper_libraryWebsite = 2132086344;

  public final static int library_tablayouthelper_licenseId = 2132086345;

  public final static int library_tablayouthelper_repositoryLink = 2132086346;

  /**
   * This ten-key group runs from 2132086347 to 2132086356.
   */
  public final static int library_textdrawable_author = 2132086347;

  public final static int library_textdrawable_authorWebsite = 2132086348;

  public final static int library_textdrawable_classPath = 2132086349;

  public final static int library_textdrawable_isOpenSource = 2132086350;

  public final static int library_textdrawable_libraryDescription = 2132086351;

  public final static int library_textdrawable_libraryName = 2132086352;

  public final static int library_textdrawable_libraryVersion = 2132086353;

  public final static int library_textdrawable_libraryWebsite = 2132086354;

  public final static int library_textdrawable_licenseId = 2132086355;

  public final static int library_textdrawable_repositoryLink = 2132086356;

  /**
   * This group has twelve ids, 2132086357 to 2132086368, and no licenseId. After libraryWebsite
   * come licenseContent, licenseLink and licenseVersion at 2132086365, 2132086366 and 2132086367,
   * followed by repositoryLink.
   */
  public final static int library_threeten_author = 2132086357;

  public final static int library_threeten_authorWebsite = 2132086358;

  public final static int library_threeten_classPath = 2132086359;

  public final static int library_threeten_isOpenSource = 2132086360;

  public final static int library_threeten_libraryDescription = 2132086361;

  public final static int library_threeten_libraryName = 2132086362;

  public final static int library_threeten_libraryVersion = 2132086363;

  public final static int library_threeten_libraryWebsite = 2132086364;

  public final static int library_threeten_licenseContent = 2132086365;

  /**
   * licenseLink and licenseVersion appear only in this group in this class. A reader that expects
   * licenseId for every library will not find one here.
   */
  public final static int library_threeten_licenseLink = 2132086366;

  public final static int library_threeten_licenseVersion = 2132086367;

  public final static int library_threeten_repositoryLink = 2132086368;

  /**
   * This ten-key group runs from 2132086369 to 2132086378. It sorts after the shorter name above
   * because '_' (0x5F) precedes 'a' (0x61) at the first differing character.
   */
  public final static int library_threetenandroidbackport_author = 2132086369;

  public final static int library_threetenandroidbackport_authorWebsite = 2132086370;

  public final static int library_threetenandroidbackport_classPath = 2132086371;

  public final static int library_threetenandroidbackport_isOpenSource = 2132086372;

  public final static int library_threetenandroidbackport_libraryDescription = 2132086373;

  public final static int library_threetenandroidbackport_libraryName = 2132086374;

  public final static int library_threetenandroidbackport_libraryVersion = 2132086375;

  public final static int library_threetenandroidbackport_libraryWebsite = 2132086376;

  public final static int library_threetenandroidbackport_licenseId = 2132086377;

  public final static int library_threetenandroidbackport_repositoryLink = 2132086378;

  /**
   * This ten-key group runs from 2132086379 to 2132086388.
   */
  public final static int library_useravatarspack_author = 2132086379;

  public final static int library_useravatarspack_authorWebsite = 2132086380;

  public final static int library_useravatarspack_classPath = 2132086381;

  public final static int library_useravatarspack_isOpenSource = 2132086382;

  public final static int library_useravatarspack_libraryDescription = 2132086383;

  public final static int library_useravatarspack_libraryName = 2132086384;

  public final static int library_useravatarspack_libraryVersion = 2132086385;

  public final static int library_useravatarspack_libraryWebsite = 2132086386;

  public final static int library_useravatarspack_licenseId = 2132086387;

  public final static int library_useravatarspack_repositoryLink = 2132086388;

  /**
   * This group has nine ids, 2132086389 to 2132086397, and no authorWebsite. classPath therefore
   * follows author directly, 2132086389 + 1 = 2132086390.
   */
  public final static int library_volley_author = 2132086389;

  public final static int library_volley_classPath = 2132086390;

  public final static int library_volley_isOpenSource = 2132086391;

  public final static int library_volley_libraryDescription = 2132086392;

  public final static int library_volley_libraryName = 2132086393;

  public final static int library_volley_libraryVersion = 2132086394;

  public final static int library_volley_libraryWebsite = 2132086395;

  public final static int library_volley_licenseId = 2132086396;

  public final static int library_volley_repositoryLink = 2132086397;

  /**
   * This is the last group, with two ids, 2132086398 and 2132086399. It follows the group above
   * because '_' sorts before 'p' after the shared token.
   */
  public final static int library_volleyplus_author = 2132086398;

  /**
   * This is the highest id in the class: 2132086073 + 326 = 2132086399, matching 327 fields at one
   * step each.
   */
  public final static int library_volleyplus_authorWebsite = 2132086399;
}
