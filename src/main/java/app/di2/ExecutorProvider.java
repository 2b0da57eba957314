/*
 * Returns the AppLauncherMetadata that AppModule supplies with no inputs, throwing if it is null.
 */
package app.di2;

import app.radio.AppLauncherMetadata;
import dagger.internal.Preconditions;
import gx.e_2;

public final class ExecutorProvider implements e_2 {
  public static AppLauncherMetadata provideExecutor() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideHomeNavigationTarget());
  }
}
