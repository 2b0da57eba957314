/*
 * Obtains PlatformInfo from AppModule for the given context; a null PlatformInfo throws during
 * dependency injection.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Preconditions;
import gx.e_2;
import platform.PlatformInfo;

public final class PlatformInfoProvider implements e_2 {
  public static PlatformInfo provideSettings(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePlatformInfo(context));
  }
}
