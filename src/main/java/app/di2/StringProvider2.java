/*
 * Produces a String from provideCmpUrl on AppModule using the context and environment, throwing
 * when the result is null.
 */
package app.di2;

import android.content.Context;

import environment.Environment2;
import dagger.internal.Preconditions;
import gx.e_2;

public final class StringProvider2 implements e_2 {
  public static String provideString(Context context, Environment2 environment) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCmpUrl(context, environment));
  }
}
