/*
 * Reads the BuildType from the app build module; a null BuildType aborts injection with an
 * exception.
 */
package app.di2;

import build.BuildType;
import dagger.internal.Preconditions;
import gx.e_2;

public final class ConfigProvider2 implements e_2 {
  public static BuildType provideConfigValue(AppBuildModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideBuildType());
  }
}
