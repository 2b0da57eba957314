/*
 * Supplies UserInfoScreenChecker instances from five providers: a tenant, a user info screen
 * store, an installer store, an integer SDK level and an app version predicate checker. On each
 * call, get reads every provider once and hands the values to newInstance, which passes them in
 * the same order to the checker's constructor.
 */
package de.renmezo.pluggable.core.data.config.warning;

import de.ixviren.config.buildinfo.Tenant;

import jf.Provider;

import qr.InstallerStore;

public final class UserInfoScreenChecker_Factory implements Provider {
  private final Provider<Tenant> tenantProvider;

  private final Provider<UserInfoScreenStore> userInfoScreenStoreProvider;

  private final Provider<InstallerStore> installerStoreProvider;

  /**
   * The provider holds a boxed Integer, but newInstance takes a primitive int. The value is
   * unboxed when get passes it on, so a null from this provider throws NullPointerException.
   */
  private final Provider<Integer> osVersionSdkIntProvider;

  private final Provider<AppVersionPredicateChecker> appVersionPredicateCheckerProvider;

  public UserInfoScreenChecker_Factory(Provider<Tenant> tenantProvider,
      Provider<UserInfoScreenStore> userInfoScreenStoreProvider,
      Provider<InstallerStore> installerStoreProvider, Provider<Integer> osVersionSdkIntProvider,
      Provider<AppVersionPredicateChecker> appVersionPredicateCheckerProvider) {
    this.tenantProvider = tenantProvider;
    this.userInfoScreenStoreProvider = userInfoScreenStoreProvider;
    this.installerStoreProvider = installerStoreProvider;
    this.osVersionSdkIntProvider = osVersionSdkIntProvider;
    this.appVersionPredicateCheckerProvider = appVersionPredicateCheckerProvider;
  }

  public static UserInfoScreenChecker_Factory create(Provider<Tenant> tenantProvider,
      Provider<UserInfoScreenStore> userInfoScreenStoreProvider,
      Provider<InstallerStore> installerStoreProvider, Provider<Integer> osVersionSdkIntProvider,
      Provider<AppVersionPredicateChecker> appVersionPredicateCheckerProvider) {
    return new UserInfoScreenChecker_Factory(tenantProvider, userInfoScreenStoreProvider, installerStoreProvider, osVersionSdkIntProvider, appVersionPredicateCheckerProvider);
  }

  public static UserInfoScreenChecker newInstance(Tenant tenant,
      UserInfoScreenStore userInfoScreenStore, InstallerStore installerStore, int osVersionSdkInt,
      AppVersionPredicateChecker appVersionPredicateChecker) {
    return new UserInfoScreenChecker(tenant, userInfoScreenStore, installerStore, osVersionSdkInt, appVersionPredicateChecker);
  }

  @Override
  public UserInfoScreenChecker get() {
    // The arguments must follow newInstance's parameter order, and the providers are called left
    // to right. Each get yields a new checker.
    return newInstance(tenantProvider.get(), userInfoScreenStoreProvider.get(), installerStoreProvider.get(), osVersionSdkIntProvider.get(), appVersionPredicateCheckerProvider.get());
  }
}
