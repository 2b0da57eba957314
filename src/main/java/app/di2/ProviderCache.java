/*
 * Creates the AdvertisingIdFetcher from the context through the storage module, and fails with an
 * exception on null.
 */
package app.di2;

import android.content.Context;

import app.advertising3.AdvertisingIdFetcher;
import dagger.internal.Preconditions;
import gx.e_2;

public final class ProviderCache implements e_2 {
  public static AdvertisingIdFetcher provideCache(StorageModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideStorage(context));
  }
}
