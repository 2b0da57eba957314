/*
 * Supplies the String from AppModule's providePlatformName for the context, throwing on a null
 * result.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Preconditions;
import gx.e_2;

public final class StringProvider4 implements e_2 {
  public static String provideAppString(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePlatformName(context));
  }
}
