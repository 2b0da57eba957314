package de.renmezo.playerpluggable.testapp;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "de.renmezo.prirodor";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "deGoogleIntegration";
  public static final int VERSION_CODE = 553211390;
  public static final String VERSION_NAME = "5.53.2-AOS-553211390";
  public static final boolean REPORT_CRASHES = true;
  public static final String FLAVOR_tenant = "de";
  public static final String FLAVOR_services = "googleIntegration";
  public static final String LAST_MERGES = "Merge branch 'bugfix/PAN-9431_JoynSdk0_5_0' into 'release/mobile/5.53.2'<br>Merge branch 'noticket/dalradex_upgrade_0.4.1' into 'release/mobile/5.53.1'<br>Merge branch 'noticket/proguard_rule_dalradex_patch' into 'release/mobile/5.53.0'<br>Merge branch 'bugfix/PAN-9412_enable_before_setContext_release' into 'release/mobile/5.53.0'<br>Merge branch 'bugfix/PAN-9412' into 'release/mobile/5.53.0'<br>Merge branch 'release/mobile/5.53.0' into bugfix/PAN-9412<br>Merge branch 'noticket/dalradex_sdk_0.4.0_upgrade' into 'release/mobile/5.53.0'<br>Merge branch 'noticket/dalradex_sdk_0.3.0_upgrade' into 'release/mobile/5.53.0'<br>Merge branch 'task/PAN-9408-enable_et-germany' into 'release/mobile/5.53.0'<br>Merge branch 'noticket/add_tester_group_release_apk_de' into 'release/mobile/5.53.0'";
  public static final String DEFAULT_DEBUG_ENVIRONMENT = "Production";
}
