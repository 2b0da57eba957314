/*
 * Provides AppModule's list of activity class names, failing with an exception on a null list.
 */
package app.di2;

import dagger.internal.Preconditions;
import gx.e_2;

import java.util.List;

public final class ListProvider implements e_2 {
  public static List<String> provideList() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideActivityClassNames());
  }
}
