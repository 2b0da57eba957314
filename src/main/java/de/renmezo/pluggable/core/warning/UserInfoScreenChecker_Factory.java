/*
 * Builds UserInfoScreenChecker objects from four providers: a tenant, a UserInfoScreenStore, an
 * installer store and the OS SDK level as an Integer. get asks each provider once and passes the
 * values to newInstance, which forwards them to the constructor in the same order. create only
 * wraps the providers in a new factory, so nothing is fetched until get runs.
 */
package de.renmezo.pluggable.core.warning;

import installer.InstallerStore;

import providers.Provider;

import de.ixviren.config.buildinfo.Tenant;

import factories.Factory;

public final class UserInfoScreenChecker_Factory implements Factory {
  private final Provider<Tenant> tenantProvider;

  private final Provider<UserInfoScreenStore> userInfoScreenStoreProvider;

  private final Provider<InstallerStore> installerStoreProvider;

  /**
   * This Integer is unboxed when it is passed to newInstance's int parameter, so a null from this
   * provider throws a NullPointerException.
   */
  private final Provider<Integer> osVersionSdkIntProvider;

  public UserInfoScreenChecker_Factory(Provider<Tenant> tenantProvider,
      Provider<UserInfoScreenStore> userInfoScreenStoreProvider,
      Provider<InstallerStore> installerStoreProvider,
      Provider<Integer> osVersionSdkIntProvider) {
    this.tenantProvider = tenantProvider;
    this.userInfoScreenStoreProvider = userInfoScreenStoreProvider;
    this.installerStoreProvider = installerStoreProvider;
    this.osVersionSdkIntProvider = osVersionSdkIntProvider;
  }

  @Override
  public UserInfoScreenChecker get() {
    // Each call queries all four providers and builds a new checker.
    return newInstance(tenantProvider.get(), userInfoScreenStoreProvider.get(), installerStoreProvider.get(), osVersionSdkIntProvider.get());
  }

  public static UserInfoScreenChecker_Factory create(Provider<Tenant> tenantProvider,
      Provider<UserInfoScreenStore> userInfoScreenStoreProvider,
      Provider<InstallerStore> installerStoreProvider,
      Provider<Integer> osVersionSdkIntProvider) {
    return new UserInfoScreenChecker_Factory(tenantProvider, userInfoScreenStoreProvider, installerStoreProvider, osVersionSdkIntProvider);
  }

  public static UserInfoScreenChecker newInstance(Tenant tenant,
      UserInfoScreenStore userInfoScreenStore, InstallerStore installerStore, int osVersionSdkInt) {
    return new UserInfoScreenChecker(tenant, userInfoScreenStore, installerStore, osVersionSdkInt);
  }
}
