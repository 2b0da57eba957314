/*
 * Builds UserInfoScreenStore objects around a storage object. Each get call fetches that storage
 * from the held provider and passes it to newInstance, which calls the constructor. create wraps a
 * provider in a new factory.
 */
package de.renmezo.pluggable.core.warning;

import storage.JoynStorage;

import providers.Provider;

import factories.Factory;

public final class UserInfoScreenStore_Factory implements Factory {
  private final Provider<JoynStorage> joynStorageProvider;

  public UserInfoScreenStore_Factory(Provider<JoynStorage> joynStorageProvider) {
    this.joynStorageProvider = joynStorageProvider;
  }

  @Override
  public UserInfoScreenStore get() {
    return newInstance(joynStorageProvider.get());
  }

  public static UserInfoScreenStore_Factory create(Provider<JoynStorage> joynStorageProvider) {
    return new UserInfoScreenStore_Factory(joynStorageProvider);
  }

  public static UserInfoScreenStore newInstance(JoynStorage joynStorage) {
    return new UserInfoScreenStore(joynStorage);
  }
}
