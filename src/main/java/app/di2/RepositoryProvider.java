/*
 * Turns a DefaultDispatcherProvider into the DispatcherProvider through the core module; a null
 * result makes checkNotNullFromProvides throw.
 */
package app.di2;

import app.coroutines.DefaultDispatcherProvider;
import app.coroutines.DispatcherProvider;
import dagger.internal.Preconditions;
import gx.e_2;

public final class RepositoryProvider implements e_2 {
  public static DispatcherProvider provideRepository(CoreModule module,
      DefaultDispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideDispatcherProvider(dispatcherProvider));
  }
}
