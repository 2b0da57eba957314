/*
 * Derives the AppVersion from the context and BuildType through the app build module, throwing if
 * the module yields null.
 */
package app.di2;

import android.content.Context;

import app.version.AppVersion;
import build.BuildType;
import dagger.internal.Preconditions;
import gx.e_2;

public final class ProfileProvider implements e_2 {
  public static AppVersion provideProfile(AppBuildModule module, Context context, BuildType buildType) {
    return Preconditions.checkNotNullFromProvides(module.provideAppIdentifier(context, buildType));
  }
}
