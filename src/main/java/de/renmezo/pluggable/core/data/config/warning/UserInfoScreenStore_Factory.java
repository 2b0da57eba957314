/*
 * Creates a UserInfoScreenStore from a single storage dependency. On each get call it fetches that
 * dependency from its provider and passes it to the store's constructor through newInstance.
 */
package de.renmezo.pluggable.core.data.config.warning;

import Uf.JoynStorage;

import jf.Provider;

public final class UserInfoScreenStore_Factory implements Provider {
  private final Provider<JoynStorage> joynStorageProvider;

  public UserInfoScreenStore_Factory(Provider<JoynStorage> joynStorageProvider) {
    this.joynStorageProvider = joynStorageProvider;
  }

  public static UserInfoScreenStore_Factory create(Provider<JoynStorage> joynStorageProvider) {
    return new UserInfoScreenStore_Factory(joynStorageProvider);
  }

  /**
   * Can be called directly when a storage instance is already at hand, without going through the
   * provider.
   */
  public static UserInfoScreenStore newInstance(JoynStorage joynStorage) {
    return new UserInfoScreenStore(joynStorage);
  }

  @Override
  public UserInfoScreenStore get() {
    return newInstance(joynStorageProvider.get());
  }
}
